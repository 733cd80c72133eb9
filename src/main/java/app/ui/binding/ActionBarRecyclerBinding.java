/*
 * Holds the views of a layout with a back button, an action bar, three RecyclerViews and a long
 * run of text views, and carries a SharedTicketViewModel as its bound variable. The class is
 * abstract. A subclass passes the views it maps from the inflated layout to the constructor, and
 * implements setModel to take in a new model. After construction every view reference stays fixed,
 * and only the model can be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.keno.ui.SharedTicketViewModel;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public abstract class ActionBarRecyclerBinding extends ViewDataBinding {
    /**
     * This is the only field that is not final, so it can be swapped after construction. It stays
     * null until something assigns it, such as a setModel implementation.
     */
    public SharedTicketViewModel model;
    public final MisliButton backButton;
    public final CustomActionBarView actionBar;
    public final CustomFontText titleText;
    public final CustomFontText subtitleText;
    public final ImageView iconImage;
    public final LinearLayout firstLinearLayout;
    public final RelativeLayout firstRelativeLayout;
    public final RelativeLayout secondRelativeLayout;
    public final ConstraintLayout constraintLayout;
    public final RelativeLayout thirdRelativeLayout;
    public final LinearLayout secondLinearLayout;
    /**
     * The RecyclerViews get no adapter or layout manager here, so code outside this class has to
     * supply both.
     */
    public final RecyclerView firstRecyclerView;
    public final RecyclerView secondRecyclerView;
    public final LinearLayout thirdLinearLayout;
    public final RecyclerView thirdRecyclerView;
    /**
     * Two fields are AppCompatTextView and textView is a plain TextView, while the rest are
     * CustomFontText. Code that needs CustomFontText behaviour must pick a field of that type or
     * cast.
     */
    public final AppCompatTextView firstAppCompatText;
    public final CustomFontText firstFontText;
    public final AppCompatTextView secondAppCompatText;
    public final CustomFontText secondFontText;
    public final CustomFontText thirdFontText;
    public final CustomFontText fourthFontText;
    public final TextView textView;
    public final CustomFontText fifthFontText;
    public final CustomFontText sixthFontText;
    public final CustomFontText seventhFontText;
    public final CustomFontText eighthFontText;
    public final CustomFontText ninthFontText;
    public final CustomFontText tenthFontText;
    public final CustomFontText eleventhFontText;

    /**
     * Takes every view in the same order as the fields and stores each reference as given, with no
     * lookup or type check. Arguments that share a type, such as the eleven CustomFontText views,
     * can be swapped without a compile error and would wire the wrong view. _localFieldCount goes
     * to ViewDataBinding, which sizes its table of observed fields from it.
     */
    public ActionBarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MisliButton backButton, CustomActionBarView actionBar, CustomFontText titleText,
        CustomFontText subtitleText, ImageView iconImage, LinearLayout firstLinearLayout,
        RelativeLayout firstRelativeLayout, RelativeLayout secondRelativeLayout,
        ConstraintLayout constraintLayout, RelativeLayout thirdRelativeLayout,
        LinearLayout secondLinearLayout, RecyclerView firstRecyclerView,
        RecyclerView secondRecyclerView, LinearLayout thirdLinearLayout,
        RecyclerView thirdRecyclerView, AppCompatTextView firstAppCompatText,
        CustomFontText firstFontText, AppCompatTextView secondAppCompatText,
        CustomFontText secondFontText, CustomFontText thirdFontText, CustomFontText fourthFontText,
        TextView textView, CustomFontText fifthFontText, CustomFontText sixthFontText,
        CustomFontText seventhFontText, CustomFontText eighthFontText,
        CustomFontText ninthFontText, CustomFontText tenthFontText, CustomFontText eleventhFontText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.firstLinearLayout = firstLinearLayout;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.constraintLayout = constraintLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdLinearLayout = thirdLinearLayout;
        this.thirdRecyclerView = thirdRecyclerView;
        this.firstAppCompatText = firstAppCompatText;
        this.firstFontText = firstFontText;
        this.secondAppCompatText = secondAppCompatText;
        this.secondFontText = secondFontText;
        this.thirdFontText = thirdFontText;
        this.fourthFontText = fourthFontText;
        this.textView = textView;
        this.fifthFontText = fifthFontText;
        this.sixthFontText = sixthFontText;
        this.seventhFontText = seventhFontText;
        this.eighthFontText = eighthFontText;
        this.ninthFontText = ninthFontText;
        this.tenthFontText = tenthFontText;
        this.eleventhFontText = eleventhFontText;
    }

    /**
     * Implementations decide how a new model reaches the views. CancelCouponBinding3 shows the
     * pattern for its own model: store the model, set a dirty bit, then request a rebind so the
     * next executeBindings pass reads it.
     */
    public abstract void setModel(SharedTicketViewModel model);
}
