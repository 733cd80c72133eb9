package welbezo;

import com.milavo.android.ui.scenes.coupons.soccerpooldetail.WelbeZoCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_WelbeZoCouponDetailActivity casts its component
 * to it to inject WelbeZoCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = WelbeZoCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelbeZoCouponDetailActivity_GeneratedInjector {
    void injectWelbeZoCouponDetailActivity(WelbeZoCouponDetailActivity welbeZoCouponDetailActivity);
}
