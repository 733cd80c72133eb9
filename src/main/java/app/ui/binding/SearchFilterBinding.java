/*
 * Binds a search filter layout whose root is a NestedScrollView holding a radio group of six
 * options, an edit text and two buttons. The static bind method looks up the ten child views in a
 * fixed order, stopping at the first one that is missing and throwing a NullPointerException that
 * names its resource. When all ten are found, it builds an immutable holder with final public
 * references, and getRoot returns the scroll view passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;

import app.resources3.ResourceIds;

import com.milavo.android.ui.views.CustomFontEditText;
import com.milavo.android.ui.views.MisliButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFilterBinding implements ViewBinding {

    public final AppCompatRadioButton optionFive;

    public final AppCompatRadioButton optionFour;

    public final AppCompatRadioButton optionOne;

    public final AppCompatRadioButton optionSix;

    public final AppCompatRadioButton optionThree;

    public final AppCompatRadioButton optionTwo;

    public final MisliButton primaryButton;

    public final RadioGroup radioGroup;

    public final CustomFontEditText editText;

    public final MisliButton secondaryButton;

    /**
     * The same view given to bind, cast to NestedScrollView.
     */
    public final NestedScrollView rootView;

    /**
     * The argument order differs from the field order; a caller passing views positionally must
     * follow this parameter list.
     */
    public SearchFilterBinding(NestedScrollView nestedScrollView, RadioGroup radioGroup, MisliButton primaryButton, MisliButton secondaryButton, CustomFontEditText customFontEditText, AppCompatRadioButton optionOne, AppCompatRadioButton optionTwo, AppCompatRadioButton optionThree, AppCompatRadioButton optionFour, AppCompatRadioButton optionFive, AppCompatRadioButton optionSix) {
        this.rootView = nestedScrollView;
        this.radioGroup = radioGroup;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.editText = customFontEditText;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    public static SearchFilterBinding bind(View view) {
        // Lookups run in a fixed order: the radio group, primary button, secondary button and edit
        // text, then options one to six.
        int id = ResourceIds.searchFilterRadioGroup;
        // findChildViewById searches below view for the id and returns null when no descendant has
        // it, which is what each null check tests.
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
        if (radioGroup != null) {
            int primaryButtonId = ResourceIds.searchFilterPrimaryButton;
            MisliButton misliButton = (MisliButton) ViewBindings.findChildViewById(view, primaryButtonId);
            if (misliButton != null) {
                int secondaryButtonId = ResourceIds.searchFilterSecondaryButton;
                MisliButton misliButton2 = (MisliButton) ViewBindings.findChildViewById(view, secondaryButtonId);
                if (misliButton2 != null) {
                    int editTextId = ResourceIds.searchFilterEditText;
                    CustomFontEditText customFontEditText = (CustomFontEditText) ViewBindings.findChildViewById(view, editTextId);
                    if (customFontEditText != null) {
                        int optionOneId = ResourceIds.searchFilterOptionOne;
                        AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionOneId);
                        if (appCompatRadioButton != null) {
                            int optionTwoId = ResourceIds.searchFilterOptionTwo;
                            AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionTwoId);
                            if (appCompatRadioButton2 != null) {
                                int optionThreeId = ResourceIds.searchFilterOptionThree;
                                AppCompatRadioButton appCompatRadioButton3 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionThreeId);
                                if (appCompatRadioButton3 != null) {
                                    int optionFourId = ResourceIds.searchFilterOptionFour;
                                    AppCompatRadioButton appCompatRadioButton4 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionFourId);
                                    if (appCompatRadioButton4 != null) {
                                        int optionFiveId = ResourceIds.searchFilterOptionFive;
                                        AppCompatRadioButton appCompatRadioButton5 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionFiveId);
                                        if (appCompatRadioButton5 != null) {
                                            int optionSixId = ResourceIds.searchFilterOptionSix;
                                            AppCompatRadioButton appCompatRadioButton6 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, optionSixId);
                                            if (appCompatRadioButton6 != null) {
                                                // The root is cast only after all ten lookups
                                                // succeed; a root that is not a NestedScrollView
                                                // throws ClassCastException here rather than the
                                                // missing-view error.
                                                return new SearchFilterBinding((NestedScrollView) view, radioGroup, misliButton, misliButton2, customFontEditText, appCompatRadioButton, appCompatRadioButton2, appCompatRadioButton3, appCompatRadioButton4, appCompatRadioButton5, appCompatRadioButton6);
                                            }
                                            // Each failing branch stores the id it was looking for
                                            // in id, so the single throw below can report it. A
                                            // failed radio group lookup leaves id at its first
                                            // value.
                                            id = optionSixId;
                                        } else {
                                            id = optionFiveId;
                                        }
                                    } else {
                                        id = optionFourId;
                                    }
                                } else {
                                    id = optionThreeId;
                                }
                            } else {
                                id = optionTwoId;
                            }
                        } else {
                            id = optionOneId;
                        }
                    } else {
                        id = editTextId;
                    }
                } else {
                    id = secondaryButtonId;
                }
            } else {
                id = primaryButtonId;
            }
        }
        // Only the first missing view is named. If both the primary and secondary buttons are
        // absent, the lookup chain stops at the primary button, so its resource name is reported.
        // getResourceName throws Resources.NotFoundException if the id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
