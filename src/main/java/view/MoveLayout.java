/*
 * Wraps one editable cell in a frame that can be dragged, pinch-scaled, rotated and resized.
 * Content is held in an inner FrameLayout, with four handle images at the corners: delete at
 * top-left, rotate at top-right, edit at bottom-left and width-resize at bottom-right. One finger
 * on the frame moves it and two fingers scale it. A short tap toggles the checked state, which
 * shows or hides the handles and swaps the background; when the frame is already checked, a tap on
 * an enabled child is reported through MoveLayoutEditCallBack instead. onTouchEvent and the handle
 * listeners share the lastX1/lastY1 baseline fields. After setIntercept, the layout no longer
 * takes any touches.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import ja.burhanrashid52.photoeditor.R;
import ja.burhanrashid52.photoeditor.edit.CellGroup;
import ja.burhanrashid52.photoeditor.edit.MarkCell;

/**
 * Checked means selected: the handles are shown and the checked background is used.
 */
public class MoveLayout extends FrameLayout implements Checkable, View.OnClickListener {

    /**
     * Small ids set on the handle images with setId, so onClick can tell which handle was clicked.
     */
    private static final int deleteViewId = 1;
    private static final int editViewId = 2;
    private static final int rotateViewId = 3;
    private static final int scaleViewId = 4;
    /**
     * This value is static, so a paddingRadius attribute read by any instance changes the handle
     * size and content inset for every MoveLayout created afterwards.
     */
    public static int defaultPaddingRadius = 30;
    private ImageView deleteView, editView, scaleView, rotateView;
    private FrameLayout contentLayout;

    private MoveLayoutEditCallBack moveLayoutEditCallBack;
    /**
     * Starts true, so a new layout appears selected with its handles visible.
     */
    private boolean mChecked = true;
    /**
     * Decides whether the bottom-right resize handle can appear; it stays hidden even while
     * checked until setScale(true).
     */
    private boolean isScale = false;
    /**
     * Once set, this flag is never cleared.
     */
    private boolean isIntercept = false;
    /**
     * Drawable for editView, read from the editImageRes attribute.
     */
    private int copyImageRes = R.drawable.ic_copy;
    private int deleteImageRes = R.drawable.ic_remove;
    private int rotateImageRes = R.drawable.ic_rotate;
    private int scaleImageRes = R.drawable.ic_scale_1;
    private int defaultLayoutBackgroundRes = R.drawable.ic_bg_unchecked;
    private int checkedLayoutBackgroundRes = R.drawable.ic_bg_checked;

    public MoveLayout(Context context) {
        super(context, null);
        initAttrs(context, null, 0, 0);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
    }

    public boolean isScale() {
        return isScale;
    }

    public void setScale(boolean scale) {
        isScale = scale;
        applyCheckState();
    }

    public void setMoveLayoutEditCallBack(MoveLayoutEditCallBack moveLayoutEditCallBack) {
        this.moveLayoutEditCallBack = moveLayoutEditCallBack;
    }

    /**
     * Attributes are read before initLayoutView because that method sizes the handles from
     * defaultPaddingRadius. applyResources runs last because it needs the views to exist.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoveLayout, defStyleAttr, defStyleRes);
            copyImageRes = typedArray.getResourceId(R.styleable.MoveLayout_editImageRes, copyImageRes);
            deleteImageRes = typedArray.getResourceId(R.styleable.MoveLayout_deleteImageRes, deleteImageRes);
            rotateImageRes = typedArray.getResourceId(R.styleable.MoveLayout_rotateImageRes, rotateImageRes);
            scaleImageRes = typedArray.getResourceId(R.styleable.MoveLayout_scaleImageRes, scaleImageRes);
            defaultLayoutBackgroundRes = typedArray.getResourceId(R.styleable.MoveLayout_defaultLayoutBackgroundRes, defaultLayoutBackgroundRes);
            checkedLayoutBackgroundRes = typedArray.getResourceId(R.styleable.MoveLayout_checkedLayoutBackgroundRes, checkedLayoutBackgroundRes);
            // Reads a dimension already converted to whole pixels. For example, 15dp on a
            // density-2 screen stores 30.
            defaultPaddingRadius = typedArray.getDimensionPixelSize(R.styleable.MoveLayout_paddingRadius, defaultPaddingRadius);
            typedArray.recycle();
        }
        initLayoutView();
        applyResources();
    }

    /**
     * Also deselects the frame, so the handles disappear when touches stop.
     */
    public void setIntercept() {
        isIntercept = true;
        clearAllLayoutBox();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false lets the whole gesture, including children and handles, go to the views
        // underneath.
        if (isIntercept)
            return false;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Appends the child on top, and gives editable cells the checked border.
     */
    public void addMoveChildView(View child, MarkCell markCell) {
        addChildViewByIndex(child, markCell, -1, true);
    }

    /**
     * oldView must be a direct child of the content layout. The new view takes its index, so the
     * stacking order is kept, but it gets no border.
     */
    public void rePlaceMoveChildView(View oldView, View newView, MarkCell markCell) {
        int index = contentLayout.indexOfChild(oldView);
        contentLayout.removeViewAt(index);
        addChildViewByIndex(newView, markCell, index, false);
    }

    private void addChildViewByIndex(View newView, MarkCell markCell, int index, boolean setBorderRes) {
        // MarkCell sizes are coded: 0 means WRAP_CONTENT, 1 means MATCH_PARENT, and any other
        // value is pixels (240 gives 240 px). A literal 1-pixel size therefore can't be expressed.
        int width = markCell.getWidth()== 0? FrameLayout.LayoutParams.WRAP_CONTENT :(markCell.getWidth() == 1?FrameLayout.LayoutParams.MATCH_PARENT:markCell.getWidth());
        int height = markCell.getHeight()== 0? FrameLayout.LayoutParams.WRAP_CONTENT :(markCell.getHeight() == 1?FrameLayout.LayoutParams.MATCH_PARENT:markCell.getHeight());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        // A negative index means append to the end.
        if (index < 0)
            index = contentLayout.getChildCount();
        // The Integer layer tag marks the view as a cell child for clearAllLayoutBox and
        // toggleChildView, and it is passed to onChildClick as the position.
        newView.setTag(markCell.getLayer());
        // A disabled child is skipped by the tap hit test in toggleChildView.
        newView.setEnabled(markCell.isEditAble());
        newView.setLayoutParams(params);
        // The transforms apply on top of the centered placement, so deltaX and deltaY are offsets
        // from the center.
        newView.setScaleX(markCell.getDeltaScale());
        newView.setScaleY(markCell.getDeltaScale());
        newView.setRotation(markCell.getDeltaAngle());
        newView.setTranslationX(markCell.getDeltaX());
        newView.setTranslationY(markCell.getDeltaY());
        if(setBorderRes&&markCell.isEditAble())
            newView.setBackgroundResource(R.drawable.border_checked);
        contentLayout.addView(newView,index);
    }

    /**
     * Does nothing if the frame is already unchecked. Because toggle runs from the checked state,
     * it only unchecks and never fires onThisClick.
     */
    public void clearAllLayoutBox(){
        if(mChecked){
            toggle();
            for(int i = 0;i<contentLayout.getChildCount();i++){
                if(contentLayout.getChildAt(i).getTag() instanceof Integer)
                    contentLayout.getChildAt(i).setBackgroundResource(R.drawable.border_unchecked);
            }
        }
    }

    /**
     * With a radius of 30, each handle is 60x60 and the content is inset by 30, so each handle's
     * center (30,30) falls exactly on a content corner.
     */
    private void initLayoutView() {
        deleteView = new ImageView(getContext());
        editView = new ImageView(getContext());
        rotateView = new ImageView(getContext());
        scaleView = new ImageView(getContext());
        contentLayout = new FrameLayout(getContext());
        deleteView.setId(deleteViewId);
        editView.setId(editViewId);
        rotateView.setId(rotateViewId);
        scaleView.setId(scaleViewId);
        LayoutParams params = new LayoutParams(2 * defaultPaddingRadius, 2 * defaultPaddingRadius);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        LayoutParams scaleViewParams = new LayoutParams(2 * defaultPaddingRadius, 2 * defaultPaddingRadius);
        scaleViewParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        LayoutParams editViewParams = new LayoutParams(2 * defaultPaddingRadius, 2 * defaultPaddingRadius);
        editViewParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        LayoutParams rotateViewParams = new LayoutParams(2 * defaultPaddingRadius, 2 * defaultPaddingRadius);
        rotateViewParams.gravity = Gravity.RIGHT | Gravity.TOP;
        LayoutParams moveParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        moveParams.gravity = Gravity.CENTER;
        moveParams.setMargins(defaultPaddingRadius, defaultPaddingRadius, defaultPaddingRadius, defaultPaddingRadius);
        // The content is added first so the handles draw above it and get touches before it, since
        // FrameLayout dispatches touches to the last-added child first.
        addView(contentLayout, moveParams);
        addView(deleteView, params);
        addView(scaleView, scaleViewParams);
        addView(editView, editViewParams);
        addView(rotateView, rotateViewParams);
    }

    /**
     * The resize handle needs both mChecked and isScale; the other three handles follow mChecked
     * alone.
     */
    private void applyCheckState() {
        deleteView.setVisibility(mChecked ? VISIBLE : GONE);
        scaleView.setVisibility(mChecked && isScale ? VISIBLE : GONE);
        editView.setVisibility(mChecked ? VISIBLE : GONE);
        rotateView.setVisibility(mChecked ? VISIBLE : GONE);
        // The frame background goes on the inner content layout, not on this view, so the handle
        // margin stays unpainted.
        contentLayout.setBackgroundResource(mChecked ? checkedLayoutBackgroundRes : defaultLayoutBackgroundRes);
    }

    private void applyResources() {
        applyResourcesIdToView(editView, copyImageRes);
        applyResourcesIdToView(deleteView, deleteImageRes);
        applyResourcesIdToView(scaleView, scaleImageRes);
        applyResourcesIdToView(rotateView, rotateImageRes);
        editView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // The resize handle changes only the width. Rotation and uniform scaling both come from
        // the rotate handle.
        scaleView.setOnTouchListener(new OnScaleXTouchListener());
        rotateView.setOnTouchListener(new OnRotateTouchListener());
        applyCheckState();
    }

    private void applyResourcesIdToView(ImageView imageView, int res) {
        // A resource id of -1 loads no drawable and marks that handle GONE.
        if (res != -1)
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), res));
        else
            imageView.setVisibility(GONE);
    }

    @Override
    public void setChecked(boolean checked) {
        // Repeated calls with the same value skip the visibility and background update.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        applyCheckState();
    }


    /**
     * The baseline of the last touch. With one pointer it holds raw screen coordinates; with two,
     * it holds both pointers in view-local coordinates. The handle listeners reuse lastX1/lastY1
     * as raw coordinates.
     */
    float lastX1 = 0;
    float lastY1 = 0;
    float lastX2 = 0;
    float lastY2 = 0;
    int pointNum = 0;
    /**
     * Index 0 holds the down time and index 1 the up time, used to tell a tap from a drag.
     */
    long[] timeClock = new long[2];

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer index bits, so secondary-pointer down and up events match
        // no case and only refresh the baseline below.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                timeClock[1] = System.currentTimeMillis();
                // Under 150 ms counts as a tap; for example, down at 1000 and up at 1100 gives
                // 100. An unchecked frame is selected. A checked frame stays selected if the tap
                // hit a child, and is deselected otherwise.
                if (timeClock[1] - timeClock[0] < 150 && (!mChecked || !toggleChildView(event))) {
                    toggle();
                }
                lastX1 = 0;
                lastY1 = 0;
                lastX2 = 0;
                lastY2 = 0;
                pointNum = 0;
                return true;
            case MotionEvent.ACTION_DOWN:
                timeClock[0] = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves apply only when the pointer count matches the baseline. The first move
                // after a finger is added or lifted just re-records the baseline, so local and raw
                // coordinates are never mixed.
                if (event.getPointerCount() == pointNum) {
                    if (event.getPointerCount() > 1) {
                        // The factor is the current pointer spacing over the baseline spacing;
                        // going from 100 px apart to 120 px apart multiplies the scale by 1.2.
                        // Results at or below 0.5 are ignored.
                        float newScale = (float) (getScaleX() * getIn_Scale(lastX1, lastY1, lastX2, lastY2, event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                        if (!Float.isNaN(newScale) && newScale > 0.5f) {
                            setScaleX(newScale);
                            setScaleY(newScale);
                        }
                        return true;
                    } else {
                        // Raw coordinates are used because local coordinates shift as the view
                        // itself moves.
                        setTranslationX(getTranslationX() + event.getRawX() - lastX1);
                        setTranslationY(getTranslationY() + event.getRawY() - lastY1);
                    }
                }
                break;
        }
        // Records the baseline for the next event, in the coordinate space that matches the
        // pointer count.
        pointNum = event.getPointerCount();
        if (event.getPointerCount() > 1) {
            lastX1 = event.getX(0);
            lastY1 = event.getY(0);
            lastX2 = event.getX(1);
            lastY2 = event.getY(1);
        } else {
            lastX1 = event.getRawX();
            lastY1 = event.getRawY();
            lastX2 = 0;
            lastY2 = 0;
        }
        return true;
    }

    /**
     * Scales uniformly by the ratio of the touch's distance from this view's center, now versus at
     * the previous event.
     */
    class OnScaleTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // The baseline is cleared at the end of a gesture.
                    lastX1 = 0;
                    lastY1 = 0;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    final double newScale = getScaleX() *
                            getIn_Scale(getPivotX() + getX(), getPivotY() + getY(), lastX1, lastY1, event.getRawX(), event.getRawY());
                    if (!Float.isNaN((float) newScale) && (float) newScale > 0.5f) {
                        setScaleX((float) newScale);
                        setScaleY((float) newScale);
                    }
                    break;
            }
            lastX1 = event.getRawX();
            lastY1 = event.getRawY();
            return true;
        }
    }

    /**
     * Dragging the bottom-right handle changes this layout's width by the raw horizontal delta;
     * moving from x=500 to x=520 widens it by 20 px. Vertical motion leaves the height unchanged.
     */
    class OnScaleXTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    lastX1 = 0;
                    lastY1 = 0;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The cast drops the fractional part of each delta.
                    final int deltaX = (int) (event.getRawX() - lastX1);
                    float deltaY = event.getRawY() - lastY1;
                    ViewGroup.LayoutParams params = getLayoutParams();
                    (params).width += deltaX;
                    setLayoutParams(params);
                    break;
            }
            lastX1 = event.getRawX();
            lastY1 = event.getRawY();
            return true;
        }
    }

    /**
     * Rotates and uniformly scales around this view's center at the same time, using screen
     * coordinates.
     */
    class OnRotateTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    lastX1 = 0;
                    lastY1 = 0;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int[] parentLocation = new int[2];
                    ((View) getParent()).getLocationOnScreen(parentLocation);
                    // For example, with the parent at screen x=0, getX()=50 and pivotX=100,
                    // centerX is 150. getX already includes the translation from dragging.
                    final float centerX = parentLocation[0] + getPivotX() + getX();
                    final float centerY = parentLocation[1] + getPivotY() + getY();
                    final float newRotation = getRotation() + getIn_angle(centerX, centerY, lastX1, lastY1, event.getRawX(), event.getRawY());
                    final double newScale = getScaleX() *
                            getIn_Scale(centerX, centerY, lastX1, lastY1, event.getRawX(), event.getRawY());
                    if (!Float.isNaN(newRotation))
                        setRotation(newRotation % 360);
                    if (!Float.isNaN((float) newScale) && (float) newScale > 0.5f) {
                        setScaleX((float) newScale);
                        setScaleY((float) newScale);
                    }

                    break;
            }
            lastX1 = event.getRawX();
            lastY1 = event.getRawY();
            return true;
        }
    }

    /**
     * Hit-tests each enabled, tagged child against the tap and calls onChildClick for every child
     * it hits. It returns true if at least one child was hit.
     */
    private boolean toggleChildView(MotionEvent event) {
        boolean getChild = false;
        for(int i = 0;i<contentLayout.getChildCount();i++){
            View child = contentLayout.getChildAt(i);
            if(child.getTag() instanceof Integer&&child.isEnabled()) {
                Rect rect = new Rect();
                child.getHitRect(rect);
                // Event coordinates are in this layout's space, but child hit rects are in
                // contentLayout's space. The content is inset by a margin on each side, so its
                // left and top offsets are subtracted.
                int x = (int) event.getX()-contentLayout.getLeft();
                int y = (int) event.getY()-contentLayout.getTop();
                if(rect.contains(x, y)){
                    // This layout's own tag must hold a CellGroup, or null, or the cast throws.
                    if(moveLayoutEditCallBack!=null&&child!=null&&child.getParent()!=null&&child.getParent().getParent()!=null){
                        moveLayoutEditCallBack.onChildClick(this,child,(CellGroup)getTag(),(Integer)child.getTag());
                    }
                    getChild = true;
                }
            }
        }
        return getChild;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        if (!mChecked && moveLayoutEditCallBack != null) moveLayoutEditCallBack.onThisClick(this);
        setChecked(!mChecked);
    }

    @Override
    public void onClick(View view) {

        if (moveLayoutEditCallBack != null) {
            switch (view.getId()) {
                case deleteViewId:
                    moveLayoutEditCallBack.onDelete(this);
                    break;
                case editViewId:
                    moveLayoutEditCallBack.onEdit(this, (CellGroup) getTag());
                    break;
                default:
                    toggle();
                    break;
            }
        }
    }


    public interface MoveLayoutEditCallBack {
        void onDelete(View view);

        void onEdit(View view, CellGroup cellGroup);

        void onThisClick(View view);

        void onChildClick(View view,View child,CellGroup cellGroup,int position);
    }

    /**
     * Returns |p1p3| / |p1p2|, the factor by which the distance from the center p1 changed. With
     * the center at (0,0), a previous point (3,4) at 5 and a new point (6,8) at 10, it returns 2.
     * A zero old distance gives NaN or infinity.
     */
    private double getIn_Scale(float p1X, float p1Y, float p2X, float p2Y, float p3X, float p3Y) {
        float cath1 = p1X - p2X;
        float cath2 = p1Y - p2Y;
        double oldDistance = Math.sqrt(Math.abs(cath1 * cath1 + cath2 * cath2));
        cath1 = p1X - p3X;
        cath2 = p1Y - p3Y;
        double newDistance = Math.sqrt(Math.abs(cath1 * cath1 + cath2 * cath2));
        return newDistance / oldDistance;
    }

    /**
     * Returns the spacing of the second pointer pair divided by the spacing of the first.
     */
    private double getIn_Scale(float p1alphaX, float p1alphaY, float p1betaX, float p1betaY, float p2alphaX, float p2alphaY, float p2betaX, float p2betaY) {
        float cath1 = p1alphaX - p1betaX;
        float cath2 = p1alphaY - p1betaY;
        double oldDistance = Math.sqrt(Math.abs(cath1 * cath1 + cath2 * cath2));
        cath1 = p2alphaX - p2betaX;
        cath2 = p2alphaY - p2betaY;
        double newDistance = Math.sqrt(Math.abs(cath1 * cath1 + cath2 * cath2));
        return newDistance / oldDistance;
    }

    /**
     * Finds the unsigned angle at the center from start to end with the law of cosines, cos = (a²
     * + b² − c²) / 2ab, in degrees, then sets the sign so clockwise on screen (y grows downward)
     * is positive. Example: center (0,0), start (-5,-10), end (5,-10) gives a = b = √125, c = 10
     * and cos = 0.6, so the angle is 53.13°. Both points are above the center and it moves left to
     * right, so it returns +53.13.
     */
    private float getIn_angle(float centerX, float centerY, float startX, float startY, float endX, float endY) {
        //余弦定理
        float c2 = startX - endX;
        float c3 = startY - endY;
        double c = Math.sqrt(c2 * c2 + c3 * c3);

        float b2 = startX - centerX;
        float b3 = startY - centerY;
        double b = Math.sqrt(b2 * b2 + b3 * b3);

        float a2 = centerX - endX;
        float a3 = centerY - endY;
        double a = Math.sqrt(a2 * a2 + a3 * a3);

        // If either point sits on the center, the angle is undefined, so no rotation is returned.
        if (a * b == 0) return 0;
        // Float rounding can push the acos argument just outside [-1, 1], giving NaN, which the
        // rotate listener filters out.
        double rotate = Math.acos((a * a + b * b - c * c) / (2 * a * b)) * 180 / Math.PI;

        //特殊情况短路判断
        if (startY < centerY && endY < centerY) {        //y轴均小于中心点
            // Crossing over the top of the center from left to right is clockwise.
            if (startX < centerX && endX > centerX) {
                return (float) rotate;
            }
            if (startX >= centerX && endX <= centerX) {
                return (float) -rotate;
            }
        }

        if (startY > centerY && endY > centerY) {      //y轴均大于中心点
            if (startX < centerX && endX > centerX) {
                return (float) -rotate;
            }
            if (startX > centerX && endX < centerX) {
                return (float) rotate;
            }
        }

        if (startX < centerX && endX < centerX) {      //x轴均小于中心点
            if (startY < centerY && endY > centerY) {
                return (float) -rotate;
            }
            if (startY > centerY && endY < centerY) {
                return (float) rotate;
            }
        }

        if (startX > centerX && endX > centerX) {     //x轴均大于中心点
            if (startY > centerY && endY < centerY) {
                return (float) -rotate;
            }
            if (startY < centerY && endY > centerY) {
                return (float) rotate;
            }
        }

        // Returns 0 before the slope division when either point lies on the center's vertical
        // line, avoiding division by zero.
        if (b2 == 0) {
            return 0;
        }
        if (a2 == 0) {
            return 0;
        }
        // When both points are in the same quadrant, the slopes set the sign. With start (10,1)
        // and end (10,5), kb = 0.1 and ka = 0.5; since kb < ka, the result is positive
        // (clockwise).
        float kb = b3 / b2;
        float ka = a3 / a2;
        if (startX > centerX && startY > centerY && endX > centerX && endY > centerY && kb > ka) {
            return (float) -rotate;
        }
        if (startX > centerX && startY < centerY && endX > centerX && endY < centerY && kb > ka) {
            return (float) -rotate;
        }
        if (startX < centerX && startY < centerY && endX < centerX && endY < centerY && kb > ka) {
            return (float) -rotate;
        }
        if (startX < centerX && startY > centerY && endX < centerX && endY > centerY && kb > ka) {
            return (float) -rotate;
        }
        return (float) rotate;
    }

}
