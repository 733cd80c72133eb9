/*
 * Declares a Hilt entry point through which the activity-scoped component fills
 * RendaTecSharedDetailActivity's injectable members.
 */
package app.coupons.rendatec;

import com.milavo.android.ui.scenes.coupons.fourplusfourshareddetail.RendaTecSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component that injects members into
 * RendaTecSharedDetailActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RendaTecSharedDetailActivity.class
)
public interface RendaTecDetailEntryPoint {
  /**
   * Takes the activity instance whose injectable fields and methods the activity component fills
   * in.
   */
  void inject(RendaTecSharedDetailActivity rendaTecDetailActivity);
}
