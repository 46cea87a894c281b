// Stand-in for the media library's colour-style filter: each of the 19 styles is one colour matrix
// (saturation, per-channel gain, contrast, brightness; sepia, brown and negative as whole matrices).
package com.smit.mediaeditbase.filter;

import android.graphics.ColorMatrix;

import com.smit.mediaeditbase.RenderFilter;

public class ColorMatrixFilter extends RenderFilter {

    /** The order is the one the style strips list them in (原图 … 夜色). */
    public enum EColorStyle {
        EStyleNone, EStyleHeibai, EStyleHuaijiu, EStyleGete, EStyleDanya, EStyleLandiao, EStyleGuangyun,
        EStyleMenghuan, EStyleJiuhong, EStyleFanhuang, EStyleHuguang, EStyleHepian, EStyleFugu,
        EStyleChuantong, EStyleJiaopian, EStyleRuise, EStyleQingxin, EStyleLangman, EStyleYese
    }

    public ColorMatrixFilter() {
    }

    public void setColorStyle(EColorStyle style) {
        mColorMatrix.reset();
        switch (style) {
            case EStyleHeibai: adjust(0f, 1f, 1f, 1f, 1f, 0); break;
            case EStyleHuaijiu: matrix(.393f, .769f, .189f, .349f, .686f, .168f, .272f, .534f, .131f, 0); break;
            case EStyleGete: adjust(.5f, 1f, 1f, 1f, 1.4f, -15); break;
            case EStyleDanya: adjust(.6f, 1f, 1f, 1f, .9f, 15); break;
            case EStyleLandiao: adjust(1f, .85f, .95f, 1.25f, 1f, 0); break;
            case EStyleGuangyun: adjust(1.1f, 1f, 1f, 1f, 1f, 30); break;
            case EStyleMenghuan: adjust(1.2f, 1.05f, 1f, 1.1f, 1f, 12); break;
            case EStyleJiuhong: adjust(1.15f, 1.25f, .85f, .9f, 1f, 0); break;
            case EStyleFanhuang: adjust(.85f, 1.05f, 1f, .7f, 1f, 0); break;
            case EStyleHuguang: adjust(1f, .9f, 1.05f, 1.2f, 1f, 0); break;
            case EStyleHepian: matrix(.45f, .6f, .15f, .35f, .55f, .1f, .25f, .4f, .1f, 0); break;
            case EStyleFugu: adjust(.7f, 1.1f, 1f, .85f, 1f, 0); break;
            case EStyleChuantong: adjust(.8f, 1.08f, 1f, .9f, 1.1f, 0); break;
            case EStyleJiaopian: matrix(-1, 0, 0, 0, -1, 0, 0, 0, -1, 255); break;
            case EStyleRuise: adjust(1.5f, 1f, 1f, 1f, 1.2f, 0); break;
            case EStyleQingxin: adjust(1.1f, .95f, 1.08f, 1.05f, 1f, 12); break;
            case EStyleLangman: adjust(1f, 1.12f, 1f, 1.08f, 1f, 10); break;
            case EStyleYese: adjust(.7f, .8f, .85f, 1f, 1f, -35); break;
            default: break;
        }
    }

    private void adjust(float saturation, float r, float g, float b, float contrast, float brightness) {
        mColorMatrix.setSaturation(saturation);
        float offset = 128 * (1 - contrast) + brightness;
        mColorMatrix.postConcat(new ColorMatrix(new float[]{
                r * contrast, 0, 0, 0, offset, 0, g * contrast, 0, 0, offset,
                0, 0, b * contrast, 0, offset, 0, 0, 0, 1, 0}));
    }

    private void matrix(float rr, float rg, float rb, float gr, float gg, float gb,
                        float br, float bg, float bb, float offset) {
        mColorMatrix.set(new float[]{rr, rg, rb, 0, offset, gr, gg, gb, 0, offset,
                br, bg, bb, 0, offset, 0, 0, 0, 1, 0});
    }
}
