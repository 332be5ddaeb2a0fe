/*
 * Turns each machine status update into the text, flags, images and colors that a data-bound
 * machine screen reads, and forwards user actions and network requests to a listener and to
 * repositories. onMachineStatusChanged stores the status and washer flag, refreshes the rewards
 * schedule, then dispatches on statusId to one show method, which sets the bindable fields and
 * then usually runs the caller's callback. Organization, rewards and funds data arrive separately
 * through setOrg, setRewardsProgram, setMachineRewards and onFundsChecked, and feed rewardsText,
 * rewardsLabel and the vend message that later status updates read. The vendInProgress,
 * timeMultiplier, remainingMinutes and alertShown fields carry state from one update to the next
 * and change which branch later updates take. The repository methods near the end return LiveData
 * or register callbacks without touching the bindable state.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import com.telrotro.app.interfaces.MachineListener
import app.data.Resource2
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import app.repository.AccountRepository
import app.repository.MachinesRepository
import app.repository.RewardsProgramRepository
import app.repository.WashAlertRepository
import app.resources2.AppSession
import app.resources2.BR
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringRes
import app.util.AppUtils
import com.telrotro.app.models.Currency2
import com.telrotro.app.models.Machine
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.Organization
import com.telrotro.app.models.RewardsProgram
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.Subscription
import com.telrotro.app.models.User
import com.telrotro.app.pojo.SetCycleParams
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Built on PaymentViewModel with a new AccountRepository; the three repositories below are created
 * per instance and are used only by the forwarding methods near the end of the class.
 */
class MachineViewModel2(application: Application) : PaymentViewModel(application, AccountRepository()) {
    private val machinesRepository = MachinesRepository()
    private val washAlertRepository = WashAlertRepository()
    private val rewardsProgramRepository = RewardsProgramRepository()

    /**
     * Starts true and is recomputed by setOrg. It decides whether the text-message alert switch is
     * shown and enabled when the three-minute alert first appears.
     */
    private var mobilePhoneDefault = true
    /**
     * Combined with machine.isMyMachine to decide whether the app-alert switch is shown; nothing
     * in this class assigns it after initialization.
     */
    private var appAlertDefault = true
    /**
     * Null until setOrg runs. While null, isIncludedLaundry is false, and the not-enough-funds
     * branch of updateRewardsText leaves rewardsLabel unchanged before notifying.
     */
    private var org: Organization? = null

    /**
     * Written only by updateRemainingLabel, which sends BR.rewardsHeaderText itself because this
     * property uses the default setter.
     */
    @get:Bindable
    var rewardsHeaderText: String = ""
        private set
    /**
     * Every call through it uses ?. so with no listener attached, navigation, loading, price and
     * alert requests are dropped without error.
     */
    var viewCallbacks: MachineListener? = null

    /**
     * Chooses between the vend and no-vend layouts in showAvailable, showPartialVend and
     * showInUse, and makes updateTimeRemaining refresh the vend message; nothing in this class
     * assigns it.
     */
    var vendInProgress: Boolean = false
    /**
     * Stored by setRewardsProgram; updateBalanceLabels reads its points flag and deposit rewards
     * list when the organization has no special balance type.
     */
    var rewardsProgram: RewardsProgram? = null
        private set

    /**
     * Holds the points rate used by updateVendAmountText and the schedule used by
     * updateRewardsSchedule. While null, vend messages fall back to the no-points text and the
     * schedule text stays empty.
     */
    @get:Bindable
    var machineRewards: MachineRewards? = null
        private set
    /**
     * Last status passed to onMachineStatusChanged. remainingVend, updateRewardsSchedule and
     * updateTimeRemaining all read it, so it must be stored before any of them runs.
     */
    @get:Bindable
    var machineStatusModel: MachineStatus? = null
        private set

    /**
     * Multiplier applied to top-off time and passed to getRemainingVend; only updateTimeRemaining
     * changes it, and only when a status model is present.
     */
    @get:Bindable
    var timeMultiplier: Int = 0
        private set

    @Bindable
    var processing: Boolean? = false
        set(processing) {
            field = processing
            notifyFieldChanged(BR.processing)
        }

    @Bindable
    var takingTooLong: Boolean? = false
        set(takingTooLong) {
            field = takingTooLong
            notifyFieldChanged(BR.takingTooLong)
        }

    /**
     * Minutes shown for IN_USE, and for READY_TO_START on another user's machine, computed as
     * remainingSeconds / 60 + 1 with integer division: 0 to 59 seconds gives 1 and 125 seconds
     * gives 3. The last stored value also feeds the alert check at the end of showReadyToStart,
     * even when that call did not recompute it.
     */
    private var remainingMinutes = 0
    /**
     * Copied from the machine on each status change. showAvailableWithVend, showAvailableNoVend,
     * showLuckyCycle and updateThreeMinAlertText read this cached value because they take no
     * Machine.
     */
    private var isWasher = false
    /**
     * Changed through setLoading, which also toggles the listener's loading animation and sends
     * the notification.
     */
    @get:Bindable
    var loading: Boolean = false
        private set
    @set:Bindable
    var setupMachineText: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.setupMachineText)
        }
    /**
     * Starts as the DimenIds default. After setMachineStatusColor runs, it holds the color
     * returned by ContextCompat.getColor, not the id that was passed in.
     */
    @Bindable
    var machineStatusColor = DimenIds.statusColorDefault
        private set

    @set:Bindable
    var executeButtonText: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.executeButtonText)
        }
    /**
     * Set true the first time an IN_USE or READY_TO_START update sees more than three minutes
     * left. While it stays true, later updates skip re-showing the alert switches and re-fetching
     * the wash alert list.
     */
    private var alertShown = false
    /**
     * Written only by onFundsChecked, which sends the notification itself.
     */
    @get:Bindable
    var vendFundsEnough: Boolean = false
        private set
    @set:Bindable
    var machineSubStatus: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machineSubStatus)
        }
    @set:Bindable
    var washerCycleChangeTextMain: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.washerCycleChangeTextMain)
        }
    @set:Bindable
    var showRedeemRewardText = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRedeemRewardText)
        }
    @set:Bindable
    var centerImageRes = 0
        set(value) {
            field = value
            notifyFieldChanged(BR.centerImageRes)
        }
    @set:Bindable
    var bkImageRes = 0
        set(value) {
            field = value
            notifyFieldChanged(BR.bkImageRes)
        }
    @set:Bindable
    var checkedThreeMinAlertText: Boolean = false
        set(checkedAlertText) {
            field = checkedAlertText
            notifyFieldChanged(BR.checkedThreeMinAlertText)
        }
    @set:Bindable
    var enabledThreeMinAlertText: Boolean = false
        set(enabledAlertText) {
            field = enabledAlertText
            notifyFieldChanged(BR.enabledThreeMinAlertText)
        }
    @set:Bindable
    var checkedThreeMinAlertEmail: Boolean = false
        set(checkedAlertEmail) {
            field = checkedAlertEmail
            notifyFieldChanged(BR.checkedThreeMinAlertEmail)
        }
    @set:Bindable
    var enabledThreeMinAlertEmail: Boolean = false
        set(enabledAlertEmail) {
            field = enabledAlertEmail
            notifyFieldChanged(BR.enabledThreeMinAlertEmail)
        }
    @set:Bindable
    var enabledWasherCycleChangeButton: Boolean = false
        set(enabled) {
            field = enabled
            notifyFieldChanged(BR.enabledWasherCycleChangeButton)
        }
    @set:Bindable
    var showMachinePrice: Boolean = false
        set(show) {
            field = show
            notifyFieldChanged(BR.showMachinePrice)
        }
    /**
     * The private setter still notifies, so assignments in showAvailableWithVend, showPartialVend
     * and updateTimeRemaining reach the view without extra calls.
     */
    @set:Bindable
    var machinePrice: String? = null
        private set(value) {
            field = value
            notifyFieldChanged(BR.machinePrice)
        }
    @set:Bindable
    var showDryerTopOffButton: Boolean = false
        set(show) {
            field = show
            notifyFieldChanged(BR.showDryerTopOffButton)
        }
    /**
     * Mirrors isTopoffFullyDisabled of the latest status; it is set at the start of every
     * onMachineStatusChanged call, whatever the status.
     */
    @set:Bindable
    var hideTopOffSlider: Boolean = false
        set(hide) {
            field = hide
            notifyFieldChanged(BR.hideTopOffSlider)
        }
    @set:Bindable
    var showRewardButton = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRewardButton)
        }
    @set:Bindable
    var washerCycleChangeTextSub: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.washerCycleChangeTextSub)
        }
    @set:Bindable
    var machinePriceCardTitle: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machinePriceCardTitle)
        }
    @set:Bindable
    var machinePriceCardSubtitle: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machinePriceCardSubtitle)
        }
    /**
     * This field and the ones down to threeMinAlertText use the default setter. Each writer must
     * call notifyFieldChanged with the matching BR id, or the bound view keeps the old value.
     */
    @get:Bindable
    var vendMessage: String? = null
        private set
    @get:Bindable
    var rewardsText: String? = null
        private set
    @get:Bindable
    var rewardsLabel: String? = null
        private set

    @get:Bindable
    var rewardsScheduleText: String? = null
        private set
    @get:Bindable
    var remainingTimeText: String? = null
        private set
    @get:Bindable
    var threeMinAlertTitle: String? = null
        private set
    @get:Bindable
    var threeMinAlertText: String? = null
        private set
    @set:Bindable
    var currentStatus: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.currentStatus)
        }

    @set:Bindable
    var machineStatus: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machineStatus)
        }

    @set:Bindable
    var showRewardsOption = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRewardsOption)
        }
    @set:Bindable
    var showThreeMinAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinAlertSwitch)
        }
    @set:Bindable
    var showThreeMinTextAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinTextAlertSwitch)
        }
    @set:Bindable
    var showThreeMinAppAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinAppAlertSwitch)
        }

    /**
     * Remaining vend for the stored status at the current timeMultiplier, or 0 before any status
     * arrives. It is computed on each read, so it follows changes to timeMultiplier and
     * machineStatusModel.
     */
    val remainingVend: Int
        get() = machineStatusModel?.getRemainingVend(timeMultiplier) ?: 0

    /**
     * False until setOrg supplies an organization. When true, AVAILABLE updates show an idle
     * screen with no price or vend panel.
     */
    val isIncludedLaundry: Boolean
        get() = org?.isIncludedLaundry ?: false

    /**
     * In a Japan locale the rewards name is placed before the suffix string; elsewhere the suffix
     * is returned alone.
     */
    val cardHeader: String
        get() {
            val baseString = getApplication<Application>().getString(StringRes.cardTitleSuffix)
            return if (AppUtils.isJapanLocale())
                getApplication<Application>().getString(StringRes.rewardsName) + baseString
            else
                baseString
        }

    /**
     * Sets vendMessage from override when one is given; otherwise from the points that vendAmount
     * would earn under machineRewards.
     */
    private fun updateVendAmountText(
        currencyModel: Currency2,
        vendAmount: Int,
        override: String? = null
    ) {
        // An override such as the insufficient-funds text skips the points calculation entirely.
        if (override != null) {
            vendMessage = override
            notifyFieldChanged(BR.vendMessage)
            return
        }
        val rewards = machineRewards
        // A missing machineRewards gives a rate of 0, which leads to the no-points text below.
        val pointsPerUnitUsage = rewards?.pointsPerUnitUsage ?: 0f
        val pointsTotal = AppUtils.toDecimalAmount(currencyModel, vendAmount)
        // Points are shown only when both the rate and the decimal amount are positive; a zero or
        // negative amount also falls to the no-points text.
        if (pointsPerUnitUsage > 0 && pointsTotal > 0) {
            val points = pointsPerUnitUsage * pointsTotal
            // Whole numbers print without decimals and all others with two. A rate of 1.5 on an
            // amount of 4.0 gives 6.0 and prints "6"; 1.5 on 2.5 gives 3.75 and prints "3.75".
            // String.format without a locale uses the default locale's decimal separator.
            val pointsString = if (points == points.toLong().toDouble()) {
                java.lang.String.format("%.0f", points)
            } else {
                java.lang.String.format("%.2f", points)
            }
            vendMessage =
                getApplication<Application>().getString(StringRes.pointsEarnedFormat, pointsString)
        } else {
            vendMessage =
                getApplication<Application>().getString(StringRes.noPointsText)
        }
        // One notification covers both the points branch and the no-points branch.
        notifyFieldChanged(BR.vendMessage)
    }

    /**
     * Applies the common layout for states without a vend panel: the caller's texts, flags and
     * images are set, and the alert switch, reward button and rewards option are hidden.
     * Processing, loading and takingTooLong are cleared, navigation is re-enabled and the
     * three-minute alert text is emptied.
     */
    private fun resetMachineViews(
        showMachinePrice: Boolean,
        machineCurrentStatus: String,
        machineStatus: String,
        machineSubStatus: String,
        executeButton: String,
        washerCycleChangeTextMain: String,
        showDryerTopOffButton: Boolean,
        centerImageRes: Int,
        bkImageRes: Int
    ) {
        this.showMachinePrice = showMachinePrice
        this.currentStatus = machineCurrentStatus
        this.machineStatus = machineStatus
        this.machineSubStatus = machineSubStatus
        this.executeButtonText = executeButton
        this.showThreeMinAlertSwitch = false
        this.showRewardButton = false
        this.showRewardsOption = false
        this.washerCycleChangeTextMain = washerCycleChangeTextMain
        this.showDryerTopOffButton = showDryerTopOffButton
        this.centerImageRes = centerImageRes
        this.bkImageRes = bkImageRes
        processing = false
        setLoading(false)
        takingTooLong = false
        viewCallbacks?.toggleToolbarNavigation(true)
        updateThreeMinAlertText(false)
    }

    /**
     * With enough funds, labels the rewards as available and fills rewardsText only if nothing has
     * set it yet. Otherwise it labels by the organization's balance type.
     */
    private fun updateRewardsText(hasEnoughRewards: Boolean) {
        if (hasEnoughRewards) {
            rewardsLabel = getApplication<Application>().getString(StringRes.rewardsAvailableText)

            // An existing rewardsText, for example one set by updateBalanceLabels, is kept as it
            // is, and no rewardsText notification is sent in that case.
            if (TextUtils.isEmpty(rewardsText)) {
                rewardsText = getApplication<Application>().getString(
                    StringRes.rewardsEarnedFormat, getApplication<Application>().getString(
                        StringRes.rewardsName
                    )
                )
                notifyFieldChanged(BR.rewardsText)
            }
        } else {
            // Without an organization this block does nothing, and the notify at the end resends
            // the previous label.
            org?.let {
                // The checks run in the same order as in updateBalanceLabels and
                // updateRemainingLabel, so an organization flagged as both atrium and metered is
                // labelled as atrium everywhere.
                when {
                    it.isAtrium -> {
                        rewardsLabel = getApplication<Application>().getString(
                            StringRes.balanceDescriptionFormat,
                            it.atriumBalanceName
                        )
                        showRedeemRewardText = false
                    }
                    it.isMeteredLaundry -> {
                        rewardsLabel = getApplication<Application>().getString(
                            StringRes.balanceDescriptionFormat,
                            it.meteredBalanceName
                        )
                        showRedeemRewardText = false
                    }
                    it.isHasAuxFunds -> {
                        rewardsLabel = getApplication<Application>().getString(
                            StringRes.balanceDescriptionFormat,
                            it.auxFundsType.balanceDescription
                        )
                        showRedeemRewardText = false
                    }
                    else -> {
                        rewardsLabel = getApplication<Application>().getString(
                            StringRes.noBalanceFormat,
                            getApplication<Application>().getString(StringRes.rewardsName)
                        )
                        // Only an organization with no special balance type offers the
                        // redeem-reward text.
                        showRedeemRewardText = true
                    }
                }
            }
        }
        notifyFieldChanged(BR.rewardsLabel)
    }

    /**
     * Rebuilds rewardsScheduleText from the machineRewards schedule day, but only for AVAILABLE
     * and PARTIAL_VEND. Any other status, or a missing rewards or schedule, leaves the text empty.
     */
    private fun updateRewardsSchedule() {
        // Cleared first, so a status that no longer qualifies drops the previous schedule text.
        rewardsScheduleText = ""

        if (machineStatusModel?.statusId == "AVAILABLE" ||
            machineStatusModel?.statusId == "PARTIAL_VEND"
        ) {
            val rewards = machineRewards
            val schedule = rewards?.rewardsProgramScheduleDay
            schedule?.let {
                val startTime = it.startTime
                val endTime = it.endTime
                val isStartMidnight = isMidnightOrEndOfDay(startTime)
                val isEndMidnight = isMidnightOrEndOfDay(endTime)
                // A schedule whose start and end both match midnight or 23:59 counts as all day,
                // so only the multiplier is shown. For example, a start of 00:00:00 and an end of
                // 23:59:00 qualify.
                val isEnabledAllDay = isStartMidnight && isEndMidnight

                if (isEnabledAllDay) {
                    rewardsScheduleText = getApplication<Application>().getString(
                        StringRes.pointsMultiplierFormat,
                        AppUtils.formatFloat(schedule.pointsMultiplier)
                    )
                } else {
                    val start: String
                    val end: String
                    // Short time style in the default locale. Times are formatted in the default
                    // time zone, the same zone isMidnightOrEndOfDay uses through
                    // Calendar.getInstance.
                    val timeFormat = DateFormat.getTimeInstance(
                        DateFormat.SHORT,
                        Locale.getDefault()
                    )

                    // A start or end that matches midnight or 23:59 is shown as the midnight text
                    // instead of a clock time. For example, a start of 00:00:00 with an end of
                    // 18:30 shows the midnight text followed by the formatted 18:30.
                    start =
                        if (isStartMidnight) {
                            getApplication<Application>().getString(StringRes.midnightText)
                        } else {
                            timeFormat.format(startTime)
                        }

                    end =
                        if (isEndMidnight) {
                            getApplication<Application>().getString(StringRes.midnightText)
                        } else {
                            timeFormat.format(endTime)
                        }

                    rewardsScheduleText = getApplication<Application>().getString(
                        StringRes.pointsMultiplierTimeFormat,
                        AppUtils.formatFloat(schedule.pointsMultiplier),
                        start,
                        end
                    );
                }
            }
        }
        notifyFieldChanged(BR.rewardsScheduleText)
    }

    /**
     * Matches exactly 00:00:00 or 23:59:00 in the default time zone. Milliseconds are ignored, and
     * 23:59:30 does not match because the seconds must be 0.
     */
    private fun isMidnightOrEndOfDay(date: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.time = date
        val hours = cal[Calendar.HOUR_OF_DAY]
        val minutes = cal[Calendar.MINUTE]
        val seconds = cal[Calendar.SECOND]
        return (hours == 0 && minutes == 0 && seconds == 0) ||
                (hours == 23 && minutes == 59 && seconds == 0)
    }

    /**
     * Writes the remaining vend, formatted as currency, into the washer cycle-change subtitle and
     * notifies it; showInUse calls it while a washer vend is in progress and some vend remains.
     */
    private fun showRemainingVend(currencyModel: Currency2, remainingVend: Int) {
        val vendFormatted =
            AppUtils.formatCurrencyWithOptions(currencyModel, remainingVend, false, true)
        washerCycleChangeTextSub =
            getApplication<Application>().getString(StringRes.remainingVendFormat, vendFormatted)
        notifyFieldChanged(BR.washerCycleChangeTextSub)
    }

    /**
     * Vend panel for an AVAILABLE machine once a vend is in progress. Washers show the remaining
     * vend as the price; dryers get price and time text from updateTimeRemaining at the current
     * multiplier.
     */
    private fun showAvailableWithVend(
        machineCurrentStatus: MachineStatus,
        currencyModel: Currency2,
        subAccount: SubAccount
    ) {
        if (isWasher) {
            showMachinePrice = true
            machinePrice = AppUtils.formatCurrencyWithOptions(
                currencyModel,
                machineCurrentStatus.getRemainingVend(timeMultiplier),
                false,
                true
            )
            // The status texts are emptied while the price card title and subtitle are filled.
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = getApplication<Application>().getString(StringRes.readyTitle)
            machinePriceCardSubtitle = getApplication<Application>().getString(StringRes.readySubtitle)
        } else {
            showMachinePrice = true
            // Sets machinePrice and remainingTimeText from the stored status; does nothing if
            // machineStatusModel is null.
            updateTimeRemaining(currencyModel, timeMultiplier)
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = getApplication<Application>().getString(StringRes.availableTitle)
            machinePriceCardSubtitle = getApplication<Application>().getString(StringRes.availableSubtitle)
        }
        // The reward button appears only after rewardsText has content, and the rewards option
        // only when the sub-account's promotional credit is above zero.
        showRewardButton = !TextUtils.isEmpty(rewardsText)
        showRewardsOption = subAccount.promotionalCredit > 0
        executeButtonText = getApplication<Application>().getString(StringRes.vendButtonText)
        // The vend message uses the same remaining vend as the price, with no override.
        updateVendAmountText(
            currencyModel,
            machineCurrentStatus.getRemainingVend(timeMultiplier)
        )
        processing = false
        takingTooLong = false
        setLoading(false)
        viewCallbacks?.toggleToolbarNavigation(true)
        updateThreeMinAlertText(false)
    }

    /**
     * Idle AVAILABLE screen before any vend: hides the price, turns on processing and loading, and
     * asks the listener for a price. Loading stays on until a later call, such as
     * resetMachineViews or another show method, clears it.
     */
    private fun showAvailableNoVend() {
        showMachinePrice = false
        bkImageRes = DrawableIds.bkImageDefault
        washerCycleChangeTextMain = ""
        showDryerTopOffButton = false
        showThreeMinAlertSwitch = false
        centerImageRes = 0
        currentStatus = getApplication<Application>().getString(StringRes.idleStatus)
        machineStatus = if (isWasher)
            getApplication<Application>().getString(StringRes.washerLabel)
        else
            getApplication<Application>().getString(StringRes.dryerLabel)
        machineSubStatus = ""
        executeButtonText = ""
        setLoading(true)
        processing = true
        // Built from the washer or dryer label just assigned to machineStatus, lowercased in the
        // default locale; the !! relies on that assignment. In a Japan locale the text is replaced
        // with an empty string.
        setupMachineText = getApplication<Application>().getString(
            StringRes.setupMachineFormat,
            machineStatus!!.lowercase(Locale.getDefault())
        )
        if (AppUtils.isJapanLocale())
            setupMachineText = ""
        updateThreeMinAlertText(false)
        viewCallbacks?.requestPrice(isIncludedLaundry)
    }

    /**
     * Handles AVAILABLE. Included-laundry organizations get a plain idle screen and return before
     * callback runs. Otherwise the selected cycle and modifier go to the listener, vendInProgress
     * picks the vend or no-vend layout, and then callback runs.
     */
    private fun showAvailable(
        machineCurrentStatus: MachineStatus,
        machine: Machine,
        currencyModel: Currency2,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        if (isIncludedLaundry) {
            resetMachineViews(
                showMachinePrice = false,
                machineCurrentStatus = getApplication<Application>().getString(StringRes.idleStatus),
                machineStatus = if (machine.isWasher)
                    getApplication<Application>().getString(StringRes.washerLabel)
                else
                    getApplication<Application>().getString(StringRes.dryerLabel),
                machineSubStatus = "",
                executeButton = "",
                washerCycleChangeTextMain = "",
                showDryerTopOffButton = false,
                centerImageRes = 0,
                bkImageRes = DrawableIds.bkImageDefault
            )
            return
        } else {
            // The cycle id is passed as a string; a null selected cycle or modifier sends nothing
            // to the listener.
            machineCurrentStatus.selectedCycle?.let {
                viewCallbacks?.onCycleUpdate(it.id.toString())
            }
            machineCurrentStatus.selectedModifier?.let { viewCallbacks?.onModifierUpdate(it) }

            if (vendInProgress) {
                showAvailableWithVend(machineCurrentStatus, currencyModel, subAccount)
            } else {
                showAvailableNoVend()
            }
        }
        callback()
    }

    /**
     * COMPLETE uses the shared reset with the complete background, then sets the complete color
     * and runs callback.
     */
    private fun showComplete(callback: () -> Unit) {
        resetMachineViews(
            showMachinePrice = false,
            machineCurrentStatus = getApplication<Application>().getString(StringRes.idleStatus),
            machineStatus = AppSession.getStatusLabel(getApplication(), "COMPLETE"),
            machineSubStatus = "",
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImageRes = 0,
            bkImageRes = DrawableIds.bkImageComplete
        )
        setMachineStatusColor(DimenIds.statusColorComplete)
        callback()
    }

    /**
     * IN_USE: clears the progress flags, shows the minutes left with a color band and offers the
     * three-minute alert once. Washer and dryer extras are set only on the user's own machine.
     */
    private fun showInUse(
        machineCurrentStatus: MachineStatus,
        machine: Machine,
        currencyModel: Currency2,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        setLoading(false)
        viewCallbacks?.toggleToolbarNavigation(true)
        updateThreeMinAlertText(false)
        currentStatus = getApplication<Application>().getString(StringRes.inProgressStatus)
        machineSubStatus = ""
        executeButtonText = ""
        // Integer division then plus one, so 59 seconds shows 1 minute, 60 shows 2 and 0 shows 1;
        // one minute selects the singular string.
        remainingMinutes = (machineCurrentStatus.remainingSeconds / 60) + 1
        machineStatus = getApplication<Application>().getString(
            if (remainingMinutes > 1)
                StringRes.minutesRemainingPlural
            else
                StringRes.minutesRemaining,
            remainingMinutes
        )
        // In a Japan locale a fixed prefix is added before the minutes text.
        if (AppUtils.isJapanLocale())
            machineStatus = "あと" + machineStatus

        // Color bands by minutes left: above 20 is high, 6 to 20 is mid, and 5 or fewer is low. So
        // 21 minutes is high, 20 is mid and 5 is low.
        setMachineStatusColor(
            if (remainingMinutes > 20)
                DimenIds.statusColorHigh
            else if (remainingMinutes > 5)
                DimenIds.statusColorMid
            else
                DimenIds.statusColorLow
        )
        centerImageRes = 0
        bkImageRes = 0

        // Handle the three-minute alert logic
        if (remainingMinutes > 3) {
            if (!alertShown) {
                alertShown = true
                showThreeMinAlertSwitch = true
                // The app-alert switch needs both the default and the user's own machine; the text
                // switch follows mobilePhoneDefault, and email is always enabled here.
                showThreeMinAppAlertSwitch = appAlertDefault && machine.isMyMachine
                showThreeMinTextAlertSwitch = mobilePhoneDefault
                enabledThreeMinAlertText = mobilePhoneDefault
                enabledThreeMinAlertEmail = true
                viewCallbacks?.getWashAlertList()
            }
        } else {
            showThreeMinAlertSwitch = false
        }

        // Only the user's own machine gets washer vend or dryer top-off controls; for any other
        // machine both are cleared.
        if (machine.isMyMachine) {
            if (machine.isWasher) {
                // A washer with a vend in progress offers the cycle-change button while
                // remainingVend is above zero. Without a vend it shows the done texts, disables
                // the button and requests a new price.
                if (vendInProgress) {
                    if (remainingVend > 0) {
                        enabledWasherCycleChangeButton = true
                        washerCycleChangeTextMain =
                            getApplication<Application>().getString(StringRes.washerVendText)
                        showRemainingVend(currencyModel, remainingVend)
                    } else {
                        // With nothing left to vend the main text is cleared, while the button's
                        // enabled state and the subtitle keep their previous values.
                        washerCycleChangeTextMain = ""
                    }
                } else {
                    enabledWasherCycleChangeButton = false
                    washerCycleChangeTextMain =
                        getApplication<Application>().getString(StringRes.washerDoneText)
                    washerCycleChangeTextSub =
                        getApplication<Application>().getString(StringRes.washerDoneSubText)
                    viewCallbacks?.requestPrice(isIncludedLaundry)
                }
            } else {
                // A fully disabled top-off always hides the dryer button; otherwise the button
                // follows isCanTopOff.
                if (machineCurrentStatus.isTopoffFullyDisabled) {
                    showDryerTopOffButton = false
                } else {
                    showDryerTopOffButton = machineCurrentStatus.isCanTopOff
                }
            }
        } else {
            washerCycleChangeTextMain = ""
            showDryerTopOffButton = false
        }

        callback()
    }

    /**
     * LUCKY_CYCLE reuses the ready texts with the cached washer flag and no images, then runs
     * callback.
     */
    private fun showLuckyCycle(callback: () -> Unit) {
        val machineCurrentStatus =
            getApplication<Application>().getString(StringRes.readyCurrentStatus)
        val machineStatus = getApplication<Application>().getString(StringRes.readyStatusText)
        val machineSubStatus = getApplication<Application>().getString(
            StringRes.readyInstructionFormat,
            (if (isWasher) getApplication<Application>().getString(StringRes.washerLabel) else
                getApplication<Application>().getString(StringRes.dryerLabel))
                .lowercase(Locale.getDefault())
        )
        resetMachineViews(
            showMachinePrice = false,
            machineCurrentStatus = machineCurrentStatus,
            machineStatus = machineStatus,
            machineSubStatus = machineSubStatus,
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImageRes = 0,
            bkImageRes = 0
        )
        callback()
    }

    /**
     * Sets rewardsText from the first matching case: atrium, metered, aux funds, points program,
     * then a nonempty deposit rewards list. If none match, rewardsText and the redeem flag keep
     * their previous values, but rewardsText is still notified.
     */
    private fun updateBalanceLabels(currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            rewardsText = getApplication<Application>().getString(
                StringRes.accountBalanceFormat,
                currentOrg.atriumBalanceName
            )
            showRedeemRewardText = false
        } else if (currentOrg.isMeteredLaundry) {
            rewardsText = getApplication<Application>().getString(
                StringRes.accountBalanceFormat,
                currentOrg.meteredBalanceName
            )
            showRedeemRewardText = false
        } else if (currentOrg.isHasAuxFunds) {
            rewardsText = getApplication<Application>().getString(
                StringRes.accountBalanceFormat,
                currentOrg.auxFundsType.balanceDescription
            )
            showRedeemRewardText = false
        } else if (rewardsProgram?.isHasRewardsPoints == true) {
            rewardsText = getApplication<Application>().getString(
                StringRes.rewardsEarnedFormat, getApplication<Application>().getString(
                    StringRes.rewardsName
                )
            )
            showRedeemRewardText = true
        } else if ((rewardsProgram?.depositRewards?.size ?: 0) > 0) {
            rewardsText = getApplication<Application>().getString(
                StringRes.rewardsEarnedFormat, getApplication<Application>().getString(
                    StringRes.rewardsName
                )
            )
            showRedeemRewardText = true
        }
        notifyFieldChanged(BR.rewardsText)
    }

    /**
     * PARTIAL_VEND: without a vend in progress it requests a price and shows the partial-vend
     * prompt; with one it shows the vend button, rewards options and vend message.
     */
    private fun showPartialVend(
        machineCurrentStatus: MachineStatus,
        currencyModel: Currency2,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        setLoading(false)
        viewCallbacks?.toggleToolbarNavigation(true)
        updateThreeMinAlertText(false)
        currentStatus = getApplication<Application>().getString(StringRes.readyTitle)
        if (!vendInProgress) {
            viewCallbacks?.requestPrice(isIncludedLaundry)
            machineStatus =
                getApplication<Application>().getString(StringRes.partialVendStatus)
            machineSubStatus =
                getApplication<Application>().getString(StringRes.partialVendSub)
            executeButtonText =
                getApplication<Application>().getString(StringRes.partialVendButton)
        } else {
            // The price and the vend message both use the stored remaining vend at the current
            // multiplier.
            machinePrice = AppUtils.formatCurrencyWithOptions(
                currencyModel,
                remainingVend,
                false,
                true
            )
            machineStatus = ""
            showRewardButton = !TextUtils.isEmpty(rewardsText)
            showRewardsOption = subAccount.promotionalCredit > 0
            machineSubStatus = getApplication<Application>().getString(StringRes.partialVendSub)
            executeButtonText =
                getApplication<Application>().getString(StringRes.vendButtonText)
            updateVendAmountText(
                currencyModel,
                machineCurrentStatus.getRemainingVend(timeMultiplier)
            )
        }
        // These resets run for both branches before callback.
        showThreeMinAlertSwitch = false
        centerImageRes = 0
        bkImageRes = DrawableIds.bkImageDefault
        washerCycleChangeTextMain = ""
        showDryerTopOffButton = false
        callback()
    }

    /**
     * READY_TO_START: the user's own machine shows start instructions and the ready image. Another
     * user's machine is shown like IN_USE, with minutes and a color band.
     */
    private fun showReadyToStart(
        machineCurrentStatus: MachineStatus,
        machine: Machine,
        callback: () -> Unit
    ) {
        showMachinePrice = false
        processing = false
        takingTooLong = false
        setLoading(false)
        viewCallbacks?.toggleToolbarNavigation(true)
        updateThreeMinAlertText(false)
        if (machine.isMyMachine) {
            currentStatus =
                getApplication<Application>().getString(StringRes.readyCurrentStatus)
            machineStatus = getApplication<Application>().getString(StringRes.readyStatusText)
            machineSubStatus = getApplication<Application>().getString(
                StringRes.readyInstructionFormat,
                (if (machine.isWasher) getApplication<Application>().getString(StringRes.washerLabel) else
                    getApplication<Application>().getString(StringRes.dryerLabel))
                    .lowercase(Locale.getDefault())
            )
            if (AppUtils.isJapanLocale())
                // In a Japan locale a fixed instruction string replaces the formatted one.
                machineSubStatus = "ランドリー機器のスタートボタンを押して、運転を開始してください"
            showThreeMinAlertSwitch = false
            showRewardButton = false
            showRewardsOption = false
            executeButtonText = ""
            centerImageRes =
                DrawableIds.centerImageReady
            bkImageRes = 0
        } else {
            currentStatus =
                getApplication<Application>().getString(StringRes.inProgressStatus)
            // Same minute rule, singular or plural choice and Japan prefix as in showInUse.
            remainingMinutes = (machineCurrentStatus.remainingSeconds / 60) + 1
            machineStatus = getApplication<Application>().getString(
                if (remainingMinutes > 1)
                    StringRes.minutesRemainingPlural
                else
                    StringRes.minutesRemaining,
                remainingMinutes
            )
            if (AppUtils.isJapanLocale())
                machineStatus = "あと" + machineStatus

            setMachineStatusColor(
                if (remainingMinutes > 20)
                    DimenIds.statusColorHigh
                else if (remainingMinutes > 5)
                    DimenIds.statusColorMid
                else
                    DimenIds.statusColorLow
            )
            machineSubStatus = ""
            // For another user's machine the alert switch is shown directly, before the shared
            // alertShown check below.
            showThreeMinAlertSwitch = true
            executeButtonText = ""
            centerImageRes = 0
            bkImageRes = 0
            washerCycleChangeTextMain = ""
            showDryerTopOffButton = false
        }
        // This check reads remainingMinutes even in the own-machine branch, where this call did
        // not recompute it. There the value comes from an earlier IN_USE or READY_TO_START update,
        // or is still 0.
        if (remainingMinutes > 3 && !alertShown) {
            alertShown = true
            showThreeMinAlertSwitch = true
            showThreeMinAppAlertSwitch = appAlertDefault && machine.isMyMachine
            showThreeMinTextAlertSwitch = mobilePhoneDefault
            enabledThreeMinAlertText = mobilePhoneDefault
            enabledThreeMinAlertEmail = true
            viewCallbacks?.getWashAlertList()
        }
        callback()
    }

    /**
     * Statuses with no special layout show the AppSession status label above the washer or dryer
     * label, then run callback.
     */
    private fun showStatusMessage(
        machine: Machine,
        statusId: String,
        callback: () -> Unit
    ) {
        resetMachineViews(
            showMachinePrice = false,
            machineCurrentStatus = AppSession.getStatusLabel(getApplication(), statusId),
            machineStatus = if (machine.isWasher)
                getApplication<Application>().getString(StringRes.washerLabel)
            else
                getApplication<Application>().getString(StringRes.dryerLabel),
            machineSubStatus = "",
            executeButton = "",
            washerCycleChangeTextMain = "",
            showDryerTopOffButton = false,
            centerImageRes = 0,
            bkImageRes = DrawableIds.bkImageDefault
        )
        callback()
    }

    /**
     * When visible, fills the alert title and text with the lowercased washer or dryer label;
     * otherwise empties both. Every call within this class passes false.
     */
    fun updateThreeMinAlertText(visible: Boolean) {
        if (visible) {
            val machineStatus = if (isWasher)
                getApplication<Application>().getString(StringRes.washerLabel).lowercase(Locale.getDefault())
            else
                getApplication<Application>().getString(StringRes.dryerLabel).lowercase(Locale.getDefault())
            threeMinAlertTitle =
                getApplication<Application>().getString(StringRes.threeMinAlertTitleText)
            threeMinAlertText =
                getApplication<Application>().getString(
                    StringRes.threeMinAlertFormat,
                    machineStatus
                )
        } else {
            threeMinAlertTitle = ""
            threeMinAlertText = ""
        }
        notifyFieldChanged(BR.threeMinAlertTitle)
        notifyFieldChanged(BR.threeMinAlertText)
    }

    /**
     * Entry point for each status update. It stores the status before updateRewardsSchedule reads
     * it, then dispatches on statusId. Unlisted status ids change nothing beyond the stored
     * fields, and callback is not invoked for them.
     */
    fun onMachineStatusChanged(
        currentMachineStatus: MachineStatus,
        machine: Machine,
        currencyModel: Currency2,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        this.machineStatusModel = currentMachineStatus
        this.isWasher = machine.isWasher
        // The top-off slider state is taken from every update, whatever the status.
        this.hideTopOffSlider = currentMachineStatus.isTopoffFullyDisabled
        updateRewardsSchedule()
        when (currentMachineStatus.statusId) {
            "AVAILABLE" -> showAvailable(currentMachineStatus, machine, currencyModel, subAccount, callback)
            "IN_USE" -> showInUse(currentMachineStatus, machine, currencyModel, callback)
            "READY_TO_START" -> showReadyToStart(currentMachineStatus, machine, callback)
            "LUCKY_CYCLE" -> showLuckyCycle(callback)
            "PARTIAL_VEND" -> showPartialVend(currentMachineStatus, currencyModel, subAccount, callback)
            "COMPLETE" -> showComplete(callback)
            "OUT_OF_ORDER", "RESERVED", "UNAVAILABLE", "UNKNOWN", "NETWORK_ERROR" -> showStatusMessage(
                machine, currentMachineStatus.statusId, callback)

            else -> { }
        }
    }

    /**
     * Recomputes the vend message from the current remainingVend, replacing it with the
     * insufficient-funds text when funds are short.
     */
    fun refreshVendAmount(currencyModel: Currency2, hasEnoughFunds: Boolean) {
        updateVendAmountText(
            currencyModel,
            remainingVend,
            if (hasEnoughFunds) null else getApplication<Application>().getString(StringRes.insufficientFundsText)
        )
    }
    // Methods forwarding to repositories
    fun watchRemainingVend(machineId: String, roomId: String, callback: (Long) -> Unit) {
        // Registers the callback with the repository; each remaining vend value arrives as a Long,
        // and nothing is stored in this view model.
        machinesRepository.watchRemainingVend(machineId, roomId, callback)
    }

    fun fetchPrice(machineId: String, createdById: String): LiveData<Resource2<MachineCommand>> {
        // Passes the Application as context; the returned LiveData comes straight from the
        // repository.
        return machinesRepository.fetchPrice(getApplication(), machineId, createdById)
    }

    fun addWashAlertByEmail(
        userId: String,
        email: String,
        roomId: String,
        machineId: String
    ): LiveData<Resource2<Subscription?>> {
        // Email and phone subscriptions go through the same repository with the same room and
        // machine ids; the result may hold a null subscription.
        return washAlertRepository.addWashAlertByEmail(
            getApplication(),
            userId,
            email,
            roomId,
            machineId
        )
    }

    fun addWashAlertByPhone(
        userId: String,
        phone: String,
        roomId: String,
        machineId: String
    ): LiveData<Resource2<Subscription?>> {
        return washAlertRepository.addWashAlertByPhone(
            getApplication(),
            userId,
            phone,
            roomId,
            machineId
        )
    }

    fun assignMachine(userId: String, machineId: String): LiveData<Resource2<User>> {
        // The result carries the User returned by the repository; this view model keeps no copy.
        return machinesRepository.assignMachine(getApplication(), userId, machineId)
    }

    fun observeMachineRewards(machineId: String): LiveData<Resource2<MachineRewards>> {
            // Rewards are only observed here; the view fields change only when the result is
            // passed to setMachineRewards.
            return rewardsProgramRepository.getRewardsProgramsByMachine(
                getApplication(),
                machineId
            )
    }

    fun observeGuidResult(guid: String): LiveData<String> {
        // Watches the command status for a guid; stopCommandStatus takes the same guid.
        return machinesRepository.watchCommandStatus(guid)
    }

    fun fetchMachineStatus(
        machineId: String,
        params: SetCycleParams
    ): LiveData<Resource2<MachineCommand>> {
        // Calls setCycles on the repository with the given parameters and returns its command
        // result.
        return machinesRepository.setCycles(
            getApplication(),
            machineId,
            params
        )
    }

    fun observeUserCards(userId: String): LiveData<Resource2<List<Subscription>?>> {
        // Returns the wash alert list for the user id.
        return washAlertRepository.fetchWashAlertList(getApplication(), userId)
    }

    fun remoteVend(
        machineId: String,
        vendAmount: Int,
        userAccountId: String,
        useRewardsCredit: Boolean
    ): LiveData<Resource2<MachineCommand>> {
        // Forwards the vend amount, account id and rewards-credit choice unchanged.
        return machinesRepository.remoteVend(
            getApplication(),
            machineId,
            vendAmount,
            userAccountId,
            useRewardsCredit
        )
    }

    fun stopCommandStatus(guid: String) {
        machinesRepository.stopCommandStatus(guid)
    }

    fun watchMachineStatus(machineId: String, roomId: String, callback: (MachineStatus) -> Unit) {
        // Status updates arrive through the callback; passing them to onMachineStatusChanged is up
        // to the caller.
        machinesRepository.watchMachineStatus(machineId, roomId, callback)
    }

    fun fetchCycles(machineId: String): LiveData<Resource2<MachineCycle>> {
        return machinesRepository.fetchCycles(getApplication(), machineId)
    }

    fun watchCancelCommandStatus(guid: String): LiveData<String> {
        return machinesRepository.watchCancelCommandStatus(guid)
    }

    fun setOrg(value: Organization) {
        // Stores the organization and recomputes mobilePhoneDefault from the AppSession profile.
        // The result is true only for the international code "1", and false for any other code or
        // a missing phone.
        org = value
        mobilePhoneDefault = (AppSession.getProfile().mobilePhone?.telecomInternationalCode == "1")
    }

    fun setRewardsProgram(rewardsProgram: RewardsProgram, currentOrg: Organization) {
        // Stores the program before updateBalanceLabels, so the points and deposit checks see the
        // new program.
        this.rewardsProgram = rewardsProgram
        updateBalanceLabels(currentOrg)
    }

    fun setMachineRewards(machineRewards: MachineRewards, currentOrg: Organization) {
        // Stores the rewards before the label and schedule updates that read them.
        this.machineRewards = machineRewards
        updateBalanceLabels(currentOrg)
        updateRewardsSchedule()
    }

    /**
     * Uses the same order of organization checks as updateBalanceLabels. An aux-funds organization
     * with a null type leaves the header unchanged but still sends the notification.
     */
    fun updateRemainingLabel(currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            rewardsHeaderText = getApplication<Application>().getString(
                StringRes.rewardsHeaderFormat,
                currentOrg.atriumBalanceName
            )
        } else if (currentOrg.isMeteredLaundry) {
            rewardsHeaderText = getApplication<Application>().getString(
                StringRes.rewardsHeaderFormat,
                currentOrg.meteredBalanceName
            )
        } else if (currentOrg.isHasAuxFunds) {
            currentOrg.auxFundsType?.let {
                rewardsHeaderText = getApplication<Application>().getString(
                    StringRes.rewardsHeaderFormat,
                    currentOrg.auxFundsType.balanceDescription
                )
            }
        } else if (AppUtils.isJapanLocale()) {
            // In a Japan locale a fixed suffix is appended to the rewards name instead of using
            // the format resource.
            rewardsHeaderText =
                getApplication<Application>().getString(StringRes.rewardsName) +
                        "リワードを使用する"
        } else {
            rewardsHeaderText =
                getApplication<Application>().getString(
                    StringRes.rewardsUseFormat, getApplication<Application>().getString(
                        StringRes.rewardsName)
                )
        }
        notifyFieldChanged(BR.rewardsHeaderText)
    }

    /**
     * Records whether funds are enough and updates the rewards label; rewardsText can be filled
     * only on the enough-funds path.
     */
    fun onFundsChecked(hasEnoughFunds: Boolean) {
        vendFundsEnough = hasEnoughFunds
        notifyFieldChanged(BR.vendFundsEnough)
        updateRewardsText(hasEnoughFunds)
    }

    /**
     * Many show methods call this too, and the listener's loading animation follows every call.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        viewCallbacks?.toggleLoadingAnimation(loading)
        notifyFieldChanged(BR.loading)
    }

    /**
     * Takes a color resource id and stores the resolved color value.
     */
    fun setMachineStatusColor(machineStatusColor: Int) {
        this.machineStatusColor = ContextCompat.getColor(
            getApplication<Application>(),
            machineStatusColor
        )
        notifyFieldChanged(BR.machineStatusColor)
    }

    /**
     * Stores the multiplier first, so the remainingVend getter used for machinePrice and the vend
     * message sees the new value; then it builds the minutes and seconds text.
     */
    fun updateTimeRemaining(
        currencyModel: Currency2,
        timeMultiplier: Int
    ) {
        machineStatusModel?.let {
            this.timeMultiplier = timeMultiplier
            // Total seconds include the top-off time times the multiplier. 600 remaining plus 120
            // top-off at multiplier 2 gives 840, shown as 14 minutes and 0 seconds; 845 would show
            // 14 and 5.
            val vendTimeTotal = it.remainingSeconds + it.topOffTime * this.timeMultiplier.toLong()
            // The seconds part is the total minus the whole minutes in seconds; SECONDS.toSeconds
            // returns its input unchanged.
            remainingTimeText = getApplication<Application>().getString(
                StringRes.remainingTimeFormat,
                TimeUnit.SECONDS.toMinutes(vendTimeTotal),
                TimeUnit.SECONDS.toSeconds(vendTimeTotal) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.SECONDS.toMinutes(vendTimeTotal)
                )
            )
            notifyFieldChanged(BR.remainingTimeText)

            machinePrice =
                AppUtils.formatCurrencyWithOptions(currencyModel, remainingVend, false, true)

            // The vend message follows the time change only while a vend is in progress.
            if (vendInProgress) {
                updateVendAmountText(currencyModel, remainingVend)
            }
        }
    }

    // Click handlers
    fun onRewardsClick(view: View) {
        // Each click handler ignores its view, except the switch handlers below, and forwards to
        // one listener method; with no listener the click does nothing.
        viewCallbacks?.onPayButton()
    }

    fun onRedeemClick(view: View) {
        viewCallbacks?.onClickSliderLeft()
    }

    fun onAddAccountClick(view: View) {
        viewCallbacks?.onClickSliderRight()
    }

    fun onSelectCycleClick(view: View) {
        viewCallbacks?.onTakingTooLongButton()
    }

    fun onTopOffClick(view: View) {
        viewCallbacks?.onDryerTopOffButton()
    }

    fun onThreeMinAppSwitchChanged(view: View) {
        // Casts the view to SwitchCompat, so binding this handler to any other view type throws
        // ClassCastException; the checked state goes to onThreeMinAlertEmail.
        viewCallbacks?.onThreeMinAlertEmail((view as SwitchCompat).isChecked)
    }

    fun onThreeMinTextSwitchChanged(view: View) {
        // Same cast rule as above; the checked state goes to onThreeMinAlertText.
        viewCallbacks?.onThreeMinAlertText((view as SwitchCompat).isChecked)
    }

    fun onWasherCycleChangeClick(view: View) {
        viewCallbacks?.onWasherCycleChangeButton()
    }

    fun onMachineInfoClick(v: View) {
        viewCallbacks?.onRewardOptionSwitched()
    }
}
