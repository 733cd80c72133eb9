/*
 * Runs a bottom sheet where the user picks draw-game numbers for one or more numbered variants and
 * hands the finished variants back to the caller. show() stores the game settings first. It then
 * either adds the sheet, whose onViewCreated calls initBinding, or calls initBinding itself when
 * the sheet is already added. initBinding fills the labels, configures the grids and attaches
 * click handlers. The grid adapters hold only the variant on screen, while every saved variant
 * lives in the view model at index id - 1. The action button sends the padded variant list and the
 * quick-pick flag to the callback. For FOUR_PLUS_FOUR, a second grid holds the other half of each
 * pick.
 */
package com.milavo.android.ui.views.bottomsheets.draw

import app.draw.DrawGameNumberAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.milavo.android.MyApplication
import com.milavo.android.models.DrawGameVariant
import com.milavo.android.utils.helpers.AnalyticsTracker
import com.milavo.core.enums.DrawGameType
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CardListBinding
import app.resources3.LayoutIds
import app.config.defaults.DrawGameViewModel

/**
 * Every piece of state below is set by show() before the sheet is shown or refreshed, and the
 * handlers read it afterwards.
 */
@AndroidEntryPoint
class ZenmeRexNumberBottomSheet :
    Hilt_ZenmeRexNumberBottomSheet<CardListBinding, DrawGameViewModel>(DrawGameViewModel::class.java) {


    private val fragmentTag: String = "ZenmeRexNumberBottomSheet"
    /**
     * Called only from the action button, with the padded and null-free variants from the view
     * model and the current quickPick flag.
     */
    private var block: ((List<DrawGameVariant>, Boolean) -> Unit)? = null
    /**
     * The hot and cold lists are optional presets for setRandomList. When one is null, numbers
     * come from viewModel.pickNumbers instead.
     */
    private var hotNumbers: List<Int>? = null
    private var coldNumbers: List<Int>? = null
    /**
     * Set to true by the first and third cards. It is cleared by the second card and by any manual
     * tap in either grid.
     */
    private var quickPick: Boolean = false
    private var gameType: DrawGameType = DrawGameType.BESDE_BES
    /**
     * A 1-based variant number. The view model stores it at index variant - 1, and the
     * next-variant card stops at 5.
     */
    private var variant: Int = 1
    private val adapter by lazy { DrawGameNumberAdapter() }
    /**
     * It is configured for every game, but it is attached to secondRecyclerView only for
     * FOUR_PLUS_FOUR.
     */
    private val secondAdapter by lazy { DrawGameNumberAdapter() }
    /**
     * The count of numbers one variant needs. For FOUR_PLUS_FOUR it is the count per grid, so a
     * full pick holds twice as many.
     */
    private var combination: Int = 5
    /**
     * These variants come from show(), and initAdapter copies them into the view model.
     */
    private var selectedVariantList: List<DrawGameVariant> = listOf()

    override fun getHolder(): FrameLayout {
        return binding.container
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CardListBinding {
        return CardListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The game type is set before initBinding so that every view model call made during
            // setup uses this sheet's game. Errors are logged and not rethrown.
            viewModel.gameType = gameType
            initBinding()
        } catch (e: Exception) {
            Log.w("ZenmeRexNumberBottomSheet", "Error in onViewCreated: ${e.message}")
        }
    }

    /**
     * Games other than FOUR_PLUS_FOUR get an empty pair, so a saved variant for them carries only
     * its flat numbers list.
     */
    private fun get4Plus4NumList(): Pair<List<Int>, List<Int>> {
        return if (gameType == DrawGameType.FOUR_PLUS_FOUR)
            Pair<List<Int>, List<Int>>(adapter.getSelectedNumbers(), secondAdapter.getSelectedNumbers())
        else
            Pair(emptyList(), emptyList())
    }

    private fun getAdapterNumList(): List<Int> {
        return adapter.getSelectedNumbers()
    }

    /**
     * The variants are initialised first so that the copies made below land in slots that already
     * exist. The main grid's limit comes from getSelectionLimit, but the second grid's limit is
     * just combination.
     */
    private fun initAdapter() {
        try {
            viewModel.initVariants(combination)
            adapter.configure(
                max = viewModel.getSelectionLimit(combination),
                numbers = viewModel.getAvailableNumbers(),
                gameType = gameType
            )
            secondAdapter.configure(
                max = combination,
                numbers = viewModel.getAvailableNumbers(),
                gameType = DrawGameType.FOUR_PLUS_FOUR
            )
            binding.recyclerView.layoutManager = GridLayoutManager(context, viewModel.getPickCount())
            binding.recyclerView.adapter = adapter
            if (gameType == DrawGameType.FOUR_PLUS_FOUR) {
                binding.secondRecyclerView.layoutManager =
                    GridLayoutManager(context, viewModel.getPickCount())
                binding.secondRecyclerView.adapter = secondAdapter
            }
            // Each incoming variant that has numbers is saved at id - 1. For FOUR_PLUS_FOUR, only
            // the first half is checked for numbers. Only the variant matching the current number
            // is loaded into the grids. For example, with variant = 2, only the entry with id 2 is
            // shown.
            if (selectedVariantList.isNotEmpty()) {
                selectedVariantList.forEach { variant ->
                    if (if (gameType == DrawGameType.FOUR_PLUS_FOUR) variant.pairNumbers.first.isNotEmpty() else variant.numbers.isNotEmpty()) {
                        setVariantNumberList(variant.id, variant.numbers, variant.pairNumbers)
                        if (variant.id == this.variant) {
                            setAdapterList(variant.numbers, variant.pairNumbers)
                        }
                    }
                }
                // The verify button is refreshed here only after some variants were copied.
                // Otherwise it keeps its earlier state.
                setVerifyEnabled(isCanVerify(getAdapterNumListSize(), true))
            }
        } catch (e: Exception) {
            Log.w("ZenmeRexNumberBottomSheet", "Error in initAdapter: ${e.message}")
        }
    }

    private fun getAdapterNumListSize(): Int {
        // For FOUR_PLUS_FOUR the two grids are added together. For example, 4 numbers in each grid
        // give 8, which is what isCanVerify needs when combination is 4.
        return if (gameType == DrawGameType.FOUR_PLUS_FOUR) adapter.getSelectedNumbers().size + secondAdapter.getSelectedNumbers().size
        else adapter.getSelectedNumbers().size
    }

    private fun initBinding() {
        try {
            initViews()
            initAdapter()
            initListeners()
        } catch (e: Exception) {
            Log.w("ZenmeRexNumberBottomSheet", "Error in initBinding: ${e.message}")
        }
    }

    private fun initListeners() {
        binding.run {
            // Moves to the next variant. The current grid is saved before variant++, so the
            // selection is kept, and the next variant's stored numbers are then loaded. For
            // example, moving from 2 saves slot 1, sets variant to 3 and loads slot 2.
            fourthCard.setOnClickListener {
                if (variant == 5) return@setOnClickListener
                setVariantNumberList(list = getAdapterNumList(), pairNumbers = get4Plus4NumList())
                variant++
                setAdapterList(
                    viewModel.getVariant(variant - 1).numbers,
                    viewModel.getVariant(variant - 1).pairNumbers
                )
                initViews()
                setVerifyEnabled(isCanVerify(getAdapterNumListSize(), true))
                // After the increment, variant is the new number. So variants 1 and 2 use the low
                // title and 3 or more use the high title, the same split initViews uses for
                // variant + 1.
                sendAnalytics(getString(if (variant < 3) LayoutIds.variantTitleLow else LayoutIds.variantTitleHigh, variant))
            }
            backButton.setOnClickListener {
                // This mirrors the next-variant step in the other direction. Whether the button
                // can be reached at all is decided by isMultiPick in initViews.
                setVariantNumberList(list = getAdapterNumList(), pairNumbers = get4Plus4NumList())
                variant--
                setAdapterList(
                    viewModel.getVariant(variant - 1).numbers,
                    viewModel.getVariant(variant - 1).pairNumbers
                )
                initViews()
                setVerifyEnabled(isCanVerify(getAdapterNumListSize(), true))
                sendAnalytics("Tasdikle", true)
            }
            secondCard.setOnClickListener {
                quickPick = false
                // The list is split with take and takeLast to fill the two halves. For example, 8
                // numbers with combination 4 give the first four to one grid and the last four to
                // the other. Other games use the list as it is.
                val list = viewModel.pickNumbers(null, combination)
                setVerifyEnabled(isCanVerify(list.size, true))
                val pairNumbers =
                    Pair<List<Int>, List<Int>>(
                        list.take(combination),
                        list.takeLast(combination)
                    )
                setVariantNumberList(list = list, pairNumbers = pairNumbers)
                setAdapterList(list, pairNumbers)
                sendAnalytics("Tesadufi")
            }
            // The third card loads the hot preset and the first card loads the cold preset. Verify
            // is enabled without checking the count, and only the analytics action differs between
            // games.
            thirdCard.setOnClickListener {
                quickPick = true
                setVerifyEnabled(true)
                setRandomList(true)
                when (gameType) {
                    DrawGameType.BESDE_BES -> {
                        sendAnalytics("Tek_nomreler")
                    }

                    DrawGameType.SUPER_KENO -> {
                        sendAnalytics("Soyuq_nomreler")
                    }

                    DrawGameType.EXPRESS_KENO -> {
                        sendAnalytics("Soyuq_nomreler")
                    }

                    DrawGameType.FOUR_PLUS_FOUR -> {
                        sendAnalytics("Tek_nomreler")
                    }

                    else -> {

                    }
                }
            }
            firstCard.setOnClickListener {
                quickPick = true
                setVerifyEnabled(true)
                setRandomList(false)
                when (gameType) {
                    DrawGameType.BESDE_BES -> {
                        sendAnalytics("Cut_nomreler")
                    }

                    DrawGameType.SUPER_KENO -> {
                        sendAnalytics("\u0130sti_nomreler")
                    }

                    DrawGameType.EXPRESS_KENO -> {
                        sendAnalytics("\u0130sti_nomreler")
                    }

                    DrawGameType.FOUR_PLUS_FOUR -> {
                        sendAnalytics("Cut_nomreler")
                    }

                    else -> {

                    }
                }
            }
            actionButton.setOnClickListener {
                // The callback runs before dismiss, so the caller gets the variants while the
                // sheet is still attached.
                block?.invoke(viewModel.padVariants(combination).filterNotNull(), quickPick)
                dismiss()
                sendAnalytics("Tasdikle")
            }
        }
        // A manual tap clears quickPick. The variant is saved only once the selection is complete,
        // so a partial pick never overwrites the stored one.
        adapter.setListener {
            quickPick = false
            if (isCanVerify(getAdapterNumListSize(), true)) setVariantNumberList(
                list = getAdapterNumList(),
                pairNumbers = get4Plus4NumList()
            )
            setVerifyEnabled(isCanVerify(getAdapterNumListSize(), true))
        }
        secondAdapter.setListener {
            quickPick = false
            if (isCanVerify(getAdapterNumListSize(), true)) setVariantNumberList(
                list = getAdapterNumList(),
                pairNumbers = get4Plus4NumList()
            )
            setVerifyEnabled(isCanVerify(getAdapterNumListSize(), true))
        }
    }

    /**
     * Runs again after each variant change. The fourth label names the next variant (variant + 1),
     * and the card's and back button's visibility depend on the current number.
     */
    private fun initViews() {
        binding.run {
            thirdLabel.text =
                viewModel.getSelectionText(context, selectedVariant = variant, tabId = combination)
            fourthLabel.text = getString(if (variant < 2) LayoutIds.variantTitleLow else LayoutIds.variantTitleHigh, variant + 1)
            fourthCard.isVisible = viewModel.isValidVariant(variant, combination)
            backButton.isVisible = viewModel.isMultiPick(variant)
            fifthLabel.isVisible = gameType == DrawGameType.FOUR_PLUS_FOUR
            sixthLabel.isVisible = gameType == DrawGameType.FOUR_PLUS_FOUR
            secondRecyclerView.isVisible = gameType == DrawGameType.FOUR_PLUS_FOUR
            when (gameType) {
                DrawGameType.BESDE_BES -> {
                    firstLabel.text = getString(LayoutIds.lottoFirstLabel)
                    secondLabel.text = getString(LayoutIds.lottoSecondLabel)
                }

                DrawGameType.SUPER_KENO -> {
                    firstLabel.text = getString(LayoutIds.kenoFirstLabel)
                    secondLabel.text = getString(LayoutIds.kenoSecondLabel)
                }

                DrawGameType.EXPRESS_KENO -> {
                    firstLabel.text = getString(LayoutIds.kenoFirstLabel)
                    secondLabel.text = getString(LayoutIds.kenoSecondLabel)
                }

                DrawGameType.FOUR_PLUS_FOUR -> {
                    firstLabel.text = getString(LayoutIds.lottoFirstLabel)
                    secondLabel.text = getString(LayoutIds.lottoSecondLabel)
                }

                else -> {

                }
            }
        }
    }

    /**
     * EXPRESS_KENO accepts any non-empty pick. A paired FOUR_PLUS_FOUR pick needs both grids full,
     * so combination 4 needs 8. Every other game needs exactly combination numbers. Every call
     * here passes isPaired = true.
     */
    private fun isCanVerify(listSize: Int, isPaired: Boolean) = when (gameType) {

        DrawGameType.EXPRESS_KENO -> listSize >= 1

        DrawGameType.FOUR_PLUS_FOUR -> {
            if (isPaired) {
                listSize == combination * 2
            } else {
                listSize == combination
            }
        }

        else -> listSize == combination
    }

    /**
     * The fields are assigned before the sheet is shown because onViewCreated reads them. When the
     * sheet is already added, onViewCreated will not run again, so the same setup is repeated here
     * directly.
     */
    fun show(
        drawGameType: DrawGameType,
        variant: Int,
        combination: Int,
        selectedVariantList: List<DrawGameVariant>,
        hotNumbers: List<Int>? = null,
        coldNumbers: List<Int>? = null,
        block: ((List<DrawGameVariant>, Boolean) -> Unit)? = null
    ) {
        this.selectedVariantList = selectedVariantList
        this.gameType = drawGameType
        this.block = block
        this.variant = variant
        this.combination = combination
        this.coldNumbers = coldNumbers
        this.hotNumbers = hotNumbers
        if (!isAdded) show(MyApplication.currentActivity.supportFragmentManager, fragmentTag)
        else {
            viewModel.gameType = gameType
            initBinding()
        }
    }

    private fun sendAnalytics(event: String, isBack: Boolean = false) {
        AnalyticsTracker.trackLabeledEvent(
            eventName = "Draw_games",
            eventAction = event,
            eventLabel = when (gameType) {
                DrawGameType.BESDE_BES -> "Beste_bes"
                DrawGameType.SUPER_KENO -> "Super_keno"
                DrawGameType.EXPRESS_KENO -> "Express_keno"
                DrawGameType.FOUR_PLUS_FOUR -> "4+4"
                else -> ""
            },
            eventLabel_2 = if (isBack) "Geri_ok" else null
        )
    }

    private fun setAdapterList(
        list: List<Int>,
        pairNumbers: Pair<List<Int>, List<Int>>
    ) {
        // FOUR_PLUS_FOUR fills both grids from the pair and ignores the flat list. Other games use
        // only the list.
        if (gameType == DrawGameType.FOUR_PLUS_FOUR) {
            adapter.selectNumbers(pairNumbers.first)
            secondAdapter.selectNumbers(pairNumbers.second)
        } else {
            adapter.selectNumbers(list)
        }
    }

    private fun setRandomList(isHot: Boolean) {
        // The same preset list feeds both grids. The first grid takes its first combination
        // numbers and the second takes its last. Without a preset, pickNumbers is called once for
        // each grid.
        val baseList = if (isHot) hotNumbers else coldNumbers
        when (gameType) {
            DrawGameType.FOUR_PLUS_FOUR -> {
                val list = (baseList ?: viewModel.pickNumbers(isHot, combination))
                val list2 = (baseList ?: viewModel.pickNumbers(isHot, combination))
                val pairNumbers =
                    Pair<List<Int>, List<Int>>(list.take(combination), list2.takeLast(combination))
                // The flat list is saved empty, so for FOUR_PLUS_FOUR the numbers exist only in
                // pairNumbers.
                setVariantNumberList(list = emptyList(), pairNumbers = pairNumbers)
                setAdapterList(list = emptyList(), pairNumbers = pairNumbers)
            }

            else -> {
                val list = (baseList ?: viewModel.pickNumbers(isHot, combination))
                setVariantNumberList(list = list)
                setAdapterList(list = list, pairNumbers = Pair(emptyList(), emptyList()))
            }
        }
    }

    /**
     * Builds a DrawGameVariant and stores it at index variantId - 1. The default is the variant on
     * screen. The local val shadows the field but does not change it.
     */
    private fun setVariantNumberList(
        variantId: Int = variant,
        list: List<Int>,
        pairNumbers: Pair<List<Int>, List<Int>> = Pair(emptyList(), emptyList())
    ) {
        val variant = DrawGameVariant(
            combination = combination,
            id = variantId,
            numbers = list,
            pairNumbers = pairNumbers
        )
        viewModel.setVariant(variant, variantId - 1)
    }

    private fun setVerifyEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }
}
