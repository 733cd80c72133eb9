/*
 * Hilt entry point installed in the activity component; its inject method fills the injected
 * fields of LiveScoreActivity, which the originating element names as the owner.
 */
package app.livescore2;

import com.milavo.android.ui.scenes.livescore.LiveScoreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = com.milavo.android.ui.scenes.livescore.LiveScoreActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface LiveScoreComponent {
   void inject(LiveScoreActivity activity);
}
