package com.solravia.alt.intune.inAppRating

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.solravia.alt.intune.R

/**
 * The step the rating screen sends the user through before asking for a review: "Done" reports
 * success, so InAppRating then offers the review.
 */
class CompleteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complete)
        findViewById<Button>(R.id.btnDone)!!.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
