/*
 * Hilt entry point in the fragment component whose inject method fills the injected members of a
 * StandingTableBottomSheetDialogFragment; OriginatingElement ties it to that class, so the bottom
 * sheet can receive its dependencies.
 */
package app.di.standingtable;

import com.milavo.android.ui.views.bottomsheets.standingtable.StandingTableBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = StandingTableBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface StandingTableEntryPoint {
    void inject(StandingTableBottomSheetDialogFragment target);
}
