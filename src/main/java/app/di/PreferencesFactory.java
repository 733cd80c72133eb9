/*
 * Returns the SharedPreferences that the SecurePreferencesModule.INSTANCE singleton provides for
 * the given Context. No module instance is passed in, and a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreferencesFactory implements Factory {
  public static SharedPreferences provideEncryptedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SecurePreferencesModule.INSTANCE.provideEncryptedPreferences(context));
  }
}
