/*
 * Partner field configuration mapped from JSON by Gson, holding two string lists, a partner id and
 * a card text. It can also travel between Android components as a Parcelable.
 */
package partner.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldConfig implements Parcelable {
    @SerializedName("fieldLabels")
    @Expose
    public List<String> fieldLabels = null;
    @SerializedName("fieldNames")
    @Expose
    public List<String> fieldNames = null;

    @SerializedName("partnerID")
    @Expose
    public int partnerId;

    @SerializedName("cardText")
    @Expose
    public String cardText;

    /**
     * Reads in exactly the order writeToParcel writes: fieldLabels, fieldNames, cardText,
     * partnerId. Changing one side without the other misreads every later value.
     */
    protected FieldConfig(Parcel in) {
        // createStringArrayList returns null when a null list was written, so both lists can come
        // back null.
        fieldLabels = in.createStringArrayList();
        fieldNames = in.createStringArrayList();
        cardText = in.readString();
        partnerId = in.readInt();
    }

    public static final Creator<FieldConfig> CREATOR = new Creator<FieldConfig>() {
        @Override
        public FieldConfig createFromParcel(Parcel in) {
            return new FieldConfig(in);
        }

        @Override
        public FieldConfig[] newArray(int size) {
            return new FieldConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(fieldLabels);
        parcel.writeStringList(fieldNames);
        parcel.writeString(cardText);
        parcel.writeInt(partnerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
