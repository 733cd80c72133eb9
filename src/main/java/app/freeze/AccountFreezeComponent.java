package app.freeze;

import com.milavo.android.ui.scenes.profile.settings.accountfreeze.AccountFreezeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltAccountFreezeActivity casts its component to it
 * to inject AccountFreezeActivity's members.
 */
@OriginatingElement(topLevelClass = AccountFreezeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountFreezeComponent {
    void inject(AccountFreezeActivity accountFreezeActivity);
}
