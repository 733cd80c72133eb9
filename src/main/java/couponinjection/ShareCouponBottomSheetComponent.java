package couponinjection;

import com.milavo.android.ui.views.bottomsheets.sharecoupon.ShareCouponBottomSheetDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_ShareCouponBottomSheetDialogFragment casts its
 * component to it to inject ShareCouponBottomSheetDialogFragment's members.
 */
@OriginatingElement(topLevelClass = ShareCouponBottomSheetDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareCouponBottomSheetComponent {
    void inject(ShareCouponBottomSheetDialogFragment shareCouponBottomSheetDialogFragment);
}
