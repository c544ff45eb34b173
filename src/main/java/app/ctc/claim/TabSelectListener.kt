/*
 * Callback through which a claims screen reports tab details and its own class name.
 */
package app.ctc.claim

import com.solravia.alt.intune.modelClasses.ctcModel.TabDetailsModel

interface TabSelectListener {
    fun onTabDetails(tabDetails: TabDetailsModel, className: String)
}
