/*
 * Inflates the second how-to-play page from a static layout, with no behaviour of its own;
 * attachToRoot is false so the pager adds the view itself.
 */
package com.milavo.android.ui.scenes.jalsano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.resources3.ResourceIdsPrimary

class HowToPlayTwoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIdsPrimary.fragment_how_to_play_two, container, false)
    }
}
