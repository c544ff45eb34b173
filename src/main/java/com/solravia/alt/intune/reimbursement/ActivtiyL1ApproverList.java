/*
 * Shows a searchable, paged list of L1 approvers and returns the one tapped to the calling screen.
 * setupViews wires the list, search box and scroll listener and requests page 1. Every request
 * goes through fetchApprovers, and onDataLoaded either replaces the shared managers list (request
 * code 90) or appends to it (91). currentPage, totalPages and searchQuery are shared by the
 * search, clear, scroll and result handlers, so every new search or clear resets currentPage to 1
 * first. The localized title and empty-state text come from multilingual data loaded in the
 * background.
 */
package com.solravia.alt.intune.reimbursement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.solravia.alt.intune.modelClasses.reimbursmentModel.L1ApproverListData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ReimbursementScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.EndlessScrollListener;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivtiyL1ApproverList:Screen to show list of all L1 approver
 */
public class ActivtiyL1ApproverList extends BaseActivity implements EndlessScrollListener.OnLoadMoreListener,
		ApiTask.L1ApproverCallback, TextWatcher, View.OnClickListener, L1ApproverAdapter.L1ApproverSelectionListener {
	private RecyclerView approverRecyclerView;
	private ALTEditText searchEditText;
	private Context context;
	private EndlessScrollListener scrollListener;
	/**
	 * Set only from a non-empty response; while it is 0, onLoadMore sends nothing.
	 */
	private int totalPages;
	private ImageView closeButton;
	private String searchQuery = "";
	/**
	 * Next page to request; it is advanced only after a non-empty result.
	 */
	private int currentPage = 1;
	private L1ApproverAdapter adapter;
	private List<L1ApproverListData.ListL1Manager> managers = new ArrayList<>();
	/**
	 * Intent extra; when non-null it selects the HR approver URL and is passed into the query.
	 */
	String reimbursementId=null;
	private RelativeLayout noDataLayout;
	private CardView managerListCard;
	private AltTextView noDataTextView;
	private ResponseDataItem responseDataItem;
	private Toolbar toolbar;
	/**
	 * Runs after the multilingual load and keeps the default title unless the localized header
	 * exists.
	 */
	private void initializeUI() {
		if (responseDataItem != null && responseDataItem.getReimbursementScreen() != null) {
			ReimbursementScreen reimbursementScreen = responseDataItem.getReimbursementScreen();
			if (reimbursementScreen != null && reimbursementScreen.getReimbursementSelectL1Header() != null)
				toolbar.setTitle(reimbursementScreen.getReimbursementSelectL1Header());
		}

	}

	private void setupViews() {
		approverRecyclerView = (RecyclerView) findViewById(R.id.l1Approver_recycler_view);
		searchEditText = (ALTEditText) findViewById(R.id.search_cost_ed);
		closeButton = (ImageView) findViewById(R.id.btnClose);
		noDataLayout = (RelativeLayout) findViewById(R.id.no_data_rl);
		noDataTextView = (AltTextView) findViewById(R.id.tvNoDataFound);
		managerListCard = (CardView) findViewById(R.id.manager_list_card);
		closeButton.setOnClickListener(this);
		searchEditText.addTextChangedListener(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		approverRecyclerView.setLayoutManager(linearLayoutManager);
		approverRecyclerView.setHasFixedSize(true);
		scrollListener = new EndlessScrollListener(this, linearLayoutManager);
		scrollListener.setLoadMoreListener(this);
		approverRecyclerView.addOnScrollListener(scrollListener);
		adapter = new L1ApproverAdapter(this, managers,this);
		approverRecyclerView.setAdapter(adapter);
		fetchApprovers("", currentPage, 90, true);
	}

	private void loadMultilingualData() {

		// Reads on an IO thread and delivers on the main thread; responseDataItem is kept only
		// from a successful result, and initializeUI runs on completion either way.
		MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
			@Override
			public void onNext(MultilingualDataManager.MultilingualData localData) {
				super.onNext(localData);
				if (localData.getSuccess()) {
					responseDataItem = localData.getResponseDataItem();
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
	public void afterTextChanged(Editable s) {
		// Three or more characters schedule a search one second later, and that search reads the
		// box's text at that moment, not s. For example, typing "abc" and then "d" within the
		// second searches for "abcd". An empty box reloads the unfiltered page 1 at once, and one
		// or two characters start no search.
		if (s.length() >= 3) {
			closeButton.setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					searchQuery = searchEditText.getText().toString().trim();
					currentPage = 1;
					fetchApprovers(searchQuery, currentPage,90, false);
				}
			}, 1000);
		} else if (s.length() == 0) {
			currentPage = 1;
			searchQuery = "";
			closeButton.setVisibility(View.GONE);
			fetchApprovers("", currentPage,90, true);
		} else {
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadMore() {
		// No request is sent unless totalPages, taken from the last non-empty response, is at least
		// the page counter.
		if (currentPage <= totalPages) {
			showLoading();
			// Example: page 1 returns totalPages 3, leaving currentPage at 2. Scrolling then
			// fetches pages 2 and 3 with code 91 to append, after which currentPage 4 exceeds 3
			// and requests stop.
			fetchApprovers(searchQuery, currentPage,91, true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Clears the search state and reloads the unfiltered page 1, replacing the list.
		if (v.getId() == R.id.btnClose) {
			searchEditText.setText("");
			closeButton.setVisibility(View.GONE);
			currentPage = 1;
			searchQuery = "";
			fetchApprovers("", currentPage,90, true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_l1_approver_list);
		context = this;
		AppController.getInstance().trackScreenView("AcivityL1ApproverList");
		toolbar = (Toolbar) findViewById(R.id.toolbar_search_cost);
		// Default title until localized text arrives; the toolbar is assigned before
		// loadMultilingualData because initializeUI writes to it.
		toolbar.setTitle("Select L1 Approver");
		setSupportActionBar(toolbar);
		loadMultilingualData();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		AppController.getInstance().trackScreenView("ReimbursementL1ApprovalListScreen");

		// Read before setupViews, because its first request already depends on this value for the
		// URL.
		reimbursementId=getIntent().getStringExtra("ReimburIDFromApprover");
		setupViews();
	}

	@Override
	public void onError(String error, int code, BaseController.ErrorCode errorCode) {
		dismissLoading();
		// Token or session errors show a message, log out and close this screen; other errors only
		// show their message, if any, and keep the current list.
		if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
			if (error != null) {
				AppUtils2.showMessage(this, error);
			}
			AppUtils2.logout(this);
			finish();
		} else if (errorCode == BaseController.ErrorCode.SESSION) {
			AppUtils2.showMessage(this, getResources().
					getString(R.string.session));
			AppUtils2.logout(this);
			finish();
		} else
			if (error != null) {
			AppUtils2.showMessage(this, error);
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		int id = item.getItemId();

		// Toolbar up button behaves like back
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The JSON body carries the page, the search text and reimbursementId. This activity is the
	 * callback, so the result returns to onDataLoaded or onError with requestCode, which decides
	 * between replace and append.
	 */
	private void fetchApprovers(String query, int pageNumber,int requestCode, boolean shouldShowLoader) {
		ApiTask apiTask = new ApiTask();

		String url;
		if (reimbursementId!=null){
			url = QueryBuilder.getInstance().getHrl1ApproverListUrl(this);
		}else{
			url = QueryBuilder.getInstance().getL1ApproverListUrl(this);
		}

		org.json.JSONObject query2 = QueryBuilder.getInstance().l1ApproverListQuery(this, pageNumber, query, reimbursementId);
		apiTask.sendRequest(this, url, query2,
				this, requestCode, shouldShowLoader);
	}

	@Override
	public void onDataLoaded(int requestCode, String tag, L1ApproverListData data) {
		dismissLoading();
		// An empty or null result changes neither the list, totalPages nor currentPage; it only
		// swaps the card for the no-data layout.
		if (data != null && data.listL1Manager != null && data.listL1Manager.size() > 0) {
			managerListCard.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
			totalPages=data.totalPages;
			if (requestCode==90){
				managers.clear();
				managers.addAll(data.listL1Manager);
			}else if (requestCode==91){
				managers.addAll(data.listL1Manager);
			}
			scrollListener.setLoading(true);
			adapter.notifyDataSetChanged();
			currentPage++;
		} else {
			// Uses the localized no-data text when available; otherwise the layout's text stays.
			if (responseDataItem != null) {
				if (responseDataItem.getReimbursementScreen()!= null && responseDataItem.getReimbursementScreen().getReimbursementNoDataFound() != null) {
					noDataTextView.setText(responseDataItem.getReimbursementScreen().getReimbursementNoDataFound());
				}
			}
			managerListCard.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onApproverSelected(L1ApproverListData.ListL1Manager listL1Manager) {
		// Hands the chosen label and value back under these keys with RESULT_OK, then closes.
		Intent intent = new Intent();
		intent.putExtra("L1ApproverName", listL1Manager.label);
		intent.putExtra("L1ApproverID", listL1Manager.value);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
