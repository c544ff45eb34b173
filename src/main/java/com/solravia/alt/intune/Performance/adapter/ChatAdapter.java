/*
 * Feeds a RecyclerView chat list from a list of CoversationData, choosing for each row between a
 * sent-bubble layout and a received-bubble layout by comparing the row's sender id with the
 * current user's id from TemporaryStorageSingleton. getItemViewType returns 1 or 2,
 * onCreateViewHolder inflates the matching layout and holder for that type, and onBindViewHolder
 * casts the holder back and calls its bind. Both holders are inner classes, so bind can read the
 * shared conversations list and compare each row with the one before it. That comparison is how
 * date headers and spacing appear only at the start of each run of same-date messages.
 */
package com.solravia.alt.intune.Performance.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravia.alt.intune.Performance.model.answer.CoversationData;
import com.solravia.alt.intune.R;
import com.solravia.alt.intune.utility.TemporaryStorageSingleton;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference: the constructor stores the caller's list and setConversations mutates it
     * in place, so the adapter and whoever passed the list see the same contents.
     */
    List<CoversationData> conversations;
    public ChatAdapter(List<CoversationData> conversationDataList, Context context) {
        this.conversations = conversationDataList;
    }
    public void setConversations(List<CoversationData> conversationDataList) {
        // Given a different list, this empties and refills the same list given to the constructor,
        // so the caller's list changes too. One full refresh follows.
        if (conversationDataList != conversations) {
            // Skipped when the same list comes back, because clearing it first would empty the
            // source before addAll could copy from it, leaving no rows.
            conversations.clear();
            conversations.addAll(conversationDataList);
        }
        // Runs even when the list is the same object, so in-place edits made by the caller still
        // redraw every row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return conversations.size();
    }


    /**
     * Returns 1 when the row's sender id equals the logged-in user's id and 2 otherwise;
     * onCreateViewHolder and onBindViewHolder rely on exactly these two values.
     */
    @Override
    public int getItemViewType(int position) {
        // Check if current message is sent by the user
        if (conversations.get(position).getConversationSenderId() == TemporaryStorageSingleton.INSTANCE.getUser().getUserId())
        {
            Log.e("getItemViewType","0");
            return 1;
        } else {
            Log.e("getItemViewType","1");
            return 2;
        }
    }

    // Inflates the appropriate layout according to the ViewType.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Type 1 gets the sent layout and holder; any other value, including 2, gets the received
        // layout and holder.
        if (viewType == 1) {
            view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.send_chat_layout, parent, false);
            return new SentMessageHolder(view);
        } else {
            view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.recieve_chat_layout, parent, false);
            return new ReceivedMessageHolder(view);
        }

    }

    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoversationData coversationData = conversations.get(position);

        // Switches on the holder's own view type rather than recomputing it, so each cast matches
        // the holder class onCreateViewHolder built; a type other than 1 or 2 binds nothing.
        switch (holder.getItemViewType()) {
            case 1:
                ((SentMessageHolder) holder).bind(coversationData, position);
                break;
            case 2:
                ((ReceivedMessageHolder) holder).bind(coversationData, position);
                break;
        }

    }

    /**
     * Holder for the user's own messages; it is not static so bind can reach the adapter's
     * conversations list to compare with the previous row.
     */
    private class SentMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText,  seenTime;
        View topSpace;
        public SentMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tvMessageText);
            seenTime = itemView.findViewById(R.id.tvSeenTime);
            timeText = itemView.findViewById(R.id.timeText);
            topSpace =  itemView.findViewById(R.id.viewTopSpace);
         }

        /**
         * The date header shows only when position is 0 or the previous row's date string differs,
         * compared case-insensitively; with dates A, A, B the header shows on rows 0 and 2 and is
         * hidden on row 1, and only row 0 gets the top spacer.
         */
        void bind(CoversationData message,int position) {
            // Converts the stored 24-hour time to 12-hour form: "14:05:00" parses with HH:mm:ss
            // and prints as "02:05 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            Date date1 = null;
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.US);

            String timeData = message.getConversationTime();
            try {
                date1 = sdf1.parse(timeData);
                String  time= sdf.format(date1);
                seenTime.setText(time);
            } catch (ParseException e) {
                // On a parse failure seenTime is not set, so a recycled view keeps the time text
                // from the row it showed before.
                e.printStackTrace();
            }


            messageText.setText(message.getConversationText());
            if (position > 0) {
                // Plain string comparison of the raw dates, so both must be written the same way
                // to count as one day; no parsing happens on this path.
                if (message.getConversationDate().equalsIgnoreCase(conversations.get(position - 1).getConversationDate())) {
                    timeText.setVisibility(View.GONE);
                } else {
                    // Parses with an English locale so month names in the stored "d MMMM yyyy"
                    // text are read as English, then reprints in the default locale so it compares
                    // like for like with currentDate and yesterday, which SimpleDateFormat also
                    // formats in the default locale. A date string that does not match makes
                    // parseDateTime throw IllegalArgumentException, which bind does not catch.
                    DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.ENGLISH);
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy");
                    String messageData = formatter.print(parser.parseDateTime(message.getConversationDate()));

                    SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM yyyy");
                    Date dNow = new Date();
                    String currentDate = dayFormat.format(dNow);
                    // Yesterday is now minus 86,400,000 ms (1000 * 60 * 60 * 24, which fits in an
                    // int), formatted the same way as today.
                    Date yesterdayTime = new Date(dNow.getTime() - 1000 * 60 * 60 * 24);
                    String yesterday = dayFormat.format(yesterdayTime);

                    // Label choice: the same formatted day as now gives "Today", the day before
                    // gives "Yesterday", and anything else is reprinted month-first as "MMMM d,
                    // yyyy".
                    if (currentDate.equalsIgnoreCase(messageData)){
                        timeText.setText("Today");
                        timeText.setVisibility(View.VISIBLE);
                    }else if( messageData.equalsIgnoreCase(yesterday)) {
                        timeText.setText("Yesterday");
                        timeText.setVisibility(View.VISIBLE);
                    }
                    else {
                        DateTimeFormatter longFormatter = DateTimeFormat.forPattern("MMMM d, yyyy");
                        String longDate = longFormatter.print(parser.parseDateTime(message.getConversationDate()));
                        timeText.setText(longDate);
                        timeText.setVisibility(View.VISIBLE);
                    }
                }
                // Only row 0 keeps the top spacer; every later row hides it, whether or not it
                // starts a new date.
                topSpace.setVisibility(View.GONE);
            } else {

                // Row 0 has no previous message, so it always gets a date header, computed the
                // same way as for a new date further down.
                DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.ENGLISH);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy");
                String messageData = formatter.print(parser.parseDateTime(message.getConversationDate()));

                SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM yyyy");
                Date dNow = new Date();
                String currentDate = dayFormat.format(dNow);
                Date yesterdayTime = new Date(dNow.getTime() - 1000 * 60 * 60 * 24);
                String yesterday = dayFormat.format(yesterdayTime);

                if (currentDate.equalsIgnoreCase(messageData)){
                    Log.d("current",currentDate);
                    Log.d("message date",messageData);
                    timeText.setText("Today");
                    timeText.setVisibility(View.VISIBLE);
                }else if( messageData.equalsIgnoreCase(yesterday)) {
                    Log.d("yesterdauyon rise",yesterday);
                    timeText.setText("Yesterday");
                    timeText.setVisibility(View.VISIBLE);
                }
                else {
                    DateTimeFormatter longFormatter = DateTimeFormat.forPattern("MMMM d, yyyy");
                    String longDate = longFormatter.print(parser.parseDateTime(message.getConversationDate()));
                    timeText.setText(longDate);
                    timeText.setVisibility(View.VISIBLE);
                }
                topSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for messages from others; besides the sent holder's fields it shows the sender's
     * name.
     */
    private class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        TextView messageText, timeText, seenTime,groupMemberName;
        View topSpace;
        public ReceivedMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tvMessageText);
            seenTime = itemView.findViewById(R.id.tvSeenTime);
            timeText = itemView.findViewById(R.id.timeText);
            groupMemberName = itemView.findViewById(R.id.tvGroupMemberName);
            topSpace =  itemView.findViewById(R.id.viewTopSpace);
        }

        /**
         * Same time, text and date-header logic as the sent holder, plus the sender name line,
         * whose visibility is decided last from the previous row's receiver id.
         */
        void bind(CoversationData message, int position) {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            Date date1 = null;
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss", Locale.US);

            String timeData = message.getConversationTime();
            try {
                date1 = sdf1.parse(timeData);
                String  time= sdf.format(date1);
                seenTime.setText(time);
                } catch (ParseException e) {
                e.printStackTrace();
            }


            messageText.setText(message.getConversationText());
            groupMemberName.setText(message.getConversationSenderName());
            if (position > 0) {
                if (message.getConversationDate().equalsIgnoreCase(conversations.get(position - 1).getConversationDate())) {
                    timeText.setVisibility(View.GONE);
                } else {
                    DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.ENGLISH);
                    DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy");
                    String messageData = formatter.print(parser.parseDateTime(message.getConversationDate()));

                    SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM yyyy");
                    Date dNow = new Date();
                    String currentDate = dayFormat.format(dNow);
                    Date yesterdayTime = new Date(dNow.getTime() - 1000 * 60 * 60 * 24);
                    String yesterday = dayFormat.format(yesterdayTime);

                    if (currentDate.equalsIgnoreCase(messageData)){
                        timeText.setText("Today");
                        timeText.setVisibility(View.VISIBLE);
                    }else if( messageData.equalsIgnoreCase(yesterday)) {
                        timeText.setText("Yesterday");
                        timeText.setVisibility(View.VISIBLE);
                    }
                    else {
                        DateTimeFormatter longFormatter = DateTimeFormat.forPattern("MMMM d, yyyy");
                        String longDate = longFormatter.print(parser.parseDateTime(message.getConversationDate()));
                        timeText.setText(longDate);
                        timeText.setVisibility(View.VISIBLE);
                    }
                    // The receiver-id check below runs on every row past 0 and sets the final
                    // visibility of the name.
                    groupMemberName.setVisibility(View.VISIBLE);
                }
                // The name is hidden when this row and the previous one carry the same receiver id
                // and shown otherwise; with receiver ids X, X, Y the name shows on rows 0 and 2
                // and is hidden on row 1.
                if( message.getConversationReceiverId() == conversations.get(position-1).getConversationReceiverId())
                    groupMemberName.setVisibility(View.GONE);
                else
                    groupMemberName.setVisibility(View.VISIBLE);
                topSpace.setVisibility(View.GONE);
            } else {

                DateTimeFormatter parser = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.ENGLISH);
                DateTimeFormatter formatter = DateTimeFormat.forPattern("d MMMM yyyy");
                String messageData = formatter.print(parser.parseDateTime(message.getConversationDate()));

                SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM yyyy");
                Date dNow = new Date();
                String currentDate = dayFormat.format(dNow);
                Date yesterdayTime = new Date(dNow.getTime() - 1000 * 60 * 60 * 24);
                String yesterday = dayFormat.format(yesterdayTime);

                if (currentDate.equalsIgnoreCase(messageData)){
                    timeText.setText("Today");
                    timeText.setVisibility(View.VISIBLE);
                }else if( messageData.equalsIgnoreCase(yesterday)) {
                    timeText.setText("Yesterday");
                    timeText.setVisibility(View.VISIBLE);
                }
                else {
                    DateTimeFormatter longFormatter = DateTimeFormat.forPattern("MMMM d, yyyy");
                    String longDate = longFormatter.print(parser.parseDateTime(message.getConversationDate()));
                    timeText.setText(longDate);
                    timeText.setVisibility(View.VISIBLE);
                }
                // Row 0 always shows the sender name and the top spacer.
                groupMemberName.setVisibility(View.VISIBLE);
                topSpace.setVisibility(View.VISIBLE);
            }
        }
    }
}
