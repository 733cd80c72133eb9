/*
 * Sets MyApplication's two injected fields through static helpers, one per dependency.
 */
package app.resources3;

import app.lifecycle.AppLifecycleObserver;
import app.socket.SocketGroup;

import com.milavo.android.MyApplication;

import dagger.MembersInjector;

public abstract class MyApplicationMembersInjector implements MembersInjector<MyApplication> {
  /**
   * Assigns the field directly with no null check: a null instance throws NullPointerException,
   * and a null value is stored as is.
   */
  public static void injectAppLifecycleCallbacks(MyApplication instance, AppLifecycleObserver appLifecycleCallbacks) {
    instance.appLifecycleCallbacks = appLifecycleCallbacks;
  }

  public static void injectSocketRegistry(MyApplication instance, SocketGroup socketRegistry) {
    instance.socketRegistry = socketRegistry;
  }
}
