/*
 * Turns one laundry machine's live status into bindable texts, images, colors and flags for a
 * data-binding screen, and passes machine, price, rewards and wash-alert requests through to
 * repositories. setCurrentMachineStatus is the entry point. It stores the status snapshot and the
 * washer/dryer flag, refreshes the rewards banner, then dispatches on statusId to one handler per
 * state. Each handler sets the bound properties, hides the unavailable banner, calls
 * MachineListener hooks and usually finishes by invoking the caller's callback. Price-dependent
 * views are gated by isPriceUpdated: while it is false the handlers call listener.requestPrice
 * instead of showing a price. The payment and button texts read shared state
 * (currentMachineStatus, dryerTimeMultiplier, machineRewards, rewardsProgram and organization),
 * which setDryerTime, setMachineRewards and setRewardsProgram keep current.
 */
package com.telrotro.app.viewModels

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import com.telrotro.app.BR
import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.api.Resource
import com.telrotro.app.interfaces.MachineListener
import com.telrotro.app.models.Currency
import com.telrotro.app.models.Machine
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCyclesResponse
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.Organization
import com.telrotro.app.models.RewardsProgram
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.User
import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.telrotro.app.pojo.SetCycleParams
import com.telrotro.app.repository.AccountsRepository
import com.telrotro.app.repository.MachinesRepositoryWS
import com.telrotro.app.repository.RewardsProgramsRepository
import com.telrotro.app.repository.SubscriptionTemplatesRepository
import com.telrotro.app.utilities.GeneralUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class MachineViewModelWS(private val application: Application): PayableViewModel(application, AccountsRepository()) {
    /**
     * Each bindable var with a custom setter stores the value and then calls notifyPropertyChanged
     * with its BR id so bound views refresh. The private-set vars further down (dryerTime,
     * executeButtonSubText, rewardsDetail and others) do not notify, so every method that writes
     * them calls notifyPropertyChanged itself.
     */
    @get:Bindable
    var washerCycleChangeTextMain: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.washerCycleChangeTextMain)
        }
    /**
     * The getter reads organization, so the value returned depends only on
     * organization?.isIncludedLaundry, with false when there is no organization. Assigning this
     * property stores the field and sends the includedLaundry notification, but it does not change
     * what the getter returns.
     */
    var isIncludedLaundry: Boolean = false
        get() = organization?.isIncludedLaundry ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.includedLaundry)
        }

    @get:Bindable
    var machinePriceCardTitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.machinePriceCardTitle)
        }

    @get:Bindable
    var machinePriceCardSubtitle: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.machinePriceCardSubtitle)
        }

    @get:Bindable
    var isShowRewardsOption = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRewardsOption)
        }

    @get:Bindable
    var centerImage = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.centerImage)
        }

    @get:Bindable
    var bkImage = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.bkImage)
        }

    @get:Bindable
    var isCheckedThreeMinAlertText = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checkedThreeMinAlertText)
        }
    @get:Bindable
    var isEnabledThreeMinAlertText = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabledThreeMinAlertText)
        }

    @get:Bindable
    var isCheckedThreeMinAlertEmail = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checkedThreeMinAlertEmail)
        }

    @get:Bindable
    var isEnabledThreeMinAlertEmail = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabledThreeMinAlertEmail)
        }

    @get:Bindable
    var isEnabledWasherCycleChangeButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enabledWasherCycleChangeButton)
        }

    @get:Bindable
    var isShowDryerTopOffButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDryerTopOffButton)
        }

    @get:Bindable
    var isShowRedeemRewardText = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRedeemRewardText)
        }

    @get:Bindable
    var dryerTime: String? = null
        private set

    @get:Bindable
    var executeButtonSubText: String? = null
        private set

    @get:Bindable
    var rewardsDetail: String? = null
        private set

    @get:Bindable
    var errorBannerTitleText: String? = null
        private set

    @get:Bindable
    var errorBannerBodyText: String? = null
        private set

    @get:Bindable
    var machinePrice: String? = null
        private set(value) {
            field = value
            notifyPropertyChanged(BR.machinePrice)
        }

    @get:Bindable
    var rewardButtonSubText: String? = null
        private set
    @get:Bindable
    var titleCredit = ""
        private set
    @get:Bindable
    var buttonTextCreditPay: String? = null
        private set
    @get:Bindable
    var showMachinePrice = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showMachinePrice)
        }

    @get:Bindable
    var isHasEnoughFunds: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasEnoughFunds)
            updateRedeemRewardText(value)
        }

    @get:Bindable
    var isShowRewardButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRewardButton)
        }

    @get:Bindable
    var isHideTopOffSlider = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hideTopOffSlider)
        }

    @get:Bindable
    var isShowThreeMinAlertSwitch = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThreeMinAlertSwitch)
        }

    @get:Bindable
    var isShowThreeMinAppAlertSwitch = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThreeMinAppAlertSwitch)
        }

    @get:Bindable
    var isShowThreeMinTextAlertSwitch = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThreeMinTextAlertSwitch)
        }

    @get:Bindable
    var currentStatus: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentStatus)
        }

    @get:Bindable
    var machineStatus: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.machineStatus)
        }

    @get:Bindable
    var machineSubStatus: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.machineSubStatus)
        }

    @get:Bindable
    var executeButton: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.executeButton)
        }

    // Holds a resolved color; the setter takes a color resource and resolves it.
    @get:Bindable
    var machineStatusColor = R.color.add_machine_inst_color
        set(@ColorRes value) {
            field = ContextCompat.getColor(application, value)
            notifyPropertyChanged(BR.machineStatusColor)
        }

    /**
     * Besides notifying, every assignment calls listener?.toggleLoadingAnimation, so the listener
     * must be attached before state updates if the animation is to follow the flag.
     */
    @get:Bindable
    var isLoading = false
        set(value) {
            field = value
            listener?.toggleLoadingAnimation(value)
            notifyPropertyChanged(BR.loading)
        }

    @get:Bindable
    var processing: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.processing)
        }

    @get:Bindable
    var setupMachine: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.setupMachine)
        }

    @get:Bindable
    var takingTooLong: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.takingTooLong)
        }

    /**
     * Number of top-off units the user has picked for a dryer. It is only changed by setDryerTime,
     * and it feeds both the displayed dryer time and remainingVend.
     */
    var dryerTimeMultiplier: Int = 0
        private set

    private val machinesRepository = MachinesRepositoryWS()

    var listener: MachineListener? = null

    /**
     * Assigning an organization also recomputes usMobilePhone from Constants.user's mobile phone,
     * not from the organization. It is true only when that phone's telecomInternationalCode is
     * "1", and false when the user has no mobile phone.
     */
    var organization: Organization? = null
        set(value){
            field = value
            usMobilePhone = if (Constants.user.mobilePhone != null){
                Constants.user.mobilePhone?.telecomInternationalCode == "1"
            } else {
                false
            }
        }

    var rewardsProgram: RewardsProgram? = null
        private set

    var machineRewards: MachineRewards? = null
        private set

    /**
     * Copy of machine.isWasher from the latest setCurrentMachineStatus. Helpers that receive no
     * Machine, such as showPaymentState, showAvailableState, handleLuckyCycle and the unavailable
     * banner, read this copy.
     */
    private var isWasher = false
    var currentMachineStatus: MachineCurrentStatus? = null
        private set

    /**
     * Minutes shown for a running cycle. It is shared by handleInUse and handleReadyToStart and
     * keeps its last value between status updates.
     */
    private var remainingMinutes = 0
    /**
     * Once set true it is not reset anywhere in this class, so the three-minute alert switches are
     * configured and getWashAlertList is requested at most once per view-model instance.
     */
    private var threeMinAlertShown = false
    /**
     * Starts true, and is overwritten only when organization is assigned. It decides whether the
     * text-message alert switch is shown and enabled.
     */
    private var usMobilePhone = true
    /**
     * Not reassigned in this class, so the app-alert switch currently depends only on
     * machine.isMyMachine.
     */
    private var appAlertAllowed = true
    private val subscriptionTemplatesRepository = SubscriptionTemplatesRepository()
    private val rewardsProgramsRepository = RewardsProgramsRepository()
    /**
     * Not assigned inside this class. While it is false, the AVAILABLE, owned IN_USE washer and
     * PARTIAL_VEND paths call listener.requestPrice instead of showing a payable amount.
     */
    var isPriceUpdated = false

    /**
     * Builds the line under the execute button. A non-null override wins outright. Otherwise, when
     * the machine's rewards give points per unit and the currency value of vendAmount is positive,
     * it shows earned points: 2 points × 3.5 gives 7.0, which is printed as "7", while 1.5 × 2.25
     * gives 3.375, printed as "3.38". With no rewards or a zero amount it falls back to the
     * confirm-payment text.
     */
    private fun refreshExecuteButtonSubText(
        currencyModel: Currency,
        vendAmount: Int,
        override: String? = null
    ) {
        if (override != null) {
            executeButtonSubText = override
            notifyPropertyChanged(BR.executeButtonSubText)
            return
        }

        val rewardPointsPerUnit = machineRewards?.pointsPerUnitUsage ?: 0f

        val displayValue = GeneralUtils.getCurrencyOverwriteDecimalPlacesValue(
            currencyModel,
            vendAmount
        )

        if (rewardPointsPerUnit > 0f && displayValue > 0) {
            val totalPoints = rewardPointsPerUnit * displayValue

            // A whole-number total is printed without decimals. Any fraction is rounded to two
            // places using the default locale's format.
            val formatted = if (totalPoints == totalPoints.toLong().toDouble()) {
                String.format("%.0f", totalPoints)
            } else {
                String.format("%.2f", totalPoints)
            }

            executeButtonSubText = application.getString(
                R.string.earn_x_reward_points,
                formatted
            )
        } else {
            executeButtonSubText = application.getString(R.string.confirm_payment)
        }

        notifyPropertyChanged(BR.executeButtonSubText)
    }

    // True for 00:00:00 and 23:59:00, the bounds of an all-day schedule.
    private fun isMidnight(time: Date): Boolean {
        // Calendar.getInstance uses the default time zone, so the same Date can test differently
        // on devices in other zones. Seconds must be exactly zero, so 23:59:59 is not treated as
        // end of day.
        val cal = Calendar.getInstance()
        cal.time = time

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        val second = cal.get(Calendar.SECOND)

        val startOfDay = (hour == 0 && minute == 0 && second == 0)
        val endOfDay = (hour == 23 && minute == 59 && second == 0)

        return startOfDay || endOfDay
    }

    /**
     * Common reset used by the simple states (available with included laundry, lucky cycle,
     * complete, unknown). It writes the given texts and images, hides the alert switch, reward
     * button and rewards option, and clears the processing, loading and taking-too-long flags. It
     * then re-enables toolbar navigation and hides the banner. It does not touch
     * machineStatusColor, machinePrice or the cycle-change button state, which callers set
     * separately.
     */
    private fun applyMachineState(
        showMachinePrice: Boolean,
        machineCurrentStatus: String,
        machineStatus: String,
        machineSubStatus: String,
        executeButton: String,
        washerCycleChangeTextMain: String,
        showDryerTopOffButton: Boolean,
        centerImage: Int,
        bkImage: Int
    ) {
        this.showMachinePrice = showMachinePrice
        this.currentStatus = machineCurrentStatus
        this.machineStatus = machineStatus
        this.machineSubStatus = machineSubStatus
        this.executeButton = executeButton

        this.isShowThreeMinAlertSwitch = false
        this.isShowRewardButton = false
        this.isShowRewardsOption = false

        this.washerCycleChangeTextMain = washerCycleChangeTextMain
        this.isShowDryerTopOffButton = showDryerTopOffButton
        this.centerImage = centerImage
        this.bkImage = bkImage

        this.processing = false
        this.isLoading = false
        this.takingTooLong = false

        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
    }

    /**
     * AVAILABLE state. For included laundry it only shows an available washer or dryer with no
     * price. Otherwise it reports the machine's preselected cycle and modifier to the listener,
     * then shows either the payment view or a waiting view that requests the price.
     */
    private fun handleAvailable(
        machineCurrentStatus: MachineCurrentStatus,
        machine: Machine,
        currencyModel: Currency,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        if (isIncludedLaundry) {
            val machineStatusText = if (machine.isWasher) {
                application.getString(R.string.washer)
            } else {
                application.getString(R.string.dryer)
            }

            applyMachineState(
                showMachinePrice = false,
                machineCurrentStatus = application.getString(R.string.available),
                machineStatus = machineStatusText,
                machineSubStatus = "",
                executeButton = "",
                washerCycleChangeTextMain = "",
                showDryerTopOffButton = false,
                centerImage = 0,
                bkImage = R.drawable.machine_bg
            )
            // This early return skips callback(), so the included-laundry path never calls back.
            return
        }

        machineCurrentStatus.selectedCycle?.let {
            listener?.onCycleUpdate(machineCurrentStatus.selectedCycle.id.toString())
        }

        machineCurrentStatus.selectedModifier?.let {
            listener?.onModifierUpdate(machineCurrentStatus.selectedModifier)
        }

        // With a known price the user can pay right away. Without one, showAvailableState starts
        // the loading overlay and asks the listener for the price, and a later status update with
        // isPriceUpdated set shows the payment view.
        if (isPriceUpdated) {
            showPaymentState(
                machineCurrentStatus,
                currencyModel,
                subAccount
            )
        } else {
            showAvailableState()
        }

        callback()
    }

    /**
     * Fills the payment view. A washer shows the remaining vend as a price. A dryer goes through
     * setDryerTime with the current multiplier, which fills dryerTime and machinePrice for the
     * slider. In both cases the status texts are cleared and the execute button becomes "pay".
     */
    private fun showPaymentState(
        machineCurrentStatus: MachineCurrentStatus,
        currencyModel: Currency,
        subAccount: SubAccount
    ) {
        if (isWasher) {
            showMachinePrice = true
            machinePrice = GeneralUtils.getCurrencyString(
                currencyModel,
                machineCurrentStatus.getRemainingVend(dryerTimeMultiplier),
                false,
                true
            )
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = application.getString(R.string.price)
            machinePriceCardSubtitle = application.getString(R.string.amount_to_debit)
        } else {
            showMachinePrice = true
            setDryerTime(currencyModel, dryerTimeMultiplier)
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = application.getString(R.string.time)
            machinePriceCardSubtitle = application.getString(R.string.slider_instructions)
        }

        // The reward-pay button only appears if setButtonTextCreditPay or updateRedeemRewardText
        // has already produced a label. The rewards option needs a positive promotional credit on
        // the sub-account.
        isShowRewardButton = !TextUtils.isEmpty(buttonTextCreditPay)
        isShowRewardsOption = subAccount.promotionalCredit > 0
        executeButton = application.getString(R.string.pay)

        refreshExecuteButtonSubText(
            currencyModel,
            machineCurrentStatus.getRemainingVend(dryerTimeMultiplier)
        )

        processing = false
        takingTooLong = false
        isLoading = false

        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
    }

    /**
     * Waiting view for an available machine whose price is not known yet. It sets isLoading and
     * processing to true with a "please wait while we set up your washer/dryer" style message.
     * Those flags stay on until a later handler clears them, and the Japanese locale shows an
     * empty message instead.
     */
    private fun showAvailableState() {
        showMachinePrice = false
        bkImage = R.drawable.machine_bg
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false
        isShowThreeMinAlertSwitch = false

        centerImage = 0

        currentStatus = application.getString(R.string.available)

        val machineStatusText = if (isWasher) {
            application.getString(R.string.washer)
        } else {
            application.getString(R.string.dryer)
        }

        machineStatus = machineStatusText
        machineSubStatus = ""
        executeButton = ""

        isLoading = true
        processing = true
        setupMachine = application.getString(
            R.string.please_wait_setup_x,
            machineStatusText.lowercase(Locale.getDefault())
        )

        if (GeneralUtils.isJapanese()) setupMachine = ""
        toggleMachineUnavailableBanner(false)
        listener?.requestPrice(isIncludedLaundry)
    }

    /**
     * IN_USE state. It shows the remaining time with a color that reflects urgency, offers the
     * three-minute wash alerts while more than three minutes remain, and gives the machine's owner
     * a washer cycle-change payment or a dryer top-off button.
     */
    private fun handleInUse(
        machineCurrentStatus: MachineCurrentStatus,
        machine: Machine,
        currencyModel: Currency,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false

        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)

        currentStatus = application.getString(R.string.in_use)
        machineSubStatus = ""
        executeButton = ""

        // Integer division rounds down and then one is added, so the count always rounds up to at
        // least 1. For example, 0 or 59 seconds give 1 ("x_minute"), 60 gives 2, and 125 gives 3.
        remainingMinutes =
            (machineCurrentStatus.remainingSeconds / 60) + 1

        machineStatus = application.getString(
            if (remainingMinutes > 1) {
                R.string.x_minutes
            } else {
                R.string.x_minute
            },
            remainingMinutes
        )

        if (GeneralUtils.isJapanese()) {
            machineStatus = "あと" + machineStatus
        }

        // More than 20 minutes shows black, 6 to 20 minutes shows the notification color, and 5
        // minutes or less shows red.
        machineStatusColor = when {
            remainingMinutes > 20 -> R.color.textColorBlack
            remainingMinutes > 5 -> R.color.notification_bk_color
            else -> R.color.red
        }

        centerImage = 0
        bkImage = 0

        // The alert switches are set up only the first time more than three minutes remain. Once
        // three minutes or fewer remain, the switch is hidden on every update.
        if (remainingMinutes > 3) {
            if (!threeMinAlertShown) {
                threeMinAlertShown = true
                isShowThreeMinAlertSwitch = true
                isShowThreeMinAppAlertSwitch = appAlertAllowed && machine.isMyMachine
                isShowThreeMinTextAlertSwitch = usMobilePhone
                // Text alerts are offered and enabled only for a US (+1) mobile number. Email
                // alerts are always enabled once the switches are shown.
                isEnabledThreeMinAlertText = usMobilePhone
                isEnabledThreeMinAlertEmail = true
                listener?.getWashAlertList()
            }
        } else {
            isShowThreeMinAlertSwitch = false
        }

        if (machine.isMyMachine) {
            if (machine.isWasher) {
                if (isPriceUpdated) {
                    // remainingVend reads currentMachineStatus, which setCurrentMachineStatus has
                    // already set to this same status, so the amount matches machineCurrentStatus.
                    val remaining = remainingVend
                    // A positive remaining vend means the selected washer cycle now costs more
                    // than was paid. The user is then offered a cycle-change payment for that
                    // difference.
                    if (remaining > 0) {
                        isEnabledWasherCycleChangeButton = true
                        washerCycleChangeTextMain =
                            application.getString(R.string.cycle_change_detected)
                        updateWasherCycleChangeText(currencyModel, remaining)
                    } else {
                        washerCycleChangeTextMain = ""
                    }
                } else {
                    // With no price yet, the cycle-change button is disabled, loading texts are
                    // shown and a price is requested. The next status update after the price
                    // arrives fills in the amount.
                    isEnabledWasherCycleChangeButton = false
                    washerCycleChangeTextMain =
                        application.getString(R.string.loading)
                    washerCycleChangeTextSub =
                        application.getString(R.string.getting_latest_info)

                    listener?.requestPrice(isIncludedLaundry)
                }
            } else {
                // A dryer's top-off button is shown only when the status allows top-off and it is
                // not fully disabled.
                isShowDryerTopOffButton = if (machineCurrentStatus.isTopoffFullyDisabled) {
                    false
                } else {
                    machineCurrentStatus.isCanTopOff
                }
            }
        } else {
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }

        callback()
    }

    /**
     * LUCKY_CYCLE looks like a ready-to-start machine: it shows "ready, press start" with
     * instructions naming the washer or dryer from the stored isWasher flag, and nothing to pay.
     */
    private fun handleLuckyCycle(callback: () -> Unit) {
        applyMachineState(
            showMachinePrice = false,
            machineCurrentStatus = application.getString(R.string.ready),
            machineStatus = application.getString(R.string.press_start),
            machineSubStatus = application.getString(
                R.string.ready_to_start_instruction,
                application.getString(if (isWasher) R.string.washer else R.string.dryer).lowercase(Locale.getDefault())
            ),
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImage = 0,
            bkImage = 0
        )

        callback()
    }

    /**
     * READY_TO_START state. The owner is asked to press start on the machine. Anyone else sees the
     * machine as in use, with the same minute count and color rules as handleInUse.
     */
    private fun handleReadyToStart(
        machineCurrentStatus: MachineCurrentStatus,
        machine: Machine,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false

        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)

        if (machine.isMyMachine) {
            currentStatus = application.getString(R.string.ready)
            machineStatus = application.getString(R.string.press_start)

            machineSubStatus = application.getString(
                R.string.ready_to_start_instruction,
                application.getString(
                    if (machine.isWasher) R.string.washer else R.string.dryer
                ).lowercase(Locale.getDefault())
            )

            if (GeneralUtils.isJapanese()) {
                // For the Japanese locale the formatted instruction is replaced by a fixed
                // Japanese sentence instead of the resource string.
                machineSubStatus = "ランドリー機器のスタートボタンを押して、運転を開始してください"
            }

            isShowThreeMinAlertSwitch = false
            isShowRewardButton = false
            isShowRewardsOption = false

            executeButton = ""
            centerImage = R.drawable.press_start_hero
            bkImage = 0
        } else {
            currentStatus = application.getString(R.string.in_use)

            remainingMinutes = (machineCurrentStatus.remainingSeconds / 60) + 1

            machineStatus = application.getString(
                if (remainingMinutes > 1) {
                    R.string.x_minutes
                } else {
                    R.string.x_minute
                },
                remainingMinutes
            )

            if (GeneralUtils.isJapanese()) {
                machineStatus = "あと$machineStatus"
            }

            machineStatusColor = when {
                remainingMinutes > 20 -> R.color.textColorBlack
                remainingMinutes > 5 -> R.color.notification_bk_color
                else -> R.color.red
            }

            machineSubStatus = ""
            isShowThreeMinAlertSwitch = true
            executeButton = ""
            centerImage = 0
            bkImage = 0
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }

        // In the owner branch remainingMinutes is not recalculated here, so this check uses
        // whatever the last IN_USE or non-owner update stored (0 before any).
        if (remainingMinutes > 3) {
            if (!threeMinAlertShown) {
                threeMinAlertShown = true
                isShowThreeMinAlertSwitch = true
                isShowThreeMinAppAlertSwitch = appAlertAllowed && machine.isMyMachine
                isShowThreeMinTextAlertSwitch = usMobilePhone
                isEnabledThreeMinAlertText = usMobilePhone
                isEnabledThreeMinAlertEmail = true
                listener?.getWashAlertList()
            }
        }

        callback()
    }

    /**
     * COMPLETE shows an available machine with the completed status name and a timer background.
     * The finished color is applied after applyMachineState because that method leaves the color
     * alone.
     */
    private fun handleComplete(callback: () -> Unit) {
        applyMachineState(
            showMachinePrice = false,
            machineCurrentStatus = application.getString(R.string.available),
            machineStatus = Constants.getMachineStatusName(
                application,
                "COMPLETE"
            ),
            machineSubStatus = "",
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImage = 0,
            bkImage = R.drawable.timer
        )

        machineStatusColor = R.color.machine_status_finished
        callback()
    }

    /**
     * PARTIAL_VEND means part of the price is still owed. Without a price it requests one and
     * shows retrieving/please-wait texts. With a price it shows the remaining vend, the reward
     * options and a pay button with the points or confirm line below it.
     */
    private fun handlePartialVend(
        machineCurrentStatus: MachineCurrentStatus,
        currencyModel: Currency,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false

        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)

        currentStatus = application.getString(R.string.price)

        if (!isPriceUpdated) {
            listener?.requestPrice(isIncludedLaundry)
            machineStatus = application.getString(R.string.retrieving_dotdotdot)
            machineSubStatus = application.getString(R.string.price_changed_instruction)
            executeButton = application.getString(R.string.please_wait)
        } else {
            machinePrice = GeneralUtils.getCurrencyString(
                currencyModel,
                remainingVend,
                false,
                true
            )

            machineStatus = ""
            isShowRewardButton = !TextUtils.isEmpty(buttonTextCreditPay)
            isShowRewardsOption = subAccount.promotionalCredit > 0
            machineSubStatus = application.getString(R.string.price_changed_instruction)
            executeButton = application.getString(R.string.pay)

            refreshExecuteButtonSubText(
                currencyModel,
                machineCurrentStatus.getRemainingVend(dryerTimeMultiplier)
            )
        }

        isShowThreeMinAlertSwitch = false
        centerImage = 0
        bkImage = R.drawable.machine_bg
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false

        callback()
    }

    /**
     * Shared by NETWORK_ERROR, RESERVED, UNKNOWN, OUT_OF_ORDER and UNAVAILABLE. The status label
     * comes from Constants.getMachineStatusName for the raw id, and the machine is shown as washer
     * or dryer with nothing to pay.
     */
    private fun handleUnknownStatus(
        machine: Machine,
        machineStatusId: String,
        callback: () -> Unit
    ) {
        applyMachineState(
            showMachinePrice = false,
            machineCurrentStatus = Constants.getMachineStatusName(application, machineStatusId),
            machineStatus = application.getString(if (machine.isWasher) R.string.washer else R.string.dryer),
            machineSubStatus = "",
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImage = 0,
            bkImage = R.drawable.machine_bg
        )

        callback()
    }

    /**
     * Formats the remaining vend as a currency string and puts it into the cycle-change payment
     * prompt under the main cycle-change text.
     */
    private fun updateWasherCycleChangeText(currencyModel: Currency, remainingVend: Int) {
        val currencyString = GeneralUtils.getCurrencyString(
            currencyModel,
            remainingVend,
            false,
            true
        )
        washerCycleChangeTextSub = application.getString(R.string.pay_cycle_change, currencyString)
        notifyPropertyChanged(BR.washerCycleChangeTextSub)
    }

    @get:Bindable
    var washerCycleChangeTextSub: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.washerCycleChangeTextSub)
        }


    /**
     * When visible, it fills the error banner with a generic title and an "unavailable, wait for
     * an attendant" body naming the lowercased machine type. When hidden, both texts become empty
     * strings. The fields have no notifying setter, so both are notified here.
     */
    fun toggleMachineUnavailableBanner(visible: Boolean) {
        if (visible) {
            val machineStatusText = if (isWasher) {
                application.getString(R.string.washer)
            } else {
                application.getString(R.string.dryer)
            }

            errorBannerTitleText = application.getString(R.string.something_went_wrong)
            errorBannerBodyText = application.getString(
                R.string.sorry_x_unavailable_wait_attendant,
                machineStatusText.lowercase(Locale.getDefault())
            )
        } else {
            errorBannerTitleText = ""
            errorBannerBodyText = ""
        }
        notifyPropertyChanged(BR.errorBannerTitleText)
        notifyPropertyChanged(BR.errorBannerBodyText)
    }

    /**
     * Runs on every assignment to isHasEnoughFunds. With enough funds it shows the redeem text and
     * gives the reward-pay button a default rewards label if it has none. Otherwise the "not
     * enough" text names the organization's atrium, metered or aux-funds balance, or the app's
     * rewards. The redeem text stays visible only in the rewards case.
     */
    private fun updateRedeemRewardText(hasEnoughRewards: Boolean) {
        if (hasEnoughRewards) {
            rewardButtonSubText = application.getString(R.string.redeem_reward)

            if (TextUtils.isEmpty(buttonTextCreditPay)) {
                buttonTextCreditPay = application.getString(
                    R.string.pay_with_sq_rewards,
                    application.getString(R.string.app_name)
                )
                notifyPropertyChanged(BR.buttonTextCreditPay)
            }
        } else {
            // With no organization, rewardButtonSubText keeps its previous value, though it is
            // still notified below.
            organization?.let { currentOrg ->

                if (currentOrg.isAtrium) {
                    rewardButtonSubText = application.getString(
                        R.string.not_enough_x,
                        currentOrg.atriumBalanceName
                    )
                    isShowRedeemRewardText = false

                } else if (currentOrg.isMeteredLaundry) {
                    rewardButtonSubText = application.getString(
                        R.string.not_enough_x,
                        currentOrg.meteredBalanceName
                    )
                    isShowRedeemRewardText = false

                } else if (currentOrg.isHasAuxFunds) {
                    rewardButtonSubText = application.getString(
                        R.string.not_enough_x,
                        currentOrg.auxFundsType.balanceDescription
                    )
                    isShowRedeemRewardText = false

                } else {
                    rewardButtonSubText = application.getString(
                        R.string.not_enough_x_rewards,
                        application.getString(R.string.app_name)
                    )
                    isShowRedeemRewardText = true
                }
            }
        }

        notifyPropertyChanged(BR.rewardButtonSubText)
    }

    /**
     * Recomputed on every read and never notified, so bound views pick it up only when the binding
     * reads it. Under Japanese the app name is prefixed to the text.
     */
    @get:Bindable
    val subtitleRewardsFirst: String
        get() {
            var result = application.getString(R.string.use_this_balance_first)
            if (GeneralUtils.isJapanese()) {
                result = application.getString(R.string.app_name) + result
            }
            return result
        }

    /**
     * Rewards banner text. It is cleared first, and stays empty unless the status is AVAILABLE or
     * PARTIAL_VEND and machineRewards has a schedule for the day. Both setCurrentMachineStatus and
     * setMachineRewards call it, so the text is correct whichever of them runs last.
     */
    private fun updateRewardsDetail() {
        rewardsDetail = ""

        if (currentMachineStatus?.statusId != "AVAILABLE" &&
            currentMachineStatus?.statusId != "PARTIAL_VEND"
        ) {
            notifyPropertyChanged(BR.rewardsDetail)
            return
        }

        machineRewards?.rewardsProgramScheduleDay?.let { schedule ->
            val start = schedule.startTime
            val end = schedule.endTime

            val startIsMidnight = isMidnight(start)
            val endIsMidnight = isMidnight(end)

            // A 00:00–23:59 schedule is shown as all day with its multiplier. Otherwise each time
            // is formatted in the short locale format, and a midnight boundary is shown as the
            // word for midnight: a 00:00–18:00 schedule with a 2× multiplier reads as midnight to
            // 6:00 PM.
            if (startIsMidnight && endIsMidnight) {
                rewardsDetail = application.getString(
                    R.string.rewards_banner_text_all_day,
                    GeneralUtils.formatFloatToString(schedule.pointsMultiplier)
                )
            } else {
                val timeFormatter = DateFormat.getTimeInstance(
                    DateFormat.SHORT,
                    Locale.getDefault()
                )

                val startFormatted = if (startIsMidnight) {
                    application.getString(R.string.midnight)
                } else {
                    timeFormatter.format(start)
                }

                val endFormatted = if (endIsMidnight) {
                    application.getString(R.string.midnight)
                } else {
                    timeFormatter.format(end)
                }

                rewardsDetail = application.getString(
                    R.string.rewards_detail_text_time,
                    GeneralUtils.formatFloatToString(schedule.pointsMultiplier),
                    startFormatted,
                    endFormatted
                )
            }
        }

        notifyPropertyChanged(BR.rewardsDetail)
    }

    /**
     * Label for the pay-with-balance button, in priority order: atrium, metered laundry, aux
     * funds, then the app's rewards when the program has reward points or any deposit rewards. If
     * none of these apply, the label keeps its previous value (null at first), so showPaymentState
     * and handlePartialVend keep the reward button hidden.
     */
    private fun setButtonTextCreditPay(currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            buttonTextCreditPay = application.getString(
                R.string.x_pay,
                currentOrg.atriumBalanceName
            )
            isShowRedeemRewardText = false

        } else if (currentOrg.isMeteredLaundry) {
            buttonTextCreditPay = application.getString(
                R.string.x_pay,
                currentOrg.meteredBalanceName
            )
            isShowRedeemRewardText = false

        } else if (currentOrg.isHasAuxFunds) {
            buttonTextCreditPay = application.getString(
                R.string.x_pay,
                currentOrg.auxFundsType.balanceDescription
            )
            isShowRedeemRewardText = false

        } else if (rewardsProgram?.isHasRewardsPoints == true) {
            buttonTextCreditPay = application.getString(
                R.string.pay_with_sq_rewards,
                application.getString(R.string.app_name)
            )
            isShowRedeemRewardText = true

        } else {
            val depositRewards = rewardsProgram?.depositRewards

            if ((depositRewards?.size ?: 0) > 0) {
                buttonTextCreditPay = application.getString(
                    R.string.pay_with_sq_rewards,
                    application.getString(R.string.app_name)
                )
                isShowRedeemRewardText = true
            }
        }

        notifyPropertyChanged(BR.buttonTextCreditPay)
    }

    /**
     * Entry point for each status snapshot. The status and washer flag are stored first because
     * remainingVend, updateRewardsDetail and the handlers all read those fields. A null statusId,
     * or an id not listed below, returns without changing state further and without invoking
     * callback.
     */
    fun setCurrentMachineStatus(
        currentMachineStatus: MachineCurrentStatus,
        machine: Machine,
        currencyModel: Currency,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        this.currentMachineStatus = currentMachineStatus
        isWasher = machine.isWasher
        // The top-off slider is hidden whenever top-off is fully disabled, whatever the state.
        isHideTopOffSlider = currentMachineStatus.isTopoffFullyDisabled
        updateRewardsDetail()

        val statusId = currentMachineStatus.statusId ?: return
        when (statusId) {
            "IN_USE" -> handleInUse(currentMachineStatus, machine, currencyModel, callback)
            "LUCKY_CYCLE" -> handleLuckyCycle(callback)
            "PARTIAL_VEND" -> handlePartialVend(currentMachineStatus, currencyModel, subAccount, callback)
            "COMPLETE" -> handleComplete(callback)
            "READY_TO_START" -> handleReadyToStart(currentMachineStatus, machine, callback)
            "AVAILABLE" -> handleAvailable(currentMachineStatus, machine, currencyModel, subAccount, callback)
            "NETWORK_ERROR", "RESERVED", "UNKNOWN", "OUT_OF_ORDER", "UNAVAILABLE" ->
                handleUnknownStatus(machine, statusId, callback)
        }
    }

    fun getRewardsProgramsByMachineId(machineId: String): LiveData<Resource<MachineRewards>> {
        return rewardsProgramsRepository.getRewardsProgramsByMachineId(application, machineId)
    }

    fun getMachineCyclesAndModifiers(machineId: String): LiveData<Resource<MachineCyclesResponse>> {
        return machinesRepository.getMachineCycles(application, machineId)
    }

    fun setMachineCyclesAndModifiers(machineId: String, params: SetCycleParams): LiveData<Resource<MachineCommand>> {
        return machinesRepository.setMachineCycles(application, machineId, params)
    }

    /**
     * 0 while no status has been received. Otherwise it is the status's remaining vend for the
     * current dryer multiplier, so it changes after setDryerTime.
     */
    val remainingVend: Int
        get() = currentMachineStatus?.getRemainingVend(dryerTimeMultiplier) ?: 0

    fun addWashAlertEmail(userId: String, email: String, roomId: String, machineId: String) =
        subscriptionTemplatesRepository.addWashAlertEmail(application, userId, email, roomId, machineId)

    fun addWashAlertText(userId: String, phone: String, roomId: String, machineId: String) =
        subscriptionTemplatesRepository.addWashAlertText(application, userId, phone, roomId, machineId)

    fun getWashAlertList(userId: String) =
        subscriptionTemplatesRepository.getWashAlertList(application, userId)

    fun getPrice(machineId: String, createdById: String) =
        machinesRepository.getPrice(application, machineId, createdById)

    /**
     * Unlike the LiveData methods, the status and remaining-vend lookups deliver results through a
     * callback and take no application context.
     */
    fun getMachineCurrentStatus(machineId: String, roomId: String, callback: (MachineCurrentStatus) -> Unit) =
        machinesRepository.getMachineCurrentStatus(machineId, roomId, callback)

    fun getMachineRemainingVend(machineId: String, roomId: String, callback: (Long) -> Unit) =
        machinesRepository.getMachineRemainingVend(machineId, roomId, callback)

    fun remoteVend(machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource<MachineCommand>> {
        return machinesRepository.remoteVend(application, machineId, vendAmount, userAccountId, useRewardsCredit)
    }

    fun getCommandStatus(guid: String) = machinesRepository.getCommandStatus(guid)
    fun getMachineOptionStatus(guid: String) = machinesRepository.getMachineOptionsStatus(guid)

    fun assignUserMachine(userId: String, machineId: String): LiveData<Resource<User>> {
        return machinesRepository.assignUserMachine(application, userId, machineId)
    }

    /**
     * When funds are short, the points line under the pay button is replaced by the
     * not-enough-balance text. Otherwise it is recomputed from the current remainingVend.
     */
    fun updateExecuteButtonSubText(currencyModel: Currency, hasEnoughFunds: Boolean) {
        refreshExecuteButtonSubText(
            currencyModel,
            remainingVend,
            if (hasEnoughFunds) null else application.getString(R.string.not_enough_balance)
        )
    }

    /**
     * Stores the machine's rewards, then rebuilds the pay-with-balance label and the rewards
     * banner. The organization passed in is used for the label, not this.organization.
     */
    fun setMachineRewards(machineRewards: MachineRewards, currentOrg: Organization) {
        this.machineRewards = machineRewards
        setButtonTextCreditPay(currentOrg)
        updateRewardsDetail()
    }

    /**
     * Stores the program, which setButtonTextCreditPay consults for reward points and deposit
     * rewards, and rebuilds the label.
     */
    fun setRewardsProgram(rewardsProgram: RewardsProgram, currentOrg: Organization) {
        this.rewardsProgram = rewardsProgram
        setButtonTextCreditPay(currentOrg)
    }

    /**
     * Does nothing, not even store the multiplier, until a status has been received. The shown
     * dryer time is remainingSeconds plus topOffTime for each selected unit. For example, 600 s +
     * 300 s × 2 = 1200 s reads 20 min 0 sec, and 130 + 45 × 1 = 175 s reads 2 min 55 sec. The
     * price is then recomputed for the new multiplier.
     */
    fun setDryerTime(currencyModel: Currency, timeMultiplier: Int) {
        currentMachineStatus?.let { status ->
            dryerTimeMultiplier = timeMultiplier
            val seconds = status.remainingSeconds + status.topOffTime * dryerTimeMultiplier

            dryerTime = application.getString(
                R.string.x_min_y_sec,
                TimeUnit.SECONDS.toMinutes(seconds),
                TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.SECONDS.toMinutes(seconds)
                )
            )
            notifyPropertyChanged(BR.dryerTime)

            machinePrice = GeneralUtils.getCurrencyString(
                currencyModel,
                remainingVend,
                false,
                true
            )

            // The points line is refreshed only when a price is known, so the waiting texts are
            // not overwritten before the price arrives.
            if (isPriceUpdated) {
                refreshExecuteButtonSubText(currencyModel, remainingVend)
            }
        }
    }

    /**
     * Title of the balance section, chosen in the same priority as the pay label. An aux-funds
     * organization with no auxFundsType leaves the previous title in place. The default case uses
     * a fixed Japanese suffix under the Japanese locale.
     */
    fun setTitleCredit(currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            titleCredit = application.getString(R.string.x_balance, currentOrg.atriumBalanceName)
        }
        else if (currentOrg.isMeteredLaundry) {
            titleCredit = application.getString(R.string.x_balance, currentOrg.meteredBalanceName)

        } else if (currentOrg.isHasAuxFunds) {
            if (currentOrg.auxFundsType != null){
                titleCredit = application.getString(R.string.x_balance, currentOrg.auxFundsType.balanceDescription)
            }
        } else {
            titleCredit = if (GeneralUtils.isJapanese()) {
                application.getString(R.string.app_name) + "リワードを使用する"
            } else {
                application.getString(R.string.sq_rewards, application.getString(R.string.app_name))
            }
        }
        notifyPropertyChanged(BR.titleCredit)
    }

    /**
     * Bound only to switch views: the cast throws if the clicked view is not a SwitchCompat. The
     * new checked state is passed to the listener.
     */
    fun onClickThreeMinAlertEmail(view: View) {
        listener?.onThreeMinAlertEmail((view as SwitchCompat).isChecked)
    }

    fun onClickThreeMinAlertText(view: View) {
        listener?.onThreeMinAlertText((view as SwitchCompat).isChecked)
    }

    /**
     * The view parameter is ignored. Each of these click handlers only forwards to the listener
     * and does nothing while no listener is attached.
     */
    fun onClickWasherCycleChangeButton(view: View) {
        listener?.onWasherCycleChangeButton()
    }

    fun onClickDryerTopOffButton(view: View) {
        listener?.onDryerTopOffButton()
    }

    fun onClickPayContinueButton(view: View) {
        listener?.onPayButton()
    }

    fun onUseRewardsSwitched(v: View) {
        listener?.onRewardOptionSwitched()
    }

    fun onClickSliderLeft(view: View) {
        listener?.onClickSliderLeft()
    }

    fun onClickSliderRight(view: View) {
        listener?.onClickSliderRight()
    }

    fun onClickTakingTooLong(view: View) {
        listener?.onTakingTooLongButton()
    }
}
