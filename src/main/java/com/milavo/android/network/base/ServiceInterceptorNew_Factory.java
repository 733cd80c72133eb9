/*
 * Dagger factory that builds a ServiceInterceptorNew from four providers: an application Context,
 * a Gson, a LogoutHandler and a SavedCredentialsView. create stores the providers. Each get call
 * reads every provider again and passes the values, in that order, to newInstance, which calls the
 * constructor.
 */
package com.milavo.android.network.base;

import auth.LogoutHandler;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.events.credentials.SavedCredentialsView;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ServiceInterceptorNew_Factory implements Factory<ServiceInterceptorNew> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<LogoutHandler> logoutHandlerProvider;
    private final Provider<SavedCredentialsView> preferencesManagerProvider;

    /**
     * Private, so instances come only from create.
     */
    private ServiceInterceptorNew_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<SavedCredentialsView> preferencesManagerProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.logoutHandlerProvider = logoutHandlerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
    }

    /**
     * Providers are queried on every call, so each get returns a new interceptor. Whether its
     * inputs are shared depends on each provider's own scope.
     */
    @Override
    public ServiceInterceptorNew get() {
        return newInstance(this.contextProvider.get(), this.gsonProvider.get(), this.logoutHandlerProvider.get(), this.preferencesManagerProvider.get());
    }

    public static ServiceInterceptorNew_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<SavedCredentialsView> preferencesManagerProvider) {
        return new ServiceInterceptorNew_Factory(contextProvider, gsonProvider, logoutHandlerProvider, preferencesManagerProvider);
    }

    /**
     * Builds an interceptor from values already in hand, with no providers involved.
     */
    public static ServiceInterceptorNew newInstance(Context context, Gson gson, LogoutHandler logoutHandler, SavedCredentialsView savedCredentialsView) {
        return new ServiceInterceptorNew(context, gson, logoutHandler, savedCredentialsView);
    }
}
