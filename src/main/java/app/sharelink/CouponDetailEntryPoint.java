/*
 * Hilt entry point installed in ActivityComponent, so each EInstantCouponDetailActivity gets its
 * members injected from its own activity-level component through inject.
 */
package app.sharelink;

import com.milavo.android.ui.scenes.coupons.einstantdetail.EInstantCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EInstantCouponDetailActivity.class)
@GeneratedEntryPoint
public interface CouponDetailEntryPoint {
    void inject(EInstantCouponDetailActivity activity);
}
