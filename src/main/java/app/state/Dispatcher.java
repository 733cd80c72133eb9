package app.state;

import app.lifecycle3.Result;

/**
 * A dispatcher is used to convert a {@link Result} to a corresponding callbacks
 * call.
 */
public interface Dispatcher {
    /**
     * Dispatches the {@link Result} to the matching callback.
     */
    void dispatch();

    /**
     * Dispatcher factory used to create a Dispatcher based on the result state.
     */
    interface DispatcherFactory {
        /**
         * DEFAULT_FACTORY holds the SingletonHolder instance, not a DispatcherFactory. Only
         * FACTORY creates dispatchers, and each one it creates is a new ResultDispatcher.
         */
        SingletonHolder DEFAULT_FACTORY = SingletonHolder.INSTANCE;
        DispatcherFactory FACTORY = new ResultDispatcher.DispatcherFactoryImpl();

        Dispatcher create(ResultCallbacks callbacks, Result state);

        /**
         * Holds a single shared instance of itself.
         */
        final class SingletonHolder {
            public static final SingletonHolder INSTANCE = new SingletonHolder();
        }
    }
}
