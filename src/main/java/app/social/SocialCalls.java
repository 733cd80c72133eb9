package app.social;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.milavo.domain.util.Resource;
import com.milavo.domain.util.ThrowableExtKt;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * The social screens written in Java call their data source with a callback; SocialApi's calls
 * suspend. This runs one of them in the view model's scope and hands its result to the callback on
 * the main thread.
 */
public final class SocialCalls {
    private SocialCalls() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void load(ViewModel viewModel, Function1<Continuation<? super Resource<Object>>, Object> call,
                                Function1<? super Resource<T>, Unit> callback) {
        Deferred<Object> result = BuildersKt.async(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> call.invoke(continuation));
        result.invokeOnCompletion(cause -> {
            if (cause == null) callback.invoke((Resource<T>) result.getCompleted());
            else if (!(cause instanceof CancellationException)) callback.invoke((Resource<T>) (Resource<?>) ThrowableExtKt.mapNetworkErrorException(cause));
            return Unit.INSTANCE;
        });
    }
}
