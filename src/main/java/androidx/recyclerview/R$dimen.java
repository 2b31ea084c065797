/*
 * A table of named int constants, one for each dimension resource name, grouped by name prefix and
 * declared in strictly ascending value order from 0x7f070000 up to 0x7f0701b2. The class has no
 * methods and no instance state, so callers simply read the fields. Most fields are compile-time
 * constants set where they are declared. Four are blank finals that the static initializer at the
 * end assigns, and their values slot into the same ascending sequence. Callers compiled against
 * the in-place constants carry copies of those values, while reads of the four blank finals go
 * through this class at run time.
 */
package androidx.recyclerview;

/**
 * Every member is a public static final int, so nothing here depends on an instance. Callers reach
 * each id as R$dimen.name, and nothing in the class changes after initialization. Any value added
 * here must be distinct from the others. If two names shared a value, code comparing ids could not
 * tell them apart, and a switch using both as case labels would not compile because of the
 * duplicate label.
 */
public final class R$dimen {
    /**
     * The abc_ group is a run of fourteen consecutive values, from 0x7f070000 on this line through
     * 0x7f07000d for abc_text_size_caption_material. Each value is one more than the line above,
     * for example 0x7f070009 for the divider entry followed by 0x7f07000a for body_1. Because
     * these are constant expressions, any class that uses them holds the literal number rather
     * than a reference to this field.
     */
    public static final int abc_cascading_menus_min_smallest_width = 0x7f070000;
    public static final int abc_dialog_corner_radius_material = 0x7f070001;
    public static final int abc_dialog_fixed_height_major = 0x7f070002;
    public static final int abc_dialog_fixed_height_minor = 0x7f070003;
    public static final int abc_dialog_fixed_width_major = 0x7f070004;
    public static final int abc_dialog_fixed_width_minor = 0x7f070005;
    public static final int abc_dialog_min_width_major = 0x7f070006;
    public static final int abc_dialog_min_width_minor = 0x7f070007;
    public static final int abc_dialog_padding_top_material = 0x7f070008;
    public static final int abc_dialog_title_divider_material = 0x7f070009;
    public static final int abc_text_size_body_1_material = 0x7f07000a;
    public static final int abc_text_size_body_2_material = 0x7f07000b;
    public static final int abc_text_size_button_material = 0x7f07000c;
    public static final int abc_text_size_caption_material = 0x7f07000d;

    /**
     * The compat_ group continues the ascending order but does not continue the step of one. The
     * previous value was 0x7f07000d and this one is 0x7f070018. From here the group runs
     * consecutively through 0x7f07001e, seven values in all. An id therefore cannot be worked out
     * from the field above it plus one whenever the name prefix changes.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070018;
    public static final int compat_button_inset_vertical_material = 0x7f070019;
    public static final int compat_button_padding_horizontal_material = 0x7f07001a;
    public static final int compat_button_padding_vertical_material = 0x7f07001b;
    public static final int compat_control_corner_material = 0x7f07001c;
    public static final int compat_notification_large_icon_max_height = 0x7f07001d;
    public static final int compat_notification_large_icon_max_width = 0x7f07001e;

    /**
     * The fastscroll_ and item_touch_helper_ entries form one consecutive run, 0x7f070040 through
     * 0x7f070045. The change of prefix at the item_touch_helper_ lines does not break the
     * sequence, since 0x7f070042 is followed directly by 0x7f070043.
     */
    public static final int fastscroll_default_thickness = 0x7f070040;
    public static final int fastscroll_margin = 0x7f070041;
    public static final int fastscroll_minimum_range = 0x7f070042;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070043;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070044;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070045;
    /**
     * The notification_ group holds fifteen consecutive values, 0x7f070092 through 0x7f0700a0.
     * Counting in hex, 0x7f07009f for notification_top_pad is followed by 0x7f0700a0 for the
     * large-text variant, not 0x7f070100. The next group then starts at 0x7f0700a7.
     */
    public static final int notification_action_icon_size = 0x7f070092;
    public static final int notification_action_text_size = 0x7f070093;
    public static final int notification_big_circle_margin = 0x7f070094;
    public static final int notification_content_margin_start = 0x7f070095;
    public static final int notification_large_icon_height = 0x7f070096;
    public static final int notification_large_icon_width = 0x7f070097;
    public static final int notification_main_column_padding_top = 0x7f070098;
    public static final int notification_media_narrow_margin = 0x7f070099;
    public static final int notification_right_icon_size = 0x7f07009a;
    public static final int notification_right_side_padding_top = 0x7f07009b;
    public static final int notification_small_icon_background_padding = 0x7f07009c;
    public static final int notification_small_icon_size_as_large = 0x7f07009d;
    public static final int notification_subtext_size = 0x7f07009e;
    public static final int notification_top_pad = 0x7f07009f;
    public static final int notification_top_pad_large_text = 0x7f0700a0;

    /**
     * The sesl_ group is the largest and occupies the rest of the table, from 0x7f0700a7 here to
     * 0x7f0701b2 at the end. Within it, names are in alphabetical order and values rise with them.
     * Most steps are one, and a few larger jumps are noted where they occur.
     */
    public static final int sesl_action_bar_background_divider_height = 0x7f0700a7;
    public static final int sesl_action_bar_content_inset = 0x7f0700a8;
    public static final int sesl_action_bar_content_inset_with_nav = 0x7f0700a9;
    public static final int sesl_action_bar_default_height = 0x7f0700aa;
    public static final int sesl_action_bar_default_height_padding = 0x7f0700ab;
    public static final int sesl_action_bar_elevation = 0x7f0700ac;
    public static final int sesl_action_bar_overflow_padding_end = 0x7f0700ad;
    public static final int sesl_action_bar_overflow_padding_start = 0x7f0700ae;
    public static final int sesl_action_bar_subtitle_top_margin = 0x7f0700af;
    public static final int sesl_action_bar_text_size_menu = 0x7f0700b0;
    public static final int sesl_action_bar_text_size_subtitle = 0x7f0700b1;
    public static final int sesl_action_bar_text_size_title = 0x7f0700b2;
    public static final int sesl_action_bar_text_size_title_extend = 0x7f0700b3;
    public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 0x7f0700b4;
    public static final int sesl_action_button_min_width = 0x7f0700b5;
    public static final int sesl_action_button_min_width_overflow = 0x7f0700b6;
    public static final int sesl_action_button_padding_horizontal = 0x7f0700b7;
    public static final int sesl_action_button_src_size = 0x7f0700b8;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 0x7f0700b9;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 0x7f0700ba;
    public static final int sesl_action_item_show_button_background_inset_vertical = 0x7f0700bb;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 0x7f0700bc;
    public static final int sesl_alert_dialog_button_bar_height = 0x7f0700bd;
    public static final int sesl_appbar_bottom_padding = 0x7f0700be;
    public static final int sesl_background_dim = 0x7f0700bf;
    public static final int sesl_badge_additional_width = 0x7f0700c0;
    public static final int sesl_badge_default_width = 0x7f0700c1;
    /**
     * The values jump here from 0x7f0700c1, on the badge width line above, to 0x7f0700d7. The
     * ascending order still holds, so alphabetical position and numeric order agree across the
     * jump.
     */
    public static final int sesl_button_corner_radius = 0x7f0700d7;
    public static final int sesl_button_inset_horizontal = 0x7f0700d8;
    public static final int sesl_button_inset_vertical = 0x7f0700d9;
    public static final int sesl_button_padding_horizontal = 0x7f0700da;
    public static final int sesl_button_padding_vertical = 0x7f0700db;
    public static final int sesl_button_text_size = 0x7f0700dc;
    public static final int sesl_checked_text_padding = 0x7f0700dd;
    public static final int sesl_config_prefDialogWidth = 0x7f0700de;
    public static final int sesl_context_menu_title_bottom_padding = 0x7f0700df;
    public static final int sesl_context_menu_title_end_padding = 0x7f0700e0;
    public static final int sesl_context_menu_title_start_padding = 0x7f0700e1;
    public static final int sesl_context_menu_title_text_size = 0x7f0700e2;
    public static final int sesl_context_menu_title_top_padding = 0x7f0700e3;
    public static final int sesl_control_corner = 0x7f0700e4;
    public static final int sesl_control_inset = 0x7f0700e5;
    public static final int sesl_control_padding = 0x7f0700e6;
    public static final int sesl_description_text_size = 0x7f0700e7;
    public static final int sesl_dialog_background_inset_horizontal = 0x7f0700e8;
    public static final int sesl_dialog_background_inset_vertical = 0x7f0700e9;
    public static final int sesl_dialog_body_text_line_spacing_extra = 0x7f0700ea;
    public static final int sesl_dialog_body_text_margin_end = 0x7f0700eb;
    public static final int sesl_dialog_body_text_margin_start = 0x7f0700ec;
    public static final int sesl_dialog_body_text_padding_bottom = 0x7f0700ed;
    public static final int sesl_dialog_body_text_padding_top = 0x7f0700ee;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 0x7f0700ef;
    public static final int sesl_dialog_body_text_scroll_margin_top = 0x7f0700f0;
    public static final int sesl_dialog_body_text_scroll_padding_end = 0x7f0700f1;
    public static final int sesl_dialog_body_text_scroll_padding_start = 0x7f0700f2;
    public static final int sesl_dialog_body_text_size = 0x7f0700f3;
    public static final int sesl_dialog_button_bar_padding_bottom = 0x7f0700f4;
    public static final int sesl_dialog_button_bar_padding_horizontal = 0x7f0700f5;
    public static final int sesl_dialog_button_min_height = 0x7f0700f6;
    public static final int sesl_dialog_button_min_width = 0x7f0700f7;
    public static final int sesl_dialog_button_padding_horizontal = 0x7f0700f8;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 0x7f0700f9;
    public static final int sesl_dialog_button_padding_vertical = 0x7f0700fa;
    public static final int sesl_dialog_button_shape_corner = 0x7f0700fb;
    public static final int sesl_dialog_button_shape_inset_horizontal = 0x7f0700fc;
    public static final int sesl_dialog_button_shape_inset_vertical = 0x7f0700fd;
    public static final int sesl_dialog_button_shape_padding_horizontal = 0x7f0700fe;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 0x7f0700ff;
    public static final int sesl_dialog_button_show_background_inset_vertical = 0x7f070100;
    /**
     * The dialog run climbs past a hex boundary here.
     * sesl_dialog_button_show_background_inset_horizontal ends at 0x7f0700ff, the next line is
     * 0x7f070100, and this line is 0x7f070101. The run continues with the same step of one.
     */
    public static final int sesl_dialog_button_text_size = 0x7f070101;
    public static final int sesl_dialog_button_text_size_with_three_button = 0x7f070102;
    public static final int sesl_dialog_fixed_height_major = 0x7f070103;
    public static final int sesl_dialog_fixed_height_minor = 0x7f070104;
    public static final int sesl_dialog_fixed_width_major = 0x7f070105;
    public static final int sesl_dialog_fixed_width_minor = 0x7f070106;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 0x7f070107;
    public static final int sesl_dialog_list_padding_top_no_title = 0x7f070108;
    public static final int sesl_dialog_min_width_major = 0x7f070109;
    public static final int sesl_dialog_min_width_minor = 0x7f07010a;
    public static final int sesl_dialog_padding = 0x7f07010b;
    public static final int sesl_dialog_padding_horizontal = 0x7f07010c;
    public static final int sesl_dialog_padding_top = 0x7f07010d;
    public static final int sesl_dialog_padding_vertical = 0x7f07010e;
    public static final int sesl_dialog_title_padding_bottom = 0x7f07010f;
    public static final int sesl_dialog_title_padding_top = 0x7f070110;
    public static final int sesl_dialog_title_text_size = 0x7f070111;
    public static final int sesl_dialog_window_elevation = 0x7f070112;
    public static final int sesl_disabled_color_alpha = 0x7f070113;
    public static final int sesl_dropdown_list_item_min_width = 0x7f070114;
    public static final int sesl_edit_text_size = 0x7f070115;
    public static final int sesl_edit_textfield_cursor_inset = 0x7f070116;
    public static final int sesl_edit_textfield_cursor_width = 0x7f070117;
    public static final int sesl_fast_scroll_additional_touch_area = 0x7f070118;
    public static final int sesl_fast_scroll_preview_margin_end = 0x7f070119;
    public static final int sesl_fast_scroll_thumb_margin_end = 0x7f07011a;
    public static final int sesl_fast_scroller_additional_bottom_padding = 0x7f07011b;
    public static final int sesl_fast_scroller_touch_target_min_size = 0x7f07011c;
    /**
     * This is the last in-place constant before the two blank finals. Its value is 0x7f07011d, and
     * the static initializer gives the next two fields 0x7f07011e and 0x7f07011f. The sequence
     * then resumes at 0x7f070120 with the hover popup entries.
     */
    public static final int sesl_fast_scroller_track_padding = 0x7f07011d;
    /**
     * This is a blank final, so it is not a constant expression. It cannot appear as a switch case
     * label or an annotation element value. A read from another class first triggers
     * initialization of R$dimen, then sees 0x7f07011e. The field must be assigned exactly once in
     * the static block, or the class will not compile.
     */
    public static final int sesl_go_to_top_scrollable_view_gap;
    /**
     * This is also a blank final, paired with the gap entry above. It receives 0x7f07011f in the
     * static block, one more than the gap entry's 0x7f07011e and one less than the 0x7f070120 on
     * the next line, which keeps the ascending order intact.
     */
    public static final int sesl_go_to_top_scrollable_view_size;
    public static final int sesl_hover_popup_corner_radius = 0x7f070120;
    public static final int sesl_hover_popup_elevation = 0x7f070121;
    public static final int sesl_hover_popup_padding_bottom = 0x7f070122;
    public static final int sesl_hover_popup_padding_left = 0x7f070123;
    public static final int sesl_hover_popup_padding_right = 0x7f070124;
    public static final int sesl_hover_popup_padding_top = 0x7f070125;
    public static final int sesl_hover_popup_text_size = 0x7f070126;
    public static final int sesl_hover_tooltip_popup_area_margin = 0x7f070127;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 0x7f070128;
    public static final int sesl_hover_tooltip_popup_left_margin = 0x7f070129;
    public static final int sesl_hover_tooltip_popup_right_margin = 0x7f07012a;
    public static final int sesl_hover_tooltip_popup_top_margin = 0x7f07012b;
    public static final int sesl_list_divider_height = 0x7f07012c;
    public static final int sesl_list_divider_inset = 0x7f07012d;
    public static final int sesl_list_item_padding_horizontal = 0x7f07012e;
    public static final int sesl_list_preferred_item_height = 0x7f07012f;
    public static final int sesl_list_preferred_item_height_small = 0x7f070130;
    public static final int sesl_list_primary_text_size = 0x7f070131;
    public static final int sesl_list_secondary_text_size = 0x7f070132;
    public static final int sesl_list_subheader_min_height = 0x7f070133;
    public static final int sesl_list_subheader_padding_bottom = 0x7f070134;
    public static final int sesl_list_subheader_padding_top = 0x7f070135;
    public static final int sesl_list_subheader_text_size = 0x7f070136;
    /**
     * The values jump here from 0x7f070136, at sesl_list_subheader_text_size, to 0x7f07013b. The
     * menu item and menu popup entries that follow then step by one up to 0x7f07014b.
     */
    public static final int sesl_menu_item_badge_end_margin = 0x7f07013b;
    public static final int sesl_menu_item_badge_size = 0x7f07013c;
    public static final int sesl_menu_item_badge_text_size = 0x7f07013d;
    public static final int sesl_menu_item_badge_top_margin = 0x7f07013e;
    public static final int sesl_menu_popup_bottom_margin = 0x7f07013f;
    public static final int sesl_menu_popup_bottom_padding = 0x7f070140;
    public static final int sesl_menu_popup_corner_radius = 0x7f070141;
    public static final int sesl_menu_popup_elevation = 0x7f070142;
    public static final int sesl_menu_popup_max_height = 0x7f070143;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 0x7f070144;
    public static final int sesl_menu_popup_offset_horizontal = 0x7f070145;
    public static final int sesl_menu_popup_offset_vertical = 0x7f070146;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 0x7f070147;
    public static final int sesl_menu_popup_stroke_width = 0x7f070148;
    public static final int sesl_menu_popup_stroke_width_dark = 0x7f070149;
    public static final int sesl_menu_popup_top_margin = 0x7f07014a;
    public static final int sesl_menu_popup_top_padding = 0x7f07014b;
    public static final int sesl_more_show_button_background_inset_left = 0x7f07014c;
    public static final int sesl_more_show_button_background_inset_right = 0x7f07014d;
    /**
     * This is a blank final assigned 0x7f07014e in the static block. That value sits exactly
     * between 0x7f07014d on the line above and 0x7f07014f on the line below. Like the other three
     * blank finals, it cannot be used where Java requires a constant expression.
     */
    public static final int sesl_navigation_bar_height;
    public static final int sesl_panel_menu_list_width = 0x7f07014f;
    public static final int sesl_popup_menu_item_bottom_padding = 0x7f070150;
    public static final int sesl_popup_menu_item_end_padding = 0x7f070151;
    public static final int sesl_popup_menu_item_min_height = 0x7f070152;
    public static final int sesl_popup_menu_item_min_width = 0x7f070153;
    public static final int sesl_popup_menu_item_start_padding = 0x7f070154;
    public static final int sesl_popup_menu_item_text_size = 0x7f070155;
    public static final int sesl_popup_menu_item_top_padding = 0x7f070156;
    /**
     * The values skip by two here, from 0x7f070156 on the last popup menu line to 0x7f070158. The
     * progress bar and progress dialog entries then run by one through 0x7f070167.
     */
    public static final int sesl_preference_item_padding_vertical = 0x7f070158;
    public static final int sesl_preference_seekbar_value_width = 0x7f070159;
    public static final int sesl_preference_switch_padding_vertical = 0x7f07015a;
    public static final int sesl_progress_bar_height = 0x7f07015b;
    public static final int sesl_progress_bar_min_height = 0x7f07015c;
    public static final int sesl_progress_bar_size_large = 0x7f07015d;
    public static final int sesl_progress_bar_size_small = 0x7f07015e;
    public static final int sesl_progress_bar_size_small_title = 0x7f07015f;
    public static final int sesl_progress_circle_size = 0x7f070160;
    public static final int sesl_progress_circle_thickness = 0x7f070161;
    public static final int sesl_progress_dialog_circle_message_text_size = 0x7f070162;
    public static final int sesl_progress_dialog_circle_message_width = 0x7f070163;
    public static final int sesl_progress_dialog_circle_size = 0x7f070164;
    public static final int sesl_progress_dialog_padding_horizontal = 0x7f070165;
    public static final int sesl_progress_dialog_padding_vertical = 0x7f070166;
    public static final int sesl_progress_dialog_text_size = 0x7f070167;
    public static final int sesl_quick_controller_size = 0x7f070168;
    /**
     * This is a blank final that the static block sets to 0x7f070169. That places it between
     * sesl_quick_controller_size at 0x7f070168 and sesl_search_dropdown_item_icon_width at
     * 0x7f07016a. Until R$dimen is initialized the field holds the int default of zero, but any
     * access from outside the class triggers initialization first.
     */
    public static final int sesl_round_stroke_height;
    public static final int sesl_search_dropdown_item_icon_width = 0x7f07016a;
    public static final int sesl_search_margin_end = 0x7f07016b;
    public static final int sesl_search_margin_start = 0x7f07016c;
    public static final int sesl_search_plate_height = 0x7f07016d;
    public static final int sesl_search_plate_radius_size = 0x7f07016e;
    public static final int sesl_search_result_subtitle_text_size = 0x7f07016f;
    public static final int sesl_search_result_title_text_size = 0x7f070170;
    public static final int sesl_search_view_icon_height = 0x7f070171;
    public static final int sesl_search_view_icon_width = 0x7f070172;
    public static final int sesl_search_view_preferred_height = 0x7f070173;
    public static final int sesl_search_view_preferred_width = 0x7f070174;
    public static final int sesl_search_view_search_text_size = 0x7f070175;
    public static final int sesl_search_view_text_min_width = 0x7f070176;
    public static final int sesl_seekbar_ripple_radius = 0x7f070177;
    public static final int sesl_seekbar_track_height = 0x7f070178;
    public static final int sesl_select_dialog_item_padding_horizontal = 0x7f070179;
    public static final int sesl_select_dialog_item_padding_vertical = 0x7f07017a;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 0x7f07017b;
    public static final int sesl_select_dialog_list_item_text_size = 0x7f07017c;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 0x7f07017d;
    public static final int sesl_select_dialog_padding_bottom = 0x7f07017e;
    public static final int sesl_select_dialog_padding_end = 0x7f07017f;
    public static final int sesl_select_dialog_padding_start = 0x7f070180;
    public static final int sesl_select_dialog_padding_top = 0x7f070181;
    public static final int sesl_show_button_background_radius = 0x7f070182;
    public static final int sesl_show_button_background_stroke_width = 0x7f070183;
    public static final int sesl_spinner_item_bottom_padding = 0x7f070184;
    public static final int sesl_spinner_item_end_padding = 0x7f070185;
    public static final int sesl_spinner_item_start_padding = 0x7f070186;
    public static final int sesl_spinner_item_text_size = 0x7f070187;
    public static final int sesl_spinner_item_top_padding = 0x7f070188;
    public static final int sesl_switch_divider_height = 0x7f070189;
    public static final int sesl_switch_width = 0x7f07018a;
    public static final int sesl_switchbar_height = 0x7f07018b;
    public static final int sesl_switchbar_margin_end = 0x7f07018c;
    public static final int sesl_switchbar_margin_start = 0x7f07018d;
    public static final int sesl_switchbar_progress_margin_right = 0x7f07018e;
    /**
     * The values jump here from 0x7f07018e, at the switchbar progress margin, to 0x7f07019a. The
     * text size, toast, toolbar and tooltip entries then climb by one to the end of the table.
     */
    public static final int sesl_text_size_body_1 = 0x7f07019a;
    public static final int sesl_text_size_display_1 = 0x7f07019b;
    public static final int sesl_text_size_display_2 = 0x7f07019c;
    public static final int sesl_text_size_display_3 = 0x7f07019d;
    public static final int sesl_text_size_display_4 = 0x7f07019e;
    public static final int sesl_text_size_headline = 0x7f07019f;
    public static final int sesl_text_size_large = 0x7f0701a0;
    public static final int sesl_text_size_medium = 0x7f0701a1;
    public static final int sesl_text_size_menu = 0x7f0701a2;
    public static final int sesl_text_size_small = 0x7f0701a3;
    public static final int sesl_text_size_subhead = 0x7f0701a4;
    public static final int sesl_text_size_title = 0x7f0701a5;
    public static final int sesl_toast_padding_bottom = 0x7f0701a6;
    public static final int sesl_toast_padding_end = 0x7f0701a7;
    public static final int sesl_toast_padding_start = 0x7f0701a8;
    public static final int sesl_toast_padding_top = 0x7f0701a9;
    public static final int sesl_toast_text_size = 0x7f0701aa;
    public static final int sesl_toolbar_content_inset = 0x7f0701ab;
    public static final int sesl_tooltip_horizontal_padding = 0x7f0701ac;
    public static final int sesl_tooltip_margin = 0x7f0701ad;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 0x7f0701ae;
    public static final int sesl_tooltip_precise_anchor_threshold = 0x7f0701af;
    public static final int sesl_tooltip_vertical_padding = 0x7f0701b0;
    public static final int sesl_tooltip_y_offset_non_touch = 0x7f0701b1;
    /**
     * At 0x7f0701b2 this is the highest value in the class, and the last field in declaration
     * order. Together with the start at 0x7f070000, it bounds every id held here.
     */
    public static final int sesl_tooltip_y_offset_touch = 0x7f0701b2;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        // The static block runs once, when the class is initialized and before any of these four
        // fields can be read from outside. The four assignments are independent, so their order
        // within the block does not change any value. A second assignment to any of them would be
        // a compile error, because each is final.
        sesl_go_to_top_scrollable_view_gap = 0x7f07011e;
        // This sets the view size entry to 0x7f07011f, directly after the gap entry's 0x7f07011e
        // on the line above.
        sesl_go_to_top_scrollable_view_size = 0x7f07011f;
        // The navigation bar height entry gets 0x7f07014e, matching its position between the two
        // more_show_button inset entries and sesl_panel_menu_list_width.
        sesl_navigation_bar_height = 0x7f07014e;
        // The round stroke height entry gets 0x7f070169, the last of the four run-time
        // assignments. After this line the class is fully initialized, and every field holds its
        // final value.
        sesl_round_stroke_height = 0x7f070169;
    }
}
