package content.viewmodel;

import com.milavo.android.ui.scenes.payment.deposit.main.PaymentDepositActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the activity component; HiltPaymentDepositActivity casts its component to it
 * to inject PaymentDepositActivity's members.
 */
@OriginatingElement(topLevelClass = PaymentDepositActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentDepositActivityComponent {
    void inject(PaymentDepositActivity paymentDepositActivity);
}
