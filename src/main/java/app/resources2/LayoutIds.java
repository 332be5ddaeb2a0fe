/*
 * One literal-valued, reassignable int and finals copied from R.layout. list_item_machine takes
 * its value from the item_machine entry, whose name differs from the field's.
 */
package app.resources2;

import com.telrotro.app.R;

public final class LayoutIds {

    public static int layoutA = 2130903366;

    public static final int activity_laundry_list_item_header_select_machine = R.layout.activity_laundry_list_item_header_select_machine;
    public static final int list_item_cycle = R.layout.list_item_cycle;
    public static final int list_item_machine = R.layout.item_machine;
    public static final int list_item_machine_filter = R.layout.list_item_machine_filter;
    public static final int list_item_temperature = R.layout.list_item_temperature;
}
