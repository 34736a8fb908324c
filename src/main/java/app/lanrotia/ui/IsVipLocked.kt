package app.lanrotia.ui

import app.calligraphy.GridMode
import app.calligraphy.UsageLimit

/** A VIP grid mode is locked once today's CentroidAnalyze uses have reached the limit. */
fun isVipLocked(mode: GridMode): Boolean = mode.isVipProperty && UsageLimit.CentroidAnalyze.reachTopMost()
