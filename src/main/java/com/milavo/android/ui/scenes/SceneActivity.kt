/*
 * Base activity that inflates a data-bound layout, gets a view model of the class each subclass
 * supplies, and manages the system bars. In onCreate the steps run in this order: set whether the
 * decor fits system windows, set the content view, add coloured inset strips, queue a status bar
 * colour update, create the view model, then start observing it. The inset strips and the padding
 * on the root view are sized from window insets only when edge-to-edge is on, which by default
 * means API 35 and above. While the activity is started, the view model's loading and error flows
 * drive a progress dialog and an error popup.
 */
package com.milavo.android.ui.scenes

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.milavo.android.utils.PopupDisplay
import com.milavo.presentation.base.BaseViewModel
import callbacks.DialogCallback
import com.milavo.android.R.string as ErrorStringIds
import app.extensions.setSystemBarColor
import kotlinx.coroutines.launch
import com.milavo.android.R.color as ColorIds
import app.resources3.ResourceIdsSecondary
import app.resources3.StringIds
import com.milavo.android.utils.Utils

abstract class SceneActivity : BaseActivity() {
    open val defaultStatusBarColor: Int
        get() = ColorIds.statusBarDefault
    
    open fun getStatusBarColor(): Int = defaultStatusBarColor
    
    /**
     * Colour of the bottom strip behind the navigation bar; it matches the status bar unless a
     * subclass overrides it.
     */
    open fun getInsetColor(): Int = getStatusBarColor()
    
    open fun shouldApplyInsets(): Boolean = true
    
    open fun isEdgeToEdgeEnabled(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
    }

    lateinit var binding: ViewDataBinding
    lateinit var viewModel: BaseViewModel

    abstract val layoutId: Int

    abstract fun getViewModelClass(): Class<out BaseViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        initBinding()
        setupEdgeToEdge()
        postStatusBarColorUpdate()
        // Must run before observeUiState, which reads viewModel as soon as collection starts.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        observeUiState()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the colour each time the activity returns to the foreground.
        if (isEdgeToEdgeEnabled()) {
            applyStatusBarColor()
        }
    }

    fun applyStatusBarColor() {
        this.setSystemBarColor(getStatusBarColor())
    }

    fun initBinding() {
        // Puts the layout inside the android.R.id.content frame that setupEdgeToEdge adds its
        // strips to.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    fun configureSystemBars() {
        // With edge-to-edge on, content draws behind the bars, so the insets listener below must
        // pad it.
        WindowCompat.setDecorFitsSystemWindows(window, !isEdgeToEdgeEnabled())
    }

    fun setupEdgeToEdge() {
        // If either check fails, no strips and no listener are added, and the layout keeps
        // whatever the decor provides.
        if (!isEdgeToEdgeEnabled() || !shouldApplyInsets()) return
        val rootLayout =
            findViewById<FrameLayout>(android.R.id.content)!!

        // Coloured views drawn behind the status bar and the navigation bar
        val topInsetView = View(this).apply {
            setBackgroundColor(ContextCompat.getColor(this@SceneActivity, getStatusBarColor()))
        }

        val bottomInsetView = View(this).apply {
            setBackgroundColor(ContextCompat.getColor(this@SceneActivity, getInsetColor()))
        }

        // Both strips start at height 0 and are added after the root view, so they draw over it
        // once the listener sizes them.
        rootLayout.addView(
            topInsetView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                Gravity.TOP
            )
        )

        rootLayout.addView(
            bottomInsetView,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                Gravity.BOTTOM
            )
        )

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { view, insets ->
            val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val cutoutInsets = insets.getInsets(WindowInsetsCompat.Type.displayCutout())

            // Takes the larger of the bar and cutout insets on each side; for example, a status
            // bar of 24 px under an 80 px cutout gives a top of 80.
            val topInset = maxOf(barsInsets.top, cutoutInsets.top)
            val bottomInset = maxOf(barsInsets.bottom, cutoutInsets.bottom)

            view.setPadding(
                maxOf(barsInsets.left, cutoutInsets.left),
                topInset,
                maxOf(barsInsets.right, cutoutInsets.right),
                bottomInset
            )

            topInsetView.layoutParams =
                (topInsetView.layoutParams as FrameLayout.LayoutParams).apply {
                    height = topInset
                }

            bottomInsetView.layoutParams =
                (bottomInsetView.layoutParams as FrameLayout.LayoutParams).apply {
                    height = bottomInset
                }

            // Returns the insets without consuming them, so child views still receive them.
            insets
        }

        // Posted so the request goes out after the listener is set and the view is attached.
        binding.root.post {
            ViewCompat.requestApplyInsets(binding.root)
        }
    }

    fun postStatusBarColorUpdate() {
        if (!isEdgeToEdgeEnabled()) return

        window.decorView.post {
            applyStatusBarColor()
        }
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and restart when
            // it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiIndicator.collect { isLoading ->
                        if (isLoading) showProgressDialog() else hideProgressDialog()
                    }
                }

                launch {
                    viewModel.uiError.collect { error ->
                        if (error.messageResId != null || !error.message.isNullOrBlank()) {
                            val message = error.message
                                ?: getString(error.messageResId ?: ErrorStringIds.unknownError)

                            // Closing the popup tells the view model the error was handled.
                            showErrorDialog(message) {
                                viewModel.onDismissRequest()
                            }
                        }
                    }
                }

            }
        }
    }

    fun showErrorDialog(
        message: String = getString(StringIds.defaultTitle),
        onDismiss: (() -> Unit)? = null,
    ) {
        PopupDisplay.showTypedPopup(
            context = this,
            title = null,
            subtitle = message,
            buttonText = Utils.getResourceString(StringIds.okButtonText),
            iconSrc = ResourceIdsSecondary.infoIcon,
            listener = object : DialogCallback {
                // Confirm and cancel both run the same dismiss callback.
                override fun onConfirm() {
                    onDismiss?.invoke()
                }
                override fun onCancel() {
                    onDismiss?.invoke()
                }
            }
        )
    }
}
