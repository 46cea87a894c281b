package ja.burhanrashid52.photoeditor.edit;

import android.graphics.Bitmap;

/**
 * Text written around a circle of width widthText, over a picture of widthBit × heightBit.
 */
public class CellCircleText extends CellText {

    public float widthBit, widthText, heightBit, heightText;
    private CellImg png = new CellImg();

    public CellImg getPng() {
        return png;
    }

    public Bitmap getPngBitmap() {
        return png.getPngBitmap();
    }

    @Override
    public CellCircleText clone() {
        CellCircleText cell = (CellCircleText) super.clone();
        cell.png = (CellImg) png.clone();
        return cell;
    }
}
