/*
 * Binds a scrolling screen whose only data is a KenoViewModel supplying two list adapters.
 * mapBindings fills a 24-slot view array; the constructor forwards most slots to the
 * FormLayoutBinding superclass, keeps the ScrollView root and clears tags on the views it writes.
 * setViewModel() records the model and sets dirty bit 0x1, invalidateAll() sets 0x2, and
 * executeBindings() consumes both by fetching the numbers and dividends adapters and attaching
 * them to the two recyclers. No observable fields are watched, so only those two calls lead to a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBindings;
import app.keno3.DividenAdapter;
import app.keno3.KenoViewModel;
import app.keno3.NumbersAdapter;
import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SettingsScreenBinding extends FormLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Views without binding expressions get fixed slots 3 through 23 by id; slots 0 to 2 are the
    // scroll view root and the two recyclers this binding writes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdResources.title_text, 3);
    sViewsWithIds.put(IdResources.subtitle_text, 4);
    sViewsWithIds.put(IdResources.content_card, 5);
    sViewsWithIds.put(IdResources.spinner_container, 6);
    sViewsWithIds.put(IdResources.spinner_label, 7);
    sViewsWithIds.put(IdResources.spinner, 8);
    sViewsWithIds.put(IdResources.primary_button, 9);
    sViewsWithIds.put(IdResources.input_layout, 10);
    sViewsWithIds.put(IdResources.input_edit_text, 11);
    sViewsWithIds.put(IdResources.input_container, 12);
    sViewsWithIds.put(IdResources.divider, 13);
    sViewsWithIds.put(IdResources.info_text, 14);
    sViewsWithIds.put(IdResources.info_container, 15);
    sViewsWithIds.put(IdResources.details_text, 16);
    sViewsWithIds.put(IdResources.guideline_start, 17);
    sViewsWithIds.put(IdResources.guideline_end, 18);
    sViewsWithIds.put(IdResources.guideline_center, 19);
    sViewsWithIds.put(IdResources.footer_text, 20);
    sViewsWithIds.put(IdResources.secondary_button, 21);
    sViewsWithIds.put(IdResources.footer_container, 22);
    sViewsWithIds.put(IdResources.note_text, 23);
  }

  @NonNull
  public final ScrollView scrollView;

  public long mDirtyFlags = -1L;

  public SettingsScreenBinding(@NonNull DataBindingComponent component, @NonNull View view) {
    // 24 slots cover indices 0 through 23, matching the highest index the array constructor reads.
    this(component, view, ViewDataBinding.mapBindings(component, view, 24, sIncludes, sViewsWithIds));
  }

  public SettingsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed-field slots: updates come only from setViewModel() and invalidateAll(), which is
    // why onFieldChange() always returns false.
    super(bindingComponent, root, 0,
        (MisliButton) bindings[21],
        (MisliButton) bindings[9],
        (CustomFontText) bindings[4],
        (TextInputEditText) bindings[11],
        (Guideline) bindings[18],
        (Guideline) bindings[17],
        (Guideline) bindings[19],
        (TextInputLayout) bindings[10],
        (RelativeLayout) bindings[6],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[22],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
        (MaterialCardView) bindings[5],
        (RecyclerView) bindings[2],
        (RecyclerView) bindings[1],
        (LinearLayout) bindings[15],
        (Spinner) bindings[8],
        (TextView) bindings[3],
        (TextView) bindings[16],
        (TextView) bindings[20],
        (TextView) bindings[7],
        (TextView) bindings[23],
        (TextView) bindings[14],
        (View) bindings[13]);
    // Only the root and the two recyclers have their tags cleared, the views this binding writes
    // to.
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.weedsRecycler.setTag(null);
    this.gridRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 265 is accepted; a value of another type throws ClassCastException at the
    // cast, and other ids return false.
    if (265 == variableId) {
      setViewModel((KenoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable KenoViewModel viewModel) {
    // mViewModel is written before the dirty bit, so the rebind requested below reads the new
    // model.
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x1 is a new view model; invalidateAll() uses 0x2 for a full rebind; executeBindings() tests both via 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(265);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    KenoViewModel viewModel = this.mViewModel;
    NumbersAdapter numbersAdapter = null;
    DividenAdapter dividendsAdapter = null;
    // Both adapters are read only when the model changed or a full rebind is due; a null model
    // leaves them null, and null is still passed to bindAdapter() below.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      numbersAdapter = viewModel.getNumbersAdapter();
      dividendsAdapter = viewModel.getDividendsAdapter();
    }
    // The same 0x3 test guards both writes, so in each pass the two lists get adapters read from
    // the same model.
    if ((dirtyFlags & 0x3L) != 0) {
      RecyclerBindings.bindAdapter(this.weedsRecycler, dividendsAdapter);
      RecyclerBindings.bindAdapter(this.gridRecycler, numbersAdapter);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Example: after construction the flags are 0x2. 0x2 & 0x3 is nonzero, so the first executeBindings()
      // binds adapters even before any view model is set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }
}
