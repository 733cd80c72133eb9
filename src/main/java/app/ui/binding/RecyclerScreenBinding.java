/*
 * Holds references to nine views of the recycler_screen layout and offers static inflate methods
 * that create the binding. Both inflate overloads end in ViewDataBinding.inflateInternal, which
 * inflates the layout and returns a binding that is cast to this type. The constructor only
 * forwards to ViewDataBinding and stores each view in its final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.appcompat.widget.AppCompatImageButton clearButton;
    public final android.widget.LinearLayout topRow;
    public final android.widget.LinearLayout bottomRow;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.LinearLayout footerRow;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.TextView titleView;

    public RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.appcompat.widget.AppCompatImageButton clearButton
        , android.widget.LinearLayout topRow
        , android.widget.LinearLayout bottomRow
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.LinearLayout footerRow
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.RelativeLayout emptyLayout
        , android.widget.TextView titleView
    ) {
        // The constructor passes localFieldCount to ViewDataBinding unchanged, and this class
        // registers no observables itself.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.topRow = topRow;
        this.bottomRow = bottomRow;
        this.container = container;
        this.footerRow = footerRow;
        this.recycler = recycler;
        this.emptyLayout = emptyLayout;
        this.titleView = titleView;
    }

    /**
     * Convenience overload that passes a null binding component, so inflation falls back to
     * whatever default ViewDataBinding uses.
     */
    public static RecyclerScreenBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent,
                                              Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent. The cast throws
        // ClassCastException if the layout's binding is not a RecyclerScreenBinding.
        return (RecyclerScreenBinding)ViewDataBinding.inflateInternal(inflater, app.resources3.LayoutIds.recycler_screen, parent, attachToParent, bindingComponent);
    }
}
