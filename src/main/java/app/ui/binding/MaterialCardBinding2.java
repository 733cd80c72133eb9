/*
 * View binding for a layout whose root is a MaterialCardView holding one required TextView. bind
 * finds the text view by id below the given view and casts the view itself to MaterialCardView.
 * inflate builds the layout unattached, adds it to the parent when asked, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView titleView;

    public MaterialCardBinding2(@NonNull MaterialCardView rootView, @NonNull TextView textView) {
        this.root = rootView;
        this.titleView = textView;
    }

    @NonNull
    public static MaterialCardBinding2 bind(@NonNull View view) {
        // viewId is kept in a variable so the exception below can name the id that was not found.
        int viewId = ResourceIds.Nt;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            // Casting the root throws ClassCastException if the view passed in is not a
            // MaterialCardView.
            return new MaterialCardBinding2((MaterialCardView) view, textView);
        }
        // Reached only when no descendant has that id; getResourceName turns the id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static MaterialCardBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached so bind receives the card itself. When attachToRoot is true,
        // viewGroup must be non-null.
        View view = layoutInflater.inflate(ResourceIdsPrimary.F5, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.root;
    }
}
