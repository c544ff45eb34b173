/*
 * Holds one requisition category's display state: a name, a section string, a label-attribute map
 * and two flags for expanding the view and showing the label, each set and read through plain
 * accessors in any order.
 */
package com.solravia.alt.intune.modelClasses.requisitionModel;

import java.io.Serializable;
import java.util.Map;

public class RequisitionModel implements Serializable{

    private String mCategoryName;
    private boolean mExpandView;
    private String mSectionRendered;
    /**
     * Stored by reference, not copied; Java serialization of this object succeeds only when the
     * map given to the setter is itself serializable.
     */
    private Map<String,String> mLabelAttributesMap;

    private boolean showLabel;

    public String getCategoryName() {
        return mCategoryName;
    }

    public Map<String, String> getLabelAttributesMap() {
        return mLabelAttributesMap;
    }

    public String getSectionRendered() {
        return mSectionRendered;
    }

    public boolean isExpandView() {
        return mExpandView;
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void setExpandView(boolean mExpandView) {
        this.mExpandView = mExpandView;
    }

    public void setLabelAttributesMap(Map<String, String> mLabelAttributesMap) {
        this.mLabelAttributesMap = mLabelAttributesMap;
    }

    public void setSectionRendered(String mSectionRendered) {
        this.mSectionRendered = mSectionRendered;
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }
}
