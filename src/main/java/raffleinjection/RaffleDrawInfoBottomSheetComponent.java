package raffleinjection;

import com.milavo.android.ui.views.bottomsheets.raffle.RaffleDrawInfoBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_RaffleDrawInfoBottomSheetDialogFragment casts
 * its component to it to inject RaffleDrawInfoBottomSheetDialogFragment's members.
 */
@OriginatingElement(topLevelClass = RaffleDrawInfoBottomSheetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RaffleDrawInfoBottomSheetComponent {
    void inject(RaffleDrawInfoBottomSheetDialogFragment raffleDrawInfoBottomSheetDialogFragment);
}
