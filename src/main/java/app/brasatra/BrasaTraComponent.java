/*
 * Declares a Hilt entry point installed in the activity component. Its one method injects the
 * members of a SocialSharedDetailActivity.
 */
package app.brasatra;

import com.milavo.android.ui.scenes.coupons.socialshareddetail.SocialSharedDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by ActivityEntryPoints that injects SocialSharedDetailActivity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BrasaTraComponent {
  void inject(SocialSharedDetailActivity socialSharedDetailActivity);
}
