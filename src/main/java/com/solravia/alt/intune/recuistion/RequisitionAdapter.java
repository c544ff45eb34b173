/*
 * Lists requisition tabs as collapsible sections in a RecyclerView. Plain tabs use a label/value
 * layout, and tabs whose label contains "%skill%" use a layout that turns each field's
 * comma-separated value into chips. Each TabList keeps its own state in the mExpandView and
 * mViewMoreLess flags. toggleExpand and toggleViewMoreLess flip those flags and rebind that row,
 * and every bind rebuilds the row's child views from scratch. Header and view-more views carry
 * their adapter position as a tag and share one click listener, which must be set through
 * setItemClickListener before rows are created, because the view holders read it in their
 * constructors.
 */
package com.solravia.alt.intune.recuistion;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.requisitionModel.RequisitionNewModel;

import java.util.List;

public class RequisitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setTabs is called; getItemCount treats null as an empty list.
     */
    private List<RequisitionNewModel.TabList> tabs;
    private View.OnClickListener clickListener;
    private Context context;

    public RequisitionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips whether a tab with more than five fields is cut down to five, then rebinds that row so
     * showFieldsWithViewMore redraws it.
     */
    public void toggleViewMoreLess(int pos) {
        RequisitionNewModel.TabList tabList = tabs.get(pos);
        tabList.mViewMoreLess = !tabList.mViewMoreLess;
        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        int size;
        if (tabs != null) {
            size = tabs.size();
        } else {
            size = 0;
        }
        return size;
    }

    // 101: skill tab shown as chips, 100: basic label/value tab
    @Override
    public int getItemViewType(int position) {
        RequisitionNewModel.TabList tabList = tabs.get(position);
        // The match is a plain substring test, so "%skill%" anywhere in the label selects the chip
        // layout.
        if (tabList.tabLabel.contains("%skill%")) {
            return 101;
        }
        return 100;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the type recorded on the holder when it was created, so the cast below always
        // matches the inflated layout.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 100:
                RequisitionNewModel.TabList tabList = tabs.get(position);
                BasicViewHolder basicViewHolder = (BasicViewHolder) holder;
                basicViewHolder.titleText.setText(tabList.tabName);
                // Collapsed: all children are removed so nothing from a recycled row remains, and
                // the down arrow is shown in place of the up arrow.
                if (!tabList.mExpandView) {
                    basicViewHolder.detailsLayout.removeAllViews();
                    basicViewHolder.detailsLayout.setVisibility(View.GONE);
                    swapArrowVisibility(basicViewHolder.rotateDownImage, basicViewHolder.rotateUpImage);

                    // A tab with no fields hides its arrow and drops its click listener, so
                    // tapping it cannot expand it.
                    if (tabList.fields.size() == 0) {
                        basicViewHolder.rotateDownImage.setVisibility(View.INVISIBLE);
                        basicViewHolder.mainLayout.setOnClickListener(null);
                    } else {
                        basicViewHolder.mainLayout.setOnClickListener(clickListener);
                    }
                    basicViewHolder.viewMoreLayout.setVisibility(View.GONE);
                } else {
                    // The listener is set again because a recycled holder may last have shown an
                    // empty tab, whose bind cleared it.
                    basicViewHolder.mainLayout.setOnClickListener(clickListener);
                    basicViewHolder.detailsLayout.removeAllViews();
                    if (tabList.fields.size() > 0) {
                        showFieldsWithViewMore(basicViewHolder, tabList);
                        basicViewHolder.detailsLayout.setVisibility(View.VISIBLE);
                        swapArrowVisibility(basicViewHolder.rotateUpImage, basicViewHolder.rotateDownImage);
                    }
                }
                // The tags carry the current position so the shared listener knows which tab to
                // toggle. They are reset on every bind because holders are reused for other
                // positions.
                basicViewHolder.mainLayout.setTag(position);
                basicViewHolder.viewMoreText.setTag(position);

                break;
            case 101:
                RequisitionNewModel.TabList skillTabList = tabs.get(position);
                SkillViewHolder skillViewHolder = (SkillViewHolder) holder;
                skillViewHolder.titleText.setText(skillTabList.tabName);

                if (!skillTabList.mExpandView) {
                    skillViewHolder.skillsLayout.removeAllViews();
                    skillViewHolder.skillsLayout.setVisibility(View.GONE);
                    swapArrowVisibility(skillViewHolder.rotateDownImage, skillViewHolder.rotateUpImage);
                } else {
                    skillViewHolder.skillsLayout.removeAllViews();
                    if (skillTabList.fields.size() > 0) {
                        addSkillFields(skillViewHolder, skillTabList);
                        skillViewHolder.skillsLayout.setVisibility(View.VISIBLE);
                        swapArrowVisibility(skillViewHolder.rotateUpImage, skillViewHolder.rotateDownImage);
                    }
                }

                // Only the header is tagged; the skill layout has no view-more control.
                skillViewHolder.mainLayout.setTag(position);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 100:
                v = LayoutInflater.from(context).inflate(R.layout.req_basic_section_layout, null);
                viewHolder = new BasicViewHolder(v);
                break;
            case 101:
                v = LayoutInflater.from(context).inflate(R.layout.req_skills_layout, null);
                viewHolder = new SkillViewHolder(v);
                break;
        }

        return viewHolder;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    /**
     * Above five fields the view-more control appears: with mViewMoreLess set, only the first five
     * are added and the text offers more; otherwise all are added and it offers less. For example,
     * 8 fields with the flag set adds 5 rows, while 4 fields always adds all 4 and hides the
     * control.
     */
    private void showFieldsWithViewMore(BasicViewHolder basicViewHolder, RequisitionNewModel.TabList tabList) {

        if (tabList.fields.size() > 5) {
            basicViewHolder.viewMoreLayout.setVisibility(View.VISIBLE);
            if (tabList.mViewMoreLess) {
                basicViewHolder.viewMoreText.setText(context.getString(R.string.view_more_text));
                addFieldViews(basicViewHolder, tabList, 5);

            } else {
                basicViewHolder.viewMoreText.setText(context.getString(R.string.view_less_text));
                addFieldViews(basicViewHolder, tabList, tabList.fields.size());

            }
        } else {
            addFieldViews(basicViewHolder, tabList, tabList.fields.size());
            basicViewHolder.viewMoreLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Adds one inflated label/value row for each index from 0 up to maxValue, each with a 22-pixel
     * top margin. maxValue must not exceed the field count.
     */
    private void addFieldViews(BasicViewHolder basicViewHolder, RequisitionNewModel.TabList tabList, int maxValue) {
        for (int i = 0; i < maxValue; i++) {
            RequisitionNewModel.TabList.TabData tabData = tabList.fields.get(i);
            View child = LayoutInflater.from(context).inflate(R.layout.basic_section_label_layout, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.setMargins(0, 22, 0, 0);
            child.setLayoutParams(params);
            ((AltTextView) child.findViewById(R.id.req_label_tv)).setText(tabData.label);
            AltTextView valueView = (AltTextView) child.findViewById(R.id.req_label_value_tv);

            // Values are parsed as HTML. The overload that takes a mode flag exists only from API
            // 24, so older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                valueView.setText(Html.fromHtml(tabData.value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                valueView.setText(Html.fromHtml(tabData.value));
            }
            basicViewHolder.detailsLayout.addView(child);
        }
    }

    /**
     * Adds one block per field, with the label as the group name and the value split into chips.
     */
    private void addSkillFields(SkillViewHolder skillViewHolder, RequisitionNewModel.TabList tabList) {
        for (RequisitionNewModel.TabList.TabData tabData : tabList.fields) {
            View child = LayoutInflater.from(context).inflate(R.layout.skill_name_layout, null);
            ((AltTextView) child.findViewById(R.id.req_skill_name_tv)).setText(tabData.label);

            // split keeps surrounding spaces, so "Java, SQL" yields the chips "Java" and " SQL".
            String []skills = tabData.value.split(",");
            addSkillChips((FlexboxLayout) child.findViewById(R.id.req_skills_flex_layout), skills);

            skillViewHolder.skillsLayout.addView(child);
        }
    }

    /**
     * Creates one styled AltTextView per string, with a 12 px top margin, a 15 px right margin and
     * 20 px padding on every side.
     */
    private void addSkillChips(FlexboxLayout flexBoxLayout, String [] skills) {
        for (String skill : skills) {
            TextView textView = new AltTextView(context);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 12,15,0);
            textView.setLayoutParams(layoutParams);
            textView.setText(skill);
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.skill_name_bg));
            textView.setPadding(20,20,20,20);
            textView.setTextColor(ContextCompat.getColor(context,R.color.req_label_value));

            flexBoxLayout.addView(textView);
        }
    }

    /**
     * Stores the given list reference and redraws every row; later toggles change the TabList
     * objects inside this list.
     */
    public void setTabs(List<RequisitionNewModel.TabList> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    /**
     * Flips the expand flag and rebinds only that row; pos must be a valid index into tabs.
     */
    public void toggleExpand(int pos) {
        RequisitionNewModel.TabList tabList = tabs.get(pos);
        tabList.mExpandView = !tabList.mExpandView;
        notifyItemChanged(pos);
    }

    /**
     * Shows the first argument and hides the second, whichever arrow each one is.
     */
    private void swapArrowVisibility(ImageView upView, ImageView downView) {
        upView.setVisibility(View.VISIBLE);
        downView.setVisibility(View.GONE);
    }

    private class BasicViewHolder extends RecyclerView.ViewHolder {

        private AltTextView titleText;
        private RelativeLayout mainLayout;
        private ImageView rotateUpImage;
        private ImageView rotateDownImage;
        private LinearLayout detailsLayout;
        private AltTextView viewMoreText;

        private FrameLayout viewMoreLayout;

        /**
         * The listeners are read from clickListener here, so holders built before
         * setItemClickListener keep a null view-more listener.
         */
        private BasicViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.req_category_name_tv);
            rotateUpImage = itemView.findViewById(R.id.req_rotate_img_up);
            rotateDownImage = itemView.findViewById(R.id.req_rotate_img_down);
            mainLayout = itemView.findViewById(R.id.category_name_main_rl);
            detailsLayout = itemView.findViewById(R.id.category_details_ll);
            mainLayout.setOnClickListener(clickListener);
            viewMoreLayout = itemView.findViewById(R.id.viewMoreFL);
            viewMoreText = itemView.findViewById(R.id.reqTabViewMoreTv);
            viewMoreText.setOnClickListener(clickListener);
        }
    }

    private class SkillViewHolder extends RecyclerView.ViewHolder {
        private AltTextView titleText;
        private RelativeLayout mainLayout;
        private ImageView rotateUpImage;
        private ImageView rotateDownImage;
        private LinearLayout skillsLayout;



        /**
         * The header listener is set only here, since onBindViewHolder never resets it for skill
         * rows.
         */
        private SkillViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.req_category_name_tv);
            mainLayout = itemView.findViewById(R.id.category_name_main_rl);
            mainLayout.setOnClickListener(clickListener);
            skillsLayout = itemView.findViewById(R.id.req_skills_ll);
            rotateUpImage = itemView.findViewById(R.id.req_rotate_img_up);
            rotateDownImage = itemView.findViewById(R.id.req_rotate_img_down);
        }
    }

}
