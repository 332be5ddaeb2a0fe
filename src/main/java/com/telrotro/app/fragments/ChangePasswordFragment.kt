/*
 * Lets the user change their password. Three fields are bound to ChangePasswordViewModel, and
 * attemptPasswordChange checks them locally, then sends a change request whose Resource updates
 * drive a loading dialog, an error dialog, or a toast followed by a back-stack pop. The Done menu
 * item and the keyboard Done action on the confirm field both start the same check, and focusing a
 * field clears only that field's error. Field values live in the view model through data binding,
 * so validation reads the view model rather than the views.
 */
package com.telrotro.app.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.telrotro.app.Constants
import com.telrotro.app.R
import com.telrotro.app.api.Resource
import com.telrotro.app.api.Status
import com.telrotro.app.databinding.FragmentChangePasswordBinding
import com.telrotro.app.utilities.GeneralUtils
import com.telrotro.app.viewModels.ChangePasswordViewModel
import com.telrotro.app.views.LoadingDialog
import com.telrotro.app.views.MessageDialog

class ChangePasswordFragment : Fragment() {
    private lateinit var changePasswordViewModel: ChangePasswordViewModel
    private lateinit var binding: FragmentChangePasswordBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)
        // activity!! throws if the fragment is detached; onCreateView only runs while it is
        // attached.
        activity!!.setTitle(R.string.change_password)
        // Without this call onCreateOptionsMenu is never invoked and the Done item never appears.
        setHasOptionsMenu(true)

        // Scoped to this fragment, so typed values survive configuration changes together with the
        // view model.
        changePasswordViewModel = ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
        binding = FragmentChangePasswordBinding.bind(view)
        // Binding the view model here is what makes currentPassword, newPassword and
        // confirmNewPassword hold the field text that attemptPasswordChange reads.
        binding.changePassword = changePasswordViewModel

        // Errors are cleared only when a field gains focus; losing focus leaves any error shown.
        binding.currentPassword.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onCurrentPasswordFocusChanged(v, hasFocus) }
        binding.newPassword.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onNewPasswordFocusChanged(v, hasFocus) }
        binding.confirmNewPassword.onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onConfirmPasswordFocusChanged(v, hasFocus) }

        binding.confirmNewPassword.setOnEditorActionListener { v, actionId, event -> onConfirmPasswordEditorAction(v, actionId, event) }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates through the activity's menuInflater rather than the passed inflater; either way
        // the Done item is added to this menu.
        activity!!.menuInflater.inflate(R.menu.menu_done, menu)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for any other item lets the activity or other fragments handle it.
        if (item.itemId == R.id.menu_done) {
            attemptPasswordChange()
            return true
        }

        return false
    }

    private fun onConfirmPasswordEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE submits; any other action returns false so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            attemptPasswordChange()
            return true
        }

        return false
    }

    private fun onCurrentPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.currentPasswordLayout.error = null
        }
    }

    private fun onNewPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.newPasswordLayout.error = null
        }
    }

    private fun onConfirmPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.confirmNewPasswordLayout.error = null
        }
    }

    private fun attemptPasswordChange() {
        // Every check in a stage runs even after one fails, so all empty fields are flagged at
        // once instead of one per attempt.
        var error = false

        if (TextUtils.isEmpty(changePasswordViewModel.currentPassword)) {
            binding.currentPasswordLayout.error = getString(R.string.enter_current_password)
            error = true
        }

        if (TextUtils.isEmpty(changePasswordViewModel.newPassword)) {
            binding.newPasswordLayout.error = getString(R.string.enter_new_password)
            error = true
        }

        if (TextUtils.isEmpty(changePasswordViewModel.confirmNewPassword)) {
            binding.confirmNewPasswordLayout.error = getString(R.string.enter_confirm_new_password)
            error = true
        }

        // Format and match checks run only when all three fields are filled, so an empty field
        // never also gets an invalid or no-match error; for example new "abc" with confirm ""
        // flags only the confirm field as empty.
        if (!error) {
            if (GeneralUtils.passwordHasError(changePasswordViewModel.newPassword)) {
                binding.newPasswordLayout.error = getString(R.string.invalid_password)
                error = true
            }

            // Plain string comparison with no trimming, so "abc" and "abc " count as a mismatch.
            if (changePasswordViewModel.newPassword != changePasswordViewModel.confirmNewPassword) {
                binding.confirmNewPasswordLayout.error = getString(R.string.password_no_match)
                error = true
            }
        }

        if (!error) {
            // Each valid attempt starts a new request and adds a new observer owned by this
            // fragment; LiveData removes it when the fragment's lifecycle is destroyed.
            changePasswordViewModel.changePassword(Constants.getUserId(context))
                    .observe(this, Observer<Resource> { resource -> onChangePasswordResult(resource) })
        }

    }

    /**
     * A null resource is ignored.
     */
    private fun onChangePasswordResult(resource: Resource?) {
        resource?.also {
            when (resource.status) {
                Status.SUCCESS -> {
                    LoadingDialog.kill()
                    Toast.makeText(activity, R.string.success, Toast.LENGTH_SHORT).show()
                    // Success removes this screen and returns to the previous back-stack entry.
                    activity!!.supportFragmentManager.popBackStack()
                }
                Status.ERROR -> {
                    LoadingDialog.kill()

                    // extractErrorMessage receives the server message plus the no-internet text as
                    // its second argument.
                    val dialog = MessageDialog.newInstance(
                            getString(R.string.error),
                            GeneralUtils.extractErrorMessage(resource.message,
                                    getString(R.string.no_internet_connection)),
                            getString(android.R.string.ok))
                    dialog.show(activity!!.supportFragmentManager, "CHANGE_PASSWORD")
                }
                // The loading dialog stays up until a later SUCCESS or ERROR kills it.
                Status.LOADING -> LoadingDialog.show(context, R.string.please_wait)
                else -> {
                    // do nothing
                }
            }
        }
    }

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }
}
