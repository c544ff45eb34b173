/*
 * Declares the data operations on cached response rows, keyed by API name for lookup and update.
 */
package com.solravia.alt.intune.db;

public interface ResponseDao {

    void insert(ResponseEntity response);

    void updateResponse(String response, String apiName);

    void deleteAll();

    ResponseEntity findByApiName(String apiName);
}
