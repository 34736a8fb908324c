/*
 * Saves a dictionary history entry holding the mode text and the silent flag as a string, then
 * searches characters for the query held in the shared Ref.
 */
package app.ui.home

import app.calligraphy.HistoryRepository
import com.galterel.shufa.data.HistorySource
import com.galterel.shufa.ui.home.HomeViewModel
import kotlin.jvm.internal.Ref

internal class RecordHistoryContinuation(
	public val viewModel: HomeViewModel,
	public val `$mode`: String,
	public val `$silent`: Boolean,
	public val `$q`: Ref.ObjectRef<String>,
) {
	internal suspend fun run() {
		HistoryRepository.saveLog(
			page = HistorySource.Dict,
			txt = `$mode`,
			s = `$silent`.toString(),
		)
		viewModel.searchCharacters(`$q`.element)
	}
}
