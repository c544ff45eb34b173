/*
 * Shows the user's milestones in a grid with swipe-to-refresh and a bottom-sheet check-in for each
 * item. onCreateView inflates the layout and binds the views. onActivityCreated then sets the
 * empty-state text, installs an empty MilestoneAdapter2, shows a non-cancelable loading dialog and
 * starts fetchMilestones. The response merges five date-bucketed lists, drops TO_DO entries and
 * collapses neighbours through removeHeaders, then either hands the result to the adapter or shows
 * the empty image and text. A check-in sheet reports back through onActivityResult, which may call
 * reloadMilestones, and the isLoading flag stops a second request from starting while one is in
 * flight.
 */
package com.solravia.alt.intune.Performance.feedback;

import android.app.Activity;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Performance.MilestoneData;
import com.solravia.alt.intune.Performance.adapter.MilestoneAdapter2;
import com.solravia.alt.intune.Performance.model.answer.GetAllMilestoneData;
import com.solravia.alt.intune.Performance.model.answer.GetMilestonesData;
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

public class MilestoneFragment extends Fragment implements CheckInCallbacks{

    View rootView;
    /**
     * Request code given to setTargetFragment so that onActivityResult can recognise results
     * coming back from the check-in sheet.
     */
    private static final int MILESTONE_CHECK_IN_RC = 1872;

    private RecyclerView recyclerView;

    private ImageView emptyImage;

    private TextView emptyText;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Display density, read in initViews. calculateSpanCount divides the pixel width by it, so it
     * must be set before the layout manager is built.
     */
    private float density;
    /**
     * Starts true because onActivityCreated() starts the first fetch. Only the response and failure callbacks
     * clear it, and reloadMilestones refuses to start a request while it is set.
     */
    private boolean isLoading = true;
    private CheckInCallbacks.Completion listener;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private ArrayList<MilestoneData> milestones = new ArrayList<>();
    /**
     * Created lazily by showLoading and reused for every later show and dismiss.
     */
    private LoadingDialog loadingDialog;
    private String milestoneLabel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes whatever subscriptions the composite holds when the view goes away. clear()
        // leaves the composite usable if the view is recreated.
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Builds the empty-state text from the organisation's milestone name. It falls back to the
        // default wording when the settings or the name are null, or when the name is empty. The
        // text is replaced again at the end of this method.
        if (TemporaryStorageSingleton.INSTANCE.getOrgSettings() != null && TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName() != null) {
            if (!(TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName().equalsIgnoreCase(""))) {
                String empty = "No " + TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName() + " Found!";
                emptyText.setText(empty);
            } else {
                emptyText.setText("No Milestone Found!");
            }
        } else {
            emptyText.setText("No Milestone Found!");
        }
        // The adapter starts with an empty list that fetchMilestones later fills through
        // updateMilestones, so it must be installed before the request is enqueued.
        MilestoneAdapter2 adapter = new MilestoneAdapter2(new ArrayList<MilestoneData>(), true);
        adapter.setOnCheckInListener(createItemClickListener());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), calculateSpanCount()));
        recyclerView.setAdapter(adapter);

        // The dialog cannot be cancelled by the user and stays up until a callback of the fetch
        // below calls dismissLoading.
        showLoading();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMilestones();
            }
        });

        // First load. isLoading is already true, so reloadMilestones ignores a pull made during
        // it.
        fetchMilestones(TemporaryStorageSingleton.INSTANCE.getUserProfile().getUserId(), TemporaryStorageSingleton.INSTANCE.getUserProfile().getOrgId());
        // When settings exist, the label is the organisation's milestone name as it stands.
        // Otherwise the generic word is used. The label fills the placeholder of the final
        // empty-state string.
        if (TemporaryStorageSingleton.INSTANCE.getOrgSettings() != null) {
            milestoneLabel = TemporaryStorageSingleton.INSTANCE.getOrgSettings().getOrgMilestoneName();
        } else {
            milestoneLabel = "Milestone";
        }

        emptyText.setText(getString(R.string.no_milestone_to_show, milestoneLabel));
    }

    /**
     * Runs for a pull and for check-in results. The dialog is dismissed and the local list cleared
     * even when a request is already running. In that case nothing new starts, and the pull
     * spinner stays until the running request's callback turns it off.
     */
    private void reloadMilestones() {
        dismissLoading();
        milestones.clear();
        if (isLoading) return;

        isLoading = true;
        milestones.clear();
        // An exception thrown while building or enqueuing the request never reaches the Retrofit
        // callbacks, so the toast here is the only report of it, shown only while the fragment is
        // attached.
        try {
            fetchMilestones(TemporaryStorageSingleton.INSTANCE.getUserProfile().getUserId(), TemporaryStorageSingleton.INSTANCE.getUserProfile().getOrgId());
        } catch (Exception e) {
            e.printStackTrace();
            refreshLayout.setRefreshing(true);
            if (getActivity() != null && isAdded())
                AppUtils2.showToast(getContext(), getResources().getString(R.string.network_error));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_milestones, container, false);
        initViews();
        return rootView;
    }

    /**
     * Posts the user and organisation ids through GoalApi. On Android, Retrofit delivers both
     * callbacks on the main thread, so they can touch views directly.
     */
    private void fetchMilestones(int userId, int orgId) {
        GetMilestonesData milestonesData = new GetMilestonesData(userId, orgId);
        Call<GetAllMilestoneData> call = GoalApi.INSTANCE.getApiMethods().getAllMilestoneList(milestonesData);
        call.enqueue(new Callback<GetAllMilestoneData>() {
            @Override
            public void onResponse(Call<GetAllMilestoneData> call, Response<GetAllMilestoneData> response) {
                // Every outcome first dismisses the dialog, clears isLoading and stops the pull
                // spinner, so that the next pull can start a request.
                dismissLoading();
                isLoading = false;
                refreshLayout.setRefreshing(false);
                if (response.body() != null) {
                    // Only a status equal to SUCCESS, ignoring case, is read. Any other status
                    // shows the empty state without a toast.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        List<MilestoneData> overdueMilestones = response.body().getAllMSOverdue();
                        List<MilestoneData> todayMilestones = response.body().getAllMSToday();
                        List<MilestoneData> sevenDaysMilestones = response.body().getAll7dayMS();
                        List<MilestoneData> thirtyDaysBeforeMilestones = response.body().getBefore30DaysMS();
                        List<MilestoneData> thirtyDaysAfterMilestones = response.body().getAfter30DaysMS();
                        // The buckets are appended onto the overdue list object itself, in the
                        // order overdue, today, next seven days, before thirty days, after thirty
                        // days. That is the order the grid shows; for example overdue [a] and
                        // today [b, c], with the rest empty, give [a, b, c].
                        if (!todayMilestones.isEmpty()) overdueMilestones.addAll(todayMilestones);
                        if (!sevenDaysMilestones.isEmpty()) overdueMilestones.addAll(sevenDaysMilestones);
                        if (!thirtyDaysBeforeMilestones.isEmpty()) overdueMilestones.addAll(thirtyDaysBeforeMilestones);
                        if (!thirtyDaysAfterMilestones.isEmpty()) overdueMilestones.addAll(thirtyDaysAfterMilestones);

                        // TO_DO entries are removed first, so removeHeaders compares only the
                        // entries that remain next to each other.
                        if ((overdueMilestones != null && !overdueMilestones.isEmpty())){
                            overdueMilestones = removeToDoItems(overdueMilestones);
                            overdueMilestones = removeHeaders(overdueMilestones);
                        }

                        // After filtering, the list can be empty, for instance when every entry
                        // was TO_DO. In that case the empty image and text are shown instead of
                        // the grid.
                        if (overdueMilestones.size() > 0) {
                            ((MilestoneAdapter2) Objects.requireNonNull(recyclerView.getAdapter())).updateMilestones(overdueMilestones);
                            emptyText.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        emptyText.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP status, is reported with a
                    // generic toast and the empty state.
                    AppUtils2.showToast(getContext(), "Oops something went wrong");
                    emptyText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<GetAllMilestoneData> call, Throwable t) {
                dismissLoading();
                isLoading = false;
                refreshLayout.setRefreshing(false);
                // The toast needs an attached fragment for its context and resources. The network
                // check only chooses between the generic message and the no-internet message.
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
     * Each tap opens MilestoneCheckInSheet with the tapped milestone serialised under the key
     * milestone. It registers this fragment as the sheet's target with MILESTONE_CHECK_IN_RC, so
     * the sheet's result returns to onActivityResult.
     */
    MilestoneAdapter2.OnCheckInListener createItemClickListener() {
        return new MilestoneAdapter2.OnCheckInListener() {

            @Override
            public void onCheckIn(MilestoneData milestoneData) {
                Bundle bundle = new Bundle();
                MilestoneCheckInSheet checkInSheet = new MilestoneCheckInSheet();
                bundle.putSerializable("milestone", milestoneData);
                checkInSheet.setArguments(bundle);
                checkInSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "milestone");
                checkInSheet.setTargetFragment(MilestoneFragment.this, MILESTONE_CHECK_IN_RC);
                checkInSheet.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme);
            }
        };
    }

    /**
     * Divides the display width in pixels by density to get dp, then allows one column per 800 dp
     * and never fewer than one. For example, 1080 px at density 2.625 is about 411 dp, which
     * floors to 0 and is raised to 1, while 2560 px at density 1.0 gives 3 columns.
     */
    private int calculateSpanCount() {
        Display display = ((WindowManager) Objects.requireNonNull(getActivity()).getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int widthInDp = outSize.x;
        float dpWidth = widthInDp / density;
        int spanCount = (int) Math.floor(dpWidth / 800);
        if (spanCount < 1) {
            spanCount = 1;
        }
        return spanCount;
    }

    /**
     * Called from onCreateView after inflation, so rootView is already set. requireNonNull throws
     * if the fragment has no activity.
     */
    private void initViews() {
        density = Objects.requireNonNull(getActivity()).getResources().getDisplayMetrics().density;
        recyclerView = rootView.findViewById(R.id.rv_content);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyImage = rootView.findViewById(R.id.img_empty);
        refreshLayout = rootView.findViewById(R.id.fsrl_refresh);
        // The getColor overload that takes a theme exists from API 23. Older versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color, null));
        } else {
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        }
    }

    /**
     * Removes, in place, the entries whose status is exactly TO_DO and returns the same list.
     * After each removal i steps back so the entry that shifted into slot i is checked too;
     * [TO_DO, TO_DO, other] keeps only the last entry.
     */
    private List<MilestoneData> removeToDoItems(List<MilestoneData> milestoneData) {
        if (milestoneData != null && !milestoneData.isEmpty()) {
            MilestoneData data;
            for (int i=0; i<milestoneData.size(); i++) {
                data = milestoneData.get(i);
                if (data.getMilestoneStatus().equals("TO_DO")) {
                    milestoneData.remove(i);
                    i--;
                }
            }
        }
        return milestoneData;
    }

    // Drops an entry followed by one with the same section id, and a trailing entry with a negative id.
    private List<MilestoneData> removeHeaders(List<MilestoneData> milestoneData) {
        MilestoneData data;
        // prevHeader starts at -10, so the first entry is kept unless its own section id is -10.
        // Trace with ids [3, 3, 4]: at i = 1 the id matches 3, index 0 is removed and i steps back
        // to 0, so the next pass reads id 4 and the result is [3, 4].
        int prevHeader = -10;
        for (int i=0; i<milestoneData.size(); i++) {
            data = milestoneData.get(i);
                if (data.getSectionId() == prevHeader) {
                    milestoneData.remove(i-1);
                    i--;
                }
            prevHeader = data.getSectionId();
        }
        // Only the final entry is checked, and only once. The size check stops an emptied list
        // from failing.
        if (milestoneData.size() > 0 && milestoneData.get(milestoneData.size() - 1).getSectionId() < 0) {
            milestoneData.remove(milestoneData.size() - 1);
        }
        return milestoneData;
    }

    /**
     * Does nothing when no dialog was created or it is already hidden. Any exception thrown by
     * dismiss is printed and ignored.
     */
    public void dismissLoading(){
        try{
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reuses one LoadingDialog per fragment and returns early when it is already showing, so
     * repeated calls never stack dialogs. Dimming is turned off and cancelling by back press or
     * outside touch is disabled, so only dismissLoading closes the dialog.
     */
    public void showLoading(){
        try{
            if (loadingDialog != null && loadingDialog.isShowing()){
                return;
            }
            if (loadingDialog == null){
                loadingDialog = new LoadingDialog(getContext());
            }

            if (loadingDialog.getWindow() != null){
                loadingDialog.getWindow().setDimAmount(0.0f);
            }
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MILESTONE_CHECK_IN_RC) {
            if (resultCode == Activity.RESULT_OK) {
                // requireNonNull throws NullPointerException when the result Intent has no action.
                // Only reload and checkin trigger a refetch. Any other action still notifies the
                // listener and shows the message extra.
                switch (Objects.requireNonNull(data.getAction())) {
                    case "reload":
                    case "checkin":
                        reloadMilestones();
                        break;
                }

                // The completion listener is notified, when one is set, right after any reload has
                // been started, not after that reload finishes.
                if (this.listener != null) {
                    this.listener.onComplete();
                }

                AppUtils2.showToast(getContext(), data.getStringExtra("message"));
            }
        }
    }
}
