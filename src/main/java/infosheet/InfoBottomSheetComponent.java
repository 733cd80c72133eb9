package infosheet;

import com.milavo.android.ui.views.bottomsheets.info.InfoBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; inject fills InfoBottomSheetDialogFragment's
 * injected members.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = InfoBottomSheetDialogFragment.class)
@GeneratedEntryPoint
public interface InfoBottomSheetComponent {
  void inject(InfoBottomSheetDialogFragment infoBottomSheetDialogFragment);
}
