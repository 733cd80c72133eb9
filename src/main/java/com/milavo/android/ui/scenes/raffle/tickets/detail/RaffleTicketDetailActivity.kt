/*
 * Shows the details of one raffle ticket, identified by the "drawId" extra in the launch intent.
 * When a session exists, onCreate asks the view model to load the ticket. Otherwise it opens the
 * login screen with request code 1. Each Resource the view model emits goes through
 * handleResource: data reaches bindTicketDetails and errors reach handleServiceError, which
 * reopens login on code 91001. A successful login reloads the same drawId, and any other login
 * result closes the screen.
 */
package com.milavo.android.ui.scenes.raffle.tickets.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.milavo.domain.util.Resource
import com.milavo.domain.model.ServiceErrorModel
import com.milavo.android.network.responses.RaffleTicketResponse
import com.milavo.android.ui.scenes.login.LoginActivity
import com.milavo.android.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RecyclerHeaderBinding
import app.extensions.loadImageWithTransition
import app.extensions.onResult
import app.ui.raffle.RaffleResultAdapter
import raffletickets.RaffleTicketViewModel
import com.milavo.android.R
import app.push.SessionManager
import app.util.DateUtils

@AndroidEntryPoint
class RaffleTicketDetailActivity : Hilt_RaffleTicketDetailActivity() {

    /**
     * The layout is a header above a list, and the list shows the ticket's result rows.
     */
    override val layoutId: Int get() = R.layout.recycler_header

    override fun getViewModelClass() = RaffleTicketViewModel::class.java

    /**
     * This cast assumes the base class created the view model from getViewModelClass.
     */
    private inline val vm get() = viewModel as RaffleTicketViewModel

    private inline val screen get() = binding as RecyclerHeaderBinding

    /**
     * The adapter is created in onCreate before the observer is attached, so bindTicketDetails can
     * always fill it.
     */
    var adapter: RaffleResultAdapter? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the login screen opened after an authorization error
        if (requestCode == 1) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // This reads the launch intent of this activity, not the data returned by
                    // login. A missing "drawId" key gives 0.
                    val extras = intent.extras
                    if (extras != null) {
                        val drawId = extras.getInt("drawId")
                        vm.loadTicket(drawId)
                    }
                } else finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = RaffleResultAdapter()
        // The adapter is attached before any data arrives. The list starts empty until a response
        // is bound.
        screen.recyclerView.adapter = adapter

        if (SessionManager.isLoggedIn()) {
            val extras = intent.extras
            if (extras != null) {
                val drawId = extras.getInt("drawId")
                vm.loadTicket(drawId)
            }
        } else Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)

        // The observer is registered in both branches, so a load started after login still reaches
        // handleResource.
        observeTicketResource()
        screen.backIcon.setOnClickListener { onBackPressed() }

    }

    private fun observeTicketResource() = vm.ticketResource().observe(this, Observer {
        handleResource(it)
    })


    private fun handleResource(resource: Resource<RaffleTicketResponse>) {
        // onResult sends the data to the first lambda and the error model to the second.
        resource.onResult({ handleResponse(it) }) { handleServiceError(it) }
    }

    private fun handleResponse(response: RaffleTicketResponse?) {
        // A null response is ignored, and the views keep their current contents.
        if (response != null) bindTicketDetails(response)
    }

    /**
     * Any error code other than 91001 has no visible effect.
     */
    private fun handleServiceError(model: ServiceErrorModel?) {
        // This error code requires the user to log in again
        if (model?.code == "91001") {
            Utils.startActivityForResult(LoginActivity::class.java, 1, null, false)
        }
    }

    /**
     * Fields that are null leave their views unchanged, except that the name falls back to an
     * empty string.
     */
    private fun bindTicketDetails(details: RaffleTicketResponse) {
        with(screen) {
            logoIcon.loadImageWithTransition(details.image)
            titleText.text = details.name.orEmpty()
            details.purchasedTicketCount?.let {
                valueText.text = it.toString()
            }
            details.drawDate?.let {
                // drawDate is turned into a Long timestamp and shown as day.month.year.
                subtitleText.text = DateUtils.formatTimestamp(it.toLong(), "dd.MM.yyyy")
            }
            // The list is replaced only when the response includes result info.
            details.ticketResultInfoList?.let { adapter?.setItems(it) }
        }
    }


}
