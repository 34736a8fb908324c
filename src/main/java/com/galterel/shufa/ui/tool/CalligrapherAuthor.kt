package com.galterel.shufa.ui.tool

import app.calligraphy.Calligrapher

/** The name a calligrapher's works carry in LanrotiaWork.author (saved in lastJiziAuthors). */
val Calligrapher.author: String get() = authorName
