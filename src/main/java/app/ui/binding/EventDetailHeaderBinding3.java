/*
 * Binds an event detail header item to a title, a subtitle, a tappable link row and three icon
 * buttons. The buttons' visibility follows three observable booleans on the item. The item is
 * registered as local field 3 and the observables as 0 to 2; their change callbacks and setItem()
 * set dirty bits under the object lock. executeBindings() takes and clears the mask, re-reads only
 * the values whose bits are set, and re-registers each observable it reads so that a replaced
 * item's observables are followed. It then writes only the affected views. Clicks arrive through
 * IndexedClickListener ids and are forwarded to the current item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.ui.listeners.IndexedClickListener;
import app.resources3.IdResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.milavo.android.models.EventDetailHeaderItem;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.CustomIconButton;

public class EventDetailHeaderBinding3 extends EventDetailHeaderBinding2 implements IndexedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Bits 0-2: visibility observables, bit 3: header item, bit 4: full rebind.
    public long mDirtyFlags = -1L;
    public final RelativeLayout root;
    public final LinearLayout linkContainer;
    public final View.OnClickListener liveStreamClickListener;
    public final View.OnClickListener quickChangeClickListener;
    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener tvClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 7 and 8 are found by id. Slots 0 to 6 are the root and the views whose tags
        // the constructor clears, which gives nine slots in all.
        sViewsWithIds.put(IdResources.leftButton, 7);
        sViewsWithIds.put(IdResources.headerImage, 8);
    }

    public EventDetailHeaderBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public EventDetailHeaderBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count 4 covers the three visibility observables and the header item.
        super(bindingComponent, view, 4, (ImageView) bindings[8], (CustomIconButton) bindings[7], (CustomIconButton) bindings[6], (CustomFontText) bindings[3], (CustomIconButton) bindings[5], (CustomFontText) bindings[2], (CustomIconButton) bindings[4]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.linkContainer = (LinearLayout) bindings[1];
        this.linkContainer.setTag(null);
        this.rightButton.setTag(null);
        this.titleText.setTag(null);
        this.infoButton.setTag(null);
        this.subtitleText.setTag(null);
        this.closeButton.setTag(null);
        this.setRootTag(view);
        // Ids match onClick: 1 quick change, 2 TV, 3 live stream, 4 info. They are built before
        // invalidateAll(), so the first bind can attach them.
        this.liveStreamClickListener = new IndexedClickListener(this, 3);
        this.quickChangeClickListener = new IndexedClickListener(this, 1);
        this.infoClickListener = new IndexedClickListener(this, 4);
        this.tvClickListener = new IndexedClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 (16) is set. Every mask in executeBindings() includes it, so the first bind sets all
            // views and listeners.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EventDetailHeaderItem headerItem = this.item;
        Boolean tvVisibleValue = null;
        String leagueName = null;
        int rightButtonVisibility;
        int infoButtonVisibility;
        boolean eventNameVisible;
        int closeButtonVisibility;
        String eventName;
        // 0x1f covers every input bit, so this block runs for any change. Each inner mask pairs
        // one input with the item bit 8 and the full-rebind bit 16, for example 0x19 = 1 | 8 | 16.
        if ((0x1fL & dirtyFlags) != 0L) {
            long visibleFlags = dirtyFlags & 0x19L;
            if (visibleFlags != 0L) {
                ObservableField visible;
                if (headerItem != null) {
                    visible = headerItem.getVisible();
                } else {
                    visible = null;
                }
                // Re-registering on each read swaps the observed field when the item changes. With
                // a null item, null is registered, which drops the earlier observable.
                this.updateRegistration(0, visible);
                Boolean visibleValue;
                if (visible != null) {
                    visibleValue = (Boolean) visible.get();
                } else {
                    visibleValue = null;
                }
                boolean isVisible;
                // A null observable or a null value counts as hidden, so the right button becomes
                // GONE.
                if (visibleValue != null) {
                    isVisible = visibleValue;
                } else {
                    isVisible = false;
                }
                if (visibleFlags != 0L) {
                    dirtyFlags |= isVisible ? 256L : 128L;
                }
                if (!isVisible) {
                    rightButtonVisibility = View.GONE;
                } else {
                    rightButtonVisibility = View.VISIBLE;
                }
            } else {
                // This value is never applied, because the matching setVisibility() below is
                // guarded by the same 0x19 mask. The bits ORed in between (32 to 1024) never
                // overlap that mask.
                rightButtonVisibility = 0;
            }
            // The names are not registered as observables, so only bits 3 and 4 refresh them.
            if ((dirtyFlags & 0x18L) != 0L) {
                Boolean nameVisible;
                if (headerItem != null) {
                    nameVisible = headerItem.isEventNameVisible();
                    leagueName = headerItem.getLeagueName();
                    eventName = headerItem.getEventName();
                } else {
                    nameVisible = null;
                    leagueName = null;
                    eventName = null;
                }
                // safeUnbox turns a null Boolean into false, so a null item leaves the link row
                // unfocusable.
                eventNameVisible = safeUnbox(nameVisible);
            } else {
                eventNameVisible = false;
                leagueName = null;
                eventName = null;
            }
            // Example: a change from the live stream observable alone gives mask 2. Then 0x19 & 2
            // and 0x18 & 2 are both 0, so only this branch and the info button update run.
            long liveStreamFlags = dirtyFlags & 0x1aL;
            if (liveStreamFlags != 0L) {
                ObservableField liveStreamVisibility;
                if (headerItem != null) {
                    liveStreamVisibility = headerItem.getLiveStreamVisibility();
                } else {
                    liveStreamVisibility = null;
                }
                this.updateRegistration(1, liveStreamVisibility);
                Boolean liveStreamValue;
                if (liveStreamVisibility != null) {
                    liveStreamValue = (Boolean) liveStreamVisibility.get();
                } else {
                    liveStreamValue = null;
                }
                boolean isLiveStreamVisible;
                if (liveStreamValue != null) {
                    isLiveStreamVisible = liveStreamValue;
                } else {
                    isLiveStreamVisible = false;
                }
                if (liveStreamFlags != 0L) {
                    dirtyFlags |= isLiveStreamVisible ? 1024L : 512L;
                }
                if (!isLiveStreamVisible) {
                    infoButtonVisibility = View.GONE;
                } else {
                    infoButtonVisibility = View.VISIBLE;
                }
            } else {
                infoButtonVisibility = 0;
            }
            long tvFlags = dirtyFlags & 0x1cL;
            if (tvFlags != 0L) {
                ObservableField tvVisibility;
                if (headerItem != null) {
                    tvVisibility = headerItem.getTvVisibility();
                } else {
                    tvVisibility = null;
                }
                // Slot 2 is the TV observable. Its value goes into tvVisibleValue, declared above,
                // which stays null when the observable is null.
                this.updateRegistration(2, tvVisibility);
                if (tvVisibility != null) {
                    tvVisibleValue = (Boolean) tvVisibility.get();
                }
                boolean isTvVisible;
                if (tvVisibleValue != null) {
                    isTvVisible = tvVisibleValue;
                } else {
                    isTvVisible = false;
                }
                if (tvFlags != 0L) {
                    dirtyFlags |= isTvVisible ? 64L : 32L;
                }
                closeButtonVisibility = isTvVisible ? View.VISIBLE : View.GONE;
            } else {
                closeButtonVisibility = 0;
            }
        } else {
            // leagueName keeps its null initial value here. Each visibility defaults to 0, which
            // equals View.VISIBLE, but none is applied because every later mask is also zero.
            eventName = null;
            infoButtonVisibility = 0;
            eventNameVisible = false;
            rightButtonVisibility = 0;
            closeButtonVisibility = 0;
        }

        if ((0x18L & dirtyFlags) != 0L) {
            this.linkContainer.setFocusable(eventNameVisible);
            // Passes eventNameVisible as the clickable flag with the quick change listener, so the
            // row's clickability follows the event name flag.
            ViewBindingAdapter.setOnClick(this.linkContainer, this.quickChangeClickListener, eventNameVisible);
            TextViewBindingAdapter.setText(this.titleText, leagueName);
            TextViewBindingAdapter.setText(this.subtitleText, eventName);
        }

        // The listeners are final, so they are attached only when bit 16 is set, which the
        // constructor's invalidateAll() does.
        if ((0x10L & dirtyFlags) != 0L) {
            // The right button carries id 4, which onIndexClicked() routes to onInfoButtonClick().
            // The info button carries id 3, which is routed to onLiveStreamButtonClick().
            this.rightButton.setOnClickListener(this.infoClickListener);
            this.infoButton.setOnClickListener(this.liveStreamClickListener);
            this.closeButton.setOnClickListener(this.tvClickListener);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            this.rightButton.setVisibility(rightButtonVisibility);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            this.infoButton.setVisibility(infoButtonVisibility);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 106, the id setItem() passes to notifyPropertyChanged(), is accepted;
        // any other id returns false.
        if (106 != variableId) {
            return false;
        } else {
            this.setItem((EventDetailHeaderItem) variable);
            return true;
        }
    }

    public final boolean onHeaderItemChanged(EventDetailHeaderItem headerItem, int fieldId) {
        // Each change callback accepts only fieldId 0 and sets the one bit tied to its local
        // field. ViewDataBinding requests the rebind after onFieldChange() returns true.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    public final boolean onLiveStreamVisibilityChanged(ObservableField liveStreamVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    public final boolean onQuickChangeVisibilityChanged(ObservableField visible, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    public final boolean onTvVisibilityChanged(ObservableField tvVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration() calls: 0 visible, 1 live stream, 2 TV, 3 header item. Any other
        // id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return localFieldId != 3 ? false : this.onHeaderItemChanged((EventDetailHeaderItem) object, fieldId);
                } else {
                    return this.onTvVisibilityChanged((ObservableField) object, fieldId);
                }
            } else {
                return this.onLiveStreamVisibilityChanged((ObservableField) object, fieldId);
            }
        } else {
            return this.onQuickChangeVisibilityChanged((ObservableField) object, fieldId);
        }
    }

    @Override
    public final void onIndexClicked(int callbackId, View view) {
        // callbackId is the index given to each IndexedClickListener in the constructor. Each
        // branch reads the current item at click time and does nothing when it is null, and an
        // unknown id does nothing.
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId != 3) {
                    if (callbackId == 4) {
                        EventDetailHeaderItem headerItem = this.item;
                        if (headerItem != null) {
                            headerItem.onInfoButtonClick();
                        }
                    }
                } else {
                    EventDetailHeaderItem headerItem = this.item;
                    if (headerItem != null) {
                        headerItem.onLiveStreamButtonClick();
                    }
                }
            } else {
                EventDetailHeaderItem headerItem = this.item;
                if (headerItem != null) {
                    headerItem.onTvButtonClick();
                }
            }
        } else {
            EventDetailHeaderItem headerItem = this.item;
            if (headerItem != null) {
                headerItem.onQuickChangeClick();
            }
        }

    }

    @Override
    public void setItem(EventDetailHeaderItem headerItem) {
        // Registering replaces any earlier registration in slot 3, so change notifications come
        // only from the new item.
        this.updateRegistration(3, headerItem);
        this.item = headerItem;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }
}
