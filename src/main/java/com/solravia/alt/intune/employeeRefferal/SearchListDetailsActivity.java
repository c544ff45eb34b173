/*
 * Shows a paged list of job search results built from the search terms passed in the launching
 * Intent. onCreate copies the extras into fields and calls loadJobs, which advances currentPage
 * and sends either a keyword or a skill-filter query; the reply comes back through onSuccess or
 * onError. The first page replaces the list and adapter and sets totalPages. The scroll listener
 * asks for later pages when the end of the list is visible, shows a null placeholder row while a
 * request is out, and onSuccess appends each new page. currentPage, totalPages, isLoading and
 * jobList are read and written by all of these methods, and the Share button hands the current
 * search terms to ShareActivity.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobDetailsData;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobSearchListData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to ReferralDataController.requestData as the listener, so every reply to its own
 * requests arrives in onSuccess or onError here.
 */
public class SearchListDetailsActivity extends BaseActivity implements ReferralDataController.ReferralListener {

	private Toolbar toolbar;
	private AltTextView searchTab;
	private AltTextView modifyTab;
	private DrawerLayout drawerLayout;
	private ResponseDataItem responseData;
    private RecyclerView recyclerView;
    private SearchListAdapter adapter;
    /**
     * Search inputs copied from the Intent in onCreate and reused unchanged for every page request
     * and for the Share screen; they keep these empty or zero defaults when an extra is missing,
     * empty or zero.
     */
    private String searchCode="";
    private String location="";
    private String searchText="";
    private int experience=0;
    private int maxResults=0;
    private List<JobDetailsData> jobList;
    /**
     * Skill filter list of the last loadJobs call, null meaning keyword search; the scroll
     * listener passes it back so later pages keep the same query type.
     */
    private ArrayList<String> filters;
    /**
     * Number of the page last requested, 0 before any request; loadJobs increments it before
     * building the query, so the first request asks for page 1 and onSuccess treats currentPage 1
     * as a fresh result set.
     */
    private int currentPage=0;
    /**
     * Page count taken from the first page's reply; while it stays 0 the scroll listener never
     * requests more.
     */
    private int totalPages=0;
    private boolean isLoading=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().trackScreenView("RefferalJobSearchedScreen");
        setContentView(R.layout.activity_search_list_details);

        // The localized strings may be null, so every lookup below falls back to the layout text
        // or an English default.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        initialisation();
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if(responseData != null && responseData.getJoblistvc() != null &&
                responseData.getJoblistvc().getJobListSearchResult() != null) {
            getSupportActionBar().setTitle(responseData.getJoblistvc().getJobListSearchResult());
        }else {
            getSupportActionBar().setTitle("Search Results");
        }
        // Empty strings and zero numbers are treated like missing extras, so the fields keep their
        // defaults.
        if(getIntent()!=null){
            if(getIntent().getStringExtra("searchStr")!=null && !getIntent().getStringExtra("searchStr").equalsIgnoreCase("")){
                searchText=getIntent().getStringExtra("searchStr");
            }
            if(getIntent().getStringExtra("code")!=null && !getIntent().getStringExtra("code").equalsIgnoreCase("")){
                searchCode=getIntent().getStringExtra("code");
            }
            if(getIntent().getStringExtra("location")!=null && !getIntent().getStringExtra("location").equalsIgnoreCase("")){
                location=getIntent().getStringExtra("location");
                AppLogger.log("","","location"+location);
            }
            if(getIntent().getIntExtra("experience",0)!=0){
                experience=getIntent().getIntExtra("experience",0);
            }
            if(getIntent().getIntExtra("max",0)!=0){
                maxResults=getIntent().getIntExtra("max",0);
            }
        }

        // filters is still null here, so the first request is always the keyword search (request
        // code 57), shown with the progress dialog.
        loadJobs(searchCode,location,searchText,experience,maxResults,filters,false, true);
    }

    private void initialisation(){
        RelativeLayout share = (RelativeLayout)findViewById(R.id.share);
        searchTab = (AltTextView) findViewById(R.id.tvSearchTab);
        modifyTab = (AltTextView) findViewById(R.id.tvModifyTab);
        recyclerView=(RecyclerView)findViewById(R.id.list);

        if(responseData != null && responseData.getJoblistvc() != null &&
                responseData.getJoblistvc().getJobListBtnShare() != null) {
            searchTab.setText(responseData.getJoblistvc().getJobListBtnShare());
        }
        if(responseData != null && responseData.getJoblistvc() != null &&
                responseData.getJoblistvc().getJobListBtnModify() != null) {
            modifyTab.setText(responseData.getJoblistvc().getJobListBtnModify());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchListDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Forwards the current search terms under the same extra keys this screen reads;
                // the skill filter list is not passed, and ShareActivity runs a keyword search
                // with these values.
                startActivity(new Intent(SearchListDetailsActivity.this,ShareActivity.class).putExtra("code",searchCode).putExtra("experience",experience)
                        .putExtra("searchStr",searchText).putExtra("location",location).putExtra("max",maxResults));

            }
        });

        RelativeLayout refine = (RelativeLayout) findViewById(R.id.refine);
        refine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the right-hand refine drawer; loadJobs closes it again whenever a request
                // starts.
                drawerLayout.openDrawer(Gravity.RIGHT);


            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, 0, 0
        ) {

        };

    }


    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
		// Session and token errors both log the user out and close this screen. Other errors
		// show a toast when a message is given, and undo a pending page load.
		if(errorCode == BaseController.ErrorCode.SESSION){
			AppUtils2.showToast(SearchListDetailsActivity.this, getResources().getString(R.string.session));
			AppUtils2.logout(SearchListDetailsActivity.this);
			this.finish();
		}else if(errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN){
            if (errorMessage != null)
                AppUtils2.showToast(SearchListDetailsActivity.this, errorMessage);
            AppUtils2.logout(SearchListDetailsActivity.this);
            this.finish();
        }else{
            if (errorMessage != null)
                AppUtils2.showToast(SearchListDetailsActivity.this, errorMessage);
            // Only a scroll-triggered request sets isLoading; undoing it removes the placeholder
            // row and steps currentPage back, so the next scroll to the end asks for the same page
            // again, e.g. a failed page 3 leaves currentPage at 2.
            if (isLoading) {
                isLoading = false;
                setLoadingItem(false);
                currentPage--;
            }
        }
    }

    /**
     *  onBackPressed click event callback.
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar's up arrow acts like the back button and closes this screen.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public void onSuccess(int requestCode, String successMessage, Object response) {

        // The cast assumes the replies to both request codes 57 and 58 are JobSearchListData;
        // requestCode is not checked.
        JobSearchListData jobLists= (JobSearchListData) response;
        if(jobLists!=null && jobLists.jobcode!=null && jobLists.jobcode.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            TextView data=(TextView)findViewById(R.id.noData);
            data.setVisibility(View.GONE);
            // currentPage 1 means the reply to the first request or to a refresh, so the list and
            // adapter are replaced rather than appended to.
            if(currentPage ==1) {

                // A totalPage of 0 keeps the earlier value, which is 0 on a first load, so paging
                // stays off.
                if(jobLists.totalPage!=0) {
                    totalPages=jobLists.totalPage;
                }

                // The reply's list becomes the adapter's backing list, so later pages and the
                // placeholder row are added straight into it.
                jobList = jobLists.jobcode;

                adapter = new SearchListAdapter(this, jobList, SearchListAdapter.TYPE.REFER );
                recyclerView.setAdapter(adapter);
                AltTextView textView=(AltTextView)findViewById(R.id.totalJobs);

                if (responseData != null && responseData.getJoblistvc() != null &&
                        responseData.getJoblistvc().getJobListTxtJobFound() != null) {
                    textView.setText(jobLists.totalCount + " " +
                            responseData.getJoblistvc().getJobListTxtJobFound());
                } else {
                    textView.setText(jobLists.totalCount + " Jobs Found");
                }
            }else if(currentPage >1 && jobList !=null){
                // Taken before the placeholder is removed, so it is the placeholder's index, which
                // becomes the first new job; e.g. 10 jobs plus placeholder gives 10, and after 10
                // more are appended the view scrolls to item 10, the first of the new page.
                int lastIndex = jobList.size() - 1;

                isLoading = false;
                setLoadingItem(false);
                jobList.addAll(jobLists.jobcode);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(lastIndex);
            }

        }else{
            // An empty or null reply on any page hides the list and shows the no-data view; the
            // localized message replaces the layout text only when present.
            TextView data=(TextView)findViewById(R.id.noData);
            if (responseData != null && responseData.getJoblistvc() != null &&
                    responseData.getJoblistvc().getJobListNoJob() != null) {
                data.setText(responseData.getJoblistvc().getJobListNoJob());
            }
            recyclerView.setVisibility(View.GONE);
            data.setVisibility(View.VISIBLE);
        }

    }


    // Adds or removes the null placeholder row shown while the next page loads.
    public void setLoadingItem(boolean isLoading) {
        // Does nothing before the first page has loaded or while the list is empty; removal takes
        // the last row, so it relies on the placeholder still being last.
        if(jobList !=null && jobList.size()>0) {
            if (isLoading) {
                jobList.add(null);
                adapter.notifyItemInserted(jobList.size() - 1);
            } else {
                jobList.remove(jobList.size() - 1);
                // After removal the size equals the removed row's index, e.g. 11 rows become 10
                // and row 10 is reported removed.
                adapter.notifyItemRemoved(jobList.size());
            }
        }
    }

    RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView,final int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int totalItemCount = mLinearLayoutManager.getItemCount();
            int visibleItemCount = mLinearLayoutManager.getChildCount();

            // True when the last item is on screen, e.g. first visible position 7 with 4 visible
            // children and 11 items gives 11 >= 11.
            boolean lastInScreen = (firstVisibleItem + visibleItemCount) >= totalItemCount;
            // onScrolled fires many times during one gesture. isLoading stops a second page
            // request from starting before the first one returns. It is cleared when an
            // appended page arrives or the request fails.
            if (!isLoading && lastInScreen) {
                // currentPage counts pages already requested; with 3 total pages, page 3 is
                // requested when currentPage is 2, and once it reaches 3 only the log runs.
                if (currentPage < totalPages) {
                    AppLogger.log("", "onScroll", "lastInScreen - so load more");
                    isLoading = true;
                    setLoadingItem(true);
                    // Reuses the stored search terms and filters so the next page uses the same
                    // query type; no progress dialog, since the placeholder row shows the wait.
                    loadJobs(searchCode,location,searchText,experience,maxResults,filters,false, false);
                }else{
                    AppLogger.log("", "onScroll", "All results are loaded currentPage- " + currentPage + " Total Pages - "+totalPages);
                }
            }
        }

    };

    public void loadJobs(String searchCode, String location, String searchText, int experience, int maxResults ,ArrayList<String> skillList,boolean isRefresh, boolean showProgressDialog) {

        // A refresh starts over: counters and isLoading are reset and the list is emptied, so the
        // next reply is handled as page 1.
        if(isRefresh) {
            AltTextView textView = (AltTextView) findViewById(R.id.totalJobs);
            textView.setText("");
            currentPage=0;
            isLoading=false;
            totalPages=0;
            if (jobList != null) {
                jobList.clear();
            }
        }

        // Incremented before the query is built so the request carries the new page number;
        // onError steps it back for a failed scroll-triggered load.
        currentPage++;
        if(drawerLayout!=null){
            if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        }
        filters = skillList;
        // A null list selects the keyword query with request code 57; any non-null list, even an
        // empty one, selects the skill query with code 58.
        if (skillList == null) {
            new ReferralDataController().requestData(this, QueryBuilder.getInstance().getEmployeeJobSearchListDetailsUrl(this),
                    QueryBuilder.getInstance().jobSearchByKeywordsQuery(this, searchCode, searchText, location, experience, maxResults, currentPage), this, 57,showProgressDialog);
        } else {
            new ReferralDataController().requestData(this, QueryBuilder.getInstance().getEmployeeJobSearchListDetailsUrl(this),
                    QueryBuilder.getInstance().jobSearchBySkillsQuery(this, searchCode, skillList, location, experience, maxResults, currentPage), this, 58,showProgressDialog);

        }

    }

}
