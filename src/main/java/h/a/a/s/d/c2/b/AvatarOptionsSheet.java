package h.a.a.s.d.c2.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.milavo.android.MyApplication;
import com.milavo.android.R;

/**
 * The choice of where an avatar comes from, missing from the tree and written from
 * SocialWelcomeActivity, which takes the picture back as request 5 (a photo taken, in the "data"
 * extra) or request 6 (an image picked, as the result's uri).
 */
public class AvatarOptionsSheet {

    public void open() {
        Activity activity = MyApplication.getCurrentActivity();
        String[] options = {activity.getString(R.string.avatar_option_camera), activity.getString(R.string.avatar_option_gallery)};
        new AlertDialog.Builder(activity).setItems(options, (dialog, which) -> {
            if (which == 0) {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 5);
            } else {
                activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 6);
            }
        }).show();
    }
}
