package app.layout

import app.puzzle.PuzzleLayoutManager

/**
 * Single-line and square layouts: kind 1 单行 (one row, read right to left; left to right in the
 * modern JinMode), kind 2 单列 (one column, top to bottom), kind 0 斗方 (a square grid, columns read
 * right to left; in JinMode rows read left to right).
 */
class CellLayoutManager(private val kind: Int) : PuzzleLayoutManager {
    override fun cells(count: Int, jinMode: Boolean): Pair<List<Pair<Int, Int>>, Pair<Int, Int>> {
        if (count == 0) return Pair(emptyList(), Pair(0, 0))
        return when (kind) {
            1 -> Pair(List(count) { i -> Pair(if (jinMode) i else count - 1 - i, 0) }, Pair(count, 1))
            2 -> Pair(List(count) { i -> Pair(0, i) }, Pair(1, count))
            else -> {
                var side = 1
                while (side * side < count) side++
                val columns = (count + side - 1) / side
                if (jinMode) Pair(List(count) { i -> Pair(i % side, i / side) }, Pair(side, columns))
                else Pair(List(count) { i -> Pair(columns - 1 - i / side, i % side) }, Pair(columns, side))
            }
        }
    }
}
