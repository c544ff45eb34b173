/*
 * Provides drop-down rows for a list of experience values, adding a year or month unit chosen by
 * the isYears flag. Position 0 is a header row that shows only the unit word, position 1 uses the
 * singular, and later positions use the plural. Row views are reused through a holder in each
 * view's tag.
 */
package com.solravia.alt.intune.interviewFeedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;

import java.util.List;

public class ExperienceAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<String> items;
    ExperienceViewHolder viewHolder;
    /**
     * When true, rows are labeled in years; when false, in months.
     */
    private boolean isYears;

    public ExperienceAdapter(Context context, List<String> experience, boolean isYears) {
        super();
        items = experience;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isYears = isYears;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the string, so callers index items themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            viewHolder = new ExperienceViewHolder();
            view = inflater.inflate(R.layout.drop_down_item, null);
            viewHolder.label = (TextView) view.findViewById(R.id.candidateName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExperienceViewHolder) view.getTag();
        }

        // Example with isYears set and items ["-", "1", "2"]: the rows read "year", "1 year", "2
        // years". The header ignores items.get(0), and the singular depends only on being at
        // position 1, not on the value there.
        if (position != 0) {
            if (isYears) {
                if (position == 1)
                    viewHolder.label.setText(items.get(position) + " year");
                else
                    viewHolder.label.setText(items.get(position) + " years");

            } else {
                if (position == 1)
                    viewHolder.label.setText(items.get(position) + " month");
                else
                    viewHolder.label.setText(items.get(position) + " months");
            }

        } else {
            String label = isYears ? "year" : "month";
            viewHolder.label.setText(label);
        }
        return view;
    }


    class ExperienceViewHolder {
        private TextView label;
    }
}
