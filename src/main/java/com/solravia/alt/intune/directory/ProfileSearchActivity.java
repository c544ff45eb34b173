/*
 * Searches the employee directory by name in pages. The search, the scroll listener and the
 * DirectoryController callbacks share currentPage, totalPages, loading and profiles. search resets
 * that state, and loadPage requests page 1 with the progress bar; onDirectoryLoaded then builds a
 * new adapter over the returned list. Reaching the end of the list adds a null placeholder row and
 * requests the next page, which replaces the placeholder when it arrives. onError steps the page
 * number back so the next scroll asks for the same page again.
 */
package com.solravia.alt.intune.directory;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ListDividerDecoration;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ToastHelper;

import java.util.List;

import app.core.ui.DefaultObserver;
import app.profile.Profile;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds employees by name. Each search asks the directory for page 1 of the name typed; further
 * pages of the same name are fetched as the list is scrolled to its end, as in the directory.
 */
public class ProfileSearchActivity extends BaseActivity implements DirectoryController.DirectoryCallback {
    private EditText searchText;
    private RecyclerView recyclerView;
    private TextView noDataView;
    private DirectoryAdapter adapter;
    private List<Profile> profiles;
    private String searchedName = "";
    /**
     * currentPage is the last page requested and is raised before the request goes out, with 0
     * meaning none yet; totalPages comes from the first page's answer.
     */
    private int currentPage = 0, totalPages = 0;
    /**
     * Set by the scroll listener alone, while a further page is in flight; the first page of a
     * search does not set it.
     */
    private boolean loading = false;

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // Loads when nothing is in flight, a first page exists, more pages remain and the last
            // row is on screen. Example: 20 rows, first visible position 12 and 8 rows on screen
            // give 12 + 8 >= 20, so page 2 is requested if totalPages is at least 2.
            if (!loading && profiles != null && currentPage < totalPages
                    && pastVisibleItems + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                // Set before the request, so further scroll events during it do not request the
                // same page twice.
                loading = true;
                setLoadingItem(true);
                // false: the placeholder row shows the progress instead of the progress bar.
                loadPage(false);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_search);
        Toolbar toolbar = findViewById(R.id.header1);
        setSupportActionBar(toolbar);
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        AppController.getInstance().trackScreenView("ProfileSearchScreen");

        searchText = findViewById(R.id.searchText);
        noDataView = findViewById(R.id.noData);
        recyclerView = findViewById(R.id.personList);
        recyclerView.setLayoutManager(new SafeLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new ListDividerDecoration(this, null, false, true));
        recyclerView.addOnScrollListener(scrollListener);

        // The search button and the keyboard's search action both run search.
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });
        loadMultilingualData();
    }

    /** A new search starts again from page 1 with an empty list. */
    private void search() {
        // The trimmed text is kept, so later pages query the same name even if the field is edited
        // meanwhile.
        searchedName = searchText.getText().toString().trim();
        currentPage = 0;
        totalPages = 0;
        loading = false;
        // While profiles is null the scroll listener cannot load further pages, so paging waits
        // for page 1 to arrive.
        profiles = null;
        loadPage(true);
    }

    private void loadPage(boolean showProgressBar) {
        // Raised before the request so the query carries the new number; onError lowers it again
        // for a failed scroll load.
        currentPage = currentPage + 1;
        // 17 is passed as the request id; the answer comes back through this activity's
        // onDirectoryLoaded or onError.
        new DirectoryController().fetchDirectory(this, QueryBuilder.getInstance().getDirectoryUrl(this),
                QueryBuilder.getInstance().generateDirectoryQuery(this, searchedName, currentPage), this, 17, showProgressBar);
    }

    // Adds or removes the trailing null placeholder shown while the next page loads
    private void setLoadingItem(boolean show) {
        // Nothing is added or removed while the list is null or empty.
        if (profiles != null && profiles.size() > 0) {
            if (show) {
                profiles.add(null);
                adapter.notifyItemInserted(profiles.size() - 1);
            } else {
                profiles.remove(profiles.size() - 1);
                // After the removal the size equals the removed row's index: 21 rows with the
                // placeholder at 20 leave 20, and position 20 is reported.
                adapter.notifyItemRemoved(profiles.size());
            }
        }
    }

    @Override
    public void onDirectoryLoaded(int requestId, String errorMessage, EmployeeDirectoryResponse directoryResponse) {
        // A missing or empty employee list counts as no result.
        if (directoryResponse != null && directoryResponse.employeeList != null && directoryResponse.employeeList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            // Page 1 replaces both list and adapter, and it is the one answer totalPages is read
            // from.
            if (currentPage == 1) {
                totalPages = directoryResponse.totalPages;
                // The response's own list becomes the adapter's list, so pages later appended to
                // profiles show after a notify call.
                profiles = directoryResponse.employeeList;
                adapter = new DirectoryAdapter(this, profiles);
                recyclerView.setAdapter(adapter);
            } else if (profiles != null) {
                // The placeholder is removed before the new rows are appended, so it does not end
                // up between them.
                loading = false;
                setLoadingItem(false);
                profiles.addAll(directoryResponse.employeeList);
                adapter.notifyDataSetChanged();
            }
        } else if (currentPage == 1) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else if (loading) {
            loading = false;
            setLoadingItem(false);
        }
    }

    @Override
    public void onError(String errorMessage, int requestId, BaseController.ErrorCode errorCode) {
        // Only a scroll load is rolled back: if page 3 fails, currentPage returns to 2 and the
        // next scroll at the end asks for page 3 again.
        if (loading) {
            loading = false;
            currentPage = currentPage - 1;
            setLoadingItem(false);
        }
        // Token and session errors log the user out and close this screen.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN || errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, errorMessage);
            AppUtils2.logout(this);
            finish();
        } else if (!AppUtils2.isNetworkConnected(this)) {
            ToastHelper.showNoInternetToast(this);
        } else {
            AppUtils2.showToast(this, errorMessage);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadMultilingualData() {
        // The translated texts are read on an io thread and applied on the main thread; each
        // replaces the layout's text only when present.
        MultilingualDataManager.INSTANCE.init(this).getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        if (data.getSuccess() && data.getResponseDataItem() != null
                                && data.getResponseDataItem().getMyProfileScreen() != null) {
                            MyProfileScreen screen = data.getResponseDataItem().getMyProfileScreen();
                            if (screen.getMyProfileHintSearchProfile() != null) {
                                searchText.setHint(screen.getMyProfileHintSearchProfile());
                            }
                            if (screen.getMyProfileNoProfile() != null) {
                                noDataView.setText(screen.getMyProfileNoProfile());
                            }
                        }
                    }
                });
    }
}
