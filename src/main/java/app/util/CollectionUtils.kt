package app.util

import app.calligraphy.WorkFilter
import com.galterel.shufa.data.CollectionItem

object CollectionUtils {
    /**
     * Whether [items] (the collection LiveData's snapshot; null before it first emits) holds the
     * item [id] of kind [type]: both must match, as in CollectionRepository's toggle.
     */
    @JvmStatic
    fun isCollected(items: List<CollectionItem>?, type: WorkFilter, id: Int): Boolean =
        items?.any { it.collectionId == id && it.type == type } ?: false
}
