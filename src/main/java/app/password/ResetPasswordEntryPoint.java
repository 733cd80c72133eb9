/*
 * Hilt entry point installed in ActivityComponent, so each ResetPasswordActivity gets its members
 * injected from its own activity-level component through inject.
 */
package app.password;

import com.milavo.android.ui.scenes.login.resetpassword.ResetPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ResetPasswordActivity.class)
@GeneratedEntryPoint
public interface ResetPasswordEntryPoint {
    void inject(ResetPasswordActivity activity);
}
