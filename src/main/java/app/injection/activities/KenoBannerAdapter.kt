/*
 * Binds keno banners into RecyclerView rows whose buttons and image pass one of the banner's two
 * links to the injected AvatarPickerView. Each bind also builds a new how-to-play dialog into the
 * shared dialog field. That dialog holds a WebView that loads the how-to-play page, together with
 * a client that watches where the page navigates. When it reaches the help address, the dialog
 * closes and the help page opens in WebViewActivity with login required.
 */
package app.injection.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import app.events.credentials.AvatarPickerView
import app.extensions.loadImage
import app.extensions.orDefault
import app.generated.R
import app.network.ServerAddress
import app.ui.binding.VirtualHelpRowBinding
import app.ui.binding.WebViewBinding6
import com.milavo.android.ui.scenes.webview.WebViewActivity
import com.milavo.android.utils.Utils
import com.milavo.presentation.remote.model.keno.EkspresKenoBannerUiModel

class KenoBannerAdapter(
    private val dynamicLinksManager: AvatarPickerView
) : RecyclerView.Adapter<KenoBannerAdapter.KenoBannerViewHolder>() {

    /**
     * Reassigned by every showDialog call, so it holds the dialog from the latest bind. The close
     * buttons and the web client read this field when they fire, not the dialog they were built
     * with.
     */
    lateinit var dialog: Dialog

    /**
     * Rows read this list directly, and replacing or changing it triggers no notify on its own.
     */
    var items: ArrayList<EkspresKenoBannerUiModel> = arrayListOf()

    inner class KenoBannerViewHolder(private val binding: VirtualHelpRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: EkspresKenoBannerUiModel) = with(binding) {
            val context = root.context

            secondaryButton.text = banner.data.buttonName1Text
            primaryButton.text = banner.data.buttonName2Text

            // Runs on every bind and only builds the dialog; nothing here shows it.
            showDialog(context)

            iconView.loadImage(banner.imageUrl)

            secondaryButton.setOnClickListener {
                // A missing link is passed as an empty string, and the image reuses the first
                // link, just like the secondary button.
                dynamicLinksManager.setAvatarName(banner.data.buttonLink1.orDefault(""))
            }
            primaryButton.setOnClickListener {
                dynamicLinksManager.setAvatarName(banner.data.buttonLink2.orDefault(""))
            }
            iconView.setOnClickListener {
                dynamicLinksManager.setAvatarName(banner.data.buttonLink1.orDefault(""))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private fun openHelpPage() {
        Utils.startActivityWithFlags(
            WebViewActivity::class.java,
            Bundle().apply {
                putString("url", "https://www.games.example/komek-webview/ekspres_keno")
                putString("title", "K\u00f6m\u0259k edin")
                // The help page requires login, unlike the live page opened by the ixnozo banner.
                putBoolean("isLoginRequire", true)
            },
            false
        )
    }

    override fun onBindViewHolder(holder: KenoBannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KenoBannerViewHolder {
        val binding = VirtualHelpRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return KenoBannerViewHolder(binding)
    }

    private fun showDialog(context: Context) {
        dialog = Dialog(context, R.style.DialogTheme)

        val binding = WebViewBinding6.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        with(binding) {
            iconImage.setOnClickListener {
                dialog.dismiss()
            }

            actionButton.setOnClickListener {
                dialog.dismiss()
            }

            with(webView) {
                loadUrl(ServerAddress.of("https://www.games.example/keno/ekspres-keno/how-to-play-webview"))
                setVerticalScrollBarEnabled(false)
                // JavaScript and DOM storage are enabled for the page, while scripts may not open
                // windows on their own.
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = false
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun doUpdateVisitedHistory(
                        view: WebView?,
                        url: String?,
                        isReload: Boolean
                    ) {
                        // Runs each time the page records a visited URL. Only an exact match on
                        // the help address closes the dialog and hands over to openHelpPage.
                        if (url == ServerAddress.of("https://www.games.example/komek-webview")) {
                            dialog.dismiss()
                            openHelpPage()
                        }

                        super.doUpdateVisitedHistory(view, url, isReload)
                    }
                }
            }

            // Reloading on dismiss makes this dialog start again from the how-to-play page rather
            // than from wherever the user had navigated.
            dialog.setOnDismissListener {
                webView.loadUrl(ServerAddress.of("https://www.games.example/keno/ekspres-keno/how-to-play-webview"))
            }
        }
    }
}
