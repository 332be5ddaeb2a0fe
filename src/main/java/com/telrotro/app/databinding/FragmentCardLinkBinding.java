/*
 * Holds typed references to the views of the fragment_card_link layout: two filter labels in a
 * table, a card with two QR image views, and the root layout. It also holds the CardLinkViewModel
 * they show. Each static inflate and bind factory hands off to ViewDataBinding with the R_2 layout
 * id, and the overloads without a component use DataBindingUtil's default. A concrete subclass
 * implements setCardLink and writes the values into the views.
 */
package com.telrotro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.app.R_2;
import com.telrotro.app.viewModels.CardLinkViewModel;

public abstract class FragmentCardLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView filter1;

  @NonNull
  public final TextView filter2;

  @NonNull
  public final TableLayout filterContainer;

  @NonNull
  public final CardView qrCard;

  @NonNull
  public final ImageView qrImage1;

  @NonNull
  public final ImageView qrImage2;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Null until setCardLink stores a view model; getCardLink returns it unchanged.
   */
  @Bindable
  protected CardLinkViewModel mCardLink;

  /**
   * Stores the views located by the subclass; each is final and fixed for the binding's lifetime.
   */
  protected FragmentCardLinkBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView filter1, final TextView filter2,
      final TableLayout filterContainer, final CardView qrCard, final ImageView qrImage1,
      final ImageView qrImage2, final RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filterContainer = filterContainer;
    this.qrCard = qrCard;
    this.qrImage1 = qrImage1;
    this.qrImage2 = qrImage2;
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract so the subclass can observe the new view model and schedule a rebind; null is
   * accepted.
   */
  public abstract void setCardLink(@Nullable final CardLinkViewModel cardLink);

  @Nullable
  public CardLinkViewModel getCardLink() {
    return mCardLink;
  }

  @NonNull
  public static FragmentCardLinkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLinkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentCardLinkBinding>inflateInternal(inflater, R_2.layout.fragment_card_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardLinkBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardLinkBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added.
    return ViewDataBinding.<FragmentCardLinkBinding>inflateInternal(inflater, R_2.layout.fragment_card_link, null, false, component);
  }

  public static FragmentCardLinkBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardLinkBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Attaches to an already inflated view; the cast relies on it coming from fragment_card_link.
    return (FragmentCardLinkBinding)bind(component, view, R_2.layout.fragment_card_link);
  }
}
