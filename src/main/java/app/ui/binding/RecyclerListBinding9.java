/*
 * View binding for a linear layout that wraps a recycler view. bind finds the list by id and wraps
 * it together with the root, and it throws with the resource name when the list is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding9 implements ViewBinding {
    public final RecyclerView listView;
    public final LinearLayout rootView;

    public RecyclerListBinding9(
            LinearLayout rootView,
            RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    public static RecyclerListBinding9 bind(View view) {
        int id = app.resources3.IdResources.recycler_list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listView != null) {
            // The cast requires the bound view itself to be a LinearLayout.
            return new RecyclerListBinding9((LinearLayout) view, listView);
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
