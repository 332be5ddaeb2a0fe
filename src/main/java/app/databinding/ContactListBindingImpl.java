/*
 * Keeps six text views of the contact list in step with a ContactViewModel. setViewModel and the
 * model's change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, calls only the getters whose masks match, and writes
 * the matching text views. Changes reach onFieldChange because setViewModel registers the model at
 * local slot 0, the single slot the constructor asks for. Only the flag word is guarded by
 * synchronized(this); the getters and the view writes run outside the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import app.viewmodel.ContactViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.telrotro.app.BR;

/**
 * Dirty bits: 0x1 is the model reference, 0x2 to 0x20 are model fields locationName, rewardPoints,
 * rewardPointsNeeded, bonusCreditAmount and disclaimer, and 0x40 means rebind everything.
 */
public class ContactListBindingImpl extends ContactListBinding  {

	/**
	 * Starts with every bit set, so hasPendingBindings is true even before the constructor ends.
	 * invalidateAll then narrows the flags to 0x40.
	 */
	private  long mDirtyFlags = -1L;

	/**
	 * Maps view ids to slots in the bindings array, so these five views are found by id. Slots 0
	 * to 6 hold the root and the six text views and are not listed here.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.contactListLinearLayout2, 7);
		sViewsWithIds.put(ViewIds.contactListLinearLayout3, 8);
		sViewsWithIds.put(ViewIds.contactListLinearLayout1, 9);
		sViewsWithIds.put(ViewIds.contactListRecyclerView, 10);
		sViewsWithIds.put(ViewIds.contactListLinearLayout, 11);
	}

	private final LinearLayout rootLayout;
	public ContactListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 12 is the size of the bindings array: one entry for each index from 0 to 11 that the
		// private constructor reads.
		this(bindingComponent, root
				, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
	}
	private ContactListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 1 as the local field count, enough for the single model registration at slot 0.
		// The casts fix which array slot becomes which view field, so any change to the slots in
		// sViewsWithIds must change these indices too.
		super(bindingComponent, root, 1
				, (TextView) bindings[6]
				, (TextView) bindings[1]
				, (RecyclerView) bindings[10]
				, (TextView) bindings[5]
				, (LinearLayout) bindings[11]
				, (LinearLayout) bindings[9]
				, (TextView) bindings[3]
				, (LinearLayout) bindings[7]
				, (TextView) bindings[2]
				, (LinearLayout) bindings[8]
				, (TextView) bindings[4]
				);
		// Clears the tags that mapBindings used on the bound text views and the root.
		this.textView.setTag(null);
		this.textView1.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textView2.setTag(null);
		this.textView3.setTag(null);
		this.textView4.setTag(null);
		this.textView5.setTag(null);
		// setRootTag links the root view to this binding. invalidateAll then schedules the first
		// full bind with flag 0x40.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any variable id other than BR.notificationAndReward returns false, which tells the
		// caller the variable was not handled here.
		boolean variableSet = true;
		if (BR.notificationAndReward == variableId) {
			setViewModel((ContactViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the initial -1 and the 0x40 left by
			// invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Replaces the flags rather than ORing into them. 0x40 alone is enough, because every
			// mask in executeBindings includes it.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onViewModelFieldChanged((ContactViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * Returns true only for the six listed ids, and a true result makes ViewDataBinding request a
	 * rebind. An unknown id sets no bit and returns false.
	 */
	private boolean onViewModelFieldChanged(ContactViewModel object, int fieldId) {
		switch (fieldId) {
			// BR._all, sent when the whole model reports a change, sets the model bit 0x1, which
			// every view mask includes.
			case BR._all: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
			case BR.locationName: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
			case BR.rewardPoints: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
			case BR.rewardPointsNeeded: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
			case BR.bonusCreditAmount: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
			case BR.disclaimer: {
				synchronized (this) {
					mDirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setViewModel(ContactViewModel ViewModel) {
		// Registering at slot 0 sends this model's later change callbacks to onFieldChange with
		// localFieldId 0. Passing null drops the old registration.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x1 is in every mask, so a new model refreshes all six views.
			mDirtyFlags |= 0x1L;
		}
		// Tells observers of this binding that its variable changed. This is separate from the
		// view refresh requested on the next line.
		notifyPropertyChanged(BR.notificationAndReward);
		super.requestRebind();
	}


	@Override
	protected void executeBindings() {
		// The flags are copied and zeroed under the lock. A change that arrives during the writes
		// below sets fresh bits and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String viewModelContactMove = null;
		java.lang.String viewModelHide = null;
		java.lang.String viewModelDelete = null;

		java.lang.String viewModelCancel = null;
		ContactViewModel viewModel = mViewModel;
		java.lang.String viewModelContactDetails = null;

		String viewModelNameAndSurname = null;
		// 0x7f covers all seven bits. Each inner mask is one property bit plus 0x1 and 0x40. For
		// example, 0x61 is field disclaimer, the model or a full rebind.
		if ((dirtyFlags & 0x7fL) != 0) {
			// 0x51 is the model, bit 0x10 or a full rebind. So a bonusCreditAmount change alone
			// re-reads contactMove.
			if ((dirtyFlags & 0x51L) != 0) {

					if (viewModel != null) {
						// read viewModel.contactMove
						viewModelContactMove = viewModel.getContactMove();
					}
			}
			// 0x49 ties hide to bit 0x8, the rewardPointsNeeded change.
			if ((dirtyFlags & 0x49L) != 0) {

					if (viewModel != null) {
						// read viewModel.hide
						viewModelHide = viewModel.getHide();
					}
			}
			// 0x41 has no field bit. So delete is re-read only for a new model, a BR._all change
			// or a full rebind.
			if ((dirtyFlags & 0x41L) != 0) {

					if (viewModel != null) {
						// read viewModel.delete
						viewModelDelete = viewModel.getDelete();
					}
			}
			// 0x45 ties cancel to bit 0x4, the rewardPoints change.
			if ((dirtyFlags & 0x45L) != 0) {

					if (viewModel != null) {
						// read viewModel.cancel
						viewModelCancel = viewModel.getCancel();
					}
			}
			if ((dirtyFlags & 0x61L) != 0) {

					if (viewModel != null) {
						// read viewModel.contactDetails
						viewModelContactDetails = viewModel.getContactDetails();
					}
			}
			// 0x43 ties nameAndSurname to bit 0x2, the locationName change.
			if ((dirtyFlags & 0x43L) != 0) {

					if (viewModel != null) {
						// read viewModel.nameAndSurname
						viewModelNameAndSurname = viewModel.getNameAndSurname();
					}
			}
			}
		// With a null model every value stays null, and setText is called with null for each
		// view.
		if ((dirtyFlags & 0x61L) != 0) {

			// Each write uses the same mask as its read above, so a view is only written in a pass
			// where its value was just read.
			TextViewBindingAdapter.setText(this.textView, viewModelContactDetails);
		}
		if ((dirtyFlags & 0x43L) != 0) {

			TextViewBindingAdapter.setText(this.textView1, viewModelNameAndSurname);
		}
		if ((dirtyFlags & 0x51L) != 0) {

			TextViewBindingAdapter.setText(this.textView2, viewModelContactMove);
		}
		if ((dirtyFlags & 0x45L) != 0) {

			TextViewBindingAdapter.setText(this.textView3, viewModelCancel);
		}
		if ((dirtyFlags & 0x41L) != 0) {

			TextViewBindingAdapter.setText(this.textView4, viewModelDelete);
		}
		if ((dirtyFlags & 0x49L) != 0) {

			TextViewBindingAdapter.setText(this.textView5, viewModelHide);
		}
	}
}
