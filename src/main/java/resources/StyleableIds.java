/*
 * Re-exports the styleable attribute arrays, which are passed to obtainStyledAttributes, and the
 * index of each attribute in the returned TypedArray, for the ActionCard and TickSeekBar views.
 * Each index only means something with its own view's array.
 */
package resources;

import com.telrotro.app.R;

/**
 * Attribute arrays and indices of the custom views' styleables.
 */
public final class StyleableIds {

    public static final int[] ActionCard = R.styleable.ActionCard;
    public static final int ActionCard_button1Title = R.styleable.ActionCard_button1Title;
    public static final int ActionCard_button2Title = R.styleable.ActionCard_button2Title;
    public static final int ActionCard_image = R.styleable.ActionCard_image;
    public static final int ActionCard_subtitle = R.styleable.ActionCard_subtitle;
    public static final int ActionCard_title = R.styleable.ActionCard_title;
    public static final int[] TickSeekBar = R.styleable.TickSeekBar;
    public static final int TickSeekBar_thumb = R.styleable.TickSeekBar_thumb;
    public static final int TickSeekBar_tickDrawable = R.styleable.TickSeekBar_tickDrawable;
}
