package h.a.a.s.c.b0.h;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

/**
 * The social profile being made on the welcome screen, missing from the tree and written from
 * SocialWelcomeViewModel and its binding: the nickname typed and the avatar picked.
 */
public class SocialProfileHolder extends BaseObservable {
    private String nickname;
    private Bitmap avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
        notifyChange();
    }
}
