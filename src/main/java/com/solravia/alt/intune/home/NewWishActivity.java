/*
 * Shows one list of wish entries (birthdays, anniversaries or new joiners, chosen by the "wishKey"
 * launch extra) with a search box over it. onCreate binds the views and runs initialisation, which
 * turns wishKey into listType, starts the search stream and builds the adapter. onResume then asks
 * the server for the entries, and onBirthdayAnniversariesLoaded refills the shared birthdayList
 * and reapplies any typed search. Typed text is filtered off the main thread and handed to the
 * adapter through setFilteredList, which compares the result size with totalCount to show or hide
 * the close button. A WishListRefreshEvent from the EventBus clears the search and repeats the
 * load.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.core.common.base.events.WishListRefreshEvent;
import app.core.ui.DefaultObserver;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.homeModel.BirthdayAnniversaryData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.QueryBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewWishActivity extends AppCompatActivity implements BirthdayAnniversaryController.BirthdayAnniversaryListener {

    private static final String TAG = NewWishActivity.class.getSimpleName();
    public EditText edtSearchTask;
    public CardView cvNoContent;
    public Button btnClose;
    private WishAdapter adapter;
    /**
     * listType stays -1 when wishKey matches none of the three known names. totalCount is set only
     * when a load returns entries, and tells a search that matches everything apart from one that
     * narrows the list.
     */
    private int listType = -1, totalCount;
    private Context context;
    private String wishKey;
    private ResponseDataItem responseDataItem;
    /**
     * This one list is handed to every adapter built by loadWishAdapter and is cleared and
     * refilled in place rather than replaced.
     */
    private List<BirthdayAnniversaryData> birthdayList = new ArrayList<>();
    /**
     * Each call to addSearchTextChangeListener adds another subscription here, and all of them are
     * disposed together in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;

    /**
     * Pipeline: skip empty text, wait until 500 ms pass with no further change, lowercase, filter,
     * then deliver on the main thread to setFilteredList. Typing "ann" quickly sends a single
     * query "ann", not "a", "an" and "ann".
     */
    private void addSearchTextChangeListener() {

        disposables.add(
                com.jakewharton.rxbinding2.widget.RxTextView.textChanges(edtSearchTask).filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Empty text never reaches the filter, so clearing the box does not
                        // restore the full list by itself; the close button and the refresh
                        // handler rebuild the adapter for that.
                        return charSequence.toString().length() > 0;
                    }
                }).debounce(500, TimeUnit.MILLISECONDS).map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString().toLowerCase();
                    }
                }).switchMap(new Function<String, ObservableSource<List<BirthdayAnniversaryData>>>() {
                    @Override
                    public ObservableSource<List<BirthdayAnniversaryData>> apply(String s) throws Exception {
                        // switchMap drops a still-pending filter for an older key as soon as a
                        // newer key arrives, so a slow older result cannot overwrite a newer one.
                        // The callable runs on the computation thread that debounce emits on.
                        return getFilteredListObservable(s);
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<List<BirthdayAnniversaryData>>() {
                            @Override
                            public void accept(List<BirthdayAnniversaryData> forcastDos) throws Exception {
                                setFilteredList(forcastDos);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // After an error the stream terminates, so search stays inactive
                                // until addSearchTextChangeListener subscribes again.
                                throwable.printStackTrace();
                            }
                        }));
    }

    /**
     * Matches names case-insensitively, first against the whole key, then against each
     * space-separated word, keyed by instanceUserID so that each user appears once. For "ann lee",
     * "Ann Lee" matches in the first pass, and "Lee Ward" matches the word "lee" in the word
     * passes. The caller must pass an already lowercased key.
     */
    private List<BirthdayAnniversaryData> getFilterList(String searchKey) {
        AppLogger.log(TAG, "getFilteredList$()");
        Map<String, BirthdayAnniversaryData> filterTaskMap = new HashMap();

        for (BirthdayAnniversaryData list : birthdayList) {
            String name = list.name;
            if (name.toLowerCase().contains(searchKey)) {
                // containsKey keeps the first entry seen for an instanceUserID; any later entry
                // with the same id is dropped even if its other fields differ.
                if (!filterTaskMap.containsKey(list.instanceUserID)) {
                    filterTaskMap.put(list.instanceUserID, list);
                }
            }
        }

        // A key with two spaces in a row, such as "a  b", yields an empty word, and every name
        // contains the empty string, so every entry then matches.
        String[] lastStr = searchKey.split(" ");

        List<BirthdayAnniversaryData> nameList = new ArrayList<>();

        // An entry matching two words is added to nameList twice; the duplicates collapse in
        // filterTaskMap below.
        for (String s : lastStr) {
            for (BirthdayAnniversaryData list : birthdayList) {
                String name = list.name;
                if (name.toLowerCase().contains(s)) {
                    nameList.add(list);
                }
            }
        }


        if (nameList.size() > 0) {

            // Every entry in nameList already matched one of these words, so this pass adds each
            // of them that is not yet in the map.
            for (String s : lastStr) {
                for (BirthdayAnniversaryData list : nameList) {
                    String name = list.name;
                    if (name.toLowerCase().contains(s)) {
                        if (!filterTaskMap.containsKey(list.instanceUserID)) {
                            filterTaskMap.put(list.instanceUserID, list);
                        }
                    }
                }
            }


        }


        List<BirthdayAnniversaryData> filterList = new ArrayList<>();
        if (filterTaskMap.size() > 0) {
            // Order comes from HashMap iteration, so the results do not follow birthdayList order
            // or match strength.
            for (Map.Entry<String, BirthdayAnniversaryData> map : filterTaskMap.entrySet()) {
                filterList.add(map.getValue());
            }
        }

        // No match gives an empty list, which setFilteredList treats as a narrowed result unless
        // totalCount is 0.
        return filterList;
    }

    /**
     * Wrapping the filter in fromCallable defers it until subscription, which lets switchMap
     * cancel a stale key before its work starts.
     */
    private Observable<List<BirthdayAnniversaryData>> getFilteredListObservable(final String searchKey) {
        return Observable.fromCallable(new Callable<List<BirthdayAnniversaryData>>() {
            @Override
            public List<BirthdayAnniversaryData> call() throws Exception {
                return getFilterList(searchKey);
            }
        });
    }


    private void initialisation() {

        // The toolbar must be installed before getSupportActionBar is used here and in
        // initializeUI.
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Binding fills edtSearchTask, cvNoContent and btnClose, which the search stream and the
        // click listener below need.
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.listing);

        // Its result arrives through a main-thread post, so initializeUI runs only after this
        // method has finished and wishKey has been set below.
        loadResponseData();


        Intent launchIntent = getIntent();
        Bundle extras = launchIntent.getExtras();


        if (extras != null) {
            wishKey = extras.getString("wishKey");
        }

        // The match ignores case, and listType 1, 2 or 3 is what WishAdapter receives; any other
        // wishKey leaves -1, and onResume then loads nothing.
        if (wishKey != null && wishKey.equalsIgnoreCase("Birthdays")) {
            listType = 1;
        } else if (wishKey != null && wishKey.equalsIgnoreCase("Anniversaries")) {
            listType = 2;
        } else if (wishKey != null && wishKey.equalsIgnoreCase("New Joiners")) {
            listType = 3;
        }
        addSearchTextChangeListener();

        // The adapter is assigned in an asynchronous callback, so on first start adapter is still
        // null at setAdapter below; the callback attaches the new adapter itself.
        loadWishAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text emits an empty string that the search filter discards, so the
                // full list is shown by rebuilding the adapter over birthdayList instead.
                edtSearchTask.setText("");
                // Adds another search subscription alongside the existing one.
                addSearchTextChangeListener();
                loadWishAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(NewWishActivity.this));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                btnClose.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets the toolbar title and search hint from stored localized labels, falling back to the
     * English list name per type. When no labels were loaded, nothing here runs and the toolbar
     * keeps its default title.
     */
    private void initializeUI() {


        if (responseDataItem != null && responseDataItem.getWishDailog() != null) {
            responseDataItem.getWishDailog();
            if (wishKey != null && wishKey.equalsIgnoreCase("Birthdays")) {
                if (responseDataItem != null && responseDataItem.getWishDailog() != null && responseDataItem.getWishDailog().getWishBirthdayActivity() != null) {
                    getSupportActionBar().setTitle(responseDataItem.getWishDailog().getWishBirthdayActivity());
                } else {
                    getSupportActionBar().setTitle("Birthdays");
                }
            } else if (wishKey != null && wishKey.equalsIgnoreCase("Anniversaries")) {
                if (responseDataItem != null && responseDataItem.getWishDailog() != null && responseDataItem.getWishDailog().getWishAnniversaryActivity() != null) {
                    getSupportActionBar().setTitle(responseDataItem.getWishDailog().getWishAnniversaryActivity());
                } else {
                    getSupportActionBar().setTitle("Anniversaries");
                }
            } else if (wishKey != null && wishKey.equalsIgnoreCase("New Joiners")) {
                if (responseDataItem != null && responseDataItem.getWishDailog() != null && responseDataItem.getWishDailog().getWishNewJoinersActivity() != null) {
                    getSupportActionBar().setTitle(responseDataItem.getWishDailog().getWishNewJoinersActivity());
                } else {
                    getSupportActionBar().setTitle("New Joiners");
                }
            }

            if (responseDataItem != null && responseDataItem.getWishDailog() != null && responseDataItem.getWishDailog().getWishHintEditText() != null) {
                edtSearchTask.setHint(responseDataItem.getWishDailog().getWishHintEditText());
            }
        }
    }


    /**
     * Reads stored multilingual labels on the io thread. Only a successful result replaces
     * responseDataItem, and initializeUI runs on completion whether or not a result arrived.
     */
    private void loadResponseData() {
        MultilingualDataManager.INSTANCE.init(context).
                getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                        if (data.getSuccess()) {
                            responseDataItem = data.getResponseDataItem();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        initializeUI();
                    }
                });
    }

    /**
     * A new adapter replaces the old one on every load, built from the current birthdayList and
     * listType; without stored labels it gets no wish texts.
     */
    private void loadWishAdapter() {

        MultilingualDataManager.INSTANCE.init(Objects.requireNonNull(context)).
                getMultilingualLocalDataObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData data) {
                        super.onNext(data);
                    ResponseDataItem responseDataItem = data.getResponseDataItem();
                    // listType is read when this callback runs, so it reflects the value
                    // initialisation has already set.
                    adapter = new WishAdapter(NewWishActivity.this, NewWishActivity.this.birthdayList, NewWishActivity.this.listType, data.getSuccess() ? responseDataItem.getWishDailog() : null);
                    recyclerView.setLayoutManager(new LinearLayoutManager(NewWishActivity.this));
				recyclerView.setHasFixedSize(true);
				recyclerView.setAdapter(adapter);
                    }
                });
    }

    /**
     * With totalCount 12, a result of 12 entries hides the close button and a result of 3 shows
     * it. The adapter must already exist when a search result arrives.
     */
    private void setFilteredList(List<BirthdayAnniversaryData> list) {
        if (list.size() == totalCount) {
            btnClose.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.VISIBLE);
        }
        adapter.filterList(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        // context has to be set before initialisation, because both multilingual loads start from
        // it, and loadWishAdapter requires it non-null.
        context = this;
        // Registered before any refresh event can matter and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initialisation();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        // Dispose stops every search subscription so that none calls back into the destroyed
        // activity.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return to the screen, so the list is fetched again each
        // time and replaces what is shown.
        super.onResume();
        if (wishKey != null && wishKey.equalsIgnoreCase("Birthdays")) {
            loadWishes(true, false, false);
        } else if (wishKey != null && wishKey.equalsIgnoreCase("Anniversaries")) {
            loadWishes(false, true, false);
        } else if (wishKey != null && wishKey.equalsIgnoreCase("New Joiners")) {
            loadWishes(false, false, true);
        }
    }

    @Override
    public void onError(String s, int i, BaseController.ErrorCode errorCode) {

    }

    /**
     * ThreadMode MAIN delivers this on the main thread, where touching the views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskActivityRefresh(WishListRefreshEvent refreshEvent) {

        // set the list
        edtSearchTask.setText("");
        addSearchTextChangeListener();

        // Rebuilding the adapter here, instead of filtering with an empty key, is what brings back
        // the full list.
        loadWishAdapter();
        btnClose.setVisibility(View.GONE);
        if (wishKey != null && wishKey.equalsIgnoreCase("Birthdays")) {
            loadWishes(true, false, false);
        } else if (wishKey != null && wishKey.equalsIgnoreCase("Anniversaries")) {
            loadWishes(false, true, false);
        } else if (wishKey != null && wishKey.equalsIgnoreCase("New Joiners")) {
            loadWishes(false, false, true);
        }
    }

    private void loadWishes(boolean isBirthdayRequired, boolean isAnniversaryRequired, boolean isNewJoineesRequired) {
        BirthdayAnniversaryController wishListTask = new BirthdayAnniversaryController();
        String url = QueryBuilder.getInstance().getWishTasksUrl(this);
        // The flags are passed with anniversary before birthday. The fourth argument false and the
        // last argument true are the same for every list type.
        org.json.JSONObject jsonQuery = QueryBuilder.getInstance().buildWishListQuery(this, isAnniversaryRequired, isBirthdayRequired, false, isNewJoineesRequired, true);
        // Results come back through onBirthdayAnniversariesLoaded. Request id 140 is passed through as given.
        wishListTask.fetch(this, url, jsonQuery, this, 140, true);
    }

    @Override
    public void onBirthdayAnniversariesLoaded(int requestId, String message, BirthdayAnniversaryController.BirthdayAnniversaryResponse wishListResult) {
        // Clearing first means an empty or null result leaves an empty list, and totalCount then
        // keeps its previous value.
        birthdayList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        if (wishListResult != null && wishListResult.birthdays != null && wishListResult.birthdays.size() > 0) {
            List<BirthdayAnniversaryData> mBdayList = wishListResult.birthdays;
            birthdayList.addAll(mBdayList);
            totalCount = mBdayList.size();
            // Without an adapter yet, the one built later over this same birthdayList shows it.
            if (adapter != null) adapter.notifyDataSetChanged();
            // The current search text is reapplied so that a refresh keeps the list filtered the
            // way the user left it.
            String searchKey = edtSearchTask.getText().toString().toLowerCase();
            if (!TextUtils.isEmpty(searchKey)) {
                List<BirthdayAnniversaryData> data = getFilterList(searchKey);
                setFilteredList(data);
            }
        }
    }
}
