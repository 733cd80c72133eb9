/*
 * Declares a Hilt entry point in the fragment component whose inject method lets that component
 * fill in DepositPortmanatFragment's injected members.
 */
package app.deposit.inject;

import com.milavo.android.ui.scenes.payment.deposit.terminal.portmanat.DepositPortmanatFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DepositPortmanatFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositPortmanatEntryPoint {
  void inject(DepositPortmanatFragment fragment);
}
