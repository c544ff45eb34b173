/*
 * Runs the helpdesk screens under Robolectric against the stub HR server that ServerTest provides.
 * Before each test, signIn stores a user, organisation, bundle and auth token. Queries are then
 * raised through the form or posted straight to the server, and the My Queries list, the
 * conversation screen and the FAQ tab are opened from the tab host and read back. Helpers find a
 * tab's fragment, open a screen from an intent, count recorded requests per route and delay chosen
 * replies; the delays let the last two tests check that a late answer does not overwrite what a
 * newer search shows. Requests the app sends are checked through the server's record of their JSON
 * input.
 */
package com.solravia.alt.intune.helpdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.ServerTest;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.ServiceUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import hrstub.HrStubServer;

/** Raising a query, listing it and its conversation, and the FAQ, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HelpdeskTest extends ServerTest {


    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.setUserId(app, "100");
        PreferenceStore.setOrganisationId(app, "7");
        PreferenceStore.setBundleId(app, "b1");
        PreferenceStore.setAuth(app, "token");
        ServiceUrls.refreshUrls(app);
        // The saved profile has an e-mail and an empty, not null, role list, and is stored
        // together with the display name.
        app.profile.Profile profile = new app.profile.Profile();
        profile.email = "asha.rao@example.com";
        profile.roleList = new java.util.ArrayList<>();
        PreferenceStore.saveUser(app, profile, "Asha");
    }

    /**
     * Returns the first fragment of the given type held by the activity's support fragment
     * manager, or null while that tab is not attached yet. Callers poll on that null, and on a
     * missing view, before touching the tab.
     */
    private static Fragment tab(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Builds the screen with the given intent and runs it through setup, so it has been created,
     * started and resumed before it is returned.
     */
    private static Activity open(Class<? extends Activity> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the tab host, waits for the My Queries tab to have a view, taps its add button and
     * checks that the started screen is the query form, then opens the form from that intent. It
     * returns only once the category spinner has an adapter, so callers can read or select
     * categories straight away.
     */
    private static Activity openNewQuery() {
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, MyQueriesFragment.class) != null && tab(tabs, MyQueriesFragment.class).getView() != null);
        tab(tabs, MyQueriesFragment.class).getView().findViewById(R.id.add_query).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SubmitHelpdeskQuery.class.getName(), next.getComponent().getClassName());
        Activity form = open(SubmitHelpdeskQuery.class, next);
        Spinner category = form.findViewById(R.id.category);
        waitFor(() -> category.getAdapter() != null);
        return form;
    }

    @Test
    public void raisesQueryInChosenCategoryWithAttachment() {
        Activity form = openNewQuery();
        Spinner category = form.findViewById(R.id.category);
        // The spinner holds four categories from the stub server; selecting entry 1 is what sends
        // the queue name Payroll::Tax checked below.
        assertEquals(4, category.getAdapter().getCount());
        category.setSelection(1);
        ((EditText) form.findViewById(R.id.subject)).setText("Tax slip missing");
        ((EditText) form.findViewById(R.id.edit_query)).setText("Form 16 is not in my slips");
        form.findViewById(R.id.attach_doc).performClick();
        // The attach button starts a picker for a result; the test answers it directly with a file
        // URI, and the form shows and sends that URI's path.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/form16.pdf")));
        assertEquals("/sdcard/form16.pdf", ((TextView) form.findViewById(R.id.attachFileName)).getText().toString());

        form.findViewById(R.id.btnQuerySubmit).performClick();
        // Submitting finishes the form, so once it is finishing the request has reached the server
        // and its input can be read.
        waitFor(form::isFinishing);
        JsonObject sent = server.last("helpdesk/submit").input();
        assertEquals("Payroll::Tax", sent.get("queueName").getAsString());
        assertEquals("Tax slip missing", sent.get("subject").getAsString());
        assertEquals("Form 16 is not in my slips", sent.get("message").getAsString());
        assertEquals("/sdcard/form16.pdf", sent.getAsJsonArray("attachmentList").get(0).getAsJsonObject().get("attachmentPath").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("has been submitted"));
    }

    /** The phone's media store, as the gallery hands out its files: one row per picked file, with the columns asked for. */
    public static class MediaStandIn extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                row.add("_data".equals(column) ? "/storage/emulated/0/Download/form16.pdf"
                        : "_display_name".equals(column) ? "form16.pdf" : uri.getLastPathSegment());
            }
            return cursor;
        }
        /**
         * Every URI reports a PDF type, and insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void attachmentPickedFromTheMediaStoreShowsItsPath() {
        Robolectric.buildContentProvider(MediaStandIn.class).create("media");
        Activity form = openNewQuery();
        form.findViewById(R.id.attach_doc).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/file/7")));
        // The form shows the _data path from the provider, not the content URI or the display
        // name.
        assertEquals("/storage/emulated/0/Download/form16.pdf", ((TextView) form.findViewById(R.id.attachFileName)).getText().toString());
    }

    @Test
    public void blankSubjectIsRefusedAndNothingSent() {
        Activity form = openNewQuery();
        // Requests are counted before the tap, so the check after it shows that the refusal sent
        // none, without relying on a fixed total.
        int sent = count("helpdesk/submit");
        ((EditText) form.findViewById(R.id.edit_query)).setText("Some text");
        form.findViewById(R.id.btnQuerySubmit).performClick();
        assertEquals("Please enter a subject", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, count("helpdesk/submit"));
    }

    @Test
    public void listsQueryWithStateAndSendsReplyThatShowsInConversation() throws Exception {
        // The query is created by posting straight to the stub server rather than through the
        // form, so the test starts at the list.
        post("service/helpdesk/submit/7/1", "{\"input\":{\"userId\":\"100\",\"queueName\":\"IT::Hardware\",\"subject\":\"Laptop fan\",\"message\":\"It is loud\"}}");
        Intent detail = openQuery("Laptop fan", "New");
        Activity conversation = open(QueryDetailActivity.class, detail);
        ListView messages = conversation.findViewById(R.id.chat_list_view);
        // The conversation starts with one entry, before any reply is sent.
        waitFor(() -> messages.getAdapter().getCount() == 1);

        // A blank reply is refused on the screen.
        int sent = count("helpdesk/additionalQuery");
        // Tapped while the reply box is still empty.
        conversation.findViewById(R.id.send_query).performClick();
        assertEquals("Can’t Leave Blank Message", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, count("helpdesk/additionalQuery"));

        ((EditText) conversation.findViewById(R.id.chat_edit_text1)).setText("Still loud after restart");
        conversation.findViewById(R.id.send_query).performClick();
        // Sending finishes the conversation screen; opening it again with the same intent then
        // shows the thread with the reply added.
        waitFor(conversation::isFinishing);
        assertEquals("Still loud after restart", server.last("helpdesk/additionalQuery").input().get("message").getAsString());

        Activity again = open(QueryDetailActivity.class, detail);
        ListView thread = again.findViewById(R.id.chat_list_view);
        waitFor(() -> thread.getAdapter().getCount() == 2);
        // The reply is the second entry and is marked SELF, which sets it apart from the
        // helpdesk's messages.
        PSMessage reply = (PSMessage) thread.getAdapter().getItem(1);
        assertEquals("Still loud after restart", reply.getStanza());
        assertEquals(Message.Source.SELF, reply.getMessageSource());
    }

    /** The newest query in My Queries, its subject and state as shown, and the conversation a tap opens. */
    private static Intent openQuery(String subject, String state) {
        // Waits for the list to have at least one laid-out row and checks only the first, which
        // the calling tests take as the query they just raised.
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, MyQueriesFragment.class) != null && tab(tabs, MyQueriesFragment.class).getView() != null);
        RecyclerView list = tab(tabs, MyQueriesFragment.class).getView().findViewById(R.id.recycler_view_tabItem);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(subject, ((TextView) row.findViewById(R.id.subject_item)).getText().toString());
        assertEquals(state, ((TextView) row.findViewById(R.id.txtViewItmStatusQuery)).getText().toString());
        row.performClick();
        // The detail screen is not opened here; callers get its intent so they can read or change
        // its extras first.
        return shadowOf(tabs).getNextStartedActivity();
    }

    @Test
    public void closedQueryIsReopenedWithAMessage() throws Exception {
        post("service/helpdesk/submit/7/1", "{\"input\":{\"userId\":\"100\",\"queueName\":\"IT::Hardware\",\"subject\":\"Mouse\",\"message\":\"Broken\"}}");
        // The ticket id comes from the query_no extra of the detail intent, and the close is
        // posted straight to the stub server; the list then shows the query as Closed.
        post("service/helpdesk/close/7/1", "{\"input\":{\"ticketId\":\"" + openQuery("Mouse", "New").getStringExtra("query_no") + "\"}}");
        Activity conversation = open(QueryDetailActivity.class, openQuery("Mouse", "Closed"));
        ((EditText) conversation.findViewById(R.id.chat_edit_text1)).setText("Still broken");
        // On a closed query the reopen button sends the typed message, and the list afterwards
        // shows the state Reopen.
        conversation.findViewById(R.id.reopen_send).performClick();
        waitFor(conversation::isFinishing);
        openQuery("Mouse", "Reopen");
    }

    @Test
    public void queryWithoutAStatusOpensWithPlaceholders() throws Exception {
        post("service/helpdesk/submit/7/1", "{\"input\":{\"userId\":\"100\",\"queueName\":\"IT::Hardware\",\"subject\":\"Monitor\",\"message\":\"Flickers\"}}");
        // Extras are changed before the screen opens: the status is set to null and ticketState to
        // "true", and the screen shows --- in place of the missing status.
        Intent detail = openQuery("Monitor", "New").putExtra("status", (String) null).putExtra("ticketState", "true");
        Activity conversation = open(QueryDetailActivity.class, detail);
        assertEquals("---", ((TextView) conversation.findViewById(R.id.status_query)).getText().toString());
    }

    @Test
    public void creationTimeInAnotherFormatIsShownAsSent() throws Exception {
        post("service/helpdesk/submit/7/1", "{\"input\":{\"userId\":\"100\",\"queueName\":\"IT::Hardware\",\"subject\":\"Keyboard\",\"message\":\"Keys stick\"}}");
        // A creation time in a format the screen does not convert is displayed exactly as given.
        Intent detail = openQuery("Keyboard", "New").putExtra("create_time", "2024-05-01 10:15:00");
        Activity conversation = open(QueryDetailActivity.class, detail);
        assertEquals("2024-05-01 10:15:00", ((TextView) conversation.findViewById(R.id.create_time_query)).getText().toString());
    }

    @Test
    public void faqShowsQuestionsThatExpandToAnswers() {
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, HelpDeskFaqFragment.class) != null && tab(tabs, HelpDeskFaqFragment.class).getView() != null);
        ExpandableListView faq = tab(tabs, HelpDeskFaqFragment.class).getView().findViewById(R.id.lvExp);
        waitFor(() -> faq.getExpandableListAdapter() != null);
        // The stub server's FAQ holds three questions, and group 1 is the salary question.
        assertEquals(3, faq.getExpandableListAdapter().getGroupCount());
        assertEquals("When is salary credited?", faq.getExpandableListAdapter().getGroup(1));

        faq.expandGroup(0);
        // Expanding group 1 collapses group 0, so only one answer is open at a time.
        faq.expandGroup(1);
        assertTrue(faq.isGroupExpanded(1));
        assertTrue(!faq.isGroupExpanded(0));
        // The answer view is built straight from the adapter instead of being read from laid-out
        // children, which need not exist yet.
        View answer = faq.getExpandableListAdapter().getChildView(1, 0, true, null, faq);
        assertEquals("On the last working day of the month.", ((TextView) answer.findViewById(R.id.faq_answer_item)).getText().toString());
    }

    @Test
    public void faqSearchClearedFromTheKeyboardShowsAllQuestionsAgain() {
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, HelpDeskFaqFragment.class) != null && tab(tabs, HelpDeskFaqFragment.class).getView() != null);
        View page = tab(tabs, HelpDeskFaqFragment.class).getView();
        ExpandableListView faq = page.findViewById(R.id.lvExp);
        // Waiting for all three groups first gives the counts after each search change a known
        // starting point.
        waitFor(() -> faq.getExpandableListAdapter() != null && faq.getExpandableListAdapter().getGroupCount() == 3);
        EditText search = page.findViewById(R.id.search_query_faq);
        // Typing filters the list down to the one matching question; clearing the text brings all
        // three back.
        search.setText("salary");
        waitFor(() -> faq.getExpandableListAdapter().getGroupCount() == 1);
        search.setText("");
        waitFor(() -> faq.getExpandableListAdapter().getGroupCount() == 3);
    }

    @Test
    public void faqSearchAnsweredLateIsNotShownForTheNewerSearch() throws Exception {
        // Searches whose request body holds "credited" are answered half a second late; the
        // others, including the "zzzz" search, are answered at once.
        answerLate("helpdesk/articleDetails", "credited");
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, HelpDeskFaqFragment.class) != null && tab(tabs, HelpDeskFaqFragment.class).getView() != null);
        View page = tab(tabs, HelpDeskFaqFragment.class).getView();
        ExpandableListView faq = page.findViewById(R.id.lvExp);
        waitFor(() -> faq.getExpandableListAdapter() != null && faq.getExpandableListAdapter().getGroupCount() == 3);
        ((EditText) page.findViewById(R.id.search_query_faq)).setText("credited");
        ((EditText) page.findViewById(R.id.search_query_faq)).setText("zzzz");
        // 1.5 seconds is well past the 500 ms delay, so the late "credited" answer has arrived
        // before the count is read.
        long late = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > late);
        // nothing matches the newer search, so the rows shown before it stay
        assertEquals(3, faq.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void querySearchDuringALaterPageKeepsItsResults() throws Exception {
        // Only the request for page 2 is delayed.
        answerLate("helpdesk/myQueries", "\"pageNumber\":2,");
        // Eleven queries against a ten-row first page leave exactly one for page two.
        for (int i = 0; i <= 10; i++) {
            post("service/helpdesk/submit/7/1", "{\"input\":{\"userId\":\"100\",\"queueName\":\"IT::Hardware\",\"subject\":\"" + (i == 0 ? "Monitor flicker" : "Cable " + i) + "\",\"message\":\"Broken\"}}");
        }
        Activity tabs = open(NewHelpdeskFragment.class, new Intent());
        waitFor(() -> tab(tabs, MyQueriesFragment.class) != null && tab(tabs, MyQueriesFragment.class).getView() != null);
        View page = tab(tabs, MyQueriesFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view_tabItem);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling to the last row starts the page-2 load, which then stays pending for half a
        // second.
        list.scrollToPosition(9);
        until(() -> list.getAdapter().getItemCount() == 11); // the next page's loading row
        ((EditText) page.findViewById(R.id.search_query)).setText("Monitor");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        long late = System.currentTimeMillis() + 1500;
        // Gives the delayed page-2 reply time to arrive; afterwards the list must still hold only
        // the search result.
        until(() -> System.currentTimeMillis() > late);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Monitor flicker", ((TextView) list.getChildAt(0).findViewById(R.id.subject_item)).getText().toString());
    }

    /** Answers the requests to this route whose body holds the text half a second late, the others at once. */
    @SuppressWarnings("unchecked")
    private static void answerLate(String route, String text) throws Exception {
        // The stub server keeps its handlers in a private field named routes. Reflection fetches
        // the handler already registered for the route, so the replacement can hand every request
        // on to it.
        Field routes = HrStubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        HrStubServer.Handler handler = ((Map<String, HrStubServer.Handler>) routes.get(server)).get(route);
        // Call this before the screen sends its requests, since only requests handled after the
        // replacement are delayed.
        server.route(route, r -> {
            // An interrupted sleep fails the test instead of answering early.
            if (r.body.contains(text)) try { Thread.sleep(500); } catch (InterruptedException e) { throw new AssertionError(e); }
            return handler.handle(r);
        });
    }

    private static int count(String pathPart) {
        int n = 0;
        // The route is matched between slashes, so helpdesk/submit matches
        // service/helpdesk/submit/7/1 but not a route whose last segment only begins with submit.
        for (HrStubServer.Request r : server.received()) if (r.path.contains("/" + pathPart + "/")) n++;
        return n;
    }

    /**
     * Sends the body straight to the stub server, outside the app, so tests can set up or close
     * queries; any status other than 200 fails the test.
     */
    private static void post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Closing the stream completes the body before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
