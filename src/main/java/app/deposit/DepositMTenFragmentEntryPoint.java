/*
 * Hilt entry point installed in the fragment component. Hilt calls inject on it to fill the
 * injectable members of DepositMTenFragment.
 */
package app.deposit;

import com.milavo.android.ui.scenes.payment.deposit.terminal.m10.DepositMTenFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DepositMTenFragment.class
)
public interface DepositMTenFragmentEntryPoint {
  /**
   * Takes the fragment whose injectable fields get set.
   */
  void inject(DepositMTenFragment fragment);
}
