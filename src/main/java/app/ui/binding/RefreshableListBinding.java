/*
 * Abstract binding base for a screen with a swipe-to-refresh RecyclerView, an empty-state view, a
 * coupon button, bottom navigation and an included header-tabs binding. Subclasses pass these in
 * through the constructor, which stores them once in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milavo.android.ui.views.BottomNavigation;
import com.milavo.android.ui.views.CouponButton;
import com.milavo.android.ui.views.EmptyStateView;

public abstract class RefreshableListBinding extends ViewDataBinding {


    @NonNull

    public final BottomNavigation bottomNavigation;
    @NonNull

    public final CouponButton couponButton;
    /**
     * A nested binding object rather than a view; it gives access to the views of the included
     * header-tabs layout.
     */
    @NonNull

    public final HeaderTabsBinding innerBinding;
    @NonNull

    public final RecyclerView recyclerView;
    @NonNull

    public final SwipeRefreshLayout refreshLayout;
    @NonNull

    public final EmptyStateView emptyState;

    public RefreshableListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,

                                  @NonNull BottomNavigation bottomNavigation, @NonNull CouponButton couponButton, @NonNull HeaderTabsBinding innerBinding, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull EmptyStateView emptyState) {
        // localFieldCount is the number of observable registration slots a subclass uses; it goes
        // unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.couponButton = couponButton;
        this.innerBinding = innerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyState = emptyState;

    }


}
