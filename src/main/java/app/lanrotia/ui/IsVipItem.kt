package app.lanrotia.ui

import app.calligraphy.tools.JiziItem

/** Whether a filter or analysis of the analysis page is for VIP users (its result gets the VIP watermark). */
fun isVipItem(item: JiziItem): Boolean = item.isVipProperty
