/*
 * Wraps a text-row layout in a view binding: inflate() creates the view tree and bind() finds its
 * one text view by id. When that view is absent, bind() throws a NullPointerException naming the
 * missing id. The root LinearLayout is also passed as innerLayout, so both fields refer to the
 * same view.
 */
package app.ui.binding;

import app.resources3.IdResources;
import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class TextRowBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout innerLayout;

    public final TextView textView;

    public TextRowBinding2(LinearLayout rootView, LinearLayout innerLayout,
                           TextView textView) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextRowBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        // Inflating with attach false and then calling addView() keeps the parent's layout params
        // while leaving attachment to the caller; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.textRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextRowBinding2 bind(View rootView) {
        // The root itself serves as innerLayout; a root that is not a LinearLayout fails with
        // ClassCastException here.
        LinearLayout innerLayout = (LinearLayout) rootView;

        int id = IdResources.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            // The resource name turns the numeric id into a readable message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TextRowBinding2((LinearLayout) rootView, innerLayout, textView);
    }
}
