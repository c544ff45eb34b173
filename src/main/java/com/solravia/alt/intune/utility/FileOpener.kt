/*
 * Opens an existing local file in another app by sharing it through a FileProvider content URI,
 * with a MIME type chosen from its extension. A missing file is ignored, and a failed launch shows
 * a toast.
 */
package com.solravia.alt.intune.utility

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

object FileOpener {
	private var providerAuthority = "com.solravia.alt.intune.provider"

	fun openFile(context: Context, filePath: String) {
		val file = File(filePath)

		if (!file.exists()) return
		var extension = AppUtils2.getFileExtension(filePath)
		// Adds a leading dot so that extensions given with or without one, such as "pdf" and
		// ".pdf", match the cases below.
		if (!extension.trim().startsWith(".")) {
			extension = ".$extension"
		}
		val intent = Intent(Intent.ACTION_VIEW)
		// Extensions not listed below keep this empty MIME type.
		var mimeType = ""
		when (extension) {
			".rtf", ".doc", ".docx" -> mimeType = "application/msword"
			".txt" -> mimeType = "text/plain"
			".xls", ".xlsx" -> mimeType = "application/vnd.ms-excel"
			".ppt", ".pptx" -> mimeType = "application/vnd.ms-powerpoint"
			".pdf" -> mimeType = "application/pdf"
			".jpg", ".jpeg", ".png" -> mimeType = "image/*"
		}
		try {
			intent.setDataAndType(
				FileProvider.getUriForFile(context, providerAuthority, file),
				mimeType
			)
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		} catch (e: Exception) {
			AppUtils2.showToast(context, "No app found to open this file")
		}
	}
}
