/*
 * Lists the feedback received on one goal in a pull-to-refresh RecyclerView, with an empty-state
 * text and image when there is none. newInstance stores either a goal or a goal id string, and
 * initViews binds the views and reads those arguments, preferring the goal. onActivityCreated
 * shows a loading dialog, attaches a GoalFeedbackAdapter, wires the refresh gesture and calls
 * loadFeedbackList. The first load and every refresh both go through loadFeedbackList, which
 * builds the query and pushes the result into the adapter.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.adapter.GoalFeedbackAdapter;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.GoalFeedBackReceivedData;
import com.solravia.alt.intune.Performance.model.query.GoalFeedbackDetailData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackReceivedFragment2 extends Fragment {
    private RecyclerView recyclerView;
    private View rootView;
    private TextView emptyText;
    private ImageView emptyImage;
    private LoadingDialog progressDialog;
    private SwipeRefreshLayout swipeRefresh;
    private GoalData goal = null;
    /**
     * Set only when there is no goal argument; loadFeedbackList checks it before goal, so a
     * non-empty value drives the query.
     */
    private String goalIdString;

    /**
     * Parsed form of goalIdString that is passed to the adapter; stays -1 when the id is absent or
     * unparsable.
     */
    int goalIdValue = -1;

    /**
     * Builds the query from either the id string or the goal and fetches it asynchronously;
     * Retrofit delivers the callbacks on the main thread.
     */
    private void loadFeedbackList() {

        GoalFeedbackDetailData goalFeedbackDetailData = null;
        if(goalIdString!=null && !goalIdString.isEmpty()){

            int goalId = -1;

            try {
                // An unparsable id is only printed, so goalId stays -1 and the request is still
                // sent with it. This path always asks for CLOSED feedback.
                goalId = Integer.parseInt(goalIdString.trim());

            } catch (NumberFormatException e) {
                System.out.println("NumberFormatException: " + e.getMessage());
            }

            goalFeedbackDetailData = new GoalFeedbackDetailData(goalId);
            goalFeedbackDetailData.setFeedbackStatus("CLOSED");
        }
        else if(goal == null) {
            AppUtils2.showToast(getContext(), "Oops something went wrong");
            dismissProgress();
            swipeRefresh.setRefreshing(false);
            return;
        }else{

            goalFeedbackDetailData = new GoalFeedbackDetailData(goal.getGoalId());
            // For a goal, CLOSED is requested only when its feedback count is positive; otherwise
            // the query keeps whatever status it was built with.
            if(goal.getFeebackCount()>0)
                goalFeedbackDetailData.setFeedbackStatus("CLOSED");
        }

        Call<List<GoalFeedBackReceivedData>> call = GoalApi.INSTANCE.getApiMethods().getGoalFbReceivedList(goalFeedbackDetailData);

        call.enqueue(new Callback<List<GoalFeedBackReceivedData>>() {
            @Override
            public void onResponse(Call<List<GoalFeedBackReceivedData>> call,
                                   Response<List<GoalFeedBackReceivedData>> response) {

                dismissProgress();

                swipeRefresh.setRefreshing(false);

                // A null body, as for a non-2xx response, or an empty list shows the empty state.
                // Otherwise the list replaces the adapter's contents.
                List<GoalFeedBackReceivedData> goalFeedbackList = response.body();

                if (goalFeedbackList != null && !goalFeedbackList.isEmpty()) {

                    recyclerView.setVisibility(View.VISIBLE);

                    ((GoalFeedbackAdapter) Objects
                            .requireNonNull(recyclerView.getAdapter()))
                            .setFeedbacks(goalFeedbackList);

                    emptyText.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.GONE);

                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<List<GoalFeedBackReceivedData>> call, Throwable throwable) {
                // The empty views are shown, but recyclerView's visibility is left as it was. The
                // toast separates being offline from other failures and runs only while the
                // fragment is attached.
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                dismissProgress();
                if (getActivity() != null && isAdded()) {
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                        AppUtils2.showToast(getContext(), "Oops something went wrong");

                    } else {
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                    }
                }
            }
        });
    }

    /**
     * The host must be an AppCompatActivity, because the toolbar becomes its support action bar.
     */
    private void initViews() {
        float density = Objects.requireNonNull(getActivity()).getResources().getDisplayMetrics().density;

        Toolbar toolbar = rootView.findViewById(R.id.header);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle("Feedback Received");
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);

        recyclerView = rootView.findViewById(R.id.rv_goal_details);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyImage = rootView.findViewById(R.id.img_empty);
        swipeRefresh = rootView.findViewById(R.id.fsrl_refresh);

        // API 23 added the theme-aware getColor overload, and older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            swipeRefresh.setColorSchemeColors(
                    getResources().getColor(R.color.theme_color, null));
        else
            swipeRefresh.setColorSchemeColors(
                    getResources().getColor(R.color.theme_color));



            // A goal argument wins. The id string is read only when no goal was given, and with
            // neither the host activity is finished.
            if (getArguments() != null && getArguments().containsKey("goal") &&
                    getArguments().getSerializable("goal") != null) {
                goal = (GoalData) getArguments().getSerializable("goal");
            } else if (getArguments() != null && getArguments().containsKey("goalId") &&
                    getArguments().getString("goalId") != null) {
                goalIdString = getArguments().getString("goalId");

                try {
                    // A non-numeric string leaves goalIdValue at -1; loadFeedbackList parses the
                    // string again on its own.
                    goalIdValue = Integer.parseInt(Objects.requireNonNull(goalIdString).trim());

                } catch (NumberFormatException e) {
                    System.out.println("NumberFormatException: " + e.getMessage());
                }

            } else
            Objects.requireNonNull(getActivity()).finish();


    }

    /**
     * Does nothing when no dialog exists or it is already hidden; any exception is printed and
     * swallowed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Creates the undimmed, non-cancellable dialog once and reuses it on later calls.
     */
    public void showProgress() {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                if (progressDialog == null)
                    progressDialog = new LoadingDialog(getContext());

                if (progressDialog.getWindow() != null)
                    progressDialog.getWindow().setDimAmount(0);

                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both keys are always stored, so a non-null goal leaves goal_id unused. A null goal makes
     * initViews fall through to the id string.
     */
    public static FeedbackReceivedFragment2 newInstance(GoalData goal, String goal_id) {
        Bundle args = new Bundle();

        args.putSerializable("goal", goal);
        args.putString("goalId", goal_id);

        FeedbackReceivedFragment2 fragment = new FeedbackReceivedFragment2();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showProgress();


        // The adapter starts empty and receives the goal or the parsed id. It must be attached
        // before loadFeedbackList runs.
        GoalFeedbackAdapter goalFeedbackAdapter = new GoalFeedbackAdapter(
                new ArrayList<>(), getContext(), goal, goalIdValue);

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goalFeedbackAdapter);


        // A pull repeats the same query, and each callback path stops the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFeedbackList();

            }
        });

        loadFeedbackList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_feedback_received, container, false);
        initViews();
        return rootView;
    }


}
