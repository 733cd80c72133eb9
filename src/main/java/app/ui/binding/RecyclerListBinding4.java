/*
 * Abstract data-binding base that holds five views of a list layout and a public adapter field.
 * Its static inflate methods create LayoutIds.recyclerList through ViewDataBinding and cast the
 * result to this type.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di.standingtable.StandingTableViewModel;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final CustomFontText emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View overlay;
    /**
     * Not final and never assigned in this class, so it stays null until it is set from outside.
     */
    public StandingTableViewModel adapter;

    public RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, FrameLayout progressContainer, CustomFontText emptyText, RecyclerView recyclerView, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressContainer = progressContainer;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.overlay = overlay;
    }

    public static RecyclerListBinding4 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static RecyclerListBinding4 inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for recyclerList is not a
        // RecyclerListBinding4.
        return (RecyclerListBinding4) ViewDataBinding.inflateInternal(inflater, LayoutIds.recyclerList, root, attachToRoot, component);
    }
}
