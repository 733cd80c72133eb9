package raffletickets;

import com.milavo.android.ui.scenes.raffle.tickets.RaffleTicketsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_RaffleTicketsFragment casts its component to it
 * to inject RaffleTicketsFragment's members.
 */
@OriginatingElement(topLevelClass = RaffleTicketsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RaffleTicketsFragmentComponent {
    void injectRaffleTicketsFragment(RaffleTicketsFragment raffleTicketsFragment);
}
