package app.work;

import android.content.Context;

import java.util.UUID;

public interface ForegroundUpdater {
    /**
     * Asynchronous by contract: the update may still be pending when this returns.
     */
    za.d_2 setForegroundAsync(Context context, UUID uuid, androidx.work.b_2 data);
}
