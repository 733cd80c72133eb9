/*
 * Abstract row binding that keeps an icon button, a row layout and a text view, all handed in by
 * subclass constructors after the base binding is built, along with a public slot for the
 * commentary row model that callers assign directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.LiveScoreCommentaryListRow;

public abstract class LiveScoreCommentaryRowBinding extends ViewDataBinding {

    @NonNull
    public final CustomIconButton mButton;
    @NonNull
    public final RelativeLayout mLayout;
    @NonNull
    public final CustomFontText mText;

    @Nullable
    public LiveScoreCommentaryListRow commentaryRow;

    public LiveScoreCommentaryRowBinding(Object bindingComponent, View view, int localFieldCount,
                                         CustomIconButton iconButton, RelativeLayout layout, CustomFontText fontText) {
        super(bindingComponent, view, localFieldCount);
        mButton = iconButton;
        mLayout = layout;
        mText = fontText;
    }
}
