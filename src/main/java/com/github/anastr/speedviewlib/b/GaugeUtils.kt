@file:JvmName("a")

package com.github.anastr.speedviewlib.b

import com.github.anastr.speedviewlib.Gauge
import com.github.anastr.speedviewlib.components.Section

/** Perform actions where the [Gauge]'s sections are being added and removed. */
inline fun Gauge.doOnSections(action: (Section) -> Unit) {
    // The copy is taken before clearSections() so the loop walks the original sections.
    ArrayList(sections).also { sections ->
        clearSections()
        sections.forEach(action)
        addSections(sections)
    }
}

/** Convert an arc's length to degrees. */
internal fun a(arcLength: Float, radius: Float): Float {
    // This is arcLength / radius radians in degrees, so an arc of length π·r gives 180.
    return (arcLength * 0.5f * 360 / (radius * Math.PI)).toFloat()
}
