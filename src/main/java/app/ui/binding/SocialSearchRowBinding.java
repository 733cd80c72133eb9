/*
 * Binds a social search row's title, and on coupon headers a show-more action. setVariable stores
 * the item and marks the binding dirty. executeBindings then clears the flag, takes the title from
 * whichever of three row types the item is, and sets or clears the action's click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.core.ui.widgets.recycler.rows.SocialUserItem;
import app.common.core.ui.widgets.recycler.rows.social.CouponHeaderItem;
import app.common.core.ui.widgets.recycler.rows.social.SocialSearchModelItem;
import app.list.ListItem;

/**
 * Binding of the social search's rows (item_social_search_model, item_social_coupon_header,
 * item_social_user_list_row), missing from the tree and written from the rows that
 * SocialSearchViewModel lists: the row's title, and on the posts' head its show-more action.
 * MRecycleAdapter hands the row in as variable 151.
 */
public class SocialSearchRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView actionText;
    public ListItem item;
    private boolean dirty;

    public SocialSearchRowBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map and no includes, the three slots (root, title, action) are filled only
        // from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SocialSearchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        actionText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        // Slot 2 may be absent from a row layout, so the action view is optional. The title view
        // must exist.
        if (actionText != null) actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the item as it was. A value that is not a ListItem
        // throws ClassCastException.
        if (variableId != 151) return false;
        item = (ListItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the item is read, so a setVariable during this pass marks
            // the binding dirty again and schedules another pass.
            dirty = false;
        }
        ListItem item = this.item;
        String title = null;
        if (item instanceof SocialSearchModelItem) title = ((SocialSearchModelItem) item).getTitle();
        if (item instanceof CouponHeaderItem) title = ((CouponHeaderItem) item).getTitle();
        if (item instanceof SocialUserItem) title = ((SocialUserItem) item).getTitle();
        titleText.setText(title);
        if (actionText != null) {
            // Any other item clears the listener, so a recycled view keeps no show-more action
            // from an earlier row. A null item also clears the title.
            actionText.setOnClickListener(item instanceof CouponHeaderItem ? v -> ((CouponHeaderItem) item).onShowMore() : null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
