/*
 * Builds a card whose content is a vertical LinearLayout holding, in order, an image, a title, a
 * subtitle and two buttons. The init block reads the starting image, texts and button titles from
 * XML attributes, routes each through its public setter, then adds the child with layout params
 * given in dp. The setters hide the image and buttons when given null (or 0 for the image) and
 * show them otherwise. updateContent compares new values with what the views hold and calls only
 * the setters whose part changed, relying on the image id that setImage stores in the image view's
 * tag.
 */
package com.telrotro.app.views

import app.util.AppUtils

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat

import app.resources2.BoolIds
import app.resources2.DimenIds
import resources.FontIds
import resources.StyleableIds

/**
 * A compound view showing an optional image, a title, a subtitle and up to two buttons.
 */
@SuppressLint("ClickableViewAccessibility")
class ActionCard @JvmOverloads constructor(context: Context,
                 attrs: AttributeSet? = null,
                 defStyleAttr: Int = 0,
                 buttonStyle: ButtonStyle = ButtonStyle.Thin) :
        CardView(context, attrs, defStyleAttr)
{
    /**
     * Each child is lazy, but init touches every one of them, so all are created during
     * construction.
     */
    private val containerView by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
    }

    private val titleView by lazy {
        TextView(context).apply {
            typeface = ResourcesCompat.getFont(context, FontIds.titleFont)
            textSize = 20f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(this@ActionCard.resources.getColor(BoolIds.titleText))
        }
    }

    private val subtitleView by lazy {
        TextView(context).apply {
            typeface = ResourcesCompat.getFont(context, FontIds.subtitleFont)
            textSize = 16f
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setLineSpacing(0f, 1.25f)
        }
    }

    private val imageView by lazy {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Starts hidden; only setImage with a non-zero id makes it visible.
            visibility = View.GONE
        }
    }

    private val button1 by lazy {
        Button(context).apply {
            text = "Button 1"
            setTextColor(this@ActionCard.resources.getColor(BoolIds.buttonText))
            visibility = View.GONE
            typeface = ResourcesCompat.getFont(context, FontIds.buttonFont)
            textSize = 14f
            // The 12 dp horizontal padding is converted to pixels, while the vertical padding of 4
            // below is passed to setPadding as raw pixels.
            val horizontalPadding = AppUtils.dpToPx(this@ActionCard.resources, 12)
            setPadding(horizontalPadding, 4, horizontalPadding, 4)
            setBackgroundResource(DimenIds.buttonPrimary)
            isAllCaps = false
        }
    }

    private val button2 by lazy {
        Button(context).apply {
            text = "Button 2"
            visibility = View.GONE
            isAllCaps = false
            typeface = ResourcesCompat.getFont(context, FontIds.buttonFont)
            textSize = 14f
            setPadding(4, 4, 4, 4)
            setBackgroundResource(DimenIds.buttonSecondary)
        }
    }

    init {
        // The attribute array is read by the setter calls below and must stay open until
        // ta.recycle() at the end of init.
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.ActionCard, 0, 0)

        setBackgroundResource(DimenIds.cardBackground)

        // Apply container with default values
        containerView.apply {
            // MATCH_PARENT is negative, so createLayoutParams keeps it as is and converts only the
            // 30 dp margins.
            layoutParams = createLayoutParams(width=ViewGroup.LayoutParams.MATCH_PARENT,
                    height=ViewGroup.LayoutParams.MATCH_PARENT, marginTop=30, marginBottom=30)
            gravity = Gravity.CENTER
        }
        addView(containerView)

        // Add image
        setImage(ta.getResourceId(StyleableIds.ActionCard_image, 0))
        // Added to the container even while hidden, so it takes up no space until an image is set.
        imageView.apply {
            layoutParams = createLayoutParams(width = 150, height = 100)
            containerView.addView(this)
        }

        // Add title
        setTitle(ta.getString(StyleableIds.ActionCard_title))
        titleView.apply {
            layoutParams = createLayoutParams(width = ViewGroup.LayoutParams.WRAP_CONTENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT, marginTop = 15)
            containerView.addView(this)
        }

        // Add subtitle
        setSubtitle(ta.getString(StyleableIds.ActionCard_subtitle))
        subtitleView.apply {
            // The subtitle width is fixed at 300 dp so long text wraps, and the line spacing set
            // above spreads the wrapped lines.
            layoutParams = createLayoutParams(width = 300, height = ViewGroup.LayoutParams.WRAP_CONTENT, marginTop = 15)
            containerView.addView(this)
        }

        // Add optional buttons:
        setButton1(ta.getString(StyleableIds.ActionCard_button1Title), null)
        button1.apply {
            layoutParams = if (buttonStyle == ButtonStyle.Thick)
                // In the thick style the width is given in dp and, being non-negative, is
                // converted to pixels inside createLayoutParams.
                createLayoutParams(width = 100, height = 50, marginTop = 15)
            else createLayoutParams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = 28, marginTop = 15)
            containerView.addView(this)
        }

        // A missing attribute gives a null title, which setButton2 turns into a hidden button with
        // no listener.
        setButton2(ta.getString(StyleableIds.ActionCard_button2Title), null)
        button2.apply {
            layoutParams = if (buttonStyle == ButtonStyle.Thick)
                createLayoutParams(width = 100, height = 50, marginTop = 15)
            else createLayoutParams(width = ViewGroup.LayoutParams.WRAP_CONTENT, height = 28, marginTop = 15)
            containerView.addView(this)
        }
        ta.recycle()
    }

    /**
     * Converts width and height from dp to pixels only when they are non-negative, so MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2) pass through unchanged. For example, width 150 becomes
     * dpToPx(150) and height WRAP_CONTENT stays -2. The four margins are always converted, and
     * their default of 0 stays 0.
     */
    private fun createLayoutParams(width: Int, height: Int, marginLeft: Int = 0, marginTop: Int = 0,
                                   marginRight: Int = 0, marginBottom: Int = 0): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(width, height).apply {
            if (width >= 0) {
                this.width = AppUtils.dpToPx(resources, width)
            }
            if (height >= 0) {
                this.height = AppUtils.dpToPx(resources, height)
            }
            setMargins(
                    AppUtils.dpToPx(this@ActionCard.resources, marginLeft),
                    AppUtils.dpToPx(this@ActionCard.resources, marginTop),
                    AppUtils.dpToPx(this@ActionCard.resources, marginRight),
                    AppUtils.dpToPx(this@ActionCard.resources, marginBottom))
        }
    }

    /**
     * A slightly more involved contents update scheme that looks for changes and only applies them
     * when applicable.
     */
    fun updateContent(title: String, subtitle: String?, image: Int?, rotateImage: Boolean,
                      button1Title: String?, button1Listener : OnClickListener?,
                      button2Title: String?, button2Listener : OnClickListener?) {
        if (title != titleView.text) {
            setTitle(title)
        }

        // A null subtitle keeps the current text rather than clearing it, unlike the buttons and
        // image, where null hides the view.
        if (subtitle != null) {
            setSubtitle(subtitle)
        }

        // The tag holds the last id given to setImage, or 0 after clearing. So passing 0 with an
        // image already cleared compares equal and skips the call. The rotateImage flag is applied
        // only when the id differs.
        if (image != imageView.tag) {
            setImage(image, rotateImage)
        }

        // Listeners are passed on only together with a changed title, so a new listener with the
        // same title leaves the old one attached.
        if (button1Title != button1.text) {
            setButton1(button1Title, button1Listener)
        }

        if (button2Title != button2.text)
        {
            setButton2(button2Title, button2Listener)
        }
    }

    /**
     * Null text hides the button and detaches its listener. Passing enabled = false switches the
     * button to the secondary background and title colour, and passing true leaves the current
     * look unchanged.
     */
    fun setButton1(text: String?, listener: OnClickListener?, enabled: Boolean = true) {
        button1.text = text
        if (text != null) {
            button1.setOnClickListener (listener)
            button1.visibility = View.VISIBLE
        } else {
            button1.visibility = View.GONE
            button1.setOnClickListener (null)
        }
        if (!enabled) {
            button1.setBackgroundResource(DimenIds.buttonSecondary)
            button1.setTextColor(resources.getColor(BoolIds.titleText))
        }
    }

    /**
     * Same show/hide rule as setButton1, without the enabled option.
     */
    fun setButton2(text: String?, listener: OnClickListener?) {
        button2.text = text
        if (text != null) {
            button2.setOnClickListener (listener)
            button2.visibility = View.VISIBLE
        } else {
            button2.visibility = View.GONE
            button2.setOnClickListener (null)
        }
    }

    fun setImage(resId: Int?, rotateImage: Boolean = false) {
        // A null or 0 id clears the drawable, hides the view and resets the tag to 0 so
        // updateContent can detect the next change.
        if (resId == null || resId == 0) {
            imageView.setImageDrawable(null)
            imageView.visibility = View.GONE
            imageView.tag = 0
            return
        }

        imageView.setImageDrawable(resources.getDrawable(resId))
        imageView.visibility = View.VISIBLE
        // Stored so updateContent can tell whether a new id differs from the one shown.
        imageView.tag = resId

        if (rotateImage) {
            // Spins from the view's current rotation to 360 degrees around its own centre (0.5 of
            // its width and height).
            val rotateAnimation = RotateAnimation(
                imageView.rotation, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

            rotateAnimation.interpolator = LinearInterpolator()
            // One second per turn, repeated forever, and linear so the spin speed stays constant.
            rotateAnimation.duration = DateUtils.SECOND_IN_MILLIS
            rotateAnimation.repeatCount = Animation.INFINITE

            imageView.startAnimation(rotateAnimation)
        } else {
            // Stops any spin started by an earlier call with rotateImage = true.
            imageView.clearAnimation()
        }
    }

    fun setSubtitle(subtitle: String?) {
        subtitleView.text = subtitle
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleColor(colorResId: Int) {
        // A 0 resource id is ignored and keeps the colour set in titleView.
        if (colorResId == 0) {
            return
        }
        titleView.setTextColor(resources.getColor(colorResId))
    }
}
