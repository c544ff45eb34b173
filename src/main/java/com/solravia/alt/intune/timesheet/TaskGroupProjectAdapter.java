/*
 * Fills a drop-down list with project entries, showing each project's value text in a recycled row
 * with a ViewHolder. The TYPE passed to the constructor is not stored, so every instance behaves
 * the same.
 */
package com.solravia.alt.intune.timesheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.timeSheet.TimeSheetTaskData;

import java.util.List;

public class TaskGroupProjectAdapter extends BaseAdapter {
    private List<TimeSheetTaskData.Projects> projects;
    LayoutInflater inflater;
    ViewHolder holder;

    public TaskGroupProjectAdapter(Context context, List<TimeSheetTaskData.Projects> projectsList, TYPE type) {
        super();
        this.projects = projectsList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    /**
     * Returns the position itself, not the project; callers read the project from their own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        private TextView nameView;
    }

    /**
     * Rows are inflated only when no recycled view is given; a recycled view reuses the holder
     * stored in its tag, and only the text is replaced.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(projects.get(position).value);
        return convertView;
    }

    public enum TYPE {
        TASK, GROUP, PROJECT
    }
}
