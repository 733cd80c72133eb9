/*
 * Binds a NestedScrollView layout that holds a spinner, two MisliButton views and a title text.
 * bind looks up each child by ID in the order spinner, first button, second button, title, and
 * throws a NullPointerException naming the first one missing. The root is cast only when the
 * result is built. This class has no inflate method, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public final class ScrollSpinnerBinding implements ViewBinding {

    public final AppCompatSpinner spinner;

    public final MisliButton firstButton;

    public final MisliButton secondButton;

    public final CustomFontText titleText;

    public final NestedScrollView rootView;

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public ScrollSpinnerBinding(
            @NonNull NestedScrollView rootView,

            @NonNull AppCompatSpinner spinner,

            @NonNull MisliButton firstButton,

            @NonNull MisliButton secondButton,

            @NonNull CustomFontText titleText) {
        this.rootView = rootView;

        this.spinner = spinner;

        this.firstButton = firstButton;

        this.secondButton = secondButton;

        this.titleText = titleText;
    }

    @NonNull
    public static ScrollSpinnerBinding bind(@NonNull View rootView) {

        int spinnerId = ResourceIds.scrollSpinner;

        AppCompatSpinner spinner;

        int firstButtonId = ResourceIds.scrollFirstButton;

        MisliButton firstButton;

        int secondButtonId = ResourceIds.scrollSecondButton;

        MisliButton secondButton;

        int titleTextId = ResourceIds.scrollTitleText;

        CustomFontText titleText;

        // The cast to AppCompatSpinner throws ClassCastException if the ID belongs to a view of
        // another class. A missing view yields null and is caught below.
        spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, spinnerId);
        if (spinner == null) {

            // getResourceName turns the ID into its resource name so the message says which view
            // is missing. An ID with no resource makes this call throw Resources.NotFoundException
            // instead.
            String resourceName = rootView.getResources().getResourceName(spinnerId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        // Checked after the spinner, so when several views are missing the error always names the
        // earliest one in this order.
        firstButton = (MisliButton) ViewBindings.findChildViewById(rootView, firstButtonId);
        if (firstButton == null) {

            String resourceName = rootView.getResources().getResourceName(firstButtonId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        secondButton = (MisliButton) ViewBindings.findChildViewById(rootView, secondButtonId);
        if (secondButton == null) {

            String resourceName = rootView.getResources().getResourceName(secondButtonId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        titleText = (CustomFontText) ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText == null) {

            String resourceName = rootView.getResources().getResourceName(titleTextId);

            throw new NullPointerException("Missing required view with ID: " + resourceName);

        }

        // The root must be a NestedScrollView; any other root throws ClassCastException here,
        // after all four lookups have succeeded.
        return new ScrollSpinnerBinding((NestedScrollView) rootView,

                spinner,

                firstButton,

                secondButton,

                titleText);


    }
}
