package app.recaptcha;

import com.milavo.android.ui.scenes.login.recaptcha.ReCaptchaActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltReCaptchaActivity casts its component to it to
 * inject ReCaptchaActivity's members.
 */
@OriginatingElement(topLevelClass = ReCaptchaActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReCaptchaActivityComponent {
    void inject(ReCaptchaActivity reCaptchaActivity);
}
