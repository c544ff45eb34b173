/*
 * Adapts a list of JobDetailsData into RecyclerView rows, where a null entry becomes a progress
 * footer and any other entry a job row. The TYPE given at construction picks the row controls:
 * REFER shows a view-more link and a refer button, SHARE shows a checkbox instead. Each holder's
 * listeners are set once in its constructor and look up the current item through
 * getAdapterPosition at click time, passing the whole item as a parcelable to the details or
 * referral screen. Checkbox changes are written straight into the item's ischecked field, so the
 * selection lives in the list the caller passed in.
 */
package com.solravia.alt.intune.employeeRefferal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.ALTButton;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.employeeRefferalModel.JobDetailsData;
import com.solravia.alt.intune.multilingual.MultilingualDataManager;
import com.solravia.alt.intune.multilingual.model.ResponseDataItem;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * REFER shows per-row actions that open other screens; SHARE shows a checkbox for picking
     * rows.
     */
    public enum TYPE {
        SHARE, REFER
    }

    /**
     * Kept by reference, so checkbox changes land in the caller's objects, and null entries act as
     * loading placeholders.
     */
    private List<JobDetailsData> items;
    private FragmentActivity activity;
    private TYPE type;
    private ResponseDataItem responseData;

    public SearchListAdapter(FragmentActivity activity, List<JobDetailsData> items, TYPE type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
        responseData = MultilingualDataManager.INSTANCE.getResponseData();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 selects a job row and 0 a progress footer; onCreateViewHolder relies on these two
        // values.
        return items.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof JobViewHolder) {
            final JobViewHolder viewHolder = (JobViewHolder) holder;
            // Visibility is set on every bind because holders are reused between positions.
            if (type == TYPE.REFER) {
                viewHolder.viewMoreView.setVisibility(View.VISIBLE);
                viewHolder.referButton.setVisibility(View.VISIBLE);
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.viewMoreView.setVisibility(View.GONE);
                viewHolder.referButton.setVisibility(View.GONE);
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            if (items.get(position).jobTitle != null) {
                viewHolder.titleView.setText(items.get(position).jobTitle);
            } else {
                viewHolder.titleView.setText("");
            }
            if (items.get(position).jobDescription != null) {
                viewHolder.jobDescView.setText(Html.fromHtml(items.get(position).jobDescription));
            } else {
                viewHolder.jobDescView.setText("");
            }
            if (items.get(position).city != null) {
                viewHolder.locationView.setText(items.get(position).city);
            } else {
                viewHolder.locationView.setText("");
            }
            // A minimum alone is shown bare, both give a range such as "2 - 5 years", and a
            // maximum without a minimum shows nothing.
            if (items.get(position).minExperience != null) {
                viewHolder.expView.setText(items.get(position).minExperience);
                if (items.get(position).maxExperience != null) {
                    viewHolder.expView.setText(items.get(position).minExperience + " - " + items.get(position).maxExperience + " years");
                }
            } else {
                viewHolder.expView.setText("");
            }
            // Restores this item's own flag so a reused row never shows the previous item's tick.
            viewHolder.checkBox.setChecked(items.get(position).ischecked);
        } else {
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any value other than 1 gets the footer layout.
        if (type == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_search_list_item, viewGroup, false);
            holder = new JobViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_footer, viewGroup, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    /**
     * Non-static so its listeners can reach items, activity and responseData of the enclosing
     * adapter.
     */
    public class JobViewHolder extends RecyclerView.ViewHolder {
        protected AltTextView titleView;
        protected AltTextView expView;
        protected AltTextView locationView;
        protected AltTextView jobDescView;
        protected AltTextView viewMoreView;
        protected CheckBox checkBox;
        protected ALTButton referButton;

        public JobViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            expView = itemView.findViewById(R.id.exp);
            locationView = itemView.findViewById(R.id.location);
            jobDescView = itemView.findViewById(R.id.job_desc);
            viewMoreView = itemView.findViewById(R.id.view_more);
            checkBox = itemView.findViewById(R.id.check);
            referButton = itemView.findViewById(R.id.refer);
            // Localized labels are set once per holder here, not on each bind, and keep the layout
            // text when missing.
            if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListViewMore() != null) {
                viewMoreView.setText(responseData.getJoblistvc().getJobListViewMore());
            }
            if (responseData != null && responseData.getJoblistvc() != null && responseData.getJoblistvc().getJobListRefer() != null) {

                referButton.setText(responseData.getJoblistvc().getJobListRefer());
            }
            viewMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The row may have been removed or be awaiting layout, in which case there is
                    // no item to open.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The detail screen receives the whole item under "data", which needs
                    // JobDetailsData to be Parcelable.
                    bundle.putParcelable("data", items.get(getAdapterPosition()));
                    activity.startActivity(new Intent(activity, JobDetailsActivity.class).putExtras(bundle));
                }
            });
            referButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The same item object is passed to the referral screen, here under the key
                    // "code".
                    bundle.putParcelable("code", items.get(getAdapterPosition()));
                    activity.startActivity(new Intent(activity, SubmitReffer.class).putExtras(bundle));
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Writing into the shared item keeps the choice when the row is recycled and
                    // lets whoever holds the list read it.
                    items.get(getAdapterPosition()).ischecked = b;
                }
            });
        }
    }

    /**
     * Static because it needs nothing from the adapter; it only holds the footer's progress bar.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }
}
