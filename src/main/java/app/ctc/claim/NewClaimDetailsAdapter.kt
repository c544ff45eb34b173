/*
 * Renders a claim-entry form as a RecyclerView list. Each NewClaimDetailsModel row's layout type
 * string selects one of six sections: claim type header, remaining claim fields, documents,
 * comment, disclaimer or submit button. Text watchers and a date picker copy what the user enters
 * for bill number, bill date, claim amount and comment into adapter fields, which the host reads
 * back through the public getters. Clicks on many views go to the one listener given to
 * setOnAdapterClickListener, which tells rows apart by view and tag. addDocumentAndUpdateUI and
 * setTotalLTAAmount push state in and rebind only the section position remembered at its last
 * bind.
 */
package app.ctc.claim

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.ALTEditText
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.ctcModel.DocumentListModel
import com.solravia.alt.intune.modelClasses.ctcModel.NewClaimDetailsModel
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.ExpandableTextView
import com.solravia.alt.intune.utility.GlideUrls
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * mClaimList holds one entry per row, in display order. mClaimType is compared case-insensitively
 * with "Lta Reimbursement": a match turns the claim amount row into a clickable summary and leaves
 * out the bill number and bill date rows. The LTA amount row and document rows read mContext with
 * !!, so it must be non-null when those rows are bound.
 */
class NewClaimDetailsAdapter constructor(
        private var mClaimList : List<NewClaimDetailsModel>,
        val mContext: Context?,
        private val mClaimType: String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterClickListener is called. Views bound before that get a null
     * click listener until they are bound again, so the listener should be set before the list is
     * first laid out.
     */
    private var mOnClickListener: View.OnClickListener? = null
    /**
     * Holds the adapter position of the document section, recorded each time it binds. It is 0
     * until then, so an early addDocumentAndUpdateUI refreshes row 0 instead.
     */
    private var mDocSectionPos = 0
    /**
     * Holds the position of the remaining-claims section, recorded on bind and used by
     * setTotalLTAAmount to rebind just that row. It is 0 until the first bind.
     */
    private var mAllSectionPos = 0
    /**
     * The claim amount text watcher writes this on every change. setTotalLTAAmount also writes it,
     * as a whole number string. It stays null until one of those happens, and getClaimAmount then
     * returns null.
     */
    private var mClaimAmount: String? = null
    /**
     * Latest comment text, written by the comment watcher on each change. It is null if the user
     * never typed.
     */
    private var mCTCComment: String? = null
    /**
     * 0 means no LTA details entered yet and shows the add text. Any other value shows the modify
     * text, with the amount included.
     */
    private var mTotalLTAAmount = 0f
    /**
     * An empty list gives the plain attach label and no document rows. A non-empty list gives the
     * attach-more label and one row per entry.
     */
    private var mDocumentList: List<DocumentListModel> = ArrayList()
    /**
     * Starts empty so restoring it into the bill number field on a rebind shows an empty field,
     * not null.
     */
    private var mClaimBillNo = ""
    /**
     * Holds the picker's formatted text: day number, space, first three characters of the month
     * name in the default locale, space, four-digit year.
     */
    private var mClaimBillDate = ""
    /**
     * Read once when the adapter is built. When it is null, each label keeps its layout text or
     * falls back to a string resource where one is given.
     */
    private val responseDataItem: ResponseDataItem? = MultilingualDataManager.getResponseData()



    /**
     * getItemViewType maps layout type strings to these values. onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    companion object {
        private const val VIEW_TYPE_CLAIM_TYPE = 1001
        private const val VIEW_TYPE_ALL_CLAIMS = 1002
        private const val VIEW_TYPE_DOCUMENT = 1003
        private const val VIEW_TYPE_COMMENT = 1004
        private const val VIEW_TYPE_DISCLAIMER = 1005
        private const val VIEW_TYPE_SUBMIT = 1006
    }

    /**
     * Its single container is emptied and refilled with one inflated row per data entry on every
     * bind.
     */
    class AllClaimVH(view :View) : RecyclerView.ViewHolder(view){
        val allClaimsMainLayout: LinearLayout = itemView.findViewById(R.id.allClaimsMainLL)
    }

    private class ClaimTypeVH(view :View) : RecyclerView.ViewHolder(view){
        val claimDetailsLabel:AltTextView= itemView.findViewById(R.id.tvLblClaimDetails)
        val claimImageView: CircleImageView = itemView.findViewById(R.id.claimImageView);
        val claimTypeValueTv: AltTextView = itemView.findViewById(R.id.newClaimTypeLabelValue)
    }

    private class ClaimDocumentVH(view : View): RecyclerView.ViewHolder(view) {
        val documentListLayout : LinearLayout = itemView.findViewById(R.id.ctcClaimDCListLL)
        val attachMoreTv: AltTextView = itemView.findViewById(R.id.ctcAttachMoreTv);
        val docLabelTv : AltTextView = itemView.findViewById(R.id.myClaimsDocLabelTv)
    }

    /**
     * The layout's value text view is hidden once at creation. This adapter only ever uses the
     * edit text.
     */
    class CommentVH(view : View): RecyclerView.ViewHolder(view) {
        val commentLabelTv :AltTextView = itemView.findViewById(R.id.ctcCommentLabel)
        val commentEdit : ALTEditText = itemView.findViewById(R.id.ctcCommentEditText)
        val commentValueTv : AltTextView = itemView.findViewById(R.id.ctcCommentLabelValueTextView)

        init {
            commentValueTv.visibility = View.GONE
        }
    }

    private class SubmitBtnVH(view: View) : RecyclerView.ViewHolder(view) {
        val submitButton = itemView.findViewById<Button>(R.id.ctcSubmitBtn)
    }

    private class DisclaimerVH(viewDisclaimer: View) : RecyclerView.ViewHolder(viewDisclaimer) {
        val disclaimerReadMore: ExpandableTextView = itemView.findViewById(R.id.ctcDisclaimerReadMore);
        val disclaimerCheckBox: CheckBox = itemView.findViewById(R.id.disclaimerCheckBox);
    }



    /**
     * Returns whatever was last typed, or the truncated LTA total, so it can change after the row
     * scrolls off screen.
     */
    fun getClaimAmount(): String? {
        return mClaimAmount
    }

    fun getClaimBillDate(): String{
        return mClaimBillDate
    }

    fun getClaimBillNo(): String{
        return mClaimBillNo
    }

    fun getComment(): String? {
        return mCTCComment
    }

    private fun setComment(ctcComment: String) {
        mCTCComment = ctcComment
    }

    private fun setClaimAmount(amount: String){
        mClaimAmount = amount
    }

    private fun setClaimBillDate(billDate: String){
        mClaimBillDate = billDate
    }

    private fun setClaimBillNo(billNo: String){
        mClaimBillNo = billNo
    }

    override fun getItemCount(): Int {
        return mClaimList.size
    }

    /**
     * An unknown or null layout type returns -1. For example, "comments" maps to 1004 and "banner"
     * would map to -1. onCreateViewHolder then falls through to the submit layout, and
     * onBindViewHolder has no branch for -1, so that row is left unbound.
     */
    override fun getItemViewType(position: Int): Int {

         val cellType = mClaimList[position].getLayoutType()

        if (cellType != null) {
            when (cellType) {
                "claim_type" -> {
                    return VIEW_TYPE_CLAIM_TYPE
                }
                "document" -> {
                    return VIEW_TYPE_DOCUMENT
                }
                "remaining_claims" -> {
                    return VIEW_TYPE_ALL_CLAIMS
                }
                "comments" -> {
                    return VIEW_TYPE_COMMENT
                }
                "disclaimer" -> {
                    return VIEW_TYPE_DISCLAIMER
                }
                "submit" -> {
                    return VIEW_TYPE_SUBMIT
                }
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The list entry is looked up by the holder's current adapter position. The section
        // positions stored below use the position parameter.
        val pos = holder.adapterPosition
        val currentItem = mClaimList[pos]


        when(holder.itemViewType){
            VIEW_TYPE_CLAIM_TYPE -> {
                populateClaimTypeData(holder as ClaimTypeVH, currentItem)
            }

            VIEW_TYPE_ALL_CLAIMS -> {
                populateAllClaimsLayout(holder as AllClaimVH, currentItem)
                // Recorded so setTotalLTAAmount can refresh this row alone.
                mAllSectionPos = position
            }

            VIEW_TYPE_DOCUMENT -> {
                val documentViewHolder = holder as ClaimDocumentVH
                val dataMap: Map<String, Any>? = currentItem.getLayoutData()
                // Each map value is read as a list of strings, and its first element is the
                // section label. If the map has several entries, the last one iterated sets the
                // label.
                dataMap?.forEach { (_, value) ->
                    value as List<String>
                    documentViewHolder.docLabelTv.text = value[0]
                }
                documentViewHolder.attachMoreTv?.setOnClickListener(mOnClickListener)
                // Recorded so addDocumentAndUpdateUI and removeAttachedDocument can rebind this
                // section.
                mDocSectionPos = position
                populateDocumentSection(documentViewHolder)
            }

            VIEW_TYPE_COMMENT -> {
                val commentViewHolder = holder as CommentVH
                populateCommentSection(commentViewHolder, currentItem)
                // Input is capped at 500 characters. The watcher below mirrors every change into
                // mCTCComment, so getComment needs no access to the view.
                val maxLengthofEditText = 500
                commentViewHolder.commentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLengthofEditText))
                commentViewHolder.commentEdit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                        // On text change
                        setComment(charSequence.toString())
                    }

                    override fun afterTextChanged(editable: Editable) {
                        /* After text change */
                    }
                })

                // The translated hint applies only when ctcScreen and ctcWriteRemark both exist.
                // Otherwise the layout's own hint stays.
                responseDataItem?.let {
                    if(responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcWriteRemark != null){
                        commentViewHolder.commentEdit.hint = responseDataItem.ctcScreen.ctcWriteRemark
                    }
                }
            }

            VIEW_TYPE_DISCLAIMER -> {
                val disclaimerViewHolder = holder as DisclaimerVH
                val dataMap: Map<String, Any>? = currentItem.getLayoutData()
                // The disclaimer text is the first element of each value list, with the last entry
                // winning. ExpandableTextView handles the read-more collapsing.
                dataMap?.forEach { (_, value) ->
                    value as List<String>
                    disclaimerViewHolder.disclaimerReadMore.setTextWithReadMore(value[0])
                }
                // The adapter keeps no copy of the checkbox state. Only the shared listener sees
                // the click.
                disclaimerViewHolder.disclaimerCheckBox.setOnClickListener(mOnClickListener)
            }

            VIEW_TYPE_SUBMIT -> {
                val buttonVH = holder as SubmitBtnVH
                responseDataItem?.let {
                    if(responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcBtnSubmit != null){
                        buttonVH.submitButton.text = responseDataItem.ctcScreen.ctcBtnSubmit
                    }
                }
                buttonVH.submitButton?.setOnClickListener(mOnClickListener)

            }
        }

    }

    /**
     * Every type inflates its own layout with full-width, wrap-content params. Any type other than
     * the first five, including -1, falls through to the submit button layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if  (viewType == VIEW_TYPE_CLAIM_TYPE) {
            val claimTypeView: View = LayoutInflater.from(mContext).inflate(R.layout.ctc_claim_type_layout, parent, false)
            claimTypeView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ClaimTypeVH(claimTypeView)
        }else if  (viewType == VIEW_TYPE_ALL_CLAIMS){
            val allClaimsView = LayoutInflater.from(mContext).inflate(R.layout.ctc_all_claim_main_ll, parent, false)
            allClaimsView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return AllClaimVH(allClaimsView)
        }else if  (viewType == VIEW_TYPE_DOCUMENT){
            val documentView = LayoutInflater.from(mContext).inflate(R.layout.ctc_claim_document_layout, parent, false)
            documentView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return  ClaimDocumentVH(documentView)
        }else if (viewType == VIEW_TYPE_COMMENT) {
            val commentView = LayoutInflater.from(mContext).inflate(R.layout.ctc_claim_comment_section_layout, parent, false)
            commentView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return  CommentVH(commentView)
        }else if (viewType == VIEW_TYPE_DISCLAIMER){
            val viewDisclaimer = LayoutInflater.from(mContext).inflate(R.layout.ctc_disclaimer_layout, parent, false)
            // The margins are in pixels.
            val lp  = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Raw pixel values are not scaled by density, so the gap looks smaller on denser
            // screens.
            lp.setMargins(0,30,0,30)
            viewDisclaimer.layoutParams = lp
            return DisclaimerVH(viewDisclaimer)
        }
        val submitBtnView = LayoutInflater.from(mContext).inflate(R.layout.ctc_claim_details_submit_btn, parent, false)
        submitBtnView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SubmitBtnVH(submitBtnView)
    }

    /**
     * Mirrors the bill number into mClaimBillNo on each change. The caller sets the saved text
     * before attaching this watcher, so restoring the field does not write back through the
     * setter.
     */
    private fun addClaimBillTextWatcher(amountEditText : ALTEditText){
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // On text change
                setClaimBillNo(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {
                /* After text change */
            }
        })
    }

    /**
     * The caller makes the field non-focusable, so the only way to fill it is a tap. The tap opens
     * a DatePickerDialog starting at today's date. The chosen date is formatted, stored in
     * mClaimBillDate and shown in the field.
     */
    private fun addClaimDateListener(dateEdit: ALTEditText){
        dateEdit.setOnClickListener {
            val calenderInstance = Calendar.getInstance()
            val year = calenderInstance.get(Calendar.YEAR)
            val month = calenderInstance.get(Calendar.MONTH)
            val day = calenderInstance.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = mContext?.let {
                DatePickerDialog(
                    it, { _, year1, monthOfYear, dayOfMonth ->
                        val cal = Calendar.getInstance()
                        // Both monthOfYear and Calendar.MONTH are zero-based, so the picked month
                        // maps straight across. Only the month is set because only its display
                        // name is read.
                        cal[Calendar.MONTH] = monthOfYear
                        val monthName = cal.getDisplayName(
                            Calendar.MONTH, Calendar.LONG,
                            Locale.getDefault()
                        )

                        // With day 7 and monthOfYear 0, an English default locale gives "7 Jan "
                        // followed by the year. take(3) cuts the long month name to three
                        // characters in any locale.
                        val billDate = ("" + dayOfMonth + " "
                                + monthName.take(3) + " " + year1)

                        setClaimBillDate(billDate)
                        dateEdit.setText(billDate)
                    }, year, month, day
                )
            }

            datePickerDialog!!.show()
        }
    }

    fun setOnAdapterClickListener(listener :View.OnClickListener){
        mOnClickListener = listener
    }

    /**
     * Map keys are matched by substring. For matched keys, the useful value is at index 1 of the
     * value list. A blank logo URL skips loading, so a recycled holder can keep its earlier image.
     * The header label is reset on every loop pass, which gives the same text each time.
     */
    private fun populateClaimTypeData(holder: ClaimTypeVH, claimDetailObject: NewClaimDetailsModel) {

        val dataMap: Map<String, Any>? = claimDetailObject.getLayoutData()
        val cellType: String? = claimDetailObject.getLayoutType()

        dataMap?.forEach { (key, value) ->
            if(key.contains("claimLogoURL")){
                value as List<String>
                if(mContext != null && !value[1].isBlank()){
                    val logoURL =  value[1]
                    // The trimmed URL goes through GlideUrls.buildReferrerUrl before loading. The
                    // default claim drawable is shown while loading and again if loading fails.
                    Glide.with(mContext).load(GlideUrls.buildReferrerUrl(logoURL.trim()))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_myclaim_default)
                                .error(R.drawable.ic_myclaim_default)
                        )
                        .into(holder.claimImageView)

                }
            }else if(key.contains("claimType")){
                value as List<String>
                holder.claimTypeValueTv.text = value[1]
            }
            responseDataItem?.let {
                if(responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcClaimDetailTxt != null){
                    holder.claimDetailsLabel.text = responseDataItem.ctcScreen.ctcClaimDetailTxt
                }
            }
        }
    }

    /**
     * Rebuilds the section from scratch on each bind, with one inflated row per map entry. Rows
     * with other keys are added at once, in map iteration order. The bill number, bill date and
     * claim amount rows are held back and appended at the end. For an LTA claim, the bill number
     * and bill date rows are built but never added.
     */
    private fun populateAllClaimsLayout(holder: AllClaimVH, claimDetailObject: NewClaimDetailsModel) {
        /*
        * Purpose : Populate the remaining claims section (VIEW_TYPE_ALL_CLAIMS)
       */
        holder.allClaimsMainLayout.removeAllViews()
        val dataMap: Map<String, Any>? = claimDetailObject.getLayoutData()
        var claimBillDateLayout : View? = null
        var claimBillNoLayout : View? = null
        var claimAmountLayout : View? = null
        dataMap?.forEach { (key, value) ->
            val allClaimsLayout = LayoutInflater.from(mContext).inflate(R.layout.ctc_cd_all_claims_list,null)
            val claimListParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            claimListParams.setMargins(26,18,46,18)
            allClaimsLayout.layoutParams = claimListParams

            value as List<String>
            val claimNameTv : AltTextView= allClaimsLayout.findViewById(R.id.ctcCDCodeLabel)
            claimNameTv.text = value[0]
            val claimValueTv = allClaimsLayout.findViewById<AltTextView>(R.id.ctcCDCodeLabelValue)
            val claimAmountEditText = allClaimsLayout.findViewById<ALTEditText>(R.id.ctcCDClaimAmountEdt)

            responseDataItem?.let {
                // This hint also requires payrollscreen to be non-null. If any check fails, the
                // layout's hint stays unless a later branch replaces it.
                if(responseDataItem.payrollscreen != null && responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcEmterAmount != null){
                    claimAmountEditText.hint = responseDataItem.ctcScreen.ctcEmterAmount
                }
            }

            // For an LTA claim the amount is not typed. The row shows a themed, clickable text,
            // and the shared listener gets the click. After setTotalLTAAmount, the text changes
            // from add to modify.
            if(key == "claimAmount" && mClaimType.equals("Lta Reimbursement", ignoreCase = true)){
                if(mTotalLTAAmount == 0.0f){
                    claimValueTv.text = mContext?.getString(R.string.add_lta_details_text)
                }else {
                    val valueText = SpannableString(mContext?.getString(R.string.ctc_modify_lta_details_text, mTotalLTAAmount.toString()))
                    // Only the first N characters turn black, where N is the length of the
                    // amount's text. For example, 1500.5f gives "1500.5", so six characters.
                    valueText.setSpan(ForegroundColorSpan(Color.BLACK), 0, mTotalLTAAmount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    claimValueTv.text = valueText
                }
                claimValueTv.visibility = View.VISIBLE
                claimValueTv.setTextColor(ContextCompat.getColor(mContext!!, R.color.theme_color))
                claimValueTv.setOnClickListener(mOnClickListener)
                claimValueTv.visibility = View.VISIBLE
                claimAmountEditText.visibility = View.GONE
                claimAmountLayout = allClaimsLayout

            }else {
                if (key == "billNo") {
                    enableEditableMode(claimValueTv, claimAmountEditText)
                    // The saved value is restored before the watcher is attached, so a rebind
                    // shows what the user typed earlier.
                    claimAmountEditText.setText(mClaimBillNo)
                    addClaimBillTextWatcher(claimAmountEditText)
                    responseDataItem?.let {

                        if(responseDataItem.payrollscreen != null && responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcEnterBillNo != null){
                            claimAmountEditText.hint = responseDataItem.ctcScreen.ctcEnterBillNo
                        }
                        else{
                            claimAmountEditText.hint = mContext?.getString(R.string.ctc_new_claim_enter_billNo)
                        }

                    }?: run {
                        claimAmountEditText.hint = mContext?.getString(R.string.ctc_new_claim_enter_billNo)
                    }
                    claimAmountEditText.inputType = InputType.TYPE_CLASS_TEXT
                    claimBillNoLayout = allClaimsLayout

                }else if (key == "billDate"){
                    enableEditableMode(claimValueTv, claimAmountEditText)
                    responseDataItem?.let {

                        if(responseDataItem.payrollscreen != null && responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcEnterBillDate != null){
                            claimAmountEditText.hint = responseDataItem.ctcScreen.ctcEnterBillDate
                        }
                        else{
                            claimAmountEditText.hint = mContext?.getString(R.string.ctc_new_claim_enter_bill_date)
                        }

                    }?: run {
                        claimAmountEditText.hint = mContext?.getString(R.string.ctc_new_claim_enter_bill_date)
                    }
                    // Not focusable, so tapping does not open the keyboard and the date can only
                    // come from the picker.
                    claimAmountEditText.isFocusable = false
                    claimAmountEditText.setText(mClaimBillDate)
                    addClaimDateListener(claimAmountEditText)
                    claimBillDateLayout = allClaimsLayout

                }else if (key == "claimAmount"){
                    enableEditableMode(claimValueTv, claimAmountEditText)
                    claimAmountEditText.setText(mClaimAmount)
                    // The claim amount row is kept aside here and appended after the bill rows.
                    addClaimAmountTextWatcher(claimAmountEditText)
                    claimAmountLayout = allClaimsLayout

                }else {
                    // Any other key becomes a read-only row showing the value at index 1.
                    claimValueTv.text = value[1]
                    claimValueTv.visibility = View.VISIBLE
                    claimAmountEditText.visibility = View.GONE
                    holder.allClaimsMainLayout.addView(allClaimsLayout)
                }
            }
        }
        /*Bill no, bill date and claim amount rows are added last, in this order*/
        if(!mClaimType.equals("Lta Reimbursement", ignoreCase = true)) {
            // The ?.let calls skip a row whose key never appeared in the map.
            claimBillNoLayout?.let{
                holder.allClaimsMainLayout.addView(claimBillNoLayout)
            }
            claimBillDateLayout?.let {
                holder.allClaimsMainLayout.addView(claimBillDateLayout)
            }
        }
        // The amount row is added last for both claim kinds, after the optional bill rows.
        claimAmountLayout?.let{
            holder.allClaimsMainLayout.addView(claimAmountLayout)
        }
    }

    private fun enableEditableMode(claimValueTv: AltTextView, claimAmountEditText: ALTEditText){
        /*
        * Purpose : To hide the value textview and show the edit text
         */
        claimValueTv.visibility = View.GONE
        claimAmountEditText.visibility = View.VISIBLE
    }

    /**
     * Mirrors the raw amount text, without parsing, into mClaimAmount on each change. Clearing the
     * field stores an empty string, not null.
     */
    private fun addClaimAmountTextWatcher(amountEditText : ALTEditText){
        amountEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                /* On typing values to claim amount */
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // On text change
                /* On typing values to claim amount */
                setClaimAmount(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {
                /* After text change */
            }
        })
    }

    /**
     * Sets the attach label first. An empty list uses the translated ctcBtnAttachFiles when
     * available, or else the resource formatted with a single space. A non-empty list always uses
     * the resource with " more ". It then rebuilds one row per document.
     */
    private fun populateDocumentSection(holder :ClaimDocumentVH){
        /* if no document has been uploaded */
        if(mDocumentList.size == 0) {
            responseDataItem?.let {
                if (responseDataItem.payrollscreen != null && responseDataItem.ctcScreen != null && responseDataItem.ctcScreen.ctcBtnAttachFiles != null) {
                    holder.attachMoreTv.setText(responseDataItem.ctcScreen.ctcBtnAttachFiles)
                }
                else{
                    holder.attachMoreTv.setText(mContext?.getString(R.string.ctc_attach_more_file_text, " "))
                }
            }?: run {
                holder.attachMoreTv.setText(mContext?.getString(R.string.ctc_attach_more_file_text, " "))
            }
        }else {
            /* if documents are already attached */
            holder.attachMoreTv.setText(mContext?.getString(R.string.ctc_attach_more_file_text, " more "))
        }
        // Clearing first keeps rows from piling up each time the section rebinds.
        holder.documentListLayout.removeAllViews()
        Thread.sleep(100)
        for(i in 0 until mDocumentList.size) {

            val documentModel = mDocumentList[i]

            val docView = LayoutInflater.from(mContext).inflate(R.layout.ctc_claim_document_list_layout, null)
            val claimListParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val viewListParams = LinearLayout.LayoutParams(claimListParams)
            viewListParams.setMargins(0,18,0,18)
            docView.layoutParams = viewListParams
            val docNameTv= docView.findViewById<AltTextView>(R.id.ctcCDDocNameTv)

            // The text is the display name, a newline, then the file size. Both spans start at the
            // name length plus one, which skips the newline and covers only the size line. For
            // example, a name "a.pdf" gives spans from index 6 to the end.
            val string = StringBuilder()
                .append(documentModel.getDisplayName())
                .append("\n")
                .append(documentModel.getDisplayFileSize())

            val spannable = SpannableString(string)
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.theme_color))
            spannable.setSpan(colorSpan, documentModel.getDisplayName()!!.length +1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The true flag makes 11 a dip value, so the size line scales with screen density.
            val fontSizeSpan = AbsoluteSizeSpan(11, true) //dip
            spannable.setSpan(fontSizeSpan, documentModel.getDisplayName()!!.length +1 , spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            docNameTv.text = spannable
            docNameTv.setOnClickListener(mOnClickListener)
            // The tag carries the index into mDocumentList, so the shared click listener can tell
            // which document was tapped. setFileUploadButtonVisible tags the status icons the same
            // way.
            docNameTv.tag = i

            // "success" shows the tick and hides remove. "retry" shows try-again and remove.
            // "readyToSend" shows only remove. Any other status leaves each icon as the layout
            // defines it. Each icon that is shown gets the row index as its tag.
            if(documentModel.getUploadStatus() == "success"){
                setFileUploadButtonVisible(docView, R.id.ctcCDDocUploadSuccessImg, i, true)
                setFileUploadButtonVisible(docView, R.id.ctcCDDocRemoveImg, i, false)
            }else if(documentModel.getUploadStatus() == "retry"){
                setFileUploadButtonVisible(docView, R.id.ctcCDDocTryAgainImg, i, true)
                setFileUploadButtonVisible(docView, R.id.ctcCDDocRemoveImg, i, true)
            }else if(documentModel.getUploadStatus() == "readyToSend"){
                setFileUploadButtonVisible(docView, R.id.ctcCDDocRemoveImg, i, true)
            }

            holder.documentListLayout.addView(docView)
        }
    }

    /**
     * The comment label is the first element of each value list, with the last map entry winning.
     */
    private fun populateCommentSection(commentVH: CommentVH, commentClaimsModel: NewClaimDetailsModel) {
        val dataMap: Map<String, Any>? = commentClaimsModel.getLayoutData()

        dataMap?.forEach { (_, value) ->
            value as List<String>
            commentVH.commentLabelTv.text = value[0]
        }
    }

    /**
     * Stores the given list and rebinds only the document section, at the position recorded at its
     * last bind.
     */
    fun addDocumentAndUpdateUI(documentList : List<DocumentListModel>){
        mDocumentList = documentList
        this.notifyItemChanged(mDocSectionPos)
    }

    /**
     * Does not touch mDocumentList. The rebound section redraws from whatever that list holds at
     * that moment.
     */
    fun removeAttachedDocument(mClaimDocumentListPos: Int) {
        this.notifyItemChanged(mDocSectionPos)
    }

    /**
     * Showing an icon also attaches the shared listener and sets the tag to pos. Hiding it only
     * changes visibility, so the listener and tag from an earlier bind remain.
     */
    fun setFileUploadButtonVisible(view: View, viewId: Int, pos: Int, buttonVisiblity: Boolean) {
        val visibilityImageView = view.findViewById<ImageView>(viewId)
        if (buttonVisiblity) {
            visibilityImageView.visibility = View.VISIBLE
            visibilityImageView.setOnClickListener(mOnClickListener)
            visibilityImageView.tag = pos
        } else {
            visibilityImageView.visibility = View.GONE
        }
    }

    /**
     * mClaimAmount gets the whole number, truncated toward zero, so 1234.9f gives "1234". The
     * display uses the full float. Passing 0f brings back the add text.
     */
    fun setTotalLTAAmount(totalAmount: Float){
        mClaimAmount = totalAmount.toInt().toString()
        mTotalLTAAmount = totalAmount
        this.notifyItemChanged(mAllSectionPos)
    }

}
