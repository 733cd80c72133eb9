/*
 * Declares a Hilt entry point installed in the activity component, whose inject method performs
 * member injection into a CouponDetailActivity.
 */
package app.coupon5;

import com.milavo.android.ui.scenes.coupons.detail.CouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CouponDetailActivity.class)
@GeneratedEntryPoint
public interface CouponDetailActivityEntryPoint {
    void inject(CouponDetailActivity activity);
}
