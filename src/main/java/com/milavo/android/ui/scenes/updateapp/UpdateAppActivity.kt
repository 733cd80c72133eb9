/*
 * Presents an app update prompt, then downloads and installs the new APK. A click on the action
 * button runs startUpdate, which switches the screen to progress mode and checks storage
 * permission. It then downloads through the system DownloadManager via DownloadHelper with a
 * completion receiver, or through the view model when that service is disabled. Progress reaches
 * onProgress, passes into view model LiveData and is written into the views by observers. When the
 * view model publishes a file path, installApk launches the package installer and closes the task.
 * Cancel returns UPDATE_APP false, a forced update hides cancel, and back does nothing.
 */
package com.milavo.android.ui.scenes.updateapp

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.util.Linkify
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.milavo.android.MyApplication
import com.milavo.android.models.ConfigVersion
import com.milavo.android.utils.Utils
import com.milavo.android.utils.helpers.AppConfigHelper
import com.milavo.android.utils.manager.DownloadHelper
import com.milavo.android.utils.receiver.ApkInstallReceiver
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ButtonProgressBinding
import app.coupon.period.UpdateType
import androidx.core.app.ActivityCompat
import callbacks.ProgressListener
import app.resources3.LayoutIds
import app.resources3.ResourceIdsPrimary
import app.update.ApkDownloadViewModel
import java.io.File

@AndroidEntryPoint
class UpdateAppActivity : HiltUpdateAppActivity(), ProgressListener {
    /**
     * Set only by startDownload and unregistered in onDestroy, so it stays null when the view
     * model path is used.
     */
    var installReceiver: ApkInstallReceiver? = null
    override val layoutId: Int = ResourceIdsPrimary.activity_update_app
    private var downloader: DownloadHelper? = null
    /**
     * Remains 0 until an enqueue returns an ID; a result of -1 is treated as a failed enqueue and
     * skips polling.
     */
    private var downloadId: Long = 0
    private var downloadStarted = false
    private var configVersion: ConfigVersion? = null

    /**
     * getViewModelClass returns ApkDownloadViewModel, so this cast matches the view model the base
     * class creates.
     */
    private inline val vm get() = viewModel as ApkDownloadViewModel

    @Suppress("UNCHECKED_CAST")
    private fun <T : androidx.databinding.ViewDataBinding> binding(): T = binding as T

    private fun installApk(filePath: String?) {
        filePath?.let { path ->
            try {
                var apkContentUri: Uri?

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val fileIdPrefix = "file://"
                    val prefixLength = fileIdPrefix.length

                    // Extract the initial portion of the url string
                    val urlSubstring: String = path.substring(0, prefixLength)

                    // Determine if the urlSubstring matches the file scheme
                    val startsWithUriString = Regex(fileIdPrefix).matches(urlSubstring)
                    var resourceStringToUri = path

                    // Strip the prepending "file://"
                    if (startsWithUriString) {
                        resourceStringToUri = path.substring(prefixLength)
                    }
                    apkContentUri = FileProvider.getUriForFile(
                        this, "com.milavo.android.provider", File(resourceStringToUri)
                    )
                } else {
                    // Before Android N the path string is used as the URI as it stands.
                    apkContentUri = Uri.parse(path)
                }

                // Prepare the install intent
                val install = Intent(Intent.ACTION_VIEW)
                // Marks the install as not coming from an unknown source.
                install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)

                install.setDataAndType(apkContentUri, "application/vnd.android.package-archive")
                // Assigning flags replaces any earlier ones, so the read grant has to be added
                // afterwards.
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // Lets the installer read the content URI created by FileProvider.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(install)

                // Close all activities of this task
                finishAffinity()
            } catch (e: Exception) {
                Utils.logVerbose(
                    javaClass.simpleName, "Install error ${e.message}"
                )
                // Return to the prompt so the update can be tried again.
                binding<ButtonProgressBinding>().actionButton.visibility = View.VISIBLE
                binding<ButtonProgressBinding>().detailText.visibility = View.VISIBLE
                binding<ButtonProgressBinding>().progressBar.visibility = View.GONE
                binding<ButtonProgressBinding>().footerText.visibility = View.GONE
                binding<ButtonProgressBinding>().badgeText.visibility = View.GONE
            }
        }
    }

    private fun setStatusText(value: String?) {
        binding<ButtonProgressBinding>().badgeText.text = value
    }

    private fun setDownloadText(value: String?) {
        binding<ButtonProgressBinding>().footerText.text = value
    }

    private fun setProgressValue(value: Int) {
        binding<ButtonProgressBinding>().progressBar.progress = value
    }

    private fun onCancelClick() {
        val intent = Intent()
        intent.putExtra("UPDATE_APP", false)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A value of -1 shows a fixed 80 and a loading status; any other value is shown directly, for
     * example 42 gives progress 42 and status "%42".
     */
    private fun updateProgress(value: Int) {
        if (value != -1) {
            vm.postProgress(value)
            vm.postStatus("%$value")
        } else {
            vm.postProgress(80)
            vm.postStatus("Yükleniyor...")
        }
    }

    override fun getViewModelClass(): Class<ApkDownloadViewModel> {
        return ApkDownloadViewModel::class.java
    }

    /**
     * The observers are bound to this activity's lifecycle, so each value is applied while the
     * screen is started; a posted file path triggers the install.
     */
    private fun observeUiState() {
        vm.filePathData.observe(this) { path ->
            installApk(path)
        }

        vm.statusText.observe(this) { status ->
            setStatusText(status)
        }

        vm.progressText.observe(this) { downloadText ->
            setDownloadText(downloadText)
        }

        vm.progressValue.observe(this) { value ->
            setProgressValue(value)
        }
    }

    private fun bindUpdateInfo() {
        configVersion = AppConfigHelper.version
        // Requires the "update_type" extra; without it the cast of null to a non-null type throws.
        val updateType = intent.getSerializableExtra("update_type") as UpdateType
        // Makes web URLs in the caption text clickable.
        Linkify.addLinks(binding<ButtonProgressBinding>().captionText, Linkify.WEB_URLS)
        vm.updateVersion(configVersion)
        // A forced update hides the cancel icon, and with back disabled the screen can then only
        // be left by installing.
        binding<ButtonProgressBinding>().iconButton.visibility =
            if (updateType == UpdateType.FORCED_UPDATE) View.GONE else View.VISIBLE
        binding<ButtonProgressBinding>().labelText.text = if (updateType == UpdateType.FORCED_UPDATE) getString(LayoutIds.update_forced_title) else getString(
            LayoutIds.update_optional_title
        )
        binding<ButtonProgressBinding>().detailText.text =
            MyApplication.currentActivity.getString(LayoutIds.update_version_info, configVersion?.current?.version)
    }

    /**
     * Progress callbacks may arrive on a background thread; runOnUiThread runs the update on the
     * main thread.
     */
    override fun onProgress(progress: Int) {
        runOnUiThread {
            updateProgress(progress)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model and lifecycle owner are set first, so layout expressions can observe the view
        // model's LiveData before the observers and update info are bound.
        binding<ButtonProgressBinding>().setModel(vm)
        binding<ButtonProgressBinding>().lifecycleOwner = this
        observeUiState()
        bindUpdateInfo()
        binding<ButtonProgressBinding>().actionButton.setOnClickListener { startUpdate() }
        binding<ButtonProgressBinding>().iconButton.setOnClickListener { onCancelClick() }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which is caught here; any view model download is cancelled when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            installReceiver?.let {
                unregisterReceiver(it)
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        vm.cancelDownload()
    }


    /**
     * Request codes 1 and 2 are not told apart. Any denied entry, or an empty result from a
     * cancelled request, finishes the screen. Otherwise the same download path as startUpdate is
     * chosen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty()) {
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission Result", "One or more permissions denied.")
                    finish()
                    return
                }
            }

            if (isDownloadManagerEnabled()) startDownload() else vm.beginDownload()

        } else {
            Log.e("Permission Result", "One or more permissions denied.")
            finish()
        }
    }

    /**
     * After a DownloadManager download that reached STATUS_SUCCESSFUL, returning to this screen
     * finishes it with RESULT_CANCELED. When configVersion.current.build is 1360 the screen stays
     * open.
     */
    public override fun onResume() {
        super.onResume()

        if (downloadStarted && downloader != null) {
            val ds = downloader?.getStatus(downloadId)
            if (ds == DownloadManager.STATUS_SUCCESSFUL) {
                if (configVersion?.current?.build == 1360) {
                    return
                }
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Checks READ_MEDIA_IMAGES on Android 13 and later and WRITE_EXTERNAL_STORAGE before that. It
     * returns true when the permission is granted. Otherwise it requests it, with code 1 or 2, and
     * returns false, and the answer arrives in onRequestPermissionsResult.
     */
    fun checkStoragePermission(): Boolean {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val permissions: Array<String> = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error", "You have permission.")
                return true
            } else {
                Log.e("Permission error", "You have asked for permission")
                ActivityCompat.requestPermissions(this, permissions, 1)
                return false
            }

        } else {

            val permissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error", "You have permission.")
                return true
            } else {
                Log.e("Permission error", "You have asked for permission")
                ActivityCompat.requestPermissions(this, permissions, 2)
                return false
            }
        }

    }

    fun startUpdate() {
        // The views switch to progress mode before the permission check, so a denied request
        // leaves this layout until finish runs.
        binding<ButtonProgressBinding>().actionButton.visibility = View.GONE
        binding<ButtonProgressBinding>().detailText.visibility = View.GONE
        binding<ButtonProgressBinding>().progressBar.visibility = View.VISIBLE
        binding<ButtonProgressBinding>().footerText.visibility = View.VISIBLE
        binding<ButtonProgressBinding>().badgeText.visibility = View.VISIBLE

        // When the permission is not yet granted, the request result starts the download. Falls
        // back to the view model download when the system download service is unavailable.
        if (!checkStoragePermission()) {
            return
        }
        if (!isDownloadManagerEnabled()) {
            vm.beginDownload()
            return
        }

        startDownload()
    }

    /**
     * True only when the system downloads provider package is installed and enabled;
     * NameNotFoundException leaves ai null and gives false.
     */
    fun isDownloadManagerEnabled(): Boolean {
        val pm: PackageManager = packageManager
        var ai: ApplicationInfo? = null
        try {
            ai = pm.getApplicationInfo("com.android.providers.downloads", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ai != null && ai.enabled
    }

    fun startDownload() {
        installReceiver = ApkInstallReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later require an exported flag for runtime receivers;
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app and the
            // system.
            registerReceiver(installReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(installReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
        // Passes the activity as the ProgressListener, so DownloadHelper progress reaches
        // onProgress.
        downloader = DownloadHelper.getInstance(this, this)
        val result = downloader?.enqueueDownload(
            vm.downloadUrl,
            "lotto_android-${vm.versionName}",
            "lotto.example",
            "lotto_android-${vm.versionName}",
            false
        )
        // result is null only when downloader is null. When the enqueue fails with -1,
        // downloadStarted stays false and onResume skips the status check.
        if (result != null) {
            downloadId = result
            if (downloadId != -1L) {
                downloader?.startProgressPolling(downloadId)
                downloadStarted = true
            }
        }
    }


    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }
}
