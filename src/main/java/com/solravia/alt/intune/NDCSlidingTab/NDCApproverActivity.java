/*
 * Runs in one of two modes, which onCreate picks from the intent extras. Exit data with checklist
 * groups takes priority over a task; with neither, only the header and an empty list show. Every
 * server call goes through NdcController with this activity as the callback. onSuccess tells the
 * answers apart by request code. The tab fragments read the public exitData field through their
 * host, so they depend on onCreate having set it before the pager builds them.
 */
package com.solravia.alt.intune.NDCSlidingTab;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.modelClasses.exitModel.ExitData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * No-dues clearance screen. Opened from a "No Dues Clearance" task (extra "name"), it loads the
 * approver's checklist (request 62), sends each cleared item (69) and then the whole checklist
 * (74). Opened with the leaving employee's ExitData (extra "exitData"), it shows one tab per
 * department's checklist instead.
 */
public class NDCApproverActivity extends BaseActivity implements NdcController.NdcCallback, NdcItemAdapter.ItemActionListener {
    /**
     * Set from the "exitData" extra in onCreate and read directly by NDCGeneralTabFragment,
     * NDCNoUploadTabFragment and NDCUploadTabFragment.
     */
    public ExitData exitData;
    private LeaveTaskList task;
    private RecyclerView itemList;
    private ALTButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ndc_approver);
        setSupportActionBar((Toolbar) findViewById(R.id.header));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("No Dues Clearance");
        itemList = (RecyclerView) findViewById(R.id.list);
        itemList.setLayoutManager(new LinearLayoutManager(this));
        submitButton = (ALTButton) findViewById(R.id.submit);
        exitData = (ExitData) getIntent().getSerializableExtra("exitData");
        task = getIntent().getParcelableExtra("name");
        // Both checks are needed: exit data without checklist groups falls through to the task
        // branch rather than showing tabs.
        if (exitData != null && exitData.ndcChecklistItems != null) {
            CharSequence[] titles = new CharSequence[exitData.ndcChecklistItems.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = exitData.ndcChecklistItems.get(i).groupName;
            }
            ViewPager pager = (ViewPager) findViewById(R.id.pager);
            // The adapter gets every group title but a count of at most 10; for example, 12 groups
            // give 12 titles and a count of 10.
            pager.setAdapter(new NdcTabPagerAdapter(getSupportFragmentManager(), titles, Math.min(titles.length, 10)));
            ((SlidingTabLayout) findViewById(R.id.tabs)).setViewPager(pager);
            // The single list and the submit button belong to task mode, so tab mode hides them.
            itemList.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        } else if (task != null) {
            findViewById(R.id.pager).setVisibility(View.GONE);
            findViewById(R.id.tabs).setVisibility(View.GONE);
            // The answer comes back to onSuccess under code 62, which builds the item list.
            new NdcController().fetchChecklist(this, QueryBuilder.getInstance().buildNdcApprovalFetchUrl(this),
                    QueryBuilder.getInstance().generateNdcApprovalQuery(this, task.resignationCode, task.stageId,
                            task.sysworkflowstageTypeID, task.roleId, task.roleId), this, 62, true);
            // The listener reads task only when tapped, and it is attached only in this branch,
            // where task is known to be non-null.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new NdcController().fetchChecklist(NDCApproverActivity.this, QueryBuilder.getInstance().buildNdcSubmitChecklistUrl(NDCApproverActivity.this),
                            QueryBuilder.getInstance().generateNDCApprovalSubmitAllCheckList(NDCApproverActivity.this, task.resignationCode, task.stageId),
                            NDCApproverActivity.this, 74, true);
                }
            });
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object object) {
        // A null answer for 62 skips this branch and falls to the last one, which only shows the
        // message and leaves the list without an adapter.
        if (requestCode == 62 && object != null) {
            // Groups are flattened in order: groups of 2 and 3 items give one list of 5, and the
            // group boundaries are lost. Null groups lists and null item lists are skipped.
            List<NdcChecklistResponse.ChecklistItem> items = new ArrayList<>();
            NdcChecklistResponse response = (NdcChecklistResponse) object;
            if (response.checklistGroups != null) {
                for (NdcChecklistResponse.ChecklistGroup group : response.checklistGroups) {
                    if (group.checklistItems != null) {
                        items.addAll(group.checklistItems);
                    }
                }
            }
            itemList.setAdapter(new NdcItemAdapter(this, items, this));
        } else if (requestCode == 74) {
            // Request 74 submits the whole checklist, so after its message the screen closes.
            AppUtils2.showToast(this, message);
            finish();
        } else if (message != null) {
            AppUtils2.showToast(this, message);
        }
    }

    @Override
    public void onError(String message, int requestCode, BaseController.ErrorCode code) {
        AppUtils2.showToast(this, message);
    }

    @Override
    public void onSubmit(int position, String recoveryAmount, String remark, String clearanceID, String attachmentUrl, String status) {
        // Sends one item's recovery amount, remark, status, clearance id and attachment URL as
        // request 69. It uses the same URL as the whole-checklist submit, with a different query.
        new NdcController().fetchChecklist(this, QueryBuilder.getInstance().buildNdcSubmitChecklistUrl(this),
                QueryBuilder.getInstance().ndcApprovalSubmitQuery(this, recoveryAmount, remark, status, clearanceID, attachmentUrl, null),
                this, 69, true);
    }

    @Override
    public void onDownload(int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
