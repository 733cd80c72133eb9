package livestreamcontent;

import com.milavo.android.ui.scenes.livestreams.contents.LiveStreamContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_LiveStreamContentFragment casts its component
 * to it to inject LiveStreamContentFragment's members.
 */
@OriginatingElement(topLevelClass = LiveStreamContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveStreamContentComponent {
    void injectLiveStreamContentFragment(LiveStreamContentFragment liveStreamContentFragment);
}
