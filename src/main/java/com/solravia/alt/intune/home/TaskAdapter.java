/*
 * A RecyclerView adapter that shows a mixed list of LeaveTaskList and TaskData objects as one-line
 * task rows and routes a row click to the screen that handles that task. The click listener in
 * TaskViewHolder checks the item type, then its module name and workflow stage text, and either
 * starts an activity with the item in a Bundle or shows a message. Reimbursement rows start a
 * network request instead, and the adapter itself is the ApiTask listener. The result reaches
 * onAttachmentsLoaded or onError, and workflowStageName carries the clicked stage from the click
 * to that callback.
 */
package com.solravia.alt.intune.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.BaseController;
import com.solravia.alt.intune.NDCSlidingTab.NDCApproverActivity;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.activities.InterviewFeedBackFragment;
import com.solravia.alt.intune.attendance.AttendanceApprovalActivity;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.commonui.CommonDialog2;
import com.solravia.alt.intune.exit.ExitApprovalActivity;
import com.solravia.alt.intune.exit.ExitApprovalRejectedActivity;
import com.solravia.alt.intune.leave.LeaveApprovalActivity;
import com.solravia.alt.intune.leave.LeaveWithdrawAndResubmitActivity;
import com.solravia.alt.intune.modelClasses.homeModel.TaskData;
import com.solravia.alt.intune.modelClasses.leaveModel.LeaveTaskList;
import com.solravia.alt.intune.modelClasses.reimbursmentModel.ReimApprovalData;
import com.solravia.alt.intune.recuistion.RequisitionApproval;
import com.solravia.alt.intune.reimbursement.ApiTask;
import com.solravia.alt.intune.reimbursement.L1L2ReimApprovalActivity;
import com.solravia.alt.intune.timesheet.TimesheetApprovalRejectActivity;
import com.solravia.alt.intune.utility.AppUtils2;
import com.solravia.alt.intune.utility.QueryBuilder;
import com.solravia.alt.intune.utility.ServiceUrls;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.TaskViewHolder> implements ApiTask.AttachmentDeleteListener {
    /**
     * Set when a reimbursement row is clicked and read in onAttachmentsLoaded. It holds the stage
     * of the last such click.
     */
    private String workflowStageName;

    /**
     * Holds the title and icon views of one row and owns its click handling, so the listener is
     * attached once per holder rather than on every bind.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {


        protected AltTextView titleView;
        protected ImageView iconView;


        public TaskViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.username);
            iconView = view.findViewById(R.id.iconImage);

            // The listener looks up the item through getAdapterPosition at click time, so it acts
            // on whatever item the holder is bound to now, not the one it was created with.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Anything that is not a LeaveTaskList is cast to TaskData below, so the list
                    // must hold only these two types.
                    if (items.get(getAdapterPosition()) instanceof LeaveTaskList) {
                        LeaveTaskList data = (LeaveTaskList) items.get(getAdapterPosition());
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("name", data);
                        // Branches are tried in order and contains is case-sensitive, so a stage
                        // holding "Approval" is taken by the first matching branch for its module
                        // before any later, narrower test. The module name is compared ignoring
                        // case against fixed entries of ServiceUrls.moduleNames.
                        if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[0]) && data.workflowstageName.contains("Approval")) {
                            activity.startActivity(new Intent(activity, AttendanceApprovalActivity.class).putExtras(bundle));
                            activity.finish();

                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[0]) && data.workflowstageName.equalsIgnoreCase("Rejected")) {
                            activity.startActivity(new Intent(activity, AttendanceApprovalActivity.class).putExtras(bundle));
                            activity.finish();

                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("Approval")) {
                            // In these leave branches finish runs before startActivity, while most
                            // other branches start the new screen first; in both orders the
                            // current screen closes.
                            activity.finish();
                            activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("Leave Withdraw Approval")) {
                            activity.finish();
                            activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("Rejected")) {
                            activity.finish();
                            activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("withdraw approval")) {
                            activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                            activity.finish();
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("withdraw rejected")) {
                            activity.startActivity(new Intent(activity, LeaveWithdrawAndResubmitActivity.class).putExtras(bundle));
                            activity.finish();
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[1]) && data.workflowstageName.contains("Leave Cancellation Approval")) {
                            activity.startActivity(new Intent(activity, LeaveApprovalActivity.class).putExtras(bundle));
                            activity.finish();
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[3]) && !data.workflowstageName.contains("Experience Letter")) {
                            if (data.workflowstageName.contains("Rejected")) {

                                activity.startActivity(new Intent(activity, ExitApprovalRejectedActivity.class).putExtras(bundle));
                            } else if (data.workflowstageName.contains("No Dues Clearance")) {
                                activity.startActivity(new Intent(activity, NDCApproverActivity.class).putExtras(bundle));


                            } else {
                                // Reached only when the stage holds neither "Rejected" nor "No
                                // Dues Clearance"; "NDC" and the final else open the same
                                // ExitApprovalActivity, and two stage texts are sent to the web
                                // portal instead.
                                if (data.workflowstageName.contains("NDC")) {
                                    activity.startActivity(new Intent(activity, ExitApprovalActivity.class).putExtras(bundle));


                                } else if (data.workflowstageName.contains("Initiate FNF")) {
                                    AppUtils2.showMessage(activity, "This feature is not available on app. Please login into web portal to complete the task.");
                                } else if (data.workflowstageName.contains("Release F&F")) {
                                    AppUtils2.showMessage(activity, "This feature is not available on app. Please login into web portal to complete the task.");
                                } else {
                                    activity.startActivity(new Intent(activity, ExitApprovalActivity.class).putExtras(bundle));

                                }
                            }

                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[4]) && data.workflowstageName.contains("Approval")) {
                            activity.startActivity(new Intent(activity, TimesheetApprovalRejectActivity.class).putExtras(bundle));
                            activity.finish();
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[4]) && data.workflowstageName.contains("Rejected")) {
                            activity.startActivity(new Intent(activity, TimesheetApprovalRejectActivity.class).putExtras(bundle));
                            activity.finish();
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[5]) && data.workflowstageName.contains("Approval")) {
                            // The requisition branch also leaves the current activity open.
                            activity.startActivity(new Intent(activity, RequisitionApproval.class).putExtras(bundle));
                        } else if (data.moduleName != null && data.moduleName.equalsIgnoreCase(ServiceUrls.moduleNames[2])) {
                            // Stored before the request so that onAttachmentsLoaded can pass it on.
                            // No screen opens here; the result comes back through the listener
                            // with request code 111.
                            workflowStageName = data.workflowstageName;
                            new ApiTask().sendRequest(activity, QueryBuilder.getInstance().getViewBreApprovalUrl(activity), QueryBuilder.getInstance().breApprovalViewQuery(activity, data.instanceID, true), TaskAdapter.this, 111, true);
                        } else {
                            AppUtils2.showMessage(activity, "This feature is not available on app. Please login into web portal to complete the task.");

                        }

                    } else {
                        // For a TaskData row the count gates the action: with a count of 0 only
                        // the "No candidate" message appears, whatever the name.
                        TaskData data = (TaskData) items.get(getAdapterPosition());
                        if (data.count > 0) {
                            // A name containing "Review" is never opened in the app, even with
                            // candidates waiting.
                            if (data.name.contains("Review")){
                                AppUtils2.showMessage(activity, "This feature is not available on app. Please login into web portal to complete the task.");
                            }else {
                                Bundle bundle = new Bundle();
                                // The row name goes out as "status", and taskName is added only
                                // when present, so the receiving screen must allow it to be
                                // missing.
                                bundle.putString("status", data.name);
                                if (data.taskName != null) {
                                    bundle.putString("taskName", data.taskName);
                                }
                                activity.startActivity(new Intent(activity, InterviewFeedBackFragment.class).putExtras(bundle));
                                activity.finish();
                            }
                        } else {
                            AppUtils2.showMessage(activity, "No candidate is aligned for interview.");

                        }


                    }
                }
            });
        }
    }

    /**
     * The adapter keeps the caller's list rather than a copy, so it always reads that list as it
     * stands at the moment of each bind or click.
     */
    private List<Object> items;
    private FragmentActivity activity;


    public TaskAdapter(FragmentActivity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;

    }

    /**
     * Callback for a failed ApiTask request. For both token and session errors the user is logged
     * out and the activity closes; other errors only show a message.
     */
    @Override
    public void onError(String msg, int code, BaseController.ErrorCode errorCode) {
        if (errorCode == BaseController.ErrorCode.UNOTHERISED_TOKEN) {
            // The server text is optional here, but the session case always shows the session
            // string resource.
            if (msg != null) {
                AppUtils2.showMessage(activity, msg);
            }
            AppUtils2.logout(activity);
            activity.finish();
        } else if (errorCode == BaseController.ErrorCode.SESSION) {
            AppUtils2.showMessage(activity, activity.getString(R.string.session));
            AppUtils2.logout(activity);
            activity.finish();
        } else {
            if (msg != null) {


                // A message holding "Note:" is shown as a warning dialog instead of a short
                // message, with every "Note:" removed. For example "Note: limit reached" shows "
                // limit reached" under the title "Warning".
                if (msg.contains("Note:")) {

                    String Message = msg.replace("Note:", "");
                    CommonDialog2 commonDialog = new CommonDialog2(activity, Message, "Warning", true);
                    commonDialog.show();
                    return;

                } else {

                    AppUtils2.showMessage(activity, msg);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (items != null) ? items.size() : 0;
    }


    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so the layout parameters of task_item resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task_item, parent, false);

        return new TaskViewHolder(view);
    }

    @Override
    public void onAttachmentsLoaded(int action, String approveActionName, ReimApprovalData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReimApprovalData", data);
        bundle.putString("workFlowStageType", workflowStageName);
        activity.startActivity(new Intent(activity, L1L2ReimApprovalActivity.class).putExtras(bundle));
        activity.finish();

    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        if (items.get(position) instanceof LeaveTaskList) {
            holder.iconView.setImageResource(R.drawable.ic_task_icon);
            // Both item types get the same icon, so only the title tells them apart.
            LeaveTaskList data = (LeaveTaskList) items.get(position);
            // The title is set only when both status and message exist; otherwise the text view is
            // left as it was. The employee name is trimmed but not checked for null.
            if (data.resignationStatus != null && data.statusMessage != null) {
                // With a status of "Pending" and a message of "Awaiting approval", the row reads
                // the status in bold, then "  - Awaiting approval for " and the trimmed employee
                // name.
                String htmlString = "<b>" + data.resignationStatus + "</b>  - " + data.statusMessage + " for " + data.employeeName.trim();
                holder.titleView.setText(Html.fromHtml(htmlString));
            }
        } else {
            holder.iconView.setImageResource(R.drawable.ic_task_icon);
            TaskData task = (TaskData) items.get(position);
            // TaskData rows show their name as plain text with no HTML.
            holder.titleView.setText(task.name);
        }
    }
}
