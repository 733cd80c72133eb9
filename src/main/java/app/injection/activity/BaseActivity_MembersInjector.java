/*
 * Static helpers that store each injected value straight into the matching field of a
 * BaseActivity, with no null check, so a null value is stored as given.
 */
package app.injection.activity;

import app.events.credentials.AvatarPickerView;
import app.network.config.ConfigDataSource;

import com.milavo.android.ui.scenes.BaseActivity;

import dagger.MembersInjector;

public abstract class BaseActivity_MembersInjector implements MembersInjector {

    public static void injectConfigRemoteDataSource(BaseActivity target, ConfigDataSource injectedVal) {
        target.configRemoteDataSource = injectedVal;
    }

    public static void injectDynamicLinksManager(BaseActivity target, AvatarPickerView injectedVal) {
        target.dynamicLinksManager = injectedVal;
    }
}
