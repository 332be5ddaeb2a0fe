/*
 * Drives the screen for one washer or dryer. It reads the machine, room, rewards program and
 * organization id from its arguments, then shows cycle, modifier, temperature and advanced-option
 * pickers, a dryer top-off slider and a pay button, and runs the remote payment. Most server
 * actions return LiveData of Resource from MachineViewModelWS; SUCCESS usually carries a command
 * id whose status string is then observed until COMPLETED or FAILED. A payment flows
 * requestPayment, getPrice, waitForRemoteVend, the remaining-vend callback, payMachineRemotely,
 * remoteVend and observeRemoteVendStatus. A separate price lookup started by requestPrice is
 * guarded by priceRequested, timed by two Handler runnables and retried through priceRetryCount.
 * The fragment is also the view model's MachineListener, so button, switch and status events come
 * back through the override methods.
 */
package com.telrotro.app.fragments

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.activities.MainActivity
import com.telrotro.app.adapters.MachineAdvancedAdapter
import com.telrotro.app.adapters.MachineCyclesAdapter
import com.telrotro.app.adapters.MachineModifiersAdapter
import com.telrotro.app.adapters.MachineTempAdapter
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status.ERROR
import com.telrotro.app.api.Status.LOADING
import com.telrotro.app.api.Status.SUCCESS
import com.telrotro.app.databinding.FragmentMachineWsBinding
import com.telrotro.app.interfaces.MachineListener
import com.telrotro.app.managers.StatusObserverManager
import com.telrotro.app.models.Currency
import com.telrotro.app.models.Machine
import com.telrotro.app.models.MachineAdvanced
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.MachineCyclesResponse
import com.telrotro.app.models.MachineModifier
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.Organization
import com.telrotro.app.models.PhoneNumber
import com.telrotro.app.models.RewardsProgram
import com.telrotro.app.models.Room
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.Subscription
import com.telrotro.app.models.firebase.MachineCurrentStatus
import com.telrotro.app.pojo.SetCycleMidasParams
import com.telrotro.app.pojo.SetCycleParams
import com.telrotro.app.pojo.SetCycleParamsAdvanced
import com.telrotro.app.pojo.SetCycleParamsParams
import com.telrotro.app.services.FeatureFlagManager
import com.telrotro.app.utilities.GeneralUtils
import com.telrotro.app.viewModels.MachineViewModelWS
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.views.MessageDialog
import io.sentry.Sentry
import timber.log.Timber

/*
    Machine screen: cycle, modifier and temperature selection, and payment
 */
class MachineFragmentWS : PayableFragment(), MachineListener {

    /**
     * Assigned in onCreateView; almost every method reads it, so none may run before the view is
     * created.
     */
    private lateinit var binding: FragmentMachineWsBinding

    /**
     * These adapters stay null until setupSelectionAdapters runs, and stay null for good if the
     * matching RecyclerView is missing from the binding, which is why every use goes through ?.
     */
    private var cyclesAdapter: MachineCyclesAdapter? = null
    private var modifiersAdapter: MachineModifiersAdapter? = null
    private var advancedAdapter: MachineAdvancedAdapter? = null
    private var tempAdapter: MachineTempAdapter? = null

    /**
     * Copied from the cycles response; it decides whether buildCycleParams builds Midas parameters
     * with adapter fallbacks or plain cycle and modifier ids.
     */
    private var isMidas = false

    /**
     * Internal so the callback classes in the same module can read the view model directly.
     */
    internal lateinit var machineViewModel: MachineViewModelWS

    /**
     * room, subAccount, currencyModel, machine, organizationId and currentOrg are all set inside
     * onCreateView's try block; when that block fails, the app restarts before any other method
     * touches them.
     */
    private lateinit var room: Room
    private lateinit var subAccount: SubAccount
    private lateinit var currencyModel: Currency

    private lateinit var machine: Machine

    private lateinit var organizationId: String
    private lateinit var currentOrg: Organization
    /**
     * Counts FAILED statuses for the current price command. It is reset to 0 on COMPLETED, in
     * closeWithUnavailableBanner and in StatusCheckCallback.loadingComplete.
     */
    private var priceRetryCount = 0

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * both runnables run on that thread.
     */
    private val handler = Handler()
    /**
     * takingTooLongRunnable only raises the taking-too-long flag, while expireRunnable closes the
     * screen; onPriceCommandStatus posts both, and every reset path cancels both.
     */
    private val takingTooLongRunnable: Runnable = Runnable { markTakingTooLong() }
    private val expireRunnable: Runnable = Runnable { closeWithUnavailableBanner(true) }
    /**
     * True while a price lookup is in flight; requestPrice returns at once while it is set, so
     * repeated calls do not stack requests.
     */
    private var priceRequested = false
    /**
     * Snapshot of the view model's remaining vend taken in requestPayment. remoteVendPriceCallback
     * compares it with the current value, and RemoteVendPriceCallback compares it with the fetched
     * price.
     */
    internal var remainingVend = 0

    /**
     * Runs after the not-enough-credits dialog closes. Rooms with a VTM open payment-method
     * selection with this fragment as target; other rooms go straight to the add-credit flow.
     */
    private fun onAddCreditDismissed() {
        if (room.isHasVtm) {
            val newFragment =
                PaymentMethodSelectionFragment.newInstance(room, organizationId)
            newFragment.setTargetFragment(this, 0)
            safeShowFragment(newFragment, true, "PaymentMethodSelection", true)
        } else {
            getAccountAddCredit()
        }
    }

    private fun showNotEnoughCreditsDialog() {
        MessageDialog.newInstance(
            getString(R.string.not_enough_credits),
            getString(R.string.add_credits_try_again),
            getString(android.R.string.ok)
        )
            .setOnDismissListener { onAddCreditDismissed() }
            .safeShow(activity, "MACHINE_FRAGMENT")
    }

    /**
     * Forwards to the five-argument getAccountAddCredit using this screen's organization, account,
     * currency and rewards program.
     */
    fun getAccountAddCredit() {
        getAccountAddCredit(
            organizationId,
            subAccount.userAccount?.id,
            subAccount,
            currencyModel,
            machineViewModel.rewardsProgram
        )
    }

    /**
     * A fresh StatusCheckCallback is built on each call, so the view model can call back into
     * checkAvailableFunds and loadingComplete for that status.
     */
    private fun applyCurrentStatus(machineCurrentStatus: MachineCurrentStatus) {
        machineViewModel.setCurrentMachineStatus(
            machineCurrentStatus, machine, currencyModel, subAccount,
            StatusCheckCallback(machineCurrentStatus, this)
        )
    }

    /**
     * Used by advanced-option clicks and by the bundle-zero path in onCycleUpdate. On completion
     * it only closes the loading dialog, because the onCompleted lambda passed further down is
     * empty.
     */
    private fun setMachineCycleParams(setCycleParams: SetCycleParams) {
        machineViewModel.setMachineCyclesAndModifiers(machine.id, setCycleParams)
            .observe(this, Observer { onSetCycleParamsResult(it) })
    }

    private fun onSetCycleParamsResult(r: Resource<MachineCommand>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.let {
                    observeMachineOptionStatus(it.id) { }
                }
            }
            ERROR -> {
                LoadingDialog.kill()
            }
            else -> {}
        }
    }

    /**
     * For Midas machines, explicit arguments win and each missing value falls back to the
     * adapter's current selection; the temperature text is parsed as an int, so "40" gives 40 and
     * null or "abc" give 0. If there are no advanced parameters from either source, the result
     * wraps an empty SetCycleParamsParams(null, null). For other machines only the cycle and
     * modifier arguments are used, with no adapter fallback, so temperature and advanced clicks
     * send (null, null).
     */
    private fun buildCycleParams(
        isMidas: Boolean,
        selectedCycleId: String?,
        selectedModifierId: String?,
        tempId: String?,
        advanced: SetCycleParamsAdvanced?
    ): SetCycleParams {

        // This value is what gets returned when the Midas branch has no advanced data to build
        // from.
        var cycleParams: SetCycleParamsParams? = SetCycleParamsParams(null, null)

        if (isMidas) {
            val cycleId = selectedCycleId ?: cyclesAdapter?.selectedId
            val temp = tempId ?: tempAdapter?.selectedId
            val retrievedAdvanced = advanced ?: advancedAdapter?.buildRequestParamsFromData()
            ?: return SetCycleParams(cycleParams)
            val modifierId = selectedModifierId ?: modifiersAdapter?.selectedId
            // Sets the temperature on whichever advanced object is in use, whether it was passed
            // in or built by the adapter.
            retrievedAdvanced.temperature = temp?.toIntOrNull() ?: 0

            cycleParams = SetCycleMidasParams(cycleId, modifierId, retrievedAdvanced)
        } else {
            cycleParams = SetCycleParamsParams(
                selectedCycleId,
                selectedModifierId
            )
        }

        return SetCycleParams(cycleParams)
    }

    private fun loadCyclesAndModifiers() {
        machineViewModel.getMachineCyclesAndModifiers(machine.id)
            .observe(this, Observer { onCyclesAndModifiersLoaded(it) })
    }

    /**
     * LOADING and ERROR change nothing, so after an error the pickers keep whatever visibility
     * they already had. A SUCCESS with no data hides every picker.
     */
    private fun onCyclesAndModifiersLoaded(r: Resource<MachineCyclesResponse>?) {

        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                val response = r.data
                if (response == null) {
                    showCyclesView(false)
                    showModifiersView(false)
                    showTempsView(false)
                    showAdvancedView(false)
                    showDividers(false)
                    return
                }
                response.let {

                    //cycles
                    val cycles: List<MachineCycle> = it.getCycles().filterNotNull()
                    val modifiers: List<MachineModifier> = it.getModifiers().filterNotNull()
                    val advancedInit: MachineAdvanced? = it.advanced
                    cyclesAdapter?.setList(cycles)
                    modifiersAdapter?.setList(modifiers)

                    // Must be set before any picker click, because every later buildCycleParams
                    // call reads it.
                    this.isMidas = it.isMidas

                    // Pickers appear only when the room has an advanced gateway and the response
                    // reports support; otherwise all are hidden even though the adapters were
                    // still filled.
                    if (room.isAdvancedGateway && it.isSupported) {
                        showCyclesView(cycles.isNotEmpty())
                        showModifiersView(modifiers.isNotEmpty())
                        // The temperature row is shown before any cycle is chosen; onCycleUpdate
                        // fills it with the chosen cycle's temperatures.
                        showTempsView(true)
                        showDividers(true)

                        advancedInit?.run {
                            advancedAdapter?.setData(this)
                            // Shown if there is any bundle, mod or extra. When advancedInit is
                            // null this block is skipped and the advanced view keeps its previous
                            // visibility.
                            showAdvancedView(
                                this.bundles.isNotEmpty() || this.numMods() != 0 || this.numExtras() != 0
                            )
                        }
                    } else {
                        showCyclesView(false)
                        showModifiersView(false)
                        showTempsView(false)
                        showAdvancedView(false)
                        showDividers(false)
                    }
                }
            }
            else -> {}
        }
    }

    private fun loadRewardsPrograms() {
        machineViewModel.getRewardsProgramsByMachineId(machine.id)
            .observe(this, Observer { onRewardsProgramsLoaded(it) })
    }

    /**
     * Only a SUCCESS with data is stored, together with currentOrg; errors are ignored silently.
     */
    private fun onRewardsProgramsLoaded(r: Resource<MachineRewards>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.let {
                    machineViewModel.setMachineRewards(it, currentOrg)
                }
            }
            ERROR -> {}
            else -> {}
        }
    }

    private fun observeCommandStatus(guid: String, isIncludedLaundry: Boolean) {
        // Kept in a local variable so the status handler can remove observers from this exact
        // LiveData.
        val machineStatus: LiveData<String> = machineViewModel.getCommandStatus(guid)
        machineStatus.observe(this, Observer { onPriceCommandStatus(machineStatus, isIncludedLaundry, it) })
    }

    /**
     * COMPLETED cancels both timers, clears the in-flight flag and retry count, marks the price as
     * updated and reapplies the cached status. FAILED retries or gives up. Any other status
     * restarts the timers.
     */
    private fun onPriceCommandStatus(machineStatusLiveData: LiveData<String>, z: Boolean, s: String?) {
        if ("COMPLETED" == s) {
            handler.removeCallbacks(takingTooLongRunnable)
            handler.removeCallbacks(expireRunnable)
            priceRequested =
                false
            priceRetryCount =
                0
            machineViewModel.isPriceUpdated = true
            machineViewModel.currentMachineStatus?.run {
                applyCurrentStatus(this)
            }
            machineStatusLiveData.removeObservers(this)
        } else if ("FAILED" == s) {
            // Post-increment, so i is the count before this failure. First FAILED gives i=0 and a
            // retry, the second gives i=1 and a retry, and the third gives i=2 and closes the
            // screen: three attempts in all.
            val i = this.priceRetryCount
            priceRetryCount = i + 1
            if (i < 2) {
                handler.removeCallbacks(takingTooLongRunnable)
                handler.removeCallbacks(expireRunnable)
                machineStatusLiveData.removeObservers(this)
                // Must be cleared before requestPrice, or the guard there would drop the retry.
                priceRequested =
                    false
                requestPrice(z)
            } else {
                closeWithUnavailableBanner(true)
            }
        } else {
            // Every intermediate status restarts both timers, so the timeouts count from the
            // latest status update rather than from the first request.
            handler.removeCallbacks(takingTooLongRunnable)
            handler.removeCallbacks(expireRunnable)
            // Both delays come from integer resources: the taking-too-long delay first, then the
            // expire delay.
            handler.postDelayed(takingTooLongRunnable, resources.getInteger(R.integer.PRICE_LOOKUP_TIMEOUT_MILLIS).toLong())
            handler.postDelayed(expireRunnable, resources.getInteger(R.integer.PRICE_LOOKUP_EXPIRE_MILLIS).toLong())
        }
    }

    private fun observeRemoteVendStatus(guid: String) {
        machineViewModel.getCommandStatus(guid).observe(this, Observer { onRemoteVendStatus(it) })
    }

    /**
     * On COMPLETED, the loading dialog is killed only while the cached status is not AVAILABLE.
     * The user is then assigned to the machine, the machine is marked as the user's and the cached
     * status is reapplied. On FAILED an error dialog is shown. Any other status is ignored.
     */
    private fun onRemoteVendStatus(s: String?) {
        if ("COMPLETED" == s) {
            if (machineViewModel.currentMachineStatus?.statusId != "AVAILABLE")
                LoadingDialog.kill()

            val userId = Constants.getUserId(activity)
            machineViewModel.assignUserMachine(
                userId,
                machine.id
            )
                .observe(this, Observer { onAssignUserResult(it) })
            // Set locally without waiting for the assignment result, and not reverted if the
            // assignment fails.
            machine.isMyMachine = true

            machineViewModel.currentMachineStatus?.run {
                applyCurrentStatus(this)
            }
        } else if ("FAILED" == s) {
            LoadingDialog.kill()
            Timber.d("The resolved command status was: %s", s)
            MessageDialog.newInstance(
                getString(R.string.error),
                getString(R.string.error_remote_vend),
                getString(android.R.string.ok)
            )
                .safeShow(activity, "PAY_MACHINE")
        }
    }

    private fun onAssignUserResult(r: Resource<*>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                Timber.d("user assigned to machine")
            }
            ERROR -> {
                Timber.d("failed assign user to machine")
            }
            else -> {}
        }
    }

    /**
     * An anonymous Observer is used so it can remove itself by reference on COMPLETED. After that
     * it fetches the remaining vend and hands it to remoteVendPriceCallback. On FAILED it shows a
     * retry dialog and keeps observing.
     */
    private fun waitForRemoteVend(guid: String, includedLaundry: Boolean) {
        machineViewModel.getCommandStatus(guid).observe(this,
            object : Observer<String> {
                override fun onChanged(statusGetPrice: String) {
                    if (statusGetPrice == "COMPLETED") {
                        machineViewModel.getCommandStatus(guid).removeObserver(this)
                        machineViewModel.getMachineRemainingVend(
                            machine.id,
                            room.id,
                            remoteVendPriceCallback(includedLaundry)
                        )
                    } else if (statusGetPrice == "FAILED") {
                        LoadingDialog.kill()
                        MessageDialog.newInstance(
                            getString(R.string.error),
                            getString(R.string.try_again),
                            getString(android.R.string.ok)
                        )
                            .safeShow(activity, "PAY_MACHINE")
                    }
                }
            })
    }

    /**
     * Same handling as the other option-command results: completion only closes the loading
     * dialog.
     */
    private fun onTemperatureSetResult(r: Resource<MachineCommand>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.let {
                    observeMachineOptionStatus(it.id) { }
                }
            }
            ERROR -> {
                LoadingDialog.kill()
            }
            else -> {}
        }
    }

    /**
     * COMPLETED closes the dialog, removes every observer this fragment has on the LiveData and
     * passes the guid to onCompleted. FAILED only closes the dialog and keeps observing. Other
     * statuses are ignored.
     */
    private fun observeMachineOptionStatus(
        guid: String,
        onCompleted: (String) -> Unit
    ) {
        val machineStatusLiveData = machineViewModel.getMachineOptionStatus(guid)
        machineStatusLiveData.observe(
            this, Observer {
                when (it) {
                    "COMPLETED" -> {
                        LoadingDialog.kill()
                        machineStatusLiveData.removeObservers(this)
                        onCompleted(guid)
                    }
                    "FAILED" -> {
                        LoadingDialog.kill()
                    }
                }
            })
    }

    /**
     * For each subscription whose first condition names this machine, a non-empty phone checks and
     * locks the text toggle, and a non-empty email does the same for the email toggle. Locking
     * keeps the user from adding a duplicate alert.
     */
    private fun onWashAlertListLoaded(r: Resource<List<Subscription>>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.forEach { subscription ->
                    val sub = subscription.subscriptionMachineCondition?.get(0)?.machine?.id
                    if (sub == machine.id) {
                        if (!TextUtils.isEmpty(subscription.phone)) {
                            machineViewModel.setCheckedThreeMinAlertText(true)
                            machineViewModel.setEnabledThreeMinAlertText(false)
                        }
                        if (!TextUtils.isEmpty(subscription.email)) {
                            machineViewModel.setCheckedThreeMinAlertEmail(true)
                            machineViewModel.setEnabledThreeMinAlertEmail(false)
                        }
                    }
                }
            }
            ERROR -> {
                // The toast needs an attached context; the Sentry report is sent either way.
                context?.also { context ->
                    Toast.makeText(
                        context,
                        r.message ?: "ERROR: getWashAlertList",
                        Toast.LENGTH_LONG
                    ).show()
                }
                Sentry.captureMessage("getWashAlertList: ${r.message ?: "ERROR: getWashAlertList"}")
            }
            else -> {}
        }
    }

    /**
     * Runs with each status that getMachineCurrentStatus delivers. It applies the status, ends the
     * loading state, and for dryers only sizes and shows or hides the top-off slider.
     */
    private fun updateDryerTimeSlider(machineStatus: MachineCurrentStatus?) {
        machineStatus?.run {
            applyCurrentStatus(this)
            if (machineViewModel.isLoading()) {
                machineViewModel.setLoading(false)
            }

            if (!machine.isWasher) {
                // top-offs that still fit within 5940 seconds, at most 39
                var sliderMax =
                    if (topOffTime > 0) (((5940 - remainingSeconds) / topOffTime))
                    else 0
                if (sliderMax > 39) {
                    sliderMax = 39
                }

                binding.dryerTimeSlider.max = sliderMax
                // The view model's hide flag overrides any positive sliderMax.
                if (machineViewModel.isHideTopOffSlider) {
                    binding.dryerTimeSliderContainer?.visibility = View.GONE
                    binding.machinePriceSubtitle?.visibility = View.GONE
                } else if (sliderMax > 0) {
                    binding.dryerTimeSliderContainer?.visibility = View.VISIBLE
                    binding.machinePriceSubtitle?.visibility = View.VISIBLE
                } else {
                    binding.dryerTimeSliderContainer?.visibility = View.GONE
                    binding.machinePriceSubtitle?.visibility = View.GONE
                }
                binding.dryerTimeLabel?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returning true swallows back presses while loading. Otherwise the machine-status listener
     * with this tag stops. If this is the only back-stack entry and the room has a geo boundary,
     * the room screen is reopened instead of leaving.
     */
    override fun onBackPressed(): Boolean {
        if (machineViewModel.isLoading()) {
            return true
        }
        StatusObserverManager.getInstance().stopListeningMachineStatusWithTag("MachinesRepositoryWS")
        val activity = activity
        if (activity != null && activity.supportFragmentManager.backStackEntryCount == 1) {
            if (room.geoBoundary != null) {
                activity.supportFragmentManager.popBackStackImmediate()
                (activity as? MainActivity)?.openRoomFragment(
                    room.geoBoundary?.id,
                    room,
                    false,
                    "LocationList",
                    true
                )
                return true
            }
        }
        return super.onBackPressed()
    }

    /**
     * expired is true when the expire timer fires or price retries run out, and false from the
     * taking-too-long button. Both timers and the lookup state are reset first, so nothing fires
     * after the pop. IllegalStateException, which popBackStack can throw after state has been
     * saved, is swallowed.
     */
    private fun closeWithUnavailableBanner(expired: Boolean) {
        try {
            handler.removeCallbacks(takingTooLongRunnable)
            handler.removeCallbacks(expireRunnable)
            priceRetryCount = 0
            priceRequested = false
            machineViewModel.toggleMachineUnavailableBanner(expired)
            activity?.supportFragmentManager?.popBackStack()
        } catch (ignored: IllegalAccessException) {
        } catch (ignored: IllegalStateException) {
        }
    }

    private fun markTakingTooLong() {
        // Only this runnable is cancelled; expireRunnable stays queued and will still close the
        // screen unless a status update resets it.
        handler.removeCallbacks(takingTooLongRunnable)
        machineViewModel.setTakingTooLong(true)
    }

    override fun onClickSliderLeft() {
        // SeekBar clamps progress to its range, so taps past either end change nothing. A
        // programmatic change still fires onProgressChanged, which updates the dryer time and
        // funds.
        binding.dryerTimeSlider.progress = binding.dryerTimeSlider.progress - 1
    }

    override fun onClickSliderRight() {
        binding.dryerTimeSlider.progress = binding.dryerTimeSlider.progress + 1
    }

    override fun getWashAlertList() {
        machineViewModel.getWashAlertList(
            Constants.getUserId(
                context
            )
        ).observe(this, Observer { onWashAlertListLoaded(it) })
    }

    /**
     * LOADING checks the email toggle before the result arrives. SUCCESS locks it. ERROR unchecks
     * it again and reports the failure to Sentry.
     */
    private fun onAddWashAlertEmailResult(r: Resource<*>?) {
        when (r?.status) {
            LOADING -> {
                LoadingDialog.show(activity, R.string.please_wait)
                machineViewModel.setCheckedThreeMinAlertEmail(true)
            }
            SUCCESS -> {
                LoadingDialog.kill()
                machineViewModel.setEnabledThreeMinAlertEmail(false)
            }
            ERROR -> {
                LoadingDialog.kill()
                machineViewModel.setCheckedThreeMinAlertEmail(false)
                "addWashAlertEmail(${room.id}-${machine.id}):${r.message}".let {
                    Sentry.captureMessage(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Same pattern as the email handler, for the text-alert toggle; the phone is passed in only
     * for the Sentry message.
     */
    private fun onAddWashAlertTextResult(phone: PhoneNumber, r: Resource<*>?) {
        when (r?.status) {
            LOADING -> {
                LoadingDialog.show(activity, R.string.please_wait)
                machineViewModel.setCheckedThreeMinAlertText(true)
            }
            SUCCESS -> {
                LoadingDialog.kill()
                machineViewModel.setEnabledThreeMinAlertText(false)
            }
            ERROR -> {
                LoadingDialog.kill()
                machineViewModel.setCheckedThreeMinAlertText(false)
                "addWashAlertText(${phone.telecomAreaCode}${phone.telecomContactNumber}-${room.id}-${machine.id}):${r.message}".let {
                    Sentry.captureMessage(it)
                }
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called when onCreateView enabled the options menu, which it does when some support
        // channel exists.
        inflater.inflate(R.menu.menu_help, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onRewardOptionSwitched() {
        checkAvailableFunds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_machine_ws, container, false)

        // Also assigned to the inherited viewModel, so PayableFragment code works on the same
        // instance.
        machineViewModel =
            ViewModelProviders.of(this).get(MachineViewModelWS::class.java)
        viewModel = machineViewModel
        machineViewModel.setListener(this)
        binding = FragmentMachineWsBinding.bind(view)
        binding.machine = machineViewModel

        val rewardsProgram: RewardsProgram?

        try {

            // Any exception in this block restarts the app and returns the bare view, skipping the
            // rest of setup. That includes reading an unset lateinit when there are no arguments,
            // and casting a wrongly typed argument.
            val bundle = arguments
            if (bundle != null) {
                organizationId = bundle.getString("ORGANIZATION_ID", "")
                machine = bundle.getSerializable("MACHINE") as Machine
                room = bundle.getSerializable("ROOM") as Room
                rewardsProgram =
                    bundle.getSerializable("REWARDS_PROGRAM") as RewardsProgram?
            } else
                rewardsProgram = null

            subAccount = Constants.getCurrentSubAccount()
            currencyModel = Constants.getOrgCurrency(organizationId)
            currentOrg = Constants.getCurrentOrganization()

            rewardsProgram?.let {
                machineViewModel.setRewardsProgram(it, currentOrg)
            }
            machineViewModel.setOrganization(currentOrg)
        } catch (ex: Exception) {
            GeneralUtils.restartApp(activity)
            return view
        }
        //short names are shown as they are, otherwise the machine number without leading zeros
        val machineName = if (TextUtils.isEmpty(machine.machineName) || machine.machineName!!.length >= 8) {
            machine.machineNumber.trimStart('0')
        } else machine.machineName

        //set toolbar title
        activity?.run {
            title = getString(
                if (machine.isWasher)
                    R.string.washer_with_number
                else
                    R.string.dryer_with_number, machineName
            )
            GeneralUtils.setMenuTextColor(context, findViewById<Toolbar>(R.id.toolbar), R.id.menu_help, R.color.textColorBlack)
        }

        // The help menu is added only when the room has a service email or phone, or live chat is
        // supported for the organization's country.
        if (room.serviceEmail != null || room.servicePhoneNumber != null || FeatureFlagManager.isLiveChatSupported(
                currentOrg.country.isoCountryCode
            )
        ) {
            setHasOptionsMenu(true)
        }
        // Each status delivered here updates the dryer slider and, through applyCurrentStatus, the
        // funds check.
        machineViewModel.getMachineCurrentStatus(machine.id, room.id) { updateDryerTimeSlider(it) }

        //add listener to dryer slider
        binding.dryerTimeSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires both for user drags and for the arrow buttons' programmatic changes; each
            // change recomputes the dryer time and the funds state.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                machineViewModel.setDryerTime(currencyModel, progress)
                checkAvailableFunds()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The adapters must exist before loadCyclesAndModifiers' result tries to fill them.
        setupSelectionAdapters()
        //load machine reward programs from API
        loadRewardsPrograms()
        //load machine cycle data from API
        loadCyclesAndModifiers()
        //update title credit
        machineViewModel.setTitleCredit(Constants.getCurrentOrganization())
        //initialize machine data
        machineViewModel.getCurrentMachineStatus()?.run {
            applyCurrentStatus(this)
        }
        //check if user has available funds
        checkAvailableFunds()
        //CBORD and TRANSACT organizations use the rewards switch by default
           val orgAuxFund = currentOrg.auxFundsType?.lookupKey
           // Mirrors checkAvailableFunds, which treats these two aux-fund keys as always having
           // enough funds.
           if ("CBORD" == orgAuxFund || "TRANSACT" == orgAuxFund) {
               binding.useRewardsSwitch?.isChecked = true
           }

        return view
    }

    /**
     * Sends only the modifier id; on Midas machines the rest comes from the current adapter
     * selections. The modifier is highlighted only after its command completes.
     */
    private fun onModifierSelected(position: Int, modifier: moe.banana.jsonapi2.Resource) {
        showLoadingDialog()
        val modifierParams = buildCycleParams(isMidas, null, modifier.id, null, null)
        machineViewModel.setMachineCyclesAndModifiers(machine.id, modifierParams)
            .observe(this, Observer { onModifierSetResult(modifier, it) })
    }

    private fun onModifierSetResult(modifier: moe.banana.jsonapi2.Resource, r: Resource<MachineCommand>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.let {
                    observeMachineOptionStatus(it.id) {
                        modifiersAdapter?.selectedId = modifier.id
                    }
                }
            }
            ERROR -> {
                LoadingDialog.kill()
            }
            else -> {}
        }
    }

    /**
     * The cycle's default temperature goes as text; once the command completes, onCycleUpdate
     * selects the cycle and refills the temperature row.
     */
    private fun onCycleSelected(position: Int, cycle: MachineCycle) {
        showLoadingDialog()
        val cycleParams = buildCycleParams(isMidas, cycle.id, null, cycle.defaultTemperature.toString(), null)
        machineViewModel.setMachineCyclesAndModifiers(machine.id, cycleParams)
            .observe(this, Observer { onCycleSetResult(cycle, it) })
    }

    private fun onCycleSetResult(cycle: MachineCycle, r: Resource<MachineCommand>?) {
        when (r?.status) {
            LOADING -> {
                //nothing
            }
            SUCCESS -> {
                r.data?.let {
                    observeMachineOptionStatus(it.id) {
                        onCycleUpdate(cycle.id)
                    }
                }
            }
            ERROR -> {
                LoadingDialog.kill()
            }
            else -> {}
        }
    }

    private fun onTemperatureSelected(position: Int, temp: moe.banana.jsonapi2.Resource) {
        showLoadingDialog()
        val tempParams = buildCycleParams(isMidas, null, null, temp.id, null)
        machineViewModel.setMachineCyclesAndModifiers(machine.id, tempParams)
            .observe(this, Observer { onTemperatureSetResult(it) })
    }

    /**
     * Each picker is a horizontal RecyclerView. Where the binding lacks the view, the adapter
     * stays null and the ?. on setOnItemClickListener skips the listener too.
     */
    fun setupSelectionAdapters() {
        binding.machineCycles?.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            cyclesAdapter = MachineCyclesAdapter()
            adapter = cyclesAdapter
        }

        cyclesAdapter?.setOnItemClickListener { position, model: MachineCycle ->
            onCycleSelected(position, model)
        }

        binding.machineModifiers?.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            modifiersAdapter = MachineModifiersAdapter(machine.isWasher)
            adapter = modifiersAdapter
        }

        modifiersAdapter?.setOnItemClickListener { position, model: moe.banana.jsonapi2.Resource ->
            onModifierSelected(position, model)
        }

        binding.machineTemperatures?.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            tempAdapter = MachineTempAdapter(null)
            adapter = tempAdapter
        }

        tempAdapter?.setOnItemClickListener { position, model: moe.banana.jsonapi2.Resource ->
            onTemperatureSelected(position, model)
        }

        binding.machineAdvanced?.run {
            layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            advancedAdapter = MachineAdvancedAdapter(machine.isWasher)
            adapter = advancedAdapter
        }

        advancedAdapter?.setOnItemClickListener(object : MachineAdvancedAdapter.ItemClickListener {
            override fun onItemClick(setCycleParamsAdvanced: SetCycleParamsAdvanced) {
                showLoadingDialog()
                val params = buildCycleParams(isMidas, null, null, null, setCycleParamsAdvanced)
                setMachineCycleParams(params)
            }
        })
    }

    private fun showLoadingDialog() {
        LoadingDialog.show(activity, R.string.please_wait)
    }


    /**
     * Does nothing, with no message, unless funds suffice and a price update has arrived. The
     * rewards switch state is passed on as includedLaundry.
     */
    override fun onPayButton() {
        if (!machineViewModel.isHasEnoughFunds()) {
            return
        }
        if (machineViewModel.isPriceUpdated) {
            requestPayment(binding.useRewardsSwitch.isChecked)
        }
    }

    override fun onDryerTopOffButton() {

        // Returns silently until a machine status has been cached.
        val machineStatus = machineViewModel.currentMachineStatus ?: return

        val time = machineStatus.topOffTime
        val price: Int = machineStatus.topOffVend

        safeShowFragment(
            DryerPaymentFragment.newInstance(
                time,
                price,
                machineViewModel.rewardsProgram,
                machineViewModel.machineRewards,
                machine.id,
                Constants.getCurrentOrganization(),
                room.isHasVtm,
                room
            ), true, "DryerPayment", false
        )
    }

    /**
     * A user with no mobile phone gets the toggle unchecked and is sent to PhoneNumberFragment
     * with this fragment as target. Otherwise area code and number are joined into one string for
     * the alert request.
     */
    override fun onThreeMinAlertText(checked: Boolean) {
        if (checked) {

            val user = Constants.getUser()
            val phone = user.mobilePhone ?: run {
                machineViewModel.setCheckedThreeMinAlertText(false)
                val newFragment = PhoneNumberFragment.newInstance(false, false)
                newFragment.setTargetFragment(this@MachineFragmentWS, 0)
                safeShowFragment(newFragment, true, "PhoneNumber", true)
                return
            }

            val phoneNumber = "${phone.telecomAreaCode}${phone.telecomContactNumber}"

            machineViewModel.addWashAlertText(
                user.id,
                phoneNumber,
                room.id,
                machine.id
            ).observe(this, Observer { onAddWashAlertTextResult(phone, it) })
        }
    }

    /**
     * Selects the cycle and loads its temperatures with the default one selected. When the cycle
     * has no temperatures, setList receives null.
     */
    override fun onCycleUpdate(cycleId: String) {
        cyclesAdapter?.selectedId = cycleId
        val selectedElement = cyclesAdapter?.selectedElement
        tempAdapter?.setList(selectedElement?.temperatures)
        selectedElement?.run {
            tempAdapter?.selectedId = defaultTemperature.toString()
        }

        // cycle 14 limits the advanced options to bundle zero
        if ("14" == cycleId) {
            // setOnlyBundleZero returns the parameters to send; the command goes out only when
            // they are non-null.
            val advanced = advancedAdapter?.setOnlyBundleZero(true)
            val params = buildCycleParams(isMidas, null, null, null, advanced)
            advanced?.run {
                setMachineCycleParams(params)
            }
        } else {
            // Any other cycle lifts the bundle-zero restriction without sending a command.
            advancedAdapter?.setOnlyBundleZero(false)
        }
    }

    override fun onModifierUpdate(modifier: SelectedModifier) {
        // Midas machines also sync the temperature and advanced selections from the modifier;
        // other machines only highlight the modifier.
        if (isMidas) {
            tempAdapter?.selectedId = modifier.temp.toString()
            advancedAdapter?.onSelectionUpdate(modifier)
            modifiersAdapter?.selectedId = modifier.id.toString()
        } else {
            modifiersAdapter?.selectedId = modifier.id.toString()
        }
    }

    override fun onThreeMinAlertEmail(checked: Boolean) {
        if (checked) {

            val user = Constants.getUser()
            // Uses the first stored email address and returns silently when there is none.
            val email = user?.emailAddresses?.get(0)?.emailAddress ?: return

            machineViewModel.addWashAlertEmail(
                user.id,
                email,
                room.id,
                machine.id
            ).observe(this, Observer { onAddWashAlertEmailResult(it) })
        }
    }

    /**
     * Part of the payment path: SUCCESS waits on the command, and data-less SUCCESS and ERROR
     * close the dialog. ERROR also shows the message and reports to Sentry.
     */
    private fun onPriceResult(includedLaundry: Boolean, r: Resource<MachineCommand>?) {
        when (r?.status) {
            SUCCESS -> {
                r.data?.run {
                    waitForRemoteVend(this.id, includedLaundry)
                } ?: run {
                    LoadingDialog.kill()
                }
            }
            LOADING -> {
                LoadingDialog.show(
                    activity,
                    if (machine.isWasher) R.string.please_wait_washer else R.string.please_wait_dryer
                )
            }
            ERROR -> {
                LoadingDialog.kill()
                MessageDialog.newInstance(
                    getString(R.string.error),
                    "On get price: " + GeneralUtils.extractErrorMessage(
                        r.message,
                        getString(R.string.error)
                    ),
                    getString(android.R.string.ok)
                ).safeShow(activity, "PAY_MACHINE")
                Sentry.captureMessage("getPrice(" + machine.id + "):" + r.message)
            }
            else -> {}
        }
    }

    override fun onWasherCycleChangeButton() {
            // The remaining vend is compared with promotional credit only. Remaining 150 with
            // promotional credit 200 opens payment selection, while 250 would go to payOrAddCredit
            // without rewards.
            if (machineViewModel.getRemainingVend() <= subAccount.promotionalCredit) {
                val newFragment =
                    PaymentSelectionFragment.newInstance(true, organizationId)
                newFragment.setTargetFragment(
                    this,
                    0
                )
                safeShowFragment(newFragment, true, "PaymentSelection", true)
            } else {
                payOrAddCredit(false)
            }
    }

    override fun requestPrice(includedLaundry: Boolean) {
        // Cleared again on completion, on a data-less or failed response, before a retry and on
        // close.
        if (priceRequested) {
            // ignore redundant calls
            return
        }
        priceRequested = true
        val userId = Constants.getUserId(context)
        machineViewModel.getPrice(machine.id, userId).observe(this, Observer { onPriceRequestResult(includedLaundry, it) })
    }

    /**
     * A SUCCESS with data hands the command to observeCommandStatus, which then owns clearing
     * priceRequested. A data-less SUCCESS or an ERROR clears it here so a later request can run.
     */
    private fun onPriceRequestResult(includedLaundry: Boolean, r: Resource<MachineCommand>?) {
        when (r?.status) {
            SUCCESS -> {
                r.data?.run {
                    observeCommandStatus(
                        this.id, includedLaundry
                    )
                } ?: run {
                    priceRequested = false
                }
            }
            ERROR -> {
                priceRequested = false
                context?.also {
                    Toast.makeText(
                        it,
                        r.message ?: "ERROR: getPrice",
                        Toast.LENGTH_LONG
                    ).show()
                }
                Sentry.captureMessage("getPrice(" + machine.id + "):" + r.message)
            }
            else -> {}
        }
    }

    /** Without rewards credit, a balance below the remaining vend shows the
     *  not-enough-credits dialog instead of paying.
     */
    fun payOrAddCredit(useRewardsCredit: Boolean) {
        // Equal amounts pay: balance 150 against remaining 150 passes, while balance 100 shows the
        // dialog. With rewards credit no balance check is made here.
        if (!useRewardsCredit) {
            val balance = subAccount.balance
            if (balance < machineViewModel.getRemainingVend()) {
                showNotEnoughCreditsDialog()
                LoadingDialog.kill()
                return
            }
        }
        payMachineRemotely(useRewardsCredit)
    }

    private fun requestPayment(includedLaundry: Boolean) {
        LoadingDialog.show(
            activity,
            if (machine.isWasher) R.string.please_wait_washer else R.string.please_wait_dryer
        )
        // The snapshot is taken before the price is fetched, so later callbacks can tell whether
        // the remaining vend moved.
        remainingVend = machineViewModel.getRemainingVend()
        val userId = Constants.getUserId(activity)
        machineViewModel.getPrice(machine.id, userId).observe(this, Observer { onPriceResult(includedLaundry, it) })
    }

    /**
     * Nothing is sent when the sub-account has no user account id. Inside run, this is the account
     * id, so the observer owner has to be qualified.
     */
    private fun payMachineRemotely(includedLaundry: Boolean) {
        val accountId = subAccount.userAccount?.id
        accountId?.run {
            val machineId = machine.id
            machineViewModel.remoteVend(machineId, machineViewModel.getRemainingVend(), this, includedLaundry)
                .observe(this@MachineFragmentWS, Observer { onPayMachineResult(this, includedLaundry, it) })
        }
    }

    /**
     * sAccountId and includedLaundry are carried along only for the Sentry message on ERROR.
     */
    private fun onPayMachineResult(sAccountId: String, includedLaundry: Boolean, r: Resource<MachineCommand>?) {
        when (r?.status) {
            LOADING -> {
                LoadingDialog.show(
                    activity,
                    if (machine.isWasher) R.string.please_wait_washer else R.string.please_wait_dryer
                )
            }
            SUCCESS -> {
                r.data?.run {
                    observeRemoteVendStatus(this.id)
                } ?: run {
                    LoadingDialog.kill()
                }
            }
            ERROR -> {
                LoadingDialog.kill()
                MessageDialog.newInstance(
                    getString(R.string.error),
                    "On pay machine: " + GeneralUtils.extractErrorMessage(
                        r.message,
                        getString(R.string.error)
                    ),
                    getString(android.R.string.ok)
                ).safeShow(activity, "PAY_MACHINE")
                Sentry.captureMessage("payMachine(" + machine.id + "-" + machineViewModel.getRemainingVend() + "-" + sAccountId + "-" + includedLaundry + "):" + r.message)
            }
            else -> {}
        }
    }

    /**
     * Passed to the view model by applyCurrentStatus.
     */
    private inner class StatusCheckCallback internal constructor(
        private val machineStatus: MachineCurrentStatus,
        fragment: MachineFragmentWS
    ) : MachineViewModelWS.StatusCheckCallback {
        private val fragment: MachineFragmentWS?
        override fun checkAvailableFunds(): Boolean {
            return this@MachineFragmentWS.checkAvailableFunds()
        }

        /**
         * Clears the price-lookup state only once per price update, because it resets
         * isPriceUpdated at the same time.
         */
        override fun loadingComplete() {
            if (machineViewModel.isPriceUpdated) {
                machineViewModel.isPriceUpdated = false
                handler.removeCallbacks(takingTooLongRunnable)
                handler.removeCallbacks(expireRunnable)
                priceRequested = false
                priceRetryCount = 0
            }
        }

        init {
            this.fragment = fragment
        }
    }

    /**
     * Receives the remaining vend as text after the price command completes.
     */
    private inner class remoteVendPriceCallback(includedLaundry: Boolean) : MachineViewModelWS.Callback {
        private val includedLaundry: Boolean
        override fun success(payload: String) {
            val defaultCurrency = Constants.getOrgCurrency(organizationId)
            // The comparison is between the snapshot and the view model's value before the payload
            // is stored: if they are equal, or the payload is empty, payment counts as started.
            // Otherwise the payload becomes the new remaining vend; a non-zero value pays again
            // and zero shows the paid-for amount.
            if (TextUtils.isEmpty(payload) || remainingVend == machineViewModel.getRemainingVend()) {
                LoadingDialog.kill()
                MessageDialog.newInstance(
                    getString(R.string.payment_started),
                    getString(R.string.check_machine),
                    getString(android.R.string.ok)
                )
                    .safeShow(activity, "PAY_MACHINE")
            } else {
                machineViewModel.setRemainingVend(payload.toInt())
                if (payload.toInt() != 0) {
                    payMachineRemotely(includedLaundry)
                } else {
                    LoadingDialog.kill()
                    val r = getString(
                        R.string.machine_paid_for,
                        defaultCurrency?.formatDouble(subAccount.paidVend)
                    )
                    MessageDialog.newInstance(
                        getString(R.string.payment_started),
                        r,
                        getString(android.R.string.ok)
                    )
                        .safeShow(activity, "PAY_MACHINE")
                }
            }
        }

        override fun error(message: String?) {
            LoadingDialog.kill()
            MessageDialog.newInstance(
                getString(R.string.error),
                getString(R.string.error_get_paid),
                getString(android.R.string.ok)
            )
                .safeShow(activity, "PAY_MACHINE")
        }

        init {
            this.includedLaundry = includedLaundry
        }
    }

    /**
     * Sub-accounts are read fresh from Constants, not from the subAccount field. Balance 100 plus
     * promotional 50 with the switch on covers remaining 140 (150 ≥ 140); with the switch off it
     * does not. The two aux-fund keys always count as enough.
     */
    fun checkAvailableFunds(): Boolean {
        val orgAuxFund = currentOrg.auxFundsType?.lookupKey
        if ("CBORD" == orgAuxFund || "TRANSACT" == orgAuxFund) {
            machineViewModel.setHasEnoughFunds(true)
            machineViewModel.updateExecuteButtonSubText(currencyModel, true)
            return true
        }
        val remainingVend = machineViewModel.getRemainingVend()
        val sub = Constants.getCurrentSubAccount()
        var balance = sub.balance
        if (binding.useRewardsSwitch?.isChecked == true) {
            balance += sub.promotionalCredit
        }
        return if (remainingVend <= balance) {
            machineViewModel.setHasEnoughFunds(true)
            machineViewModel.updateExecuteButtonSubText(currencyModel, true)
            true
        } else {
            machineViewModel.updateExecuteButtonSubText(currencyModel, false)
            machineViewModel.setHasEnoughFunds(false)
            false
        }
    }

    // Shows or hides the advanced options list
    fun showAdvancedView(isVisible: Boolean) {
        binding.machineAdvanced?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Shows or hides the cycle chooser
    fun showCyclesView(isVisible: Boolean) {
        binding.machineCycles?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showModifiersView(isVisible: Boolean) {
        binding.machineModifiers?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showTempsView(isVisible: Boolean) {
        binding.machineTemperatures?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Both dividers always share one visibility.
     */
    fun showDividers(isVisible: Boolean) {
        binding.divider1?.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.divider2?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onTakingTooLongButton() {
        // false marks a user-initiated close rather than an expired lookup.
        closeWithUnavailableBanner(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Intentionally doesn't call super
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            val liveSupportChat = FeatureFlagManager.isLiveChatSupported(
                currentOrg.country.isoCountryCode
            )
            (activity as MainActivity).displaySupportSheet(
                room.roomName, room.serviceEmail, room.servicePhoneNumber, liveSupportChat
            )
            return true
        }
        return false
    }

    /**
     * Starting needs an attached context; stopping clears any animation regardless.
     */
    override fun toggleLoadingAnimation(showAnimation: Boolean) {
        if (showAnimation && context != null) {
            val rotation = AnimationUtils.loadAnimation(context, R.anim.loading)
            binding.indeterminateSpinner?.run {
                startAnimation(rotation)
            }
        } else {
            binding.indeterminateSpinner?.run {
                clearAnimation()
            }
        }
    }

    /**
     * The menu, the user-visible hint and the Up button are toggled together, then the help item
     * is recoloured after the change.
     */
    override fun toggleToolbarNavigation(showButtons: Boolean) {
        setMenuVisibility(showButtons)
        userVisibleHint = showButtons
        val activity = (activity as MainActivity?)
        if (activity != null) {
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(showButtons)
            }
            GeneralUtils.setMenuTextColor(
                context,
                activity.findViewById<Toolbar>(R.id.toolbar),
                R.id.menu_help,
                R.color.textColorBlack
            )
        }
    }

    companion object {
        fun newInstance(
            machine: Machine,
            room: Room,
            rewardsProgram: RewardsProgram?,
            organizationId: String
        ): MachineFragmentWS {

            val fragment = MachineFragmentWS()
            val bundle = Bundle()
            bundle.putSerializable("MACHINE", machine)
            bundle.putSerializable("ROOM", room)

            // When no rewards program is given, the key is left out and onCreateView reads it back
            // as null.
            if (rewardsProgram != null) {
                bundle.putSerializable("REWARDS_PROGRAM", rewardsProgram)
            }
            bundle.putString("ORGANIZATION_ID", organizationId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
