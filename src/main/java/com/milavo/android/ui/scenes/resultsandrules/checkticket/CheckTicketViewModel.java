package com.milavo.android.ui.scenes.resultsandrules.checkticket;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class CheckTicketViewModel extends ViewModel {}
