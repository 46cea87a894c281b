/*
 * Static helpers for watermark templates. updateCellGroup walks a group's child cells in place,
 * writing the current time and date, AppConfig's location and week text, and the saved CellWXB
 * rows. newCellImg sizes a picture cell from the image's bounds without decoding its pixels.
 * selectDate and selectTime open platform pickers set to now and, on confirm, write the formatted
 * value into the cell and push it to the PhotoEditor view.
 */
package com.cynera.record.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.thl.waterframe.config.AppConfig;
import com.thl.waterframe.config.PreferenceConfig;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.CellImg;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.CellWXB;
import ja.burhanrashid52.photoeditor.edit.MarkCell;

/**
 * Helpers of the watermark templates: live values for a parsed template, picture cells, and the
 * date and time pickers of date and time cells.
 */
public class CommonUtils {

    /**
     * Shared by the live cells and the pickers, so picked and live values have the same form.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";

    /**
     * Fills the cells that show live values: location (type 1), time (2), date (3) and week day
     * (4) from AppConfig, and the contact rows of a CellWXB from the values saved by its editor.
     */
    public static CellGroup updateCellGroup(CellGroup group, Context context) {
        // When AppConfig.currentDate is set it overrides the clock, so the time and date cells
        // show that moment.
        Calendar now = AppConfig.currentDate != null ? AppConfig.currentDate : Calendar.getInstance();
        for (MarkCell cell : group.getChildrenCell()) {
            if (cell instanceof CellText) {
                CellText text = (CellText) cell;
                switch (text.getType()) {
                    case 1:
                        // Empty location or week text leaves the cell's content as it was, while
                        // time and date are always overwritten.
                        if (!TextUtils.isEmpty(AppConfig.locationStr)) text.setContent(AppConfig.locationStr);
                        break;
                    case 2:
                        text.setContent(new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(now.getTime()));
                        break;
                    case 3:
                        text.setContent(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(now.getTime()));
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(AppConfig.week)) text.setContent(AppConfig.week);
                        break;
                }
            } else if (cell instanceof CellWXB) {
                // Both keys hold comma-separated lists indexed like the rows. A limit of -1 keeps
                // trailing empty items so positions stay aligned, e.g. "a,,c," gives 4 items.
                String[] infos = ((String) PreferenceConfig.getKeyValue("CellWXB_Info", String.class)).split(",", -1);
                String[] hides = ((String) PreferenceConfig.getKeyValue("CellWXB_Hide", String.class)).split(",", -1);
                List<CellText> rows = ((CellWXB) cell).getInfoCells();
                for (int i = 0; i < rows.size(); i++) {
                    // Rows past the saved lists, or with an empty item, keep their content and
                    // visibility. A hide item of "1" hides the row, and any other non-empty value
                    // shows it.
                    if (i < infos.length && !TextUtils.isEmpty(infos[i])) rows.get(i).setContent(infos[i]);
                    if (i < hides.length && !TextUtils.isEmpty(hides[i])) rows.get(i).setShow(!"1".equals(hides[i]));
                }
            }
        }
        // The same group, modified in place.
        return group;
    }

    /**
     * A picture cell of the image file, at most 400 px on its longer side.
     */
    public static CellImg newCellImg(String imagePath) {
        CellImg img = new CellImg();
        img.setPath(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the bounds, so no pixel memory is used. If the file cannot be read, the sizes
        // come back non-positive and are clamped to 1 below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int w = Math.max(1, options.outWidth), h = Math.max(1, options.outHeight);
        // Caps the long side at 400 and never enlarges: 1600x1200 gives 0.25 and becomes 400x300,
        // while 300x200 stays 300x200.
        float scale = Math.min(1f, 400f / Math.max(w, h));
        // At least 2 px per side, e.g. a 4000x10 strip scales to 400x1 and is raised to 400x2.
        img.setWidth(Math.max(2, (int) (w * scale)));
        img.setHeight(Math.max(2, (int) (h * scale)));
        return img;
    }

    public static void selectDate(View view, CellText cellText, Activity activity, PhotoEditor photoEditor) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, (picker, year, month, day) -> {
            // The picker's month is 0-based like Calendar's, so it passes straight through.
            calendar.set(year, month, day);
            cellText.setContent(new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(calendar.getTime()));
            // Redraws the cell's view with the new content.
            photoEditor.editCellView(view, cellText);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static void selectTime(View view, CellText cellText, Activity activity, PhotoEditor photoEditor) {
        Calendar calendar = Calendar.getInstance();
        // The picker runs in 24-hour mode, matching HH:mm.
        new TimePickerDialog(activity, (picker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            cellText.setContent(new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(calendar.getTime()));
            photoEditor.editCellView(view, cellText);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
