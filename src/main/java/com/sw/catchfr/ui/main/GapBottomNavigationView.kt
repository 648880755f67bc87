/*
 * Draws a custom bar background: a filled rectangle inset by shadowRadius on every side, with a
 * rounded notch dipping down from the middle of its top edge, painted in the background tint with
 * a light gray shadow. The three-argument constructor swaps the default background for a
 * transparent one and reads the notch and shadow sizes from styled attributes, so only the drawn
 * path is visible. The one-argument constructor skips both steps and keeps the field defaults. A
 * lazily created map caches findViewById results by id.
 */
package com.sw.catchfr.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sw.catchfr.R
import com.sw.catchfr.core.util.DisplayUtil.DensityUtils

class GapBottomNavigationView : BottomNavigationView {
    private var shadowRadius = 0f
    private var notchWidth = 32f
    private var notchRadius = 12f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // remove background
        val background = GradientDrawable()
        background.setColor(Color.TRANSPARENT)
        setBackground(background)

        // get custom attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.GapBottomNavigationView)
        // A missing gapNotchWidth attribute gives 0f here, not the field's 32f.
        notchWidth = array.getDimension(R.styleable.GapBottomNavigationView_gapNotchWidth, 0f)
        shadowRadius = array.getDimension(R.styleable.GapBottomNavigationView_gapShadowRadius, 6f)
        notchRadius = array.getDimension(R.styleable.GapBottomNavigationView_gapRadius, 12f)
        array.recycle()
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        val path = Path()
        // Inset by shadowRadius so the zero-offset shadow blur stays inside the view bounds.
        path.moveTo(shadowRadius, shadowRadius)
        // width is an Int, so width / 2 truncates before the Float math, e.g. 401 gives 200.
        path.lineTo(width / 2 - notchWidth - notchRadius, shadowRadius)
        // Curves from the top edge down into the notch's left wall over notchRadius.
        path.quadTo(width / 2 - notchWidth, shadowRadius, width / 2 - notchWidth, shadowRadius + notchRadius)
        // Starts at the oval's left point and sweeps -180 degrees through its bottom to its right
        // point. With width 400, notchWidth 32, notchRadius 12, shadowRadius 6 and density 1, the
        // oval spans x 168..232 and y -14..40, which is 10 px shorter than a circle.
        path.arcTo(
            RectF(
                (width / 2 - notchWidth),
                (notchRadius + shadowRadius - notchWidth),
                (width / 2 + notchWidth),
                (notchRadius + notchWidth + shadowRadius - DensityUtils.dp2px(context, 10f))
            ),
            180f,
            -180f, false
        )
        path.quadTo(
            width / 2 + notchWidth,
            shadowRadius,
            width / 2 + notchWidth + notchRadius,
            shadowRadius
        )
        path.lineTo(width - shadowRadius, shadowRadius)
        path.lineTo(width - shadowRadius, height - shadowRadius)
        path.lineTo(shadowRadius, height - shadowRadius)
        path.lineTo(shadowRadius, shadowRadius)
        path.close()
        paint.style = Paint.Style.FILL
        // Below Lollipop the color is never set, so the Paint default is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            paint.color = backgroundTintList?.defaultColor ?: Color.BLACK
        }
        paint.maskFilter = null
        paint.isAntiAlias = true
        // Blur radius matches the inset margin, so the shadow fits in the space left around the
        // path.
        paint.setShadowLayer(shadowRadius, 0f, 0f,Color.LTGRAY)
        canvas.drawPath(path, paint)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 清除视图缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A null findViewById result is stored but still reads as a miss, so that id is looked up
     * again on every call.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
