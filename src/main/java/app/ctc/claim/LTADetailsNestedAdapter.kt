/*
 * Adapter that lays out one card's rows of an LTA claim form as text or numeric fields, date
 * pickers or relationship dropdowns, in either editable or read-only mode. Each row is a list
 * whose slot 0 holds the label, slot 1 the value, slot 3 a kind tag checked for "age" and slot 4
 * the widget type; edits are written straight back into slot 1 or into the card's
 * relationShipIdArray, and every edit is reported through IDataModified. The owning outer adapter
 * must call setOuterAdapterData and setOnAdapterClickListener before rows are bound, since
 * combobox binding and calendar holder creation rely on both.
 */
package app.ctc.claim

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.LinkedTreeMap
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel
import com.solravia.alt.intune.utility.AltTextInputEditText
import com.solravia.alt.intune.utility.AppUtils2.showToast
import com.solravia.alt.intune.utility.AppUtils2.swapViews

/**
 * The editable flag is fixed for the adapter's lifetime and also decides, once per holder at
 * creation, which views each holder shows.
 */
class LTADetailsNestedAdapter(
    val mContext: Context?,
    private val displayData: LTADataModel.DisplayData,
    private val editable: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        private const val NUMERIC_TEXT_VIEW = 1001
        private const val CALENDAR_VIEW = 1002
        private const val COMBOBOX_VIEW = 1003
    }

    /**
     * Shared click listener for every calendar row; onCreateViewHolder dereferences it with !!, so
     * it must be set before the first calendar row is created.
     */
    private var onClickListener: View.OnClickListener? = null
    override fun getItemViewType(position: Int): Int {
        // Slot 4 of the row picks the layout; "text" and "numeric" share one layout and differ
        // only in the input type set during binding, while any other value yields -1, which
        // onCreateViewHolder answers by throwing.
        return when (displayData.values!![position][4].toString()) {
            "text" -> {
                NUMERIC_TEXT_VIEW
            }
            "numeric" -> {
                NUMERIC_TEXT_VIEW
            }
            "calendar" -> {
                CALENDAR_VIEW
            }
            "comboBox" -> {
                COMBOBOX_VIEW
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read by the holder's current adapterPosition; each watcher below captures
        // this same list and writes edits into it.
        val data = displayData.values!![holder.adapterPosition]
        when (holder.itemViewType) {
            NUMERIC_TEXT_VIEW -> {
                val numericTextVh = holder as NumericTextVh
                if (editable) {
                    numericTextVh.textInputLayout.hint = data[0].toString()
                    (numericTextVh.ltaEditText.getTag(R.id.ltaEditText) as? TextWatcher)?.let {
                        numericTextVh.ltaEditText.removeTextChangedListener(it)
                    }
                    numericTextVh.ltaEditText.setText(data[1].toString())
                    if (data[3].toString().equals("age", true)) {
                        // Ages are capped at three characters; the age watcher then narrows the
                        // accepted range further.
                        numericTextVh.ltaEditText.filters =
                            arrayOf(InputFilter.LengthFilter(3))
                        addAgeWatcher(numericTextVh.ltaEditText, data)
                    } else {
                        // a holder recycled from an age row keeps no age cap
                        numericTextVh.ltaEditText.filters =
                            numericTextVh.ltaEditText.filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray()
                        addValueWatcher(numericTextVh.ltaEditText, data)
                    }
                    // The type check here is case-insensitive, unlike getItemViewType, so a value
                    // such as "Text" maps to -1 there and never reaches this branch.
                    if (data[4].toString().equals("text", true)) {
                        numericTextVh.ltaEditText.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                    } else if (data[4].toString()
                            .equals(
                                "numeric",
                                true
                            )
                    ) {
                        numericTextVh.ltaEditText.inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    }
                    //changing adapter imeOption based on its outer adapter size and its position
                    if (editable && totalCards == outerAdapterPos && numericTextVh.adapterPosition == displayData.values!!.size - 1) {
                        numericTextVh.ltaEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                    }
                } else {
                    numericTextVh.labelView.text = data[0].toString()
                    numericTextVh.labelValueView.text = data[1].toString()
                }
            }

            CALENDAR_VIEW -> {
                val calendarViewholder = holder as CalendarVh
                calendarViewholder.dateView.text = data[0].toString()
                // A blank value leaves the value view in whatever visibility state the layout or a
                // previous bind gave it.
                if (data[1].toString().isNotBlank()) {
                    calendarViewholder.dateValueView.text = data[1].toString()
                    calendarViewholder.dateValueView.visibility = View.VISIBLE
                }
                // The outer card position and this row's position are stored on all three
                // clickable views, so the single shared click listener can tell which card and
                // which row opened the date picker.
                setTagForCalender(calendarViewholder.dateImageView, calendarViewholder.adapterPosition)
                setTagForCalender(calendarViewholder.dateView, calendarViewholder.adapterPosition)
                setTagForCalender(calendarViewholder.dateValueView, calendarViewholder.adapterPosition)
            }
            COMBOBOX_VIEW -> {
                val comboBoxVh = holder as ComboBoxVh
                comboBoxVh.comboBoxLabel.text = data[0].toString()
                // Slot 1 of a combobox row is a map parsed by Gson; its keys, in map order, become
                // the dropdown entries, and the spinner position maps back to those keys.
                val comboBoxItemsList = data[1] as LinkedTreeMap<*, *>
                val relationShipItemsList = ArrayList<String>()
                for (item in comboBoxItemsList.entries) {
                    relationShipItemsList.add(item.key.toString())
                }
                if (editable) {
                    // Member sections at outer positions 0 or 1 show a fixed self-relationship
                    // label instead of a dropdown; outerAdapterData must already be set, or the !!
                    // throws.
                    if (outerAdapterData!![outerAdapterPos].sectionType.equals(
                            "member",
                            true
                        ) && outerAdapterPos <= 1
                    ) {
                        comboBoxVh.relationShipView.text =
                            mContext!!.getString(R.string.lta_relationship_self_text)
                        swapViews(comboBoxVh.relationShipView, comboBoxVh.spinner)
                    } else {

                        val relationShipSpinnerAdapter = ArrayAdapter(
                            mContext!!,
                            android.R.layout.simple_spinner_item, relationShipItemsList
                        )
                        relationShipSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        comboBoxVh.spinner.adapter = relationShipSpinnerAdapter

                        //onItemSelectedListener() for spinner
                        setSpinnerItemSelectedListener(comboBoxVh.spinner, displayData)

                        // Slot 1 of relationShipIdArray stores the selected position as a string.
                        // Position "0" is skipped because a new spinner already shows its first
                        // entry, and a non-numeric value would make parseInt throw.
                        if (displayData.relationShipIdArray[0] != null &&
                            !displayData.relationShipIdArray[1].equals("0", false)
                        ) {
                            comboBoxVh.spinner.setSelection(
                                Integer.parseInt(
                                    displayData.relationShipIdArray[1]!!
                                )
                            )
                        }
                        swapViews(comboBoxVh.spinner, comboBoxVh.relationShipView)
                    }
                } else {
                    // In read-only mode the relationship text is filled only when the map has
                    // exactly one key; otherwise the label keeps its existing text.
                    if(relationShipItemsList.size == 1){
                        comboBoxVh.relationShipView.text = relationShipItemsList[0]
                    }
                    swapViews(comboBoxVh.relationShipView, comboBoxVh.spinner)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            NUMERIC_TEXT_VIEW -> {
                // Each layout is given match-parent width and wrap-content height, so rows stretch
                // across the card whatever the inflated root declared.
                val itemView =
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.lta_numeric_text_layout, parent, false)
                itemView.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                return NumericTextVh(itemView, editable)

            }

            CALENDAR_VIEW -> {
                val itemView =
                    LayoutInflater.from(mContext).inflate(R.layout.lta_calendar_layout, parent, false)
                itemView.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                // This throws if setOnAdapterClickListener has not been called before the first
                // calendar row is created.
                return CalendarVh(itemView, editable, onClickListener!!)

            }
            COMBOBOX_VIEW -> {
                val itemView =
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.lta_combobox_layout, parent, false)
                itemView.layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                    )
                return ComboBoxVh(itemView, editable)

            }
        }
        // Reached only for view type -1, meaning a row whose slot 4 is none of the recognised type
        // strings.
        throw KotlinNullPointerException()
    }

    /**
     * Registers both the calendar click listener and the callback that every text, age and spinner
     * edit calls with true.
     */
    fun setOnAdapterClickListener(onClickListener: View.OnClickListener, dataModified: IDataModified) {
        this.onClickListener = onClickListener
        this.dataModifiedListener = dataModified
    }

    interface IDataModified {
        fun onDataModified(modified: Boolean)
    }

    /**
     * Throws if the row list is null, so the display data must carry values before the
     * RecyclerView asks for a count.
     */
    override fun getItemCount(): Int = displayData.values?.size!!

    //store position for calender view
    private fun setTagForCalender(view: View, holderPos: Int) {
        // Tags are keyed by string resource ids, which serve only as unique keys here; the outer
        // position is read at bind time, so setOuterAdapterData must come first.
        view.setTag(R.string.lta_viewholder_id, outerAdapterPos)
        view.setTag(R.string.lta_viewholder_date_id, holderPos)
    }

    private fun addValueWatcher(text: AltTextInputEditText, data: MutableList<Any>) {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The whole current text replaces the row value on each keystroke, and the edit is
                // flagged as modified even when the text is unchanged.
                data[1] = s.toString()
                dataModifiedListener?.onDataModified(true)
            }

        }
        text.addTextChangedListener(watcher)
        // The watcher is kept as a tag so the next bind of this holder can find and detach it.
        text.setTag(R.id.ltaEditText, watcher)
    }

    private fun addAgeWatcher(text: AltTextInputEditText, data: MutableList<Any>) {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Blank input or a lone "." would not parse as a number, so both clear the field
                // and store an empty value.
                if (s.toString().isNotBlank() && s.toString() != ".") {
                    // Accepted ages are greater than 0 and less than 120. Typing "125" after "12"
                    // fails this check, shows the toast, and trims the text back to "12"; because
                    // this watcher is still attached, that setText runs it again with "12", which
                    // passes.
                    if (s.toString().toFloat() != 0f && s.toString()
                            .toFloat() < 120
                    ) {
                        data[1] = s.toString()
                    } else {
                        showToast(
                            mContext,
                            mContext?.getString(R.string.lta_age_validation)
                        )
                        // An age of zero is cleared outright rather than trimmed, since removing
                        // one character from "0" or "00" would still leave an invalid or empty
                        // value.
                        if (s.toString().toFloat() == 0f) {
                            text.text?.clear()
                        } else {
                            text.setText(s.toString().substring(0, s.toString().length - 1))
                            data[1] =
                                s.toString().substring(0, s.toString().length - 1)
                            // After the text is replaced programmatically the cursor is moved to
                            // the end so typing continues after the kept digits.
                            text.setSelection(text.text!!.length)
                        }
                    }
                } else {
                    text.text?.clear()
                    data[1] = ""
                }
                // Runs on every path, including rejected input, so any keystroke in an age field
                // marks the form as modified.
                dataModifiedListener?.onDataModified(true)
            }

        }
        text.addTextChangedListener(watcher)
        text.setTag(R.id.ltaEditText, watcher)
    }

    private var dataModifiedListener: IDataModified? = null

    private class NumericTextVh(view: View, editable: Boolean) : RecyclerView.ViewHolder(view) {
        /**
         * Both the editable layout and the read-only label pair are held in each holder; init
         * shows only the set that matches the mode.
         */
        val textInputLayout = view.findViewById<View>(R.id.ltaLabelTv) as TextInputLayout
        val ltaEditText = view.findViewById<AltTextInputEditText>(R.id.ltaEditText)
        val labelView = view.findViewById<AltTextView>(R.id.viewLtaLabelTv)
        val labelValueView = view.findViewById<AltTextView>(R.id.viewLtaLabelValueTv)

        init {
            if (editable) {
                textInputLayout.visibility = View.VISIBLE
            } else {
                labelView.visibility = View.VISIBLE
                labelValueView.visibility = View.VISIBLE
            }
        }
    }

    private class CalendarVh(view: View, editable: Boolean, onClickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(view) {
        val dateView = view.findViewById<AltTextView>(R.id.ltaDateTV)
        val dateImageView = view.findViewById<ImageView>(R.id.ltaDateImageView)
        private val calendarLineView = view.findViewById<View>(R.id.ltaCalendarLineView)
        val dateValueView = view.findViewById<AltTextView>(R.id.ltaDateValueTv)

        init {
            if (editable) {
                dateView.setOnClickListener(onClickListener)
                dateImageView.setOnClickListener(onClickListener)
                dateValueView.setOnClickListener(onClickListener)
            } else {
                // In read-only mode the underline and calendar icon are removed and no click
                // listeners are attached, so the date cannot be opened.
                calendarLineView.background = null
                dateImageView.visibility = View.GONE
            }
        }
    }

    private class ComboBoxVh(view: View, editable: Boolean) : RecyclerView.ViewHolder(view) {
        val comboBoxLabel = view.findViewById<View>(R.id.ltaComboboxLabelTv) as AltTextView
        val spinner = view.findViewById<Spinner>(R.id.ltaSpinner)
        val relationShipView = view.findViewById<AltTextView>(R.id.ltaRelationShipTv)
        private val spinnerLineView = view.findViewById<View>(R.id.ltaSpinnerLineView)

        init {
            if (!editable) {
                // Read-only mode drops only the underline; binding then shows the text label
                // instead of the spinner.
                spinnerLineView.background = null
            }
        }
    }

    /**
     * Set by the outer adapter; until then outerAdapterPos and totalCards stay at -1 and
     * outerAdapterData stays null.
     */
    private var outerAdapterData: List<LTADataModel.DisplayData>? = null
    private var outerAdapterPos: Int = -1
    private var totalCards = -1

    fun setOuterAdapterData(displayData: List<LTADataModel.DisplayData>, adapterPos: Int) {
        this.outerAdapterData = displayData
        this.outerAdapterPos = adapterPos
        // Three entries of the outer list are not counted as cards when deciding which card is
        // last. For example, 5 outer entries give totalCards 2.
        this.totalCards = displayData.size - 3
    }

    //relationship id for spinner
    private fun setSpinnerItemSelectedListener(
        relationShipSpinner: Spinner,
        displayData: LTADataModel.DisplayData
    ) {
        relationShipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The selected entry's text and its position as a string are both saved on the
                // card's display data, and onBindViewHolder reads the position back to restore the
                // selection on rebind.
                displayData.relationShipIdArray[0] = relationShipSpinner.selectedItem.toString()
                displayData.relationShipIdArray[1] = relationShipSpinner.selectedItemPosition.toString()
                dataModifiedListener?.onDataModified(true)
            }
        }
    }
}
