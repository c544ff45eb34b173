/*
 * Gson-mapped registration result that holds a customer reference number, a registration status
 * code and status text, and the header, summary, body, footer and button texts. It is passed
 * between Android components as a Parcelable.
 */
package partner.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationDetails implements Parcelable {

    @SerializedName("custRefNo")
    @Expose
    public String custRefNo;
    @SerializedName("registrationStatusCode")
    @Expose
    public String registrationStatusCode;
    @SerializedName("buttonText")
    @Expose
    public String buttonText;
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

    /**
     * Reads the eight strings in the writer's order: buttonText, footer, body, header, custRefNo,
     * registrationStatusCode, summary, registrationStatus. This order differs from the declaration
     * order, so both methods must change together.
     */
    protected RegistrationDetails(Parcel in) {
        buttonText = in.readString();
        footer = in.readString();
        body = in.readString();
        header = in.readString();
        custRefNo = in.readString();
        registrationStatusCode = in.readString();
        summary = in.readString();
        registrationStatus = in.readString();
    }

    public static final Creator<RegistrationDetails> CREATOR = new Creator<RegistrationDetails>() {
        @Override
        public RegistrationDetails createFromParcel(Parcel in) {
            return new RegistrationDetails(in);
        }

        @Override
        public RegistrationDetails[] newArray(int size) {
            return new RegistrationDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Mirrors the constructor's read order string for string; adding a field means adding it
        // at the same position in both methods.
        parcel.writeString(buttonText); parcel.writeString(footer); parcel.writeString(body); parcel.writeString(header);
        parcel.writeString(custRefNo); parcel.writeString(registrationStatusCode); parcel.writeString(summary);parcel.writeString(registrationStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
