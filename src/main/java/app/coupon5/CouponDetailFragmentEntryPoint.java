/*
 * Declares a Hilt entry point installed in the fragment component, whose inject method performs
 * member injection into a CouponDetailFragment.
 */
package app.coupon5;

import com.milavo.android.ui.scenes.coupons.detail.CouponDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CouponDetailFragment.class)
@GeneratedEntryPoint
public interface CouponDetailFragmentEntryPoint {
    void inject(CouponDetailFragment fragment);
}
