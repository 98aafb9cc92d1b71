/*
 * Scroll view that stops taking touch gestures from its children while interceptTouchEnabled is
 * false.
 */
package app.evsalin.earning.payout.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public boolean interceptTouchEnabled = true;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the whole gesture with the child view, so this view does not
        // scroll.
        if (!interceptTouchEnabled) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
