package app.changepassword;

import com.milavo.android.ui.scenes.login.changepassword.ChangePasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; GeneratedBaseChangePasswordActivity casts its
 * component to it to inject ChangePasswordActivity's members.
 */
@OriginatingElement(topLevelClass = ChangePasswordActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity changePasswordActivity);
}
