/*
 * Binds the fragment_room_list layout, whose only referenced view is the roomList RecyclerView, to
 * a RoomListViewModel. Instances come from inflate, which creates the views, or from bind, which
 * wraps existing ones; a subclass implements setRoomList.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.RoomListViewModel;

public abstract class FragmentRoomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView roomList;

  /**
   * View model exposed through getRoomList; the base class never assigns it, so it stays null
   * until a subclass stores a model.
   */
  @Bindable
  protected RoomListViewModel mRoomList;

  protected FragmentRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView roomList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomList = roomList;
  }

  /**
   * Abstract: storing the model and refreshing the bound views are left to the concrete subclass.
   */
  public abstract void setRoomList(@Nullable RoomListViewModel roomList);

  @Nullable
  public RoomListViewModel getRoomList() {
    return mRoomList;
  }

  /**
   * Delegates to the four-argument form with the default DataBindingComponent; attachToRoot
   * decides whether the inflated views are added to root.
   */
  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R_2.layout.fragment_room_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomListBinding>inflateInternal(inflater, R_2.layout.fragment_room_list, null, false, component);
  }

  public static FragmentRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_room_list.
    return (FragmentRoomListBinding)bind(component, view, R_2.layout.fragment_room_list);
  }
}
