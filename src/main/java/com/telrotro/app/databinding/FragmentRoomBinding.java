/*
 * Binds the fragment_room layout to a RoomViewModel. It holds typed references to the layout's
 * views and the current view model, and it offers static factories that either inflate the layout
 * or attach to an existing view. A concrete subclass supplies setRoom and the view updates.
 * Callers get an instance through inflate or bind, then call setRoom so the views reflect the
 * model.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.RoomViewModel;
import com.telrotro.app.views.ActionCard;
import com.google.android.gms.maps.MapView;

public abstract class FragmentRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountBalanceFrame;

  @NonNull
  public final TextView addCredit;

  @NonNull
  public final TextView bonusCredit;

  @NonNull
  public final ConstraintLayout bonusCreditFrame;

  @NonNull
  public final TextView bonusCreditTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView indeterminateSpinner;

  @NonNull
  public final TextView locationPin;

  @NonNull
  public final ImageView mailboxIcon;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView myCredit;

  @NonNull
  public final RecyclerView myMachineList;

  @NonNull
  public final ActionCard nfcCard;

  @NonNull
  public final LinearLayout notificationTitle;

  @NonNull
  public final TextView rewardsDetails;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final CardView settingsCard;

  @NonNull
  public final LinearLayout whiteTextFrame;

  @NonNull
  public final TextView yourAccountBalanceTitle;

  @Bindable
  protected RoomViewModel mRoom;

  /**
   * Receives views the subclass has already looked up and only stores them; _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change tracking.
   */
  protected FragmentRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountBalanceFrame, TextView addCredit, TextView bonusCredit,
      ConstraintLayout bonusCreditFrame, TextView bonusCreditTitle, ImageView imageView,
      ImageView indeterminateSpinner, TextView locationPin, ImageView mailboxIcon,
      RelativeLayout mapLayout, MapView mapView, TextView myCredit, RecyclerView myMachineList,
      ActionCard nfcCard, LinearLayout notificationTitle, TextView rewardsDetails,
      TextView roomName, ImageButton settingsButton, CardView settingsCard,
      LinearLayout whiteTextFrame, TextView yourAccountBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceFrame = accountBalanceFrame;
    this.addCredit = addCredit;
    this.bonusCredit = bonusCredit;
    this.bonusCreditFrame = bonusCreditFrame;
    this.bonusCreditTitle = bonusCreditTitle;
    this.imageView = imageView;
    this.indeterminateSpinner = indeterminateSpinner;
    this.locationPin = locationPin;
    this.mailboxIcon = mailboxIcon;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.myCredit = myCredit;
    this.myMachineList = myMachineList;
    this.nfcCard = nfcCard;
    this.notificationTitle = notificationTitle;
    this.rewardsDetails = rewardsDetails;
    this.roomName = roomName;
    this.settingsButton = settingsButton;
    this.settingsCard = settingsCard;
    this.whiteTextFrame = whiteTextFrame;
    this.yourAccountBalanceTitle = yourAccountBalanceTitle;
  }

  /**
   * Implemented by the subclass, which also starts observing the model and schedules a rebind;
   * passing null binds default values into the views.
   */
  public abstract void setRoom(@Nullable RoomViewModel room);

  @Nullable
  public RoomViewModel getRoom() {
    return mRoom;
  }

  /**
   * Inflates fragment_room through the default DataBindingComponent; with attachToRoot true the
   * inflated views are added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared path for the inflate forms: inflateInternal inflates fragment_room and returns the
   * binding registered for that layout, typed here as FragmentRoomBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R_2.layout.fragment_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoomBinding>inflateInternal(inflater, R_2.layout.fragment_room, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_room instead of inflating a new one, using the
   * default component.
   */
  public static FragmentRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from fragment_room, the layout id passed to the
   * base bind.
   */
  @Deprecated
  public static FragmentRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoomBinding)bind(component, view, R_2.layout.fragment_room);
  }
}
