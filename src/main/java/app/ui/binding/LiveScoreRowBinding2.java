/*
 * Binds one live-score list row from three values: a LiveScoreRow model, a RowClickListener
 * handler and an Integer index. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits and writes only the views whose bits are set.
 * The row is registered as an observable at local field 0, so its changes arrive through
 * onFieldChange and onChangeRow. The handler and index never reach a view; they are read when
 * scoreLayout is clicked, through mCallback5 calling back into onIndexClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.livescores.LiveScoreRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.ui.listeners.RowClickListener;

public class LiveScoreRowBinding2 extends LiveScoreRowBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only viewBg12 is placed by id, at slot 13; the constructor takes slots 0 to 12 from the
        // 14-slot array and untags them.
        viewIdMap.put(ResourceIds.viewBg12, 13);
    }
    // views
    public final CustomFontText halfScoreText;
    public final CustomFontText streamText;
    public final ImageView notifiedIcon;
    public final CustomFontText homeNameText;
    public final CustomFontText homeScoreText;
    public final CustomFontText dashText;
    public final CustomFontText awayScoreText;
    public final CustomFontText awayNameText;
    // listeners
    public final android.view.View.OnClickListener mCallback5;

    public LiveScoreRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }
    public LiveScoreRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observable slot that setRow registers the row
        // into, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.milavo.android.ui.views.CustomFontText) bindings[1]
        );
        // These five views are already held in parent fields, so only their tags are cleared; the
        // other views are also kept in this class's own fields.
        this.scoreLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.teamLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.titleText.setTag(null);
        this.halfScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[10];
        this.halfScoreText.setTag(null);
        this.notifiedIcon = (android.widget.ImageView) bindings[12];
        this.notifiedIcon.setTag(null);
        this.streamText = (com.milavo.android.ui.views.CustomFontText) bindings[2];
        this.streamText.setTag(null);
        this.homeNameText = (com.milavo.android.ui.views.CustomFontText) bindings[3];
        this.homeNameText.setTag(null);
        this.homeScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[5];
        this.homeScoreText.setTag(null);
        this.dashText = (com.milavo.android.ui.views.CustomFontText) bindings[6];
        this.dashText.setTag(null);
        this.awayScoreText = (com.milavo.android.ui.views.CustomFontText) bindings[7];
        this.awayScoreText.setTag(null);
        this.awayNameText = (com.milavo.android.ui.views.CustomFontText) bindings[8];
        this.awayNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 both attaches the click listener and, through the 0x11 and 0x19 masks,
                // forces every row-derived view to be rewritten, even when row is null.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id passed to notifyPropertyChanged in each setter is the same id that selects that
        // setter here. Any other id leaves variableSet false, so the caller knows the value was
        // not taken.
        if (43 == variableId) {
            setHandler((RowClickListener) variable);
        }
        else if (151 == variableId) {
            setRow((com.milavo.android.ui.views.list.models.livescores.LiveScoreRow) variable);
        }
        else if (177 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow((com.milavo.android.ui.views.list.models.livescores.LiveScoreRow) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change on the observed row into a dirty bit and returns true only when a rebind is
     * needed. For example, fieldId 164 sets 0x8; executeBindings then skips the bulk getters (0x8
     * & 0x11 is 0) and only rereads notified for notifiedIcon.
     */
    public final boolean onChangeRow(com.milavo.android.ui.views.list.models.livescores.LiveScoreRow Row, int fieldId) {
        // 0 is the whole row, 164 its notified property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            // Ignore
            return false;
        }
    }

    /**
     * Bit 0x4 is tested by no mask in executeBindings, so no view changes. The new handler takes
     * effect at the next click, when onIndexClicked reads the field.
     */
    public void setHandler(@Nullable RowClickListener Handler) {
        this.liveScoreState = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setRow(@Nullable com.milavo.android.ui.views.list.models.livescores.LiveScoreRow Row) {
        // Moves this binding's slot-0 observer onto the new row, or drops it for null, so later
        // changes on a previous row stop reaching onChangeRow.
        updateRegistration(0, Row);
        this.liveScoreRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setIndex(@Nullable java.lang.Integer Index) {
        // setIndex(3) alone leaves dirtyFlags at 0x2, and both 0x2 & 0x19 and 0x2 & 0x11 are 0, so
        // the pass writes nothing. The 3 is only handed on at the next click.
        this.scoreIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the view writes
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.milavo.android.ui.views.list.models.livescores.LiveScoreRow row = liveScoreRow;
        java.lang.String rowHomeTeamName = null;
        java.lang.String rowAwayTeamName = null;
        int rowStreamVisibility = 0;
        java.lang.String rowAwayScore = null;
        boolean rowHalfScoreVisibility = false;
        java.lang.String rowStatusText = null;
        java.lang.String rowHomeScore = null;
        int rowFavouriteVisibility = 0;
        int rowStatusColor = 0;
        java.lang.String rowDashColor = null;
        int rowTextSize = 0;
        java.lang.String rowHalfScore = null;
        int rowBackground = 0;
        java.lang.String rowScoreBackgroundColor = null;
        boolean rowScoreVisibility = false;
        int halfScoreVisibilityInt = 0;
        int scoreVisibilityInt = 0;
        boolean rowNotified = false;

        // 0x19 covers row, row.notified and the full-invalidate bit. The inner 0x11 test leaves
        // out 0x8, so a notified-only change skips every getter except getNotified.
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x11L) != 0) {

                // With a null row, text stays null and the int visibilities stay 0, which is
                // View.VISIBLE. The two boolean-driven visibilities resolve to View.INVISIBLE.
                if (row != null) {
                    // read row.homeTeamName
                    rowHomeTeamName = row.getHomeTeamName();
                    // read row.awayTeamName
                    rowAwayTeamName = row.getAwayTeamName();
                    // read row.streamVisibility
                    rowStreamVisibility = row.getStreamVisibility();
                    // read row.awayScore
                    rowAwayScore = row.getAwayScore();
                    // read row.halfScoreVisibility
                    rowHalfScoreVisibility = row.getHalfScoreVisibility();
                    // read row.statusText
                    rowStatusText = row.getStatusText();
                    // read row.homeScore
                    rowHomeScore = row.getHomeScore();
                    // read row.favouriteVisibility
                    rowFavouriteVisibility = row.getFavouriteVisibility();
                    // read row.statusColor
                    rowStatusColor = row.getStatusColor();
                    // read row.dashColor
                    rowDashColor = row.getDashColor();
                    // read row.textSize
                    rowTextSize = row.getTextSize();
                    // read row.halfScore
                    rowHalfScore = row.getHalfScore();
                    // read row.background
                    rowBackground = row.getBackground();
                    // read row.scoreBackgroundColor
                    rowScoreBackgroundColor = row.getScoreBackgroundColor();
                    // read row.scoreVisibility
                    rowScoreVisibility = row.getScoreVisibility();
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (rowHalfScoreVisibility) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (rowScoreVisibility) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // visible or invisible
                halfScoreVisibilityInt = rowHalfScoreVisibility ? View.VISIBLE : View.INVISIBLE;
                // INVISIBLE rather than GONE keeps these areas' space in the layout, so row height
                // and alignment do not shift when scores are hidden.
                scoreVisibilityInt = rowScoreVisibility ? View.VISIBLE : View.INVISIBLE;
            }
            if (row != null) {
                // read row.notified
                rowNotified = row.getNotified();
            }
        }
        // Attached only on a full invalidate. Reattaching is not needed after setRow, because the
        // listener reads the current row, index and handler when it fires.
        if ((dirtyFlags & 0x10L) != 0) {

                    this.scoreLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                    // scoreLayout takes favouriteVisibility as given, timeLayout takes the
                    // converted half-score value, and streamText below takes streamVisibility as
                    // given.
                    this.scoreLayout.setVisibility(rowFavouriteVisibility);
                    this.timeLayout.setVisibility(halfScoreVisibilityInt);
                    ViewBindings.bindBackgroundGradientColor(this.teamLayout, rowScoreBackgroundColor);
                    // teamLayout follows the row's score visibility on every row bind, whatever
                    // its earlier state.
                    this.teamLayout.setVisibility(scoreVisibilityInt);
                    ViewBindings.bindBackgroundResource(this.statusLayout, rowBackground);
                    ViewBindings.bindTextColorResource(this.titleText, rowStatusColor);
                    ViewBindings.bindTextSize(this.titleText, rowTextSize);
                    TextViewBindingAdapter.setText(this.titleText, rowStatusText);
                    TextViewBindingAdapter.setText(this.halfScoreText, rowHalfScore);
                    this.streamText.setVisibility(rowStreamVisibility);
                    TextViewBindingAdapter.setText(this.homeNameText, rowHomeTeamName);
                    TextViewBindingAdapter.setText(this.homeScoreText, rowHomeScore);
                    ViewBindings.bindTextColorString(this.dashText, rowDashColor);
                    TextViewBindingAdapter.setText(this.awayScoreText, rowAwayScore);
                    TextViewBindingAdapter.setText(this.awayNameText, rowAwayTeamName);
        }
        // Uses the wider mask because notified can change alone through bit 0x8 without the rest
        // of the row being rebound.
        if ((dirtyFlags & 0x19L) != 0) {

                    ViewBindings.bindSelected(this.notifiedIcon, rowNotified);
        }
    }
    @Override
    public final void onIndexClicked(int viewId, android.view.View index) {
        // localize variables for thread safety
        com.milavo.android.ui.views.list.models.livescores.LiveScoreRow row = liveScoreRow;
        java.lang.Integer index1 = scoreIndex;
        RowClickListener handlerIndex = liveScoreState;

        // A click before any handler is set, or after setHandler(null), is dropped. viewId is not
        // checked, since mCallback5 is the only listener built here. The clicked View goes first,
        // then the row and index snapshots.
        if (handlerIndex != null) {
            handlerIndex.onRowClick(index, row, index1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): index
        flag 2 (0x4L): handler
        flag 3 (0x8L): row.notified
        flag 4 (0x10L): null
        flag 5 (0x20L): row.halfScoreVisibility false
        flag 6 (0x40L): row.halfScoreVisibility true
        flag 7 (0x80L): row.scoreVisibility false
        flag 8 (0x100L): row.scoreVisibility true
    flag mapping end*/
}
