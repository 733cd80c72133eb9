/*
 * Holds the views of a selectable card whose root is a material card view. bind looks up the five
 * required children under the given view and returns a binding only when it finds all of them.
 * Otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import app.resources3.IdResources;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;


public final class SelectableCardBinding implements ViewBinding {

    public final MaterialCardView rootCard;

    public final CheckBox checkBox;

    public final TextView labelText;

    public final MisliButton actionButton;

    public final TextView titleText;

    public final TextView valueText;

    public SelectableCardBinding(MaterialCardView materialCardView, CheckBox checkBox, TextView labelText, MisliButton misliButton, TextView titleText, TextView valueText) {
        this.rootCard = materialCardView;
        this.checkBox = checkBox;
        this.labelText = labelText;
        this.actionButton = misliButton;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static SelectableCardBinding bind(View view) {
        // id is updated before each lookup so that, on failure, the message names the view that
        // was missing. Example: if the check box and label are found but the action button is not,
        // the error names the action button's id.
        int id = IdResources.cardCheckBox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = IdResources.cardLabelText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = IdResources.cardActionButton;
                MisliButton misliButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                if (misliButton != null) {
                    id = IdResources.cardTitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = IdResources.cardValueText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The passed view itself becomes the root, so it must be a
                            // MaterialCardView or this cast fails.
                            return new SelectableCardBinding((MaterialCardView) view, checkBox, textView, misliButton, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the lookups stop at the first miss.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootCard;
    }
}
