/*
 * Hilt entry point installed in the activity component; its one method lets Hilt inject
 * LiveScoreDetailActivity's dependencies into an existing instance.
 */
package app.livescore3;

import com.milavo.android.ui.scenes.livescore.details.LiveScoreDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = LiveScoreDetailActivity.class)
@GeneratedEntryPoint
public interface LiveScoreDetailEntryPoint {
    void injectLiveScoreDetailActivity(LiveScoreDetailActivity liveScoreDetailActivity);
}
