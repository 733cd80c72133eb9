package com.milavo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManagerImpl;
import android.view.inspector.WindowInspector;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.SecurePreferencesModule;
import app.push.SessionManager;
import app.session2.CredentialStore;
import app.session3.TokenManager;
import app.ui.binding.FormScreenBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.milavo.android.start.StartTest;
import com.milavo.android.ui.scenes.login.LoginActivity;
import com.milavo.android.ui.scenes.main.MainActivity;
import com.milavo.android.utils.manager.VeldeRioManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer;

/**
 * Base of the tests that drive the app against the server stand-in: one stand-in per test class on a
 * free loopback port, the app pointed at it, and the session cleared after each test.
 */
public abstract class StandInTest {
    public static StandInServer server;

    /**
     * Answers the app's network probes for the whole run. The stand-ins come and go with the test
     * classes; probes that found none in between counted the network as lost, and an app started
     * then left its sockets unconnected (no pushed odds in that test).
     */
    private static final int PROBE_PORT = probeListener();

    private static int probeListener() {
        try {
            ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accepting = new Thread(() -> {
                while (true) {
                    try {
                        listener.accept().close();
                    } catch (IOException ignored) {
                    }
                }
            }, "probe-listener");
            accepting.setDaemon(true);
            accepting.start();
            return listener.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("server.address", server.baseUrl());
        System.setProperty("server.socket.address", server.socketUrl());
        System.setProperty("server.websocket.address", server.chat().websocketUrl());
        System.setProperty("network.probe.targets", "127.0.0.1:" + PROBE_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The activity last resumed and not yet paused: the screen a test leaves open. */
    private Activity shown;

    /** Each window the test showed (an activity's, a dialog's, a bottom sheet's), by its root view. */
    private final Map<View, String> windows = new LinkedHashMap<>();

    /** What the layout check found on the windows the test left, each once. */
    private final Set<String> findings = new LinkedHashSet<>();

    /** The test running in this sandbox, to which the window manager makes each new window known. */
    private static StandInTest running;

    /** Robolectric's window manager, making each window the app adds (a dialog, a sheet, a screen) known to the layout check. */
    @Implements(value = WindowManagerImpl.class, isInAndroidSdk = false)
    public static class WindowsShown extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            super.addView(view, params);
            if (running != null) running.noteWindow(view);
        }
    }

    private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityResumed(Activity activity) { shown = activity; windows.put(activity.getWindow().getDecorView(), activity.getClass().getSimpleName()); }
        @Override public void onActivityPaused(Activity activity) { if (shown == activity) shown = null; check(activity.getWindow().getDecorView()); }
        @Override public void onActivityCreated(Activity activity, Bundle state) {}
        @Override public void onActivityStarted(Activity activity) {}
        @Override public void onActivityStopped(Activity activity) {}
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        @Override public void onActivityDestroyed(Activity activity) { if (shown == activity) shown = null; }
    };

    @Before
    public void trackTheShownScreen() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
        running = this;
    }

    /** Makes a window known, to be checked as it closes (a dialog dismissed) or as the test ends. */
    private void noteWindow(View root) {
        windows.putIfAbsent(root, windowName(root));
        root.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override public void onWindowAttached() {}
            @Override public void onWindowDetached() { check(root); }
        });
    }

    /** A dialog's or sheet's window by the first binding (or else the view) its content shows, over the screen that shows it. */
    private static String windowName(View root) {
        List<View> views = new ArrayList<>(List.of(root));
        String shows = null;
        for (int i = 0; i < views.size() && shows == null; i++) {
            View view = views.get(i);
            ViewDataBinding binding = DataBindingUtil.getBinding(view);
            if (binding != null) shows = binding.getClass().getSimpleName();
            if (view instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        for (int i = 0; i < views.size() && shows == null; i++) if (views.get(i).getId() >>> 24 == 0x7f) shows = nameOf(views.get(i));
        Context context = root.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return "window " + shows + (context instanceof Activity ? " on " + context.getClass().getSimpleName() : "");
    }

    /** Checks a window as the test leaves it, and prints what it finds. */
    private void check(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        String name = windows.getOrDefault(root, windowName(root));
        for (String fault : layoutFaults(root)) {
            if (findings.add(name + ": " + fault)) System.out.println("LAYOUT-CHECK " + name + ": " + fault);
        }
    }

    /**
     * Checks every window the test showed as a user reads it, each as the test leaves it (an activity
     * when it pauses, a dialog when it closes, the rest as the test ends): no two shown texts drawn over
     * each other, no shown text outside the window or cut at the side by its parent, no control a user
     * taps without a word, and no field without a label or hint.
     */
    @After
    public void checkTheScreensLeft() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
        running = null;
        if (shown != null && !shown.isFinishing()) ShadowLooper.idleMainLooper();
        for (View root : WindowInspector.getGlobalWindowViews()) if (windows.containsKey(root)) check(root);
        assertTrue(findings.toString(), findings.isEmpty());
    }

    /** What of a window's texts a user can't read: texts drawn over each other, or out of the window. */
    public static List<String> layoutFaults(View decor) {
        List<TextView> texts = new ArrayList<>();
        List<Rect> drawn = new ArrayList<>();
        List<String> faults = new ArrayList<>();
        collectTexts(decor, texts);
        for (TextView text : texts) {
            Rect glyphs = glyphs(text);
            Rect visible = new Rect();
            if (glyphs == null || !text.getGlobalVisibleRect(visible) || !visible.intersect(glyphs)) {
                drawn.add(null);
                continue;
            }
            drawn.add(visible);
            if (!inSideScroller(text) && (glyphs.left < 0 || glyphs.right > decor.getWidth() || visible.left > glyphs.left + 1 || visible.right < glyphs.right - 1)) {
                faults.add("'" + text.getText() + "' at x " + glyphs.left + ".." + glyphs.right + " shows only " + visible.left + ".." + visible.right + " of 0.." + decor.getWidth());
            }
        }
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect a = drawn.get(i), b = drawn.get(j);
                if (a == null || b == null) continue;
                Rect both = new Rect();
                if (both.setIntersect(a, b) && both.width() > 2 && both.height() > 2
                        && !scrollsAway(texts.get(i), texts.get(j), both) && !scrollsAway(texts.get(j), texts.get(i), both)) {
                    faults.add("'" + texts.get(i).getText() + "' " + a.toShortString() + " over '" + texts.get(j).getText() + "' " + b.toShortString());
                }
            }
        }
        wordless(texts, decor, faults);
        return faults;
    }

    /** Shown controls a user taps that show no word (buttons, tabs, chips), and shown fields with neither a label nor a hint. */
    private static void wordless(List<TextView> windowTexts, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return;
        Rect visible = new Rect();
        if (view.getGlobalVisibleRect(visible) && visible.width() > 2 && visible.height() > 2) {
            if (view instanceof EditText) {
                if (!labelled((EditText) view, windowTexts)) faults.add(WORDLESS + "field " + nameOf(view) + " shows neither a label nor a hint");
            } else if (view instanceof TextView && (view.isClickable() || view.hasOnClickListeners())
                    && ((TextView) view).getText().toString().trim().isEmpty() && !(view instanceof CompoundButton && !(view instanceof Chip))
                    && (((TextView) view).getHint() == null || ((TextView) view).getHint().toString().trim().isEmpty())) {
                boolean icon = false;
                for (Drawable drawable : ((TextView) view).getCompoundDrawablesRelative()) icon |= drawable != null;
                for (Drawable drawable : ((TextView) view).getCompoundDrawables()) icon |= drawable != null;
                if (!icon) faults.add(WORDLESS + "button " + nameOf(view) + " at " + visible.toShortString() + " shows no word");
            } else if (view instanceof TabLayout.TabView && !showsWords(view) && !showsAnIcon(view)) {
                faults.add(WORDLESS + "tab " + ((TabLayout.TabView) view).getTab().getPosition() + " at " + visible.toShortString() + " shows no word");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wordless(windowTexts, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static final String WORDLESS = "wordless: ";

    /** Whether a field shows a hint, or a label: its text input layout's hint, or one of its window's texts labelling it. */
    private static boolean labelled(EditText field, List<TextView> windowTexts) {
        if (field.getHint() != null && field.getHint().toString().trim().length() > 0) return true;
        for (Object parent = field.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof TextInputLayout && ((TextInputLayout) parent).getHint() != null && ((TextInputLayout) parent).getHint().length() > 0) return true;
        }
        for (TextView text : windowTexts) if (field.getId() != View.NO_ID && text.getLabelFor() == field.getId()) return true;
        return false;
    }

    private static boolean showsWords(View view) {
        List<TextView> texts = new ArrayList<>();
        collectTexts(view, texts);
        for (TextView text : texts) if (text.isShown() && text.getWidth() > 0) return true;
        return false;
    }

    /** Whether a view shows an image among its views (a tab's icon). */
    private static boolean showsAnIcon(View view) {
        if (view instanceof ImageView && view.isShown() && view.getWidth() > 0 && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) if (showsAnIcon(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static String nameOf(View view) {
        return view.getId() != View.NO_ID && view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /**
     * Whether a text of a scrolling list lies under a text that stays (a floating button, a bar) where the
     * list can scroll it away: at the list's lower half when it scrolls on down, its upper half when back up.
     */
    private static boolean scrollsAway(View text, View other, Rect overlap) {
        for (Object parent = text.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View list = (View) parent;
            if (!list.canScrollVertically(1) && !list.canScrollVertically(-1)) continue;
            for (Object up = other.getParent(); up instanceof View; up = ((View) up).getParent()) if (up == list) return false;
            Rect bounds = new Rect();
            list.getGlobalVisibleRect(bounds);
            return overlap.centerY() > bounds.centerY() ? list.canScrollVertically(1) : list.canScrollVertically(-1);
        }
        return false;
    }

    /** Whether a view lies in a list or bar that scrolls sideways, whose edges cut what scrolls past. */
    private static boolean inSideScroller(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (((View) parent).canScrollHorizontally(1) || ((View) parent).canScrollHorizontally(-1)) return true;
        }
        return false;
    }

    private static void collectTexts(View view, List<TextView> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Where on the screen a text's letters are drawn, or null if it is not laid out. */
    private static Rect glyphs(TextView text) {
        Layout layout = text.getLayout();
        if (layout == null || text.getWidth() == 0 || text.getHeight() == 0) return null;
        int[] at = new int[2];
        text.getLocationInWindow(at);
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE;
        for (int line = 0; line < layout.getLineCount(); line++) {
            if (layout.getLineEnd(line) == layout.getLineStart(line)) continue;
            left = Math.min(left, layout.getLineLeft(line));
            right = Math.max(right, layout.getLineRight(line));
        }
        if (right <= left) return null;
        int x = at[0] + text.getTotalPaddingLeft() - text.getScrollX();
        int y = at[1] + text.getTotalPaddingTop() - text.getScrollY();
        return new Rect(x + (int) left, y + layout.getLineTop(0), x + (int) Math.ceil(right), y + layout.getLineBottom(layout.getLineCount() - 1));
    }

    @After
    public void logOut() {
        SessionManager.setAuthToken(null);
    }

    /**
     * Robolectric empties the main looper's queue between tests, while the app's process-wide odds
     * manager lives on: a flush of pushed updates that a test left queued would never run, and the
     * manager, waiting for it, would show no later push in any test.
     */
    @Before
    public void dropTheLastTestsQueuedFlush() {
        if (VeldeRioManager.instance != null) VeldeRioManager.instance.pendingRunnable = null;
    }

    /** The shown view under view whose text is the given text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest view around it that takes taps, as a user does. */
    public static void click(View decor, String text) {
        View view = find(decor, text);
        assertNotNull("no " + text + ": " + StartTest.texts(decor), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Turns the screen once its tab shows, then taps the tab on the turned screen and waits for the text it lists. */
    public static void turnAndOpenTab(org.robolectric.android.controller.ActivityController<?> screen, String title, String listed) throws Exception {
        View before = screen.get().getWindow().getDecorView();
        assertTrue("no " + title + " tab: " + StartTest.texts(before), StartTest.runUntil(() -> StartTest.texts(before).contains(title), 10000));
        screen.recreate();
        View decor = screen.get().getWindow().getDecorView();
        assertTrue("no " + title + " tab once turned: " + StartTest.texts(decor), StartTest.runUntil(() -> StartTest.texts(decor).contains(title), 10000));
        View tab = find(decor, title);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        assertTrue("the turned tab lists no " + listed + ": " + StartTest.texts(decor), StartTest.runUntil(() -> StartTest.texts(decor).contains(listed), 10000));
    }

    /** The data binding of the layout a window (an activity's or a dialog's) shows. */
    public static <T extends ViewDataBinding> T bindingOf(View decor) {
        return DataBindingUtil.getBinding(((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Opens the login screen the way the home page's header does. */
    public static LoginActivity openLogin() throws Exception {
        // A call of the test before (a login or a token refresh still on its way) may still set a session
        // after it was cleared: start logged out (as the app's logout leaves it, with no saved login for
        // Splash to restore), and again on a new home page if that happened.
        MainActivity main = null;
        View decor = null, login = null;
        Context app = RuntimeEnvironment.getApplication();
        for (int tries = 0; tries < 3 && login == null; tries++) {
            new TokenManager(new CredentialStore(SecurePreferencesModule.INSTANCE.provideEncryptedPreferences(app))).clearForm();
            SessionManager.setAuthToken(null);
            main = Robolectric.buildActivity(MainActivity.class, StartTest.splashNext()).setup().get();
            View page = decor = main.getWindow().getDecorView();
            StartTest.runUntil(() -> find(page, "Log in") != null, 10000);
            login = find(decor, "Log in");
        }
        assertNotNull("no Log in button on the home page: " + StartTest.texts(decor) + " token " + SessionManager.getAuthToken(), login);
        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** Fills the login form and sends it. */
    public static void signIn(LoginActivity login, String user, String password) {
        FormScreenBinding form = login.getFormBinding();
        form.emailInput.setText(user);
        form.passwordInput.setText(password);
        form.executePendingBindings();
        form.submitButton.performClick();
    }

    /**
     * Logs a member in as a user does: the home page's "Log in", the form, and the session it gives,
     * once the login screen closes. The token comes first; the screen closes when the member's
     * preferences and details have loaded, before which a screen that writes onto the member (the
     * profile hub's balance) had none to write on.
     */
    public static void logIn(String user, String password) throws Exception {
        LoginActivity login = openLogin();
        signIn(login, user, password);
        assertTrue("no session after login", StartTest.runUntil(() -> login.isFinishing() && SessionManager.isLoggedIn(), 30000));
    }
}
