/*
 * Supplies the three detail pages shown in each team row's pager: Personal, Position and Contact.
 * instantiateItem inflates one page and fills up to five labels, pairing each orgSecurity caption
 * with the matching orgData value. It then adds the page to the container, and destroyItem removes
 * it again. A field is written only when both its caption and value are non-null; otherwise the
 * layout's default text stays.
 */
package com.solravia.alt.intune.teamView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.teamView.FetchTeamEmployeeListData;
import com.solravia.alt.intune.modelClasses.teamView.TeamViewData;

public class TeamViewPagerAdapter extends PagerAdapter {
    private Context context;
    TeamViewData.OrgData orgData;
    /**
     * Supplies the caption for each field; a null caption leaves that field unwritten.
     */
    private FetchTeamEmployeeListData.OrgSecurity orgSecurity;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public TeamViewPagerAdapter(Context context, TeamViewData.OrgData orgData, ViewPager pager, FetchTeamEmployeeListData.OrgSecurity orgSecurity) {
        this.context = context;
        this.orgSecurity = orgSecurity;
        this.orgData = orgData;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly below, so that destroyItem later
        // removes this same view.
        View view = LayoutInflater.from(context).inflate(R.layout.team_view_details_item, container, false);
        // Each view is cast to AltTextView but held as TextView, since only setText is called.
        TextView label1 = (AltTextView) view.findViewById(R.id.label1);
        TextView label2 = (AltTextView) view.findViewById(R.id.label2);
        TextView label3 = (AltTextView) view.findViewById(R.id.label3);
        TextView label4 = (AltTextView) view.findViewById(R.id.label4);
        TextView label5 = (AltTextView) view.findViewById(R.id.label5);
        // Positions 0 and 1 give Personal and Position; any other position, which is only 2 given
        // getCount, gives Contact.
        switch (position) {
            case 0:
                label1.setText("Personal");
                if (orgSecurity.dob_Label != null && orgData.dob != null) {
                    label2.setText(orgSecurity.dob_Label + ": " + orgData.dob);
                }

                if (orgSecurity.gender_Label != null && orgData.gender != null) {
                    label3.setText(orgSecurity.gender_Label + ": " + orgData.gender);
                }

                if (orgSecurity.maritalStatus_Label != null && orgData.maritalStatus != null) {
                    label4.setText(orgSecurity.maritalStatus_Label + ": " + orgData.maritalStatus);
                }
                if (orgSecurity.bloodGroup_Label != null && orgData.bloodGroup != null) {
                    label5.setText(orgSecurity.bloodGroup_Label + ": " + orgData.bloodGroup);
                }
                break;

            case 1:
                label1.setText("Position");
                if (orgSecurity.employeeCode_Label != null && orgData.employeeCode != null) {
                    // For example, a caption "Code" and a value "E102" produce "Code: E102".
                    label2.setText(orgSecurity.employeeCode_Label + ": " + orgData.employeeCode);
                }

                if (orgSecurity.grade_Label != null && orgData.grade != null) {
                    label3.setText(orgSecurity.grade_Label + ": " + orgData.grade);
                }

                if (orgSecurity.orgUnit_Label != null && orgData.orgUnit != null) {
                    label4.setText(orgSecurity.orgUnit_Label + ": " + orgData.orgUnit);
                }
                if (orgSecurity.workSite_Label != null && orgData.workSite != null) {
                    label5.setText(orgSecurity.workSite_Label + ": " + orgData.workSite);
                }
                break;

            default:
                label1.setText("Contact");
                if (orgSecurity.officalMailID_Label != null && orgData.officalMailID != null) {
                    label2.setText(orgSecurity.officalMailID_Label + ": " + orgData.officalMailID);
                }

                if (orgSecurity.personalMailID_Label != null && orgData.personalMailID != null) {
                    label3.setText(orgSecurity.personalMailID_Label + ": " + orgData.personalMailID);
                }

                if (orgSecurity.mobileNumber_Label != null && orgData.mobileNumber != null) {
                    label4.setText(orgSecurity.mobileNumber_Label + ": " + orgData.mobileNumber);
                }
                // Contact fills only three fields, so label5 is cleared explicitly.
                label5.setText("");
                break;
        }
        // ViewPager expects instantiateItem to attach the page itself before returning it.
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // Always three pages, whether or not their fields have data.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity comparison is enough.
        return view == object;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
