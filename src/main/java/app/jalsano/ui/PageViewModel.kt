package app.jalsano.ui

import androidx.lifecycle.ViewModel

/** The model of a virtual games tutorial page (ImageSliderBinding); the binding only keeps it. */
class PageViewModel : ViewModel()
