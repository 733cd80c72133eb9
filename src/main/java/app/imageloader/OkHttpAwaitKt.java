/*
 * Suspends a coroutine on an OkHttp call until the callback resumes it.
 */
package app.imageloader;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Call;

public abstract class OkHttpAwaitKt {

    // Enqueues the call and suspends until the callback resumes the continuation.
    public static final Object await(Call call, Qb.e_2 continuation) {
        kc.o_2 cancellableContinuation = new kc.o_2(Rb.b_2.c(continuation), 1);
        cancellableContinuation.x();
        CallContinuationCallback callbackStub = new CallContinuationCallback(call, cancellableContinuation);
        FirebasePerfOkHttpClient.enqueue(call, callbackStub);
        // The callback is also registered as the cancellation handler, so cancelling the coroutine
        // cancels the call.
        cancellableContinuation.s(callbackStub);
        Object result = cancellableContinuation.u();
        if (result == Rb.c_2.d()) {
            Sb.h_2.c(continuation);
        }
        return result;
    }
}
