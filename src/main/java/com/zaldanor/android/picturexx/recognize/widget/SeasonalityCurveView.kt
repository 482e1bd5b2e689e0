/*
 * Plots one or more series of monthly values as smooth curves across twelve equal-width columns.
 * addCurveData scales every series against one shared maximum and pads each series with a wrapped
 * copy of its last and first value. It stores BezierCurvePoint lists whose screen points stay at
 * zero until onDraw. onDraw recomputes key points from the current width and height, derives two
 * control points per key point from its neighbours, and joins them with cubic segments. Each curve
 * drops to the bottom edge at both ends, so a FILL paint shades the area under it.
 */
package com.zaldanor.android.picturexx.recognize.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils

/**
 * The JvmOverloads constructor lets the view be inflated from XML as well as created in code.
 */
class SeasonalityCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //每个月份的宽度
    private val mWidth: Int get() = width / 12

    /**
     * The largest value reaches 80% of the height, which leaves the top fifth free: with height
     * 500, a value equal to the maximum lands at y 100.
     */
    private val MAX_PERCENTAGE = 0.8f

    //整个wiki的区间值最大值
    private var mGlobalMaxValue: Int = 1

    //曲线弯曲度
    private var mBezierFraction = 0.16f

    /**
     * Replaced as a whole on each accepted addCurveData call; onDraw paints the entries in list
     * order, so later curves cover earlier ones.
     */
    private val mCurveDataList: MutableList<CurveData> = mutableListOf()

    /**
     * A single Path is reused for every curve on every frame; drawSingleCurve resets it before
     * building each curve.
     */
    private val path = Path()

    /**
     * 至少有一条曲线包含12个月的数据时才更新
     */
    fun addCurveData(curveDataInputs: List<CurveDataInput>) {
        // Returns and keeps the current curves unless some input has exactly 12 values; shorter
        // inputs are still accepted next to it and fill only the leftmost columns.
        if (curveDataInputs.filter { it.points.size == 12 }.isEmpty()) {
            return
        }
        val maxList = mutableListOf<Int>()
        curveDataInputs.forEach { input ->
            val max = input.points.maxOrNull()
            max?.let { maxList.add(it) }
        }
        // All curves share this maximum, so their heights compare on one scale; a maximum of 0
        // becomes 1 so the height ratio never divides by zero.
        mGlobalMaxValue = (maxList.maxOrNull() ?: return).let { if (it == 0) 1 else it }

        mCurveDataList.clear()

        // Empty inputs are skipped here, though they do not count against the 12-value check
        // above.
        curveDataInputs.forEach { input ->
            if (input.points.isEmpty()) return@forEach
            //首尾添加两个 控制点
            val curvePoints = input.points.toMutableList().apply {
                // Wraps the series: the first value is copied past the end and the last value
                // before the start, with indices shifted by one. For twelve months, December sits
                // at index -1 and January at index 12, so the edge months get a neighbour and the
                // curve extends half a column past both sides.
                add(input.points.first())
                add(0, input.points.last())
            }.mapIndexed { index, value ->
                //key point和control point都先随便给个值，实际draw的时候再算
                BezierCurvePoint(value, index - 1, Point(0, 0), Point(0, 0), Point(0, 0))
            }

            val data = CurveData().apply {
                this.bezierCurvePointList = curvePoints
                this.filled = input.filled
                this.lineWidth = input.lineWidth
                // Each curve gets its own Paint; FILL or STROKE follows the filled flag, and
                // strokeWidth only matters in stroke mode.
                this.paint = Paint().apply {
                    color = input.color
                    strokeWidth = input.lineWidth.toFloat()
                    isAntiAlias = true
                    strokeCap = Paint.Cap.ROUND
                    style = if (input.filled) Paint.Style.FILL else Paint.Style.STROKE
                }
            }
            mCurveDataList.add(data)
        }
        // Only requests a redraw; screen positions are computed in onDraw because the view size
        // may change after this call.
        invalidate()
    }

    data class CurveDataInput(
        val points: List<Int>,
        val color: Int, //彩色线条
        val filled: Boolean,
        val lineWidth: Int
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * The inner catch keeps one failing curve from stopping the rest; the outer catch covers
         * failures while iterating the list. Both log only in debug mode.
         */
        try {
            mCurveDataList.forEach { curveData ->
                try {
                    drawSingleCurve(canvas, curveData);
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
        }
    }

    private fun drawSingleCurve(canvas: Canvas, curveData: CurveData) {

        // Key point y uses the same 80% scale as getDrawingPoint: with height 500, maximum 100 and
        // value 50, y = 500 - 500*0.8*0.5 = 300.
        curveData.bezierCurvePointList.forEach { bezierPoint ->
            val value = bezierPoint.rawValue
            val index = bezierPoint.index
            val drawValue = height - height * MAX_PERCENTAGE * (value / mGlobalMaxValue.toFloat())
            // Columns are width/12 wide (integer division) and key points sit at column centres,
            // so width 1200 puts index 0 at x 50 and the padded index -1 at x -50.
            val keyPointX: Float = (index + 0.5f) * mWidth
            val keyPointY: Float = drawValue
            bezierPoint.keyPoint.x = keyPointX.toInt()
            bezierPoint.keyPoint.y = keyPointY.toInt()
        }
        val bezierCurvePointList = curveData.bezierCurvePointList
        // Because of the argument order below, the element before this one becomes the
        // prevKeyPoint parameter and the one after becomes nextKeyPoint. The first and last padded
        // points receive null on one side.
        bezierCurvePointList.forEachIndexed { index, bezierCurvePoint ->
            var previousKeyPoint = bezierCurvePointList.getOrNull(index + 1)
            var nextKeyPoint = bezierCurvePointList.getOrNull(index - 1)
            setControlPointInPlace(
                mGlobalMaxValue,
                bezierCurvePoint,
                nextKeyPoint,
                previousKeyPoint
            )
        }

        // The path starts on the bottom edge below the first key point and rises to it, which
        // gives the filled area a straight left side.
        path.reset()
        //上面不能闭合
        path.moveTo(bezierCurvePointList.first().keyPoint.x.toFloat(), height.toFloat())
        path.lineTo(
            bezierCurvePointList.first().keyPoint.x.toFloat(),
            bezierCurvePointList.first().keyPoint.y.toFloat()
        )
        // Each segment uses the left point's outgoing control point and the right point's incoming
        // one. For middle points both control points lie on one line through the key point, so
        // neighbouring segments meet without a kink.
        for (i in 1 until bezierCurvePointList.size) {
            val leftKeyBezierPoint = bezierCurvePointList[i - 1]
            val rightKeyBezierPoint = bezierCurvePointList[i]
            val leftKeyPoint = leftKeyBezierPoint.nextControlPoint
            val rightKeyPoint = rightKeyBezierPoint.prevControlPoint
            val bezierEndPoint = rightKeyBezierPoint.keyPoint
            path.cubicTo(
                leftKeyPoint.x.toFloat(),
                leftKeyPoint.y.toFloat(),
                rightKeyPoint.x.toFloat(),
                rightKeyPoint.y.toFloat(),
                bezierEndPoint.x.toFloat(),
                bezierEndPoint.y.toFloat()
            )
        }

        //补齐下边
        val lastPoint = bezierCurvePointList.last()
        // Drops back to the bottom edge under the last key point; the path stays open, and a
        // filled draw closes it along the bottom.
        path.lineTo(
            lastPoint.keyPoint.x.toFloat(),
            height.toFloat()
        )

        canvas.drawPath(path, curveData.paint)

    }

    /**
     * 设置 CurveView中的某keyPoint 的左控制点和右控制点的位置
     * @param maxValue  曲线的区间数据最大值
     * @param curBezierCurvePoint  尝试设置的 曲线上的某点
     * @param prevKeyPoint  curKeyPoint 的左边keyPoint
     * @param nextKeyPoint  curKeyPoint 的右边keyPoint
     */
    private fun setControlPointInPlace(
        maxValue: Int,
        curBezierCurvePoint: BezierCurvePoint,
        prevKeyPoint: BezierCurvePoint?,
        nextKeyPoint: BezierCurvePoint?
    ) {
        // Recomputes this point's screen position from its value instead of reading keyPoint,
        // using the maxValue passed in.
        val p1 = getDrawingPoint(curBezierCurvePoint.index, curBezierCurvePoint.rawValue, maxValue)
        //首位点
        if (prevKeyPoint == null) {
            // The first point has only a following neighbour, so both of its control points sit
            // 16% of the way toward that neighbour.
            val p2 = getDrawingPoint(
                nextKeyPoint?.index ?: 0,
                nextKeyPoint?.rawValue ?: 0,
                maxValue
            )

            val slope = Point(p2.x - p1.x, p2.y - p1.y)
            val cpr = Point(
                (p1.x + slope.x * mBezierFraction).toInt(),
                (p1.y + slope.y * mBezierFraction).toInt()
            )
            curBezierCurvePoint.prevControlPoint.set(cpr.x, cpr.y)
            curBezierCurvePoint.nextControlPoint.set(cpr.x, cpr.y)
            return
        }
        //结尾点
        if (nextKeyPoint == null) {
            // The last point mirrors the first: both control points sit 16% back along the
            // direction from the previous point.
            val p0 = getDrawingPoint(prevKeyPoint.index, prevKeyPoint.rawValue, maxValue)
            val slope = Point(p1.x - p0.x, p1.y - p0.y)
            val cpl = Point(
                (p1.x - slope.x * mBezierFraction).toInt(),
                (p1.y - slope.y * mBezierFraction).toInt()
            )
            curBezierCurvePoint.prevControlPoint.set(cpl.x, cpl.y)
            curBezierCurvePoint.nextControlPoint.set(cpl.x, cpl.y)

            return
        }

        val p2 = getDrawingPoint(nextKeyPoint.index, nextKeyPoint.rawValue, maxValue)
        val p0 = getDrawingPoint(prevKeyPoint.index, prevKeyPoint.rawValue, maxValue)

        // Middle points use the chord between both neighbours: with p0 (50,300) and p2 (250,100)
        // the slope is (200,-200), so cpl = p1 - (32,-32) and cpr = p1 + (32,-32).
        val slope = Point(p2.x - p0.x, p2.y - p0.y)
        val cpr = Point(
            (p1.x + slope.x * mBezierFraction).toInt(),
            (p1.y + slope.y * mBezierFraction).toInt()
        )
        val cpl = Point(
            (p1.x - slope.x * mBezierFraction).toInt(),
            (p1.y - slope.y * mBezierFraction).toInt()
        )
        curBezierCurvePoint.prevControlPoint.set(cpl.x, cpl.y)
        curBezierCurvePoint.nextControlPoint.set(cpr.x, cpr.y)

    }

    //根据数值计算得到坐标点
    private fun getDrawingPoint(index: Int, value: Int, maxValue: Int): Point {
        // Uses integer division throughout: with width 1210, mWidth is 100, and index 3 maps to x
        // 350.
        val drawX = index * mWidth + mWidth / 2
        //top是0， bottom是height， 需要反转
        val drawY = height - (height * MAX_PERCENTAGE * (value / maxValue.toFloat())).toInt()
        return Point(drawX, drawY)
    }


    /**
     * Holds one value, its column index (-1 for the wrapped point before the start) and three
     * mutable Points that drawSingleCurve overwrites in place on every draw.
     */
    private data class BezierCurvePoint(
        val rawValue: Int,
        val index: Int,

        //关键点
        val keyPoint: Point,
        //前驱控制点
        val prevControlPoint: Point,
        //后驱控制点
        val nextControlPoint: Point
    )

    /**
     * Per-curve drawing state built by addCurveData, which sets every field from the input,
     * replacing the defaults.
     */
    private class CurveData() {
        var bezierCurvePointList: List<BezierCurvePoint> = emptyList()
        var paint: Paint = Paint()
        var filled: Boolean = false
        var lineWidth = 30
    }
}
