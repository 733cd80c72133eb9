/*
 * Hilt entry point installed in the fragment component, so the bottom-sheet fragment is injected
 * from a fragment-scoped component rather than an activity one. inject fills the fragment's
 * injectable members.
 */
package app.social.submenu;

import com.milavo.android.ui.views.bottomsheets.social.submenu.SocialSubMenuBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SocialSubMenuBottomSheetDialogFragment.class
)
public interface SocialSubMenuEntryPoint {
  void inject(SocialSubMenuBottomSheetDialogFragment socialSubMenuBottomSheetDialogFragment);
}
