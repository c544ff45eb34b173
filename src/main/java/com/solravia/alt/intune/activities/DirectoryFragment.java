/*
 * Shows a paged employee directory list and loads further pages as the user scrolls to the end.
 * onCreate sets up the toolbar and RecyclerView, requests page 1 through DirectoryController and
 * starts loading localized text; results come back through onDirectoryLoaded or onError. The
 * scroll listener, loadPage and onDirectoryLoaded share currentPage, totalPages, loading and the
 * profiles list: another page is requested only while loading is false and currentPage is below
 * totalPages. A null entry at the end of profiles acts as the loading row until the next page
 * arrives. The options menu offers profile search when a stored preference allows it.
 */
package com.solravia.alt.intune.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.directory.DirectoryAdapter;
import com.solravia.alt.intune.directory.DirectoryController;
import com.solravia.alt.intune.directory.EmployeeDirectoryResponse;
import com.solravia.alt.intune.directory.ProfileSearchActivity;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ListDividerDecoration;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;
import com.solravia.alt.intune.utility.AppLogger;

import app.core.ui.DefaultObserver;
import app.profile.Profile;

import java.util.List;

public class DirectoryFragment extends BaseActivity implements DirectoryController.DirectoryCallback {
    private List<Profile> profiles;
    private RecyclerView recyclerView;
    private DirectoryAdapter adapter;
    private TextView noDataView;
    private Context context;
    private int currentPage = 0, totalPages = 0;
    private boolean loading = false;
    private ResponseDataItem responseDataItem;
    /**
     * The end is reached when the first visible position plus the number of attached child views
     * covers the item count, e.g. first visible 15 with 6 children against 21 items gives 21 >=
     * 21.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            assert layoutManager != null;
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            int totalItemCount = layoutManager.getItemCount();
            int visibleItemCount = layoutManager.getChildCount();
            // The loading flag keeps repeated scroll events from requesting the same next page
            // more than once; onDirectoryLoaded clears it.
            if (!loading && (pastVisibleItems + visibleItemCount) >= totalItemCount) {
                // totalPages stays 0 unless the first page reports a nonzero count, and in that
                // case no further page is requested.
                if (currentPage < totalPages) {
                    AppLogger.log("", "onScroll", "lastInScreen - so load more");
                    // The flag is set and the loading row added before the request, so the row is
                    // in place when the response removes it.
                    loading = true;
                    setLoadingItem(true);
                    loadPage(false);
                } else {
                    AppLogger.log("", "onScroll", "All results are loaded " +
                            "currentPage- " + currentPage +
                            " Total Pages - " + totalPages);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_directory);
        context = this;
        final Toolbar toolbar =
                (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);

        // Without a title extra the action bar keeps its default title.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.getInstance().trackScreenView("DirectoryScreen");
        initialisation();
        // loadPage raises currentPage from 0 to 1 before requesting, so the first response is
        // handled as page 1; true lets the controller show its progress indicator.
        loadPage(true);
        loadMultilingualData();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }


    /**
     * Any error hides the list and shows the no-data view; token and session errors also show the
     * message, log out and close the screen, and any other error shows a no-internet toast only
     * when there is no connection.
     */
    @Override
    public void onError(String errorMessage, int requestId, BaseController.ErrorCode errorCode) {
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, errorMessage);
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, errorMessage);
            AppUtils2.logout(this);
            finish();
        } else if (!AppUtils2.isNetworkConnected(this)) {
            ToastHelper.showNoInternetToast(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {

            // The search screen gets its title through the same title extra this screen reads.
            startActivity(new Intent(this, ProfileSearchActivity.class)
                    .putExtra("title", "Search Profile"));
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search item shows only when the stored directory-clickable value equals "true"
        // ignoring case; any exception is printed and the menu is still displayed.
        MenuItem item = menu.findItem(R.id.action_settings);
        try {
            if (PreferenceStore.getDirectoryClickable(this) != null && PreferenceStore.getDirectoryClickable(this).equalsIgnoreCase("true")) {
                item.setVisible(true);
            } else {
                item.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void initialisation() {
        noDataView = findViewById(R.id.noData);
        recyclerView = findViewById(R.id.personList);
        // The scroll listener casts the layout manager to LinearLayoutManager, so it has to stay
        // that type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, null, false, true));
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Replaces the no-data text with the localized no-profile message when one was loaded; it runs
     * only after the localized data stream completes.
     */
    private void initializeUI() {
        if (responseDataItem!=null && responseDataItem.getMyProfileScreen()!=null)
        {
            MyProfileScreen myProfileScreen = responseDataItem.getMyProfileScreen();
            if (myProfileScreen!=null&&myProfileScreen.getMyProfileNoProfile()!=null)
            {
                noDataView.setText(myProfileScreen.getMyProfileNoProfile());
            }
        }
    }
    private void loadPage(boolean showProgressBar) {
        // The counter is raised before the request, so currentPage names the page being fetched
        // and onDirectoryLoaded can tell page 1 from later pages.
        currentPage = currentPage + 1;
        // Each request uses request id 17 and an empty search term; the page number is the only
        // part of the query that changes.
        new DirectoryController().fetchDirectory(this, QueryBuilder.getInstance()
                .getDirectoryUrl(this), QueryBuilder.getInstance()
                .generateDirectoryQuery(this, "", currentPage), this, 17, showProgressBar);
    }

    // Adds or removes the trailing null placeholder shown while the next page loads
    public void setLoadingItem(boolean bool) {
        // Nothing is added or removed while the list is null or empty, so the first page never
        // gets a loading row.
        if (profiles != null && profiles.size() > 0) {
            if (bool) {
                // Removal takes the last entry, so it relies on the null placeholder still being
                // last.
                profiles.add(null);
                adapter.notifyItemInserted(profiles.size() - 1);
            } else {
                profiles.remove(profiles.size() - 1);
                adapter.notifyItemRemoved(profiles.size() - 1);
            }
        }
    }


    @Override
    public void onDirectoryLoaded(int requestId, String errorMessage, EmployeeDirectoryResponse directoryResponse) {
        // A null or empty next page only takes the loading row off, so later pages can still load.
        // The no-data view appears only when nothing has loaded yet.
        if (directoryResponse != null && directoryResponse.employeeList != null && directoryResponse.employeeList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            AppLogger.log("", "", "strt total pages" + totalPages);
            // Page 1 replaces the list and adapter outright and takes the page count from the
            // response only when it is nonzero.
            if (currentPage == 1) {
                if (directoryResponse.totalPages != 0) {
                    totalPages = directoryResponse.totalPages;
                }
                profiles = directoryResponse.employeeList;
                adapter = new DirectoryAdapter(this, profiles);
            } else if (currentPage > 1) {
                if (profiles != null) {
                    // startPosition is the loading row's index, which becomes the first new item
                    // once the row is removed; e.g. 20 profiles plus the row give startPosition
                    // 20, and after 20 more are added the list holds 40 and scrolls to item 20.
                    int startPosition = profiles.size() - 1;
                    loading = false;
                    setLoadingItem(false);
                    profiles.addAll(directoryResponse.employeeList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(startPosition);
                }
            }
            // The adapter is set again after every non-empty response, including later pages.
            recyclerView.setAdapter(adapter);
        } else if (loading) {
            loading = false;
            setLoadingItem(false);
        } else if (profiles == null) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }

    }
    private void loadMultilingualData() {
        // Localized data is read on an IO thread and delivered on the main thread, so onNext and
        // onComplete can touch views.
        MultilingualDataManager.INSTANCE.init(context)
                .getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        // Only a successful result replaces responseDataItem; otherwise
                        // initializeUI keeps the layout's no-data text.
                        if (multilingualData.getSuccess()) {
                            responseDataItem = multilingualData.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        initializeUI();
                    }
                });
    }
}
