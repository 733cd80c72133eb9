package com.milavo.android.ui.scenes.resultsandrules;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class ResultsAndRulesViewModel extends ViewModel {}
