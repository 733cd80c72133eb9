package app.splash;

import com.milavo.android.ui.scenes.splash.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_SplashActivity casts its component to it to
 * inject SplashActivity's members.
 */
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashComponent {
    void injectSplashActivity(SplashActivity splashActivity);
}
