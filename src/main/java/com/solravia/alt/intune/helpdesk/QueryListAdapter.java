/*
 * Displays helpdesk tickets in a RecyclerView and opens a detail screen when a ticket row is
 * tapped. Each non-null list entry is bound to a ticket row showing its subject and a coloured
 * status label. A null entry is shown as an indeterminate progress footer. The list is the
 * caller's own object, so rows the caller adds or removes appear once it notifies the adapter.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Controller.AppController;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.commonui.AltTextView;
import com.solravia.alt.intune.modelClasses.helpDeskModel.NewMyQueriesData;

import java.util.List;

public class QueryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context = null;
    /**
     * Entries may be null, and a null marks the loading footer row.
     */
    public List<NewMyQueriesData.MyTicketListResponseTO> queries;

    public QueryListAdapter(FragmentActivity context, List<NewMyQueriesData.MyTicketListResponseTO> queries){
        this.context = context;
        this.queries = queries;
        AppController.getInstance().getImageLoader();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        View view;
        // View type 1 from getItemViewType gets a ticket row. Any other type, meaning a null
        // entry, gets the progress footer layout.
        if (viewType == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_querylist_item, viewGroup, false);
            vh = new QueryViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_footer, viewGroup, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    /**
     * Holds the progress bar of the footer row, which binding sets to indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof QueryViewHolder) {

            QueryViewHolder holder = (QueryViewHolder) viewHolder;

            if(queries.get(position).subject != null)
                holder.subjectText.setText(queries.get(position).subject);

            // Status is matched to four values, ignoring case, and each sets a label text and
            // background. "new" and "Reopen" share the blue background. Any other value, and a
            // null status, leave statusText unchanged.
            if (queries.get(position).status!=null){

             if (queries.get(position).status.equalsIgnoreCase("new"))
             {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelblue);
                 holder.statusText.setText("New");
             }

            else if (queries.get(position).status.equalsIgnoreCase("closed"))
            {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgreen);
                holder.statusText.setText("Closed");
            }

            else if (queries.get(position).status.equalsIgnoreCase("open"))
            {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelgred);
                holder.statusText.setText("Open");
            }

            else if (queries.get(position).status.equalsIgnoreCase("Reopen"))
            {
                holder.statusText.setBackgroundResource(R.drawable.ic_timesheet_labelblue);
                holder.statusText.setText("Reopen");
            }

            }

            // The listener keeps the position from bind time and reads the ticket from the list on
            // click. It passes subject, ticket id, status, create and closure times, category and
            // ticket state as extras to QueryDetailActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subject", queries.get(position).subject);
                    bundle.putString("query_no", queries.get(position).ticketId);
                    bundle.putString("status", queries.get(position).status);
                    bundle.putString("create_time", queries.get(position).createTime);
                    bundle.putString("closure_time", queries.get(position).closureTime);
                    bundle.putString("category", queries.get(position).category);
                    bundle.putString("ticketState", queries.get(position).ticketState);
                    context.startActivity(new Intent(context, QueryDetailActivity.class).putExtras(bundle));
                }
            });



        } else {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any tickets exist.
        return queries != null ? queries.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Null entries give type 0 and real tickets give type 1, which onCreateViewHolder uses to
        // pick the layout.
        return (queries.get(position) != null) ? 1 : 0;
    }

    public class QueryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected AltTextView subjectText;
        protected AltTextView statusText;

        public QueryViewHolder(View v) {
            super(v);
            subjectText = (AltTextView) v.findViewById(R.id.subject_item);
            statusText = (AltTextView) v.findViewById(R.id.txtViewItmStatusQuery);
        }

        @Override
        public void onClick(View view) {
        }

    }
}
