/*
 * Hilt entry point installed in the fragment component; its one method lets Hilt inject
 * RaffleDrawResultFragment's dependencies into an existing instance.
 */
package app.raffle2;

import com.milavo.android.ui.scenes.raffle.drawresult.RaffleDrawResultFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = RaffleDrawResultFragment.class)
@GeneratedEntryPoint
public interface RaffleDrawResultEntryPoint {
    void injectRaffleDrawResultFragment(RaffleDrawResultFragment raffleDrawResultFragment);
}
