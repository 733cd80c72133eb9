/*
 * Hilt entry point installed in the activity-scoped component; generated injection code calls
 * inject to fill a PaymentWithdrawActivity's injected dependencies.
 */
package app.announcement;

import com.milavo.android.ui.scenes.payment.withdraw.main.PaymentWithdrawActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentWithdrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentWithdrawActivityEntryPoint {
  void inject(PaymentWithdrawActivity activity);
}
