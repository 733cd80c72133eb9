package coupondetailinjection;

import com.milavo.android.ui.scenes.coupons.detail.CouponDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_CouponDetailFragment casts its component to it
 * to inject CouponDetailFragment's members.
 */
@OriginatingElement(topLevelClass = CouponDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CouponDetailFragment_GeneratedInjector {
    void injectCouponDetailFragment(CouponDetailFragment couponDetailFragment);
}
