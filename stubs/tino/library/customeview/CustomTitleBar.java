// Stand-in for the tino customeview library's title bar: a plain row that shows the views it holds.
package tino.library.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomTitleBar extends LinearLayout {
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
