package com.milavo.android.ui.scenes.resultsandrules.rules;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state or logic of its own.
 */
public final class RulesViewModel extends ViewModel {}
