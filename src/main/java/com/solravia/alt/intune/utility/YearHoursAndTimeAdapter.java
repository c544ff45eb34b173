/*
 * Turns a list of strings into spinner rows, adding a unit suffix picked by the TYPE given at
 * construction only while each row is bound. The list therefore keeps the bare values, and getItem
 * returns them without the suffix. Rows reuse the convertView the spinner offers and inflate
 * drop_down_item only when none is given.
 */
package com.solravia.alt.intune.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;

import java.util.List;

/**
 * Spinner rows for a list of years, hours or minutes, one drop_down_item row each. Hours and
 * minutes carry their unit ("07 hrs", "30 mins"); years are shown as given.
 */
public class YearHoursAndTimeAdapter extends BaseAdapter {

    public enum TYPE {
        YEAR, HOUR, MIN
    }

    private final List<String> items;
    private final TYPE type;
    private final LayoutInflater inflater;

    public YearHoursAndTimeAdapter(Context context, List<String> items, TYPE type) {
        this.items = items;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the spinner never asks getItem or getView for a
        // position.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drop_down_item, parent, false);
        }
        String text = items.get(position);
        // For example "07" with HOUR shows "07 hrs" and "30" with MIN shows "30 mins"; YEAR leaves
        // the text as given.
        if (type == TYPE.HOUR) {
            text = text + " hrs";
        } else if (type == TYPE.MIN) {
            text = text + " mins";
        }
        ((TextView) convertView.findViewById(R.id.candidateName)).setText(text);
        return convertView;
    }
}
