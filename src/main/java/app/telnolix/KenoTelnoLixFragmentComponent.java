package app.telnolix;

import com.milavo.android.ui.scenes.zenmerex.telnolix.KenoTelnoLixFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_KenoTelnoLixFragment casts its component to it
 * to inject KenoTelnoLixFragment's members.
 */
@OriginatingElement(topLevelClass = KenoTelnoLixFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KenoTelnoLixFragmentComponent {
    void inject(KenoTelnoLixFragment kenoTelnoLixFragment);
}
