/*
 * Draws an optional bitmap stretched into a box centred in the view. It then draws the view's text
 * one character at a time along an arc over the view's centre, using the hint when the text is
 * empty. Callers size the picture box with widthBit and heightBit and the text circle with
 * widthText. These fields start at zero and are read on every draw. onDraw copies the font, size
 * and colour from the TextView each time, so changes to them show on the next draw.
 */
package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * desc   :环绕路径的文字
 */
public class CustomCirclePathView extends TextView {
    /**
     * Picture drawn behind the text; while it is null, only the text is drawn.
     */
    private Bitmap bitmap;
    /**
     * widthText acts as the diameter of the text circle in pixels, and it sets both the angle per
     * character and where the glyphs sit.
     */
    public float heightText, widthText;

    /**
     * Size of the centred box the bitmap is stretched into; at the default of zero the box is
     * empty.
     */
    public float heightBit, widthBit;
    private Paint paint;

    public CustomCirclePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public CustomCirclePathView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        float[] intervals = new float[2];
        intervals[0] = 20;
        intervals[1] = 10;
        // Dash pattern of 20 on and 10 off, which affects stroked paths only, while onDraw fills
        // its text.
        DashPathEffect effect = new DashPathEffect(intervals, 1);
        paint.setPathEffect(effect);
    }

    public CustomCirclePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setCircleBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centre alignment makes each glyph straddle the vertical centre line, so rotating around
        // the view centre keeps it on the arc.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getTextSize());//获取文本大小
        paint.setTypeface(getTypeface());
        paint.setColor(getCurrentTextColor());
        paint.setStyle(Paint.Style.FILL);
        // 以视图中心为中心的图片绘制区域
        RectF rect = new RectF((getWidth()-widthBit)/2, (getHeight()-heightBit)/2, getWidth()/2 + widthBit/2, getHeight()/2 + heightBit/2
        );

        if (bitmap!=null){
            Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The whole bitmap is stretched to rect, whatever its aspect ratio.
            canvas.drawBitmap(bitmap, srcRect, rect, null);
        }

        //获取文本 hint
        CharSequence charSequence = getText();
        // When the text is empty, the hint is drawn on the same arc instead.
        if (TextUtils.isEmpty(getText().toString())) {
            charSequence = getHint();
        }

        //转换成string
        String text = charSequence == null ? "" : charSequence.toString();
        float textWidth = paint.getFontSpacing() * (text.length());
        float baseR = widthText;
        float arcR = baseR - getTextSize();//在半径背景上减去文字所占宽度
        // Worked through, rate becomes fontSpacing / (widthText - textSize) * 360 / π degrees per
        // character; fontSpacing 40, widthText 400 and textSize 40 give 40/360*360/π ≈ 12.7°.
        float arcLength = baseR / arcR * textWidth;
        // 每个字符所占的旋转角度
        double rate = (double) arcLength / baseR * 360 / Math.PI / (text.length());
        //逐个画入
        if (!TextUtils.isEmpty(text)) {
            char[] c = text.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // Save and restore around each character so the rotations don't add up.
                canvas.save();
                // Offsets are symmetric around zero, so three characters turn by -12.7°, 0° and
                // 12.7° and the text stays centred at the top.
                canvas.rotate((float) rate * (i - (c.length - 1) / 2f), getWidth() / 2, getHeight() / 2);
                // The baseline sits widthText/2 - textSize above the view centre before rotation
                // moves the glyph along the arc.
                canvas.drawText(c[i]+"", getWidth() / 2, (getHeight()-widthText)/2 + getTextSize(), paint);
                canvas.restore();
            }
        }
    }
}
