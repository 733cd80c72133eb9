package app.welbezo.coupon;

import com.milavo.android.ui.scenes.welbezo.confirmcoupon.SPConfirmCouponActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; InjectableSPConfirmCouponActivity casts its
 * component to it to inject SPConfirmCouponActivity's members.
 */
@OriginatingElement(topLevelClass = SPConfirmCouponActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelbeZoComponent {
    void inject(SPConfirmCouponActivity sPConfirmCouponActivity);
}
