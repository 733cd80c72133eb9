package di;

import com.milavo.android.ui.views.bottomsheets.jalsano.JalsaNoTutorialBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_JalsaNoTutorialBottomSheetDialogFragment casts
 * its component to it to inject JalsaNoTutorialBottomSheetDialogFragment's members.
 */
@OriginatingElement(topLevelClass = JalsaNoTutorialBottomSheetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JalsaNoComponent {
    void injectJalsaNoTutorial(JalsaNoTutorialBottomSheetDialogFragment jalsaNoTutorialBottomSheetDialogFragment);
}
