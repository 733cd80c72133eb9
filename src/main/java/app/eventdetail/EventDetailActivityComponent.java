package app.eventdetail;

import com.milavo.android.ui.scenes.velderio.eventdetail.belvavio.EventDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point listed by ActivityEntryPoints; Hilt_EventDetailActivity casts its component to it to
 * inject EventDetailActivity's members.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventDetailActivityComponent {
    void injectEventDetailActivity(EventDetailActivity eventDetailActivity);
}
