/*
 * Declares the abstract binding for the frame_container_3 layout, which exposes its single
 * FrameLayout and is inflated through inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class FrameContainerBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public FrameContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view reference; a subclass passes it once and it never changes.
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the inflated frame is added to root only when it is true;
    // root may be null for a detached inflate.
    return ViewDataBinding.<FrameContainerBinding3>inflateInternal(inflater, R.layout.frame_container_3, root, attachToRoot, component);
  }
}
