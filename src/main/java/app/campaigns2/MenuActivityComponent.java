package app.campaigns2;

import com.milavo.android.ui.scenes.menu.MenuActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltMenuActivity casts its component to it to inject
 * MenuActivity's members.
 */
@OriginatingElement(topLevelClass = MenuActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MenuActivityComponent {
    void inject(MenuActivity menuActivity);
}
