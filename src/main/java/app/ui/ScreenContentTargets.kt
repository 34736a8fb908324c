package app.ui

import com.galterel.shufa.ui.dashboard.SettingsActivity
import com.galterel.shufa.ui.lanrotia.model.WorkViewModel
import com.galterel.shufa.ui.tool.PuzzleViewModel

// Members the screen dispatchers read under the names of the first build.

/** The handwriting layer of the work viewer is on while isLoading is true (see WorkHandwritingToggle). */
val WorkViewModel.handwritingMode get() = isLoading

/** The settings page the activity was opened on. */
val SettingsActivity.type get() = page

/** The puzzle layout chosen in the bottom bar. */
val PuzzleViewModel.selectedType get() = mode

/** The characters laid out in the puzzle. */
val PuzzleViewModel.characters get() = pendingItems

/**
 * The screen rotation the home preview turns its singles by (read through getVisibleCount while the
 * home-rotate setting is on); MainNavigationHandler mode 5 stores the orientation listener's value.
 */
val com.galterel.shufa.ui.home.HomeViewModel.pageIndex get() = selectedCount
