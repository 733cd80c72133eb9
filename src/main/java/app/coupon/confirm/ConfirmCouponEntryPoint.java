/*
 * Hilt entry point in the activity component that lets the confirm-coupon activity get its
 * injected members through one inject method.
 */
package app.coupon.confirm;

import com.milavo.android.ui.scenes.confirmcoupon.ConfirmCouponActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ConfirmCouponActivity.class
)
public interface ConfirmCouponEntryPoint {
  void inject(ConfirmCouponActivity confirmSlipActivity);
}
