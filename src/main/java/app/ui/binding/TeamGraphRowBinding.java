/*
 * Binds a head-to-head graph row: three weighted text views for home, draw and away values, two
 * team-name texts, and three coloured bars. setRow stores the row, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets bit 0x2. When either bit is set, executeBindings reads all eight
 * row values once and applies the texts and weights. It colours the three bars only on the 0x2
 * pass, so the colours are set after construction and not on each row change.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.binding.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.ResourceIds;
import com.milavo.android.ui.views.CustomFontText;
import com.milavo.android.ui.views.list.models.HeadToHeadGraphRow;

public class TeamGraphRowBinding extends HeadToHeadGraphRowBinding {
	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public final View awayBar;
	public final CustomFontText awayTeamName;
	public final RelativeLayout rootLayout;
	public final CustomFontText homeTeamName;
	public final CustomFontText awayTeamText;
	public final CustomFontText drawText;
	public final View drawBar;
	public final View homeBar;
	public final CustomFontText homeTeamText;
	public long mDirtyFlags = -1L;

	static {
		sSparseViewIds = new SparseIntArray();
		// Maps the title and bar container ids to slots 9 and 10; slots 1 to 8 are the tagged
		// views assigned in the constructor.
		sSparseViewIds.put(ResourceIds.graphTitle, 9);
		sSparseViewIds.put(ResourceIds.graphBarContainer, 10);
	}

	public TeamGraphRowBinding(DataBindingComponent bindingComponent, View root) {
		// 11 slots: the root at 0, tagged views 1 to 8, and the two mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only id 151 is accepted; anything else returns false and leaves the row unchanged.
		if (151 == variableId) {
			setRow((HeadToHeadGraphRow) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	public void setRow(HeadToHeadGraphRow Row) {
		this.graphRow = Row;
		synchronized(this) {
			// 0x1 is the row bit inside executeBindings' 0x3 mask.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(151);
		super.requestRebind();
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Taken and cleared in one locked step, so a setRow during the pass keeps its bit for
			// the next pass.
			mDirtyFlags = 0L;
		}
		HeadToHeadGraphRow row = graphRow;
		String rowHomeTeamName = null;
		String rowAwayTeamText = null;
		float rowHomeTeamWeight = 0f;
		String rowHomeTeamText = null;
		float rowAwayTeamWeight = 0f;
		float rowDrawWeight = 0f;
		String rowAwayTeamName = null;
		String rowDrawText = null;

		// 0x3 covers both a new row and a full refresh. A null row leaves names and texts null and
		// all weights 0f, and those defaults are still applied to the views.
		if ((dirtyFlags & 0x3L) != 0) {



				if (row != null) {
					// read row.drawWeight
					rowDrawWeight = row.getDrawWeight();
					// read row.homeTeamName
					rowHomeTeamName = row.getHomeTeamName();
					// read row.awayTeamName
					rowAwayTeamName = row.getAwayTeamName();
					// read row.awayTeamWeight
					rowAwayTeamWeight = row.getAwayTeamWeight();
					// read row.awayTeamText
					rowAwayTeamText = row.getAwayTeamText();
					// read row.homeTeamText
					rowHomeTeamText = row.getHomeTeamText();
					// read row.homeTeamWeight
					rowHomeTeamWeight = row.getHomeTeamWeight();
					// read row.drawText
					rowDrawText = row.getDrawText();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Each of the three text views gets both its weight and its text, passed from the row
			// unchanged.
			ViewBindings.bindLayoutWeight(this.awayTeamText, rowAwayTeamWeight);
			TextViewBindingAdapter.setText(this.awayTeamText, rowAwayTeamText);
			ViewBindings.bindLayoutWeight(this.drawText, rowDrawWeight);
			TextViewBindingAdapter.setText(this.drawText, rowDrawText);
			ViewBindings.bindLayoutWeight(this.homeTeamText, rowHomeTeamWeight);
			TextViewBindingAdapter.setText(this.homeTeamText, rowHomeTeamText);
			TextViewBindingAdapter.setText(this.awayTeamName, rowAwayTeamName);
			TextViewBindingAdapter.setText(this.homeTeamName, rowHomeTeamName);
		}
		// Only invalidateAll sets 0x2, so after setRow (flags 0x1) this block is skipped and the
		// bars keep the colours from the first pass.
		if ((dirtyFlags & 0x2L) != 0) {

			// The bars receive only these fixed colour strings; no row value reaches them.
			ViewBindings.bindBackgroundGradientColor(this.homeBar, "#90e795");
			ViewBindings.bindBackgroundGradientColor(this.drawBar, "#d8d8d8");
			ViewBindings.bindBackgroundGradientColor(this.awayBar, "#96d0ff");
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
			mDirtyFlags = 0x2L;
		}
		super.requestRebind();
	}
	public TeamGraphRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Only the bar container (slot 10) and title (slot 9) go to the base, in that order; the
		// nine other views are fields of this class.
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[10],
				(CustomFontText) bindings[9]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Each view's tag is cleared right after it is taken from its slot, so the binding tag no
		// longer marks it.
		this.homeTeamText = (CustomFontText) bindings[1];
		this.homeTeamText.setTag(null);
		this.drawText = (CustomFontText) bindings[2];
		this.drawText.setTag(null);
		this.awayTeamText = (CustomFontText) bindings[3];
		this.awayTeamText.setTag(null);
		this.homeBar = (View) bindings[4];
		this.homeBar.setTag(null);
		this.homeTeamName = (CustomFontText) bindings[5];
		this.homeTeamName.setTag(null);
		this.drawBar = (View) bindings[6];
		this.drawBar.setTag(null);
		this.awayBar = (View) bindings[7];
		this.awayBar.setTag(null);
		this.awayTeamName = (CustomFontText) bindings[8];
		this.awayTeamName.setTag(null);
		this.setRootTag(root);
		// The first pass, with 0x2, both fills the texts from a possibly null row and sets the bar
		// colours.
		invalidateAll();
	}
}
