/*
 * Abstract base binding for a text row layout with five views, plus static helpers that inflate
 * LayoutIds.text_row and return its binding. inflate passes a null component to inflateInternal,
 * which delegates to ViewDataBinding.inflateInternal and casts the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

public abstract class TextRowBinding3 extends ViewDataBinding {


    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CustomFontText textView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView rightLabel;


    /**
     * leftLabel and rightLabel are both TextView and are assigned by position, so their order in a
     * subclass call decides which side each field refers to.
     */
    public TextRowBinding3(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout contentLayout,

            CustomFontText textView,
            RelativeLayout headerLayout,
            TextView leftLabel,
            TextView rightLabel

    ) {
        super(bindingComponent, root, localFieldCount);

        this.contentLayout = contentLayout;
        this.textView = textView;
        this.headerLayout = headerLayout;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;

    }

    @NonNull
    public static TextRowBinding3 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot follows LayoutInflater: when it is true and container is non-null, the
        // inflated row is added to container.
        return inflateInternal(inflater, container, attachToRoot, null);
    }

    @NonNull
    public static TextRowBinding3 inflateInternal(LayoutInflater inflater, ViewGroup container,
                                                  boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for LayoutIds.text_row is not
        // a TextRowBinding3.
        return (TextRowBinding3)ViewDataBinding.inflateInternal(inflater, LayoutIds.text_row, container, attachToRoot, component);
    }

}
