/*
 * Presents a bottom sheet with Give Feedback and Ask Feedback labels, each shown only when the
 * shared feedback config marks the user eligible. onCreateView inflates the layout into rootView
 * before setUpFields runs, since that lateinit view must be assigned first. Either label opens
 * AskFeedbackActivity, and the give path adds an extra. The sheet is then closed.
 */
package com.solravia.alt.intune.cfr.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.cfr.activity.AskFeedbackActivity
import com.solravia.alt.intune.utility.TemporaryStorageSingleton
import kotlinx.android.synthetic.main.fragment_bottomsheet_cfr.view.*

class GiveFeedbackBottomSheetFragment : BottomSheetDialogFragment() {


    // Assigned in onCreateView. setUpFields reads it, so it must run after inflation.
    private lateinit var rootView:View

    private fun setUpFields(){
        rootView.give_label.text = "Give Feedback"

        rootView.ask_label.text = "Ask Feedback"
        rootView.give_label.setOnClickListener {
            showGiveFragment()
        }
        rootView.ask_label.setOnClickListener {
            showAskFragment()
        }


        // If no config is loaded, both labels keep the visibility set by the layout. Otherwise,
        // only the exact value "Y" shows a label.
        var response=TemporaryStorageSingleton.INSTANCE.feedbackConfigResponse
        if(response!=null)
        {
            rootView.give_label.apply {
                this.setVisibility(if(response.eligible_for_give_feedback == "Y"){View.VISIBLE} else{View.GONE})
            }
            rootView.ask_label.apply {
                this.setVisibility(if(response.eligible_for_ask_feedback == "Y"){View.VISIBLE} else{View.GONE})
            }
        }

    }


    private fun showAskFragment(){
        var intent=Intent(context, AskFeedbackActivity::class.java)
        context!!.startActivity(intent)
        this.dismiss()
    }

    private fun showGiveFragment(){
        var intent=Intent(context, AskFeedbackActivity::class.java)
        // This extra is the only difference from showAskFragment.
        intent.putExtra("give","giveFragment")
        startActivity(intent)
        // Closes the sheet once the activity has been launched.
        this.dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_bottomsheet_cfr, container, false)
        setUpFields()
        return rootView
    }

}
