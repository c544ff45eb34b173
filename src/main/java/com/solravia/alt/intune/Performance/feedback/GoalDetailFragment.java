/*
 * Shows one goal's progress ring, percent text, feedback and conversation entry points, and a grid
 * of its milestones, and reloads them after a milestone check-in. The goal arrives as a
 * serializable "goal" argument, set by newInstance, which setupViews reads during onCreateView.
 * onActivityCreated then shows a blocking loading dialog, wires a MilestoneAdapter into the grid
 * and starts loadMilestones, whose callbacks dismiss both the dialog and the pull-to-refresh
 * spinner. Tapping a milestone opens MilestoneCheckInSheet with this fragment as its target. The
 * sheet's result reaches onActivityResult, which refreshes the milestones and, for a check-in,
 * calls loadGoalDetails to redraw the progress. The view fields bound in setupViews are written by
 * the network callbacks, so setupViews must run before any load.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.adapter.MilestoneAdapter;
import com.solravia.alt.intune.Performance.activity.ConversationActivity;
import com.solravia.alt.intune.Performance.activity.FeedBackReceivedActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.query.GoalDetail;
import com.solravia.alt.intune.Performance.model.query.GoalDetailMilestoneData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.Constant;
import com.solravia.alt.intune.utility.DonutChart;
import com.solravia.alt.intune.utility.LayoutSpec;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalDetailFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private TextView emptyText;
    /**
     * Screen density from setupViews; calculateSpanCount divides the pixel width by it, so
     * setupViews must run first.
     */
    private float density;
    /**
     * The goal being shown, read from the "goal" argument; it stays null when that argument is
     * missing, and both setupViews and loadMilestones check for that.
     */
    private GoalData goal = null;
    /**
     * Only cleared, by refreshMilestones; the grid's data lives in the adapter, which
     * loadMilestones fills directly.
     */
    private ArrayList<MilestoneData> milestones = new ArrayList<>();
    /**
     * Rounded completion percent shown in okrProgressText, set first in setupViews and again by
     * loadGoalDetails.
     */
    private long goalPercent;
    private DonutChart donutChart;
    private TextView okrProgressText;
    private TextView feedbackText, startConversationText, goalNameText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView emptyImage;
    /**
     * Created on the first showLoading and reused after that; it is not cancelable, so it closes
     * only through dismissLoading.
     */
    private LoadingDialog loadingDialog;
    private TextView feedbackBadge,conversationBadge;
    private ImageButton bellButton,conversationBellButton;



    /**
     * Fetches the goal again and redraws only the percent text and the donut ring, from the first
     * returned item; milestones are reloaded separately. goal must be non-null here, since its id
     * is read without a check.
     */
    private void loadGoalDetails() {
        int orgId = TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgId();
        GoalDetail goalDetail = new GoalDetail(orgId, goal.getGoalId());
        GoalApi.INSTANCE.getApiMethods().getGoalDetails(goalDetail).enqueue(new Callback<List<GoalData>>() {
            @Override
            public void onResponse
                    (Call<List<GoalData>> call, Response<List<GoalData>> response) {


                if (response.body() != null) {
                    // A usable reply is a non-empty list whose first item has no status; an empty
                    // list also lands in this branch, and the inner check turns it into the error
                    // toast.
                    if (response.body().isEmpty() || (response.body().get(0).getStatus()) == null) {


                        List<GoalData> respData = response.body();
                        if (respData != null && !respData.isEmpty()) {

                            // Example: a new completion of 66.5 rounds to 67 and reads "67%".
                            goalPercent = Math.round(respData.get(0).getNewGoalPerCompletion());
                            okrProgressText.setText(String.valueOf(goalPercent + "%"));
                            int goalColor;
                            int goalBackgroundColor;
                            // A missing or empty color status falls back to GREEN; otherwise the
                            // text is looked up with valueOf, so it must match a GoalStatusColors
                            // constant name exactly, case included.
                            if (respData.get(0).getGoalColorStatus() == null || respData.get(0).getGoalColorStatus().isEmpty()) {
                                goalColor = Constant.GoalStatusColors.GREEN.getColor();
                                goalBackgroundColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
                            } else {
                                goalColor = Constant.GoalStatusColors.valueOf(respData.get(0).getGoalColorStatus()).getColor();
                                goalBackgroundColor = Constant.GoalStatusColors.valueOf(respData.get(0).getGoalColorStatus()).getBackgroundColor();
                            }

                            // The ring is drawn from getGoalPerCompletion, while the text above
                            // uses getNewGoalPerCompletion, so the two values can differ.
                            float perCompletion = (float) respData.get(0).getGoalPerCompletion();

                            // Only the upper end is capped, so that the two segments add to 100:
                            // 130 becomes 100 with an empty remainder, while 40 gives segments of
                            // 40 and 60.
                            if (perCompletion >= 100)
                                perCompletion = 100;

                            donutChart.setValues(Arrays.asList(
                                    new LayoutSpec(perCompletion, goalColor, false),
                                    new LayoutSpec(100 - perCompletion, goalBackgroundColor, false)
                            ));

                        } else {
                            AppUtils2.showToast(getContext(), "Oops something went wrong");
                        }

                    } else if (response.body().get(0).getStatus() != null && response.body().get(0).getStatus().trim().equalsIgnoreCase("NO_DATA")) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");

                    }

                } else {
                    AppUtils2.showToast(getContext(), "Oops something went wrong");

                }

            }

            @Override
            public void onFailure(Call<List<GoalData>> call, Throwable t) {
                // Skipped when the fragment is no longer attached, since getContext and
                // getResources need a host. A reachable network picks the generic message;
                // otherwise the no-internet string is shown.
                if (getActivity() != null && isAdded()) {
                    boolean isConfig = TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity());
                    if (isConfig)
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    else
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));


                }
            }
        });
    }

    /**
     * Loads this user's milestones for the goal and shows them in the grid or in the empty state.
     * Each path, including the early return for a missing goal, stops the refresh spinner and
     * dismisses the loading dialog that onActivityCreated opened.
     */
    private void loadMilestones() {
        if (goal == null) {
            swipeRefreshLayout.setRefreshing(false);
            dismissLoading();
            return;
        }
        int employeeId = TemporaryStorageSingleton.INSTANCE.getUserDetails().getUserId();
        GoalDetailMilestoneData goalDetailMilestoneData = new GoalDetailMilestoneData(goal.getGoalId(), employeeId, 0, "ALL");
        GoalApi.INSTANCE.getApiMethods().getYourMilestonesByGoalId(goalDetailMilestoneData).enqueue(new Callback<List<MilestoneData>>() {
            @Override
            public void onResponse(Call<List<MilestoneData>> call, Response<List<MilestoneData>> response) {
                swipeRefreshLayout.setRefreshing(false);
                dismissLoading();

                List<MilestoneData> respData = response.body();
                // Filtering runs before the size check. A reply of one TO_DO milestone and one
                // other milestone shows a single card, while a reply of only TO_DO milestones
                // shows the empty state.
                removeToDoMilestones(respData);
                if (respData != null) {
                    // The adapter is set in onActivityCreated before this load starts, so the cast
                    // below finds a MilestoneAdapter.
                    if (respData.size() > 0) {
                        ((MilestoneAdapter) recyclerView.getAdapter()).updateMilestones(respData);
                        emptyText.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        emptyImage.setVisibility(View.VISIBLE);
                    }

                } else {

                    // A null body, as Retrofit gives for a non-success HTTP status, is shown as
                    // empty with no toast.
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);

                    emptyImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<MilestoneData>> call, Throwable t) {
                // Failure shows the empty state whether or not the fragment is attached; only the
                // toast needs the fragment to be attached.
                swipeRefreshLayout.setRefreshing(false);
                dismissLoading();
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (getActivity() != null && isAdded()) {
                    boolean isConfig = TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity());
                    if (isConfig)
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    else
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                }
            }
        });
    }

    /**
     * Used by pull-to-refresh and by check-in results; the spinner turned on here is turned off in
     * every branch of loadMilestones.
     */
    private void refreshMilestones() {
        milestones.clear();

        swipeRefreshLayout.setRefreshing(true);
        loadMilestones();
    }

    // One grid column per 400dp of screen width, at least one.
    private int calculateSpanCount() {
        // point.x is the current width in pixels, so the column count follows the orientation at
        // the moment onActivityCreated runs.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Example: 1080 px at density 2.625 is about 411 dp, giving 1 column; 1600 px at density 2
        // is 800 dp, giving 2 columns.
        short spanCount = (short) Math.floor(point.x / density / 400);

        return spanCount < 1 ? 1 : (int) spanCount;
    }

    /**
     * Binds every view field and reads the goal argument; it runs from onCreateView, so later
     * methods can rely on these fields. A missing goal finishes the host activity, but the method
     * still completes, leaving goal null and the empty-state text shown.
     */
    private void setupViews() {
        density = getActivity().getResources().getDisplayMetrics().density;

        recyclerView = rootView.findViewById(R.id.rv_goal_details);
        Toolbar toolbar = rootView.findViewById(R.id.header);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The title is the organisation's goal name plus " Detail", so a goal name of "Objective"
        // gives "Objective Detail"; without a goal name it reads "Goal Detail".
        if (TemporaryStorageSingleton.INSTANCE.getOrgSettings().getGoalName() != null) {
            String title = TemporaryStorageSingleton.INSTANCE.getOrgSettings().getGoalName() + " Detail";
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Goal Detail");
        }

        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);

        emptyText = rootView.findViewById(R.id.tv_empty);
        swipeRefreshLayout = rootView.findViewById(R.id.fsrl_refresh);
        // The getColor overload that takes a Theme exists from API 23; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));

        } else {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        }
        // The goal must come from the "goal" argument that newInstance sets. finish() only
        // schedules the activity's close, so execution continues here with goal still null.
        if (getArguments() != null && getArguments().containsKey("goal") && getArguments().getSerializable("goal") != null) {
            goal = (GoalData) getArguments().getSerializable("goal");
            Log.d("setFieldGoals-->", String.valueOf(goal.getGoalId()));

        } else {
            getActivity().finish();
        }
        donutChart = rootView.findViewById(R.id.progressBar);
        okrProgressText = rootView.findViewById(R.id.tvOkrProgress);
        feedbackText = rootView.findViewById(R.id.tvFeedback);
        startConversationText = rootView.findViewById(R.id.tvStartConv);
        TextView avgRatingText = rootView.findViewById(R.id.avgRating);
        TextView avgRatingStatus = rootView.findViewById(R.id.tv_start_date);
        goalNameText = rootView.findViewById(R.id.tvGoalName);
        emptyImage = rootView.findViewById(R.id.img_empty);
        feedbackBadge = rootView.findViewById(R.id.tv_badge);
        bellButton = rootView.findViewById(R.id.ib_bell);
        conversationBellButton = rootView.findViewById(R.id.ib_conversation_bell);
        conversationBadge = rootView.findViewById(R.id.tv_conversation_badge);
        boolean conversationClickable = conversationBellButton.isClickable();

        if (goal != null) {
            String name = "No " + TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName() + " Found!";
            emptyText.setText(name);
            goalNameText.setText(goal.getGoalName());
            goalPercent = Math.round(goal.getNewGoalPerCompletion());
            okrProgressText.setText(String.valueOf(goalPercent + "%"));
            int goalColor;
            int goalBackgroundColor;
            if (goal.getGoalColorStatus() == null || goal.getGoalColorStatus().isEmpty()) {
                goalColor = Constant.GoalStatusColors.GREEN.getColor();
                goalBackgroundColor = Constant.GoalStatusColors.GREEN.getBackgroundColor();
            } else {
                goalColor = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getColor();
                goalBackgroundColor = Constant.GoalStatusColors.valueOf(goal.getGoalColorStatus()).getBackgroundColor();
            }

            // The first ring and text come from the goal passed in, before any request;
            // loadGoalDetails later redraws them the same way from fresh data.
            float perCompletion = (float) goal.getGoalPerCompletion();

            if (perCompletion >= 100)
                perCompletion = 100;

            donutChart.setValues(Arrays.asList(
                    new LayoutSpec(perCompletion, goalColor, false),
                    new LayoutSpec(100 - perCompletion, goalBackgroundColor, false)
            ));
            // The conversation bell and its label both open ConversationActivity, and the feedback
            // bell and its label both open FeedBackReceivedActivity, each with the goal under
            // "goal".
            conversationBellButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ConversationActivity.class);
                    intent.putExtra("goal", goal);
                    v.getContext().startActivity(intent);
                }
            });
            startConversationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), ConversationActivity.class);
                    intent.putExtra("goal", goal);
                    v.getContext().startActivity(intent);
                }
            });
            bellButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), FeedBackReceivedActivity.class);
                    intent.putExtra("goal", goal);
                    v.getContext().startActivity(intent);
                }
            });
            feedbackText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), FeedBackReceivedActivity.class);
                    intent.putExtra("goal", goal);

                    v.getContext().startActivity(intent);
                }
            });
            // Badges show only for a positive count; they are set once here and are not refreshed
            // by loadGoalDetails.
            if (goal.getFeebackCount() > 0) {
                feedbackBadge.setVisibility(View.VISIBLE);
            } else {
                feedbackBadge.setVisibility(View.GONE);
            }
            if (goal.getConversationCount() > 0) {
                conversationBadge.setVisibility(View.VISIBLE);
            } else {
                conversationBadge.setVisibility(View.GONE);
            }
        } else {
            // Without a goal the grid is hidden and loadMilestones returns early, so this empty
            // state stays on screen.
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            String name = "No " + TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName() + " Found!";
            emptyText.setText(name);
        }

    }

    /**
     * Each tap opens MilestoneCheckInSheet for that milestone with this fragment as its target, so
     * the sheet's outcome comes back through onActivityResult.
     */
    MilestoneAdapter.OnMilestoneClickListener createMilestoneClickListener() {
        return new MilestoneAdapter.OnMilestoneClickListener() {
            @Override
            public void onMilestoneClick(MilestoneData milestone) {
                milestone.getMilestoneStatus();
                milestone.getStatus();
                Bundle bundle = new Bundle();
                MilestoneCheckInSheet milestoneCheckInSheet = new MilestoneCheckInSheet();
                // The sheet receives the tapped milestone under the "milestone" key.
                bundle.putSerializable("milestone", milestone);
                milestoneCheckInSheet.setArguments(bundle);
                milestoneCheckInSheet.show(getActivity().getSupportFragmentManager(), "milestone");
                // 1872 is the request code handled in a(int, int, Intent)
                milestoneCheckInSheet.setTargetFragment(GoalDetailFragment.this, 1872);
                milestoneCheckInSheet.setStyle(1, R.style.AppBottomSheetDialogTheme);
            }
        };
    }

    /**
     * A dialog that was never created or isn't showing is ignored, and any exception from
     * dismissing it is printed rather than thrown.
     */
    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the dialog is already up, so repeated calls still show one dialog. The
     * dialog has no dim and can't be closed by back or by an outside touch.
     */
    public void showLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                return;
            if (loadingDialog == null)
                loadingDialog = new LoadingDialog(getContext());

            if (loadingDialog.getWindow() != null)
                loadingDialog.getWindow().setDimAmount(0f);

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

    /**
     * The goal is stored under "goal", the key setupViews reads; a fragment created any other way
     * has no arguments, and its activity gets finished.
     */
    public static GoalDetailFragment newInstance(GoalData goal) {

        Bundle args = new Bundle();
        args.putSerializable("goal", goal);
        GoalDetailFragment fragment = new GoalDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goal_details, container, false);
        setupViews();
        return rootView;
    }

    /**
     * Runs after onCreateView, so the views and goal from setupViews are ready. The adapter must
     * be attached before loadMilestones, because its callback casts it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showLoading();
        // The adapter starts empty and is filled later through updateMilestones.
        MilestoneAdapter milestoneAdapter = new MilestoneAdapter(new ArrayList<>(), goal);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        recyclerView.setAdapter(milestoneAdapter);
        milestoneAdapter.setOnMilestoneClickListener(createMilestoneClickListener());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshMilestones();
            }
        });
        loadMilestones();

    }

    /**
     * Removes TO_DO milestones from the given list in place and returns that same list; the caller
     * uses the changed list, not the return value. Each status must be non-null, since equals is
     * called on it.
     */
    private List<MilestoneData> removeToDoMilestones(List<MilestoneData> milestones) {
        if (milestones != null && !milestones.isEmpty()) {
            for (int i = 0; i < milestones.size(); i++) {
                if (milestones.get(i).getMilestoneStatus().equals("TO_DO")) {
                    milestones.remove(i);
                    // Stepping i back rechecks the item that shifted into slot i: for [TO_DO,
                    // TO_DO, A] it removes at index 0 twice, then keeps A.
                    i--;
                }
            }
        }

        return milestones;
    }

    /**
     * Handles the check-in sheet's result: "reload" refreshes the milestones, "checkin" also
     * refetches the goal's progress, and every OK result shows the sheet's "message" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1872) {
            if (resultCode == Activity.RESULT_OK) {
                // On RESULT_OK, data and its action must be non-null, since switching on a null
                // string throws NullPointerException; an unknown action only shows the toast.
                switch (data.getAction()) {
                    case "reload":
                        refreshMilestones();
                        break;
                    case "checkin":
                        refreshMilestones();
                        loadGoalDetails();
                        break;
                }
                AppUtils2.showToast(getContext(), data.getStringExtra("message"));
            }
        }
    }
}
