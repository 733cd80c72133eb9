/*
 * Binds an SPActiveProgramRow to a program item: number, name and date texts, three choice
 * buttons, ratio texts with per-label colors, and a ratios container whose visibility the row
 * supplies. The row is registered for field changes at slot 0, and onRowFieldChange turns each
 * watched field into its own dirty bit, so executeBindings re-reads only the matching group of
 * values. Bit 0x1 from setRow and 0x10 from invalidateAll match every group. Clicks on the three
 * buttons come back through IndexedClickListener source ids to onIndexClicked, which forwards a
 * choice index to the current row.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.listeners.IndexedClickListener;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.SPChoiceButton;
import com.milavo.android.ui.views.list.models.SPActiveProgramRow;

public class SPActiveProgramBinding extends ActiveProgramItemBinding implements IndexedClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final SparseIntArray sViewIdMap = null;

    /**
     * Read and written only inside synchronized(this); invalidateAll() replaces the -1 start value
     * at the end of construction.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final CustomFontText nameView;
    public final CustomFontText numberView;
    public final CustomFontText dateView;
    public final SPChoiceButton firstChoiceButton;
    public final SPChoiceButton secondChoiceButton;
    public final CustomFontText timeView;
    public final LinearLayout ratiosContainer;
    public final CustomFontText firstRatioView;
    public final CustomFontText secondRatioView;
    public final View.OnClickListener secondChoiceListener;
    public final View.OnClickListener firstChoiceListener;
    public final View.OnClickListener thirdChoiceListener;

    public SPActiveProgramBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 root layout, 1 name, 2 date, 3 the inherited choiceButton, 4 and 5 the
        // other two choice buttons, 6 time, 7 ratios container, 8 and 9 ratio texts, 10 number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewIdMap));
    }

    public SPActiveProgramBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SPChoiceButton) bindings[3]
        );
        this.choiceButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (CustomFontText) bindings[1];
        this.nameView.setTag(null);
        this.numberView = (CustomFontText) bindings[10];
        this.numberView.setTag(null);
        this.dateView = (CustomFontText) bindings[2];
        this.dateView.setTag(null);
        this.firstChoiceButton = (SPChoiceButton) bindings[4];
        this.firstChoiceButton.setTag(null);
        this.secondChoiceButton = (SPChoiceButton) bindings[5];
        this.secondChoiceButton.setTag(null);
        this.timeView = (CustomFontText) bindings[6];
        this.timeView.setTag(null);
        this.ratiosContainer = (LinearLayout) bindings[7];
        this.ratiosContainer.setTag(null);
        this.firstRatioView = (CustomFontText) bindings[8];
        this.firstRatioView.setTag(null);
        this.secondRatioView = (CustomFontText) bindings[9];
        this.secondRatioView.setTag(null);
        setRootTag(root);
        // In onIndexClicked() source id 1 becomes choice 0, 2 becomes 1 and 3 becomes 2;
        // executeBindings() attaches each listener to its button.
        secondChoiceListener = new IndexedClickListener(this, 3);
        firstChoiceListener = new IndexedClickListener(this, 1);
        thirdChoiceListener = new IndexedClickListener(this, 2);
        // Called after every listener and view field is set, because the first pass attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRowFieldChange((SPActiveProgramRow) object, fieldId);
        }
        return false;
    }
    /**
     * Bits by field id: 0 sets 0x1 (whole row), 39 sets 0x2 (choices), 185 sets 0x4 (ratios
     * visibility), 117 sets 0x8 (label colors), as the masks in executeBindings() show.
     */
    public final boolean onRowFieldChange(SPActiveProgramRow object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings(), so the first pass binds all values and is the
            // only pass that attaches listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onIndexClicked(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // Each case reads programRow at click time, so a null row ignores the click and a
                // replaced row receives it.
                SPActiveProgramRow programRow = this.programRow;

                if (programRow != null) {
                    // Source 1 is the listener on choiceButton, so it selects choice 0.
                    programRow.choiceClicked(0);
                }
                break;
            }
            case 3: {
                SPActiveProgramRow programRow_1 = programRow;

                if (programRow_1 != null) {
                    // Source 3 is attached to secondChoiceButton and selects choice 2.
                    programRow_1.choiceClicked(2);
                }
                break;
            }
            case 2: {
                SPActiveProgramRow programRow_2 = programRow;

                if (programRow_2 != null) {
                    // Source 2 is attached to firstChoiceButton and selects choice 1.
                    programRow_2.choiceClicked(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the row variable, id 151, is accepted; other ids return false.
        if (151 == variableId) {
            setRow((SPActiveProgramRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(SPActiveProgramRow row) {
        // 0x1 is in every mask in executeBindings(), so replacing the row re-reads all of its values.
        updateRegistration(0, row);
        this.programRow = row;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a field change during binding sets a
        // fresh bit that leads to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rowName = null;
        String rowNoText = null;
        String firstRatioText = null;
        String secondRatioText = null;
        String thirdRatioText = null;
        int rowNo = 0;
        int rowRatiosVisibility = 0;
        boolean rowChoicesRef0 = false;
        boolean rowChoicesRef1 = false;
        boolean rowChoicesRef2 = false;
        String rowDate = null;
        int[] rowPlayRatios = null;
        int rowLabelColorsRef0 = 0;
        int rowLabelColorsRef1 = 0;
        int rowLabelColorsRef2 = 0;
        boolean[] rowChoices = null;
        int rowPlayRatiosRef0 = 0;
        int rowPlayRatiosRef1 = 0;
        int rowPlayRatiosRef2 = 0;
        int[] rowLabelColors = null;
        SPActiveProgramRow row = programRow;

        // 0x11 is the row bit plus the first-pass bit; the texts have no finer field bit, so they
        // refresh only on those.
        if ((dirtyFlags & 0x11L) != 0) {

            if (row != null) {
                // read row.playRatios
                rowPlayRatios = row.getPlayRatios();
                // read row.name
                rowName = row.getName();
                // read row.no
                rowNo = row.getNo();
                // read row.date
                rowDate = row.getDate();
            }
            // getFromArray() returns 0 for a null array or an index past its end, so a short or
            // missing ratios array shows "%0".
            if (rowPlayRatios != null) {
                rowPlayRatiosRef0 = ViewDataBinding.getFromArray(rowPlayRatios, 0);
                rowPlayRatiosRef2 = ViewDataBinding.getFromArray(rowPlayRatios, 2);
                rowPlayRatiosRef1 = ViewDataBinding.getFromArray(rowPlayRatios, 1);
            }
            // Example: no 7 with ratios {45, 30, 25} gives "7", "%45", "%30" and "%25"; a null row
            // gives "0" and "%0" for each ratio.
            rowNoText = String.valueOf(rowNo);
            firstRatioText = "%" + rowPlayRatiosRef0;
            thirdRatioText = "%" + rowPlayRatiosRef2;
            secondRatioText = "%" + rowPlayRatiosRef1;
        }
        // 0x15 adds bit 0x4, the ratios-visibility bit set for field id 185.
        if ((dirtyFlags & 0x15L) != 0) {

            if (row != null) {
                // read row.ratiosVisibility
                rowRatiosVisibility = row.getRatiosVisibility();
            }
        }
        // 0x13 adds the choices bit 0x2, so a change to the choices re-reads only the selection
        // states.
        if ((dirtyFlags & 0x13L) != 0) {

            if (row != null) {
                // read row.choices
                rowChoices = row.getChoices();
            }
            // Missing entries read as false, leaving that button unselected.
            if (rowChoices != null) {
                rowChoicesRef1 = ViewDataBinding.getFromArray(rowChoices, 1);
                rowChoicesRef0 = ViewDataBinding.getFromArray(rowChoices, 0);
                rowChoicesRef2 = ViewDataBinding.getFromArray(rowChoices, 2);
            }
        }
        // 0x19 adds the label-colors bit 0x8; missing colors read as 0.
        if ((dirtyFlags & 0x19L) != 0) {

            if (row != null) {
                // read row.labelColors
                rowLabelColors = row.getLabelColors();
            }
            if (rowLabelColors != null) {
                rowLabelColorsRef2 = ViewDataBinding.getFromArray(rowLabelColors, 2);
                rowLabelColorsRef0 = ViewDataBinding.getFromArray(rowLabelColors, 0);
                rowLabelColorsRef1 = ViewDataBinding.getFromArray(rowLabelColors, 1);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Choice index 0 goes to choiceButton, 1 to firstChoiceButton and 2 to
            // secondChoiceButton, the same order as the click indexes.
            app.binding.ChoiceButtonBindings.bindChoiced(this.choiceButton, rowChoicesRef0);
            app.binding.ChoiceButtonBindings.bindChoiced(this.firstChoiceButton, rowChoicesRef1);
            app.binding.ChoiceButtonBindings.bindChoiced(this.secondChoiceButton, rowChoicesRef2);
        }
        // Only a pass that includes invalidateAll()'s 0x10 attaches the listeners.
        if ((dirtyFlags & 0x10L) != 0) {
            this.choiceButton.setOnClickListener(firstChoiceListener);
            this.firstChoiceButton.setOnClickListener(thirdChoiceListener);
            this.secondChoiceButton.setOnClickListener(secondChoiceListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Targets as wired: the number text goes to nameView, the name to dateView, the date
            // to timeView and the third ratio to numberView, with the first and second ratios in
            // their ratio views.
            TextViewBindingAdapter.setText(this.nameView, rowNoText);
            TextViewBindingAdapter.setText(this.numberView, thirdRatioText);
            TextViewBindingAdapter.setText(this.dateView, rowName);
            TextViewBindingAdapter.setText(this.timeView, rowDate);
            TextViewBindingAdapter.setText(this.firstRatioView, firstRatioText);
            TextViewBindingAdapter.setText(this.secondRatioView, secondRatioText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Colors pair with the ratio texts by index: 2 for numberView, which shows the third
            // ratio, and 0 and 1 for the other two.
            app.binding.ViewBindings.bindTextColorResource(this.numberView, rowLabelColorsRef2);
            app.binding.ViewBindings.bindTextColorResource(this.firstRatioView, rowLabelColorsRef0);
            app.binding.ViewBindings.bindTextColorResource(this.secondRatioView, rowLabelColorsRef1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // getRatiosVisibility() goes straight to setVisibility(), so it must hold a View
            // visibility constant; with a null row it is 0, View.VISIBLE.
            this.ratiosContainer.setVisibility(rowRatiosVisibility);
        }
    }
}
