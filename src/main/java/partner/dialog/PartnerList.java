/*
 * Gson-mapped wrapper around a list of partner entries. Each PartnerDetail carries display texts,
 * image and logo URLs, package identifiers, registration status, a sequence number and identity
 * fields. Both classes can be passed through Parcels: the outer list is written as a typed list,
 * and each element is written and rebuilt by PartnerDetail's own writeToParcel and CREATOR.
 * PartnerDetail fields are parcelled in a fixed order that differs from their declaration order,
 * so the reader and the writer must be kept in step.
 */
package partner.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerList implements Parcelable {

    /**
     * Stays null when the JSON has no partnerDetailList key.
     */
    @SerializedName("partnerDetailList")
    public List<PartnerDetail> partnerDetailList = null;


    protected PartnerList(Parcel in) {
        // createTypedArrayList rebuilds each element through PartnerDetail.CREATOR, and yields
        // null if a null list was written.
        partnerDetailList = in.createTypedArrayList(PartnerDetail.CREATOR);
    }

    public static final Creator<PartnerList> CREATOR = new Creator<PartnerList>() {
        @Override
        public PartnerList createFromParcel(Parcel in) {
            return new PartnerList(in);
        }

        @Override
        public PartnerList[] newArray(int size) {
            return new PartnerList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each PartnerDetail's writeToParcel in list order; the constructor
        // above reads the elements back in that same order.
        dest.writeTypedList(partnerDetailList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class PartnerDetail implements Parcelable {
        @SerializedName("appLogoUrl")
        @Expose
        public String appLogoUrl;
        @SerializedName("registrationStatusCode")
        @Expose
        public String registrationStatusCode;
        @SerializedName("buttonText")
        @Expose
        public String buttonText;
        @SerializedName("partnerImageUrl")
        @Expose
        public String partnerImageUrl;
        @SerializedName("footer")
        @Expose
        public String footer;
        @SerializedName("body")
        @Expose
        public String body;
        @SerializedName("header")
        @Expose
        public String header;
        @SerializedName("summary")
        @Expose
        public String summary;
        @SerializedName("registrationStatus")
        @Expose
        public String registrationStatus;
        @SerializedName("iosUrl")
        @Expose
        public String iosUrl;
        @SerializedName("iosPackage")
        @Expose
        public String iosPackage;
        @SerializedName("androidPackage")
        @Expose
        public String androidPackage;
        @SerializedName("redirectURL")
        @Expose
        public String redirectUrl;

        @SerializedName("sequence")
        @Expose
        public int sequence;
        @SerializedName("partnerID")
        @Expose
        public int partnerId;
        /**
         * Private, with no accessor in this class, so here it is set only by Gson and by the
         * Parcel constructor.
         */
        @SerializedName("partnerName")
        @Expose
        private String partnerName;
        @SerializedName("partnerCode")
        @Expose
        public String partnerCode;
        @SerializedName("partnerImage")
        @Expose
        public String partnerImage;

        @SerializedName("registrationButtonText")
        @Expose
        public String registrationButtonText;

        /**
         * Read order: appLogoUrl, buttonText, partnerImageUrl, footer, body, header,
         * registrationStatusCode, summary, registrationStatus, iosUrl, iosPackage, androidPackage,
         * redirectUrl, sequence, registrationButtonText, partnerImage, partnerCode, partnerName,
         * partnerId. It must match writeToParcel value for value, because reading an int where a
         * string was written shifts every later field.
         */
        protected PartnerDetail(Parcel in) {
            appLogoUrl = in.readString();
            buttonText = in.readString();
            partnerImageUrl = in.readString();
            footer = in.readString();
            body = in.readString();
            header = in.readString();
            registrationStatusCode = in.readString();
            summary = in.readString();
            registrationStatus = in.readString();
            iosUrl = in.readString();
            iosPackage = in.readString();
            androidPackage = in.readString();
            redirectUrl = in.readString();
            // sequence is the only int among the strings, so moving it on one side alone breaks
            // every read that follows.
            sequence = in.readInt();
            registrationButtonText = in.readString();
            partnerImage = in.readString();
            partnerCode = in.readString();
            partnerName = in.readString();
            partnerId = in.readInt();
        }

        /**
         * Writes the same sequence the constructor reads. Here registrationStatusCode comes after
         * header, although it is declared second.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(appLogoUrl);
            parcel.writeString(buttonText); parcel.writeString(partnerImageUrl); parcel.writeString(footer); parcel.writeString(body);
            parcel.writeString(header); parcel.writeString(registrationStatusCode); parcel.writeString(summary); parcel.writeString(registrationStatus);
            parcel.writeString(iosUrl); parcel.writeString(iosPackage); parcel.writeString(androidPackage); parcel.writeString(redirectUrl);
            parcel.writeInt(sequence); parcel.writeString(registrationButtonText); parcel.writeString(partnerImage);parcel.writeString(partnerCode);
            parcel.writeString(partnerName); parcel.writeInt(partnerId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PartnerDetail> CREATOR = new Creator<PartnerDetail>() {
            @Override
            public PartnerDetail createFromParcel(Parcel in) {
                return new PartnerDetail(in);
            }

            @Override
            public PartnerDetail[] newArray(int size) {
                return new PartnerDetail[size];
            }
        };
    }

}
