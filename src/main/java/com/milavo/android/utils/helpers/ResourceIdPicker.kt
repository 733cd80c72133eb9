/*
 * Maps an identifier string to one of twenty drawable ids, so the same identifier always gets the
 * same icon.
 */
package com.milavo.android.utils.helpers

import app.resources3.DrawableResources
import app.resources3.ResourceIdsSecondary

object ResourceIdPicker
{
	private val ICON_IDS = arrayListOf(
		DrawableResources.icon1,
		DrawableResources.icon2,
		DrawableResources.icon3,
		DrawableResources.icon4,
		DrawableResources.icon5,
		DrawableResources.icon6,
		DrawableResources.icon7,
		DrawableResources.icon8,
		DrawableResources.icon9,
		DrawableResources.icon10,
		DrawableResources.icon11,
		DrawableResources.icon12,
		DrawableResources.icon13,
		DrawableResources.icon14,
		DrawableResources.icon15,
		DrawableResources.icon16,
		DrawableResources.icon17,
		DrawableResources.icon18,
		DrawableResources.icon19,
		DrawableResources.icon20
	)
	fun pickResourceId(identifier: String?): Int
	{
		if (identifier == null || identifier.isEmpty())
		{
			// Null or empty identifiers get the default icon instead of one from the list.
			return ResourceIdsSecondary.defaultIcon
		}
		// The icon is chosen by the sum of the identifier's last two characters
		val index =
			identifier
				.toCharArray((identifier.length - 2).coerceAtLeast(0), identifier.length)
				.map(Char::code)
				.sum() % ICON_IDS.size
		// E.g. "ab" gives 97 + 98 = 195, and 195 % 20 = 15, so icon16. A one-character identifier
		// uses only that character because the start index is held at 0.
		return ICON_IDS[index]
	}
}
