/*
 * Lists the user's reimbursement claims page by page and sends each selected claim on to an
 * approval or resubmission screen. onCreate sets the layout, binds applyNewClaim through
 * ButterKnife, registers on EventBus and calls initialisation. initialisation wires the
 * RecyclerView to an EndlessScrollListener and loads page 1. Each response arrives in
 * onClaimListLoaded, which replaces or extends claimList and advances page; scrolling calls
 * onLoadMore until page passes totalPages. A ClaimListRefreshEvent resets page to 1 and reloads,
 * and session or token errors log the user out and close the activity.
 */
package com.solravia.alt.intune.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ClaimListData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.PopulateSubmitData;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.reimbursement.ActivityAccountingInformation;
import com.solravia.alt.intune.reimbursement.ActivitySubmitReimbursement;
import com.solravia.alt.intune.reimbursement.ApiTask;
import com.solravia.alt.intune.reimbursement.ClaimListAdapter;
import com.solravia.alt.intune.reimbursement.ClaimListController;
import com.solravia.alt.intune.reimbursement.L1L2ReimApprovalActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.EndlessScrollListener;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.common.events.model.reimbursement.ClaimListRefreshEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ReimbursementFragment extends BaseActivity implements ClaimListController.ClaimListCallback,
        EndlessScrollListener.OnLoadMoreListener, ClaimListAdapter.OnClaimSelectedListener, ApiTask.AssignToMeListener, ApiTask.AttachmentRefreshCallback, View.OnClickListener, ApiTask.AttachmentDeleteListener {

    private RecyclerView claimRecyclerView;
    private RelativeLayout noDataLayout;

    /**
     * Next page to request, counting from 1; it advances only after a non-empty response and is
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Used for the first load and for refreshes; onLoadMore passes a literal 5 instead.
     */
    private int pageSize = 5;

    private EndlessScrollListener scrollListener;

    /**
     * Set only from a non-empty page-1 response whose section is rendered; while it is 0,
     * onLoadMore never fetches, because page starts at 1.
     */
    private long totalPages=0L;

    private ClaimListAdapter claimAdapter;

    /**
     * Rows shown by claimAdapter: replaced on page 1 and extended on later pages.
     */
    private List<ClaimListData.ReimbursementClaimList> claimList = new ArrayList<>();

    /**
     * Saved by onClaimSelected and later passed on by onAttachmentsLoaded to the approval screen.
     */
    private String workFlowStageType;
    public  String sectionLabel;

    /**
     * Filled in by ReimbursementFragment_ViewBinding during ButterKnife.bind, so it is null until
     * that call in onCreate.
     */
    ALTButton applyNewClaim;

    private ResponseDataItem responseData;
    private TextView noClaimText;

    private void loadClaimList(int page, int pageSize) {
        // Sent with request code 85 and with this activity as ClaimListCallback, so the result
        // comes back in onClaimListLoaded or the error callbacks.
        new ClaimListController().fetchClaimList(this, QueryBuilder.getInstance().buildReimbursementDetailUrl(this), QueryBuilder.getInstance().generateLoadReimbursementListQuery(this, page, pageSize), this, 85,true );
    }

    @Override
    public void onClaimListLoaded(int reqCode, String message, ClaimListData claimListData) {
        // A null response, a null list or an empty list all take the no-data branch below.
        if (claimListData != null && claimListData.reimbursementClaimList != null && claimListData.reimbursementClaimList.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            // On the first page, or after a refresh, the list and adapter are rebuilt from scratch
            // instead of appended to.
            if (this.page == 1) {
                claimList = claimListData.reimbursementClaimList;
                ClaimListData.ReimbursementClaimListHeader reimbursementClaimListHeader = claimListData.reimbursementClaimListHeader;
                sectionLabel = reimbursementClaimListHeader.myClaimsSectionLabel;
                // When the header flag equals "false" ignoring case, the list is hidden and no
                // adapter or totalPages is set from this response.
                if(reimbursementClaimListHeader.myClaimsSectionRendered.equalsIgnoreCase("false")){
                    claimRecyclerView.setVisibility(View.GONE);
                }else{
                    claimRecyclerView.setVisibility(View.VISIBLE);
                    claimAdapter = new ClaimListAdapter(this, claimList, reimbursementClaimListHeader, this, sectionLabel);
                    claimRecyclerView.setAdapter(claimAdapter);
                    totalPages=claimListData.totalPages;
                }
            } else {
                // Later pages are appended to the list and the existing adapter is told to redraw.
                claimList.addAll(claimListData.reimbursementClaimList);
                claimAdapter.notifyDataSetChanged();
            }
            scrollListener.setLoading(true);
            // Example: a first response with totalPages 3 moves page to 2, and the next two loads
            // move it to 3 and then 4.
            this.page = this.page + 1;
        } else {

            // The no-data message and button labels are localized only when the strings exist;
            // otherwise the layout text stays.
            if(responseData!=null && responseData.getReimbursementScreen()!=null && responseData.getReimbursementScreen().getReimbursementClaimListNoClaim()!=null){
                noClaimText.setText(responseData.getReimbursementScreen().getReimbursementClaimListNoClaim());
            }
            if(responseData!=null && responseData.getReimbursementScreen()!=null && responseData.getReimbursementScreen().getReimbursementClaimListBtnApplyNewClaim()!=null){
                applyNewClaim.setText(responseData.getReimbursementScreen().getReimbursementClaimListBtnApplyNewClaim());
            }
            // The list is hidden so that the no-data layout is the only content shown.
            claimRecyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    public void initialisation() {

        claimRecyclerView = (RecyclerView) findViewById(R.id.claimlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        claimRecyclerView.setLayoutManager(layoutManager);
        // The listener shares the RecyclerView's layout manager so it can tell when the end of the
        // list is reached and call onLoadMore.
        scrollListener = new EndlessScrollListener(this, layoutManager);
        scrollListener.setLoadMoreListener(this);
        claimRecyclerView.addOnScrollListener(scrollListener);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_rl);
        noClaimText = (TextView) findViewById(R.id.no_claim_text);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.claim_floating_action);
        claimRecyclerView.setNestedScrollingEnabled(true);
        // The floating button is wired only if the layout contains it.
        if (fab != null) {
            fab.setOnClickListener(this);
        }
        // Depends on applyNewClaim being bound already, which is why onCreate calls
        // ButterKnife.bind before initialisation.
        applyNewClaim.setOnClickListener(this);
        loadClaimList(page, pageSize);
    }

    /**
     * Example: after page 3 of 3 loads, page is 4; since 4 <= 3 is false, further scrolling
     * requests nothing.
     */
    @Override
    public void onLoadMore() {
        // The next page is requested with a size of 5, and only while page is no higher than totalPages.
        if (page <= totalPages)
            loadClaimList(page, 5);
    }

    @Override
    public void onClick(View view) {
        // Both the apply button and the floating button open the same accounting-information
        // screen.
        switch (view.getId()) {
            case R.id.apply_new_claim:
            case R.id.claim_floating_action:
                startActivity(new Intent(this, ActivityAccountingInformation.class));
                break;
            default:
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimbursement);
        responseData= MultilingualDataManager.INSTANCE.getResponseData();
        // Must run after setContentView and before initialisation, which uses applyNewClaim.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        if (getSupportActionBar() != null) {
            // With SSO active, the title is fixed and the "title" extra is ignored.
            if (PreferenceStore.isSsoActive(this) ) {
                Objects.requireNonNull(getSupportActionBar()).setTitle("Reimbursement");
            } else {
                if (getIntent() != null && getIntent().getStringExtra("title") != null) {
                    getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
                }
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Keeps the soft keyboard hidden when the list screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Lets onReimClaimList receive refresh events; this is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        AppController.getInstance().trackScreenView("MyReimbursementListScreen");


        initialisation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(String errorMessage, int reqCode, BaseController.ErrorCode errorCode) {
        // An unauthorised token or an ended session logs the user out and closes this screen; any
        // other error with a message only shows a toast.
        if (errorCode== BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null) {
                AppUtils2.showToast(this,errorMessage);
            }
            AppUtils2.logout(ReimbursementFragment.this);
            finish();
        } else if (errorCode== BaseController.ErrorCode.SESSION) {
            // The session case ignores errorMessage and always shows the session string resource.
            AppUtils2.showToast(this,this.getResources().getString(R.string.session));
            AppUtils2.logout(ReimbursementFragment.this);
            finish();
        } else if (errorMessage != null){
            AppUtils2.showToast(this,errorMessage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_settings:
                startActivity(new Intent(this, ProfileSearchActivity.class).putExtra("title", "Search Profile"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReimClaimList(ClaimListRefreshEvent event) {
        page = 1;
        loadClaimList(page, pageSize);
    }

    @Override
    public void onActionCompleted(int reqCode, String message) {
        if (message != null) {
            AppUtils2.showToast(this,message);
            // Only request codes 105 and 107 with a non-null message trigger a refresh, and this
            // activity receives that event itself through onReimClaimList.
            if (reqCode== 105) {
                EventBus.getDefault().post(new ClaimListRefreshEvent());
            } else if (reqCode== 107) {
                EventBus.getDefault().post(new ClaimListRefreshEvent());
            }
        }
    }

    @Override
    public void onSuccess(int reqId, String message, PopulateSubmitData populateSubmitData) {
        // With data, the claim opens in the submit screen marked as coming from "ClaimList";
        // without data, only the message is shown.
        if (populateSubmitData != null) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("populateSubmitData", populateSubmitData);
            bundle.putSerializable("fromActivity", "ClaimList");
            startActivity(new Intent(this, ActivitySubmitReimbursement.class).putExtras(bundle));
        } else {
            AppUtils2.showToast(this,message);
        }
    }

    @Override
    public void onErrorWithData(String errorMessage, int reqCode, BaseController.ErrorCode errorCode, JSONObject javaScriptObjectNotation) {
        if (errorCode== BaseController.ErrorCode.SESSION) {
            if (errorMessage != null) {
                AppUtils2.showToast(this,errorMessage);
            }
            AppUtils2.logout(ReimbursementFragment.this);
            finish();
        } else if (errorCode== BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (errorMessage != null) {
                AppUtils2.showToast(this,errorMessage);
            }
            AppUtils2.logout(ReimbursementFragment.this);
            finish();
        } else if (errorMessage != null){
            // A message containing "Note:" is shown as a warning dialog with every "Note:"
            // removed; other messages are shown as toasts.
            if (errorMessage.contains("Note:")) {
                CommonDialog2 alertDialog=new CommonDialog2(this, errorMessage.replace("Note:", ""), "Warning",true);
                alertDialog.show();
            }else {
                AppUtils2.showToast(this, errorMessage);
            }
        }
    }

    @Override
    public void onAttachmentsLoaded(int reqId, String message, ReimApprovalData reimApprovalData) {
        // A null result opens nothing; otherwise the saved workFlowStageType goes along with the
        // approval data.
        if (reimApprovalData != null) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("ReimApprovalData", reimApprovalData);
            bundle.putString("workFlowStageType", workFlowStageType);
            startActivity(new Intent(this, L1L2ReimApprovalActivity.class).putExtras(bundle).putExtra("fromActivity","ClaimList"));
        }
    }

    @Override
    public void onClaimSelected(String pk, String workFlowStageType, String invoicePKs) {
        // A non-null stage type requests the approval view with code 111; a null one requests
        // claim population with code 100, whose result reaches onSuccess.
        if(workFlowStageType!=null) {
            this.workFlowStageType = workFlowStageType;
            ApiTask task = new ApiTask();
            // The cast sets which listener type is handed to sendRequest for this request.
            task.sendRequest(this, QueryBuilder.getInstance().getViewBreApprovalUrl(this), QueryBuilder.getInstance().breApprovalViewQuery(this, pk, false), (ApiTask.AttachmentDeleteListener) this, 111, true);
        }else{
            ApiTask task = new ApiTask();
            task.sendRequest(this, QueryBuilder.getInstance().getPopulateClaimListUrl(this), QueryBuilder.getInstance().generatePopulateClaimList(this, pk), (ApiTask.AttachmentRefreshCallback) this, 100, true);
        }
    }
}
