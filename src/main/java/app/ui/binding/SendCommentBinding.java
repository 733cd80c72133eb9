/*
 * Declares the views and data slots of a send-comment row binding: a CustomIconButton, its
 * RelativeLayout container, and fields for the row model, a click listener and a nullable Integer
 * row position that a concrete subclass binds.
 */
package app.ui.binding;

import app.ui.listeners.RowClickListener;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponSendCommentRow;


public abstract class SendCommentBinding extends ViewDataBinding {
  public SocialCouponSendCommentRow mRow;

  public RowClickListener mCallback;

  public Integer mPosition;

  public final CustomIconButton button;

  public final RelativeLayout container;

  public SendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomIconButton button, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }
}
