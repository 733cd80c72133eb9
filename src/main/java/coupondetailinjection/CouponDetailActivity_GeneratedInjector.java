package coupondetailinjection;

import com.milavo.android.ui.scenes.coupons.detail.CouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_CouponDetailActivity casts its component to it
 * to inject CouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = CouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CouponDetailActivity_GeneratedInjector {
    void injectCouponDetailActivity(CouponDetailActivity couponDetailActivity);
}
