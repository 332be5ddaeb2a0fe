/*
 * Connects the room list fragment layout to its view model by locating the root FrameLayout and
 * the RecyclerView once at construction and exposing the RecyclerView through the parent class.
 * The layout holds no binding expressions, so the dirty-flag machinery only records that a rebind
 * is pending. executeBindings then clears those flags without touching any view.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

public class FragmentRoomListBindingImpl extends FragmentRoomListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 1 of the array that mapBindings fills. Slot 0 is
        // always the root view, so the array needs 2 entries.
        sViewsWithIds.put(AppResourceIds.id.room_list, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, placing each view at the index given by
        // sViewsWithIds. The private constructor then reads the views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the base class one observable slot, index 0, which
        // onFieldChange routes to onChangeRoomList.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag on the root replaces the layout tag the inflater left there, so the
        // view no longer carries that marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites every earlier flag with just the "invalidate all" bit 0x2, so
                // hasPendingBindings reports true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
        // 118 is the variable id this binding accepts for the room list. Any other id leaves the
        // binding unchanged and returns false, so the caller can try elsewhere.
        if (118 == variableId) {
            setRoomList((com.telrotro.app.viewModels.RoomListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomList(@Nullable com.telrotro.app.viewModels.RoomListViewModel RoomList) {
        // This only stores the reference. It neither sets a dirty flag nor requests a rebind.
        this.mRoomList = RoomList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoomList((com.telrotro.app.viewModels.RoomListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoomList(com.telrotro.app.viewModels.RoomListViewModel RoomList, int fieldId) {
        // Field id 0 means the whole observable changed. Only then is bit 0x1 set and true
        // returned, which tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need applying, so consuming the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RoomList
        flag 1 (0x2L): null
    flag mapping end*/
}
