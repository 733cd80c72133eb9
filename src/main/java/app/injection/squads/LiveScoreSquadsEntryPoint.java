/*
 * Hilt entry point installed in the fragment component, through which that component injects the
 * members of a LiveScoreSquadsFragment.
 */
package app.injection.squads;

import com.milavo.android.ui.scenes.livescore.details.squads.LiveScoreSquadsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LiveScoreSquadsFragment.class)
@GeneratedEntryPoint
public interface LiveScoreSquadsEntryPoint {
  void inject(LiveScoreSquadsFragment liveScoreSquadsFragment);
}
