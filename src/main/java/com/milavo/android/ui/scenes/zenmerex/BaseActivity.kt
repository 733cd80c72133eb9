package com.milavo.android.ui.scenes.zenmerex

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the draw-game ticket screens: sets the screen's layout as its binding and gets its view
 * model from the Hilt factory (injection as every screen's, through the app's BaseActivity).
 */
abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding> : com.milavo.android.ui.scenes.BaseActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[getViewModelClass()]
    }
}
