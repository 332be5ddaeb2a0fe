/*
 * Binds a MyLocationNotificationRewardViewModel to a notification-and-reward layout by copying six
 * string properties into six TextViews. The view model is observed in slot 0. Its change callbacks
 * set bits in mDirtyFlags, and executeBindings later reads and clears those bits under the
 * instance lock. It then re-reads only the getters whose own bit, the whole-object bit or the
 * invalidate-all bit is set. The constructor maps the view tree into a twelve-entry array, passes
 * the views to the superclass, clears their tags and forces a first full bind.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;

public class FragmentMyLocationNotificationRewardBindingImpl extends FragmentMyLocationNotificationRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Entries here place id-carrying views at array slots 7 to 11. The root and the six bound
        // TextViews take slots 0 to 6, which is why mapBindings is asked for 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R_2.id.reward_points_container, 7);
        sViewsWithIds.put(R_2.id.reward_progress_container, 8);
        sViewsWithIds.put(R_2.id.reward_layout, 9);
        sViewsWithIds.put(R_2.id.mailbox_notification_list, 10);
        sViewsWithIds.put(R_2.id.no_notification_view, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyLocationNotificationRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[] of length 12, indexed 0 to 11, that the private
        // constructor unpacks by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyLocationNotificationRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots: only the view model, at index 0, which
        // updateRegistration(0, ...) and onFieldChange case 0 both use. The casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once the view is held in a field.
        this.disclaimer.setTag(null);
        this.locationName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.middleRewardMsg.setTag(null);
        this.rewardPoints.setTag(null);
        this.rewardPointsTitle.setTag(null);
        this.topRewardMsg.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x40, so the first executeBindings pass passes every mask and writes
        // all six TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is inside every mask used in
                // executeBindings and already forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value that exists before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 94: notificationAndReward
        if (94 == variableId) {
            setNotificationAndReward((com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationAndReward(@Nullable com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel NotificationAndReward) {
        // Moves observation of slot 0 to the new object before storing it. A null model is
        // allowed; executeBindings then skips every getter and writes null text to all six views.
        updateRegistration(0, NotificationAndReward);
        this.mNotificationAndReward = NotificationAndReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of property 94, and requestRebind schedules
        // executeBindings to apply bit 0.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; changes reported for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationAndReward((com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit and returns true when a rebind is needed. Example:
     * fieldId 76 sets 0x2, and only the 0x43 mask, for locationName, contains that bit. Unknown
     * ids return false.
     */
    private boolean onChangeNotificationAndReward(com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel NotificationAndReward, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 76: locationName
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 112: rewardPoints
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 113: rewardPointsNeeded
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 17: bonusCreditAmount
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 39: disclaimer
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bonusCreditAmount = null;
        com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel notificationAndReward = mNotificationAndReward;
        java.lang.String rewardPointsNeeded = null;
        java.lang.String rewardPointsTitle = null;
        java.lang.String rewardPoints = null;
        java.lang.String disclaimer = null;
        java.lang.String locationName = null;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51 is bit 0 (whole object), bit 4 (bonusCreditAmount) and bit 6 (invalidate all).
            // A disclaimer-only change (0x20) fails this test, so the bonusCreditAmount getter is
            // not called.
            if ((dirtyFlags & 0x51L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.bonusCreditAmount
                    bonusCreditAmount = notificationAndReward.getBonusCreditAmount();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.rewardPointsNeeded
                    rewardPointsNeeded = notificationAndReward.getRewardPointsNeeded();
                }
            }
            // With mask 0x41, rewardPointsTitle is re-read only when the whole object is replaced
            // or everything is invalidated.
            if ((dirtyFlags & 0x41L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.rewardPointsTitle
                    rewardPointsTitle = notificationAndReward.getRewardPointsTitle();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.rewardPoints
                    rewardPoints = notificationAndReward.getRewardPoints();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.disclaimer
                    disclaimer = notificationAndReward.getDisclaimer();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (notificationAndReward != null) {
                    // read notificationAndReward.locationName
                    locationName = notificationAndReward.getLocationName();
                }
            }
        }
        // The write phase repeats the read masks, so a view is written only in a pass where its
        // value was just read.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimer, disclaimer);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, locationName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // middleRewardMsg displays bonusCreditAmount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.middleRewardMsg, bonusCreditAmount);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPoints, rewardPoints);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardPointsTitle, rewardPointsTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // topRewardMsg displays rewardPointsNeeded.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topRewardMsg, rewardPointsNeeded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationAndReward
        flag 1 (0x2L): locationName
        flag 2 (0x4L): rewardPoints
        flag 3 (0x8L): rewardPointsNeeded
        flag 4 (0x10L): bonusCreditAmount
        flag 5 (0x20L): disclaimer
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
