/*
 * A bottom sheet that asks for goal approval or a rejection reason and reports the choice as a
 * local broadcast with action "submit". The "sheet" argument picks the mode: "submit" shows a
 * yes/no confirmation, while any other value, or none, shows a reason box with a submit button.
 * onCreateView inflates the layout and then calls setUpFields, which sets visibility for the
 * chosen mode and wires the buttons. Each button that broadcasts also dismisses the sheet.
 */
package com.solravia.alt.intune.Performance.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solravia.alt.intune.R
import com.solravia.alt.intune.utility.AppUtils2

class GoalApproveAndRejectBottomSheet : BottomSheetDialogFragment() {

    private lateinit var rootView: View
    private var sheet: String? = ""

    /**
     * The whole inserted text is dropped when any of its characters is a surrogate or an
     * other-symbol character, as emoji are. It is also dropped when the full inserted text appears
     * inside the listed punctuation, so a single typed "#" is dropped.
     */
    private object SpecialCharFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): String? {
            for (i in start until end) {
                val type = Character.getType(source[i]).toByte()
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL || "~#^|*!<>{}[]".contains(
                        source.toString()
                    )) {
                    // An empty string replaces the inserted text so that nothing is added, while
                    // the null returned below keeps the text as typed.
                    return ""
                }
            }
            return null
        }
    }

    private var EMOJI_FILTER: InputFilter = SpecialCharFilter

    private fun setUpFields() {
        if (arguments != null) {
            sheet = arguments?.getString("sheet")
        }

        // The filter is set before the mode branch, so it applies even when the box is hidden.
        rootView.findViewById<EditText>(ViewIds.editReject).filters = arrayOf(EMOJI_FILTER)

        // Only the exact value "submit" picks approval, and null, empty or any other value falls
        // to the reject branch.
        if (!sheet.isNullOrEmpty() && sheet.equals("submit")) {
            rootView.findViewById<TextView>(ViewIds.rejectLabel).text =
                getString(R.string.confirm_approve)
            rootView.findViewById<EditText>(ViewIds.editReject).visibility =View.GONE
            rootView.findViewById<Button>(ViewIds.submit_reject).visibility =View.GONE
            rootView.findViewById<LinearLayout>(ViewIds.approve_button).visibility =View.VISIBLE
            rootView.findViewById<Button>(ViewIds.btn_no).setOnClickListener {
                this.dismiss()
            }
            rootView.findViewById<Button>(ViewIds.btn_yes).setOnClickListener {
                val intent = Intent("submit")
                // Both outcomes use the action "submit", so receivers tell approval from rejection
                // by which extra is present.
                intent.putExtra("approve", "approve")
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(intent)
                this.dismiss()
            }
        } else {

            rootView.findViewById<TextView>(ViewIds.rejectLabel).text =
                getString(R.string.reason_to_reject)
            rootView.findViewById<EditText>(ViewIds.editReject).visibility =View.VISIBLE
            rootView.findViewById<Button>(ViewIds.submit_reject).visibility =View.VISIBLE
            rootView.findViewById<LinearLayout>(ViewIds.approve_button).visibility =View.GONE
            rootView.findViewById<Button>(ViewIds.submit_reject).setOnClickListener {
                // A text made only of spaces still counts as non-empty and is sent as the comment.
                if (!rootView.findViewById<EditText>(ViewIds.editReject).text.isNullOrEmpty()) {
                    val intent = Intent("submit")
                    intent.putExtra("reject", "reject")
                    intent.putExtra(
                        "comment",
                        rootView.findViewById<EditText>(ViewIds.editReject).text.toString()
                    )
                    LocalBroadcastManager.getInstance(requireContext())
                        .sendBroadcast(intent)
                    this.dismiss()
                } else AppUtils2.showToast(
                    requireContext(),
                    "Please give rejection description"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView must be assigned before setUpFields runs, because it is a lateinit that
        // setUpFields reads.
        rootView = inflater.inflate(R.layout.fragment_bottomsheet_goal_approval, container, false)
        setUpFields()
        return rootView
    }
}
