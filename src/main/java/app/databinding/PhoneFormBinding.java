/*
 * Exposes the phone form's views as final fields and declares setViewModel for a
 * ContactViewModel2, leaving storage and refresh logic to a subclass. The form holds EditText
 * fields, Material TextInputLayout containers, a CountryCodePicker and two platform Switch views.
 * A subclass constructor hands over each view, together with the binding component, the root view
 * and the local field count. The static inflate pair binds an existing view tree against
 * LayoutIds2.phoneForm.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds2;
import app.viewmodel.ContactViewModel2;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public abstract class PhoneFormBinding extends ViewDataBinding {

	public final RelativeLayout relativeLayout;
	public final RelativeLayout relativeLayout1;
	public final RelativeLayout relativeLayout2;
	public final EditText editText;
	public final TextInputLayout textInputLayout;
	public final Switch switchView;
	public final TextView textView;
	public final EditText editText1;
	public final TextInputLayout textInputLayout1;
	public final TextInputLayout textInputLayout2;
	public final EditText editText2;
	public final TextInputLayout textInputLayout3;
	public final EditText editText3;
	public final TextInputLayout textInputLayout4;
	public final EditText editText4;
	public final CountryCodePicker countryCodePicker;
	public final LinearLayout linearLayout;
	public final Switch switchView1;
	public final TextView textView1;
	/**
	 * This is the model slot for the subclass. It stays null until a subclass assigns it.
	 */
	protected ContactViewModel2 mViewModel;

	/**
	 * The parameter order must match the order a subclass passes the views in. Five
	 * TextInputLayout and five EditText parameters share types, so a swapped pair would still
	 * compile.
	 */
	protected PhoneFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RelativeLayout relativeLayout, RelativeLayout relativeLayout1, RelativeLayout
			relativeLayout2, EditText editText, TextInputLayout textInputLayout, Switch switchView
		, TextView textView, EditText editText1, TextInputLayout textInputLayout1, TextInputLayout
			textInputLayout2, EditText editText2, TextInputLayout textInputLayout3, EditText
			editText3, TextInputLayout textInputLayout4, EditText editText4, CountryCodePicker
			countryCodePicker, LinearLayout linearLayout, Switch switchView1, TextView textView1) {
		// The local field count is handed to ViewDataBinding unchanged, and the views are stored
		// as given.
		super(_bindingComponent, _root, _localFieldCount);
		this.relativeLayout = relativeLayout;
		this.relativeLayout1 = relativeLayout1;
		this.relativeLayout2 = relativeLayout2;
		this.editText = editText;
		this.textInputLayout = textInputLayout;
		this.switchView = switchView;
		this.textView = textView;
		this.editText1 = editText1;
		this.textInputLayout1 = textInputLayout1;
		this.textInputLayout2 = textInputLayout2;
		this.editText2 = editText2;
		this.textInputLayout3 = textInputLayout3;
		this.editText3 = editText3;
		this.textInputLayout4 = textInputLayout4;
		this.editText4 = editText4;
		this.countryCodePicker = countryCodePicker;
		this.linearLayout = linearLayout;
		this.switchView1 = switchView1;
		this.textView1 = textView1;
	}
 
	/**
	 * Uses the default component, which is null unless the app has set one.
	 */
	public static PhoneFormBinding inflate(View view) {
		return inflate(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds a view already inflated from the phone form layout, and casts the resulting binding to
	 * this type.
	 */
	@Deprecated
	public static PhoneFormBinding inflate(View view, Object component) {
		return (PhoneFormBinding) ViewDataBinding.bind(component, view, LayoutIds2.phoneForm);
	}

	/**
	 * The subclass decides which views the model drives and when they are refreshed.
	 */
	public abstract void setViewModel(ContactViewModel2 viewModel);
}
