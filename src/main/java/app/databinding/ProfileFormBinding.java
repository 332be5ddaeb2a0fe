/*
 * Gives typed, final access to the views of the profile form layout and declares setViewModel for
 * a MachineStatusViewModel2, which a subclass implements. It declares the same view fields, in the
 * same order, as AccountFormBinding; only the model type and the layout id differ. A subclass
 * constructor supplies every view, and the binding component, root and local field count go to
 * ViewDataBinding. The static inflate pair binds an already inflated view tree against
 * LayoutIds2.profileForm rather than creating one. The model set through setViewModel is held in
 * mViewModel for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds2;
import app.viewmodel.MachineStatusViewModel2;

public abstract class ProfileFormBinding extends ViewDataBinding {

	/**
	 * Each view is final, so it is fixed for the life of the binding once the constructor has run.
	 */
	public final RelativeLayout relativeLayout;
	public final TextView textView;
	public final LinearLayout linearLayout;
	public final LinearLayout linearLayout1;
	public final TextView textView1;
	public final SeekBar seekBar;
	public final LinearLayout linearLayout2;
	public final LinearLayout linearLayout3;
	public final TextView textView2;
	/**
	 * switchCompat, switchCompat1 and switchCompat2 are appcompat SwitchCompat, while switchView
	 * is the platform Switch. A layout view of the other type would fail the subclass's cast.
	 */
	public final androidx.appcompat.widget.SwitchCompat switchCompat;
	public final TextView textView3;
	public final LinearLayout linearLayout4;
	public final LinearLayout linearLayout5;
	public final ImageView imageView;
	public final RecyclerView recyclerView;
	public final RecyclerView recyclerView1;
	public final ImageView imageView1;
	public final RecyclerView recyclerView2;
	public final TextView textView4;
	public final TextView textView5;
	public final LinearLayout linearLayout6;
	public final TextView textView6;
	public final TextView textView7;
	public final RecyclerView recyclerView3;
	public final LinearLayout linearLayout7;
	public final LinearLayout linearLayout8;
	public final TextView textView8;
	public final androidx.appcompat.widget.SwitchCompat switchCompat1;
	public final TextView textView9;
	public final LinearLayout linearLayout9;
	public final TextView textView10;
	public final TextView textView11;
	public final androidx.appcompat.widget.SwitchCompat switchCompat2;
	public final TextView textView12;
	public final TextView textView13;
	public final Switch switchView;
	public final TextView textView14;
	public final LinearLayout linearLayout10;
	public final ImageView imageView2;
	/**
	 * No code in this class writes it, so it holds null until a subclass stores a model.
	 */
	protected MachineStatusViewModel2 mViewModel;

	/**
	 * _localFieldCount sizes ViewDataBinding's table of observed objects, so it must cover every
	 * slot the subclass registers a model at.
	 */
	protected ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, LinearLayout
			linearLayout1, TextView textView1, SeekBar seekBar, LinearLayout linearLayout2
		, LinearLayout linearLayout3, TextView textView2, androidx.appcompat.widget.SwitchCompat
			switchCompat, TextView textView3, LinearLayout linearLayout4, LinearLayout linearLayout5
		, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView1, ImageView
			imageView1, RecyclerView recyclerView2, TextView textView4, TextView textView5
		, LinearLayout linearLayout6, TextView textView6, TextView textView7, RecyclerView recyclerView3
		, LinearLayout linearLayout7, LinearLayout linearLayout8, TextView textView8, androidx.appcompat.widget.SwitchCompat
			switchCompat1, TextView textView9, LinearLayout linearLayout9, TextView textView10, TextView textView11
		, androidx.appcompat.widget.SwitchCompat switchCompat2, TextView textView12, TextView textView13
		, Switch switchView, TextView textView14, LinearLayout linearLayout10, ImageView imageView2) {
		super(_bindingComponent, _root, _localFieldCount);
		// Stores each view unchanged and in parameter order. Neighbouring parameters of the same
		// type, such as the many TextView and LinearLayout ones, would still compile if swapped.
		this.relativeLayout = relativeLayout;
		this.textView = textView;
		this.linearLayout = linearLayout;
		this.linearLayout1 = linearLayout1;
		this.textView1 = textView1;
		this.seekBar = seekBar;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.textView2 = textView2;
		this.switchCompat = switchCompat;
		this.textView3 = textView3;
		this.linearLayout4 = linearLayout4;
		this.linearLayout5 = linearLayout5;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.recyclerView1 = recyclerView1;
		this.imageView1 = imageView1;
		this.recyclerView2 = recyclerView2;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.linearLayout6 = linearLayout6;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.recyclerView3 = recyclerView3;
		this.linearLayout7 = linearLayout7;
		this.linearLayout8 = linearLayout8;
		this.textView8 = textView8;
		this.switchCompat1 = switchCompat1;
		this.textView9 = textView9;
		this.linearLayout9 = linearLayout9;
		this.textView10 = textView10;
		this.textView11 = textView11;
		this.switchCompat2 = switchCompat2;
		this.textView12 = textView12;
		this.textView13 = textView13;
		this.switchView = switchView;
		this.textView14 = textView14;
		this.linearLayout10 = linearLayout10;
		this.imageView2 = imageView2;
	}
 
	/**
	 * Binds with DataBindingUtil's default component, which is null unless the app has set one.
	 */
	public static ProfileFormBinding inflate(View view) {
		return inflate(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds, and does not inflate, a view tree already built from the profile form layout. The
	 * cast expects that layout's binding to be a ProfileFormBinding.
	 */
	@Deprecated
	public static ProfileFormBinding inflate(View view, Object component) {
		return (ProfileFormBinding) ViewDataBinding.bind(component, view, LayoutIds2.profileForm);
	}

	/**
	 * The subclass chooses how the model is stored and which views it refreshes.
	 */
	public abstract void setViewModel(MachineStatusViewModel2 viewModel);
}
