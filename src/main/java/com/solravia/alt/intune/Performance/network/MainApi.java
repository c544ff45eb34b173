/*
 * Holds a proxy for the post-list service, built for a host by initApi through ApiAbstractFactory;
 * a later call replaces it.
 */
package com.solravia.alt.intune.Performance.network;

public enum MainApi {
    INSTANCE;
    private MainApiMethodsInterface apiMethods;

    public void initApi(String host) {
        apiMethods = ApiAbstractFactory.INSTANCE.createService(MainApiMethodsInterface.class, host);
    }
}
