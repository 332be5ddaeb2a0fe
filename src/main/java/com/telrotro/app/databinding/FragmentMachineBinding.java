/*
 * Binds the fragment_machine layout to a MachineViewModel by holding one final reference per view
 * plus the current model in mMachine. The view references are set once by the constructor and
 * never change. Callers get an instance through the static inflate or bind methods. Each of those
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.fragment_machine, and the
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). A subclass
 * supplies setMachine, while getMachine only reads the stored field.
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
import com.telrotro.app.viewModels.MachineViewModel;

/**
 * Abstract only because setMachine has no body here; the view fields and factory methods all live
 * in this class, so callers can hold this type whatever concrete class the inflation returns.
 */
public abstract class FragmentMachineBinding extends ViewDataBinding {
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
     * The layout's single SeekBar; this class sets no range or listener on it, so both come from
     * the layout or the code that uses this field.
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
     * The four RecyclerView fields (advanced, cycles, modifiers, temperatures) are exposed bare;
     * nothing here attaches an adapter or layout manager, so the caller must do that before any
     * rows appear.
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
     * Declared as the platform Switch, unlike the SwitchCompat used for the email, push and SMS
     * toggles; SwitchCompat does not extend Switch, so code written for one type will not accept
     * the other.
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
    protected MachineViewModel mMachine;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
     * observed fields; each remaining argument is stored in the field of the same name, so the
     * argument order must match the parameter list exactly.
     */
    protected FragmentMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * The body comes from a subclass; the annotation allows a null model.
     */
    public abstract void setMachine(@Nullable MachineViewModel machine);

    /**
     * Returns the field as is, so it shows only what has been assigned to mMachine and is null
     * until that happens.
     */
    @Nullable
    public MachineViewModel getMachine() {
        return mMachine;
    }

    @NonNull
    public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the process-wide default
        // component, which is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so the view is inflated with no parent and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMachineBinding bind(@NonNull View view) {
        // Expects a view that is already the root of an inflated fragment_machine layout, because
        // the result is cast to this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_machine against root and returns its binding;
        // when attachToRoot is true the inflated view is also added to root.
        return ViewDataBinding.<FragmentMachineBinding>inflateInternal(inflater, R.layout.fragment_machine, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentMachineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false, so layout
        // parameters that need a parent are not applied at inflation.
        return ViewDataBinding.<FragmentMachineBinding>inflateInternal(inflater, R.layout.fragment_machine, null, false, component);
    }

    @Deprecated
    public static FragmentMachineBinding bind(@NonNull View view, @Nullable Object component) {
        // This resolves to ViewDataBinding's protected three-argument bind, which is typed to the
        // base class, hence the cast.
        return (FragmentMachineBinding)bind(component, view, R.layout.fragment_machine);
    }
}
