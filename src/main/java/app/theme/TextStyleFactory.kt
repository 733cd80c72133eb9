/*
 * Turns a MisliColors palette into Compose TextStyles, one per function, each built fresh on every
 * call with nothing cached. Functions that take colors read one palette field for the text colour.
 * The parameterless ones leave color unspecified, so Text falls back to its own color argument or
 * the ambient content colour. Every style passes PlatformTextStyle(false), which turns off
 * Android's extra font padding, and most set lineHeight equal to fontSize. A palette to pass can
 * be read from AppTheme.getThemeLocal().current inside AppTheme.Content.
 */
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
     * The common pattern works like this: 14.sp text with a 14.sp line height and no font padding
     * gives a 14.sp line box, so stacked lines sit exactly 14.sp apart.
     */
    fun titleStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Uses onAccent, the same field as chipStyle, highlightedTitleStyle and
     * chatRoomButtonTextStyle, so changing that palette entry moves all four together.
     */
    fun subtitleStyle(colors: MisliColors) = TextStyle(
        color = colors.onAccent,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * labelStyle, smallLabelStyle, helperStyle, secondaryStyle and badgeStyle each build the same
     * style (secondaryLabel, 14.sp, Medium). They are separate functions, so editing one leaves
     * the others unchanged.
     */
    fun labelStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Same as labelStyle but at 13.sp. iconLabelStyle differs from it only by leaving fontWeight
     * unset.
     */
    fun captionStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * fontWeight stays null, so it resolves to the default normal weight unless a merged style or
     * the Text supplies one.
     */
    fun iconLabelStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun smallLabelStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Same as helperStyle without a weight, so when it is merged onto another style, that style's
     * weight is kept.
     */
    fun overlineStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun helperStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Has no colour or weight, so both must come from the call site or a merged style.
     */
    fun hintStyle() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 11.sp,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Sets FontWeight.Normal explicitly, so merging it onto a Medium or Bold style drops that
     * style back to normal weight.
     */
    fun disabledStyle() = TextStyle(
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Normal,
        platformStyle = PlatformTextStyle(false)
    )

    fun errorStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * One of three styles whose line height exceeds the font size: 9.sp text in a 10.sp line
     * leaves 1.sp of extra leading per line. TextAlign.Center centres each line within the Text's
     * width.
     */
    fun codeStyle(colors: MisliColors) = TextStyle(
        color = colors.redCard,
        fontSize = 9.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * No fontFamily is set, so the family comes from the call site or the platform default.
     */
    fun monospaceStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 11.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * headlineStyle and sectionStyle build the same style, and displayStyle is the same at 10.sp.
     */
    fun headlineStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    fun displayStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Bold but without colour or decoration, so any link colour or underline must be supplied
     * where it is used.
     */
    fun linkStyle() = TextStyle(
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Same size and weight as monospaceStyle but in a 10.sp line and start-aligned, since it sets
     * no textAlign.
     */
    fun buttonStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.Bold,
        platformStyle = PlatformTextStyle(false)
    )

    fun placeholderStyle() = TextStyle(
        fontSize = 11.sp,
        lineHeight = 11.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    fun tertiaryStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        platformStyle = PlatformTextStyle(false)
    )

    fun secondaryStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Shares its 15.sp size with strongStyle, which uses secondaryLabel and no weight instead.
     */
    fun bodyStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 15.sp,
        lineHeight = 15.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Has the metrics of quoteStyle and errorStyle without their primaryText colour. dividerStyle
     * builds this same style.
     */
    fun footnoteStyle() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    fun strongStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 15.sp,
        lineHeight = 15.sp,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * The only style that reads liveAccent; its size and weight match labelStyle.
     */
    fun accentStyle(colors: MisliColors) = TextStyle(
        color = colors.liveAccent,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    fun quoteStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * A 12.sp line over 10.sp text gives 2.sp of extra leading per line, the largest gap here.
     */
    fun tagStyle() = TextStyle(
        fontSize = 10.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    fun sectionStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * The Medium, start-aligned counterpart of chatRoomTextStyle, which is centred and unweighted.
     */
    fun menuStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    fun tooltipStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 10.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    fun badgeStyle(colors: MisliColors) = TextStyle(
        color = colors.secondaryLabel,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * chatRoomButtonTextStyle uses this same colour and size but at Medium weight.
     */
    fun chipStyle(colors: MisliColors) = TextStyle(
        color = colors.onAccent,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        platformStyle = PlatformTextStyle(false)
    )

    /** The event list's highlighted header: its title on the header colour and its count on the white badge. */
    fun highlightedTitleStyle(colors: MisliColors) = TextStyle(
        color = colors.onAccent,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * Differs from topEventsCountStyle only in the palette field it reads, so the two badges can
     * be recoloured separately.
     */
    fun highlightedCountStyle(colors: MisliColors) = TextStyle(
        color = colors.popularBadgeOnWhite,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /** The top events header's count on its white badge. */
    fun topEventsCountStyle(colors: MisliColors) = TextStyle(
        color = colors.topEventsBadgeOnWhite,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /** The chat room row's text and its button's word. */
    fun chatRoomTextStyle(colors: MisliColors) = TextStyle(
        color = colors.primaryText,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        textAlign = TextAlign.Center,
        platformStyle = PlatformTextStyle(false)
    )

    fun chatRoomButtonTextStyle(colors: MisliColors) = TextStyle(
        color = colors.onAccent,
        fontSize = 12.sp,
        lineHeight = 12.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )

    /**
     * With no colour set, it draws in whatever colour the call site supplies.
     */
    fun dividerStyle() = TextStyle(
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        platformStyle = PlatformTextStyle(false)
    )
}
