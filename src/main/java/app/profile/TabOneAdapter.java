/*
 * Adapter that shows a list of KeyValue pairs as rows, each with the label as an input-layout hint
 * and the value in an edit text. Row views are recycled through a holder stored as the view tag.
 * Rows whose value is null or the text "null" are hidden rather than removed, so getCount still
 * counts them.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.commonui.ALTEditText;

import java.util.List;

import app.profile.Profile.KeyValue;

/**
 * Class for custom listAdapter to fill tabAttributes in TabOne
 */
public class TabOneAdapter extends BaseAdapter {

    private List<KeyValue> items;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it only refers to the current row's views while that call
     * runs.
     */
    TabOneViewHolder holder;

    public TabOneAdapter(BaseActivity context, List<KeyValue> newItems) {
        items = newItems;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the KeyValue at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated and its two views are looked up once; a reused row takes them from
        // its tag and skips findViewById.
        if (convertView == null) {
            holder = new TabOneViewHolder();
            convertView = inflater.inflate(R.layout.profile_tab_one, null);
            holder.valueField = (ALTEditText) convertView.findViewById(R.id.edtText_tab1_value);
            holder.labelLayout = (TextInputLayout) convertView.findViewById(R.id.input_layout_tab1_label);
            convertView.setTag(holder);
        } else {
            holder = (TabOneViewHolder) convertView.getTag();
        }
        // Example: the value "42" shows the row with its label as the hint, while a null value or
        // the string "null" hides both views. Both branches set visibility because a recycled row
        // may still carry the previous item's hidden or shown state.
        if (items.get(position).value != null && !items.get(position).value.equals("null")) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            holder.valueField.setVisibility(View.VISIBLE);
            holder.labelLayout.setHint(items.get(position).label);
            holder.valueField.setText(items.get(position).value);
        } else {
            holder.labelLayout.setVisibility(View.GONE);
            holder.valueField.setVisibility(View.GONE);
        }
        return convertView;
    }

    class TabOneViewHolder {
        private ALTEditText valueField;
        private TextInputLayout labelLayout;
    }
}
