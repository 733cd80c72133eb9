/*
 * View binding for a row of two TextViews inside a LinearLayoutCompat. inflate builds the row from
 * text_row_layout and calls bind. bind looks up the title and description views by id and throws
 * NullPointerException naming the first one it cannot find. The root itself is cast, not looked
 * up.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public final class TwoTextRowBinding implements ViewBinding {

    public final LinearLayoutCompat root;
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextRowBinding(LinearLayoutCompat root, TextView firstText, TextView secondText) {

        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    public static TwoTextRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {

        // The parent is passed with attach false, so the row gets the parent's layout params
        // without being attached. addView below attaches it when asked, and fails with
        // NullPointerException if parent is null.
        View view = inflater.inflate(ResourceIdsPrimary.text_row_layout, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static TwoTextRowBinding bind(View rootView) {

        int id;

        // id is reused for each lookup, so missing() reports exactly the id that failed.
        id = ResourceIds.tvTitle;
        // findChildViewById searches only the row's children.
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missing(rootView, id);
        }

        id = ResourceIds.tvDesc;
        TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            throw missing(rootView, id);
        }

        // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
        return new TwoTextRowBinding(
                (LinearLayoutCompat) rootView,
                tvTitle,
                tvDesc
        );
    }

    /**
     * Builds the exception rather than throwing it, so each caller's throw keeps the control flow
     * visible. The message uses the full resource name.
     */
    private static NullPointerException missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
