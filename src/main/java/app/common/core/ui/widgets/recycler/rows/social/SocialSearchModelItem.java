package app.common.core.ui.widgets.recycler.rows.social;

import androidx.databinding.BaseObservable;

import com.milavo.android.R;
import com.milavo.android.models.social.SocialSearchModel;

import app.list.ListItem;

/**
 * One thing a social search found (an event played in posts), missing from the tree and written
 * from SocialSearchViewModel, which lists the posts of the model picked.
 */
public class SocialSearchModelItem extends BaseObservable implements ListItem {
    private final SocialSearchModel model;

    public SocialSearchModelItem(SocialSearchModel model) {
        this.model = model;
    }

    public SocialSearchModel getModel() {
        return model;
    }

    public String getTitle() {
        return model.getName();
    }

    @Override
    public int layoutId() {
        return R.layout.item_social_search_model;
    }
}
