package com.solravia.alt.intune.modelClasses.ctcModel;

import java.util.List;

/**
 * A filter of the claim list: all claims, or the claims of one pay code, shown by name or icon.
 */
public class CTCFilterModel {

    private String filterName;
    private String imageURL;
    private boolean isSelected;
    private List<MyClaimResponseData> myClaimFilterList;

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<MyClaimResponseData> getMyClaimFilterList() {
        return myClaimFilterList;
    }

    public void setMyClaimFilterList(List<MyClaimResponseData> myClaimFilterList) {
        this.myClaimFilterList = myClaimFilterList;
    }
}
