package com.telrotro.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import app.resources2.BoolIds
import app.resources2.DimenIds
import resources.StyleableIds

/**
 * A SeekBar that can draw ticks by itself.
 *
 * When small enough number of divisions, ticks are drawn, otherwise no ticks are drawn
 */
class TickSeekBar @JvmOverloads constructor(context: Context,
                  attrs: AttributeSet? = null,
                  defStyleAttr: Int = 0) :
        AppCompatSeekBar(context, attrs, defStyleAttr)
{
    private var tickTypeList: List<Boolean> = ArrayList()

    /**
     * The tick drawable that is used for ticks not yet passed by the progress.
     */
    private val tickDrawable: Int

    /**
     * The tick drawable that is used for ticks that have been passed by the thumb.
     */
    private val tickPassedDrawable: Int

    /**
     * The drawable for any marked ticks.
     */
    private val tickMarkedDrawable: Int

    /**
     * The drawable for any marked and passed ticks.
     */
    private val tickMarkedPassedDrawable: Int

    /**
     * The drawable identifier of the thumb.
     */
    private val thumbResId: Int

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.TickSeekBar, 0, 0)

        // Ticks:
        tickDrawable = ta.getResourceId(StyleableIds.TickSeekBar_tickDrawable, 0)
        tickPassedDrawable = DimenIds.tickPassed
        tickMarkedDrawable = DimenIds.tickMarked
        tickMarkedPassedDrawable = DimenIds.tickMarkedPassed
        thumbResId = ta.getResourceId(StyleableIds.TickSeekBar_thumb, 0)

        ta.recycle()
    }

    /**
     * Draws ticks as defined for a non thermometer style seekbar.
     *
     * @param canvas the canvas to draw on.
     */
    private fun drawTicks(canvas: Canvas) {
        @SuppressLint("UseCompatLoadingForDrawables")
        val tick = resources.getDrawable(tickDrawable, null)
        @SuppressLint("UseCompatLoadingForDrawables")
        val tickPassed = resources.getDrawable(tickPassedDrawable, null)
        @SuppressLint("UseCompatLoadingForDrawables")
        val tickMarked = resources.getDrawable(tickMarkedDrawable, null)
        @SuppressLint("UseCompatLoadingForDrawables")
        val tickMarkedPassed = resources.getDrawable(tickMarkedPassedDrawable, null)
        @SuppressLint("UseCompatLoadingForDrawables")
        val thumb = resources.getDrawable(BoolIds.tickThumb, null)

        // With a max of 0 or 1 there are no divisions between the ends, so no ticks are drawn.
        if (max <= 1) {
            return
        }

        val w = tick.intrinsicWidth
        val h = tick.intrinsicHeight
        // Drawables without an intrinsic size report -1; a half size of 1 keeps bounds non-empty
        // in that case.
        val halfW = if (w >= 0) w / 2 else 1
        val halfH = if (h >= 0) h / 2 else 1
        tick.setBounds(-halfW, -halfH, halfW, halfH)
        tickPassed.setBounds(-halfW, -halfH, halfW, halfH)
        // Marked ticks sit above the track, from five to three half-heights up, so they do not
        // overlap the plain tick.
        tickMarked.setBounds(-halfW, -halfH*5, halfW, -halfH*3)
        tickMarkedPassed.setBounds(-halfW, -halfH*5, halfW, -halfH*3)

        // Spacing spreads max+1 ticks across the padded width, e.g. a 400 px content width with
        // max 4 gives 100 px between ticks.
        val spacing = (width - paddingLeft - paddingRight) / max.toFloat()
        val save = canvas.save()
        // Drawing starts at the left padding on the vertical centre line, and each tick is drawn
        // at the origin before translating right.
        canvas.translate(paddingLeft.toFloat(), (height / 2).toFloat())
        val progress = progress
        for (i in 0..max) {
            // The tick at the current progress is replaced by the thumb drawable, and its marker
            // is skipped.
            if (i == progress) {
                thumb.draw(canvas)
            } else {
                if (progress > i) {
                    tickPassed.draw(canvas)
                } else {
                    tick.draw(canvas)
                }
                // Positions beyond the end of the list are treated as unmarked.
                if ((tickTypeList.size > i) && tickTypeList[i]) {
                    if (progress >= i) {
                        tickMarkedPassed.draw(canvas)
                    } else {
                        tickMarked.draw(canvas)
                    }
                }
            }
            canvas.translate(spacing, 0f)
        }
        // Restores the canvas so the accumulated translations do not affect later drawing.
        canvas.restoreToCount(save)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Ticks are drawn only while max is below 10; larger ranges show the plain seek bar.
        if (max < 10) {
            drawTicks(canvas)
        }
    }

    /**
     * The list is held as given, not copied, and is read on the next draw.
     */
    fun setTickTypeList(typeList: List<Boolean>) {
        tickTypeList = typeList
    }
}
