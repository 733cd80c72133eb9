/*
 * Data binding for a score item layout with six numbered text views, five icons, a divider, a
 * title and an inner ConstraintLayout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal on LayoutIds.j5, which creates the layout and its concrete
 * binding. This abstract class only keeps the view references that the concrete binding passes to
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class ScoreItemBinding extends ViewDataBinding {
    public final AppCompatTextView firstTextView;
    public final View dividerView;
    public final AppCompatImageView firstIconView;
    public final AppCompatImageView secondIconView;
    public final AppCompatImageView thirdIconView;
    public final AppCompatTextView sixthTextView;
    public final AppCompatTextView thirdTextView;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView fourthTextView;
    public final AppCompatTextView fifthTextView;
    public final AppCompatImageView fifthIconView;
    public final AppCompatImageView fourthIconView;
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView titleView;

    /**
     * Parameter order differs from field order: the five icons come before the container, and the
     * second to sixth texts follow it, so the assignments below pair by name, not by position.
     */
    public ScoreItemBinding(Object bindingComponent, View root, int intField, AppCompatTextView firstTextView, View dividerView, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, AppCompatImageView fifthIcon, ConstraintLayout containerLayout, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatTextView fifthText, AppCompatTextView sixthText, AppCompatTextView titleView) {
        super(bindingComponent, root, intField);
        this.firstTextView = firstTextView;
        this.dividerView = dividerView;
        this.firstIconView = firstIcon;
        this.secondIconView = secondIcon;
        this.thirdIconView = thirdIcon;
        this.fourthIconView = fourthIcon;
        this.fifthIconView = fifthIcon;
        this.containerLayout = containerLayout;
        this.thirdTextView = thirdText;
        this.secondTextView = secondText;
        this.fourthTextView = fourthText;
        this.fifthTextView = fifthText;
        this.sixthTextView = sixthText;
        this.titleView = titleView;
    }

    public static ScoreItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component.
        return inflate(inflater, container, attach, null);
    }

    public static ScoreItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach, Object bindingComponent) {
        // attach goes to inflateInternal as is, so the inflater does any attaching; the cast
        // throws ClassCastException if the layout yields another binding type.
        return (ScoreItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.j5, container, attach, bindingComponent);
    }
}
