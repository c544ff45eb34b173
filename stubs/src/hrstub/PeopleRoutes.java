package hrstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The people part's requests, on an in-memory employee directory:
 * - employeeListing/ORG/VER/v1 (input search, pageNumber, offset): the employees whose name holds
 *   the text searched (any case), one page of offset rows, with totalCount and totalPages.
 * - organise/profile/ORG/VER (input employeeCode, else userId): the caller's profile with its tabs
 *   (personal and position fields, contacts, dependants).
 * - updateprofilepic/ORG/VER (input userId, pictureData in Base64): keeps the picture as the user's
 *   and answers its path, which images/profile/CODE.jpg then serves.
 * - fetchTeam/ORG/VER/v2 (input employeeCode): the direct reports with their day's status and the
 *   work premises (one, the office, for the classic company's teams); fetchTeamAlt/ORG/VER/v2 (input requestList): the details of the members asked.
 */
public final class PeopleRoutes implements HrStubServer.Routes {

    /** One employee of the directory. */
    static final class Employee {
        final String userId, code, firstName, lastName, designation, managerCode;
        final boolean present;
        final String punchInTime, premise;
        String picturePath = "";
        byte[] picture;

        Employee(int n, String firstName, String lastName, String designation, String managerCode,
                 boolean present, String punchInTime, String premise) {
            this.userId = String.valueOf(n);
            this.code = "E" + n;
            this.firstName = firstName;
            this.lastName = lastName;
            this.designation = designation;
            this.managerCode = managerCode;
            this.present = present;
            this.punchInTime = punchInTime;
            this.premise = premise;
        }

        String name() {
            return firstName + " " + lastName;
        }

        String email() {
            return (firstName + "." + lastName).toLowerCase(Locale.ROOT) + "@example.com";
        }

        String mobile() {
            return "98450" + (10000 + Integer.parseInt(userId));
        }

        String dateOfJoining() {
            return "01-0" + (1 + Integer.parseInt(userId) % 9) + "-2019";
        }
    }

    private static final String[] FIRST = {"Asha", "Bilal", "Chen", "Divya", "Elena", "Farid", "Gita", "Hugo",
            "Ines", "Jai", "Kiran", "Leo", "Mira", "Nikhil", "Omar", "Priya", "Quinn", "Ravi", "Sara", "Tom",
            "Uma", "Vikram", "Wen", "Xavier", "Yara", "Zoe", "Arjun", "Bela", "Carlos", "Dev"};
    private static final String[] PREMISES = {"Office", "Out of Office", "Not Specified"};

    /**
     * The stub's one list of people (sign-in's users are people of it: SignInRoutes.users). E100
     * heads the company; E101 (emp001) manages E102 to E113; E114 manages E115 to E119; the rest
     * report to E100.
     */
    static Map<String, Employee> directory() {
        Map<String, Employee> employees = new LinkedHashMap<>();
        for (int i = 0; i < FIRST.length; i++) {
            int n = 100 + i;
            String manager = i == 0 ? "" : (n >= 102 && n <= 113) ? "E101" : (n >= 115 && n <= 119) ? "E114" : "E100";
            boolean present = i % 3 != 0;
            String designation = i == 0 ? "Director" : i == 1 ? "Engineering Manager" : "Engineer";
            employees.put("E" + n, new Employee(n, FIRST[i], i % 2 == 0 ? "Rao" : "Singh", designation, manager,
                    present, present ? String.format(Locale.ROOT, "09%02d", i) : "", present ? PREMISES[i % 3] : ""));
        }
        return employees;
    }

    @Override
    public void register(HrStubServer server) {
        server.route("images/profile", request -> {
            String file = request.path.substring(request.path.lastIndexOf('/') + 1);
            Employee employee = employees(server).get(file.replace(".jpg", ""));
            if (employee == null || employee.picture == null) {
                return HrStubServer.Reply.status(404, "no picture");
            }
            return new HrStubServer.Reply(200, "image/jpeg", employee.picture);
        });
        server.route("employeeListing", request -> listing(server, request.input()));
        server.route("organise/profile", request -> profile(server, request.input()));
        server.route("updateprofilepic", request -> updatePicture(server, request.input()));
        server.route("fetchTeamAlt", request -> teamDetails(server, request.input()));
        server.route("fetchTeam", request -> team(server, request.input()));
    }

    static Map<String, Employee> employees(HrStubServer server) {
        return server.data("people.employees", PeopleRoutes::directory);
    }

    /** The person with this user id or employee code, or null. */
    static Employee person(HrStubServer server, String userIdOrCode) {
        for (Employee e : employees(server).values()) {
            if (e.userId.equals(userIdOrCode) || e.code.equals(userIdOrCode)) return e;
        }
        return null;
    }

    /** The user id of the manager of the person with this user id or employee code; "" for none or an unknown person. */
    static String managerOf(HrStubServer server, String userIdOrCode) {
        Employee e = person(server, userIdOrCode);
        Employee manager = e == null ? null : employees(server).get(e.managerCode);
        return manager == null ? "" : manager.userId;
    }

    private static HrStubServer.Reply ok(JsonObject item) {
        JsonObject reply = Json.ok("Success");
        reply.add("responseData", Json.array(item));
        return HrStubServer.Reply.json(reply);
    }

    /** The caller: by employee code when sent, else by user id. */
    private static Employee caller(HrStubServer server, JsonObject input) {
        Map<String, Employee> employees = employees(server);
        Employee byCode = employees.get(Json.text(input, "employeeCode"));
        if (byCode != null) return byCode;
        for (Employee e : employees.values()) {
            if (e.userId.equals(Json.text(input, "userId"))) return e;
        }
        return null;
    }

    private HrStubServer.Reply listing(HrStubServer server, JsonObject input) {
        String search = Json.text(input, "search").trim().toLowerCase(Locale.ROOT);
        int page = Math.max(1, input.has("pageNumber") ? input.get("pageNumber").getAsInt() : 1);
        int size = input.has("offset") && input.get("offset").getAsInt() > 0 ? input.get("offset").getAsInt() : 25;
        List<Employee> found = new ArrayList<>();
        for (Employee e : employees(server).values()) {
            if (e.name().toLowerCase(Locale.ROOT).contains(search)) found.add(e);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            Employee e = found.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.userId);
            row.addProperty("employeeId", e.userId);
            row.addProperty("employeeCode", e.code);
            row.addProperty("firstName", e.firstName);
            row.addProperty("lastName", e.lastName);
            row.addProperty("designation", e.designation);
            row.addProperty("emailID", e.email());
            row.addProperty("mobileNumber", e.mobile());
            row.addProperty("filePath", e.picturePath);
            row.addProperty("instanceUserID", "im-" + e.userId);
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalCount", found.size());
        result.addProperty("totalPages", (found.size() + size - 1) / size);
        result.add("employeeList", list);
        return ok(result);
    }

    private static JsonObject keyValue(String label, String value) {
        JsonObject kv = new JsonObject();
        kv.addProperty("label", label);
        kv.addProperty("value", value);
        return kv;
    }

    private static JsonObject tab(String name, String label) {
        JsonObject tab = new JsonObject();
        tab.addProperty("tabName", name);
        tab.addProperty("tabLabel", label);
        return tab;
    }

    private HrStubServer.Reply profile(HrStubServer server, JsonObject input) {
        Employee e = caller(server, input);
        if (e == null) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "No profile found"));
        }
        Employee manager = employees(server).get(e.managerCode);
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", e.userId);
        profile.addProperty("employeeCode", e.code);
        profile.addProperty("employeeName", e.name());
        profile.addProperty("firstName", e.firstName);
        profile.addProperty("lastName", e.lastName);
        profile.addProperty("designation", e.designation);
        profile.addProperty("profileImage", e.picturePath);

        JsonObject personal = tab("personal", "Personal");
        JsonArray fields = new JsonArray();
        fields.add(keyValue("Date of Birth", "12-0" + (1 + Integer.parseInt(e.userId) % 9) + "-1990"));
        fields.add(keyValue("Gender", Integer.parseInt(e.userId) % 2 == 0 ? "Female" : "Male"));
        fields.add(keyValue("Blood Group", "O+"));
        personal.add("fields", fields);

        JsonObject position = tab("position", "Position");
        JsonArray job = new JsonArray();
        job.add(keyValue("Employee Code", e.code));
        job.add(keyValue("Designation", e.designation));
        job.add(keyValue("Reporting Manager", manager == null ? "null" : manager.name()));
        position.add("fields", job);

        JsonObject contact = tab("contact", "Contact");
        JsonObject address = new JsonObject();
        address.add("contactType", keyValue("Type", "Permanent"));
        address.add("address", keyValue("Address", "12 Lake Road, Pune"));
        address.add("telephone", keyValue("Telephone", e.mobile()));
        JsonArray contacts = new JsonArray();
        contacts.add(address);
        contact.add("contacts", contacts);

        JsonObject dependants = tab("dependents", "Dependants");
        JsonObject dependant = new JsonObject();
        dependant.add("name", keyValue("Name", "Anil " + e.lastName));
        dependant.add("relationship", keyValue("Relationship", "Father"));
        dependant.add("dateOfBirth", keyValue("Date of Birth", "03-04-1960"));
        dependant.add("dependent", keyValue("Dependant", "Yes"));
        dependant.add("anyHealthPolicy", keyValue("Health Policy", "NA"));
        dependant.add("isPhysicallyFit", keyValue("Physically Fit", "Yes"));
        JsonArray list = new JsonArray();
        list.add(dependant);
        dependants.add("dependents", list);

        JsonArray tabs = new JsonArray();
        tabs.add(personal);
        tabs.add(position);
        tabs.add(contact);
        tabs.add(dependants);
        profile.add("tabs", tabs);
        return ok(profile);
    }

    private HrStubServer.Reply updatePicture(HrStubServer server, JsonObject input) {
        Employee e = caller(server, input);
        if (e == null) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "No such user"));
        }
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(Json.text(input, "pictureData"));
        } catch (IllegalArgumentException bad) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            return HrStubServer.Reply.json(Json.envelope("EC201", "The picture is empty"));
        }
        synchronized (e) {
            e.picture = picture;
            e.picturePath = "/images/profile/" + e.code + ".jpg";
        }
        JsonObject result = new JsonObject();
        result.addProperty("updatedProfilePicPath", e.picturePath);
        return ok(result);
    }

    private HrStubServer.Reply team(HrStubServer server, JsonObject input) {
        Employee manager = caller(server, input);
        JsonArray members = new JsonArray();
        for (Employee e : employees(server).values()) {
            if (manager != null && e.managerCode.equals(manager.code)) {
                JsonObject member = new JsonObject();
                member.addProperty("employeeId", Integer.parseInt(e.userId));
                member.addProperty("employeeCode", e.code);
                member.addProperty("isPresent", e.present);
                member.addProperty("punchedPremise", e.premise);
                members.add(member);
            }
        }
        // the classic company's teams work from one shift premise, the office
        boolean onePremise = false;
        for (SignInRoutes.User user : SignInRoutes.users(server).values()) {
            if (manager != null && user.employeeCode.equals(manager.code)) onePremise = user.companyURL.startsWith("classic.");
        }
        JsonArray premises = new JsonArray();
        for (String premise : PREMISES) {
            if (!premise.equals("Not Specified") && (!onePremise || premise.equals("Office"))) premises.add(premise);
        }
        JsonObject result = new JsonObject();
        result.add("shiftPremises", premises);
        result.add("organogramSecurityTO", labels());
        result.add("organogramResponseList", members);
        return ok(result);
    }

    private static JsonObject labels() {
        JsonObject labels = new JsonObject();
        String[][] names = {{"employeeCode", "Employee Code"}, {"dob", "Date of Birth"}, {"gender", "Gender"},
                {"orgUnit", "Org Unit"}, {"designation", "Designation"}, {"bloodGroup", "Blood Group"},
                {"grade", "Grade"}, {"maritalStatus", "Marital Status"}, {"mobileNumber", "Mobile"},
                {"workSite", "Work Site"}, {"officalMailID", "Official Mail"}, {"personalMailID", "Personal Mail"}};
        for (String[] name : names) labels.addProperty(name[0] + "_Label", name[1]);
        return labels;
    }

    private HrStubServer.Reply teamDetails(HrStubServer server, JsonObject input) {
        JsonArray rows = new JsonArray();
        JsonArray asked = input.has("requestList") ? input.getAsJsonArray("requestList") : new JsonArray();
        for (JsonElement item : asked) {
            Employee e = employees(server).get(Json.text(item.getAsJsonObject(), "employeeCode"));
            if (e == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("employeeCode", e.code);
            row.addProperty("name", e.name());
            row.addProperty("designation", e.designation);
            row.addProperty("dob", "12-05-1990");
            row.addProperty("gender", Integer.parseInt(e.userId) % 2 == 0 ? "Female" : "Male");
            row.addProperty("orgUnit", "Engineering");
            row.addProperty("grade", "G4");
            row.addProperty("workSite", "Pune");
            row.addProperty("officalMailID", e.email());
            row.addProperty("mobileNumber", e.mobile());
            row.addProperty("photoPath", e.picturePath);
            row.addProperty("instanceUserID", "im-" + e.userId);
            row.addProperty("punchInTime", e.punchInTime);
            row.addProperty("punchedPremise", e.premise);
            rows.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("organogramResponseList", rows);
        return ok(result);
    }
}
