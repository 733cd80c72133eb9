/*
 * Abstract base holding a screen's toolbar buttons, icons, list and title views. The static
 * inflate methods create a subclass instance from the listScreen layout, using the default binding
 * component unless one is given.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    public final AppCompatImageButton backIcon;

    public final AppCompatImageButton drawerButton;

    public final AppCompatImageView exit;

    public final AppCompatImageView logoutIcon;

    public final AppCompatImageButton searchIcon;

    public final ConstraintLayout toolbarLayout;

    public final RecyclerView viewPagerList;

    public final ConstraintLayout viewPagerParent;

    public final AppCompatTextView viewPagerTitle;

    /**
     * Arguments map to fields by position. backIcon/drawerButton and exit/logoutIcon are
     * same-typed neighbours, and toolbarLayout and viewPagerParent are both ConstraintLayout, so a
     * swap among these compiles and only shows at runtime.
     */
    public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backIcon, AppCompatImageButton drawerButton, AppCompatImageView exit,
            AppCompatImageView logoutIcon, AppCompatImageButton searchIcon, ConstraintLayout toolbarLayout,
            RecyclerView viewPagerList, ConstraintLayout viewPagerParent, AppCompatTextView viewPagerTitle) {
        // _localFieldCount sets how many observed slots ViewDataBinding allocates.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.drawerButton = drawerButton;
        this.exit = exit;
        this.logoutIcon = logoutIcon;
        this.searchIcon = searchIcon;
        this.toolbarLayout = toolbarLayout;
        this.viewPagerList = viewPagerList;
        this.viewPagerParent = viewPagerParent;
        this.viewPagerTitle = viewPagerTitle;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() and then delegates with that component.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires app.resources3.LayoutIds.listScreen to produce a ListScreenBinding2; any other
     * binding type throws ClassCastException.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // root and attachToRoot are passed to inflateInternal unchanged, along with the chosen
        // component.
        return (ListScreenBinding2) inflateInternal(inflater, app.resources3.LayoutIds.listScreen
                    , root, attachToRoot, component);
    }
}
