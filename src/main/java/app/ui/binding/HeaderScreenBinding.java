/*
 * Declares the abstract data-binding holder for a screen with an action bar, a header view, an
 * empty state, loading and content layouts, a list, a button and two labelled text inputs, keyed
 * to an AccountActivitiesViewModel. It only stores view references and a view-model slot.
 * setViewModel is abstract, so a subclass decides how the model reaches the views. No inflate
 * helpers are declared here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.EmptyStateView;
import com.milavo.android.ui.views.MainHeaderView;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.history.AccountActivitiesViewModel;

/** Header screen UI bindings. */
public abstract class HeaderScreenBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    public AccountActivitiesViewModel viewModel;

    @NonNull
    public final CustomActionBarView actionBar;

    @NonNull
    public final CustomFontText titleText;

    @NonNull
    public final EmptyStateView emptyState;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final MainHeaderView headerView;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ConstraintLayout rootConstraint;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MisliButton actionButton;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputLayout inputLayoutTwo;

    @NonNull
    public final CustomFontText labelOne;

    @NonNull
    public final CustomFontText labelTwo;

    public HeaderScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomActionBarView actionBar
        , CustomFontText titleText
        , EmptyStateView emptyState
        , LinearLayout contentLayout
        , RelativeLayout loadingLayout
        , MainHeaderView headerView
        , RelativeLayout topLayout
        , RelativeLayout bottomLayout
        , ConstraintLayout rootConstraint
        , RecyclerView recyclerView
        , MisliButton actionButton
        , TextInputEditText inputOne
        , TextInputEditText inputTwo
        , TextInputLayout inputLayoutOne
        , TextInputLayout inputLayoutTwo
        , CustomFontText labelOne
        , CustomFontText labelTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.headerView = headerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.rootConstraint = rootConstraint;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    /**
     * Accepts null per its annotation; how the model reaches the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable AccountActivitiesViewModel viewModel);
}
