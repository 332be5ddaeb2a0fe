package resources;

/**
 * Resource ids under the names some screens read, by resource type.
 */
public final class R {

    public static final class anim {
        public static final int rotate_indefinitely = com.telrotro.app.R.anim.rotate_indefinitely;
    }

    public static final class drawable {
        public static final int blue_left_bg = com.telrotro.app.R.drawable.blue_left_bg;
        public static final int error = com.telrotro.app.R.drawable.error;
        public static final int key_closed = com.telrotro.app.R.drawable.key_closed;
        public static final int key_open = com.telrotro.app.R.drawable.key_open;
        public static final int nfc = com.telrotro.app.R.drawable.nfc;
        public static final int phone = com.telrotro.app.R.drawable.phone;
        public static final int retry = com.telrotro.app.R.drawable.retry;
        public static final int success = com.telrotro.app.R.drawable.success;
        public static final int warning = com.telrotro.app.R.drawable.warning;
    }

    public static final class id {
        public static final int off = com.telrotro.app.R.id.off;
        public static final int rewardsContainer = com.telrotro.app.R.id.fragment_container;
    }

    public static final class layout {
        public static final int room_fragment = com.telrotro.app.R.layout.fragment_room;
    }

    public static final class string {
        public static final int account_failed = com.telrotro.app.R.string.account_failed;
        public static final int cancel_button = com.telrotro.app.R.string.cancel_button;
        public static final int continue_button = com.telrotro.app.R.string.continue_button;
        public static final int get_auxfunds = com.telrotro.app.R.string.get_auxfunds;
        public static final int go_back = com.telrotro.app.R.string.go_back;
        public static final int loading = com.telrotro.app.R.string.loading;
        public static final int nfc_start_button = com.telrotro.app.R.string.nfc_start_button;
        public static final int pending_payment_msg = com.telrotro.app.R.string.pending_payment_msg;
        public static final int pending_payment_title = com.telrotro.app.R.string.pending_payment_title;
    }
}
