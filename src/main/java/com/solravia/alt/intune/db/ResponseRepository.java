/*
 * Wraps the shared database's ResponseDao and clears it through a background task.
 */
package com.solravia.alt.intune.db;

import android.app.Application;

public class ResponseRepository {

    private ResponseDao responseDao;

    public ResponseRepository(Application application) {
        AppDatabase db =AppDatabase.getInstance(application);
        responseDao = db.responseDao();
    }

    public void deleteAll()  {
        // The empty entity only fills the task's argument; the delete branch never reads it.
        new ResponseSaveTask(responseDao, "db_delete").execute(new ResponseEntity());
    }

}
