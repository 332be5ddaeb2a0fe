/*
 * Resource id holder: six public static ints set to literal values, which other code can reassign,
 * and final fields that copy their values from R.anim.
 */
package app.resources2;

import com.telrotro.app.R;

public final class AttrIds {

    public static int attrA = 2130772002;
    public static int attrB = 2130772015;
    public static int attrC = 2130772016;
    public static int attrD = 2130772017;
    public static int attrE = 2130772018;
    public static int attrF = 2130772019;

    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int loading_animation = R.anim.loading_animation;
    public static final int loading_pulse = R.anim.loading_pulse;
    public static final int logo_shake = R.anim.logo_shake;
    public static final int pop_enter = R.anim.pop_enter;
    public static final int pop_exit = R.anim.pop_exit;
}
