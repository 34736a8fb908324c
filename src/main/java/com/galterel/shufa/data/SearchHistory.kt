/*
 * Room entity for one logged search: time, device, user, query line, OS and app versions, all
 * nullable.
 */
package com.galterel.shufa.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true)
    val ID: Int = 0,

    val Time: String?,
    val Device: String?,
    val User: String?,
    val SearchLine: String?,
    val OsVersion: String?,
    val AppVersion: String?,
)
