/*
 * Gives activities a btnSurprise property that finds that Button by id on each read.
 */
package kotlinx.android.synthetic.main.activity_in_app_rating

import android.app.Activity
import android.widget.Button
import com.solravia.alt.intune.R

val Activity.btnSurprise: Button get() = findViewById<Button>(R.id.btnSurprise)!!
