package com.github.anastr.speedviewlib

import android.content.Context
import android.util.AttributeSet

/**
 * Stand-in for SpeedView's SpeedView (com.github.anastr:speedviewlib is not served here).
 */
class SpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Gauge(context, attrs)
