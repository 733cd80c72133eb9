package app.webview;

import com.milavo.android.ui.scenes.game.GameWebViewLandscapeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_GameWebViewLandscapeActivity casts its
 * component to it to inject GameWebViewLandscapeActivity's members.
 */
@OriginatingElement(topLevelClass = GameWebViewLandscapeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameWebViewLandscapeActivityComponent {
    void inject(GameWebViewLandscapeActivity gameWebViewLandscapeActivity);
}
