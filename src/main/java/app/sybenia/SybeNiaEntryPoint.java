package app.sybenia;

import com.milavo.android.ui.views.bottomsheets.social.sybenia.SybeNiaBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so each SybeNiaBottomSheetDialogFragment instance is
 * injected from its own fragment-level component.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SybeNiaBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface SybeNiaEntryPoint {
    void inject(SybeNiaBottomSheetDialogFragment fragment);
}
