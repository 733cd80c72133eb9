package app.raffle.list;

import com.milavo.android.ui.scenes.raffle.draw.RaffleDrawFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_RaffleDrawFragment casts its component to it to
 * inject RaffleDrawFragment's members.
 */
@OriginatingElement(topLevelClass = RaffleDrawFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RaffleDrawComponent {
    void inject(RaffleDrawFragment raffleDrawFragment);
}
