/*
 * Provides SharedPreferences whose keys and values are encrypted with the androidx security-crypto
 * library, using an AES-256-GCM master key kept in the Android Keystore.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
object SecurePreferencesModule {


    @Provides
    fun provideEncryptedPreferences(@ApplicationContext context: Context): SharedPreferences {
        val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Unscoped, so each injection calls create again; the fixed file name means all instances
        // read the same stored data. SIV encrypts keys deterministically, so lookups by name still
        // work.
        return EncryptedSharedPreferences.create(
            "MISLI_APP_PREFS", // Dosya adı
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
