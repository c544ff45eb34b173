/*
 * Turns a document URI from the downloads provider into a file path by querying the public
 * downloads table for its data column.
 */
package com.solravia.alt.intune.utility;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class UriPathResolver {

    public static String getPathFromDownloadsUri(Context context, Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // The document id must be numeric; Long.valueOf throws for anything else.
        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
        String[] projection = { MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }
    /**
     * Every URI goes through the downloads lookup.
     */
    public static String getFilePath(Context context, Uri uri) {

        return getPathFromDownloadsUri(context, uri);
    }
}
