/*
 * Runs a keyword search in two passes and publishes the result to the view model. The first pass
 * filters the view model's ordered groups by work name and version text in memory. The second pass
 * runs a Room LIKE query over image text and folds the hits back into works. Both passes write
 * into one insertion-ordered map, which becomes the view model's selection state. The caller's
 * callback then runs on the main dispatcher; SearchImagesCoroutine wraps the whole search as a
 * launchable coroutine body.
 */
package app.lanrotia.lambdas

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.ui.lanrotia.model.BaseLanrotiaViewModel
import app.resource.UiHelper
import app.calligraphy.CalligrapherRepository
import app.calligraphy.LanrotiaConverters as LanrotiaDao_Impl
import app.calligraphy.LanrotiaConverters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The database query runs on whatever dispatcher the caller uses; only the final callback is
 * switched to Main.
 */
suspend fun searchImages(
    viewModel: BaseLanrotiaViewModel,
    keyword: String,
    callback: () -> Unit
) {
    val query = keyword
    val groups = viewModel.getOrderedGroups()
    val workMatches = ArrayList<List<LanrotiaWork>>()
    // Each group value is a list of category lists, so the loop nests three deep and keeps the
    // category structure per group.
    for (groupList in groups.values) {
        val matched = ArrayList<List<LanrotiaWork>>(groupList.size)
        for (items in groupList) {
            val filtered = ArrayList<LanrotiaWork>()
            for (work in items) {
                // String.contains is case-sensitive here, and an empty keyword matches every work,
                // because every string contains "".
                if (work.name.contains(query) ||
                    (work.nameCht != null && work.nameCht!!.contains(query)) ||
                    (work.version != null && work.version!!.contains(query)) ||
                    (work.versionCht != null && work.versionCht!!.contains(query))
                ) {
                    filtered.add(work)
                }
            }
            matched.add(filtered)
        }
        // Category lists with no hits are dropped, so workMatches is a flat list of non-empty
        // category lists taken from all groups, in group order.
        val nonEmpty = ArrayList<List<LanrotiaWork>>()
        for (cat in matched) {
            if (cat.isNotEmpty()) nonEmpty.add(cat)
        }
        if (nonEmpty.isNotEmpty()) workMatches.addAll(nonEmpty)
    }
    val resultGroups = LinkedHashMap<String, List<Any>>()
    // This is called while resultGroups is still empty; entries are added only after the call
    // returns.
    viewModel.onGroupsChanged(query, resultGroups)
    if (workMatches.isNotEmpty()) {
        // The work matches sit under a fixed key, which is added before the image key and so comes
        // first in the map's order.
        resultGroups["\u5339\u914d\u7891\u5e16"] = workMatches
    }
    // Images whose simplified or traditional text contains the keyword
    val dao = CalligrapherRepository.lanrotiaDao() as LanrotiaDao_Impl
    // The keyword is wrapped as %keyword% for a substring match on both columns; an empty keyword
    // gives "%%", which matches every row whose text is not null.
    val pattern = "%$query%"
    val statement = RoomSQLiteQuery.acquire("select * from LanrotiaImage where text like ? or textCht like ?", 2)
    statement.bindString(1, pattern)
    statement.bindString(2, pattern)
    val db = dao.db
    // This check runs before the blocking query, because the read is made directly on the database
    // and not through a suspending DAO call.
    db.assertNotSuspendingTransaction()
    val cursor = query(db, statement, false, null)
    // The finally block closes the cursor and releases the pooled statement even when a column
    // lookup throws.
    val imageResults = try {
        val idIndex = getColumnIndexOrThrow(cursor, "id")
        val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
        val pathIndex = getColumnIndexOrThrow(cursor, "path")
        val textIndex = getColumnIndexOrThrow(cursor, "text")
        val indexIndex = getColumnIndexOrThrow(cursor, "index")
        val workFolderIndex = getColumnIndexOrThrow(cursor, "workFolder")
        val workIdIndex = getColumnIndexOrThrow(cursor, "workId")
        val singleCountIndex = getColumnIndexOrThrow(cursor, "singleCount")
        val textChtIndex = getColumnIndexOrThrow(cursor, "textCht")
        val result = ArrayList<LanrotiaImage>(cursor.count)
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idIndex)
            val fileName = if (cursor.isNull(fileNameIndex)) null else cursor.getString(fileNameIndex)
            val path = if (cursor.isNull(pathIndex)) null else cursor.getString(pathIndex)
            val text = if (cursor.isNull(textIndex)) null else cursor.getString(textIndex)
            val index = cursor.getInt(indexIndex)
            val workFolder = if (cursor.isNull(workFolderIndex)) null else cursor.getString(workFolderIndex)
            val workId = cursor.getInt(workIdIndex)
            val singleCount = cursor.getInt(singleCountIndex)
            val textCht = if (cursor.isNull(textChtIndex)) null else cursor.getString(textChtIndex)
            // Null fileName, path and workFolder become empty strings, while text and textCht keep
            // their nulls.
            result.add(LanrotiaImage(id, fileName ?: "", path ?: "", text, index, workFolder ?: "", workId, singleCount, textCht))
        }
        result
    } finally {
        cursor.close()
        statement.release()
    }
    // When there are no image hits, the image entry is left out entirely, not stored as an empty
    // list.
    if (imageResults.isNotEmpty()) {
        val works = ArrayList<LanrotiaWork>(imageResults.size)
        for (image in imageResults) {
            works.add(LanrotiaConverters.toLanrotiaWork(image))
        }
        // distinct relies on LanrotiaWork equality. The filter keeps only works present in
        // getWorkList.
        val uniqueWorks = works.distinct()
        // The filter calls getWorkList once for each candidate work.
        val filteredWorks = ArrayList(uniqueWorks.filter { viewModel.getWorkList().contains(it) })
        val matchedWorks = ArrayList<LanrotiaWork>()
        // Walking the groups again puts the image matches in the same order as the group listing.
        // A work that appears in more than one category list is added once for each listing.
        for (group in groups.values) {
            for (categoryList in group) {
                for (item in categoryList) {
                    if (filteredWorks.contains(item)) matchedWorks.add(item)
                }
            }
        }
        val imageMatches = ArrayList<LanrotiaImageMatch>(matchedWorks.size)
        for (work in matchedWorks) {
            val workImages = ArrayList<LanrotiaImage>()
            for (image in imageResults) {
                if (image.workId == work.id) workImages.add(image)
            }
            // Each work gets only the images whose workId equals its id, sorted with
            // WorkComparator(4).
            val images = workImages.sortedWith(WorkComparator(4))
            imageMatches.add(LanrotiaImageMatch(work, images, query))
        }
        // The image key is the same fixed prefix joined with a localized label.
        resultGroups["\u5339\u914d" + UiHelper.localize("lanrotia_img")] = imageMatches
    }
    // Selection mode turns on only when at least one of the two passes found something; otherwise
    // a localized no-results message is shown.
    val canContinue = resultGroups.isNotEmpty()
    viewModel.selectionMode.value = canContinue
    viewModel.selectedWorks.value = resultGroups
    if (resultGroups.isEmpty()) {
        viewModel.messageHost.show(UiHelper.localize("no_results"))
    }
    // The callback runs only after selectedWorks and selectionMode have been assigned.
    withContext(Dispatchers.Main) {
        callback()
    }
}

/**
 * The search as a coroutine body for launch (BaseLanrotiaViewModel.submitSearch); a null
 * callback does nothing when the search ends.
 */
class SearchImagesCoroutine(
    val viewModel: BaseLanrotiaViewModel,
    val keyword: String,
    val callback: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = searchImages(viewModel, keyword, callback ?: {})
}
