/*
 * Binds a filter dialog layout. mapBindings collects its views into a 45-slot array, and the
 * constructor casts each slot and hands it to AbstractFormBinding's constructor. The static
 * viewIds table assigns slots 3 to 44 by view id. The constructor reads slot 0 as the root and
 * slots 1 and 2 as the two radio buttons. dirtyFlags links the methods: the constructor and
 * invalidateAll() mark work as pending, and executeBindings() clears the flag and applies the
 * fixed tag and label "Yok" or "Var" to each radio button. The class handles no variables and no
 * observable fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.IdResources;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milavo.android.ui.views.CustomActionBarView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MRadioButton;
import com.milavo.android.ui.views.MisliButton;
import com.milavo.android.ui.views.SettingsFilter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FilterDialogBinding extends AbstractFormBinding {
    /**
     * Passed as null to mapBindings, so no included layouts are mapped.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the views array. It is filled once, in the static block
     * below, before any instance exists.
     */
    public static final SparseIntArray viewIds;
    /**
     * Pending-work bits, guarded by this object's monitor. executeBindings() reads only bit 1, and
     * hasPendingBindings() treats any nonzero value as pending.
     */
    public long dirtyFlags;
    /**
     * The root view, taken from slot 0.
     */
    public final RelativeLayout rootLayout;

    static {
        // Slots run from 3 to 44 and leave 0 to 2 out of the id table. The 45 passed to
        // mapBindings is one more than the highest slot, 44.
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(IdResources.filterActionBar, 3);
        ids.put(IdResources.filterSettingsView, 4);
        ids.put(IdResources.filterFirstLayout, 5);
        ids.put(IdResources.filterFirstButton, 6);
        ids.put(IdResources.filterSecondLayout, 7);
        ids.put(IdResources.filterFirstText, 8);
        ids.put(IdResources.filterFirstInputLayout, 9);
        ids.put(IdResources.filterFirstInput, 10);
        ids.put(IdResources.filterSecondInputLayout, 11);
        ids.put(IdResources.filterSecondInput, 12);
        ids.put(IdResources.filterThirdLayout, 13);
        ids.put(IdResources.filterThirdInputLayout, 14);
        ids.put(IdResources.filterThirdInput, 15);
        ids.put(IdResources.filterFourthInputLayout, 16);
        ids.put(IdResources.filterFourthInput, 17);
        ids.put(IdResources.filterFifthInputLayout, 18);
        ids.put(IdResources.filterFifthInput, 19);
        ids.put(IdResources.filterSixthInputLayout, 20);
        ids.put(IdResources.filterSixthInput, 21);
        ids.put(IdResources.filterFirstActionButton, 22);
        ids.put(IdResources.filterSecondText, 23);
        ids.put(IdResources.filterSeventhInputLayout, 24);
        ids.put(IdResources.filterSeventhInput, 25);
        ids.put(IdResources.filterSecondActionButton, 26);
        ids.put(IdResources.filterThirdText, 27);
        ids.put(IdResources.filterFourthLayout, 28);
        ids.put(IdResources.filterFourthText, 29);
        ids.put(IdResources.filterInnerLayout, 30);
        ids.put(IdResources.filterEighthInputLayout, 31);
        ids.put(IdResources.filterEighthInput, 32);
        ids.put(IdResources.filterFirstSpinner, 33);
        ids.put(IdResources.filterNinthInputLayout, 34);
        ids.put(IdResources.filterNinthInput, 35);
        ids.put(IdResources.filterSecondSpinner, 36);
        ids.put(IdResources.filterTenthInputLayout, 37);
        ids.put(IdResources.filterTenthInput, 38);
        ids.put(IdResources.filterTextView, 39);
        ids.put(IdResources.filterCard, 40);
        ids.put(IdResources.filterImage, 41);
        ids.put(IdResources.filterInfoText, 42);
        ids.put(IdResources.filterCheckBox, 43);
        ids.put(IdResources.filterSecondButton, 44);
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Delegates to the array constructor, which does all the casting.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 45, includedLayouts, viewIds));
    }

    public FilterDialogBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Each slot is cast to the type that AbstractFormBinding's constructor expects at that
        // position. A slot holding a view of another type throws ClassCastException here, before
        // any field of this class is set.
        super(bindingComponent, view, 0, (CustomFontText) views[8], (MaterialCardView) views[40], (TextView) views[39], (SettingsFilter) views[4], (TextInputEditText) views[15], (ImageView) views[41], (LinearLayout) views[13], (LinearLayout) views[28], (LinearLayout) views[7], (MRadioButton) views[2], (MRadioButton) views[1], (RelativeLayout) views[30], (CustomFontText) views[29], (AppCompatTextView) views[42], (MisliButton) views[6], (CustomActionBarView) views[3], (TextInputEditText) views[38], (TextInputLayout) views[37], (TextInputLayout) views[14], (LinearLayout) views[5], (TextInputEditText) views[25], (TextInputLayout) views[24], (MisliButton) views[44], (AppCompatCheckBox) views[43], (TextInputEditText) views[10], (TextInputLayout) views[9], (TextInputEditText) views[21], (TextInputLayout) views[20], (TextInputEditText) views[35], (TextInputLayout) views[34], (Spinner) views[36], (TextInputEditText) views[32], (TextInputLayout) views[31], (Spinner) views[33], (TextInputEditText) views[12], (TextInputLayout) views[11], (CustomFontText) views[27], (CustomFontText) views[23], (AppCompatButton) views[26], (AppCompatButton) views[22], (TextInputEditText) views[17], (TextInputLayout) views[16], (TextInputLayout) views[18], (TextInputEditText) views[19]);
        // Starts with every bit set so hasPendingBindings() reports pending work even before invalidateAll() narrows it to bit
        // 1.
        this.dirtyFlags = -1L;
        // Slot 0 is the root view.
        RelativeLayout relativeLayout = (RelativeLayout) views[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // These tags are cleared here; executeBindings() later gives both radio buttons their own tag text.
        this.noRadioButton.setTag(null);
        this.yesRadioButton.setTag(null);
        // Attaches this binding to the root view, so it can later be looked up from that view.
        setRootTag(view);
        // Has to run after the fields above are assigned, because executeBindings() reads both radio buttons.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll() and executeBindings() use to write the flags.
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set at the start of the
            // constructor.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit executeBindings() checks. Setting it again before executeBindings() runs is harmless.
            this.dirtyFlags = 1L;
        }
        // Called after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a invalidateAll() that runs during the view
            // work below sets the bit again and is not lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Tests only bit 1, so the value 1 written by invalidateAll() passes. Any other set bits
        // are ignored.
        if ((dirty & 1) != 0) {
            this.noRadioButton.setTag("Yok");
            this.noRadioButton.setLabel("Yok");
            // The tag is set to the same text as the label, so each button carries its own value
            // as its tag.
            this.yesRadioButton.setTag("Var");
            this.yesRadioButton.setLabel("Var");
        }
    }
}
