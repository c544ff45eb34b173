/*
 * Drives a leave application form. It fetches leave details through NewLeavesPresenter, shows or
 * hides each form section according to the flags in the response's securityMap, and fills the
 * spinners for leave type, leave reason and comp-off date. Date fields open DatePickerDialogs
 * whose bounds come from today's date or from endCalenderDate. A chosen start date can go to
 * LeaveDurationDetailsPresenter, whose reply fills the end date. Attachments pass through a
 * permission request, a picker choice and an upload whose server path is kept in serverFilepath.
 * The Next button validates the form and passes every collected value to
 * LeaveDurationItemDetailsActivity, and handleIntent must run first because it assigns mContext
 * and presenter and registers the listeners.
 */
package com.solravia.alt.intune.leave2

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.solravia.alt.intune.R
import com.solravia.alt.intune.fizzy.PermissionHelper
import com.solravia.alt.intune.leave2.response.AdoptionLeaveData
import com.solravia.alt.intune.leave2.response.holiday_response.OutputDataItem
import com.solravia.alt.intune.leave2.response.leave_details_response.CompOffDatesToListItem
import com.solravia.alt.intune.leave2.response.leave_details_response.GroupPolicyMap
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveDetailOutputData
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveQuotaTOListItem
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveReasonTOListItem
import com.solravia.alt.intune.leave2.response.leave_details_response.LeaveTOListItem
import com.solravia.alt.intune.leave2.response.leave_duration_details_response.OutputData
import com.solravia.alt.intune.leave2.adapter.CompOffDatesAdapter
import com.solravia.alt.intune.leave2.adapter.HolidaysAdapter
import com.solravia.alt.intune.leave2.adapter.LeaveReasonAdapter
import com.solravia.alt.intune.leave2.adapter.LeaveTypeAdapter
import com.solravia.alt.intune.utility.AppLogger
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.FlagListParser
import com.solravia.alt.intune.utility.PreferenceStore
import app.core.ui.BaseFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Serves as the NewLeavesView and the LeaveDurationDetailsView, so the two presenters report back
 * through showLeaveDetails, showHolidays, showUploadedFile and showLeaveDurationDetails. It is
 * also the single click listener for every clickable form view, and onClick dispatches on the view
 * id.
 */
class NewLeavesFragment : BaseFragment(), View.OnClickListener, NewLeavesView, LeaveDurationDetailsView {
    /**
     * Refreshed from the leave type spinner each time isLeaveTypeAndReasonSelected or
     * validateLeaveForm runs. The date pickers, fetchLeaveDuration and the Next handler read it
     * with !!, so they depend on one of those two methods having run first.
     */
    private var selectedLeaveType: LeaveTOListItem? = null
    /**
     * Updated only while skipLeaveReason is false. After a switch to a type that skips reasons, it
     * still holds the reason picked earlier, and fetchLeaveDuration sends that reason's id
     * whenever this field is non-null.
     */
    private var selectedLeaveReason: LeaveReasonTOListItem? = null
    /**
     * Assigned only inside validateLeaveForm. It stays null when the response has no quota list,
     * and it becomes a default-constructed item when the list exists but no entry matches the
     * selected type.
     */
    private var selectedLeaveQuota: LeaveQuotaTOListItem? = null
    /**
     * Holds the response delivered to showLeaveDetails. Until it arrives, both selection checks
     * return false, so the date pickers and Next do nothing.
     */
    private var outputDataResponse: LeaveDetailOutputData? = null
    private lateinit var presenter: NewLeavesPresenter
    /**
     * Set to an empty string in handleIntent and replaced by showUploadedFile after an upload. It
     * is cleared again when the file name's end drawable is touched, and the Next handler passes
     * its value on unchanged.
     */
    private lateinit var serverFilepath: String
    /**
     * Holds the selected comp-off leaveLapseID as text, so the "Select" placeholder yields "-105".
     * The Next handler blanks it when the comp-off section is hidden.
     */
    private var compOffDate: String = ""
    /**
     * Set alongside compOffDate but never reset, so Next sends the last selected id even when
     * compOffDate has been blanked.
     */
    private var compOffId: Int = 0
    /**
     * Mirrors isEdod of the selected leave type. When true, the start picker computes the end date
     * locally from the entitlement instead of asking the duration presenter, and validateLeaveForm
     * requires the expected delivery date.
     */
    private var showExpectedDateOfDelivery = false
    private lateinit var adoptionLeaveBottomSheet: AdoptionLeaveBottomSheet
    /**
     * Records the securityMap dateOfDeath flag. The leave type listener needs both this flag and
     * the matching type description before it shows the date of death section.
     */
    private var visibilityDOD = false
    /**
     * Read from the "param_goto_my_leaves" intent extra. When true, showLeaveDetails asks
     * Leave2Activity to switch away once the details are stored.
     */
    private var gotoMyLeaves = false
    /**
     * Taken from newLeaveRequestInfo in showLeaveDetails. The Next handler does nothing while it
     * is null, and fetchLeaveDuration dereferences it with !!.
     */
    private var groupPolicyMap: GroupPolicyMap? = null
    /**
     * A "dd/MM/yyyy" string assigned by showLeaveDetails and parsed as the start and end pickers'
     * maximum date. Because it is lateinit, reading it before showLeaveDetails reaches its
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var endCalenderDate: String
    /**
     * Copied from the selected leave type each time the start or end picker opens. When true, the
     * picker maximum becomes AppUtils2.incrementLastSegment(endCalenderDate) instead of
     * endCalenderDate.
     */
    private var applyNextYear: Boolean = false
    /**
     * True while the selected leave type is the adoption one. The Next handler then refuses to
     * continue until adoptedHashMap has entries.
     */
    private var enableAdoptionLeave = false
    /**
     * True while the maternity leave type is selected. It makes the start date TextWatcher show
     * one of the two payment notes.
     */
    private var actionSGMaternity: Boolean = false
    private lateinit var presenterEndDate: LeaveDurationDetailsPresenter
    /**
     * Mirrors skipLeaveReason of the selected type. When true, the reason section is hidden and
     * the reason spinner is left out of both selection checks.
     */
    private var skipLeaveReason = false
    /**
     * A "d/M/yyyy" start date, written by the start picker or by the adoption sheet callback. The
     * end picker uses it as its minimum date and as the start of the duration request.
     */
    private var startedDate = ""
    /**
     * Receives a fresh copy of the holiday list on each showHolidays call; the list is cleared
     * before the copy is added.
     */
    private var holidaysOutputDataItem = ArrayList<OutputDataItem>()
    /**
     * Holds values filled by AdoptionLeaveBottomSheet under keys such as "adpotedStartDate",
     * "adoptedDateOfBirth", "dateOfAdoption", "dateOfIntent" and "adpotedBirthCertificate". These
     * key spellings must match what the sheet writes.
     */
    private var adoptedHashMap = HashMap<String, String>()
    /**
     * Captured once when the fragment instance is created. year, month (zero-based, as Calendar
     * returns it) and day are the initial selection of every DatePickerDialog, so a fragment that
     * lives past midnight opens its pickers on the earlier day.
     */
    val c: Calendar = Calendar.getInstance()
    val year: Int = c.get(Calendar.YEAR)
    val month: Int = c.get(Calendar.MONTH)
    val day: Int = c.get(Calendar.DAY_OF_MONTH)
    private lateinit var mContext: Context
    /**
     * Holds holidays with past ones first and upcoming ones after. showHolidays appends to it
     * without clearing it first.
     */
    val jointList: ArrayList<OutputDataItem> = ArrayList()

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE through PermissionHelper. If every permission is
     * granted, the upload choice dialog opens; otherwise the progress dialog is dismissed. The
     * callback dereferences its permissions argument with !!, so a null argument throws.
     */
    private fun requestFilePermissions() {
        val permissionHelper = PermissionHelper.PermissionHelperBuilder(mContext)
            .setMultiplePermissions(PermissionHelper.PermissionsCallback { permissions ->
                if (AppUtils.allPermissionsGranted(permissions!!))
                    showUploadOptionDialog()
                else
                    AppUtils2.dismissProgressDialog(mContext)
            }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).build()

        // Starts the request. The outcome comes back through the callback built above, not through
        // onRequestPermissionsResult.
        permissionHelper.request()
    }

    /**
     * Opens the photo picker for a single item. The selection is handled in onActivityResult,
     * which reads the "SELECTED_PHOTOS" extra.
     */
    private fun pickImage() {
        val photoPicker = droidninja.filepicker.FilePickerBuilder.getInstance()
        photoPicker.setMaxCount(1)
        photoPicker.setActivityTheme(R.style.LibAppTheme)
        photoPicker.pickPhoto(this)
    }

    /**
     * Opens the document picker for a single item. The selection is handled in onActivityResult,
     * which reads the "SELECTED_DOCS" extra.
     */
    private fun pickDocument() {
        val docPicker = droidninja.filepicker.FilePickerBuilder.getInstance()
        docPicker.setMaxCount(1)
        docPicker.setActivityTheme(R.style.LibAppTheme)
        docPicker.pickFile(this)
    }

    companion object

    /**
     * Acts only when the response, its securityMap and its newLeaveRequestInfo are all non-null.
     * For each section, FlagListParser.parseFlagWithValue returns a visibility flag and a label;
     * visible sections get that label as text or hint, and hidden ones are set to GONE. It also
     * appends balances to the leave type labels and installs the leave type spinner, so it must
     * run after outputDataResponse is assigned.
     */
    private fun applySecurityRules() {
        if (outputDataResponse != null && outputDataResponse!!.securityMap != null && outputDataResponse!!.newLeaveRequestInfo != null) {
            val securityMap = outputDataResponse!!.securityMap
            val newLeaveRequestInfo = outputDataResponse!!.newLeaveRequestInfo

            val (isVisible, hintOrText) = FlagListParser.parseFlagWithValue(securityMap!!.leaveReason)
            if (!isVisible && isVisible) {
                requireView().findViewById<LinearLayout>(R.id.layoutLeaveReason).visibility = View.GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.layoutLeaveReason).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvLeaveReasonLbl).text = hintOrText
            }

            // The leave type section is processed only when the response has a leave type list.
            if (newLeaveRequestInfo!!.leaveTOList != null) {
                val (isVisible, hintOrText) = FlagListParser.parseFlagWithValue(securityMap.leaveType)
                if (!isVisible && isVisible) {
                    requireView().findViewById<LinearLayout>(R.id.layoutLeaveType).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutLeaveType).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvLeaveTypeLbl).text = hintOrText

                    if (newLeaveRequestInfo.leaveQuotaTOList != null) {
                        // Rewrites each leaveTypeCode in place to carry its balance. For example,
                        // code "CL" with a positive balance that
                        // LeaveTimeUtils.formatLeaveDuration renders as "2 days" becomes "CL (2
                        // days)". The changed code is what the adapter shows and also what the
                        // Next handler later sends as the leave type code.
                        for (leaveTOListItem in newLeaveRequestInfo.leaveTOList!!) {
                            var balance = leaveTOListItem.leaveTypeCode
                            // Quota entries are matched by code, and the first match ends the
                            // search. A balance of zero or less, or a blank formatted balance,
                            // leaves the code unchanged.
                            for (leaveQuotaTOListItem in newLeaveRequestInfo.leaveQuotaTOList!!) {
                                if (leaveQuotaTOListItem.leaveTypeCode == leaveTOListItem.leaveTypeCode) {
                                    if (leaveQuotaTOListItem.currentBalance > 0) {
                                        val formattedBalance = LeaveTimeUtils.formatLeaveDuration(
                                            leaveQuotaTOListItem.currentBalance,
                                            newLeaveRequestInfo.hourlyWeightage,
                                            leaveQuotaTOListItem.hourly
                                        )
                                        if (AppUtils.isNotBlank(formattedBalance)) {
                                            balance += " ($formattedBalance)"
                                        }
                                    }
                                    break
                                }
                            }
                            leaveTOListItem.leaveTypeCode = balance
                        }
                    }
                    // The adapter setter also inserts the "Select" placeholder at the front of
                    // this same list.
                    setLeaveTypeAdapter(newLeaveRequestInfo.leaveTOList!!)
                }
            }

            // This comp-off block is considered only when comp-off dates exist. The later compOff
            // block runs regardless, so its visibility decision is the one that stands.
            if (newLeaveRequestInfo.compOffDates != null && newLeaveRequestInfo.compOffDates!!.size > 0) {
                val (isVisible, hintOrText) = FlagListParser.parseFlagWithValue(securityMap.compOff)
                if (isVisible) {
                        requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvCompOffDateLbl).text = hintOrText
                        setCompOffDateAdapter(newLeaveRequestInfo.compOffDates!!,newLeaveRequestInfo.hourlyWeightage)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.GONE
                }
            }

            // Sets only the initial state. The leave type listener later shows or hides this
            // section according to the selected type's isEdod.
            val (expectedVisible, expectedHintOrText) = FlagListParser.parseFlagWithValue(securityMap.expectedDateOfDelivery)
            if (expectedVisible) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutExpectedDateOfDelivery).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilExpectedDateOfDelivery).hint = expectedHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutExpectedDateOfDelivery).visibility = View.GONE
            }
            // The visible branch does not show the layout; it only records visibilityDOD. The
            // leave type listener decides whether the section appears.
            val (dateOfDeathVisible, dateOfDeathHintOrText) = FlagListParser.parseFlagWithValue(securityMap.dateOfDeath)
            if (dateOfDeathVisible) {
                visibilityDOD = true
                requireView().findViewById<TextInputLayout>(R.id.tilDateOfDeath).hint = dateOfDeathHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutDateOfDeath).visibility = View.GONE
                visibilityDOD = false
            }

            // The shared start/end layout is shown only when both flags are visible; if either is
            // hidden, the whole row is hidden.
            val (startDateVisible, startDateHintOrText) = FlagListParser.parseFlagWithValue(securityMap.startDate)
            val (endDateVisible, endDateHintOrText) = FlagListParser.parseFlagWithValue(securityMap.endDate)
            if (startDateVisible && endDateVisible) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutStartDateEndDate).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilStartDate).hint = startDateHintOrText
                requireView().findViewById<TextInputLayout>(R.id.tilEndDate).hint = endDateHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutStartDateEndDate).visibility = View.GONE
            }

            val (contactVisible, contactHintOrText) = FlagListParser.parseFlagWithValue(securityMap.contact)
            if (contactVisible) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutAlternateContactNo).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilAlternateContactNo).hint = contactHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutAlternateContactNo).visibility = View.GONE
            }

            val (addressVisible, addressHintOrText) = FlagListParser.parseFlagWithValue(securityMap.address)
            if (addressVisible) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutReachableAddress).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilReachableAddress).hint = addressHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutReachableAddress).visibility = View.GONE
            }

            // Reapplies the compOff flag without checking whether comp-off dates exist. It sets
            // the label through setHint instead of text.
            val (compOffVisible, compOffHintOrText) = FlagListParser.parseFlagWithValue(securityMap.compOff)
            if (compOffVisible) {
                requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCompOffDateLbl).setHint(compOffHintOrText)
            } else {
                requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.GONE
            }

            val (anyOtherReasonVisible, anyOtherReasonHintOrText) = FlagListParser.parseFlagWithValue(securityMap.anyOtherReason)
            if (anyOtherReasonVisible) {
                requireView().findViewById<TextInputLayout>(R.id.tilComment).visibility = View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.tilComment).hint = anyOtherReasonHintOrText
            } else {
                requireView().findViewById<TextInputLayout>(R.id.tilComment).visibility = View.GONE
            }

            val (attachFileVisible, attachFileHintOrText) = FlagListParser.parseFlagWithValue(securityMap.attachFile)
            if (attachFileVisible) {
                requireView().findViewById<ConstraintLayout>(R.id.layoutAttachment).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvUploadFile).text = attachFileHintOrText
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.layoutAttachment).visibility = View.GONE
            }
            requireView().findViewById<CardView>(R.id.cardLeave).visibility = View.VISIBLE
        }
    }

    /**
     * Stores the current spinner items into the fields and returns true only when neither the type
     * nor, unless skipped, the reason is the -105 placeholder. It returns false before details
     * load or when a spinner's selectedItem is not of the expected type. It shows no toast itself,
     * so its callers choose the message.
     */
    private fun isLeaveTypeAndReasonSelected(): Boolean {
        if (outputDataResponse == null)
            return false
        val leaveTypeSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveType)
        val typeItem = leaveTypeSpinner.selectedItem as? LeaveTOListItem ?: return false
        selectedLeaveType = typeItem

        if (!skipLeaveReason) {
            val leaveReasonSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveReason)
            val reasonItem = leaveReasonSpinner.selectedItem as? LeaveReasonTOListItem ?: return false
            selectedLeaveReason = reasonItem
            return selectedLeaveType!!.leaveTypeId != -105 && selectedLeaveReason!!.leaveTypeId != -105
        } else {
            return selectedLeaveType!!.leaveTypeId != -105
        }
    }

    /**
     * Checks the form in a fixed order, shows a toast for the first check that fails and returns
     * false. It returns true only when every check passes, and as a side effect it refreshes
     * selectedLeaveType, selectedLeaveReason and selectedLeaveQuota. The Next handler depends on
     * those side effects.
     */
    private fun validateLeaveForm(): Boolean {
        if (outputDataResponse == null) {
            return false
        }
        val securityMap = outputDataResponse?.securityMap ?: return false
        val leaveTypeSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveType)
        val typeItem = leaveTypeSpinner.selectedItem as? LeaveTOListItem ?: return false
        selectedLeaveType = typeItem

        // These local vals shadow the fields, so the checks below read a snapshot taken at this
        // point.
        val selectedLeaveType = selectedLeaveType

        if (!skipLeaveReason) {
            val leaveReasonSpinner = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveReason)
            val reasonItem = leaveReasonSpinner.selectedItem as? LeaveReasonTOListItem ?: return false
            selectedLeaveReason = reasonItem
        }
        val selectedLeaveReason = selectedLeaveReason

        if (selectedLeaveType?.leaveTypeId == -105) {
            AppUtils2.showToast(mContext, "Please Select Leave Type")
            return false
        }
        if (!skipLeaveReason) {
            if (selectedLeaveReason?.leaveTypeId == -105) {
                AppUtils2.showToast(mContext, "Please Select Leave Reason")
                return false
            }
        }

        // The loop does not break, so the last quota entry with a matching leaveTypeId wins. When
        // no entry matches, selectedLeaveQuota stays a fresh default item rather than null, and
        // the Next handler then sends that item's default id and balance.
        if (outputDataResponse?.newLeaveRequestInfo?.leaveQuotaTOList != null) {
            val leaveQuotaTOList = outputDataResponse!!.newLeaveRequestInfo?.leaveQuotaTOList!!
            selectedLeaveQuota = LeaveQuotaTOListItem()
            for (leaveQuotaTOListItem in leaveQuotaTOList) {
                if (leaveQuotaTOListItem.leaveTypeId == selectedLeaveType!!.leaveTypeId) {
                    selectedLeaveQuota = leaveQuotaTOListItem
                }
            }
        }

        // The expected delivery date is required only when its security flag is true and the
        // selected leave type has isEdod set.
        if (FlagListParser.hasTrueFlags(securityMap.expectedDateOfDelivery)) {
            val etExpectedDateOfDelivery = requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery)
            val expectedDateOfDelivery = etExpectedDateOfDelivery.text.toString()

            if (AppUtils.isBlank(expectedDateOfDelivery) && showExpectedDateOfDelivery) {
                AppUtils2.showToast(mContext, "Please Select Expected Date of Delivery")
                return false
            }
        }

        // The date of death is required only when its flag is true and its section is currently
        // visible, which the leave type listener controls.
        if (FlagListParser.hasTrueFlags(securityMap.dateOfDeath)) {
            val etDateOfDeath = requireView().findViewById<AppCompatEditText>(R.id.etDateOfDeath)
            val dateOfDeath = etDateOfDeath.text.toString()
            val layoutDateOfDeath = requireView().findViewById<ConstraintLayout>(R.id.layoutDateOfDeath)
            if (AppUtils.isBlank(dateOfDeath) && layoutDateOfDeath.visibility == View.VISIBLE) {
                AppUtils2.showToast(mContext, "Please Select Date of Death")
                return false
            }
        }

        // Start and end dates are required whatever the security flags say.
        val etStartDate = requireView().findViewById<AppCompatEditText>(R.id.etStartDate)
        val startDate = etStartDate.text.toString()
        val etEndDate = requireView().findViewById<AppCompatEditText>(R.id.etEndDate)
        val endDate = etEndDate.text.toString()

        if (AppUtils.isBlank(startDate)) {
            AppUtils2.showToast(mContext, "Please Select Start Date")
            return false
        }
        if (AppUtils.isBlank(endDate)) {
            AppUtils2.showToast(mContext, "Please Select End Date")
            return false
        }

        val etStartDate1 = requireView().findViewById<AppCompatEditText>(R.id.etStartDate)
        val etEndDate1 = requireView().findViewById<AppCompatEditText>(R.id.etEndDate)
        // The form is rejected when AppUtils2.isDateAfter reports the start text after the end text.
        if (AppUtils2.isDateAfter(etStartDate1.text.toString(), etEndDate1.text.toString())) {
            AppUtils2.showToast(mContext, "End date should be after start date")
            return false
        }
        // The contact number is required only when the contact flag is true. The number's format
        // is not checked.
        if (FlagListParser.hasTrueFlags(securityMap.contact)) {
            val etAltContNo = requireView().findViewById<AppCompatEditText>(R.id.etAltContNo)
            val contactNo = etAltContNo.text.toString()

            if (AppUtils.isBlank(contactNo)) {
                AppUtils2.showToast(mContext, "Please enter contact number")
                return false
            }
        }

        if (FlagListParser.hasTrueFlags(securityMap.address)) {
            val etReachAddress = requireView().findViewById<AppCompatEditText>(R.id.etReachAddress)
            val address = etReachAddress.text.toString()

            if (AppUtils.isBlank(address)) {
                AppUtils2.showToast(mContext, "Please enter reachable address")
                return false
            }
        }

        val etStartDate2 = requireView().findViewById<AppCompatEditText>(R.id.etStartDate)
        val startDate2 = etStartDate2.text.toString()

        if (AppUtils.isBlank(startDate2)) {
            AppUtils2.showToast(mContext, "Please Select Start Date")
            return false
        }

        val etEndDate2 = requireView().findViewById<AppCompatEditText>(R.id.etStartDate)
        val endDate2 = etEndDate2.text.toString()

        if (AppUtils.isBlank(endDate2)) {
            AppUtils2.showToast(mContext, "Please Select End Date")
            return false
        }

        // The attachment check reads the displayed file name, not serverFilepath. Removing the
        // attachment clears both, so they stay in step.
        if (FlagListParser.hasTrueFlags(securityMap.attachFile)) {
            val tvUploadFileName = requireView().findViewById<TextView>(R.id.tvUploadFileName)
            val attachmentName = tvUploadFileName.text.toString()

            if (AppUtils.isBlank(attachmentName)) {
                AppUtils2.showToast(mContext, "Please upload attachment!")
                return false
            }
        }

        if (FlagListParser.hasTrueFlags(securityMap.anyOtherReason)) {
            val etComment = requireView().findViewById<AppCompatEditText>(R.id.etComment)
            val comment = etComment.text.toString()

            if (AppUtils.isBlank(comment)) {
                // The toast names the field using the element at index 4 of
                // securityMap.anyOtherReason, so that list must have at least five entries.
                AppUtils2.showToast(mContext, "Please enter ${securityMap.anyOtherReason!!.get(4)}")
                return false
            }
        }

        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_leaves
    }

    /**
     * Wiring order matters here: the context and presenter are set first, then the click
     * listeners, then the form and Next are hidden, then the detail fetch starts and the duration
     * presenter is created. Every later callback relies on mContext and presenter being set by
     * this point.
     */
    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        super.handleIntent(savedInstanceState, intent)
        mContext = requireContext()
        presenter = NewLeavesPresenter(mContext, this)
        serverFilepath = ""

        // The intent is dereferenced with !!, so a null intent throws here.
        gotoMyLeaves = intent!!.getBooleanExtra("param_goto_my_leaves", false)
        requireView().findViewById<ImageView>(R.id.ivExpectedDateOfDelivery).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivDateOfDeath).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.etDateOfDeath).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivStartDateIcon).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivEndDateIcon).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.layoutViewAdoption).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvUploadFile).setOnClickListener(this)

        // The form and the Next button stay hidden until showLeaveDetails shows them.
        requireView().findViewById<ConstraintLayout>(R.id.layoutLeaveForm).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnNext).visibility = View.GONE

        // Touching the right-hand drawable of the file name removes the attachment
        requireView().findViewById<TextView>(R.id.tvUploadFileName).setOnTouchListener { _, event ->
            var filename = false
            // Only ACTION_DOWN is considered. The touch's rawX is compared with the view's right
            // edge minus the width of compoundDrawables[2], which is the end drawable, so the view
            // must have one. Returning true consumes the touch.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                val filenameRightX = event.rawX
                val filenameRightEdge = requireView().findViewById<TextView>(R.id.tvUploadFileName).right
                val drawableWidth = requireView().findViewById<TextView>(R.id.tvUploadFileName).compoundDrawables[2].bounds.width()

                if (filenameRightX >= filenameRightEdge - drawableWidth) {
                    requireView().findViewById<TextView>(R.id.tvUploadFile).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvUploadFileName).text = ""
                    serverFilepath = ""
                    requireView().findViewById<TextView>(R.id.tvUploadFileName).visibility = View.GONE
                    filename = true
                }
            }
            return@setOnTouchListener filename
        }

        // The response comes back through showLeaveDetails, which fills outputDataResponse and
        // reveals the form.
        presenter.fetchLeaveDetail()
        presenterEndDate = LeaveDurationDetailsPresenter(mContext, this)

        // afterTextChanged also runs on programmatic setText calls, such as the clears done by the
        // spinner listeners. With actionSGMaternity set, those clears can show a note as well.
        requireView().findViewById<AppCompatEditText>(R.id.etStartDate).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (actionSGMaternity) {
                    val curentDate = SimpleDateFormat("dd MMM, yyyy", Locale.US).format(
                        Date()
                    )
                    // Both strings use "dd MMM, yyyy". If AppUtils2.daysBetween returns 7 or more
                    // for today and the start date, the full-payment note appears; for example, 10
                    // gives full payment and 3 gives half payment.
                    if (AppUtils2.daysBetween(
                            SimpleDateFormat("dd MMM, yyyy", Locale.US),
                            curentDate,
                            requireView().findViewById<AppCompatEditText>(R.id.etStartDate).text.toString()
                        ) >= 7
                    ) {
                        showNoteDialog("You are entitled for full payment during maternity leave")
                    } else {
                        showNoteDialog("You are entitled for half payment during maternity leave")
                    }
                }

            }
        })

    }

    /**
     * Routes every registered view by id. The date handlers differ only in their pickers' bounds
     * and in what they do after a date is picked.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivExpectedDateOfDelivery, R.id.etExpectedDateOfDelivery -> {
                // DatePicker months are zero-based, hence the +1. The "d/M/yyyy" string is then
                // reformatted for display by AppUtils2.formatSlashDateToDisplay.
                val datePickerDialog = DatePickerDialog(mContext, { view, year, monthOfYear, dayOfMonth ->
                    val expectedDateOfBirth = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                    requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).setText(AppUtils2.formatSlashDateToDisplay(expectedDateOfBirth))
                }, year, month, day)
                // The expected delivery picker allows one year before today through one year after
                // today. The parse is lenient, so a 29 February anchor in a non-leap year rolls to
                // 1 March.
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // These locals shadow the fields of the same names, so the bounds use the current
                // moment while the initial selection still uses the stored fields.
                val c = Calendar.getInstance()
                val curDay = c.get(Calendar.DAY_OF_MONTH).toString()
                val curMonth = c.get(Calendar.MONTH) + 1
                val curYear = c.get(Calendar.YEAR)
                val calendarMax = dateFormat.parse("$curDay/$curMonth/${curYear + 1}")
                val calendarMin = dateFormat.parse("$curDay/$curMonth/${curYear - 1}")
                val maxDate: Long = calendarMax.time
                val minDate: Long = calendarMin.time
                datePickerDialog.datePicker.maxDate = maxDate
                datePickerDialog.datePicker.minDate = minDate
                datePickerDialog.show()
            }

            R.id.etDateOfDeath, R.id.ivDateOfDeath -> {
                val datePickerDialog = DatePickerDialog(mContext, { view, year, monthOfYear, dayOfMonth ->
                    val dateOfDeath = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                    requireView().findViewById<AppCompatEditText>(R.id.etDateOfDeath).setText(AppUtils2.formatSlashDateToDisplay(dateOfDeath))
                }, year, month, day)
                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val c = Calendar.getInstance()
                val curDay = c.get(Calendar.DAY_OF_MONTH).toString()
                val curMonth = c.get(Calendar.MONTH) + 1
                val curYear = c.get(Calendar.YEAR)
                // The date of death picker allows dates from one year ago up to today.
                val calendarMax = dateFormat.parse("$curDay/$curMonth/${curYear}")
                val calendarMin = dateFormat.parse("$curDay/$curMonth/${curYear - 1}")
                val maxDate: Long = calendarMax.time
                val minDate: Long = calendarMin.time
                datePickerDialog.datePicker.maxDate = maxDate
                datePickerDialog.datePicker.minDate = minDate
                datePickerDialog.show()
            }

            // The start picker opens only after a leave type, and a reason unless skipped, is
            // chosen. It has a maximum date but no minimum.
            R.id.ivStartDateIcon, R.id.etStartDate -> {
                if (isLeaveTypeAndReasonSelected()) {
                    applyNextYear = selectedLeaveType!!.applyNextYearLeave
                    val datePickerDialog = DatePickerDialog(mContext, { view, year, monthOfYear, dayOfMonth ->
                        val startDate = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                        startedDate = startDate
                        // For isEdod types, the end date is computed here as start plus
                        // (entitlement − 1) days, so the range covers the entitlement inclusively.
                        // For example, an entitlement of 112 adds 111 days. An entitlement below 1
                        // adds 180 days, no matching entitlement adds 0, and when several entries
                        // match, the last one wins.
                        if (showExpectedDateOfDelivery) {
                            var leaveCount = 0.0
                            if (outputDataResponse!!.newLeaveRequestInfo!!.leaveEntitlementTOList!!.size > 0) {
                                for ((position, leaveEntitlementTOListItem) in outputDataResponse!!.newLeaveRequestInfo!!.leaveEntitlementTOList!!.withIndex()) {
                                    if (selectedLeaveType!!.leaveTypeId == outputDataResponse!!.newLeaveRequestInfo!!.leaveEntitlementTOList!![position].leaveTypeId) {
                                        leaveCount = outputDataResponse!!.newLeaveRequestInfo!!.leaveEntitlementTOList!![position].entitlement!! - 1.0
                                        if (leaveCount < 0) leaveCount = 180.0
                                    }
                                }
                            }

                            // Only the day, month and year are set, so cal keeps the current time
                            // of day. The formatted output drops the time anyway.
                            val cal: Calendar = Calendar.getInstance() // creates calendar
                            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth) // sets calendar time/date
                            cal.set(Calendar.MONTH, monthOfYear) // sets calendar time/date
                            cal.set(Calendar.YEAR, year) // sets calendar time/date
                            cal.add(Calendar.DAY_OF_YEAR, leaveCount.toInt())
                            val sdf = SimpleDateFormat("dd MMM, yyyy", Locale.US)
                            val strDate = sdf.format(cal.time)
                            requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText(strDate)

                        } else {
                            // The picked start date is sent as both start and end.
                            // showLeaveDurationDetails then fills the end field from the last
                            // entry that the presenter returns.
                            val formattedStartDate = AppUtils2.formatSlashDateToDisplay(startDate)
                            val formattedEndDate = AppUtils2.formatSlashDateToDisplay(startDate)

                            fetchLeaveDuration(formattedStartDate, formattedEndDate)
                        }
                        // The start field is written after the end-date work, so the TextWatcher
                        // fires at this point.
                        requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setText(AppUtils2.formatSlashDateToDisplay(startDate))
                    }, year, month, day)
                    // With applyNextYear, the maximum comes from
                    // AppUtils2.incrementLastSegment(endCalenderDate); otherwise it is
                    // endCalenderDate itself. dateFormat.parse throws if either string does not
                    // fit "dd/MM/yyyy".
                    if (applyNextYear) {
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val calendarMax = dateFormat.parse(AppUtils2.incrementLastSegment(endCalenderDate))
                        val maxDate: Long = calendarMax.time
                        datePickerDialog.datePicker.maxDate = maxDate
                    } else {
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val calendarMax = dateFormat.parse(endCalenderDate)
                        val maxDate: Long = calendarMax.time
                        datePickerDialog.datePicker.maxDate = maxDate
                    }
                    datePickerDialog.show()
                } else {
                    AppUtils2.showToast(mContext, "Please select Leave Type and Leave Reason first")
                }
            }
            // The end picker requires both a type/reason selection and a non-blank start field.
            // Each check has its own toast.
            R.id.ivEndDateIcon, R.id.etEndDate -> {
                if (isLeaveTypeAndReasonSelected()) {
                    val startDate = requireView().findViewById<AppCompatEditText>(R.id.etStartDate).text.toString()
                    if (!AppUtils.isBlank(startDate)) {
                        applyNextYear = selectedLeaveType!!.applyNextYearLeave
                        // The duration request takes its start from startedDate, not from the
                        // start field's text. The field is read only for the blank check.
                        val datePickerDialog = DatePickerDialog(mContext, { view, year, monthOfYear, dayOfMonth ->
                            val endDate = dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + year
                            requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText(AppUtils2.formatSlashDateToDisplay(endDate))
                            val formattedStartDate = AppUtils2.formatSlashDateToDisplay(startedDate)
                            val formattedEndDate = AppUtils2.formatSlashDateToDisplay(endDate)

                            fetchLeaveDuration(formattedStartDate, formattedEndDate)
                        }, year, month, day)
                        // With applyNextYear, only a maximum is set, so the end picker has no
                        // minimum in that case.
                        if (applyNextYear) {
                            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                            val calendarMax = dateFormat.parse(AppUtils2.incrementLastSegment(endCalenderDate))
                            val maxDate: Long = calendarMax.time
                            datePickerDialog.datePicker.maxDate = maxDate
                        } else {
                            // Without applyNextYear, the end picker spans startedDate through
                            // endCalenderDate. A "d/M/yyyy" value such as "5/3/…" parses with this
                            // "dd/MM/yyyy" format.
                            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                            val calendarMin = dateFormat.parse(startedDate)
                            val calendarMax = dateFormat.parse(endCalenderDate)
                            val minDate = calendarMin.time
                            val maxDate = calendarMax.time
                            datePickerDialog.datePicker.minDate = minDate
                            datePickerDialog.datePicker.maxDate = maxDate
                        }
                        datePickerDialog.show()
                    } else {
                        AppUtils2.showToast(mContext, "Please select Start Date first")
                    }
                } else {
                    AppUtils2.showToast(mContext, "Please select Leave Type and Leave Reason first")
                }
            }

            // Builds a new, non-cancelable sheet on each tap. Earlier adoption data goes back to
            // the sheet as "saveData", together with the securityMap as "getName", so the sheet
            // can prefill its fields.
            R.id.layoutViewAdoption -> {
                adoptionLeaveBottomSheet = AdoptionLeaveBottomSheet()
                adoptionLeaveBottomSheet.setMBottomSheetListener(object : AdoptionLeaveBottomSheet.BottomSheetListener {
                    override fun onAdoptionDataSaved(adoptHashMap: HashMap<String, String>) {
                        adoptedHashMap = adoptHashMap
                        if (adoptHashMap.size > 0) {
                            // The sheet's display-format start date is converted through ISO into
                            // slash form, so the end picker's minimum and the duration request can
                            // use it.
                            startedDate = AppUtils2.formatIsoDateToSlash(AppUtils2.parseDisplayDateToIso(adoptHashMap["adpotedStartDate"]))
                            requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setText(adoptHashMap["adpotedStartDate"])
                            requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText(adoptHashMap["adpotedEndDate"])
                        }
                    }

                    override fun onCloseRequested(refreshAdaptor: Boolean) {
                        if (refreshAdaptor) requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveType).setSelection(-105)
                    }

                })


                val args = Bundle()
                if (adoptedHashMap.size > 0) {
                    val dateOfBirth = adoptedHashMap["adoptedDateOfBirth"]
                    val dateOfAdoption = adoptedHashMap["dateOfAdoption"]
                    val intentDate = adoptedHashMap["dateOfIntent"]
                    val startDate = requireView().findViewById<AppCompatEditText>(R.id.etStartDate).text.toString()
                    val endDate = requireView().findViewById<AppCompatEditText>(R.id.etEndDate).text.toString()
                    val serverFilepath = adoptedHashMap["adpotedBirthCertificate"]

                    args.putParcelable("saveData", AdoptionLeaveData(dateOfBirth, dateOfAdoption, intentDate, startDate, endDate, serverFilepath))
                }
                args.putParcelable("getName", outputDataResponse!!.securityMap)

                adoptionLeaveBottomSheet.arguments = args
                adoptionLeaveBottomSheet.isCancelable = false
                adoptionLeaveBottomSheet.show(requireActivity().supportFragmentManager, "AdoptionLeaveBottomSheet")
            }

            R.id.tvUploadFile -> {
                requestFilePermissions()
            }
            // Optional text fields are sent as "" when blank, so none of the values passed on is
            // null.
            R.id.btnNext -> {

                var contactNo = ""
                if (!AppUtils.isBlank(requireView().findViewById<AppCompatEditText>(R.id.etAltContNo).text.toString())) {
                    contactNo = requireView().findViewById<AppCompatEditText>(R.id.etAltContNo).text.toString()
                }

                var leaveReachAddress = ""
                if (!AppUtils.isBlank(requireView().findViewById<AppCompatEditText>(R.id.etReachAddress).text.toString())) {
                    leaveReachAddress = requireView().findViewById<AppCompatEditText>(R.id.etReachAddress).text.toString()
                }

                var leaveComments = ""
                if (!AppUtils.isBlank(requireView().findViewById<AppCompatEditText>(R.id.etComment).text.toString())) {
                    leaveComments = requireView().findViewById<AppCompatEditText>(R.id.etComment).text.toString()
                }

                var expectedDateOfDelivery = ""
                if (!AppUtils.isBlank(requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).text.toString())) {
                    expectedDateOfDelivery = requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).text.toString()
                }

                var dateOfDeath = ""
                if (!AppUtils.isBlank(requireView().findViewById<AppCompatEditText>(R.id.etDateOfDeath).text.toString())) {
                    dateOfDeath = requireView().findViewById<AppCompatEditText>(R.id.etDateOfDeath).text.toString()
                }

                // A hidden comp-off section sends an empty compOffDate even if a date was picked
                // earlier.
                if (requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility != View.VISIBLE) {
                    compOffDate = ""
                }

                // The adoption check runs before validateLeaveForm, so its toast appears before
                // any field-level message.
                if (enableAdoptionLeave && adoptedHashMap.size <= 0) {
                    AppUtils2.showToast(mContext, "Please insert adoption details.")
                    return
                } else {
                    var dateOfBirthA = ""
                    var dateOfAdoptionA = ""
                    var dateOfIntentA = ""
                    var serverFilepthA = ""
                    // With no adoption data, all four adoption values stay as empty strings.
                    if (adoptedHashMap.size > 0) {
                        // Each adoption date is converted with AppUtils2.toIsoDateStrict. A missing
                        // key or a null result throws here.
                        dateOfBirthA = AppUtils2.toIsoDateStrict(adoptedHashMap["adoptedDateOfBirth"]!!)
                        dateOfAdoptionA = AppUtils2.toIsoDateStrict(adoptedHashMap["dateOfAdoption"])!!
                        dateOfIntentA = AppUtils2.toIsoDateStrict(adoptedHashMap["dateOfIntent"])!!
                        serverFilepthA = adoptedHashMap["adpotedBirthCertificate"]!!
                    }

                    var leaveQuotaId = 0
                    var currentBalanceQ = 0

                    // Validation runs only when details are loaded. The groupPolicyMap check comes
                    // after validation, so a form that passes validation while groupPolicyMap is
                    // null makes Next do nothing, with no message.
                    if (outputDataResponse != null && validateLeaveForm() && groupPolicyMap != null) {
                        if (selectedLeaveQuota != null) {
                            leaveQuotaId = selectedLeaveQuota!!.leaveQuotaId
                            currentBalanceQ = selectedLeaveQuota!!.currentBalance
                        }
                        // A missing employee id throws here through !!.
                        val employeeID = PreferenceStore.getEmploeeID(mContext)!!
                        val tLeaveReasonCode: String
                        val tLeaveReasonId: Int
                        // When the reason is skipped or unset, reason id 0 and code "" are sent.
                        if (!skipLeaveReason && selectedLeaveReason != null) {
                            tLeaveReasonId = selectedLeaveReason!!.leaveReasonId
                            tLeaveReasonCode = selectedLeaveReason!!.leaveReasonCode!!
                        } else {
                            tLeaveReasonId = 0
                            tLeaveReasonCode = ""
                        }
                        val tLeaveTypeCode = selectedLeaveType!!.leaveTypeCode!!
                        // Start and end are passed as their trimmed display text, along with the
                        // upload path, the shown file name and all collected optional values.
                        startActivity(LeaveDurationItemDetailsActivity.createIntent(
                            mContext,
                            groupPolicyMap!!,
                            requireView().findViewById<AppCompatEditText>(R.id.etStartDate).text.toString().trim(),
                            requireView().findViewById<AppCompatEditText>(R.id.etEndDate).text.toString().trim(),
                            employeeID,
                            selectedLeaveType!!.leaveTypeId,
                            tLeaveTypeCode,
                            tLeaveReasonId,
                            tLeaveReasonCode,
                            leaveQuotaId,
                            currentBalanceQ,
                            serverFilepath,
                            requireView().findViewById<TextView>(R.id.tvUploadFileName).text.toString(),
                            contactNo,
                            leaveReachAddress,
                            leaveComments,
                            compOffDate,
                            compOffId,
                            selectedLeaveType!!.isShiftConsider,
                            selectedLeaveType!!.hourly,
                            expectedDateOfDelivery,
                            dateOfDeath,
                            dateOfBirthA,
                            dateOfAdoptionA,
                            dateOfIntentA,
                            serverFilepthA
                        ))
                    }
                }
            }
        }
    }

    /**
     * Only logs whether the first permission was granted for request code 1011; it does not change
     * the form. Other request codes are ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            1011 -> {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    AppLogger.log("", "Permission Granted", "Permission has been granted by user")

                } else {
                    AppLogger.log("", "Permission Denied", "Permission has been denied by user")
                }
                return
            }
        }
    }

    /**
     * The dialog is not cancelable, so only its OK button closes it.
     */
    fun showNoteDialog(message: String) {
        val builder = AlertDialog.Builder(mContext)
        builder.setTitle("Note :")
        builder.setMessage(message)
        builder.setPositiveButton("OK", AlertOkListener(builder))
        val alertDialog = builder.create()

        alertDialog.setCancelable(false)

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * The constructor's Builder argument is unused by onClick. The dialog that gets dismissed is
     * the DialogInterface passed in when OK is pressed, which shadows the property.
     */
    private class AlertOkListener(private val dialog: AlertDialog.Builder) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Shows the session message before logging out through AppUtils2.logout.
     */
    override fun showSessionExpired() {
        AppUtils2.showToast(mContext, resources.getString(R.string.session))
        AppUtils2.logout(mContext)
    }

    override fun showMessage(message: String) {
        showMessage2(message)
    }

    /**
     * Stores the details and hands them to the host Leave2Activity, which may switch to the leaves
     * list. It returns early, leaving the form hidden, when there is no securityMap. Otherwise it
     * applies the security rules, then sets groupPolicyMap and endCalenderDate, and finally
     * reveals the form and Next. The cast throws if the host is not a Leave2Activity.
     */
    override fun showLeaveDetails(outputData: LeaveDetailOutputData) {
        outputDataResponse = outputData
        if (activity != null) {
            (activity as Leave2Activity?)!!.leaveDetailOutputData = outputDataResponse!!
            if (gotoMyLeaves) {
                (activity as Leave2Activity?)!!.gotoMyLeaves()
            }
        }

        if (outputData.securityMap == null) return
        applySecurityRules()
        requireView().findViewById<CardView>(R.id.cardLeave).visibility = View.VISIBLE
        if (outputData.newLeaveRequestInfo != null) {
            groupPolicyMap = outputData.newLeaveRequestInfo!!.groupPolicyMap
        }
        if (outputData.newLeaveRequestInfo?.calendarEndDateString != null) {
            // Converts the server's ISO calendar end date into the "dd/MM/yyyy" form that the
            // pickers parse.
            endCalenderDate = AppUtils2.formatIsoDateToSlash(outputData.newLeaveRequestInfo!!.calendarEndDateString!!)
        } else {
            // Without a server end date, the limit becomes 31 December of next year. For example,
            // during year Y it is "31/12/" followed by Y+1.
            val fDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val c = Calendar.getInstance()
            val curYear = c.get(Calendar.YEAR) + 1
            val mDate: Date = fDate.parse("31/12/$curYear") as Date
            endCalenderDate = fDate.format(mDate)
        }
        requireView().findViewById<ConstraintLayout>(R.id.layoutLeaveForm).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
    }

    /**
     * Called after a successful upload. It keeps the server path for Next and swaps the upload
     * prompt for the file name view.
     */
    override fun showUploadedFile(filepath: String, fileName: String) {
        serverFilepath = filepath
        requireView().findViewById<TextView>(R.id.tvUploadFile).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvUploadFileName).text = fileName
        requireView().findViewById<TextView>(R.id.tvUploadFileName).visibility = View.VISIBLE
    }

    /**
     * Only the first selected path is used. The upload destination is "Leave|documents|" followed
     * by the tenant id, organisation id and employee code, joined with '|'. Documents are uploaded
     * as they are, while photos go through compressFileAndUpload first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // result of the document picker
            234 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val filePath = data.getStringArrayListExtra("SELECTED_DOCS")
                if (!filePath.isNullOrEmpty()) {
                    AppLogger.log("NewLeaveFragment", "Selected doc path: " + filePath[0])
                    presenter.uploadFile(
                        File(filePath[0]), "Leave|documents|" + PreferenceStore.getTenantID(mContext)
                                + "|" + PreferenceStore.getOrganisationId(mContext) + "|" + PreferenceStore.getEmployeeCode(mContext)
                    )
                } else {
                    AppLogger.log("NewLeaveFragment", "Selected doc path is empty")
                }
            }
            // result of the photo picker
            233 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val filePath = data.getStringArrayListExtra("SELECTED_PHOTOS")
                if (!filePath.isNullOrEmpty()) {
                    AppLogger.log("NewLeaveFragment", "Selected photo path: " + filePath[0])
                    presenter.compressFileAndUpload(
                        mContext,
                        File(filePath[0]), "Leave|documents|" + PreferenceStore.getTenantID(mContext)
                                + "|" + PreferenceStore.getOrganisationId(mContext) + "|" + PreferenceStore.getEmployeeCode(mContext)
                    )
                } else {
                    AppLogger.log("NewLeaveFragment", "Selected photo path is empty")
                }
            }
        }
    }

    /**
     * The item index picks the picker: 0 opens the photo picker and 1 opens the document picker.
     */
    private fun showUploadOptionDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Choose an option to upload...")
        val options = arrayOf("Select Image", "Select Document")

        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage() // Image selected
                1 -> pickDocument() // Document selected
            }
        }

        builder.show() // Show the dialog
    }

    /**
     * Mutates the response's own list. The placeholder check on the first entry stops a second
     * insert when this runs again, and an empty list throws at index 0.
     */
    private fun setLeaveTypeAdapter(leaveTOList: ArrayList<LeaveTOListItem>) {
        // leaveTypeId -105 marks the "Select" placeholder entry
        if (leaveTOList[0].leaveTypeId != -105) {
            val leaveTypeSpinner = LeaveTOListItem()
            leaveTypeSpinner.leaveTypeId = -105
            leaveTypeSpinner.leaveTypeCode = "Select"
            leaveTOList.add(0, leaveTypeSpinner)
        }

        val leaveTypeAdapter = LeaveTypeAdapter(requireContext(), leaveTOList)

        val spinnerLeaveType = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveType)
        spinnerLeaveType.adapter = leaveTypeAdapter
        spinnerLeaveType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Do nothing
            }

            // Android also calls this for the initial selection after the adapter is set, so the
            // placeholder runs through the same resets. Each selection decides the reason,
            // delivery, comp-off, death and adoption sections from the chosen item, overriding
            // what applySecurityRules set.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val item = leaveTypeAdapter.getItem(position)
                skipLeaveReason = item.skipLeaveReason
                if (skipLeaveReason) {
                    requireView().findViewById<LinearLayout>(R.id.layoutLeaveReason).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutLeaveReason).visibility = View.VISIBLE
                }
                if (item.isEdod) {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutExpectedDateOfDelivery).visibility = View.VISIBLE
                    showExpectedDateOfDelivery = true
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutExpectedDateOfDelivery).visibility = View.GONE
                    showExpectedDateOfDelivery = false
                }


                // The comp-off section appears only for a type whose description is "Compoff",
                // ignoring case, and which has hideBalanceDetail false.
                if (item.leaveTypeDescription.equals("Compoff", ignoreCase = true) && !item.hideBalanceDetail) {
                    requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layoutCompOffDate).visibility = View.GONE
                }

                // The date of death section needs both the matching description and the
                // securityMap flag recorded in visibilityDOD.
                if (item.leaveTypeDescription.equals("SGCompassionate Leave", ignoreCase = true) && visibilityDOD)
                    requireView().findViewById<ConstraintLayout>(R.id.layoutDateOfDeath).visibility = View.VISIBLE
                else
                    requireView().findViewById<ConstraintLayout>(R.id.layoutDateOfDeath).visibility = View.GONE

                // Picking the adoption type opens the sheet at once. Closing it with
                // refreshAdaptor set returns the spinner to the placeholder at position 0.
                if (item.leaveTypeDescription.equals("SGAdoptionLeave", ignoreCase = true)) {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutViewAdoption).visibility = View.VISIBLE
                    enableAdoptionLeave = true
                    adoptionLeaveBottomSheet = AdoptionLeaveBottomSheet()
                    adoptionLeaveBottomSheet.setMBottomSheetListener(object : AdoptionLeaveBottomSheet.BottomSheetListener {
                        override fun onAdoptionDataSaved(adoptHashMap: HashMap<String, String>) {
                            adoptedHashMap = adoptHashMap
                            if (adoptHashMap.size > 0) {
                                startedDate = AppUtils2.formatIsoDateToSlash(AppUtils2.parseDisplayDateToIso(adoptHashMap["adpotedStartDate"]))
                                requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setText(adoptHashMap["adpotedStartDate"])
                                requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText(adoptHashMap["adpotedEndDate"])
                            }
                        }

                        override fun onCloseRequested(refreshAdaptor: Boolean) {
                            if (refreshAdaptor) requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveType).setSelection(0)
                        }

                    })
                    val args = Bundle()
                    args.putParcelable("getName", outputDataResponse!!.securityMap)
                    adoptionLeaveBottomSheet.arguments = args
                    adoptionLeaveBottomSheet.isCancelable = false
                    adoptionLeaveBottomSheet.show(activity!!.supportFragmentManager, "AdoptionLeaveBottomSheet")
                } else {
                    // Any other type drops the stored adoption data and clears both date fields,
                    // and clearing the start field fires its TextWatcher.
                    enableAdoptionLeave = false
                    requireView().findViewById<ConstraintLayout>(R.id.layoutViewAdoption).visibility = View.GONE
                    adoptedHashMap.clear()
                    requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setText("")
                    requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText("")
                }

                // The reason spinner is rebuilt for every type selection. Its own listener then
                // clears the date fields again.
                actionSGMaternity = item.leaveTypeDescription.equals("SGMaternity Leave", ignoreCase = true)
                if (outputDataResponse?.newLeaveRequestInfo?.leaveReasonTOList != null)
                    setLeaveReasonAdapter(outputDataResponse?.newLeaveRequestInfo?.leaveReasonTOList!!, item.leaveTypeId)
            }

        }
    }

    fun showMessage2(msg: String) {
        AppUtils2.showToast(mContext, msg)
    }

    /**
     * Splits holidays at today's midnight, found by formatting then parsing "yyyy-MM-dd" to drop
     * the time. Past holidays come first and today or later after, and the list scrolls to the
     * first upcoming one. A null holiday throws through !!, and a malformed date throws
     * ParseException.
     */
    override fun showHolidays(outputData: ArrayList<OutputDataItem>) {
        if (outputData.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tvHolidayCalLbl).visibility = View.VISIBLE
            holidaysOutputDataItem.clear()
            holidaysOutputDataItem.addAll(outputData)
            val pastItems: ArrayList<OutputDataItem> = ArrayList()
            val futureItems: ArrayList<OutputDataItem> = ArrayList()

            // Get the current date
            val sdf = SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH)
            val currentDate = sdf.parse(sdf.format(Date()))

            // Iterate through the list and categorize items
            for (item in holidaysOutputDataItem) {
                val dateString = item.holiday!!
                val itemDate = sdf.parse(dateString)

                if (itemDate != null && itemDate.before(currentDate)) {
                    pastItems.add(item)
                } else {
                    futureItems.add(item)
                }
            }

            jointList.addAll(pastItems)
            jointList.addAll(futureItems)

            val linearLayoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rvHoliday).layoutManager = linearLayoutManager

            val linearLayoutManager2 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            requireView().findViewById<RecyclerView>(R.id.rvHoliday).layoutManager = linearLayoutManager2
            // The scroll target equals the number of past holidays. For example, with 3 past
            // holidays the view scrolls to index 3, the first one that is today or later.
            if (pastItems.size > 0) {
                requireView().findViewById<RecyclerView>(R.id.rvHoliday).layoutManager!!.scrollToPosition(pastItems.size)
            }

            val holidaysAdapter = HolidaysAdapter(jointList)
            requireView().findViewById<RecyclerView>(R.id.rvHoliday).adapter = holidaysAdapter
        } else {
            requireView().findViewById<TextView>(R.id.tvHolidayCalLbl).visibility = View.GONE
        }
    }

    /**
     * The last entry's ISO dateString becomes the displayed end date. A null or empty list leaves
     * the end field unchanged.
     */
    override fun showLeaveDurationDetails(outputData: OutputData) {
        if (outputData.durationTOList != null && outputData.durationTOList!!.size > 0) {
            val endCount = outputData.durationTOList!!.size - 1
            val item = outputData.durationTOList!![endCount]
            // set end date
            requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText(AppUtils2.formatIsoDateToDisplay(item.dateString))
        }
    }

    /**
     * Only the leave detail presenter is disposed here.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }


    /**
     * Sends the reason id as text when a reason is stored, and "" otherwise. groupPolicyMap and
     * selectedLeaveType are dereferenced with !!, so details and a type selection must already be
     * present.
     */
    private fun fetchLeaveDuration(startDate: String, endDate: String) {
        if (selectedLeaveReason != null) {  //is Leave reason selected
            presenterEndDate.onGroupPolicyMapReceived(
                groupPolicyMap!!,
                startDate,
                endDate,
                selectedLeaveType!!.leaveTypeId,
                false,
                selectedLeaveType!!.hourly,
                selectedLeaveReason!!.leaveReasonId.toString()
            )
        } else {
            presenterEndDate.onGroupPolicyMapReceived(
                groupPolicyMap!!,
                startDate,
                endDate,
                selectedLeaveType!!.leaveTypeId,
                false,
                selectedLeaveType!!.hourly,
                ""
            )
        }
    }

    /**
     * Builds a new list holding only the reasons whose leaveTypeId equals typeId, with a "Select"
     * placeholder first. For example, 5 reasons of which 2 belong to type 7 give a spinner of
     * Select plus those 2. Because the list is new, the placeholder is never duplicated.
     */
    private fun setLeaveReasonAdapter(leaveReasonTO: ArrayList<LeaveReasonTOListItem>, typeId: Int) {
        val tempLeaveReasonTO: ArrayList<LeaveReasonTOListItem> = ArrayList()
        for (o in leaveReasonTO) {
            if (o.leaveTypeId == typeId) {
                tempLeaveReasonTO.add(o)
            }
        }
        val leaveReasontSpinner = LeaveReasonTOListItem()
        leaveReasontSpinner.leaveTypeId = -105
        leaveReasontSpinner.leaveReasonCode = "Select"
        tempLeaveReasonTO.add(0, leaveReasontSpinner)
        val leaveReasonAdapter = LeaveReasonAdapter(requireContext(), tempLeaveReasonTO)
        val spinnerLeaveReason = requireView().findViewById<AppCompatSpinner>(R.id.spinnerLeaveReason)
        spinnerLeaveReason.adapter = leaveReasonAdapter
        spinnerLeaveReason.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Do nothing
            }

            // Any reason selection, including the initial placeholder, clears both dates. It also
            // clears the expected delivery date when that view and all its ancestors are visible.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                requireView().findViewById<AppCompatEditText>(R.id.etEndDate).setText("")
                requireView().findViewById<AppCompatEditText>(R.id.etStartDate).setText("")
                if (requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).isShown)
                    requireView().findViewById<AppCompatEditText>(R.id.etExpectedDateOfDelivery).setText("")


            }

        }

    }

    /**
     * Follows the same pattern as the leave type adapter: the placeholder is inserted into the
     * caller's list unless its first entry already is one. The caller guarantees that the list is
     * not empty.
     */
    private fun setCompOffDateAdapter(compOffDatesToListItem: ArrayList<CompOffDatesToListItem>, hourly: Int) {
        if (compOffDatesToListItem[0].leaveLapseID != -105) {
            val leaveTypeSpinner = CompOffDatesToListItem()
            leaveTypeSpinner.leaveLapseID = -105
            leaveTypeSpinner.compOffDate = "Select"
            compOffDatesToListItem.add(0, leaveTypeSpinner)
        }
        val compOffDatesAdapter = CompOffDatesAdapter(requireContext(), compOffDatesToListItem,hourly)
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerCompOffDate).adapter = compOffDatesAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinnerCompOffDate).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //Do nothing
            }

            // Both comp-off fields come from the item's leaveLapseID, so selecting the placeholder
            // gives compOffId -105 and compOffDate "-105".
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                val item = compOffDatesAdapter.getItem(position)
                compOffDate = item.leaveLapseID.toString()
                compOffId = item.leaveLapseID
            }

        }
    }

}
