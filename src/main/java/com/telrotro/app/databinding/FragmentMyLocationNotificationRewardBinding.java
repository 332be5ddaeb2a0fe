/*
 * Binds the fragment_my_location_notification_reward layout to a
 * MyLocationNotificationRewardViewModel. The constructor stores references to a notification list,
 * a no-notification view and reward point and message views, and the model is kept in
 * mNotificationAndReward. The static inflate and bind overloads pass
 * R.layout.fragment_my_location_notification_reward to ViewDataBinding, and those without a
 * component use DataBindingUtil.getDefaultComponent(). A subclass supplies the setter.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.viewModels.MyLocationNotificationRewardViewModel;

public abstract class FragmentMyLocationNotificationRewardBinding extends ViewDataBinding {
    @NonNull
    public final TextView disclaimer;
    @NonNull
    public final TextView locationName;
    /**
     * Nothing here attaches an adapter to this list, so the caller must provide one before
     * notifications show.
     */
    @NonNull
    public final RecyclerView mailboxNotificationList;
    @NonNull
    public final TextView middleRewardMsg;
    @NonNull
    public final LinearLayout noNotificationView;
    @NonNull
    public final LinearLayout rewardLayout;
    @NonNull
    public final TextView rewardPoints;
    @NonNull
    public final LinearLayout rewardPointsContainer;
    @NonNull
    public final TextView rewardPointsTitle;
    @NonNull
    public final LinearLayout rewardProgressContainer;
    @NonNull
    public final TextView topRewardMsg;

    @Bindable
    protected MyLocationNotificationRewardViewModel mNotificationAndReward;

    /**
     * The leading three arguments go to ViewDataBinding, and each following view is stored in the
     * field of the same name in declaration order.
     */
    protected FragmentMyLocationNotificationRewardBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView disclaimer, TextView locationName,
        RecyclerView mailboxNotificationList, TextView middleRewardMsg,
        LinearLayout noNotificationView, LinearLayout rewardLayout, TextView rewardPoints,
        LinearLayout rewardPointsContainer, TextView rewardPointsTitle,
        LinearLayout rewardProgressContainer, TextView topRewardMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disclaimer = disclaimer;
        this.locationName = locationName;
        this.mailboxNotificationList = mailboxNotificationList;
        this.middleRewardMsg = middleRewardMsg;
        this.noNotificationView = noNotificationView;
        this.rewardLayout = rewardLayout;
        this.rewardPoints = rewardPoints;
        this.rewardPointsContainer = rewardPointsContainer;
        this.rewardPointsTitle = rewardPointsTitle;
        this.rewardProgressContainer = rewardProgressContainer;
        this.topRewardMsg = topRewardMsg;
    }

    /**
     * A subclass provides the body; null is allowed by the annotation.
     */
    public abstract void setNotificationAndReward(
        @Nullable MyLocationNotificationRewardViewModel notificationAndReward);

    @Nullable
    public MyLocationNotificationRewardViewModel getNotificationAndReward() {
        // Returns the stored field directly, with no default when it is null.
        return mNotificationAndReward;
    }

    @NonNull
    public static FragmentMyLocationNotificationRewardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the four-argument overload with the default component, which is null unless one was
        // set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyLocationNotificationRewardBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent through the two-argument overload, leaving the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyLocationNotificationRewardBinding bind(@NonNull View view) {
        // The view must be the root of this layout, because the result is cast to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMyLocationNotificationRewardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root as well as bound.
        return ViewDataBinding.<FragmentMyLocationNotificationRewardBinding>inflateInternal(inflater, R.layout.fragment_my_location_notification_reward, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMyLocationNotificationRewardBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, matching the four-argument form with those
        // values.
        return ViewDataBinding.<FragmentMyLocationNotificationRewardBinding>inflateInternal(inflater, R.layout.fragment_my_location_notification_reward, null, false, component);
    }

    @Deprecated
    public static FragmentMyLocationNotificationRewardBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Goes to ViewDataBinding's protected bind, which returns the base type, so the result is
        // cast.
        return (FragmentMyLocationNotificationRewardBinding)bind(component, view, R.layout.fragment_my_location_notification_reward);
    }
}
