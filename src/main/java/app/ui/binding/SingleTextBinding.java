/*
 * Binds a LinearLayout holding one required text view. inflate creates the layout and passes it to
 * bind, which returns the binding or throws naming the messageText id if that child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class SingleTextBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatTextView textView;

    public SingleTextBinding(LinearLayout rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params resolve, but not attached here. addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.singleText, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleTextBinding bind(View rootView) {

        int id;
        missingId:
        {
            id = IdResources.messageText;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);

            if (textView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new SingleTextBinding((LinearLayout) rootView, textView);
            }

        }

        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));

    }

}
