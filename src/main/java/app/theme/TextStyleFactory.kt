package app.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * ✍️ TextStyleFactory — tüm text stilleri.
 */
object TextStyleFactory {

    /**
     * Unless noted, every style sets lineHeight equal to fontSize. A 14 sp title therefore has 14
     * sp lines with no extra leading, so wrapped text sits tightly. PlatformTextStyle(false) turns
     * off Android font padding, which keeps each line at that height. Changing either value in one
     * style makes it taller than its siblings. Each call builds a new TextStyle from the palette
     * passed in.
     */
    fun titleStyle(colors: AppColors) = TextStyle(
        color = colors.primaryText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun subtitleStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun labelStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun captionStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 13.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * No fontWeight is set, so this keeps the weight of whatever style it is merged into.
     * captionStyle, with the same size and color, fixes its weight instead.
     */
    fun iconLabelStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 13.sp,
        lineHeight = 13.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun smallLabelStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun overlineStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun helperStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * This has no color parameter, so color stays unspecified and the caller or the surrounding
     * content color decides it.
     */
    fun hintStyle() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 11.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun disabledStyle() = TextStyle(
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.c(),
        platformStyle = PlatformTextStyle(false)
    )

    fun errorStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * This is one of the few styles whose line height exceeds its size: 9 sp text on 10 sp lines
     * leaves 1 sp between lines.
     */
    fun codeStyle(colors: AppColors) = TextStyle(
        color = colors.errorText(),
        fontSize = 9.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.a(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Here 10 sp text sits on 11 sp lines. No font family is set, so this renders in the default
     * family rather than a fixed-width one.
     */
    fun monospaceStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 11.sp,
        fontWeight = FontWeight.e(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun headlineStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.a(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun displayStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.a(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun linkStyle() = TextStyle(
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.e(),
        platformStyle = PlatformTextStyle(false)
    )

    fun buttonStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.e(),
        platformStyle = PlatformTextStyle(false)
    )

    fun placeholderStyle() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 11.sp,
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun tertiaryStyle(colors: AppColors) = TextStyle(
        color = colors.hintText(),
        fontSize = 12.sp,
        lineHeight = 12.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun secondaryStyle(colors: AppColors) = TextStyle(
        color = colors.hintText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun bodyStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 15.sp,
        lineHeight = 15.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun footnoteStyle() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun strongStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 15.sp,
        lineHeight = 15.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun accentStyle(colors: AppColors) = TextStyle(
        color = colors.accentText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun quoteStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * 10 sp text on 12 sp lines leaves 2 sp between lines, the widest gap of any style here.
     */
    fun tagStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.a(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun sectionStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.a(),
        textAlign = TextAlign.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun menuStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 13.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun tooltipStyle(colors: AppColors) = TextStyle(
        color = colors.mainText(),
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun badgeStyle(colors: AppColors) = TextStyle(
        color = colors.subText(),
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )

    fun chipStyle(colors: AppColors) = TextStyle(
        color = colors.chipText(),
        fontSize = 12.sp,
        lineHeight = 12.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun dividerStyle() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.a(),
        platformStyle = PlatformTextStyle(false)
    )
}
