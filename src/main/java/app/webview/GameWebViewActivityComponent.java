package app.webview;

import com.milavo.android.ui.scenes.game.GameWebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_GameWebViewActivity casts its component to it
 * to inject GameWebViewActivity's members.
 */
@OriginatingElement(topLevelClass = GameWebViewActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GameWebViewActivityComponent {
    void inject(GameWebViewActivity gameWebViewActivity);
}
