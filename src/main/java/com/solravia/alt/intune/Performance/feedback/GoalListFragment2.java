/*
 * Shows a grid of one employee's goals, fetched from the goal API by user id and organisation id,
 * and switches to an empty-state image and text when none come back. onCreateView inflates the
 * layout, binds the views, reads the employee from the arguments and shows a non-cancelable
 * loading dialog. onActivityCreated installs an empty adapter with a click listener and a column
 * count scaled to the screen width, then starts the first load. onResume and pull-to-refresh load
 * again. Every load stops the refresh spinner and dismisses the dialog, then either swaps the
 * adapter's list or shows the empty state; tapping a goal opens a detail screen with the same
 * employee fields.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.Performance.activity.TeamGoalDetailActivity;
import com.solravia.alt.intune.Performance.adapter.GoalAdapter2;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.query.ReporteeGoalData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalListFragment2 extends Fragment {

    private TextView emptyText;
    private ImageView emptyImage;
    private SwipeRefreshLayout swipeRefresh;
    private View rootView;
    /**
     * Set from the "reportee" argument; loadGoals falls back to its user id when userId is still
     * -1.
     */
    private Reporter reportee = null;
    /**
     * -1 means no user id came from the arguments, so the reportee's id is used instead.
     */
    private Integer userId = -1;
    private String employeeName;
    private RecyclerView recyclerView;
    /**
     * Filled in by calculateSpanCount as a side effect and holds the screen's pixels-per-dp
     * factor.
     */
    private float density;
    private LoadingDialog loadingDialog;

    /**
     * Builds the listener handed to the adapter, so each goal tap forwards the goal plus this
     * fragment's reportee, userId and name to the detail screen.
     */
    private GoalAdapter2.OnGoalClickListener createGoalClickListener() {
        return new GoalAdapter2.OnGoalClickListener() {
            @Override
            public void onGoalClick(GoalData goal) {
                Intent intent = new Intent(getActivity(), TeamGoalDetailActivity.class);
                intent.putExtra("goal",goal);
                intent.putExtra("reportee", reportee);
                // The "approval" extra is always the fixed value "myGoal" from this screen.
                intent.putExtra("approval","myGoal");
                intent.putExtra("userId", userId);
                intent.putExtra("name", employeeName);
                startActivity(intent);
            }
        };
    }

    private void loadGoals() {
        // Picks userId when one was given, otherwise the reportee's id; bindViews finishes the
        // activity when neither argument is present.
        int id = userId != -1 ? userId : reportee.getUserId();
        // The session's organisation id goes in as the first constructor argument of the query,
        // with the employee id second.
        int status = TemporaryStorageSingleton.INSTANCE.getUserSession().getOrgId();
        ReporteeGoalData reporteeGoalData = new ReporteeGoalData(status,id);
        GoalApi.INSTANCE.getApiMethods()
                .filterGoalByEmployee(reporteeGoalData)
                .enqueue(new Callback<List<GoalData>>() {
                    @Override
                    public void onResponse(Call<List<GoalData>> call, Response<List<GoalData>> response) {
                        // Both callbacks first end the pull-to-refresh spinner and the loading
                        // dialog, so neither is left spinning whatever the outcome.
                        swipeRefresh.setRefreshing(false);
                        hideLoading();

                        if(response.body() != null && !response.body().isEmpty()) {
                            // A first item without a status means the list holds real goals; a
                            // status on the first item marks a server message instead of data.
                            if (response.body().get(0).getStatus() == null) {
                                List<GoalData> goals = response.body();
                                if (goals == null || goals.isEmpty()) {
                                    emptyText.setVisibility(View.VISIBLE);
                                    emptyImage.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    // Any other status on the first item leaves the views as they
                                    // were from the last load.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // The adapter set in onActivityCreated() is reused; only its goal list is
                                    // swapped.
                                    Objects.requireNonNull(((GoalAdapter2) Objects.requireNonNull(recyclerView.getAdapter()))).setGoals(goals);
                                }
                            } else if(response.body().get(0).getStatus() != null && response.body().get(0).getStatus().trim().equalsIgnoreCase("NO_DATA")){
                                // A first item whose status is "NO_DATA" (trimmed, any case) is
                                // shown as the empty state.
                                emptyText.setVisibility(View.VISIBLE);
                                emptyImage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A null or empty body is also shown as the empty state.
                            emptyText.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    @Override
                    public void onFailure(Call<List<GoalData>> call, Throwable t) {
                        swipeRefresh.setRefreshing(false);
                        hideLoading();
                        // The toast is only shown while the fragment is attached, since
                        // getResources needs a host activity.
                        if(getActivity() != null && isAdded()) {
                            // The message depends on whether the network is reachable: a generic
                            // error when online, the no-internet string when not.
                            if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity())) {
                                AppUtils2.showToast(getContext(), "Oops something went wrong");
                            } else {
                                AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                            }
                        }
                    }
                });
    }

    // One column per 400 units of width, never fewer than one.
    private int calculateSpanCount() {
        Display display = Objects.requireNonNull((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        float columnWidthDp = 400f;
        density = getResources().getDisplayMetrics().density;
        // Pixel width divided by density gives the width in dp; for example 2560 px at density 2
        // is 1280 dp, and 1280 / 400 floors to 3 columns.
        float screenWidthDp = size.x / density;
        short spanCount =((short) Math.floor(screenWidthDp / columnWidthDp));

        // A narrow phone, such as 1080 px at density 2.75 (about 393 dp), floors to 0 and is
        // raised to 1 here.
        if (spanCount < 1) {
            spanCount = 1;
        }

        return spanCount;
    }

    private void bindViews() {
        recyclerView = rootView.findViewById(R.id.rv_content_goal);
        emptyText = (TextView)rootView.findViewById(R.id.tv_empty);
        emptyImage = (ImageView)rootView.findViewById(R.id.img_empty);
        // A non-null reportee takes priority; a user id is only read when there is no reportee.
        if(getArguments() != null && getArguments().containsKey("reportee") && getArguments().getSerializable("reportee") != null) {
            reportee = (Reporter) getArguments().getSerializable("reportee");
        } else if(getArguments() != null && getArguments().containsKey("userId") && getArguments().getSerializable("userId") != null){
            userId = getArguments().getInt("userId");
        } else {
            // With neither argument there is no employee to load, so the host activity is closed.
            requireActivity().finish();
        }
        // The name is optional and only feeds the detail screen's "name" extra.
        if(getArguments() != null && getArguments().containsKey("name") && getArguments().getSerializable("name") != null) {
            employeeName = getArguments().getString("name");
        }

        swipeRefresh = rootView.findViewById(R.id.fsrl_refresh);
        // getColor with a theme argument only exists from API 23, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.theme_color,null));
        } else{
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        }
    }

    public void hideLoading() {
        try {
            // Dismissing only a showing dialog avoids errors when the dialog was never created or
            // is already gone.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showLoading() {
        try {
            // Does nothing if the dialog is already up, so repeated calls never stack dialogs.
            if (loadingDialog != null && loadingDialog.isShowing()) {
            } else {
                if (loadingDialog == null) {
                    // The dialog is created lazily once and reused on later calls.
                    loadingDialog = new LoadingDialog(getContext());
                }
                if (loadingDialog.getWindow() != null) {
                    // Zero dim keeps the screen behind the dialog undimmed.
                    loadingDialog.getWindow().setDimAmount(0);
                }
                loadingDialog.setCancelable(false);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
            }
        }catch (Exception e) {
                e.printStackTrace();
            }
        }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen shows the spinner and reloads, so goals edited on the detail
        // screen are fetched again.
        swipeRefresh.setRefreshing(true);
        loadGoals();
    }

    /**
     * All three values go into the arguments that bindViews reads; userId must not be null, since
     * putInt unboxes it.
     */
    public static GoalListFragment2 newInstance(Reporter reportee, Integer userId, String name) {
        Bundle args = new Bundle();
        args.putSerializable("reportee",reportee);
        args.putInt("userId", userId);
        args.putString("name", name);
        GoalListFragment2 fragment = new GoalListFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter starts with an empty list and is filled later by loadGoals through setGoals.
        GoalAdapter2 adapter = new GoalAdapter2(new ArrayList<GoalData>(),reportee, userId);
        adapter.setOnGoalClickListener(createGoalClickListener());
        // The empty-state text uses the organisation's own label for goals when its metadata is
        // loaded, for example "No Objective Found!".
        if(TemporaryStorageSingleton.INSTANCE.getOrgMetadata() != null) {
            String name = "No " + TemporaryStorageSingleton.INSTANCE.getOrgMetadata().getGoalName() + " Found!";
            emptyText.setText(name);
        } else {
            emptyText.setText("No Goal Found!");
        }
        // The column count is fixed when the layout manager is created.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        recyclerView.setAdapter(adapter);


        loadGoals();
        // Pull-to-refresh reruns the same load with the same employee id.
        swipeRefresh.setOnRefreshListener(() -> loadGoals());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.goal_frgment_goals_list, container, false);
        // bindViews must run here, before onActivityCreated, which uses emptyText and
        // recyclerView.
        bindViews();
        showLoading();
        return rootView;
    }
}
