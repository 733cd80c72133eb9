/*
 * View binding for a result text layout: inflate builds the view tree, and bind looks up the one
 * required child and fails at once when it is absent. The root ConstraintLayout is stored twice,
 * as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class ResultTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView resultText;

    public ResultTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView resultText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.resultText = resultText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of the parent, which bind needs; attaching is done by hand afterwards.
        View root = inflater.inflate(ResourceIdsPrimary.resultTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultTextBinding bind(@NonNull View rootView) {
        // The root itself serves as the content layout, so this cast throws ClassCastException if
        // the layout's root is not a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, ResourceIds.resultText);
        // A missing result view is reported by its full resource name rather than returning a
        // binding with a null field.
        if (resultText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ResourceIds.resultText)));
        }
        return new ResultTextBinding((ConstraintLayout) rootView, contentLayout, resultText);
    }
}
