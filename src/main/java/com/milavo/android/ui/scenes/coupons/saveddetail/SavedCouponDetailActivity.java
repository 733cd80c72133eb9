/*
 * Shows saved coupons as swipeable pages. onCreate binds the view model, reads the start index
 * from the intent extras and takes the coupons from CouponManager's cache. If the list is
 * non-empty, it builds one SavedCouponDetailFragment per coupon and sets them in a ViewPager
 * opened at that index. Without extras, the list stays empty and no adapter is set.
 */
package com.milavo.android.ui.scenes.coupons.saveddetail;

import app.ui.binding.ViewPagerBindingBase;

import app.coupons.di.CouponDetailViewModel;

import app.extensions.IntUtilsKt;

import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.milavo.android.models.SavedCoupon;
import com.milavo.android.ui.views.TabPagerAdapter;
import com.milavo.android.utils.manager.CouponManager;

import app.resources3.ResourceIdsPrimary;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import kotlin.collections.CollectionsKt;

@AndroidEntryPoint
public final class SavedCouponDetailActivity extends Hilt_SavedCouponDetailActivity {
  public final int layoutId = ResourceIdsPrimary.savedCouponDetailLayout;

  public List coupons;

  public int selectedPosition;

  public SavedCouponDetailActivity() {
    super();
    // Starts empty so the emptiness check in onCreate works when the intent has no extras.
    this.coupons = CollectionsKt.emptyList();
  }

  private final PagerAdapter createPagerAdapter() {
    return new TabPagerAdapter(this.getSupportFragmentManager(), buildFragmentList(), null);
  }

  private final void setupPager() {
    ViewPager pager = ((ViewPagerBindingBase) this.getBinding()).pager;
    // Keeps one page on each side of the visible page alive.
    pager.setOffscreenPageLimit(1);
    
    pager.setAdapter(this.createPagerAdapter());
    pager.setCurrentItem(IntUtilsKt.orDefault(this.selectedPosition, 0));
  }

  @Override
  public int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public Class getViewModelClass() {
    return CouponDetailViewModel.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ViewPagerBindingBase) this.getBinding()).setModel((CouponDetailViewModel) this.getViewModel());
    ((ViewPagerBindingBase) this.getBinding()).setLifecycleOwner(this);
    Bundle extras = this.getIntent().getExtras();
    if (extras != null) {
      this.selectedPosition = extras.getInt("selectedPosition", 0);
      // Only the index travels in the extras, and the coupons themselves come from the shared
      // cache.
      this.coupons = CouponManager.getInstance().getCachedCouponList();
    }

    Collection couponCollection = (Collection) this.coupons;
    if (couponCollection != null && !couponCollection.isEmpty()) {
      // An out-of-range index falls back to the first page. For example, index 5 with 3 coupons,
      // or index -1, opens page 0.
      if (this.selectedPosition >= this.coupons.size() || this.selectedPosition < 0) {
        this.selectedPosition = 0;
      }

      this.setupPager();
    }
  }

  private final Vector buildFragmentList() {
    ArrayList fragments = new ArrayList<>();
    for (SavedCoupon coupon : (List<SavedCoupon>) this.coupons) {
      // Fragments follow the order of the cached list, so selectedPosition indexes both. Each page
      // gets the coupon's id and public coupon id.
      fragments.add(SavedCouponDetailFragment.Companion.create(coupon.getId(), coupon.getPublicCouponId()));
    }
    return new Vector<>(fragments);
  }
}
