package nsoftcoupon;

import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_NsoftCouponDetailActivity casts its component
 * to it to inject NsoftCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = NsoftCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NsoftCouponDetailActivity_GeneratedInjector {
    void injectNsoftCouponDetailActivity(NsoftCouponDetailActivity nsoftCouponDetailActivity);
}
