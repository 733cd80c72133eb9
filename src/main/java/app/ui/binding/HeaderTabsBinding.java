/*
 * Finds sixteen views by id through sViewsWithIds and keeps each as a typed public final field for
 * the screen to drive directly. The id map, the 17 slots given to mapBindings and the casts in the
 * private constructor must agree: the number an id gets in the map is the index cast into its
 * field. Every binding hook is a no-op or reports nothing pending, so invalidateAll() only
 * schedules a rebind that changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.milavo.android.ui.views.CircularImageView;

import com.milavo.android.R;

/**
 * Binding of view_social_header, the arena's header that MainFragmentBinding includes: missing from
 * the tree and written from SocialMainActivity, which reaches these views through innerBinding.
 * It binds no variables.
 */
public class HeaderTabsBinding extends ViewDataBinding {

    /**
     * Filled once in the static block. Slots run from 1 to 16 without gaps, and 0 belongs to the
     * view whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is an index into the bindings array. avatarImage gets 1, so bindings[1] is
        // cast to CircularImageView.
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.ivNotification, 2);
        sViewsWithIds.put(R.id.tabCoupons, 3);
        sViewsWithIds.put(R.id.tabPopularUsers, 4);
        sViewsWithIds.put(R.id.filterButton, 5);
        sViewsWithIds.put(R.id.layoutCouponAction, 6);
        sViewsWithIds.put(R.id.buttonFilter, 7);
        sViewsWithIds.put(R.id.buttonSort, 8);
        sViewsWithIds.put(R.id.buttonStandingActionStandingTable, 9);
        sViewsWithIds.put(R.id.layoutPopularUserAction, 10);
        // sectionTabs, at slot 11, is the only TabLayout. If its view type changes in the layout,
        // the cast of bindings[11] must change too.
        sViewsWithIds.put(R.id.sectionTabs, 11);
        sViewsWithIds.put(R.id.layoutSearch, 12);
        sViewsWithIds.put(R.id.etSearch, 13);
        sViewsWithIds.put(R.id.viewClearText, 14);
        sViewsWithIds.put(R.id.closeSearchButton, 15);
        // badgeText takes the last slot, 16, which is why mapBindings is given a size of 17.
        sViewsWithIds.put(R.id.badgeText, 16);
    }

    public final CircularImageView avatarImage;
    public final ImageView ivNotification;
    public final TextView tabCoupons;
    public final TextView tabPopularUsers;
    public final TextView filterButton;
    public final LinearLayout layoutCouponAction;
    public final TextView buttonFilter;
    public final TextView buttonSort;
    public final TextView buttonStandingActionStandingTable;
    public final LinearLayout layoutPopularUserAction;
    public final TabLayout sectionTabs;
    public final LinearLayout layoutSearch;
    public final EditText etSearch;
    public final TextView viewClearText;
    public final TextView closeSearchButton;
    public final TextView badgeText;

    public HeaderTabsBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the highest slot in sViewsWithIds. A new id placed at slot 17 needs
        // this raised to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private HeaderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields.
        super(bindingComponent, root, 0);
        // The casts follow the map. A view whose class does not match its cast throws
        // ClassCastException here, when the binding is built.
        avatarImage = (CircularImageView) bindings[1];
        ivNotification = (ImageView) bindings[2];
        tabCoupons = (TextView) bindings[3];
        tabPopularUsers = (TextView) bindings[4];
        filterButton = (TextView) bindings[5];
        layoutCouponAction = (LinearLayout) bindings[6];
        buttonFilter = (TextView) bindings[7];
        buttonSort = (TextView) bindings[8];
        buttonStandingActionStandingTable = (TextView) bindings[9];
        layoutPopularUserAction = (LinearLayout) bindings[10];
        sectionTabs = (TabLayout) bindings[11];
        layoutSearch = (LinearLayout) bindings[12];
        etSearch = (EditText) bindings[13];
        viewClearText = (TextView) bindings[14];
        closeSearchButton = (TextView) bindings[15];
        badgeText = (TextView) bindings[16];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules a rebind at once; since executeBindings is empty, that rebind changes no view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * Always false, even right after invalidateAll(), so callers that wait for pending bindings
     * find nothing to wait for.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Nothing is marked dirty here; the method only asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
