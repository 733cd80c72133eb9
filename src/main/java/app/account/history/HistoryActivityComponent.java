package app.account.history;

import com.milavo.android.ui.scenes.history.HistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_HistoryActivity casts its component to it to
 * inject HistoryActivity's members.
 */
@OriginatingElement(topLevelClass = HistoryActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HistoryActivityComponent {
    void inject(HistoryActivity historyActivity);
}
