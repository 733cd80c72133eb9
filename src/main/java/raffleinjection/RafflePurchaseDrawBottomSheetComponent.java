package raffleinjection;

import com.milavo.android.ui.views.bottomsheets.raffle.RafflePurchaseDrawBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_RafflePurchaseDrawBottomSheetDialogFragment
 * casts its component to it to inject RafflePurchaseDrawBottomSheetDialogFragment's members.
 */
@OriginatingElement(topLevelClass = RafflePurchaseDrawBottomSheetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RafflePurchaseDrawBottomSheetComponent {
    void inject(RafflePurchaseDrawBottomSheetDialogFragment rafflePurchaseDrawBottomSheetDialogFragment);
}
