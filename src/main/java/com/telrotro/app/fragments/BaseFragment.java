package com.telrotro.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * Base for fragments that can handle the back button themselves.
 */
public class BaseFragment extends Fragment {
	// Override this method for any fragment/activity that should intercept the back button press and prevent normal action
	public boolean onBackPressed() { return false; }
}
