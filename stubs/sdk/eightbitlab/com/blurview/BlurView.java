// Stand-in for BlurView (eightbitlab.com.blurview), a library no reached registry serves: a plain
// FrameLayout that lays out its children without blurring what lies behind them.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the view to blur and the algorithm; nothing is blurred here. */
    public BlurView setupWith(ViewGroup rootView, Object algorithm) {
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    public BlurView setBlurEnabled(boolean enabled) {
        return this;
    }
}
