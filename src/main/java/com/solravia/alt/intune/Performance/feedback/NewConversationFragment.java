/*
 * Shows the conversation thread for a single goal and lets the signed-in user post a new message
 * to it. The fragment arguments supply the goal and an optional reporter. initViews reads them and
 * draws the header with the goal name, percentage and donut chart. onActivityCreated then sets up
 * the grid list, pull-to-refresh, input filter and send button before the first load.
 * loadConversations fetches the thread through GoalApi and hands it to the ChatAdapter, while the
 * send path posts through saveConversation and, on SUCCESS, clears the input and reloads. One
 * LoadingDialog is shared by these request paths: it is shown before a request and dismissed on
 * each early return and in each callback.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.Performance.adapter.ChatAdapter;
import com.solravia.alt.intune.Performance.model.answer.CoversationData;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.answer.SimpleResponse;
import com.solravia.alt.intune.Performance.model.query.GoalConversationData;
import com.solravia.alt.intune.Performance.model.query.SaveConversationData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.LayoutSpec;
import com.solravia.alt.intune.utility.MessageUtil;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewConversationFragment extends Fragment {
    /**
     * Backing list given to the ChatAdapter when it is created; its size is also used as the
     * scroll target after loads.
     */
    List<CoversationData> conversations = new ArrayList<>();
    private View rootView;
    private float density;
    /**
     * Both are set only inside calculateSpanCount, from the screen size, when the layout manager
     * is created.
     */
    private int loadThreshold, pageSize;
    private RecyclerView conversationList;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Taken from the "reportee" argument; when it is null, messages go to the user's line manager
     * and the manager id comes from the stored user data.
     */
    private Reporter reporter;
    private GoalData goalData;
    private EditText messageInput;
    private TextView progressText, goalNameText;
    /**
     * Rounded percentage shown in the header text, taken from getNewGoalPerCompletion rather than
     * the value drawn in the chart.
     */
    private long completionPercent;
    private DonutChart progressChart;
    private ImageButton sendButton;

    // Rejects surrogate (emoji) and other-symbol characters as well as a set of special characters
    public static InputFilter specialCharFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                // Each character of the inserted range is checked on its own, so one surrogate
                // half of an emoji is enough to match.
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE
                        || type == Character.OTHER_SYMBOL
                        || "~#^|*!<>{}[]".indexOf(source.charAt(i)) >= 0) {
                    // Returning an empty string drops the whole inserted chunk, so a paste with
                    // one forbidden character inserts nothing at all.
                    return "";
                }
            }
            // Null tells the framework to keep the input exactly as typed.
            return null;
        }
    };
    private LoadingDialog loadingDialog;


    /**
     * Fetches the goal's thread and replaces the adapter's data; it runs on first load, on
     * pull-to-refresh and after each successful send.
     */
    private void loadConversations() {
        // Without a goal no request can be built, so it clears both the dialog and the refresh
        // spinner here, since no callback will run to do it.
        if (goalData == null) {
            dismissLoading();
            refreshLayout.setRefreshing(false);
            return;
        }
        int orgId = TemporaryStorageSingleton.INSTANCE.getUserData().getOrgId();
        int managerId;
        int userId;
        // With a reporter, the reporter's id goes in the manager slot and the current user in the
        // user slot; without one, the current user is paired with their stored line manager.
        if (reporter != null) {
            managerId = reporter.getUserId();
            userId = TemporaryStorageSingleton.INSTANCE.getUserData().getUserId();
        } else {
            userId = TemporaryStorageSingleton.INSTANCE.getUserData().getUserId();
            managerId = TemporaryStorageSingleton.INSTANCE.getUserData().getLineManagerId();
        }

        GoalConversationData coversationData = new GoalConversationData(goalData.getGoalId(), orgId, userId, managerId);
        // Goals that already have conversations ask the server for the CLOSED status; otherwise
        // the status is left unset.
        if(goalData.getConversationCount() > 0){
            coversationData.setConversation_status("CLOSED");
        }
        GoalApi.INSTANCE.getApiMethods().getConversationList(coversationData).enqueue(new Callback<ArrayList<CoversationData>>() {
            @Override
            public void onFailure(Call<ArrayList<CoversationData>> call, Throwable t) {

                // The list is hidden and the spinners stopped before the attachment check, because
                // those views belong to this fragment and the stop must happen even if no message
                // can be shown.
                conversationList.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                dismissLoading();
                // Past this point getResources and getContext need an attached fragment, so a
                // detached fragment just returns silently.
                if (getActivity() == null || !isAdded())
                    return;
                if (!TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                    MessageUtil.show(getContext(), getResources().getString(com.solravia.alt.intune.R.string.no_internet));
                    return;
                }
                MessageUtil.show(getContext(), "Oops something went wrong");
            }

            @Override
            public void onResponse(Call<ArrayList<CoversationData>> call, Response<ArrayList<CoversationData>> response) {
                // Retrofit also calls onResponse for non-2xx replies, where body() is null; that
                // case, like an empty list, leaves the previous list and its visibility as they
                // were.
                dismissLoading();
                refreshLayout.setRefreshing(false);
                List<CoversationData> data = response.body();
                if (data != null && !data.isEmpty()) {
                    ChatAdapter adapter = (ChatAdapter) (conversationList.getAdapter());
                    adapter.setConversations(data);
                    // Scrolls toward the end of the backing list so the newest messages come into
                    // view.
                    conversationList.smoothScrollToPosition(conversations.size());
                    conversationList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Derives the grid column count from the screen size and, as a side effect, sets the paging
     * sizes, so density must already be set by initViews.
     */
    private int calculateSpanCount() {
        WindowManager window = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = window.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int screenHeight = size.y;
        int screenWidth = size.x;
        // Width in pixels divided by density gives dp; for example 1080 px at density 2.625 is
        // about 411 dp, divided by 300 is 1.37, floored to 1 column.
        short spanCount = (short) Math.floor(screenWidth / density / 300);  // Make each grid item at least 300x360 (units translated to pixels)
        if (spanCount < 1) spanCount = 1;

        // With the same density, a 2160 px height gives 2160 / 945 = 2.29, rounded up to 3 rows,
        // so noItems is 3 and 3 * 2.5 = 7.5 rounds up to 8.
        int noItemsInHeight = (int) Math.ceil(screenHeight / (density * 360));
        int noItems = noItemsInHeight * spanCount;
        loadThreshold = pageSize = (int) Math.ceil(noItems * 2.5);
        // In that example pageSize is raised to the floor of 20 while loadThreshold stays 8, since
        // it is already at least 5.
        if (pageSize < 20) pageSize = 20;

        if (loadThreshold < 5) loadThreshold = 5;

        return spanCount;
    }

    /**
     * Sends the typed text to the reporter, or hands the work to sendToLineManager when there is
     * none; the send button always calls this method.
     */
    private void sendToReportee() {
        showLoading();
        String msg = messageInput.getText().toString().trim();
        // A blank or whitespace-only message sends nothing and only drops the dialog it just
        // opened.
        if (msg.isEmpty()) {
            dismissLoading();
            return;
        }
        int orgId = TemporaryStorageSingleton.INSTANCE.getUserData().getOrgId();
        int userId = TemporaryStorageSingleton.INSTANCE.getUserData().getUserId();
        String userName = TemporaryStorageSingleton.INSTANCE.getUserData().getFullName();
        String userEmail = TemporaryStorageSingleton.INSTANCE.getUserData().getEmail();
        if (reporter == null) {
            // sendToLineManager calls showLoading again, which returns early because the dialog is
            // already showing.
            sendToLineManager();
            return;
        }
        // The reporter is the recipient and the current user is the sender; the user id is passed
        // twice, in the sender slot and in the final slot.
        SaveConversationData data =
                new SaveConversationData(orgId, goalData.getGoalId(), msg, reporter.getUserId(), reporter.getFullName(),
                        reporter.getEmail(), userId, userName, userEmail, userId);
        GoalApi.INSTANCE.getApiMethods().saveConversation(data).enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                dismissLoading();
                if (getActivity() == null || !isAdded())
                    return;
                if (!TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                    MessageUtil.show(getContext(), getResources().getString(com.solravia.alt.intune.R.string.no_internet));
                    return;
                }
                MessageUtil.show(getContext(), "Oops something went wrong");
            }

            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                dismissLoading();
                SimpleResponse data = response.body();
                if (data != null) {
                    Log.d("insiderespnse", "onResponse: ");
                    // Only a status of SUCCESS, in any letter case, counts as sent; any other
                    // status or a missing body shows the generic error and keeps the typed text
                    // for another try.
                    if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
                        messageInput.setText("");
                        // Reloading after the send is what shows the new message, since nothing is
                        // added to the list locally.
                        loadConversations();
                    } else {
                        MessageUtil.show(getContext(), "Oops something went wrong");
                    }
                } else {
                    MessageUtil.show(getContext(), "Oops something went wrong");
                }
            }
        });
    }

    /**
     * Same flow as sendToReportee, but the recipient's id, name and email all come from the stored
     * user data rather than from a reporter.
     */
    private void sendToLineManager() {
        showLoading();
        String msg = messageInput.getText().toString().trim();
        if (msg.isEmpty()) {
            dismissLoading();
            return;
        }
        int orgId = TemporaryStorageSingleton.INSTANCE.getUserData().getOrgId();
        int userId = TemporaryStorageSingleton.INSTANCE.getUserData().getUserId();
        String userName = TemporaryStorageSingleton.INSTANCE.getUserData().getFullName();
        String userEmail = TemporaryStorageSingleton.INSTANCE.getUserData().getEmail();
        // These line manager fields fill the recipient slots of the request.
        int lineManagerId = TemporaryStorageSingleton.INSTANCE.getUserData().getLineManagerId();
        String lineManagerName = TemporaryStorageSingleton.INSTANCE.getUserData().getLineManagerName();
        String lineManagerEmail = TemporaryStorageSingleton.INSTANCE.getUserData().getLineManagerEmail();
        SaveConversationData data = new SaveConversationData(orgId, goalData.getGoalId(), msg, lineManagerId, lineManagerName,
                lineManagerEmail, userId, userName, userEmail, userId);
        GoalApi.INSTANCE.getApiMethods().saveConversation(data).enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                dismissLoading();
                if (getActivity() == null || !isAdded())
                    return;
                if (!TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                    MessageUtil.show(getContext(), getResources().getString(com.solravia.alt.intune.R.string.no_internet));
                    return;
                }
                MessageUtil.show(getContext(), "Oops something went wrong");
            }

            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                dismissLoading();
                SimpleResponse data = response.body();
                if (data != null) {
                    if (data.getStatus().equalsIgnoreCase("SUCCESS")) {
                        messageInput.setText("");
                        loadConversations();
                    } else {
                        MessageUtil.show(getContext(), "Oops something went wrong");
                    }
                } else {
                    MessageUtil.show(getContext(), "Oops something went wrong");
                }
            }
        });
    }

    /**
     * Binds the views and reads the fragment arguments; it runs from onCreateView, so every view
     * field it sets is ready before onActivityCreated uses it.
     */
    private void initViews() {
        // Saved first because calculateSpanCount converts pixels to dp with it.
        density = getActivity().getResources().getDisplayMetrics().density;
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(com.solravia.alt.intune.R.id.fsrl_refresh);
        conversationList = (RecyclerView) rootView.findViewById(com.solravia.alt.intune.R.id.recyclerView);
        Toolbar toolbar = (Toolbar) rootView.findViewById(com.solravia.alt.intune.R.id.header);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle("Conversation");
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        progressChart = rootView.findViewById(com.solravia.alt.intune.R.id.progressBar);
        progressText = rootView.findViewById(com.solravia.alt.intune.R.id.tvOkrProgress);
        goalNameText = rootView.findViewById(com.solravia.alt.intune.R.id.tvGoalName);
        sendButton = rootView.findViewById(com.solravia.alt.intune.R.id.ivSend);
        // The send button starts dimmed; the text watcher in onActivityCreated brings it to full
        // opacity once the text has non-blank content.
        sendButton.setAlpha(0.4f);
        messageInput = rootView.findViewById(com.solravia.alt.intune.R.id.etMessage);
        // The getColor overload that takes a Theme exists only from API 23, so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshLayout.setColorSchemeColors(getResources().getColor(com.solravia.alt.intune.R.color.theme_color, null));
        } else {
            refreshLayout.setColorSchemeColors(getResources().getColor(com.solravia.alt.intune.R.color.theme_color));
        }
        if (getArguments() != null && getArguments().containsKey("reportee") && getArguments().getSerializable("reportee") != null) {
            reporter = (Reporter) getArguments().getSerializable("reportee");
        } else {
            TemporaryStorageSingleton.INSTANCE.getUserData();
        }


        if (getArguments() != null && getArguments().containsKey("goal") && getArguments().getSerializable("goal") != null) {
            goalData = (GoalData) getArguments().getSerializable("goal");
        } else {
            // Without a goal the host activity is finished; goalData stays null here, and
            // loadConversations checks for that.
            getActivity().finish();
        }

        if (goalData != null) {
            goalNameText.setText(goalData.getGoalName());
            completionPercent = Math.round(goalData.getNewGoalPerCompletion());
            progressText.setText(String.valueOf(completionPercent + "%"));
            int fColor;
            int bColor;
            if (goalData.getGoalColorStatus() != null && !goalData.getGoalColorStatus().isEmpty()) {
                // The status string must match a GoalStatusColors constant name exactly, otherwise
                // valueOf throws IllegalArgumentException; a null or empty status uses GREEN.
                fColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getColor();
                bColor = Constant.GoalStatusColors.valueOf(goalData.getGoalColorStatus()).getBackgroundColor();
            } else {
                fColor = Constant.GoalStatusColors.GREEN.getColor();
                bColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
            }

            // This local shadows the field and uses getGoalPerCompletion, so the chart can differ
            // from the rounded header text.
            float completionPercent = (float) goalData.getGoalPerCompletion();
            if (completionPercent >= 100f) {
                completionPercent = 100f;
            }
            // The two slices always add up to 100; for example 72.4 draws 72.4 in the status
            // colour and 27.6 in its background colour, and anything over 100 draws a full ring.
            progressChart.setValues(Arrays.asList(new LayoutSpec[]{
                    new LayoutSpec(completionPercent, fColor, false),
                    new LayoutSpec(100 - completionPercent, bColor, false)}));

        }
    }


    /**
     * Safe to call whether or not the dialog was ever created; any exception from dismissing is
     * printed and not rethrown.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one reusable dialog: repeated calls while it shows return at once, so nested sends and
     * loads never stack dialogs.
     */
    public void showLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
            }
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setDimAmount(0);
            }
            // Not cancelable by back press or outside taps, so it stays until a request path
            // dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching to the container, which the fragment manager
        // attaches itself.
        rootView = inflater.inflate(com.solravia.alt.intune.R.layout.fragment_new_conversation, container, false);
        initViews();
        return rootView;
    }

    /**
     * Stores both objects under the "goal" and "reportee" keys that initViews reads back; passing
     * a null reporter makes the fragment talk to the user's line manager.
     */
    public static NewConversationFragment newInstance(GoalData goalData, Reporter reporter) {
        Bundle args = new Bundle();
        args.putSerializable("goal", goalData);
        args.putSerializable("reportee", reporter);
        NewConversationFragment fragment = new NewConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog opened here is closed by the first loadConversations, through its early
        // return or its callbacks.
        showLoading();
        // Reads the goal again from the arguments; when it is missing, the value set by initViews
        // is kept.
        if (getArguments() != null && getArguments().containsKey("goal") && getArguments().getSerializable("goal") != null) {
            goalData = (GoalData) getArguments().getSerializable("goal");
        }
        ChatAdapter adapter = new ChatAdapter(conversations, getContext());
        // calculateSpanCount also sets loadThreshold and pageSize, so the layout manager must be
        // built here, after density is known.
        conversationList.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        conversationList.setAdapter(adapter);
        conversationList.smoothScrollToPosition(conversations.size());

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadConversations();
            }
        });
        // First load; later loads come from the refresh listener above and from successful sends.
        loadConversations();
        messageInput.setFilters(new InputFilter[]{specialCharFilter});
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This raises the opacity only when the edit starts after the first character;
                // afterTextChanged below settles the final state for every edit.
                if (start > 0) {
                    sendButton.setAlpha(1f);
                    sendButton.isClickable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the state, so input made only of spaces keeps the button
                // dimmed, matching the blank check in the send methods.
                if (s.toString().trim().isEmpty()) {
                    sendButton.setAlpha(0.4f);
                } else {
                    sendButton.setAlpha(1f);
                    sendButton.isClickable();
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendToReportee();
            }
        });
    }

}
