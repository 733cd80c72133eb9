/*
 * A pager page that embeds KenoTelnoLixFragment as a child in its frame container. The child is
 * added only when the container is empty. After recreation, the fragment manager restores the
 * existing child instead of getting a new one.
 */
package com.milavo.android.ui.scenes.resultsandrules.checkticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.milavo.android.ui.scenes.zenmerex.telnolix.KenoTelnoLixFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FrameContainerBinding
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import androidx.databinding.DataBindingUtil

@AndroidEntryPoint
class CheckTicketFragment :
    Hilt_CheckTicketFragment<FrameContainerBinding, CheckTicketViewModel>(CheckTicketViewModel::class.java) {

    companion object {
        /**
         * There are no arguments, because the page needs no input.
         */
        fun newInstance(): CheckTicketFragment {
            return CheckTicketFragment()
        }
    }

    /**
     * Each call places a new KenoTelnoLixFragment in checkTicketContainer. onViewCreated calls
     * it only while the container holds no child.
     */
    private fun initBinding() {
        setFrameLayout(KenoTelnoLixFragment())
    }

    /**
     * replace removes any fragment already in the container before adding the new one.
     */
    private fun setFrameLayout(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(ResourceIds.frameContainer, fragment)
            .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a rotation or process death, the child manager has already restored the previous
        // child. Skipping this step keeps its state.
        if (childFragmentManager.findFragmentById(ResourceIds.frameContainer) == null) {
            initBinding()
        }
    }

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DataBindingUtil.inflate<FrameContainerBinding>(inflater, LayoutIds.frame_container, container, false)
}
