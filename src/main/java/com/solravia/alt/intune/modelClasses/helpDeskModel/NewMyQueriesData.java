/*
 * Holds one page of the user's ticket list: a total page count plus ticket summaries, filled from
 * JSON by Gson and passed between components as a Parcelable. writeToParcel writes the count and
 * then hands each ticket to the nested class's writeToParcel. The protected constructor and the
 * nested CREATOR read them back in the same order.
 */
package com.solravia.alt.intune.modelClasses.helpDeskModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewMyQueriesData implements Parcelable {

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("myTicketListResponseTO")
    public List<MyTicketListResponseTO> myTicketListResponseTO;

    protected NewMyQueriesData(Parcel in) {
        totalPage = in.readInt();
        // Rebuilds the list by reading its length and then calling the nested CREATOR once for
        // each entry. A null list written by writeTypedList comes back as null.
        myTicketListResponseTO = in.createTypedArrayList(MyTicketListResponseTO.CREATOR);
    }

    public static final Creator<NewMyQueriesData> CREATOR = new Creator<NewMyQueriesData>() {
        @Override
        public NewMyQueriesData createFromParcel(Parcel in) {
            return new NewMyQueriesData(in);
        }

        @Override
        public NewMyQueriesData[] newArray(int size) {
            return new NewMyQueriesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPage);
        // Entries are written without their class name, so the reader must already know the
        // element type. That is why the constructor passes MyTicketListResponseTO.CREATOR.
        dest.writeTypedList(myTicketListResponseTO);
    }

    public static class MyTicketListResponseTO implements Parcelable {

        @SerializedName("status")
        public String status;

        @SerializedName("ticketId")
        public String ticketId;

        @SerializedName("category")
        public String category;

        @SerializedName("subject")
        public String subject;

        @SerializedName("closureTime")
        public String closureTime;

        @SerializedName("createTime")
        public String createTime;

        @SerializedName("ticketState")
        public String ticketState;

        public MyTicketListResponseTO() {
        }

        /**
         * Reads seven strings in writeToParcel's order: ticketId, subject, status, category,
         * closureTime, createTime, ticketState. This order differs from the declaration order. A
         * new field must go at the same place in both methods, or every later string shifts by
         * one.
         */
        public MyTicketListResponseTO(Parcel in) {
            ticketId = in.readString();
            subject = in.readString();
            status = in.readString();
            category = in.readString();
            closureTime = in.readString();
            createTime = in.readString();
            ticketState = in.readString();
        }

        public static final Creator<MyTicketListResponseTO> CREATOR = new Creator<MyTicketListResponseTO>() {
            @Override
            public MyTicketListResponseTO createFromParcel(Parcel in) {
                return new MyTicketListResponseTO(in);
            }

            @Override
            public MyTicketListResponseTO[] newArray(int size) {
                return new MyTicketListResponseTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ticketId);
            dest.writeString(subject);
            dest.writeString(status);
            dest.writeString(category);
            dest.writeString(closureTime);
            dest.writeString(createTime);
            dest.writeString(ticketState);
        }
    }
}
