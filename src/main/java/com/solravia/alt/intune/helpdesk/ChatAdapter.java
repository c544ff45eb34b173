/*
 * Backs a list of one query's messages. getView recycles the row view and sets the alignment,
 * text, bubble colour and time for every position.
 */
package com.solravia.alt.intune.helpdesk;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravia.alt.intune.R;

import java.util.List;

/**
 * The conversation of one query: each PSMessage shows its text and date, the user's own messages
 * (SELF) on the right, everyone else's on the left.
 */
public class ChatAdapter extends BaseAdapter {

    private final List<PSMessage> messages;
    private final LayoutInflater inflater;

    public ChatAdapter(List<PSMessage> messages, Context context) {
        this.messages = messages;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when messages are inserted before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and every field below is set on each call, so no earlier
        // message's alignment or colour remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.helpdesk_chat_item, parent, false);
        }
        PSMessage message = messages.get(position);
        // Any source other than SELF is aligned to the start side and given the other colour. END
        // and START follow the layout direction, so a right-to-left locale mirrors them.
        boolean self = message.getMessageSource() == Message.Source.SELF;
        ((LinearLayout) convertView).setGravity(self ? Gravity.END : Gravity.START);
        TextView text = convertView.findViewById(R.id.message_text);
        text.setText(message.getStanza());
        text.setBackgroundResource(self ? R.color.helpdesk_chat_self : R.color.helpdesk_chat_other);
        ((TextView) convertView.findViewById(R.id.time_text)).setText(message.getCreatedDate());
        return convertView;
    }
}
