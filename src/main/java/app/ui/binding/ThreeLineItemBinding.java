/*
 * View-binding holder for a row of three texts separated by two dividers under a LinearLayout
 * root. inflate creates the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind finds the five children by id in a fixed order and either builds
 * the holder or throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;

public final class ThreeLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final CustomFontText firstText;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final CustomFontText secondText;

    @NonNull
    public final CustomFontText thirdText;

    public ThreeLineItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
        @NonNull CustomFontText firstText, @NonNull CustomFontText secondText,
        @NonNull CustomFontText thirdText, @NonNull View firstDivider,
        @NonNull View secondDivider) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeLineItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params without
        // attaching the view. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.threeLineItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is rootLayout, so a root that is not a LinearLayout fails with
            // ClassCastException before any child lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Lookups run through the texts first, then the dividers, and id holds the id last
            // tried, so a break reports that one. Example: if all three texts exist but
            // firstDivider does not, the message names threeLineFirstDivider's resource and
            // secondDivider is never checked.
            id = ResourceIds.threeLineFirstText;
            CustomFontText firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.threeLineSecondText;
            CustomFontText secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.threeLineThirdText;
            CustomFontText thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ResourceIds.threeLineFirstDivider;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = ResourceIds.threeLineSecondDivider;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            return new ThreeLineItemBinding((LinearLayout) rootView, rootLayout, firstText,
                    secondText, thirdText, firstDivider, secondDivider);
        }
        // getResourceName turns the numeric id into its resource name, so the thrown
        // NullPointerException names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
