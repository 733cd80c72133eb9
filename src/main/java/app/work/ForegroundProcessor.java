package app.work;

import android.content.Context;

import java.util.UUID;

public interface ForegroundProcessor {
    /**
     * Same shape as ForegroundUpdater, but takes a full ForegroundInfo instead of raw data.
     */
    za.d_2 setForegroundAsync(Context context, UUID uuid, ForegroundInfo foregroundInfo);
}
