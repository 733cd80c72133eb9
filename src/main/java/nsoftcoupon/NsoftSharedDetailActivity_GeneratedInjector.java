package nsoftcoupon;

import com.milavo.android.ui.scenes.coupons.nsoftdetail.NsoftSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_NsoftSharedDetailActivity casts its component
 * to it to inject NsoftSharedDetailActivity's members.
 */
@OriginatingElement(topLevelClass = NsoftSharedDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NsoftSharedDetailActivity_GeneratedInjector {
    void injectNsoftSharedDetailActivity(NsoftSharedDetailActivity nsoftSharedDetailActivity);
}
