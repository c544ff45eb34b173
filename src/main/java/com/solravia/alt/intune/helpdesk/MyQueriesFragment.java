/*
 * Shows the user's helpdesk tickets as a paged, searchable list, or an empty-state layout when
 * there is nothing to show. onActivityCreated requests page 1, and scrolling to the end requests
 * the next page of either the plain list or the current search. Both request methods raise
 * currentPage before sending. Answers arrive in onMyQueriesLoaded and onError, which build or
 * extend the tickets list that QueryListAdapter displays. A null entry added by
 * toggleLoadingFooter shows as a progress footer until the next page arrives. Typing three or more
 * characters, or pressing close, resets currentPage to 0, so the next request is page 1.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.helpDeskModel.NewMyQueriesData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.List;

public class MyQueriesFragment extends Fragment implements HelpDeskController.MyQueriesListener {

    RecyclerView recyclerView;
    FloatingActionButton addQueryButton;
    EditText searchEditText;
    QueryListAdapter adapter;
    AltTextView messageText;
    ALTButton closeButton;
    RelativeLayout mainLayout,imageLayout;
    /**
     * The same list object is handed to QueryListAdapter, so entries added or removed here change
     * what the adapter shows once it is notified.
     */
    List<NewMyQueriesData.MyTicketListResponseTO> tickets;
    /**
     * Number of the last page requested. The value 0 means none yet, so the next request asks for
     * page 1. It is raised before each request and lowered again when a next-page request fails.
     */
    private int currentPage = 0;
    /**
     * Page count taken from the first page's answer. Scrolling loads more only while currentPage
     * is below it: with 3 pages and currentPage 1, the next scroll asks for page 2.
     */
    private int totalPages = 0;
    /**
     * While true, scrolling sends no further page requests. It is cleared when a later page
     * arrives, its request fails, or a new search starts.
     */
    private boolean loading = false;
    /** The last request sent. A request for page 1 cancels it, so an older answer can't replace the newer list. */
    private HelpDeskController queriesRequest;
    /**
     * Text of the active search. It changes only when the field holds three or more characters or
     * close is pressed, so shorter text leaves the previous search in place for paging. An empty
     * value makes paging use the plain list.
     */
    String searchText = "";
    private ResponseDataItem responseData;

    /**
     * Installs the vertical LinearLayoutManager that scrollListener casts to, then attaches that
     * listener.
     */
    private void setupRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollListener(scrollListener);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager llm = (LinearLayoutManager) MyQueriesFragment.this.recyclerView.getLayoutManager();
            int first = llm.findFirstVisibleItemPosition();
            int lastCount = llm.getItemCount();
            int lastInScreen = first + llm.getChildCount();
            // Loads more only when no request is pending and lastInScreen has reached lastCount.
            // For example, findFirstVisibleItemPosition() = 8 and getChildCount() = 5 give 13, which triggers when getItemCount() is 13.
            if (!loading && lastInScreen >= lastCount) {
                Log.v("...", "Last Item Wow !");

                if (currentPage < totalPages) {
                    AppLogger.log("", "onScroll", "lastInScreen - so load more");
                    loading = true;
                    toggleLoadingFooter(true);
                    // A started search continues its results. Otherwise the plain list continues.
                    if (searchText.length() >= 1) {
                        searchQueries(false, searchText);
                    } else {
                        requestMyQueries(false);
                    }
                } else {
                    AppLogger.log("", "onScroll", "All results are loaded currentPage- " + currentPage + " Total Pages - " + totalPages);
                }
            }
        }
    };

    private void requestMyQueries(boolean showProgress) {
        // Raising the page first means a call with currentPage 0 asks for page 1, and a call after
        // page 2 asks for page 3.
        ++currentPage;
        if (currentPage == 1 && queriesRequest != null) queriesRequest.cancelRequest(getActivity());
        HelpDeskController controller = new HelpDeskController();
        queriesRequest = controller;
        // Sends the plain-list request with request code 76, distinct from the 77 used by
        // searchQueries, and the results return through this fragment's listener methods.
        // showProgress is true only for loads started by the fragment or by close, and false for
        // pages loaded by scrolling.
        controller.sendMyQueries( getActivity() , QueryBuilder.getInstance().buildMyQueriesFetchUrl( getContext() ) , QueryBuilder.getInstance().generateMyQueriesFetchQuery( getActivity() , currentPage ) , this , 76 , showProgress);
    }

    /**
     * Does nothing while tickets is null or empty, so no footer appears before the first page has
     * rows. Showing appends a null entry, which QueryListAdapter draws as a progress row. Hiding
     * removes the last entry, which is the footer added earlier, so each show must be paired with
     * one hide.
     */
    public void toggleLoadingFooter(boolean display){
        if(tickets != null && tickets.size() > 0) {
            if (display) {
                tickets.add(null);
                adapter.notifyItemInserted(tickets.size() - 1);
            } else {
                tickets.remove(tickets.size() - 1);
                // After the removal, the size equals the footer's old index: 11 entries drop to
                // 10, and position 10 is reported as removed.
                adapter.notifyItemRemoved(tickets.size());
            }
        }

    }

    @Override
    public void onError(String errorMessage, int apiRequestCode, BaseController.ErrorCode error) {
        if (getActivity() == null) {
            return;
        }
        // A failed next page drops its footer and keeps the list; any other error switches to the
        // empty-state layout. Token and session errors also log out and close the activity.
        if (loading) {
            loading = false;
            toggleLoadingFooter(false);
            // Lowering the page undoes the increment made when the failed request was sent, so the
            // next scroll asks for the same page again.
            --currentPage;
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        if( error == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if(errorMessage != null)AppUtils2.showToast(getActivity(), errorMessage);
            AppUtils2.logout (getActivity());
            getActivity().finish();
        }
        else if(error == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(getActivity(), getActivity().getResources().getString(R.string.session));
            AppUtils2.logout (getActivity());
            getActivity().finish();
        }
        else if(errorMessage != null)
            AppUtils2.showToast(getActivity(), errorMessage);
    }

    @Override
    public void onMyQueriesLoaded(int requestCode, String message, NewMyQueriesData data) {
        // A total of 0 pages shows the empty-state layout with the localized no-query text, or a
        // fixed English fallback, whichever page was requested.
        if(data.totalPage==0)
        {
            imageLayout.setVisibility(View.VISIBLE);
            if(responseData != null && responseData.getHelpdeskScreen() !=null && responseData.getHelpdeskScreen().getHelpdeskNoqueryfound()!=null)
            {
                messageText.setText(responseData.getHelpdeskScreen().getHelpdeskNoqueryfound());
            }else {
                messageText.setText("No queries result found.");
            }
            mainLayout.setVisibility(View.GONE);
        }
        else if (data.myTicketListResponseTO!=null && data.myTicketListResponseTO.size()>0 && data.totalPage>0){
            imageLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            AppLogger.log("", "", "strt total pages" + totalPages);
            // Page 1, whether plain or search, replaces tickets with the answer's list and builds
            // a new adapter around it. Only this branch sets totalPages.
            if(currentPage == 1){
                totalPages = data.totalPage != 0 ? data.totalPage : totalPages;
                tickets = data.myTicketListResponseTO;

                adapter = new QueryListAdapter(getActivity(), tickets);
            }else if(currentPage > 1){
                if(tickets != null) {
                    // This is taken while the footer is still last, so it is the footer's index,
                    // which after the append holds the first new row. For example, 10 rows plus
                    // the footer give 10, and after 10 more rows arrive, position 10 is the first
                    // of them.
                    int previousLastPosition = tickets.size() - 1;
                    loading = false;
                    toggleLoadingFooter(false); // removes the loading footer
                    tickets.addAll(data.myTicketListResponseTO);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(previousLastPosition);
                }
            }
            // Runs after every answer with rows, including later pages, where it reattaches the
            // same adapter.
            recyclerView.setAdapter(adapter);
        }else if(tickets == null){
            imageLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the first request, whose answer may use it for the no-query message.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        requestMyQueries(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.myquery_fragement_tab, container, false);
        /*
         * Hide keyboard in starting
         */
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
        AppController.getInstance().trackScreenView("MyQueriesHeldeskScreen");

        mainLayout = (RelativeLayout) view.findViewById(R.id.rlyMain);
        imageLayout = (RelativeLayout) view.findViewById(R.id.rlyImage);

        messageText = (AltTextView) view.findViewById(R.id.tvMesg);
        // Localized empty-state and hint texts replace the layout's defaults only when the
        // multilingual data has them.
        if(responseData != null && responseData.getHelpdeskScreen() != null && responseData.getHelpdeskScreen().getHelpdeskNoQueryRaised() != null)
            messageText.setText(responseData.getHelpdeskScreen().getHelpdeskNoQueryRaised());
        searchEditText = (EditText) view.findViewById(R.id.search_query);
        if(responseData != null && responseData.getHelpdeskScreen() != null && responseData.getHelpdeskScreen().getHelpdeskSearch() != null)
            searchEditText.setHint(responseData.getHelpdeskScreen().getHelpdeskSearch());
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_tabItem);
        addQueryButton = (FloatingActionButton) view.findViewById(R.id.add_query);
        addQueryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the query submission screen with a fixed title extra.
                startActivity( new Intent(getActivity(), SubmitHelpdeskQuery.class).putExtra("title" , "New Query"));

            }

        });
        setupRecycler();
        closeButton = (ALTButton) view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field and searchText and resetting currentPage makes the next
                // request page 1 of the plain list. That request also cancels any pending search
                // request.
                searchEditText.setText("");
                searchText = "";
                closeButton.setVisibility(View.GONE);
                currentPage = 0;
                requestMyQueries(true);
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                closeButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                closeButton.setVisibility(View.VISIBLE);
                // Shorter text sends nothing. Three or more characters start a new search from
                // page 1, after ending any pending next-page load and removing its footer so that
                // row does not stay in the old list.
                if (searchEditText.getText().length() >= 3) {
                    currentPage = 0;
                    if (loading) {
                        loading = false;
                        toggleLoadingFooter(false);
                    }
                    searchText = searchEditText.getText().toString();
                    searchQueries(true, searchText);
                }
                // The close button stays visible while the field has text and hides once it is
                // empty.
                if (searchEditText.getText().length() > 0) { closeButton.setVisibility(View.VISIBLE); } else {
                    closeButton.setVisibility(View.GONE);
                }

            }
        });
        return view;
    }
    /**
     * Works like requestMyQueries but sends the given text to the search endpoint with request
     * code 77. The parameter shadows the searchText field, and callers pass that field.
     */
    private void searchQueries(boolean showProgress, String searchText) {
        ++currentPage;
        if (currentPage == 1 && queriesRequest != null) queriesRequest.cancelRequest(getActivity());
        HelpDeskController controller = new HelpDeskController();
        queriesRequest = controller;
        controller.sendMyQueries( getActivity() , QueryBuilder.getInstance().buildSearchQueryFetchUrl( getContext() ) , QueryBuilder.getInstance().buildSearchQueriesQuery( getActivity() , searchText , currentPage ) , this , 77 , showProgress);
    }
}
