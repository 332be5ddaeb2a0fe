/*
 * Inflates the bound layout, attaches an activity-scoped PaymentMethodViewModel and sets the
 * toolbar with an up arrow, then on first creation only picks the opening fragment from the
 * DATA_SOURCE extra. Every later swap goes through showFragment, which hides the keyboard first.
 * The up arrow is routed to back, so it pops the back stack or closes the activity.
 */
package com.telrotro.app.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.FieldInputBinding;
import app.fragments.LoginFragment;
import app.fragments.SignUpFragment;
import app.resources2.LayoutIds2;
import app.util.AppUtils;
import app.viewmodel.PaymentMethodViewModel;

/**
 * Hosts the log-in and sign-up screens; the DATA_SOURCE extra chooses which one opens first.
 */
public class AuthActivity extends AppCompatActivity {

    public enum DataSource {
        LOG_IN, SIGN_UP
    }

    private FieldInputBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds2.ACTIVITY_LOGIN);
        // Scoped to this activity, so fragments that ask the activity's provider get this same
        // instance.
        binding.setViewModel(ViewModelProviders.of(this).get(PaymentMethodViewModel.class));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the shown fragment itself, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing extra gives null, which is not SIGN_UP, so log-in opens.
            DataSource source = (DataSource) getIntent().getSerializableExtra("DATA_SOURCE");
            showFragment(source == DataSource.SIGN_UP ? SignUpFragment.newInstance() : LoginFragment.newInstance(), false);
        }
    }

    /**
     * Shows the fragment in the container; with addToBackStack, back returns to the one before.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        AppUtils.hideKeyboard(this);
        if (addToBackStack) {
            // The class name is both tag and back stack name, so a fragment can be found or popped
            // by its class.
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), fragment, fragment.getClass().getName())
                    .addToBackStack(fragment.getClass().getName())
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.container.getId(), fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
