/*
 * Short names for five app string resource ids; each field takes its value from the matching
 * R.string entry when the class loads, so either name can be passed to getString.
 */
package app.resources2;

import com.telrotro.app.R;

/**
 * String resource ids used by the account-link and web screens.
 */
public final class StringIds {

    public static final int header_highlight = R.string.header_highlight;
    public static final int header_prefix = R.string.header_prefix;
    public static final int missing_url = R.string.missing_url;
    public static final int page_load_failed = R.string.page_load_failed;
    public static final int rewardsTitle = R.string.rewardsTitle;
}
