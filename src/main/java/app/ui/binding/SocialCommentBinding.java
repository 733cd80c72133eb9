/*
 * Abstract data binding for a social coupon comment row. It holds an icon button and three
 * layouts, and exposes the comment row, click handler and position.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomIconButton;
import com.milavo.android.ui.views.list.models.social.SocialCouponCommentRow;

import app.ui.listeners.RowClickListener;

public abstract class SocialCommentBinding extends ViewDataBinding {
  public final CustomIconButton actionButton;

  public final RelativeLayout footerLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  /**
   * Comment, handler and position have no setters here, so they stay null until a subclass assigns
   * them.
   */
  public SocialCouponCommentRow mComment;

  public RowClickListener mHandler;

  public Integer mPosition;

  /**
   * View arguments must follow this order, which differs from the field order.
   */
  public SocialCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomIconButton actionButton, LinearLayout leftLayout, LinearLayout rightLayout,
      RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
  }
}
