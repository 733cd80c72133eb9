/*
 * Handles download-complete broadcasts by finding the finished download through DownloadHelper
 * and, if it succeeded, starting a view activity for the downloaded file with its MIME type. On
 * Android N and later, the stored file URI becomes a FileProvider content URI with a read grant.
 * Older versions use the stored URI as given.
 */
package com.milavo.android.utils.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.milavo.android.utils.manager.DownloadHelper
import java.io.File

class ApkInstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
            // A broadcast without the id extra passes -1 on as the download id.
            openDownloadedApk(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1))
        }
    }

    fun openDownloadedApk(context: Context, downloadId: Long) {
        val downloadHelper = DownloadHelper.getInstance(context, null)
        val downloadManager: DownloadManager = downloadHelper.downloadManager
        // Any status other than STATUS_SUCCESSFUL leaves the method without doing anything.
        val status: Int = downloadHelper.getStatus(downloadId)
        if (DownloadManager.STATUS_SUCCESSFUL == status) {
            var localUri = downloadHelper.getLocalUri(downloadId)
            val apkUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // FileProvider needs a plain file path, so a leading file:// scheme is dropped
                    if (Regex("file://").matches(localUri!!.substring(0, 7))) {
                        localUri = localUri.substring(7)
                    }
                    FileProvider.getUriForFile(
                        context,
                        "com.milavo.android.provider",
                        File(localUri)
                    )
                } else Uri.parse(localUri)
            val install = Intent(Intent.ACTION_VIEW)
            install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
            install.setDataAndType(
                apkUri,
                downloadManager.getMimeTypeForDownloadedFile(downloadId)
            )
            // NEW_TASK is needed because a receiver's context is not an activity.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Lets the activity that handles the intent read the content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(install)
        }
    }
}
