/*
 * Loads LTA details for AddLTAFragment with POST requests, parses the JSON reply into an
 * LTADataModel and passes its list of display sections to the fragment's adapter. Both request
 * methods register the same response code, so onResult handles a fresh LTA form and a submitted
 * claim in the same way. In editable mode the list gets two trailing marker entries, add-more and
 * save, and addTraveller and checkValidation both depend on them. The parsed model is held in
 * ltaData and used by every later call: adding travellers, validating and totalling fares, and
 * deciding whether back may leave the screen.
 */
package app.ctc.claim

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.android.volley.Request
import com.google.gson.Gson
import com.solravia.alt.intune.Controller.BaseController
import com.solravia.alt.intune.R
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel
import com.solravia.alt.intune.utility.AppUtils2
import com.solravia.alt.intune.utility.QueryBuilder
import com.solravia.alt.intune.utility.ServiceUrls
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts both as the controller that makes the requests and as the callback that receives them. The
 * view supplies the context, the arguments, the strings and the adapter updates.
 */
class AddLTAPresenter(private val view: AddLTAFragment) : BaseController(), BaseController.ResponseCallback {
    /**
     * Null until a response with code 135 is parsed or setLTADataModel is called. The methods
     * below that use !! assume it is set.
     */
    private var ltaData: LTADataModel? = null
    /**
     * Read in onResult to decide whether the marker entries are appended, so it must be set before
     * the response arrives.
     */
    private var editable: Boolean = false
    fun setLTADataModel(ltaData: LTADataModel) {
        this.ltaData = ltaData
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun makeLTADetailsNetworkRequest() {
        val url =
            QueryBuilder.getInstance()
                .generateApiUrl(view.context, ServiceUrls.getEmployeeReimbursementLtaUrl)
        val jsonObject = QueryBuilder.getInstance().buildLtaQuery(view.context)
        makeRequest(view.context, url, Request.Method.POST, jsonObject, true)
        // Code 135 is the only case that onResult acts on.
        setResponseListener(this, 135)
    }

    fun makeGetSubmittedLTADetailsRequest(rembId: String, rembDetailsId: String) {
        val url = QueryBuilder.getInstance()
            .generateApiUrl(view.context, ServiceUrls.getCtcClaimDetailLtaUrl)
        val jsonObject =
            QueryBuilder.getInstance().buildCtcClaimDetailsQuery(view.context, rembId, rembDetailsId)
        makeRequest(view.context, url, Request.Method.POST, jsonObject, true)
        // Uses the same code 135 as the details request, so the submitted claim is parsed and
        // shown by the same branch.
        setResponseListener(this, 135)
    }

    override fun onResult(responseObject: JSONObject?, urlCode: Int) {
        // If this check fails, the fragment is dismissed. If parsing gives no sections, only the
        // progress is hidden. In both cases the check is run again with the flag set to true.
        if (AppUtils2.handleResponseCode(view.context, responseObject, false)) {
            when (urlCode) {
                135 -> {
                    ltaData = Gson().fromJson(responseObject.toString(), LTADataModel::class.java)
                    if (ltaData?.response != null && ltaData?.response?.displayData != null &&
                        ltaData?.response?.displayData?.size!! > 0
                    ) {
                        if (editable) {
                            // Becomes true as soon as any section has a values list that is
                            // non-empty or null. Only sections whose list exists and is empty are
                            // skipped. If every section is skipped, nothing is shown and only the
                            // progress is dismissed.
                            var hasValues: Boolean = false
                            for (displayData in ltaData?.response?.displayData!!) {
                                if (displayData.values != null && displayData.values!!.size == 0) {
                                    continue
                                }
                                hasValues = true
                            }

                            if (hasValues) {
                                // Adding display object for self as default
                                ltaData?.response?.displayData!![1].relationShipIdArray[0] = "Self"
                                ltaData?.response?.displayData!![1].relationShipIdArray[1] = "1"

                                // Display data for Add more traveller
                                var dummyObject: LTADataModel.DisplayData = LTADataModel.DisplayData()
                                dummyObject.sectionType = "add_more_section"
                                // Add-more and save must stay the last two entries. addTraveller
                                // counts back from the end to find them, and checkValidation skips
                                // them by sectionType.
                                ltaData?.response?.displayData?.add(dummyObject)

                                //Display data for save button
                                dummyObject = LTADataModel.DisplayData()
                                dummyObject.sectionType = "save_button_section"
                                ltaData?.response?.displayData?.add(dummyObject)

                                view.updateLTAAdapter(ltaData?.response?.displayData!!)

                            } else {
                                view.disMissProgress()
                            }
                        } else {
                            // The read-only list has no marker entries, so the index arithmetic in
                            // addTraveller does not fit it.
                            view.updateLTAAdapter(ltaData?.response?.displayData!!)
                        }
                    } else {
                        view.disMissProgress()
                        AppUtils2.handleResponseCode(view.context, responseObject, true)
                    }
                }
            }
        } else {
            view.dismiss()
            AppUtils2.handleResponseCode(view.context, responseObject, true)
        }
    }

    override fun handleResponseArray(responseArray: JSONArray?, url: String?) {}
    override fun showError(errorMessage: String?, errorCode: ErrorCode?) {
        AppUtils2.showToast(view.context, errorMessage)
        view.disMissProgress()
    }

    fun status(status: Boolean) {}

    private var addMoreTraveler: LTADataModel.DisplayData? = null

    /**
     * Clones the last traveller section as a blank one and inserts it above the markers. With six
     * entries (travellers at 0 to 3, add-more at 4, save at 5), the template is index 3 and the
     * copy goes in at 4, which pushes the markers to 5 and 6.
     */
    fun addTraveller() {
        val itemCount: Int? = ltaData?.response?.displayData?.size
        // The last traveller section sits before the add-more and save entries
        val templateIndex: Int? = itemCount?.minus(3)
        val lastTraveller = ltaData?.response?.displayData!![templateIndex!!]

        addMoreTraveler = LTADataModel.DisplayData()
        addMoreTraveler!!.sectionType = lastTraveller.sectionType
        addMoreTraveler!!.labelSection = lastTraveller.labelSection
        addMoreTraveler!!.values = ArrayList()
        for (values in lastTraveller.values!!) {
            // Each row is copied into its own mutable list, so clearing values in the copy leaves
            // the template's rows unchanged. The row elements themselves are shared.
            val copyValues = values.toMutableList()
            addMoreTraveler!!.values!!.add(copyValues)
        }
        addMoreTraveler!!.relationShipIdArray[0] = null
        addMoreTraveler!!.relationShipIdArray[1] = null

        // Removing already added values
        for (values in addMoreTraveler!!.values!!) {
            // Rows are read by position: 0 is the label, 1 the value, 2 the mandatory flag and 3
            // the field key. The relationship row keeps its value, because the chosen id is reset
            // through relationShipIdArray instead.
            if (values[3].toString().equals("relationshipId", ignoreCase = true)) {
                continue
            }
            values[1] = ""
        }
        ltaData?.response?.displayData?.add(itemCount!! - 2, addMoreTraveler!!)
        view.notifyLTAAdapter(ltaData?.response?.displayData!!)
    }

    fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val dateSetListener = DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, day: Int ->
            view.setJourneyDate("${year}-${month+1}-${day}")
        }

        val initialYear = calendar[Calendar.YEAR]
        val initialMonth = calendar[Calendar.MONTH]
        val initialDay = calendar[Calendar.DAY_OF_MONTH]

        val dateDialog = DatePickerDialog(
            view.context!!, dateSetListener, initialYear, initialMonth,
            initialDay
        )

        val datePickerView = dateDialog.datePicker
        // Caps the picker at the current time, so a future journey date cannot be picked.
        datePickerView.maxDate = System.currentTimeMillis()

        dateDialog.show()
    }

    fun handleBackPress() {
        val bundle = view.arguments
        if (bundle != null) {
            if (bundle.getString("coming_from") == NewClaimDetailsFragment::class.java.simpleName) {
                // Only go back when no amount has been entered; otherwise ask the user to save first
                if (ltaData != null && ltaData!!.ltaTotalAmount == 0.0f) {
                    view.dismiss()
                } else {
                    AppUtils2.showToast(view.context, "Please save the modified details.")
                }
            } else {
                view.dismiss()
            }
        } else {
            view.dismiss()
        }
    }

    /**
     * Walks every traveller section, skipping the two markers, and stops at the first failing row
     * with a toast that names the row's label. Each fare row must hold a positive number and is
     * added to the total, so fares of 1200 and 800 give 2000. The total is stored only when every
     * row passes, and handleBackPress then reads it.
     */
    fun checkValidation(): Boolean {
        var totalAmount = 0.0f
        for (displayData in ltaData?.response?.displayData!!) {
            // Every section needs a non-null sectionType and values list, or the !! calls throw.
            if ((displayData.sectionType!!.equals("add_more_section", ignoreCase = true) ||
                        displayData.sectionType!!.equals("save_button_section", ignoreCase = true))
            ) {
                continue
            }

            for (values in displayData.values!!) {
                // Calculate Total Amount
                if (values[3].toString().equals("fareAmount", ignoreCase = true)) {
                    if (values[1].toString().isNotBlank()) {
                        if (values[1].toString().toFloat() > 0.0f) {
                            totalAmount += values[1].toString().toFloat()
                        } else {
                            AppUtils2.showToast(
                                view.context,
                                view.getString(R.string.lta_is_mandatory_text, values[0].toString())
                            )
                            return false
                        }
                    } else {
                        AppUtils2.showToast(
                            view.context,
                            view.getString(R.string.lta_is_mandatory_text, values[0].toString())
                        )
                        return false
                    }
                }
                if (values[2].toString().equals("MANDATORY", ignoreCase = true)) {
                    if (values[3].toString().equals("relationshipId", ignoreCase = true)) {
                        // An id of "0" fails, and so does a null id.
                        if (displayData.relationShipIdArray[1] == null ||
                            displayData.relationShipIdArray[1]?.toInt() == 0
                        ) {
                            AppUtils2.showToast(
                                view.context,
                                view.getString(R.string.lta_is_mandatory_text, values[0].toString())
                            )
                            return false
                        }
                    } else {
                        if (values[1].toString().isBlank()) {
                            AppUtils2.showToast(
                                view.context,
                                view.getString(R.string.lta_is_mandatory_text, values[0].toString())
                            )
                            return false
                        }
                    }
                }
            }
        }
        ltaData!!.ltaTotalAmount = totalAmount
        return true
    }

    fun getLTADataObject(): LTADataModel {
        // Throws if neither a response nor setLTADataModel has filled ltaData.
        return ltaData!!
    }
}
