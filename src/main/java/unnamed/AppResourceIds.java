/*
 * Holds fixed integer identifiers as constants, split into two nested groups, AnimRes and IdRes.
 * Each is a static final int set from a literal, so Java copies the value into any class that
 * reads it at compile time, and a changed value reaches callers only once they are recompiled.
 * Within each group the values are distinct and rise in the order listed, and every IdRes value is
 * larger than every AnimRes value.
 */
package unnamed;

public final class AppResourceIds {

  /**
   * Identifiers for animation entries; the first ten share the abc_ prefix and the last two carry
   * the localization-activity transition names.
   */
  public static final class AnimRes {

    /**
     * Values step by one from here to abc_slide_out_top; the next entry then skips ahead instead
     * of continuing the run.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int animation_localization_activity_transition_in = 2130771980;
    public static final int animation_localization_activity_transition_out = 2130771981;
  }

  /**
   * Identifiers listed as abc_ entries, then a single activity entry, then notification_
   * templates, then select_dialog_ and spinner entries.
   */
  public static final class IdRes {

    /**
     * The abc_ run is consecutive except for one skipped value between
     * abc_alert_dialog_title_material and abc_dialog_title_material.
     */
    public static final int abc_action_bar_title_item = 2131492872;
    public static final int abc_action_bar_up_container = 2131492873;
    public static final int abc_action_menu_item_layout = 2131492874;
    public static final int abc_action_menu_layout = 2131492875;
    public static final int abc_action_mode_bar = 2131492876;
    public static final int abc_action_mode_close_item_material = 2131492877;
    public static final int abc_activity_chooser_view = 2131492878;
    public static final int abc_activity_chooser_view_list_item = 2131492879;
    public static final int abc_alert_dialog_button_bar_material = 2131492880;
    public static final int abc_alert_dialog_material = 2131492881;
    public static final int abc_alert_dialog_title_material = 2131492882;
    public static final int abc_dialog_title_material = 2131492884;
    public static final int abc_expanded_menu_layout = 2131492885;
    public static final int abc_list_menu_item_checkbox = 2131492886;
    public static final int abc_list_menu_item_icon = 2131492887;
    public static final int abc_list_menu_item_layout = 2131492888;
    public static final int abc_list_menu_item_radio = 2131492889;
    public static final int abc_popup_menu_header_item_layout = 2131492890;
    public static final int abc_popup_menu_item_layout = 2131492891;
    public static final int abc_screen_content_include = 2131492892;
    public static final int abc_screen_simple = 2131492893;
    public static final int abc_screen_simple_overlay_action_mode = 2131492894;
    public static final int abc_screen_toolbar = 2131492895;
    public static final int abc_search_dropdown_item_icons_2line = 2131492896;
    public static final int abc_search_view = 2131492897;
    public static final int abc_select_dialog_material = 2131492898;
    public static final int activity_blank_dummy = 2131492902;
    /**
     * The notification_ entries form one unbroken consecutive run up to
     * notification_template_part_time.
     */
    public static final int notification_action = 2131493033;
    public static final int notification_action_tombstone = 2131493034;
    public static final int notification_media_action = 2131493035;
    public static final int notification_media_cancel_action = 2131493036;
    public static final int notification_template_big_media = 2131493037;
    public static final int notification_template_big_media_custom = 2131493038;
    public static final int notification_template_big_media_narrow = 2131493039;
    public static final int notification_template_big_media_narrow_custom = 2131493040;
    public static final int notification_template_custom_big = 2131493041;
    public static final int notification_template_icon_group = 2131493042;
    public static final int notification_template_lines_media = 2131493043;
    public static final int notification_template_media = 2131493044;
    public static final int notification_template_media_custom = 2131493045;
    public static final int notification_template_part_chronometer = 2131493046;
    public static final int notification_template_part_time = 2131493047;
    /**
     * The three select_dialog_ values are consecutive; support_simple_spinner_dropdown_item
     * follows after a one-value gap.
     */
    public static final int select_dialog_item_material = 2131493049;
    public static final int select_dialog_multichoice_material = 2131493050;
    public static final int select_dialog_singlechoice_material = 2131493051;
    public static final int support_simple_spinner_dropdown_item = 2131493053;
  }

}
