/*
 * A LinearLayout that inflates event_performance through data binding and shows whatever
 * EventPerformanceItem is passed to setPerformanceItem.
 */
package com.milavo.android.ui.views;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.EventPerformanceBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.milavo.android.models.observables.EventPerformanceItem;

import com.milavo.android.R;

public class EventPerformanceView extends LinearLayout {

    public EventPerformanceBinding binding;

    public EventPerformanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public final void initBinding(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.event_performance, this, true);
    }

    /**
     * Replaces the bound item; the layout's bindings update from it.
     */
    public void setPerformanceItem(EventPerformanceItem item) {
        binding.setItem(item);
    }


}
