/*
 * Exposes menu resource ids under local names; profileEdit and profileSave point at
 * menu_profile_edit and menu_profile_save.
 */
package app.resources2;

import com.telrotro.app.R;

/**
 * Menu resource ids.
 */
public final class MenuRes {

    public static final int menu_verify_code = R.menu.menu_verify_code;
    public static final int menu_add_phone = R.menu.menu_add_phone;
    public static final int menu_machine = R.menu.menu_machine;
    public static final int profileEdit = R.menu.menu_profile_edit;
    public static final int profileSave = R.menu.menu_profile_save;
}
