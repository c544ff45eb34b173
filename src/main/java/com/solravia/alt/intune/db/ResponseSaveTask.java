/*
 * Runs one named ResponseDao operation on an AsyncTask background thread: update and delete clear
 * all rows, while insert adds or overwrites by API name. An operation name that matches no case
 * does nothing.
 */
package com.solravia.alt.intune.db;

import android.os.AsyncTask;
import android.util.Log;

public class ResponseSaveTask extends AsyncTask<ResponseEntity, Void,Void> {

    private final ResponseDao dao;

    private String operation;

    public ResponseSaveTask(ResponseDao dao, String operation) {
        this.dao = dao;
        this.operation = operation;
    }

    @Override
    protected Void doInBackground(ResponseEntity... responses) {
        // A switch on a String throws NullPointerException when operation is null.
        switch (this.operation) {
            // Both update and delete clear every cached response
            case "db_update":
            case "db_delete":
                dao.deleteAll();
                break;
            case "db_insert":
                // Looks up the API name first: it inserts when no row exists and otherwise
                // overwrites the response text of the matching rows. Only responses[0] is read, so
                // an insert needs at least one entity.
                ResponseEntity resEntity = dao.findByApiName(responses[0].getApiName());
                if(null==resEntity) {
                    dao.insert(responses[0]);
                    Log.v("DBResponseee","Insert = \n"+responses[0].getApiName());
                }else{
                    Log.v("DBResponseee","Update = \n"+responses[0].getApiName());
                    dao.updateResponse(responses[0].getResponse(),responses[0].getApiName());
                }
                break;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Runs on the main thread after doInBackground, for every operation.
        Log.v("DBAsynch","Data inseted");

    }
}
