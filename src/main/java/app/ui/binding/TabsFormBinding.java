/*
 * Holds the views of a data-bound screen: an action bar, a tab layout with two tab items, a text
 * input inside an input layout, a submit button, a message text, two recycler lists, and content,
 * tab and empty-state containers. The constructor passes the binding component, root view and
 * local field count to the base class, then assigns each view to its final field. A concrete
 * subclass and its callers can then reach every view directly without looking it up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TabsFormBinding extends ViewDataBinding {
    public final MisliButton submitButton;
    public final CustomActionBarView actionBar;
    public final TextInputEditText searchInput;
    public final LinearLayout contentContainer;
    public final RelativeLayout emptyContainer;
    public final LinearLayout tabContainer;
    public final RecyclerView listView;
    public final RecyclerView secondListView;

    public final TabItem firstTab;
    public final TabItem secondTab;

    public final TabLayout tabLayout;
    public final CustomFontText messageText;

    public final TextInputLayout inputLayout;

    public TabsFormBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            MisliButton submitButton,
            CustomActionBarView actionBar,
            TextInputEditText searchInput,
            LinearLayout contentContainer,
            RelativeLayout emptyContainer,
            LinearLayout tabContainer,
            RecyclerView listView,
            RecyclerView secondListView,
            TabItem firstTab,
            TabItem secondTab,
            TabLayout tabLayout,
            CustomFontText messageText,
            TextInputLayout inputLayout) {
        // The base class is initialised first; every view field is final and assigned once, so the
        // references cannot change after construction.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.actionBar = actionBar;
        this.searchInput = searchInput;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.tabContainer = tabContainer;
        this.listView = listView;
        this.secondListView = secondListView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
        this.messageText = messageText;
        this.inputLayout = inputLayout;
    }
}
