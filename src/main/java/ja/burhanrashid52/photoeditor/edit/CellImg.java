package ja.burhanrashid52.photoeditor.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture cell: an image file, or the image's bytes when the template embeds it.
 */
public class CellImg extends MarkCell {

    private String path;
    private byte[] data;
    private transient Bitmap pngBitmap;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        pngBitmap = null;
    }

    public void setData(byte[] data) {
        this.data = data;
        pngBitmap = null;
    }

    public Bitmap getPngBitmap() {
        if (pngBitmap == null) {
            pngBitmap = data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : BitmapFactory.decodeFile(path);
        }
        return pngBitmap;
    }
}
