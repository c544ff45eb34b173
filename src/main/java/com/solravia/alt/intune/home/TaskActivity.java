/*
 * Shows one list from the launch intent in a RecyclerView: anniversaries, birthdays or new joiners
 * through BirthdayAdapter, or otherwise a task list through TaskAdapter. The first non-empty extra
 * in a fixed order decides both the title and the adapter. The activity registers with EventBus
 * when it builds the list and unregisters in onDestroy, and it closes itself when a
 * TaskRefreshEvent is posted.
 */
package com.solravia.alt.intune.home;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.R;

import app.core.util.TaskRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskActivity extends BaseActivity {

    /**
     * Checks extras in order (anniversaries, birthdays, new joiners), and a key counts only when
     * its list is non-empty, so an empty list falls through to the next check.
     */
    private void initialisation() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.header);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        List mBirthday;
        mBirthday = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.listing);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        if(getIntent() != null && getIntent().getParcelableArrayListExtra("anniversaries") != null&&
                getIntent().getParcelableArrayListExtra("anniversaries").size()>0){
            mBirthday.addAll(getIntent().getParcelableArrayListExtra("anniversaries"));
            getSupportActionBar().setTitle("Joining Anniversaries");
            // The third argument selects the adapter's mode: 2 for anniversaries, 1 for birthdays
            // and 3 for new joiners.
            BirthdayAdapter birthdayAdapter = new BirthdayAdapter(this, mBirthday,2);
            recyclerView.setAdapter(birthdayAdapter);
        }
        else   if(getIntent() != null && getIntent().getParcelableArrayListExtra("birthdays") != null&&
                getIntent().getParcelableArrayListExtra("birthdays").size()>0){
            mBirthday.addAll(getIntent().getParcelableArrayListExtra("birthdays"));
            getSupportActionBar().setTitle("Birthdays");
            BirthdayAdapter birthdayAdapter = new BirthdayAdapter(this, mBirthday,1);
            recyclerView.setAdapter(birthdayAdapter);
        }
        else   if(getIntent() != null && getIntent().getParcelableArrayListExtra("newJoineesList") != null&&
                getIntent().getParcelableArrayListExtra("newJoineesList").size()>0){
            mBirthday.addAll(getIntent().getParcelableArrayListExtra("newJoineesList"));
            getSupportActionBar().setTitle("New Joiners");
            BirthdayAdapter birthdayAdapter = new BirthdayAdapter(this, mBirthday,3);
            recyclerView.setAdapter(birthdayAdapter);
        }else {
            // The task branch copies only the first non-empty list, checking taskList1, then
            // taskList3, then taskList2; with none present the adapter gets an empty list.
            getSupportActionBar().setTitle("My Tasks");
            if(getIntent() != null && getIntent().getParcelableArrayListExtra("taskList1") != null&&
                    getIntent().getParcelableArrayListExtra("taskList1").size()>0){
                mBirthday.addAll(getIntent().getParcelableArrayListExtra("taskList1"));
            }
        else if(getIntent() != null && getIntent().getParcelableArrayListExtra("taskList3") != null&&
                    getIntent().getParcelableArrayListExtra("taskList3").size()>0){
                mBirthday.addAll(getIntent().getParcelableArrayListExtra("taskList3"));
            }
        else if(getIntent() != null && getIntent().getParcelableArrayListExtra("taskList2") != null&&
                    getIntent().getParcelableArrayListExtra("taskList2").size()>0){
                mBirthday.addAll(getIntent().getParcelableArrayListExtra("taskList2"));
            }

            TaskAdapter mAdapter = new TaskAdapter(this, mBirthday);
            recyclerView.setAdapter(mAdapter);
        }
        // Registered after the list is built and paired with unregister in onDestroy, so refresh
        // events reach this screen only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The toolbar Up arrow behaves like the Back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no menu items.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);

        initialisation();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the superclass call drops the saved view and fragment state, so a
        // recreated screen rebuilds its list from the intent extras alone.
        outState.clear();
    }

    /**
     * Closes the screen when a refresh event is posted.
     *
     * @param event the refresh event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskActivityRefresh(TaskRefreshEvent event) {
        // Delivered on the main thread; any posted TaskRefreshEvent closes this screen.
        finish();
    }
}
