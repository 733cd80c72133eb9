package welbezo;

import com.milavo.android.ui.scenes.welbezo.fragments.WelbeZoColumnFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_WelbeZoColumnFragment casts its component to it
 * to inject WelbeZoColumnFragment's members.
 */
@OriginatingElement(topLevelClass = WelbeZoColumnFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WelbeZoColumnComponent {
    void inject(WelbeZoColumnFragment welbeZoColumnFragment);
}
