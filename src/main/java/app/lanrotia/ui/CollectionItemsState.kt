package app.lanrotia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.calligraphy.CollectionRepository
import com.galterel.shufa.data.CollectionItem

/**
 * The collection (CollectionRepository's LiveData) as a Compose state, for list builders made
 * outside composition; first read on the main thread (it starts observing there).
 */
val collectionItemsState: State<List<CollectionItem>?> by lazy {
    val live = CollectionRepository.getCollectionLive()
    val state = mutableStateOf(live.value)
    live.observeForever { state.value = it }
    state
}

/** Keys of the expanded sections of the works tab's collection page. */
val expandedCollectionSections: MutableState<MutableList<String>> = mutableStateOf(mutableListOf())
