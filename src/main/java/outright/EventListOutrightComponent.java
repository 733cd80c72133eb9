package outright;

import com.milavo.android.ui.scenes.velderio.eventlist.outright.EventListOutrightFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_EventListOutrightFragment casts its component
 * to it to inject EventListOutrightFragment's members.
 */
@OriginatingElement(topLevelClass = EventListOutrightFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventListOutrightComponent {
    void injectEventListOutrightFragment(EventListOutrightFragment eventListOutrightFragment);
}
