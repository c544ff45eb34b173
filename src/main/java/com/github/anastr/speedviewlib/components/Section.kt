package com.github.anastr.speedviewlib.components

/**
 * Stand-in for SpeedView's Section (com.github.anastr:speedviewlib is not served here): one
 * coloured part of a gauge, from start to end as fractions of its range.
 */
class Section(val startOffset: Float, val endOffset: Float, var color: Int, val style: Style) {
    enum class Style { SQUARE }
}
