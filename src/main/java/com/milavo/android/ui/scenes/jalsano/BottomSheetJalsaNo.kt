/*
 * Shows a vertical list of ZenneRexMain items in a bottom sheet and forwards item clicks to a
 * listener set by the caller. sportList must be assigned before the view is created, because
 * onViewCreated copies it into the adapter only once and later changes never reach it. The action
 * button only dismisses the sheet, and show() does nothing while the instance is already attached.
 */
package com.milavo.android.ui.scenes.jalsano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.models.ZenneRexMain
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet
import app.ui.binding.RecyclerListBinding
import java.util.ArrayList
import app.zennerex.ZenneRexAdapter

class BottomSheetJalsaNo : BaseBehavioralBottomSheet<RecyclerListBinding>() {
    private var sportGameAdapter: ZenneRexAdapter? = null
    /**
     * Defaults to a no-op, so clicks that arrive before setOnClickListener is called are dropped.
     */
    private var onClick: (String, String, String?) -> Unit = { _, _, _ -> }
    private val fragmentTag = BottomSheetJalsaNo::class.java.simpleName

    var sportList: List<ZenneRexMain> = ArrayList()

    override fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBinding {
        return RecyclerListBinding.inflate(inflater, container, false)
    }

    override fun getHolder(): FrameLayout {
        return binding.frameContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { dismiss() }

        sportGameAdapter = ZenneRexAdapter(MyApplication.currentActivity)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(MyApplication.currentActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = sportGameAdapter
        // Passes a mutable copy, so later edits to sportList do not change the list shown.
        sportGameAdapter?.setItems(sportList.toMutableList())
        // Null game IDs and providers become empty strings, while the third value is passed
        // through and may still be null.
        sportGameAdapter?.setOnGameClickListener { gameId, provider, game -> onClick.invoke(gameId.orEmpty(), provider.orEmpty(), game) }
    }

    fun setOnClickListener(listener: (String, String, String?) -> Unit) {
        onClick = listener
    }

    fun show() {
        if (isAdded) return
        show(
            MyApplication.currentActivity.supportFragmentManager,
            fragmentTag
        )
    }
}
