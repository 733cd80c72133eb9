/*
 * Handles the app's files under its external files directory: it creates a logs folder and writes
 * text logs into it, creates uniquely named JPEG files, checks file size, and zips a file or a
 * whole directory tree. writeLogFile needs the logs folder to exist, so ensureLogsDir must run
 * before it. zipFile either writes a single entry or hands directories to addDirToZip, which
 * recurses and names each entry relative to the source's parent path.
 */
package app.util

import android.content.Context
import android.os.Environment
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileUtils {
    fun ensureLogsDir(context: Context) {
        // getExternalFilesDir returns null when external storage is unavailable, and the !! then
        // throws. mkdirs also creates any missing parents.
        val directory = File(context.getExternalFilesDir(null)!!.path, "logs")
        if (!directory.exists()) directory.mkdirs()
    }

    /**
     * createTempFile adds its own unique digits between the prefix and ".jpg", so two calls in the
     * same second still get different files. The file is created empty on disk.
     */
    fun createImageFile(context: Context): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        return File.createTempFile(
            imageFileName,
            ".jpg",
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        )
    }

    fun writeLogFile(context: Context, fileName: String, body: String) {
        // FileOutputStream fails if the logs folder is missing, and it overwrites a file of the
        // same name. toByteArray encodes the body as UTF-8.
        val path = File(context.getExternalFilesDir(null)!!.path, "logs").absolutePath + "/" + fileName
        val stream = FileOutputStream(path)
        try {
            stream.write(body.toByteArray())
        } finally {
            stream.close()
        }
    }

    fun getFileName(path: String): String {
        // Kotlin's split keeps trailing empty parts, so "a/b/" gives "" and "name.txt" with no
        // slash comes back whole.
        val segments: Array<String> = path.split("/".toRegex()).toTypedArray()
        return if (segments.isEmpty()) "" else segments[segments.size- 1]
    }

    fun isOversized(file: File): Boolean {
        // This is a strict comparison with 5242880 bytes, so a file of exactly that size is not
        // oversized.
        return file.length() > 5242880L
    }

    /**
     * Any exception, such as a missing source, an unwritable destination or a null parent, makes
     * this return false after printing the trace. Closing zos also closes the underlying file
     * stream.
     */
    fun zipFile(sourcePath: String, destPath: String?): Boolean {
        return try {
            val sourceFile = File(sourcePath)
            val fos = FileOutputStream(destPath)
            val zos = ZipOutputStream(BufferedOutputStream(fos))
            try {
                if (!sourceFile.isDirectory) {
                    val buffer = ByteArray(2048)
                    val fileInputStream = FileInputStream(sourcePath)
                    val origin = BufferedInputStream(fileInputStream, 2048)
                    try {
                        val entry = ZipEntry(getFileName(sourcePath))
                        entry.time = sourceFile.lastModified()
                        zos.putNextEntry(entry)
                        var count: Int
                        // The loop copies 2048-byte chunks until read returns -1. count carries
                        // each chunk's real length, so the last partial chunk is written exactly.
                        while (origin.read(buffer, 0, 2048).also { count = it } != -1) {
                            zos.write(buffer, 0, count)
                        }
                    } finally {
                        origin.close()
                    }
                } else {
                    // The parent path length is passed so that entry names keep the top directory.
                    // Example: with parent "/data/x", the file "/data/x/logs/a.txt" becomes
                    // "/logs/a.txt".
                    addDirToZip(zos, sourceFile, sourceFile.parent.length)
                }
            } finally {
                zos.close()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Depth-first recursion adds only regular files, so empty directories produce no entries. An
     * unreadable directory makes listFiles return null, and the !! throws to the caller.
     */
    fun addDirToZip(zos: ZipOutputStream, dir: File, path: Int) {
        for (file in dir.listFiles()!!) {
            if (file.isDirectory) {
                addDirToZip(zos, file, path)
                continue
            }
            val buffer = ByteArray(2048)
            // path is a character count, not a path. Cutting this many characters keeps everything
            // from the separator after the source's parent onward.
            val pathToZip = file.path.substring(path)
            val fileInputStream = FileInputStream(file.path)
            val origin = BufferedInputStream(fileInputStream, 2048)
            try {
                val entry = ZipEntry(pathToZip)
                entry.time = file.lastModified()
                zos.putNextEntry(entry)
                var count: Int
                while (origin.read(buffer, 0, 2048).also { count = it } != -1) {
                    zos.write(buffer, 0, count)
                }
            } finally {
                origin.close()
            }
        }
    }


}
