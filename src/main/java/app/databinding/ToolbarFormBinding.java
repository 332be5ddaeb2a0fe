/*
 * Holds final references to a toolbar, two text views and an edit text, and declares setViewModel
 * for a RegistrationViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RegistrationViewModel;

public abstract class ToolbarFormBinding extends ViewDataBinding {

	public final TextView textView;
	public final TextView textView1;
	public final Toolbar toolbar;
	public final EditText editText;
	/**
	 * Null until a subclass stores a model. Unlike the other abstract bindings here, this class
	 * declares no static inflate helper.
	 */
	protected RegistrationViewModel mViewModel;

	protected ToolbarFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView textView, TextView textView1, Toolbar toolbar, EditText editText) {
		// The local field count goes straight to ViewDataBinding, and the four views are stored as
		// given.
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.textView1 = textView1;
		this.toolbar = toolbar;
		this.editText = editText;
	}
 

	public abstract void setViewModel(RegistrationViewModel viewModel);
}
