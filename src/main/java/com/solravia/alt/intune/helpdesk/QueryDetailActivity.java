/*
 * Shows one helpdesk ticket and its conversation. onCreate fills the header fields from intent
 * extras, picks which of the reopen button, send button and message box to show from ticketState
 * and status, then requests the ticket with code 78. onTicketLoaded turns each returned
 * transaction into a PSMessage in the list the ChatAdapter shows. A follow-up is sent with code 80
 * and a reopen with code 81, and onSuccess closes the screen for either once the server returns a
 * non-empty message.
 */
package com.solravia.alt.intune.helpdesk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.modelClasses.helpDeskModel.TicketData;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ExpandableHeightListview;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.PreferenceStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * QueryDetailActivity shows Query details.
 */
public class QueryDetailActivity extends BaseActivity implements HelpDeskController.TicketListener, View.OnClickListener, HelpDeskController.ActionListener, HelpDeskController.StatusListener {

    public TextView subjectText;
    public TextView queryNoText;
    public TextView categoryText;
    public TextView createTimeText;
    public TextView closureTimeText;
    public TextView statusText;
    public EditText messageInput;
    public ExpandableHeightListview ticketList;
    public ALTButton reopenButton;
    public ALTButton sendButton;
    public ChatAdapter chatAdapter;
    private ArrayList<PSMessage> messages;
    /**
     * Intent extras, read in onCreate and again on each send for the subject and the query number.
     */
    Bundle extras;
    /**
     * Built in onCreate: parseFormat reads server timestamps and displayFormat writes them for
     * display.
     */
    SimpleDateFormat displayFormat, parseFormat;
    /**
     * Scratch values overwritten by every date conversion, both in onCreate and for each loaded
     * transaction.
     */
    String formattedDate;
    Date date;

    @Override
    public void onTicketLoaded(int requestCode, String sucessMessage, TicketData ticketListBean) {
        // Only the transaction fetch started in onCreate uses code 78, so other codes and a null
        // ticket are ignored.
        if (ticketListBean != null)
            if (requestCode == 78) {
                // Transactions are walked in the order returned, so the chat shows them in that
                // order.
                if (ticketListBean.ticketTransactions != null && ticketListBean != null) {
                    // Shown only now, because onCreate hides the list until a ticket with
                    // transactions arrives.
                    ticketList.setVisibility(View.VISIBLE);


                    for (int itr = 0; itr < ticketListBean.ticketTransactions.size(); itr++) {
                        PSMessage message = new PSMessage();


                        // A transaction counts as the user's own when its sender matches the
                        // stored profile email wrapped in angle brackets, or a fixed demo address,
                        // ignoring case; any other sender is shown as from the other side.
                        if (ticketListBean.ticketTransactions.get(itr).from.equalsIgnoreCase("<" + PreferenceStore.loadUserProfile(getApplicationContext()).email + ">") || ticketListBean.ticketTransactions.get(itr).from.equalsIgnoreCase("<demo_user@mail.example>"))

                            message.setMessageSource(Message.Source.SELF);

                        else

                            message.setMessageSource(Message.Source.OTHER);
                        message.setStanza(ticketListBean.ticketTransactions.get(itr).body);
                        // A timestamp that does not fit the parse pattern keeps its raw text
                        // instead of showing a blank.
                        try {
                            date = parseFormat.parse(ticketListBean.ticketTransactions.get(itr).date);
                            formattedDate = displayFormat.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            formattedDate = ticketListBean.ticketTransactions.get(itr).date;
                        }
                        message.setCreatedDate(formattedDate);
                        messages.add(message);
                        // Refreshes after each appended message; the adapter is set up in
                        // onCreate, before this fetch starts.
                        if (chatAdapter != null)
                            chatAdapter.notifyDataSetChanged();
                    }
                }


            }


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.reopen_send:

                // Any character, a space included, counts as input, and an empty box only raises a
                // toast.
                if (messageInput.getText().length() > 0) {
                    // Sends the reopen request with the subject, the typed text and the query
                    // number; code 81 routes the reply to the reopen branch of onSuccess.
                    new HelpDeskController().sendStatus(this, QueryBuilder.getInstance().buildReopenQueryUrl(this), QueryBuilder.getInstance().generateReopenQuery(this, extras.getString("subject"), messageInput.getText().toString(), extras.getString("query_no")), this, 81);
                    // Cleared as soon as the request is handed off, without waiting for the reply.
                    messageInput.setText("");
                } else Toast.makeText(this, "Can’t Leave Blank Message", Toast.LENGTH_LONG).show();

                break;
            case R.id.send_query:

                if (messageInput.getText().length() > 0) {
                    // Adds a follow-up to an open ticket, and code 80 ties the reply to onSuccess.
                    new HelpDeskController().sendWithActionListener(this, QueryBuilder.getInstance().generateAdditionalQueryUrl(this), QueryBuilder.getInstance().generateAdditionalQuery(this, extras.getString("subject"), messageInput.getText().toString(), extras.getString("query_no")), this, 80);
                    messageInput.setText("");
                } else Toast.makeText(this, "Can’t Leave Blank Message", Toast.LENGTH_LONG).show();
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.query_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Query Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.getInstance().trackScreenView("HeldeskQueryDetailScreen");

        subjectText = (TextView) findViewById(R.id.subject_query);
        queryNoText = (TextView) findViewById(R.id.query_no);
        categoryText = (TextView) findViewById(R.id.category_query);
        createTimeText = (TextView) findViewById(R.id.create_time_query);
        closureTimeText = (TextView) findViewById(R.id.closure_time_query);
        statusText = (TextView) findViewById(R.id.status_query);
        messageInput = (EditText) findViewById(R.id.chat_edit_text1);
        ticketList = (ExpandableHeightListview) findViewById(R.id.chat_list_view);
        ticketList.setExpanded(true);
        reopenButton = (ALTButton) findViewById(R.id.reopen_send);
        sendButton = (ALTButton) findViewById(R.id.send_query);
        reopenButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        extras = getIntent().getExtras();
        ticketList.setVisibility(View.GONE);
        // Both patterns use Locale.US, so month names, day names and digits do not follow the
        // device language; a yyyy-MM-dd HH:mm:ss.SSS string comes out as weekday, month, day and
        // year followed by 'at' and the hour and minute.
        displayFormat = new SimpleDateFormat("EEE, MMM d, yyyy 'at' HH:mm", Locale.US);
        parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Each text field falls back to "---" when its extra is missing or empty.
        if (extras.getString("subject") != null && !extras.getString("subject").equalsIgnoreCase(""))
            subjectText.setText(extras.getString("subject"));
        else
            subjectText.setText("---");
        if (extras.getString("query_no") != null && !extras.getString("query_no").equalsIgnoreCase(""))
            queryNoText.setText(extras.getString("query_no"));
        else
            queryNoText.setText("---");

        if (extras.getString("status") != null && !extras.getString("status").equalsIgnoreCase(""))
            statusText.setText(extras.getString("status"));
        else
            statusText.setText("---");
        // Dates go through the same parse-and-format step as transactions and keep their raw text
        // if they do not parse.
        if (extras.getString("create_time") != null && !extras.getString("create_time").equalsIgnoreCase("")) {
            try {
                date = parseFormat.parse(extras.getString("create_time"));
                formattedDate = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                formattedDate = extras.getString("create_time");
            }
            createTimeText.setText(formattedDate);
        } else createTimeText.setText("---");
        if (extras.getString("closure_time") != null && !extras.getString("closure_time").equalsIgnoreCase("")) {
            try {
                date = parseFormat.parse(extras.getString("closure_time"));
                formattedDate = displayFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                formattedDate = extras.getString("closure_time");
            }
            closureTimeText.setText(formattedDate);
        } else
            closureTimeText.setText("---");
        if (extras.getString("category") != null && !extras.getString("category").equalsIgnoreCase(""))
            categoryText.setText(extras.getString("category"));
        else
            categoryText.setText("---");

        // onTicketLoaded appends to this list and tells the adapter to refresh, so the chat starts
        // empty.
        messages = new ArrayList<>();
        chatAdapter = new ChatAdapter(messages, this);
        ticketList.setAdapter(chatAdapter);
        // A missing ticketState or status matches none of these checks, and the input keeps the
        // layout's visibility. Closed with ticketState "true" offers reopen only.
        if ("true".equalsIgnoreCase(extras.getString("ticketState")) &&"closed".equalsIgnoreCase(extras.getString("status"))){
            reopenButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            messageInput.setVisibility(View.VISIBLE);
        }
        // && binds before ||, so a status of "reopen" or "new" shows the send button whatever
        // ticketState holds; only "open" also needs ticketState "false".
        if ("false".equalsIgnoreCase(extras.getString("ticketState")) &&"open".equalsIgnoreCase(extras.getString("status"))||"reopen".equalsIgnoreCase(extras.getString("status"))||"new".equalsIgnoreCase(extras.getString("status"))){
            reopenButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            messageInput.setVisibility(View.VISIBLE);
        }
        // A closed ticket that cannot be reopened is read-only, with no input box and no buttons.
        if ("false".equalsIgnoreCase(extras.getString("ticketState")) &&"closed".equalsIgnoreCase(extras.getString("status"))){
            reopenButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            messageInput.setVisibility(View.GONE);
        }
        // Without a query number nothing is fetched and all input controls are hidden, overriding
        // the choices made above.
        if (extras.getString("query_no") != null && !extras.getString("query_no").equalsIgnoreCase(""))

            new HelpDeskController().sendTicket(this, QueryBuilder.getInstance().getViewQueryUrl(this), QueryBuilder.getInstance().buildViewQuery(this, extras.getString("query_no")), this, 78);
        else {
            AppLogger.log("QueryDetailActivity", "onCreate", "not gain query no.");
            Toast.makeText(this, "Opps... Something went Wrong!", Toast.LENGTH_LONG).show();
            reopenButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            messageInput.setVisibility(View.GONE);
        }

    }


    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode mErrorCode) {
        // Only a session error ends the screen: it shows the session message, logs out and
        // finishes. Other errors show their message if there is one, and requestCode is not
        // consulted.
        if (mErrorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorMessage != null) AppUtils2.showToast(this, errorMessage);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSuccess(int requestCode, String successMessage) {


        // Follow-up sent: a non-empty server message is shown and the screen closes, while a null
        // or empty one leaves it open with no feedback.
        if (requestCode == 80) {
            if (successMessage != null && !successMessage.equalsIgnoreCase("")) {

                Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
                finish();

            }
        }

        // A reopen reply is handled the same way as a follow-up reply.
        if (requestCode == 81) {
            if (successMessage != null && !successMessage.equalsIgnoreCase("")) {
                Toast.makeText(this, successMessage, Toast.LENGTH_LONG).show();
                finish();

            }
        }
    }
}
