package livescoreinfo;

import com.milavo.android.ui.scenes.livescore.details.info.LiveScoreInfoFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_LiveScoreInfoFragment casts its component to it
 * to inject LiveScoreInfoFragment's members.
 */
@OriginatingElement(topLevelClass = LiveScoreInfoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveScoreInfoFragmentComponent {
    void inject(LiveScoreInfoFragment liveScoreInfoFragment);
}
