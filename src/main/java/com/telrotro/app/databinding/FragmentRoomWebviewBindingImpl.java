/*
 * Implements the room web-view binding by wiring the promo and settings buttons to click handlers
 * on the RoomViewModel. setRoom registers the model in observable slot 0, sets dirty bit 0x1 and
 * requests a rebind. onFieldChange sets the same bit when the model reports a full change.
 * executeBindings takes and clears the flags under the object lock and rebuilds the listeners only
 * when bit 0x1 or 0x2 is set. Two reusable listener classes keep a reference to the current model
 * and forward clicks to it.
 */
package com.telrotro.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;

public class FragmentRoomWebviewBindingImpl extends FragmentRoomWebviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with ids but no expressions take slots 3 to 5. Slots 0 to 2 are the root and the two
    // bound buttons, which mapBindings finds through their binding tags. That makes 6 slots in
    // total.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResourceIds.id.webview_banner, 3);
    sViewsWithIds.put(AppResourceIds.id.map_layout, 4);
    sViewsWithIds.put(AppResourceIds.id.settings_card, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final ImageButton mboundView2;

  /**
   * These listener objects are cached across rebinds. executeBindings only swaps the model inside
   * them instead of allocating new listeners.
   */
  private FragmentRoomWebviewBindingImpl.OnClickListenerImpl mRoomOnClickPromoButtonAndroi;

  private FragmentRoomWebviewBindingImpl.OnClickListenerImpl1 mRoomOnClickSettingsButtonAndroi;

  public FragmentRoomWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentRoomWebviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[4]
        , (android.widget.ImageButton) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.webkit.WebView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageButton) bindings[2];
    // Removing the binding tags from the views that carry expressions leaves their tags free.
    this.mboundView2.setTag(null);
    this.settingsButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (117 == variableId) {
      setRoom((com.telrotro.app.viewModels.RoomViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoom(@Nullable com.telrotro.app.viewModels.RoomViewModel Room) {
    // Registering in slot 0 makes the model's change notifications reach onFieldChange case 0.
    // Registering null detaches any earlier model.
    updateRegistration(0, Room);
    this.mRoom = Room;
    synchronized(this) {
      // For example, right after construction the flags are 0x2. This call makes them 0x3, so the
      // next executeBindings installs both listeners.
      mDirtyFlags |= 0x1L;
    }
    // 117 is the same id that setVariable accepts, so observers of this binding learn that the
    // room variable changed.
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRoom((com.telrotro.app.viewModels.RoomViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeRoom(com.telrotro.app.viewModels.RoomViewModel Room,
      int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step means that a change arriving during the
      // rebind sets fresh bits and schedules another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telrotro.app.viewModels.RoomViewModel room = mRoom;
    android.view.View.OnClickListener roomOnClickPromoButtonAndroi = null;
    android.view.View.OnClickListener roomOnClickSettingsButtonAndroi = null;

    // Mask 0x3 covers both the room bit and the full-invalidate bit.
    if ((dirtyFlags & 0x3L) != 0) {



        // When room is null both listeners stay null, so the buttons below lose their click
        // handling.
        if (room != null) {
          // read room::onClickPromoButton
          roomOnClickPromoButtonAndroi = (((mRoomOnClickPromoButtonAndroi == null) ? (mRoomOnClickPromoButtonAndroi = new FragmentRoomWebviewBindingImpl.OnClickListenerImpl()) : mRoomOnClickPromoButtonAndroi).setValue(room));
          // read room::onClickSettingsButton
          roomOnClickSettingsButtonAndroi = (((mRoomOnClickSettingsButtonAndroi == null) ? (mRoomOnClickSettingsButtonAndroi = new FragmentRoomWebviewBindingImpl.OnClickListenerImpl1()) : mRoomOnClickSettingsButtonAndroi).setValue(room));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The image button with no id gets the promo handler. settingsButton gets the settings
      // handler.
      this.mboundView2.setOnClickListener(roomOnClickPromoButtonAndroi);
      this.settingsButton.setOnClickListener(roomOnClickSettingsButtonAndroi);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * This holds the model the listener forwards to. It is replaced on every rebind through
     * setValue.
     */
    private com.telrotro.app.viewModels.RoomViewModel value;
    public OnClickListenerImpl setValue(com.telrotro.app.viewModels.RoomViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller install no listener instead of one that
      // would dereference null in onClick.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClickPromoButton(view);
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.telrotro.app.viewModels.RoomViewModel value;
    public OnClickListenerImpl1 setValue(com.telrotro.app.viewModels.RoomViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // The clicked view is passed straight through to the model's settings handler.
      this.value.onClickSettingsButton(view);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): room
      flag 1 (0x2L): null
    flag mapping end*/
}
