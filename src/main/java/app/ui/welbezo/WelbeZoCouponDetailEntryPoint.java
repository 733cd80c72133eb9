/*
 * Lets Hilt's activity-scoped component inject dependencies into WelbeZoCouponDetailActivity; the
 * annotations tie this generated interface to that activity and install it in ActivityComponent.
 */
package app.ui.welbezo;

import com.milavo.android.ui.scenes.coupons.soccerpooldetail.WelbeZoCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for injecting {@link WelbeZoCouponDetailActivity}.
 */
@OriginatingElement(
  topLevelClass = WelbeZoCouponDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelbeZoCouponDetailEntryPoint {
  void inject(WelbeZoCouponDetailActivity param0);
}
