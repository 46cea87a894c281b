/*
 * Draws the weather text from AppConfig into a new bitmap on every call, instead of decoding a
 * file.
 */
package ja.burhanrashid52.photoeditor.edit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.thl.waterframe.config.AppConfig;

/**
 * The current weather and temperature (AppConfig, filled from the location service), drawn as a
 * picture of the cell's size.
 */
public class CellWeather extends CellImg {

    private int fontColor = 0xffffffff;

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    @Override
    public Bitmap getPngBitmap() {
        // 0 and 1 mean wrap content and match parent, not pixels, so they fall back to 200 × 80.
        int w = getWidth() > 1 ? getWidth() : 200;
        int h = getHeight() > 1 ? getHeight() : 80;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fontColor);
        // The text is 60% of the height, with its baseline at 75%: for h = 80 that is 48 px at y =
        // 60. Null AppConfig parts are skipped.
        paint.setTextSize(h * 0.6f);
        String text = (AppConfig.weatherStr == null ? "" : AppConfig.weatherStr) + (AppConfig.temp == null ? "" : " " + AppConfig.temp + "°");
        new Canvas(bitmap).drawText(text, 0, h * 0.75f, paint);
        return bitmap;
    }
}
