/*
 * Hilt entry point in the fragment component declaring member injection for
 * DepositCardBottomSheet; inject fills that bottom sheet's injected fields.
 */
package payment.deposit;

import com.milavo.android.ui.views.bottomsheets.payment.deposit.DepositCardBottomSheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DepositCardBottomSheet.class)
@GeneratedEntryPoint
public interface DepositCardEntryPoint {
    void inject(DepositCardBottomSheet target);
}
