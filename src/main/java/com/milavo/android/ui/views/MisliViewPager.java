/*
 * A ViewPager whose height follows the page in view. A page-change listener records the selected
 * position and requests layout, and onMeasure then measures that child with unbounded height and
 * fixes the pager to it. Positions listed in matchParentIndexes keep the parent's spec instead.
 * swipeEnabled gates both touch methods.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class MisliViewPager extends ViewPager {

    public Boolean swipeEnabled;
    public int currentPosition = 0;
    public List<Integer> matchParentIndexes;

    public MisliViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = Boolean.TRUE;
        registerPageListener();
    }

    /**
     * Static helper used by the listener; it stores index as the current position and returns it
     * unchanged.
     */
    public static int setCurrentPosition(MisliViewPager pager, int index) {
        pager.currentPosition = index;
        return index;
    }

    public final void registerPageListener() {
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MisliViewPager.setCurrentPosition(MisliViewPager.this, position);
                // Requesting layout makes onMeasure run again for the newly selected page.
                MisliViewPager.this.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final boolean containsMatchParentIndex(int index) {
        // A null or empty list means no page matches its parent, so every page is wrapped.
        if (matchParentIndexes == null || matchParentIndexes.isEmpty()) {
            return false;
        }

        for (int position : matchParentIndexes) {
            if (position == index) {
                return true;
            }
        }
        return false;
    }

    // wraps the height to the current page unless that page should match its parent
    @Override
    public void onMeasure(int widthMeassureSpec, int heightMeassureSpec) {
        if (!containsMatchParentIndex(currentPosition)) {
            // Uses the child at the current position; if there is none or it measures 0, height
            // stays 0 and the incoming spec is kept.
            View view = getChildAt(currentPosition);
            int height = 0;

            if (view != null) {
                // An UNSPECIFIED height lets the page report its natural height; a child measuring
                // 480 pixels turns the spec into EXACTLY 480.
                view.measure(widthMeassureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int measuredHeight = view.getMeasuredHeight();
                if (measuredHeight > 0) {
                    height = measuredHeight;
                }
            }

            if (height != 0) {
                heightMeassureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeassureSpec, heightMeassureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When swipeEnabled is false, the base class is skipped and the touch is reported as
        // unhandled.
        return swipeEnabled && super.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return swipeEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * The list is kept as given, not copied, and no layout is requested, so changes take effect at
     * the next measure pass.
     */
    public void setMatchParentIndexes(List<Integer> matchParentIndexes) {
        this.matchParentIndexes = matchParentIndexes;
    }
}
