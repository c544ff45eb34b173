/*
 * Shows the user's team as a paged list that can be filtered by attendance and, for members who
 * are present, by the premise they punched in at. On create it fetches the whole roster once
 * (request code 150) and keeps it in fetchTeamEmployeeListData. Every page is then cut locally
 * from that roster in slices of ten and sent as a second request (request code 70), whose rows
 * fill orgDataList behind TeamViewAdapter. The fields filter, selectedPremise, currentPage and
 * totalPages are shared by the tab click handler, loadPage and the scroll listener, so each click
 * sets them and resets currentPage before calling loadPage. Later pages come from the scroll
 * listener, guarded by isLoading and a null placeholder row.
 */
package com.solravia.alt.intune.teamView;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.teamView.FetchTeamEmployeeListData;
import com.solravia.alt.intune.modelClasses.teamView.TeamMemberList;
import com.solravia.alt.intune.modelClasses.teamView.TeamViewData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyProfileScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.DefaultObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the controller callback, so the roster response and the page responses both arrive in
 * onSuccess and onError, told apart only by request code. It also handles every tab click itself
 * through onClick.
 */
public class TeamViewActivity extends BaseActivity implements TeamViewController.TeamViewCallback, View.OnClickListener {
    /**
     * lnyHeader holds the All, Present and Not Present tabs and is shown only when the org chart
     * filter preference is on. lnySubHeader holds the premise tabs, which are shown only under the
     * Present filter.
     */
    private LinearLayout lnyHeader, lnyAll, lnyPresent, lnyNotPresent, lnySubHeader, lnyOfc, lnyOutOfOffice, lnyNotSpecified;
    private TextView tvAll, tvPresent, tvNotPresent, tvOfc, tvOutOfOffice, tvNotSpecified;
    /**
     * These are indicator views under the three premise tabs; each premise click makes exactly one
     * of them visible and hides the other two.
     */
    private View viewOffice, viewOutOfOffice, viewNotSpecified;
    private AltTextView noDataView;
    private RecyclerView personList;
    /**
     * The roster from the request with code 150. Every paging slice is cut from its
     * organogramResponseList. It is null until that response arrives.
     */
    private FetchTeamEmployeeListData fetchTeamEmployeeListData;
    private TeamViewAdapter adapter;
    /**
     * The number of the last page requested. loadPage increments it before computing the slice, so
     * 0 means nothing has been requested yet and a reset to 0 makes the next request page 1. The
     * response handler replaces the list only when this is 1.
     */
    private int currentPage = 0;
    /**
     * The count of ten-row pages in whichever list loadPage is currently paging. For example, 23
     * rows give 3, 20 rows give 2 and 0 rows give 0. The scroll listener stops asking for pages
     * once currentPage reaches it.
     */
    private int totalPages = 0;
    /**
     * The rows the adapter shows. A page-1 response replaces this list and later pages are
     * appended to it. While a next page loads it ends with a null placeholder element.
     */
    private List<TeamViewData.OrgData> orgDataList;
    /**
     * True from the moment the scroll listener starts a next-page request until that page is
     * appended, or until endPageLoad closes the request.
     */
    private boolean isLoading = false;
    /**
     * loadPage compares this case-insensitively against "All" and "Present". Any other value, such
     * as "Not Present", falls into its not-present branch.
     */
    private String filter = "All";
    /**
     * Picks which present-member bucket loadPage pages, by matching it against
     * shiftPremises.get(0), shiftPremises.get(1) or the literal "Not Specified". It stays null
     * until a Present tab or premise tab sets it.
     */
    private String selectedPremise = null;
    /**
     * A copy of the roster's premise names, assigned only when the response holds at least one.
     * Index 0 labels tvOfc and index 1 labels tvOutOfOffice.
     */
    private ArrayList<String> shiftPremises;
    private ResponseDataItem responseDataItem;
    /**
     * Set to this in onCreate; setupAdapter requires it to be non-null.
     */
    private Context context;

    /**
     * Requests the next ten rows when the bottom of the list comes into view. It needs the
     * LinearLayoutManager that onResume installs.
     */
    RecyclerView.OnScrollListener scrollListener
            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast holds only because onResume sets a LinearLayoutManager on personList.
            LinearLayoutManager manager = (LinearLayoutManager) personList.getLayoutManager();
            int totalFriendCount = manager.getItemCount();
            int visibleItemCount = manager.getChildCount();
            int firstVisibleItem = manager.findFirstVisibleItemPosition();
            // The bottom counts as reached when the first visible position plus the visible child
            // count covers every item. For example, with 20 items, first visible 14 and 6
            // children, 14 + 6 >= 20 gives true. The null placeholder row counts as an item.
            boolean lastInScreen = ((firstVisibleItem + visibleItemCount) >= totalFriendCount);
            // onScrolled fires many times while the user sits at the bottom. isLoading stays true
            // until the page lands, so only one request is open at a time.
            if (!isLoading && lastInScreen) {
                Log.v("...", "Last Item Wow !");
                // For a roster of 23 under the All filter, after page 3 currentPage 3 equals
                // totalPages 3, so no further request is made.
                if (currentPage < totalPages) {
                    AppLogger.debug("", "onScroll", "lastInScreen - so load more");
                    // The flag and the placeholder are set before loadPage(false). Passing false
                    // keeps loadPage from calling endPageLoad, which would otherwise remove the
                    // placeholder that was just added.
                    isLoading = true;
                    setLoadingItemVisible(true);
                    loadPage(false);
                } else {
                    AppLogger.debug("", "onScroll", "All results are loaded currentPage- " + currentPage + " Total Pages - " + totalPages);
                }
            }
        }
    };

    /**
     * Binds every view and wires the click listeners. It must run before loadTeamData, because the
     * response handlers write to these views.
     */
    private void initialisation() {
        noDataView = findViewById(R.id.noData);
        personList = findViewById(R.id.personList);
        lnyHeader = findViewById(R.id.lnyHeader);
        lnyAll = findViewById(R.id.lnyAll);
        lnyPresent = findViewById(R.id.lnyPresent);
        lnyNotPresent = findViewById(R.id.lnyNotPresent);
        tvAll = findViewById(R.id.tvAll);
        tvPresent = findViewById(R.id.tvPresent);
        tvNotPresent = findViewById(R.id.tvNotPresent);
        lnySubHeader = findViewById(R.id.lnySubHeader);
        tvOfc = findViewById(R.id.tvOfc);
        tvOutOfOffice = findViewById(R.id.tvOutOfOffice);
        tvNotSpecified = findViewById(R.id.tvNotSpecified);
        lnyOfc = findViewById(R.id.lnyOfc);
        lnyOutOfOffice = findViewById(R.id.lnyOutOfOffice);
        lnyNotSpecified = findViewById(R.id.lnyNotSpecified);
        viewOffice = findViewById(R.id.viewOffice);
        viewOutOfOffice = findViewById(R.id.viewOutOfOffice);
        viewNotSpecified = findViewById(R.id.viewNotSpecified);
        // The three attendance tabs listen on their container layouts, while the premise tabs
        // listen on their text views; onClick matches exactly these ids.
        lnyAll.setOnClickListener(this);
        lnyPresent.setOnClickListener(this);
        lnyNotPresent.setOnClickListener(this);
        tvOfc.setOnClickListener(this);
        tvOutOfOffice.setOnClickListener(this);
        tvNotSpecified.setOnClickListener(this);

        AltTextView username = findViewById(R.id.username);
        AltTextView designation = findViewById(R.id.designation);
        CircleImageView profileImage = findViewById(R.id.profileImage);

        // The name is left at the layout default when no profile is stored or the profile has no
        // userName.
        if (PreferenceStore.loadUserProfile(this) != null && PreferenceStore.loadUserProfile(this).userName != null) {
            username.setText(PreferenceStore.loadUserProfile(this).userName);
        }
        // The designation comes only from the launching intent's "designation" extra. Without that
        // extra the field keeps the layout default.
        if (getIntent() != null && getIntent().getStringExtra("designation") != null) {
            designation.setText(getIntent().getStringExtra("designation"));
        }
        if (PreferenceStore.getUserProfilePic(this) != null) {
            // The signature is built from the current time, so Glide gets a new cache key on every
            // call and fetches the stored picture again rather than reusing an earlier cached
            // copy. The user drawable is shown while loading and on error.
            RequestOptions renderType = new RequestOptions()
                    .placeholder(R.drawable.user)
                    .error(R.drawable.user)
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
            AppUtils2.loadImageWithOptions(profileImage, PreferenceStore.getUserProfilePic(this), renderType);
        }
    }

    private void initializeUI() {
        if (responseDataItem != null && responseDataItem.getMyLeaveScreen() != null) {
            MyProfileScreen profileScreen = responseDataItem.getMyProfileScreen();
            if (profileScreen != null) {
                profileScreen.getMyProfileNoTeam();
            }
        }
    }

    /**
     * Starts the roster request. Request code 150 routes its response to the first branch of
     * onSuccess, which then triggers the first page.
     */
    private void loadTeamData() {
        TeamViewController controller = new TeamViewController();
        controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamUrl(this),
                QueryBuilder.getInstance().buildTeamEmployeeIdJson(this), this, 150, true);
    }

    /**
     * Reads the cached multilingual data on the io scheduler and delivers it on the main thread,
     * so the handlers may touch fields and views directly.
     */
    private void loadMultilingualData() {
        MultilingualDataManager.INSTANCE.init(context).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {

                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        // responseDataItem is kept only from a successful emission; a failed one
                        // leaves it unchanged.
                        if (data.getSuccess()) {
                            responseDataItem = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs when the stream completes, whether or not an emission succeeded.
                        initializeUI();
                    }
                });
    }

    /**
     * Installs the header1 toolbar as the action bar with the stored team title. The up arrow it
     * enables is handled in onOptionsItemSelected.
     */
    public void setupToolbar() {
        setSupportActionBar(findViewById(R.id.header1));
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the layout's toolbar.
        getSupportActionBar().setTitle(PreferenceStore.getMyTeam(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Each branch matches one tab id. Every branch ends by resetting currentPage to 0 and calling
     * loadPage(true), so the list restarts at page 1 and any open placeholder is cleared first.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lnyAll) {
            tvAll.setBackgroundResource(R.drawable.oval_white_bacground);
            tvPresent.setBackground(null);
            tvNotPresent.setBackground(null);

            Typeface fontBold = null;
            Typeface fontRegular = null;
            // Resources.getFont needs API 26. On older versions both typefaces stay null, and
            // setTypeface(null) falls back to the default typeface, so only the oval background
            // marks the selected tab.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fontBold = getResources().getFont(R.font.open_sans_semibold);
                fontRegular = getResources().getFont(R.font.open_sans_regular);
            }
            tvAll.setTypeface(fontBold);
            tvPresent.setTypeface(fontRegular);
            tvNotPresent.setTypeface(fontRegular);

            // Premise sub-tabs apply only to present members, so the All tab hides them.
            lnySubHeader.setVisibility(View.GONE);

            filter = "All";
            // currentPage must be reset to 0 here, because loadPage increments it to 1 and a
            // page-1 response is what replaces orgDataList and builds a new adapter.
            currentPage = 0;
            loadPage(true);
        }

        if (view.getId() == R.id.lnyPresent) {
            tvAll.setBackground(null);
            tvPresent.setBackgroundResource(R.drawable.oval_white_bacground);
            tvNotPresent.setBackground(null);

            Typeface fontBold = null;
            Typeface fontRegular = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fontBold = getResources().getFont(R.font.open_sans_semibold);
                fontRegular = getResources().getFont(R.font.open_sans_regular);
            }
            tvPresent.setTypeface(fontBold);
            tvAll.setTypeface(fontRegular);
            tvNotPresent.setTypeface(fontRegular);

            filter = "Present";

            // The sub-header is shown here only when there are two or more premises. loadPage
            // re-decides the visibility of the sub-header and of each premise tab from the counts
            // anyway.
            if (shiftPremises != null && shiftPremises.size() > 0) {
                if (shiftPremises != null && shiftPremises.size() > 1) {
                    lnySubHeader.setVisibility(View.VISIBLE);
                }

                // Rebuilds the present members from the roster so the first premise's count can be
                // labelled before paging.
                List<TeamMemberList> presentTeamMemberList = new ArrayList<>();

                for (int i = 0; i < fetchTeamEmployeeListData.organogramResponseList.size(); i++) {
                    if (fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent) {
                        TeamMemberList teamMemberList = new TeamMemberList(fetchTeamEmployeeListData.organogramResponseList.get(i).employeeId,
                                fetchTeamEmployeeListData.organogramResponseList.get(i).employeeCode,
                                fetchTeamEmployeeListData.organogramResponseList.get(i).punchedPremise,
                                fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent);
                        presentTeamMemberList.add(teamMemberList);
                    }
                }

                List<TeamMemberList> ofcTeamMemberList = new ArrayList<>();
                for (int i = 0; i < presentTeamMemberList.size(); i++) {
                    // Compares the punched premise with the first premise name, ignoring case.
                    if (presentTeamMemberList.get(i).getPunchedPremise().equalsIgnoreCase(shiftPremises.get(0))) {
                        TeamMemberList teamMemberList = new TeamMemberList(presentTeamMemberList.get(i).getEmployeeId(),
                                presentTeamMemberList.get(i).getEmployeeCode(), presentTeamMemberList.get(i).getPunchedPremise(),
                                presentTeamMemberList.get(i).isPresent());
                        ofcTeamMemberList.add(teamMemberList);
                    }
                }

                int ofcTeamCount = ofcTeamMemberList.size();
                // Labels the tab with the premise name and its count, for example the first
                // premise followed by " (4)".
                tvOfc.setText(shiftPremises.get(0) + " (" + ofcTeamCount + ")");

                // Default selection: the first premise when anyone is present there. Otherwise it
                // uses the second premise, or "Not Specified" when only one premise exists.
                if (ofcTeamCount > 0) {
                    selectedPremise = shiftPremises.get(0);
                    tvOfc.setTextColor(getResources().getColor(R.color.theme_color));
                    tvOutOfOffice.setTextColor(getResources().getColor(R.color.gray));
                    tvNotSpecified.setTextColor(getResources().getColor(R.color.gray));

                    viewOffice.setVisibility(View.VISIBLE);
                    viewOutOfOffice.setVisibility(View.GONE);
                    viewNotSpecified.setVisibility(View.GONE);

                } else {
                    // With premises ["A", "B"] and nobody in "A", selectedPremise becomes "B".
                    // With just ["A"] it becomes "Not Specified".
                    selectedPremise = shiftPremises.size() > 1 ? shiftPremises.get(1) : "Not Specified";
                    tvOfc.setTextColor(getResources().getColor(R.color.gray));
                    tvOutOfOffice.setTextColor(getResources().getColor(R.color.theme_color));
                    tvNotSpecified.setTextColor(getResources().getColor(R.color.gray));

                    viewOffice.setVisibility(View.GONE);
                    viewOutOfOffice.setVisibility(View.VISIBLE);
                    viewNotSpecified.setVisibility(View.GONE);

                }
            } else {
                // With no premises the sub-tabs stay hidden and loadPage pages the whole present
                // list.
                lnySubHeader.setVisibility(View.GONE);
            }

            currentPage = 0;
            loadPage(true);
        }

        if (view.getId() == R.id.lnyNotPresent) {
            tvAll.setBackground(null);
            tvPresent.setBackground(null);
            tvNotPresent.setBackgroundResource(R.drawable.oval_white_bacground);

            Typeface fontBold = null;
            Typeface fontRegular = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                fontBold = getResources().getFont(R.font.open_sans_semibold);
                fontRegular = getResources().getFont(R.font.open_sans_regular);
            }
            tvNotPresent.setTypeface(fontBold);
            tvPresent.setTypeface(fontRegular);
            tvAll.setTypeface(fontRegular);

            lnySubHeader.setVisibility(View.GONE);

            filter = "Not Present";
            currentPage = 0;
            loadPage(true);
        }

        // The first premise tab selects that premise. With no premises, the sub-header is hidden
        // and loadPage falls back to paging all present members.
        if (view.getId() == R.id.tvOfc) {
            tvOfc.setTextColor(getResources().getColor(R.color.theme_color));
            tvOutOfOffice.setTextColor(getResources().getColor(R.color.gray));
            tvNotSpecified.setTextColor(getResources().getColor(R.color.gray));

            viewOffice.setVisibility(View.VISIBLE);
            viewOutOfOffice.setVisibility(View.GONE);
            viewNotSpecified.setVisibility(View.GONE);

            // Every premise tab implies the Present filter, because loadPage reads selectedPremise
            // only in its Present branch.
            filter = "Present";

            if (shiftPremises != null && shiftPremises.size() > 0) {
                selectedPremise = shiftPremises.get(0);
            } else {
                lnySubHeader.setVisibility(View.GONE);
            }

            currentPage = 0;
            loadPage(true);
        }

        if (view.getId() == R.id.tvOutOfOffice) {
            tvOutOfOffice.setTextColor(getResources().getColor(R.color.theme_color));
            tvOfc.setTextColor(getResources().getColor(R.color.gray));
            tvNotSpecified.setTextColor(getResources().getColor(R.color.gray));

            viewOutOfOffice.setVisibility(View.VISIBLE);
            viewOffice.setVisibility(View.GONE);
            viewNotSpecified.setVisibility(View.GONE);

            filter = "Present";

            // With fewer than two premises, selectedPremise keeps its previous value and loadPage
            // pages whatever bucket it already matched.
            if (shiftPremises != null && shiftPremises.size() > 1) {
                selectedPremise = shiftPremises.get(1);
            }

            currentPage = 0;
            loadPage(true);
        }

        if (view.getId() == R.id.tvNotSpecified) {
            tvNotSpecified.setTextColor(getResources().getColor(R.color.theme_color));
            tvOfc.setTextColor(getResources().getColor(R.color.gray));
            tvOutOfOffice.setTextColor(getResources().getColor(R.color.gray));

            viewNotSpecified.setVisibility(View.VISIBLE);
            viewOffice.setVisibility(View.GONE);
            viewOutOfOffice.setVisibility(View.GONE);

            filter = "Present";
            // Matched in loadPage, ignoring case, against each member's punchedPremise.
            selectedPremise = "Not Specified";

            currentPage = 0;
            loadPage(true);
        }
    }

    /**
     * The order matters. context is set before any multilingual subscription, and initialisation
     * runs before loadTeamData, whose response writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_view);
        context = this;
        // Reports this screen under the name "TeamViewScreen" to the app controller's screen
        // tracking.
        AppController.getInstance().trackScreenView("TeamViewScreen");

        setupToolbar();
        initialisation();

        loadMultilingualData();

        // Marks the All tab as selected to match the initial filter value "All". Only the
        // background is set here, not the fonts.
        tvAll.setBackgroundResource(R.drawable.oval_white_bacground);
        tvPresent.setBackground(null);
        tvNotPresent.setBackground(null);

        loadTeamData();
    }

    /**
     * Errors from both request codes land here. For a page request (code 70), the open placeholder
     * and isLoading are cleared so scrolling can ask again. Every error then hides the list and
     * shows the no-data view.
     */
    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode errorCode) {
        if (requestCode == 70) {
            endPageLoad();
        }
        personList.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);

        // The two session checks are separate ifs, and the message branch hangs off the second
        // one. So for UNOTHERISED_TOKEN a non-null message is also shown after the session toast,
        // logout and finish.
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        }
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showToast(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (message != null)
            AppUtils2.showToast(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back button. Any other item goes to the base
        // class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every resume. It installs a vertical, non-reversed LinearLayoutManager, which the
     * scroll listener casts to, and attaches that listener.
     */
    @Override
    protected void onResume() {
        super.onResume();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        personList.setLayoutManager(mLayoutManager);
        personList.addOnScrollListener(scrollListener);
    }

    /**
     * Code 150 carries the roster and decides the first page. Code 70 carries the detail rows for
     * the page most recently requested by loadPage.
     */
    @Override
    public void onSuccess(int requestCode, String apiName, Object data) {
        if (requestCode == 150) {
            // The roster is stored even when it is empty, because later clicks and loadPage read
            // it from this field.
            fetchTeamEmployeeListData = (FetchTeamEmployeeListData) data;
            if (fetchTeamEmployeeListData != null && fetchTeamEmployeeListData.organogramResponseList != null && fetchTeamEmployeeListData.organogramResponseList.size() > 0) {
                // The org chart filter preference decides whether the attendance tabs appear at
                // all. Without it the filter is forced to "All" and the premise sub-tabs are
                // hidden.
                if (PreferenceStore.isOrgChartFilter(this)) {
                    lnyHeader.setVisibility(View.VISIBLE);

                    List<TeamMemberList> presentTeamList = new ArrayList<>();
                    for (int i = 0; i < fetchTeamEmployeeListData.organogramResponseList.size(); i++) {
                        if (fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent) {
                            TeamMemberList teamMemberList = new TeamMemberList(fetchTeamEmployeeListData.organogramResponseList.get(i).employeeId,
                                    fetchTeamEmployeeListData.organogramResponseList.get(i).employeeCode,
                                    fetchTeamEmployeeListData.organogramResponseList.get(i).punchedPremise,
                                    fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent);
                            presentTeamList.add(teamMemberList);
                        }
                    }

                    // The counts come from the roster's isPresent flags. For example, 12 members
                    // with 7 present give "Present (7)" and "Not Present (5)".
                    int presentCount = presentTeamList.size();
                    tvPresent.setText("Present (" + presentCount + ")");

                    int notPresentCount = fetchTeamEmployeeListData.organogramResponseList.size() - presentTeamList.size();
                    tvNotPresent.setText("Not Present (" + notPresentCount + ")");

                    // Pages with the current filter, which is "All" on first load, and with
                    // currentPage still 0 from construction, so this requests page 1.
                    loadPage(true);

                } else {
                    lnyHeader.setVisibility(View.GONE);
                    lnySubHeader.setVisibility(View.GONE);
                    filter = "All";

                    currentPage = 0;
                    loadPage(true);
                }
            } else {
                // With an empty roster no page is requested; only the no-data message is shown.
                lnyHeader.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText("No Team Member Found...");
            }

            // The premises are copied after the first loadPage above, so that call still sees the
            // earlier value, which is null on first load. The default "All" branch of loadPage
            // does not read them.
            if (fetchTeamEmployeeListData != null && fetchTeamEmployeeListData.shiftPremises != null && fetchTeamEmployeeListData.shiftPremises.size() > 0) {
                shiftPremises = new ArrayList<>();
                shiftPremises.addAll(fetchTeamEmployeeListData.shiftPremises);
            }
        }
        if (requestCode == 70) {
            TeamViewData teamViewData = (TeamViewData) data;
            // An empty or missing page closes any open next-page request, so the placeholder row
            // goes and isLoading is cleared.
            if (teamViewData == null || teamViewData.organogramResponseList == null || teamViewData.organogramResponseList.isEmpty()) {
                endPageLoad();
            }
            if (data != null) {
                noDataView.setVisibility(View.GONE);
                personList.setVisibility(View.VISIBLE);

                if (teamViewData.organogramResponseList != null && teamViewData.organogramResponseList.size() > 0) {
                    // Page 1 replaces the rows and asks setupAdapter for a new adapter.
                    // setupAdapter sets that adapter on the list itself once the multilingual data
                    // is emitted.
                    if (currentPage == 1) {
                        orgDataList = teamViewData.organogramResponseList;
                        setupAdapter(this, orgDataList, fetchTeamEmployeeListData.organogramSecurityTO);
                    } else if (currentPage > 1 && orgDataList != null) {
                        // lastIndex is taken while the placeholder is still present. For example,
                        // with 10 rows plus the null it is 10; after the null is removed and 10
                        // rows are appended, index 10 is the first new row, and the list scrolls
                        // there.
                        int lastIndex = orgDataList.size() - 1;
                        // isLoading is cleared here when rows for a page after the first arrive
                        // and are appended. Until then the scroll listener starts no further page
                        // request.
                        isLoading = false;
                        setLoadingItemVisible(false);
                        orgDataList.addAll(teamViewData.organogramResponseList);
                        // A full refresh is used because the placeholder removal and the append
                        // both change positions in orgDataList.
                        adapter.notifyDataSetChanged();
                        personList.scrollToPosition(lastIndex);
                    }
                    // Re-sets whatever adapter the field currently holds on the list.
                    personList.setAdapter(adapter);
                } else {
                    // INVISIBLE keeps the list's layout space, unlike the GONE used by the other
                    // empty states.
                    noDataView.setVisibility(View.VISIBLE);
                    personList.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Advances currentPage, computes the slice [start, end) of ten rows, and picks the source list
     * from filter and, for present members, selectedPremise. It then sets totalPages for that
     * source, copies the slice and sends it with the page number as request code 70; isRefresh is
     * passed on to the controller unchanged. Empty sources show the no-data view instead of
     * sending a request.
     */
    private void loadPage(boolean isRefresh) {
        if (isRefresh) {
            // A refresh starts a new list, so any placeholder left by an open scroll request is
            // removed first.
            endPageLoad();
        }
        currentPage++;
        // For example, page 3 gives start 20 and end 30, so rows 20 to 29 of the chosen list are
        // sent.
        int start = (currentPage * 10) - 10;
        int end = currentPage * 10;
        if (filter.equalsIgnoreCase("All")) {

            // totalPages is the ceiling of size / 10: 23 rows give 2 + 1 = 3, and 20 rows give
            // exactly 2.
            if (fetchTeamEmployeeListData.organogramResponseList.size() % 10 == 0) {
                totalPages = fetchTeamEmployeeListData.organogramResponseList.size() / 10;
            } else {
                totalPages = (fetchTeamEmployeeListData.organogramResponseList.size() / 10) + 1;
            }

            // The All label is refreshed from the roster size on every All page.
            tvAll.setText("All (" + fetchTeamEmployeeListData.organogramResponseList.size() + ")");

            // tEnd works out to the smaller of end and the list size. For example, with 23 rows
            // and page 3, end 30 >= 23 gives tEnd = 30 + (23 - 30) = 23, so the slice is rows 20
            // to 22.
            int tEnd;
            if (end >= fetchTeamEmployeeListData.organogramResponseList.size())
                tEnd = (currentPage * 10) + (fetchTeamEmployeeListData.organogramResponseList.size() - (currentPage * 10));
            else
                tEnd = end;

            // Copies the slice's id, code, premise and presence into new TeamMemberList objects
            // for the query builder.
            ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
            for (int i = start; i < tEnd; i++) {
                TeamMemberList teamMemberList = new TeamMemberList(fetchTeamEmployeeListData.organogramResponseList.get(i).employeeId,
                        fetchTeamEmployeeListData.organogramResponseList.get(i).employeeCode,
                        fetchTeamEmployeeListData.organogramResponseList.get(i).punchedPremise,
                        fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent);
                relatedTeamMemberList.add(teamMemberList);
            }

            TeamViewController controller = new TeamViewController();
            // The detail request uses the alternate team URL with this page's members and number.
            // Request code 70 routes its response to the paging branch of onSuccess.
            controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                    QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
        } else if (filter.equalsIgnoreCase("Present")) {

            // The present members are rebuilt from the roster on every call, so the counts follow
            // the latest roster.
            List<TeamMemberList> presentTeamList = new ArrayList<>();
            for (int i = 0; i < fetchTeamEmployeeListData.organogramResponseList.size(); i++) {
                if (fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent) {
                    TeamMemberList teamMemberList = new TeamMemberList(fetchTeamEmployeeListData.organogramResponseList.get(i).employeeId,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).employeeCode,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).punchedPremise,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent);
                    presentTeamList.add(teamMemberList);
                }
            }

            if (presentTeamList.size() > 0) {
                // With at least one premise, present members are split into three buckets: the
                // first premise, the second premise and the literal "Not Specified".
                if (shiftPremises != null && shiftPremises.size() > 0) {
                    lnySubHeader.setVisibility(View.VISIBLE);

                    List<TeamMemberList> ofcTeamMemberList = new ArrayList<>();
                    for (int i = 0; i < presentTeamList.size(); i++) {
                        if (presentTeamList.get(i).getPunchedPremise().equalsIgnoreCase(shiftPremises.get(0))) {
                            TeamMemberList teamMemberList = new TeamMemberList(presentTeamList.get(i).getEmployeeId(),
                                    presentTeamList.get(i).getEmployeeCode(), presentTeamList.get(i).getPunchedPremise(),
                                    presentTeamList.get(i).isPresent());
                            ofcTeamMemberList.add(teamMemberList);
                        }
                    }

                    int ofcTeamCount = ofcTeamMemberList.size();
                    tvOfc.setText(shiftPremises.get(0) + " (" + ofcTeamCount + ")");

                    // outOfTeamCount stays 0 when only one premise exists, so the second premise
                    // tab is hidden below.
                    int outOfTeamCount = 0;
                    List<TeamMemberList> outOfTeamMemberList = new ArrayList<>();
                    if (shiftPremises.size() > 1) {
                        for (int i = 0; i < presentTeamList.size(); i++) {
                            if (presentTeamList.get(i).getPunchedPremise().equalsIgnoreCase(shiftPremises.get(1))) {
                                TeamMemberList teamMemberList = new TeamMemberList(presentTeamList.get(i).getEmployeeId(),
                                        presentTeamList.get(i).getEmployeeCode(), presentTeamList.get(i).getPunchedPremise(),
                                        presentTeamList.get(i).isPresent());
                                outOfTeamMemberList.add(teamMemberList);
                            }
                        }
                        outOfTeamCount = outOfTeamMemberList.size();
                        tvOutOfOffice.setText(shiftPremises.get(1) + " (" + outOfTeamCount + ")");
                    }

                    // This bucket matches the literal text "Not Specified", independent of the
                    // names in shiftPremises.
                    List<TeamMemberList> notSpecifiedMemberList = new ArrayList<>();
                    for (int i = 0; i < presentTeamList.size(); i++) {
                        if (presentTeamList.get(i).getPunchedPremise().equalsIgnoreCase("Not Specified")) {
                            TeamMemberList teamMemberList = new TeamMemberList(presentTeamList.get(i).getEmployeeId(),
                                    presentTeamList.get(i).getEmployeeCode(), presentTeamList.get(i).getPunchedPremise(),
                                    presentTeamList.get(i).isPresent());
                            notSpecifiedMemberList.add(teamMemberList);
                        }
                    }
                    int notSpecifiedCount = notSpecifiedMemberList.size();
                    tvNotSpecified.setText("Not Specified (" + notSpecifiedCount + ")");

                    // premiseCounter is the number of non-empty buckets, from 0 to 3. It decides
                    // below whether a single bucket is paged or all present members are.
                    int premiseCounter = 0;
                    if (ofcTeamCount > 0) {
                        premiseCounter++;
                    }

                    if (outOfTeamCount > 0) {
                        premiseCounter++;
                    }

                    if (notSpecifiedCount > 0) {
                        premiseCounter++;
                    }

                    // The sub-header was already made visible at the top of this branch. When at
                    // most one bucket is non-empty, the final else below hides it.
                    if (premiseCounter > 1) {
                        lnySubHeader.setVisibility(View.VISIBLE);
                    }

                    // Each premise tab is shown only when its bucket has members.
                    if (ofcTeamCount > 0) {
                        lnyOfc.setVisibility(View.VISIBLE);
                    } else {
                        lnyOfc.setVisibility(View.GONE);
                    }

                    if (outOfTeamCount > 0) {
                        lnyOutOfOffice.setVisibility(View.VISIBLE);
                    } else {
                        lnyOutOfOffice.setVisibility(View.GONE);
                    }

                    if (notSpecifiedCount > 0) {
                        lnyNotSpecified.setVisibility(View.VISIBLE);
                    } else {
                        lnyNotSpecified.setVisibility(View.GONE);
                    }

                    // With two or more premises and at least two non-empty buckets, only the
                    // bucket named by selectedPremise is paged. If selectedPremise is null or
                    // matches none of the three buckets, no request is sent.
                    if (shiftPremises.size() > 1 && premiseCounter > 1) {
                        if (selectedPremise != null && selectedPremise.equalsIgnoreCase(shiftPremises.get(0))) {

                            // Same ceiling and slice arithmetic as the All branch, applied to the
                            // first-premise bucket.
                            if (ofcTeamMemberList.size() % 10 == 0) {
                                totalPages = ofcTeamMemberList.size() / 10;
                            } else {
                                totalPages = (ofcTeamMemberList.size() / 10) + 1;
                            }

                            if (ofcTeamMemberList.size() > 0) {

                                int tEnd;
                                if (end >= ofcTeamMemberList.size())
                                    tEnd = (currentPage * 10) + (ofcTeamMemberList.size() - (currentPage * 10));
                                else
                                    tEnd = end;

                                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                                for (int i = start; i < tEnd; i++) {
                                    TeamMemberList teamMemberList = new TeamMemberList(ofcTeamMemberList.get(i).getEmployeeId(),
                                            ofcTeamMemberList.get(i).getEmployeeCode(), ofcTeamMemberList.get(i).getPunchedPremise(),
                                            ofcTeamMemberList.get(i).isPresent());
                                    relatedTeamMemberList.add(teamMemberList);
                                }

                                TeamViewController controller = new TeamViewController();
                                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                            } else {
                                // An empty selected bucket shows the no-data view without changing
                                // its text.
                                personList.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);

                            }

                        } else if (selectedPremise != null && selectedPremise.equalsIgnoreCase(shiftPremises.get(1))) {

                            // Same paging over the second-premise bucket.
                            if (outOfTeamMemberList.size() % 10 == 0) {
                                totalPages = outOfTeamMemberList.size() / 10;
                            } else {
                                totalPages = (outOfTeamMemberList.size() / 10) + 1;
                            }

                            if (outOfTeamMemberList.size() > 0) {

                                int tEnd;
                                if (end >= outOfTeamMemberList.size())
                                    tEnd = (currentPage * 10) + (outOfTeamMemberList.size() - (currentPage * 10));
                                else
                                    tEnd = end;

                                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                                for (int i = start; i < tEnd; i++) {
                                    TeamMemberList teamMemberList = new TeamMemberList(outOfTeamMemberList.get(i).getEmployeeId(),
                                            outOfTeamMemberList.get(i).getEmployeeCode(), outOfTeamMemberList.get(i).getPunchedPremise(),
                                            outOfTeamMemberList.get(i).isPresent());
                                    relatedTeamMemberList.add(teamMemberList);
                                }

                                TeamViewController controller = new TeamViewController();
                                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                            } else {
                                personList.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }

                        } else if (selectedPremise != null && selectedPremise.equalsIgnoreCase("Not Specified")) {

                            // Same paging over the "Not Specified" bucket.
                            if (notSpecifiedMemberList.size() % 10 == 0) {
                                totalPages = notSpecifiedMemberList.size() / 10;
                            } else {
                                totalPages = (notSpecifiedMemberList.size() / 10) + 1;
                            }

                            if (notSpecifiedMemberList.size() > 0) {

                                int tEnd;
                                if (end >= notSpecifiedMemberList.size())
                                    tEnd = (currentPage * 10) + (notSpecifiedMemberList.size() - (currentPage * 10));
                                else
                                    tEnd = end;

                                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                                for (int i = start; i < tEnd; i++) {
                                    TeamMemberList teamMemberList = new TeamMemberList(notSpecifiedMemberList.get(i).getEmployeeId(),
                                            notSpecifiedMemberList.get(i).getEmployeeCode(), notSpecifiedMemberList.get(i).getPunchedPremise(),
                                            notSpecifiedMemberList.get(i).isPresent());
                                    relatedTeamMemberList.add(teamMemberList);
                                }

                                TeamViewController controller = new TeamViewController();
                                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                            } else {
                                personList.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }

                        }
                    } else if (shiftPremises.size() == 1 && premiseCounter > 1) {
                        if (selectedPremise != null && selectedPremise.equalsIgnoreCase(shiftPremises.get(0))) {

                            // Same paging over the only premise's bucket.
                            if (ofcTeamMemberList.size() % 10 == 0) {
                                totalPages = ofcTeamMemberList.size() / 10;
                            } else {
                                totalPages = (ofcTeamMemberList.size() / 10) + 1;
                            }

                            if (ofcTeamMemberList.size() > 0) {

                                int tEnd;
                                if (end >= ofcTeamMemberList.size())
                                    tEnd = (currentPage * 10) + (ofcTeamMemberList.size() - (currentPage * 10));
                                else
                                    tEnd = end;

                                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                                for (int i = start; i < tEnd; i++) {
                                    TeamMemberList teamMemberList = new TeamMemberList(ofcTeamMemberList.get(i).getEmployeeId(),
                                            ofcTeamMemberList.get(i).getEmployeeCode(), ofcTeamMemberList.get(i).getPunchedPremise(),
                                            ofcTeamMemberList.get(i).isPresent());
                                    relatedTeamMemberList.add(teamMemberList);
                                }

                                TeamViewController controller = new TeamViewController();
                                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                            } else {
                                personList.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }

                        } else if (selectedPremise != null && selectedPremise.equalsIgnoreCase("Not Specified")) {

                            // Same paging over the "Not Specified" bucket when only one premise
                            // exists.
                            if (notSpecifiedMemberList.size() % 10 == 0) {
                                totalPages = notSpecifiedMemberList.size() / 10;
                            } else {
                                totalPages = (notSpecifiedMemberList.size() / 10) + 1;
                            }

                            if (notSpecifiedMemberList.size() > 0) {

                                int tEnd;
                                if (end >= notSpecifiedMemberList.size())
                                    tEnd = (currentPage * 10) + (notSpecifiedMemberList.size() - (currentPage * 10));
                                else
                                    tEnd = end;

                                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                                for (int i = start; i < tEnd; i++) {
                                    TeamMemberList teamMemberList = new TeamMemberList(notSpecifiedMemberList.get(i).getEmployeeId(),
                                            notSpecifiedMemberList.get(i).getEmployeeCode(), notSpecifiedMemberList.get(i).getPunchedPremise(),
                                            notSpecifiedMemberList.get(i).isPresent());
                                    relatedTeamMemberList.add(teamMemberList);
                                }

                                TeamViewController controller = new TeamViewController();
                                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                            } else {
                                personList.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        // At most one bucket is non-empty here, so the sub-header is hidden and
                        // all present members are paged as one list.
                        lnySubHeader.setVisibility(View.GONE);

                        if (presentTeamList.size() % 10 == 0) {
                            totalPages = presentTeamList.size() / 10;
                        } else {
                            totalPages = (presentTeamList.size() / 10) + 1;
                        }

                        if (presentTeamList.size() > 0) {

                            int tEnd;
                            if (end >= presentTeamList.size())
                                tEnd = (currentPage * 10) + (presentTeamList.size() - (currentPage * 10));
                            else
                                tEnd = end;

                            ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                            for (int i = start; i < tEnd; i++) {
                                TeamMemberList teamMemberList = new TeamMemberList(presentTeamList.get(i).getEmployeeId(),
                                        presentTeamList.get(i).getEmployeeCode(), presentTeamList.get(i).getPunchedPremise(),
                                        presentTeamList.get(i).isPresent());
                                relatedTeamMemberList.add(teamMemberList);
                            }

                            TeamViewController controller = new TeamViewController();
                            controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                    QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                        } else {
                            personList.setVisibility(View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            noDataView.setText("None of the direct reports have marked their attendance for the day till now.");
                        }
                    }
                } else {
                    // The roster gave no premises, so the sub-tabs are hidden and all present
                    // members are paged as one list.
                    lnySubHeader.setVisibility(View.GONE);

                    if (presentTeamList.size() % 10 == 0) {
                        totalPages = presentTeamList.size() / 10;
                    } else {
                        totalPages = (presentTeamList.size() / 10) + 1;
                    }

                    if (presentTeamList.size() > 0) {

                        int tEnd;
                        if (end >= presentTeamList.size())
                            tEnd = (currentPage * 10) + (presentTeamList.size() - (currentPage * 10));
                        else
                            tEnd = end;

                        ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                        for (int i = start; i < tEnd; i++) {
                            TeamMemberList teamMemberList = new TeamMemberList(presentTeamList.get(i).getEmployeeId(),
                                    presentTeamList.get(i).getEmployeeCode(), presentTeamList.get(i).getPunchedPremise(),
                                    presentTeamList.get(i).isPresent());
                            relatedTeamMemberList.add(teamMemberList);
                        }

                        TeamViewController controller = new TeamViewController();
                        controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                                QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
                    } else {
                        personList.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        noDataView.setText("None of the direct reports have marked their attendance for the day till now.");
                    }
                }
            } else {
                // Nobody is present, so the list is hidden and the no-data view explains that no
                // attendance has been marked yet.
                lnySubHeader.setVisibility(View.GONE);

                personList.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setText("None of the direct reports have marked their attendance for the day till now.");
            }

        } else {
            // Any filter other than "All" or "Present" pages the members whose isPresent flag is
            // false.
            List<TeamMemberList> notPresentTeamList = new ArrayList<>();
            for (int i = 0; i < fetchTeamEmployeeListData.organogramResponseList.size(); i++) {
                if (!fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent) {
                    TeamMemberList teamMemberList = new TeamMemberList(fetchTeamEmployeeListData.organogramResponseList.get(i).employeeId,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).employeeCode,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).punchedPremise,
                            fetchTeamEmployeeListData.organogramResponseList.get(i).isPresent);
                    notPresentTeamList.add(teamMemberList);
                }
            }

            // Same ceiling and slice arithmetic as the All branch, over the not-present members.
            if (notPresentTeamList.size() % 10 == 0) {
                totalPages = notPresentTeamList.size() / 10;
            } else {
                totalPages = (notPresentTeamList.size() / 10) + 1;
            }

            if (notPresentTeamList.size() > 0) {

                int tEnd;
                if (end >= notPresentTeamList.size())
                    tEnd = (currentPage * 10) + (notPresentTeamList.size() - (currentPage * 10));
                else
                    tEnd = end;

                ArrayList<TeamMemberList> relatedTeamMemberList = new ArrayList<>();
                for (int i = start; i < tEnd; i++) {
                    TeamMemberList teamMemberList = new TeamMemberList(notPresentTeamList.get(i).getEmployeeId(),
                            notPresentTeamList.get(i).getEmployeeCode(), notPresentTeamList.get(i).getPunchedPremise(),
                            notPresentTeamList.get(i).isPresent());
                    relatedTeamMemberList.add(teamMemberList);
                }

                TeamViewController controller = new TeamViewController();
                controller.fetchTeamData(this, QueryBuilder.getInstance().buildFetchTeamAltUrl(this),
                        QueryBuilder.getInstance().buildTeamEmployeeQuery(this, relatedTeamMemberList, currentPage), this, 70, isRefresh);
            } else {
                // When every member is present, a message saying so replaces the list.
                noDataView.setText("That’s Great! All the direct reports have marked their attendance for the day.");
                personList.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Ends an open next-page request: the scroll listener may ask again and the placeholder row goes. */
    private void endPageLoad() {
        // Does nothing when no scroll-triggered request is open, so a refresh without a
        // placeholder leaves orgDataList untouched.
        if (isLoading) {
            isLoading = false;
            setLoadingItemVisible(false);
        }
    }

    /* Adds or removes the null placeholder row shown while the next page loads */
    public void setLoadingItemVisible(boolean isVisible) {
        // Acts only when rows are already shown, so before page 1 arrives no placeholder is added
        // or removed. For example, with 10 rows the null goes in at index 10.
        if (orgDataList != null && orgDataList.size() > 0) {
            if (isVisible) {
                orgDataList.add(null);
                adapter.notifyItemInserted(orgDataList.size() - 1);
            } else {
                // Removes the last element, which is the null added when the request started,
                // since no rows are appended until the page arrives.
                orgDataList.remove(orgDataList.size() - 1);
                adapter.notifyItemRemoved(orgDataList.size() - 1);
            }
        }
    }

    /**
     * Reads the multilingual data again on every page-1 response and builds a fresh adapter over
     * the shared orgDataList. The adapter gets the profile-screen labels when they exist; without
     * a successful emission the previous adapter stays in place.
     */
    private void setupAdapter(Context context, List<TeamViewData.OrgData> orgDataList, FetchTeamEmployeeListData.OrgSecurity orgSecurity) {
        // The field this.context is used rather than the parameter, and requireNonNull throws if
        // onCreate has not set it yet.
        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(this.context)).getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {

                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        if (data.getSuccess()) {
                            ResponseDataItem responseDataItem = data.getResponseDataItem();
                            if (responseDataItem != null && responseDataItem.getMyProfileScreen() != null) {
                                // The adapter is given the same list object that later pages
                                // append to, which is why the append in onSuccess only needs a
                                // notify.
                                adapter = new TeamViewAdapter(context, orgDataList, orgSecurity, responseDataItem.getMyProfileScreen());
                            } else {
                                adapter = new TeamViewAdapter(context, orgDataList, orgSecurity);
                            }
                            // The adapter is set here on the main thread once it is built, because
                            // the page-1 handler in onSuccess may run before this emission
                            // arrives.
                            personList.setAdapter(adapter);
                        }
                    }
                });
    }

}
