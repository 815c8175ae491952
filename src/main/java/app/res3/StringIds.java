/*
 * Holds int identifiers for string entries, split between inline constants and blank finals set in
 * static initializers. The blank finals get their values when the class is initialized, and none
 * depends on another. As in the other identifier classes, only the inline fields can be used in
 * switch labels or annotations.
 */
package app.res3;

public final class StringIds {
    /**
     * The shortcut label fields take consecutive values in declaration order, from 2131820595 up
     * to 2131820606.
     */
    public static final int abc_capital_off;
	static {
		abc_capital_off = 2131820595;
	}
	public static final int abc_capital_on;
	static {
		abc_capital_on = 2131820596;
	}
	public static final int abc_menu_alt_shortcut_label;
	static {
		abc_menu_alt_shortcut_label = 2131820597;
	}
	public static final int abc_menu_ctrl_shortcut_label;
	static {
		abc_menu_ctrl_shortcut_label = 2131820598;
	}
	public static final int abc_menu_delete_shortcut_label;
	static {
		abc_menu_delete_shortcut_label = 2131820599;
	}
	public static final int abc_menu_enter_shortcut_label;
	static {
		abc_menu_enter_shortcut_label = 2131820600;
	}
	public static final int abc_menu_function_shortcut_label;
	static {
		abc_menu_function_shortcut_label = 2131820601;
	}
	public static final int abc_menu_meta_shortcut_label;
	static {
		abc_menu_meta_shortcut_label = 2131820602;
	}
	public static final int abc_menu_shift_shortcut_label;
	static {
		abc_menu_shift_shortcut_label = 2131820603;
	}
	public static final int abc_menu_space_shortcut_label;
	static {
		abc_menu_space_shortcut_label = 2131820604;
	}
	public static final int abc_menu_sym_shortcut_label;
	static {
		abc_menu_sym_shortcut_label = 2131820605;
	}
	public static final int abc_prepend_shortcut_label;
	static {
		abc_prepend_shortcut_label = 2131820606;
	}
    /**
     * These inline fields continue the sequence at 2131820607, one above the last blank final.
     */
    public static final int abc_search_hint = 2131820607;
    public static final int abc_searchview_description_clear = 2131820608;
    public static final int abc_searchview_description_query = 2131820609;
	public static final int abc_searchview_description_search;
	static {
		abc_searchview_description_search = 2131820610;
	}
    public static final int abc_searchview_description_submit = 2131820611;
    public static final int abc_searchview_description_voice = 2131820612;
    public static final int abc_shareactionprovider_share_with = 2131820613;
    public static final int abc_shareactionprovider_share_with_application = 2131820614;
    /**
     * These two hold 2131820594 and 2131820593, below the search fields declared before them, so
     * value order and declaration order differ.
     */
    public static final int abc_activitychooserview_choose_application = 2131820594;
    public static final int abc_activity_chooser_view_see_all = 2131820593;
    public static final int abc_toolbar_collapse_description = 2131820615;
	public static final int abc_action_bar_up_description;
	static {
		abc_action_bar_up_description = 2131820590;
	}
    public static final int abc_action_menu_overflow_description = 2131820591;
    public static final int abc_action_mode_done = 2131820592;
	public static final int abc_action_bar_home_description = 2131820589;
    /**
     * This value is 1000 above the 2131820615 of abc_toolbar_collapse_description;
     * search_menu_title sits 25 lower, at 2131821590.
     */
    public static final int status_bar_notification_info_overflow = 2131821615;
    public static final int search_menu_title = 2131821590;
}
