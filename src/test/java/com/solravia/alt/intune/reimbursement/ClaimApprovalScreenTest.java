/*
 * Drives the claim approval screen as opened from the reimbursement list, against claims placed
 * straight into the stub server's claim routes. Each test signs in as the role it needs and builds
 * a claim with pendingClaim. openFromTheList then makes that claim the server's only one and opens
 * it through its list row, so the screen gets the same intent the list builds. Tests act on
 * buttons, bills or documents, then check the Claim object the routes hold, its level, status,
 * history, attachments and bills, rather than only the screen.
 */
package com.solravia.alt.intune.reimbursement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.content.Intent;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.activities.ReimbursementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import hrstub.ClaimsRoutes;

/** A claim opened from the claim list into its approval view: its document shown, its approver's decision. */
@RunWith(RobolectricTestRunner.class)
public class ClaimApprovalScreenTest extends ServerTest {

    @Test
    public void attachedDocumentIsDownloadedAndOpened() throws Exception {
        // Write permission is granted so the download can save the attachment to storage.
        shadowOf(signInAs("u950", "E950")).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClaimsRoutes.Claim c = pendingClaim("7001", "E950", "640");
        // The attachment is sent as NO_WRAP base64 of known bytes, so the saved file can later be
        // compared byte for byte.
        byte[] content = "taxi receipt 640".getBytes("UTF-8");
        JsonObject file = new JsonObject();
        file.addProperty("attachmentId", 9500);
        file.addProperty("fileName", "receipt.txt");
        file.addProperty("fileData", Base64.encodeToString(content, Base64.NO_WRAP));
        c.attachments.add(file);
        L1L2ReimApprovalActivity claim = openFromTheList(c);

        // Tapping the file name starts the download. The snackbar's action appears only once the
        // file is saved, and tapping it opens the viewer.
        laidOut(claim.findViewById(R.id.attach_list)).getChildAt(0).findViewById(R.id.attachFileName).performClick();
        waitFor(() -> claim.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        claim.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();

        Intent opened = shadowOf(claim).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), opened.getComponent().getClassName());
        String path = opened.getStringExtra("filePath");
        // The file at the path the viewer was given must hold exactly the bytes that were encoded
        // on the server.
        assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
        ViewFileActivity viewer = Robolectric.buildActivity(ViewFileActivity.class, opened).setup().get();
        // The viewer's title is the saved name, which is the file name with BREAttachment_ put in
        // front.
        assertEquals("BREAttachment_receipt.txt", viewer.getSupportActionBar().getTitle().toString());
    }

    /** A travel claim waiting at L1. */
    private static ClaimsRoutes.Claim pendingClaim(String id, String employeeCode, String amount) {
        // Every claim starts as Pending at L1 under the Travel category. Tests then change level,
        // status or approvers as they need.
        ClaimsRoutes.Claim c = new ClaimsRoutes.Claim();
        c.id = id;
        c.employeeCode = employeeCode;
        c.expenseCategory = "Travel";
        c.amount = amount;
        c.status = "Pending";
        c.level = "L1";
        return c;
    }

    /** Puts the claim on the server as its only one, then opens it from the claim list (its row after the header). */
    private static L1L2ReimApprovalActivity openFromTheList(ClaimsRoutes.Claim c) {
        ClaimsRoutes routes = new ClaimsRoutes();
        // Clearing after register leaves this claim as the only one the list can show.
        routes.register(server);
        routes.claims().clear();
        routes.claims().put(c.id, c);
        ReimbursementFragment list = Robolectric.buildActivity(ReimbursementFragment.class).setup().get();
        RecyclerView claims = list.findViewById(R.id.claimlist);
        // The list's two items are a header and this claim, so the claim's row is child 1.
        waitFor(() -> claims.getAdapter() != null && claims.getAdapter().getItemCount() == 2);
        laidOut(claims).getChildAt(1).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The approval screen is built from the intent the row click started, so it carries the
        // same extras the list sends.
        return Robolectric.buildActivity(L1L2ReimApprovalActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void l1ApproverApprovesFromTheApprovalView() {
        // The signed-in user 21 matches the claim's l1ApproverId, so the screen offers the L1
        // decision buttons.
        signInAs("21", "M21");
        ClaimsRoutes.Claim c = pendingClaim("7101", "E960", "310");
        c.l1ApproverId = "21";
        c.l2ApproverId = "22";
        L1L2ReimApprovalActivity claim = openFromTheList(c);
        ViewGroup buttons = claim.findViewById(R.id.two_button_layout);
        assertEquals("Approve", ((Button) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();
        // An L1 approval moves the claim's level to L2, and the first history entry records
        // Approved.
        waitFor(() -> "L2".equals(c.level));
        assertEquals("Approved", c.history.get(0).get("status").getAsString());
    }

    /** Opens the claim from the list, taps its first button (this label) and waits for the screen to go home. */
    private static void tapFirst(ClaimsRoutes.Claim c, String label) {
        L1L2ReimApprovalActivity claim = openFromTheList(c);
        Button first = (Button) ((ViewGroup) claim.findViewById(R.id.two_button_layout)).getChildAt(0);
        assertEquals(label, first.getText().toString());
        first.performClick();
        // The test waits until the screen starts its next activity, which is how the decision is
        // seen to be complete.
        waitFor(() -> shadowOf(claim).getNextStartedActivity() != null);
    }

    @Test
    public void hrDeskTakesAClaimOverAndApprovesIt() {
        // User 103 is not the claim's L1 approver, so the first button offered is Assign To Me and
        // not Approve.
        signInAs("103", "E103");
        ClaimsRoutes.Claim c = pendingClaim("7201", "E961", "450");
        c.l1ApproverId = "21";
        JsonObject bill = ClaimExpenseScreensTest.bill("33", "A-9", "450");
        // A conveyance bill has its amount worked out from distance and rate, here 10 km at 12 a
        // km.
        bill.addProperty("conveyancemode", "1");
        bill.addProperty("neworeditdistance", 10);
        bill.addProperty("neworeditrate", 12);
        c.bills.add(bill);
        tapFirst(c, "Assign To Me");
        // Taking the claim over moves its level to HR and puts a home task for approver 103.
        assertEquals("HR", c.level);
        assertTrue(server.data("home.tasks", com.google.gson.JsonArray::new).toString().contains("\"approverId\":\"103\""));

        // the desk opens the conveyance bill and corrects its number and distance
        L1L2ReimApprovalActivity claim = openFromTheList(c);
        laidOut(claim.findViewById(R.id.claim_list)).getChildAt(0).findViewById(R.id.claim_detail_ext_button).performClick();
        waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null);
        ActivityApproverClaimDetails details = Robolectric.buildActivity(ActivityApproverClaimDetails.class, shadowOf(claim).getNextStartedActivity()).setup().get();
        assertEquals("Local Conveyance", ((TextView) details.findViewById(R.id.rcExpenseHead)).getText().toString());
        assertEquals("Car", ((android.widget.Spinner) details.findViewById(R.id.dbConveyanceMode)).getSelectedItem());
        ((EditText) details.findViewById(R.id.dbBillNumber)).setText("A-10");
        ((EditText) details.findViewById(R.id.dbDistance)).setText("25");
        // The claim amount is worked out again as the distance changes: 25 km × 12 = 300.0.
        until(() -> "300.0".equals(((EditText) details.findViewById(R.id.dbClaimAmount)).getText().toString()));
        details.findViewById(R.id.update).performClick();
        waitFor(details::isFinishing);
        assertEquals("A-10", bill.get("billNumber").getAsString());
        assertEquals(25, bill.get("neworeditdistance").getAsInt());
        // The server sums the claim from its bills, so the claim amount follows the updated bill.
        assertEquals("300", c.amount); // 25 km at 12 a km, the bill's old 450 gone
        tapFirst(c, "Approve");
        assertEquals("Approved", c.status);
        // History is kept in order: the takeover, then the bill update, then the approval.
        assertEquals("[Assigned to HR, Bill 1 updated, Approved]", c.history.stream().map(h -> h.get("status").getAsString()).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void hrDeskLowersABillAmountTheServerFindsAboveItsHeadsLimit() {
        signInAs("103", "E103");
        ClaimsRoutes.Claim c = pendingClaim("7401", "E963", "2600");
        c.l1ApproverId = "21";
        c.level = "HR";
        JsonObject bill = ClaimExpenseScreensTest.bill("32", "T-4", "2600"); // a taxi bill, above the 2000 a taxi bill takes without a reason
        c.bills.add(bill);
        L1L2ReimApprovalActivity claim = openFromTheList(c);
        laidOut(claim.findViewById(R.id.claim_list)).getChildAt(0).findViewById(R.id.claim_detail_ext_button).performClick();
        waitFor(() -> shadowOf(claim).peekNextStartedActivity() != null);
        ActivityApproverClaimDetails details = Robolectric.buildActivity(ActivityApproverClaimDetails.class, shadowOf(claim).getNextStartedActivity()).setup().get();
        ((EditText) details.findViewById(R.id.dbBillNumber)).setText("T-5");
        // The first update is refused for the amount, so the screen shows the excess comment
        // field.
        details.findViewById(R.id.update).performClick();
        waitFor(() -> details.findViewById(R.id.dbExcessClaimComment).isShown());

        // the desk lowers the amount and gives the reason for what is still above the limit
        ((EditText) details.findViewById(R.id.dbClaimAmount)).setText("2400");
        // Changing the amount on the line above sends the hrExcessClaim check, and its progress
        // dialog must close before the update is tapped again.
        until(() -> server.last("hrExcessClaim") != null);
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((EditText) details.findViewById(R.id.dbExcessClaimComment)).setText("Airport run at night");
        // With the amount lowered and a reason given, the update is accepted and the screen
        // finishes.
        details.findViewById(R.id.update).performClick();
        waitFor(details::isFinishing);
        assertEquals("T-5", bill.get("billNumber").getAsString());
        assertEquals("2400", bill.get("claimAmmount").getAsString());
        assertEquals("Airport run at night", bill.get("neworeditexcessclaimComments").getAsString());
    }

    @Test
    public void employeeWithdrawsAPendingClaimToADraft() {
        signInAs("u962", "E962");
        ClaimsRoutes.Claim c = pendingClaim("7301", "E962", "275");
        c.l1ApproverId = "21";
        // The claimant's own pending claim offers Withdraw first, and withdrawing turns it back
        // into a Draft.
        tapFirst(c, "Withdraw");
        assertEquals("Draft", c.status);
        assertEquals("Withdrawn", c.history.get(0).get("status").getAsString());
    }

    @Test
    public void documentThatIsNotBase64ClosesTheDownloadDialog() {
        shadowOf(signInAs("u951", "E951")).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClaimsRoutes.Claim c = pendingClaim("7002", "E951", "640");
        JsonObject file = new JsonObject();
        file.addProperty("attachmentId", 9501);
        file.addProperty("fileName", "receipt.pdf");
        // The file data can't be decoded as base64, so the download fails.
        file.addProperty("fileData", "not base64!");
        c.attachments.add(file);
        L1L2ReimApprovalActivity claim = openFromTheList(c);

        laidOut(claim.findViewById(R.id.attach_list)).getChildAt(0).findViewById(R.id.attachFileName).performClick();
        // The progress dialog opens for the download and must be dismissed on failure, with no
        // snackbar offering to open a file.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(claim.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void employeeDeletesTheOnlyDocumentOfARejectedClaim() {
        signInAs("u963", "E963");
        ClaimsRoutes.Claim c = pendingClaim("7401", "E963", "520");
        // A rejected claim with an empty level is back with its claimant, so each document row
        // shows a delete cross.
        c.status = "Rejected";
        c.level = "";
        JsonObject file = new JsonObject();
        file.addProperty("attachmentId", 9600);
        file.addProperty("fileName", "hotel.pdf");
        c.attachments.add(file);
        L1L2ReimApprovalActivity claim = openFromTheList(c);
        RecyclerView documents = claim.findViewById(R.id.attach_list);
        assertEquals("hotel.pdf", ((TextView) laidOut(documents).getChildAt(0).findViewById(R.id.attachFileName)).getText().toString());

        documents.getChildAt(0).findViewById(R.id.imgCross).performClick();
        // Deleting removes the attachment on the server and the row from the list.
        waitFor(() -> c.attachments.isEmpty() && laidOut(documents).getChildCount() == 0);
    }

    @Test
    public void eachPhotoOfARejectedClaimIsUploadedOnceWithItsImage() throws Exception {
        // withCamera prepares the application so a camera capture can be started.
        Application app = CtcMyClaimsScreenTest.withCamera(signInAs("u964", "E964"));
        ClaimsRoutes.Claim c = pendingClaim("7402", "E964", "180");
        c.status = "Rejected";
        c.level = "";
        L1L2ReimApprovalActivity claim = openFromTheList(c);

        String[] photos = {"cab photo", "toll photo"};
        for (int i = 0; i < photos.length; i++) {
            // The document title opens a dialog, and its camera option starts a capture intent
            // with EXTRA_OUTPUT set to the file the photo must go to.
            claim.findViewById(R.id.attach_doc_title).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera).performClick();
            Intent capture = shadowOf(claim).getNextStartedActivityForResult().intent;
            Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the camera writes the photo into the app's own pictures folder it was handed
            Files.write(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment()).toPath(), photos[i].getBytes("UTF-8"));
            // Handing back RESULT_OK with no data tells the screen that the photo is now at the
            // uri it gave.
            shadowOf(claim).receiveResult(capture, Activity.RESULT_OK, null);
            // The loop index changes, so it is copied into an effectively final local for the
            // lambda to capture.
            int sent = i + 1;
            waitFor(() -> c.attachments.size() >= sent);
        }
        waitFor(() -> true);
        // Exactly two attachments means each photo was sent once and no earlier photo was sent
        // again.
        assertEquals(2, c.attachments.size());
        for (int i = 0; i < photos.length; i++) {
            // Each attachment decodes to its own photo's bytes, in the order the photos were
            // taken.
            assertEquals(photos[i], new String(Base64.decode(c.attachments.get(i).get("fileData").getAsString(), Base64.DEFAULT), "UTF-8"));
        }
    }
}
