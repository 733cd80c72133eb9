/*
 * Turns a Result into one callback call: dispatch sends a Success's value to onSuccess and a
 * Failure's value to onError, and does nothing for any other Result type. Both fields are final,
 * so each dispatcher handles one result. The factory makes a new dispatcher on each call, and all
 * factory instances compare equal, with a matching class-based hash.
 */
package app.state;

import app.lifecycle3.Failure;
import app.lifecycle3.Result;
import app.lifecycle3.Success;

public final class ResultDispatcher implements Dispatcher {
    public final ResultCallbacks callbacks;

    public final Result state;

    public ResultDispatcher(ResultCallbacks callbacks, Result state) {
        this.callbacks = callbacks;
        this.state = state;
    }

    @Override
    public void dispatch() {
        if (state instanceof Success) {
            callbacks.onSuccess(((Success) state).getValue());
        } else if (state instanceof Failure) {
            callbacks.onError(state.getValue());
        }

    }

    public static final class DispatcherFactoryImpl implements DispatcherFactory {
        @Override
        public Dispatcher create(ResultCallbacks callbacks, Result state) {
            return new ResultDispatcher(callbacks, state);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof DispatcherFactoryImpl;
        }

        @Override
        public int hashCode() {
            return DispatcherFactoryImpl.class.hashCode();
        }
    }

}
