package com.fentenor.superstore.utils;

import android.content.Context;

import java.io.File;

/**
 * Paths of the files a database resync keeps (downloaded parts, status2.txt, the temporary and
 * live database copies): all in the app's private "resync" folder.
 */
public class FileUtils {

    /** The path of filename in the resync folder, creating the folder when createDir is set. */
    public static String getLocalPathResync(String filename, boolean createDir, Context context) {
        File dir = new File(context.getFilesDir(), "resync");
        if (createDir && !dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, filename).getAbsolutePath();
    }
}
