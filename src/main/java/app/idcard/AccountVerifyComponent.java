package app.idcard;

import com.milavo.android.ui.scenes.profile.settings.accountverify.AccountVerifyActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltAccountVerifyActivity casts its component to it
 * to inject AccountVerifyActivity's members.
 */
@OriginatingElement(topLevelClass = AccountVerifyActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountVerifyComponent {
    void inject(AccountVerifyActivity accountVerifyActivity);
}
