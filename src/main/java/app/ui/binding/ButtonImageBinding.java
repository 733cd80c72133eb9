/*
 * Wraps an inflated RelativeLayout and its two required children, a Button and an ImageView, as a
 * ViewBinding. bind() finds both children by resource id and throws a NullPointerException naming
 * the first missing id. Only when both are found does it build the immutable holder, whose
 * getRoot() returns the same root it was bound from.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.resources3.IdResources;

/** Button and image UI bindings. */
public final class ButtonImageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView imageView;

    public ButtonImageBinding(@NonNull RelativeLayout rootView, @NonNull Button button, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks the button before the image view, so if both are missing the message names the
     * button's id. The root must itself be a RelativeLayout, or the cast in the final step throws
     * ClassCastException.
     */
    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        int buttonId = IdResources.button;
        Button buttonView = (Button) ViewBindings.findChildViewById(rootView, buttonId);
        if (buttonView == null) {
            String missingId = rootView.getResources().getResourceName(buttonId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        int imageViewId = IdResources.buttonImage;
        ImageView imageViewView = (ImageView) ViewBindings.findChildViewById(rootView, imageViewId);
        if (imageViewView == null) {
            String missingId = rootView.getResources().getResourceName(imageViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ButtonImageBinding((RelativeLayout) rootView, buttonView, imageViewView);
    }
}
