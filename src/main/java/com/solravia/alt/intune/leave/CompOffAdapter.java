/*
 * Supplies drop-down rows for comp-off balances. Each row shows the comp-off date and, when the
 * merged balance parses as a number, a smaller second line with the count and a singular or plural
 * "available" label. Views are reused through a holder kept in each row's tag.
 */
package com.solravia.alt.intune.leave;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.leaveModel.CompOffBalanceList;

import java.util.List;

public class CompOffAdapter extends BaseAdapter {

    LayoutInflater inflater;
    /**
     * Holder of the row being bound; overwritten on every getView call.
     */
    CompOffHolder holder;
    private Context context;

    class CompOffHolder {
        private AltTextView nameView;
    }


    List<CompOffBalanceList> compOffBalances;

    public CompOffAdapter(Context context, List<CompOffBalanceList> compOff) {
        this.compOffBalances = compOff;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return compOffBalances.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the balance object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new CompOffHolder();
            convertView = inflater.inflate(R.layout.drop_down_item, null);
            holder.nameView = (AltTextView) convertView.findViewById(R.id.candidateName);

            convertView.setTag(holder);

        } else {
            holder = (CompOffHolder) convertView.getTag();
        }

        // A null value or the literal text "null" shows the date alone.
        if (compOffBalances.get(position).mergeData != null && !compOffBalances.get(position).mergeData.equalsIgnoreCase("null"))
            try {
                float daysInFloat = Float.parseFloat(compOffBalances.get(position).mergeData);
                StringBuilder days = new StringBuilder();

                days.append(compOffBalances.get(position).mergeData);

                // Values from 0 to 1 inclusive read singular: "0.5" gives "0.5 Leave available",
                // while "2" gives "2 Leaves available"; negatives fall to plural.
                if (daysInFloat >= 0 && daysInFloat <= 1) // 0 and 1 and less than 1 to make 1 to be singular
                    days.append(" Leave available");
                else
                    days.append(" Leaves available"); // plural

                // The date part stays black; everything from the end of the date, newline
                // included, takes the smaller pixel size read from text_size_small_extra.
                SpannableString spannable = new SpannableString(compOffBalances.get(position).compOffDate + "\n" + days);
                spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, compOffBalances.get(position).compOffDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int newSdp = context.getResources().getDimensionPixelSize(R.dimen.text_size_small_extra);
                spannable.setSpan(new AbsoluteSizeSpan(newSdp), compOffBalances.get(position).compOffDate.length(), spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.nameView.setText(spannable);
            } catch (Exception e) {
                // A value that fails to parse as a float lands here and is shown raw in
                // parentheses after the date.
                e.printStackTrace();
                holder.nameView.setText(compOffBalances.get(position).compOffDate + " (" + compOffBalances.get(position).mergeData + ")");
            } else {
            holder.nameView.setText(compOffBalances.get(position).compOffDate);
        }
        return convertView;
    }
}
