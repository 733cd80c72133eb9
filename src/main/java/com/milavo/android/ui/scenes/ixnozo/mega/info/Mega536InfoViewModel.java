/*
 * An empty view model that holds no state and runs no logic.
 */
package com.milavo.android.ui.scenes.ixnozo.mega.info;

import androidx.lifecycle.ViewModel;

public final class Mega536InfoViewModel extends ViewModel {
    public Mega536InfoViewModel() {
    }
}
