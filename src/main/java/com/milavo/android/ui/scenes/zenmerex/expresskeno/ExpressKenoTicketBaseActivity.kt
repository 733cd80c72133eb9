package com.milavo.android.ui.scenes.zenmerex.expresskeno

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.keno.inject.ExpressKenoTicketEntryPoint
import app.keno.inject.KenoTicketViewModel
import app.ui.binding.RadioCardsBinding
import com.milavo.android.ui.scenes.BaseActivity
import dagger.hilt.internal.UnsafeCasts

/**
 * Hilt base of ExpressKenoTicketActivity: injects it once through its entry point, sets its layout
 * as the ticket binding and gets its view model from the Hilt factory.
 */
abstract class ExpressKenoTicketBaseActivity : BaseActivity() {
    private var injected = false

    lateinit var binding: RadioCardsBinding
    lateinit var viewModel: KenoTicketViewModel

    abstract val layoutId: Int

    abstract fun getViewModelClass(): Class<KenoTicketViewModel>

    override fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ExpressKenoTicketEntryPoint)
                .inject(UnsafeCasts.unsafeCast<ExpressKenoTicketActivity>(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        binding.selection = viewModel
    }
}
