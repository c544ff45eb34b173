/*
 * Holds two texts for the org chart screen in one language: a header and a message for when there
 * is no team. Gson fills them from the JSON keys in the annotations, and they are passed between
 * Android components as a Parcelable. The Parcel constructor must read fields in the order
 * writeToParcel writes them.
 */
package com.solravia.alt.intune.multilingual.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrgChartScreen implements Parcelable {

    public static final Creator<OrgChartScreen> CREATOR = new Creator<OrgChartScreen>() {
        @Override
        public OrgChartScreen createFromParcel(Parcel in) {
            return new OrgChartScreen(in);
        }

        @Override
        public OrgChartScreen[] newArray(int size) {
            return new OrgChartScreen[size];
        }
    };

    /**
     * Reads by position: the first string goes to the no-team message and the second to the
     * header, mirroring writeToParcel. Swapping only one side would swap the two texts.
     */
    protected OrgChartScreen(Parcel in) {
        orgChartValidationNoTeam = in.readString();
        orgChartHeader = in.readString();
    }

    /**
     * Gson matches this exact key; the field stays null when it is absent.
     */
    @SerializedName("org_chart_validation_no_team")
    private String orgChartValidationNoTeam;

    @SerializedName("org_chart_header")
    private String orgChartHeader;

    public String getOrgChartHeader() {
        return orgChartHeader;
    }

    public String getOrgChartValidationNoTeam() {
        return orgChartValidationNoTeam;
    }

    public void setOrgChartHeader(String orgChartHeader) {
        this.orgChartHeader = orgChartHeader;
    }

    public void setOrgChartValidationNoTeam(String orgChartValidationNoTeam) {
        this.orgChartValidationNoTeam = orgChartValidationNoTeam;
    }

    @Override
    public String toString() {
        // Missing values appear as 'null' inside the quotes.
        return
                "OrgChartScreen{" +
                        "org_chart_validation_no_team = '" + orgChartValidationNoTeam + '\'' +
                        ",org_chart_header = '" + orgChartHeader + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the constructor reads.
        dest.writeString(orgChartValidationNoTeam);
        dest.writeString(orgChartHeader);
    }
}
