/*
 * Overlay view that lets the user pick an integer from a spinner and reports it through
 * OnValueSelectedListener. setRange fills the spinner with every value from min to max, stores the
 * listener and shows the view. The confirm button hides the view and passes selectedValue to the
 * listener, while cancel or a tap on the overlay only hides it. setRange must run before confirm
 * is pressed, because the listener is assigned only there.
 */
package com.milavo.android.ui.views;

import listeners.OnValueSelectedListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.resources3.ResourceIds;
import app.resources3.ResourceIdsPrimary;

public class CancelCouponNumber extends RelativeLayout {

    public Button cancelButton;
    public RelativeLayout overlay;
    public Button confirmButton;

    public Spinner spinner;

    /**
     * Reference to this view, used inside the anonymous listeners.
     */
    public CancelCouponNumber self;

    public Context context;

    public  int minValue;
    public  int maxValue;
    public  int selectedValue;
    public OnValueSelectedListener listener;


    public CancelCouponNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context context) {
        this.context = context;

        self = this;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(ResourceIdsPrimary.cancelCouponNumber, this, true);


        cancelButton = root.findViewById(ResourceIds.cancelButton);
        overlay = root.findViewById(ResourceIds.overlay);
        confirmButton = root.findViewById(ResourceIds.confirmButton);
        spinner = root.findViewById(ResourceIds.spinner);


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.setVisibility(View.GONE);
            }
        });
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.setVisibility(View.GONE);
            }
        });

        // Hides the view before notifying, so the listener already sees it gone.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.setVisibility(View.GONE);
                listener.onValueSelected(selectedValue);

            }
        });
    }

    public void setRange(int min, int max, OnValueSelectedListener listener) {
        this.listener = listener;
        this.minValue = min;
        this.maxValue = max;
        this.selectedValue = min;

        // The range is inclusive. For example, min 1 and max 5 give size 5 and the entries "1" to
        // "5". A max below min gives a negative size and NegativeArraySizeException.
        int size = (this.maxValue - this.minValue) + 1;
        String[] data = new String[size];
        int i = 0;
        // The loop advances the min parameter itself, while minValue keeps the original start for
        // the position mapping below.
        for(; i<data.length; min++) {
            data[i++] = Integer.toString(min);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, ResourceIdsPrimary.spinnerItem, data);
        adapter.setDropDownViewResource(ResourceIdsPrimary.spinnerDropdownItem);
        spinner.setAdapter(adapter);
        // Preselect the last (largest) value
        spinner.setSelection(i-1);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight onto values because the entries ascend in steps of one;
                // for example, minValue 3 and position 2 give 5.
                self.selectedValue = self.minValue + position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Calling setRange is what makes the picker appear.
        self.setVisibility(VISIBLE);
    }
}
