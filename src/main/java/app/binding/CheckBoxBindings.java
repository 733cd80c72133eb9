/*
 * Static helpers that set a check box's checked state and install its change listener. When a
 * data-binding inverse callback is given, the listener is wrapped so that the caller's listener
 * runs first and the callback then reports the new state. Without a callback, the listener is set
 * directly.
 */
package app.binding;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.databinding.InverseBindingListener;

public abstract class CheckBoxBindings {
    public static void bindChecked(AppCompatCheckBox view, boolean isChecked) {
        view.setChecked(isChecked);
    }

    public static void bindCheckedListener(AppCompatCheckBox view,
            CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener callBack) {
        if (callBack == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    if (listener != null) {
                        listener.onCheckedChanged(compoundButton, b);
                    }

                    callBack.onChange();
                });
        }

    }
}
