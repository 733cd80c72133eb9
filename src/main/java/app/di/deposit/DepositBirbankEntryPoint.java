/*
 * Hilt entry point in the fragment component whose inject method fills the injected members of a
 * DepositBirbankFragment; OriginatingElement ties it to that fragment class.
 */
package app.di.deposit;

import com.milavo.android.ui.scenes.payment.deposit.terminal.birbank.DepositBirbankFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DepositBirbankFragment.class)
@GeneratedEntryPoint
public interface DepositBirbankEntryPoint {
    void inject(DepositBirbankFragment target);
}
