/*
 * Declares one asynchronous call that takes a Context, a UUID and a ForegroundInfo and answers
 * with a raw ListenableFuture.
 */
package app.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundProcessor {
    ListenableFuture setForegroundAsync(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
