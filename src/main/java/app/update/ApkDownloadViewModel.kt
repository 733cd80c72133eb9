/*
 * Downloads an update APK into a folder under the public Downloads directory and reports its
 * progress through LiveData. `updateVersion` must run before `beginDownload`, because it sets the
 * version used in the file name and the URL to fetch. `beginDownload` resolves the target paths
 * into shared fields and starts the inner task. The task checks storage, streams the response into
 * the file and posts status and percent updates. It then either publishes the file path or deletes
 * the partial file and posts a failure status.
 */
package app.update

import android.os.AsyncTask
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import app.extensions.valueOrDefault
import com.milavo.android.models.ConfigVersion
import com.milavo.presentation.base.BaseViewModel
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import javax.inject.Inject

@HiltViewModel
class ApkDownloadViewModel @Inject constructor(): BaseViewModel() {

    /**
     * Receives the saved APK path only after a download succeeds.
     */
    val filePathData = MutableLiveData<String?>()

    val statusText = MutableLiveData<String>()
    val progressText = MutableLiveData<String>()
    val progressValue = MutableLiveData<Int>()

    var downloadUrl: String? = null
        private set
    private var apkFile: File? = null
    private var apkDirectory: File? = null
    private var downloadsDirectory: File? = null
    /**
     * Holds the running task so that `cancelDownload` can stop it; only `beginDownload` assigns
     * it.
     */
    private var downloadTask: AsyncTask<URL, String, String>? = null

    var versionName: String? = null
        private set

    @Throws(MalformedURLException::class)
    fun executeDownloadTask(): AsyncTask<URL, String, String> {
        return ApkDownloadTask().execute(URL(downloadUrl))
    }

    /**
     * Returns an empty string when storage is usable, otherwise a message. It deletes any old APK,
     * creates and deletes an empty file to prove the folder is writable, then requires at least
     * one free block. Any exception becomes "Storage Error".
     */
    private fun validateStorage(): String {
        try {
            apkDirectory?.mkdirs()
            apkFile?.delete()
            if (apkFile?.exists().valueOrDefault()) {
                return "Silinemedi"
            } else if (!apkFile!!.createNewFile()) {
                return "Oluşturulamadı"
            }

            apkFile?.delete()

            val statFs = StatFs(downloadsDirectory!!.path)
            val availableBlocks = statFs.availableBlocksLong

            if (availableBlocks == 0L) {
                return "Boş yer yok"
            }

            return ""
        } catch (e: Exception) {
            return "Storage Error"
        }
    }

    fun updateVersion(data: ConfigVersion?){
        versionName = data?.current?.version
        downloadUrl = "${data?.current?.url}?v=${data?.current?.build}"
    }

    /**
     * `cancel(true)` may interrupt the worker. The read loop also checks `isCancelled` after each
     * read and throws, so the `finally` block deletes the partial file.
     */
    fun cancelDownload(){
        if (downloadTask != null) {
            downloadTask?.cancel(true)
            downloadTask = null
        }
    }

    /**
     * These three helpers use `postValue`, so they work from the background thread as well as the
     * main thread.
     */
    fun postStatus(text: String) {
        this.statusText.postValue(text)
    }

    fun postProgress(progress: Int) {
        this.progressValue.postValue(progress)
    }

    fun postProgressText(text: String) {
        this.progressText.postValue(text)
    }

    /**
     * All three paths must be set before the task starts, because `validateStorage` and the write
     * loop read them.
     */
    fun beginDownload() {
        downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        apkDirectory = File(downloadsDirectory.toString() + "/SampleAPK")
        apkFile = File(apkDirectory, "sample_android-" + versionName + ".apk")
        try {
            downloadTask = executeDownloadTask()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            postStatus("Dosya indirilirken bir hata oluştu.")
        }
    }

    private inner class ApkDownloadTask : AsyncTask<URL, String, String>() {

        private val bufferSize = 8 * 1024

        /**
         * Returns an empty string on success, otherwise an error text. Any non-empty result
         * deletes the file in `finally`.
         */
        override fun doInBackground(vararg params: URL?): String {
            var input: BufferedInputStream? = null
            var output: FileOutputStream? = null
            var connection: HttpURLConnection? = null
            var responseCode = 0
            var result = "Incomplete"
            val url = params[0]
            try {
                val storageError = validateStorage()
                if (storageError.isNotEmpty()) { throw Exception(storageError) }

                connection = url?.let { FirebasePerfUrlConnection.instrument(it.openConnection()) } as HttpURLConnection
                connection.connectTimeout = 15000
                connection.connect()
                responseCode = connection.responseCode
                // A non-200 code only posts a status and does not stop the download. The code is
                // kept so that a later exception message can include it.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    result = "Server cevabı " + responseCode + " -> " + connection.responseMessage
                    postStatus(result)
                } else {
                    postStatus("Bağlandı...")
                }
                input = BufferedInputStream(FirebasePerfUrlConnection.openStream(url), bufferSize)
                if (apkFile != null) {
                    output = FileOutputStream(apkFile)
                }
                val data = ByteArray(bufferSize)
                // Without a numeric Content-Length header this stays -1, and only the MB text is
                // reported.
                val fileLength = connection.headerFields["Content-Length"]?.firstOrNull()?.toLongOrNull() ?: -1L
                var total = 0
                var nextPublish: Long = 0
                while (true) {
                    val count = input.read(data)
                    if (count == -1) {
                        postProgressText("Kaydediliyor...")
                        output?.close()
                        break
                    }
                    if (isCancelled) {
                        throw Exception("Cancelled")
                    }

                    if (output != null) {
                        output.write(data, 0, count)
                    }

                    // An APK is a ZIP archive, so the first chunk must start with the "PK" signature
                    if (total == 0) {
                        if (count > 3 && (data[0].toInt() != 'P'.code || data[1].toInt() != 'K'.code
                                    || data[2].toInt() != 3 || data[3].toInt() != 4)) {
                            throw Exception("Not a valid apk file")
                        }
                    }
                    total += count
                    // Report progress at most every 500 ms
                    val nowUptime = SystemClock.uptimeMillis()
                    if (nowUptime >= nextPublish) {
                        if (fileLength > 0) {
                            publishProgress(((total * 100L) / fileLength).toString())
                        }
                        postProgressText((total/1024/1024).toString() + " MB")
                        nextPublish = nowUptime + 500
                    }
                }
                // Reached only after end of stream, so it overwrites an earlier "Incomplete" or
                // server-code message.
                result = ""
            } catch (e: UnknownHostException) {
                result = "Unknown host " + url?.host
            } catch (e: Exception) {
                // For example, `Exception("Cancelled")` after a 404 gives " " + "(404)" +
                // "Cancelled" = " (404)Cancelled".
                val errorMsg = e.javaClass.simpleName.replace("Exception", " ")
                result = errorMsg + if (responseCode != 0 && responseCode / 100 != 2) "($responseCode)" else ""
                result += e.message
            } finally {
                if (result.isNotEmpty()) {
                    apkFile?.delete()
                }
                try {
                    output?.close()
                    if (input != null) input.close()
                    connection?.disconnect()
                } catch (ignored: IOException) {
                }
            }
            return result
        }

        /**
         * Runs on the main thread with the percent string from `publishProgress`. It sets both the
         * "%" status text and the numeric progress bar value.
         */
        override fun onProgressUpdate(vararg values: String) {
            postStatus("%" + values[0])
            postProgress(values[0].toInt())
        }

        /**
         * Any non-empty result shows one generic failure message. Success forces "%100", because
         * throttled updates may have skipped the final percent.
         */
        override fun onPostExecute(result: String?) {
            if (result!!.isNotEmpty()) {
                postStatus("Dosya indirilirken bir hata oluştu.")
            } else {
                postStatus("%100")
                filePathData.postValue(apkFile?.path)
            }
        }
    }
}
