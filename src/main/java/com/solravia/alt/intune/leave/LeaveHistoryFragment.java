/*
 * Shows the user's leave balances and leave history on one screen, using data fetched from the
 * server and labels read from locally stored translations. The leave request starts while the
 * layout is inflated, and the result arrives later through the DataListener callbacks. onSuccess
 * stores the result in leaveData and calls showLeaveData, which chooses a balance layout based on
 * how many balances there are and fills the history list. In parallel, loadMultilingual reads the
 * translated texts off the main thread, and applyLabels uses them to replace the four titles and
 * empty-state messages.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveData2;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyLeaveScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ExpandableHeightListview;
import com.solravia.alt.intune.utility.ListDividerDecoration;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LeaveHistoryFragment extends Fragment implements LeaveDataController.DataListener {

    private View rootView;
    private RecyclerView historyList;
    /**
     * Holds the raw object passed to onSuccess; showLeaveData casts it to LeaveData2 every time it
     * reads it.
     */
    Object leaveData;
    private AltTextView historyTitle, balanceTitle, noBalanceText, noHistoryText;
    private Context context;
    /**
     * Set only when the translation lookup reports success; while it is null, applyLabels changes
     * nothing and the layout's own texts stay.
     */
    private ResponseDataItem responseItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("LeaveHistoryScreen");
        // Kept so loadMultilingual can start the translation manager with the hosting activity.
        context = requireActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_leave_history, container, false);
        // The leave request starts here, before onViewCreated runs initViews, which looks up the
        // text views and history list that showLeaveData later fills.
        loadLeaveData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first because the translation observer calls applyLabels on them.
        initViews();
        loadMultilingual();
    }

    private void loadMultilingual() {
        // Reads the stored translations on an io scheduler and delivers them on the main thread,
        // so the observer methods can touch views directly.
        MultilingualDataManager.INSTANCE.init(context)
                .getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        if(multilingualData.getSuccess()) {
                            responseItem = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Labels are applied once the stream completes, not in onNext, so they use
                        // the last successful item, or the layout texts if none succeeded.
                        applyLabels();
                    }
                });
    }

    private void initViews() {
        historyTitle = (AltTextView) rootView.findViewById(R.id.tvLeaveHistoryTitle);
        balanceTitle = (AltTextView) rootView.findViewById(R.id.tvLeaveBalanceTitle);
        noBalanceText = (AltTextView) rootView.findViewById(R.id.noLeaveBlncData);
        noHistoryText = (AltTextView) rootView.findViewById(R.id.noLeaveHistoryData);
        historyList = (RecyclerView) rootView.findViewById(R.id.historyListing);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The final true argument to ListDividerDecoration here differs from the false used for
        // the horizontal balance list.
        historyList.addItemDecoration(new ListDividerDecoration(requireActivity(), null, false, true));
    }

    private void applyLabels() {
        if(responseItem != null) {
            if(responseItem.getMyLeaveScreen() != null) {
                MyLeaveScreen myLeaveScreen = responseItem.getMyLeaveScreen();
                //myleaveTxtLeaveBalance - Leave Balance
                if(myLeaveScreen!=null && myLeaveScreen.getMyleaveTxtLeaveBalance()!=null) {
                    balanceTitle.setText(myLeaveScreen.getMyleaveTxtLeaveBalance());
                } else {
                    balanceTitle.setText("Leave Balance");
                }
                //myleaveTxtHistory - History
                if(myLeaveScreen!=null && !AppUtils.isEmptyOrNullString(myLeaveScreen.getMyleaveTxtHistory())) {
                    historyTitle.setText(myLeaveScreen.getMyleaveTxtHistory());
                } else {
                    historyTitle.setText("Leave History");
                }
                //myleaveTxtNoBalance - No Leave Balance
                if(myLeaveScreen!=null && !AppUtils.isEmptyOrNullString(myLeaveScreen.getMyleaveTxtNoBalance())) {
                    noBalanceText.setText(myLeaveScreen.getMyleaveTxtNoBalance());
                } else {
                    noBalanceText.setText("No Leave Balance");
                }
                //myleaveTxtNohistory - No Leave History
                if(myLeaveScreen!=null && myLeaveScreen.getMyleaveTxtNohistory()!=null) {
                    noHistoryText.setText(myLeaveScreen.getMyleaveTxtNohistory());
                } else {
                    noHistoryText.setText("No Leave History");
                }
            }
        }
    }

    public void loadLeaveData() {
        LeaveDataController leaveDataController = new LeaveDataController();
        // Passes this fragment as the listener, so the response comes back through onSuccess or
        // onError.
        leaveDataController.requestLeaveData(requireActivity(), QueryBuilder.getInstance().getLeaveBalanceUrl(requireActivity()), QueryBuilder.getInstance().buildLeaveBalanceQuery(requireActivity()), this, 12, true);
    }

    /**
     * Needs leaveData to hold a LeaveData2. Each of the two sections shows either its list or its
     * empty-state text, never both.
     */
    public void showLeaveData() {
        if (((LeaveData2)leaveData).leaveBalanceTO != null && ((LeaveData2)leaveData).leaveBalanceTO.size() > 0) {
            ExpandableHeightListview BList = (ExpandableHeightListview) rootView.findViewById(R.id.EBalanceList);
            RecyclerView bListView = (RecyclerView) rootView.findViewById(R.id.balanceList);
            // With 1 or 2 balances, the vertical list is expanded to its full height. With 3 or
            // more, for example 5, the balances go into a horizontally scrolling RecyclerView and
            // the vertical list is hidden.
            if (((LeaveData2)leaveData).leaveBalanceTO.size() < 3) {
                LeaveBalanceListAdapter balanceAdapter = new LeaveBalanceListAdapter(requireActivity(), ((LeaveData2)leaveData).leaveBalanceTO);
                BList.setExpanded(true);
                BList.setAdapter(balanceAdapter);
                BList.setVisibility(View.VISIBLE);
                bListView.setVisibility(View.GONE);
            } else {
                bListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
                bListView.addItemDecoration(new ListDividerDecoration(requireActivity(), null, false, false));
                bListView.setVisibility(View.VISIBLE);
                bListView.setAdapter(new LeaveBalanceAdapter(requireActivity(), ((LeaveData2)leaveData).leaveBalanceTO));
                BList.setVisibility(View.GONE);
            }
            noBalanceText.setVisibility(View.GONE);
        } else {
            ((ExpandableHeightListview) rootView.findViewById(R.id.EBalanceList)).setVisibility(View.GONE);
            // No balances at all: both balance views are hidden and only the no-balance message
            // shows.
            noBalanceText.setVisibility(View.VISIBLE);
            RecyclerView bListView = (RecyclerView) rootView.findViewById(R.id.balanceList);
            bListView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            bListView.addItemDecoration(new ListDividerDecoration(requireActivity(), null, false, true));
            bListView.setVisibility(View.GONE);
        }

        // A null or empty history list hides the RecyclerView and shows the no-history text.
        if (((LeaveData2)leaveData).myLeaveList != null && ((LeaveData2)leaveData).myLeaveList.size() > 0) {
            historyList.setVisibility(View.VISIBLE);
            noHistoryText.setVisibility(View.GONE);

            // The parent fragment is passed so the history adapter can reach the screen that hosts
            // this fragment.
            historyList.setAdapter(new LeaveHistoryAdapter((BaseActivity) requireActivity(), ((LeaveData2)leaveData).myLeaveList, getParentFragment()));
        } else {
            historyList.setVisibility(View.GONE);
            noHistoryText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorString, int leaveRequestId, BaseController.ErrorCode errorCode) {
        // An invalid token or an expired session logs the user out and closes the activity. For
        // the token case, the server message is shown if present. For an expired session, a fixed
        // string resource is shown. Any other error only shows its message, if there is one.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorString != null)
                AppUtils2.showToast(requireActivity(), errorString);
            AppUtils2.logout(requireActivity());
            requireActivity().finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(requireActivity(), requireActivity().getResources().getString(R.string.session));
            AppUtils2.logout(requireActivity());
            requireActivity().finish();
        } else if (errorString != null)
            AppUtils2.showToast(requireActivity(), errorString);
    }

    @Override
    public void onSuccess(int requestId, String attrName, Object data) {
        // A null result is ignored, so whatever is already on screen stays.
        if (data != null) {
            leaveData = data;
            showLeaveData();
        }
    }
}
