/*
 * Shows one machine's live status and lets the user choose cycle options and pay for it, all
 * through MachineStatusViewModel2. onCreateView must run first, because it reads the arguments,
 * fills the lateinit fields and binding, creates the four adapters and starts the status, rewards
 * and cycle-detail observers. Option clicks send a session command, wait for its status, and only
 * then mark the adapter selection. A payment runs in stages: a price command, then a timer match,
 * then a balance check, then a vend command, then user assignment. A separate requestPrice path
 * polls command status using two Handler timers, a retry counter and the paymentInProgress flag.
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.telrotro.app.activities.MainActivity
import com.telrotro.app.models.Currency2
import com.telrotro.app.models.Cycle
import com.telrotro.app.models.MachineCommand
import com.telrotro.app.models.MachineCycle
import com.telrotro.app.models.MachineRewards
import com.telrotro.app.models.Machine
import com.telrotro.app.models.SelectedModifier
import com.telrotro.app.models.Organization
import com.telrotro.app.models.PhoneNumber
import com.telrotro.app.models.Room
import com.telrotro.app.models.RewardsProgram
import com.telrotro.app.models.SubAccount
import com.telrotro.app.models.Subscription
import com.telrotro.app.pojo.AdvancedCycleParams
import com.telrotro.app.pojo.CycleOptions
import com.telrotro.app.pojo.CycleParams
import com.telrotro.app.pojo.SetCycleParams

import app.adapters.AdvancedOptionsAdapter
import app.adapters.CycleListAdapter
import app.adapters.MachineSelectAdapter
import app.adapters.TemperatureListAdapter
import com.telrotro.app.interfaces.MachineListener as MachineViewCallbacks
import app.data.AssignStatus
import app.data.Resource2
import app.databinding.ProfileFormBinding
import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import app.util.CountryCodeFilter as CountryHelper
import logging.Logger
import app.resources2.AppSession
import app.resources2.AttrIds
import app.resources2.ColorIds
import app.resources2.IntegerIds
import app.resources2.LayoutIds2
import app.resources2.MenuRes
import app.resources2.StringRes
import app.resources2.ViewIds
import com.telrotro.app.models.firebase.MachineCurrentStatus as MachineStatus
import app.util.AppUtils
import app.viewmodel.MachineStatusViewModel2
import com.telrotro.app.fragments.PaymentMethodSelectionFragment

import io.sentry.Sentry

import moe.banana.jsonapi2.Resource

class MachineFragment : PaymentMethodFragment(), MachineViewCallbacks {
    /**
     * Set from the loaded machine details in onMachineDetailsLoaded. It picks the
     * AdvancedCycleParams branch in buildCycleParams and the branch in onModifierUpdate. Until the
     * details arrive it stays false, so early clicks build plain CycleParams.
     */
    private var isMidas = false
    private lateinit var machineViewModel: MachineStatusViewModel2
    private lateinit var binding: ProfileFormBinding

    /**
     * All four adapters are created in setupRecyclerViews. buildCycleParams reads their selectedId
     * values as fallbacks when a caller passes null ids. Each is null before setup, and every use
     * goes through a safe call.
     */
    private var cycleAdapter: MachineSelectAdapter? = null
    private var modifierAdapter: CycleListAdapter? = null
    private var advancedAdapter: AdvancedOptionsAdapter? = null
    private var bundleAdapter: TemperatureListAdapter? = null

    /**
     * These lateinit fields are assigned in onCreateView. Kotlin throws
     * UninitializedPropertyAccessException if any method reads one before that assignment.
     */
    private lateinit var subAccount: SubAccount
    private lateinit var currencyModel: Currency2
    private lateinit var currentOrg: Organization
    private lateinit var organizationId: String
    private lateinit var room: Room
    private lateinit var machine: Machine

    /**
     * Counts FAILED statuses in onMachineStatusPolled. Trace: from 0, the first FAILED sees 0 and
     * retries, the second sees 1 and retries, and the third sees 2 and calls dismissOnExpire. It
     * is reset to 0 on COMPLETED and in dismissOnExpire.
     */
    private var failCount = 0
    /**
     * A snapshot of remainingVendSeconds taken in getPriceAndPay. onRemainingVend only acts while
     * it is above 0, so setting it to 0 after a match stops later timer emissions from paying a
     * second time.
     */
    private var price = 0
    /**
     * While true, requestPrice sends nothing. It is cleared on COMPLETED, before each retry, in
     * dismissOnExpire, and in onGetPriceResult when no command comes back or the call fails.
     */
    private var paymentInProgress = false
    /**
     * Assigned in onCreateView from observeMachineStatus(machine.id). dismissOnExpire detaches
     * only machineStatusObserver from it.
     */
    private var machineStatusLiveData: LiveData<MachineStatus>? = null

    /**
     * The no-argument Handler posts to the looper of the thread that constructs the fragment, so
     * both runnables run on that thread.
     */
    private val handler = Handler()
    /**
     * The runnables and the observer are kept as fields so that removeCallbacks and removeObserver
     * get the same instances that were posted or attached. A fresh lambda at each call could never
     * be cancelled.
     */
    private val pollRunnable = Runnable { onPollTimeout() }
    private val timeoutRunnable = Runnable { onExpireTimeout() }
    private val machineStatusObserver = Observer<MachineStatus> { updateMachineStatusUi(it) }

    /**
     * This handles the status stream for a laundry price command that requestPrice began. It
     * finishes on COMPLETED, retries on FAILED up to a limit, and otherwise keeps the poll and
     * timeout timers running.
     */
    private fun onMachineStatusPolled(machineStatusLiveData: LiveData<String>, isIncludedLaundry: Boolean, status: String?) {
        if ("COMPLETED" == status) {
            handler.removeCallbacks(pollRunnable)
            handler.removeCallbacks(timeoutRunnable)
            paymentInProgress = false
            failCount = 0
            machineViewModel.isHasSubAccount = true
            // Setting isHasSubAccount to true lets onPayButton go on to getPriceAndPay. The status
            // view is refreshed only if the view model already holds a status.
            machineViewModel.machineStatus?.let { updateMachineStatusView(it) }
            // removeObservers(this) detaches every observer this fragment owns on that LiveData,
            // which ends the polling for this command.
            machineStatusLiveData.removeObservers(this)
            return
        }
        if ("FAILED" == status) {
            val previousFailCount = failCount
            failCount = previousFailCount + 1
            // Only the first two failures retry. Each retry stops the timers, drops the old
            // command's observers and sends a new price command through requestPrice.
            if (previousFailCount < 2) {
                handler.removeCallbacks(pollRunnable)
                handler.removeCallbacks(timeoutRunnable)
                machineStatusLiveData.removeObservers(this)
                // paymentInProgress must be cleared before requestPrice, because that method
                // does nothing while the flag is set.
                paymentInProgress = false
                requestPrice(isIncludedLaundry)
                return
            } else {
                // On the third failure the counters and flag are reset, the expire message is
                // enabled, and the back stack is popped.
                dismissOnExpire(true)
                return
            }
        }
        // Any status other than COMPLETED or FAILED, including null, re-posts the poll runnable
        // and the timeout runnable. The delays come from integer resources. Every non-final
        // update replaces the pending pair, so both timers restart.
        handler.removeCallbacks(pollRunnable)
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(pollRunnable, resources.getInteger(IntegerIds.status_poll_delay).toLong())
        handler.postDelayed(timeoutRunnable, resources.getInteger(IntegerIds.status_timeout).toLong())
    }

    private fun observeMachineStatus(guid: String) {
        // Follows the vend command that onPayMachineResult received. Every status value goes to
        // onCommandStatusChanged.
        machineViewModel.observeMachineGuid(guid).observe(this) { status -> onCommandStatusChanged(status) }
    }

    private fun onCommandStatusChanged(status: String?) {
        // On COMPLETED the loading dialog is closed unless the current statusId is AVAILABLE. A
        // null status or a null statusId also closes it, because null never equals AVAILABLE. The
        // view model is then asked to assign the signed-in user to the machine, the machine is
        // marked as the user's own, and the status view is redrawn. Statuses other than COMPLETED
        // and FAILED are ignored.
        if ("COMPLETED" == status) {
            val machineStatus = machineViewModel.machineStatus
            if (machineStatus?.statusId != "AVAILABLE") {
                LoadingDialog.kill()
            }
            machineViewModel.observeMachineUserInfo(
                    AppSession.getUserId(
                            activity), machine.id).observe(this) { result -> onUserAssignedToMachine(result) }
            machine.setMyMachine(true)
            machineViewModel.machineStatus?.let { updateMachineStatusView(it) }
            return
        }
        // A failed vend closes the loading dialog and shows the payment-failed message under the
        // PAY_MACHINE tag.
        if ("FAILED" == status) {
            LoadingDialog.kill()
            Logger.debug("The resolved command status was: %s", status)
            MessageDialog.newInstance(
                    getString(StringRes.error_title), getString(StringRes.payment_failed),
                    getString(android.R.string.ok))
                    .safeShow(activity, "PAY_MACHINE")
        }
    }

    private fun onUserAssignedToMachine(result: Resource2<*>?) {
        // Assignment results are only logged. Null, LOADING and other statuses do nothing.
        if (result != null) {
            when (result.status) {
                AssignStatus.SUCCESS -> {
                    Logger.debug("user assigned to machine")
                }
                AssignStatus.ERROR -> {
                    Logger.debug("failed assign user to machine")
                }
                else -> {
                }
            }
        }
    }

    /**
     * Has two stages. First it waits for the price command to reach COMPLETED, then it switches to
     * the machine's timer. An object is used instead of a lambda so that onChanged can remove
     * itself with removeObserver(this). Inside the object, this means the observer, which is why
     * the lifecycle owner is written as this@MachineFragment.
     */
    private fun observeVendCompletion(guid: String, useRewardsCredit: Boolean) {
        val data = machineViewModel.observeMachineGuid(guid)
        data.observe(this, object : Observer<String> {
            private fun onRemainingVend(useRewardsCredit: Boolean, timer: Long?) {
                // Nothing happens until the timer is positive and a price is still pending. Null
                // or zero timer emissions are skipped, and the observer stays attached.
                if (timer != null && timer > 0L && price > 0) {
                    val topOffVend = machineViewModel.machineStatus?.topOffVend ?: 0
                    // The snapshot must equal the timer plus the top-off vend scaled by
                    // timeMultiplier. Example: price 1800, timer 1500, topOffVend 5 and multiplier
                    // 60 give 1500 + 300 = 1800, which is a match and goes on to payWithCredit. A
                    // timer of 1400 gives 1700, a mismatch, and the vend_mismatch dialog appears.
                    // A null status counts as a topOffVend of 0.
                    if (price.toLong() == timer + topOffVend * machineViewModel.timeMultiplier) {
                        price = 0
                        payWithCredit(useRewardsCredit)
                        // Detaches the timer observers after paying, so no later emission runs
                        // this check again.
                        machineViewModel.observeMachineTimer(machine.id).removeObservers(this@MachineFragment)
                    } else {
                        LoadingDialog.kill()
                        MessageDialog.newInstance(
                                getString(StringRes.error_title), getString(StringRes.vend_mismatch),
                                getString(android.R.string.ok))
                                .safeShow(activity, "REMAINING_VEND")
                    }
                }
            }

            override fun onChanged(statusGetPrice: String) {
                // The price observer removes itself before it attaches the timer observer, so a
                // repeated COMPLETED cannot attach a second timer observer.
                if ("COMPLETED" == statusGetPrice) {
                    data.removeObserver(this)
                    machineViewModel.observeMachineTimer(machine.id).observe(this@MachineFragment) { timer -> onRemainingVend(useRewardsCredit, timer) }
                    return
                }
                // On FAILED the observer stays attached, and only the dialog and an error message
                // are shown.
                if ("FAILED" == statusGetPrice) {
                    LoadingDialog.kill()
                    MessageDialog.newInstance(
                            getString(StringRes.error_title), getString(StringRes.get_price_failed),
                            getString(android.R.string.ok))
                            .safeShow(activity, "PAY_MACHINE")
                }
            }
        })
    }

    /**
     * Waits for one option command, then calls onCompleted with the command guid. This uses
     * observeMachineGuidText rather than observeMachineGuid.
     */
    private fun observeMachineStatusThen(guid: String, onCompleted: (String) -> Unit) {
        val data: LiveData<String> = machineViewModel.observeMachineGuidText(guid)
        data.observe(this) { status -> onStatusThenCallback(data, onCompleted, guid, status) }
    }

    private fun onStatusThenCallback(machineStatusLiveData: LiveData<String>, onCompleted: (String) -> Unit, guid: String, status: String?) {
        // On COMPLETED the dialog is closed and the observers are removed before the callback
        // runs, so the callback runs once for each COMPLETED seen while attached. FAILED only
        // closes the dialog and keeps observing.
        if ("COMPLETED" == status) {
            LoadingDialog.kill()
            machineStatusLiveData.removeObservers(this)
            onCompleted(guid)
            return
        }
        if ("FAILED" == status) {
            LoadingDialog.kill()
        }
    }

    /**
     * Marks the alert toggles for this machine from the user's existing subscriptions. The toggles
     * end in the same checked-and-disabled state that onAddWashAlertText and onAddWashAlertEmail
     * leave after a successful add. Null results and LOADING do nothing.
     */
    private fun onWashAlertsLoaded(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val subscriptions = result.data as List<Subscription>?
                if (subscriptions != null) {
                    for (subscription in subscriptions) {
                        // Only the first condition's machine is compared. A null anywhere in the
                        // chain gives null.
                        val machineId = subscription.subscriptionMachineCondition?.get(0)?.machine?.id
                        if (machineId == machine.id) {
                            // A subscription that has a phone sets the text toggle, and one that
                            // has an email sets the email toggle. A single subscription can set
                            // both.
                            if (!TextUtils.isEmpty(subscription.phone)) {
                                machineViewModel.isCheckedThreeMinAlertText = true
                                machineViewModel.isEnabledThreeMinAlertText = false
                            }
                            if (!TextUtils.isEmpty(subscription.email)) {
                                machineViewModel.isCheckedThreeMinAlertEmail = true
                                machineViewModel.isEnabledThreeMinAlertEmail = false
                            }
                        }
                    }
                }
            }
            AssignStatus.ERROR -> {
                // The toast needs a context, so it is skipped once the fragment is detached. The
                // Sentry report is sent either way, with a fixed fallback text when the message is
                // null.
                val context = context
                if (context != null) {
                    Toast.makeText(context, result.message ?: "ERROR: getWashAlertList", Toast.LENGTH_LONG).show()
                }
                Sentry.captureMessage("getWashAlertList: " + (result.message ?: "ERROR: getWashAlertList"))
            }
            else -> {
            }
        }
    }

    /**
     * A null status changes nothing. Otherwise the view is refreshed and isLoading is cleared,
     * which lets onBackPressed work again. Washers return before any slider work, so only dryers
     * get the top-off slider.
     */
    private fun updateMachineStatusUi(machineStatus: MachineStatus?) {
        var maxSteps = 0
        if (machineStatus != null) {
            updateMachineStatusView(machineStatus)
            if (machineViewModel.isLoading) {
                machineViewModel.isLoading = false
            }
            if (true == machine.isWasher) {
                return
            }
            // top-off steps that still fit under 5940 seconds, at most 39
            if (machineStatus.topOffTime > 0) {
                // Example: remainingSeconds 1140 and topOffTime 300 give (5940 - 1140) / 300 = 16
                // steps. remainingSeconds 0 and topOffTime 60 give 99, which is capped to 39. A
                // topOffTime of 0 skips this calculation and leaves maxSteps at 0.
                maxSteps = (5940 - machineStatus.remainingSeconds) / machineStatus.topOffTime
                if (maxSteps > 39) {
                    maxSteps = 39
                }
            }
            binding.seekBar.max = maxSteps
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The slider row is shown only when
            // the view model does not hide it and at least one step fits.
            if (machineViewModel.isHideTopOffSlider) {
                binding.textView4.visibility = 8
                binding.linearLayout2.visibility = 8
            } else if (maxSteps > 0) {
                binding.textView4.visibility = 0
                binding.linearLayout2.visibility = 0
            } else {
                binding.textView4.visibility = 8
                binding.linearLayout2.visibility = 8
            }
            binding.textView1.visibility = 0
        }
    }

    /**
     * The shared teardown for expiry, repeated failure and user cancel. It stops both timers,
     * detaches the status observer, resets failCount and paymentInProgress, sets the redeem text
     * flag and pops the back stack. Exceptions of the two caught types are swallowed, so the
     * resets done before the throw stay in effect.
     */
    private fun dismissOnExpire(showExpireMessage: Boolean) {
        try {
            handler.removeCallbacks(pollRunnable)
            handler.removeCallbacks(timeoutRunnable)
            if (machineStatusLiveData != null) {
                machineStatusLiveData!!.removeObserver(machineStatusObserver)
            }
            failCount = 0
            paymentInProgress = false
            // This is true for the timeout and failure paths and false when the user cancels
            // (onTakingTooLongButton).
            machineViewModel.isShowRedeemRewardText = showExpireMessage
            val activity = activity
            if (activity != null) {
                val supportFragmentManager = activity
                        .supportFragmentManager
                supportFragmentManager?.popBackStack()
            }
        } catch (e1: IllegalAccessException) {
        } catch (e1: IllegalStateException) {
        }
    }

    /**
     * Removes only the poll runnable and leaves the timeout pending. The view model then shows the
     * taking-too-long state, and the timeout still dismisses later unless a new status re-posts
     * both timers.
     */
    private fun cancelPolling() {
        handler.removeCallbacks(pollRunnable)
        machineViewModel.takingTooLong = true
    }

    /**
     * LOADING checks the toggle at once and shows the dialog. SUCCESS disables the toggle. ERROR
     * unchecks it again and reports the room and machine ids. A null result is ignored.
     */
    private fun onAddWashAlertEmail(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.LOADING -> {
                LoadingDialog.show(activity, StringRes.please_wait)
                machineViewModel.isCheckedThreeMinAlertEmail = true
            }
            AssignStatus.SUCCESS -> {
                LoadingDialog.kill()
                machineViewModel.isEnabledThreeMinAlertEmail = false
            }
            AssignStatus.ERROR -> {
                LoadingDialog.kill()
                machineViewModel.isCheckedThreeMinAlertEmail = false
                val id = room.id
                Sentry.captureMessage(
                        "addWashAlertEmail(" + id + "-" + machine.id + "):" + result.message)
            }
            else -> {
            }
        }
    }

    /**
     * Same state changes as the email handler. The error report also includes the area code and
     * number joined together.
     */
    private fun onAddWashAlertText(phone: PhoneNumber, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.LOADING -> {
                LoadingDialog.show(activity, StringRes.please_wait)
                machineViewModel.isCheckedThreeMinAlertText = true
            }
            AssignStatus.SUCCESS -> {
                LoadingDialog.kill()
                machineViewModel.isEnabledThreeMinAlertText = false
            }
            AssignStatus.ERROR -> {
                LoadingDialog.kill()
                machineViewModel.isCheckedThreeMinAlertText = false
                val areaCode = phone.telecomAreaCode
                val number = phone.telecomContactNumber
                val id = room.id
                Sentry.captureMessage(
                        "addWashAlertText(" + areaCode + number + "-" + id + "-" + machine.id + "):" + result.message)
            }
            else -> {
            }
        }
    }

    /**
     * Shows the washer or dryer starting text, stores remainingVendSeconds as the price to match
     * later, and requests the price command whose result goes to onPriceResult.
     */
    private fun getPriceAndPay(useRewardsCredit: Boolean) {
        val activity = activity
        LoadingDialog.show(activity, if (true == machine.isWasher) StringRes.starting_washer else StringRes.starting_dryer)
        price = machineViewModel.remainingVendSeconds
        machineViewModel.observeMachineByCreator(machine.id,
                AppSession.getUserId(getActivity())).observe(this) { result -> onPriceResult(useRewardsCredit, result) }
    }

    /**
     * LOADING shows the dialog again. SUCCESS with a command moves to observeVendCompletion, while
     * SUCCESS without a command only closes the dialog. ERROR shows the server message prefixed
     * with On get price and reports it to Sentry.
     */
    private fun onPriceResult(useRewardsCredit: Boolean, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.LOADING -> {
                val activity = activity
                LoadingDialog.show(activity, if (true == machine.isWasher) StringRes.starting_washer else StringRes.starting_dryer)
            }
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeVendCompletion(command.id, useRewardsCredit)
                } else {
                    LoadingDialog.kill()
                }
            }
            AssignStatus.ERROR -> {
                LoadingDialog.kill()
                MessageDialog.newInstance(
                        getString(StringRes.error_title), "On get price: " + AppUtils.getJsonMessage(result.message, getString(StringRes.error_title)),
                        getString(android.R.string.ok))
                        .safeShow(activity, "PAY_MACHINE")
                Sentry.captureMessage(
                        "getPrice(" + machine.id + "):" + result.message)
            }
            else -> {
            }
        }
    }

    private fun observeMachineStatusLive() {
        // If onCreateView has not yet assigned machineStatusLiveData, the safe call leaves nothing
        // observed.
        machineStatusLiveData?.observe(this, machineStatusObserver)
    }

    /**
     * Sends the vend for remainingVendSeconds charged to the sub-account's user account. If the
     * user account or its id is null, no request is sent.
     */
    private fun payMachine(useRewardsCredit: Boolean) {
        val userAccount = subAccount.userAccount
        if (userAccount != null) {
            val userAccountId = userAccount.id
            if (userAccountId != null) {
                machineViewModel.observeMachineVend(
                        machine.id, machineViewModel.remainingVendSeconds, userAccountId, useRewardsCredit)
                        .observe(this) { result -> onPayMachineResult(userAccountId, useRewardsCredit, result) }
            }
        }
    }

    /**
     * SUCCESS hands the vend command to observeMachineStatus, which ends in
     * onCommandStatusChanged. The Sentry report on ERROR records the machine, the amount, the
     * account and the rewards flag.
     */
    private fun onPayMachineResult(userAccountId: String, useRewardsCredit: Boolean, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.LOADING -> {
                val activity = activity
                LoadingDialog.show(activity, if (true == machine.isWasher) StringRes.starting_washer else StringRes.starting_dryer)
            }
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeMachineStatus(command.id)
                } else {
                    LoadingDialog.kill()
                }
            }
            AssignStatus.ERROR -> {
                LoadingDialog.kill()
                MessageDialog.newInstance(
                        getString(StringRes.error_title), "On pay machine: " + AppUtils.getJsonMessage(result.message, getString(StringRes.error_title)),
                        getString(android.R.string.ok))
                        .safeShow(activity, "PAY_MACHINE")
                Sentry.captureMessage(
                        "payMachine(" + machine.id + "-" + machineViewModel.remainingVendSeconds + "-" + userAccountId + "-" + useRewardsCredit + "):" + result.message)
            }
            else -> {
            }
        }
    }

    /**
     * The requestPrice counterpart of onPriceResult. It shows no dialog, and it clears
     * paymentInProgress on a missing command or an error so that requestPrice can run again. A
     * command moves into the polled observeLaundryStatus path.
     */
    private fun onGetPriceResult(isIncludedLaundry: Boolean, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeLaundryStatus(command.id, isIncludedLaundry)
                } else {
                    paymentInProgress = false
                }
            }
            AssignStatus.ERROR -> {
                paymentInProgress = false
                val context = context
                if (context != null) {
                    Toast.makeText(context, result.message ?: "ERROR: getPrice", Toast.LENGTH_LONG).show()
                }
                Sentry.captureMessage(
                        "getPrice(" + machine.id + "):" + result.message)
            }
            else -> {
            }
        }
    }

    /**
     * Sends the clicked cycle with its default temperature as the temperature id. The cycle
     * adapter's selection changes only after the command reaches COMPLETED, in onCycleResult's
     * callback.
     */
    private fun onCycleClicked(position: Int, cycle: Cycle) {
        LoadingDialog.show(activity, StringRes.please_wait)
        val params = buildCycleParams(isMidas, cycle.id, null, cycle.defaultTemperature.toString(), null)
        machineViewModel.observeMachineSessions(machine.id, params)
                .observe(this) { result -> onCycleResult(cycle, result) }
    }

    private fun onCycleResult(cycle: Cycle, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeMachineStatusThen(command.id) { cycleAdapter?.selectedId = cycle.id }
                }
            }
            AssignStatus.ERROR -> LoadingDialog.kill()
            else -> {
            }
        }
    }

    private fun onModifierClicked(position: Int, resource: Resource) {
        LoadingDialog.show(activity, StringRes.please_wait)
        // Sends only the modifier id. In the advanced branch, buildCycleParams fills the cycle and
        // temperature from the current adapter selections.
        val params = buildCycleParams(isMidas, null, resource.id, null, null)
        machineViewModel.observeMachineSessions(machine.id, params).observe(this) { result -> onModifierStarted(resource, result) }
    }

    private fun onModifierStarted(resource: Resource, result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeMachineStatusThen(command.id) { modifierAdapter?.selectedId = resource.id }
                }
            }
            AssignStatus.ERROR -> LoadingDialog.kill()
            else -> {
            }
        }
    }

    private fun onBundleClicked(position: Int, resource: Resource) {
        LoadingDialog.show(activity, StringRes.please_wait)
        // The bundle id travels in the temperature slot of buildCycleParams. In the advanced
        // branch it becomes options.temperature, which is 0 when the id is not numeric.
        val params = buildCycleParams(isMidas, null, null, resource.id, null)
        machineViewModel.observeMachineSessions(machine.id, params)
                .observe(this) { result -> onBundleStarted(result) }
    }

    private fun onBundleStarted(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val command: MachineCommand? = result.data as MachineCommand?
                if (command != null) {
                    // Unlike the cycle and modifier paths, no adapter selection is set in the
                    // completion callback here.
                    observeMachineStatusThen(command.id, IgnoreStringLambda)
                }
            }
            AssignStatus.ERROR -> LoadingDialog.kill()
            else -> {
            }
        }
    }

    /**
     * Closing the dialog in any way continues into goToPaymentMethod.
     */
    private fun showPaymentRequiredDialog() {
        MessageDialog.newInstance(
                getString(StringRes.insufficient_funds), getString(StringRes.add_funds_prompt),
                getString(android.R.string.ok))
                .setOnDismissListener { goToPaymentMethod() }
                .safeShow(activity, "MACHINE_FRAGMENT")
    }

    private fun goToPaymentMethod() {
        // Rooms with isHasVtm open the payment-method selection screen with this fragment as its
        // target. Other rooms load payment methods directly.
        if (room.isHasVtm) {
            val roomFragment = PaymentMethodSelectionFragment.newInstance(room, organizationId)
            roomFragment.setTargetFragment(this, 0)
            showFragment(roomFragment, true, "PaymentMethodSelection", true)
            return
        }
        payWithSubAccount()
    }

    private fun onExpireTimeout() {
        // Runs when the status timeout posted in onMachineStatusPolled fires without being
        // replaced. It dismisses the screen and shows the expire message.
        dismissOnExpire(true)
    }

    private fun onPollTimeout() {
        // Runs when no new status arrived within the poll delay.
        cancelPolling()
    }

    private fun updateMachineStatusView(machineCurrentStatus: MachineStatus) {
        // checkFunds is passed as the callback, so every status redraw can re-check whether the
        // balance covers the new price.
        machineViewModel.updateMachineStatus(machineCurrentStatus, machine, currencyModel, subAccount) { checkFunds() }
    }

    private fun startCycle(params: SetCycleParams) {
        // Sends the given session params. The result is handled like any other option command, and
        // no selection changes on COMPLETED.
        machineViewModel.observeMachineSessions(machine.id, params).observe(this) { result -> onMachineInfoLoaded(result) }
    }

    private fun onMachineInfoLoaded(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val command = result.data as MachineCommand?
                if (command != null) {
                    observeMachineStatusThen(command.id, IgnoreStringLambda2)
                }
            }
            AssignStatus.ERROR -> LoadingDialog.kill()
            else -> {
            }
        }
    }

    /**
     * The non-advanced branch passes cycleId and modifierId as given, nulls included, and ignores
     * tempId and advancedParams. The advanced branch falls back to the adapter selection for each
     * null id. If neither advancedParams nor the adapter yields options, it returns params with
     * both ids null. Temperature example: "40" becomes 40, while null or "hot" becomes 0. A
     * caller's advancedParams object has its temperature overwritten in place.
     */
    private fun buildCycleParams(isMidas: Boolean, cycleId: String?, modifierId: String?, tempId: String?, advancedParams: CycleOptions?): SetCycleParams {
        val emptyParams = CycleParams(null, null)
        val params: CycleParams
        if (isMidas) {
            val selectedCycleId = cycleId ?: cycleAdapter?.selectedId
            val selectedTempId = tempId ?: bundleAdapter?.selectedId
            val options = advancedParams ?: advancedAdapter?.buildBundleParams() ?: return SetCycleParams(emptyParams)
            val selectedModifierId = modifierId ?: modifierAdapter?.selectedId
            options.temperature = selectedTempId?.toIntOrNull() ?: 0
            params = AdvancedCycleParams(selectedCycleId, selectedModifierId, options)
        } else {
            params = CycleParams(cycleId, modifierId)
        }
        return SetCycleParams(params)
    }

    private fun observeMachineInfo() {
        // Loads the cycle, modifier and advanced data for this machine into
        // onMachineDetailsLoaded.
        machineViewModel.observeMachineDetails(machine.id).observe(this) { result -> onMachineDetailsLoaded(result) }
    }

    /**
     * The adapters are filled before visibility is decided, and isMidas is updated on every
     * success. The option lists are shown only for an advanced-gateway room whose machine data is
     * supported. Note that setModifiersVisible toggles recyclerView3, which holds bundleAdapter,
     * and setBundlesVisible toggles recyclerView, which holds advancedAdapter.
     */
    private fun onMachineDetailsLoaded(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val data = result.data as MachineCycle?
                if (data != null) {
                    val cycles = data.cycles.toList()
                    val modifiers = data.modifiers.toList()
                    val advanced = data.advanced
                    cycleAdapter?.setMachines(cycles)
                    modifierAdapter?.setCycles(modifiers)
                    isMidas = data.isMidas
                    if (room.isAdvancedGateway && data.isSupported) {
                        setCyclesVisible(!cycles.isEmpty())
                        setModifierListVisible(!modifiers.isEmpty())
                        setModifiersVisible(true)
                        setAdvancedVisible(true)
                        if (advanced != null) {
                            advancedAdapter?.setData(advanced)
                            // The advanced row is hidden when it has no bundles, no mods and no
                            // extras. When advanced is null, that row's visibility is left as it
                            // was.
                            if (advanced.bundles.isEmpty() && advanced.numMods() == 0 && advanced.numExtras() == 0) {
                                setBundlesVisible(false)
                            } else {
                                setBundlesVisible(true)
                            }
                        }
                    } else {
                        setCyclesVisible(false)
                        setModifierListVisible(false)
                        setModifiersVisible(false)
                        setBundlesVisible(false)
                        setAdvancedVisible(false)
                    }
                } else {
                    setCyclesVisible(false)
                    setModifierListVisible(false)
                    setModifiersVisible(false)
                    setBundlesVisible(false)
                    setAdvancedVisible(false)
                }
            }
            else -> {
            }
        }
    }

    private fun observeMachineDetails() {
        val id = machine.id
        // Requests the machine's rewards data, which goes to onMachineRewardsLoaded.
        machineViewModel.observeMachineRewards(id).observe(this) { result -> onMachineRewardsLoaded(result) }
    }

    private fun onMachineRewardsLoaded(result: Resource2<*>?) {
        if (result == null) return
        when (result.status) {
            AssignStatus.SUCCESS -> {
                val data = result.data as MachineRewards?
                if (data != null) {
                    // Failures and LOADING leave the rewards unchanged.
                    machineViewModel.updateMachineRewards(data, currentOrg)
                }
            }
            else -> {
            }
        }
    }

    private fun observeLaundryStatus(guid: String, isIncludedLaundry: Boolean) {
        // Polls the requestPrice command. Each status goes to onMachineStatusPolled together with
        // the LiveData, so that method can detach it.
        val data = machineViewModel.observeMachineGuid(guid)
        data.observe(this) { status -> onMachineStatusPolled(data, isIncludedLaundry, status) }
    }

    override fun onClickSliderRight() {
        // SeekBar clamps the progress to the range 0 to max. A real change fires
        // onProgressChanged, which updates the top-off time and re-checks funds.
        binding.seekBar.progress = binding.seekBar.progress + 1
    }

    override fun onThreeMinAlertText(checked: Boolean) {
        // Unchecking sends nothing. With a mobile phone on the profile, the area code and number
        // are joined, so "12" and "3456" become "123456", and sent with the room and machine ids.
        if (checked) {
            val profile = AppSession.getProfile()
            val mobilePhone = profile.mobilePhone
            if (mobilePhone != null) {
                machineViewModel.observeSubAccountByPhone(
                        profile.id,
                        mobilePhone.telecomAreaCode + mobilePhone.telecomContactNumber,
                        room.id, machine.id
                ).observe(this) { result -> onAddWashAlertText(mobilePhone, result) }
                return
            }
            // Without a phone, the toggle is unchecked and the add-phone screen opens with this
            // fragment as its target.
            machineViewModel.isCheckedThreeMinAlertText = false
            val phoneFragment = AddPhoneNumberFragment.newInstance(false, false)
            phoneFragment.setTargetFragment(this, 0)
            showFragment(phoneFragment, true, "PhoneNumber", true)
        }
    }

    /**
     * The balance check only runs when rewards credit is not used. With rewards credit the payment
     * goes straight to payMachine, and the backend decides whether it is covered.
     */
    fun payWithCredit(useRewardsCredit: Boolean) {
        if (!useRewardsCredit) {
            // Example: balance 150 and remainingVendSeconds 200 show the insufficient-funds dialog
            // and close the loading dialog. A balance of 200 or more goes on to payMachine.
            if (subAccount.balance < machineViewModel.remainingVendSeconds) {
                showPaymentRequiredDialog()
                LoadingDialog.kill()
                return
            }
        }
        payMachine(useRewardsCredit)
    }

    override fun onDryerTopOffButton() {
        // Does nothing until a machine status has been received. It then opens the top-off screen
        // with the current top-off time, the vend amount and the rewards data.
        val machineStatus = machineViewModel.machineStatus
        if (machineStatus != null) {
            val topOffTime = machineStatus.topOffTime
            val topOffVend = machineStatus.topOffVend
            val rewardsProgram = machineViewModel.rewardsProgram
            val machineRewards = machineViewModel.machineRewards
            val id = machine.id
            val organization = AppSession.getCurrentOrganization()
            val hasVtm = room.isHasVtm
            showFragment(
                    TopOffFragment.newInstance(topOffTime, topOffVend, rewardsProgram, machineRewards, id, organization, hasVtm, room), true, "DryerPayment", false)
        }
    }

    /**
     * Sets up four horizontal lists (orientation 0 is HORIZONTAL), each with its own
     * LinearLayoutManager. This must run after binding and machine are set, because the washer
     * flag picks the adapter mode. The advanced list's listener shows the dialog and starts a
     * cycle from the chosen options.
     */
    fun setupRecyclerViews() {
        var manager = LinearLayoutManager(activity)
        manager.orientation = 0
        binding.recyclerView1.layoutManager = manager
        cycleAdapter = MachineSelectAdapter()
        binding.recyclerView1.adapter = cycleAdapter
        cycleAdapter?.setListener { position, cycle -> onCycleClicked(position, cycle) }
        manager = LinearLayoutManager(activity)
        manager.orientation = 0
        binding.recyclerView2.layoutManager = manager
        modifierAdapter = CycleListAdapter(true == machine.isWasher)
        binding.recyclerView2.adapter = modifierAdapter
        modifierAdapter?.setCycleSelectedListener { position, resource -> onModifierClicked(position, resource) }
        manager = LinearLayoutManager(activity)
        manager.orientation = 0
        binding.recyclerView3.layoutManager = manager
        bundleAdapter = TemperatureListAdapter(null)
        binding.recyclerView3.adapter = bundleAdapter
        bundleAdapter?.setSelectedListener { position, resource -> onBundleClicked(position, resource) }
        manager = LinearLayoutManager(activity)
        manager.orientation = 0
        binding.recyclerView.layoutManager = manager
        advancedAdapter = AdvancedOptionsAdapter(true == machine.isWasher)
        binding.recyclerView.adapter = advancedAdapter
        advancedAdapter?.setListener(object : AdvancedOptionsAdapter.OnParamsSelectedListener {
            override fun onParamsSelected(params: CycleOptions) {
                LoadingDialog.show(activity, StringRes.please_wait)
                startCycle(buildCycleParams(isMidas, null, null, null, params))
            }
        })
    }

    fun setBundlesVisible(visible: Boolean) {
        binding.recyclerView.visibility = if (visible) 0 else 8
    }

    fun setCyclesVisible(visible: Boolean) {
        binding.recyclerView1.visibility = if (visible) 0 else 8
    }

    override fun onRewardOptionSwitched() {
        checkFunds()
    }

    fun setAdvancedVisible(visible: Boolean) {
        binding.linearLayout.visibility = if (visible) 0 else 8
        binding.linearLayout1.visibility = if (visible) 0 else 8
    }

    /**
     * Shows or hides the menu and the up arrow together, then reapplies the toolbar text color.
     */
    override fun toggleToolbarNavigation(showButtons: Boolean) {
        setMenuVisibility(showButtons)
        userVisibleHint = showButtons
        val activity = activity as MainActivity?
        if (activity != null) {
            val supportActionBar = activity.supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(showButtons)
            AppUtils.postToolbarTextColor(
                    context, activity.findViewById<Toolbar>(ViewIds.toolbar),
                    ViewIds.action_contact, ColorIds.toolbar_text)
        }
    }

    fun setModifierListVisible(visible: Boolean) {
        binding.recyclerView2.visibility = if (visible) 0 else 8
    }

    override fun toggleLoadingAnimation(showAnimation: Boolean) {
        if (showAnimation) {
            // The resource id from AttrIds.loading_pulse is loaded as an animation. When
            // binding.imageView is null, nothing runs.
            val loadingAnimation = AnimationUtils.loadAnimation(
                    context,
                    AttrIds.loading_pulse)
            binding.imageView?.startAnimation(loadingAnimation)
        } else {
            binding.imageView?.clearAnimation()
        }
    }

    override fun onWasherCycleChangeButton() {
        // Example: remainingVendSeconds 100 with promotionalCredit 120 opens the cycle-change
        // screen. With promotionalCredit 80 it falls through to payWithCredit(false), which checks
        // the plain balance.
        if (machineViewModel.remainingVendSeconds <= subAccount.promotionalCredit) {
            val cycleFragment =
                    WasherCycleChangeFragment.newInstance(true, organizationId)
            cycleFragment.setTargetFragment(this, 0)
            showFragment(cycleFragment, true, "PaymentSelection", true)
            return
        }
        payWithCredit(false)
    }

    override fun onCycleUpdate(cycleId: String) {
        // The new cycle's temperatures replace the bundle list, and its default temperature
        // becomes the selection.
        cycleAdapter?.selectedId = cycleId
        val cycle = cycleAdapter?.selectedMachine
        bundleAdapter?.setItems(cycle?.temperatures)
        if (cycle != null) {
            bundleAdapter?.selectedId = cycle.defaultTemperature.toString()
        }
        // Any cycle id other than "14" only clears the zero-only mode. For "14", the options
        // returned by setZeroOnly(true) are sent as a session, and nothing is sent when the
        // adapter is missing.
        if ("14" != cycleId) {
            advancedAdapter?.setZeroOnly(false)
            return
        }
        val options = advancedAdapter?.setZeroOnly(true)
        val params = buildCycleParams(isMidas, null, null, null, options)
        if (options != null) {
            startCycle(params)
        }
    }

    fun setModifiersVisible(visible: Boolean) {
        binding.recyclerView3.visibility = if (visible) 0 else 8
    }

    override fun onTakingTooLongButton() {
        // User cancel. It uses the same teardown as expiry but leaves the expire message off.
        dismissOnExpire(false)
    }

    override fun getWashAlertList() {
        // Loads the user's existing alert subscriptions into onWashAlertsLoaded.
        machineViewModel.observeUserSubAccounts(
                AppSession.getUserId(context)).observe(this) { result -> onWashAlertsLoaded(result) }
    }

    override fun onThreeMinAlertEmail(checked: Boolean) {
        if (checked) {
            val profile = AppSession.getProfile()

            val emailAddresses = profile?.emailAddresses
            // Only the first email address is used. With no profile or no address, nothing is sent
            // and the toggle's checked state is not changed here, unlike the text path.
            val email = if (emailAddresses == null || emailAddresses.isEmpty()) null else emailAddresses[0]?.emailAddress
            if (profile != null && email != null) {
                machineViewModel.observeSubAccountByEmail(
                        profile.id, email, room.id, machine.id
                ).observe(this) { result -> onAddWashAlertEmail(result) }
            }
        }
    }

    override fun onModifierUpdate(modifier: SelectedModifier) {
        // In the advanced mode the temperature selection and advanced options also follow the
        // modifier. In both modes the modifier selection is set from its id.
        if (isMidas) {
            bundleAdapter?.selectedId = modifier.temp.toString()
            advancedAdapter?.updateFromInfo(modifier)
            modifierAdapter?.selectedId = modifier.id.toString()
            return
        }
        modifierAdapter?.selectedId = modifier.id.toString()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.menu_machine, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
                LayoutIds2.fragment_machine,
                container, false)

        // view model
        machineViewModel = ViewModelProviders.of(this).get(MachineStatusViewModel2::class.java)
        paymentViewModel = machineViewModel
        machineViewModel.setViewListener(this)
        binding = ProfileFormBinding.inflate(view)
        binding.setViewModel(machineViewModel)

        // process arguments passed into fragment
        try {
            var serializable: RewardsProgram? = null
            val bundle = arguments
            if (bundle != null) {
                organizationId = bundle.getString("ORGANIZATION_ID", "")
                machine = (bundle.getSerializable("MACHINE") as Machine?)!!
                room = (bundle.getSerializable("ROOM") as Room?)!!
                serializable = bundle.getSerializable("REWARDS_PROGRAM") as RewardsProgram?
            }
            subAccount = AppSession.getCurrentSubAccount()
            currencyModel = AppSession.getOrgCurrency(organizationId)
            currentOrg = AppSession.getCurrentOrganization()
            if (serializable != null) {
                machineViewModel.updateRewardsProgram(serializable, currentOrg)
            }
            machineViewModel.setCurrentOrg(currentOrg)
        } catch (e: Exception) {
            AppUtils.restartApp(activity)
            return view
        }
        val machineName: String?
        machineName = if (TextUtils.isEmpty(machine.machineName) || machine.machineName.length >= 8) {
            machine.machineNumber.trimStart('0')
        } else {
            machine.machineName
        }
        val activity = activity
        if (activity != null) {
            activity.setTitle(if (true == machine.isWasher) getString(StringRes.washer_title, machineName) else getString(StringRes.dryer_title, machineName))
            AppUtils.postToolbarTextColor(
                    context, activity.findViewById<Toolbar>(ViewIds.toolbar),
                    ViewIds.action_contact, ColorIds.toolbar_text)
        }
        // Taken together, the branches mean the contact menu appears when the room has a service
        // email, or a service phone, or the organization's country is supported.
        if (room.serviceEmail == null) {
            if (room.servicePhoneNumber == null) {
                val isoCountryCode = currentOrg.country.isoCountryCode
                if (CountryHelper.isSupportedCountry(isoCountryCode)) {
                    setHasOptionsMenu(true)
                }
            } else {
                setHasOptionsMenu(true)
            }
        } else {
            setHasOptionsMenu(true)
        }
        // LiveData delivers values only once the fragment is STARTED. updateMachineStatusUi
        // therefore runs after this method has also set up the slider listener and the adapters.
        machineStatusLiveData = machineViewModel.observeMachineStatus(machine.id)
        observeMachineStatusLive()
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so progress changes made by the slider buttons also
                // recompute the top-off time and funds.
                machineViewModel.updateTopOffTime(currencyModel, progress)
                checkFunds()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        setupRecyclerViews()
        observeMachineDetails()
        observeMachineInfo()
        machineViewModel.updateRewardsLabel(AppSession.getCurrentOrganization())
        val machineStatus = machineViewModel.machineStatus
        if (machineStatus != null) {
            updateMachineStatusView(machineStatus)
        }
        // For the two listed lookup keys, checkFunds always reports enough funds. The rewards
        // switch is also turned on for them.
        checkFunds()
        val key = currentOrg.auxFundsType?.lookupKey
        if ("CBORD" == key || "TRANSACT" == key) {
            binding.switchView.isChecked = true
        }
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is left for other handlers. The contact sheet gets the room's service
        // details and whether the country is supported.
        if (item.itemId != ViewIds.action_contact) {
            return false
        }
        val isSupportedCountry = CountryHelper.isSupportedCountry(currentOrg.country.isoCountryCode)
        val mainActivity = activity as MainActivity
        mainActivity.showContactSheet(room.roomName, room.serviceEmail, room.servicePhoneNumber, isSupportedCountry)
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {}
    override fun onBackPressed(): Boolean {
        // While the view model is loading, back presses are consumed and ignored.
        if (machineViewModel.isLoading) {
            return true
        }
        val activity = activity
        // When this is the last back-stack entry and the room has a geo boundary, the entry is
        // popped at once and the room screen for that boundary is shown instead.
        if (activity != null && activity.supportFragmentManager
                        .backStackEntryCount == 1) {
            if (room.geoBoundary != null) {
                activity.supportFragmentManager
                        .popBackStackImmediate()
                val mainActivity = activity as? MainActivity
                mainActivity?.showRoomFragment(room.geoBoundary?.id, room, false, "LocationList", true)
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onPayButton() {
        // Requires enough funds and a sub-account. The rewards switch decides whether rewards
        // credit is used.
        if (!machineViewModel.isHasEnoughFunds) {
            return
        }
        if (machineViewModel.isHasSubAccount) {
            val checked = binding.switchView.isChecked
            getPriceAndPay(checked)
        }
    }

    fun checkFunds(): Boolean {
        // The two listed lookup keys skip the balance check. Otherwise the sub-account is read
        // fresh from AppSession. Example: balance 100, promotional credit 50, switch on, so 150 is
        // available, and a price of 120 is enough. With the switch off only 100 is available, so
        // the price text is marked as not enough.
        val key = currentOrg.auxFundsType?.lookupKey
        if ("CBORD" == key || "TRANSACT" == key) {
            machineViewModel.isHasEnoughFunds = true
            machineViewModel.refreshPriceText(currencyModel, true)
            return true
        }
        val remainingVend = machineViewModel.remainingVendSeconds
        val currentSubAccount = AppSession.getCurrentSubAccount()
        val balance = currentSubAccount.balance
        val availableFunds = if (binding.switchView.isChecked) balance + currentSubAccount.promotionalCredit else balance
        if (remainingVend <= availableFunds) {
            machineViewModel.isHasEnoughFunds = true
            machineViewModel.refreshPriceText(currencyModel, true)
            return true
        }
        machineViewModel.refreshPriceText(currencyModel, false)
        machineViewModel.isHasEnoughFunds = false
        return false
    }

    override fun onClickSliderLeft() {
        binding.seekBar.progress = binding.seekBar.progress - 1
    }

    override fun requestPrice(isIncludedLaundry: Boolean) {
        // Re-entry is blocked until one of the exits listed at paymentInProgress clears the flag,
        // so only one price command is polled at a time.
        if (!paymentInProgress) {
            paymentInProgress = true
            machineViewModel.observeMachineByCreator(machine.id, AppSession.getUserId(context)).observe(this) { result -> onGetPriceResult(isIncludedLaundry, result) }
        }
    }

    fun payWithSubAccount() {
        // Loads payment methods for the organization, using the sub-account, its user account id,
        // the currency and the rewards program.
        loadPaymentMethods(organizationId,
                subAccount.userAccount?.id,
                subAccount,
                currencyModel,
                machineViewModel.rewardsProgram)
    }

    companion object Helpers {
        /**
         * The argument keys must match the ones onCreateView reads. REWARDS_PROGRAM is optional,
         * and organizationId is always stored.
         */
        fun newInstance(machine: Machine, room: Room, rewardsProgram: RewardsProgram?, organizationId: String): MachineFragment {
            val fragment = MachineFragment()
            val args = Bundle()
            args.putSerializable("MACHINE", machine)
            args.putSerializable("ROOM", room)
            if (rewardsProgram != null) {
                args.putSerializable("REWARDS_PROGRAM", rewardsProgram)
            }
            args.putString("ORGANIZATION_ID", organizationId)
            fragment.arguments = args
            return fragment
        }
    }
}
