/*
 * Concrete location list binding that shows or hides the LinearLayout at slot 1 depending on
 * whether the model has any locations. setLocationList and onModelChanged set bits in mDirtyFlags
 * under the object lock. requestRebind leads to executeBindings, which takes and clears those bits
 * at once, so a change arriving during a pass is kept for the next one. The RecyclerView and
 * welcome text are only exposed to callers, not bound here.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.LocationListViewModel;

public class FragmentLocationListBindingImpl extends FragmentLocationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by a binding tag: the RecyclerView goes to slot 2 and the
        // welcome TextView to slot 3 of the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(AppResourceIds.id.location_list, 2);
        sViewsWithIds.put(AppResourceIds.id.laundry_welcome, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentLocationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 and 1 hold the tagged FrameLayout root and LinearLayout, 2 and 3 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLocationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 matches the single observable slot that setLocationList
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to find this view; only the two tagged views need this.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending bits collapse into invalidateAll, which
                // the 0x7 mask in executeBindings still covers.
                mDirtyFlags = 0x4L;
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
        if (75 == variableId) {
            setLocationList((LocationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationList(@Nullable LocationListViewModel LocationList) {
        // Registers the model as observable slot 0, replacing any earlier model there, so its
        // change events reach onFieldChange with localFieldId 0.
        updateRegistration(0, LocationList);
        this.mLocationList = LocationList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 75 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((LocationListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(LocationListViewModel LocationList, int fieldId) {
        // Field id 0 means the whole model changed and 74 means one of its properties changed;
        // each sets its own bit, and both fall inside the 0x7 mask checked in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationListViewModel locationList = mLocationList;
        // 0x7 covers the model swap, field 74 and invalidateAll, so any of them makes the list
        // state be recomputed.
        long locationListDirty = dirtyFlags & 0x7L;
        int emptyViewVisibility = 0;

        if (locationListDirty != 0) {
                // Example: getLocationCount() returning 3 gives hasLocations true and View.GONE; a
                // null model or a count of 0 leaves emptyViewVisibility at 0, which is
                // View.VISIBLE.
                boolean hasLocations = (locationList != null ? locationList.getLocationCount() : 0) > 0;
                if (locationListDirty != 0) {
                    dirtyFlags |= hasLocations ? 0x10L : 0x8L;
                }
                // the empty-list view is hidden once there are locations
                if (hasLocations) {
                    emptyViewVisibility = View.GONE;
                }
        }
        // Visibility is written only when a relevant bit was set, so other passes leave
        // mboundView1 untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(emptyViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationList
        flag 1 (0x2L): locationList field 74
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): locationList.locationCount <= 0
        flag 4 (0x10L): locationList.locationCount > 0
    flag mapping end*/
}
