/*
 * Shows a member's short name, numeric id, balance and bonus balance from a CampaignsViewModel,
 * and turns taps on the id text and on the action button into a copy of the member id. Calling
 * setViewModel, or a change in the model's member LiveData, sets bits in dirtyFlags and asks for a
 * rebind. executeBindings then reads the member once, formats the values and writes them to four
 * text views. The LiveData is observed through local field 0, whose callbacks arrive in
 * onFieldChange, and clicks return through onIndexClicked with index 1 or 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.campaigns.CampaignsViewModel;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import app.util.FormatUtils;

import com.milavo.android.appstate.Member;
import com.milavo.android.models.Balance;
import com.milavo.android.ui.views.CircularImageView;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.MisliButton;

public class MemberBalanceBinding extends BaseLayoutBinding2 implements IndexedClickListener.ClickCallback {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created once with index 1 and attached to textI on a full rebind; its taps arrive as
     * onIndexClicked(1, view).
     */
    public final View.OnClickListener firstListener;
    /**
     * Index 2 counterpart, attached to actionButton.
     */
    public final View.OnClickListener secondListener;
    /**
     * Bit values: 1 means the member LiveData changed, 2 means the view model was replaced, and 4
     * means full invalidation. Zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        long jflags;
        synchronized (this) {
            // Snapshot and clear the flags under the lock, so a change that arrives while the
            // views are being written sets fresh bits and triggers another pass instead of being
            // lost.
            jflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CampaignsViewModel model = this.viewModel;
        String mFormatAmountWithCurrencyVgetBalance0Amou = null;
        String mFormatAmountWithCurrencyDecimalsVgetBalance0Bo = null;
        String name = null;
        String mToStringMemberId = null;
        int id = 0;
        // Any of the three bits forces a recompute. For example, after setViewModel alone jflags
        // is 2, and 2 & 7 = 2, so the texts are refreshed.
        if ((jflags & 7) != 0) {
            LiveData<Member> mMemberState = model != null ? model.getMemberState() : null;
            // Registering on every pass keeps the observer on whichever LiveData the current model
            // returns; passing null when there is no model drops the registration in slot 0.
            updateLiveDataRegistration(0, mMemberState);
            Member value = mMemberState != null ? mMemberState.getValue() : null;
            // With no member the defaults stay: name is null and id is 0, so textI shows "0".
            if (value != null) {
                name = value.getShortName();
                id = value.getId();
            }
            mToStringMemberId = Integer.toString(id);
            double amount = 0;
            double bonusAmount = 0;
            // A missing member or balance leaves both amounts at 0, and both are still formatted
            // rather than skipped.
            Balance balance = value != null ? value.getBalance() : null;
            if (balance != null) {
                amount = balance.getAmount();
                bonusAmount = balance.getBonusAmount();
            }
            // Both amounts use the same fixed currency symbol; the bonus goes through the Decimals
            // variant of the formatter.
            mFormatAmountWithCurrencyVgetBalance0Amou = FormatUtils.formatAmountWithCurrency(amount, "₼");
            mFormatAmountWithCurrencyDecimalsVgetBalance0Bo = FormatUtils.formatAmountWithCurrencyDecimals(bonusAmount, "₼");
        }
        if ((jflags & 7) != 0) {
            TextViewBindingAdapter.setText(this.fontTextW, mFormatAmountWithCurrencyVgetBalance0Amou);
            TextViewBindingAdapter.setText(this.textE, name);
            TextViewBindingAdapter.setText(this.textI, mToStringMemberId);
            TextViewBindingAdapter.setText(this.textL, mFormatAmountWithCurrencyDecimalsVgetBalance0Bo);
        }
        // Listeners are bound only on a full rebind
        if ((jflags & 4) != 0) {
            // Bit 4 is set only by invalidateAll, so a model swap or a member update leaves the
            // listeners in place. They still act on the new model because onIndexClicked reads
            // this.viewModel at tap time.
            this.actionButton.setOnClickListener(this.secondListener);
            this.textI.setOnClickListener(this.firstListener);
        }
    }

    public MemberBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 64-slot array. Slot 0 is the root ConstraintLayout and slots 6 to 63
        // come from VIEWS_WITH_IDS; slots 1 to 5 are not in that map, so they are found through
        // view tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, INCLUDES, VIEWS_WITH_IDS));
    }

    public MemberBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single slot used for the member LiveData. Each array
        // entry is cast to the widget type the superclass expects, so a layout change that alters
        // a view's type fails here with a ClassCastException.
        super(bindingComponent, root, 1, (LinearLayout) bindings[56], (LinearLayout) bindings[19], (TextView) bindings[20], (LinearLayout) bindings[13], (TextView) bindings[14], (LinearLayout) bindings[59], (LinearLayout) bindings[55], (RelativeLayout) bindings[61], (ImageView) bindings[60], (AppCompatImageView) bindings[6], (ImageView) bindings[18], (ImageView) bindings[11], (ImageView) bindings[41], (ImageView) bindings[54], (LinearLayout) bindings[33], (ConstraintLayout) bindings[51], (ConstraintLayout) bindings[48], (TextView) bindings[27], (LinearLayout) bindings[26], (ImageView) bindings[24], (CustomFontText) bindings[25], (CustomFontText) bindings[39], (CustomFontText) bindings[35], (LinearLayout) bindings[15], (LinearLayout) bindings[22], (CircularImageView) bindings[62], (CustomFontText) bindings[57], (CustomFontText) bindings[1], (LinearLayout) bindings[40], (RelativeLayout) bindings[17], (LinearLayout) bindings[16], (LinearLayout) bindings[45], (MisliButton) bindings[5], (RelativeLayout) bindings[10], (LinearLayout) bindings[8], (AppCompatTextView) bindings[3], (LinearLayout) bindings[44], (LinearLayout) bindings[47], (AppCompatTextView) bindings[63], (AppCompatTextView) bindings[4], (RelativeLayout) bindings[23], (AppCompatTextView) bindings[58], (AppCompatTextView) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[46], (LinearLayout) bindings[21], (RelativeLayout) bindings[29], (RelativeLayout) bindings[53], (LinearLayout) bindings[7], (CustomFontText) bindings[38], (CustomFontText) bindings[37], (CustomFontText) bindings[36], (CustomFontText) bindings[34], (ImageView) bindings[32], (ImageView) bindings[30], (CustomFontText) bindings[31], (SwitchCompat) bindings[43], (CustomFontText) bindings[12], (CustomFontText) bindings[42], (AppCompatTextView) bindings[49], (AppCompatTextView) bindings[52], (MisliButton) bindings[50], (View) bindings[28]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings read on the root and on the five views this class
        // binds.
        this.rootLayout.setTag(null);
        this.fontTextW.setTag(null);
        this.actionButton.setTag(null);
        this.textE.setTag(null);
        this.textI.setTag(null);
        this.textL.setTag(null);
        setRootTag(root);
        // Created before invalidateAll requests the first rebind, which is the pass that attaches
        // them.
        this.firstListener = new IndexedClickListener(this, 1);
        this.secondListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending bits are replaced by 4, which still
            // passes the & 7 test, so a full pass recomputes everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 265 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false without changing state.
        if (265 != variableId) {
            return false;
        }
        setViewModel((CampaignsViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(CampaignsViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings sees the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(265);
        // requestRebind schedules executeBindings rather than running it now, so several changes
        // in a row collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the member LiveData registered in executeBindings, is handled; other
        // ids return false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((MutableLiveData) object, fieldId);
    }

    public final boolean onChangeLiveData(MutableLiveData<Member> mutableLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Setting bit 1 and returning true tells the
        // runtime to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexClicked(int index, View view) {
        CampaignsViewModel model;
        // Both indices make the same copyMemberId call, so the id text and the action button
        // behave alike; with no view model a tap does nothing.
        switch (index) {
            case 1:
                model = this.viewModel;
                if (model != null) {
                    model.copyMemberId();
                    return;
                }
                return;
            case 2:
                model = this.viewModel;
                if (model != null) {
                    model.copyMemberId();
                    return;
                }
                return;
            default:
                return;
        }
    }

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the array that mapBindings fills; these start at 6
        // because slots 0 to 5 are located by tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ResourceIds.ea, 6);
        VIEWS_WITH_IDS.put(ResourceIds.Fj, 7);
        VIEWS_WITH_IDS.put(ResourceIds.uj, 8);
        VIEWS_WITH_IDS.put(ResourceIds.Aj, 9);
        VIEWS_WITH_IDS.put(ResourceIds.tj, 10);
        VIEWS_WITH_IDS.put(ResourceIds.qa, 11);
        VIEWS_WITH_IDS.put(ResourceIds.sq, 12);
        VIEWS_WITH_IDS.put(ResourceIds.O4, 13);
        VIEWS_WITH_IDS.put(ResourceIds.P4, 14);
        VIEWS_WITH_IDS.put(ResourceIds.lj, 15);
        VIEWS_WITH_IDS.put(ResourceIds.rj, 16);
        VIEWS_WITH_IDS.put(ResourceIds.qj, 17);
        VIEWS_WITH_IDS.put(ResourceIds.pa, 18);
        VIEWS_WITH_IDS.put(ResourceIds.M3, 19);
        VIEWS_WITH_IDS.put(ResourceIds.N3, 20);
        VIEWS_WITH_IDS.put(ResourceIds.Cj, 21);
        VIEWS_WITH_IDS.put(ResourceIds.mj, 22);
        VIEWS_WITH_IDS.put(ResourceIds.yj, 23);
        VIEWS_WITH_IDS.put(ResourceIds.qi, 24);
        VIEWS_WITH_IDS.put(ResourceIds.ri, 25);
        VIEWS_WITH_IDS.put(ResourceIds.pi, 26);
        VIEWS_WITH_IDS.put(ResourceIds.oi, 27);
        VIEWS_WITH_IDS.put(ResourceIds.ox, 28);
        VIEWS_WITH_IDS.put(ResourceIds.Dj, 29);
        VIEWS_WITH_IDS.put(ResourceIds.tn, 30);
        VIEWS_WITH_IDS.put(ResourceIds.un, 31);
        VIEWS_WITH_IDS.put(ResourceIds.sn, 32);
        VIEWS_WITH_IDS.put(ResourceIds.Ee, 33);
        VIEWS_WITH_IDS.put(ResourceIds.Kj, 34);
        VIEWS_WITH_IDS.put(ResourceIds.kj, 35);
        VIEWS_WITH_IDS.put(ResourceIds.Ij, 36);
        VIEWS_WITH_IDS.put(ResourceIds.Hj, 37);
        VIEWS_WITH_IDS.put(ResourceIds.Gj, 38);
        VIEWS_WITH_IDS.put(ResourceIds.jj, 39);
        VIEWS_WITH_IDS.put(ResourceIds.pj, 40);
        VIEWS_WITH_IDS.put(ResourceIds.mc, 41);
        VIEWS_WITH_IDS.put(ResourceIds.Pt, 42);
        VIEWS_WITH_IDS.put(ResourceIds.No, 43);
        VIEWS_WITH_IDS.put(ResourceIds.vj, 44);
        VIEWS_WITH_IDS.put(ResourceIds.sj, 45);
        VIEWS_WITH_IDS.put(ResourceIds.Bj, 46);
        VIEWS_WITH_IDS.put(ResourceIds.wj, 47);
        VIEWS_WITH_IDS.put(ResourceIds.wd, 48);
        VIEWS_WITH_IDS.put(ResourceIds.Kt, 49);
        VIEWS_WITH_IDS.put(ResourceIds.Ew, 50);
        VIEWS_WITH_IDS.put(ResourceIds.vd, 51);
        VIEWS_WITH_IDS.put(ResourceIds.Lt, 52);
        VIEWS_WITH_IDS.put(ResourceIds.Ej, 53);
        VIEWS_WITH_IDS.put(ResourceIds.Cb, 54);
        VIEWS_WITH_IDS.put(ResourceIds.F8, 55);
        VIEWS_WITH_IDS.put(ResourceIds.s0, 56);
        VIEWS_WITH_IDS.put(ResourceIds.oj, 57);
        VIEWS_WITH_IDS.put(ResourceIds.zj, 58);
        VIEWS_WITH_IDS.put(ResourceIds.o7, 59);
        VIEWS_WITH_IDS.put(ResourceIds.o9, 60);
        VIEWS_WITH_IDS.put(ResourceIds.Z8, 61);
        VIEWS_WITH_IDS.put(ResourceIds.nj, 62);
        VIEWS_WITH_IDS.put(ResourceIds.xj, 63);
    }
}
