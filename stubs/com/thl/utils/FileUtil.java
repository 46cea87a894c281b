// Stand-in for the thl utils library: file names.
package com.thl.utils;

import java.io.File;

public class FileUtil {

    /** A new file in dir named after the source file, made unique by the time. */
    public static String getNewFilePath(String sourcePath, String dir) {
        return new File(dir, System.currentTimeMillis() + "_" + new File(sourcePath).getName()).getPath();
    }
}
