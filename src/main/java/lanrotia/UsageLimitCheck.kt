package lanrotia

import app.calligraphy.UsageLimit
import app.calligraphy.tools.JiziItem

/** Whether a VIP analysis option is blocked: today's CentroidAnalyze uses reached the limit (never for VIP users). */
fun isUsageLimitReached(item: JiziItem): Boolean =
    item.isVipProperty && UsageLimit.CentroidAnalyze.reachTopMost()
