/*
 * Hilt entry point, installed in FragmentComponent, through which that component injects the
 * @Inject members of an AvatarBottomSheetDialogFragment instance passed to its inject method.
 */
package app.di.avatar;

import com.milavo.android.ui.views.bottomsheets.avatar.AvatarBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AvatarSheetEntryPoint {
  void inject(AvatarBottomSheetDialogFragment injectedFragment);
}
