/*
 * Holds a table of named int constants, one per drawable name, and nothing else: no methods, no
 * instance state and no logic. Other code reads a field to get that drawable's number and passes
 * it wherever such a number is expected. All 284 fields are static final and set from literals, so
 * they are compile-time constants that the Java compiler copies into every class that reads them.
 * In this file the values rise in the same order as the names sort, which makes a value's place in
 * the list match its name's place alphabetically.
 */
package com.google.android.material;

/**
 * The class is final and every member is static, so it is never subclassed and never needs an
 * instance. Because '$' is a legal identifier character, this is a top-level class whose simple
 * name really is R$drawable. Java source must write R$drawable.name, not R.drawable.name, and
 * reflection finds it under that exact binary name.
 */
public final class R$drawable {
    /**
     * This field holds the smallest value in the table, 2131230727. The largest, on the last
     * field, is 2131231015, so the values span 289 slots and 284 of them are used. Since these are
     * compile-time constants, changing a number here does not update classes that were already
     * compiled against the old number. Those callers keep the inlined literal until they are
     * rebuilt.
     */
    public static final int abc_btn_check_material_anim = 2131230727;
    public static final int abc_btn_radio_material_anim = 2131230728;
    /**
     * Every value here is unique, so any two fields can serve as separate case labels in one
     * switch. A duplicate value would make such a switch fail to compile, so an edit must not
     * reuse a number already in the table.
     */
    public static final int abc_ic_star_black_16dp = 2131230729;
    public static final int abc_list_divider_material = 2131230730;
    public static final int abc_list_focused_holo = 2131230731;
    public static final int abc_list_longpressed_holo = 2131230732;
    public static final int abc_list_pressed_holo_dark = 2131230733;
    public static final int abc_list_pressed_holo_light = 2131230734;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230735;
    public static final int abc_list_selector_background_transition_holo_light = 2131230736;
    public static final int abc_list_selector_disabled_holo_dark = 2131230737;
    public static final int abc_list_selector_disabled_holo_light = 2131230738;
    public static final int abc_list_selector_holo_dark = 2131230739;
    public static final int abc_list_selector_holo_light = 2131230740;
    /**
     * Values from 2131230727 up to this field's 2131230741 rise by exactly one per line. That run
     * continues unbroken until 2131230749.
     */
    public static final int abc_vector_test = 2131230741;
    /**
     * The show and hide fields are neighbours with values 2131230742 and 2131230743. They are
     * still two independent constants; nothing in the code links one to the other.
     */
    public static final int avd_hide_password = 2131230742;
    public static final int avd_show_password = 2131230743;
    /**
     * The names change prefix here, but the numbering does not restart. The values carry on from
     * the previous group at 2131230744, so a prefix marks no numeric boundary.
     */
    public static final int design_bottom_navigation_item_background = 2131230744;
    public static final int design_fab_background = 2131230745;
    public static final int design_ic_visibility = 2131230746;
    public static final int design_ic_visibility_off = 2131230747;
    public static final int design_password_eye = 2131230748;
    /**
     * This is the last value, 2131230749, of the first unbroken run.
     */
    public static final int design_snackbar_background = 2131230749;
    /**
     * The next value is 2131230753, so 2131230750 through 2131230752 belong to no field in this
     * table. Code must not find a neighbour by adding one to a value.
     */
    public static final int ic_mtrl_chip_checked_black = 2131230753;
    public static final int ic_mtrl_chip_checked_circle = 2131230754;
    public static final int ic_mtrl_chip_close_circle = 2131230755;
    /**
     * This field's value is 2131230757, which skips 2131230756 after the previous field's
     * 2131230755. That is the second gap in the sequence.
     */
    public static final int mtrl_popupmenu_background = 2131230757;
    public static final int mtrl_tabs_default_indicator = 2131230758;
    /**
     * This value, 2131230759, starts a run that goes up by one per line through 2131230771.
     */
    public static final int navigation_empty_icon = 2131230759;
    /**
     * The notification fields from here on keep the same stepping, so each value is one more than
     * the line above it until the run ends.
     */
    public static final int notification_action_background = 2131230760;
    public static final int notification_bg = 2131230761;
    public static final int notification_bg_low = 2131230762;
    public static final int notification_bg_low_normal = 2131230763;
    public static final int notification_bg_low_pressed = 2131230764;
    public static final int notification_bg_normal = 2131230765;
    public static final int notification_bg_normal_pressed = 2131230766;
    public static final int notification_icon_background = 2131230767;
    public static final int notification_template_icon_bg = 2131230768;
    public static final int notification_template_icon_low_bg = 2131230769;
    public static final int notification_tile_bg = 2131230770;
    /**
     * This field ends the run at 2131230771.
     */
    public static final int notify_panel_notification_icon_bg = 2131230771;
    /**
     * The value jumps to 2131230773, leaving 2131230772 unused. That is the third and last gap.
     * From here to the end of the file every value is exactly one more than the line before it,
     * 243 fields in a row.
     */
    public static final int sesl_action_bar_background_dark = 2131230773;
    /**
     * A dark and a light variant of one name do not always differ by one. This field sits between
     * its dark and light siblings, so those two are 2131230773 and 2131230775, two apart. The
     * variant for a theme has to be chosen by field name, not by arithmetic on a value.
     */
    public static final int sesl_action_bar_background_divider_alpha = 2131230774;
    public static final int sesl_action_bar_background_light = 2131230775;
    public static final int sesl_action_bar_background_stacked_dark = 2131230776;
    public static final int sesl_action_bar_background_stacked_light = 2131230777;
    public static final int sesl_action_bar_icon_current_location_mtrl = 2131230778;
    public static final int sesl_action_bar_item_background_dark = 2131230779;
    public static final int sesl_action_bar_item_background_light = 2131230780;
    public static final int sesl_action_bar_item_text_background = 2131230781;
    public static final int sesl_action_bar_item_text_background_dark = 2131230782;
    public static final int sesl_action_bar_stacked_divider = 2131230783;
    public static final int sesl_action_bar_stacked_divider_alpha = 2131230784;
    public static final int sesl_action_icon_button_show_background_shape = 2131230785;
    public static final int sesl_action_icon_button_show_button_background = 2131230786;
    public static final int sesl_action_text_button_show_background_shape = 2131230787;
    public static final int sesl_action_text_button_show_button_background = 2131230788;
    /**
     * The round corner names come in plain and stroke pairs. In each pair the stroke field sorts
     * straight after the plain field and is one greater: 2131230789 and 2131230790 here.
     */
    public static final int sesl_bottom_left_round = 2131230789;
    public static final int sesl_bottom_left_round_stroke = 2131230790;
    public static final int sesl_bottom_navigation_background = 2131230791;
    public static final int sesl_bottom_navigation_background_dark = 2131230792;
    public static final int sesl_bottom_navigation_background_text = 2131230793;
    public static final int sesl_bottom_navigation_background_text_dark = 2131230794;
    public static final int sesl_bottom_navigation_ripple_mask = 2131230795;
    public static final int sesl_bottom_navigation_ripple_mask_dark = 2131230796;
    public static final int sesl_bottom_navigation_ripple_mask_text = 2131230797;
    public static final int sesl_bottom_navigation_ripple_mask_text_dark = 2131230798;
    public static final int sesl_bottom_navigation_show_background_o = 2131230799;
    public static final int sesl_bottom_navigation_show_background_shape_o = 2131230800;
    public static final int sesl_bottom_right_round = 2131230801;
    public static final int sesl_bottom_right_round_stroke = 2131230802;
    public static final int sesl_bottomnavigation_show_button_background = 2131230803;
    public static final int sesl_bottomnavigation_show_button_background_shape = 2131230804;
    /**
     * Plain sesl_btn_check is 2131230805, and the list-choice check further down is 2131230877.
     * They are separate constants, and neither can stand in for the other.
     */
    public static final int sesl_btn_check = 2131230805;
    /**
     * The numeric suffixes on these names do not track the values. Suffix 002 holds 2131230808 and
     * suffix 024 holds 2131230809, one apart even though the suffixes jump by 22.
     */
    public static final int sesl_btn_check_to_on_000 = 2131230806;
    public static final int sesl_btn_check_to_on_001 = 2131230807;
    public static final int sesl_btn_check_to_on_002 = 2131230808;
    public static final int sesl_btn_check_to_on_024 = 2131230809;
    public static final int sesl_btn_check_to_on_025 = 2131230810;
    public static final int sesl_btn_check_to_on_026 = 2131230811;
    /**
     * The value here is 2131230812. Names that start alike, such as colored and default, still get
     * separate numbers in sort order.
     */
    public static final int sesl_btn_colored = 2131230812;
    public static final int sesl_btn_default = 2131230813;
    public static final int sesl_btn_default_background = 2131230814;
    public static final int sesl_btn_default_mask = 2131230815;
    /**
     * The radio fields repeat the check layout: a base name at 2131230816, then six suffixed names
     * from 2131230817 to 2131230822.
     */
    public static final int sesl_btn_radio = 2131230816;
    public static final int sesl_btn_radio_to_on_000 = 2131230817;
    public static final int sesl_btn_radio_to_on_001 = 2131230818;
    public static final int sesl_btn_radio_to_on_002 = 2131230819;
    public static final int sesl_btn_radio_to_on_024 = 2131230820;
    public static final int sesl_btn_radio_to_on_025 = 2131230821;
    public static final int sesl_btn_radio_to_on_026 = 2131230822;
    /**
     * This value, 2131230823, comes straight after the radio group's last number.
     */
    public static final int sesl_btn_switch_mtrl = 2131230823;
    public static final int sesl_control_background = 2131230824;
    public static final int sesl_dialog_background = 2131230825;
    public static final int sesl_dialog_btn_borderless = 2131230826;
    public static final int sesl_dialog_btn_default_shape = 2131230827;
    public static final int sesl_dialog_btn_show_borderless = 2131230828;
    public static final int sesl_dialog_button_disabled_anim = 2131230829;
    public static final int sesl_dialog_scrollbar_handle_material_dark = 2131230830;
    public static final int sesl_dialog_scrollbar_handle_material_light = 2131230831;
    public static final int sesl_dialog_show_button_background = 2131230832;
    public static final int sesl_dialog_show_button_background_ripple_shape = 2131230833;
    public static final int sesl_dialog_show_button_background_shape = 2131230834;
    /**
     * The badge name here, 2131230835, is not tied to the tab badge fields further down. Each is
     * its own constant.
     */
    public static final int sesl_dot_badge = 2131230835;
    public static final int sesl_dropdown_scrollbar_handle_dark = 2131230836;
    public static final int sesl_dropdown_scrollbar_handle_light = 2131230837;
    public static final int sesl_edit_text_background_dark = 2131230838;
    public static final int sesl_edit_text_background_light = 2131230839;
    /**
     * The fastscroll fields run from 2131230840 to 2131230845 in name order: label left, label
     * right, thumb, thumb alpha, track, track alpha.
     */
    public static final int sesl_fastscroll_label_left = 2131230840;
    public static final int sesl_fastscroll_label_right = 2131230841;
    public static final int sesl_fastscroll_thumb = 2131230842;
    public static final int sesl_fastscroll_thumb_alpha = 2131230843;
    public static final int sesl_fastscroll_track = 2131230844;
    public static final int sesl_fastscroll_track_alpha = 2131230845;
    public static final int sesl_go_to_top_dark = 2131230846;
    public static final int sesl_go_to_top_light = 2131230847;
    /**
     * The ic_ab names cover 2131230848 to 2131230855. The back icon has three variants here, dark,
     * light and mtrl, at 2131230850, 2131230851 and 2131230852.
     */
    public static final int sesl_ic_ab_add_mtrl = 2131230848;
    public static final int sesl_ic_ab_app_info_mtrl = 2131230849;
    public static final int sesl_ic_ab_back_dark = 2131230850;
    public static final int sesl_ic_ab_back_light = 2131230851;
    public static final int sesl_ic_ab_back_mtrl = 2131230852;
    public static final int sesl_ic_ab_drawer_mtrl = 2131230853;
    public static final int sesl_ic_ab_more_mtrl = 2131230854;
    public static final int sesl_ic_ab_search_mtrl = 2131230855;
    public static final int sesl_ic_cab_done_dark = 2131230856;
    public static final int sesl_ic_cab_done_light = 2131230857;
    public static final int sesl_ic_clear = 2131230858;
    public static final int sesl_ic_commit_search_api = 2131230859;
    public static final int sesl_ic_commit_search_api_alpha = 2131230860;
    public static final int sesl_ic_go_search_api = 2131230861;
    /**
     * The menu icon pairs list dark before light, so in this block each light value is its dark
     * value plus one: copy is 2131230862 and 2131230863, and share is 2131230872 and 2131230873.
     * That follows only from sort order in this file and is not a rule the code enforces.
     */
    public static final int sesl_ic_menu_copy_dark = 2131230862;
    public static final int sesl_ic_menu_copy_light = 2131230863;
    public static final int sesl_ic_menu_cut_dark = 2131230864;
    public static final int sesl_ic_menu_cut_light = 2131230865;
    public static final int sesl_ic_menu_overflow_dark = 2131230866;
    public static final int sesl_ic_menu_overflow_light = 2131230867;
    public static final int sesl_ic_menu_paste_dark = 2131230868;
    public static final int sesl_ic_menu_paste_light = 2131230869;
    public static final int sesl_ic_menu_selectall_dark = 2131230870;
    public static final int sesl_ic_menu_selectall_light = 2131230871;
    public static final int sesl_ic_menu_share_dark = 2131230872;
    public static final int sesl_ic_menu_share_light = 2131230873;
    public static final int sesl_ic_search_api = 2131230874;
    public static final int sesl_ic_search_back = 2131230875;
    public static final int sesl_ic_voice_search_api = 2131230876;
    /**
     * The list-choice check and radio bases are 2131230877 and 2131230878. Their twelve suffixed
     * names follow from 2131230879 to 2131230890.
     */
    public static final int sesl_list_choice_btn_check = 2131230877;
    public static final int sesl_list_choice_btn_radio = 2131230878;
    /**
     * As with the button fields, the suffixes 000, 001, 002, 024, 025 and 026 map to six
     * consecutive values, 2131230879 to 2131230884.
     */
    public static final int sesl_list_choice_check_to_on_000 = 2131230879;
    public static final int sesl_list_choice_check_to_on_001 = 2131230880;
    public static final int sesl_list_choice_check_to_on_002 = 2131230881;
    public static final int sesl_list_choice_check_to_on_024 = 2131230882;
    public static final int sesl_list_choice_check_to_on_025 = 2131230883;
    public static final int sesl_list_choice_check_to_on_026 = 2131230884;
    public static final int sesl_list_choice_radio_to_on_000 = 2131230885;
    public static final int sesl_list_choice_radio_to_on_001 = 2131230886;
    public static final int sesl_list_choice_radio_to_on_002 = 2131230887;
    public static final int sesl_list_choice_radio_to_on_024 = 2131230888;
    public static final int sesl_list_choice_radio_to_on_025 = 2131230889;
    public static final int sesl_list_choice_radio_to_on_026 = 2131230890;
    /**
     * Dark comes before light again in this block, at 2131230891 and 2131230892.
     */
    public static final int sesl_list_divider_dark = 2131230891;
    public static final int sesl_list_divider_light = 2131230892;
    public static final int sesl_list_go_to_top_dark = 2131230893;
    public static final int sesl_list_go_to_top_light = 2131230894;
    public static final int sesl_list_popup_background = 2131230895;
    public static final int sesl_list_popup_background_dark = 2131230896;
    public static final int sesl_list_selector_dark = 2131230897;
    public static final int sesl_list_selector_light = 2131230898;
    public static final int sesl_menu_popup_background = 2131230899;
    public static final int sesl_menu_popup_background_dark = 2131230900;
    public static final int sesl_more_button_show_background_shape = 2131230901;
    public static final int sesl_more_button_show_button_background = 2131230902;
    public static final int sesl_noti_badge = 2131230903;
    public static final int sesl_pen_block_selection = 2131230904;
    /**
     * sesl_progress is 2131230905 and sesl_progress_bar is 2131230906. A shorter name that is a
     * prefix of a longer one sorts first, so it gets the smaller number.
     */
    public static final int sesl_progress = 2131230905;
    public static final int sesl_progress_bar = 2131230906;
    public static final int sesl_progress_circle = 2131230907;
    public static final int sesl_progress_dialog_circle_background_shape = 2131230908;
    public static final int sesl_progress_dialog_circle_background_shape_dark = 2131230909;
    public static final int sesl_progress_horizontal = 2131230910;
    public static final int sesl_progress_indeterminate_horizontal = 2131230911;
    /**
     * The single round stroke field, 2131230912, is separate from the four corner stroke fields
     * elsewhere in the table.
     */
    public static final int sesl_round_stroke = 2131230912;
    public static final int sesl_screen_background_dark = 2131230913;
    public static final int sesl_screen_background_light = 2131230914;
    public static final int sesl_scrollbar_handle_alpha = 2131230915;
    public static final int sesl_scrollbar_handle_dark = 2131230916;
    public static final int sesl_scrollbar_handle_light = 2131230917;
    public static final int sesl_scrollbar_handle_mtrl_alpha = 2131230918;
    /**
     * The scrubber names fill 2131230919 to 2131230926, with each dark variant one above its plain
     * partner.
     */
    public static final int sesl_scrubber_control_anim = 2131230919;
    public static final int sesl_scrubber_control_anim_dark = 2131230920;
    public static final int sesl_scrubber_control_off_disabled_alpha = 2131230921;
    public static final int sesl_scrubber_control_off_disabled_alpha_dark = 2131230922;
    public static final int sesl_scrubber_progress_horizontal = 2131230923;
    public static final int sesl_scrubber_progress_horizontal_extra = 2131230924;
    public static final int sesl_scrubber_progress_vertical = 2131230925;
    public static final int sesl_scrubber_progress_vertical_extra = 2131230926;
    /**
     * This field, at 2131230927, comes after the scrubber block because "sea" sorts after "scr".
     */
    public static final int sesl_search_icon_background_borderless = 2131230927;
    public static final int sesl_section_divider_default_alpha = 2131230928;
    public static final int sesl_seek_bar_background_borderless = 2131230929;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed = 2131230930;
    public static final int sesl_seekbar_thumb_pressed_to_unpressed_anim = 2131230931;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed = 2131230932;
    public static final int sesl_seekbar_thumb_unpressed_to_pressed_anim = 2131230933;
    /**
     * The spinner names cover 2131230934 to 2131230947. sesl_spinner_ic_check at 2131230940 and
     * sesl_spinner_icon_check at 2131230941 are two distinct constants, not aliases of each other.
     */
    public static final int sesl_spinner_background_am_alpha_dark = 2131230934;
    public static final int sesl_spinner_background_am_alpha_light = 2131230935;
    public static final int sesl_spinner_background_dark = 2131230936;
    public static final int sesl_spinner_background_light = 2131230937;
    public static final int sesl_spinner_background_mask = 2131230938;
    public static final int sesl_spinner_checked_ic_selector = 2131230939;
    public static final int sesl_spinner_ic_check = 2131230940;
    public static final int sesl_spinner_icon_check = 2131230941;
    public static final int sesl_spinner_mtrl_am_alpha = 2131230942;
    public static final int sesl_spinner_picker_alpha = 2131230943;
    public static final int sesl_spinner_popup_background = 2131230944;
    public static final int sesl_spinner_popup_background_dark = 2131230945;
    public static final int sesl_spinner_show_button_background_light = 2131230946;
    public static final int sesl_spinner_show_button_background_mask = 2131230947;
    /**
     * This value, 2131230948, follows the spinner block with no gap.
     */
    public static final int sesl_split_seekbar_background_progress = 2131230948;
    public static final int sesl_split_seekbar_primary_progress = 2131230949;
    public static final int sesl_split_seekbar_vertical_bar = 2131230950;
    /**
     * The switch fields run from 2131230951 to 2131230973. Within thumb and track, the dark names
     * sort ahead of the plain ones. For example, sesl_switch_thumb_dark_on is 2131230955 and
     * sesl_switch_thumb_on is 2131230960.
     */
    public static final int sesl_switch_background = 2131230951;
    /**
     * Disabled off and disabled on sit side by side, at 2131230952 and 2131230953.
     */
    public static final int sesl_switch_thumb_dark_disabled_off = 2131230952;
    public static final int sesl_switch_thumb_dark_disabled_on = 2131230953;
    public static final int sesl_switch_thumb_dark_off = 2131230954;
    public static final int sesl_switch_thumb_dark_on = 2131230955;
    public static final int sesl_switch_thumb_dark_selector = 2131230956;
    public static final int sesl_switch_thumb_disabled_off = 2131230957;
    public static final int sesl_switch_thumb_disabled_on = 2131230958;
    public static final int sesl_switch_thumb_off = 2131230959;
    public static final int sesl_switch_thumb_on = 2131230960;
    public static final int sesl_switch_thumb_selector = 2131230961;
    public static final int sesl_switch_track_alpha = 2131230962;
    public static final int sesl_switch_track_dark_disabled_off = 2131230963;
    public static final int sesl_switch_track_dark_disabled_on = 2131230964;
    public static final int sesl_switch_track_dark_off = 2131230965;
    public static final int sesl_switch_track_dark_on = 2131230966;
    public static final int sesl_switch_track_dark_selector = 2131230967;
    public static final int sesl_switch_track_disabled_off = 2131230968;
    public static final int sesl_switch_track_disabled_on = 2131230969;
    public static final int sesl_switch_track_off = 2131230970;
    public static final int sesl_switch_track_on = 2131230971;
    public static final int sesl_switch_track_selector = 2131230972;
    /**
     * The switchbar name sorts after every sesl_switch_ name because '_' is below 'b'. That is why
     * it holds 2131230973, after the track selector's 2131230972.
     */
    public static final int sesl_switchbar_background = 2131230973;
    /**
     * The tab badge pair uses 2131230974 and 2131230975. Because '_' sorts below 'l', both come
     * before every tablayout name.
     */
    public static final int sesl_tab_n_badge = 2131230974;
    public static final int sesl_tab_n_badge_mtrl = 2131230975;
    /**
     * The tablayout names take 2131230976 to 2131230991, sixteen values in a row.
     */
    public static final int sesl_tablayout_maintab_indicator_opentheme_background = 2131230976;
    public static final int sesl_tablayout_maintab_touch_background_dark = 2131230977;
    public static final int sesl_tablayout_maintab_touch_background_light = 2131230978;
    public static final int sesl_tablayout_show_button_background = 2131230979;
    public static final int sesl_tablayout_show_button_background_shape = 2131230980;
    public static final int sesl_tablayout_subtab_indicator_background = 2131230981;
    public static final int sesl_tablayout_subtab_indicator_background_dark = 2131230982;
    public static final int sesl_tablayout_subtab_indicator_ripple_dark = 2131230983;
    public static final int sesl_tablayout_subtab_indicator_ripple_light = 2131230984;
    public static final int sesl_tablayout_subtab_indicator_shape_dark = 2131230985;
    public static final int sesl_tablayout_subtab_indicator_shape_light = 2131230986;
    public static final int sesl_tablayout_tab_background = 2131230987;
    public static final int sesl_tablayout_tab_background_dark = 2131230988;
    public static final int sesl_tablayout_tab_borderless = 2131230989;
    public static final int sesl_tablayout_tab_default_shape = 2131230990;
    public static final int sesl_tablayout_tab_indicator_background = 2131230991;
    /**
     * The text cursor and handle fields fill 2131230992 to 2131231001. Each handle side has a
     * plain, an alpha and a light variant in that order.
     */
    public static final int sesl_text_cursor = 2131230992;
    public static final int sesl_text_select_handle_left = 2131230993;
    public static final int sesl_text_select_handle_left_alpha = 2131230994;
    public static final int sesl_text_select_handle_left_light = 2131230995;
    public static final int sesl_text_select_handle_middle = 2131230996;
    public static final int sesl_text_select_handle_middle_alpha = 2131230997;
    public static final int sesl_text_select_handle_middle_light = 2131230998;
    public static final int sesl_text_select_handle_right = 2131230999;
    public static final int sesl_text_select_handle_right_alpha = 2131231000;
    public static final int sesl_text_select_handle_right_light = 2131231001;
    /**
     * This field's value, 2131231002, is the first in the table with ten digits past 2131231000.
     * It is still far below Integer.MAX_VALUE.
     */
    public static final int sesl_textfield_activated_alpha = 2131231002;
    public static final int sesl_textfield_default_alpha = 2131231003;
    public static final int sesl_textfield_search_dark = 2131231004;
    public static final int sesl_textfield_search_light = 2131231005;
    /**
     * The toast frame pair is 2131231006 and 2131231007.
     */
    public static final int sesl_toast_frame_alpha = 2131231006;
    public static final int sesl_toast_frame_light = 2131231007;
    public static final int sesl_tooltip_background = 2131231008;
    /**
     * The top corners repeat the bottom corners' layout of a plain field followed by a stroke
     * field. They take 2131231009 to 2131231012.
     */
    public static final int sesl_top_left_round = 2131231009;
    public static final int sesl_top_left_round_stroke = 2131231010;
    public static final int sesl_top_right_round = 2131231011;
    public static final int sesl_top_right_round_stroke = 2131231012;
    /**
     * The two vector progress names are 2131231013 and 2131231014.
     */
    public static final int sesl_vector_drawable_progress = 2131231013;
    public static final int sesl_vector_drawable_progress_indeterminate_horizontal = 2131231014;
    /**
     * This is the largest value, 2131231015. It is 16252632 below Integer.MAX_VALUE, so it is
     * positive as an int, but adding an offset of that size or more would overflow.
     */
    public static final int sesl_vertical_bar_alpha = 2131231015;
}
