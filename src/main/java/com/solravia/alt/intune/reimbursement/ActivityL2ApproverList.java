/*
 * Lets the user search a paged server list of L2 approvers and returns the chosen one to the
 * calling screen. onCreate sets up the toolbar, starts loading localized labels and calls
 * initViews, which wires the list, search box and close button and requests page 1. Every request
 * goes through fetchApprovers to ApiTask, which answers in onApproversLoaded or onError; code 92
 * replaces the rows and 93 appends. pageNumber, totalPages and searchText are shared by the
 * scroll, search and close paths, and tapping a row finishes the screen with that approver's label
 * and value.
 */
package com.solravia.alt.intune.reimbursement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L2ApproverListData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ReimbursementScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.EndlessScrollListener;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ActivityL2ApproverList extends BaseActivity implements EndlessScrollListener.OnLoadMoreListener, ApiTask.L2ApproverListener, TextWatcher, View.OnClickListener, L2ApproverAdapter.L2ApproverSelectionListener {
    /**
     * Same list instance handed to the adapter, so updates happen in place and are followed by
     * notifyDataSetChanged.
     */
    private List<L2ApproverListData.ListL2Manager> managers;
    /**
     * Trimmed query from the last delayed search; onLoadMore sends it with later pages.
     */
    private String searchText;
    private EndlessScrollListener scrollListener;
    /**
     * Next page to request; reset to 1 for a new search and raised by one after each non-empty
     * response.
     */
    private int pageNumber;
    /**
     * Page count from the last non-empty response; the start value 1 lets page 1 load first.
     */
    private int totalPages;
    private RecyclerView recyclerView;
    private EditText searchEditText;
    private L2ApproverAdapter adapter;
    private ImageView closeButton;
    private RelativeLayout noDataLayout;
    private Toolbar toolbar;
    private CardView managerListCard;
    /**
     * Localized labels, null until the multilingual load succeeds.
     */
    private ResponseDataItem responseData;
    private Context context;
    private AltTextView noDataText;

    /**
     * Replaces the English title with the localized L2 header when every link in the chain is
     * non-null.
     */
    private void initializeUI() {
        if (responseData != null && responseData.getMyLeaveScreen() != null) {
            ReimbursementScreen reimbursementScreen = responseData.getReimbursementScreen();
            if (reimbursementScreen != null) {
                if (reimbursementScreen.getReimbursementSelectL2Header() != null) {
                    toolbar.setTitle(reimbursementScreen.getReimbursementSelectL2Header());
                }
            }
        }
    }

    public ActivityL2ApproverList() {
        managers = new ArrayList<>();
        searchText = "";
        pageNumber = 1;
        totalPages = 1;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.l1Approver_recycler_view);
        searchEditText = findViewById(R.id.search_cost_ed);
        noDataText = findViewById(R.id.tvNoDataFound);
        closeButton = findViewById(R.id.btnClose);
        noDataLayout = findViewById(R.id.no_data_rl);
        managerListCard = findViewById(R.id.manager_list_card);
        closeButton.setOnClickListener(this);
        searchEditText.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        scrollListener = new EndlessScrollListener(this, layoutManager);
        scrollListener.setLoadMoreListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new L2ApproverAdapter(this, managers, this);
        recyclerView.setAdapter(adapter);
        // First load: empty query, page 1, code 92 so the result replaces the list.
        fetchApprovers("", pageNumber, 92, true);
    }

    private void loadMultilingualData() {
        // Labels are read off the main thread and handled on it, so the toolbar title can change
        // safely from initializeUI.
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
            @Override
            public void onNext(MultilingualDataManager.MultilingualData data) {
                super.onNext(data);
                if (data.getSuccess()) {
                    responseData = data.getResponseDataItem();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after onNext, so responseData is already set when loading succeeded.
                initializeUI();
            }
        });

    }

    @Override
    public void onLoadMore() {
        // With totalPages 2, page 2 loads on the first scroll to the end; pageNumber then becomes
        // 3 and scrolling sends nothing more.
        if (pageNumber <= totalPages) {
            showLoading();
            // Code 93 makes onApproversLoaded append this page to the current rows.
            fetchApprovers(searchText, pageNumber, 93, true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            // Clearing the text also fires afterTextChanged with empty text, which sends a page-1
            // request besides the one below.
            searchEditText.setText("");
            closeButton.setVisibility(View.GONE);
            pageNumber = 1;
            searchText = "";
            fetchApprovers("", pageNumber, 92, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_l1_approver_list);
        context = this;
        AppController.getInstance().trackScreenView("AcivityL1ApproverList");
        toolbar = findViewById(R.id.toolbar_search_cost);
        toolbar.setTitle("Select L2 Approver");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Called after the toolbar is installed, since initializeUI writes the title on it.
        loadMultilingualData();
        getIntent().getStringExtra("ReimburIDFromApprover");
        AppController.getInstance().logToCrashlytics("ReimbursementL2ApprovalListScreen");
        initViews();
    }


    @Override
    public void onError(String error, int requestCode, BaseController.ErrorCode errorCode) {
        dismissLoading();
        // A token or session error logs out and closes the screen; other errors only show their
        // message when it is non-null.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, error);
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (error != null) {
            AppUtils2.showToast(this, error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like Back and closes without a result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchApprovers(String searchText, int pageNumber, int requestCode, boolean isProgressVisible) {
        // QueryBuilder builds the URL and a query from page and search text, with null as its last
        // argument; ApiTask calls back with the given request code.
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getL2ApproverListUrl(this), QueryBuilder.getInstance().generateL2ListQuery(this, pageNumber, searchText, null), this, requestCode, isProgressVisible);
    }

    @Override
    public void onApproversLoaded(int requestCode, String error, L2ApproverListData approverListData) {
        dismissLoading();
        // Only a non-empty page updates rows; a null response, null list or empty list shows the
        // no-data message instead.
        if (approverListData != null && approverListData.listL2Manager != null && approverListData.listL2Manager.size() > 0) {
            managerListCard.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            totalPages = approverListData.totalPages;
            // 92 replaces rows and 93 appends; the page count advances either way.
            if (requestCode == 92) {
                managers.clear();
                managers.addAll(approverListData.listL2Manager);
            } else if (requestCode == 93) {
                managers.addAll(approverListData.listL2Manager);
            }
            scrollListener.setLoading(true);
            adapter.notifyDataSetChanged();
            // After page 1, pageNumber is 2, the page the next scroll requests.
            pageNumber += 1;
        } else {
            // Rows and paging stay untouched here; only visibility and the optional localized
            // message change.
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementNoDataFound() != null) {
                noDataText.setText(responseData.getReimbursementScreen().getReimbursementNoDataFound());
            }
            managerListCard.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApproverSelected(L2ApproverListData.ListL2Manager manager) {
        // Returns the approver under extras "L2ApproverName" and "L2ApproverNameID" with
        // RESULT_OK, then closes.
        Intent data = new Intent();
        data.putExtra("L2ApproverName", manager.label);
        data.putExtra("L2ApproverNameID", manager.value);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any non-empty text triggers a page-1 search one second later; each edit posts its own
        // request and none is cancelled, so typing "ab" quickly sends two.
        if (editable.length() >= 1) {
            closeButton.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The text is read when the delayed task runs, not when it was posted, so both
                    // requests from "ab" use the latest text.
                    searchText = searchEditText.getText().toString().trim();
                    pageNumber = 1;
                    fetchApprovers(searchText, pageNumber, 92, true);
                }
            }, 1000L);
        } else if (editable.length() == 0) {
            // An emptied box resets the query and reloads the unfiltered first page immediately.
            pageNumber = 1;
            searchText = "";
            closeButton.setVisibility(View.GONE);
            fetchApprovers("", pageNumber, 92, true);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

}
