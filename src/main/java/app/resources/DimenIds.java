/*
 * Gives each dimension resource used by the program a named int id, so code can pass a constant
 * instead of a raw number when it looks a dimension up. The class holds only public static final
 * int fields and defines no methods. Most fields get their id where they are declared, so they are
 * compile-time constants that the compiler copies into any class that reads them. Twelve are blank
 * finals whose ids are assigned in the static initializer at the end. Other classes read those
 * twelve at run time, and the first such read initializes this class.
 */
package app.resources;

/**
 * Contains the ids of the dimension resources.
 */
public final class DimenIds {
    /**
     * Declaration order follows neither the names nor the ids, so look an entry up by name. For
     * example, this height id, 2131165952, is one less than the matching width id, 2131165953,
     * declared three lines further down.
     */
    public static final int compat_notification_large_icon_max_height = 2131165952;
    /**
     * The fifteen notification_ entries on this and the following lines, apart from the compat_
     * one among them, use each id from 2131166205 through 2131166219 exactly once, in an order
     * unrelated to their names.
     */
    public static final int notification_subtext_size = 2131166217;
    public static final int notification_right_side_padding_top = 2131166214;
    public static final int compat_notification_large_icon_max_width = 2131165953;
    public static final int notification_action_text_size = 2131166206;
    public static final int notification_small_icon_size_as_large = 2131166216;
    public static final int notification_big_circle_margin = 2131166207;
    public static final int notification_large_icon_height = 2131166209;
    public static final int notification_small_icon_background_padding = 2131166215;
    public static final int notification_media_narrow_margin = 2131166212;
    public static final int notification_right_icon_size = 2131166213;
    public static final int notification_large_icon_width = 2131166210;
    public static final int notification_main_column_padding_top = 2131166211;
    public static final int notification_content_margin_start = 2131166208;
    public static final int notification_top_pad = 2131166218;
    public static final int notification_action_icon_size = 2131166205;
    public static final int notification_top_pad_large_text = 2131166219;
    /**
     * The abc_ entries start here and are interleaved with highlight_, hint_, tooltip_ and compat_
     * entries; every abc_ id shown lies between 2131165844 and 2131165921.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_dialog_padding_top_material = 2131165881;
    /**
     * This is a blank final: it has no value here, so the static initializer must assign it
     * exactly once, and the compiler rejects the class if that assignment is dropped or repeated.
     * Because it is not a constant expression, it cannot be a switch case label, and other classes
     * read 2131165899 from this class at run time instead of inlining it.
     */
    public static final int abc_search_view_preferred_width;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_text_size_small_material = 2131165917;
    public static final int abc_text_size_medium_material = 2131165914;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    /**
     * Also a blank final; the static block sets its id to 2131165885, and
     * abc_dropdownitem_text_padding_left gets the next id, 2131165886.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_switch_padding = 2131165903;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    /**
     * Assigned 2131165866 in the static block; abc_config_prefDialogWidth, another blank final,
     * gets 2131165867 there.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_text_size_button_material = 2131165906;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_text_size_large_material = 2131165913;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_action_button_min_height_material = 2131165857;
    /**
     * A blank final paired with abc_search_view_preferred_width: the static block assigns this one
     * 2131165898 and the width 2131165899.
     */
    public static final int abc_search_view_preferred_height;
    public static final int abc_floating_window_z = 2131165891;
    public static final int abc_progress_bar_height_material = 2131165897;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int highlight_alpha_material_light = 2131166040;
    public static final int abc_text_size_display_1_material = 2131165908;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_button_padding_vertical_material = 2131165865;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_list_item_height_material = 2131165893;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_dialog_title_divider_material = 2131165882;
    /**
     * The tooltip_ entries use each id from 2131166252 through 2131166259 once. Four of them are
     * constants declared with their value, and four are blank finals set in the static block.
     */
    public static final int tooltip_corner_radius = 2131166252;
    public static final int highlight_alpha_material_dark = 2131166039;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_text_size_display_3_material = 2131165910;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_text_size_display_4_material = 2131165911;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int tooltip_vertical_padding = 2131166257;
    public static final int abc_text_size_title_material = 2131165920;
    /**
     * A blank final given 2131165853 by the static block; abc_action_bar_stacked_tab_max_width
     * takes 2131165854, and the constant abc_action_bar_subtitle_bottom_margin_material holds the
     * following id, 2131165855.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_action_bar_stacked_tab_max_width;
    public static final int abc_text_size_menu_header_material = 2131165915;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_text_size_headline_material = 2131165912;
    /**
     * A blank final assigned 2131166256 in the static block, one above the 2131166255 of
     * tooltip_precise_anchor_extra_offset.
     */
    public static final int tooltip_precise_anchor_threshold;
    public static final int abc_text_size_subhead_material = 2131165918;
    public static final int abc_text_size_display_2_material = 2131165909;
    public static final int abc_text_size_menu_material = 2131165916;
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int abc_text_size_caption_material = 2131165907;
    public static final int compat_button_padding_horizontal_material = 2131165949;
    public static final int abc_list_item_height_large_material = 2131165892;
    public static final int tooltip_horizontal_padding = 2131166253;
    public static final int hint_alpha_material_light = 2131166042;
    public static final int tooltip_margin = 2131166254;
    public static final int abc_control_corner_material = 2131165868;
    public static final int hint_pressed_alpha_material_dark = 2131166043;
    public static final int disabled_alpha_material_light = 2131166019;
    public static final int disabled_alpha_material_dark = 2131166018;
    public static final int abc_control_padding_material = 2131165870;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_text_size_title_material_toolbar = 2131165921;
    public static final int compat_button_inset_vertical_material = 2131165948;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int hint_alpha_material_dark = 2131166041;
    public static final int highlight_alpha_material_colored = 2131166038;
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int compat_button_inset_horizontal_material = 2131165947;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int hint_pressed_alpha_material_light = 2131166044;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int compat_control_corner_material = 2131165951;
    /**
     * Both y-offset ids are blank finals, set to 2131166258 and 2131166259 in the static block,
     * right after the constant 2131166257 of tooltip_vertical_padding.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_list_item_height_small_material = 2131165894;
    public static final int abc_text_size_body_1_material = 2131165904;
    public static final int abc_text_size_body_2_material = 2131165905;
    public static final int compat_button_padding_vertical_material = 2131165950;

    static {
        // Runs once, when the class is initialized, and gives each of the twelve blank finals its
        // only value. The assignments follow the alphabetical order of the names, and the ids rise
        // with them from 2131165853 to 2131166259. Any blank final added above must be assigned
        // here, or the class will not compile.
        abc_action_bar_stacked_max_height = 2131165853;
        abc_action_bar_stacked_tab_max_width = 2131165854;
        abc_cascading_menus_min_smallest_width = 2131165866;
        abc_config_prefDialogWidth = 2131165867;
        abc_dropdownitem_icon_width = 2131165885;
        abc_dropdownitem_text_padding_left = 2131165886;
        abc_search_view_preferred_height = 2131165898;
        abc_search_view_preferred_width = 2131165899;
        // The values jump here from the abc_ band below 2131165900 to the tooltip_ band above
        // 2131166250, yet the rising order holds.
        tooltip_precise_anchor_extra_offset = 2131166255;
        tooltip_precise_anchor_threshold = 2131166256;
        tooltip_y_offset_non_touch = 2131166258;
        tooltip_y_offset_touch = 2131166259;
    }
}
