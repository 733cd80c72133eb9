package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.SPCouponRow;

/**
 * Binds one SPCouponRow (variable id 151) to seven texts: number, name, date and the first four
 * choices.
 */
public class CouponRowBinding3 extends CouponRowBinding2 {

    // Views with ids
    public static final SparseIntArray sViewsWithIds = null;
    // Included layouts
    public static final IncludedLayouts sIncludes = null;


    // views
    public final LinearLayout rootLayout;

    public final CustomFontText noText;
    public final CustomFontText nameText;
    public final CustomFontText dateText;
    public final CustomFontText firstChoiceText;
    public final CustomFontText secondChoiceText;
    public final CustomFontText thirdChoiceText;
    public final CustomFontText fourthChoiceText;


    // Dirty Flags
    public long mDirtyFlags = -1L;


    public CouponRowBinding3(DataBindingComponent bindingComponent, View root) {
        // The 8 covers slots 0 to 7 read from bindings below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CouponRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches local field slot 0, which setRow registers and onFieldChange routes to onChangeRow.
        super(bindingComponent, root, 1

        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noText = (CustomFontText) bindings[1];
        this.noText.setTag(null);
        this.nameText = (CustomFontText) bindings[2];
        this.nameText.setTag(null);
        this.dateText = (CustomFontText) bindings[3];
        this.dateText.setTag(null);
        this.firstChoiceText = (CustomFontText) bindings[4];
        this.firstChoiceText.setTag(null);
        this.secondChoiceText = (CustomFontText) bindings[5];
        this.secondChoiceText.setTag(null);
        this.thirdChoiceText = (CustomFontText) bindings[6];
        this.thirdChoiceText.setTag(null);
        this.fourthChoiceText = (CustomFontText) bindings[7];
        this.fourthChoiceText.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRow((SPCouponRow) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeRow(SPCouponRow variable, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 marks the row as a whole changed, so the next executeBindings() hands out all seven
                    // texts.
                    mDirtyFlags |= 1;
                }
                return true;

        }


        // Field 39 sets bit 2, which executeBindings() maps to the four choice texts only. Any other field id is
        // ignored and returns false.
        if (fieldId != 39) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (151 == variableId) {
            setRow((SPCouponRow) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRow(SPCouponRow variable) {

        // Slot 0 gets the new row before couponRow is stored. Case 0 in onFieldChange handles changes reported for
        // that slot.
        super.updateRegistration(0, variable);


        this.couponRow = variable;
        synchronized (this) {
            mDirtyFlags |= 1;
        }


        notifyPropertyChanged(151);
        super.requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        SPCouponRow row = this.couponRow;


        String javaLangStringRow0Choices1 = null;
        String rowValue = null;
        String rowNoJavaLangObjectNull = null;
        String javaLangStringRow0Choices = null;
        String javaLangStringRow0Choices2 = null;
        String rowDate = null;
        int rowNo0 = 0;
        String rowNameJavaLangObjectNull = null;
        String[] rowChoices = null;

        // Bit 1 is a new row, bit 2 is field 39 and bit 4 is set by invalidateAll(). Mask 5 covers number,
        // name and date, and mask 7 also covers the choices. Example: flags 2 give 2 & 5 = 0 but 2
        // & 7 = 2, so only the choices are rewritten.
        if ((dirtyFlags & 7) != 0) {


            if ((dirtyFlags & 5) != 0) {

                if (row != null) {
                    // read row.date
                    rowDate = row.getDate();
                    // read row.name
                    rowNameJavaLangObjectNull = row.getName();
                    // read row.no
                    rowNo0 = row.getNo();
                }


                // With a null row, rowNo0 stays 0, so noText is given "0" while name and date are
                // given null.
                rowNoJavaLangObjectNull = String.valueOf(rowNo0);
            }

            if (row != null) {
                // read row.choices
                rowChoices = row.getChoices();
            }


            // A null choices array leaves all four choice texts null. Index 3 feeds
            // fourthChoiceText.
            if (rowChoices != null) {
                // read row.choices[3]
                rowValue = getFromArray(rowChoices, 3);
                // read row.choices[0]
                javaLangStringRow0Choices1 = getFromArray(rowChoices, 0);
                // read row.choices[1]
                javaLangStringRow0Choices = getFromArray(rowChoices, 1);
                // read row.choices[2]
                javaLangStringRow0Choices2 = getFromArray(rowChoices, 2);
            }
        }


        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.noText, rowNoJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.nameText, rowNameJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.dateText, rowDate);
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.firstChoiceText, javaLangStringRow0Choices1);
            TextViewBindingAdapter.setText(this.secondChoiceText, javaLangStringRow0Choices);
            TextViewBindingAdapter.setText(this.thirdChoiceText, javaLangStringRow0Choices2);
            TextViewBindingAdapter.setText(this.fourthChoiceText, rowValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks, so the next executeBindings() hands out every text.
            mDirtyFlags = 4;
        }
        requestRebind();
    }


}
