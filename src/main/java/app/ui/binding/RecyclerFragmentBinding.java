/*
 * Binds a screen layout made of a RecyclerView, six text views, an icon and a divider inside a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which resolves the
 * nine children by id one after another and either returns a binding holding all of them or throws
 * NullPointerException naming the absent view. Callers then read the public final fields and
 * getRoot; nothing here rebinds later, so the references stay fixed for the binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class RecyclerFragmentBinding implements ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView footerText;
    public final TextView statusText;
    public final TextView valueText;
    public final View dividerView;
    public final TextView headerText;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Parameters arrive in bind's lookup order, not the field declaration order, so a new view
     * needs its parameter placed to match the constructor call in bind.
     */
    public RecyclerFragmentBinding(ConstraintLayout root, TextView title, TextView subtitle, ImageView image, TextView value, RecyclerView list, TextView footer, TextView header, TextView status, View divider) {
        this.rootView = root;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.iconImage = image;
        this.valueText = value;
        this.recyclerView = list;
        this.footerText = footer;
        this.headerText = header;
        this.statusText = status;
        this.dividerView = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks the views up in a fixed order and stops at the first missing one. id always holds the
     * id searched last, so the exception names exactly that view. A root that is not a
     * ConstraintLayout throws ClassCastException.
     */
    public static RecyclerFragmentBinding bind(View rootView) {
        // Example: if title and subtitle resolve but the image does not, id holds IdResources.Ca
        // when the nested checks fall through, and the message names that id's resource.
        int id = IdResources.Aa;
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = IdResources.Ba;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = IdResources.Ca;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = IdResources.Fa;
                    TextView value = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (value != null) {
                        id = IdResources.Xl;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = IdResources.Mp;
                            TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                id = IdResources.Zp;
                                TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (header != null) {
                                    id = IdResources.bq;
                                    TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (status != null) {
                                        id = IdResources.wx;
                                        // The divider needs no cast because any View type is
                                        // accepted here.
                                        View divider = ViewBindings.findChildViewById(rootView, id);
                                        if (divider != null) {
                                            return new RecyclerFragmentBinding((ConstraintLayout) rootView, title, subtitle, image, value, list, footer, header, status, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this single throw.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutIds.M5 is inflated with the parent for layout parameters but left unattached; when
        // attachToParent is true the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.M5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
