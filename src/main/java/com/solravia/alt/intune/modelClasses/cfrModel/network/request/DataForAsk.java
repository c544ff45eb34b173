package com.solravia.alt.intune.modelClasses.cfrModel.network.request;

/**
 * Which list of colleagues is wanted: "GIVE" (to ask them) or "RECEIVE" (to give them feedback).
 */
public class DataForAsk {

    private String purpose;

    public DataForAsk(String purpose) {
        this.purpose = purpose;
    }
}
