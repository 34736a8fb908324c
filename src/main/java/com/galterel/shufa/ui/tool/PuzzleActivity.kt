/*
 * Hosts the puzzle screen, handing it images that a caller left in the static pendingImages before
 * the base onCreate runs. Saving a bitmap goes through checkStoragePermission. onPermissionResult
 * then either writes the bitmap as a timestamped JPEG or explains the denial and offers the app
 * settings page. The view model's messageState serves as the permission dialog, the save feedback
 * and the denial prompt.
 */
package com.galterel.shufa.ui.tool

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable

import app.theme.AppTheme
import app.ui.tool.PuzzleScreenContent

import ui.ContentSlot

import app.calligraphy.AppSettings
import manager.ImageSaver

import app.resource.localize

import com.galterel.shufa.view.BasePermissionActivity

import widget.ConfirmDialogState

class PuzzleActivity: BasePermissionActivity() {

    val viewModel: PuzzleViewModel by viewModels()

    @Composable
    fun activityContent() {
        AppTheme {
            PuzzleScreenContent(this, 0)()
        }
    }

    override fun createPermissionDialog(): ConfirmDialogState = viewModel.messageState

    override fun getPendingRequest(): Any? = viewModel.selectedImage.value

    override fun showPermissionRationale() {}

    override fun onPermissionResult(request: Any?, granted: Boolean) {
        if (granted) {
            val bmp = request as Bitmap
            // The name is the current time in milliseconds, so two saves within the same
            // millisecond get the same name.
            val filename = "${System.currentTimeMillis()}.jpg"
            // The watermark flag falls back to false while AppSettings.config is null.
            ImageSaver.saveImage(bmp, filename, viewModel.messageState, null, AppSettings.config?.puzzleWatermark ?: false)
        } else {
            val msg = localize("need_storage_permission")
            val txtCancel = localize("cancel")
            val txtDone = localize("goto_settings")
            // OK opens this app's details page in system settings, where the user can grant
            // storage access by hand.
            viewModel.messageState.show(msg, cancelTitle = txtCancel, okTitle = txtDone, onOk = {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hand over images queued by the caller before the screen is built
        if (pendingImages != null) {
            viewModel.pendingItems.addAll(pendingImages!!.map { slot -> PuzzleItem().apply { url = slot.resolvePrintPath() } })
            // Clearing the field stops a later onCreate, such as after recreation, from adding the
            // same images twice.
            pendingImages = null
        }
        super.onCreate(savedInstanceState)
        setContent { activityContent() }

        viewModel.onSaveCallback = { finish() }

        // A selected image goes through the same permission check as saveImage.
        viewModel.onImagesSelected = { bitmap -> checkStoragePermission(bitmap) }
    }

    /** Saves the composed image, asking for storage permission first where needed. */
    fun saveImage(bitmap: Bitmap) = checkStoragePermission(bitmap)

    companion object {
        // Static, so it outlives any one activity, and onCreate consumes it once.
        @JvmField var pendingImages: List<ContentSlot>? = null
    }
}
