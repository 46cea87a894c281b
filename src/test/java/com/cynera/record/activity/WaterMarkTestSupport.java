/*
 * Test helpers shared by the watermark tests. They run ffmpeg and ffprobe to make media and
 * measure it, force layout on RecyclerViews inside dialogs so their items can be clicked, and walk
 * the photo editor's views to find and tap template cells. applyTemplate chains the dialog
 * helpers: it opens the template dialog, clicks a category and a template, waits for the
 * template's file to download, then clicks the template again.
 */
package com.cynera.record.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.record.R;
import com.cynera.record.TestServer;
import com.thl.waterframe.bean.WaterModel;

import org.litepal.LitePal;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;
import view.MoveLayout;

/**
 * Helpers of the watermark screen tests: media made by ffmpeg, the template dialog's lists, taps on
 * template cells.
 */
public class WaterMarkTestSupport {

    /**
     * Runs ffmpeg with the given arguments, overwriting any output file and printing only errors,
     * and returns what it wrote to standard output.
     */
    public static byte[] ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        // Standard error goes straight to the test console, so ffmpeg's error text is visible
        // without being captured.
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Draining standard output before waitFor keeps ffmpeg from stalling on a full pipe when
        // it writes raw frames.
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        // A nonzero exit code fails the test at once instead of letting later checks read a
        // missing file.
        assertEquals(0, process.waitFor());
        return out.toByteArray();
    }

    /** The brightest grey value of a picture or of a video's frame at 1 s. */
    /** Duration of a media file in seconds. */
    public static double duration(String path) throws Exception {
        // csv=p=0 prints only the number, so the trimmed output can be parsed directly; empty
        // output would throw NumberFormatException.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return Double.parseDouble(out);
    }

    public static int brightest(String path) throws Exception {
        int max = 0;
        // Inputs ending in .mp4 are seeked to 1 s first, while other inputs use their first frame;
        // gray raw output has one byte per pixel.
        byte[] frame = path.endsWith(".mp4") ? ffmpeg("-ss", "1", "-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-")
                : ffmpeg("-i", path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-");
        for (byte b : frame) {
            // Masks each byte to 0..255 because Java bytes are signed; white 0xFF would otherwise
            // count as -1.
            max = Math.max(max, b & 0xff);
        }
        return max;
    }

    /**
     * Measures and lays out the list at exactly 1080 by 400, because a RecyclerView binds view
     * holders only during layout and the dialog's list may not have been laid out under
     * Robolectric.
     */
    public static RecyclerView list(Dialog dialog, int id) {
        RecyclerView list = dialog.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list;
    }

    public static void clickItem(Dialog dialog, int listId, int position) {
        RecyclerView list = list(dialog, listId);
        // Scrolling and then laying out again brings the wanted position into the bound range
        // before its holder is looked up.
        list.scrollToPosition(position);
        list = list(dialog, listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position, holder);
        holder.itemView.performClick();
        // Runs what the click posted to the main looper, so its effects are visible to the caller.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the template dialog from the screen, chooses the category and the template, downloads it and applies it. */
    public static void applyTemplate(Activity activity, int category, int template, String templetId) {
        activity.findViewById(R.id.ll_mark_template).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickItem(dialog, R.id.rv_water_classify, category);
        clickItem(dialog, R.id.rv_water_select, template);
        // The first template click starts the download; this waits until the stored model has a
        // local file path that exists, and the second click then applies the downloaded template.
        TestServer.await(() -> {
            WaterModel model = LitePal.where("F_TempletId = ?", templetId).findFirst(WaterModel.class);
            return model.getF_MarkFileLocalUrl() != null && new File(model.getF_MarkFileLocalUrl()).exists();
        });
        clickItem(dialog, R.id.rv_water_select, template);
    }

    /** The views of the template cells on the screen. */
    public static List<View> templateCells(PhotoEditorView editorView) {
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < editorView.getChildCount(); i++) {
            // Only MoveLayout children are searched; other children of the editor are skipped.
            if (editorView.getChildAt(i) instanceof MoveLayout) {
                collect((ViewGroup) editorView.getChildAt(i), cells);
            }
        }
        return cells;
    }

    /**
     * Collects depth first: a view with an Integer tag counts as a cell and is not searched
     * further, while untagged groups are searched.
     */
    private static void collect(ViewGroup group, List<View> cells) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof Integer) {
                cells.add(child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, cells);
            }
        }
    }

    /** A tap on a template cell, as the user gives it on the box holding the cell. */
    public static void tap(View cell) {
        // The box is the cell's grandparent; the cast fails if the cell does not sit inside a
        // MoveLayout at that depth.
        MoveLayout box = (MoveLayout) cell.getParent().getParent();
        android.graphics.Rect rect = new android.graphics.Rect();
        cell.getHitRect(rect);
        // The hit rect is in the parent's coordinates; adding defaultPaddingRadius on both axes
        // shifts the cell centre into the box's coordinates.
        float x = rect.exactCenterX() + MoveLayout.defaultPaddingRadius, y = rect.exactCenterY() + MoveLayout.defaultPaddingRadius;
        long now = android.os.SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up share one timestamp so the box sees a tap, and the looper is idled so the
        // box's reaction runs before returning.
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
