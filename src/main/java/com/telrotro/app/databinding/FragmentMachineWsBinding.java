/*
 * Binds the fragment_machine_ws layout to a MachineViewModelWS. The view fields have the same
 * names and types as FragmentMachineBinding, but the two classes share no parent beyond
 * ViewDataBinding, so code cannot treat one as the other. The constructor fills every view field
 * once, and the model sits in mMachine. The static inflate and bind overloads all reach
 * ViewDataBinding with R.layout.fragment_machine_ws, and the short ones supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.R;
import com.telrotro.app.viewModels.MachineViewModelWS;

/**
 * Every member except setMachine has a body here; a concrete subclass completes the class by
 * supplying that setter.
 */
public abstract class FragmentMachineWsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout alertThreeMinEmail;
    @NonNull
    public final TextView currentStatus;
    @NonNull
    public final LinearLayout divider1;
    @NonNull
    public final LinearLayout divider2;
    @NonNull
    public final TextView dryerTimeLabel;
    /**
     * This SeekBar gets no range or change listener from this class; any limits on it are set
     * elsewhere.
     */
    @NonNull
    public final SeekBar dryerTimeSlider;
    @NonNull
    public final LinearLayout dryerTimeSliderContainer;
    @NonNull
    public final LinearLayout dryerTopOffButton;
    @NonNull
    public final TextView emailBody;
    @NonNull
    public final SwitchCompat emailSwitch;
    @NonNull
    public final TextView emailTitle;
    @NonNull
    public final LinearLayout errorBanner;
    @NonNull
    public final LinearLayout executeButton;
    @NonNull
    public final ImageView indeterminateSpinner;
    /**
     * The four lists exposed here (advanced, cycles, modifiers and temperatures) receive no
     * adapter or layout manager from this class, so they stay empty until the caller supplies
     * them.
     */
    @NonNull
    public final RecyclerView machineAdvanced;
    @NonNull
    public final RecyclerView machineCycles;
    @NonNull
    public final ImageView machineImage;
    @NonNull
    public final RecyclerView machineModifiers;
    @NonNull
    public final TextView machinePriceSubtitle;
    @NonNull
    public final TextView machinePriceTitle;
    @NonNull
    public final LinearLayout machineSettings;
    @NonNull
    public final TextView machineStatus;
    @NonNull
    public final TextView machineSubStatus;
    @NonNull
    public final RecyclerView machineTemperatures;
    @NonNull
    public final LinearLayout notRespondingButton;
    @NonNull
    public final LinearLayout processingButton;
    @NonNull
    public final TextView pushBody;
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final TextView pushTitle;
    @NonNull
    public final LinearLayout rewardsBanner;
    @NonNull
    public final TextView rewardsDetail;
    @NonNull
    public final TextView smsBody;
    @NonNull
    public final SwitchCompat smsSwitch;
    @NonNull
    public final TextView smsTitle;
    @NonNull
    public final TextView useRewardsSubtitle;
    /**
     * This is a plain android.widget.Switch, while the email, push and SMS toggles are
     * SwitchCompat; the two are separate types, so casts and helpers must match the declared one.
     */
    @NonNull
    public final Switch useRewardsSwitch;
    @NonNull
    public final TextView useRewardsTitle;
    @NonNull
    public final LinearLayout washerCycleChangedButton;
    @NonNull
    public final ImageView washerOrTimerBk;

    @Bindable
    protected MachineViewModelWS mMachine;

    /**
     * The first three arguments belong to ViewDataBinding, and _localFieldCount there sets how
     * many observable fields it tracks; the rest are copied one to one into the final view fields,
     * so a caller that swaps two arguments of the same type would wire the wrong views silently.
     */
    protected FragmentMachineWsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout alertThreeMinEmail, TextView currentStatus, LinearLayout divider1,
        LinearLayout divider2, TextView dryerTimeLabel, SeekBar dryerTimeSlider,
        LinearLayout dryerTimeSliderContainer, LinearLayout dryerTopOffButton, TextView emailBody,
        SwitchCompat emailSwitch, TextView emailTitle, LinearLayout errorBanner,
        LinearLayout executeButton, ImageView indeterminateSpinner, RecyclerView machineAdvanced,
        RecyclerView machineCycles, ImageView machineImage, RecyclerView machineModifiers,
        TextView machinePriceSubtitle, TextView machinePriceTitle, LinearLayout machineSettings,
        TextView machineStatus, TextView machineSubStatus, RecyclerView machineTemperatures,
        LinearLayout notRespondingButton, LinearLayout processingButton, TextView pushBody,
        SwitchCompat pushSwitch, TextView pushTitle, LinearLayout rewardsBanner,
        TextView rewardsDetail, TextView smsBody, SwitchCompat smsSwitch, TextView smsTitle,
        TextView useRewardsSubtitle, Switch useRewardsSwitch, TextView useRewardsTitle,
        LinearLayout washerCycleChangedButton, ImageView washerOrTimerBk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertThreeMinEmail = alertThreeMinEmail;
        this.currentStatus = currentStatus;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.dryerTimeLabel = dryerTimeLabel;
        this.dryerTimeSlider = dryerTimeSlider;
        this.dryerTimeSliderContainer = dryerTimeSliderContainer;
        this.dryerTopOffButton = dryerTopOffButton;
        this.emailBody = emailBody;
        this.emailSwitch = emailSwitch;
        this.emailTitle = emailTitle;
        this.errorBanner = errorBanner;
        this.executeButton = executeButton;
        this.indeterminateSpinner = indeterminateSpinner;
        this.machineAdvanced = machineAdvanced;
        this.machineCycles = machineCycles;
        this.machineImage = machineImage;
        this.machineModifiers = machineModifiers;
        this.machinePriceSubtitle = machinePriceSubtitle;
        this.machinePriceTitle = machinePriceTitle;
        this.machineSettings = machineSettings;
        this.machineStatus = machineStatus;
        this.machineSubStatus = machineSubStatus;
        this.machineTemperatures = machineTemperatures;
        this.notRespondingButton = notRespondingButton;
        this.processingButton = processingButton;
        this.pushBody = pushBody;
        this.pushSwitch = pushSwitch;
        this.pushTitle = pushTitle;
        this.rewardsBanner = rewardsBanner;
        this.rewardsDetail = rewardsDetail;
        this.smsBody = smsBody;
        this.smsSwitch = smsSwitch;
        this.smsTitle = smsTitle;
        this.useRewardsSubtitle = useRewardsSubtitle;
        this.useRewardsSwitch = useRewardsSwitch;
        this.useRewardsTitle = useRewardsTitle;
        this.washerCycleChangedButton = washerCycleChangedButton;
        this.washerOrTimerBk = washerOrTimerBk;
    }

    /**
     * The setter is left to a subclass; a null model is permitted by its annotation.
     */
    public abstract void setMachine(@Nullable MachineViewModelWS machine);

    /**
     * A direct read of mMachine with no fallback, so it is null until a value is assigned.
     */
    @Nullable
    public MachineViewModelWS getMachine() {
        return mMachine;
    }

    @NonNull
    public static FragmentMachineWsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with DataBindingUtil's default
        // component, which stays null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMachineWsBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which inflates with no parent and does not
        // attach the result.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMachineWsBinding bind(@NonNull View view) {
        // The view passed in must be the root of a fragment_machine_ws layout, since the result is
        // cast to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMachineWsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_machine_ws against root; with attachToRoot true the new view
        // becomes a child of root, and the binding is returned either way.
        return ViewDataBinding.<FragmentMachineWsBinding>inflateInternal(inflater, R.layout.fragment_machine_ws, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMachineWsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload called with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentMachineWsBinding>inflateInternal(inflater, R.layout.fragment_machine_ws, null, false, component);
    }

    @Deprecated
    public static FragmentMachineWsBinding bind(@NonNull View view, @Nullable Object component) {
        // The call matches ViewDataBinding's protected bind(Object, View, int), which returns the
        // base type, so the result is cast down to this class.
        return (FragmentMachineWsBinding)bind(component, view, R.layout.fragment_machine_ws);
    }
}
