package app.velderio.eventdetail;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.EventLiveDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; Hilt_EventLiveDetailActivity casts its component to
 * it to inject EventLiveDetailActivity's members.
 */
@OriginatingElement(topLevelClass = EventLiveDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventLiveDetailComponent {
    void injectEventLiveDetailActivity(EventLiveDetailActivity eventLiveDetailActivity);
}
