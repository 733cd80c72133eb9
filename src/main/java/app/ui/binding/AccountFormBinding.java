/*
 * Binds a registration form layout to a RegisterCompleteViewModel and its RegisterFormState in
 * both directions. Setters and field-change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then
 * refreshes only the views whose mask overlaps them. Text typed into the two input fields flows
 * back into the form state through the two InverseBindingListener fields, and radio clicks reach
 * the state through UserClickListener. The submit button reaches formModel.onContinue through
 * IndexedClickListener and onIndexClicked, and the constructor runs invalidateAll last so the
 * first pass sets every view up.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ViewBindings;
import app.coupon.period.SourceOnlyMarker;
import app.resources3.ResourceIds;
import app.ui.listeners.IndexedClickListener;
import com.milavo.android.ui.views.CustomActionBarViewV4;
import com.milavo.android.ui.views.MRadioButton;
import com.milavo.android.ui.views.MisliButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import register.complete.RegisterCompleteViewModel;
import register.complete.RegisterFormState;

public class AccountFormBinding extends RadioFormBinding implements IndexedClickListener.ClickCallback {
	/**
	 * Maps layout ids to slots 7 to 15 of the bindings array; slots 0 to 6 are the root and the
	 * tagged views, which mapBindings finds without this table.
	 */
	public static final SparseIntArray sSparseViewIds;
	public static final IncludedLayouts sIncludedViews = null;
	public final ConstraintLayout mRootLayout3;
	public final View.OnClickListener clickCallback;
	/**
	 * Bits: 0x1 form state replaced, 0x4 formModel set, 0x8, 0x10, 0x20 and 0x40 single form-state
	 * properties changed, 0x80 full refresh. It starts as all ones, but the constructor's
	 * invalidateAll narrows it to 0x80.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * Reused across passes so only one listener object is ever created; executeBindings points it
	 * at the current form state.
	 */
	public UserClickListener cachedUserClickListener;

	static {
		sSparseViewIds = new SparseIntArray();
		sSparseViewIds.put(ResourceIds.matchContainer, 7);
		sSparseViewIds.put(ResourceIds.middleTitleView, 8);
		sSparseViewIds.put(ResourceIds.paystackCont, 9);
		sSparseViewIds.put(ResourceIds.headerBackground, 10);
		sSparseViewIds.put(ResourceIds.phoneLabelView, 11);
		sSparseViewIds.put(ResourceIds.groupFieldLayout, 12);
		sSparseViewIds.put(ResourceIds.teamFieldLayout, 13);
		sSparseViewIds.put(ResourceIds.phoneFieldLayout, 14);
		sSparseViewIds.put(ResourceIds.statusSpinner, 15);
	}

	public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
		// 16 slots: the root at 0 plus slots 1 to 15, which the three-argument constructor casts
		// to their view types.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludedViews, sSparseViewIds));
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the form state registered by updateRegistration in executeBindings; it
		// is the only observable here, so any other id returns false.
		switch (localFieldId) {
			case 0:
				return onUserChanged((RegisterFormState) object, fieldId);
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 96 takes the click handler and 46 the form model; any other id returns false so the
		// caller can tell it was not consumed.
		if (96 == variableId) {
			setViewModel((SourceOnlyMarker) variable);
		}
		else if (46 == variableId) {
			setFormModel((RegisterCompleteViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setFormModel(RegisterCompleteViewModel FormModel) {
		this.formModel = FormModel;
		synchronized(this) {
			// Every form-state mask and the full-name mask include 0x4, so a new model re-reads
			// all of those values on the next pass.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}
	/**
	 * Maps a form-state property id to its own dirty bit so the next pass touches only the views
	 * that read that property. Id 0 means the whole object changed and sets 0x1, which every
	 * form-state mask includes; unknown ids return false and mark nothing.
	 */
	public final boolean onUserChanged(RegisterFormState user, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 258) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 137) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 85) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 238) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	@Override
	public void setViewModel(SourceOnlyMarker clickHandler) {
		// Stores the handler without setting a dirty bit or requesting a rebind, and
		// executeBindings does not read it.
		this.viewModel = clickHandler;
	}

	@Override
	public final void onIndexClicked(int callbackId, View view) {
		// callbackId and view are ignored because only the submit button is wired here, as
		// callback 1; a null formModel makes the click do nothing.
		RegisterCompleteViewModel optimalModel = formModel;

		if (optimalModel != null) {
			optimalModel.onContinue();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Snapshot and clear under the lock, so bits set by changes that arrive mid-pass stay for
		// the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		RegisterCompleteViewModel fullName = formModel;
		RegisterFormState formState = null;
		String username = null;
		boolean maleBinding = false;
		boolean femaleBinding = false;
		UserClickListener userClickListener = null;
		String teamName = null;
		String fullNameValue = null;

		// 0xfd is every bit except 0x2. Example: after only fieldId 258, flags are 0x8; this block
		// runs, but of the inner masks only 0x8d matches, so only the username is read and only
		// phoneField is updated.
		if ((dirtyFlags & 0xfdL) != 0) {

			if (fullName != null) {
				// read fullName.formState
				formState = fullName.formState;
			}
			// Points local field 0 at the current form state, so a replaced state object becomes
			// the one whose property changes reach onUserChanged.
			updateRegistration(0, formState);


			if ((dirtyFlags & 0x8dL) != 0) {
				if (formState != null) {
					// read fullName.formState.username
					username = formState.getUsername();
				}
			}
			if ((dirtyFlags & 0x95L) != 0) {
				if (formState != null) {
					// read fullName.formState.male
					maleBinding = formState.isMale();
				}
			}
			if ((dirtyFlags & 0xc5L) != 0) {
				if (formState != null) {
					// read fullName.formState.teamName
					teamName = formState.getTeamName();
				}
			}
			if ((dirtyFlags & 0xa5L) != 0) {
				if (formState != null) {
					// read fullName.formState.female
					femaleBinding = formState.isFemale();
				}
			}
			// withUser only receives a non-null state here, so it returns the cached object; with
			// no state, userClickListener stays null and the radios get a null listener.
			if ((dirtyFlags & 0x85L) != 0) {
				if (formState != null) {
					if (cachedUserClickListener == null) {
						cachedUserClickListener = new UserClickListener();
					}
					userClickListener = cachedUserClickListener.withUser(formState);
				}
			}

			if ((dirtyFlags & 0x84L) != 0) {

					if (fullName != null) {
						// read fullName.fullName
						fullNameValue = fullName.getFullName();
					}
			}
		}
		// Only invalidateAll sets 0x80, so this one-time setup runs after construction and on
		// later invalidateAll calls, never on ordinary field changes.
		if ((dirtyFlags & 0x80L) != 0) {

			this.submitButton.setOnClickListener(this.clickCallback);
			// These tags travel with the radio views that UserClickListener passes to
			// onGenderSelected.
			this.firstRadio.setTag("MALE");
			this.secondRadio.setTag("FEMALE");
			// inputField writes back through maleTextCallback into the team name, and phoneField
			// through femaleTextCallback into the username. The three null arguments leave the
			// before, on and after text callbacks unset.
			TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, maleTextCallback);
			TextViewBindingAdapter.setTextWatcher(this.phoneField, null, null, null, femaleTextCallback);
		}
		if ((dirtyFlags & 0x85L) != 0) {
			this.firstRadio.setOnClickListener(userClickListener);
			this.secondRadio.setOnClickListener(userClickListener);
		}
		if ((dirtyFlags & 0x95L) != 0) {
			// maleBinding stays false when the form state is null.
			ViewBindings.bindRelativeSelected(this.firstRadio, maleBinding);
		}
		if ((dirtyFlags & 0xa5L) != 0) {
			ViewBindings.bindRelativeSelected(this.secondRadio, femaleBinding);
		}
		if ((dirtyFlags & 0x84L) != 0) {
			TextViewBindingAdapter.setText(this.secondLabel, fullNameValue);
		}
		if ((dirtyFlags & 0xc5L) != 0) {
			// Writing text back into the field it came from does not loop, because
			// TextViewBindingAdapter.setText skips the write when the text is unchanged.
			TextViewBindingAdapter.setText(this.inputField, teamName);
		}
		if ((dirtyFlags & 0x8dL) != 0) {
			TextViewBindingAdapter.setText(this.phoneField, username);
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
			// Assigns rather than ORs, because every mask contains 0x80, so this bit alone already
			// forces a full pass.
			mDirtyFlags = 0x80L;
		}
		super.requestRebind();
	}
	public AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observable local field, the form state. Slots 1 to 6 are tagged views and slots 7 to
		// 15 come from sSparseViewIds.
		super(bindingComponent, root, 1,
				(RelativeLayout) bindings[7],
				(AppCompatTextView) bindings[10],
				(CustomActionBarViewV4) bindings[8],
				(MisliButton) bindings[6],
				(LinearLayout) bindings[9],
				(MRadioButton) bindings[3],
				(MRadioButton) bindings[4],
				(AppCompatTextView) bindings[11],
				(AppCompatTextView) bindings[1],
				(TextInputEditText) bindings[5],
				(TextInputLayout) bindings[14],
				(Spinner) bindings[15],
				(TextInputEditText) bindings[2],
				(TextInputLayout) bindings[12],
				(RelativeLayout) bindings[13]);
		this.mRootLayout3 = (ConstraintLayout) bindings[0];
		// Clears the tags that marked these views for binding; the two radios get their gender
		// tags back in the first pass.
		this.mRootLayout3.setTag(null);
		this.submitButton.setTag(null);
		this.firstRadio.setTag(null);
		this.secondRadio.setTag(null);
		this.secondLabel.setTag(null);
		this.inputField.setTag(null);
		this.phoneField.setTag(null);
		this.setRootTag(root);
		// Callback id 1 routes submitButton clicks to onIndexClicked.
		clickCallback = new IndexedClickListener(this, 1);
		invalidateAll();
	}

	/**
	 * Reads inputField and stores its text as the form state's team name; a null formModel or a
	 * null form state drops the edit.
	 */
	public InverseBindingListener maleTextCallback =  new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextViewBindingAdapter.getTextString(inputField);

			RegisterCompleteViewModel fullName = formModel;
			if (fullName != null) {
				// read fullName.formState
				RegisterFormState formState = fullName.formState;
				if (formState != null) {
					formState.setTeamName(value);
				}
			}
		}
	};

	/**
	 * Reads phoneField and stores its text as the form state's username, with the same null checks
	 * as maleTextCallback.
	 */
	public InverseBindingListener femaleTextCallback =  new InverseBindingListener() {
		@Override
		public void onChange() {
			String value = TextViewBindingAdapter.getTextString(phoneField);

			RegisterCompleteViewModel fullName = formModel;
			if (fullName != null) {
				// read fullName.formState
				RegisterFormState formState = fullName.formState;
				if (formState != null) {
					formState.setUsername(value);
				}
			}
		}
	};


	/**
	 * Holds one form state and forwards each click's view to that state's onGenderSelected.
	 */
	public static class UserClickListener implements android.view.View.OnClickListener{
		public RegisterFormState user;

		/**
		 * Returns null for a null state so the result can clear a click listener; the field is
		 * overwritten in either case.
		 */
		public UserClickListener withUser(RegisterFormState user){
			this.user = user;
			if(user == null){
				return null;
			} else {
				return this;
			}
		}

		@Override
		public void onClick(android.view.View arg0) {
			// user must already be set to a non-null value by withUser; executeBindings only
			// attaches the listener after that call.
			this.user.onGenderSelected(arg0);
		}
	}
}
