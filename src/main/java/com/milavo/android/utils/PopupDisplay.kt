/*
 * Shows the app's dialogs through static companion functions. Each one checks that the Activity is
 * not finishing and swallows the window-token failure that showing on a dead window can raise. Two
 * process-wide flags, popupsEnabled and popupsSuppressed, are read at show time by the
 * IconInfoDialog paths to set the cancel icon and the icon. Most entry points build one dialog
 * type and call show() directly, while openDetailPopup and openVideoModal first move to the UI
 * thread with runOnUiThread. The short @JvmStatic wrappers all pass through to showTypedPopup,
 * which fills the remaining parameters with its defaults.
 */
package com.milavo.android.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.WindowManager
import callbacks.DialogCallback
import com.milavo.android.utils.helpers.SelectionStateStore
import com.milavo.presentation.remote.model.content.PopupDetailUiModel
import app.events.credentials.AvatarPickerView
import app.dialog.ConfirmDialog
import app.dialog.IconInfoDialog
import app.dialog.InfoDialog
import app.dialog.MessageDialog
import app.dialog.PopupDialog
import app.dialog.ThreeButtonDialog
import app.dialog.VideoDialog
import app.extensions.orDefault
import app.coupon.period.HomepageSection

abstract class PopupDisplay {

    companion object {

        /**
         * Read after each IconInfoDialog is shown to set its cancel icon, so a change affects only
         * popups shown afterwards, not ones already open.
         */
        private var popupsEnabled = true
        /**
         * Starts false, and that false is what setIconVisible receives on every IconInfoDialog
         * until a caller changes it.
         */
        private var popupsSuppressed = false

        fun getPopupsEnabled(): Boolean {
            return popupsEnabled
        }

        fun getPopupsSuppressed(): Boolean {
            return popupsSuppressed
        }

        fun setPopupsEnabled(value: Boolean) {
            popupsEnabled = value
        }

        fun setPopupsSuppressed(value: Boolean) {
            popupsSuppressed = value
        }

        @JvmStatic
        fun showSimplePopup(context: Context, title: String?, subtitle: String?) {
            showTypedPopup(context, title, subtitle)
        }

        @JvmStatic
        fun showTitledPopup(context: Context, title: String?, subtitle: String?, buttonText: String?) {
            showTypedPopup(context, title, subtitle, buttonText)
        }

        @JvmStatic
        fun showCodedPopup(context: Context, title: String?, subtitle: String?, buttonText: String?, iconSrc: Int?) {
            showTypedPopup(context, title, subtitle, buttonText, iconSrc)
        }

        @JvmStatic
        fun showCallbackPopup(
            context: Context, title: String?, subtitle: String?,
            buttonText: String?, iconSrc: Int?, listener: DialogCallback?,
        ) {
            showTypedPopup(
                context,
                title,
                subtitle,
                buttonText,
                iconSrc,
                listener,
            )
        }

        /**
         * The context must be an Activity: the cast throws ClassCastException for anything else,
         * and only BadTokenException is caught here. theme defaults to 1 and goes straight to
         * IconInfoDialog.
         */
        fun showTypedPopup(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null,
            iconSrc: Int? = null,
            listener: DialogCallback? = null,
            theme: Int = 1,
        ) {
            try {
                if (!(context as Activity).isFinishing) {
                    IconInfoDialog(context, title, subtitle, buttonText, iconSrc, theme, listener).apply {
                        show()
                        setCancelIconVisible(getPopupsEnabled())
                        setIconVisible(getPopupsSuppressed())
                    }
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        /**
         * Same flow as showTypedPopup, except that IconInfoDialog's int slot gets a non-null
         * backgroundResId, defaulting to 0, instead of a nullable iconSrc.
         */
        fun showNumberedPopup(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null,
            backgroundResId: Int = 0,
            listener: DialogCallback? = null,
            theme: Int = 1,
        ) {
            try {
                if (!(context as Activity).isFinishing) {
                    IconInfoDialog(context, title, subtitle, buttonText, backgroundResId, theme, listener).apply {
                        show()
                        setCancelIconVisible(getPopupsEnabled())
                        setIconVisible(getPopupsSuppressed())
                    }
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        /**
         * The catch covers runOnUiThread. On the UI thread the block runs at once, so its failures
         * land here. From another thread the block is posted, so later failures escape this catch.
         */
        fun openDetailPopup(
            context: Activity,
            data: PopupDetailUiModel,
            type: HomepageSection,
            id: String,
            dynamicLinksManager: AvatarPickerView,
            onDismiss: (Boolean) -> Unit,
        ) {
            // The selection for id and type is recorded before the isFinishing check, so it is
            // stored even when no popup appears.
            SelectionStateStore.storeSelection(id, type, true)
            try {
                if (!context.isFinishing) {
                    context.runOnUiThread {
                        showDetailPopup(context, dynamicLinksManager, data, onDismiss)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Unlike its siblings, this takes an already built ConfirmDialog and logs a
         * BadTokenException through Log.e instead of printing the stack trace.
         */
        @JvmStatic
        fun showDialog(activity: Activity, dialog: ConfirmDialog) {
            try {
                if (!activity.isFinishing) {
                    dialog.show()
                }
            } catch (badTokenException: WindowManager.BadTokenException) {
                Log.e("app.example", Log.getStackTraceString(badTokenException))
            }
        }

        /**
         * Builds a ConfirmDialog with a separate dismiss label. A null iconSrc goes through
         * orDefault before it reaches the dialog.
         */
        @JvmStatic
        fun showPromptDialog(
            context: Context, title: String? = null,
            subtitle: String? = null, buttonText: String? = null, dismissText: String? = null,
            iconSrc: Int? = null, listener: DialogCallback? = null,
        ) {
            try {
                if (!(context as Activity).isFinishing) {
                    ConfirmDialog(
                        context,
                        title,
                        subtitle,
                        buttonText,
                        dismissText,
                        iconSrc.orDefault(),
                        listener,
                    ).show()
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        /**
         * cancelIconVisible has no default but sits among defaulted parameters. Kotlin callers
         * that skip earlier arguments must pass it, and any later ones, by name. Java callers must
         * pass every argument.
         */
        @JvmStatic
        fun showFlaggedDialog(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            buttonText: String? = null,
            dismissText: String? = null,
            iconSrc: Int? = null,
            cancelIconVisible: Boolean,
            listener: DialogCallback? = null,
        ) {
            try {
                if (!(context as Activity).isFinishing) {
                    InfoDialog(
                        context,
                        title,
                        subtitle,
                        buttonText,
                        dismissText,
                        iconSrc.orDefault(),
                        cancelIconVisible,
                        listener,
                    ).show()
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        fun showRetryDialog(
            context: Context, title: String?,
            buttonText: String?, dismissText: String?,
            iconSrc: Int?, listener: DialogCallback?,
        ) {
            // runCatching catches every Throwable, including a failed Activity cast, and its
            // result is dropped, so any failure here is silent.
            runCatching {
                if (!(context as Activity).isFinishing) {
                    ThreeButtonDialog(
                        context,
                        title,
                        buttonText,
                        dismissText,
                        iconSrc.orDefault(),
                        listener,
                    ).show()
                }
            }
        }

        /**
         * cancelIconVisible defaults to false but comes before listener, which has no default, so
         * relying on that default means passing listener by name.
         */
        fun showPromoDialog(
            context: Context, title: String?, primarySubtitle: String?,
            secondarySubtitle: String?, buttonText: String?, dismissText: String?,
            iconSrc: Int?, cancelIconVisible: Boolean = false,
            listener: DialogCallback?,
        ) {
            try {
                if (!(context as Activity).isFinishing) {
                    MessageDialog(
                        context,
                        title,
                        primarySubtitle,
                        secondarySubtitle,
                        buttonText,
                        dismissText,
                        iconSrc.orDefault(),
                        cancelIconVisible,
                        listener,
                    ).show()
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

        /**
         * Reached only through openVideoModal, which has already cast the context and checked
         * isFinishing.
         */
        private fun showVideoPlayer(
            context: Context,
            url: String,
        ) {
            VideoDialog(context as Activity, url).show()
        }

        private fun showDetailPopup(
            activity: Activity,
            dynamicLinksManager: AvatarPickerView,
            model: PopupDetailUiModel,
            onDismiss: (Boolean) -> Unit,
        ) {
            PopupDialog(activity, dynamicLinksManager, model).apply {
                // The dialog's Boolean result is forwarded to the caller's onDismiss through
                // notifyDismiss.
                listener = { notifyDismiss(onDismiss, it) }
                show()
            }
        }

        private fun notifyDismiss(
            onDismiss: (Boolean) -> Unit,
            result: Boolean,
        ) {
            onDismiss(result)
        }

        /**
         * Works like openDetailPopup. A context that is not an Activity fails the cast inside the
         * try and is caught as an Exception, and the dialog is built on the UI thread.
         */
        fun openVideoModal(context: Context, url: String) {
            try {
                if (!(context as Activity).isFinishing) {
                    context.runOnUiThread {
                        showVideoPlayer(context, url)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
