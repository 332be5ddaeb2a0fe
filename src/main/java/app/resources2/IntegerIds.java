/*
 * Two literal-valued, reassignable ints and four finals copied from R.integer, giving the command
 * expiry and the status polling and timeout values.
 */
package app.resources2;

import com.telrotro.app.R;

public final class IntegerIds {

    public static int integerA = 2131361792;
    public static int integerB = 2131361793;

    public static final int command_expire_timeout = R.integer.command_expire_timeout;
    public static final int status_poll_delay = R.integer.status_poll_delay;
    public static final int status_poll_timeout = R.integer.status_poll_timeout;
    public static final int status_timeout = R.integer.status_timeout;
}
