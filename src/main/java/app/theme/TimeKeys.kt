package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colour tokens for its Compose screens (the event list's palette and Material scheme are
 * built from them). Missing from the tree; written from its callers, one plain colour each.
 */
object TimeKeys {
    fun primary() = Color(0xFF0B3A6E)
    fun primaryContainer() = Color(0xFFE3ECF7)
    fun surface() = Color(0xFFFFFFFF)
    fun surfaceCard() = Color(0xFFF7F9FC)
    fun onSurface() = Color(0xFF1B1F24)
    fun onSurfaceVariant() = Color(0xFF5B6570)
    fun tertiary() = Color(0xFFE53935)
    fun background() = Color(0xFFEEF1F5)
    fun outline() = Color(0xFFD5DBE3)
    fun accent() = Color(0xFF1E88E5)
    fun layer1App() = Color(0xFF123F73)
    fun layer3Toast() = Color(0xFF2E3A46)
    fun mainText() = Color(0xFF8A949E)
    fun subText() = Color(0xFF5B6570)
    fun hintText() = Color(0xFF8A949E)
    fun primaryTextAlt() = Color(0xFF0B3A6E)
    fun primaryTextNear() = Color(0xFF2B2F34)
    fun secondaryText() = Color(0xFF6C7680)
    fun placeholderText() = Color(0xFFA3ACB5)
    fun actionBlue() = Color(0xFF1565C0)
    fun successGreen() = Color(0xFF2E7D32)
    fun successGreenAlt() = Color(0xFF43A047)
    fun errorRed() = Color(0xFFC62828)
    fun shadowSoft() = Color(0x1F000000)
    fun shadowStrong() = Color(0x66000000)
    fun buttonDisabled() = Color(0xFFBDC3C9)
    fun buttonText() = Color(0xFFFFFFFF)
    fun inputFocusBorder() = Color(0xFF1E88E5)
    fun inputHint() = Color(0xFF9AA3AD)
    fun inputFocused() = Color(0xFF0D47A1)

    // Outcome buttons: no price, odd rose (live pick), odd fell (pre-match pick), plain, picked, text.
    fun pendingKey() = Color(0xFFE0E3E7)
    fun riseKey() = Color(0xFF2E7D32)
    fun fallKey() = Color(0xFF1565C0)
    fun neutralKey() = Color(0xFFF1F4F8)
    fun selectedNeutralKey() = Color(0xFFFFC107)
    fun textKey() = Color(0xFF1B1F24)
    fun selectedTextKey() = Color(0xFF8A949E)

    // The event row's "more markets" button.
    fun moreButtonTopBackground() = Color(0xFF0B3A6E)
    fun moreButtonBottomBackground() = Color(0xFFE3ECF7)
    fun moreButtonSelectedBackground() = Color(0xFFFFC107)
    fun moreButtonLiveSelectedBackground() = Color(0xFF43A047)
    fun moreButtonArrowTint() = Color(0xFFFFFFFF)
}
