package com.milavo.android.start;

import com.milavo.android.StandInTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.ui.scenes.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.milavo.android.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start: the launcher opens Splash, which loads config from the server and opens the home page. */
@RunWith(AppTestRunner.class)
public class StartTest extends StandInTest {

    /** Runs the main looper and lets background work reach it, until the condition holds or time is up. */
    public static boolean runUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Starts the app from its launcher intent and returns what Splash opens. */
    public static Intent splashNext() throws InterruptedException {
        // What an earlier Splash opened stays listed (it is only peeked): drop it, so that this one's start is waited for.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.milavo.android", SplashActivity.class.getName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(splash.get()).peekNextStartedActivity()) != null, 30000);
        assertNotNull("Splash opened no screen", next[0]);
        return next[0];
    }

    @Test
    public void splashLoadsConfigAndOpensTheHomePage() throws Exception {
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The app's network probes connect to the address of their setting, not to the fixed ones the code names. */
    @Test
    public void networkProbesGoToTheAddressOfTheSetting() throws Exception {
        String before = System.getProperty("network.probe.targets");
        try (java.net.ServerSocket probe = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("network.probe.targets", "127.0.0.1:" + probe.getLocalPort());
            probe.setSoTimeout(10000);
            // One probe round, as the monitor's loop runs it every 45 s from the app's start.
            java.lang.reflect.Method round = net.obmebex.NetworkQualityMonitor.class.getDeclaredMethod("measureRtt", kotlin.coroutines.Continuation.class);
            round.setAccessible(true);
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, done) -> {
                        try {
                            return round.invoke(net.obmebex.NetworkQualityMonitor.INSTANCE, done);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    });
            probe.accept().close();
            assertTrue(net.obmebex.NetworkQualityMonitor.INSTANCE.isConnected());
        } finally {
            System.setProperty("network.probe.targets", before);
        }
    }

    /** All visible texts under the view. */
    public static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != android.view.View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void launcherReachesTheHomePageWithContentFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().get();
        android.view.View decor = main.getWindow().getDecorView();
        // The banner slider counts the stand-in's two home-page banners.
        assertTrue("home page shows no banners: " + texts(decor), runUntil(() -> texts(decor).contains("1/2"), 10000));
    }

    @Test
    public void secondStartWithASavedSessionShowsTheUsersBalance() throws Exception {
        logIn("demo", "Demo1234");
        // A new process: the session manager forgets what it holds and reads the saved session back.
        for (String field : new String[] {"loaded", "authToken", "sessionMember"}) {
            java.lang.reflect.Field f = app.push.SessionManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, field.equals("loaded") ? (Object) false : null);
        }
        server.accounts().find("demo").balance = 321.0;
        MainActivity second = Robolectric.buildActivity(MainActivity.class, splashNext()).setup().resume().get();
        android.view.View decor = second.getWindow().getDecorView();
        assertTrue("no balance on the home page: " + texts(decor),
                runUntil(() -> texts(decor).stream().anyMatch(t -> t.contains("321")), 10000));
        app.push.SessionManager.setAuthToken(null);
    }

    /** Data binding: the error popup on the home page inflates its layout through DataBindingUtil and the app's mapper. */
    @Test
    public void errorPopupGetsItsBindingClassWithTheBoundViews() throws Exception {
        Robolectric.buildActivity(MainActivity.class, splashNext()).setup();
        boolean[] closed = {false};
        app.dialog.ErrorDialog.Companion.show("Balance too low", () -> { closed[0] = true; return kotlin.Unit.INSTANCE; });
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View root = ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(root);
        assertEquals(app.ui.binding.ButtonBinding.class, binding.getClass());
        app.ui.binding.DualButtonBinding2 views = (app.ui.binding.DualButtonBinding2) binding;
        assertEquals("Balance too low", views.messageText.getText().toString());
        views.positiveButton.performClick();
        assertTrue(closed[0]);
        assertTrue(!dialog.isShowing());
    }
}
