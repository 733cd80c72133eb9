package presentation.password;

import com.milavo.android.ui.scenes.login.refreshpassword.RefreshPasswordActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltRefreshPasswordActivity casts its component to
 * it to inject RefreshPasswordActivity's members.
 */
@OriginatingElement(topLevelClass = RefreshPasswordActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RefreshPasswordActivityComponent {
    void inject(RefreshPasswordActivity refreshPasswordActivity);
}
