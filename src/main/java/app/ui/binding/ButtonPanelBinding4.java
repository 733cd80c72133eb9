/*
 * Gives typed access to a button-panel layout whose root is a RelativeLayout: four buttons, two
 * texts, a frame, an image and two linear layouts. inflate() builds the view tree from
 * LayoutIds.buttonPanel and passes it to bind(). bind() looks up each child by id and throws if
 * any is absent. The constructor only stores what bind() found. Callers then work with the public
 * final fields, and with getRoot() for the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources3.IdResources;
import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding4 implements ViewBinding {
    public final MisliButton firstButton;
    public final MisliButton secondButton;
    public final MisliButton thirdButton;
    public final MisliButton fourthButton;
    public final CustomFontText firstText;
    public final CustomFontText secondText;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * The view handed to bind(), cast to RelativeLayout; getRoot() returns it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Stores each reference as given, with no checks; only the bind() path guarantees that every
     * argument is non-null.
     */
    public ButtonPanelBinding4(RelativeLayout rootLayout, MisliButton firstButton, MisliButton secondButton, MisliButton thirdButton, MisliButton fourthButton, CustomFontText firstText, CustomFontText secondText, FrameLayout frameLayout, AppCompatImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /**
     * Looks up the ten required children in a fixed order, with one null check per lookup. Each
     * lookup first reassigns id, so at the first missing view id still names the lookup that
     * failed.
     */
    public static ButtonPanelBinding4 bind(View view) {
        int id = IdResources.panelFirstButton;
        MisliButton firstButton = (MisliButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = IdResources.panelSecondButton;
            MisliButton secondButton = (MisliButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = IdResources.panelThirdButton;
                MisliButton thirdButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = IdResources.panelFourthButton;
                    MisliButton fourthButton = (MisliButton) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        id = IdResources.panelFirstText;
                        CustomFontText firstText = (CustomFontText) ViewBindings.findChildViewById(view, id);
                        if (firstText != null) {
                            id = IdResources.panelSecondText;
                            CustomFontText secondText = (CustomFontText) ViewBindings.findChildViewById(view, id);
                            if (secondText != null) {
                                id = IdResources.panelFrame;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = IdResources.panelImage;
                                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = IdResources.panelFirstLayout;
                                        LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (firstLayout != null) {
                                            id = IdResources.panelSecondLayout;
                                            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (secondLayout != null) {
                                                // Reached only when all ten lookups succeed. The
                                                // cast of the root throws ClassCastException if view
                                                // is not a RelativeLayout.
                                                return new ButtonPanelBinding4((RelativeLayout) view, firstButton, secondButton, thirdButton, fourthButton, firstText, secondText, frameLayout, imageView, firstLayout, secondLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here. Example: if the third button is missing, id
        // still holds IdResources.panelThirdButton, and the message carries that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so a non-null viewGroup still supplies layout params, and
     * attaches through addView only when attachToParent is true. viewGroup must be non-null in
     * that case.
     */
    public static ButtonPanelBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.buttonPanel, viewGroup, false);
        if (attachToParent) {
            // Runs before bind(), so if a child is missing, the exception is thrown after the view
            // has already been added to the parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
