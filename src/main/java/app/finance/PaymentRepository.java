/*
 * Declares the finance data calls: balance, account info, cards, transactions, statements,
 * operations, withdraw options, payment status, deposits and card withdrawals. Each call takes a
 * Continuation and returns Object, the calling form of a Kotlin suspend function, and its outcome
 * is a Resource. Card withdrawals and the card deposit take a token from the caller. The BirBank
 * deposit and the read calls take none.
 */
package app.finance;

import kotlin.coroutines.Continuation;

import com.milavo.android.network.requests.DepositBirBankRequest;
import com.milavo.android.network.requests.DepositCardRequest;
import com.milavo.android.network.requests.WithDrawSavedCardRequest;
import com.milavo.android.network.requests.WithDrawUnsavedCardRequest;

import com.milavo.domain.util.Resource;

import java.util.HashMap;

public interface PaymentRepository {
    Object getBalance(Continuation<? super Resource<Object>> continuation);

    /**
     * token is supplied by the caller and goes into the headers. The same shape is used for the
     * unsaved-card withdrawal.
     */
    Object withdrawSavedCard(WithDrawSavedCardRequest withDrawSavedCardRequest, String token, Continuation<? super Resource<Object>> continuation);

    Object getCardList(Continuation<? super Resource<Object>> continuation);

    /**
     * Filters arrive as an open HashMap from keys to values; getStatements and getOperations take
     * the same shape.
     */
    Object getTransactions(HashMap<String, Object> params, Continuation<? super Resource<Object>> continuation);

    Object withdrawUnsavedCard(WithDrawUnsavedCardRequest withDrawUnsavedCardRequest, String token, Continuation<? super Resource<Object>> continuation);

    Object getWithdrawOptions(Continuation<? super Resource<Object>> continuation);

    /**
     * Unlike depositCard, this deposit takes only the request and no token.
     */
    Object depositBirBank(DepositBirBankRequest depositBirBankRequest, Continuation<? super Resource<Object>> continuation);

    Object getPaymentStatus(String paymentId, Continuation<? super Resource<Object>> continuation);

    Object getStatements(HashMap<String, Object> params, Continuation<? super Resource<Object>> continuation);

    Object getAccountInfo(Continuation<? super Resource<Object>> continuation);

    Object getOperations(HashMap<String, Object> params, Continuation<? super Resource<Object>> continuation);

    /**
     * The deposit endpoint is the one ApiConfig names at call time.
     */
    Object depositCard(DepositCardRequest depositCardRequest, String token, Continuation<? super Resource<Object>> continuation);
}
