package com.milavo.android.ui.scenes.keno.ekspress.game;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel for Ekspres Keno game
 */
public final class EkspressKenoGameViewModel extends ViewModel {
}
