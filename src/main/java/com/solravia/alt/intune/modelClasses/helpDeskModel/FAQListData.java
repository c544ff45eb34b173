/*
 * Holds one page of FAQ question-and-answer entries, filled from JSON by Gson through the
 * SerializedName keys, and passes the page between Android components as a Parcelable. The outer
 * object writes its page count and then the entry list, and each nested entry writes its own three
 * fields. Reading replays the same order through the CREATOR objects.
 */
package com.solravia.alt.intune.modelClasses.helpDeskModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQListData implements Parcelable {

    @SerializedName("totalPage")
    public int totalPage;

    @SerializedName("fAQArticleDetailResponseTO")
    public List<FAQArticleDetailResponseTO> fAQArticleDetailResponseTO;

    protected FAQListData(Parcel in) {
        totalPage = in.readInt();
        // The list is rebuilt with the nested CREATOR, so this read must stay paired with
        // writeTypedList in writeToParcel. A null list written there comes back as null here.
        fAQArticleDetailResponseTO = in.createTypedArrayList(FAQArticleDetailResponseTO.CREATOR);
    }

    public static final Creator<FAQListData> CREATOR = new Creator<FAQListData>() {
        @Override
        public FAQListData createFromParcel(Parcel in) {
            return new FAQListData(in);
        }

        @Override
        public FAQListData[] newArray(int size) {
            return new FAQListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPage);
        dest.writeTypedList(fAQArticleDetailResponseTO);
    }

    public static class FAQArticleDetailResponseTO implements Parcelable {
        @SerializedName("ans")
        public String ans;

        @SerializedName("serialNo")
        public int serialNo;

        @SerializedName("ques")
        public String ques;

        public FAQArticleDetailResponseTO() {
        }

        /**
         * Reads serialNo, ans and ques in the order writeToParcel writes them, which is not the
         * declaration order. Any new field must be added at the same position in both methods.
         */
        public FAQArticleDetailResponseTO(Parcel in) {
            serialNo = in.readInt();
            ans = in.readString();
            ques = in.readString();
        }

        public static final Creator<FAQArticleDetailResponseTO> CREATOR = new Creator<FAQArticleDetailResponseTO>() {
            @Override
            public FAQArticleDetailResponseTO createFromParcel(Parcel in) {
                return new FAQArticleDetailResponseTO(in);
            }

            @Override
            public FAQArticleDetailResponseTO[] newArray(int size) {
                return new FAQArticleDetailResponseTO[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(serialNo);
            dest.writeString(ans);
            dest.writeString(ques);
        }
    }
}
