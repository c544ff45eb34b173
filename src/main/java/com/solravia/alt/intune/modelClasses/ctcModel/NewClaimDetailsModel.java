package com.solravia.alt.intune.modelClasses.ctcModel;

import java.util.List;
import java.util.Map;

/**
 * One section of the claim details list: its type, its place (layoutPos, by which sections sort)
 * and its fields, each a name with its list of values.
 */
public class NewClaimDetailsModel implements Comparable<NewClaimDetailsModel> {

    private int layoutPos;
    private String layoutType;
    private Map<String, List<String>> layoutData;

    public int getLayoutPos() {
        return layoutPos;
    }

    public void setLayoutPos(int layoutPos) {
        this.layoutPos = layoutPos;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public Map<String, List<String>> getLayoutData() {
        return layoutData;
    }

    public void setLayoutData(Map<String, List<String>> layoutData) {
        this.layoutData = layoutData;
    }

    @Override
    public int compareTo(NewClaimDetailsModel other) {
        return Integer.compare(layoutPos, other.layoutPos);
    }
}
