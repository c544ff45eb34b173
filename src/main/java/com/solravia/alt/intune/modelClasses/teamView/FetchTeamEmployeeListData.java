/*
 * Carries a team's employee list as read from JSON by Gson, along with a list of shift premises, a
 * set of field labels and one entry per employee giving presence, punched premise, code and id.
 * The outer object and each entry also implement Parcelable. The outer writeToParcel writes the
 * employee list with writeList, which writes each entry through that entry's own writeToParcel,
 * and the Parcel constructor reads the list back into the field. @SerializedName gives the JSON
 * key, and @Expose marks fields for a Gson set to include only exposed fields.
 */
package com.solravia.alt.intune.modelClasses.teamView;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FetchTeamEmployeeListData implements Parcelable {

    @Expose
    @SerializedName("shiftPremises")
    public List<String> shiftPremises  ;
    @Expose
    @SerializedName("organogramSecurityTO")
    public OrgSecurity organogramSecurityTO;
    @Expose
    @SerializedName("organogramResponseList")
    public List<OrganogramResponseList> organogramResponseList = new ArrayList<>();

    protected FetchTeamEmployeeListData(Parcel in) {
        // readList appends into the list it is given, so this relies on the field initializer
        // having set an empty ArrayList before the constructor body runs.
        in.readList(organogramResponseList, OrganogramResponseList.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns a typed array of the requested size.
     */
    public static final Creator<FetchTeamEmployeeListData> CREATOR = new Creator<FetchTeamEmployeeListData>() {
        @Override
        public FetchTeamEmployeeListData createFromParcel(Parcel in) {
            return new FetchTeamEmployeeListData(in);
        }

        @Override
        public FetchTeamEmployeeListData[] newArray(int size) {
            return new FetchTeamEmployeeListData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(organogramResponseList);
    }

    public static class OrganogramResponseList implements Parcelable {
        @Expose
        @SerializedName("punchedPremise")
        public String punchedPremise;
        @Expose
        @SerializedName("isPresent")
        public boolean isPresent;
        @Expose
        @SerializedName("employeeCode")
        public String employeeCode;
        @Expose
        @SerializedName("employeeId")
        public int employeeId;

        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering either side
         * shifts every later value.
         */
        protected OrganogramResponseList(Parcel in) {
            punchedPremise = in.readString();
            // Presence travels as one byte: true is written as 1 and any nonzero byte reads back
            // as true, so 1 gives true and 0 gives false.
            isPresent = in.readByte() != 0;
            employeeCode = in.readString();
            employeeId = in.readInt();
        }

        public static final Creator<OrganogramResponseList> CREATOR = new Creator<OrganogramResponseList>() {
            @Override
            public OrganogramResponseList createFromParcel(Parcel in) {
                return new OrganogramResponseList(in);
            }

            @Override
            public OrganogramResponseList[] newArray(int size) {
                return new OrganogramResponseList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(punchedPremise);
            dest.writeByte((byte) (isPresent ? 1 : 0));
            dest.writeString(employeeCode);
            dest.writeInt(employeeId);
        }

    }


    public static class OrgSecurity {
        @SerializedName("employeeCode_Label")
        public String employeeCode_Label;
        @SerializedName("dob_Label")
        public String dob_Label;
        @SerializedName("gender_Label")
        public String gender_Label;
        @SerializedName("orgUnit_Label")
        public String orgUnit_Label;
        @SerializedName("designation_Label")
        public String designation_Label;
        @SerializedName("bloodGroup_Label")
        public String bloodGroup_Label;
        @SerializedName("grade_Label")
        public String grade_Label;
        @SerializedName("maritalStatus_Label")
        public String maritalStatus_Label;
        @SerializedName("mobileNumber_Label")
        public String mobileNumber_Label;
        @SerializedName("workSite_Label")
        public String workSite_Label;
        @SerializedName("officalMailID_Label")
        public String officalMailID_Label;
        @SerializedName("personalMailID_Label")
        public String personalMailID_Label;
    }

}
