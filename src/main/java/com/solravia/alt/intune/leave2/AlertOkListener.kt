/*
 * On any click of the dialog it handles, marks the held builder cancelable; dialogs already built
 * keep their setting.
 */
package com.solravia.alt.intune.leave2

import android.content.DialogInterface

internal class AlertOkListener(
    private val dialogCallback: androidx.appcompat.app.AlertDialog.Builder
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogCallback.setCancelable(true)
    }
}
