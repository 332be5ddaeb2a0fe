/*
 * Turns live status snapshots for one laundry machine into bindable screen state.
 * updateMachineStatus stores the snapshot and the machine type, rebuilds the rewards schedule
 * text, then dispatches on statusId to one handler per state. Each handler writes properties whose
 * setters call notifyFieldChanged, forwards requests such as requestPrice or getWashAlertList to
 * the MachineListener, and at its end runs the caller's callback. The organization, rewards
 * program, machine rewards, sub-account flag and time multiplier are kept between calls, so values
 * passed to setCurrentOrg, updateRewardsProgram, updateMachineRewards and updateTopOffTime shape
 * the texts of later status updates. The observe methods hand repository LiveData to the caller
 * unchanged, and the click handlers pass binding events on to the listener.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.telrotro.app.interfaces.MachineListener
import app.data.Resource2
import app.repository.AccountRepository
import app.repository.MachineRepository
import app.repository.RewardsProgramRepository
import app.repository.WashAlertRepository
import app.resources2.AppSession
import app.resources2.BR
import app.resources2.BoolIds
import app.resources2.DimenIds
import app.resources2.StringRes
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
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
 * Gets payment behaviour from PaymentViewModel, built with a new AccountRepository, and creates
 * its own machine, wash alert and rewards repositories. Every listener call goes through a
 * null-safe view reference, so nothing reaches the screen until setViewListener has run: no
 * loading animation, no price request and no wash alert request.
 */
class MachineStatusViewModel2(application: Application) : PaymentViewModel(application, AccountRepository()) {

    private val machineRepository = MachineRepository()
    /**
     * Serves observeUserSubAccounts and both observeSubAccountBy methods, through its wash alert
     * list call and its add-by-email and add-by-phone calls.
     */
    private val userRepository = WashAlertRepository()
    private val rewardsRepository = RewardsProgramRepository()

    /**
     * setCurrentOrg derives this from the profile phone's international code, and it gates the
     * text-alert switch and its enabled state. It starts as true, so text alerts are offered if a
     * status update arrives before setCurrentOrg.
     */
    private var isUsPhone = true
    /**
     * Nothing in this class assigns it, so visibility of the app-alert switch in practice depends
     * only on whether the machine is the user's own.
     */
    private var threeMinAlertAllowed = true
    /**
     * Latches the first time a status update with more than three minutes left sets up the alert
     * switches. Nothing in this class clears it, so the switches are configured, and
     * getWashAlertList is requested, at most once per view model.
     */
    private var threeMinAlertSent = false
    /**
     * Minutes left, computed as whole minutes plus one in the in-use paths. The ready-to-start
     * path for the user's own machine reads it without recomputing it.
     */
    private var remainingMinutes = 0
    /**
     * Copied from the machine on every updateMachineStatus call. The idle, lucky-cycle and hint
     * texts read this copy instead of the machine.
     */
    private var isWasher = false
    /**
     * Header text for the rewards option, built by updateRewardsLabel from the organization's
     * balance type.
     */
    var rewardsLabel: String = ""
        private set

    /**
     * Notice behind the reward button. When it is null or empty, the available and partial-vend
     * layouts hide that button.
     */
    private var rewardsNoticeText: String? = null
    private var redeemRewardText: String? = null
    private var currentOrg: Organization? = null
    /**
     * The screen listener. Updates made before setViewListener change only bound state.
     */
    private var view: MachineListener? = null
    var machineRewards: MachineRewards? = null
        private set
    var rewardsProgram: RewardsProgram? = null
        private set
    var machineStatus: MachineStatus? = null
        private set
    /**
     * Set directly by the caller. It chooses between the priced sub-account layout and the
     * price-request layout in the available, partial-vend and in-use handlers. It is read at
     * dispatch time, so a change takes effect only on the next status update.
     */
    var isHasSubAccount = false
    /**
     * Multiplier passed to getRemainingVend and applied to topOffTime. Only updateTopOffTime
     * writes it, and it stays 0 until then.
     */
    var timeMultiplier = 0
        private set
    /**
     * Delegates to the stored snapshot with the current multiplier, and gives 0 while no status
     * has arrived yet.
     */
    val remainingVendSeconds: Int
        get() = machineStatus?.getRemainingVend(timeMultiplier) ?: 0
    val machineTitle: String
        get() {
            val s = getApplication<Application>().getString(StringRes.machineTitle)
            // In the Japanese locale the rewards program name is put in front of the title; every
            // other locale gets the title alone.
            return if (AppUtils.isJapanLocale()) {
                getApplication<Application>().getString(StringRes.rewardsProgramName) + s
            } else {
                s
            }
        }

    /**
     * Setting this also rebuilds redeemRewardText. With a known organization, false switches that
     * text to the insufficient-balance wording matching the organization's balance type.
     */
    var isHasEnoughFunds = false
        set(value) {
            field = value
            notifyFieldChanged(BR.vendFundsEnough)
            updateRedeemRewardText(value)
        }

    var centerImageRes = 0
        set(value) {
            field = value
            notifyFieldChanged(BR.centerImageRes)
        }

    var bkImageRes = 0
        set(value) {
            field = value
            notifyFieldChanged(BR.bkImageRes)
        }

    var isShowDryerTopOffButton = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showDryerTopOffButton)
        }

    var isShowRewardsOption = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRewardsOption)
        }

    var isShowThreeMinAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinAlertSwitch)
        }

    var isShowThreeMinAppAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinAppAlertSwitch)
        }

    var isShowThreeMinTextAlertSwitch = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showThreeMinTextAlertSwitch)
        }

    var isShowRedeemRewardText = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRedeemRewardText)
        }

    var currentStatus: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.currentStatus)
        }

    var machineStatusText: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machineStatus)
        }

    var machineSubStatus: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machineSubStatus)
        }

    var executeButtonText: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.executeButtonText)
        }

    // Both hint texts are notified together in updateHintText
    var primaryHintText: String? = null
        private set

    var secondaryHintText: String? = null
        private set

    var machinePriceCardTitle: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machinePriceCardTitle)
        }

    var machinePriceCardSubtitle: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.machinePriceCardSubtitle)
        }

    var setupMachineText: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.setupMachineText)
        }

    // Holds a resolved color after setMachineStatusColorRes; starts out as the resource id
    var machineStatusColor: Int = BoolIds.defaultStatusColor
        private set

    var machinePrice: String? = null
        private set(value) {
            field = value
            notifyFieldChanged(BR.machinePrice)
        }

    /**
     * Published under the vendMessage id by updatePriceText, since this setter is private and does
     * not notify.
     */
    var priceText: String? = null
        private set

    /**
     * Published under the remainingTimeText id by updateTopOffTime.
     */
    var topOffTimeText: String? = null
        private set

    /**
     * Toggles the listener's loading animation before the binding notification, so the animation
     * and the bound flag stay in step.
     */
    var isLoading = false
        set(value) {
            field = value
            view?.toggleLoadingAnimation(value)
            notifyFieldChanged(BR.loading)
        }

    var isShowMachinePrice = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showMachinePrice)
        }

    var isHideTopOffSlider = false
        set(value) {
            field = value
            notifyFieldChanged(BR.hideTopOffSlider)
        }

    var showRewardButton = false
        set(value) {
            field = value
            notifyFieldChanged(BR.showRewardButton)
        }
    var washerCycleChangeTextMain: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.washerCycleChangeTextMain)
        }
    var washerCycleChangeTextSub: String? = null
        set(value) {
            field = value
            notifyFieldChanged(BR.washerCycleChangeTextSub)
        }
    var isEnabledWasherCycleChangeButton = false
        set(value) {
            field = value
            notifyFieldChanged(BR.enabledWasherCycleChangeButton)
        }

    var isEnabledThreeMinAlertText = false
        set(value) {
            field = value
            notifyFieldChanged(BR.enabledThreeMinAlertText)
        }

    var isCheckedThreeMinAlertText = false
        set(value) {
            field = value
            notifyFieldChanged(BR.checkedThreeMinAlertText)
        }

    var isEnabledThreeMinAlertEmail = false
        set(value) {
            field = value
            notifyFieldChanged(BR.enabledThreeMinAlertEmail)
        }

    var isCheckedThreeMinAlertEmail = false
        set(value) {
            field = value
            notifyFieldChanged(BR.checkedThreeMinAlertEmail)
        }

    // Notified once at the end of updateRewardsSchedule
    var rewardsScheduleText: String? = null
        private set

    /**
     * The handlers only ever write true or false here; null can come only from an outside caller.
     */
    var processing: Boolean? = false
        set(value) {
            field = value
            notifyFieldChanged(BR.processing)
        }

    var takingTooLong: Boolean? = false
        set(value) {
            field = value
            notifyFieldChanged(BR.takingTooLong)
        }

    fun setViewListener(l: MachineListener?) {
        view = l
    }

    fun setCurrentOrg(value: Organization?) {
        this.currentOrg = value
        // Requires a stored profile, because the !! throws if AppSession has none. Only an
        // international code of "1" gives true; a missing phone or any other code gives false,
        // which hides the text-alert switch.
        val phone = AppSession.getProfile()!!.mobilePhone
        isUsPhone = phone?.telecomInternationalCode == "1"
    }

    fun setMachineStatusColorRes(machineStatusColorRes: Int) {
        // ContextCompat resolves the resource id to a color integer, so after the first call the
        // field holds a color. The notification is sent here because the private setter does not
        // send one.
        machineStatusColor = ContextCompat.getColor(getApplication<Application>(), machineStatusColorRes)
        notifyFieldChanged(BR.machineStatusColor)
    }

    /**
     * An error message wins outright and becomes the price text. Otherwise points are the decimal
     * amount times pointsPerUnitUsage, and both must be positive or the no-points string is used.
     * Whole results print without decimals: an amount of 2.5 at 4 points per unit gives 10.0,
     * formatted "10"; 1.25 at 3 gives 3.75, formatted "3.75".
     */
    private fun updatePriceText(currency: Currency2?, price: Int, errorMessage: String?) {
        if (errorMessage != null) {
            priceText = errorMessage
            notifyFieldChanged(BR.vendMessage)
            return
        }
        // With no machine rewards loaded the rate is 0, which leads to the no-points text.
        val pointsPerUnitUsage: Float = if (machineRewards != null) machineRewards!!.pointsPerUnitUsage else 0f
        val decimalAmount = AppUtils.toDecimalAmount(currency, price)
        if (pointsPerUnitUsage > 0 && decimalAmount > 0) {
            val points = decimalAmount * pointsPerUnitUsage
            // The fraction counts as zero only when the value equals its truncation to a long.
            val format = if (points == points.toLong().toDouble()) "%.0f" else "%.2f"
            priceText = getApplication<Application>().getString(StringRes.earnPointsFormat, String.format(format, points))
        } else {
            priceText = getApplication<Application>().getString(StringRes.noPointsToEarn)
        }
        notifyFieldChanged(BR.vendMessage)
    }

    /**
     * Shared layout for states with no purchase. It writes the given texts and images and always
     * hides the alert switch, reward button and rewards option. It also clears processing, loading
     * and taking-too-long, re-enables toolbar navigation and blanks the hints. Used by included
     * laundry and by the complete, lucky-cycle and fallback statuses.
     */
    private fun applyMachineDisplay(
        isShowMachinePrice: Boolean,
        currentStatus: String,
        machineStatusText: String,
        machineSubStatus: String,
        executeButtonText: String,
        washerCycleChangeTextMain: String,
        isShowDryerTopOffButton: Boolean,
        centerImageRes: Int,
        bkImageRes: Int)
    {
        this.isShowMachinePrice = isShowMachinePrice
        this.currentStatus = currentStatus
        this.machineStatusText = machineStatusText
        this.machineSubStatus = machineSubStatus
        this.executeButtonText = executeButtonText
        this.isShowThreeMinAlertSwitch = false
        this.showRewardButton = false
        this.isShowRewardsOption = false
        this.washerCycleChangeTextMain = washerCycleChangeTextMain
        this.isShowDryerTopOffButton = isShowDryerTopOffButton
        this.centerImageRes = centerImageRes
        this.bkImageRes = bkImageRes
        processing = false
        isLoading = false
        takingTooLong = false
        view?.toggleToolbarNavigation(true)
        updateHintText(false)
    }

    /**
     * With enough funds, the redeem text is set and the notice is filled only if it is still
     * empty, so a balance notice written earlier by updateRewardsNotice stays. Without enough
     * funds, the wording follows isAtrium, isMeteredLaundry and isHasAuxFunds in that order, then
     * plain rewards; only plain rewards shows the redeem text. With no organization set,
     * redeemRewardText keeps its previous value.
     */
    private fun updateRedeemRewardText(isHasEnoughRewards: Boolean) {
        if (isHasEnoughRewards) {
            redeemRewardText = getApplication<Application>().getString(StringRes.redeemRewards)
            if (TextUtils.isEmpty(rewardsNoticeText) ) {
                rewardsNoticeText = getApplication<Application>().getString(
                    StringRes.rewardsAvailableFormat, getApplication<Application>().getString(StringRes.rewardsProgramName))
                notifyFieldChanged(BR.rewardsText)
            }
        } else if (currentOrg != null) {
            if (currentOrg!!.isAtrium) {
                redeemRewardText = getApplication<Application>()
                    .getString(StringRes.insufficientBalanceFormat, currentOrg!!.atriumBalanceName)
                isShowRedeemRewardText = false
            } else if (currentOrg!!.isMeteredLaundry) {
                redeemRewardText = getApplication<Application>()
                    .getString(StringRes.insufficientBalanceFormat, currentOrg!!.meteredBalanceName)
                isShowRedeemRewardText = false
            } else if (currentOrg!!.isHasAuxFunds) {
                redeemRewardText = getApplication<Application>()
                    .getString(StringRes.insufficientBalanceFormat, currentOrg!!.auxFundsType.balanceDescription)
                isShowRedeemRewardText = false
            } else {
                val rewardsLabel = getApplication<Application>().getString(StringRes.rewardsProgramName)
                redeemRewardText = getApplication<Application>().getString(StringRes.insufficientRewardsFormat, rewardsLabel)
                isShowRedeemRewardText = true
            }
        }
        notifyFieldChanged(BR.rewardsLabel)
    }

    private fun updateRewardsSchedule() {
        // Cleared first, so any other status, or a missing schedule day, ends with an empty
        // string.
        rewardsScheduleText = ""
        val statusId = machineStatus?.statusId
        if (statusId == "AVAILABLE" || statusId == "PARTIAL_VEND") {
            if (machineRewards != null && machineRewards!!.rewardsProgramScheduleDay != null) {
                val rewardsDay = machineRewards!!.rewardsProgramScheduleDay
                val start = rewardsDay.startTime
                val end = rewardsDay.endTime
                val startAtMidnight = isAtMidnight(start)
                val endAtMidnight = isAtMidnight(end)
                // When both bounds fall on midnight, the all-day multiplier text is used. Example:
                // start 00:00 and end 23:59 give the all-day text. Start 00:00 and end 18:00 give
                // a range from the midnight word to 18:00 written in the default locale's short
                // time format.
                if (startAtMidnight && endAtMidnight) {
                    rewardsScheduleText = getApplication<Application>().getString(
                        StringRes.pointsMultiplierAllDay, AppUtils.formatFloat(rewardsDay.pointsMultiplier))
                } else {
                    val formatTime = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                    val startLabel = if (startAtMidnight) getApplication<Application>().getString(StringRes.midnight) else formatTime.format(start)
                    val endLabel = if (endAtMidnight) getApplication<Application>().getString(StringRes.midnight) else formatTime.format(end)
                    rewardsScheduleText = getApplication<Application>().getString(StringRes.pointsMultiplierHours,
                        AppUtils.formatFloat(rewardsDay.pointsMultiplier), startLabel, endLabel)
                }
            }
        }
        notifyFieldChanged(BR.rewardsScheduleText)
    }

    // Treats 00:00:00 and 23:59:00 as the bounds of a whole day
    private fun isAtMidnight(rewardsDate: Date): Boolean {
        // Uses the default calendar and time zone, so the test is against local wall-clock time.
        // The seconds must be exactly 0: 23:59:30 or 00:00:01 do not count.
        val calendar = Calendar.getInstance()
        calendar.time = rewardsDate
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val seconds = calendar[Calendar.SECOND]
        return hours == 0 && minutes == 0 && seconds == 0 || hours == 23 && minutes == 59 && seconds == 0
    }

    /**
     * Formats the remaining vend with the same options that machinePrice uses, and shows it as the
     * cycle-change subtitle.
     */
    private fun showRemainingCredit(currency: Currency2?, remainingVend: Int) {
        val machineRemaining = AppUtils.formatCurrencyWithOptions(currency, remainingVend, false, true)
        washerCycleChangeTextSub = getApplication<Application>().getString(
            StringRes.remainingCreditFormat, machineRemaining)
        notifyFieldChanged(BR.washerCycleChangeTextSub)
    }

    /**
     * Purchase layout for an available machine when the user has a sub-account. Washers price the
     * remaining vend directly. Dryers go through updateTopOffTime with the current multiplier,
     * which also sets machinePrice and topOffTimeText. Status texts are blanked so the price card
     * carries the screen. The reward button appears only when there is a notice, and the rewards
     * option only with positive promotional credit.
     */
    private fun applyAvailableWithSubAccount(
        status: MachineStatus,
        currency: Currency2,
        subAccount: SubAccount
    ) {
        if (isWasher) {
            isShowMachinePrice = true
            machinePrice = AppUtils.formatCurrencyWithOptions(currency, status.getRemainingVend(timeMultiplier), false, true)
            currentStatus = ""
            machineStatusText = ""
            machineSubStatus = ""
            machinePriceCardTitle = getApplication<Application>().getString(StringRes.washerPriceCardTitle)
            machinePriceCardSubtitle = getApplication<Application>().getString(StringRes.washerPriceCardSubtitle)
        } else {
            isShowMachinePrice = true
            updateTopOffTime(currency, timeMultiplier)
            currentStatus = ""
            machineStatusText = ""
            machineSubStatus = ""
            machinePriceCardTitle = getApplication<Application>().getString(StringRes.dryerPriceCardTitle)
            machinePriceCardSubtitle = getApplication<Application>().getString(StringRes.dryerPriceCardSubtitle)
        }
        showRewardButton = !TextUtils.isEmpty(rewardsNoticeText)
        isShowRewardsOption = subAccount.promotionalCredit > 0
        executeButtonText = getApplication<Application>().getString(StringRes.executeButtonLabel)
        // A null error always yields the earn-points or no-points text here. The
        // insufficient-funds message comes only through refreshPriceText.
        updatePriceText(currency, status.getRemainingVend(timeMultiplier), null)
        processing = false
        takingTooLong = false
        isLoading = false
        view?.toggleToolbarNavigation(true)
        updateHintText(false)
    }

    /**
     * Placeholder shown while a price is fetched for a user without a sub-account. Loading and
     * processing are set to true, and the listener's requestPrice is called last, after the texts
     * are in place. The setup prompt names the machine type in lower case and is blanked in the
     * Japanese locale.
     */
    private fun applyIdleState() {
        isShowMachinePrice = false
        bkImageRes = DimenIds.machineBackground
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false
        isShowThreeMinAlertSwitch = false
        centerImageRes = 0
        currentStatus = getApplication<Application>().getString(StringRes.statusLabel)
        val machineText = getApplication<Application>().getString(if (isWasher) StringRes.washer else StringRes.dryer)
        machineStatusText = machineText
        machineSubStatus = ""
        executeButtonText = ""
        isLoading = true
        processing = true
        setupMachineText = getApplication<Application>().getString(
            StringRes.setupMachineFormat, machineText.lowercase(Locale.getDefault()))

        if (AppUtils.isJapanLocale()) {
            setupMachineText = ""
        }
        updateHintText(false)
        view?.requestPrice(isIncludedLaundry)
    }

    /**
     * False when no organization has been set.
     */
    val isIncludedLaundry: Boolean
        get() {
            return if (currentOrg != null) currentOrg!!.isIncludedLaundry else false
        }

    /**
     * Included laundry goes straight to the plain status display with no purchase controls.
     * Otherwise the snapshot's selected cycle id and modifier, when present, are pushed to the
     * listener first. The sub-account flag then picks the priced layout or the idle price-request
     * layout.
     */
    private fun handleAvailableStatus(
        status: MachineStatus,
        machine: Machine,
        currency: Currency2,
        subAccount: SubAccount,
        onComplete: () -> Unit
    ) {
        if (isIncludedLaundry) {
            val statusLabel = getApplication<Application>().getString(StringRes.statusLabel)
            val machineText = getApplication<Application>().getString(if (machine.isWasher) StringRes.washer else StringRes.dryer)
            applyMachineDisplay(false, statusLabel, machineText, "", "", "", false, 0, DimenIds.machineBackground)
            // The callback is not invoked for included laundry
            return
        }
        else {
            val cycle = status.selectedCycle
            if (cycle != null) {
                view?.onCycleUpdate(cycle.id.toString())
            }

            val modifier = status.selectedModifier
            if (modifier != null) {
                view?.onModifierUpdate(modifier)
            }
            if (isHasSubAccount) {
                applyAvailableWithSubAccount(status, currency, subAccount)
            } else {
                applyIdleState()
            }
        }
        onComplete()
    }

    /**
     * The status text is AppSession's label for COMPLETE, shown with the complete background and
     * color.
     */
    private fun handleCompleteStatus( onComplete: () -> Unit) {
        applyMachineDisplay(
            false,
            getApplication<Application>().getString(StringRes.statusLabel),
            AppSession.getStatusLabel(getApplication<Application>(), "COMPLETE"),
            "", "", "", false, 0, DimenIds.completeBackground
        )
        setMachineStatusColorRes(BoolIds.completeStatusColor)
        onComplete()
    }

    /**
     * remainingMinutes is seconds / 60 + 1, so 0 to 59 seconds show 1 minute with the singular
     * string, and 125 seconds show 3. Color bands: above 20 minutes is long, 6 to 20 is medium, 5
     * or fewer is short. The owner of a washer gets cycle-change controls, and the owner of a
     * dryer gets the top-off button; everyone else gets neither.
     */
    private fun handleInUseStatus(
        status: MachineStatus,
        machine: Machine,
        currency: Currency2,
        onComplete: () -> Unit
    ) {
        isShowMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        view?.toggleToolbarNavigation(true)
        updateHintText(false)
        currentStatus = getApplication<Application>().getString(StringRes.inUse)
        machineSubStatus = ""
        executeButtonText = ""
        remainingMinutes = status.remainingSeconds / 60 + 1
        val timeTextRes = if (remainingMinutes > 1) StringRes.minutesRemaining else StringRes.minuteRemaining
        machineStatusText = getApplication<Application>().getString(timeTextRes, remainingMinutes)

        if (AppUtils.isJapanLocale()) {
            // In the Japanese locale a fixed word is put in front of the remaining-time text.
            machineStatusText = "あと$machineStatusText"
        }
        setMachineStatusColorRes( if (remainingMinutes > 20)
            BoolIds.statusColorLong else if (remainingMinutes > 5)
            BoolIds.statusColorMedium else BoolIds.statusColorShort )
        centerImageRes = 0
        bkImageRes = 0
        // Example: 125 seconds gives 3 minutes, which is not above 3, so the switch is hidden. 200
        // seconds gives 4 minutes, which sets up the switches if that has not happened yet.
        if (remainingMinutes > 3) {
            if (!threeMinAlertSent) {
                threeMinAlertSent = true
                isShowThreeMinAlertSwitch = true
                // threeMinAlertAllowed is a non-null Boolean, so this comparison equals its value.
                isShowThreeMinAppAlertSwitch = threeMinAlertAllowed != false && machine.isMyMachine
                isShowThreeMinTextAlertSwitch = isUsPhone
                isEnabledThreeMinAlertText = isUsPhone
                isEnabledThreeMinAlertEmail = true
                view?.getWashAlertList()
            }
        } else {
            isShowThreeMinAlertSwitch = false
        }
        if (machine.isMyMachine) {
            if (machine.isWasher) {
                if (isHasSubAccount) {
                    // Cycle change is offered only while vend credit remains. With 0 seconds of
                    // credit the main text is blanked.
                    val machineRemaining = remainingVendSeconds
                    if (machineRemaining > 0) {
                        isEnabledWasherCycleChangeButton = true
                        washerCycleChangeTextMain = getApplication<Application>().getString(StringRes.changeCycle)
                        showRemainingCredit(currency, machineRemaining)
                    } else {
                        washerCycleChangeTextMain = ""
                    }
                } else {
                    // Without a sub-account the user is told that cycle change is unavailable, and
                    // a price is requested.
                    isEnabledWasherCycleChangeButton = false
                    washerCycleChangeTextMain = getApplication<Application>().getString(StringRes.cycleChangeUnavailable)
                    washerCycleChangeTextSub = getApplication<Application>().getString(StringRes.cycleChangeUnavailableSub)
                    view?.requestPrice(isIncludedLaundry)
                }
            }
            else {
                // A fully disabled top-off overrides isCanTopOff.
                if (status.isTopoffFullyDisabled) {
                    isShowDryerTopOffButton = false
                }
                else {
                    isShowDryerTopOffButton = status.isCanTopOff
                }
            }
        } else {
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }
        onComplete()
    }

    /**
     * Shows the ready-to-start texts for the stored machine type, with no center or background
     * image.
     */
    private fun handleLuckyCycleStatus( onComplete: () -> Unit) {
        applyMachineDisplay(
            false,
            getApplication<Application>().getString(StringRes.readyStatus),
            getApplication<Application>().getString(StringRes.readyStatusTitle),
            getApplication<Application>().getString(
                StringRes.startMachineFormat,
                getApplication<Application>().getString(if (isWasher) StringRes.washer else StringRes.dryer)
                    .lowercase(Locale.getDefault())
            ),
            "", "", false, 0, 0
        )
        onComplete()
    }

    /**
     * Balance types take precedence in the order isAtrium, isMeteredLaundry, isHasAuxFunds. Each
     * one gives a balance notice and hides the redeem text. Otherwise a rewards notice is set only
     * if the program has points or at least one deposit reward. With no program, or with neither,
     * the earlier notice is kept.
     */
    private fun updateRewardsNotice( currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            rewardsNoticeText = getApplication<Application>().getString(StringRes.balanceNoticeFormat, currentOrg.atriumBalanceName)
            isShowRedeemRewardText = false
        }
        else if (currentOrg.isMeteredLaundry) {
            rewardsNoticeText = getApplication<Application>().getString(StringRes.balanceNoticeFormat, currentOrg.meteredBalanceName)
            isShowRedeemRewardText = false
        }
        else if (currentOrg.isHasAuxFunds){
            rewardsNoticeText = getApplication<Application>().getString(StringRes.balanceNoticeFormat, currentOrg.auxFundsType.balanceDescription)
            isShowRedeemRewardText = false
        }
        else {
            if ((rewardsProgram != null && rewardsProgram!!.isHasRewardsPoints) || (rewardsProgram?.depositRewards?.size ?: 0) > 0) {
                rewardsNoticeText = getApplication<Application>().getString(StringRes.rewardsAvailableFormat, getApplication<Application>().getString(StringRes.rewardsProgramName))
                isShowRedeemRewardText = true
            }
        }
        notifyFieldChanged(BR.rewardsText)
    }

    /**
     * Without a sub-account, a price is requested and the partial-vend prompt is shown with its
     * own button text. With one, the remaining vend is priced and the execute label and points
     * text are set as in the available layout, while isShowMachinePrice stays false.
     */
    private fun handlePartialVendStatus(
        status: MachineStatus,
        currency: Currency2,
        subAccount: SubAccount,
        onComplete: () -> Unit
    ) {
        isShowMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        view?.toggleToolbarNavigation(true)
        updateHintText(false)
        // Both branches use the washer price card title string as the status.
        currentStatus = getApplication<Application>().getString(StringRes.washerPriceCardTitle)
        if (!isHasSubAccount) {
            view?.requestPrice(isIncludedLaundry)
            machineStatusText = getApplication<Application>().getString(StringRes.partialVendStatus)
            machineSubStatus = getApplication<Application>().getString(StringRes.partialVendSubStatus)
            executeButtonText = getApplication<Application>().getString(StringRes.partialVendButton)
        } else {
            machinePrice = AppUtils.formatCurrencyWithOptions(
                currency,
                remainingVendSeconds,
                false,
                true
            )
            machineStatusText = ""
            showRewardButton = !TextUtils.isEmpty(rewardsNoticeText)
            isShowRewardsOption = subAccount.promotionalCredit > 0
            machineSubStatus = getApplication<Application>().getString(StringRes.partialVendSubStatus)
            executeButtonText = getApplication<Application>().getString(StringRes.executeButtonLabel)
            updatePriceText(
                currency,
                status.getRemainingVend(timeMultiplier),
                null
            )
        }
        isShowThreeMinAlertSwitch = false
        centerImageRes = 0
        bkImageRes = DimenIds.machineBackground
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false
        onComplete()
    }

    /**
     * The user's own machine shows a press-start prompt with the ready image. Anyone else sees the
     * machine as in use, with the same minute count and color bands as IN_USE. The alert block
     * after the branches runs in both cases.
     */
    private fun handleReadyToStartStatus(status: MachineStatus, machine: Machine, onComplete: () -> Unit) {

        isShowMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        view?.toggleToolbarNavigation(true)
        updateHintText(false)

        if (machine.isMyMachine) {
            currentStatus = getApplication<Application>().getString(StringRes.readyStatus)
            machineStatusText = getApplication<Application>().getString(StringRes.readyStatusTitle)
            machineSubStatus = getApplication<Application>().getString(
                StringRes.startMachineFormat,
                getApplication<Application>().getString(if (machine.isWasher) StringRes.washer else StringRes.dryer)
                    .lowercase(Locale.getDefault())
            )
            if (AppUtils.isJapanLocale()) {
                machineSubStatus = "ランドリー機器のスタートボタンを押して、運転を開始してください"
            }
            isShowThreeMinAlertSwitch = false
            showRewardButton = false
            isShowRewardsOption = false
            executeButtonText = ""
            centerImageRes = DimenIds.readyToStartImage
            bkImageRes = 0
        } else {
            currentStatus = getApplication<Application>().getString(StringRes.inUse)
            remainingMinutes = status.remainingSeconds / 60 + 1
            val timeTextRes =
                if (remainingMinutes > 1) StringRes.minutesRemaining else StringRes.minuteRemaining
            machineStatusText = getApplication<Application>().getString(timeTextRes, remainingMinutes)

            if (AppUtils.isJapanLocale()) {
                machineStatusText = "あと$machineStatusText"
            }
            if (remainingMinutes > 20) setMachineStatusColorRes(BoolIds.statusColorLong)
            else if (remainingMinutes > 5) setMachineStatusColorRes(BoolIds.statusColorMedium)
            else setMachineStatusColorRes(BoolIds.statusColorShort)

            machineSubStatus = ""
            isShowThreeMinAlertSwitch = true
            executeButtonText = ""
            centerImageRes = 0
            bkImageRes = 0
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }
        // In the own-machine branch remainingMinutes is not recomputed, so this test uses the
        // value left by the last IN_USE or READY_TO_START update, which is 0 before any such
        // update.
        if (remainingMinutes > 3 && !threeMinAlertSent) {
            threeMinAlertSent = true
            isShowThreeMinAlertSwitch = true
            isShowThreeMinAppAlertSwitch = threeMinAlertAllowed != false && machine.isMyMachine
            isShowThreeMinTextAlertSwitch = isUsPhone
            isEnabledThreeMinAlertText = isUsPhone
            isEnabledThreeMinAlertEmail = true
            view?.getWashAlertList()
        }
        onComplete()
    }

    private fun handleDefaultStatus(machine: Machine, status: String, onComplete: () -> Unit) {
        // The label comes from AppSession for the raw status id, for example OUT_OF_ORDER, and the
        // machine type is used as the main text.
        val statusName = AppSession.getStatusLabel(getApplication<Application>(), status)
        val machineText = getApplication<Application>().getString(if (machine.isWasher) StringRes.washer else StringRes.dryer)

        applyMachineDisplay(false, statusName, machineText, "", "", "", false, 0, DimenIds.machineBackground)
        onComplete()
    }

    /**
     * Stores the snapshot and the machine type before anything else, because
     * updateRewardsSchedule, remainingVendSeconds and every handler read them. A null statusId
     * returns right after that without calling callback. An id not listed in the when matches no
     * branch, so the callback is skipped then as well.
     */
    fun updateMachineStatus(
        currentMachineStatus: MachineStatus,
        machine: Machine,
        currencyModel: Currency2,
        subAccount: SubAccount,
        callback: () -> Unit
    ) {
        machineStatus = currentMachineStatus
        isWasher = machine.isWasher
        // Set on every update, whatever the status, so the slider follows the latest snapshot.
        isHideTopOffSlider = currentMachineStatus.isTopoffFullyDisabled
        updateRewardsSchedule()
        val statusId = currentMachineStatus.statusId ?: return

        when (statusId) {
            "AVAILABLE" -> {
                handleAvailableStatus(currentMachineStatus, machine, currencyModel, subAccount, callback)
            }
            "PARTIAL_VEND" -> {
                handlePartialVendStatus(currentMachineStatus, currencyModel, subAccount, callback)
            }
            "IN_USE" -> {
                handleInUseStatus(currentMachineStatus, machine, currencyModel, callback)
            }
            "READY_TO_START" -> {
                handleReadyToStartStatus(currentMachineStatus, machine, callback)
            }
            "LUCKY_CYCLE" -> {
                handleLuckyCycleStatus(callback)
            }
            "COMPLETE" -> {
                handleCompleteStatus(callback)
            }
            "NETWORK_ERROR",
            "RESERVED",
            "UNKNOWN",
            "OUT_OF_ORDER",
            "UNAVAILABLE" -> {
                handleDefaultStatus(machine, statusId, callback)
            }
        }
    }

    /**
     * When funds are short, the insufficient-funds string replaces the price text. Otherwise the
     * points text is recomputed from the current remaining vend.
     */
    fun refreshPriceText(currencyModel: Currency2, hasEnoughFunds: Boolean) {
        updatePriceText(
            currencyModel,
            remainingVendSeconds,
            if (hasEnoughFunds) null else getApplication<Application>().getString(StringRes.insufficientFunds)
        )
    }

    /**
     * Each observe method returns the repository's LiveData unchanged; observing it and removing
     * observers is up to the caller.
     */
    fun observeMachineTimer(machineId: String): LiveData<Long> {
        return machineRepository.watchRemainingVend(machineId)
    }

    /**
     * Stores the multiplier first so that remainingVendSeconds and the price use it. Total seconds
     * are remainingSeconds + topOffTime × multiplier: 90 + 60 × 2 = 210 seconds gives 3 minutes
     * and 30 seconds. Before the first status arrives it does nothing, not even store the
     * multiplier.
     */
    fun updateTopOffTime(currencyModel: Currency2, timeMultiplier: Int) {
        machineStatus?.let { ms ->
            this.timeMultiplier = timeMultiplier
            // The value is a count of seconds, and TimeUnit.SECONDS is applied to it below.
            val topOffMillis = (ms.remainingSeconds + ms.topOffTime * this.timeMultiplier).toLong()
            val minutes = TimeUnit.SECONDS.toMinutes(topOffMillis)
            val seconds = TimeUnit.SECONDS.toSeconds(topOffMillis) - TimeUnit.MINUTES.toSeconds(minutes)
            topOffTimeText = getApplication<Application>().getString(StringRes.topOffTimeFormat, minutes, seconds)
            notifyFieldChanged(BR.remainingTimeText)
            machinePrice = AppUtils.formatCurrencyWithOptions(
                currencyModel,
                remainingVendSeconds,
                false,
                true
            )
            if (isHasSubAccount) {
                // The points text is refreshed only with a sub-account, matching the layouts that
                // show it.
                updatePriceText(currencyModel, remainingVendSeconds, null)
            }
        }
    }

    fun observeMachineByCreator(machineId: String, createdById: String): LiveData<Resource2<MachineCommand>> {
        return machineRepository.fetchPrice(getApplication(), machineId, createdById)
    }

    fun observeMachineRewards(machineId: String): LiveData<Resource2<MachineRewards>> {
        return rewardsRepository.getRewardsProgramsByMachine(getApplication(), machineId)
    }

    fun observeMachineSessions(machineId: String, params: SetCycleParams): LiveData<Resource2<MachineCommand>> {
        return machineRepository.setCycles(getApplication(), machineId, params)
    }

    fun observeUserSubAccounts(userId: String): LiveData<Resource2<List<Subscription>?>> {
        return userRepository.fetchWashAlertList(getApplication(), userId)
    }

    fun observeSubAccountByEmail(userId: String, email: String, roomId: String, machineId: String): LiveData<Resource2<Subscription?>> {
        return userRepository.addWashAlertByEmail(getApplication(), userId, email, roomId, machineId)
    }

    fun observeSubAccountByPhone(userId: String, phone: String, roomId: String, machineId: String): LiveData<Resource2<Subscription?>> {
        return userRepository.addWashAlertByPhone(getApplication(), userId, phone, roomId, machineId)
    }

    fun observeMachineUserInfo(userId: String, machineId: String): LiveData<Resource2<User>> {
        return machineRepository.assignMachine(getApplication(), userId, machineId)
    }

    fun observeMachineGuid(guid: String): LiveData<String> {
        return machineRepository.getCommandStatus(guid)
    }

    fun observeMachineGuidText(guid: String): LiveData<String> {
        return machineRepository.getSecondaryCommandStatus(guid)
    }

    fun observeMachineStatus(machineId: String): LiveData<MachineStatus> {
        return machineRepository.watchMachineStatus(machineId)
    }

    fun observeMachineDetails(machineId: String): LiveData<Resource2<MachineCycle>> {
        return machineRepository.fetchCycles(getApplication(), machineId)
    }

    fun observeMachineVend(machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource2<MachineCommand>> {
        return machineRepository.remoteVend(getApplication(), machineId, vendAmount, userAccountId, useRewardsCredit)
    }

    /**
     * Stores the program before rebuilding the notice, which reads it.
     */
    fun updateRewardsProgram(rewardsProgram: RewardsProgram, currentOrg: Organization) {
        this.rewardsProgram = rewardsProgram
        updateRewardsNotice(currentOrg)
    }

    /**
     * Stores the rewards first, then rebuilds the notice and the schedule. The schedule still
     * needs an AVAILABLE or PARTIAL_VEND status to produce any text.
     */
    fun updateMachineRewards(machineRewards: MachineRewards, currentOrg: Organization) {
        this.machineRewards = machineRewards
        updateRewardsNotice(currentOrg)
        updateRewardsSchedule()
    }

    /**
     * Follows the same precedence as the notice. When isHasAuxFunds holds but auxFundsType is
     * null, the label keeps its old value, yet the header is still notified. In the Japanese
     * locale fixed text is appended to the program name instead of using the format string.
     */
    fun updateRewardsLabel(currentOrg: Organization) {
        if (currentOrg.isAtrium) {
            rewardsLabel = getApplication<Application>().getString(StringRes.useBalanceFormat, currentOrg.atriumBalanceName)
        }
        else if (currentOrg.isMeteredLaundry) {
            rewardsLabel = getApplication<Application>().getString(StringRes.useBalanceFormat, currentOrg.meteredBalanceName)
        }
        else if (currentOrg.isHasAuxFunds) {
            currentOrg.auxFundsType?.let {
                rewardsLabel = getApplication<Application>().getString(StringRes.useBalanceFormat, it.balanceDescription)
            }
        }
        else {
            if (AppUtils.isJapanLocale()) {
                rewardsLabel = getApplication<Application>().getString(StringRes.rewardsProgramName) + "リワードを使用する"
            }
            else
                rewardsLabel = getApplication<Application>().getString(StringRes.useRewardsFormat,
                    getApplication<Application>().getString(StringRes.rewardsProgramName))
        }
        notifyFieldChanged(BR.rewardsHeaderText)
    }

    /**
     * The binding click handlers ignore their View argument and pass the event to the listener.
     * this.view is needed because the parameter shadows the listener field.
     */
    fun onPrimaryActionClick(view: View) {
        this.view?.onDryerTopOffButton()
    }

    fun onSecondaryActionClick(view: View) {
        this.view?.onPayButton()
    }

    fun onDetailsClick(view: View) {
        this.view?.onClickSliderLeft()
    }

    fun onHelpClick(view: View) {
        this.view?.onClickSliderRight()
    }

    fun onCancelClick(view: View) {
        this.view?.onTakingTooLongButton()
    }

    fun onAlertEmailToggled(view: View) {
        // The binding must pass a SwitchCompat; any other View makes this cast throw.
        this.view?.onThreeMinAlertEmail((view as SwitchCompat).isChecked)
    }

    fun onAlertTextToggled(view: View) {
        this.view?.onThreeMinAlertText((view as SwitchCompat).isChecked)
    }

    fun onRefreshClick(view: View) {
       this.view?.onWasherCycleChangeButton()
    }

    fun onInfoClick(v: View) {
        // The parameter here is named v, so the bare view refers to the listener.
        view?.onRewardOptionSwitched()
    }

    /**
     * When visible, builds both hints, with the machine type in lower case; otherwise blanks them.
     * In this class every call passes false, so hints appear only when the screen calls it with
     * true.
     */
    fun updateHintText(visible: Boolean) {
        if (visible) {
            val machineText =
                getApplication<Application>().getString(if (isWasher) StringRes.washer else StringRes.dryer)
            primaryHintText = getApplication<Application>().getString(StringRes.primaryHint)
            secondaryHintText = getApplication<Application>().getString(StringRes.secondaryHintFormat, machineText.lowercase(Locale.getDefault()))
        } else {
            primaryHintText = ""
            secondaryHintText = ""
        }
        notifyFieldChanged(BR.threeMinAlertTitle)
        notifyFieldChanged(BR.threeMinAlertText)
    }
}
