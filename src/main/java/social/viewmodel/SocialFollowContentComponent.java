package social.viewmodel;

import com.milavo.android.ui.scenes.social.follow.SocialFollowContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_SocialFollowContentFragment casts its component
 * to it to inject SocialFollowContentFragment's members.
 */
@OriginatingElement(topLevelClass = SocialFollowContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SocialFollowContentComponent {
    void injectFragment(SocialFollowContentFragment socialFollowContentFragment);
}
