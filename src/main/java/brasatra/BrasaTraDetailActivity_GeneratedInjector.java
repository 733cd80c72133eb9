package brasatra;

import com.milavo.android.ui.scenes.coupons.shareddetail.BrasaTraDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_BrasaTraDetailActivity casts its component to
 * it to inject BrasaTraDetailActivity's members.
 */
@OriginatingElement(topLevelClass = BrasaTraDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BrasaTraDetailActivity_GeneratedInjector {
    void injectBrasaTraDetailActivity(BrasaTraDetailActivity brasaTraDetailActivity);
}
