package app.common.core.ui.widgets.recycler.rows;

import androidx.databinding.BaseObservable;

import com.milavo.android.R;
import com.milavo.android.network.responses.SocialUserResponse;

import app.list.ListItem;

/**
 * A member a social search found, missing from the tree and written from SocialSearchViewModel,
 * which opens the member's profile from the row.
 */
public class SocialUserItem extends BaseObservable implements ListItem {
    private final SocialUserResponse user;

    public SocialUserItem(boolean popular, SocialUserResponse user) {
        this.user = user;
    }

    public SocialUserResponse getUser() {
        return user;
    }

    public String getTitle() {
        return user.getNickname();
    }

    @Override
    public int layoutId() {
        return R.layout.item_social_user_list_row;
    }
}
