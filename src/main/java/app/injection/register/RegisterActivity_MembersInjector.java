/*
 * Static helper that stores a notification manager in a RegisterActivity's notificationManager
 * field; the first parameter is the activity, the second the stored value.
 */
package app.injection.register;

import com.milavo.android.ui.scenes.register.RegisterActivity;
import com.milavo.android.utils.manager.MNotificationManager;

import dagger.MembersInjector;

public abstract class RegisterActivity_MembersInjector implements MembersInjector {
    
    public static void injectNotificationManager(RegisterActivity injectedVal, MNotificationManager target) {
        injectedVal.notificationManager = target;
    }
}
