package app.solridex;

import com.milavo.android.ui.scenes.coupons.virtualgameshareddetail.SolriDexSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component. Hilt uses it to inject
 * SolriDexSharedDetailActivity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SolriDexSharedDetailActivity.class
)
public interface SolriDexSharedDetailEntryPoint {
  void inject(SolriDexSharedDetailActivity activity);
}
