package app.ui.binding;

import android.view.View;

import C1.p_2;

public abstract class BaseBinding extends p_2 {
    /**
     * Passes all three arguments unchanged to p_2 and adds no fields.
     */
    public BaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
