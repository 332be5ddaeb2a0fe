/*
 * Provides typed access to the views of the room web-view fragment layout and holds the
 * RoomViewModel those views bind to. Static inflate and bind factories hand the layout resource id
 * to the data binding runtime, which builds the concrete generated subclass. The subclass then
 * fills the public view fields through this constructor and implements setRoom.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.AppResourceIds;
import com.telrotro.app.viewModels.RoomViewModel;

public abstract class FragmentRoomWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final WebView webviewBanner;

  @Bindable
  protected RoomViewModel mRoom;

  protected FragmentRoomWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mapLayout, ImageButton settingsButton, CardView settingsCard,
      WebView webviewBanner) {
    // _localFieldCount tells the base class how many observable slots to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapLayout = mapLayout;
    this.settingsButton = settingsButton;
    this.settingsCard = settingsCard;
    this.webviewBanner = webviewBanner;
  }

  public abstract void setRoom(@Nullable RoomViewModel room);

  @Nullable
  public RoomViewModel getRoom() {
    return mRoom;
  }

  @NonNull
  public static FragmentRoomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component, so any
    // adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_room_webview under root, attaching it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentRoomWebviewBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_room_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoomWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentRoomWebviewBinding>inflateInternal(inflater, AppResourceIds.layout.fragment_room_webview, null, false, component);
  }

  public static FragmentRoomWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoomWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated. The cast assumes the view's layout is
    // fragment_room_webview.
    return (FragmentRoomWebviewBinding)bind(component, view, AppResourceIds.layout.fragment_room_webview);
  }
}
