/*
 * Keeps the accountName TextView in step with the name of the bound Account. setAccountListItem
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and
 * clears the bits and, if either known bit was set, writes the item's name into the TextView. The
 * flags are read and written under a lock on this instance.
 */
package com.telrotro.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrotro.app.models.Account;

public class ItemAccountListBindingImpl extends ItemAccountListBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Count 2 covers the root LinearLayout in slot 0 and the name TextView in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.accountName.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so the first executeBindings writes the text even before any item is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted; it is the same id that setAccountListItem passes to
    // notifyPropertyChanged.
    if (2 == variableId) {
      setAccountListItem((Account) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccountListItem(@Nullable Account AccountListItem) {
    this.mAccountListItem = AccountListItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags inside the lock means a set that arrives during the
      // view update marks the binding dirty again instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String accountListItemName = null;
    com.telrotro.app.models.Account accountListItem = mAccountListItem;

    // Mask 0x3 covers both bits. After construction the flags are 0x2, and a later
    // setAccountListItem makes them 0x3; either value passes this test.
    if ((dirtyFlags & 0x3L) != 0) {

        if (accountListItem != null) {
          // read accountListItem.name
          accountListItemName = accountListItem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // When no item is set, the name stays null and is passed to setText as it is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, accountListItemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): accountListItem
      flag 1 (0x2L): null
  flag mapping end*/
}
