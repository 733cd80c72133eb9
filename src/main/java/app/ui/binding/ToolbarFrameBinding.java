/*
 * Abstract data-binding base holding a container LinearLayout, a FrameLayout, a title text and a
 * divider view, plus a SocialCouponViewModel variable named actionHandler. The constructor passes
 * its first three arguments to the ViewDataBinding it extends and stores the four views. It leaves
 * actionHandler unassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import C1.ViewDataBinding;
import app.social5.SocialCouponViewModel;

public abstract class ToolbarFrameBinding extends ViewDataBinding {
    public final LinearLayout container;
    public SocialCouponViewModel actionHandler;
    public final View divider;
    public final FrameLayout frame;
    public final com.milavo.android.ui.views.CustomFontText titleText;

    /**
     * The parameter order differs from the field order: the container comes first, then the frame,
     * the title and the divider.
     */
    public ToolbarFrameBinding(Object obj, View view, int i2, LinearLayout linearLayout, FrameLayout frameLayout, com.milavo.android.ui.views.CustomFontText customFontText, View view2) {
        super(obj, view, i2);
        this.container = linearLayout;
        this.frame = frameLayout;
        this.titleText = customFontText;
        this.divider = view2;
    }
}
