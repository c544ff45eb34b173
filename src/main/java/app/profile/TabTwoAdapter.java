/*
 * Adapter that shows a list of Contact entries. Each row has an address field with a hint built
 * from the contact type and, when a number is present, a telephone line with a mobile icon. Row
 * views are created once and reused through a holder kept in the view tag. For that reason each
 * getView resets the hint, the number's visibility and the address text for the current contact.
 * getItem and getItemId both return the position.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.Controller.BaseActivity;
import com.solravia.alt.intune.commonui.ALTEditText;
import com.solravia.alt.intune.commonui.AltTextView;

import java.util.List;

import app.profile.Profile.Contact;

/**
 * Class for custom listAdapter to fill tabAttributes in TabTwo
 */
public class TabTwoAdapter extends BaseAdapter {

    private List<Contact> items;
    LayoutInflater inflater;
    /**
     * Reassigned on every getView call, so it only refers to the current row's views during that
     * call.
     */
    TabTwoViewHolder holder;

    public TabTwoAdapter(BaseActivity context, List<Contact> newItems) {
        items = newItems;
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

        // The five views are looked up once when a row is inflated; reused rows take them from the
        // tag.
        if (convertView == null) {
            holder = new TabTwoViewHolder();
            convertView = inflater.inflate(R.layout.profile_tab_two, null);
            holder.addressField = (ALTEditText) convertView.findViewById(R.id.address);
            holder.addressHintLayout = (TextInputLayout) convertView.findViewById(R.id.address_hint);
            holder.numberText = (AltTextView) convertView.findViewById(R.id.number1);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.icon);
            holder.detailsLayout = (LinearLayout) convertView.findViewById(R.id.details1);
            convertView.setTag(holder);
        } else {
            holder = (TabTwoViewHolder) convertView.getTag();
        }

        // With a contactType value of "Home", the hint reads "Home Address". Without a contactType
        // the hint is cleared, so a reused row does not keep the previous contact's hint.
        if (items.get(position).contactType != null) {
            holder.addressHintLayout.setHint(items.get(position).contactType.value + " Address");
        } else {
            holder.addressHintLayout.setHint(null);
        }

        // The number shows only when telephone and its value are non-null and the value is neither
        // empty nor NA in any letter case, so "na" also hides it. Every other path hides
        // detailsLayout so a reused row does not show an old number.
        if (items.get(position).telephone != null){
            if (items.get(position).telephone.value !=null && !items.get(position).telephone.value.equalsIgnoreCase("") && !items.get(position).telephone.value.equalsIgnoreCase("NA")) {
                holder.detailsLayout.setVisibility(View.VISIBLE);
                holder.numberText.setText(items.get(position).telephone.value);
                holder.iconImage.setImageResource(R.drawable.mobile_icon);
            } else {
                holder.detailsLayout.setVisibility(View.GONE);
            }
        }else{
            holder.detailsLayout.setVisibility(View.GONE);
        }
        // The address uses the same presence rule as the telephone. When it fails, the address field
        // is cleared for this row.
        if (items.get(position).address != null && items.get(position).address.value != null && !items.get(position).address.value.equalsIgnoreCase("") && !items.get(position).address.value.equalsIgnoreCase("NA")) {
            holder.addressField.setText(items.get(position).address.value);
        } else {
            // Clearing matters because a reused row still holds the previous contact's address
            // text.
            holder.addressField.setText("");
        }
        return convertView;
    }

    class TabTwoViewHolder {
        private TextInputLayout addressHintLayout;
        private ALTEditText addressField;
        private AltTextView numberText;
        private ImageView iconImage;
        private LinearLayout detailsLayout;
    }
}
