/*
 * EditText that notifies an optional listener when the user picks paste from the text context
 * menu, before the paste itself happens.
 */
package com.cynera.record.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PasteEditText extends AppCompatEditText {
    public interface OnPasteListener {
         void onPaste();
    }

    private OnPasteListener mOnPasteCallback;
    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPasteListener(OnPasteListener listener) {
        mOnPasteCallback = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            // The listener runs before super pastes, so the field's text does not yet contain the
            // pasted content.
            if (mOnPasteCallback != null) {
                mOnPasteCallback.onPaste();
            }
        }
        return super.onTextContextMenuItem(id);
    }
}
