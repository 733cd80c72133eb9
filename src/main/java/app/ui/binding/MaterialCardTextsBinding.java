/*
 * Holds a MaterialCardView root and its two text children. bind checks that both children exist,
 * or throws an exception naming the first missing id. The root is stored twice, once as rootView
 * and once as cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.resources3.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialCardTextsBinding implements ViewBinding {
    public final MaterialCardView rootView;

    public final MaterialCardView cardView;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * bind passes the same card for rootView and cardView, so the two fields refer to the same
     * view.
     */
    public MaterialCardTextsBinding(MaterialCardView rootView, MaterialCardView cardView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * The root is cast before any lookup, so a root that is not a MaterialCardView throws
     * ClassCastException before any child is searched for.
     */
    public static MaterialCardTextsBinding bind(View view) {
        MaterialCardView materialCardView = (MaterialCardView) view;
        // id always holds the id being looked up, so the exception below names the first missing
        // child.
        int id = IdResources.firstText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = IdResources.secondText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new MaterialCardTextsBinding(materialCardView, materialCardView, textView, textView2);
            }
        }
        // Reached when either lookup returns null. id then holds the id of the text view that was
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
