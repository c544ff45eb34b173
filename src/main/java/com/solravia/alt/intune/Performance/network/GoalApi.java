/*
 * Holds the single goal-service proxy. initApi builds it for a host through ApiAbstractFactory,
 * and getApiMethods returns null until then.
 */
package com.solravia.alt.intune.Performance.network;

public enum  GoalApi {
    INSTANCE;
    private GoalApiMethodsInterface apiMethods;

    /**
     * Calling this again replaces the proxy.
     */
    public void initApi(String netWorkHost) {
        apiMethods = ApiAbstractFactory.INSTANCE.createService(GoalApiMethodsInterface.class, netWorkHost);

    }

    public GoalApiMethodsInterface getApiMethods() {
        return apiMethods;
    }
}
