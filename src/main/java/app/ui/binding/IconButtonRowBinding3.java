/*
 * Provides plain view binding for an icon button row. inflate creates the layout, and bind finds
 * the button and label by id and returns them together with the root. The same root view is stored
 * both as root and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.CustomIconButton;
import app.resources3.IdResources;
import app.resources3.LayoutIds;

public final class IconButtonRowBinding3 implements ViewBinding {
@NonNull public final CustomIconButton button;
@NonNull public final RelativeLayout container;
@NonNull public final AppCompatTextView label;
@NonNull public final RelativeLayout root;

public IconButtonRowBinding3(@NonNull RelativeLayout root, @NonNull CustomIconButton button,
        @NonNull RelativeLayout container, @NonNull AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.container = container;
        this.label = label;
}
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconButtonRowBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view to parent itself when asked. This
        // way bind always receives the row's own root rather than the parent that an attaching
        // inflate would return.
        View root = inflater.inflate(LayoutIds.iconButtonRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonRowBinding3 bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was missing. Only when both views are found does the block return a binding.
        missingId: {
            id = IdResources.iconButton;
            CustomIconButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout. The container is not looked up by id; it
            // is the root itself.
            RelativeLayout container = (RelativeLayout) rootView;

            id = IdResources.iconLabel;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new IconButtonRowBinding3((RelativeLayout) rootView, button, container, label);
        }
        // Reached only through a break. It turns the missing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
