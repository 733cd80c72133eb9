/*
 * Abstract data-binding base for an expandable item rooted at a RelativeLayout. It exposes a
 * public LiveScoreViewModel handler field and leaves setHandler to subclasses. The static inflate
 * methods build the layout through inflateInternal and cast the result to this type.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.resources3.ResourceIdsPrimary;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.mapper.LiveScoreViewModel;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public LiveScoreViewModel handler;

    public ExpandableItemBinding(final Object bindingComponent, final android.view.View root, final int superIndex
            , final RelativeLayout relativeLayout) {
        super(bindingComponent, root, superIndex);
        this.rootLayout = relativeLayout;
    }

    /**
     * @return The rebound layout.
     */
    public static ExpandableItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    /**
     * @return The rebound layout.
     */
    public static ExpandableItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot, final Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout extends this class;
        // otherwise ClassCastException is thrown.
        return (ExpandableItemBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.expandableItem, root, attachToRoot
                , bindingComponent);
    }

    public abstract void setHandler(final LiveScoreViewModel handler);
}
