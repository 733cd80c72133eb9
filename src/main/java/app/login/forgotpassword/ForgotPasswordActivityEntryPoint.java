/*
 * Declares a Hilt entry point installed in the activity component, whose inject method performs
 * member injection into a ForgotPasswordActivity.
 */
package app.login.forgotpassword;

import com.milavo.android.ui.scenes.login.forgotpassword.ForgotPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ForgotPasswordActivity.class)
@GeneratedEntryPoint
public interface ForgotPasswordActivityEntryPoint {
    void inject(ForgotPasswordActivity activity);
}
