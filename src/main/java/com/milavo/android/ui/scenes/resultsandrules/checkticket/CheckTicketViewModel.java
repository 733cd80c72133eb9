/*
 * Screen view model adding nothing to BaseViewModel; all behaviour is inherited.
 */
package com.milavo.android.ui.scenes.resultsandrules.checkticket;

import com.milavo.presentation.base.BaseViewModel;

public final class CheckTicketViewModel extends BaseViewModel {}
