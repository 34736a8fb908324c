/*
 * Holds the puzzle screen's state: Compose values for two dialogs, saving and processing flags,
 * the selected image and the layout mode. It also keeps a plain list of pending items and two
 * callbacks, which the activity replaces in onCreate.
 */
package com.galterel.shufa.ui.tool

import android.graphics.Bitmap

import androidx.compose.runtime.mutableStateOf

import app.ui.tool.PuzzleLayout

import com.galterel.shufa.model.AppViewModel

import widget.ConfirmDialogState

class PuzzleViewModel: AppViewModel() {
    val messageState = ConfirmDialogState()
    val dialogState = ConfirmDialogState()
    val isSaving = mutableStateOf(false)
    val selectedImage = mutableStateOf<Any?>(null)
    val mode = mutableStateOf(PuzzleLayout.Multi)

    val pendingItems = ArrayList<PuzzleItem>()
    var onImagesSelected: (Bitmap) -> Unit = {}
    var onSaveCallback: () -> Unit = {}
    val isProcessing = mutableStateOf(false)
}
