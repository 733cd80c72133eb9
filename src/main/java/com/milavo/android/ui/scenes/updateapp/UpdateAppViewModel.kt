/*
 * Downloads an APK into a folder under the public Downloads directory and reports status, progress
 * and the saved file path through LiveData. updateVersionInfo has to run before initDownload,
 * because initDownload uses version for the file name and startDownload parses downloadUrl.
 * initDownload resolves the directories and file, then starts the inner AsyncTask. That task runs
 * checkStorage, streams the response into apkFile and posts progress, and onPostExecute publishes
 * either the path or an error. cancelDownload flags the running task, which then stops at its next
 * chunk.
 */
package com.milavo.android.ui.scenes.updateapp

import android.annotation.SuppressLint
import android.os.AsyncTask
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.milavo.android.models.ConfigVersion
import app.extensions.valueOrDefault
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException

class UpdateAppViewModel : ViewModel() {
    var downloadUrl: String? = null
    var version: String? = null
    var downloadsDir: File? = null
    var appDir: File? = null
    var apkFile: File? = null
    var downloadTask: AsyncTask<URL, String, String>? = null

    val filePathLiveData = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val progressText = MutableLiveData<String>()
    val progressPercent = MutableLiveData<Int>()

    /**
     * Returns an empty string only when the folder exists, a test file can be created and removed,
     * and the Downloads volume has free blocks; otherwise it returns a short message. Any
     * exception, such as a null apkFile before initDownload, leaves the initial error text, and
     * the download task treats any non-empty result as failure.
     */
    fun checkStorage(): String {
        var result = "Storage Error"
        try {
            appDir?.mkdirs()
            // Deleting any earlier APK and then checking whether it still exists separates a file
            // that cannot be removed from one that cannot be created.
            apkFile?.delete()

            if (apkFile?.exists().valueOrDefault()) {
                return "Silinemedi"
            } else {
                if (!apkFile!!.createNewFile()) {
                    return "Oluşturulamadı"
                }
            }

            apkFile?.delete()
            val path = downloadsDir!!.path
            // This is true when there are zero available blocks, so the true branch is the
            // out-of-space case.
            val available = StatFs(path).availableBlocksLong == 0L
            if (available) {
                return "Boş yer yok"
            } else {
                result = ""
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun updateVersionInfo(version: ConfigVersion?) {
        this.version = version?.current?.version
        // For example, url ".../app.apk" with build 42 gives ".../app.apk?v=42".
        downloadUrl = "${version?.current?.url}?v=${version?.current?.build}"
    }

    fun startDownload(): AsyncTask<URL, String, String> {
        // A malformed URL throws here, before any task runs, and initDownload catches it.
        return DownloadFileTask().execute(URL(downloadUrl))
    }

    fun cancelDownload() {
        downloadTask?.let {
            // cancel(true) makes isCancelled true, which the read loop checks after each chunk.
            it.cancel(true)
            downloadTask = null
        }
    }

    fun setStatusText(text: String) {
        statusText.value = text;
    }

    fun setProgressPercent(progress: Int) {
        progressPercent.value = progress
    }

    fun setProgressText(text: String) {
        progressText.value = text;
    }

    fun initDownload() {
        downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        appDir = File("$downloadsDir/MisliAPK")
        // With version "3.1" the file is "misli_android-3.1.apk"; these fields must be set before
        // the task starts, because checkStorage and the task both read them.
        apkFile = File(appDir, "misli_android-$version.apk")

        try {
            downloadTask = startDownload();
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            setStatusText("Dosya indirilirken bir hata oluştu.")
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DownloadFileTask : AsyncTask<URL, String, String>() {
        val bufferSize = 8 * 1024

        /**
         * Returns an empty string on success and an error message otherwise; onPostExecute uses
         * that value to choose its branch.
         */
        override fun doInBackground(vararg params: URL?): String {
            var errorMessage = "Incomplete"
            val sUrl = params[0]
            var output: FileOutputStream? = null
            var input: BufferedInputStream? = null
            var connection: HttpURLConnection? = null
            var responseCode = 0
            try {
                val note = checkStorage()
                if ((note.length > 0).valueOrDefault()) {
                    throw Exception(note)
                }
                connection = sUrl?.openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.connect()
                responseCode = connection.responseCode
                // A non-200 code only posts a message here and does not stop the download.
                when {
                    responseCode == HttpURLConnection.HTTP_OK -> {
                        statusText.postValue("Bağlandı...")
                    }
                    else -> {
                        errorMessage = "Server cevabı $responseCode -> ${connection.responseMessage}"
                        statusText.postValue(errorMessage)
                    }
                }
                input = BufferedInputStream(sUrl!!.openStream(), bufferSize)
                output = apkFile?.let { FileOutputStream(it) }
                val data = ByteArray(bufferSize)
                // The value is -1 when the header is missing or not a number, which turns off
                // percentage updates but still leaves the MB text.
                val contentLength = connection.headerFields["Content-Length"]?.firstOrNull()?.toLongOrNull() ?: -1L
                var totalBytes = 0
                var endRead = 0
                var waitTime = 0L
                // also stores the byte count before the comparison; -1 marks the end of the
                // stream.
                while (input.read(data).also { endRead = it } != -1) {
                    if (isCancelled) throw Exception("Cancelled")
                    output?.write(data, 0, endRead)
                    // An APK is a ZIP archive, so the first chunk must start with the "PK\u0003\u0004" signature
                    if (totalBytes == 0 && endRead > 3) {
                        if (data[0].toInt() != 80 || data[1].toInt() != 75 || data[2].toInt() != 3 || data[3].toInt() != 4) {
                            throw Exception("Not a valid apk file")
                        }
                    }
                    totalBytes += endRead
                    // Report progress at most every 500 ms
                    val now = SystemClock.uptimeMillis()
                    // waitTime starts at 0, so the first chunk always reports. For 3 MB of 6 MB,
                    // 3145728 * 100 / 6291456 = 50.
                    if (now >= waitTime) {
                        if (contentLength > 0) {
                            publishProgress((totalBytes * 100L / contentLength).toString())
                        }
                        // Integer division rounds down, so anything under 1 MB shows "0 MB".
                        progressText.postValue("${(totalBytes / 1024 / 1024)} MB")
                        waitTime = now + 500
                    }
                }
                progressText.postValue("Kaydediliyor...")

                output?.close()
                errorMessage = ""
            } catch (e: UnknownHostException) {
                errorMessage = "Unknown host ${sUrl?.host}"
            } catch (e: Exception) {
                // For example, a FileNotFoundException on a 404 becomes "FileNotFound (404)"
                // followed by the exception message.
                var type = e.javaClass.simpleName.replace("Exception", " ")
                if (responseCode != 0 && responseCode / 100 != 2) {
                    type += "($responseCode)"
                }
                errorMessage = "$type${e.message}"
            } finally {
                // Removing the file on any failure means onPostExecute publishes a path only for a
                // completed download.
                if (errorMessage.isNotEmpty()) {
                    apkFile?.delete()
                }
                try {
                    output?.close()
                    input?.close()
                    connection?.disconnect()
                } catch (e: IOException) {
                }
            }
            return errorMessage
        }

        override fun onPostExecute(result: String?) {
            // This runs on the main thread, so LiveData is set directly, while the background loop
            // has to use postValue.
            if (result!!.isEmpty()) {
                setStatusText("%100")
                filePathLiveData.value = apkFile?.path
            } else {
                setStatusText("Dosya indirilirken bir hata oluştu.")
            }
        }

        override fun onProgressUpdate(vararg values: String) {
            // values[0] is the percent string sent by publishProgress, and it is parsed back to an
            // Int for the progress bar.
            setStatusText("%" + values[0])
            setProgressPercent(values[0].toInt())
        }
    }
}
