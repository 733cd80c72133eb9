/*
 * Abstract ConstraintLayout that also implements ViewContract; its one constructor passes context
 * and attributes straight to ConstraintLayout.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import contract.ViewContract;

public abstract class ConstraintBaseView extends ConstraintLayout implements ViewContract {
    public static boolean initialized;

    protected ConstraintBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
