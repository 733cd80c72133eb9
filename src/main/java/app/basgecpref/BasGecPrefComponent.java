package app.basgecpref;

import com.milavo.android.ui.scenes.profile.settings.basgec.BasGecPrefActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_BasGecPrefActivity casts its component to it to
 * inject BasGecPrefActivity's members.
 */
@OriginatingElement(topLevelClass = BasGecPrefActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BasGecPrefComponent {
    void inject(BasGecPrefActivity basGecPrefActivity);
}
