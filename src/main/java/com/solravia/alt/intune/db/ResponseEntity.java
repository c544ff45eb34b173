/*
 * Holds one cached API response row: an integer id, the API name it belongs to and the response
 * text, mapped to the same-named columns of the response table by ResponseDao_Impl.
 */
package com.solravia.alt.intune.db;

public class ResponseEntity implements com.solravia.alt.intune.db.Entity {


    /**
     * Stays 0 until set, and insert binds 0 as NULL so the database assigns the id.
     */
    private int id;

    private String apiName;
    private String response;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "ResponseEntity{" +
                "id=" + id +
                ", apiName='" + apiName + '\'' +
                ", response='" + response + '\'' +
                '}';
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getApiName() {
        return apiName;
    }
}
