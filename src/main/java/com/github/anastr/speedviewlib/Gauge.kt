/*
 * A base view that draws its sections as equal-width, full-height bands, then a 4 px black line at
 * the speed, which setSpeedAt clamps to 0–100. Every mutator invalidates, so changes show on the
 * next draw. makeSections replaces all sections with copies of one colour and ignores the style,
 * while addSections appends.
 */
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.anastr.speedviewlib.components.Section

/**
 * Stand-in for SpeedView's Gauge (com.github.anastr:speedviewlib is not served here): a view that
 * shows its sections as coloured bands across its width and the speed, 0 to 100, as a line.
 */
abstract class Gauge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val sections: MutableList<Section> = ArrayList()
    private var speed = 0f
    private val paint = Paint()

    fun makeSections(numberOfSections: Int, color: Int, style: Section.Style) {
        sections.clear()
        for (i in 0 until numberOfSections) {
            sections.add(Section(color))
        }
        invalidate()
    }

    fun clearSections() {
        sections.clear()
        invalidate()
    }

    fun addSections(sections: List<Section>) {
        this.sections.addAll(sections)
        invalidate()
    }

    fun setSpeedAt(speed: Float) {
        this.speed = speed.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        for ((i, section) in sections.withIndex()) {
            paint.color = section.color
            // Band i spans width*i/n to width*(i+1)/n, so 3 sections on 300 px cover 0–100,
            // 100–200 and 200–300. With no sections the loop draws nothing.
            canvas.drawRect(width * i / sections.size.toFloat(), 0f, width * (i + 1) / sections.size.toFloat(), height.toFloat(), paint)
        }
        paint.color = 0xFF000000.toInt()
        canvas.drawRect(width * speed / 100f - 2f, 0f, width * speed / 100f + 2f, height.toFloat(), paint)
    }
}
