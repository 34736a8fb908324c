package app.puzzle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

/**
 * Lays the chosen character images of the puzzle (拼字) out on one bitmap.
 *
 * [createBitmap]: roundedCorners is the JinMode setting (the modern reading: rows left to right
 * instead of columns right to left), squareSize the gap between characters and gapWidth the margin around them (both
 * in pixels), strokeColor the background colour (ARGB).
 */
interface PuzzleLayoutManager {

    /** Grid position (column, row) of every image, and the grid size (columns, rows). */
    fun cells(count: Int, jinMode: Boolean): Pair<List<Pair<Int, Int>>, Pair<Int, Int>>

    fun createBitmap(
        roundedCorners: Boolean,
        squareSize: Int,
        strokeColor: Int,
        bitmaps: Array<Bitmap?>,
        gapWidth: Int,
    ): Bitmap {
        val images = bitmaps.filterNotNull()
        // Every image gets the same square cell, as large as the largest image side.
        val cell = images.maxOfOrNull { maxOf(it.width, it.height) }?.coerceAtLeast(1) ?: 1
        val (positions, grid) = cells(images.size, roundedCorners)
        val (columns, rows) = grid
        val width = 2 * gapWidth + columns * cell + (columns - 1).coerceAtLeast(0) * squareSize
        val height = 2 * gapWidth + rows * cell + (rows - 1).coerceAtLeast(0) * squareSize
        val result = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(strokeColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        images.forEachIndexed { i, image ->
            val (col, row) = positions[i]
            val left = gapWidth + col * (cell + squareSize)
            val top = gapWidth + row * (cell + squareSize)
            // Fit the image into its cell, keeping its proportions, centred.
            val scale = minOf(cell.toFloat() / image.width, cell.toFloat() / image.height)
            val w = image.width * scale
            val h = image.height * scale
            val dst = RectF(left + (cell - w) / 2f, top + (cell - h) / 2f, left + (cell + w) / 2f, top + (cell + h) / 2f)
            canvas.drawBitmap(image, Rect(0, 0, image.width, image.height), dst, paint)
        }
        return result
    }
}

/**
 * Column layouts: kind 1 多列 (columns of CharPerColumnRow characters, first column on the right;
 * in JinMode rows of that many characters, read left to right), kind 0 对联 (the text split into
 * two columns, the first half on the right).
 */
class ColumnLayoutManager(private val kind: Int) : PuzzleLayoutManager {
    override fun cells(count: Int, jinMode: Boolean): Pair<List<Pair<Int, Int>>, Pair<Int, Int>> {
        if (count == 0) return Pair(emptyList(), Pair(0, 0))
        val perLine = if (kind == 0) (count + 1) / 2
            else ((app.ui.tool.PuzzleSetting.CharPerColumnRow.value as? Int) ?: 5).coerceAtLeast(1)
        val lines = (count + perLine - 1) / perLine
        return if (kind == 1 && jinMode) {
            Pair(List(count) { i -> Pair(i % perLine, i / perLine) }, Pair(minOf(perLine, count), lines))
        } else {
            Pair(List(count) { i -> Pair(lines - 1 - i / perLine, i % perLine) }, Pair(lines, minOf(perLine, count)))
        }
    }
}
