/*
 * Carries a requisition screen's data as public fields: one comment, a list of buttons and a list
 * of tabs, each tab holding its own list of label, security and value entries.
 */
package com.solravia.alt.intune.modelClasses.requisitionModel;

import java.io.Serializable;
import java.util.List;

public class RequisitionNewModel implements Serializable {
    public Comment comment;
    public List<ButtonList> buttons;
    public List<TabList> tabs;

    /**
     * The nested types are inner, not static, so each instance keeps a reference to its enclosing
     * object.
     */
    public class Comment implements Serializable {
        public String label;
        public String security;
        public String value;
    }

    public class TabList implements Serializable {

        public String tabLabel;
        public String tabName;
        public boolean mExpandView;
        public boolean mViewMoreLess;
        public List<TabData> fields;

        public class TabData implements Serializable {
            public String label;
            public String security;
            public String value;
        }

    }

    public class ButtonList implements Serializable {
        public String label;
        public String value;
    }

}
