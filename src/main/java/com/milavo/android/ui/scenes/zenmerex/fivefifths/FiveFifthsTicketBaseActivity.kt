package com.milavo.android.ui.scenes.zenmerex.fivefifths

import app.ui.binding.SectionCardsBinding
import app.zenmerex.Mega536ViewModel
import com.milavo.android.ui.scenes.zenmerex.BaseActivity

/** Base of FiveFifthsTicketActivity: the draw-game ticket base with its view model and binding. */
abstract class FiveFifthsTicketBaseActivity : BaseActivity<Mega536ViewModel, SectionCardsBinding>()
