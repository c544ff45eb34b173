/*
 * Lets the user pick the app's language bundle from a searchable list and submit it. On each
 * resume it requests the user's preferences; the reply with event code 136 refills
 * multilingualList, marks the item that matches the stored bundle id, and re-applies any typed
 * search. Typing is debounced and filtered off the main thread before the result is swapped into
 * the adapter, and the close button restores the full list. Row clicks report back through
 * getBundleID into the static bndID and selLanguage. Done checks the network, asks for
 * confirmation, then requests the chosen bundle and stores its id once the reply passes isEC200.
 */
package com.solravia.alt.intune.multilingual;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.multilingual.model.ChangeLanguageScreen;
import com.solravia.alt.intune.multilingual.model.MultilingualResponse;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.ToastHelper;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.AppUtils2;

import app.core.profile.PreferenceController;
import app.core.profile.PreferenceController.Callback2;
import app.core.profile.UserInfo;
import app.core.ui.DefaultObserver;
import app.core.util.TaskRefreshEvent;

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
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MultilingualSelectionActivity extends AppCompatActivity implements Callback2,
        View.OnClickListener, MultilingualListAdapter.GetBundleID {

    public EditText edtSearchLanguage;
    public AltTextView languageEnableTv;
    private RecyclerView rvLanguage;
    private Button btnDone, close;
    /**
     * These are static. Setting the selection from the stored bundle id also resets them to it. If
     * Done is pressed with no click since then, it uses the stored choice or these defaults.
     */
    private static String bndID = "1";
    private static String selLanguage = "English";
    private PreferenceController userPreferenceDataParser;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The adapter holds this same list, so its click handler edits selected flags on these
     * objects; onSuccess clears and refills it in place rather than replacing it.
     */
    private List<UserInfo.BundleItem> multilingualList = new ArrayList<UserInfo.BundleItem>();
    private MultilingualListAdapter adapter;
    private Context context;
    private int type = -1;
    /**
     * Number of bundles in the last preference reply; setFilteredList compares a search result
     * against it to decide whether close is shown.
     */
    private int totalSize;

    /**
     * Screen labels from MultilingualDataManager, read once in onCreate before initializeUI uses
     * them.
     */
    private ResponseDataItem responseDataItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multilingual_screen);
        context = this;
        EventBus.getDefault().register(this);
        initialisation();
        // Fetched after initialisation because initializeUI needs both the bound views and this
        // data.
        responseDataItem = MultilingualDataManager.INSTANCE.getResponseData();
        initializeUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getBundleID(String bundleID, String lang) {
        // Only records the clicked row so Done can confirm and submit it; nothing is sent to the
        // server here.
        bndID = bundleID;
        selLanguage = lang;
    }

    private void addSearchTextChangeListener() {

        // Empty text is dropped, so clearing the box never restores the full list by itself; that
        // is left to the close button. Text is debounced by 500 ms and lowercased to match the
        // lowercased language names, and switchMap discards a filter still running when newer text
        // arrives. Each call adds another subscription to compositeDisposable.
        compositeDisposable.add(RxTextView.textChanges(edtSearchLanguage)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return charSequence.toString().length() > 0 ? true : false;
                    }
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) throws Exception {
                        return charSequence.toString().toLowerCase();
                    }
                })
                .switchMap(new Function<String, ObservableSource<List<UserInfo.BundleItem>>>() {
                    @Override
                    public ObservableSource<List<UserInfo.BundleItem>> apply(String s) throws Exception {
                        return getFilteredList$(s);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<UserInfo.BundleItem>>() {
                    @Override
                    public void accept(List<UserInfo.BundleItem> bundleItems) throws Exception {
                        setFilteredList(bundleItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }


    /**
     * Exists so EventBus registration in onCreate finds a subscriber method; the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskActivityRefresh(TaskRefreshEvent event) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getData(final String bundleID) {
        // Clears the manager's cached state before it is initialised again and asked for the
        // chosen bundle.
        MultilingualDataManager.INSTANCE.clean();
        MultilingualDataManager.INSTANCE.init(this)
                .request(ServiceUrls.MULTILINGUAL_URL, bundleID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<MultilingualResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                        AppCompatActivity activity =  MultilingualSelectionActivity.this;
                        AppUtils2.showMessage(activity, activity.getResources().getString(R.string.no_server));
                        AppUtils2.dismissProgressDialog(MultilingualSelectionActivity.this);


                    }

                    @Override
                    public void onNext(MultilingualResponse apiResponse) {
                        super.onNext(apiResponse);
                        if (apiResponse.getMessageCode() != null) {
                            if (apiResponse.getMessageCode().isEC200()) {
                                // The bundle id is stored only on success, so the next preference
                                // reply marks this bundle as selected.
                                PreferenceStore.setBundleId(MultilingualSelectionActivity.this, bundleID);
                                AppUtils2.dismissProgressDialog(MultilingualSelectionActivity.this);
                            } else {
                                AppUtils2.showMessage(MultilingualSelectionActivity.this, getResources().getString(R.string.no_server));
                                AppUtils2.dismissProgressDialog(MultilingualSelectionActivity.this);
                            }
                        } else {
                            AppUtils2.showMessage(MultilingualSelectionActivity.this, getResources().getString(R.string.no_server));
                            AppUtils2.dismissProgressDialog(MultilingualSelectionActivity.this);
                        }

                    }
                });
    }



    /**
     * Wraps the synchronous filter so it runs lazily when switchMap subscribes to it.
     */
    private Observable<List<UserInfo.BundleItem>> getFilteredList$(final String input) {

        return Observable.fromCallable(new Callable<List<UserInfo.BundleItem>>() {
            @Override
            public List<UserInfo.BundleItem> call() throws Exception {
                return getFilterList(input);
            }
        });
    }

    /**
     * Returns the items whose language name contains the whole query or any single space-separated
     * word of it, keeping at most one item per bundleId (the first found). The input must already
     * be lowercase. Example: with English, Hindi and Tamil, the query "hindi tam" matches nothing
     * as a whole, but its words match Hindi and Tamil, giving two items. The result follows
     * HashMap iteration order, not list order.
     */
    private List<UserInfo.BundleItem> getFilterList(String input) {

        AppLogger.log("TAG", "getFilteredList$()");

        HashMap<String, UserInfo.BundleItem> map = new HashMap<>();

        for (UserInfo.BundleItem employee : multilingualList) {
            if (employee.language.toLowerCase().contains(input)) {
                if (!map.containsKey(employee.bundleId)) {
                    //Add it to map
                    map.put(employee.bundleId, employee);
                }
            }
        }

        // Also match each word of the search text on its own
        String[] listText = input.split(" ");
        // bundleList can hold an item twice when several words hit it; the map below keeps one
        // entry per bundleId.
        List<UserInfo.BundleItem> bundleList = new ArrayList<>();
        // A doubled space produces an empty word, and contains("") matches every name.
        for (String s : listText) {
            for (UserInfo.BundleItem employee : multilingualList) {
                if (employee.language.toLowerCase().contains(s)) {
                    bundleList.add(employee);
                }
            }
        }

        // Re-checks the collected items against each word and adds any bundleId the whole-query
        // pass did not already add.
        if (bundleList.size() > 0) {
            for (String s : listText) {
                for (UserInfo.BundleItem employee : bundleList) {
                    if (employee.language.toLowerCase().contains(s)) {
                        if (!map.containsKey(employee.bundleId)) {
                            map.put(employee.bundleId, employee);
                        }
                    }
                }
            }
        }

        List<UserInfo.BundleItem> newList = new ArrayList<>();
        if (map.size() > 0) {
            for (Map.Entry<String, UserInfo.BundleItem> entry : map.entrySet()) {
                newList.add(entry.getValue());
            }
        }
        return newList;
    }

    private void initialisation() {
        Toolbar toolbar;
        toolbar = findViewById(R.id.header);
        toolbar.setTitle("Change Language");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Fills edtSearchLanguage and languageEnableTv, so it must come before
        // addSearchTextChangeListener, which subscribes to edtSearchLanguage.
        ButterKnife.bind(this);

        rvLanguage = findViewById(R.id.rvLanguage);
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);
        close = findViewById(R.id.close);
        addSearchTextChangeListener();

        // The adapter receives multilingualList itself, which stays empty until onSuccess fills
        // it.
        adapter = new MultilingualListAdapter(this, multilingualList);
        rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        rvLanguage.setHasFixedSize(true);
        rvLanguage.setAdapter(adapter);

        // Performs the same reset as the close case in onClick: it clears the search, reselects
        // the stored bundle and rebuilds the adapter over the full list.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                edtSearchLanguage.setText("");
                addSearchTextChangeListener();
                // Resets bndID and selLanguage to the stored bundle, so an unsubmitted row click
                // is discarded.
                setSelection(multilingualList, PreferenceStore.getBundleId(MultilingualSelectionActivity.this));
                adapter = new MultilingualListAdapter(MultilingualSelectionActivity.this, multilingualList);
                rvLanguage.setLayoutManager(new LinearLayoutManager(MultilingualSelectionActivity.this));
                rvLanguage.setHasFixedSize(true);
                rvLanguage.setAdapter(adapter);
                close.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaces the title, search hint and Done label with server-provided text wherever that text
     * is present.
     */
    private void initializeUI() {

        if (responseDataItem != null) {

            if (responseDataItem.getForgotPasswordScreen() != null) {

                ChangeLanguageScreen changeLanguageScreen = responseDataItem.getChangeLanguageScreen();

                if (changeLanguageScreen != null && changeLanguageScreen.getChangeLanguageHeader() != null) {
                    getSupportActionBar().setTitle(changeLanguageScreen.getChangeLanguageHeader());
                }

                if (changeLanguageScreen != null && changeLanguageScreen.getChangeLanguageHintSearch() != null) {
                    edtSearchLanguage.setHint(changeLanguageScreen.getChangeLanguageHintSearch());
                }

                if (changeLanguageScreen != null && changeLanguageScreen.getDoneBtn() != null) {
                    btnDone.setText(changeLanguageScreen.getDoneBtn());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.btnDone:
                // Without a network, Done only shows a toast; with one, the dialog names
                // selLanguage and its confirm button submits bndID.
                if (AppUtils2.isNetworkAvailable(this)) {
                    showChangeLanguageAlert(selLanguage);

                } else {
                    ToastHelper.showNoInternetToast(this);
                }
                break;

            case R.id.close:
                edtSearchLanguage.setText("");
                addSearchTextChangeListener();
                setSelection(multilingualList, PreferenceStore.getBundleId(this));
                adapter = new MultilingualListAdapter(this, multilingualList);
                rvLanguage.setLayoutManager(new LinearLayoutManager(this));
                rvLanguage.setHasFixedSize(true);
                rvLanguage.setAdapter(adapter);
                close.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, whose message and confirm label append lang to
     * server-provided text; only the confirm button calls getData.
     */
    private void showChangeLanguageAlert(String lang) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(responseDataItem.getChangeLanguageScreen().getCancelLangDialogText() + " " + lang);
        builder.setCancelable(false);

        builder.setPositiveButton(responseDataItem.getChangeLanguageScreen().getChangeLangTo() + " " + lang, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                getData(bndID);
            }
        });


        builder.setNegativeButton(responseDataItem.getChangeLanguageScreen().getCancel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen resets the list and selection to
        // the stored bundle id.
        requestQuery();
    }

    private void requestQuery() {
        // 136 is the event code that comes back to onSuccess, with this activity acting as the
        // Callback2.
        new PreferenceController().sendRequest(this, QueryBuilder.getInstance().getUserPreferenceUrl(this),
                QueryBuilder.getInstance().buildUserPreferenceJson(this), this, 136, true);
    }

    @Override
    public void onSuccess(int eventCode, String response, Object responseInfo) {

        switch (eventCode) {
            case 136:
                // The list is cleared and the adapter notified first, so no stale rows stay on
                // screen; if the reply has no bundles, the list stays empty.
                multilingualList.clear();
                adapter.notifyDataSetChanged();
                if (null != responseInfo) {
                    UserInfo userInfo = (UserInfo) responseInfo;
                    PreferenceStore.setNewInterviewFeedbackConfigured(this, userInfo.newInterviewFeedbackConfigured);
                    PreferenceStore.setNewLeaveFlowConfigured(this, userInfo.newLeaveFlowConfigured);
                    List<UserInfo.BundleItem> uInfo = userInfo.bundleList;
                    if (uInfo != null && uInfo.size() > 0) {
                        multilingualList.addAll(uInfo);
                        // Marks the stored bundle and resets bndID and selLanguage to it; if no
                        // item matches, nothing is selected and the statics keep their earlier
                        // values.
                        setSelection(multilingualList, PreferenceStore.getBundleId(this));
                        totalSize = uInfo.size();
                        adapter.notifyDataSetChanged();

                        // Re-applies any text typed before the reply arrived, running on the main
                        // thread, because the debounced stream may have filtered the old, empty
                        // list.
                        String typedSearchText = edtSearchLanguage.getText().toString().toLowerCase();
                        if (!TextUtils.isEmpty(typedSearchText)) {
                            setFilteredList(getFilterList(typedSearchText));
                        }
                    }
                    // Runs whenever the reply carries a UserInfo, even one without bundles.
                    setTitleText();
                }
                break;
        }


    }

    private void setFilteredList(List<UserInfo.BundleItem> bundleItems) {

        // Example: with totalSize 8, a filter that returns 3 items shows close, and one that
        // returns all 8 hides it.
        if (bundleItems.size() == totalSize) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        adapter.filterList(bundleItems);
    }

    private void setTitleText() {
        // The search box is hidden for five or fewer languages (5 hides it, 6 leaves it) and is
        // never made visible again here.
        if (multilingualList.size() <= 5) {
            edtSearchLanguage.setVisibility(View.GONE);
        }
        languageEnableTv.setText(responseDataItem.getChangeLanguageScreen().getChangeLangEnabled());
    }

    @Override
    public void onError(String error, int eventcode, BaseController.ErrorCode errorCode) {

    }

    /**
     * Selects exactly the items whose bundleId equals bundleId, ignoring case, and copies each
     * match's id and value into the statics, so with duplicate ids the last match wins. Every
     * item's bundleId must be non-null.
     */
    private void setSelection(List<UserInfo.BundleItem> list, String bundleId) {
        for (UserInfo.BundleItem bundleItem : list) {
            bundleItem.selected = bundleItem.bundleId.equalsIgnoreCase(bundleId);
            if (bundleItem.selected) {
                bndID = bundleItem.bundleId;
                selLanguage = bundleItem.value;
            }
        }
    }
}
