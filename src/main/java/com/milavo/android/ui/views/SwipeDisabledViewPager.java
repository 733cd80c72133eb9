/*
 * ViewPager that passes touches to its normal swipe handling only while pagingEnabled is true.
 * Otherwise it neither intercepts nor consumes them, so the pages still get their own touches.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeDisabledViewPager extends ViewPager {

  /**
   * Starts false, so swiping stays off until a caller sets this.
   */
  public boolean pagingEnabled;  

  public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (this.pagingEnabled) {
      return super.onInterceptTouchEvent(ev);
    }

    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (this.pagingEnabled) {
      return super.onTouchEvent(ev);
    }

    return false;
  }
}
