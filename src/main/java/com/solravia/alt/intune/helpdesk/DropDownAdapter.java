/*
 * Adapts a list of HelpDeskData to a drop-down, showing each item's categoryName in an inflated
 * drop_down_item row. getView reuses recycled rows through a ViewHolder stored as the row's tag,
 * so findViewById runs only when a row is first inflated.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.helpDeskModel.HelpDeskData;

import java.util.List;

public class DropDownAdapter extends BaseAdapter {


    List<HelpDeskData> items;
    LayoutInflater inflater;

    /**
     * Holder for the row being bound, reassigned on every getView call.
     */
    ViewHolder holder;

    public DropDownAdapter(Context context, List<HelpDeskData> suggestions) {
        items = suggestions;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder attached as the tag; otherwise the holder set earlier is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.candidateName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if (items.get(position).categoryName != null) {
            holder.nameText.setText(items.get(position).categoryName);
        }
        return convertView;
    }


    class ViewHolder {

        private TextView nameText;
    }




}
