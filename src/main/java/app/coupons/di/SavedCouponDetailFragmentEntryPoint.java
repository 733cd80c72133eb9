/*
 * Hilt entry point installed in the fragment component; its one method fills the injected members
 * of SavedCouponDetailFragment, the class that @OriginatingElement ties this interface to.
 */
package app.coupons.di;

import com.milavo.android.ui.scenes.coupons.saveddetail.SavedCouponDetailFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SavedCouponDetailFragment.class)
public interface SavedCouponDetailFragmentEntryPoint {
    void injectSavedCouponDetailFragment(SavedCouponDetailFragment fragment);
}
