/*
 * Shows the LTA claim form as one list, where each entry's sectionType picks one of four row
 * kinds: a journey section, a traveller (member) section, an "add more traveller" link and a save
 * button. Journey and member rows hold a nested LTADetailsNestedAdapter, which gets the same
 * displayData list and the row position. The fragment must call setOnAdapterClickListener before
 * any row is bound, because binding dereferences the listener and fragment with !!. The same
 * displayData list is edited in place by setStartEndDate and removeTravellerFromList.
 * pendingDatePosition links a chosen start date to the later check of the end date.
 */
package com.solravia.alt.intune.ctcClaim

import android.annotation.SuppressLint
import app.ctc.claim.AddLTAFragment
import app.ctc.claim.LTADetailsNestedAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solravia.alt.intune.R
import com.solravia.alt.intune.commonui.AltTextView
import com.solravia.alt.intune.modelClasses.ctcModel.LTADataModel
import com.solravia.alt.intune.multilingual.MultilingualDataManager
import com.solravia.alt.intune.multilingual.model.ResponseDataItem
import com.solravia.alt.intune.utility.AppUtils2

/**
 * When editable is false, delete icons stay hidden on every journey and member row, both when the
 * holder is created and when it is bound.
 */
class AddLTAAdapter(
    private val context: Context?,
    private val displayData: MutableList<LTADataModel.DisplayData>,
    private val editable : Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This listener is shared by every clickable view in the list: delete icons, the add-more
     * link, the save button and the nested adapters' views.
     */
    private var onClickListener: View.OnClickListener? = null
    private var view: AddLTAFragment? = null
    /**
     * Index 0 holds the outer row and index 1 holds the entry in that row's values of the last
     * start date set. Both are 0 until a start date is picked, so an end date chosen first is
     * checked against displayData[0].values[0].
     */
    private val pendingDatePosition = IntArray(2)
        /**
         * Read once when the adapter is built. It only supplies a replacement label for the save
         * button.
         */
        private val responseDataItem: ResponseDataItem? = MultilingualDataManager.getResponseData()

    companion object{
        private const val VIEW_TYPE_JOURNEY_DETAIL = 1001
        private const val VIEW_TYPE_MEMBER_DETAIL = 1002
        private const val VIEW_TYPE_ADD_MORE_TRAVELLER = 1003
        private const val VIEW_TYPE_SAVE_BTN = 1004
    }
    private class AddMoreTravellerVH(view: View): RecyclerView.ViewHolder(view) {
        val addMoreTraveller=view.findViewById<AltTextView>(R.id.ltaAddMoreTraveller)
    }

    private class SaveBtnVH(view: View): RecyclerView.ViewHolder(view) {
        val saveButton=view.findViewById<Button>(R.id.ctcSubmitBtn)
    }

    fun setOnAdapterClickListener(onClickListener:View.OnClickListener, view: AddLTAFragment){
        this.onClickListener =onClickListener
        this.view =view
    }


    /**
     * Journey and member rows both use this holder and the same layout. Binding decides which of
     * its views are shown.
     */
    class JourneyDetailVH(view: View,editable: Boolean) : RecyclerView.ViewHolder(view) {
        val layoutTypeTv: AltTextView = view.findViewById<View>(R.id.addLayoutTypeTv) as AltTextView
        val valuesRecycler: RecyclerView = view.findViewById<View>(R.id.ltaValuesRecycler) as RecyclerView
        val travellerCount: AltTextView = view.findViewById<View>(R.id.ltaTravellerCount) as AltTextView
        val deleteImage: ImageView = view.findViewById<View>(R.id.ltaDeleteTravellerImg) as ImageView
        init {
            if(!editable){
                deleteImage.visibility = View.GONE
            }
        }
    }



    override fun getItemCount(): Int {
       return displayData.size
    }


    /**
     * An unknown sectionType gives -1. onCreateViewHolder then builds a save-button holder, but
     * onBindViewHolder has no branch for -1, so that row is never bound.
     */
    override fun getItemViewType(position: Int): Int {
         val data = displayData[position]
        return  when(data.sectionType){
             "journey" -> VIEW_TYPE_JOURNEY_DETAIL
             "member" -> VIEW_TYPE_MEMBER_DETAIL
             "add_more_section"->VIEW_TYPE_ADD_MORE_TRAVELLER
             "save_button_section"->VIEW_TYPE_SAVE_BTN
             else -> -1
         }
    }

    /**
     * The caller must already have inserted the new item just before the two trailing rows
     * (add-more and save). For example, [journey, member, add, save] becomes five rows after an
     * insert at index 2, and 5-3 = 2.
     */
    fun addDataInAdapter(){
        notifyItemInserted(displayData.size-3)
    }





    @SuppressLint("InflateParams")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val displayLayoutData = displayData[position]
        when (holder.itemViewType) {

            VIEW_TYPE_JOURNEY_DETAIL -> {
                (holder as JourneyDetailVH).run {

                    layoutTypeTv.text = displayLayoutData.labelSection
                    valuesRecycler.layoutManager = LinearLayoutManager(context)
                    val detailsNestedAdapter = LTADetailsNestedAdapter(context, displayLayoutData,editable)
                    // The nested adapter gets the whole outer list plus this row's position, not
                    // just the row's own data.
                    detailsNestedAdapter.setOuterAdapterData(displayData, adapterPosition)
                    detailsNestedAdapter.setOnAdapterClickListener(onClickListener!!,view!!)
                    valuesRecycler.adapter = detailsNestedAdapter

                }
            }

            VIEW_TYPE_MEMBER_DETAIL -> {

                (holder as JourneyDetailVH).run {
                    valuesRecycler.layoutManager = LinearLayoutManager(context)
                    val detailsNestedAdapter = LTADetailsNestedAdapter(context, displayLayoutData,editable)
                    detailsNestedAdapter.setOuterAdapterData(displayData, adapterPosition)
                    detailsNestedAdapter.setOnAdapterClickListener(onClickListener!!,view!!)
                    valuesRecycler.adapter = detailsNestedAdapter

                    // Position 1 is treated as the first traveller: it shows the section label and
                    // never has a delete icon. The counter text uses the row position, so row 3
                    // shows "3".
                    if(layoutPosition==1){
                        deleteImage.visibility =View.GONE
                        travellerCount.visibility=View.VISIBLE
                        travellerCount.text =context?.getString(R.string.lta_traveller_count,layoutPosition.toString())
                        layoutTypeTv.visibility =View.VISIBLE
                        layoutTypeTv.text = displayLayoutData.labelSection
                    }
                    else{
                        if(editable) {
                            deleteImage.visibility = View.VISIBLE
                        }else{
                            deleteImage.visibility =View.GONE
                        }
                        layoutTypeTv.visibility =View.GONE
                        travellerCount.visibility=View.VISIBLE
                        travellerCount.text =context?.getString(R.string.lta_traveller_count,layoutPosition.toString())

                        // The tag stores the row position so the shared listener can tell which
                        // traveller was tapped. It goes stale once rows above it are removed,
                        // until the row is rebound.
                        deleteImage.setOnClickListener(onClickListener)
                        deleteImage.tag= adapterPosition

                    }
                }




            }
            VIEW_TYPE_ADD_MORE_TRAVELLER -> {
                (holder as AddMoreTravellerVH).run {
                    addMoreTraveller.setOnClickListener (onClickListener)
                }

            }

            VIEW_TYPE_SAVE_BTN -> {
                (holder as SaveBtnVH).run {
                    // The string resource is the default label. The multilingual text replaces it
                    // only when both ctcScreen and ctcBtnSave are non-null.
                    saveButton.text = context?.getString(R.string.lta_save_button_text)
                    if(responseDataItem?.ctcScreen!=null){
                        if(responseDataItem?.ctcScreen?.ctcBtnSave!=null){
                            saveButton.text = responseDataItem?.ctcScreen?.ctcBtnSave
                        }
                    }
                    saveButton.setOnClickListener(onClickListener)
                }

            }
        }
    }

    /**
     * Any view type other than the three handled here, including -1, falls through to the
     * save-button layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {

            VIEW_TYPE_JOURNEY_DETAIL -> {
                val view = LayoutInflater.from(context).inflate(R.layout.lta_journey_detail, parent, false)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return JourneyDetailVH(view,editable)
            }

            VIEW_TYPE_MEMBER_DETAIL -> {
                val view = LayoutInflater.from(context).inflate(R.layout.lta_journey_detail, parent, false)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return JourneyDetailVH(view,editable)
            }
            VIEW_TYPE_ADD_MORE_TRAVELLER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.lta_add_more_traveler, parent, false)
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return AddMoreTravellerVH(view)
            }
                }
        val view = LayoutInflater.from(context).inflate(R.layout.ctc_claim_details_submit_btn, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SaveBtnVH(view)

    }

    /**
     * The date view carries two tags: the outer row position and the index of the entry within
     * that row's values. In each entry, index 3 marks startDate or endDate, index 1 holds the
     * chosen date and index 0 is the label used in the error toast.
     */
    fun setStartEndDate(dateText:String,mDateView:View){
        val pos = mDateView.getTag(R.string.lta_viewholder_id) as Int
        val datePos = mDateView.getTag(R.string.lta_viewholder_date_id) as Int
        val list= displayData[pos].values?.get(datePos)!!
        // A start date is always accepted and its location is recorded. For example, a start date
        // in row 2, entry 0 sets pendingDatePosition to [2, 0].
        if(list[3].toString().equals("startDate",true)){
            // we are saving the position on pending variable to check from end date that start date is less than or not
            pendingDatePosition[0] = pos
            pendingDatePosition[1] = datePos
            list[1] = dateText
            notifyItemChanged(pos)
        }else if(list[3].toString().equals("endDate",true)){
            // The end date is compared with whatever start date was recorded last, even if it
            // belongs to another row.
            val pendingList= displayData[pendingDatePosition[0]].values!![pendingDatePosition[1]]
            if(AppUtils2.isDateOnOrBefore(pendingList[1].toString(), dateText)){
                list[1] = dateText
                notifyItemChanged(pos)
            }else{
                // A rejected end date is not stored and the row is not refreshed.
                AppUtils2.showToast(context, context?.getString(R.string.lta_from_date_should_greater_than_to_date_text,pendingList[0],list[0]))
            }
        }
    }

    fun removeTravellerFromList(pos: Int)  {
        // rows after the removed one are rebound only when it is not the second last row
        if (pos==displayData.size-2){

        displayData.removeAt(pos)
        notifyItemRemoved(pos)
        }else {
            displayData.removeAt(pos)
            notifyItemRemoved(pos)
            // The count is the list size after removal minus 2. For example, removing position 2
            // from 6 rows leaves 5 and rebinds 3 rows from position 2. This renumbers the
            // traveller counters and resets the delete-icon tags.
            notifyItemRangeChanged(pos, displayData.size - 2)
        }
    }
}
