/*
 * Holds direct references to the eleven views of the avatar comment layout and inflates that
 * layout through the data binding library. The constructor only stores the views it is handed. The
 * two inflate methods are the entry points, and the three-argument form forwards to the
 * four-argument one with a null component. This class declares no variables or bind steps of its
 * own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.milavo.android.ui.views.CircularImageView;

import androidx.databinding.ViewDataBinding;
import app.resources3.ResourceIdsPrimary;
import androidx.databinding.DataBindingUtil;

public abstract class AvatarCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatar;
  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final LinearLayout thirdLayout;
  @NonNull
  public final AppCompatTextView nameText;
  @NonNull
  public final AppCompatTextView timeText;
  @NonNull
  public final AppCompatTextView contentText;
  @NonNull
  public final AppCompatTextView marketText;
  @NonNull
  public final AppCompatTextView oddsText;
  @NonNull
  public final AppCompatTextView statusText;
  @NonNull
  public final View separator;
  /**
   * separator is the fourth argument even though it is the last field; the remaining views follow
   * in field order, and each is stored unchanged.
   */
  public AvatarCommentBinding(Object component, View root, int localFieldCount, View separator,
      CircularImageView avatar, LinearLayout firstLayout, LinearLayout secondLayout,
      LinearLayout thirdLayout, AppCompatTextView nameText, AppCompatTextView timeText,
      AppCompatTextView contentText, AppCompatTextView marketText, AppCompatTextView oddsText,
      AppCompatTextView statusText) {
    super(component, root, localFieldCount);
    this.separator = separator;
    this.avatar = avatar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.marketText = marketText;
    this.oddsText = oddsText;
    this.statusText = statusText;
  }

  @NonNull
  public static AvatarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so inflation goes through the four-argument form with no
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AvatarCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates itemAvatarComment under root and attaches it only when attachToRoot
    // is true. The cast assumes the resulting binding is an AvatarCommentBinding; any other type
    // throws ClassCastException.
    return (AvatarCommentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsPrimary.itemAvatarComment, root, attachToRoot, component);
  }

}
