/*
 * Posted to the last clock-in row; after layout it sets the connector line's bottom margin to half
 * the row's height.
 */
package app.live.order

import android.view.ViewGroup
import app.databinding.AgreementCheckBinding as UiPlatformLiveClockInItem1Binding

internal    class LineBottomOffsetTask(private val binding: UiPlatformLiveClockInItem1Binding) : Runnable {
        override fun run() {
            (binding.vLine.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                binding.flRoot.height / 2
            // Reassigning the same params makes the view lay out again with the new margin.
            binding.vLine.layoutParams = binding.vLine.layoutParams
        }
    }
