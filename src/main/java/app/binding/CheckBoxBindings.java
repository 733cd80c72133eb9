package app.binding;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.callback.TextCallback;

public abstract class CheckBoxBindings {
    public static void bindChecked(AppCompatCheckBox view, boolean isChecked) {
        view.setChecked(isChecked);
    }

    /**
     * With no callback, the listener is set directly and may be null, which clears it. Otherwise
     * the listener, if present, runs before the callback on every change.
     */
    public static void bindCheckedListener(AppCompatCheckBox view,
            CompoundButton.OnCheckedChangeListener listener,
            final TextCallback callBack) {
        if (callBack == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(
                (compoundButton, b) -> {
                    if (listener != null) {
                        listener.onCheckedChanged(compoundButton, b);
                    }

                    callBack.invoke();
                });
        }

    }
}
