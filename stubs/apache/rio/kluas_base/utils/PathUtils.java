// Stand-in for the kluas_base library's PathUtils: the folders the recordings are saved in.
package apache.rio.kluas_base.utils;

import android.os.Environment;

public class PathUtils {
    public static final String PATH_RECORD_ROOT = Environment.getExternalStorageDirectory() + "/ScreenRecord";
    public static final String PATH_RECORD_VIDEO = PATH_RECORD_ROOT + "/video";
}
