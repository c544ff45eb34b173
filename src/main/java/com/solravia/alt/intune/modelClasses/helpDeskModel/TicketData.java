/*
 * Holds one help desk ticket: its id, a rendered additional-info string and a list of
 * transactions, each with sender, subject, body, date and file name, content type and content.
 * Gson fills it from JSON, and it is passed between components as a Parcelable. The outer class
 * writes two strings and then the typed list, and each TicketTransactions writes its eight
 * strings. The protected constructors read the same sequence back through the CREATOR fields.
 */
package com.solravia.alt.intune.modelClasses.helpDeskModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketData implements Parcelable {

    @SerializedName("ticketId")
    public String ticketId;

    @SerializedName("additionalInfoRendered")
    public String additionalInfoRendered;

    @SerializedName("ticketTransactions")
    public List<TicketTransactions> ticketTransactions;

    protected TicketData(Parcel in) {
        ticketId = in.readString();
        additionalInfoRendered = in.readString();
        // Must stay last, to match writeTypedList in writeToParcel. The list is rebuilt entry by
        // entry with TicketTransactions.CREATOR, and a null list comes back as null.
        ticketTransactions = in.createTypedArrayList(TicketTransactions.CREATOR);
    }

    public static final Creator<TicketData> CREATOR = new Creator<TicketData>() {
        @Override
        public TicketData createFromParcel(Parcel in) {
            return new TicketData(in);
        }

        @Override
        public TicketData[] newArray(int size) {
            return new TicketData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketId);
        dest.writeString(additionalInfoRendered);
        dest.writeTypedList(ticketTransactions);
    }

    public static class TicketTransactions implements Parcelable {

        @SerializedName("articalId")
        public String articalId;

        @SerializedName("from")
        public String from;

        @SerializedName("subject")
        public String subject;

        @SerializedName("body")
        public String body;

        @SerializedName("date")
        public String date;

        @SerializedName("fileName")
        public String fileName;

        @SerializedName("contentType")
        public String contentType;

        /**
         * Parcelled as a plain string like the other fields, so its full length is copied each
         * time the ticket is parcelled.
         */
        @SerializedName("content")
        public String content;

        /**
         * The eight strings are read in exactly the order writeToParcel writes them. Because all
         * of them are strings, a mismatch would not fail; it would silently shift values into the
         * wrong fields.
         */
        protected TicketTransactions(Parcel in) {
            articalId = in.readString();
            from = in.readString();
            subject = in.readString();
            body = in.readString();
            date = in.readString();
            fileName = in.readString();
            contentType = in.readString();
            content = in.readString();
        }

        public static final Creator<TicketTransactions> CREATOR = new Creator<TicketTransactions>() {
            @Override
            public TicketTransactions createFromParcel(Parcel in) {
                return new TicketTransactions(in);
            }

            @Override
            public TicketTransactions[] newArray(int size) {
                return new TicketTransactions[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(articalId);
            dest.writeString(from);
            dest.writeString(subject);
            dest.writeString(body);
            dest.writeString(date);
            dest.writeString(fileName);
            dest.writeString(contentType);
            dest.writeString(content);
        }
    }
}
