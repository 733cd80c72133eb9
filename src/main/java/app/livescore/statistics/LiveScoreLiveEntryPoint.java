/*
 * Hilt entry point in the fragment component through which a LiveScoreLiveFragment receives its
 * injected members.
 */
package app.livescore.statistics;

import com.milavo.android.ui.scenes.livescore.details.live.LiveScoreLiveFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LiveScoreLiveFragment.class)
@GeneratedEntryPoint
public interface LiveScoreLiveEntryPoint {
    // Called with the fragment instance to fill its injected fields.
    void inject(LiveScoreLiveFragment liveScoreLiveFragment);
}
