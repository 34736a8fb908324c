package com.galterel.shufa.data

import androidx.annotation.Keep

/**
 * One VIP plan of acme/acme/vip_packages.json: its name (simplified and traditional), its price
 * and the higher former price shown struck through.
 */
@Keep
class VipPackage {
    var name: String = ""
    var nameCht: String = ""
    var price: Float = 0f
    var futurePrice: Float = 0f
}
