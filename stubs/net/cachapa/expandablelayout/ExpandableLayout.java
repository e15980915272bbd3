// Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout, not served here):
// a small working replacement, a FrameLayout that expand() shows and collapse() hides (no animation).
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the layout and its content. */
    public void expand() {
        setVisibility(View.VISIBLE);
    }

    /** Hides the layout and its content; it then takes no space. */
    public void collapse() {
        setVisibility(View.GONE);
    }
}
