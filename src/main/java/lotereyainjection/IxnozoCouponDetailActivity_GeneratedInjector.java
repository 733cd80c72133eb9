package lotereyainjection;

import com.milavo.android.ui.scenes.coupons.lotereyadetail.IxnozoCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_IxnozoCouponDetailActivity casts its component
 * to it to inject IxnozoCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = IxnozoCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IxnozoCouponDetailActivity_GeneratedInjector {
    void injectIxnozoCouponDetailActivity(IxnozoCouponDetailActivity ixnozoCouponDetailActivity);
}
