package fourplusfourinjection;

import com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail.RendaTecSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_RendaTecSharedDetailActivity casts its
 * component to it to inject RendaTecSharedDetailActivity's members.
 */
@OriginatingElement(topLevelClass = RendaTecSharedDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RendaTecSharedDetailActivity_GeneratedInjector {
    void injectRendaTecSharedDetailActivity(RendaTecSharedDetailActivity rendaTecSharedDetailActivity);
}
