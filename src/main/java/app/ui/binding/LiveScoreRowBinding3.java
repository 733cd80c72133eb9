/*
 * Holds an icon ImageView and a CustomFontText for a live score summary row, plus a mutable
 * LiveScoreSummaryListRow field. Subclasses pass both views and the observed-field count to the
 * constructor.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.LiveScoreSummaryListRow;

public abstract class LiveScoreRowBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  public LiveScoreSummaryListRow mSummary;

  @NonNull
  public final CustomFontText textView;

  public LiveScoreRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, CustomFontText textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.textView = textView;
  }
}
