/*
 * Lets the user search a paged server list of cost centers and returns the chosen one to the
 * calling screen. onCreate sets up the toolbar, starts loading localized labels and calls
 * initViews, which wires the list, the search box and the close button, then requests page 1.
 * Every request goes through fetchCostCenters to ApiTask, which answers in onCostCentersLoaded or
 * onError; request code 86 replaces the rows and 87 appends to them. The scroll, search and close
 * paths all share pageNumber, totalPages and searchText, and tapping a row ends the screen with
 * that row's name and id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ListCostCenterData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ReimbursementScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.EndlessScrollListener;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class ActivityCostCenterList extends BaseActivity implements EndlessScrollListener.OnLoadMoreListener, ApiTask.CostCenterListener, TextWatcher, View.OnClickListener, CostCenterAdapter.CostCenterSelectionListener {
    /**
     * Same list instance the adapter receives in initViews, so it is changed in place and followed
     * by notifyDataSetChanged instead of being replaced.
     */
    private List<ListCostCenterData.ListCostCenter> costCenters;
    /**
     * Trimmed search text, stored on every edit; onLoadMore reuses it so later pages match the
     * same query.
     */
    private String searchText;
    private EndlessScrollListener scrollListener;
    /**
     * Next page to request: reset to 1 before each fresh search and raised by one after each
     * non-empty response.
     */
    private int pageNumber;
    /**
     * Page count from the last non-empty response; starting at 1 lets the first page load before
     * any count is known.
     */
    private int totalPages;
    private RecyclerView recyclerView;
    private ALTEditText searchEditText;
    private CostCenterAdapter adapter;
    private ImageView closeButton;
    private RelativeLayout noDataLayout;
    private Toolbar toolbar;
    private CardView costListCard;
    /**
     * Localized labels; stays null until the multilingual load reports success, so every use
     * checks for null.
     */
    private ResponseDataItem responseData;
    private Context context;
    private AltTextView noDataText;

    /**
     * Swaps the default title for the localized header once labels arrive; if any link in the
     * chain is null, the English title set in onCreate stays.
     */
    private void initializeUI() {
        if (responseData != null && responseData.getMyLeaveScreen() != null) {
            ReimbursementScreen reimbursementScreen = responseData.getReimbursementScreen();
            if (reimbursementScreen != null) {
                if (reimbursementScreen.getReimbursementSelectCostCenterHeader() != null) {
                    toolbar.setTitle(reimbursementScreen.getReimbursementSelectCostCenterHeader());
                }
            }
        }
    }

    /**
     * Start state before onCreate runs: empty list, empty query, page 1 of 1.
     */
    public ActivityCostCenterList() {
        costCenters = new ArrayList<>();
        searchText = "";
        pageNumber = 1;
        totalPages = 1;
    }

    private void initViews() {
        recyclerView = findViewById(R.id.cost_center_recycler_view);
        searchEditText = findViewById(R.id.search_cost_ed);
        closeButton = findViewById(R.id.btnClose);
        noDataLayout = findViewById(R.id.no_data_rl);
        noDataText = findViewById(R.id.tvNoDataFound);
        LinearLayout lnyHeader = findViewById(R.id.lnyHeader);
        costListCard = findViewById(R.id.cost_list_card);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.INVISIBLE);
        searchEditText.addTextChangedListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Calls onLoadMore on this activity when scrolling nears the end of the list.
        scrollListener = new EndlessScrollListener(this, layoutManager);
        scrollListener.setLoadMoreListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new CostCenterAdapter(this, costCenters, this);
        recyclerView.setAdapter(adapter);
        // First load: empty query, page 1, code 86 so the result replaces the list.
        fetchCostCenters("", 1, 86, true);

    }

    private void loadMultilingualData() {
        // Reads the stored labels off the main thread and delivers them on the main thread, where
        // initializeUI can touch the toolbar.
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
                initializeUI();
            }
        });

    }

    @Override
    public void onLoadMore() {
        // Stops after the last page: with totalPages 3, pages 2 and 3 load as the user scrolls,
        // then pageNumber is 4 and no further request is sent.
        if (pageNumber <= totalPages) {
            showLoading();
            fetchCostCenters(searchText, pageNumber, 87, true);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            // Clearing the text also fires afterTextChanged with empty text, which sends its own
            // page-1 request besides the one below.
            searchEditText.setText("");
            closeButton.setVisibility(View.INVISIBLE);
            pageNumber = 1;
            searchText = "";
            fetchCostCenters("", pageNumber, 86, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_center_list);
        context = this;
        AppController.getInstance().trackScreenView("AcivityCostCenterList");
        toolbar = findViewById(R.id.toolbar_search_cost);
        toolbar.setTitle("Select Cost Center");
        AppController.getInstance().logToCrashlytics("ReimbursementCostListScreen");
        // Installs the toolbar as the action bar so the up-button settings below apply to it.
        setSupportActionBar(toolbar);
        loadMultilingualData();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after setContentView because it looks up views and sends the first request.
        initViews();
    }


    @Override
    public void onError(String error, int requestCode, BaseController.ErrorCode errorCode) {
        dismissLoading();
        // A session or token error logs out and closes the screen; any other error only shows its
        // message, and nothing when the message is null.
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (error != null) {
                AppUtils2.showToast(this, error);
            }
            AppUtils2.logout(this);
            finish();
        } else if (error != null) {
            AppUtils2.showToast(this, error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like Back and closes the screen without setting a result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchCostCenters(String searchText, int pageNumber, int requestCode, boolean isProgressVisible) {
        // QueryBuilder supplies the URL and a query carrying page and search text; ApiTask reports
        // back to this activity with the given request code.
        new ApiTask().sendRequest(this, QueryBuilder.getInstance().getCenterListDetailUrl(this), QueryBuilder.getInstance().generateCostCenterListQuery(this, pageNumber, searchText), this, requestCode, isProgressVisible);
    }

    @Override
    public void onCostCentersLoaded(int requestCode, String error, ListCostCenterData listCostCenterData) {
        dismissLoading();
        // Only a non-empty page touches the list; a null response, null list or zero items goes to
        // the no-data branch.
        if (listCostCenterData != null && listCostCenterData.listCostCenter != null && listCostCenterData.listCostCenter.size() > 0) {
            costListCard.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            totalPages = listCostCenterData.totalPages;
            // 86 replaces the rows and 87 appends; any other code leaves rows unchanged but still
            // advances the page.
            if (requestCode == 86) {
                costCenters.clear();
                costCenters.addAll(listCostCenterData.listCostCenter);
            } else if (requestCode == 87) {
                costCenters.addAll(listCostCenterData.listCostCenter);
            }
            scrollListener.setLoading(true);
            adapter.notifyDataSetChanged();
            // After page 1 of a search, pageNumber becomes 2, the page onLoadMore asks for next.
            pageNumber += 1;
        } else {
            // The empty branch keeps the rows, pageNumber and totalPages as they were; it only
            // swaps the list card for the message, localized when available.
            if (responseData != null && responseData.getReimbursementScreen() != null && responseData.getReimbursementScreen().getReimbursementNoDataFound() != null) {
                noDataText.setText(responseData.getReimbursementScreen().getReimbursementNoDataFound());
            }
            noDataLayout.setVisibility(View.VISIBLE);
            costListCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCostCenterSelected(ListCostCenterData.ListCostCenter costCenter) {
        // Returns the row under extras "Name" and "Id" with RESULT_OK, then closes.
        Intent data = new Intent();
        data.putExtra("Name", costCenter.costName);
        data.putExtra("Id", costCenter.costID);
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
        searchText = searchEditText.getText().toString().trim();
        // A search starts at three characters: "ab" only shows the close button, "abc" schedules a
        // page-1 request one second later.
        if (editable.length() >= 3) {
            closeButton.setVisibility(View.VISIBLE);
            // Each qualifying edit posts its own delayed request and none is cancelled, so typing
            // "abcd" quickly sends two, both using the searchText current when they run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pageNumber = 1;
                    fetchCostCenters(searchText, pageNumber, 86, true);
                }
            }, 1000L);
        } else if (editable.length() == 0) {
            pageNumber = 1;
            fetchCostCenters("", pageNumber, 86, true);
            closeButton.setVisibility(View.INVISIBLE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }
    }
}
