/*
 * Abstract base holding a row layout's image, container and text views plus three binding inputs
 * (a RowClickListener, a position and a WinnersPredictionRow) that nothing in this class assigns.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.WinnersPredictionRow;

public abstract class WinnersPredictionBinding extends ViewDataBinding {
    public final ImageView imageView;

    public final LinearLayout mainLayout;

    public final CustomFontText textView;

    public RowClickListener mViewModel;

    /**
     * Boxed Integer, so it can be null while unset.
     */
    public Integer mPosition;

    public WinnersPredictionRow mRow;

    public WinnersPredictionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
            LinearLayout mainLayout, CustomFontText textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.textView = textView;
    }

}
