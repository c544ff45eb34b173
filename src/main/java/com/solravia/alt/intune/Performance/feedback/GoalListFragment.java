/*
 * Lists the user's goals in a grid and opens the detail screen for a tapped goal. loadGoals
 * requests goals for the stored goal settings and switches between the list and an empty state. It
 * runs from onActivityCreated, from pull-to-refresh and from every onResume. Views are bound in
 * setupViews during onCreateView, and onActivityCreated attaches the GoalAdapter before the first
 * load, since the response handler casts the adapter. While the view exists, a local broadcast
 * receiver listens for UPDATE_DATA and keeps the last goal it carries.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.adapter.GoalAdapter;
import com.solravia.alt.intune.Performance.activity.GoalDetailActivity;
import com.solravia.alt.intune.Performance.model.answer.GoalData;
import com.solravia.alt.intune.Performance.model.query.Empty;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoalListFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private float density;
    private TextView emptyText;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView emptyImage;
    /**
     * Name used in the empty-state text, taken from the organisation settings or from the
     * default_goal_name string.
     */
    private String goalName;
    /**
     * Last goal delivered by an UPDATE_DATA broadcast; only goalUpdateReceiver sets it.
     */
    private GoalData goal;

    /**
     * Opens GoalDetailActivity with the tapped goal under the "goal" extra.
     */
    private GoalAdapter.OnGoalClickListener createGoalClickListener() {
        return new GoalAdapter.OnGoalClickListener() {
            @Override
            public void onGoalClick(GoalData goal) {
                Intent intent = new Intent(getActivity(), GoalDetailActivity.class);
                intent.putExtra("goal", goal);
                GoalListFragment.this.startActivity(intent);

            }
        };
    }

    /**
     * The request body is built from the stored goal settings' id, status and financial year; goal
     * settings must already be stored, since getGoalSettings() is dereferenced without a check.
     */
    private void loadGoals() {
        int goalSettingId = TemporaryStorageSingleton.INSTANCE.getGoalSettings().getGoalSettingId();
        String status = TemporaryStorageSingleton.INSTANCE.getGoalSettings().getStatus();
        String financial_year =TemporaryStorageSingleton.INSTANCE.getGoalSettings() .getFinancial_year();
        Empty goalDetail= new Empty(goalSettingId,status,financial_year);
        GoalApi.INSTANCE.getApiMethods().getYourGoals(goalDetail).enqueue(new Callback<List<GoalData>>() {
            @Override
            public void onResponse
                    (Call<List<GoalData>> call, Response<List<GoalData>> response) {
                swipeRefreshLayout.setRefreshing(false);

                if (response.body() != null) {
                    // A list whose first item has no status counts as data, and an empty list
                    // shows the empty state. A first status of NO_DATA also shows the empty state,
                    // and any other status leaves the current views as they were.
                    if (response.body().isEmpty() || (response.body().get(0).getStatus()) == null) {


                        List<GoalData> respData = response.body();
                        if (respData != null && !respData.isEmpty()) {
                            // The goals replace the adapter's contents; the adapter was set in
                            // onActivityCreated, so the cast finds a GoalAdapter.
                            recyclerView.setVisibility(View.VISIBLE);

                            ((GoalAdapter) Objects.requireNonNull(recyclerView.getAdapter())).updateGoals(respData);
                            emptyText.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.GONE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (response.body().get(0).getStatus() != null && response.body().get(0).getStatus().trim().equalsIgnoreCase("NO_DATA")) {
                        emptyText.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                    }

                } else {
                    // A null body, as Retrofit gives for a non-success HTTP status, shows a toast
                    // and the empty state.
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                    emptyText.setVisibility(View.VISIBLE);
                    emptyImage.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<GoalData>> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // The empty state is shown even when the fragment is detached; the toast, which
                // needs a context and resources, is shown only when attached.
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

    // One grid column per 400dp of screen width, at least one.
    private int calculateSpanCount() {
        // requireActivity throws if the fragment is detached; the pixel width is divided by the
        // density from setupViews, so setupViews must run first.
        Display display = ((WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        short spanCount = (short) Math.floor(point.x / density / 400);

        return spanCount < 1 ? 1 : (int) spanCount;
    }

    private void setupViews() {
        density = requireActivity().getResources().getDisplayMetrics().density;
        recyclerView = rootView.findViewById(R.id.rv_content_goal);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyImage = rootView.findViewById(R.id.img_empty);
        swipeRefreshLayout = rootView.findViewById(R.id.fsrl_refresh);
        // The getColor overload that takes a Theme exists from API 23; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));

        } else {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.goal_frgment_goals_list, container, false);
        setupViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GoalAdapter goalAdapter = new GoalAdapter(new ArrayList<>());
        goalAdapter.setOnGoalClickListener(createGoalClickListener());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        recyclerView.setAdapter(goalAdapter);
        // Falls back to default_goal_name when the organisation settings or their goal name are
        // missing; a goal name of "Objective" gives "No Objective Found!".
        if (TemporaryStorageSingleton.INSTANCE.getOrgSettings() != null) {
            goalName = TemporaryStorageSingleton.INSTANCE.getOrgSettings().getGoalName();

        } else {
            goalName = getString(R.string.default_goal_name);
        }
        if (goalName == null)
            goalName = getString(R.string.default_goal_name);
        // Both empty-state views stay hidden until a reply or a failure shows an empty result.
        emptyText.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        String name="No "+goalName+" Found!";
        emptyText.setText(name);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadGoals();

            }
        });
        loadGoals();
        // Registered here and unregistered in onDestroyView; the two must stay paired.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(goalUpdateReceiver, new IntentFilter("UPDATE_DATA"));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // getActivity is still attached during onDestroyView, so the same LocalBroadcastManager
        // instance that registered the receiver removes it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(goalUpdateReceiver);

    }

    @Override
    public void onDetach() {

        super.onDetach();

    }

    private BroadcastReceiver goalUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the goal extra is stored; the list is not reloaded or changed here.
            if ("UPDATE_DATA".equals(intent.getAction()))
                if (intent.hasExtra("goal")) {

                    goal = (GoalData) intent.getSerializableExtra("goal");

                }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the spinner shown each time this runs, in addition to the load started in
        // onActivityCreated(Bundle).
        swipeRefreshLayout.setRefreshing(true);
        loadGoals();

    }
}
