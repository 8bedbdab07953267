package com.zenmevan.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files on external storage, which the camera, crop and the recorder can write to.
 */
public class FileUtil
{
    /** A new, empty file with a unique name: prefix, digits, suffix. */
    public static File createFile(Context context, String prefix, String suffix)
    {
        // getExternalFilesDir returns null when external storage is unavailable, and mkdirs then
        // throws NullPointerException. An IOException reaches callers unchecked.
        File dir = context.getExternalFilesDir(null);
        dir.mkdirs();
        try
        {
            return File.createTempFile(prefix, suffix, dir);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
