/*
 * Manages the overlays on a PhotoEditorView. It builds draggable MoveLayout watermark groups from
 * MarkCell models and turns each cell type into an Android view. Added views go on an undo stack
 * and removed ones on a redo stack, and the composed view can be captured as a bitmap. Brush
 * strokes reach the stacks through the BrushViewChangeListener callbacks, and watermark groups are
 * pushed by addViewToParent. addWater adds image cells before text cells, then attaches callbacks
 * that delete, duplicate or report edits. The optional listener receives alpha and child-edit
 * events, and every call site checks it for null first.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ja.burhanrashid52.photoeditor.edit.CellCircleText;
import ja.burhanrashid52.photoeditor.edit.CellEmoji;
import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.CellImg;
import ja.burhanrashid52.photoeditor.edit.CellText;
import ja.burhanrashid52.photoeditor.edit.CellWXB;
import ja.burhanrashid52.photoeditor.edit.CellWeather;
import ja.burhanrashid52.photoeditor.edit.MarkCell;
import ja.burhanrashid52.photoeditor.edit.MarkFactory;

import java.util.ArrayList;
import java.util.List;

import view.CustomCirclePathView;
import view.InterceptListView;
import view.MarkTVIVAdapter;
import view.MoveLayout;

/**
 * Acts as the brush view's listener, so brush strokes and watermark groups share one pair of
 * undo/redo stacks.
 */
public class PhotoEditor implements BrushViewChangeListener {

    /**
     * Taken from the parent view in the constructor; used to switch drawing mode and to carry out
     * undo/redo for strokes.
     */
    private final BrushDrawingView brushDrawingView;
    private final PhotoEditorView parentView;
    private final Context context;
    /**
     * Undo stack whose last element is the newest entry; it holds MoveLayouts and the brush view,
     * which is pushed once per stroke.
     */
    private List<View> addedViews;
    /**
     * Redo stack filled by undo and by brush removals; emptied by clearAllViews.
     */
    private List<View> redoViews;

    private static final String TAG = PhotoEditor.class.getName();

    private OnPhotoEditorListener photoEditorListener;

    /**
     * Walks the children from last to first (index i-1 for i from the child count down to 1) and
     * sets the new alpha only on MoveLayouts whose isChecked returns true; with no children it
     * does nothing.
     */
    public void updateAlpha(float newAlpha){
        int size = parentView.getChildCount();
        for(int i=size ;i>0;i--){
            View childView = parentView.getChildAt(i-1);
            if(childView instanceof MoveLayout){
                MoveLayout moveLayout = (MoveLayout) childView;
                if(moveLayout.isChecked()){
                    moveLayout.setAlpha(newAlpha);
                }
            }
        }
    }

    @Override
    public void onViewAdd(BrushDrawingView brushDrawingView) {
        // A new stroke discards only the newest redo entry, not the whole redo stack.
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }

        // The same brush view object is pushed again for every stroke, so it can appear several
        // times in the stack.
        addedViews.add(brushDrawingView);
    }

    @Override
    public void onViewRemoved(BrushDrawingView brushDrawingView) {
        // Pops the newest entry; a brush entry is not detached from the parent, while any other
        // view is. Either way the entry moves to the redo stack.
        if (addedViews.size() > 0) {
            View removedView = addedViews.remove(addedViews.size() - 1);
            if (!(removedView instanceof BrushDrawingView)) {
                parentView.removeView(removedView);
            }
            redoViews.add(removedView);
        }
    }


    public void setPhotoEditorListener(OnPhotoEditorListener photoEditorListener) {
        this.photoEditorListener = photoEditorListener;
    }

    public PhotoEditor(Context context, PhotoEditorView photoEditorView) {
        this.context = context;
        parentView = photoEditorView;
        brushDrawingView = photoEditorView.getBrushDrawingView();
        // Registering as the brush listener is what lets onViewAdd and onViewRemoved keep the
        // stacks in step with strokes.
        brushDrawingView.setBrushViewChangeListener(this);
        addedViews = new ArrayList<>();
        redoViews = new ArrayList<>();
    }

    public Bitmap getBitmapFromEditView(){
        // Helper boxes are cleared first so that selection frames do not show in the captured
        // image.
        clearHelperBox();
        Bitmap image = null;
        try{
            if (parentView != null) {
                parentView.setDrawingCacheEnabled(true);
                Bitmap cache = parentView.getDrawingCache();
                if (cache != null) {
                    // Copies the drawing cache into an immutable ARGB_8888 bitmap before the cache
                    // is disabled below; returns null if the cache is null or any exception is
                    // thrown and logged.
                    image = cache.copy(Bitmap.Config.ARGB_8888, false);
                }
                parentView.setDrawingCacheEnabled(false);
            }
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }
        return image;
    }



    public void addCellText(CellText textInfo){
        // Wraps a single text cell in a group with a fixed size of 600 by 500 before adding it.
        CellGroup cell = (CellGroup) MarkFactory.getMarkCell(MarkFactory.ViewType.GROUP);
        cell.setWidth(600);
        cell.setHeight(500);
        List<MarkCell> children = new ArrayList<>();
        children.add(textInfo);
        cell.setChildrenCell(children);

        addWater(cell);
    }

    public void addCellPng(CellImg img){
        CellGroup cell = (CellGroup) MarkFactory.getMarkCell(MarkFactory.ViewType.GROUP);
        List<MarkCell> children = new ArrayList<>();
        children.add(img);
        cell.setChildrenCell(children);
        // The group is 200 px larger than the image on each axis, e.g. a 300x150 image gives a
        // 500x350 group.
        cell.setWidth(img.getWidth()+200);
        cell.setHeight(img.getHeight()+200);

        addWater(cell);
    }

    /**
     * add水印。
     * @param parent
     */
    public void addWater(CellGroup parent){
        // Brush drawing mode is switched off whenever a watermark is added.
        brushDrawingView.setBrushDrawingMode(false);

        // Each existing MoveLayout has its box cleared and shifts the new group by 20 px on both
        // axes, so with two groups present a group at (0,0) is placed at (40,40).
        for(int i=0;i<parentView.getChildCount();i++){
            View child = parentView.getChildAt(i);
            if(child instanceof MoveLayout){
                ((MoveLayout) child).clearAllLayoutBox();
                parent.setDeltaX(20+parent.getDeltaX());
                parent.setDeltaY(20+parent.getDeltaY());
            }
        }
        MoveLayout moveLayout = new MoveLayout(context);

        // Scale mode is enabled only when the group has exactly one child that is a plain CellText
        // (not a CellCircleText) with type 0.
        if(parent.getChildrenCell().size() == 1){
            MarkCell child = parent.getChildrenCell().get(0);
            if( child instanceof CellText && !(child instanceof CellCircleText)){
               if(((CellText) child).getType() == 0){
                   moveLayout.setScale(true);
               }
            }
        }
        //先添加图片
        for (int i = 0;i<parent.getChildrenCell().size();i++){
            MarkCell childCell = parent.getChildrenCell().get(i);
            // The layer is set to the list index; editCellView later uses it as the index into the
            // group's child list, so the two must match.
            childCell.setLayer(i);

            // First pass: image cells other than CellWeather, so that images are added before the
            // text drawn over them.
            if(childCell instanceof CellImg && !(childCell instanceof CellWeather)){
                View childView = getChildViewFromCell(context, childCell);
                moveLayout.addMoveChildView(childView, childCell);
            }

        }
        //再添加文字部分
        for (int i = 0;i<parent.getChildrenCell().size();i++){
            MarkCell childCell = parent.getChildrenCell().get(i);
            childCell.setLayer(i);

            // Second pass: weather cells and every non-image cell. In scale mode the listener is
            // told at once to edit the single text child at index i.
            if(childCell instanceof CellWeather || !(childCell instanceof CellImg)){
                View childView = getChildViewFromCell(context, childCell);
                moveLayout.addMoveChildView(childView, childCell);
                if(moveLayout.isScale() && photoEditorListener != null){
                    photoEditorListener.onEditWater(childView, parent, i);
                }
            }


        }

        moveLayout.setMoveLayoutEditCallBack(new MoveLayout.MoveLayoutEditCallBack() {
            @Override
            public void onDelete(View deleteView) {
                // Only views still on the undo stack are removed; a deleted group does not go to
                // the redo stack.
                if(addedViews.contains(deleteView)){
                    addedViews.remove(deleteView);
                    parentView.removeView(deleteView);
                }
            }

            @Override
            public void onEdit(View view, CellGroup cellModel) {
                // Saves the view's current transform into the model, then adds a clone shifted by
                // 20 px as a new group, e.g. translation (100,50) places the copy at (120,70).
                cellModel.setDeltaX(view.getTranslationX());
                cellModel.setDeltaY(view.getTranslationY());
                cellModel.setDeltaAngle(view.getRotation());
                cellModel.setDeltaScale(view.getScaleX());

                CellGroup wait2DrawCell = cellModel.clone();
                wait2DrawCell.setDeltaX(cellModel.getDeltaX()+20);
                wait2DrawCell.setDeltaY(cellModel.getDeltaY()+20);
                addWater(wait2DrawCell);
            }

            @Override
            public void onThisClick(View view) {
                // A tap on the group clears all helper boxes and reports the group's alpha to the
                // listener.
                clearHelperBox();
                if(photoEditorListener != null){
                    photoEditorListener.onAlphaSeek(view.getAlpha());
                }
            }

            @Override
            public void onChildClick(View view, View childView, CellGroup cellGroup, int index) {
                // A tap on a child passes the child view, its group and its index to the listener
                // for editing.
                if(photoEditorListener != null){
                    photoEditorListener.onEditWater(childView, cellGroup, index);
                }
            }


        });

        addViewToParent(moveLayout, parent);
    }
    public void editCellView(View childView, MarkCell childCell){
        // Expects the child's grandparent to be a MoveLayout whose tag is the CellGroup; if that
        // chain is missing, it shows a toast and returns.
        if(childView == null || childView.getParent() == null || childView.getParent().getParent() == null){
            Toast.makeText(context, "编辑异常，请重试", Toast.LENGTH_SHORT).show();
            return;
        }

        MoveLayout moveLayout = (MoveLayout) childView.getParent().getParent();
        CellGroup groupTag = (CellGroup) moveLayout.getTag();
        List<MarkCell> MarkCellArrayList = groupTag.getChildrenCell();

        // Replaces the model at the layer index assigned in addWater, then builds a fresh view
        // from the updated cell and swaps it in.
        MarkCellArrayList.set(childCell.getLayer(), childCell);
        //重新获取view
        moveLayout.rePlaceMoveChildView(childView,
                getChildViewFromCell(context, childCell),childCell );
    }

    /**
     * add新的水印进入父布局。
     * @param moveLayout
     * @param cell
     */
    private void addViewToParent(final MoveLayout moveLayout, MarkCell cell) {
        // Each axis is the cell size plus twice MoveLayout.defaultPaddingRadius, e.g. a 600-wide
        // cell with radius r gets width 600+2r. The layout is centred in the parent, then offset,
        // scaled and rotated from the model's deltas.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cell.getWidth()+ MoveLayout.defaultPaddingRadius *2,
                cell.getHeight()+ MoveLayout.defaultPaddingRadius *2);

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        moveLayout.setTag(cell);
        moveLayout.setScaleX(cell.getDeltaScale());
        moveLayout.setScaleY(cell.getDeltaScale());
        moveLayout.setTranslationX(cell.getDeltaX());
        moveLayout.setTranslationY(cell.getDeltaY());
        moveLayout.setRotation(cell.getDeltaAngle());
        moveLayout.setTag(cell);
        // Pushing the whole group as one entry means a single undo removes it completely.
        parentView.addView(moveLayout, params);
        addedViews.add(moveLayout);

        // Index 0 holds the time of this add and index 1 holds a deadline 1400 ms later. Every add
        // moves the deadline forward.
        lastWater[0] = System.currentTimeMillis();
        lastWater[1] = lastWater[0] + 1400;
        //添加之后，1.5秒移除边框
        moveLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                //超过lastWater[1]之后才移除边框
                if(System.currentTimeMillis()>lastWater[1]){
                    if (photoEditorListener != null) {
                        photoEditorListener.onAlphaSeek(moveLayout.getAlpha());
                    }
                    moveLayout.clearAllLayoutBox();
                    moveLayout.toggle();
                }
            }
        }, 1500);
    }

    /**
     * 如果超过1500长时间没有touch，那么就取消边框添加
     */
    long [] lastWater = new long[2];


    /**
     * Chooses the view by instanceof order. CellCircleText is tested before CellText and CellImg
     * before CellEmoji and CellWXB, since a circle text also passes the CellText test. Returns
     * null when no branch matches.
     */
    public static View getChildViewFromCell(Context context, MarkCell childCell){
        View childView = null;
        if(childCell instanceof CellCircleText){

            CellCircleText cellCircle = (CellCircleText) childCell;

            CustomCirclePathView textView = new CustomCirclePathView(context);
            childView = textView;
            textView.setCircleBitmap(cellCircle.getPngBitmap());
            textView.setHint(cellCircle.getHint());
            textView.setText(cellCircle.getContent());


            // The bitmap and text size fields are copied straight onto the circle view.
            textView.widthBit = cellCircle.widthBit;
            textView.widthText = cellCircle.widthText;
            textView.heightBit = cellCircle.heightBit;
            textView.heightText = cellCircle.heightText;

            textView.setHintTextColor(cellCircle.getFontColor());
            textView.setTextColor(cellCircle.getFontColor());

            // An empty font style uses the default typeface, bold or not; otherwise the typeface
            // is loaded from the asset at that path.
            if(TextUtils.isEmpty(cellCircle.getFontStyle())){
                if(cellCircle.isBold()){
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    textView.setTypeface(Typeface.DEFAULT);
                }
            }else{
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), cellCircle.getFontStyle());
                if(cellCircle.isBold()){
                    textView.setTypeface(typeface, Typeface.BOLD);
                }else{
                    textView.setTypeface(typeface);
                }
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  cellCircle.getFontSize());


        }else if(childCell instanceof CellText){
            TextView textView = new TextView(context);
            childView = textView;

            CellText cellText = (CellText)childCell;
            textView.setGravity(Gravity.CENTER_VERTICAL);

            if(TextUtils.isEmpty(cellText.getFontStyle())){
                if(cellText.isBold()){
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    textView.setTypeface(Typeface.DEFAULT);
                }

            }else{
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), cellText.getFontStyle());
                if(cellText.isBold()){
                    textView.setTypeface(typeface, Typeface.BOLD);
                }else{
                    textView.setTypeface(typeface);
                }
            }

            // Types 1, 7, 8, 9 and 10 get a leading icon. Each type maps to its own drawable, and
            // no other type reaches the switch.
            if(cellText.getType() == 1 || cellText.getType() == 7 ||cellText.getType() == 8 || cellText.getType() == 9 || cellText.getType() == 10){
                Drawable image = null;
                switch (cellText.getType()){
                    case 1:
                        image = ContextCompat.getDrawable(context, R.drawable.ic_info_location);
                        break;
                    case 7:
                        image = ContextCompat.getDrawable(context, R.drawable.ic_info_wx);
                        break;
                    case 8:
                        image = ContextCompat.getDrawable(context, R.drawable.ic_info_phone);
                        break;
                    case 9:
                        image = ContextCompat.getDrawable(context, R.drawable.ic_info_qq);
                        break;
                    case 10:
                        image = ContextCompat.getDrawable(context, R.drawable.ic_info_net);
                        break;
                }

                // The cast applies before the multiply: font size 24.7 gives a 48x48 icon and 12
                // px of padding between icon and text.
                image.setBounds(0, 0, (int) cellText.getFontSize()*2, (int) cellText.getFontSize()*2);
                textView.setCompoundDrawables(image,null,null, null);
                textView.setCompoundDrawablePadding( (int) cellText.getFontSize()/2);
            }

            // The hint is shown as the text whenever the content is empty.
            textView.setText(TextUtils.isEmpty(cellText.getContent()) ? cellText.getHint(): cellText.getContent());

            // Font padding and view padding are removed so the view's bounds fit the text tightly.
            textView.setIncludeFontPadding(false);
            textView.setPadding(0, 0, 0, 0);
            textView.setHintTextColor(cellText.getFontColor());
            textView.setTextColor(cellText.getFontColor());

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  cellText.getFontSize());
        }else if(childCell instanceof CellImg){
            CellImg cellImg = (CellImg) childCell;
            ImageView imageView = new ImageView(context);
            childView = imageView;
            imageView.setImageBitmap(cellImg.getPngBitmap());

            // FIT_CENTER together with adjustViewBounds keeps the bitmap's aspect ratio inside the
            // view.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setAdjustViewBounds(true);

        }else if(childCell instanceof CellEmoji){
            CellEmoji cellEmoji = (CellEmoji)childCell;
            TextView textView = new TextView(context);
            childView = textView;
            String emojiCode = cellEmoji.getEmojiCode();
            textView.setText(convertEmoji(emojiCode));
        }else if(childCell instanceof CellWXB){
            CellWXB cellWXB = (CellWXB)childCell;
            List<CellText> infoCells = new ArrayList<>();
            // Only info cells whose isShow returns true are passed to the adapter.
            for (CellText cellI : cellWXB.getInfoCells()) {
                if(cellI.isShow()){
                    infoCells.add(cellI);
                }
            }
            InterceptListView listView = new InterceptListView(context);

            childView = listView;
            // Dividers and scrollbars are hidden on the list.
            listView.setDividerHeight(0);
            listView.setVerticalScrollBarEnabled(false);
            listView.setHorizontalScrollBarEnabled(false);

            MarkTVIVAdapter tvOrIvAdapter = new MarkTVIVAdapter(context, R.layout.view_item_tv_iv, infoCells);

            listView.setAdapter(tvOrIvAdapter);
        }
        return childView;
    }


    public void undo() {
        // If the newest entry is the brush view, brushDrawingView.undo is called and the entry is
        // not popped here. Any other view is popped, detached and pushed onto the redo stack.
        if (addedViews.size() > 0) {
            View latestView = addedViews.get(addedViews.size() - 1);
            if (latestView instanceof BrushDrawingView) {
                brushDrawingView.undo();
            } else {
                addedViews.remove(addedViews.size() - 1);
                parentView.removeView(latestView);
                redoViews.add(latestView);
            }
        }
    }

    public void redo() {
        // Mirrors undo: a brush entry is handed to brushDrawingView.redo, and any other view is
        // re-attached to the parent and pushed back onto the undo stack.
        if (redoViews.size() > 0) {
            View latestRedoView = redoViews.get(redoViews.size() - 1);
            if (latestRedoView instanceof BrushDrawingView) {
                brushDrawingView.redo();
            } else {
                redoViews.remove(redoViews.size() - 1);
                parentView.addView(latestRedoView);
                addedViews.add(latestRedoView);
            }
        }
    }

    public void clearHelperBox() {
        // Clears the selection box on every MoveLayout child; other children are left alone.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            final View childAt = parentView.getChildAt(i);

            if (childAt instanceof MoveLayout) {
                MoveLayout moveLayout = (MoveLayout) childAt;
                moveLayout.clearAllLayoutBox();
            }

        }
    }

    /**
     * Receives alpha changes for the selected group and requests to edit one child, given with its
     * group and layer index.
     */
    public interface OnPhotoEditorListener {

        void onAlphaSeek(float alpha);

        void onEditWater(View view, CellGroup parent, int layer);
    }

    /**
     * 删除全部
     */
    public void clearAllViews() {
        // Detaches every tracked view. The brush view is re-attached if it was tracked, because
        // removeView has just taken it out of the parent. Then both stacks and all strokes are
        // cleared.
        for (int i = 0; i < addedViews.size(); i++) {
            parentView.removeView(addedViews.get(i));
        }
        if (addedViews.contains(brushDrawingView)) {
            parentView.addView(brushDrawingView);
        }
        addedViews.clear();
        redoViews.clear();
        if (brushDrawingView != null) {
            brushDrawingView.clearAll();
        }
    }

    public static String convertEmoji(String str) {
        String returnStr = "";
        try {
            // Drops the first two characters and parses the rest as a hex code point, e.g.
            // "0x1F600" gives 1F600, which is 128512, and returns that character. On
            // NumberFormatException it returns the empty string.
            return  new String(Character.toChars(Integer.parseInt(str.substring(2), 16)));
        } catch (NumberFormatException e) {
        }
        return returnStr;
    }


    /**
     * Brush start and stop events need no handling here.
     */
    @Override
    public void onStartDrawing() {
    }

    @Override
    public void onStopDrawing() {
    }


}
