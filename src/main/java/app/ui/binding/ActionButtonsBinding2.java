/*
 * Holds direct references to the views of one inflated layout: a RelativeLayout root, a font
 * button, two icon buttons and a text view. bind looks up each required child by resource id and
 * builds the holder. If a child is absent, it throws a NullPointerException naming the first id it
 * could not find. getRoot hands the root back to callers that attach or show the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontButton;
import com.milavo.android.ui.views.CustomIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActionButtonsBinding2
    implements ViewBinding {

    @NonNull public final RelativeLayout rootView;

    @NonNull public final CustomFontButton primaryButton;

    @NonNull public final CustomIconButton firstIconButton;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull public final RelativeLayout containerLayout;

    @NonNull public final CustomIconButton secondIconButton;

    @NonNull public final AppCompatTextView titleText;

    public ActionButtonsBinding2(
        @NonNull RelativeLayout rootView,
        @NonNull CustomFontButton primaryButton,
        @NonNull CustomIconButton firstIconButton,
        @NonNull RelativeLayout containerLayout,
        @NonNull CustomIconButton secondIconButton,
        @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.firstIconButton = firstIconButton;
        this.containerLayout = containerLayout;
        this.secondIconButton = secondIconButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionButtonsBinding2 bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still holds the id whose view was
        // missing.
        int id;
        // Leaving this block by break skips the return and falls through to the throw below, so
        // only a complete set of views reaches the constructor.
        missingId: {
            id = ResourceIds.Y2;
            CustomFontButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.aa;
            CustomIconButton firstIconButton = ViewBindings.findChildViewById(rootView, id);
            if (firstIconButton == null) {
                break missingId;
            }

            id = ResourceIds.Ux;
            CustomIconButton secondIconButton = ViewBindings.findChildViewById(rootView, id);
            if (secondIconButton == null) {
                break missingId;
            }

            id = ResourceIds.Vx;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // No lookup is made for the container: the root itself is cast and used. A root that
            // is not a RelativeLayout fails here with a ClassCastException.
            RelativeLayout containerLayout = (RelativeLayout) rootView;

            return new ActionButtonsBinding2((RelativeLayout) rootView, primaryButton,
                    firstIconButton, containerLayout, secondIconButton, titleText);
        }
        // Turns the numeric id into its resource name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
