package com.milavo.android.ui.scenes.resultsandrules.results;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class ResultsViewModel extends ViewModel {}
