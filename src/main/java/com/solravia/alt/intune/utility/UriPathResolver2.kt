package com.solravia.alt.intune.utility

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

object UriPathResolver2 {
	@TargetApi(Build.VERSION_CODES.KITKAT)
	fun getPath(context: Context, uri: Uri): String? {
		var selection: String? = null
		var selectionArgs: Array<String>? = null
		val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

		if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

			if (isExternalStorageDocument(uri)) {
				val docId = DocumentsContract.getDocumentId(uri)
				// An ID such as "primary:Download/a.pdf" splits into type "primary" and a path
				// relative to external storage. Other volumes fall through to null.
				val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
				val type = split[0]

				if ("primary".equals(type, ignoreCase = true)) {
					return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
				}
			} else if (isDownloadsDocument(uri)) {
				val strUri  = Uri.decode(uri.toString())
				// A "raw:" marker carries the absolute path. Everything after it is returned, so
				// "raw:/storage/a.pdf" gives "/storage/a.pdf".
				return if(strUri.contains("raw:")){
					val index = strUri.indexOf ("raw:")
					strUri.substring(index + 4)
				}else {
					val id = DocumentsContract.getDocumentId(Uri.parse(strUri))
					val contentUri = Uri.parse("content://downloads/public_downloads")
					// Without the marker, the ID must be numeric, or toLong throws
					// NumberFormatException.
					val uriNew = ContentUris.withAppendedId(contentUri, id.toLong())
					getDataColumn(context, uriNew, selection, selectionArgs)
				}
			} else if (isMediaDocument(uri)) {
				val docId = DocumentsContract.getDocumentId(uri)
				val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
				// An ID such as "image:42" picks the media table from "image" and the row from
				// "42". An unknown type leaves contentUri null.
				val type = split[0]

				var contentUri: Uri? = null
				when (type) {
					"image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
					"video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
					"audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
				}

				selection = "_id=?"
				selectionArgs = arrayOf(split[1])
				return getDataColumn(context, contentUri, selection, selectionArgs)
			}
		} else if ("content".equals(uri.scheme, ignoreCase = true)) {
			// Non-document content URIs are queried as they are.
			return getDataColumn(context, uri, null, null)
		} else if ("file".equals(uri.scheme, ignoreCase = true)) {
			return uri.path
		}

		return null
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	fun isExternalStorageDocument(uri: Uri): Boolean {
		return "com.android.externalstorage.documents" == uri.authority
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	fun isDownloadsDocument(uri: Uri): Boolean {
		return "com.android.providers.downloads.documents" == uri.authority
	}

	/**
	 * @param uri The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	fun isMediaDocument(uri: Uri): Boolean {
		return "com.android.providers.media.documents" == uri.authority
	}

	/**
	 * Get the value of the data column for this Uri. This is useful for
	 * MediaStore Uris, and other file-based ContentProviders.
	 *
	 * @param context       The context.
	 * @param uri           The Uri to query.
	 * @param selection     (Optional) Filter used in the query.
	 * @param selectionArgs (Optional) Selection arguments used in the query.
	 * @return The value of the _data column, which is typically a file path.
	 */
	fun getDataColumn(
		context: Context, uri: Uri?, selection: String?,
		selectionArgs: Array<String>?
	): String? {
		var cursor: Cursor? = null
		val column = "_data"
		val dataProjection = arrayOf(column)
		val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME)

		try {
			// uri!! throws NullPointerException for a null uri. The finally block closes the
			// cursor on every path.
			cursor = context.contentResolver.query(uri!!, dataProjection, selection, selectionArgs, null)
			// Only the first row is read, and an empty result gives null.
			if (cursor != null && cursor.moveToFirst()) {
				val index = cursor.getColumnIndexOrThrow(column)
				return cursor.getString(index)
			}
		} finally {
			cursor?.close()
		}
		return null
	}
}
