/*
 * An empty observable item model with no bindable properties of its own.
 */
package com.telrotro.app.viewModels;

import androidx.databinding.BaseObservable;

public class AccountHistoryListItemViewModel extends BaseObservable {
}
