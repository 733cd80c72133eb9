/*
 * Binds a row object, an integer position and a click handler to a list item of nine views.
 * setRow(), setPosition() and setClickHandler() each store a value and OR a bit into mDirtyFlags,
 * and onChangeRow() does the same for changes the registered row reports. executeBindings() clears
 * the flags. Under 0x11 it copies the row's strings, spans, icon and background id into the views;
 * under 0x19 it sets textView's background and color from the selected state. Clicks bypass the
 * binding pass: onIndexClicked() reads the stored row, position and handler at the moment of the
 * click.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import app.ui.listeners.RowClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ViewBindings;
import app.ui.listeners.IndexedClickListener;
import app.resources3.DrawableResources;
import app.resources3.StringResources;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.WinnersPredictionRow;

/**
 * Binds one WinnersPredictionRow to nine views. The container and the odd text both forward clicks
 * to the same RowClickListener.
 */
public class WinnersPredictionBindingImpl extends WinnersPredictionBinding implements IndexedClickListener.ClickCallback {

    // views
    public final CustomFontText eventNameText;
    public final CustomFontText leagueNameText;
    public final CustomFontText mbcText;
    public final CustomFontText marketNameText;
    public final CustomFontText dateText;
    public final CustomFontText playCountText;
    public final View.OnClickListener containerClickListener;
    public final View.OnClickListener titleClickListener;
    /**
     * Every bit is set at first. The invalidateAll() call at the end of the constructor replaces this with
     * 0x10.
     */
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WinnersPredictionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table, all nine slots 0 to 8 are filled from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any index other than 0 returns false without marking work.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeRow((WinnersPredictionRow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 151, 177 and 43 are the ones the three setters pass to notifyPropertyChanged(). A
        // value of the wrong type throws ClassCastException at the cast, and any other id returns
        // false.
        if (151 == variableId) {
            setRow((WinnersPredictionRow) variable);
            return true;
        }
        if (177 == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        if (43 == variableId) {
            setClickHandler((RowClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Id 0 marks the whole row with 0x1. Id 202 marks only 0x8. Then 0x8 & 0x11 is 0, so the
     * texts, icon and mbc background are not re-read. But 0x8 & 0x19 is not 0, so the selected
     * state is read and only textView's background and text color are reset.
     */
    public final boolean onChangeRow(WinnersPredictionRow row, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        if (id == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    public void setClickHandler(RowClickListener clickHandler) {
        // Kept in the inherited mViewModel field, which onIndexClicked() reads as the handler.
        mViewModel = clickHandler;
        synchronized (this) {
            // The handler bit 0x4 and the position bit 0x2 are outside every mask tested in executeBindings().
            // The handler and position are read only when a click arrives.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setRow(WinnersPredictionRow row) {
        // Index 0 here is the same index that onFieldChange() accepts.
        updateRegistration(0, row);
        this.mRow = row;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int id, View v) {
        // Id 1 comes from the container listener and id 2 from the text listener. Both branches do
        // the same thing, and any other id is ignored. A null handler drops the click, while a
        // null row or position is passed on as is.
        switch (id) {
            case 1: {
                WinnersPredictionRow row = this.mRow;
                Integer position = this.mPosition;
                RowClickListener clickHandler = mViewModel;
                if (clickHandler != null) {
                    clickHandler.onRowClick(v, row, position);
                }
                return;
            }
            case 2: {
                WinnersPredictionRow row = this.mRow;
                Integer position = this.mPosition;
                RowClickListener clickHandler = mViewModel;
                if (clickHandler != null) {
                    clickHandler.onRowClick(v, row, position);
                }
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read after the flags are cleared. If the row is null, every value below keeps its
        // default: the texts are set to null, the background resource to 0, and textView gets its
        // unselected drawable and color.
        WinnersPredictionRow row = this.mRow;
        // Flag bits: 0x1 row, 0x2 position, 0x4 click handler, 0x8 row properties, 0x10 full rebind
        long rowOrStateDirty = dirtyFlags & 0x19L;
        int mbcBackground = 0;
        Integer mbcBgDrawable = null;
        String leagueName = null;
        String sportIcon = null;
        String eventName = null;
        SpannableString playCount = null;
        SpannableString marketName = null;
        String mbc = null;
        String date = null;
        String odd = null;
        Drawable oddBackground = null;
        int oddTextColor = 0;
        if (rowOrStateDirty != 0L) {
            if ((dirtyFlags & 0x11L) != 0L) {
                if (row != null) {
                    leagueName = row.getLeagueName();
                    eventName = row.getEventName();
                    playCount = row.getPlayCount();
                    marketName = row.getMarketName();
                    sportIcon = row.getSportIcon();
                    mbc = row.getMbc();
                    date = row.getDate();
                    mbcBgDrawable = row.getMbcBgDrawable();
                    odd = row.getOdd();
                }
                // safeUnbox() turns a null drawable id into 0, so a row without one still yields
                // resource id 0 here.
                mbcBackground = ViewDataBinding.safeUnbox(mbcBgDrawable);
            }
            // The selected state is read whenever 0x1, 0x8 or 0x10 is set, including the 0x8-only
            // case that skips the row's other fields.
            boolean selectedOdd = false;
            if (row != null) {
                selectedOdd = row.getSelectedOdd();
            }
            if (rowOrStateDirty != 0L) {
                dirtyFlags |= selectedOdd ? 320L : 160L;
            }
            // Resolved from textView's own context; the selected state picks one of two drawables
            // and one of two colors.
            oddBackground = AppCompatResources.getDrawable(textView.getContext(),
                    selectedOdd ? DrawableResources.selected_odd_background : DrawableResources.odd_background);
            oddTextColor = ViewDataBinding.getColorFromResource(textView,
                    selectedOdd ? StringResources.selected_odd_text : StringResources.odd_text);
        }
        // Example: setRow() gives 0x1 and invalidateAll() gives 0x10. Each passes 0x11, so every
        // row field is written, nulls included.
        if ((0x11L & dirtyFlags) != 0L) {
            ViewBindings.bindImageUrl(imageView, sportIcon);
            TextViewBindingAdapter.setText(eventNameText, eventName);
            TextViewBindingAdapter.setText(leagueNameText, leagueName);
            ViewBindings.bindBackgroundResource(mbcText, mbcBackground);
            TextViewBindingAdapter.setText(mbcText, mbc);
            TextViewBindingAdapter.setText(marketNameText, marketName);
            TextViewBindingAdapter.setText(dateText, date);
            TextViewBindingAdapter.setText(playCountText, playCount);
            TextViewBindingAdapter.setText(textView, odd);
        }
        // Only a full invalidation reattaches the listeners; setRow() and onChangeRow() never
        // reach this block.
        if ((dirtyFlags & 0x10L) != 0L) {
            mainLayout.setOnClickListener(containerClickListener);
            textView.setOnClickListener(titleClickListener);
        }
        // 0x19 is the same test that computed oddBackground and oddTextColor, so they are never
        // applied while still at defaults left by a skipped branch.
        if ((0x19L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(textView, oddBackground);
            textView.setTextColor(oddTextColor);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone passes every mask in executeBindings(), so all views are
            // bound.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    public WinnersPredictionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 1 covers the single observed index, the row at 0. Slots 0, 1 and 6 go
        // to the parent's fields, and the rest are kept here.
        super(bindingComponent, root, 1, (ImageView) objects[1], (LinearLayout) objects[0], (CustomFontText) objects[6]);
        imageView.setTag(null);
        mainLayout.setTag(null);
        eventNameText = (CustomFontText) objects[2];
        eventNameText.setTag(null);
        leagueNameText = (CustomFontText) objects[3];
        leagueNameText.setTag(null);
        mbcText = (CustomFontText) objects[4];
        mbcText.setTag(null);
        marketNameText = (CustomFontText) objects[5];
        marketNameText.setTag(null);
        dateText = (CustomFontText) objects[7];
        dateText.setTag(null);
        playCountText = (CustomFontText) objects[8];
        playCountText.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the cases in onIndexClicked. Both listeners exist before invalidateAll() sets
        // 0x10, the bit that attaches them.
        containerClickListener = new IndexedClickListener(this, 1);
        titleClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }
}
