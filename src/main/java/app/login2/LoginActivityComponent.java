package app.login2;

import com.milavo.android.ui.scenes.login.LoginActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; GeneratedBaseLoginActivity casts its component to it
 * to inject LoginActivity's members.
 */
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginActivityComponent {
    void inject(LoginActivity loginActivity);
}
