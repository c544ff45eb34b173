/*
 * Binds a list of Profile.Dependent records to list rows built from the profile_tab_three layout.
 * getView inflates a row once, caches its edit texts and hint layouts in a ViewHolder stored as
 * the view's tag, and reuses them when the list recycles the row. Each field of a dependent
 * carries a value, shown as the edit text's content, and a label, shown as the hint. Most fields
 * are hidden when missing or empty, so a recycled row shows only what the current dependent has.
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

/**
 * Shows one row per dependent. Each row displays five labelled fields, and the field's
 * label text is used as the hint.
 */
public class DependantAdapter extends BaseAdapter
{
    /**
     * Holds the caller's list by reference, so later changes to that list are seen by getCount and
     * getView.
     */
    private List<Profile.Dependent> items;
    LayoutInflater inflater;
    /**
     * Shared across calls: each getView call reassigns it to the current row's holder before use,
     * so it has no meaning between calls.
     */
    ViewHolder holder;

    public DependantAdapter(BaseActivity activity,List<Profile.Dependent> itemsArr)
    {
        items=itemsArr;
        // Obtained once here and reused for every row inflated in getView.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer rather than the dependent record at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means no row is available for reuse, so one is inflated and its
        // twelve views are looked up once; the physical-fitness pair comes from the ids txtfit and
        // isPhysicallyFitLabel.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.profile_tab_three, null);
            holder.name = (ALTEditText) convertView.findViewById(R.id.name);
            holder.relationship = (ALTEditText) convertView.findViewById(R.id.relationship);
            holder.dependant = (ALTEditText) convertView.findViewById(R.id.dependant);
            holder.policy = (ALTEditText) convertView.findViewById(R.id.policy);
            holder.dob = (ALTEditText) convertView.findViewById(R.id.dob);

            holder.nameHint = (TextInputLayout) convertView.findViewById(R.id.name_hint);
            holder.relationshipHint = (TextInputLayout) convertView.findViewById(R.id.relationship_hint);
            holder.dependantHint = (TextInputLayout) convertView.findViewById(R.id.dependant_hint);
            holder.fitHint = (TextInputLayout) convertView.findViewById(R.id.isPhysicallyFitLabel);
            holder.fit = (ALTEditText) convertView.findViewById(R.id.txtfit);
            holder.policyHint = (TextInputLayout) convertView.findViewById(R.id.policy_hint);
            holder.dobHint = (TextInputLayout) convertView.findViewById(R.id.dob_hint);

            // Storing the holder as the tag lets the recycled branch below recover the same views
            // without another findViewById pass.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();

        }


            // The name pair has no visibility handling: its text and hint are set only when the
            // name object exists, and its visibility is left as it was.
            if(items.get(position).name!=null)
            {
                holder.name.setText(items.get(position).name.value);
                holder.nameHint.setHint(items.get(position).name.label);
            }


        // A field is hidden when its object is null, its value is empty, or its value is "NA".
        // Because every branch sets visibility, a reused row never keeps the previous row's state.
        // When the object is not null, its value must not be null, or equals throws.
        if(items.get(position).dateOfBirth!=null && !items.get(position).dateOfBirth.value.equals("")
                && !items.get(position).dateOfBirth.value.equals("NA")) {
            holder.dob.setText(items.get(position).dateOfBirth.value);
            holder.dobHint.setHint(items.get(position).dateOfBirth.label);
            holder.dob.setVisibility(View.VISIBLE);
            holder.dobHint.setVisibility(View.VISIBLE);
        }
        else{
            holder.dob.setVisibility(View.GONE);
            holder.dobHint.setVisibility(View.GONE);
            }

        if(items.get(position).dependentFlag!=null && !items.get(position).dependentFlag.value.equals("")
                && !items.get(position).dependentFlag.value.equals("NA")) {
            holder.dependant.setText(items.get(position).dependentFlag.value);
            holder.dependantHint.setHint(items.get(position).dependentFlag.label);
            holder.dependant.setVisibility(View.VISIBLE);
            holder.dependantHint.setVisibility(View.VISIBLE);
        }
        else{
            holder.dependant.setVisibility(View.GONE);
            holder.dependantHint.setVisibility(View.GONE);
        }

       if(items.get(position).relationship!=null && !items.get(position).relationship.value.equals("")
                && !items.get(position).relationship.value.equals("NA")) {
            holder.relationship.setText(items.get(position).relationship.value);
            holder.relationshipHint.setHint(items.get(position).relationship.label);
            holder.relationship.setVisibility(View.VISIBLE);
            holder.relationshipHint.setVisibility(View.VISIBLE);
        }
        else{
            holder.relationship.setVisibility(View.GONE);
            holder.relationshipHint.setVisibility(View.GONE);
        }

        // Policy and fitness are checked only for null and empty, not for "NA", so a dependent
        // whose anyHealthPolicy.value is "NA" gets a visible policy field reading NA.
        if(items.get(position).anyHealthPolicy!=null && !items.get(position).anyHealthPolicy.value.equals("")) {
            holder.policy.setText(items.get(position).anyHealthPolicy.value);
            holder.policyHint.setHint(items.get(position).anyHealthPolicy.label);
            holder.policy.setVisibility(View.VISIBLE);
            holder.policyHint.setVisibility(View.VISIBLE);
        }
        else{
            holder.policy.setVisibility(View.GONE);
            holder.policyHint.setVisibility(View.GONE);
        }

       if(items.get(position).isPhysicallyFit!=null && !items.get(position).isPhysicallyFit.value.equals("")) {
            holder.fit.setText(items.get(position).isPhysicallyFit.value);
            holder.fitHint.setHint(items.get(position).isPhysicallyFit.label);
            holder.fit.setVisibility(View.VISIBLE);
            holder.fitHint.setVisibility(View.VISIBLE);
        }
        else {
           holder.fit.setVisibility(View.GONE);
           holder.fitHint.setVisibility(View.GONE);
       }



        // Returns either the freshly inflated row or the recycled one, in both cases filled for
        // this position.
        return convertView;
    }


    /**
     * Inner class holding one row's views; the outer adapter reads its private fields directly,
     * which Java allows for nested classes.
     */
    class ViewHolder {

        private ALTEditText name;
        private TextInputLayout nameHint;
        private ALTEditText relationship;
        private TextInputLayout relationshipHint;
        private ALTEditText dependant;
        private TextInputLayout dependantHint;
        private ALTEditText policy;
        private TextInputLayout policyHint;
        private ALTEditText fit;
        private TextInputLayout fitHint;
        private ALTEditText dob;
        private TextInputLayout dobHint;
    }
}
