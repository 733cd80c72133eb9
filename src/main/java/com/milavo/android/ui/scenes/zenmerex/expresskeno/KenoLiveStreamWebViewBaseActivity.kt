package com.milavo.android.ui.scenes.zenmerex.expresskeno

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.keno.inject.KenoLiveStreamEntryPoint
import com.milavo.android.ui.scenes.BaseActivity
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of KenoLiveStreamWebViewActivity: injects it once through its entry point, sets its
 * layout as the screen's binding and gets the view model it names from the Hilt factory.
 */
abstract class KenoLiveStreamWebViewBaseActivity : BaseActivity() {
    private var injected = false

    lateinit var binding: ViewDataBinding
    lateinit var viewModel: ViewModel

    abstract val layoutId: Int

    abstract val viewModelClass: Class<*>

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as KenoLiveStreamEntryPoint)
                .inject(UnsafeCasts.unsafeCast<KenoLiveStreamWebViewActivity>(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(this)[viewModelClass as Class<ViewModel>]
    }
}
