/*
 * Declares the data-binding holder for the coupon form layout: public final references to two
 * buttons, a title, a spinner, a text input pair, four container layouts, a card, three lists and
 * eight labels, plus a slot for an IxnozoViewModel. The class is abstract, so a subclass supplies
 * setViewModel and the binding logic. The static inflate overloads let callers create an instance
 * from LayoutIds.couponForm without naming that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;
import rendatec.di.IxnozoViewModel;

/** Coupon form UI bindings. */
public abstract class CouponFormBinding2 extends ViewDataBinding {

    /**
     * Not assigned anywhere in this class, since setViewModel is abstract; any write to it happens
     * in a subclass.
     */
    @SuppressWarnings("unused")
    public IxnozoViewModel mViewModel;

    /**
     * The field names differ from the constructor parameters primaryButton2 and secondaryButton2;
     * the constructor maps each to its field by position.
     */
    @NonNull
    public final MisliButton primaryButton;

    @NonNull
    public final MisliButton secondaryButton;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextInputEditText inputEdit;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final RelativeLayout relativeRoot;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final LinearLayout linearRoot;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondListView;

    @NonNull
    public final RecyclerView thirdListView;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final TextView label7;

    @NonNull
    public final TextView label8;

    public CouponFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MisliButton primaryButton2
        , MisliButton secondaryButton2
        , CustomFontText titleText
        , Spinner spinner
        , TextInputEditText inputEdit
        , TextInputLayout inputLayout
        , RelativeLayout relativeRoot
        , ConstraintLayout constraintRoot
        , ConstraintLayout constraintContent
        , LinearLayout linearRoot
        , MaterialCardView cardView
        , RecyclerView listView
        , RecyclerView secondListView
        , RecyclerView thirdListView
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , TextView label6
        , TextView label7
        , TextView label8
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton2;
        this.secondaryButton = secondaryButton2;
        this.titleText = titleText;
        this.spinner = spinner;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.relativeRoot = relativeRoot;
        this.constraintRoot = constraintRoot;
        this.constraintContent = constraintContent;
        this.linearRoot = linearRoot;
        this.cardView = cardView;
        this.listView = listView;
        this.secondListView = secondListView;
        this.thirdListView = thirdListView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
    }

    /**
     * Implemented by the subclass, which decides how the view model drives the views; the
     * annotation permits a null argument.
     */
    public abstract void setViewModel(@Nullable IxnozoViewModel viewModel);

    @NonNull
    public static CouponFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is discarded; this overload always passes a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates LayoutIds.couponForm and returns the binding that data binding creates for it; the
     * cast only holds if that layout's binding class extends this one. attachToRoot has the same
     * meaning as for LayoutInflater.
     */
    @NonNull
    public static CouponFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CouponFormBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.couponForm, root, attachToRoot, component);
    }
}
