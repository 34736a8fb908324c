/*
 * Room entity for one history record: its text, time, source page and optional extra text; pass 0
 * as id for Room to assign one.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Keep
@Entity
data class HistoryLog(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    val text: String,
    var time: Date = Date(),
    val page: HistorySource = HistorySource.SearchLanrotia,
    var extra: String? = null,
)
