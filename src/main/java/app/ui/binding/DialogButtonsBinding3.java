/*
 * Holds the views of a two-button layout: a RelativeLayout root with two MisliButton views and a
 * title text. inflate builds layout v1, optionally adds it to a parent, and passes the result to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.MisliButton;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class DialogButtonsBinding3
    implements ViewBinding {

    @NonNull public final RelativeLayout rootView;

    @NonNull public final MisliButton primaryButton;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final MisliButton secondaryButton;

    public DialogButtonsBinding3(
        @NonNull RelativeLayout rootView,
        @NonNull MisliButton primaryButton,
        @NonNull AppCompatTextView titleText,
        @NonNull MisliButton secondaryButton
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attachToRoot false and adds the view afterwards, so bind always receives
        // the layout's own root rather than the parent. When attachToParent is true, parent must
        // be non-null because addView is called on it directly.
        View root = inflater.inflate(ResourceIdsPrimary.v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding3 bind(@NonNull View rootView) {
        int id;
        // Lookups run in order primary, title, secondary. A failed lookup breaks out with id still
        // holding its value, so the message below names the absent view.
        missingId: {
            id = ResourceIds.v5;
            MisliButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.x5;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.y5;
            MisliButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogButtonsBinding3((RelativeLayout) rootView, primaryButton, titleText,
                    secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
