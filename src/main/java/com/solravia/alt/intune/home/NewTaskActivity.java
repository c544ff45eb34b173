/*
 * Lists the signed-in user's pending tasks and lets them filter the list by text, with counts and
 * labels taken from multilingual data when it loads. onResume fetches the tasks through
 * LeaveTaskController, and the result arrives in onLeaveTasksLoaded, which refills the shared
 * taskList that the adapter displays. Typing in the search box runs a debounced RxJava pipeline
 * that filters taskList off the main thread and hands the result to setFilteredList.
 * setFilteredList compares the result size with totalTaskCount to pick between the pending-count
 * label and the "Showing X of Y" label. The close button clears the search and restores the full
 * list.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.HomeActivity;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.MyTasksScreen;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.utility.AppLogger;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.AppUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class NewTaskActivity extends BaseActivity implements LeaveTaskController.LeaveTaskListener {
    private static final String TAG = NewTaskActivity.class.getSimpleName();
    public RecyclerView recylerView;
    public EditText edtSearchTask;
    public CardView cvNoContent;
    public TextView tvTotalCount;
    public Button btnClose;
    /**
     * Full, unfiltered task list; the adapter is built on this same instance, so refilling it and
     * calling notifyDataSetChanged updates the display.
     */
    private List<LeaveTaskList> taskList = new ArrayList<>();
    private NewTaskAdapter adapter;
    /**
     * Size of the last loaded list; a filtered result of exactly this size is treated as
     * unfiltered.
     */
    private int totalTaskCount;
    /**
     * Holds only the search-text subscriptions, which are disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Stays null until loading succeeds; every label falls back to fixed English text while it is
     * null.
     */
    private ResponseDataItem responseData;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_task);
        // Keeps the keyboard closed when the screen opens, even though the search box is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        context = this;

        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Fixed default title; initializeUI replaces it once multilingual text arrives.
        getSupportActionBar().setTitle("My Tasks");
        addSearchTextChangeListener();
        loadMultilingualData();


        // setResponseDataItem is not called here, because responseData is normally still null at
        // this point; initializeUI passes it to the adapter later.
        adapter = new NewTaskAdapter(this, taskList);
        recylerView.setLayoutManager(new LinearLayoutManager(this));
        recylerView.setHasFixedSize(true);
        recylerView.setAdapter(adapter);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search pipeline ignores empty text, so clearing the box does not reset the
                // list; the steps below do that instead.
                edtSearchTask.setText("");
                addSearchTextChangeListener();
                // Binds a fresh adapter to the full taskList, so any filtered view the old adapter
                // held is dropped.
                adapter = new NewTaskAdapter(NewTaskActivity.this, taskList);
                adapter.setResponseDataItem(responseData);
                recylerView.setLayoutManager(new LinearLayoutManager(NewTaskActivity.this));
                recylerView.setHasFixedSize(true);
                recylerView.setAdapter(adapter);
                tvTotalCount.setText(taskList.size() + "  Tasks Pending");
                btnClose.setVisibility(View.GONE);
            }
        });


    }

    private void addSearchTextChangeListener() {
        // Each call adds another subscription to compositeDisposable.
        compositeDisposable.add(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(edtSearchTask)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence sequence) throws Exception {
                        // Empty text never reaches the filter, so deleting the last character
                        // leaves the last filtered list on screen.
                        return sequence.toString().length() > 0;
                    }
                })
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence sequence) throws Exception {
                        // Lower-casing here matches the lower-cased names and statuses compared in
                        // getFilterList.
                        return sequence.toString().toLowerCase();
                    }
                })
                .switchMap(new Function<String, ObservableSource<List<LeaveTaskList>>>() {
                    @Override
                    public ObservableSource<List<LeaveTaskList>> apply(String s) throws Exception {
                        return getFilteredList$(s);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LeaveTaskList>>() {
                     @Override
                     public void accept(List<LeaveTaskList> leaveTaskLists) throws Exception {
                         setFilteredList(leaveTaskLists);
                     }
                 }, new Consumer<Throwable>() {
                     @Override
                     public void accept(Throwable throwable) throws Exception {
                         // Errors are only printed, and an error ends this subscription, so later
                         // typing no longer filters.
                         throwable.printStackTrace();
                     }
                 }));


    }

    /**
     * Collects matches into a map keyed by sysUserWorkflowHistoryId, so each task appears at most
     * once; the returned order follows HashMap iteration, not taskList order. First pass: tasks
     * whose lower-cased name or status contains the whole filter text. Second pass: the filter is
     * split on spaces, tasks whose name contains any word are gathered, and those whose status
     * also contains any word are added. Example: name "Anna Lee", status "Pending", filter "lee
     * pend". The whole text matches neither field, but "lee" matches the name and "pend" matches
     * the status, so the task is returned.
     */
    private List<LeaveTaskList> getFilterList(String filter) {
        AppLogger.log(TAG, "getFilteredList$()");
        HashMap<String, LeaveTaskList> mapNameFilter = new HashMap<>();
        for (int i = 0; i < taskList.size(); i++) {
            if (taskList.get(i).employeeName.toLowerCase().contains(filter) || taskList.get(i).resignationStatus.toLowerCase().contains(filter)) {
                if (!mapNameFilter.containsKey(taskList.get(i).sysUserWorkflowHistoryId)) {
                    mapNameFilter.put(taskList.get(i).sysUserWorkflowHistoryId, taskList.get(i));
                }
            }
        }
        String[] words = filter.split(" ");

        // Can hold the same task more than once when several words match its name; the map check
        // below removes these duplicates.
        List<LeaveTaskList> filterNamedTaskList = new ArrayList<>();
        for (String word : words) {
            for (int i = 0; i < taskList.size(); i++) {
                if (taskList.get(i).employeeName.toLowerCase().contains(word)) {
                    filterNamedTaskList.add(taskList.get(i));
                }

            }
        }


        if (filterNamedTaskList.size() > 0) {
            for (String word : words) {
                for (LeaveTaskList taskListItem : filterNamedTaskList) {
                    if (taskListItem.resignationStatus.toLowerCase().contains(word)
                            && !mapNameFilter.containsKey(taskListItem.sysUserWorkflowHistoryId)) {
                        mapNameFilter.put(taskListItem.sysUserWorkflowHistoryId, taskListItem);
                    }
                }
            }
        }


        List<LeaveTaskList> combinedTaskList = new ArrayList<>();
        if (mapNameFilter.size() > 0) {
            for (Map.Entry<String, LeaveTaskList> entry : mapNameFilter.entrySet()) {
                combinedTaskList.add(entry.getValue());
            }
        }
        // Empty when nothing matches; setFilteredList then shows "Showing 0 of N".
        return combinedTaskList;
    }

    private Observable<List<LeaveTaskList>> getFilteredList$(final String f) {

        // fromCallable defers the filtering until subscription, so it runs on the pipeline's
        // background thread rather than at call time.
        return Observable.fromCallable(new Callable<List<LeaveTaskList>>() {
            @Override
            public List<LeaveTaskList> call() throws Exception {
                return getFilterList(f);
            }
        });

    }

    /**
     * Does nothing unless multilingual data loaded successfully; otherwise the default title, hint
     * and labels stay.
     */
    private void initializeUI() {
        if (responseData != null && responseData.getMyTasksScreen() != null) {
            MyTasksScreen myTasksScreen = responseData.getMyTasksScreen();
            if (myTasksScreen != null && myTasksScreen.getTasksTxtTasks() != null) {
                getSupportActionBar().setTitle(myTasksScreen.getTasksTxtTasks());
            }
            if (myTasksScreen != null && myTasksScreen.getTasksHintSearch() != null) {
                edtSearchTask.setHint(myTasksScreen.getTasksHintSearch());
            }

            adapter.setResponseDataItem(responseData);

        }
    }

    private void loadMultilingualData() {


        // initializeUI runs only when this stream completes, so the translated text is applied
        // after the last emission. A response with getSuccess false leaves responseData null.
        MultilingualDataManager.INSTANCE.init(context)
                .getMultilingualLocalDataObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.core.ui.DefaultObserver<MultilingualDataManager.MultilingualData>() {
                    @Override
                    public void onNext(MultilingualDataManager.MultilingualData multilingualData) {
                        super.onNext(multilingualData);
                        if (multilingualData.getSuccess()) {
                            responseData = multilingualData.getResponseDataItem();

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
    protected void onDestroy() {

        // Disposes the search subscriptions before the activity is torn down, so no later result
        // touches destroyed views.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onError(String msg, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showMessage(this, getResources().getString(R.string.session));
            AppUtils2.logout(this);
            finish();
        } else if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            if (msg != null) {
                AppUtils2.showMessage(this, msg);
            }
            AppUtils2.logout(this);
            finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // An "nType" extra makes Up return to HomeActivity rather than to the previous
                // screen, matching onBackPressed.
                if (getIntent() != null && getIntent().getStringExtra("nType") != null) {

                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    onBackPressed();
                }

                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still lets the options menu be shown.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded each time the user returns to this screen.
        new LeaveTaskController().fetch(this, QueryBuilder.getInstance().getTaskListUrl(this), QueryBuilder.getInstance().getTaskListQuery(this), this, 128, true);
    }

    @Override
    public void onLeaveTasksLoaded(int requestCode, String msg, LeaveTaskController.LeaveTaskResponse response) {
        AppLogger.log(TAG, "onSuccess");
        // Clears and notifies before refilling, so a failed or empty response leaves an empty list
        // rather than stale tasks.
        taskList.clear();
        adapter.notifyDataSetChanged();
        if (response != null) {
            // This local list shadows the field; the counts below use the response's size.
            List<LeaveTaskList> taskList = response.tasks;
            if (taskList != null && taskList.size() > 0) {
                this.taskList.addAll(taskList);
                tvTotalCount.setVisibility(View.VISIBLE);
                if (responseData != null && responseData.getMyTasksScreen() != null
                        && responseData.getMyTasksScreen().getTasksTxtPending() != null) {
                    tvTotalCount.setText(taskList.size() + " " +
                            responseData.getMyTasksScreen().getTasksTxtPending());
                } else {
                    tvTotalCount.setText(taskList.size() + " Tasks Pending");
                }
                totalTaskCount = taskList.size();
                adapter.notifyDataSetChanged();
                // Reapplies any search text still in the box, so a reload does not silently show
                // the full list under an active filter.
                String filter = edtSearchTask.getText().toString().toLowerCase();
                if (!TextUtils.isEmpty(filter)) {
                    setFilteredList(getFilterList(filter));
                }
            } else {
                // This fixed message ignores multilingual text.
                tvTotalCount.setText("Good work! You have no open tasks");
            }


        }
    }

    /**
     * Decides the label by size alone: a result the size of totalTaskCount counts as unfiltered
     * and hides the close button. Example: 10 tasks loaded and 3 match, giving "Showing 3 of 10
     * Tasks" and a visible close button.
     */
    private void setFilteredList(List<LeaveTaskList> taskList) {
        if (taskList.size() == totalTaskCount) {
            btnClose.setVisibility(View.GONE);
            if (responseData != null && responseData.getMyTasksScreen() != null && responseData.getMyTasksScreen().getTasksTxtPending() != null) {
                tvTotalCount.setText(totalTaskCount + " " + responseData.getMyTasksScreen().getTasksTxtPending());
            } else {
                tvTotalCount.setText(totalTaskCount + " Tasks Pending");
            }

        } else {
            btnClose.setVisibility(View.VISIBLE);
            if (responseData != null && responseData.getMyTasksScreen() != null &&
                    responseData.getMyTasksScreen().getTasksTxtFilterShowing() != null &&
                    responseData.getMyTasksScreen().getTasksTxtFilterOf() != null &&
                    responseData.getMyTasksScreen().getTasksTxtTasks() != null) {

                tvTotalCount.setText(responseData.getMyTasksScreen().getTasksTxtFilterShowing() + " " +
                        taskList.size() + " " +
                        responseData.getMyTasksScreen().getTasksTxtFilterOf() + " " + totalTaskCount
                        + " " +
                        responseData.getMyTasksScreen().getTasksTxtTasks());
            } else {
                tvTotalCount.setText("Showing " + taskList.size() + " of " + totalTaskCount + " Tasks");
            }
        }


        // Hands the list to the adapter, which displays it in place of the full list.
        adapter.filterList(taskList);
    }

    @Override
    public void onBackPressed() {
        if (getIntent() != null && getIntent().getStringExtra("nType") != null) {

            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

}
