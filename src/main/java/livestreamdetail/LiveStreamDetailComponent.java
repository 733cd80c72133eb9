package livestreamdetail;

import com.milavo.android.ui.scenes.livestreams.detail.LiveStreamDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; InjectableLiveStreamDetailActivity casts its
 * component to it to inject LiveStreamDetailActivity's members.
 */
@OriginatingElement(topLevelClass = LiveStreamDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LiveStreamDetailComponent {
    void injectLiveStreamDetailActivity(LiveStreamDetailActivity liveStreamDetailActivity);
}
