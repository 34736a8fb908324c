/*
 * Shows the Yitizi screen. activityContent wraps the content lambda in AppTheme with the Yitizi
 * top bar. TableView lays viewModel.collections out in a LazyColumn and draws an IndicesView over
 * it. Both share one LazyListState, so choosing an index can move the list.
 */
package com.galterel.shufa.ui.tool

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import app.theme.AppTheme

import app.ui.tool.IndicesView
import app.ui.tool.ComposableSingletons as ToolComposables

import com.galterel.shufa.view.BaseComposeActivity

class YitiziActivity: BaseComposeActivity() {

    val viewModel: YtzViewModel by viewModels()

    @Composable
    override fun activityContent() {
        AppTheme(topBar = ToolComposables.yitiziTopBar) {
            app.ui.tool.YitiziContentLambda(1, this).invoke()
        }
    }

    @Composable
    fun TableView() {
        // Reading the state values during composition redraws the table when collections or
        // jianhuaziIndex change.
        val list = viewModel.collections.value
        // Remembered, so the scroll position survives recomposition and IndicesView can drive the
        // same list.
        val state = rememberLazyListState()
        val k = viewModel.jianhuaziIndex.value
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The 5 dp top padding applies to the list only, so the index overlay starts at the
            // box's top edge.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(top = 5.dp), state = state) { app.ui.compose2.ActionLambda(25, list, this@YitiziActivity)(this) }
            // IndicesView is drawn over the list at the top start. The position is an index entry;
            // ActionLambda 26 scrolls to its section in lifecycleScope, which stops when the
            // activity is destroyed.
            IndicesView(k) { position: Int -> app.ui.compose2.ActionLambda(26, this@YitiziActivity, state)(position) }
        }
    }
}
