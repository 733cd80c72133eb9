/*
 * Plain view binding for a layout rooted at a ConstraintLayout with a RelativeLayout, a
 * RecyclerView and three text views. inflate() creates the view, optionally attaches it, and
 * passes it to bind(). bind() looks up each child by id and either builds the binding or throws if
 * one is absent. There are no variables or observers, only references set once.
 */
package app.ui.binding;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;

public final class TitledListBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RelativeLayout layout;

    public final RecyclerView recyclerView;

    public final CustomFontText titleText;

    public final CustomFontText subtitleText;

    public final CustomFontText footerText;

    public TitledListBinding(ConstraintLayout root, RelativeLayout layout, RecyclerView recyclerView, CustomFontText titleText, CustomFontText subtitleText, CustomFontText footerText) {
        this.root = root;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TitledListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind() needs, so attaching is done by hand. If attachToParent is true, parent must
        // not be null, or addView throws.
        final View view = inflater.inflate(LayoutIds.TITLED_LIST, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TitledListBinding bind(View rootView) {
        // The lookups run in field order, and id is overwritten just before each one. For example,
        // if listRecycler is missing, the chain stops there with id equal to
        // IdResources.listRecycler, and the later lookups never run.
        int id = IdResources.layout;
        final RelativeLayout layoutValue = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutValue != null) {
            id = IdResources.listRecycler;
            final RecyclerView recyclerViewValue = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewValue != null) {
                id = IdResources.listTitleText;
                final CustomFontText titleTextValue = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                if (titleTextValue != null) {
                    id = IdResources.listSubtitleText;
                    final CustomFontText subtitleTextValue = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleTextValue != null) {
                        id = IdResources.amountText;
                        final CustomFontText footerTextValue = (CustomFontText) ViewBindings.findChildViewById(rootView, id);
                        if (footerTextValue != null) {
                            // rootView itself is cast to ConstraintLayout, so binding any other
                            // root type fails with ClassCastException.
                            return new TitledListBinding((ConstraintLayout) rootView, layoutValue, recyclerViewValue, titleTextValue, subtitleTextValue, footerTextValue);
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
