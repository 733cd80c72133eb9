/*
 * Abstract row binding that keeps the row's root layout and icon view, plus public slots for a
 * position, a row model and a click listener that callers assign directly; nothing in this class
 * writes those three slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.list.models.CupEventsRow;

import app.ui.listeners.RowClickListener;

public abstract class CupEventsRowBinding extends ViewDataBinding {

    public Integer mPosition;
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final ImageView mIconView;

    @Nullable
    public CupEventsRow cupEventsRow;
    @Nullable
    public RowClickListener viewModel;

    public CupEventsRowBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout layout, ImageView iconView) {
        super(bindingComponent, view, localFieldCount);
        mRootLayout = layout;
        mIconView = iconView;
    }
}
