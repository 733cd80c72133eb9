package kenoinjection;

import com.milavo.android.ui.scenes.coupons.kenodetail.KenoCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_KenoCouponDetailActivity casts its component to
 * it to inject KenoCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = KenoCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KenoCouponDetailActivity_GeneratedInjector {
    void injectKenoCouponDetailActivity(KenoCouponDetailActivity kenoCouponDetailActivity);
}
