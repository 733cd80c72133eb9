/*
 * Combines the app-version signature with the night-mode bits of the current configuration, so
 * cached entries differ when the UI mode changes. The wrapped key and the mode both take part in
 * the digest, in equality and in the hash.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Util;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeSignature implements Key {

    public final int uiMode;
    public final Key wrappedKey;

    public UiModeSignature(int uiMode, Key wrappedKey) {
        this.uiMode = uiMode;
        this.wrappedKey = wrappedKey;
    }

    public static Key create(Context context) {
        Key appSig = AppVersionUtils.getSignature(context);
        // Masking with 48 (0x30, the bits of Configuration.UI_MODE_NIGHT_MASK) keeps only the
        // night-mode state; for example, 0x21 becomes 0x20.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeSignature(uiMode, appSig);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrappedKey.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go first, then the mode as four big-endian bytes (ByteBuffer's
        // default order); for example, 32 becomes 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeSignature)) {
            return false;
        }
        UiModeSignature that = (UiModeSignature) obj;
        return this.uiMode == that.uiMode && this.wrappedKey.equals(that.wrappedKey);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.wrappedKey, this.uiMode);
    }
}
