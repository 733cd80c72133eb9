/*
 * Binds a single EventDetailCommentRow to five views: comment text, avatar image, author name, a
 * text view that receives the market name, and an outcome button. Callers set the row through
 * setRow or through setVariable with id 151, which sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the flags under the object lock and pushes the row's
 * values into the views. A null row clears every view.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.milavo.android.models.BasicOutcomeData;
import com.milavo.android.ui.views.BasicOutcomeButton;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.eventdetail.EventDetailCommentRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ViewBindings;

/**
 * Binds one EventDetailCommentRow to five views. Flag bit 0x1 marks a new row and 0x2 marks the
 * full rebind requested by invalidateAll().
 */
public class CommentRowBinding extends EventDetailCommentRowBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with 2.
   * All reads and writes of it happen while synchronized on this.
   */
  public long mDirtyFlags = -1L;
  public CommentRowBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a six-slot array indexed as in the constructor below: slot 0 is the root
    // layout and slots 1 to 5 are the five bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CommentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomFontText) bindings[2]
        , (CircularImageView) bindings[1]
        , (CustomFontText) bindings[5]
        , (CustomFontText) bindings[3]
        , (BasicOutcomeButton) bindings[4]
        );
    this.commentText.setTag(null);
    this.avatarView.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidate flag values
    invalidateAll();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a setRow that arrives mid-bind sets a
    // fresh bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String rowImageUrl = null;
    java.lang.String rowContent = null;
    BasicOutcomeData rowOutcomeData = null;
    java.lang.String rowAuthorName = null;
    java.lang.String rowMarketName = null;

    // Reads the row once into a local, so all five getters use the same object even if setRow
    // swaps the row during the bind.
    EventDetailCommentRow eventDetailCommentRow = this.eventDetailCommentRow;

    boolean javaLangObjectNullRow = false;
    // Mask 0x3 covers both the new-row bit and the full-rebind bit. For example, flags of 0x2
    // after invalidateAll give 0x2 & 0x3 = 2, so every value is re-read. With a null row the five
    // locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      javaLangObjectNullRow = (eventDetailCommentRow) != (null);
      if (javaLangObjectNullRow) {
        rowImageUrl = eventDetailCommentRow.getImageURL();
        rowContent = eventDetailCommentRow.getContent();
        rowOutcomeData = eventDetailCommentRow.getOutcomeData();
        rowAuthorName = eventDetailCommentRow.getAuthorName();
        rowMarketName = eventDetailCommentRow.getMarketName();
      }
    }
    // All five views are updated together. A null row passes null to each setter and adapter,
    // which blanks the texts and hands null to the image and outcome bindings. timeText receives
    // the market name.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.commentText, rowContent);
      ViewBindings.bindImageUrl(this.avatarView, rowImageUrl);
      TextViewBindingAdapter.setText(this.nameText, rowAuthorName);
      TextViewBindingAdapter.setText(this.timeText, rowMarketName);
      ViewBindings.bindOutcomeData(this.actionButton, rowOutcomeData);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a bit left by an earlier setRow is replaced by 2; the result
      // is the same because either bit triggers the full rebind.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any other id returns false, which lets the caller tell that this layout does not use that
    // variable. A non-row object passed for 151 throws ClassCastException at the cast.
    switch (variableId) {
      // 151 is the id of the row variable
      case 151 :
        setRow((EventDetailCommentRow) variable);
        return true;
    }
    return false;
  }

  public void setRow(@Nullable EventDetailCommentRow row) {
    this.eventDetailCommentRow = row;
    synchronized(this) {
      // The bit is set before requestRebind so the scheduled executeBindings finds it.
      // notifyPropertyChanged tells registered observers that the row property changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
