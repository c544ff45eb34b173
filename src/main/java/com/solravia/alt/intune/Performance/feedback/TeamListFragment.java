/*
 * Fetches reporter records for the current user in the teamLeader role with type TEAMGOAL, shows
 * them in a grid and opens GoalApprovalActivity for a tapped one. onCreateView reads density and
 * binds the views. onActivityCreated installs an empty ReporterAdapter, shows the loading dialog
 * and calls loadTeamMembers, and pulls and onResume call it again. A response with a non-empty
 * list replaces the adapter's reporters, and every callback stops the pull spinner and dismisses
 * the dialog.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.activity.GoalApprovalActivity;
import com.solravia.alt.intune.Performance.adapter.ReporterAdapter;
import com.solravia.alt.intune.Performance.model.answer.Reporter;
import com.solravia.alt.intune.Performance.model.query.ReporteeDetailsData;
import com.solravia.alt.intune.Performance.network.GoalApi;
import com.solravia.alt.intune.commonui.LoadingDialog;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamListFragment extends Fragment implements CheckInCallbacks {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private float density;
    private LoadingDialog loadingDialog;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before the layout manager is built in onActivityCreated(), because calculateSpanCount divides by
        // it.
        density = getActivity().getResources().getDisplayMetrics().density;
        rootView = inflater.inflate(R.layout.team_fragment_team_list, container, false);
        recyclerView = rootView.findViewById(R.id.rv_content_team);
        refreshLayout = rootView.findViewById(R.id.team_refresh);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));
        } else {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        }
        return rootView;
    }

    /**
     * Passes the tapped Reporter under the reportee extra, so GoalApprovalActivity reads it back
     * under that key.
     */
    private ReporterAdapter.OnReporterClickListener createApprovalListener() {
        return new ReporterAdapter.OnReporterClickListener() {
            @Override
            public void onReporterClick(Reporter reporter) {
                Intent intent = new Intent(getActivity(), GoalApprovalActivity.class);
                intent.putExtra("reportee", reporter);
                startActivity(intent);
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        showLoading();
        // The adapter starts empty and is filled by setReporters in the response handler of
        // loadTeamMembers.
        ReporterAdapter adapter = new ReporterAdapter(new ArrayList<>(), getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        adapter.setOnReporterClickListener(createApprovalListener());
        recyclerView.setAdapter(adapter);

        // Unlike MilestoneFragment, nothing guards against overlapping loads. This call, a pull,
        // and onResume can each start one, and each response replaces the adapter's list.
        loadTeamMembers();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadTeamMembers();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the pull spinner for the load started here. Either callback turns it off.
        refreshLayout.setRefreshing(true);
        loadTeamMembers();
    }

    /**
     * Same width-to-dp computation as in MilestoneFragment, but with one column per 300 dp. At
     * 1080 px and density 2.625 the width is about 411 dp, giving 1 column, while 1280 dp gives 4.
     */
    private int calculateSpanCount() {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int widthInDp = outSize.x;
        float dpWidth = widthInDp / density;
        int spanCount = (int) Math.floor(dpWidth / 300);
        if (spanCount < 1) {
            spanCount = 1;
        }
        return spanCount;
    }

    public void loadTeamMembers() {
        int orgId = TemporaryStorageSingleton.INSTANCE.getUserProfile().getOrgId();
        int userId = TemporaryStorageSingleton.INSTANCE.getUserProfile().getUserId();
        // The arguments go org id first, then user id, the reverse of the GetMilestonesData order
        // used in MilestoneFragment.
        ReporteeDetailsData detailsData = new ReporteeDetailsData(orgId, userId, "teamLeader", "TEAMGOAL");
        Call<ArrayList<Reporter>> call = GoalApi.INSTANCE.getApiMethods().getreporteeDetails(detailsData);
        call.enqueue(new Callback<ArrayList<Reporter>>() {
            @Override
            public void onResponse(Call<ArrayList<Reporter>> call, Response<ArrayList<Reporter>> response) {
                refreshLayout.setRefreshing(false);
                dismissLoading();
                List<Reporter> list = response.body();
                // A null body, as for a non-2xx status, and an empty list are handled the same
                // way. The grid is hidden and a generic error toast shown, while the adapter keeps
                // whatever reporters it held before.
                if (list != null && !list.isEmpty()) {
                    ((ReporterAdapter) recyclerView.getAdapter()).setReporters(list);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Reporter>> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                dismissLoading();
                // Toasts only while attached, because getResources needs a host. Network
                // availability decides between the no-internet message and the generic one.
                if (getActivity() != null && isAdded()) {
                    if (TemporaryStorageSingleton.INSTANCE.isNetworkAvailable(getActivity()))
                        AppUtils2.showToast(getContext(), "Oops something went wrong");
                    else
                        AppUtils2.showToast(getContext(), getResources().getString(R.string.no_internet));
                }
            }
        });
    }

    /**
     * Does nothing when no dialog exists or it is already hidden. Exceptions from dismiss are
     * printed and ignored.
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
     * Keeps a single lazily created dialog and returns early when it is already showing. It shows
     * without dimming and cannot be cancelled, so only dismissLoading closes it.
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
                loadingDialog.getWindow().setDimAmount(0.0f);
            }
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
