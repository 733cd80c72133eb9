/*
 * Drives an in-app APK update: when the config asks for one and MainActivity is in front, it
 * builds version info from the config and then either installs an APK already in the app's
 * external Downloads folder or enqueues a download on WiFi with 100 MiB free and the system
 * download provider enabled. startSilentUpdate must run first, because it loads configVersion and
 * creates the install receiver that checkUpdate, startDownload and installApk use. The download id
 * is saved in Prefs under "downloadId", which installApk reads back. When the conditions fail, the
 * APK named after a hard-coded version is deleted.
 */
package com.milavo.android.utils.manager

import callbacks.DialogCallback
import app.resources3.DrawableResources
import app.resources3.LayoutIds
import app.util.InputValidator
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigVersion
import com.milavo.android.ui.scenes.main.MainActivity
import com.milavo.android.ui.scenes.splash.SplashActivity
import com.milavo.android.utils.PopupDisplay
import com.milavo.android.utils.Prefs
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.receiver.ApkInstallReceiver
import java.io.File

class SilentUpdateManager(
    private val context: Context,
    private val configHelper: AppConfigHelper
) {

    private var downloadId: Long = 0
    private var downloadStarted = false
    private var versionInfo: ApkVersionInfo? = null
    /**
     * Created in startSilentUpdate and kept for later calls; while it is null, the install and
     * registration steps have no receiver to work with.
     */
    private var installReceiver: ApkInstallReceiver? = null
    private var downloadHelper: DownloadHelper? = null
    /**
     * Loaded in startSilentUpdate; checkUpdate rebuilds versionInfo from it, so calling
     * checkUpdate first uses a null config.
     */
    private var configVersion: ConfigVersion? = null

    inner class ApkVersionInfo {
        var version: String? = null
        var downloadUrl: String? = null

        /**
         * Copies the silent-update version and appends the build to the URL as a v query
         * parameter, e.g. url "base" and build 42 give "base?v=42".
         */
        fun fromConfig(configVersion: ConfigVersion?) {
            version = configVersion?.silent?.version
            downloadUrl = configVersion?.silent?.url + "?v=" + configVersion?.silent?.build

            Log.i("versionObj", version.toString())
            Log.i("versionObj", downloadUrl.toString())
        }
    }

    /**
     * On confirm, this opens the system settings screen where the user can let this package
     * install APKs; on cancel, it only closes.
     */
    class UnknownSourcesListener(private val context: Context) : DialogCallback {
        override fun onConfirm() {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }

        override fun onCancel() {
        }
    }

    /**
     * Yüklenen APK dosyasını açmak için işlemi başlatır.
     */
    fun installApk(context: Context) {
        // From Android 8 an install needs the per-app install-unknown-apps permission, so without
        // it a dialog leading to settings is shown; otherwise the receiver opens the file using
        // the id from Prefs, or -1 if none was stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                PopupDisplay.showFlaggedDialog(
                    context,
                    "Sampleapp.example yeniləməsi mövcuddur",
                    InputValidator.getString(LayoutIds.updateDialogMessage),
                    InputValidator.getString(LayoutIds.updateDialogConfirm),
                    InputValidator.getString(LayoutIds.updateDialogCancel),
                    DrawableResources.updateDialogIcon,
                    false,
                    UnknownSourcesListener(context)
                )
            } else {
                // Ensure installReceiver is not null before calling the method
                installReceiver?.openDownloadedApk(context, Prefs.getInstance().getLong("downloadId", -1))
            }
        } else {
            installReceiver?.openDownloadedApk(context, Prefs.getInstance().getLong("downloadId", -1))
        }
    }


    /**
     * Mevcut sürüme ait indirilmiş apk dosyasını siler
     */
    fun deleteApk() {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val currentVersion = "3.1.7"
        // Strips .test, .stage and .prod suffixes, so "3.1.7" gives sampleapp_android-3.1.7.apk.
        val oldApkFilename = "sampleapp_android-${
            currentVersion.replace(".test", "").replace(".stage", "").replace(".prod", "")
        }.apk"
        val oldApkFile = File(dir, oldApkFilename)

        if (oldApkFile.exists()) {
            try {
                oldApkFile.delete()
            } catch (e: Exception) {
                Log.e("SilentUpdate", "APK silme hatası", e)
            }
        }
    }

    /**
     * İndirilenler dizininde belirtilen dosya adıyla bir dosya var mı diye kontrol eder.
     *
     * @param fileName Kontrol edilecek dosyanın ismi.
     * @return Dosya varsa `true`, yoksa `false`.
     */
    fun isApkDownloaded(context: Context, fileName: String): Boolean {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(dir, fileName)
        return file.exists()
    }

    /**
     * Downloads cihazda etkin mi diye kontrol eder.
     *
     * @return Downloads etkinse `true`, devre dışıysa `false`.
     */
    fun isDownloadProviderEnabled(): Boolean {
        var applicationInfo: ApplicationInfo? = null

        try {
            // A missing download provider package throws NameNotFoundException, which leaves
            // applicationInfo null, so the result is false; a provider that is present but
            // disabled also gives false.
            applicationInfo = MyApplication.currentActivity.packageManager.getApplicationInfo(
                "com.android.providers.downloads",
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return applicationInfo != null && applicationInfo.enabled
    }

    /**
     * Cihazda yeterli depolama alanı olup olmadığını kontrol eder.
     *
     * @return Yeterli alan varsa `true`, yoksa `false`.
     */
    fun hasEnoughStorage(): Boolean {
        var result = false
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        dir?.let {
            val freeSpace = it.usableSpace
            // The threshold is 100 MiB, i.e. 104,857,600 bytes; when the directory is null because
            // storage is unavailable, the result stays false.
            result = freeSpace >= 100 * 1024 * 1024
        }
        return result
    }

    /**
     * Cihazda WiFi bağlantısı olup olmadığını kontrol eder.
     *
     * @param context Kontrol yapmak için kullanılacak `Context` nesnesi.
     * @return WiFi bağlantısı varsa `true`, yoksa `false`.
     */
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork // Network? döner
        val capabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(network) // NetworkCapabilities? döner

        // With no active network both lookups give null and the result is false; mobile data or
        // ethernet without WiFi also gives false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    /**
     * Uygun koşullar sağlandıktan sonra indirme işlemini başlatır.
     */
    fun startDownload() {
        val activity = MyApplication.currentActivity ?: return  // Eğer aktivite null ise, fonksiyonu durdur

        try {
            // Unregistering first avoids registering the same receiver twice; if it was never
            // registered, the exception is ignored.
            context.unregisterReceiver(installReceiver)
        } catch (e: Exception) {
            // Receiver kayıtlı değilse yok sayılır
        }

        // Apk indirildikten sonra açmak için receiver'ı kaydet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                installReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(
                installReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        downloadHelper = DownloadHelper.create(activity, null)

        // The name comes from the config version, e.g. version 3.2.0 gives
        // sampleapp_android-3.2.0, and it is also used as the download's visible title.
        val destPath = "sampleapp_android-${versionInfo?.version}"

        // WiFi bağlantısı varsa, indirme işlemini başlat
        if (downloadHelper != null && isWifiConnected(activity)) {
            downloadId = downloadHelper!!.enqueue(
                urlString = versionInfo?.downloadUrl,
                destPath = destPath,
                fileName = "sampleapp.example",
                friendlyName = destPath,
                requireWifi = true
            )

            // Only a successful enqueue is tracked and saved for installApk. Marking the update
            // dialog as shown makes later startSilentUpdate calls take the delete path instead.
            if (downloadId != -1L) {
                downloadHelper!!.trackDownload(downloadId)
                Prefs.getInstance().putLong("downloadId", downloadId)
                downloadStarted = true
                configHelper.isUpdateDialogShown = true
            }
        }
    }

    /**
     * Sessiz güncelleme işlemini başlatır.
     *
     * Bu metod, belirli koşullar altında APK dosyasını indirme işlemini başlatır.
     * Eğer MainActivity'deyse ve güncelleme şartları sağlanıyorsa, apk dosyasını indirir.
     */
    fun startSilentUpdate() {
         val activity = MyApplication.currentActivity
         // All three must hold: MainActivity is in front, the config asks for an update, and no
         // update dialog or download has been recorded yet.
         if (activity is MainActivity && configHelper.isAppUpdateRequired && !configHelper.isUpdateDialogShown) {
             configVersion = AppConfigHelper.getVersion()

             versionInfo = ApkVersionInfo().apply {
                 fromConfig(configVersion)
             }

             // Created once and reused, so startDownload's unregister call targets the same
             // instance it registered.
             if (installReceiver == null) installReceiver = ApkInstallReceiver()

             checkUpdate()
         } else {
             deleteApk()
         }
     }

    /**
     * Called from startSilentUpdate: an APK already downloaded for the config version is
     * installed; otherwise a download starts when there is WiFi, 100 MiB of free space and an
     * enabled download provider.
     */
    fun checkUpdate() {
        val activity = MyApplication.currentActivity ?: return
        versionInfo = ApkVersionInfo().apply {
            fromConfig(configVersion)
        }
        val apkDownloadedInInternal = isApkDownloaded(activity, "sampleapp_android-${versionInfo?.version}.apk")

        if (apkDownloadedInInternal) {
            // Installs only when isMaintenanceDisabled is true and the current activity is not
            // SplashActivity; setting the flag false afterwards stops a second prompt until
            // something sets it again.
            if (configHelper.isMaintenanceDisabled && activity !is SplashActivity) {
                installApk(context)
                configHelper.isMaintenanceDisabled = false
            }
        } else {
            if (isWifiConnected(activity) && hasEnoughStorage() && isDownloadProviderEnabled()) {
                startDownload()
            }
        }
    }

}
