/*
 * Wraps the system DownloadManager. enqueueDownload submits an APK download and returns its id.
 * queryProgress, getStatus and getLocalUri each look that id up with a one-id query, read the
 * first row and close the cursor. startProgressPolling calls queryProgress repeatedly on a
 * background thread and turns the byte counts into percentages for the ProgressListener. One
 * shared instance comes from getInstance. An invalid URL leads to showUpdateDialog instead, which
 * prompts on the current activity and can open an external page.
 */
package com.milavo.android.utils.manager;

import callbacks.DialogCallback;
import callbacks.ProgressListener;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.milavo.android.MyApplication;
import com.milavo.android.utils.PopupDisplay;
import com.milavo.android.utils.Utils;

import app.resources3.LayoutIds;
import androidx.appcompat.app.AppCompatActivity;

public class DownloadHelper {

    /**
     * Application context, so the static instance holds no Activity; it is used to resolve the
     * download destination directory.
     */
    public final Context appContext;

    public static DownloadHelper instance;
    public final DownloadManager downloadManager;
    /**
     * May be null; polling then still computes progress but reports it to no one.
     */
    public final ProgressListener listener;

    public DownloadHelper(Context context, ProgressListener listener) {
        this.appContext = context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.listener = listener;
    }

    /**
     * Created lazily on the first call. The context and listener of that first call are kept, and
     * the arguments of every later call are ignored.
     */
    public static DownloadHelper getInstance(Context context, ProgressListener listener) {
        if(instance == null) {
            instance = new DownloadHelper(context, listener);
        }

        return instance;
    }

    /**
     * Returns {bytes downloaded, total bytes, status}. A null cursor or a missing row leaves
     * status at 0, which matches no DownloadManager status constant, so callers can read 0 as not
     * found.
     */
    public final int[] queryProgress(long downloadId) {
        // -1 values are used if the download size is unavailable
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        Cursor c = downloadManager.query(query);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    bytesAndStatus[0] = c.getInt(
                            c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                    bytesAndStatus[1] = c.getInt(
                            c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                    bytesAndStatus[2] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                // Closed in finally so the cursor is released even when getColumnIndexOrThrow
                // throws.
                c.close();
            }
        }

        return bytesAndStatus;
    }

    /**
     * Only the running and successful states append the raw downloaded and total byte counts,
     * separated by a space. A status of 0, -1 or any other unknown value falls to the default
     * text.
     */
    public final String statusText(int status, int downloadedBytes, int totalBytes) {
        switch (status) {
            case DownloadManager.STATUS_FAILED:
                return "Download failed!";

            case DownloadManager.STATUS_PAUSED:
                return "Download paused!";

            case DownloadManager.STATUS_PENDING:
                return "Download pending!";

            case DownloadManager.STATUS_RUNNING:
                return "Download in progress! "+downloadedBytes+" "+totalBytes;

            case DownloadManager.STATUS_SUCCESSFUL:
                return "Download complete! "+downloadedBytes+" "+totalBytes;

            default:
                return "Download is nowhere in sight";
        }
    }

    public DownloadManager getDownloadManager() {
        return this.downloadManager;
    }

    /**
     * Returns null when the cursor is null or the id has no row.
     */
    public String getLocalUri(long id) {

        DownloadManager.Query query = new DownloadManager.Query();

        query.setFilterById(id);

        Cursor cur = downloadManager.query(query);

        if (cur != null) {

            try {

                if (cur.moveToFirst()) {

                    return cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                }

            } finally {
                cur.close();
            }
        }
        return null;
    }

    /**
     * Returns -1 when the id has no row, while queryProgress puts 0 in its status slot for the
     * same case.
     */
    public int getStatus(long id) {

        DownloadManager.Query query = new DownloadManager.Query();

        query.setFilterById(id);

        Cursor cur = downloadManager.query(query);

        if (cur != null) {

            try {

                if (cur.moveToFirst()) {

                    return cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }

            } finally {
                cur.close();
            }
        }

        return -1;
    }

    /**
     * Polls on a new thread, and the listener is called on that thread, not the main thread. The
     * loop exits once the status reads successful or failed, or the download is no longer found.
     */
    public void startProgressPolling(long downloadId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean isRunning = true;
                while (isRunning) {
                    int[] bytesAndStatus = queryProgress(downloadId);
                    int downloadedBytes = bytesAndStatus[0];
                    // Clamping to at least 1 keeps the division below from dividing by zero when
                    // the size is unknown (-1) or 0. If the id is gone, the array is {-1, -1, 0}:
                    // total becomes 1 and progress -100, and that value is still sent once before
                    // the loop stops.
                    int totalBytes = Math.max(1, bytesAndStatus[1]);
                    int status = bytesAndStatus[2];

                    if (status == DownloadManager.STATUS_SUCCESSFUL
                            || status == DownloadManager.STATUS_FAILED || status == 0) {
                        isRunning = false;
                    }

                    // The product is computed in long so large byte counts do not overflow int;
                    // 2,500,000 of 10,000,000 bytes gives 25.
                    int progress = totalBytes != 0 ? (int) ((downloadedBytes * 100L) / totalBytes) : -1;

                    String percent = statusText(status, downloadedBytes, totalBytes);

                    if(listener != null) {
                        // Runs once per iteration, including the final one that ends the loop.
                        listener.onProgress(progress);
                    }
                }
            }
        }).start();

    }

    public final void showUpdateDialog() {

        // The activity the application reports as current; the dialog and the confirm action both
        // use it.
        AppCompatActivity activity = MyApplication.Companion.getCurrentActivity();

        PopupDisplay.showCallbackPopup(activity,
                null,
                Utils.getResourceString(LayoutIds.updateMessage),
                null,
                0,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example"));
                        activity.startActivity(intent);
                        // After the viewer starts, finishAffinity closes this activity and the
                        // ones below it in its task.
                        activity.finishAffinity();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Returns the DownloadManager id for a valid URL, or -1 after showing the update dialog for an
     * invalid one. isWifiOnly is unboxed, so passing null throws NullPointerException.
     */
    public long enqueueDownload(String url, String title, String description, String filename, Boolean isWifiOnly) {

        if (URLUtil.isValidUrl(url)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            // Allowed networks form a bitmask: Wi-Fi alone, or Wi-Fi OR mobile.
            if(isWifiOnly) {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            } else {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved as filename + ".apk" under the app-specific external Downloads directory. The
            // extension is always appended, so a filename that already ends in .apk gets it twice.
            request.setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, filename+".apk");

            request.setTitle(title);
            request.setDescription(description);

            return downloadManager.enqueue(request);
        } else {
            showUpdateDialog();
        }

        return -1;
    }
}
