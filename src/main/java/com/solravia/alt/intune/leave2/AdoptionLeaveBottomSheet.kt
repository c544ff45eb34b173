/*
 * Collects six adoption leave values (child's birth date, adoption date, formal adoption date,
 * start date, end date and birth certificate number) in a bottom sheet and hands them to a host
 * listener. onCreateView inflates the layout and reads two optional arguments: a SecurityMap that
 * can replace field hints and labels through setFormUi, and an AdoptionLeaveData that prefills
 * earlier entries. It then makes the fragment the click listener for every field, icon and button.
 * Date fields open showDatePicker with a type code from 1 to 5, and its callback writes the chosen
 * date into the matching field. Save checks the fields in order, then builds a map, passes it to
 * the listener set through setMBottomSheetListener and dismisses.
 */
package com.solravia.alt.intune.leave2

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import app.core.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.solravia.alt.intune.R
import com.solravia.alt.intune.leave2.response.AdoptionLeaveData
import com.solravia.alt.intune.leave2.response.leave_details_response.SecurityMap
import com.solravia.alt.intune.utility.AppUtils
import com.solravia.alt.intune.utility.AppUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * One onClick routes every click by view id, so the fragment itself is registered as the listener
 * on each control.
 */
class AdoptionLeaveBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var rootView: View
    private lateinit var mContext: Context
    private lateinit var adoptHashMap: HashMap<String, String>
    /**
     * These defaults stay in place unless setFormUi replaces them with server-provided text. The
     * toast messages in onClick use them, so each message names a field the way its hint does.
     */
    private var adoptedDateOfBirthLabel = "Child Date of Birth"
    private var adoptedDateOfAdoptionLabel = "Date of Adoption"
    private var adoptedFormalIntentLabel = "Formal Date of Adoption"
    private var adoptedStartDateLabel = "Start Date"
    private var adoptedEndDateLabel = "End Date"
    private var adoptedBirthCertificateLabel: String = "Birth Certificate Number"

    /**
     * Stays null until setMBottomSheetListener is called; while null, close and save still dismiss
     * the sheet but deliver nothing.
     */
    private var mBottomSheetListener: BottomSheetListener? = null

    /**
     * These values are read once when the fragment is created, so every picker opens on that day,
     * not on a date already in the field; MONTH is zero-based.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val year = calendar[Calendar.YEAR]
    private val month = calendar[Calendar.MONTH]
    private val day = calendar[Calendar.DAY_OF_MONTH]

    /**
     * Each datePickerType from 1 to 5 targets one field; any other value still opens a picker
     * whose choice is dropped.
     */
    private fun showDatePicker(datePickerType: Int) {
        val datePickerDialog = DatePickerDialog(
            mContext,
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year

                when (datePickerType) {
                    1 -> findCachedView<AppCompatEditText>(ViewIds.etAdoptedChildBirth).setText(
                        AppUtils2.formatSlashDateToDisplay(selectedDate)
                    )

                    2 -> findCachedView<AppCompatEditText>(ViewIds.etDateOfAdoption).setText(
                        AppUtils2.formatSlashDateToDisplay(selectedDate)
                    )

                    3 -> findCachedView<AppCompatEditText>(ViewIds.etFormalDateOfAdoption).setText(
                        AppUtils2.formatSlashDateToDisplay(selectedDate)
                    )

                    4 -> findCachedView<AppCompatEditText>(ViewIds.etStartDate).setText(
                        AppUtils2.formatSlashDateToDisplay(selectedDate)
                    )

                    5 -> findCachedView<AppCompatEditText>(ViewIds.etEndDate).setText(
                        AppUtils2.formatSlashDateToDisplay(selectedDate)
                    )
                }
            }, year, month, day
        )
        // The parse result keeps only the date, so the limit below falls at midnight at the start
        // of today in the default time zone; lenient digit counts let "5/3/2024" parse against
        // dd/MM/yyyy.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val cal = Calendar.getInstance()
        val currentDate =
            cal.get(Calendar.DAY_OF_MONTH).toString() + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(
                Calendar.YEAR
            )
        val currentDateTime = sdf.parse(currentDate)
        val tminusoneYear =
            cal.get(Calendar.DAY_OF_MONTH).toString() + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + (cal.get(
                Calendar.YEAR
            ) - 1)
        val aminusoneYear = sdf.parse(tminusoneYear)
        // The child's date of birth cannot lie in the future
        if (datePickerType == 1) {
            // Only type 1 gets a bound; the other four pickers accept any date.
            datePickerDialog.datePicker.maxDate = currentDateTime?.time!!

        }
        datePickerDialog.show()


    }

    /**
     * Must be called before the user taps close or save for the host to receive either callback.
     */
    fun setMBottomSheetListener(listener: BottomSheetListener?) {
        mBottomSheetListener = listener
    }


    /**
     * A text field and its icon share a branch, so tapping either one opens the same picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivCloseBottomSheet -> {
                // The host is told before the sheet dismisses itself.
                mBottomSheetListener?.onCloseRequested(true)
                dismiss()
            }

            R.id.etAdoptedChildBirth, R.id.ivAdoptedChildBirth -> {
                showDatePicker(1)
            }

            R.id.etDateOfAdoption, R.id.ivDateOfAdoption -> {
                showDatePicker(2)
            }

            R.id.etFormalDateOfAdoption, R.id.ivFormalDateOfAdoption -> {
                showDatePicker(3)
            }

            R.id.etStartDate, R.id.ivStartDateIcon -> {
                showDatePicker(4)
            }

            R.id.etEndDate, R.id.ivEndDateIcon -> {
                showDatePicker(5)
            }

            // Fields are checked top to bottom and the first blank one stops the save with a toast
            // naming its current label. For example, if start and end dates are both blank, only
            // the start date toast appears. The map is built only when all six fields are filled.
            R.id.btnAdoptionSave -> {
                if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etAdoptedChildBirth).text.toString())) {
                    AppUtils2.showToast(mContext, "Please select $adoptedDateOfBirthLabel")
                } else if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etDateOfAdoption).text.toString())) {
                    AppUtils2.showToast(mContext, "Please select $adoptedDateOfAdoptionLabel")
                } else if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etFormalDateOfAdoption).text.toString())) {
                    AppUtils2.showToast(
                        mContext,
                        "Please select $adoptedFormalIntentLabel"
                    )
                } else if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etStartDate).text.toString())) {
                    AppUtils2.showToast(mContext, "Please select $adoptedStartDateLabel")
                } else if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etEndDate).text.toString())) {
                    AppUtils2.showToast(mContext, "Please select $adoptedEndDateLabel")
                } else if (AppUtils.isBlank(findCachedView<AppCompatEditText>(ViewIds.etBirthCertificate).text.toString())) {
                    AppUtils2.showToast(mContext, "Please select $adoptedBirthCertificateLabel")
                } else {
                    // A fresh map on each save means a map already handed to the listener is never
                    // reused. Keys use the same spellings as the AdoptionLeaveData properties read
                    // back in onCreateView, and the values are the displayed text.
                    adoptHashMap = HashMap()
                    adoptHashMap["adoptedDateOfBirth"] =
                        findCachedView<AppCompatEditText>(ViewIds.etAdoptedChildBirth).text.toString()
                    adoptHashMap["dateOfAdoption"] =
                        findCachedView<AppCompatEditText>(ViewIds.etDateOfAdoption).text.toString()
                    adoptHashMap["dateOfIntent"] =
                        findCachedView<AppCompatEditText>(ViewIds.etFormalDateOfAdoption).text.toString()
                    adoptHashMap["adpotedStartDate"] =
                        findCachedView<AppCompatEditText>(ViewIds.etStartDate).text.toString()
                    adoptHashMap["adpotedEndDate"] =
                        findCachedView<AppCompatEditText>(ViewIds.etEndDate).text.toString()
                    adoptHashMap["adpotedBirthCertificate"] =
                        findCachedView<AppCompatEditText>(ViewIds.etBirthCertificate).text.toString()
                    // The listener receives the data before dismiss runs.
                    mBottomSheetListener?.onAdoptionDataSaved(adoptHashMap)
                    dismiss()
                }
            }
        }
    }

    /**
     * Implemented by the host. onCloseRequested is only ever called with true, and only from the
     * close icon.
     */
    interface BottomSheetListener {
        fun onAdoptionDataSaved(data: HashMap<String, String>)
        fun onCloseRequested(isClosed: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // rootView must be set before setFormUi runs, because setFormUi looks up layouts through
        // it. This method uses rootView.findViewById rather than findCachedView because the
        // fragment's view is not attached until this method returns.
        rootView = inflater.inflate(R.layout.bottomsheet_adoption_leave, container, false)
        // Kept for the date pickers and the toasts.
        mContext = context!!
        var adoptHashMap = HashMap<String, String>()

        val bundle = arguments
        var securityMap: SecurityMap? = null
        if (bundle != null) {
            // If there is no bundle or no "getName" entry, securityMap stays null and setFormUi
            // leaves every default label in place.
            securityMap = bundle.getParcelable("getName")
        }

        setFormUi(securityMap)

        // Restore previously entered data if available
        val previousData: AdoptionLeaveData? = if (bundle != null) {
            bundle.getParcelable("saveData")
        } else {
            null
        }
        // Each field is filled only when its saved value is non-null. Without arguments
        // previousData is null, the safe calls make every check false, and all fields start empty.
        if (previousData?.adoptedDateOfBirth != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etAdoptedChildBirth)
                .setText(previousData.adoptedDateOfBirth)
        }
        if (previousData?.dateOfAdoption != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etDateOfAdoption)
                .setText(previousData.dateOfAdoption)
        }
        if (previousData?.dateOfIntent != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etFormalDateOfAdoption)
                .setText(previousData.dateOfIntent)
        }
        if (previousData?.adpotedStartDate != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etStartDate)
                .setText(previousData.adpotedStartDate)
        }
        if (previousData?.adpotedEndDate != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etEndDate)
                .setText(previousData.adpotedEndDate)
        }
        if (previousData?.adpotedBirthCertificate != null) {
            rootView.findViewById<AppCompatEditText>(ViewIds.etBirthCertificate)
                .setText(previousData.adpotedBirthCertificate)
        }

        // Registers this fragment on each field and icon and on the save button so onClick can
        // dispatch by id.
        rootView.findViewById<ImageView>(ViewIds.ivCloseBottomSheet).setOnClickListener(this)
        rootView.findViewById<AppCompatEditText>(ViewIds.etAdoptedChildBirth).setOnClickListener(this)
        rootView.findViewById<ImageView>(ViewIds.ivAdoptedChildBirth).setOnClickListener(this)
        rootView.findViewById<AppCompatEditText>(ViewIds.etDateOfAdoption).setOnClickListener(this)
        rootView.findViewById<ImageView>(ViewIds.ivDateOfAdoption).setOnClickListener(this)
        rootView.findViewById<AppCompatEditText>(ViewIds.etFormalDateOfAdoption).setOnClickListener(this)
        rootView.findViewById<ImageView>(ViewIds.ivFormalDateOfAdoption).setOnClickListener(this)
        rootView.findViewById<AppCompatEditText>(ViewIds.etStartDate).setOnClickListener(this)
        rootView.findViewById<ImageView>(ViewIds.ivStartDateIcon).setOnClickListener(this)
        rootView.findViewById<AppCompatEditText>(ViewIds.etEndDate).setOnClickListener(this)
        rootView.findViewById<ImageView>(ViewIds.ivEndDateIcon).setOnClickListener(this)
        rootView.findViewById<Button>(ViewIds.btnAdoptionSave).setOnClickListener(this)

        return rootView
    }

    /**
     * For each of the six SecurityMap entries, the text at index 4 is used only when the list has
     * at least five elements and that text is not blank. It then becomes both the TextInputLayout
     * hint and the label used in validation toasts. A three-element list, for example, keeps the
     * default label.
     */
    private fun setFormUi(securityObject: SecurityMap?) {
        if (securityObject == null) return

        val dynamicChild = securityObject.adoptedDateOfBirth
        if (dynamicChild != null && dynamicChild.size >= 5 && AppUtils.isNotBlank(
                dynamicChild[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilAdoptedChildBirth)
                .hint = dynamicChild[4]
            adoptedDateOfBirthLabel = dynamicChild[4]
        }

        val dynamicDateOfAdoption = securityObject.dateOfAdoption
        if (dynamicDateOfAdoption != null && dynamicDateOfAdoption.size >= 5 && AppUtils.isNotBlank(
                dynamicDateOfAdoption[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilDateOfAdoption)
                .hint = dynamicDateOfAdoption[4]
            adoptedDateOfAdoptionLabel = dynamicDateOfAdoption[4]
        }

        val dynamicDateOfIntent = securityObject.dateOfIntent
        if (dynamicDateOfIntent != null && dynamicDateOfIntent.size >= 5 && AppUtils.isNotBlank(
                dynamicDateOfIntent[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilFormalDateOfAdoption)
                .hint = dynamicDateOfIntent[4]
            adoptedFormalIntentLabel = dynamicDateOfIntent[4]
        }

        val dynamicStartDate = securityObject.startDate
        if (dynamicStartDate != null && dynamicStartDate.size >= 5 && AppUtils.isNotBlank(
                dynamicStartDate[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilStartDate)
                .hint = dynamicStartDate[4]
            adoptedStartDateLabel = dynamicStartDate[4]
        }

        val dynamicEndDate = securityObject.endDate
        if (dynamicEndDate != null && dynamicEndDate.size >= 5 && AppUtils.isNotBlank(
                dynamicEndDate[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilEndDate)
                .hint = dynamicEndDate[4]
            adoptedEndDateLabel = dynamicEndDate[4]
        }

        val dynamicBirthCertificateNumber = securityObject.birthCertificateNumber
        if (dynamicBirthCertificateNumber != null && dynamicBirthCertificateNumber.size >= 5 && AppUtils.isNotBlank(
                dynamicBirthCertificateNumber[4] as String
            )
        ) {
            rootView.findViewById<TextInputLayout>(ViewIds.tilBirthCertificate)
                .hint = dynamicBirthCertificateNumber[4]
            adoptedBirthCertificateLabel = dynamicBirthCertificateNumber[4]
        }
    }

    /**
     * Created on first lookup and maps view ids to views found in the current view hierarchy.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks up views of the fragment's current view and caches them by id
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            val fragmentView = this.view ?: return null as T
            view = fragmentView.findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

    /**
     * Cleared in onDestroyView so a recreated view never receives views from the previous
     * hierarchy.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cache is cleared after the superclass tears down the view, so the next findCachedView
     * call rebuilds entries from the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
