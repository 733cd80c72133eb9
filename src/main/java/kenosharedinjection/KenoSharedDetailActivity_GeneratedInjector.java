package kenosharedinjection;

import com.milavo.android.ui.scenes.coupons.kenoshareddetail.KenoSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_KenoSharedDetailActivity casts its component to
 * it to inject KenoSharedDetailActivity's members.
 */
@OriginatingElement(topLevelClass = KenoSharedDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KenoSharedDetailActivity_GeneratedInjector {
    void injectKenoSharedDetailActivity(KenoSharedDetailActivity kenoSharedDetailActivity);
}
