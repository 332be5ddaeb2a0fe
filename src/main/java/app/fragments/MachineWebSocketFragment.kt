/*
 * Drives the screen for one laundry machine: it shows cycle, modifier, temperature and
 * advanced-option pickers, checks funds, and starts payment, top-off and wash-alert requests. Each
 * request to the view model returns a LiveData of Resource2. A SUCCESS usually carries only a
 * command id, which is then followed to COMPLETED or FAILED over WebSocket or Firebase, the
 * transport being chosen by a feature flag on each call. A shared Handler runs a poll timeout and
 * an expire timeout, while retryCount and requesting coordinate price retries across these
 * listeners. onCreateView must run first, since it fills the lateinit state and the adapters that
 * every other method reads.
 */
package app.fragments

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.AdvancedOptionsAdapter
import app.adapters.CycleListAdapter
import app.adapters.MachineSelectAdapter
import app.adapters.TemperatureListAdapter
import com.telrotro.app.interfaces.MachineListener as MachineViewCallbacks
import featureflags.FeatureFlags
import app.data.AssignStatus
import app.data.Resource2
import app.databinding.AccountFormBinding
import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import logging.Logger
import app.managers.StatusObserverManager
import app.resources2.AppSession
import app.resources2.AttrIds
import app.resources2.BoolIds
import app.resources2.IntegerIds
import app.resources2.LayoutIds2
import app.resources2.MenuRes
import app.resources2.StringRes
import app.resources2.ViewIds
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import app.util.AppUtils
import app.viewmodel.MachineViewModel2
import com.telrotro.app.activities.MainActivity
import com.telrotro.app.models.Currency2
import com.telrotro.app.models.Machine
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.models.Organization
import com.telrotro.app.models.RewardsProgram
import com.telrotro.app.models.Room
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.Subscription
import com.telrotro.app.pojo.AdvancedCycleParams
import com.telrotro.app.pojo.CycleOptions
import com.telrotro.app.pojo.CycleParams
import com.telrotro.app.pojo.SetCycleParams
import com.telrotro.app.fragments.PaymentMethodSelectionFragment
import io.sentry.Sentry

class MachineWebSocketFragment : PaymentMethodFragment(), MachineViewCallbacks {
    /**
     * Set in onCreateView and also handed to the parent as its payment view model; reading it
     * earlier throws, as for any unset lateinit property.
     */
    internal lateinit var machineViewModel: MachineViewModel2
    private lateinit var binding: AccountFormBinding
    /**
     * The adapters stay null until setupAdapters runs, so every use goes through a safe call.
     */
    private var cycleAdapter: MachineSelectAdapter? = null
    private var modifierAdapter: CycleListAdapter? = null
    private var advancedAdapter: AdvancedOptionsAdapter? = null
    private var tempAdapter: TemperatureListAdapter? = null
    private lateinit var subAccount: SubAccount
    private lateinit var currencyModel: Currency2
    /**
     * Updated on each successful cycle load; false until the first SUCCESS that carries data.
     */
    private var isMidas = false
    private lateinit var organizationId: String
    private lateinit var currentOrg: Organization
    internal lateinit var room: Room
    internal lateinit var machine: Machine
    /**
     * Counts FAILED results for the current price request and is shared by both status transports.
     */
    internal var retryCount = 0
    internal var price = 0
    /**
     * True while a requestPrice call is waiting for its command to finish.
     */
    internal var requesting = false

    /**
     * A Handler built without a looper uses the creating thread's looper, which for a fragment is
     * normally the main thread.
     */
    internal val handler = Handler()
    /**
     * Both tasks are kept as fields so that removeCallbacks can find and cancel exactly these
     * instances.
     */
    internal val statusTimeoutTask = Runnable { stopPolling() }
    /**
     * Posted again on each intermediate status and cancelled by COMPLETED, FAILED and
     * exitWithMessage.
     */
    internal val expireTimeoutTask = Runnable { exitWithMessage(true) }

    internal fun updateMachineStatus(
        machineCurrentStatus: MachineStatus
    ) {
        // Passes the latest status together with the machine, currency and sub-account, plus an
        // AvailabilityCheckAction built from that status and this fragment.
        machineViewModel.onMachineStatusChanged(
            machineCurrentStatus,
            machine,
            currencyModel,
            subAccount,
            AvailabilityCheckAction(machineCurrentStatus, this)
        )
    }

    /**
     * Builds the command for one user change: the changed value is passed and the others are null.
     * Example for a Midas machine: a temperature tap with tempId "40" keeps the adapters' cycle
     * and modifier, takes the advanced options from the adapter, sets temperature 40 and returns
     * AdvancedCycleParams.
     */
    private fun buildCommandParams(
        isMidas: Boolean,
        cycleId: String?,
        modifierId: String?,
        tempId: String?,
        advancedParams: CycleOptions?
    ): SetCycleParams {
        // The arguments are copied into vars so that null ones can be filled from the adapters.
        var selectedCycleId = cycleId
        var selectedModifierId = modifierId
        var selectedTempId = tempId
        var options = advancedParams
        lateinit var params: CycleParams
        // Midas machines take one combined command, so any argument left null is filled from the
        // adapter's current selection. That way one changed value does not reset the others.
        if (isMidas) {
            // if all params supplied, use those, otherwise capture the current ones
            if (selectedCycleId == null) {
                selectedCycleId = cycleAdapter?.selectedId
            }
            if (selectedTempId == null) {
                selectedTempId = tempAdapter?.selectedId
            }
            if (options == null) {
                options = advancedAdapter?.buildBundleParams()
                // With no advanced options available, a command with a null cycle and a null
                // modifier is sent instead of a partial advanced one.
                if (options == null) {
                    return SetCycleParams(CycleParams(null, null))
                }
            }
            if (selectedModifierId == null) {
                selectedModifierId = modifierAdapter?.selectedId
            }
            // set temp on params
            val tempValue = selectedTempId?.toIntOrNull()
            // This writes into the CycleOptions instance it was given, which can be the adapter's
            // selection or the caller's argument.
            options.temperature = tempValue ?: 0
            params = AdvancedCycleParams(selectedCycleId, selectedModifierId, options)
        } else {
            // Non-Midas machines send only cycle and modifier; the temperature and advanced
            // arguments are ignored here.
            params = CycleParams(selectedCycleId, selectedModifierId)
        }
        return SetCycleParams(params)
    }

    /**
     * Syncs the pickers to a modifier reported to this fragment, without sending any command. Only
     * Midas machines track temperature and advanced options, so other machines update just the
     * modifier.
     */
    override fun onModifierUpdate(modifier: SelectedModifier) {
        if (isMidas) {
            // Ids are stored as strings to match the adapters' selectedId.
            tempAdapter?.selectedId = modifier.temp.toString()
            advancedAdapter?.updateFromInfo(modifier)
            modifierAdapter?.selectedId = modifier.id.toString()
        } else {
            modifierAdapter?.selectedId = modifier.id.toString()
        }
    }

    /**
     * Loads the machine's cycle data and decides which pickers to show. LOADING and ERROR are
     * ignored, so the pickers keep their current visibility until a SUCCESS arrives.
     */
    private fun observeMachineStatus() {
        machineViewModel
            .fetchCycles(machine.id)
            .observe(this, Observer { resource ->
                if (resource == null) {
                    return@Observer
                }
                val status = resource.status
                if (status === AssignStatus.SUCCESS) {
                    val cycleData: MachineCycle? = resource.data as MachineCycle?
                    if (cycleData != null) {
                        // The lists are copied so that the adapters get their own ArrayList
                        // instances.
                        val cycles = ArrayList(cycleData.cycles)
                        val modifiers = ArrayList(cycleData.modifiers)
                        val advancedOptions = cycleData.advanced

                        cycleAdapter?.setMachines(cycles)
                        modifierAdapter?.setCycles(modifiers)
                        // Set after the adapters are filled; every later command reads it when
                        // building parameters.
                        isMidas = cycleData.isMidas
                        val isSupported = cycleData.isSupported

                        // if we are an advanced site and not an unsupported machine
                        if (room.isAdvancedGateway && isSupported) {
                            val cyclesEmpty = cycles.isEmpty()
                            setCyclesVisible(!cyclesEmpty)
                            setModifiersVisible(!modifiers.isEmpty())
                            setCustomVisible(true)
                            setControlsVisible(true)
                            // pass options to UI adapters
                            advancedOptions?.let {
                                advancedAdapter?.setData(it)
                                // check for bundles
                                val bundlesNotEmpty = !(it.bundles.isEmpty()
                                        && it.numMods() == 0
                                        && it.numExtras() == 0)
                                // The bundle row is hidden only when there are no bundles, no mods
                                // and no extras; with no advanced options at all, it keeps its
                                // previous visibility.
                                setBundlesVisible(bundlesNotEmpty)
                            }
                        } else {
                            setCyclesVisible(false)
                            setModifiersVisible(false)
                            setCustomVisible(false)
                            setBundlesVisible(false)
                            setControlsVisible(false)
                        }
                    } else {
                        // A SUCCESS without data hides every picker, as for an unsupported
                        // machine.
                        setCyclesVisible(false)
                        setModifiersVisible(false)
                        setCustomVisible(false)
                        setBundlesVisible(false)
                        setControlsVisible(false)
                    }
                }
            })
    }

    /**
     * Passes the machine's rewards, with the current organization, to the view model; only a
     * SUCCESS that carries data does anything.
     */
    private fun observeMachine() {
        machineViewModel.observeMachineRewards(machine.id).observe(this, Observer { resource: Resource2<*>? ->
            if (resource == null) {
                return@Observer
            }
            // Only SUCCESS is handled; LOADING and ERROR fall through to the empty branch.
            when (resource.status) {
                AssignStatus.SUCCESS -> {
                    val machineReward: MachineRewards? = resource.data as MachineRewards?
                    if (machineReward != null) {
                        machineViewModel.setMachineRewards(machineReward, currentOrg)
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Follows a price command; the transport is chosen by the feature flag on each call.
     */
    private fun listenForStatus(command: String, isIncludedLaundry: Boolean) {
        if (FeatureFlags.isWebSocketEnabled()) {
            listenForStatusWebSocket(command, isIncludedLaundry)
        } else {
            listenForStatusFirebase(command, isIncludedLaundry)
        }
    }

    /**
     * Follows one price command through Firebase results. COMPLETED marks the vend in progress and
     * refreshes the status, FAILED retries the price request, and any other value restarts both
     * timeouts.
     */
    private fun listenForStatusFirebase(command: String, isIncludedLaundry: Boolean) {
        Logger.log("Command $command: listening for status updates via Firebase")
        val data = machineViewModel.observeGuidResult(command)
        data.observe(this, Observer { result ->
            if ("COMPLETED" == result) {
                // Cancelling both timeouts first keeps a late task from marking the request slow,
                // or from leaving the screen, after a success.
                handler.removeCallbacks(statusTimeoutTask)
                handler.removeCallbacks(expireTimeoutTask)
                requesting = false
                retryCount = 0
                // onPayButton reads this flag and calls loadPrice only while it is true.
                machineViewModel.vendInProgress = true
                val machineStatusModel = machineViewModel.machineStatusModel
                if (machineStatusModel != null) {
                    updateMachineStatus(machineStatusModel)
                }
                // The observers are dropped so that later values for this command are not handled
                // again.
                data.removeObservers(this@MachineWebSocketFragment)
                machineViewModel.stopCommandStatus(command)
            } else if ("FAILED" == result) {
                // The post-increment compares the old value, so the first two failures (counts 0
                // and 1) retry and the third exits. A COMPLETED result or exitWithMessage resets
                // the count to 0.
                if (retryCount++ < 2) {
                    // Both timeouts are cancelled before the retry, so the old ones cannot end the
                    // new attempt.
                    handler.removeCallbacks(statusTimeoutTask)
                    handler.removeCallbacks(expireTimeoutTask)
                    data.removeObservers(this@MachineWebSocketFragment)
                    machineViewModel.stopCommandStatus(command)
                    requesting = false
                    // requesting was cleared just above, so this new price request passes its
                    // guard.
                    requestPrice(isIncludedLaundry)
                } else {
                    // Observers are removed before the exit, so no further value for this command
                    // reaches the closing screen.
                    data.removeObservers(this@MachineWebSocketFragment)
                    machineViewModel.stopCommandStatus(command)
                    exitWithMessage(true)
                }
            } else {
                // Any result other than COMPLETED or FAILED (re)arms both timeouts. The poll
                // timeout only marks the request as taking too long; the expire timeout leaves the
                // screen with the expiry message.
                handler.removeCallbacks(statusTimeoutTask)
                handler.removeCallbacks(expireTimeoutTask)
                // Example: status updates arriving every few seconds keep pushing both deadlines
                // forward; only a silence longer than a timeout lets that timeout fire.
                handler.postDelayed(
                    statusTimeoutTask,
                    resources.getInteger(IntegerIds.status_poll_timeout).toLong()
                )
                handler.postDelayed(
                    expireTimeoutTask,
                    resources.getInteger(IntegerIds.command_expire_timeout).toLong()
                )
            }
        })
    }

    /**
     * Same state machine as the Firebase version, fed by StatusObserverManager under the
     * MachineFragmentWS tag, which onBackPressed uses to remove these listeners. Here there is no
     * observer to drop, only the command status to stop.
     */
    private fun listenForStatusWebSocket(command: String, isIncludedLaundry: Boolean) {
        Logger.log("Command $command: listening for status updates via WebSocket")
        StatusObserverManager.getInstance().listenMachineCommand(
            command,
            "MachineFragmentWS"
        ) { (_, status) ->
            if ("COMPLETED" == status) {
                handler.removeCallbacks(statusTimeoutTask)
                handler.removeCallbacks(expireTimeoutTask)
                // Same reset as on the Firebase path: the guard opens and the failure count starts
                // over for the next request.
                requesting = false
                retryCount = 0
                machineViewModel.vendInProgress = true
                val machineStatusModel = machineViewModel.machineStatusModel
                if (machineStatusModel != null) {
                    updateMachineStatus(machineStatusModel)
                }
                machineViewModel.stopCommandStatus(command)
            } else if ("FAILED" == status) {
                // This uses the same retry budget as the Firebase path: two retries, then the
                // screen exits on the third FAILED.
                if (retryCount++ < 2) {
                    handler.removeCallbacks(statusTimeoutTask)
                    handler.removeCallbacks(expireTimeoutTask)
                    machineViewModel.stopCommandStatus(command)
                    requesting = false
                    requestPrice(isIncludedLaundry)
                } else {
                    machineViewModel.stopCommandStatus(command)
                    exitWithMessage(true)
                }
            } else {
                // Both timeouts are posted again on each intermediate status. COMPLETED and FAILED
                // remove them before moving on.
                handler.removeCallbacks(statusTimeoutTask)
                handler.removeCallbacks(expireTimeoutTask)
                handler.postDelayed(
                    statusTimeoutTask,
                    resources.getInteger(IntegerIds.status_poll_timeout).toLong()
                )
                handler.postDelayed(
                    expireTimeoutTask,
                    resources.getInteger(IntegerIds.command_expire_timeout).toLong()
                )
            }
        }
    }

    /**
     * Follows the pay command that payWithAccount sends.
     */
    private fun listenForCommandStatus(command: String) {
        if (FeatureFlags.isWebSocketEnabled()) {
            listenForCommandStatusWebSocket(command)
        } else {
            listenForCommandStatusFirebase(command)
        }
    }

    /**
     * On COMPLETED it assigns the machine to the user, marks it as theirs and refreshes the
     * status; on FAILED it closes the loader and shows an error dialog. Other values are ignored,
     * and no timeout is armed here.
     */
    private fun listenForCommandStatusFirebase(command: String) {
        Logger.log("Command $command: listening for status updates via Firebase")
        val data = machineViewModel.observeGuidResult(command)
        data.observe(this, Observer { result ->
            if ("COMPLETED" == result) {
                data.removeObservers(this@MachineWebSocketFragment)
                machineViewModel.stopCommandStatus(command)
                val machineStatusModel = machineViewModel.machineStatusModel
                // The loading dialog stays up when the machine already reports AVAILABLE.
                // updateMachineStatus will then exit the screen through exitWithMessage.
                if (machineStatusModel?.statusId != "AVAILABLE") {
                    LoadingDialog.kill()
                }
                // The assignment result is only logged; the screen goes on whether it succeeds or
                // fails.
                val userId = AppSession.getUserId(activity)
                machineViewModel.assignMachine(userId, machine.id)
                    .observe(this@MachineWebSocketFragment, Observer { resource: Resource2<*>? ->
                        if (resource == null) {
                            return@Observer
                        }
                        when (resource.status) {
                            AssignStatus.SUCCESS -> Logger.log("user assigned to machine")
                            AssignStatus.ERROR -> Logger.log("failed assign user to machine")
                            else -> {}
                        }
                    })
                // The machine is marked as the user's own before the status refresh, so the
                // refreshed UI reflects ownership.
                machine.isMyMachine = true
                val statusModel = machineViewModel.machineStatusModel
                if (statusModel != null) {
                    updateMachineStatus(statusModel)
                }
            } else if ("FAILED" == result) {
                data.removeObservers(this@MachineWebSocketFragment)
                machineViewModel.stopCommandStatus(command)
                // On FAILED the loader closes and a dialog explains the failure; the machine is
                // not assigned.
                LoadingDialog.kill()
                Logger.log("The resolved command status was: %s", result)
                MessageDialog.newInstance(
                    getString(StringRes.error_title),
                    getString(StringRes.command_failed),
                    getString(android.R.string.ok)
                )
                    .safeShow(activity, "PAY_MACHINE")
            }
        })
    }

    /**
     * This path makes no assignMachine call; on COMPLETED it only marks the machine as the user's
     * and refreshes the status.
     */
    private fun listenForCommandStatusWebSocket(command: String) {
        Logger.log("Command $command: listening for status updates via WebSocket")
        StatusObserverManager.getInstance().listenMachineCommand(
            command,
            "MachineFragmentWS"
        ) { (_, status) ->
            if ("COMPLETED" == status) {
                machineViewModel.stopCommandStatus(command)
                if (machineViewModel.machineStatusModel?.statusId != "AVAILABLE") {
                    LoadingDialog.kill()
                }
                machine.isMyMachine = true
                val machineStatusModel = machineViewModel.machineStatusModel
                if (machineStatusModel != null) {
                    updateMachineStatus(machineStatusModel)
                }
            } else if ("FAILED" == status) {
                machineViewModel.stopCommandStatus(command)
                LoadingDialog.kill()
                MessageDialog.newInstance(
                    getString(StringRes.error_title),
                    getString(StringRes.command_failed),
                    getString(android.R.string.ok)
                )
                    .safeShow(activity, "PAY_MACHINE")
            }
        }
    }

    /**
     * Follows the price command started by loadPrice; payment begins only after it reports
     * COMPLETED.
     */
    private fun listenForRewardsStatus(command: String, useRewardsCredit: Boolean) {
        if (FeatureFlags.isWebSocketEnabled()) {
            listenForRewardsStatusWebSocket(command, useRewardsCredit)
        } else {
            listenForRewardsStatusFirebase(command, useRewardsCredit)
        }
    }

    private fun listenForRewardsStatusFirebase(command: String, useRewardsCredit: Boolean) {
        Logger.log("Command $command: listening for status updates via Firebase")
        val data = machineViewModel.observeGuidResult(command)
        data.observe(
            this,
            object : Observer<String> {
                override fun onChanged(value: String) {
                    if ("COMPLETED" == value) {
                        // Observers are removed before the payment starts, so a repeated COMPLETED
                        // value cannot start a second payment.
                        data.removeObservers(this@MachineWebSocketFragment)
                        machineViewModel.stopCommandStatus(command)
                        // startPayment may show the card prompt instead of paying when the balance
                        // is short.
                        startPayment(useRewardsCredit)
                    } else if ("FAILED" == value) {
                        data.removeObservers(this@MachineWebSocketFragment)
                        machineViewModel.stopCommandStatus(command)
                        // FAILED ends the flow quietly: the loader closes and no message or retry
                        // follows.
                        LoadingDialog.kill()
                    }
                }
            }
        )
    }

    /**
     * Same outcome as the Firebase version: COMPLETED starts payment, and FAILED only closes the
     * loader.
     */
    private fun listenForRewardsStatusWebSocket(command: String, useRewardsCredit: Boolean) {
        Logger.log("Command $command: listening for status updates via WebSocket")
        StatusObserverManager.getInstance().listenMachineCommand(
            command,
            "MachineFragmentWS"
        ) { (_, status) ->
            if ("COMPLETED" == status) {
                machineViewModel.stopCommandStatus(command)
                startPayment(useRewardsCredit)
            } else if ("FAILED" == status) {
                machineViewModel.stopCommandStatus(command)
                LoadingDialog.kill()
            }
        }
    }

    /**
     * Follows a cycle, modifier, temperature or advanced-option command, and runs onCompleted with
     * its id once it reports COMPLETED.
     */
    private fun listenForCompletion(commandGuid: String, onCompleted: (String) -> Unit) {
        if (FeatureFlags.isWebSocketEnabled()) {
            listenForCompletionWebSocket(commandGuid, onCompleted)
        } else {
            listenForCompletionFirebase(commandGuid, onCompleted)
        }
    }

    private fun listenForCompletionFirebase(commandGuid: String, onCompleted: (String) -> Unit) {
        Logger.log("Command $commandGuid: listening for status updates via Firebase")
        // This uses watchCancelCommandStatus rather than observeGuidResult, unlike the other
        // Firebase listeners.
        val data = machineViewModel.watchCancelCommandStatus(commandGuid)
        data.observe(this, Observer { result ->
            when (result) {
                "COMPLETED" -> {
                    LoadingDialog.kill()
                    data.removeObservers(this@MachineWebSocketFragment)
                    machineViewModel.stopCommandStatus(commandGuid)
                    // onCompleted receives the command id; each caller decides what to apply
                    // locally.
                    onCompleted(commandGuid)
                }
                "FAILED" -> {
                    data.removeObservers(this@MachineWebSocketFragment)
                    machineViewModel.stopCommandStatus(commandGuid)
                    LoadingDialog.kill()
                }
            }
        })
    }

    private fun listenForCompletionWebSocket(commandGuid: String, onCompleted: (String) -> Unit) {
        Logger.log("Command $commandGuid: listening for status updates via WebSocket")
        StatusObserverManager.getInstance().listenMachineCommand(
            commandGuid,
            "MachineFragmentWS"
        ) { (_, status) ->
            when (status) {
                "COMPLETED" -> {
                    LoadingDialog.kill()
                    onCompleted(commandGuid)
                }
                "FAILED" -> LoadingDialog.kill()
            }
        }
    }

    /**
     * Applies each status that watchMachineStatus pushes; a null status is ignored. For a machine
     * that is not a washer, it also sizes the top-off slider and shows or hides its row.
     */
    private fun onMachineStatus(machineStatus: MachineStatus?) {
        if (machineStatus != null) {
            updateMachineStatus(machineStatus)
            if (machineViewModel.loading) {
                // The first non-null status ends the loading state, which onBackPressed uses to
                // block back navigation.
                machineViewModel.setLoading(false)
            }
            if (!machine.isWasher()) {
                // init top off slider
                var value = 0
                // value.maxValue = (maxDuration - remaining) / increment
                // maxDuration is fixed at 99 minutes (5940s)
                val topOffTime = machineStatus.topOffTime
                // A topOffTime of zero or less leaves the max at 0. This also avoids dividing by
                // zero.
                if (topOffTime > 0) {
                    // Worked example: topOffTime 60 and remainingSeconds 1200 give (5940 - 1200) /
                    // 60 = 79 steps, which is capped to 39. A remainingSeconds above 5940 gives a
                    // negative max, which is treated like zero and hides the slider.
                    value = (5940 - machineStatus.remainingSeconds) / topOffTime
                    if (value > 39) {
                        value = 39
                    }
                }
                // A max of 0 also pins the progress at 0.
                binding.seekBar.setMax(value)
                // hideTopOffSlider overrides the computed max: the row stays hidden even when
                // value is above 0.
                if (machineViewModel.hideTopOffSlider) {
                    binding.linearLayout2.visibility = View.GONE
                    binding.textView4.visibility = View.GONE
                } else {
                    if (value > 0) {
                        binding.linearLayout2.visibility = View.VISIBLE
                        binding.textView4.visibility = View.VISIBLE
                    } else {
                        binding.linearLayout2.visibility = View.GONE
                        binding.textView4.visibility = View.GONE
                    }
                }
                binding.textView1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This clears the pending timeouts and the retry state before leaving the screen.
     * IllegalStateException from the fragment manager, for example after state has been saved, is
     * ignored.
     */
    internal fun exitWithMessage(showExpireMessage: Boolean) {
        try {
            handler.removeCallbacks(statusTimeoutTask)
            handler.removeCallbacks(expireTimeoutTask)
            retryCount = 0
            requesting = false
            // Passes whether to show the expiry message: true from the expire timeout and from a
            // third failure, false from the taking-too-long button.
            machineViewModel.updateThreeMinAlertText(showExpireMessage)
            // popBackStack only queues the pop, so the screen leaves after this method returns.
            activity?.supportFragmentManager?.popBackStack()
        } catch (e: IllegalAccessException) {

        } catch (ise: IllegalStateException) {
        }
    }

    /**
     * Only the poll timeout is cancelled here. The expire timeout keeps running.
     */
    private fun stopPolling() {
        handler.removeCallbacks(statusTimeoutTask)
        // Reported to the view model; the expire timeout keeps running and leaves the screen later
        // if nothing else arrives.
        machineViewModel.takingTooLong = true
    }

    /**
     * Starts the pay flow: it shows the starting dialog, fetches a price command and hands its id
     * to listenForRewardsStatus, which calls startPayment on COMPLETED.
     */
    private fun loadPrice(useRewardsCredit: Boolean) {
        LoadingDialog.show(activity, if (machine.isWasher()) StringRes.starting_washer else StringRes.starting_dryer)
        price = machineViewModel.remainingVend
        val id = machine.id
        val s = AppSession.getUserId(this.activity)
        machineViewModel.fetchPrice(id, s)
            .observe(this, Observer { resource: Resource2<*>? ->
                if (resource == null) {
                    return@Observer
                }
                when (resource.status) {
                    AssignStatus.LOADING -> LoadingDialog.show(
                        activity,
                        if (machine.isWasher()) StringRes.starting_washer else StringRes.starting_dryer
                    )
                    AssignStatus.SUCCESS -> {
                        val command = resource.data as MachineCommand?
                        if (command != null) {
                            // Price fetching only returns a command id. The actual payment starts
                            // once that command reports COMPLETED.
                            listenForRewardsStatus(command.id, useRewardsCredit)
                        } else {
                            LoadingDialog.kill()
                        }
                    }
                    AssignStatus.ERROR -> {
                        // ERROR closes the loader, shows the server message in a dialog and
                        // reports it to Sentry.
                        LoadingDialog.kill()
                        MessageDialog.newInstance(
                            getString(StringRes.error_title),
                            "On get price: " + AppUtils.getJsonMessage(resource.message, getString(StringRes.error_title)),
                            getString(android.R.string.ok)
                        ).safeShow(activity, "PAY_MACHINE")
                        Sentry.captureMessage("getPrice(" + machine.id + "):" + resource.message)
                    }
                }
            })
    }

    /**
     * Sends the vend for remainingVend from the user's account. Nothing is sent when the
     * sub-account has no user account or that account has no id.
     */
    private fun payWithAccount(useRewardsCredit: Boolean) {
        val userAccount = subAccount.userAccount
        if (userAccount != null) {
            val userAccountId = userAccount.id
            if (userAccountId != null) {
                // submit payment
                machineViewModel.remoteVend(
                    machine.id,
                    machineViewModel.remainingVend,
                    userAccountId,
                    useRewardsCredit
                )
                    .observe(this, Observer { resource: Resource2<*>? ->
                        if (resource == null) {
                            return@Observer
                        }
                        when (resource.status) {
                            AssignStatus.LOADING -> LoadingDialog.show(
                                activity,
                                if (machine.isWasher()) StringRes.starting_washer else StringRes.starting_dryer
                            )
                            AssignStatus.SUCCESS -> {
                                val command = resource.data as MachineCommand?
                                if (command != null) {
                                    // A successful pay request also returns only a command. The
                                    // vend is confirmed when listenForCommandStatus sees
                                    // COMPLETED.
                                    listenForCommandStatus(command.id)
                                } else {
                                    LoadingDialog.kill()
                                }
                            }
                            AssignStatus.ERROR -> {
                                LoadingDialog.kill()
                                MessageDialog.newInstance(
                                    getString(StringRes.error_title),
                                    "On pay machine: " + AppUtils.getJsonMessage(resource.message, getString(StringRes.error_title)),
                                    getString(android.R.string.ok)
                                ).safeShow(activity, "PAY_MACHINE")
                                Sentry.captureMessage(
                                    "payMachine(" + machine.id + "-" +
                                            machineViewModel.remainingVend + "-" + userAccountId + "-" + useRewardsCredit + "):" + resource.message
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sends a cycle command and follows it with EmptyStringAction as the completion callback.
     * LOADING, and a SUCCESS without data, are ignored; ERROR closes the loader.
     */
    private fun sendCommand(params: SetCycleParams) {
        machineViewModel.fetchMachineStatus(machine.id, params)
            .observe(this, Observer { resource: Resource2<*>? ->
                if (resource == null) {
                    return@Observer
                }
                when (resource.status) {
                    AssignStatus.SUCCESS -> {
                        val command: MachineCommand? = resource.data as MachineCommand?
                        if (command != null) {
                            // This method changes no selection itself; what happens on completion
                            // is up to the callback.
                            listenForCompletion(command.id, EmptyStringAction)
                        }
                    }
                    AssignStatus.ERROR -> LoadingDialog.kill()
                    else -> {}
                }
            })
    }

    /**
     * Tells the user that funds are short, then, once the dialog is dismissed, opens payment
     * method selection for rooms with VTM or starts checkout otherwise.
     */
    private fun showCardPrompt() {
        MessageDialog.newInstance(
            getString(StringRes.insufficient_funds_title),
            getString(StringRes.insufficient_funds_message),
            getString(android.R.string.ok)
        )
            .setOnDismissListener {
                if (room.isHasVtm) {
                    val fragment = PaymentMethodSelectionFragment.newInstance(room, organizationId)
                    // The target fragment lets the selection screen report back to this one.
                    fragment.setTargetFragment(this, 0)
                    showFragment(fragment, true, "PaymentMethodSelection", true)
                } else {
                    startCheckout()
                }
            }.safeShow(activity, "MACHINE_FRAGMENT")
    }

    /**
     * Compares remainingVend with the session sub-account balance and reports the outcome to the
     * view model. It runs on every slider move and every rewards switch, so the shown amount
     * follows each change.
     */
    fun checkSufficientFunds(): Boolean {
        val lookupKey = currentOrg.auxFundsType?.lookupKey
        // For these funds types the balance is not checked here, and funds always count as
        // sufficient.
        if ("CBORD" == lookupKey || "TRANSACT" == lookupKey) {
            machineViewModel.onFundsChecked(true)
            machineViewModel.refreshVendAmount(currencyModel, true)
            return true
        }
        val vendTotal = machineViewModel.remainingVend
        // The balance comes from the session's current sub-account, read again on each call.
        val config = AppSession.getCurrentSubAccount()
        var balance = config.balance
        // When the rewards checkbox is checked, promotional credit counts toward the balance.
        // Example: balance 2.00 plus credit 1.50 covers a 3.25 vend.
        if (binding.switchView.isChecked()) {
            balance += config.promotionalCredit
        }
        // The comparison is inclusive, so an exact balance is enough.
        if (vendTotal <= balance) {
            machineViewModel.onFundsChecked(true)
            machineViewModel.refreshVendAmount(currencyModel, true)
            return true
        }
        machineViewModel.refreshVendAmount(currencyModel, false)
        machineViewModel.onFundsChecked(false)
        return false
    }

    override fun onRewardOptionSwitched() {
        checkSufficientFunds()
    }

    override fun onClickSliderRight() {
        // Setting progress runs onProgressChanged, which recomputes the time and rechecks funds;
        // SeekBar keeps the value within 0 to max.
        binding.seekBar.progress = binding.seekBar.progress + 1
    }

    override fun onClickSliderLeft() {
        binding.seekBar.progress = binding.seekBar.progress - 1
    }

    fun startCheckout() {
        val orgId = organizationId
        // A sub-account with no user account passes a null account id.
        val userAccountId = subAccount.userAccount?.id
        val rewardsProgram: RewardsProgram? = machineViewModel.rewardsProgram
        loadPaymentMethods(orgId, userAccountId, subAccount, currencyModel, rewardsProgram)
    }

    /**
     * Shows or hides the menu and the up arrow together, then applies the toolbar text color
     * again.
     */
    override fun toggleToolbarNavigation(isVisible: Boolean) {
        setMenuVisibility(isVisible)
        userVisibleHint = isVisible
        val activity = activity as MainActivity?
        if (activity != null) {
            val actionBar = activity.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(isVisible)
            AppUtils.postToolbarTextColor(
                context,
                activity.findViewById<Toolbar>(ViewIds.toolbar),
                ViewIds.action_contact,
                BoolIds.toolbar_text
            )
        }
    }

    /**
     * Starts the loading animation only when attached to a context; otherwise, or when isLoading
     * is false, any running animation is cleared.
     */
    override fun toggleLoadingAnimation(isLoading: Boolean) {
        if (isLoading && context != null) {
            val animationFadeIn =
                AnimationUtils.loadAnimation(context, AttrIds.loading_animation)
            binding.imageView?.startAnimation(animationFadeIn)
        } else {
            binding.imageView?.clearAnimation()
        }
    }

    /**
     * With rewards credit, no balance check is made here and the pay request goes straight out.
     */
    fun startPayment(useRewardsCredit: Boolean) {
        // check that sufficient balance before we pay
        if (!useRewardsCredit) {
            // Without rewards credit, only the sub-account balance counts. A shortfall sends the
            // user to pick another payment method instead of paying.
            val balance: Double = subAccount.balance
            if (balance < machineViewModel.remainingVend) { // route them to choose payment method if they dont have enough funds
                showCardPrompt()
                LoadingDialog.kill()
                return
            }
        }
        payWithAccount(useRewardsCredit)
    }

    /**
     * Example: a total of 5 with promotional credit 5 opens the choice screen, because the test is
     * inclusive; with credit 4, startPayment(false) runs at once.
     */
    override fun onWasherCycleChangeButton() {
        val total = machineViewModel.remainingVend.toDouble()
        // When promotional credit alone covers the total, the payment choice screen is shown.
        // Otherwise the account is charged without rewards.
        if (total <= subAccount.promotionalCredit) {
            val fragment = WasherCycleChangeFragment.newInstance(true, organizationId)
            fragment.setTargetFragment(this, 0)
            showFragment(fragment, true, "PaymentSelection", true)
        } else {
            startPayment(false)
        }
    }

    /**
     * Applies a cycle locally: it selects the cycle, loads that cycle's temperatures and selects
     * its default temperature.
     */
    override fun onCycleUpdate(cycleId: String) {
        cycleAdapter?.selectedId = cycleId

        // update the temperature list when we change cycles
        val cycle = cycleAdapter?.selectedMachine
        val temps = cycle?.temperatures

        tempAdapter?.setItems(temps)

        cycle?.let {
            // set default temp
            tempAdapter?.selectedId = it.defaultTemperature.toString()
        }
        // Cycle "14" restricts the advanced options to zero-only and sends that command right
        // away. It is sent only if the adapter returned options.
        if (cycleId == "14") {
            val onlyParams = advancedAdapter?.setZeroOnly(true)
            // All other ids are passed as null so they are taken from the adapters' current
            // selections.
            val parameters = buildCommandParams(isMidas, null, null, null, onlyParams)
            onlyParams?.let {
                sendCommand(parameters)
            }
        } else {
            // Any other cycle lifts the zero-only restriction without sending a command.
            advancedAdapter?.setZeroOnly(false)
        }
    }

    override fun onTakingTooLongButton() {
        exitWithMessage(false)
    }

    /**
     * Creates the four horizontal pickers and their listeners. Each tap shows the loader, sends
     * only the changed value through buildCommandParams, and applies the choice once the command
     * completes.
     */
    fun setupAdapters() {
        // create manager and adapter for cycle recycler
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView1.setLayoutManager(layoutManager)
        cycleAdapter = MachineSelectAdapter()
        binding.recyclerView1.adapter = cycleAdapter
        cycleAdapter?.setListener { position, cycle ->
            LoadingDialog.show(activity, StringRes.loading)
            // Passes the tapped cycle and its default temperature; on Midas machines the modifier
            // and advanced options come from the adapters.
            val params = buildCommandParams(
                isMidas,
                cycle.id,
                null,
                cycle.defaultTemperature.toString(),
                null
            )
            // fetchMachineStatus sends the command; its SUCCESS carries the command to follow, not
            // a status.
            machineViewModel.fetchMachineStatus(machine.id, params)
                .observe(this, Observer { resource: Resource2<*>? ->
                    if (resource == null) {
                        return@Observer
                    }
                    when (resource.status) {
                        AssignStatus.SUCCESS -> {
                            val command = resource.data as MachineCommand?
                            if (command != null) {
                                // The cycle is applied locally only after the machine confirms the
                                // command. This reloads its temperatures and default.
                                listenForCompletion(command.id, ForwardIdHandler(this, cycle))
                            }
                        }
                        // ERROR closes the loader and leaves the old selection in place, since
                        // nothing was applied yet.
                        AssignStatus.ERROR -> LoadingDialog.kill()
                        else -> {}
                    }
                })
        }

        // modifier recycler
        val modifierLayoutManager = LinearLayoutManager(activity)
        modifierLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView2.setLayoutManager(modifierLayoutManager)
        modifierAdapter = CycleListAdapter(machine.isWasher())
        binding.recyclerView2.adapter = modifierAdapter
        modifierAdapter?.setCycleSelectedListener { position, resource ->
            LoadingDialog.show(activity, StringRes.loading)
            // Only the modifier id is given; on Midas machines the other values are taken from the
            // adapters.
            val params = buildCommandParams(isMidas, null, resource.id, null, null)
            machineViewModel.fetchMachineStatus(machine.id, params)
                .observe(this, Observer { result: Resource2<*>? ->
                    if (result == null) {
                        return@Observer
                    }
                    when (result.status) {
                        AssignStatus.SUCCESS -> {
                            val command = result.data as MachineCommand?
                            if (command != null) {
                                // The modifier is selected locally only after the command
                                // completes.
                                listenForCompletion(command.id) { modifierAdapter?.selectedId = resource.id }
                            }
                        }
                        AssignStatus.ERROR -> LoadingDialog.kill()
                        else -> {}
                    }
                })
        }

        // temperature recycler
        val tempLayoutManager = LinearLayoutManager(activity)
        tempLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView3.setLayoutManager(tempLayoutManager)
        tempAdapter = TemperatureListAdapter(null)
        binding.recyclerView3.setAdapter(tempAdapter)
        tempAdapter?.setSelectedListener { position, resource ->
            LoadingDialog.show(activity, StringRes.loading)
            // Only the temperature id is given; buildCommandParams turns an id that is not a
            // number into 0.
            val params = buildCommandParams(isMidas, null, null, resource.id, null)
            machineViewModel.fetchMachineStatus(machine.id, params)
                .observe(this, Observer { result: Resource2<*>? ->
                    if (result == null) {
                        return@Observer
                    }
                    when (result.status) {
                        AssignStatus.SUCCESS -> {
                            val command = result.data as MachineCommand?
                            if (command != null) {
                                listenForCompletion(command.id, NoOpStringConsumer)
                            }
                        }
                        AssignStatus.ERROR -> LoadingDialog.kill()
                        else -> {}
                    }
                })
        }

        // advanced options recycler
        val advancedLayoutManager = LinearLayoutManager(activity)
        advancedLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.setLayoutManager(advancedLayoutManager)
        advancedAdapter = AdvancedOptionsAdapter(machine.isWasher())
        binding.recyclerView.setAdapter(advancedAdapter)
        // The adapter hands over its full option set, which buildCommandParams uses as the
        // advanced parameters.
        advancedAdapter?.setListener(object : AdvancedOptionsAdapter.OnParamsSelectedListener {
            override fun onParamsSelected(params: CycleOptions) {
                LoadingDialog.show(activity, StringRes.loading)
                val commandParams = buildCommandParams(isMidas, null, null, null, params)
                // sendCommand handles ERROR by closing the loader shown just above.
                sendCommand(commandParams)
            }
        })
    }

    /**
     * Looks through the user's subscriptions for alerts on this machine, then checks and locks the
     * matching alert toggles. ERROR shows a toast and reports to Sentry.
     */
    override fun getWashAlertList() {
        val s = AppSession.getUserId(context)
        machineViewModel.observeUserCards(s).observe(this, Observer { resource: Resource2<*>? ->
            if (resource == null) return@Observer
            when (resource.status) {
                AssignStatus.SUCCESS -> {
                    val subscriptions = resource.data
                    if (subscriptions != null) {
                        for (subscription in subscriptions as List<Subscription>) {
                            val machines = subscription.subscriptionMachineCondition
                            // Only the first condition's machine is compared. A subscription with
                            // no conditions gives null and never matches.
                            val machineId = machines?.get(0)?.machine?.id
                            if (machineId == machine.id) {
                                // a text alert already exists for this machine: check and lock the option
                                if (!TextUtils.isEmpty(subscription.phone)) {
                                    machineViewModel.checkedThreeMinAlertText = true
                                    machineViewModel.enabledThreeMinAlertText = false
                                }

                                // an email alert already exists for this machine: check and lock the option
                                if (!TextUtils.isEmpty(subscription.email)) {
                                    machineViewModel.checkedThreeMinAlertEmail = true
                                    machineViewModel.enabledThreeMinAlertEmail = false
                                }
                            }
                        }
                    }
                }
                AssignStatus.LOADING -> {
                }
                AssignStatus.ERROR -> {
                    // A null server message falls back to a fixed label in both the toast and the
                    // Sentry report.
                    val message: String = resource.message ?: "ERROR: getWashAlertList"
                    // The toast is skipped once the fragment is detached and has no context.
                    if (context != null) {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                    Sentry.captureMessage("getWashAlertList: $message")
                }
            }
        })
    }

    /**
     * Adds a text alert when the toggle is turned on; turning it off sends nothing.
     */
    override fun onThreeMinAlertText(checked: Boolean) {
        // get user and add wash alert
        if (checked) {
            val profile = AppSession.getProfile()
            val phoneNum = profile.mobilePhone
            if (phoneNum != null) {
                val userId = profile.id
                // The phone number is the area code directly followed by the number, with no
                // separator.
                val phone = phoneNum.telecomAreaCode + phoneNum.telecomContactNumber
                val roomId = room.id
                val machineId = machine.id

                machineViewModel.addWashAlertByPhone(userId, phone, roomId, machineId)
                    .observe(this, Observer { resource: Resource2<*>? ->
                        if (resource == null) {
                            return@Observer
                        }
                        when (resource.status) {
                            AssignStatus.LOADING -> {
                                LoadingDialog.show(activity, StringRes.loading)
                                // The toggle is held on while the request runs; ERROR turns it
                                // back off, and SUCCESS locks it.
                                machineViewModel.checkedThreeMinAlertText = true
                            }
                            AssignStatus.SUCCESS -> {
                                LoadingDialog.kill()
                                machineViewModel.enabledThreeMinAlertText = false
                            }
                            AssignStatus.ERROR -> {
                                LoadingDialog.kill()
                                machineViewModel.checkedThreeMinAlertText = false
                                Sentry.captureMessage(
                                    "addWashAlertText(" + phoneNum.telecomAreaCode + phoneNum.telecomContactNumber + "-" +
                                            room.id + "-" + machine.id + "):" + resource.message
                                )
                            }
                        }
                    })
            } else {
                // Without a phone number on the profile, the toggle is undone and the user is sent
                // to add a number.
                machineViewModel.checkedThreeMinAlertText = false
                // The two false flags are passed as they stand; the target fragment lets the phone
                // screen report back here.
                val fragment = AddPhoneNumberFragment.newInstance(false, false)
                fragment.setTargetFragment(this, 0)
                showFragment(fragment, true, "PhoneNumber", true)
            }
        }
    }

    override fun onThreeMinAlertEmail(checked: Boolean) {
        // get user and add wash alert
        if (checked) {
            val profile = AppSession.getProfile()
            val emailAddr = profile?.emailAddresses
            // Only the first email address on the profile is used. A missing profile or missing
            // address leaves the toggle as it is and does nothing.
            val emailAddress = emailAddr?.firstOrNull()?.emailAddress
            if (emailAddress != null) {
                // profile is non-null here, since emailAddress was found through it.
                val userId = profile.id
                val roomId = room.id
                val machineId = machine.id

                // Same LOADING, SUCCESS and ERROR handling as the text alert, applied to the email
                // toggle.
                machineViewModel.addWashAlertByEmail(userId, emailAddress, roomId, machineId)
                    .observe(this, Observer { resource: Resource2<*>? ->
                        if (resource == null) {
                            return@Observer
                        }
                        when (resource.status) {
                            AssignStatus.LOADING -> {
                                LoadingDialog.show(activity, StringRes.loading)
                                machineViewModel.checkedThreeMinAlertEmail = true
                            }
                            AssignStatus.SUCCESS -> {
                                LoadingDialog.kill()
                                machineViewModel.enabledThreeMinAlertEmail = false
                            }
                            AssignStatus.ERROR -> {
                                LoadingDialog.kill()
                                machineViewModel.checkedThreeMinAlertEmail = false
                                Sentry.captureMessage(
                                    "addWashAlertEmail(" + room.id + "-" + machine.id +
                                            "):" + resource.message
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Opens the top-off screen with the latest status's top-off time and vend; with no status yet,
     * the button does nothing.
     */
    override fun onDryerTopOffButton() {
        val machineStatusModel = machineViewModel.machineStatusModel
        if (machineStatusModel != null) {
            val topOffFragment = TopOffFragment.newInstance(
                machineStatusModel.topOffTime,
                machineStatusModel.topOffVend,
                machineViewModel.rewardsProgram,
                machineViewModel.machineRewards,
                machine.id,
                AppSession.getCurrentOrganization(),
                room.isHasVtm,
                room
            )
            showFragment(topOffFragment, true, "DryerPayment", false)
        }
    }

    override fun onPayButton() {
        // Payment proceeds only after checkSufficientFunds has reported enough funds. It also
        // needs a vend flagged in progress.
        if (!machineViewModel.vendFundsEnough) {
            return
        }

        // vendInProgress is set to true when a price command reports COMPLETED in listenForStatus.
        if (machineViewModel.vendInProgress) {
            // The rewards switch decides whether loadPrice, and later startPayment, uses rewards
            // credit.
            this.loadPrice(binding.switchView.isChecked)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.menu_machine, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Builds the whole screen in order: the view model and binding first, then arguments and
     * session state, then title, menu, slider listener, adapters and observers, and finally the
     * cached status and the first funds check.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds2.fragment_machine_ws, container, false)
        // ViewModelProviders.of(this) scopes the model to this fragment, so it survives
        // configuration changes but ends when the fragment is gone.
        machineViewModel = ViewModelProviders.of(this).get(
            MachineViewModel2::class.java
        )
        // paymentViewModel belongs to the parent class; giving it the same instance lets the
        // shared payment code see this machine's state.
        paymentViewModel = machineViewModel
        // Lets the view model call this fragment's listener methods.
        machineViewModel.viewCallbacks = this
        binding = AccountFormBinding.inflate(view)
        binding.setViewModel(machineViewModel)

        var rewardsProgram: RewardsProgram? = null
        try {
            val arguments = arguments
            if (arguments != null) {
                // These arguments come from newInstance. A missing or wrongly typed value throws,
                // which the catch below turns into an app restart.
                organizationId = arguments.getString("ORGANIZATION_ID", "")
                machine = arguments.getSerializable("MACHINE") as Machine
                room = arguments.getSerializable("ROOM") as Room
                rewardsProgram = arguments.getSerializable("REWARDS_PROGRAM") as RewardsProgram?
            }
            // The currency lookup needs organizationId; with no arguments that field is still
            // unset, so this throws and the catch restarts the app.
            subAccount = AppSession.getCurrentSubAccount()
            currencyModel = AppSession.getOrgCurrency(organizationId)
            currentOrg = AppSession.getCurrentOrganization()

            // set rewards model
            if (rewardsProgram != null) {
                machineViewModel.setRewardsProgram(rewardsProgram, currentOrg)
            }
            machineViewModel.setOrg(currentOrg)
        } catch (e: Exception) {
            AppUtils.restartApp(activity)
            // The view is returned early, so the lateinit fields may still be unset. Nothing after
            // this point runs.
            return view
        }

        // Short names are shown as they are; otherwise the machine number without leading zeros is
        // used. Example: "Washer twelve" has 13 characters, so number "0012" is shown as "12".
        val machineName =
            if (!TextUtils.isEmpty(machine.machineName) && machine.machineName.length < 8)
                machine.machineName
            else
                machine.machineNumber.trimStart('0')

        val activity = activity
        if (activity != null) {
            activity.setTitle(
                getString(
                    if (machine.isWasher())
                        StringRes.washer_title
                    else
                        StringRes.dryer_title, machineName
                )
            )
            // set color
            AppUtils.postToolbarTextColor(
                context,
                activity.findViewById<Toolbar>(ViewIds.toolbar),
                ViewIds.action_contact,
                BoolIds.toolbar_text
            )
        }

        // to onOptionsItemSelected and show appropriate email, phone and chat rows for this room
        if (room.serviceEmail == null) {
            // The menu appears whenever the room has a service email or phone; with neither, it
            // depends on contact support for the organization's country.
            if (room.servicePhoneNumber == null) {
                val isoCountryCode = currentOrg.country.isoCountryCode
                if (FeatureFlags.isContactSupported(isoCountryCode)) {
                    setHasOptionsMenu(true)
                }
            } else {
                setHasOptionsMenu(true)
            }
        } else {
            setHasOptionsMenu(true)
        }

        // listen for machine status changes and update status
        machineViewModel.watchMachineStatus(
            machine.id,
            room.id
        ) { machineStatus: MachineStatus? -> this.onMachineStatus(machineStatus) }
        // Every slider move, including one made by the arrow buttons, recomputes the time and
        // amount and then rechecks funds.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The raw progress step count goes to the view model together with the currency.
                machineViewModel.updateTimeRemaining(currencyModel, progress)
                checkSufficientFunds()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The adapters must exist before the status observers run, because those observers fill
        // the adapters with data.
        setupAdapters()
        // Each of these starts a request whose observer is tied to this fragment's lifecycle.
        observeMachine()
        observeMachineStatus()
        machineViewModel.updateRemainingLabel(AppSession.getCurrentOrganization())

        // assign latest status (OT slider max, min)
        val machineStatusModel = machineViewModel.machineStatusModel
        // A status already held by the view model is applied at once, so the screen does not wait
        // for the next push.
        if (machineStatusModel != null) {
            updateMachineStatus(machineStatusModel)
        }
        // This first check runs before the rewards switch is set below, so for those funds types
        // it returns true without reading the switch.
        checkSufficientFunds()

        // check the rewards checkbox if applicable
        val fundsType = currentOrg.auxFundsType
        val lookupKey = fundsType?.lookupKey
        // For these funds types the rewards checkbox starts checked, matching the sufficient-funds
        // shortcut in checkSufficientFunds.
        if ("CBORD" == lookupKey || "TRANSACT" == lookupKey) {
            binding.switchView.isChecked = true
        }
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_contact) {
            val supported = FeatureFlags.isContactSupported(currentOrg.country.isoCountryCode)
            val activity = activity as MainActivity
            activity.showContactSheet(
                room.roomName,
                room.serviceEmail,
                room.servicePhoneNumber,
                supported
            )
            return true
        }
        return false
    }

    /**
     * Nothing is saved. The fragment is restored from its arguments only.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // intentionally saves nothing and does not call super
    }

    /**
     * Back is consumed while loading. Otherwise the status listeners are removed first, so no
     * update reaches the screen after it leaves.
     */
    override fun onBackPressed(): Boolean {
        // block back navigation while loading
        if (machineViewModel.loading) {
            // Returning true consumes the back press and keeps the user on the screen.
            return true
        }

        // remove machine status listeners
        StatusObserverManager.getInstance()
            .removeMachineListenersByTag("MachinesRepositoryWS")
        // remove command listeners
        if (FeatureFlags.isWebSocketEnabled()) {
            // Command listeners exist only on the WebSocket path; Firebase observers end with this
            // fragment's lifecycle.
            StatusObserverManager.getInstance().apply {
                removeCommandListenersByTag("MachineFragmentWS")
            }
        }

        val activity = activity
        // This applies only when this is the single back-stack entry and the room has a geo
        // boundary. The stack is popped and the room screen is shown in its place.
        if (activity != null && activity.supportFragmentManager.backStackEntryCount == 1) {
            if (room.geoBoundary != null) {
                // return to room
                activity.supportFragmentManager.popBackStackImmediate()
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val geoBoundaryId = room.geoBoundary?.id
                    mainActivity.showRoomFragment(
                        geoBoundaryId,
                        room,
                        false,
                        "LocationList",
                        true
                    )
                }
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun requestPrice(isIncludedLaundry: Boolean) {
        // This guard keeps a second price request from starting while one is still in flight.
        // Every terminal path (success without a command, error, COMPLETED, retried FAILED, exit)
        // clears the flag again.
        if (!requesting) {
            requesting = true
            // listenForStatus follows the price command, and its FAILED branch calls back here to
            // retry.
            machineViewModel.fetchPrice(machine.id, AppSession.getUserId(context))
                .observe(this, Observer { resource: Resource2<*>? ->
                    if (resource == null) {
                        return@Observer
                    }
                    when (resource.status) {
                        AssignStatus.SUCCESS -> {
                            val command = resource.data as MachineCommand?
                            if (command != null) {
                                listenForStatus(command.id, isIncludedLaundry)
                            } else {
                                // With no command to listen to, nothing else would reset the flag,
                                // so it is cleared here to allow the next retry.
                                requesting = false
                            }
                        }
                        AssignStatus.ERROR -> {
                            requesting = false
                            // The toast is skipped when detached, but the flag was already cleared
                            // above.
                            if (context != null) {
                                Toast.makeText(
                                    context, resource.message ?: "ERROR: getPrice",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            Sentry.captureMessage("getPrice(" + machine.id + "):" + resource.message)
                        }
                        AssignStatus.LOADING -> {
                        }
                    }
                })
        }
    }

    /**
     * Each of these helpers maps a boolean to VISIBLE or GONE; GONE also frees the row's layout
     * space. This one covers the advanced options row.
     */
    fun setBundlesVisible(visible: Boolean) {
        binding.recyclerView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setCyclesVisible(visible: Boolean) {
        binding.recyclerView1.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * The controls are two layouts that are toggled together.
     */
    fun setControlsVisible(visible: Boolean) {
        binding.linearLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.linearLayout1.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setModifiersVisible(visible: Boolean) {
        binding.recyclerView2.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setCustomVisible(visible: Boolean) {
        binding.recyclerView3.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    companion object {
        /**
         * The values are stored as fragment arguments, which survive recreation;
         * onSaveInstanceState adds nothing to them.
         */
        fun newInstance(
            machine: Machine,
            room: Room,
            rewardsProgram: RewardsProgram?,
            organizationId: String
        ): MachineWebSocketFragment {
            val fragment = MachineWebSocketFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreateView. The rewards program is optional
            // and stays absent when null.
            args.putSerializable("MACHINE", machine)
            args.putSerializable("ROOM", room)
            if (rewardsProgram != null) {
                args.putSerializable("REWARDS_PROGRAM", rewardsProgram)
            }
            // Read back in onCreateView with an empty default.
            args.putString("ORGANIZATION_ID", organizationId)
            fragment.arguments = args
            return fragment
        }
    }
}
