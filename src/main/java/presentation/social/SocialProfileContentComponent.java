package presentation.social;

import com.milavo.android.ui.scenes.social.profile.SocialProfileContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_SocialProfileContentFragment casts its
 * component to it to inject SocialProfileContentFragment's members.
 */
@OriginatingElement(topLevelClass = SocialProfileContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SocialProfileContentComponent {
    void injectFragment(SocialProfileContentFragment socialProfileContentFragment);
}
