/*
 * Lists pending workflow tasks and opens the matching screen when one is tapped. The adapter keeps
 * the task list, and filterList can swap it. Each row shows the task's status in bold, then its
 * message and the employee name. A tap checks the network, puts the task in a Bundle, and picks an
 * activity from the module name and stage text. One module instead sends an ApiTask request with
 * this adapter as listener, so the reply lands in onAttachmentsLoaded or onError.
 * setResponseDataItem must have been called before any tap reaches a "feature not available"
 * branch, since those branches read responseDataItem.
 */
package com.solravia.alt.intune.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.NDCSlidingTab.NDCApproverActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.attendance.AttendanceApprovalActivity;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.exit.ExitApprovalActivity;
import com.solravia.alt.intune.exit.ExitApprovalRejectedActivity;
import com.solravia.alt.intune.leave.LeaveApprovalActivity;
import com.solravia.alt.intune.leave.LeaveWithdrawAndResubmitActivity;
import com.solravia.alt.intune.leave2.manager_flow.NewLeaveApprovalActivity;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;
import com.solravia.alt.intune.recuistion.RequisitionApproval;
import com.solravia.alt.intune.reimbursement.ApiTask;
import com.solravia.alt.intune.reimbursement.L1L2ReimApprovalActivity;
import com.solravia.alt.intune.timesheet.TimesheetApprovalRejectActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.ServiceUrls;
import com.solravia.alt.intune.utility.PreferenceStore;
import com.solravia.alt.intune.utility.QueryBuilder;

import app.core.ui.ItemViewHolder;

import java.util.List;

public class NewTaskAdapter extends RecyclerView.Adapter<ItemViewHolder> implements ApiTask.AttachmentDeleteListener {

    /**
     * Serves as the Context for network checks, messages and startActivity, and
     * onAttachmentsLoaded finishes it.
     */
    private FragmentActivity activity;
    /**
     * Holders read this list by position; a null list yields zero rows, so onBind is never reached
     * with it.
     */
    List<LeaveTaskList> leaveTasks;
    /**
     * Supplies localized strings and stays null until setResponseDataItem is called.
     */
    private ResponseDataItem responseDataItem;

    NewTaskAdapter(FragmentActivity activity, List<LeaveTaskList> leaveTasks) {
        this.activity = activity;
        this.leaveTasks = leaveTasks;
    }

    /**
     * Keeps the given reference rather than copying it and redraws every row; passing null shows
     * an empty list.
     */
    void filterList(List<LeaveTaskList> leaveTasks) {
        this.leaveTasks = leaveTasks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return leaveTasks != null ? leaveTasks.size() : 0;
    }

    /**
     * Called by ApiTask when the request sent from onItemClick fails; a null message shows
     * nothing.
     */
    @Override
    public void onError(String errorMessage, int requestCode, BaseController.ErrorCode errorCode) {
        if (errorMessage != null) {
            AppUtils2.showMessage(activity, errorMessage);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The holder reads leaveTasks itself, so the adapter passes only the position.
        holder.onBind(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType; attachToRoot is false because
        // RecyclerView adds the view itself.
        return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item, parent, false));
    }

    class TaskViewHolder extends ItemViewHolder {
        AltTextView username;

       TaskViewHolder(View itemView) {
           super(itemView);
           // Fills username and routes taps on R.id.layout to onItemClick through the generated
           // binding.
           ButterKnife.bind(this, itemView);
       }

        @Override
        public void onBind(int position) {
            LeaveTaskList task = leaveTasks.get(position);
            // If either field is null the text view is left unchanged.
            if (task.resignationStatus != null && task.statusMessage != null) {
                // Example: status "Pending", message "Exit request", name "Ana" gives
                // "<b>Pending</b>  - Exit request for Ana", and only "Pending" is rendered bold.
                String details = "<b>" + leaveTasks.get(position).resignationStatus + "</b>"
                        + "  - " + leaveTasks.get(position).statusMessage + " for " + leaveTasks.get(position).employeeName;
                username.setText(Html.fromHtml(details));
            }
        }

        public void onItemClick() {
            if (AppUtils2.isNetworkAvailable(activity)) {
                // getAdapterPosition gives the row's current place in the list, which stays
                // correct after items have moved.
                LeaveTaskList mLeaveTaskList = leaveTasks.get(getAdapterPosition());
                Bundle bundle = new Bundle();
                // Every target screen receives the whole task under the key "name".
                bundle.putParcelable("name", mLeaveTaskList);
                // Branches are tried in order and the first match wins. contains is case-sensitive
                // while the module check ignores case. A leave stage containing "Approval", such
                // as "Leave Withdraw Approval", is taken by the first leave branch. Lowercase
                // "withdraw approval" falls through to its own branch.
                if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[0]) && mLeaveTaskList.workflowstageName.contains("Approval")) {
                    activity.startActivity(new Intent(activity, AttendanceApprovalActivity.class).putExtras(bundle));
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[0]) && mLeaveTaskList.workflowstageName.equalsIgnoreCase("Rejected")) {
                    // Rejected attendance tasks open the same screen as approvals.
                    activity.startActivity(new Intent(activity, AttendanceApprovalActivity.class).putExtras(bundle));
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("Approval")) {
                    // With the new leave flow configured, every leave branch opens
                    // NewLeaveApprovalActivity; only the old flow differs by stage.
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("Leave Withdraw Approval")) {
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("Rejected")) {
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        // Under the old flow, rejected and withdraw stages open
                        // LeaveWithdrawAndResubmitActivity rather than LeaveApprovalActivity.
                        activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("withdraw approval")) {
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("withdraw rejected")) {
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && mLeaveTaskList.workflowstageName.contains("Leave Cancellation Approval")) {
                    if (PreferenceStore.isNewLeaveFlowConfigured(activity)) {
                        activity.startActivity(new Intent(activity, NewLeaveApprovalActivity.class).putExtras(bundle));
                    } else {
                        activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[3]) && !mLeaveTaskList.workflowstageName.contains("Experience Letter")) {
                    // Exit-module stages mentioning "Experience Letter" skip this block and reach
                    // the final else. Inside it, "Rejected" is checked first, then the clearance
                    // and NDC stages.
                    if (mLeaveTaskList.workflowstageName.contains("Rejected")) {
                        activity.startActivity(new Intent(activity, ExitApprovalRejectedActivity.class).putExtras(bundle));
                    } else if (mLeaveTaskList.workflowstageName.contains("No Dues Clearance")) {
                        activity.startActivity(new Intent(activity, NDCApproverActivity.class).putExtras(bundle));
                    } else if (mLeaveTaskList.workflowstageName.contains("NDC")) {
                        activity.startActivity(new Intent(activity, ExitApprovalActivity.class).putExtras(bundle));
                    } else if (mLeaveTaskList.workflowstageName.contains("Initiate FNF")) {
                        // The FNF stages only show the localized "not available" text, which needs
                        // responseDataItem to be set.
                        AppUtils2.showMessage(activity, responseDataItem.getHomeScreen().getHomeFeatureNotAvilable());
                    } else if (mLeaveTaskList.workflowstageName.contains("Release F&F")) {
                        AppUtils2.showMessage(activity, responseDataItem.getHomeScreen().getHomeFeatureNotAvilable());
                    } else {
                        // Any other exit stage opens the general exit approval screen.
                        activity.startActivity(new Intent(activity, ExitApprovalActivity.class).putExtras(bundle));
                    }
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[4]) && mLeaveTaskList.workflowstageName.contains("Approval")) {
                    activity.startActivity(new Intent(activity, TimesheetApprovalRejectActivity.class).putExtras(bundle));
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[4]) && mLeaveTaskList.workflowstageName.contains("Rejected")) {
                    // Approval and rejected timesheet stages share one screen.
                    activity.startActivity(new Intent(activity, TimesheetApprovalRejectActivity.class).putExtras(bundle));
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[5]) && mLeaveTaskList.workflowstageName.contains("Approval")) {
                    // Requisition tasks are handled only for stages containing "Approval"; the
                    // rest fall to the final else.
                    activity.startActivity(new Intent(activity, RequisitionApproval.class).putExtras(bundle));
                } else if (mLeaveTaskList.moduleName != null && mLeaveTaskList.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[2])) {
                    // The stage name is kept on the adapter because the result arrives later in
                    // onAttachmentsLoaded. A second tap before the reply overwrites it.
                    workFlowStageType = mLeaveTaskList.workflowstageName;
                    // Request code 111 is passed, and this adapter is the listener, so the reply
                    // goes to onAttachmentsLoaded or onError.
                    new ApiTask().sendRequest(activity, QueryBuilder.getInstance().getViewBreApprovalUrl(activity),
                            QueryBuilder.getInstance().breApprovalViewQuery(activity, mLeaveTaskList.instanceID, true),
                            NewTaskAdapter.this, 111, true);
                } else {
                    // Reached for unmatched modules or stages, including a null moduleName.
                    AppUtils2.showMessage(activity, responseDataItem.getHomeScreen().getHomeFeatureNotAvilable());
                }
            } else {
                // Without a network no screen opens and no request is sent.
                AppUtils2.showMessage(activity, "No Internet Connection.");
            }
        }
    }

    @Override
    public void onAttachmentsLoaded(int requestCode, String data, ReimApprovalData reimApprovalData) {
        // requestCode and data are not read; only reimApprovalData and the saved stage type go to
        // L1L2ReimApprovalActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReimApprovalData", reimApprovalData);
        bundle.putString("workFlowStageType", workFlowStageType);
        activity.startActivity(new Intent(activity, L1L2ReimApprovalActivity.class).putExtras(bundle));
        // The host activity closes once the approval screen starts, so going back does not return
        // to this list.
        activity.finish();
    }

    /**
     * Must run before a tap reaches any branch that shows the "not available" message.
     */
    void setResponseDataItem(ResponseDataItem responseDataItem) {
        this.responseDataItem = responseDataItem;
    }

    /**
     * Written in onItemClick for module 2 and read in onAttachmentsLoaded; it is null until the
     * first such tap.
     */
    private String workFlowStageType;
}
