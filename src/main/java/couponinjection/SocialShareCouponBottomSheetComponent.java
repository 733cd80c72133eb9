package couponinjection;

import com.milavo.android.ui.views.bottomsheets.sharecoupon.SocialShareCouponBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_SocialShareCouponBottomSheetDialogFragment
 * casts its component to it to inject SocialShareCouponBottomSheetDialogFragment's members.
 */
@OriginatingElement(topLevelClass = SocialShareCouponBottomSheetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SocialShareCouponBottomSheetComponent {
    void inject(SocialShareCouponBottomSheetDialogFragment socialShareCouponBottomSheetDialogFragment);
}
