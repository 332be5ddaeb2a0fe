/*
 * Shows a three-field form bound to a ProfileViewModel and checks it when the user taps the Done
 * menu item or presses the keyboard Done action on the first input. Validation reads the values
 * from the view model and marks errors on the matching text-input layouts, and focusing a field
 * clears its error. When every check passes it calls the view model and observes the returned
 * LiveData: LOADING shows a wait dialog, ERROR shows a message dialog, and SUCCESS shows a toast
 * and pops the back stack. onCreateView must run first, because it sets up viewModel and binding,
 * which validateAndSubmit reads.
 */
package app.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources2.R
import app.data.AssignStatus
import app.data.Resource2
import app.databinding.FormBinding
import com.telrotro.app.views.MessageDialog
import com.telrotro.app.views.LoadingDialog
import app.resources2.AppSession
import app.util.AppUtils
import app.viewmodel.ProfileViewModel

class ChangePasswordFragment : Fragment() {

    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: FormBinding

    /**
     * The factory takes no arguments, so this fragment needs no bundle.
     */
    companion object ChangePasswordFactory {
        fun create() = ChangePasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.form, container, false)
        activity!!.setTitle(R.string.CHANGE_PASSWORD)
        // Without this call the fragment never gets onCreateOptionsMenu or onOptionsItemSelected,
        // and the Done menu item would not exist.
        setHasOptionsMenu(true)

        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding = FormBinding.bind(view)
        binding.setViewModel(viewModel)

        // Each field clears only its own layout's error when it gains focus, so errors on the
        // other fields stay visible.
        binding.secondInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.secondLayout.error = null
            }
        }

        binding.thirdInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.thirdLayout.error = null
            }
        }

        binding.firstInput.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                binding.firstLayout.error = null
            }
        }

        // Only the first input submits on the IME Done action. Returning false for other actions
        // leaves them to the default handling.
        binding.firstInput.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSubmit()
                handled = true
            }
            handled
        }

        return view
    }

    private fun validateAndSubmit(){
        // The flag collects results instead of returning early, so every empty field is marked in
        // a single pass.
        var hasErrors = false
        if(TextUtils.isEmpty(viewModel.name)){
            binding.secondLayout.error = getString(R.string.FIELD_ERROR_CURRENT_PASSWORD)
            hasErrors = true
        }

        if(TextUtils.isEmpty(viewModel.email)){
            binding.thirdLayout.error = getString(R.string.FIELD_ERROR_NEW_PASSWORD)
            hasErrors = true
        }

        if(TextUtils.isEmpty(viewModel.phone)){
            binding.firstLayout.error = getString(R.string.FIELD_ERROR_CONFIRM_PASSWORD)
            hasErrors = true
        }

        // The strength and match checks run only when all three fields are non-empty. For example,
        // with the second and third fields filled and the first empty, the user sees only the
        // first field's empty error.
        if(!hasErrors){
            if(AppUtils.isWeakPassword(viewModel.email)){
                binding.thirdLayout.error = getString(R.string.WEAK_PASSWORD)
                hasErrors = true
            }

            // Kotlin's != on strings compares content, not identity.
            if(viewModel.email != viewModel.phone){
                binding.firstLayout.error = getString(R.string.NO_MATCHING_PASSWORD)
                hasErrors = true
            }
        }

        if(!hasErrors) {
            // The !! throws if fetchProfile returns null. The observer is tied to this fragment's
            // lifecycle, so it stops receiving updates once the fragment is destroyed.
            viewModel.fetchProfile(AppSession.getUserId(context))!!
                .observe(this,
                    Observer<Resource2<*>> { status ->
                        if (status != null) {
                            when (status.status) {
                                AssignStatus.LOADING -> {
                                    LoadingDialog.show(context, R.string.PLEASE_WAIT)
                                }

                                AssignStatus.ERROR -> {
                                    LoadingDialog.kill()
                                    // getJsonMessage takes the status message and the TRY_LATER
                                    // string as its fallback.
                                    val da = MessageDialog.newInstance(getString(R.string.MESSAGE), AppUtils.getJsonMessage(status.message, getString(R.string.TRY_LATER)), getString(android.R.string.ok))
                                    da.show(activity!!.supportFragmentManager, "CHANGE_PASSWORD")
                                }

                                AssignStatus.SUCCESS -> {
                                    LoadingDialog.kill()
                                    Toast.makeText(activity, R.string.EDIT_SUCCESS, Toast.LENGTH_SHORT).show()
                                    activity!!.supportFragmentManager.popBackStack()
                                }
                            }
                        }
                    })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity!!.menuInflater.inflate(R.menu.menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.menuDone) {
            validateAndSubmit()
            return true
        }

        // Returning false passes any other menu item on to other handlers.
        return false
    }
}
