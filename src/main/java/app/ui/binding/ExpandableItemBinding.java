package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.mapper.LiveScoreViewModel;

/**
 * Binding for the expandableItem layout. It exposes its RelativeLayout and a LiveScoreViewModel
 * handler, which subclasses set through setHandler.
 */
public abstract class ExpandableItemBinding extends C1.p_2 {

    public final RelativeLayout root;
    public LiveScoreViewModel handler;

    public ExpandableItemBinding(final Object bindingComponent, final android.view.View root, final int superIndex
            , final RelativeLayout relativeLayout) {
        super(bindingComponent, root, superIndex);
        this.root = relativeLayout;
    }

    /**
     * @return The rebound layout.
     */
    public static ExpandableItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot) {
        C1.g_2.g();
        // Delegates with a null binding component. The cast in the four-argument overload relies
        // on the layout being fixed to expandableItem.
        return inflate(inflater, root, attachToRoot, null);
    }


    /**
     * @return The rebound layout.
     */
    public static ExpandableItemBinding inflate(final LayoutInflater inflater, final ViewGroup root
            , final boolean attachToRoot, final Object bindingComponent) {
        return (ExpandableItemBinding) C1.p_2.x(inflater, ResourceIds.LayoutIds.expandableItem, root, attachToRoot
                , bindingComponent);
    }

    public abstract void setHandler(final LiveScoreViewModel handler);
}
