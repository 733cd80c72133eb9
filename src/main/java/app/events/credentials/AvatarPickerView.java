/*
 * Receives an avatar's display name and image Uri from its caller.
 */
package app.events.credentials;

import android.net.Uri;

public interface AvatarPickerView {
    void setAvatarName(String name);

    void setAvatarUri(Uri uri);
}
