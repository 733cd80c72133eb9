/*
 * A bet slip row that inflates event_slip through data binding and is driven by an EventSlipItem.
 * setEventSlipItem binds the item, gives it a callback that hides the keyboard from the amount
 * input, and sets a null done action on that input. onSizeChanged writes the measured height back
 * into the item, so the item must be set before the view is first laid out.
 */
package com.milavo.android.ui.views;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.EventSlipBaseBinding;

import app.extensions.ViewExtensionsKt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.milavo.android.models.observables.EventSlipItem;

import com.milavo.android.R;

public class EventSlipView extends LinearLayout {

    /**
     * Declares no methods.
     */
    public interface KeyboardHider {
    }

    public final Context context;
    public EventSlipBaseBinding binding;
    public EventSlipItem item;

    public EventSlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    public void hideKeyboard() {
        // Hides the keyboard and clears focus from the amount field; passed to the item as a
        // method reference.
        ViewExtensionsKt.hideKeyboardAndClearFocus(binding.amountInput);
    }

    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.event_slip, this, true);
    }

    public void setButtonEnabled(Boolean isEnabled) {
        binding.cashoutButton.setEnabled(isEnabled);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height in pixels is stored only when the item is not in settings layout mode; item
        // must already be set, since it is read without a null check.
        if (!item.isSettingsLayout()) {
            item.setPxHeight(h);
        }
    }

    public void setEventSlipItem(EventSlipItem item) {
        this.item = item;
        binding.setEventSlipItem(item);
        // Lets item logic close the keyboard without holding the view's input field.
        item.setKeyboardHider(this::hideKeyboard);
        ViewExtensionsKt.setOnDoneAction(binding.amountInput, null);
    }

    public void setInfoVisibility(Boolean visibility) {

        // true shows the max earning view, false removes it from layout with GONE.
        if (visibility) {
            binding.maxEarningView.setVisibility(VISIBLE);
        } else {
            binding.maxEarningView.setVisibility(GONE);
        }

    }


}
