package app.resources2;

/**
 * Resource ids under the names some screens read, by resource type.
 */
public final class R {

    public static final class anim {
        public static final int rotator = com.telrotro.app.R.anim.rotate_indefinitely;
    }

    public static final class color {
        public static final int white = com.telrotro.app.R.color.white;
    }

    public static final class drawable {
        public static final int add_funds_bg_square = com.telrotro.app.R.drawable.add_funds_bg_square;
        public static final int bad_face_2 = com.telrotro.app.R.drawable.bad_face_2;
        public static final int bad_face_icon = com.telrotro.app.R.drawable.bad_face_icon;
        public static final int check_circle_icon = com.telrotro.app.R.drawable.check_circle_icon;
        public static final int location_icon = com.telrotro.app.R.drawable.location_icon;
        public static final int location_notification_icon = com.telrotro.app.R.drawable.location_notification_icon;
        public static final int nfc_on_icon = com.telrotro.app.R.drawable.nfc_on_icon;
        public static final int progress_circle_icon = com.telrotro.app.R.drawable.progress_circle_icon;
        public static final int sad_face_icon = com.telrotro.app.R.drawable.sad_face_icon;
    }

    public static final class id {
        public static final int input_field = com.telrotro.app.R.id.promoCodeInput;
        public static final int localization_content = com.telrotro.app.R.id.fragment_container;
        public static final int menuDone = com.telrotro.app.R.id.menu_done;
        public static final int pin_text = com.telrotro.app.R.id.pin_text;
        public static final int redeem_Btn = com.telrotro.app.R.id.redeem_button;
    }

    public static final class layout {
        public static final int dashboard = com.telrotro.app.R.layout.fragment_room;
        public static final int edit_text = com.telrotro.app.R.layout.fragment_promotion_code;
        public static final int form = com.telrotro.app.R.layout.fragment_change_password;
    }

    public static final class menu {
        public static final int menu = com.telrotro.app.R.menu.menu_done;
    }

    public static final class string {
        public static final int add_funds_alert_btn = com.telrotro.app.R.string.add_funds_alert_btn;
        public static final int app_name = com.telrotro.app.R.string.app_name;
        public static final int aux_funds_title = com.telrotro.app.R.string.aux_funds_title;
        public static final int cancel_alert_btn = com.telrotro.app.R.string.cancel_alert_btn;
        public static final int CHANGE_PASSWORD = com.telrotro.app.R.string.change_password;
        public static final int CREDITS = com.telrotro.app.R.string.credits;
        public static final int EDIT_SUCCESS = com.telrotro.app.R.string.edit_success;
        public static final int FIELD_ERROR_CONFIRM_PASSWORD = com.telrotro.app.R.string.field_error_confirm_password;
        public static final int FIELD_ERROR_CURRENT_PASSWORD = com.telrotro.app.R.string.field_error_current_password;
        public static final int FIELD_ERROR_NEW_PASSWORD = com.telrotro.app.R.string.field_error_new_password;
        public static final int generic_error = com.telrotro.app.R.string.generic_error;
        public static final int INVALID_PROMO_CODE = com.telrotro.app.R.string.invalid_promo_code;
        public static final int loading = com.telrotro.app.R.string.loading;
        public static final int MESSAGE = com.telrotro.app.R.string.message;
        public static final int NO_MATCHING_PASSWORD = com.telrotro.app.R.string.no_matching_password;
        public static final int OK_BUTTON_FB = com.telrotro.app.R.string.ok_button;
        public static final int oops = com.telrotro.app.R.string.oops;
        public static final int pay_faster = com.telrotro.app.R.string.pay_faster;
        public static final int pending_payment = com.telrotro.app.R.string.pending_payment;
        public static final int PERCENTAGE = com.telrotro.app.R.string.percentage;
        public static final int PLEASE_WAIT = com.telrotro.app.R.string.please_wait;
        public static final int qr_caption = com.telrotro.app.R.string.qr_caption;
        public static final int REDEEM_PROMO_CODE = com.telrotro.app.R.string.redeem_promo_code;
        public static final int SUCCESSFUL_CODE = com.telrotro.app.R.string.successful_code;
        public static final int TRY_LATER = com.telrotro.app.R.string.try_later;
        public static final int WEAK_PASSWORD = com.telrotro.app.R.string.weak_password;
    }
}
