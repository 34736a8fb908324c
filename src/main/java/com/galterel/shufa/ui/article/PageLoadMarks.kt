package com.galterel.shufa.ui.article

import download.DownloadTask
import java.util.WeakHashMap

/** Status LoadPageImage records on a page once its bitmap has decoded (p: decoded). */
enum class PageLoadStatus { p }

/** The two label styles LoadPageImage records on a decoded page (g: primary, f: secondary). */
enum class PageLabelStyle { f, g }

/** Marks kept beside each page's DownloadTask (status, primary style, secondary style), dropped with the task. */
private val pageMarks = WeakHashMap<DownloadTask, Array<Any?>>()

private fun DownloadTask.marks(): Array<Any?> = synchronized(pageMarks) { pageMarks.getOrPut(this) { arrayOfNulls(3) } }

var DownloadTask.status: PageLoadStatus?
    get() = marks()[0] as PageLoadStatus?
    set(value) { marks()[0] = value }

var DownloadTask.primaryStyle: PageLabelStyle?
    get() = marks()[1] as PageLabelStyle?
    set(value) { marks()[1] = value }

var DownloadTask.secondaryStyle: PageLabelStyle?
    get() = marks()[2] as PageLabelStyle?
    set(value) { marks()[2] = value }
