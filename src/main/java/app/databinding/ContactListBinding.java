/*
 * Holds final references to the text views, the list and the row containers of the contact list
 * layout, and declares setViewModel for a ContactViewModel. ContactListBindingImpl supplies the
 * views and does the binding work. The static inflate pair binds an already inflated view tree
 * against LayoutIds2.contactList.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds2;
import app.viewmodel.ContactViewModel;

public abstract class ContactListBinding extends ViewDataBinding {

	public final TextView textView;
	public final TextView textView1;
	public final RecyclerView recyclerView;
	public final TextView textView2;
	public final LinearLayout linearLayout;
	public final LinearLayout linearLayout1;
	public final TextView textView3;
	public final LinearLayout linearLayout2;
	public final TextView textView4;
	public final LinearLayout linearLayout3;
	public final TextView textView5;
	/**
	 * ContactListBindingImpl.setViewModel writes it and executeBindings reads it. It is null until
	 * a model is set.
	 */
	protected ContactViewModel mViewModel;

	protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TextView textView, TextView textView1, RecyclerView recyclerView, TextView textView2
		, LinearLayout linearLayout, LinearLayout linearLayout1, TextView textView3, LinearLayout
			linearLayout2, TextView textView4, LinearLayout linearLayout3, TextView textView5) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
		this.textView1 = textView1;
		this.recyclerView = recyclerView;
		this.textView2 = textView2;
		this.linearLayout = linearLayout;
		this.linearLayout1 = linearLayout1;
		this.textView3 = textView3;
		this.linearLayout2 = linearLayout2;
		this.textView4 = textView4;
		this.linearLayout3 = linearLayout3;
		this.textView5 = textView5;
	}
 
	/**
	 * Delegates with the default component. Both overloads bind an existing view rather than
	 * inflating a new one.
	 */
	public static ContactListBinding inflate(View view) {
		return inflate(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ContactListBinding inflate(View view, Object component) {
		return (ContactListBinding) ViewDataBinding.bind(component, view, LayoutIds2.contactList);
	}

	/**
	 * Implemented in ContactListBindingImpl, which also registers the model for change callbacks.
	 */
	public abstract void setViewModel(ContactViewModel viewModel);
}
