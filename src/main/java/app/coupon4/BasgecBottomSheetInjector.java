/*
 * Hilt entry point installed in the fragment component; inject fills the injected members of a
 * BasgecBottomSheetDialogFragment from that fragment's component.
 */
package app.coupon4;

import com.milavo.android.ui.views.bottomsheets.basgec.BasgecBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BasgecBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface BasgecBottomSheetInjector {
   void inject(BasgecBottomSheetDialogFragment fragment);
}
