/*
 * Lists the tasks of one timesheet date and decides, from TYPE and canEdit, which add, edit and
 * delete controls and which details card each row shows. NEW always shows a single row. VIEW and
 * APPROVAL show one row per task, or one placeholder row when there are no tasks. Add and edit
 * open TimeSheetTaskActivity with the timesheet id and the date data, and edit also passes the row
 * position and a title. Delete hands the task to OnTaskDeleteListener; the adapter does not remove
 * the task itself.
 */
package com.solravia.alt.intune.timesheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.timeSheet.CreateTimeSheetData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

public class TimsheetTaskAdapter extends RecyclerView.Adapter<TimsheetTaskAdapter.TaskViewHolder> {

    private Context context;
    /**
     * May be null. Null and empty are handled the same way everywhere below.
     */
    private List<CreateTimeSheetData.TimeSheetTaskTO> tasks;
    TYPE type;
    OnTaskDeleteListener listener;
    String employeeTimesheetId;
    /**
     * Only the VIEW branch of onBindViewHolder reads this.
     */
    boolean canEdit;

    /**
     * Sent as the Parcelable "value" extra. The edit button does nothing while this is null.
     */
    private CreateTimeSheetData.TimeSheetDateData dateData;
    private ResponseDataItem responseData;

    /**
     * DateAdapter also receives these values and passes them to its listener.
     */
    public enum TYPE {
        NEW, VIEW, APPROVAL
    }

    public TimsheetTaskAdapter(Context context, List<CreateTimeSheetData.TimeSheetTaskTO> tasks, TYPE type, CreateTimeSheetData.TimeSheetDateData dateData, String employeeTimesheetId, boolean canEdit, OnTaskDeleteListener listener) {
        this.context = context;
        this.tasks = tasks;
        this.type = type;
        this.dateData = dateData;
        this.employeeTimesheetId = employeeTimesheetId;
        this.listener = listener;
        this.canEdit = canEdit;
        // Fetched once here. Each holder reads it when created to label the add text.
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }
    @Override
    public int getItemCount() {
        // NEW always gives one row, so only task 0 is ever bound. For example, with three tasks
        // only the first shows.
        if (type == TYPE.NEW) {
            return 1;
        } else if (tasks !=null && tasks.size()>0 ){
            return tasks.size();
        } else {
            // A null or empty list still yields one placeholder row, so the add control or an
            // empty card can appear.
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        // APPROVAL is read-only: add, edit and delete are always hidden, and the card is hidden
        // when there are no tasks.
        if (TYPE.APPROVAL == type) {
            holder.addText.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.GONE);
            holder.deleteIcon.setVisibility(View.GONE);
            if (tasks == null || tasks.size() == 0) {
                holder.detailsCard.setVisibility(View.GONE);
            } else {
                holder.detailsCard.setVisibility(View.VISIBLE);
            }
        } else if (TYPE.NEW == type) {
            if (tasks == null || tasks.size() == 0) {
                holder.addText.setVisibility(View.VISIBLE);
                holder.editIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
            } else {
                holder.addText.setVisibility(View.GONE);
                holder.editIcon.setVisibility(View.VISIBLE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (tasks == null || tasks.size() == 0) {
                // With no tasks, canEdit shows both the add label and the card; without it, both
                // are hidden and the row is empty.
                if (!canEdit) {
                    holder.addText.setVisibility(View.GONE);
                    holder.detailsCard.setVisibility(View.GONE);
                } else {
                    holder.addText.setVisibility(View.VISIBLE);
                    holder.detailsCard.setVisibility(View.VISIBLE);
                }
                holder.editIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.GONE);
            } else {
                if (!canEdit) {
                    holder.addText.setVisibility(View.GONE);
                    holder.editIcon.setVisibility(View.GONE);
                    holder.deleteIcon.setVisibility(View.GONE);
                    holder.detailsCard.setVisibility(View.VISIBLE);
                } else {
                    holder.detailsCard.setVisibility(View.VISIBLE);
                    holder.addText.setVisibility(View.GONE);
                    holder.editIcon.setVisibility(View.VISIBLE);
                    holder.deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // Texts are bound only when tasks exist; the placeholder row keeps the layout's own text.
        if (tasks != null && tasks.size() > 0) {
            if (tasks.get(position).projectName != null) {
                holder.projectNameText.setVisibility(View.VISIBLE);
                holder.projectNameText.setText(tasks.get(position).projectName);
                // Work is appended as a suffix. For example, projectName "Alpha" with work 8 shows
                // "Alpha (8 hrs)".
                if (tasks.get(position).work != null) {
                    holder.projectNameText.setText(tasks.get(position).projectName + " (" + tasks.get(position).work + " hrs)");
                }
            } else {
                holder.projectNameText.setVisibility(View.GONE);
            }

            if (tasks.get(position).taskName != null) {
                holder.taskNameText.setVisibility(View.VISIBLE);
                holder.taskNameText.setText(tasks.get(position).taskName);
            } else {
                holder.taskNameText.setVisibility(View.GONE);
            }

            if (tasks.get(position).comment != null) {
                holder.commentText.setText(tasks.get(position).comment);
                holder.commentText.setVisibility(View.VISIBLE);
            } else {
                holder.commentText.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_task_item, parent, false);
        TaskViewHolder viewHolder = new TaskViewHolder(v);
        return viewHolder;
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView addText;

        protected AltTextView projectNameText, commentText, taskNameText;

        protected ImageView editIcon;

        protected ImageView deleteIcon;

        protected CardView detailsCard;

        public TaskViewHolder(View itemView) {
            super(itemView);
            this.addText = (AltTextView) itemView.findViewById(R.id.add);
            this.projectNameText = (AltTextView) itemView.findViewById(R.id.projectname);
            // The task comment is shown in the view with id group.
            this.commentText = (AltTextView) itemView.findViewById(R.id.group);
            this.taskNameText = (AltTextView) itemView.findViewById(R.id.task);
            this.editIcon = (ImageView) itemView.findViewById(R.id.edit_icon);
            this.deleteIcon = (ImageView) itemView.findViewById(R.id.del_icon);
            this.detailsCard = (CardView) itemView.findViewById(R.id.details2);
            // If any level of the localized data is null, the label keeps its layout text.
            if (responseData != null && responseData.getAddtimesheetScreen() != null
                    && responseData.getAddtimesheetScreen().getAddTimesheetBtnTapToAdd() != null) {
                addText.setText(responseData.getAddtimesheetScreen().getAddTimesheetBtnTapToAdd());
            }
            this.addText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Add sends no position, which is what sets it apart from the edit launch
                    // below.
                    Intent intent = new Intent(context, TimeSheetTaskActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("employeetimeSheetId", employeeTimesheetId);
                    bundle.putParcelable("value", dateData);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position indexes tasks directly. In NEW only position 0 exists,
                    // so only the first task can be deleted from here.
                    if (tasks != null) {
                        listener.onTaskDelete(tasks.get(getAdapterPosition()));
                    }
                }
            });

            this.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dateData != null) {
                        Intent intent = new Intent(context, TimeSheetTaskActivity.class);
                        Bundle bundle = new Bundle();
                        // This title is a fixed English string, not taken from the localized data.
                        bundle.putString("title", "Edit Task");
                        // The row index, which equals the task's index in tasks, because each row
                        // binds tasks.get(position).
                        bundle.putInt("position", getAdapterPosition());
                        bundle.putString("employeetimeSheetId", employeeTimesheetId);
                        bundle.putParcelable("value", dateData);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    public interface OnTaskDeleteListener {
        void onTaskDelete(CreateTimeSheetData.TimeSheetTaskTO taskTO);
    }
}
