/*
 * Hilt entry point installed in the activity component; its one method fills the injected members
 * of SavedCouponDetailActivity, the class that @OriginatingElement ties this interface to.
 */
package app.coupons.di;

import com.milavo.android.ui.scenes.coupons.saveddetail.SavedCouponDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SavedCouponDetailActivity.class)
public interface SavedCouponDetailActivityEntryPoint {
    void injectSavedCouponDetailActivity(SavedCouponDetailActivity activity);
}
