/*
 * Bridges an OkHttp callback to a continuation: a response or failure resumes it, and the same
 * object serves as a cancellation handler whose invoke cancels the HTTP call.
 */
package app.imageloader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuationCallback implements Callback, Zb.l_2 {
    public final Call call;
    public final kc.n_2 continuation;

    @Override
    public Object invoke(Object obj) {
        cancelCall((Throwable) obj);
        return Mb.A_2.a;
    }

    public CallContinuationCallback(Call call, kc.n_2 continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    /**
     * Any error from cancel is swallowed, so the cancellation handler never throws.
     */
    public void cancelCall(Throwable th) {
        try {
            this.call.cancel();
        } catch (Throwable unused) {
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A cancelled call does not resume the continuation here; a failure on a live call resumes
        // it with a value built from the exception.
        if (call.isCanceled()) {
            return;
        }
        kc.n_2 continuation = this.continuation;
        continuation.resumeWith(Mb.p_2.b(Mb.q_2.a(e)));
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        kc.n_2 continuation = this.continuation;
        continuation.resumeWith(Mb.p_2.b(response));
    }
}
