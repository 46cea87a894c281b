/*
 * Subclasses override isFullScreen to make the sheet fill the screen, and onStart then stretches
 * the Material bottom-sheet container and expands it.
 */
package com.cynera.record.activity.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet that, when isFullScreen(), opens expanded to the whole height.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * The default of false keeps the standard peeking sheet.
     */
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is looked up after super.onStart, when the dialog is showing; a null
        // dialog or container skips the resize.
        View sheet = getDialog() == null ? null : getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (isFullScreen() && sheet != null) {
            sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * A single-method callback type for notice of a dismissal.
     */
    public interface BottomDialogHideListener {
        void onDismiss();
    }
}
