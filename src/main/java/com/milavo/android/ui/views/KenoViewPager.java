/*
 * A ViewPager whose swiping can be switched off through pagingDisabled, which starts true. While
 * it is true, both touch methods return false without calling the base class. Touches are then
 * neither intercepted nor handled, so pages change only through code such as setCurrentItem.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class KenoViewPager extends ViewPager {

    public KenoViewPager( Context context,  AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.pagingDisabled = true;
    }

    public boolean pagingDisabled;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return !this.pagingDisabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return !this.pagingDisabled && super.onTouchEvent(event);
    }
}
