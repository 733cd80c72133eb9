/*
 * A row of five filter options that reports clicks to one replaceable callback. The constructor
 * installs EventFilterDefaults.INSTANCE as the callback and inflates the layout. Each option's
 * click goes to onClick, which passes the option's tag and displayed text to the callback that was
 * last set.
 */
package com.milavo.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import common.app.core.databinding.GameFilterBinding;
import common.app.core.ui.views.EventFilterDefaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GameFilterView extends LinearLayout implements View.OnClickListener {

    public GameFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.f(context, "context");
        // The default callback is set before binding, so it is already in place before any option
        // can be clicked.
        this.clickListener = EventFilterDefaults.INSTANCE;
        this.setupBinding(context);
    }

    public GameFilterBinding binding;
    public Function2<? super String, ? super String, Unit> clickListener;


    public final void setupBinding(Context context) {
        GameFilterBinding inflated = GameFilterBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.e(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;

        this.binding.firstOption.setOnClickListener(this);
        this.binding.secondOption.setOnClickListener(this);
        this.binding.thirdOption.setOnClickListener(this);
        this.binding.fourthOption.setOnClickListener(this);
        this.binding.fifthOption.setOnClickListener(this);
    }

    // passes the clicked option's tag and its label to the listener
    @Override
    public void onClick(View v) {
        Intrinsics.f(v, "v");
        // Each option needs a non-null tag and must be an AppCompatTextView, since both are read
        // here without a check.
        this.clickListener.invoke(v.getTag().toString(), ((AppCompatTextView) v).getText().toString());
    }

    /**
     * Takes a two-argument function, not a View.OnClickListener, so it replaces only the option
     * callback and leaves this layout's own click handling alone.
     */
    public final void setOnClickListener( Function2<? super String, ? super String, Unit> listener) {
        Intrinsics.f(listener, "listener");
        this.clickListener = listener;
    }
}
