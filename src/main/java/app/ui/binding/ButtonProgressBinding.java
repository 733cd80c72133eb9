/*
 * Abstract data binding for a button-and-progress layout backed by an ApkDownloadViewModel. It
 * holds nine view references and leaves setModel to subclasses, which decide how the model reaches
 * the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontButton;

import app.update.ApkDownloadViewModel;

public abstract class ButtonProgressBinding extends ViewDataBinding {
  public final CustomFontButton actionButton;

  public final AppCompatTextView badgeText;

  public final AppCompatTextView captionText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView footerText;

  public final AppCompatImageButton iconButton;

  public final AppCompatTextView labelText;

  public final ProgressBar progressBar;

  public final ImageView statusImage;

  /**
   * Only declared here; nothing in this class assigns it, so it stays null unless a subclass sets
   * it.
   */
  public ApkDownloadViewModel mModel;

  /**
   * Parameter order differs from field order, so callers must pass views in this constructor
   * order, starting with the action button and ending with the badge text.
   */
  public ButtonProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontButton actionButton, AppCompatImageButton iconButton, ImageView statusImage,
      ProgressBar progressBar, AppCompatTextView labelText, AppCompatTextView detailText,
      AppCompatTextView captionText, AppCompatTextView footerText, AppCompatTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconButton = iconButton;
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.detailText = detailText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.badgeText = badgeText;
  }

  public abstract void setModel(ApkDownloadViewModel model);
}
