/*
 * A RecyclerView adapter over a caller-supplied contact list that binds each contact's name,
 * designation, a wished marker and a photo into a row. The click listener can be set at any time,
 * because each row reads it only when tapped and then passes the row's current position with the
 * contact captured at bind time.
 */
package com.solravia.alt.intune.home.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.AppUtils2;

import java.util.List;

/**
 * One row per birthday, anniversary or new joiner on the dashboard cards: name, designation and
 * (when the person shows it) the photo. A tap hands the contact to the listener.
 */
public class DashboardContactAdapter extends RecyclerView.Adapter<DashboardContactAdapter.ContactHolder> {

    public interface OnContactClickListener {
        void onContactClick(int position, DashboardContact contact);
    }

    private final Context context;
    private final List<DashboardContact> contacts;
    private OnContactClickListener listener;

    public DashboardContactAdapter(Context context, List<DashboardContact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(context).inflate(R.layout.dashboard_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        DashboardContact contact = contacts.get(position);
        holder.name.setText(contact.getName());
        holder.designation.setText(contact.getDesignation());
        // The wish marker is hidden, not just left as it was, so a recycled row never keeps the
        // previous person's marker.
        holder.wished.setVisibility(contact.getWished() ? View.VISIBLE : View.GONE);
        // A photo is loaded only when the contact shows it and has a URL; otherwise the
        // placeholder is set explicitly so a reused row drops the old photo.
        if (contact.getProfilePhotoVisible() && contact.getImageUrl() != null) {
            AppUtils2.loadImage(holder.photo, contact.getImageUrl());
        } else {
            holder.photo.setImageResource(R.drawable.user);
        }
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so it reflects later inserts or
                // removals, and it is NO_POSITION (-1) if the row has left the adapter.
                listener.onContactClick(holder.getAdapterPosition(), contact);
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ContactHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView designation;
        final ImageView photo;
        final ImageView wished;

        ContactHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            designation = view.findViewById(R.id.designation);
            photo = view.findViewById(R.id.ivProfileImage);
            wished = view.findViewById(R.id.wishImage);
        }
    }
}
