/*
 * Turns live machine status snapshots into data-bound display fields for one machine screen, and
 * forwards clicks and data requests to a MachineListener. setCurrentMachineStatus stores each
 * snapshot, refreshes the rewards banner and dispatches on the status id to a handler. The handler
 * sets texts, images, colors and switch visibility, then runs the caller's callback. Price, dryer
 * time and points text all derive from the stored status and dryerTimeMultiplier. The externally
 * set priceUpdated flag decides whether a price is shown or requested again through the listener,
 * while organization and rewards data choose the pay and balance labels.
 */
package com.telrotro.app.viewModels

import android.app.Application
import android.text.TextUtils
import android.view.View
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
import com.telrotro.app.models.Subscription
import com.telrotro.app.models.User
import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.telrotro.app.pojo.SetCycleParams
import com.telrotro.app.repository.AccountsRepository
import com.telrotro.app.repository.MachinesRepository
import com.telrotro.app.repository.RewardsProgramsRepository
import com.telrotro.app.repository.SubscriptionTemplatesRepository
import com.telrotro.app.utilities.GeneralUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Creates its own machine, subscription and rewards repositories per instance; the accounts
 * repository is handed to the PayableViewModel base.
 */
class MachineViewModel(application: Application) : PayableViewModel(application, AccountsRepository()) {
    private val machinesRepository = MachinesRepository()
    private val subscriptionTemplatesRepository = SubscriptionTemplatesRepository()
    private val rewardsProgramsRepository = RewardsProgramsRepository()

    /**
     * Optional; every call on it uses ?. so status handling still fills the display fields when
     * none is attached, but loading animations, toolbar toggles, price requests and click
     * forwarding are then skipped.
     */
    private var listener: MachineListener? = null

    /**
     * Copied from the machine at the start of setCurrentMachineStatus and read by code that
     * receives no Machine argument: price display, setup view, lucky cycle and the error banner.
     */
    private var isWasher: Boolean = false
    /**
     * Top-off increments chosen for a dryer; starts at 0, changes only in setDryerTime, and is
     * passed to every getRemainingVend call, so it feeds each price and points figure.
     */
    private var dryerTimeMultiplier = 0
    /**
     * Changed only through setPriceUpdated. While false, AVAILABLE shows the setup view, and
     * PARTIAL_VEND and an owned washer IN_USE ask the listener for a price instead of showing one.
     */
    private var priceUpdated: Boolean = false

    /**
     * Follows the status's isTopoffFullyDisabled on every update.
     */
    @Bindable
    var isHideTopOffSlider = false
        set(hideSlider) {
            field = hideSlider
            notifyPropertyChanged(BR.hideTopOffSlider)
        }

    @Bindable
    var dryerTime: String? = null
        /**
         * Written only by setDryerTime, as a formatted minutes-and-seconds string.
         */
        private set(time) {
            field = time
            notifyPropertyChanged(BR.dryerTime)
        }

    @Bindable
    var currentStatus: String? = null
        set(status) {
            field = status
            notifyPropertyChanged(BR.currentStatus)
        }

    @Bindable
    var machineStatus: String? = null
        set(status) {
            field = status
            notifyPropertyChanged(BR.machineStatus)
        }

    @Bindable
    var machineSubStatus: String? = null
        set(status) {
            field = status
            notifyPropertyChanged(BR.machineSubStatus)
        }

    @Bindable
    var executeButton: String? = null
        set(status) {
            field = status
            notifyPropertyChanged(BR.executeButton)
        }

    @Bindable
    var executeButtonSubText: String? = null
        private set(status) {
            field = status
            notifyPropertyChanged(BR.executeButtonSubText)
        }

    /**
     * Set true only by showPriceDisplay; every other state handler sets it false.
     */
    @Bindable
    var showMachinePrice = false
        set(showPrice) {
            field = showPrice
            notifyPropertyChanged(BR.showMachinePrice)
        }

    @Bindable
    var machinePrice: String? = null
        private set(price) {
            field = price
            notifyPropertyChanged(BR.machinePrice)
        }

    @Bindable
    var machinePriceCardTitle: String? = null
        set(strResource) {
            field = strResource
            notifyPropertyChanged(BR.machinePriceCardTitle)
        }

    @Bindable
    var machinePriceCardSubtitle: String? = null
        set(strResource) {
            field = strResource
            notifyPropertyChanged(BR.machinePriceCardSubtitle)
        }

    @Bindable
    var isShowDryerTopOffButton = false
        set(showTopOffButton) {
            field = showTopOffButton
            notifyPropertyChanged(BR.showDryerTopOffButton)
        }

    @Bindable
    var machineStatusColor = R.color.add_machine_inst_color
        set(value) {
            // Callers assign a color resource id, but the field stores the resolved color value,
            // so the getter returns a color rather than a resource id and its result must not be
            // assigned back.
            field = ContextCompat.getColor(getApplication(), value)
            notifyPropertyChanged(BR.machineStatusColor)
        }

    /**
     * Shown only for IN_USE or READY_TO_START updates with more than 3 minutes left, or for
     * another user's READY_TO_START machine; all other handlers hide it.
     */
    @Bindable
    var isShowThreeMinAlertSwitch = false
        set(showAlertSwitches) {
            field = showAlertSwitches
            notifyPropertyChanged(BR.showThreeMinAlertSwitch)
        }

    @Bindable
    var isShowThreeMinTextAlertSwitch = false
        set(showAlertSwitches) {
            field = showAlertSwitches
            notifyPropertyChanged(BR.showThreeMinTextAlertSwitch)
        }

    @Bindable
    var isShowThreeMinAppAlertSwitch = false
        set(showAlertSwitches) {
            field = showAlertSwitches
            notifyPropertyChanged(BR.showThreeMinAppAlertSwitch)
        }
    @Bindable
    var isCheckedThreeMinAlertText = false
        set(enableCheckbox) {
            field = enableCheckbox
            notifyPropertyChanged(BR.checkedThreeMinAlertText)
        }
    @Bindable
    var isEnabledThreeMinAlertText = false
        set(enableCheckbox) {
            field = enableCheckbox
            notifyPropertyChanged(BR.enabledThreeMinAlertText)
        }
    @Bindable
    var isCheckedThreeMinAlertEmail = false
        set(enableCheckbox) {
            field = enableCheckbox
            notifyPropertyChanged(BR.checkedThreeMinAlertEmail)
        }
    @Bindable
    var isEnabledThreeMinAlertEmail = false
        set(enableCheckbox) {
            field = enableCheckbox
            notifyPropertyChanged(BR.enabledThreeMinAlertEmail)
        }
    /**
     * Written only by handleInUse for the user's own washer.
     */
    @Bindable
    var isEnabledWasherCycleChangeButton = false
        set(enableButton) {
            field = enableButton
            notifyPropertyChanged(BR.enabledWasherCycleChangeButton)
        }
    @Bindable
    var washerCycleChangeTextMain: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(BR.washerCycleChangeTextMain)
        }
    @Bindable
    var washerCycleChangeTextSub: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(BR.washerCycleChangeTextSub)
        }
    /**
     * Written only by showSettingUpMachine; no other path here clears it.
     */
    @Bindable
    var setupMachine: String? = null
        set(text) {
            field = text
            notifyPropertyChanged(BR.setupMachine)
        }
    @Bindable
    var isLoading = false
        set(loading) {
            field = loading
            // Each assignment also tells the listener to start or stop its loading animation, even
            // when the value doesn't change.
            listener?.toggleLoadingAnimation(loading)
            notifyPropertyChanged(BR.loading)
        }

    /**
     * updateRewardsDetail notifies after writing it, because this plain private setter does not.
     */
    @Bindable
    var rewardsDetail: String? = null
        private set

    /**
     * updateRewardButtonText writes it and sends one notification at its end.
     */
    @Bindable
    var rewardButtonSubText: String? = null
        private set

    @Bindable
    var titleCredit = ""
        private set

    private var includedLaundry = false
    @Bindable
    var isShowRedeemRewardText = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRedeemRewardText)
        }

    /**
     * Has no backing field and sends no notification; it is recomputed on every read, with the app
     * name put in front for Japanese.
     */
    @get:Bindable
    val subtitleRewardsFirst: String
        get() {
            val suffix = application.getString(R.string.use_this_balance_first)
            return if (GeneralUtils.isJapanese()) {
                application.getString(R.string.app_name) + suffix
            } else {
                suffix
            }
        }

    @Bindable
    var isShowRewardButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRewardButton)
        }

    @Bindable
    var processing: Boolean? = false
        set(isProcessing) {
            field = isProcessing
            notifyPropertyChanged(BR.processing)
        }

    /**
     * Every status handler clears it; nothing in this class sets it true.
     */
    @Bindable
    var takingTooLong: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.takingTooLong)
        }

    private var machineRewards: MachineRewards? = null
    private var rewardsProgram: RewardsProgram? = null

    /**
     * Set true the first time an IN_USE or READY_TO_START update reaches the alert setup with more
     * than 3 minutes left. Nothing in this class clears it, so the alert switches are configured
     * and getWashAlertList is requested at most once per instance.
     */
    private var threeMinAlertInitialized = false
    /**
     * Combined with machine ownership to decide whether the app-alert switch is shown.
     */
    private var appAlertAllowed = true
    /**
     * Recomputed in setOrganization; decides whether the text-alert switch is shown and enabled.
     */
    private var isUsPhoneNumber = true
    /**
     * Rounded-up minutes from the last IN_USE update or other-user READY_TO_START update; the
     * owner's READY_TO_START path reads it without recomputing it.
     */
    private var remainingMinutes: Int = 0

    /**
     * Latest snapshot, null until the first setCurrentMachineStatus; while null, getRemainingVend
     * returns 0 and setDryerTime does nothing.
     */
    private var currentMachineStatus: MachineCurrentStatus? = null

    private var organization: Organization? = null
    /**
     * Returns false while no organization is set.
     */
    fun isIncludedLaundry() : Boolean{
        return organization?.isIncludedLaundry() ?: false
    }

    @Bindable
    var buttonTextCreditPay: String? = null
        private set

    @Bindable
    var isHasEnoughFunds = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.hasEnoughFunds)
            // After notifying, rebuilds the reward button sub text from the organization. Setting
            // this to false before an organization is stored leaves that text unchanged.
            updateRewardButtonText(value)
        }

    @Bindable
    var isShowRewardsOption = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showRewardsOption)
        }

    @Bindable
    var bkImage: Int = 0
        set(image) {
            field = image
            notifyPropertyChanged(BR.bkImage)
        }

    @Bindable
    var centerImage: Int = 0
        set(image) {
            field = image
            notifyPropertyChanged(BR.centerImage)
        }

    @Bindable
    var errorBannerBodyText: String? = null
        private set

    @Bindable
    var errorBannerTitleText: String? = null
        private set

    fun setIncludedLaundry(includedLaundry: Boolean) {
        this.includedLaundry = includedLaundry
        notifyPropertyChanged(BR.includedLaundry)
    }

    fun getListener(): MachineListener? {
        return listener
    }

    fun setListener(listener: MachineListener?) {
        this.listener = listener
    }

    fun getDryerTimeMultiplier(): Int {
        return dryerTimeMultiplier
    }

    fun isPriceUpdated(): Boolean {
        return priceUpdated
    }

    fun setPriceUpdated(priceUpdated: Boolean) {
        this.priceUpdated = priceUpdated
    }

    /**
     * The organization is passed in because setButtonTextCreditPay reads it directly rather than
     * the stored one; the rewards banner is then rebuilt from the new schedule day.
     */
    fun setMachineRewards(machineRewards: MachineRewards, currentOrg:Organization) {
        this.machineRewards = machineRewards
        setButtonTextCreditPay(currentOrg)
        updateRewardsDetail()
    }

    /**
     * Only the pay button label depends on the program, so the rewards banner is not rebuilt here.
     */
    fun setRewardsProgram(rewardsProgram: RewardsProgram, currentOrg:Organization) {
        this.rewardsProgram = rewardsProgram
        setButtonTextCreditPay(currentOrg)
    }

    private fun updateRewardsDetail() {
        // Cleared first, so a null status, a status other than AVAILABLE or PARTIAL_VEND, or
        // missing rewards or schedule day all end with an empty banner.
        rewardsDetail = ""
        if (currentMachineStatus?.getStatusId() != "AVAILABLE" && currentMachineStatus?.getStatusId() != "PARTIAL_VEND") {
            notifyPropertyChanged(BR.rewardsDetail)
            return
        }

        machineRewards?.run {
            rewardsProgramScheduleDay?.run {

                val start = startTime
                val close = endTime

                val isMidnightStart = isMidnight(start)
                val isMidnightClose = isMidnight(close)

                // The program counts as all day when both ends are midnight; because isMidnight
                // also accepts 23:59:00, a 00:00 to 23:59 window gets the all-day text. Otherwise
                // each end is shown as a short locale time, and a midnight end uses the midnight
                // string instead.
                if (isMidnightStart && isMidnightClose) {
                    rewardsDetail = application.getString(R.string.rewards_banner_text_all_day, GeneralUtils.formatFloatToString(pointsMultiplier))
                } else {
                    val formatter = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                    val startString = if (isMidnightStart) application.getString(R.string.midnight) else formatter.format(start)
                    val closeString = if (isMidnightClose) application.getString(R.string.midnight) else formatter.format(close)
                    rewardsDetail = application.getString(R.string.rewards_detail_text_time, GeneralUtils.formatFloatToString(pointsMultiplier), startString, closeString)
                }

            }
        }
        // One notification covers every branch that set a value after the clear.
        notifyPropertyChanged(BR.rewardsDetail)
    }

    /**
     * This accessor and the ones below only delegate to a repository, passing the application
     * where the call takes one; none of them changes state here.
     */
    fun getRewardsProgramsByMachineId(machineId: String): LiveData<Resource<MachineRewards>> {
        return rewardsProgramsRepository.getRewardsProgramsByMachineId(application, machineId)
    }

    fun getRewardsProgram(): RewardsProgram? {
        return rewardsProgram
    }

    fun getMachineRewards(): MachineRewards? {
        return machineRewards
    }

    fun getMachineCurrentStatus(machineId: String): LiveData<MachineCurrentStatus> {
        return machinesRepository.getMachineCurrentStatus(machineId)
    }

    fun getCommandStatus(guid: String): LiveData<String> {
        return machinesRepository.getCommandStatus(guid)
    }

    fun getPrice(machineId: String, createdById: String): LiveData<Resource<MachineCommand>> {
        return machinesRepository.getPrice(application, machineId, createdById)
    }

    fun remoteVend(machineId: String, vendAmount: Int, userAccountId: String, useRewardsCredit: Boolean): LiveData<Resource<MachineCommand>> {
        return machinesRepository.remoteVend(application, machineId, vendAmount, userAccountId, useRewardsCredit)
    }

    fun assignUserMachine(userId: String, machineId: String): LiveData<Resource<User>> {
        return machinesRepository.assignUserMachine(application, userId, machineId)
    }

    fun getMachineCyclesAndModifiers(machineId: String): LiveData<Resource<MachineCyclesResponse>> {
        return machinesRepository.getMachineCycles(application, machineId)
    }

    fun setMachineCyclesAndModifiers(machineId: String, params: SetCycleParams): LiveData<Resource<MachineCommand>> {
        return machinesRepository.setMachineCycles(application, machineId, params)
    }

    fun getMachineOptionStatus(guid: String): LiveData<String> {
        return machinesRepository.getMachineOptionsStatus(guid)
    }

    fun getMachineRemainingVend(machineId: String): LiveData<Long?> {
        return machinesRepository.getMachineRemainingVend(machineId)
    }

    fun getWashAlertList(userId: String): LiveData<Resource<List<Subscription>>> {
        return subscriptionTemplatesRepository.getWashAlertList(application, userId)
    }

    fun addWashAlertText(userId: String, phone: String, roomId: String, machineId: String): LiveData<Resource<Subscription>> {
        return subscriptionTemplatesRepository.addWashAlertText(application, userId, phone, roomId, machineId)
    }

    fun addWashAlertEmail(userId: String, email: String, roomId: String, machineId: String): LiveData<Resource<Subscription>> {
        return subscriptionTemplatesRepository.addWashAlertEmail(application, userId, email, roomId, machineId)
    }

    /**
     * Balance types take priority in the order atrium, metered, aux funds, and each clears the
     * redeem flag. A plain organization gets the app's rewards wording only if the program has
     * points or at least one deposit reward; otherwise the label and flag keep their earlier
     * values.
     */
    private fun setButtonTextCreditPay(currentOrg:Organization) {
        if (currentOrg.isAtrium()) {
            buttonTextCreditPay = application.getString(R.string.x_pay, currentOrg.atriumBalanceName)
            isShowRedeemRewardText = false
        } else if (currentOrg.isMeteredLaundry()) {
            buttonTextCreditPay = application.getString(R.string.x_pay, currentOrg.meteredBalanceName)
            isShowRedeemRewardText = false
        } else if (currentOrg.isHasAuxFunds()) {
            buttonTextCreditPay = application.getString(R.string.x_pay, currentOrg.auxFundsType.balanceDescription)
            isShowRedeemRewardText = false
        } else {
            if (rewardsProgram?.isHasRewardsPoints == true) {
                buttonTextCreditPay = application.getString(R.string.pay_with_sq_rewards, application.getString(R.string.app_name))
                isShowRedeemRewardText = true
            } else if (rewardsProgram?.depositRewards?.size ?: 0 > 0) {
                buttonTextCreditPay = application.getString(R.string.pay_with_sq_rewards, application.getString(R.string.app_name))
                isShowRedeemRewardText = true
            }
        }
        // Notified here because the property's private setter does not notify.
        notifyPropertyChanged(BR.buttonTextCreditPay)
    }

    /**
     * Uses the same priority as setButtonTextCreditPay. An aux-funds organization without an
     * auxFundsType leaves titleCredit unchanged, and Japanese builds the title from the app name
     * plus a fixed Japanese suffix.
     */
    fun setTitleCredit(currentOrg: Organization) {
        if (currentOrg.isAtrium()) {
            titleCredit = application.getString(R.string.x_balance, currentOrg.atriumBalanceName)
        } else if (currentOrg.isMeteredLaundry()) {
            titleCredit = application.getString(R.string.x_balance, currentOrg.meteredBalanceName)
        } else if (currentOrg.isHasAuxFunds()) {
            if (currentOrg.auxFundsType != null) {
                titleCredit = application.getString(R.string.x_balance, currentOrg.auxFundsType.balanceDescription)
            }
        } else {
            if (GeneralUtils.isJapanese()) {
                val suffix = "リワードを使用する"
                titleCredit = application.getString(R.string.app_name) + suffix
            } else {
                titleCredit = application.getString(R.string.sq_rewards, application.getString(R.string.app_name))
            }
        }
        notifyPropertyChanged(BR.titleCredit)
    }

    fun getOrganization(): Organization? {
        return organization
    }

    /**
     * Also recomputes isUsPhoneNumber from the global user's mobile phone: it is true only when a
     * phone exists and its international code equals "1". No button labels are rebuilt here.
     */
    fun setOrganization(value: Organization?) {
        this.organization = value
        val phoneNumber = Constants.user.mobilePhone
        isUsPhoneNumber = phoneNumber != null && phoneNumber.telecomInternationalCode.equals("1")
    }

    /**
     * Reads the date in the default time zone. It returns true only for 00:00:00 or 23:59:00 and
     * ignores milliseconds, so 23:59:30 or 00:00:01 does not count as midnight.
     */
    private fun isMidnight(date: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.time = date
        return (cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0 && cal.get(Calendar.SECOND) == 0) || (cal.get(Calendar.HOUR_OF_DAY) == 23 && cal.get(Calendar.MINUTE) == 59 && cal.get(Calendar.SECOND) == 0)
    }

    /**
     * Stores the snapshot and isWasher before anything else because updateRewardsDetail,
     * getRemainingVend and several handlers read those fields rather than their arguments. A
     * status id not listed below leaves every display field as it was and does not run the
     * callback.
     */
    fun setCurrentMachineStatus(currentMachineStatus: MachineCurrentStatus, machine: Machine, currencyModel: Currency, subAccount: SubAccount, callback: () -> Unit){
        this.currentMachineStatus = currentMachineStatus
        isWasher = machine.isWasher

        isHideTopOffSlider = currentMachineStatus.isTopoffFullyDisabled
        updateRewardsDetail()

        when(currentMachineStatus.getStatusId()) {
            "UNAVAILABLE",
            "UNKNOWN",
            "OUT_OF_ORDER",
            "RESERVED",
            "NETWORK_ERROR" -> handleGenericStatus(machine, currentMachineStatus.getStatusId(), callback)

            "AVAILABLE" -> handleAvailable(currentMachineStatus, machine, currencyModel, subAccount, callback)
            "COMPLETE" -> handleComplete(callback)
            "IN_USE" -> handleInUse(currentMachineStatus, machine, currencyModel, callback)
            "PARTIAL_VEND" -> handlePartialVend(currentMachineStatus, currencyModel, subAccount, callback)
            "READY_TO_START" -> handleReadyToStart(currentMachineStatus, machine, callback)
            "LUCKY_CYCLE" -> handleLuckyCycle(callback)
        }
    }

    /**
     * The label comes from Constants for the raw id. Everything else is reset through
     * applyMachineState, with no price, no pay button and the machine background image.
     */
    private fun handleGenericStatus(machine: Machine, statusId: String, block: () -> Unit){
        val status = Constants.getMachineStatusName(application, statusId)
        val machineName = when(machine.isWasher) {
            true -> application.getString(R.string.washer)
            false -> application.getString(R.string.dryer)
        }
        applyMachineState(showPrice = false, currentStatus = status, machineStatus = machineName, machineSubStatus = "", executeButtonContent = "", washerCycleChangeText = "", dryerTopOffButtonVisible = false, orbColor = 0, bkImage = R.drawable.machine_bg)
        block()
    }

    private fun handleAvailable(status: MachineCurrentStatus, machine: Machine, currencyModel: Currency, subAccount: SubAccount, block: () -> Unit){
        // An included-laundry organization gets a plain available view with no price, no pay
        // button and no price request.
        if(isIncludedLaundry()){
            //No charge machine
            val currentStatus = application.getString(R.string.available)
            val machineName = if(machine.isWasher) application.getString(R.string.washer) else application.getString(R.string.dryer)
            applyMachineState(showPrice = false, currentStatus = currentStatus, machineStatus = machineName, machineSubStatus = "",  executeButtonContent = "", washerCycleChangeText = "", dryerTopOffButtonVisible = false, orbColor = 0, bkImage = R.drawable.machine_bg)
            return
        }

        // The selected cycle id and modifier are passed to the listener on each AVAILABLE update,
        // before the price or setup view is built.
        if(status.getSelectedCycle() != null)
            listener?.onCycleUpdate(status.getSelectedCycle().id.toString())
        if(status.getSelectedModifier() != null)
            listener?.onModifierUpdate(status.getSelectedModifier())

        // The price appears only after priceUpdated is true; until then the setup view asks the
        // listener for a price.
        if(priceUpdated) showPriceDisplay(status, currencyModel, subAccount)
        else showSettingUpMachine()
        block()
    }

    private fun handleInUse(status: MachineCurrentStatus, machine: Machine, currencyModel: Currency, block: () -> Unit){
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
        currentStatus = application.getString(R.string.in_use)
        machineSubStatus = ""
        executeButton = ""
        // Integer division plus one rounds up and never shows zero: 0 s gives 1 minute with the
        // singular string, 125 s gives 3, and 1200 s gives 21.
        this.remainingMinutes = (status.getRemainingSeconds() / 60) + 1
        val remainingMin = application.getString(if(remainingMinutes > 1) R.string.x_minutes else R.string.x_minute, remainingMinutes)
        machineStatus = remainingMin
        if(GeneralUtils.isJapanese()) {
            machineStatus = "あと$machineStatus"
        }
        // More than 20 minutes is black, 6 to 20 uses the notification color, and 5 or fewer is
        // red; for example 21 is black, 20 is the notification color and 5 is red.
        val machineStatusColor = if(remainingMinutes > 20) R.color.textColorBlack else if(remainingMinutes > 5) R.color.notification_bk_color else R.color.red
        this.machineStatusColor = machineStatusColor

        centerImage = 0
        bkImage = 0
        // With 3 or fewer minutes left the alert switch is hidden. Above that, the switches are
        // configured and the current alert list is requested only on the first such update.
        if(remainingMinutes > 3) {
            if(!threeMinAlertInitialized){
                threeMinAlertInitialized = true
                isShowThreeMinAlertSwitch = true
                // The app switch needs both permission and ownership. The text switch is shown and
                // enabled only for a US number, and email is always enabled.
                isShowThreeMinAppAlertSwitch = appAlertAllowed && machine.isMyMachine()
                isShowThreeMinTextAlertSwitch = isUsPhoneNumber
                isEnabledThreeMinAlertText = isUsPhoneNumber
                isEnabledThreeMinAlertEmail = true
                listener?.getWashAlertList()
            }
        } else {
            isShowThreeMinAlertSwitch = false
        }
        // Owned washer: with a price and a remaining vend above 0 it offers a paid cycle change,
        // with 0 it only clears the main text, and with no price it shows loading text and
        // requests one. Owned dryer: the top-off button follows the status unless top-off is fully
        // disabled. Any other user's machine hides both.
        if(machine.isMyMachine()) {
            if(machine.isWasher){
                if(priceUpdated){
                    // getRemainingVend reads the stored snapshot, which is this same status
                    // because setCurrentMachineStatus stores it first.
                    if(getRemainingVend() > 0){
                        isEnabledWasherCycleChangeButton = true
                        washerCycleChangeTextMain = application.getString(R.string.cycle_change_detected)
                        updateWasherCycleChangeTextSub(currencyModel, getRemainingVend())
                    } else {
                        washerCycleChangeTextMain = ""
                    }
                } else {
                    isEnabledWasherCycleChangeButton = false
                    washerCycleChangeTextMain = application.getString(R.string.loading)
                    washerCycleChangeTextSub = application.getString(R.string.getting_latest_info)
                    listener?.requestPrice(isIncludedLaundry())
                }
            } else {
                if(status.isTopoffFullyDisabled) {
                    isShowDryerTopOffButton = false
                } else {
                    isShowDryerTopOffButton = status.isCanTopOff
                }
            }
        } else {
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }
        block()
    }

    private fun handleLuckyCycle(block: () -> Unit){
        // Shown as ready to start for any user, naming the machine type in lowercase from the
        // isWasher field; the center and background images are both cleared.
        applyMachineState(showPrice = false, currentStatus = application.getString(R.string.ready), machineStatus = application.getString(R.string.press_start), machineSubStatus = application.getString(R.string.ready_to_start_instruction, application.getString(if(isWasher) R.string.washer else R.string.dryer).lowercase(Locale.getDefault())), executeButtonContent = "", washerCycleChangeText = "", dryerTopOffButtonVisible = false, orbColor = 0, bkImage = 0)
        block()
    }

    private fun handleReadyToStart(status: MachineCurrentStatus, machine: Machine, block: () -> Unit){
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)

        // The owner sees the press-start hero image with the pay, reward and alert controls
        // hidden. Anyone else sees an in-use countdown built with the same rounding and colors as
        // handleInUse.
        if(machine.isMyMachine()) {
            currentStatus = application.getString(R.string.ready)
            machineStatus = application.getString(R.string.press_start)
            val instructions = application.getString(R.string.ready_to_start_instruction, application.getString(if(machine.isWasher) R.string.washer else R.string.dryer).lowercase(Locale.getDefault()))
            machineSubStatus = instructions
            if(GeneralUtils.isJapanese()) {
                // Japanese replaces the formatted instruction with a fixed Japanese sentence.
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
            this.remainingMinutes = (status.getRemainingSeconds() / 60) + 1
            val remainingMin = application.getString(if(remainingMinutes > 1) R.string.x_minutes else R.string.x_minute, remainingMinutes)
            machineStatus = remainingMin
            if(GeneralUtils.isJapanese()) {
                machineStatus = "あと$machineStatus"
            }
            machineStatusColor = if(remainingMinutes > 20) R.color.textColorBlack else if(remainingMinutes > 5) R.color.notification_bk_color else R.color.red
            machineSubStatus = ""
            isShowThreeMinAlertSwitch = true
            executeButton = ""

            centerImage = 0
            bkImage = 0
            washerCycleChangeTextMain = ""
            isShowDryerTopOffButton = false
        }
        if(remainingMinutes > 3 && !threeMinAlertInitialized){
            threeMinAlertInitialized = true
            isShowThreeMinAlertSwitch = true
            isShowThreeMinAppAlertSwitch = appAlertAllowed && machine.isMyMachine()
            isShowThreeMinTextAlertSwitch = isUsPhoneNumber
            isEnabledThreeMinAlertText = isUsPhoneNumber
            isEnabledThreeMinAlertEmail = true
            //Request the list for current alert states
            listener?.getWashAlertList()
        }
        block()
    }

    private fun handleComplete(block: () -> Unit){
        // Shows available with the COMPLETE status name and the timer background.
        applyMachineState(showPrice = false, currentStatus = application.getString(R.string.available), machineStatus = Constants.getMachineStatusName(application, "COMPLETE"), machineSubStatus = "", executeButtonContent = "", washerCycleChangeText = "", dryerTopOffButtonVisible = false, orbColor = 0, bkImage = R.drawable.timer)
        // Set after applyMachineState, which doesn't touch the color; otherwise the color from the
        // last countdown would remain.
        machineStatusColor = R.color.machine_status_finished
        block()
    }

    /**
     * Keeps the price card hidden and writes the price to machinePrice only once priceUpdated is
     * true. Until then it requests a price and shows retrieving and please-wait texts.
     */
    private fun handlePartialVend(status: MachineCurrentStatus, currencyModel: Currency, subAccount: SubAccount, block: () -> Unit){
        showMachinePrice = false
        processing = false
        takingTooLong = false
        isLoading = false
        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
        currentStatus = application.getString(R.string.price)
        if(!priceUpdated) {
            listener?.requestPrice(isIncludedLaundry())
            machineStatus = application.getString(R.string.retrieving_dotdotdot)
            machineSubStatus = application.getString(R.string.price_changed_instruction)
            executeButton = application.getString(R.string.please_wait)
        }else{
            machinePrice = GeneralUtils.getCurrencyString(currencyModel, getRemainingVend(), false,  true)
            machineStatus = ""
            // The reward button appears only when a pay label exists; the rewards option appears
            // only with promotional credit above zero.
            isShowRewardButton = !TextUtils.isEmpty(buttonTextCreditPay)
            isShowRewardsOption = subAccount.getPromotionalCredit() > 0.0
            machineSubStatus = application.getString(R.string.price_changed_instruction)
            executeButton = application.getString(R.string.pay)
            computeExecuteButtonSubText(currencyModel, status.getRemainingVend(dryerTimeMultiplier), null)
        }
        isShowThreeMinAlertSwitch = false

        centerImage = 0
        bkImage = R.drawable.machine_bg
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false
        block()
    }

    private fun showPriceDisplay(status: MachineCurrentStatus, currencyModel: Currency, subAccount: SubAccount){
        // A washer shows its price directly. A dryer goes through setDryerTime, which recomputes
        // the time and price for the current multiplier, and it shows the slider instructions.
        if(isWasher){
            showMachinePrice = true
            machinePrice = GeneralUtils.getCurrencyString(currencyModel, status.getRemainingVend(dryerTimeMultiplier), false,  true)
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = application.getString(R.string.price)
            machinePriceCardSubtitle = application.getString(R.string.amount_to_debit)
        }else{
            showMachinePrice = true
            setDryerTime(currencyModel, dryerTimeMultiplier)
            currentStatus = ""
            machineStatus = ""
            machineSubStatus = ""
            machinePriceCardTitle = application.getString(R.string.time)
            machinePriceCardSubtitle = application.getString(R.string.slider_instructions)
        }

        // Pay controls are shared by both machine types; the busy flags are cleared and the
        // toolbar and error banner reset last.
        isShowRewardButton = !TextUtils.isEmpty(buttonTextCreditPay)
        isShowRewardsOption = subAccount.getPromotionalCredit() > 0.0
        executeButton = application.getString(R.string.pay)
        computeExecuteButtonSubText(currencyModel, status.getRemainingVend(dryerTimeMultiplier), null)
        processing = false
        takingTooLong = false
        isLoading = false
        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
    }

    fun setDryerTime(currencyModel: Currency, timeMultiplier: Int) {
        // Before the first status arrives it does nothing, and does not even store the multiplier.
        // Example: 300 s remaining, 120 s top-off and multiplier 2 give 540 s, shown as 9 min 0
        // sec; 545 s would show 9 min 5 sec.
        if(currentMachineStatus != null){
            this.dryerTimeMultiplier = timeMultiplier
            val vendTime = (currentMachineStatus?.getRemainingSeconds() ?: 0) + ((currentMachineStatus?.getTopOffTime() ?: 0) * this.dryerTimeMultiplier)
            dryerTime = application.getString(R.string.x_min_y_sec, TimeUnit.SECONDS.toMinutes(vendTime.toLong()), TimeUnit.SECONDS.toSeconds(vendTime.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(vendTime.toLong())))
            // getRemainingVend now uses the new multiplier, so the shown price follows the slider.
            machinePrice = GeneralUtils.getCurrencyString(currencyModel, getRemainingVend(), false,  true)
            // The points text is refreshed only once a price has been received.
            if(priceUpdated) {
                computeExecuteButtonSubText(currencyModel, getRemainingVend(), null)
            }
        }
    }

    private fun computeExecuteButtonSubText(currencyModel: Currency, remainingVend: Int, override: String?) {
        // A non-null override, such as the not-enough-balance text, replaces the points
        // calculation.
        if(override != null){
            executeButtonSubText = override
            return
        }
        val pointsPerDollar = machineRewards?.pointsPerUnitUsage ?: 0.0f
        val vendAmount = GeneralUtils.getCurrencyOverwriteDecimalPlacesValue(currencyModel, remainingVend)
        // A zero points rate, missing rewards, or a zero converted vend amount all fall back to
        // the confirm-payment text.
        if(pointsPerDollar > 0 && vendAmount > 0){
            val total = pointsPerDollar * vendAmount
            // Whole totals drop the decimals: 10 × 2.5 = 25 gives "25", while 1.5 × 3.5 = 5.25
            // gives "5.25". String.format uses the default locale's decimal separator.
            val format = if (total == total.toLong().toDouble()) "%.0f" else "%.2f"
            val ptsString = String.format(format, total)  //removes the decimal if its whole
            executeButtonSubText = application.getString(R.string.earn_x_reward_points, ptsString)
        } else {
            executeButtonSubText = application.getString(R.string.confirm_payment)
        }
    }

    private fun showSettingUpMachine(){
        // Puts the screen in a busy state with loading and processing both true, and asks the
        // listener for a price. A later AVAILABLE update after priceUpdated turns true replaces
        // this view through showPriceDisplay, which clears those flags.
        showMachinePrice = false
        bkImage = R.drawable.machine_bg
        washerCycleChangeTextMain = ""
        isShowDryerTopOffButton = false
        isShowThreeMinAlertSwitch = false
        centerImage = 0
        currentStatus = application.getString(R.string.available)
        val machineName = application.getString(if(isWasher) R.string.washer else R.string.dryer)
        machineStatus = machineName
        machineSubStatus = ""
        executeButton = ""
        isLoading = true
        processing = true
        // Japanese gets an empty setup text.
        setupMachine = application.getString(R.string.please_wait_setup_x, machineName.lowercase(Locale.getDefault())).let {
            if(GeneralUtils.isJapanese()) "" else it
        }

        toggleMachineUnavailableBanner(false)
        listener?.requestPrice(isIncludedLaundry())
    }

    fun toggleMachineUnavailableBanner(visible: Boolean){
        // Every handler in this class passes false; true fills the title and a body naming the
        // lowercase machine type. Both fields are notified here because their setters do not
        // notify.
        if(visible){
            val machineName = application.getString(if(isWasher) R.string.washer else R.string.dryer).lowercase(Locale.getDefault())
            errorBannerTitleText = application.getString(R.string.something_went_wrong)
            errorBannerBodyText = application.getString(R.string.sorry_x_unavailable_wait_attendant, machineName)
        } else {
            errorBannerTitleText = ""
            errorBannerBodyText = ""
        }
        notifyPropertyChanged(BR.errorBannerTitleText)
        notifyPropertyChanged(BR.errorBannerBodyText)
    }

    fun updateExecuteButtonSubText(currencyModel: Currency, hasEnoughFunds: Boolean){
        // When funds are short, the not-enough-balance text replaces the points or confirm text
        // computed from the current remaining vend.
        val override = if(hasEnoughFunds) null else application.getString(R.string.not_enough_balance)
        computeExecuteButtonSubText(currencyModel, getRemainingVend(), override)
    }

    private fun updateRewardButtonText(value: Boolean) {
        // True sets the redeem text and, if no pay label exists yet, the app rewards label. False
        // picks a not-enough message by balance type; with no organization stored, the sub text is
        // left as it was but is still notified.
        if (value) {
            //"Redeem Reward" button text
            rewardButtonSubText = application.getString(R.string.redeem_reward)
            if (TextUtils.isEmpty(buttonTextCreditPay)) {
                buttonTextCreditPay = application.getString(R.string.pay_with_sq_rewards, application.getString(R.string.app_name))
                notifyPropertyChanged(BR.buttonTextCreditPay)
            }
        } else {
            organization?.run {
                if (isAtrium()) {
                    rewardButtonSubText = application.getString(R.string.not_enough_x, this.atriumBalanceName)
                    isShowRedeemRewardText = false
                } else if (isMeteredLaundry()) {
                    rewardButtonSubText = application.getString(R.string.not_enough_x, this.meteredBalanceName)
                    isShowRedeemRewardText = false
                } else if (isHasAuxFunds()) {
                    rewardButtonSubText = application.getString(R.string.not_enough_x, this.auxFundsType.balanceDescription)
                    isShowRedeemRewardText = false
                } else {
                    rewardButtonSubText = application.getString(R.string.not_enough_x_rewards, application.getString(R.string.app_name))
                    isShowRedeemRewardText = true
                }
            }
        }
        notifyPropertyChanged(BR.rewardButtonSubText)
    }

    private fun applyMachineState(showPrice: Boolean, currentStatus: String?, machineStatus: String?, machineSubStatus: String?, executeButtonContent: String?, washerCycleChangeText: String?, dryerTopOffButtonVisible: Boolean, orbColor: Int, bkImage: Int){
        // Shared reset for states without a pay flow. It always hides the alert switch, reward
        // button and rewards option, clears the busy flags, re-enables toolbar navigation and
        // hides the error banner. orbColor is written to centerImage, and machineStatusColor and
        // machinePrice are left as they were.
        showMachinePrice = showPrice
        this.currentStatus = currentStatus
        this.machineStatus = machineStatus
        this.machineSubStatus = machineSubStatus
        executeButton = executeButtonContent
        isShowThreeMinAlertSwitch = false
        isShowRewardButton = false
        isShowRewardsOption = false
        washerCycleChangeTextMain = washerCycleChangeText
        isShowDryerTopOffButton = dryerTopOffButtonVisible
        centerImage = orbColor
        this.bkImage = bkImage
        processing = false
        isLoading = false
        takingTooLong = false
        listener?.toggleToolbarNavigation(true)
        toggleMachineUnavailableBanner(false)
    }

    private fun updateWasherCycleChangeTextSub(currencyModel: Currency, remainingVendAmount: Int) {
        // Formats the remaining vend in the machine's currency into the pay-for-cycle-change text.
        val vendAmount = GeneralUtils.getCurrencyString(currencyModel, remainingVendAmount, false, true)
        washerCycleChangeTextSub = application.getString(R.string.pay_cycle_change, vendAmount)
        notifyPropertyChanged(BR.washerCycleChangeTextSub)
    }

    //<editor-fn desc="Listeners">
    fun onClickPayContinueButton(view: View) {
        // This and the click handlers below only forward to the listener; with no listener
        // attached, clicks do nothing.
        listener?.onPayButton()
    }

    fun onClickTakingTooLong(view: View) {
        listener?.onTakingTooLongButton()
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

    fun onClickWasherCycleChangeButton(view: View) {
        listener?.onWasherCycleChangeButton()
    }

    fun onClickDryerTopOffButton(view: View) {
        listener?.onDryerTopOffButton()
    }

    fun onClickThreeMinAlertText(view: View) {
        // The bound view must be a SwitchCompat or the cast throws; its checked state after the
        // click is passed on.
        listener?.onThreeMinAlertText((view as SwitchCompat).isChecked)
    }

    fun onClickThreeMinAlertEmail(view: View) {
        listener?.onThreeMinAlertEmail((view as SwitchCompat).isChecked)
    }
    //</editor-fn>

    fun getRemainingVend(): Int {
        // Returns 0 until a status is stored; otherwise the status computes it for the current
        // dryerTimeMultiplier.
        return currentMachineStatus?.getRemainingVend(dryerTimeMultiplier) ?: 0
    }

    fun getCurrentMachineStatus(): MachineCurrentStatus? {
        return currentMachineStatus
    }
}
