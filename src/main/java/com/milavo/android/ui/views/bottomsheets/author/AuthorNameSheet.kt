/*
 * Bottom sheet that lists authors and reports the tapped one through an AuthorSelectionCallback.
 * Callers use show(), which stores the callback and author responses before the sheet is
 * displayed. onViewCreated then builds the list from those stored responses, so they must be set
 * first. Selecting an item calls the callback and dismisses the sheet.
 */
package com.milavo.android.ui.views.bottomsheets.author

import callbacks.AuthorSelectionCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.authors.AuthorsAdapter
import app.list.DividerItemDecoration
import app.resources3.DrawableResources
import app.ui.binding.AbstractFramedListBinding
import com.milavo.android.MyApplication
import com.milavo.android.network.responses.MisliAuthorsResponse
import com.milavo.android.ui.views.bottomsheets.base.BaseBehavioralBottomSheet

class AuthorNameSheet :
    BaseBehavioralBottomSheet<AbstractFramedListBinding>() {
    private val fragmentTag = AuthorNameSheet::class.java.simpleName
    private var adapter = AuthorsAdapter()
    private var block: AuthorSelectionCallback? = null
    private var authorData: List<String>? = null
    private var authorResponse: List<MisliAuthorsResponse>? = emptyList()

    /**
     * Adds a divider and a vertical linear layout, binds the stored responses (an empty list if
     * null), and wires item taps.
     */
    private fun initRecyclerView() {
        binding.recyclerView.apply {
            val decoration = DividerItemDecoration(this@AuthorNameSheet.context, DrawableResources.authorListDivider)
            addItemDecoration(decoration)
            layoutManager = LinearLayoutManager(MyApplication.instance)
        }

        adapter.setItems(authorResponse ?: emptyList())
        binding.recyclerView.adapter = adapter

        // A null limit is passed on as an empty string. The sheet closes after the callback runs,
        // and with no callback it only closes.
        adapter.setItemListener { authorName, authorId, authorPic, limit ->
            block?.onAuthorSelected(authorName, authorId, authorPic, limit.orEmpty())
            dismiss()
        }
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AbstractFramedListBinding =
        AbstractFramedListBinding.inflate(
            inflater,
            container,
            false,
        )

    override fun getHolder(): FrameLayout = binding.firstFrame

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    fun show(
        block: AuthorSelectionCallback?,
        authorData: List<String>,
        authorResponse: List<MisliAuthorsResponse>,
    ) {
        this.authorData = authorData
        this.block = block
        this.authorResponse = authorResponse
        // Shows only when not already added, using the current activity's fragment manager; a
        // repeated call just replaces the stored values.
        if (!isAdded) show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
    }
}
