package digitalgameinjection;

import com.milavo.android.ui.scenes.coupons.digitalgameshareddetail.CybeMexSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_CybeMexSharedDetailActivity casts its component
 * to it to inject CybeMexSharedDetailActivity's members.
 */
@OriginatingElement(topLevelClass = CybeMexSharedDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CybeMexSharedDetailActivity_GeneratedInjector {
    void injectCybeMexSharedDetailActivity(CybeMexSharedDetailActivity cybeMexSharedDetailActivity);
}
