/*
 * An indicator view that fades in and out, using its tag, "gone" or "visible", to avoid repeating
 * an animation. The constructor inflates the layout into this view and sets the tag to "gone".
 * show and hide each start a fade only when their check of the tag against the opposite state
 * passes, then store their own state.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import common.app.core.databinding.NewMessageIndicatorBinding;
import common.app.core.util.extensions.ClickThrottle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NewMessageIndicatorView extends LinearLayout {

    /**init*/
    public NewMessageIndicatorView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initBinding(context);
    }

    public NewMessageIndicatorBinding binding;

    /**init*/
    public final void initBinding(Context context) {
        NewMessageIndicatorBinding inflatedBinding = NewMessageIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflatedBinding, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflatedBinding);
        // the tag tracks whether the indicator is currently shown
        setTag("gone");
    }

    public final NewMessageIndicatorBinding getBinding() {
        return this.binding;
    }

    public final void setBinding( NewMessageIndicatorBinding binding) {
        this.binding = binding;
    }

    /**
     * Returns Unit when a fade-in was started and null when the tag check against "gone" failed;
     * the tag becomes "visible" either way, so a second show starts no new fade.
     */
    public final Unit show() {
        NewMessageIndicatorView view = Intrinsics.a(this.getTag(), "gone") ? this : null;
        Unit result;
        if (view != null) {
            ClickThrottle.fadeIn(this, 200L);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        this.setTag("visible");
        return result;
    }

    /**
     * Mirror of show: it fades out only from "visible" and returns null otherwise, and it always
     * leaves the tag at "gone".
     */
    public final Unit hide() {
        NewMessageIndicatorView view = Intrinsics.a(this.getTag(), "visible") ? this : null;
        Unit result;
        if (view != null) {
            ClickThrottle.fadeOut(this, 200L);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        this.setTag("gone");
        return result;
    }


}
