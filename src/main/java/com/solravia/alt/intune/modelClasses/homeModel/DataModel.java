/*
 * Serializable holder for one app icon entry (name, icon, package, type, web URL, colour,
 * identifier, enable flag and an int drawable), with every field set through the constructor.
 */
package com.solravia.alt.intune.modelClasses.homeModel;

import java.io.Serializable;

/**
 * Model class to use icon data
 */
public class DataModel implements Serializable {

    public String appName, appIcon, packageName, appType, webURL, color, identifier;
    public boolean androidEnable;
    public int drawable;

    /**
     * Argument order differs from field order: androidEnable comes third and drawable seventh.
     */
    public DataModel(String appName, String appIcon, boolean androidEnable, String packageName, String appType, String webURL, int drawable, String color, String identifier) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.androidEnable = androidEnable;
        this.packageName = packageName;
        this.appType = appType;
        this.webURL = webURL;
        this.drawable = drawable;
        this.color = color;
        this.identifier = identifier;
    }

}
