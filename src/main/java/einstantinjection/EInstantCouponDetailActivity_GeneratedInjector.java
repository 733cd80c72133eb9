package einstantinjection;

import com.milavo.android.ui.scenes.coupons.einstantdetail.EInstantCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_EInstantCouponDetailActivity casts its
 * component to it to inject EInstantCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = EInstantCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EInstantCouponDetailActivity_GeneratedInjector {
    void injectEInstantCouponDetailActivity(EInstantCouponDetailActivity eInstantCouponDetailActivity);
}
