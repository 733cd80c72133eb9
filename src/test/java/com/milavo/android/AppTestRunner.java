package com.milavo.android;

import java.lang.reflect.Method;
import java.security.Security;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, starting the app as a device does: the manifest's content providers (Firebase's
 * start-up provider among them) are installed before Application.onCreate. Robolectric can do
 * this but offers no setting for it, so the runner turns it on. It also installs the stand-in for
 * the device's Android Keystore, which the app's encrypted preferences need, and has Retrofit and
 * OkHttp take their Android platform (callbacks on the main thread), as on a device. As on a device,
 * a default handler of uncaught exceptions is there before the app starts: Crashlytics hands them on
 * to it, and with none it ends the process (System.exit(1), the test JVM with it). This one prints
 * them, as the JVM does.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        System.setProperty("java.vm.name", "Dalvik");
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                error.printStackTrace();
            });
        }
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
        Object environment = sandbox.getClass().getMethod("getTestEnvironment").invoke(sandbox);
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
