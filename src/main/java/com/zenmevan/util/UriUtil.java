/*
 * Turns a Uri into a file path. A file Uri gives its own path; others are queried through the
 * content resolver for the MediaStore DATA column, giving null when there is no cursor or no row,
 * and the cursor is always closed.
 */
package com.zenmevan.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a file:// or content:// Uri.
 */
public class UriUtil
{
    public static String getPath(Context context, Uri uri)
    {
        if ("file".equals(uri.getScheme()))
        {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
        if (cursor == null)
        {
            return null;
        }
        try
        {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
        finally
        {
            cursor.close();
        }
    }
}
