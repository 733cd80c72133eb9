package megainjection;

import com.milavo.android.ui.scenes.coupons.megadetail.MegaCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_MegaCouponDetailActivity casts its component to
 * it to inject MegaCouponDetailActivity's members.
 */
@OriginatingElement(topLevelClass = MegaCouponDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MegaCouponDetailActivity_GeneratedInjector {
    void injectMegaCouponDetailActivity(MegaCouponDetailActivity megaCouponDetailActivity);
}
