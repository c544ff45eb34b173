/*
 * Shows help desk FAQs in an expandable list, loading them page by page and switching to server
 * search results once at least three characters are typed. Each fetch increments currentPage
 * before sending, so callers reset it to 0 to request page 1; onFaqLoaded replaces the list on
 * page 1 and appends on later pages. The scroll listener requests the next page when the end is
 * visible, guarded by isLoading, bounded by totalPages, and continuing the query in listQuery.
 * Only one group stays expanded at a time, and responses and errors come back through the
 * FaqListener callbacks.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.helpDeskModel.FAQListData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.List;

/**
 * The class is use to display FAQ in proper
 * cards title and description
 */
public class HelpDeskFaqFragment extends Fragment implements HelpDeskController.FaqListener {



    ExpandableListView faqListView;
    EditText searchEditText;
    FloatingActionButton addQueryButton;
    ALTButton closeButton;
    /**
     * Article list shared with the adapter; later pages are added to this same list object.
     */
    List<FAQListData.FAQArticleDetailResponseTO> faqList;
    FaqExpandableAdapter faqAdapter;
    private AltTextView myQueryLabel;
    private AltTextView noFaqText;
    RelativeLayout noDataLayout;
    RelativeLayout mainLayout;
    private ResponseDataItem responseData;
    /**
     * Set while a later page is being requested so repeated scroll callbacks don't send the same
     * request again; cleared when a response or error arrives or a new search starts.
     */
    private boolean isLoading = false;
    private int currentPage = 0;
    /**
     * Page count taken from the first page's response; it is 0 until then, which keeps the scroll
     * listener from requesting more.
     */
    private int totalPages = 0;
    /** The last FAQ request sent. A request for a first page cancels it, so an older answer can't replace the newer list. */
    private HelpDeskController faqRequest;

    /**
     * Text the adapter highlights; it follows the field even at one or two characters, while
     * listQuery changes only when a request is sent.
     */
    String searchText = "";
    /** The search text of the list shown, "" for the plain list; later pages continue it. */
    private String listQuery = "";
    /**
     * Index of the open group, or -1 before any group has been expanded.
     */
    private int lastExpandedGroup = -1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.faq_list_fragment, container,false);

        // Hides a keyboard left open on entry; hideSoftInputFromWindow needs the focused view's
        // window token, hence the null check.
        if(getActivity().getCurrentFocus()!=null) {
            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                    getWindowToken(), 0);
        }
        AppController.getInstance().trackScreenView("FaqHelpdeskScreen");
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
        TextView tv = (TextView) view.findViewById(R.id.no_data);

        mainLayout = view.findViewById(R.id.rlyMain);
        noDataLayout = view.findViewById(R.id.rlyImage);
        myQueryLabel = (AltTextView) view.findViewById(R.id.myquery_label_faq);
        noFaqText = (AltTextView) view.findViewById(R.id.tvNoFaqFound);

        faqListView = (ExpandableListView) view.findViewById(R.id.lvExp);
        faqListView.setOnScrollListener(scrollListener);
        faqListView.setChildDivider(ContextCompat.getDrawable(getActivity(), R.color.pure_white));
        faqListView.setDividerHeight(10);

        faqListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previously open group so one answer shows at a time: with group 2
                // open, expanding group 5 collapses 2 and stores 5.
                if (lastExpandedGroup != -1 && groupPosition != lastExpandedGroup) {
                    faqListView.collapseGroup(lastExpandedGroup);
                }
                lastExpandedGroup = groupPosition;
            }
        });

        searchEditText = (EditText) view.findViewById(R.id.search_query_faq);
        // Localised hint and label replace the layout text only when the multilingual data
        // provides them.
        if (responseData!=null && responseData.getHelpdeskScreen()!=null && responseData.getHelpdeskScreen().getHelpdeskSearch()!=null){
            searchEditText.setHint(responseData.getHelpdeskScreen().getHelpdeskSearch());
        }
        if (responseData!=null && responseData.getHelpdeskScreen()!=null && responseData.getHelpdeskScreen().getHelpdeskFrequentlyAskedQue()!=null){
            myQueryLabel.setText(responseData.getHelpdeskScreen().getHelpdeskFrequentlyAskedQue());
        }
        addQueryButton = (FloatingActionButton) view.findViewById(R.id.add_query);
        //add Query functionality added
        addQueryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                startActivity(new Intent(getActivity(), SubmitHelpdeskQuery.class).putExtra("title", "New Query"));
            }
        });

        //To close edittext used for search
        closeButton = (ALTButton) view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
               // listQuery is reset before setText because setText fires the text watcher; with
               // listQuery already empty the watcher only rebuilds the adapter, and the explicit
               // fetch below reloads page 1 of the plain list.
               listQuery = "";
               searchEditText.setText("");
               closeButton.setVisibility(View.GONE);
               currentPage = 0;
               isLoading = false;
               searchText = "";
               fetchFaqPage(true);

            }
        });

        //search functionality  added
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                closeButton.setVisibility(View.VISIBLE);
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                closeButton.setVisibility(View.VISIBLE);
                // Every edit that leaves three or more characters starts a new page-1 search,
                // cancelling the previous request, so typing "wifi" sends a search for "wif" and
                // then for "wifi".
                if ((searchEditText.getText().length() >=3)){
                    currentPage = 0;
                    isLoading = false;
                    searchText = searchEditText.getText().toString();
                    fetchFaqSearchPage(true,searchEditText.getText().toString());
                }
                // Below three characters no search request is sent; clearing the field reloads the
                // full list. The adapter is rebuilt over the current faqList so that highlighting
                // follows the shorter text.
                if ((searchEditText.getText().length() >= 0) && (searchEditText.getText().length() < 3)) {
                    searchText = searchEditText.getText().toString();
                    faqAdapter = new FaqExpandableAdapter(getActivity(), faqList,searchText);
                    faqListView.setAdapter(faqAdapter);
                    // The check on listQuery avoids a reload when the plain list is already
                    // showing.
                    if (searchEditText.getText().length() == 0 && listQuery.length() > 0) {
                        currentPage = 0;
                        isLoading = false;
                        fetchFaqPage(true);
                    }
                }
                if (searchEditText.getText().length() > 0) {
                    closeButton.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.GONE);

                }

            }

        });

        // currentPage starts at 0, so this first call requests page 1 of the plain list.
        fetchFaqPage(true);
        return view;
    }


    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode currentErrorCode) {
        // Cleared before the activity check so that a later scroll can request a page again.
        isLoading = false;
        if (getActivity() == null) {
            return;
        }
        if (responseData!=null && responseData.getHelpdeskScreen()!=null && responseData.getHelpdeskScreen().getHelpdeskNoFAQ()!=null){
            noFaqText.setText(responseData.getHelpdeskScreen().getHelpdeskNoFAQ());
        }
        // Any error, including one for a later page, hides the list and shows the no-data layout.
        noDataLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        // Session and unauthorised-token errors log out and finish getActivity(). In the session branch a
        // failure is only printed.
        if (currentErrorCode == BaseController.ErrorCode.SESSION) {
            try {
                AppUtils2.showToast(getActivity(), getActivity().getResources().getString(R.string.session));
                AppUtils2.logout(getActivity());
                getActivity().finish();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if (currentErrorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(getActivity(),message);
            AppUtils2.logout(getActivity());
            getActivity().finish();
        }else if(message!=null) {
            AppUtils2.showToast(getActivity(), message);
        }
    }

    /**
     * Call for FAQ API
     */
    private void fetchFaqPage(boolean showProgress){
        // Incrementing first means currentPage already names the requested page when the response
        // arrives; onFaqLoaded relies on this to choose between replacing and appending.
        currentPage++;
        listQuery = "";
        if (currentPage == 1 && faqRequest != null) faqRequest.cancelRequest(getActivity());
        // A new controller per request, because a controller keeps only one listener and one
        // request code in fields.
        faqRequest = new HelpDeskController();
        // Request code 79 sends the response through the controller's FAQ branch to onFaqLoaded.
        faqRequest.sendFaq(getActivity(), QueryBuilder.getInstance().getFaqListUrl(getContext()), QueryBuilder.getInstance().generateFaqListQuery(getActivity(),currentPage,""),
                this,79, showProgress);

    }
    /**
     * Call for FAQ Search API
     */

    private void fetchFaqSearchPage(boolean showProgress, String searchText){
        currentPage++;
        // Stored at send time, so later pages continue this search even if the field changes
        // afterwards.
        listQuery = searchText;
        if (currentPage == 1 && faqRequest != null) faqRequest.cancelRequest(getActivity());
        faqRequest = new HelpDeskController();
        faqRequest.sendFaq(getActivity(), QueryBuilder.getInstance().getFaqListUrl(getContext()), QueryBuilder.getInstance().generateFaqListQuery(getActivity(),currentPage,searchText),
                this,79, showProgress);

    }


    /**
     * Response FAQ LIst
     */
    @Override
    public void onFaqLoaded(int requestCode, String message, FAQListData data) {
        isLoading = false;
        if(data!=null && data.fAQArticleDetailResponseTO!=null && data.fAQArticleDetailResponseTO.size()>0) {
            noDataLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

            AppLogger.debug("","","strt total pages" + totalPages);
            // A totalPage of 0 on page 1 leaves totalPages at its previous value.
            if (currentPage==1) {
                if (data.totalPage!=0){totalPages = data.totalPage;}
                this.faqList = data.fAQArticleDetailResponseTO;

                faqAdapter = new FaqExpandableAdapter(getActivity(), faqList,searchText);
                faqListView.setAdapter(faqAdapter);
            }else if (currentPage>1 && faqList!=null){
                // Index of the last article already shown, taken before appending: with 10 shown,
                // position 9 is selected after addAll, so the view moves to the last article of
                // the earlier pages.
                int currentPosition = faqList.size()-1;
                isLoading = false;
                faqList.addAll(data.fAQArticleDetailResponseTO);

                faqAdapter.notifyDataSetChanged();
                faqListView.setSelection(currentPosition);

            }
        }
        else{
            // An empty result after a list has loaded leaves that list and its adapter unchanged;
            // the no-data view appears only when nothing has loaded yet.
            if (faqList == null){
                if (responseData!=null && responseData.getHelpdeskScreen()!=null && responseData.getHelpdeskScreen().getHelpdeskNoFAQ()!=null){
                    noFaqText.setText(responseData.getHelpdeskScreen().getHelpdeskNoFAQ());
                }
                noDataLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);

            }
        }



    }



    /**
     * Loads the next FAQ page when the list is scrolled to its end
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Counts are of visible rows, expanded answers included: firstVisibleItem 5 with 6
            // visible and 11 in total gives 11 >= 11, so the end is on screen.
            boolean lastInScreen = firstVisibleItem + visibleItemCount >= totalItemCount;
            if (lastInScreen && !isLoading) {

                // With currentPage 2 and totalPages 3, page 3 is requested; at page 3 of 3 only
                // the log line runs.
                if (currentPage < totalPages) {
                    AppLogger.debug("", "onScroll", "lastInScreen - so load more");
                    isLoading = true;

                    // The next page continues the query of the list shown: the search it came
                    // from, or the plain list.
                    if (listQuery.length()>= 1 ){
                        fetchFaqSearchPage(true,listQuery);
                    }else{
                    fetchFaqPage(true);}

                }else {
                    AppLogger.debug("", "onScroll", "All results are loaded currentPage- "+ currentPage + " Total Pages - "+ totalPages);
                }

            }
        }
    };

}
