/*
 * Prompts the user for an in-app Play review as soon as the screen opens, and again after a
 * CompleteActivity started from the button returns RESULT_OK. askForReview requests a ReviewInfo
 * and launches the first flow. Only when that request succeeds does it cache the ReviewInfo
 * together with the ReviewManager that produced it. onActivityResult reuses that cached pair after
 * a three-second delay, so the second prompt depends on the first request having succeeded.
 * Failures and completion of the first flow go to the shared logging listeners.
 */
package com.solravia.alt.intune.inAppRating

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.Task
import com.solravia.alt.intune.R
import kotlinx.android.synthetic.main.activity_in_app_rating.*

class InAppRating : AppCompatActivity() {
    // Request code that ties the button's startActivityForResult call to the check in
    // onActivityResult.
    private val reviewRequestCode = 1

    // Stays null until a review request succeeds; a non-null value also means reviewManager has
    // been assigned.
    private var reviewInfo: ReviewInfo? = null
    // Assigned in the same success branch as reviewInfo, and read only inside reviewInfo?.let, so
    // it is never read before assignment.
    private lateinit var reviewManager: ReviewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_in_app_rating)

        askForReview();

        btnSurprise.setOnClickListener {
            startActivityForResult(Intent(this, CompleteActivity::class.java), reviewRequestCode)
        }
    }

    // On failure nothing is cached, so a later OK result from CompleteActivity shows no second
    // review.
    private fun askForReview() {
        val manager = ReviewManagerFactory.create(this)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
            override fun onComplete(request: Task<ReviewInfo>) {
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    this@InAppRating.reviewInfo = reviewInfo
                    reviewManager = manager
                    val flow = manager.launchReviewFlow(this@InAppRating, reviewInfo)
                    flow.addOnFailureListener(ReviewFailureListener);
                    flow.addOnCompleteListener(ReviewFinishedListener);// The flow has finished.
                } else {
                    // There was some problem, continue regardless of the result.
                    Log.i("In APP.....>", "In-app review request failed, reason=" + request.exception);
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (    requestCode == reviewRequestCode  && resultCode == Activity.RESULT_OK) {
            // Waits 3*1000 = 3000 ms before the second launch; Handler() posts to the looper of
            // the calling thread, the main thread here.
            Handler().postDelayed({

            reviewInfo?.let { it ->
                val flow: Task<Void> = reviewManager.launchReviewFlow(this, it)
                flow.addOnSuccessListener {
                    Toast.makeText(this, "Thanks for the feedback!", Toast.LENGTH_LONG).show()
                }
                flow.addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        Toast.makeText(this@InAppRating, e.message.toString(), Toast.LENGTH_LONG).show()
                    }

                })
                flow.addOnCompleteListener(object : OnCompleteListener<Void>{
                    override fun onComplete(task: Task<Void>) {
                        Toast.makeText(this@InAppRating, "Completed!", Toast.LENGTH_LONG).show()

                    }

                })
            }

            }, 3*1000)
        }

        // Called for every result, including those this method does not handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
