/*
 * Maps layout names to int identifiers held in public static final fields, some given inline
 * literals and some assigned in static blocks. Most values climb from 2131492864, while the
 * select_dialog, notification and spinner entries sit higher, up to 2131493052. Inline fields are
 * copied into callers at compile time, whereas blank finals are read at runtime once the class has
 * been initialized.
 */
package app.res3;

public final class LayoutIds {
	public static final int abc_action_bar_title_item;
	static {
		abc_action_bar_title_item = 2131492864;
	}
    /**
     * Holds 2131492865, one above the first field, and the early fields keep climbing by one in
     * declaration order.
     */
    public static final int abc_action_bar_up_container = 2131492865;
	public static final int abc_action_menu_item_layout;
	static {
		abc_action_menu_item_layout = 2131492866;
	}
	public static final int abc_action_menu_layout;
	static {
		abc_action_menu_layout = 2131492867;
	}
    public static final int abc_action_mode_bar = 2131492868;
	public static final int abc_action_mode_close_item_material;
	static {
		abc_action_mode_close_item_material = 2131492869;
	}
	public static final int abc_activity_chooser_view;
	static {
		abc_activity_chooser_view = 2131492870;
	}
	public static final int abc_activity_chooser_view_list_item;
	static {
		abc_activity_chooser_view_list_item = 2131492871;
	}
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
	public static final int abc_cascading_menu_item_layout;
	static {
		abc_cascading_menu_item_layout = 2131492875;
	}
	public static final int abc_dialog_title_material;
	static {
		abc_dialog_title_material = 2131492876;
	}
	public static final int abc_expanded_menu_layout;
	static {
		abc_expanded_menu_layout = 2131492877;
	}
	public static final int abc_list_menu_item_checkbox;
	static {
		abc_list_menu_item_checkbox = 2131492878;
	}
	public static final int abc_list_menu_item_icon;
	static {
		abc_list_menu_item_icon = 2131492879;
	}
	public static final int abc_list_menu_item_layout;
	static {
		abc_list_menu_item_layout = 2131492880;
	}
	public static final int abc_list_menu_item_radio;
	static {
		abc_list_menu_item_radio = 2131492881;
	}
	public static final int abc_popup_menu_header_item_layout;
	static {
		abc_popup_menu_header_item_layout = 2131492882;
	}
	public static final int abc_popup_menu_item_layout;
	static {
		abc_popup_menu_item_layout = 2131492883;
	}
	/**
	 * This field takes 2131492885, one value past the menu run's 2131492883; the value 2131492884
	 * belongs to abc_screen_content_include at the end of the class.
	 */
	public static final int abc_screen_simple;
	static {
		abc_screen_simple = 2131492885;
	}
	public static final int abc_screen_simple_overlay_action_mode;
	static {
		abc_screen_simple_overlay_action_mode = 2131492886;
	}
	public static final int abc_screen_toolbar;
	static {
		abc_screen_toolbar = 2131492887;
	}
	public static final int abc_search_dropdown_item_icons_2line;
	static {
		abc_search_dropdown_item_icons_2line = 2131492888;
	}
	public static final int abc_search_view;
	static {
		abc_search_view = 2131492889;
	}
    public static final int abc_select_dialog_material = 2131492890;
    /**
     * These three take 2131493045 to 2131493047, well above the 2131492890 of the field just
     * before, so grouped fields need not be close in value.
     */
    public static final int select_dialog_item_material = 2131493045;
    public static final int select_dialog_multichoice_material = 2131493046;
    public static final int select_dialog_singlechoice_material = 2131493047;
	public static final int abc_tooltip;
	static {
		abc_tooltip = 2131492891;
	}
	/**
	 * Inline literal, so changing it requires recompiling callers; the notification fields below
	 * run one apart, from 2131493012 to 2131493017.
	 */
	public static final int custom_dialog = 2131492925;
	public static final int notification_action = 2131493012;
	public static final int notification_action_tombstone = 2131493013;
	public static final int notification_template_custom_big = 2131493014;
	public static final int notification_template_icon_group = 2131493015;
	public static final int notification_template_part_chronometer = 2131493016;
	public static final int notification_template_part_time = 2131493017;
	/**
	 * As a blank final it cannot label a switch case; callers fetch its value, 2131493052, when
	 * they run.
	 */
	public static final int support_simple_spinner_dropdown_item;
	static {
		support_simple_spinner_dropdown_item = 2131493052;
	}
    public static final int abc_screen_content_include = 2131492884;
}
