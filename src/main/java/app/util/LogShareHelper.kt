package app.util

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares a game screen's zipped logs through the app's file provider, for the member to send on.
 */
object LogShareHelper {
    fun share(activity: Activity, path: String) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/zip")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** Sends a link to WhatsApp. */
    fun whatsapp(activity: Activity, link: String?) = sendTo(activity, "com.whatsapp", link)

    /** Opens Twitter's tweet page with the link, the hashtags and the account it is via. */
    fun twitter(activity: Activity, link: String?, hashtags: String?, via: String?) {
        val uri = android.net.Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("url", link)
        hashtags?.let { uri.appendQueryParameter("hashtags", it) }
        via?.let { uri.appendQueryParameter("via", it) }
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri.build()))
    }

    /** Sends a link to Messenger. */
    fun messenger(activity: Activity, link: String?) = sendTo(activity, "com.facebook.orca", link)

    private fun sendTo(activity: Activity, app: String, link: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link).setPackage(app)
        if (send.resolveActivity(activity.packageManager) != null) activity.startActivity(send)
        else activity.startActivity(Intent.createChooser(send.setPackage(null), null))
    }
}
