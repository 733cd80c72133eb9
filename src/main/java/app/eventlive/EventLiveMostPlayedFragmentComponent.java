package app.eventlive;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.mostplayed.EventLiveMostPlayedFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_EventLiveMostPlayedFragment casts its component
 * to it to inject EventLiveMostPlayedFragment's members.
 */
@OriginatingElement(topLevelClass = EventLiveMostPlayedFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventLiveMostPlayedFragmentComponent {
    void injectEventLiveMostPlayedFragment(EventLiveMostPlayedFragment eventLiveMostPlayedFragment);
}
