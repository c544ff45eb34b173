package com.solravia.alt.intune.modelClasses.homeModel;

import java.io.Serializable;
import java.util.List;

/*
* model class for a dashboard group of birthday and anniversary data
*/
public class CommonDashBoardData implements Serializable {

    /**
     * Elements must be Serializable for this object to serialize.
     */
    public List<BirthdayAnniversaryData> listOFData;
    public String title;
    public String date;
    public int type;
}
