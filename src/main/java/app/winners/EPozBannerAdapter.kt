/*
 * Shows game banners as a list of rows, each with an image, sign-in and play buttons, a new badge,
 * an online-player count and a header label. The adapter keeps the banner list and one selected
 * position that all rows share. Tapping a row stores its position and rebinds every row, so only
 * that row shows secondContainer. It then reports the title with a 1-based position and, when
 * SessionManager enables speculative launch, calls the launch or link listener ahead of time.
 * Button taps go through handleButtonClick, which sends a sign-in flag to bannerActionListener.
 */
package app.winners

import app.extensions.loadImage
import app.extensions.orDefault
import app.push.SessionManager
import app.resources3.LayoutIds
import app.ui.binding.ContentLayoutBinding
import app.util.LinkParser
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milavo.android.ui.views.CustomFontButton
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.epoz.EPozBannerUiModel

class EPozBannerAdapter(
) : RecyclerView.Adapter<EPozBannerAdapter.BannerViewHolder>() {
	
	/**
	 * -1 matches no adapter position, so every row binds in its unselected look until a row is
	 * tapped.
	 */
	private var selectedPosition = -1
	private var banners: List<EPozBannerUiModel> = emptyList()
	/**
	 * Arguments arrive in the order handleButtonClick passes them: trimmed gameId, sign-in flag,
	 * provider, link, landscape flag, slug, title. Each listener is a no-op until its setter is
	 * called.
	 */
	private var bannerActionListener: (String, Boolean, String, String?, Boolean, String?, String?) -> Unit =
		{ _, _, _, _, _, _, _ -> }
	private var bannerClickListener: (String?, Int) -> Unit = { _, _ -> }
	/**
	 * Receives the provider, the trimmed gameId and the title.
	 */
	private var launchListener: (String, String, String?) -> Unit = { _, _, _ -> }
	/**
	 * Receives the first and second parts of the pair returned by LinkParser.parseLink.
	 */
	private var linkListener: (String, String) -> Unit = { _, _ -> }
	
	inner class BannerViewHolder(private val binding: ContentLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
		
		private val context: Context = binding.root.context
		
		fun bind(banner: EPozBannerUiModel) {
			with(binding) {
				firstIcon.loadImage(banner.imageUrl)
				// The sign-in button is only offered for banners without a link
				firstButton.visibility = if (banner.link.isNullOrEmpty()) View.VISIBLE else View.GONE
				firstButton.text = Utils.getResourceString(LayoutIds.sign_in)
				secondButton.text = Utils.getResourceString(LayoutIds.play_now)
				secondIcon.visibility = if (banner.isNew == true) View.VISIBLE else View.GONE
				// The count is shown only at 10 or more players. For example, 9 hides
				// firstContainer, while 10 shows it with the text "10".
				if (banner.onlinePlayers != null && banner.onlinePlayers.orDefault() >= 10) {
					firstContainer.visibility = View.VISIBLE
					firstLabel.text = banner.onlinePlayers.toString()
				} else {
					firstContainer.visibility = View.GONE
				}
				if (!banner.headerTitle.isNullOrEmpty()) {
					secondLabel.visibility = View.VISIBLE
					secondLabel.text = banner.headerTitle
				} else {
					secondLabel.visibility = View.GONE
				}
				
				// setSelectedPosition runs before the click listener, so the listener sees the new
				// index. Adding 1 makes the reported position 1-based: the third row
				// (adapterPosition 2) reports 3.
				constraintContainer.setOnClickListener { view ->
					setSelectedPosition(adapterPosition)
					bannerClickListener(banner.titleText, selectedPosition + 1)
					val gameId = banner.gameId
					val provider = banner.provider
					// Provider games without a link are launched ahead of the button press
					if (
						SessionManager.isSpeculativeLaunchEnabled() &&
						banner.link.isNullOrEmpty() &&
						!gameId.isNullOrEmpty() &&
						!provider.isNullOrEmpty()
					) {
						// The two speculative blocks exclude each other because one needs an empty
						// link and the other a non-empty one. runCatching logs an exception thrown
						// by the listener instead of letting it escape the click handler.
						runCatching {
							launchListener(provider, gameId.trim(), banner.titleText)
						}.onFailure {
							Log.w("EPozBannerAdapter", "speculative launch invoke crashed; skipping", it)
						}
					}
					// Linked games are launched ahead from the parsed link
					if (SessionManager.isSpeculativeLaunchEnabled() && !banner.link.isNullOrEmpty()) {
						runCatching {
							// When parseLink returns null, nothing is sent and nothing is logged.
							val parsed = LinkParser.parseLink(banner.link, banner.isLandscapeMode)
							if (parsed != null) {
								linkListener(parsed.first, parsed.second)
							}
						}.onFailure {
							Log.w("EPozBannerAdapter", "digital speculative launch crashed; skipping", it)
						}
					}
				}
				
				// The selected row hides the count and header that were set above. The else branch
				// applies those rules again, so a row that was selected earlier gets them back
				// when it rebinds.
				if (selectedPosition == adapterPosition) {
					secondContainer.visibility = View.VISIBLE
					firstContainer.visibility = View.GONE
					secondLabel.visibility = View.GONE
					firstIcon.loadImage(banner.imageUrl)
				} else {
					secondContainer.visibility = View.GONE
					binding.secondIcon.visibility = if (banner.isNew == true) View.VISIBLE else View.GONE
					if (banner.onlinePlayers != null && banner.onlinePlayers.orDefault() >= 10) {
						firstContainer.visibility = View.VISIBLE
					} else {
						firstContainer.visibility = View.GONE
					}
					if (!banner.headerTitle.isNullOrEmpty()) {
						secondLabel.visibility = View.VISIBLE
					} else {
						secondLabel.visibility = View.GONE
					}
					firstIcon.loadImage(banner.imageUrl)
				}
				
				// Both buttons ignore taps when the banner has no gameId.
				binding.firstButton.setOnClickListener { view ->
					if (banner.gameId.isNullOrEmpty()) return@setOnClickListener
					handleButtonClick(binding.firstButton, banner)
				}
				
				binding.secondButton.setOnClickListener { view ->
					if (banner.gameId.isNullOrEmpty()) return@setOnClickListener
					handleButtonClick(binding.secondButton, banner)
				}
			}
		}
	}
	
	override fun getItemCount(): Int = banners.size
	
	// The button's current text decides which action flag is sent
	private fun handleButtonClick(
		btnAction: CustomFontButton,
		banner: EPozBannerUiModel,
	) {
		// bind gives firstButton the sign_in text and secondButton the play_now text. So the first
		// button sends true, the second sends false, and any other text sends nothing.
		when (btnAction.text) {
			Utils.getResourceString(LayoutIds.play_now) -> {
				bannerActionListener(
					banner.gameId.orEmpty().trim(),
					false,
					banner.provider.orEmpty(),
					banner.link.orEmpty(),
					banner.isLandscapeMode,
					banner.slug,
					banner.titleText
				)
			}
			
			Utils.getResourceString(LayoutIds.sign_in) -> {
				bannerActionListener(
					banner.gameId.orEmpty().trim(),
					true,
					banner.provider.orEmpty(),
					banner.link.orEmpty(),
					banner.isLandscapeMode,
					banner.slug,
					banner.titleText
				)
			}
		}
	}
	
	/**
	 * Does not call notify, so rows that are already bound keep their selected look until the next
	 * rebind.
	 */
	fun resetSelection() {
		selectedPosition = -1
	}
	
	/**
	 * Replaces the whole list and rebinds every row. selectedPosition is kept, so it now points
	 * into the new list.
	 */
	fun setBanners(gameList: List<EPozBannerUiModel>, title: String? = null) {
		banners = gameList
		notifyDataSetChanged()
	}
	
	override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
		holder.bind(banners[position])
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
		val binding = ContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BannerViewHolder(binding)
	}
	
	/**
	 * A full notify is used so that both the old and the new selected rows rebind.
	 */
	fun setSelectedPosition(position: Int) {
		this.selectedPosition = position
		notifyDataSetChanged()
	}
	
	fun setBannerActionListener(listener: (String, Boolean, String, String?, Boolean, String?, String?) -> Unit) {
		bannerActionListener = listener
	}
	
	fun setLinkListener(listener: (String, String) -> Unit) {
		linkListener = listener
	}
	
	fun setLaunchListener(listener: (String, String, String?) -> Unit) {
		launchListener = listener
	}
	
	fun setBannerClickListener(listener: (String?, Int) -> Unit) {
		bannerClickListener = listener
	}
	
}
