// Stand-in for androidx.percentlayout (not served by any registry): a plain RelativeLayout, so that
// layouts and bindings that name PercentRelativeLayout inflate. Percent sizes are not supported.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * There is no three-argument constructor here, unlike the library class.
 */
public class PercentRelativeLayout extends RelativeLayout {
    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
