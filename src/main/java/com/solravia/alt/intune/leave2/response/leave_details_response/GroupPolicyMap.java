/*
 * Holds eleven integer values keyed by policy names, filled by Gson from JSON through
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel writes
 * the eleven ints in a fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two sequences must stay aligned. Getters and setters
 * expose each field directly, and toString prints all of them for logging.
 */
package com.solravia.alt.intune.leave2.response.leave_details_response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * No public constructor is declared, so outside the Parcel path instances come from Gson, which
 * can allocate the object without a no-arg constructor; a key absent from the JSON leaves its
 * field at 0.
 */
public class GroupPolicyMap implements Parcelable {

    /**
     * Each SerializedName is the exact JSON key, hyphens and underscores included; renaming the
     * Java field leaves the key unchanged, but editing the annotation changes which key fills it.
     */
    @SerializedName("CALENDAR-HOLIDAY-POLICY")
    private int cALENDARHOLIDAYPOLICY;

    @SerializedName("EMPLOYEE-GROUP-MESSENGER")
    private int eMPLOYEEGROUPMESSENGER;

    @SerializedName("LEAVECONFIG-GROUP-POLICY")
    private int lEAVECONFIGGROUPPOLICY;

    @SerializedName("NOTICEPERIOD-POLICY")
    private int nOTICEPERIODPOLICY;

    @SerializedName("ATTENDANCE-ROSTER-POLICY")
    private int aTTENDANCEROSTERPOLICY;

    /**
     * Unlike the other keys this one mixes case, and Gson matches keys case-sensitively, so a
     * payload key spelled in all capitals would leave this field at 0.
     */
    @SerializedName("NDC-Policy")
    private int nDCPolicy;

    @SerializedName("MULTIPLE_LOC_PUNCH_GROUP_POLICY")
    private int mULTIPLELOCPUNCHGROUPPOLICY;

    @SerializedName("COMPOFF-GROUP-POLICY")
    private int cOMPOFFGROUPPOLICY;

    @SerializedName("HR-DOCUMENT")
    private int hRDOCUMENT;

    @SerializedName("GEOFENCING-EXEMPT")
    private int gEOFENCINGEXEMPT;

    @SerializedName("LEAVE-ENTITLEMENT-POLICY")
    private int lEAVEENTITLEMENTPOLICY;

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so
     * swapping two reads would silently put the holiday value into the messenger field and vice
     * versa.
     */
    protected GroupPolicyMap(Parcel in) {
        cALENDARHOLIDAYPOLICY = in.readInt();
        eMPLOYEEGROUPMESSENGER = in.readInt();
        lEAVECONFIGGROUPPOLICY = in.readInt();
        nOTICEPERIODPOLICY = in.readInt();
        aTTENDANCEROSTERPOLICY = in.readInt();
        nDCPolicy = in.readInt();
        mULTIPLELOCPUNCHGROUPPOLICY = in.readInt();
        cOMPOFFGROUPPOLICY = in.readInt();
        hRDOCUMENT = in.readInt();
        gEOFENCINGEXEMPT = in.readInt();
        lEAVEENTITLEMENTPOLICY = in.readInt();
    }

    /**
     * Getters and setters are plain field access with no validation; any int, including negatives,
     * is accepted.
     */
    public int getATTENDANCEROSTERPOLICY() {
        return aTTENDANCEROSTERPOLICY;
    }

    public int getCALENDARHOLIDAYPOLICY() {
        return cALENDARHOLIDAYPOLICY;
    }

    public int getCOMPOFFGROUPPOLICY() {
        return cOMPOFFGROUPPOLICY;
    }

    public int getEMPLOYEEGROUPMESSENGER() {
        return eMPLOYEEGROUPMESSENGER;
    }

    public int getGEOFENCINGEXEMPT() {
        return gEOFENCINGEXEMPT;
    }

    public int getHRDOCUMENT() {
        return hRDOCUMENT;
    }

    public int getLEAVECONFIGGROUPPOLICY() {
        return lEAVECONFIGGROUPPOLICY;
    }

    public int getLEAVEENTITLEMENTPOLICY() {
        return lEAVEENTITLEMENTPOLICY;
    }

    public int getMULTIPLELOCPUNCHGROUPPOLICY() {
        return mULTIPLELOCPUNCHGROUPPOLICY;
    }

    public int getNDCPolicy() {
        return nDCPolicy;
    }

    public int getNOTICEPERIODPOLICY() {
        return nOTICEPERIODPOLICY;
    }

    public void setATTENDANCEROSTERPOLICY(int aTTENDANCEROSTERPOLICY) {
        this.aTTENDANCEROSTERPOLICY = aTTENDANCEROSTERPOLICY;
    }

    public void setCALENDARHOLIDAYPOLICY(int cALENDARHOLIDAYPOLICY) {
        this.cALENDARHOLIDAYPOLICY = cALENDARHOLIDAYPOLICY;
    }

    public void setCOMPOFFGROUPPOLICY(int cOMPOFFGROUPPOLICY) {
        this.cOMPOFFGROUPPOLICY = cOMPOFFGROUPPOLICY;
    }

    public void setEMPLOYEEGROUPMESSENGER(int eMPLOYEEGROUPMESSENGER) {
        this.eMPLOYEEGROUPMESSENGER = eMPLOYEEGROUPMESSENGER;
    }

    public void setGEOFENCINGEXEMPT(int gEOFENCINGEXEMPT) {
        this.gEOFENCINGEXEMPT = gEOFENCINGEXEMPT;
    }

    public void setHRDOCUMENT(int hRDOCUMENT) {
        this.hRDOCUMENT = hRDOCUMENT;
    }

    public void setLEAVECONFIGGROUPPOLICY(int lEAVECONFIGGROUPPOLICY) {
        this.lEAVECONFIGGROUPPOLICY = lEAVECONFIGGROUPPOLICY;
    }

    public void setLEAVEENTITLEMENTPOLICY(int lEAVEENTITLEMENTPOLICY) {
        this.lEAVEENTITLEMENTPOLICY = lEAVEENTITLEMENTPOLICY;
    }

    public void setMULTIPLELOCPUNCHGROUPPOLICY(int mULTIPLELOCPUNCHGROUPPOLICY) {
        this.mULTIPLELOCPUNCHGROUPPOLICY = mULTIPLELOCPUNCHGROUPPOLICY;
    }

    public void setNDCPolicy(int nDCPolicy) {
        this.nDCPolicy = nDCPolicy;
    }

    public void setNOTICEPERIODPOLICY(int nOTICEPERIODPOLICY) {
        this.nOTICEPERIODPOLICY = nOTICEPERIODPOLICY;
    }

    @Override
    public String toString() {
        // Labels are the JSON keys with a lowercased first letter and every value is wrapped in
        // single quotes, so a holiday value of 1 prints as cALENDAR-HOLIDAY-POLICY = '1'.
        return "GroupPolicyMap{" +
                "cALENDAR-HOLIDAY-POLICY = '" + cALENDARHOLIDAYPOLICY + '\'' +
                ",eMPLOYEE-GROUP-MESSENGER = '" + eMPLOYEEGROUPMESSENGER + '\'' +
                ",lEAVECONFIG-GROUP-POLICY = '" + lEAVECONFIGGROUPPOLICY + '\'' +
                ",nOTICEPERIOD-POLICY = '" + nOTICEPERIODPOLICY + '\'' +
                ",aTTENDANCE-ROSTER-POLICY = '" + aTTENDANCEROSTERPOLICY + '\'' +
                ",nDC-Policy = '" + nDCPolicy + '\'' +
                ",mULTIPLE_LOC_PUNCH_GROUP_POLICY = '" + mULTIPLELOCPUNCHGROUPPOLICY + '\'' +
                ",cOMPOFF-GROUP-POLICY = '" + cOMPOFFGROUPPOLICY + '\'' +
                ",hR-DOCUMENT = '" + hRDOCUMENT + '\'' +
                ",gEOFENCING-EXEMPT = '" + gEOFENCINGEXEMPT + '\'' +
                ",lEAVE-ENTITLEMENT-POLICY = '" + lEAVEENTITLEMENTPOLICY + '\'' +
                "}";
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object; newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<GroupPolicyMap> CREATOR = new Creator<GroupPolicyMap>() {
        @Override
        public GroupPolicyMap createFromParcel(Parcel in) {
            return new GroupPolicyMap(in);
        }

        @Override
        public GroupPolicyMap[] newArray(int size) {
            return new GroupPolicyMap[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcel, which holds because only ints are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; this write order is the layout the constructor reads, so
        // a new field needs a write here and a read at the same position there.
        parcel.writeInt(cALENDARHOLIDAYPOLICY);
        parcel.writeInt(eMPLOYEEGROUPMESSENGER);
        parcel.writeInt(lEAVECONFIGGROUPPOLICY);
        parcel.writeInt(nOTICEPERIODPOLICY);
        parcel.writeInt(aTTENDANCEROSTERPOLICY);
        parcel.writeInt(nDCPolicy);
        parcel.writeInt(mULTIPLELOCPUNCHGROUPPOLICY);
        parcel.writeInt(cOMPOFFGROUPPOLICY);
        parcel.writeInt(hRDOCUMENT);
        parcel.writeInt(gEOFENCINGEXEMPT);
        parcel.writeInt(lEAVEENTITLEMENTPOLICY);
    }
}
