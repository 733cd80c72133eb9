/*
 * Exposes the buttons, cards, frame container, lists, scroll view and labels of a card-based
 * layout as final fields, each set once by the constructor. The static methods create an instance
 * by inflating the cardGridLayout resource through ViewDataBinding.inflateInternal and casting the
 * result to this type. inflate supplies the default binding component from DataBindingUtil, while
 * inflateInternal accepts any component the caller gives.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIdsPrimary;

import com.milavo.android.ui.views.CustomFontButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardListBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final CustomFontButton actionButton;

    public final MaterialCardView firstCard;

    public final MaterialCardView secondCard;

    public final MaterialCardView thirdCard;

    public final MaterialCardView fourthCard;

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final RecyclerView secondRecyclerView;

    public final NestedScrollView scrollView;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView fourthLabel;

    public final TextView fifthLabel;

    public final TextView sixthLabel;

    /**
     * Nothing is looked up or null-checked here, so callers must pass views in the parameter
     * order. The four cards share one type, as do the six labels and the two lists, so swapping
     * two of them would still compile but bind the wrong view.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, CustomFontButton actionButton, MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard, MaterialCardView fourthCard, FrameLayout container, RecyclerView recyclerView, RecyclerView secondRecyclerView, NestedScrollView scrollView, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.container = container;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
    }

    /**
     * The binding is built with the default component. See inflateInternal for what happens when the
     * result has another type.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // the default binding component is looked up and passed on
        return CardListBinding.inflateInternal(
                    inflater, root
                , attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked nullable because the result of ViewDataBinding.inflateInternal is cast directly. A
     * null result stays null, while a binding of another class makes the cast throw
     * ClassCastException.
     */
    @Nullable
    public static CardListBinding inflateInternal(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is always cardGridLayout. root and attachToRoot are handed through unchanged,
        // so a true attachToRoot adds the inflated view to the given root.
        return (CardListBinding) ViewDataBinding.inflateInternal(
                    inflater, ResourceIdsPrimary.cardGridLayout
                , root
                , attachToRoot
                , component);
    }

}
