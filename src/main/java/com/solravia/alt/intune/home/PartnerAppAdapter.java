/*
 * Shows partner apps as tiles with a name, an icon loaded by Glide and a background colour, and
 * reports a tapped app to an OnAppClickListener. onBindViewHolder passes each DataModel to its
 * holder's bindApp, which stores it so that the holder's onClick can hand the same object back. A
 * tile is filled in only when the app's androidEnable flag is set.
 */
package com.solravia.alt.intune.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.modelClasses.homeModel.DataModel;
import com.solravia.alt.intune.utility.GlideUrls;

import java.util.ArrayList;

/**
 * Adapter for the list of partner apps.
 */

public class PartnerAppAdapter extends RecyclerView.Adapter<PartnerAppAdapter.PartnerAppViewHolder> {

    Context context;
    /**
     * Held by reference; getItemCount and binding read it directly, so changes appear once the
     * adapter is notified.
     */
    ArrayList<DataModel> apps;
    protected OnAppClickListener listener;

    public interface OnAppClickListener {
        void onAppClick(DataModel app);
    }

    public PartnerAppAdapter(Context context, ArrayList<DataModel> apps, OnAppClickListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public PartnerAppAdapter.PartnerAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.custom_partner_app_list, parent, false);
        return new PartnerAppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PartnerAppAdapter.PartnerAppViewHolder holder, int position) {

        holder.bindApp(apps.get(position));

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Inner rather than static, so it can reach the adapter's context and listener.
     */
    public class PartnerAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView appNameView;
        public ImageView appIconView;
        RelativeLayout backgroundView;
        DataModel app;

        PartnerAppViewHolder(View itemView) {
            super(itemView);
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this);
            appNameView = (TextView) itemView.findViewById(R.id.textView);
            appIconView = (ImageView) itemView.findViewById(R.id.imageView);
            backgroundView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }

        /**
         * The holder keeps the bound item so onClick can report it later. When androidEnable is
         * false, the name, icon and color are cleared.
         */
        public void bindApp(DataModel app) {
            this.app = app;

            if (app.androidEnable) {

                appNameView.setText(app.appName);

                if (app.appIcon != null) {
                    // The placeholder shows while the icon loads and stays if the load fails.
                    com.bumptech.glide.request.BaseRequestOptions<com.bumptech.glide.request.RequestOptions> requestOptions = new com.bumptech.glide.request.RequestOptions();
                    requestOptions.placeholder(R.drawable.img_noimage);
                    requestOptions.error(R.drawable.img_noimage);
                    Glide.with(context).load(GlideUrls.buildReferrerUrl(app.appIcon)).apply(requestOptions).into(appIconView);
                }
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on text it cannot parse.
                backgroundView.setBackgroundColor(Color.parseColor(app.color));
            } else {
                appNameView.setText(null);
                // Cancels any icon load still running for a previous app on this recycled view
                // before blanking it.
                Glide.with(context).clear(appIconView);
                appIconView.setImageDrawable(null);
                backgroundView.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void onClick(View v) {

            // With a null listener a click does nothing; otherwise the listener receives the last
            // item bound to this holder.
            if (listener != null) {
                listener.onAppClick(app);
            }
        }
    }
}
