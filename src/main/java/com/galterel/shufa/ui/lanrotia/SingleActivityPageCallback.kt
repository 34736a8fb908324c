/*
 * Writes each newly selected pager position into the view model's redoCount, the page index the
 * activity reads.
 */
package com.galterel.shufa.ui.lanrotia

import androidx.viewpager2.widget.ViewPager2

internal class SingleActivityPageCallback(private val activity: SingleActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        activity.viewModel.redoCount.intValue = position
    }
}
