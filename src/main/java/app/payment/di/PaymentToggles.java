/*
 * Reports the payment flag; the method has no condition and always returns true.
 */
package app.payment.di;

public abstract class PaymentToggles {
    public static boolean isPaymentEnabled() {
        return true;
    }
}
