package app.calligraphy

import android.content.Context

/**
 * CollectionRepository.toggleCollection as a suspend call: adds the item to the favourites, or
 * removes it when it is already there, then shows the toast.
 */
suspend fun CollectionRepository.toggle(context: Context, type: WorkFilter, item: Any) {
    toggleCollection(context, type, item)
}

/** toggle under the name the author page uses. */
suspend fun CollectionRepository.fetch(context: Context, type: WorkFilter, item: Any) = toggle(context, type, item)

/** toggle under the name the work page uses. */
suspend fun CollectionRepository.toggleFavorite(context: Context, type: WorkFilter, item: Any) = toggle(context, type, item)
