package app.common.core.ui.widgets.recycler.rows.social;

import androidx.databinding.BaseObservable;

import com.milavo.android.R;
import com.milavo.android.models.social.SocialSearchModel;

import app.list.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The head of the posts found for a picked search model, missing from the tree and written from
 * SocialSearchViewModel: the model's name and a show-more action handed in by the view model.
 */
public class CouponHeaderItem extends BaseObservable implements ListItem {
    private final SocialSearchModel model;
    private final Function1<Boolean, Unit> onShowMore;

    public CouponHeaderItem(SocialSearchModel model, Function1<Boolean, Unit> onShowMore) {
        this.model = model;
        this.onShowMore = onShowMore;
    }

    public String getTitle() {
        return model == null ? "" : model.getName();
    }

    public void onShowMore() {
        onShowMore.invoke(true);
    }

    @Override
    public int layoutId() {
        return R.layout.item_social_coupon_header;
    }
}
