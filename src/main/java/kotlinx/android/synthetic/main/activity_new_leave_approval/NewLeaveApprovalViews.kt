// Views of layout activity_new_leave_approval, looked up by id (stands in for the synthetic-view compiler plugin).
@file:JvmName("NewLeaveApprovalViews")

package kotlinx.android.synthetic.main.activity_new_leave_approval

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.solravia.alt.intune.R

/**
 * Every property here calls findViewById on each read rather than caching the result. It therefore
 * works only after the activity's content view holding these ids is set, and the !! makes a
 * missing id fail with a NullPointerException instead of yielding null.
 */
val Activity.tvActionBarTitle: TextView
    get() = findViewById<TextView>(R.id.tvActionBarTitle)!!

/**
 * The type argument is the cast applied to the found view: if the view with this id is not a
 * TextView, the read throws ClassCastException.
 */
val Activity.candidate_name: TextView
    get() = findViewById<TextView>(R.id.candidate_name)!!

val Activity.code: TextView
    get() = findViewById<TextView>(R.id.code)!!

val Activity.candidate_designation: TextView
    get() = findViewById<TextView>(R.id.candidate_designation)!!

/**
 * Each Lbl and Value property is its own lookup, so code that reads them in a loop or a frequently
 * called method repeats the tree search each time; holding the result in a local avoids that.
 */
val Activity.tvAdoptedChildBirthLbl: TextView
    get() = findViewById<TextView>(R.id.tvAdoptedChildBirthLbl)!!

val Activity.tvAdoptedChildBirthValue: TextView
    get() = findViewById<TextView>(R.id.tvAdoptedChildBirthValue)!!

val Activity.tvAdoptedIntentLbl: TextView
    get() = findViewById<TextView>(R.id.tvAdoptedIntentLbl)!!

val Activity.tvAdoptedIntentValue: TextView
    get() = findViewById<TextView>(R.id.tvAdoptedIntentValue)!!

val Activity.tvAttachment: TextView
    get() = findViewById<TextView>(R.id.tvAttachment)!!

val Activity.tvBirthCertificateLbl: TextView
    get() = findViewById<TextView>(R.id.tvBirthCertificateLbl)!!

val Activity.tvBirthCertificateValue: TextView
    get() = findViewById<TextView>(R.id.tvBirthCertificateValue)!!

val Activity.tvDateofAdoptionLbl: TextView
    get() = findViewById<TextView>(R.id.tvDateofAdoptionLbl)!!

val Activity.tvDateofAdoptionValue: TextView
    get() = findViewById<TextView>(R.id.tvDateofAdoptionValue)!!

val Activity.tvDateofDeathValue: TextView
    get() = findViewById<TextView>(R.id.tvDateofDeathValue)!!

val Activity.tvEDODLbl: TextView
    get() = findViewById<TextView>(R.id.tvEDODLbl)!!

val Activity.tvEDODValue: TextView
    get() = findViewById<TextView>(R.id.tvEDODValue)!!

val Activity.tvEmployeeCommentApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvEmployeeCommentApproverValue)!!

val Activity.tvEmployeeCommentLbl: TextView
    get() = findViewById<TextView>(R.id.tvEmployeeCommentLbl)!!

val Activity.tvEndDateApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvEndDateApproverValue)!!

val Activity.tvEndDateLbl: TextView
    get() = findViewById<TextView>(R.id.tvEndDateLbl)!!

val Activity.tvEndDateofDeathLbl: TextView
    get() = findViewById<TextView>(R.id.tvEndDateofDeathLbl)!!

val Activity.tvL1ManagerCommentLbl: TextView
    get() = findViewById<TextView>(R.id.tvL1ManagerCommentLbl)!!

val Activity.tvL1ManagerCommentValue: TextView
    get() = findViewById<TextView>(R.id.tvL1ManagerCommentValue)!!

val Activity.tvLeaveCompOfDateLbl: TextView
    get() = findViewById<TextView>(R.id.tvLeaveCompOfDateLbl)!!

val Activity.tvLeaveCompOfDateValue: TextView
    get() = findViewById<TextView>(R.id.tvLeaveCompOfDateValue)!!

val Activity.tvLeaveDurationApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvLeaveDurationApproverValue)!!

/**
 * Ids such as the SkipReason pair differ from others only by a suffix. Each getter finds exactly
 * its own id, so choosing the wrong property returns a different view rather than failing.
 */
val Activity.tvLeaveDurationDetailsValueSkipReason: TextView
    get() = findViewById<TextView>(R.id.tvLeaveDurationDetailsValueSkipReason)!!

val Activity.tvLeaveDurationLbl: TextView
    get() = findViewById<TextView>(R.id.tvLeaveDurationLbl)!!

val Activity.tvLeaveDurationLblSkipReason: TextView
    get() = findViewById<TextView>(R.id.tvLeaveDurationLblSkipReason)!!

val Activity.tvLeaveReasonApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvLeaveReasonApproverValue)!!

val Activity.tvLeaveReasonLbl: TextView
    get() = findViewById<TextView>(R.id.tvLeaveReasonLbl)!!

val Activity.tvLeaveTypeApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvLeaveTypeApproverValue)!!

val Activity.tvLeaveTypeLbl: TextView
    get() = findViewById<TextView>(R.id.tvLeaveTypeLbl)!!

val Activity.tvStartDateApproverValue: TextView
    get() = findViewById<TextView>(R.id.tvStartDateApproverValue)!!

val Activity.tvStartDateLbl: TextView
    get() = findViewById<TextView>(R.id.tvStartDateLbl)!!

val Activity.tvViewDurationLbl: TextView
    get() = findViewById<TextView>(R.id.tvViewDurationLbl)!!

/**
 * btnApprove, btnReject, btnSubmit and btnWithdraw are typed as Button, so the views under these
 * ids must be a Button or a subclass of it.
 */
val Activity.btnApprove: Button
    get() = findViewById<Button>(R.id.btnApprove)!!

val Activity.btnReject: Button
    get() = findViewById<Button>(R.id.btnReject)!!

val Activity.btnSubmit: Button
    get() = findViewById<Button>(R.id.btnSubmit)!!

val Activity.btnWithdraw: Button
    get() = findViewById<Button>(R.id.btnWithdraw)!!

/**
 * Despite the btn prefix, btnApproveMain and btnRejectMain are typed as LinearLayout. Reading them
 * where a Button is expected would not compile, and the view under each id must be a LinearLayout.
 */
val Activity.btnApproveMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.btnApproveMain)!!

val Activity.btnRejectMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.btnRejectMain)!!

/**
 * Each lny property resolves to a LinearLayout and returns the same view object for as long as the
 * view hierarchy is unchanged, even though it searches again on every read.
 */
val Activity.lnyAdoptedChildBirth: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyAdoptedChildBirth)!!

val Activity.lnyAdoptedIntent: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyAdoptedIntent)!!

val Activity.lnyAttachment: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyAttachment)!!

val Activity.lnyBirthCertificate: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyBirthCertificate)!!

val Activity.lnyButtons: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyButtons)!!

val Activity.lnyDateofAdoption: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyDateofAdoption)!!

val Activity.lnyDateofDeath: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyDateofDeath)!!

val Activity.lnyDetails: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyDetails)!!

val Activity.lnyEDOD: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyEDOD)!!

val Activity.lnyEmployeeComment: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyEmployeeComment)!!

val Activity.lnyEndDateMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyEndDateMain)!!

val Activity.lnyL1ManagerComment: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyL1ManagerComment)!!

val Activity.lnyLeaveCompOfDate: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyLeaveCompOfDate)!!

val Activity.lnyLeaveDuration: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyLeaveDuration)!!

val Activity.lnyLeaveDurationSkipReason: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyLeaveDurationSkipReason)!!

val Activity.lnyLeaveReasonMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyLeaveReasonMain)!!

val Activity.lnyLeaveTypeMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyLeaveTypeMain)!!

val Activity.lnyStartDateMain: LinearLayout
    get() = findViewById<LinearLayout>(R.id.lnyStartDateMain)!!

/**
 * rlyLeaveDetails is the only RelativeLayout lookup; the layout's element under this id must be
 * that class or a subclass, or the read throws.
 */
val Activity.rlyLeaveDetails: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.rlyLeaveDetails)!!

/**
 * CardView, CoordinatorLayout, TextInputLayout and AppCompatEditText come from the androidx and
 * Material libraries, so the layout must use those classes or their subclasses under these ids.
 */
val Activity.cardApproveAndReject: CardView
    get() = findViewById<CardView>(R.id.cardApproveAndReject)!!

/**
 * Typed as AppCompatEditText, so the view under etManagerComment must be that class or a subclass
 * of it.
 */
val Activity.etManagerComment: AppCompatEditText
    get() = findViewById<AppCompatEditText>(R.id.etManagerComment)!!

val Activity.tilManagerComment: TextInputLayout
    get() = findViewById<TextInputLayout>(R.id.tilManagerComment)!!

val Activity.imgViewSSOLeaveAppr: ImageView
    get() = findViewById<ImageView>(R.id.imgViewSSOLeaveAppr)!!

val Activity.coordinatorLayout: CoordinatorLayout
    get() = findViewById<CoordinatorLayout>(R.id.coordinatorLayout)!!

/**
 * This list's id differs from rvLeaveDuration in activity_duration_detail_list, so each property
 * finds a view only on the screen whose layout holds that id.
 */
val Activity.rvLeaveDetailViewDuration: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvLeaveDetailViewDuration)!!

/**
 * Because these are extensions on any Activity, they compile in every activity of a file that
 * imports this package, but they succeed at runtime only where the content view contains these
 * ids.
 */
val Activity.viewAnimator: ViewAnimator
    get() = findViewById<ViewAnimator>(R.id.viewAnimator)!!
