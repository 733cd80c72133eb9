/*
 * Hilt entry point in the activity component through which SocialCommentActivity receives its
 * injectable members when the activity is injected.
 */
package app.social.comment;

import com.milavo.android.ui.scenes.social.comment.SocialCommentActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SocialCommentActivity.class
)
public interface SocialCommentEntryPoint {
  void inject(SocialCommentActivity socialCommentActivity);
}
