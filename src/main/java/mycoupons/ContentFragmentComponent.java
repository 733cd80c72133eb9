package mycoupons;

import com.milavo.android.ui.scenes.coupons.contents.MyCouponsContentFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_MyCouponsContentFragment casts its component to
 * it to inject MyCouponsContentFragment's members.
 */
@OriginatingElement(topLevelClass = MyCouponsContentFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContentFragmentComponent {
    void injectMyCouponsContentFragment(MyCouponsContentFragment myCouponsContentFragment);
}
