/*
 * Declares one asynchronous call that takes a Context, a UUID and androidx.work Data and answers
 * with a raw ListenableFuture.
 */
package app.work;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundUpdater {
    ListenableFuture setForegroundAsync(Context context, UUID uuid, Data data);
}
