package app.finance;

import coroutines.Continuation;

import com.milavo.android.network.requests.DepositBirBankRequest;
import com.milavo.android.network.requests.DepositCardRequest;
import com.milavo.android.network.requests.WithDrawSavedCardRequest;
import com.milavo.android.network.requests.WithDrawUnsavedCardRequest;

import java.util.HashMap;

/**
 * Each call takes a Continuation last, which receives the outcome. The returned Object carries no
 * static type.
 */
public interface PaymentRepository {
    Object deleteBankCard(String id, Continuation continuation);

    Object getBankCard(Continuation continuation);

    Object getNoCommissionBalance(Continuation continuation);

    Object getUnsavedCardResult(HashMap query, Continuation continuation);

    Object getWithdrawInformation(HashMap query, Continuation continuation);

    Object getWithdrawList(Continuation continuation);

    Object depositBirPay(DepositBirBankRequest depositBirBankRequest, Continuation continuation);

    /**
     * url picks the deposit endpoint for this single call.
     */
    Object postDepositCard(DepositCardRequest depositCardRequest, String url, Continuation continuation);

    Object registerBankCard(Continuation continuation);

    /**
     * headerValue is supplied by the caller. The same shape is used for the unsaved-card
     * withdrawal.
     */
    Object withdrawSavedCard(WithDrawSavedCardRequest withDrawSavedCardRequest, String headerValue, Continuation continuation);

    Object withdrawUnsavedCard(WithDrawUnsavedCardRequest withDrawUnsavedCardRequest, String headerValue, Continuation continuation);

    Object getAccountHistory(HashMap query, Continuation continuation);
}
