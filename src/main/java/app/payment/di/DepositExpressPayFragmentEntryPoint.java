/*
 * Hilt entry point installed in the fragment component; its one method fills the injected members
 * of DepositExpressPayFragment, the class that @OriginatingElement ties this interface to.
 */
package app.payment.di;

import com.milavo.android.ui.scenes.payment.deposit.terminal.epay.DepositExpressPayFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DepositExpressPayFragment.class)
public interface DepositExpressPayFragmentEntryPoint {
    void injectDepositExpressPayFragment(DepositExpressPayFragment fragment);
}
