package eventlivemarket;

import com.milavo.android.ui.scenes.velderio.eventdetail.livedetail.markets.EventLiveMarketFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_EventLiveMarketFragment casts its component to
 * it to inject EventLiveMarketFragment's members.
 */
@OriginatingElement(topLevelClass = EventLiveMarketFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventLiveMarketFragmentComponent {
    void injectEventLiveMarketFragment(EventLiveMarketFragment eventLiveMarketFragment);
}
