/*
 * Holds two int values, urls and name, in a Serializable object.
 */
package com.solravia.alt.intune.modelClasses.payrollModel;

import java.io.Serializable;

public class DownLoadsData implements Serializable {

    public int urls;
    public int name;
}
