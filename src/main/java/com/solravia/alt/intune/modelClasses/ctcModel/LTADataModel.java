package com.solravia.alt.intune.modelClasses.ctcModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The LTA (leave travel) form of a claim: its sections, each a list of rows read by position
 * ([0] label, [1] value, [2] mandatory flag, [3] field key, [4] field type).
 */
public class LTADataModel implements Serializable {

    @SerializedName("response")
    private Response response;

    /** The travellers' fares added up, set once the LTA details are validated. */
    private float ltaTotalAmount;

    public float getLtaTotalAmount() {
        return ltaTotalAmount;
    }

    public void setLtaTotalAmount(float ltaTotalAmount) {
        this.ltaTotalAmount = ltaTotalAmount;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response implements Serializable {
        @SerializedName("displayData")
        private List<DisplayData> displayData;

        public List<DisplayData> getDisplayData() {
            return displayData;
        }
    }

    public static class DisplayData implements Serializable {
        @SerializedName("sectionType")
        private String sectionType;
        @SerializedName("labelSection")
        private String labelSection;
        @SerializedName("values")
        private List<List<Object>> values;
        /**
         * The relationship picked for a traveller section: [0] its name, [1] its position.
         */
        private String[] relationShipIdArray = new String[2];

        public String getSectionType() {
            return sectionType;
        }

        public void setSectionType(String sectionType) {
            this.sectionType = sectionType;
        }

        public String getLabelSection() {
            return labelSection;
        }

        public void setLabelSection(String labelSection) {
            this.labelSection = labelSection;
        }

        public List<List<Object>> getValues() {
            return values;
        }

        public void setValues(List<List<Object>> values) {
            this.values = values;
        }

        public String[] getRelationShipIdArray() {
            return relationShipIdArray;
        }
    }
}
