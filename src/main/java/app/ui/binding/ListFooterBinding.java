/*
 * View-binding holder for the list footer layout, with a divider and a message text under a
 * ConstraintLayout root. inflate() and inflateWithParent() create the view and pass it to bind(),
 * which requires both child IDs and throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFooterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final AppCompatTextView messageText;

    public ListFooterBinding(
            ConstraintLayout rootView
            , View divider
            , AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.messageText = messageText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attaching, so layout_ attributes on the footer's root are not turned
     * into layout params.
     */
    public static ListFooterBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static ListFooterBinding inflateWithParent(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ResourceIdsPrimary.list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListFooterBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.footerDivider;
            // The divider is kept as a plain View, so any view type with this ID is accepted
            // without a cast.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.footerMessageText;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new ListFooterBinding(
                    (ConstraintLayout) rootView
                    , divider
                    , messageText
            );
        }
        // id still holds whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
