/*
 * Declares the view references for the panel layout and provides static inflate helpers that
 * return a typed binding. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding and stores the header, frame, content, footer, button and bottom areas
 * with the message text and divider. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with the panel layout id, so the concrete subclass picked by the data binding library for that
 * layout is what callers receive.
 */
package app.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources3.LayoutIds;

import com.milavo.android.ui.views.CustomFontText;

/**
 * Binding class for {@code LayoutIds.panel_layout}.
 */
public abstract class PanelLayoutBinding extends ViewDataBinding {

  public final LinearLayout bottomLayout;

  public final LinearLayout buttonLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final View divider;

  public final FrameLayout frameLayout;

  public final CustomFontText messageText;

  /**
   * The views are passed positionally, so a subclass must follow this parameter order, not the
   * field order above.
   */
  public PanelLayoutBinding(Object bindingComponent, View rootView, int localFieldCount,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout bottomLayout,
      @NonNull CustomFontText messageText, @NonNull View divider) {
    super(bindingComponent, rootView, localFieldCount);
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
    this.bottomLayout = bottomLayout;
    this.messageText = messageText;
    this.divider = divider;
  }

  @NonNull
  public static PanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Only this overload runs DataBindingUtil.getDefaultComponent() before delegating.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToParent, null);
  }

  @NonNull
  public static PanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast relies on the library returning a PanelLayoutBinding subclass for this layout id;
    // with root null, attachToParent has no parent to attach to.
    return (PanelLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.panel_layout, root, attachToParent, bindingComponent);
  }
}
