/*
 * Binds a preferences section to a SocialPreferencesViewModel. Three texts and two containers
 * follow the isEnabled, isVisible and isActive values of the view model's preferences object, and
 * four buttons forward clicks to view model methods. Changes travel as bits in mDirtyFlags:
 * setViewModel sets 0x2, changes on the observed preferences set 0x1, 0x4, 0x8 or 0x10, and
 * invalidateAll sets 0x20. executeBindings takes and clears the flags under the lock, then
 * recomputes and writes only the sections whose masks match. Clicks come back through
 * IndexedClickListener instances, each calling onIndexClicked with the index it was built with.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.milavo.android.ui.views.CustomFontText;

import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.social3.SocialPreferences;
import app.social3.SocialPreferencesViewModel;
import app.ui.listeners.IndexedClickListener;

public class CouponDetailBinding4 extends SectionBinding implements IndexedClickListener.ClickCallback {

    //region Boilerplate
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only slots 10 and 11 are given by id here. The constructor also reads slots 0 to 9, which
     * this table does not list.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.preferences_divider, 10);
        viewsWithIds.put(ResourceIds.preferences_frame, 11);
    }

    /**
     * Each listener is created once in the constructor and attached to its button only in a pass
     * where bit 0x20 is set.
     */
    public final View.OnClickListener backListener;
    public final View.OnClickListener secondaryListener;
    public final View.OnClickListener actionListener;
    public final View.OnClickListener footerListener;
    /**
     * Starts at -1, with every bit set, until invalidateAll() narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public CouponDetailBinding4(DataBindingComponent bindingComponent, View view) {
        // Twelve slots, indexes 0 to 11, matching the highest index the constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
    }
    //endregion

    //region Dependencies
    public final LinearLayout loadingContainer;
    public final CustomFontText titleText2;
    public final CustomFontText subtitleText;
    public final LinearLayout statusContainer;
    public final RelativeLayout footerButton;
    public final RelativeLayout actionButton;
    public final RelativeLayout backgroundButton;
    public final RelativeLayout secondaryButton;
    //endregion

    public CouponDetailBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 gives one observed slot, local field 0, which holds the
        // preferences object. The superclass receives the root as container, slot 11 as the frame,
        // slot 1 as titleText and slot 10 as the divider.
        super(bindingComponent,
                view,
                1,
                (LinearLayout) bindings[0],
                (FrameLayout) bindings[11],
                (CustomFontText) bindings[1],
                (View) bindings[10]);
        // container and titleText are superclass fields filled from slots 0 and 1, so their tags
        // are cleared here along with the views this class declares.
        this.container.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.backgroundButton = (RelativeLayout) bindings[3];
        this.backgroundButton.setTag(null);
        this.titleText2 = (CustomFontText) bindings[4];
        this.titleText2.setTag(null);
        this.actionButton = (RelativeLayout) bindings[5];
        this.actionButton.setTag(null);
        this.subtitleText = (CustomFontText) bindings[6];
        this.subtitleText.setTag(null);
        this.secondaryButton = (RelativeLayout) bindings[7];
        this.secondaryButton.setTag(null);
        this.statusContainer = (LinearLayout) bindings[8];
        this.statusContainer.setTag(null);
        this.footerButton = (RelativeLayout) bindings[9];
        this.footerButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // The id-to-listener pairing is not in declaration order. back is 1, action is 2,
        // secondary is 3 and footer is 4. The listeners are final and assigned before invalidateAll(), so the
        // 0x20 pass always finds them set.
        this.backListener = new IndexedClickListener(this, 1);
        this.secondaryListener = new IndexedClickListener(this, 3);
        this.actionListener = new IndexedClickListener(this, 2);
        this.footerListener = new IndexedClickListener(this, 4);
        invalidateAll();
    }

    //region Implements
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 marks a full rebind. It is part of every mask in executeBindings(), so the first pass writes
            // everything, including click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 265 is accepted. Any other id returns false, and a value of the wrong
        // type fails the cast.
        switch (variableId) {
            case 265: {
                setViewModel((SocialPreferencesViewModel) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is whatever preferences object executeBindings() last passed to updateRegistration.
                return onViewModelChanged((SocialPreferences) object, fieldId);
        }
        return false;
    }
    //endregion

    //region Listeners
    public final boolean onViewModelChanged(SocialPreferences SocialPreferences, int fieldId) {
        // Each field id maps to one bit, and each bit belongs to particular section masks. Field 0
        // sets 0x1, which is in all three masks (0x33, 0x27 and 0x2b), so every section
        // recomputes. Field 54 sets 0x4, which only 0x27 contains, so only the visibility section
        // reruns. Field 166 sets 0x8 and refreshes only the 0x2b active text. Field 64 sets 0x10
        // and refreshes only the 0x33 enabled text. Any other field id returns false and leaves
        // the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 166: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 64: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    //endregion

    //region Clicks
    @Override
    public final void onIndexClicked(int sourceId, View callbackArg0) {
        // The view model is read into a local once, so the null check and the call use the same
        // reference. When no view model is set, a click does nothing. Index 1 comes from the
        // background button, 2 from the action button, 3 from the secondary button and 4 from the
        // footer button.
        switch (sourceId) {
            case 1: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendSocialPreferences();
                }
                break;
            }
            case 2: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submitPreferences();
                }
                break;
            }
            case 3: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.signalDone();
                }
                break;
            }
            case 4: {
                SocialPreferencesViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                }
                break;
            }
        }
    }
    //endregion

    //region Lifecycle methods
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialPreferencesViewModel viewModel = this.viewModel;
        String enabledText = null;
        String visibleText = null;
        String activeText = null;
        int loadingVisibility = 0;
        // These defaults stay in place for any section whose mask does not match. Those sections
        // are also not written below, so the defaults never reach a view.
        int statusVisibility = 0;

        // 0x3f covers all six bits. Any change re-reads preferences and re-registers it with updateRegistration,
        // null when there is no view model.
        if ((dirtyFlags & 0x3fL) != 0) {
                SocialPreferences preferences = null;
                if (viewModel != null) {
                        preferences = viewModel.getPreferences();
                }
                // Re-registering swaps the observed object. From then on, field changes on the new
                // preferences reach onFieldChange as local field 0, and passing null stops
                // observation.
                updateRegistration(0, preferences);


                // 0x33 is 0x20 | 0x10 | 0x2 | 0x1: a full rebind, the enabled field, a new view
                // model or a whole-object change.
                if ((dirtyFlags & 0x33L) != 0) {
                        boolean preferencesIsEnabled = false;
                        if (preferences != null) {
                                preferencesIsEnabled = preferences.isEnabled();
                        }
                        if ((dirtyFlags & 0x33L) != 0) {
                                if (preferencesIsEnabled) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                        }

                        // A null preferences object leaves the flag false, so the text becomes
                        // preferences_disabled. The string is loaded through subtitleText's
                        // resources.
                        enabledText = this.subtitleText.getResources().getString(preferencesIsEnabled ? StringResources.preferences_enabled : StringResources.preferences_disabled);
                }
                // 0x27 is 0x20 | 0x4 | 0x2 | 0x1 and drives the title text and both containers.
                if ((dirtyFlags & 0x27L) != 0) {
                        boolean preferencesIsVisible = false;
                        if (preferences != null) {
                                preferencesIsVisible = preferences.isVisible();
                        }
                        if ((dirtyFlags & 0x27L) != 0) {
                                if (preferencesIsVisible) {
                                        dirtyFlags |= 0xa080L;
                                }
                                else {
                                        dirtyFlags |= 0x5040L;
                                }
                        }

                        // The two containers always get opposite visibilities. With isVisible
                        // true, loading is VISIBLE and status is GONE; with false, including a
                        // null preferences object, loading is GONE and status is VISIBLE.
                        loadingVisibility = preferencesIsVisible ? View.VISIBLE : View.GONE;
                        visibleText = this.titleText.getResources().getString(preferencesIsVisible ? StringResources.preferences_visible : StringResources.preferences_hidden);
                        statusVisibility = preferencesIsVisible ? View.GONE : View.VISIBLE;
                }
                // 0x2b is 0x20 | 0x8 | 0x2 | 0x1 and drives only titleText2.
                if ((dirtyFlags & 0x2bL) != 0) {
                        boolean preferencesIsActive = false;
                        if (preferences != null) {
                                preferencesIsActive = preferences.isActive();
                        }
                        if ((dirtyFlags & 0x2bL) != 0) {
                                if (preferencesIsActive) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                        }

                        activeText = this.titleText2.getResources().getString(preferencesIsActive ? StringResources.preferences_active : StringResources.preferences_inactive);
                }
        }

        //Views
        if ((dirtyFlags & 0x27L) != 0) {
            // Each write uses the same mask as its computation above. Every one of those masks
            // lies inside 0x3f, so any value written here was freshly computed in this pass.
            this.loadingContainer.setVisibility(loadingVisibility);
            this.statusContainer.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.titleText, visibleText);
        }
        // Listeners are attached only when 0x20 is set, which only invalidateAll sets. They are
        // final, so attaching them once per full rebind is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backgroundButton.setOnClickListener(this.backListener);
            this.actionButton.setOnClickListener(this.actionListener);
            this.secondaryButton.setOnClickListener(this.secondaryListener);
            this.footerButton.setOnClickListener(this.footerListener);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, activeText);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, enabledText);
        }
    }
    //endregion

    //region Getters & Setters
    @Override
    public void setViewModel(SocialPreferencesViewModel viewModel) {
        // The view model is not registered with updateRegistration. Only its preferences object is observed,
        // through local field 0. Bit 0x2 makes every section recompute.
        this.viewModel = viewModel;
        // Bit 0x2 is in all three section masks and in 0x3f, so the next pass re-reads preferences
        // from the new view model and re-registers them.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id setVariable accepts, then schedules executeBindings.
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    //endregion

}
