package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * Payslips, as the app's payroll screen asks for them (POST .../service/payroll/<name>/<org>/<version>;
 * identity under "input", the slip type and the selections beside it). One slip type, the salary
 * slip, by year and month: every month of last year and this year's months up to the last one
 * ended. A month's slip lists its earnings and deductions; it is sent as a PDF (byteArray) and a
 * picture of it (payslipImage), both Base64.
 */
public final class PayrollRoutes implements HrStubServer.Routes {

    static final String SALARY_SLIP = "SALARY_SLIP";
    static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    @Override
    public void register(HrStubServer server) {
        server.route("payroll/mySlipInit", r -> ok(init()));
        server.route("payroll/selectedSlipDetail", this::detail);
        server.route("payroll/downloadSlip", this::download);
    }

    private static HrStubServer.Reply ok(JsonObject item) {
        JsonObject reply = Json.ok("");
        reply.add("responseData", Json.array(item));
        return HrStubServer.Reply.json(reply);
    }

    private static JsonObject init() {
        JsonObject type = new JsonObject();
        type.addProperty("label", "Salary Slip");
        type.addProperty("identifier", SALARY_SLIP);
        JsonObject labels = new JsonObject();
        labels.addProperty("yearLabel", "Select Year");
        labels.addProperty("monthLabel", "Select Month");
        labels.addProperty("guidelineLabel", "Guidelines");
        labels.addProperty("guidelineContent", "Slips of the last two years are available.");
        JsonObject labelMap = new JsonObject();
        labelMap.add(SALARY_SLIP, labels);
        JsonObject data = new JsonObject();
        data.addProperty("tabHeader", "MY SLIP");
        data.add("slipDropdownDisplayList", Json.array(type));
        data.add("labelMap", labelMap);
        return data;
    }

    /** The years with slips, newest first, and their months. */
    static List<String[]> months() {
        java.time.LocalDate now = java.time.LocalDate.now();
        List<String[]> list = new ArrayList<>();
        for (int year = now.getYear(); year >= now.getYear() - 1; year--) {
            int last = year == now.getYear() ? now.getMonthValue() - 1 : 12;
            for (int m = 1; m <= last; m++) list.add(new String[]{String.valueOf(year), MONTHS[m - 1]});
        }
        return list;
    }

    private HrStubServer.Reply detail(HrStubServer.Request r) {
        JsonObject body = r.json();
        if (!SALARY_SLIP.equals(Json.text(body, "slipType"))) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "No slips of this type"));
        }
        JsonArray years = new JsonArray();
        JsonObject current = null;
        for (String[] ym : months()) {
            if (current == null || !Json.text(current, "year").equals(ym[0])) {
                current = new JsonObject();
                current.addProperty("year", ym[0]);
                current.add("month", new JsonArray());
                years.add(current);
            }
            JsonObject month = new JsonObject();
            month.addProperty("name", ym[1]);
            current.getAsJsonArray("month").add(month);
        }
        JsonObject data = new JsonObject();
        data.add("yearMonthList", years);
        data.addProperty("showCycleDropdown", false);
        data.addProperty("uniqueSlipType", SALARY_SLIP);
        return ok(data);
    }

    /** Earnings then deductions of one month: {name, amount}; the amounts vary by month. */
    static List<String[]> lines(String year, String month) {
        int m = java.util.Arrays.asList(MONTHS).indexOf(month) + 1;
        List<String[]> lines = new ArrayList<>();
        lines.add(new String[]{"Earnings: Basic", "50000"});
        lines.add(new String[]{"Earnings: House rent allowance", "20000"});
        lines.add(new String[]{"Earnings: Special allowance", String.valueOf(10000 + m * 100)});
        lines.add(new String[]{"Deductions: Provident fund", "6000"});
        lines.add(new String[]{"Deductions: Professional tax", "200"});
        lines.add(new String[]{"Deductions: Income tax", String.valueOf(5000 + m * 10)});
        int net = 0;
        for (String[] l : lines) net += (l[0].startsWith("Earnings") ? 1 : -1) * Integer.parseInt(l[1]);
        lines.add(new String[]{"Net pay", String.valueOf(net)});
        return lines;
    }

    private HrStubServer.Reply download(HrStubServer.Request r) {
        JsonObject body = r.json();
        String year = Json.text(body, "yearSelected"), month = Json.text(body, "monthSelected");
        boolean found = false;
        for (String[] ym : months()) found |= ym[0].equals(year) && ym[1].equals(month);
        if (!SALARY_SLIP.equals(Json.text(body, "slipType")) || !found) {
            return HrStubServer.Reply.json(Json.envelope("EC500", "No payslip found for " + month + " " + year));
        }
        List<String> text = new ArrayList<>();
        text.add("Payslip " + month + " " + year + " - employee " + Json.text(body, "employeeCode"));
        for (String[] l : lines(year, month)) text.add(l[0] + "  " + l[1]);
        JsonObject data = new JsonObject();
        data.addProperty("fileName", "Payslip.pdf");
        data.addProperty("byteArray", Base64.getEncoder().encodeToString(pdf(text)));
        data.addProperty("payslipImage", Base64.getEncoder().encodeToString(png(text)));
        data.addProperty("encrypted", false);
        data.addProperty("uniqueSlipType", SALARY_SLIP);
        return ok(data);
    }

    /** A one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 780 Td 16 TL\n");
        for (String line : lines) content.append('(').append(line.replace("(", "[").replace(")", "]")).append(") Tj T*\n");
        content.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ENGLISH, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The same lines drawn on a white picture. */
    static byte[] png(List<String> lines) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(420, 40 + lines.size() * 22, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < lines.size(); i++) g.drawString(lines.get(i), 16, 30 + i * 22);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
