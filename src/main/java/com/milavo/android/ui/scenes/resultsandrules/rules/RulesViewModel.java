/*
 * Screen view model adding nothing to BaseViewModel; all behaviour is inherited.
 */
package com.milavo.android.ui.scenes.resultsandrules.rules;

import com.milavo.presentation.base.BaseViewModel;

public final class RulesViewModel extends BaseViewModel {}
