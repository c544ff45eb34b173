/*
 * Lets the user pick up to ten jobs from a paged keyword search and send them through the system
 * share sheet. onCreate reads the search terms from the Intent extras and calls loadJobs for page
 * 1; replies come back through onSuccess and onError. Paging follows the search screen's pattern:
 * the first page sets totalPages and the adapter, the scroll listener requests the next page with
 * a null placeholder row while isLoading is set, and onSuccess appends it. The share layout's
 * click handler reads the ischecked flag on the loaded jobs and builds a numbered text message
 * from the chosen ones.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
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

public class ShareActivity extends AppCompatActivity implements ReferralDataController.ReferralListener {
    RecyclerView recyclerView;
    SearchListAdapter adapter;
    List<JobDetailsData> jobs;
    /**
     * Search terms read from the Intent once and reused for every page request.
     */
    String searchCode="";
    String location="";
    String searchText="";
    int experience=0;
    int maxResults=0;
    private ResponseDataItem responseData;
    private AltTextView shareButton;
    /**
     * Number of the page last requested, 0 before the first request; loadJobs increments it first,
     * so the opening request is page 1.
     */
    private int currentPage=0;
    /**
     * Set from the first page's reply; while it is 0 the scroll listener requests nothing more.
     */
    private int totalPages=0;
    private boolean isLoading=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        AppController.getInstance().trackScreenView("RefferalJobShareScreen");
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if(responseData != null && responseData.getJoblistvc() != null &&
                responseData.getJoblistvc().getJobListBtnShare() != null) {
            getSupportActionBar().setTitle(responseData.getJoblistvc().getJobListBtnShare());
        }else {
            getSupportActionBar().setTitle("Share");
        }
        initialisation();

        // Unlike the search screen, empty strings are accepted here; only missing string extras
        // and zero numbers keep the defaults.
        if(getIntent()!=null && getIntent().getStringExtra("searchStr")!=null){
            searchText=getIntent().getStringExtra("searchStr");
        }
        if(getIntent().getStringExtra("code")!=null)
            searchCode=getIntent().getStringExtra("code");
        if(getIntent().getStringExtra("location")!=null)
            location=getIntent().getStringExtra("location");

        if(getIntent().getIntExtra("experience",0)!=0){
            experience=getIntent().getIntExtra("experience",0);
        }
        if(getIntent().getIntExtra("max",0)!=0){
            maxResults=getIntent().getIntExtra("max",0);
        }

        // First request, for page 1, with the progress dialog shown.
        loadJobs(searchCode,location,searchText,experience,maxResults,true);
    }

    private void initialisation(){
        shareButton = (AltTextView)findViewById(R.id.share);
        if(responseData != null && responseData.getJoblistvc() != null &&
                responseData.getJoblistvc().getJobListBtnShare() != null) {
            shareButton.setText(responseData.getJoblistvc().getJobListBtnShare());
        }
        recyclerView=(RecyclerView)findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(ShareActivity.this));
        // Animates item inserts and removals, such as the placeholder row, with a slide-up and a
        // slight overshoot.
        recyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.SlideInUpAnimator(new OvershootInterpolator(1f)));
        recyclerView.setOnScrollListener(scrollListener);

        RelativeLayout shareLayout=(RelativeLayout)findViewById(R.id.shareLayout);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects checked jobs in list order; the null check skips the loading
                // placeholder row.
                List<JobDetailsData> selectedJobs=new ArrayList<>();
                // Before any page has loaded the tap does nothing.
                if(jobs !=null) {
                    for (int i = 0; i < jobs.size(); i++) {
                        if (jobs.get(i) != null && jobs.get(i).ischecked) {
                            selectedJobs.add(jobs.get(i));
                        }
                    }

                    if (selectedJobs.size() == 0) {
                        AppUtils2.showToast(ShareActivity.this, "Please select job to share");
                    } else {
                        // At most 10 jobs per share; e.g. 11 checked jobs only shows the toast and
                        // nothing is sent.
                        if(selectedJobs.size()<=10) {

                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");

                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Recommended job");
                            StringBuilder builder = new StringBuilder();


                            // Each job becomes a numbered block: "1. " plus its share text on one
                            // line, then its link on the next.
                            for (int j = 0; j < selectedJobs.size(); j++) {
                                builder.append((j + 1) + ". ");
                                builder.append(selectedJobs.get(j).shareContent);
                                builder.append("\n");
                                builder.append(selectedJobs.get(j).shareLink + "\n");

                            }
                            shareIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
                            startActivity(Intent.createChooser(shareIntent, "Share using"));
                        }else{
                            AppUtils2.showToast(ShareActivity.this, "Please select 10 or less jobs to share");
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
        // Any pending scroll-triggered load is undone first, whatever the error: the placeholder
        // row goes and currentPage steps back so the same page is requested again.
        if(isLoading){
            isLoading = false;
            setLoadingItem(false);
            currentPage--;
        }
        // These two checks are separate ifs, so a SESSION error also reaches the final else and
        // toasts errorMessage when it is non-null.
        if(errorCode == BaseController.ErrorCode.SESSION){
            AppUtils2.showToast(ShareActivity.this, getResources().getString(R.string.session));
            AppUtils2.logout(ShareActivity.this);
            this.finish();
        }
        if(errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN){
            if (errorMessage != null)
                AppUtils2.showToast(ShareActivity.this, errorMessage);
            AppUtils2.logout(ShareActivity.this);
            this.finish();
        }else{
            if (errorMessage != null)
                AppUtils2.showToast(ShareActivity.this, errorMessage);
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
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public void onSuccess(int requestCode, String successMessage, Object response) {
        // The cast assumes the reply is a JobSearchListData; requestCode is not checked.
        JobSearchListData jobLists= (JobSearchListData) response;
        if(jobLists!=null && jobLists.jobcode!=null && jobLists.jobcode.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            TextView data=(TextView)findViewById(R.id.noData);
            data.setVisibility(View.GONE);

            // Page 1 replaces the list and adapter; later pages are appended.
            if(currentPage ==1) {
                if(jobLists.totalPage!=0) {
                    totalPages=jobLists.totalPage;
                }

                // The reply's list backs the adapter directly, so the placeholder row and later
                // pages are added into it.
                jobs = jobLists.jobcode;
                adapter = new SearchListAdapter(this, jobs, SearchListAdapter.TYPE.SHARE);
                recyclerView.setAdapter(adapter);
            }else if(currentPage >1 && jobs !=null){
                // Index of the placeholder before removal, which becomes the first newly appended
                // job; the view scrolls there.
                int lastIndex = jobs.size() - 1;

                isLoading = false;
                setLoadingItem(false);
                jobs.addAll(jobLists.jobcode);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(lastIndex);
            }

        }else{
            // The no-data view shows only when nothing has loaded yet; an empty later page leaves
            // the loaded list on screen.
            if(jobs==null) {
                recyclerView.setVisibility(View.GONE);
                TextView data=(TextView)findViewById(R.id.noData);
                if (responseData != null && responseData.getMyreferralvc() != null &&
                        responseData.getMyreferralvc().getMyReferNoRecord() != null) {
                    data.setText(responseData.getMyreferralvc().getMyReferNoRecord());
                }
                data.setVisibility(View.VISIBLE);
            }

        }

    }

    // Adds or removes the null placeholder row shown while the next page loads.
    public void setLoadingItem(boolean isLoading) {
        // Does nothing before the first page has loaded; removal takes the last row, relying on
        // the placeholder still being last.
        if(jobs !=null && jobs.size()>0) {
            if (isLoading) {
                jobs.add(null);
                adapter.notifyItemInserted(jobs.size() - 1);
            } else {
                jobs.remove(jobs.size() - 1);
                // After removal the size equals the removed index, e.g. 11 rows become 10 and row
                // 10 is reported removed.
                adapter.notifyItemRemoved(jobs.size());
            }
        }
    }

    public void loadJobs(String searchCode, String location, String searchText, int experience, int maxResults,boolean showProgressDialog) {

        // Incremented before the query so it carries the new page number; this screen always uses
        // the keyword query with request code 57.
        currentPage++;
        new ReferralDataController().requestData(this, QueryBuilder.getInstance().getEmployeeJobSearchListDetailsUrl(this),
                QueryBuilder.getInstance().jobSearchByKeywordsQuery(this, searchCode, searchText, location, experience, maxResults, currentPage), this, 57,showProgressDialog);


    }

    RecyclerView.OnScrollListener scrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, final int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int totalItemCount = mLinearLayoutManager.getItemCount();
            int visibleItemCount = mLinearLayoutManager.getChildCount();

            // True when the last item is visible: the first visible position plus the visible
            // child count reaches the item count.
            boolean lastInScreen = (firstVisibleItem + visibleItemCount) >= totalItemCount;
            if (!isLoading && lastInScreen) {
                // E.g. with totalPages 3, more pages are requested while currentPage is 1 or 2.
                if (currentPage < totalPages) {
                    AppLogger.log("", "onScroll", "lastInScreen - so load more");
                    isLoading = true;
                    setLoadingItem(true);
                    loadJobs(searchCode, location, searchText, experience, maxResults, false);
                } else {
                    AppLogger.log("", "onScroll", "All results are loaded currentPage- " + currentPage + " Total Pages - " + totalPages);
                }
            }
        }

    };

}
