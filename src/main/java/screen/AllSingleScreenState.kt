package screen

import com.galterel.shufa.ui.lanrotia.AllSingleActivity

/**
 * What the all-singles screen of [activity] works with: the activity and [onIndexChange], which is
 * given the newly shown index (ActionCallback kind 2 stores it in the view model's currentIndex).
 */
class AllSingleScreenState(
    val activity: AllSingleActivity,
    val onIndexChange: (Any?) -> Any?,
)
