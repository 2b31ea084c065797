/*
 * Holds 422 named int constants in one final class; they are plain fixed keys with no behaviour,
 * and other code reads them as static fields. The values rise strictly from 2131165184 to
 * 2131165618, so no two names share a key. They form four unbroken runs, with small jumps in
 * between. Each field is static final with a literal initializer, which makes it a compile-time
 * constant. Java inlines such constants into the classes that use them, so a changed value reaches
 * only the classes rebuilt against this one.
 */
package com.google.android.material;

/**
 * Being final, the class cannot be subclassed, and it declares no methods, so reading a field is
 * the only way to use it and no call order matters. A class that reads one of these constant
 * fields gets the inlined value and does not trigger this class's initialization. The class
 * therefore never needs to be loaded for its values to be used.
 */
public final class R$dimen {
    public static final int abc_cascading_menus_min_smallest_width = 2131165184;
    public static final int abc_dialog_corner_radius_material = 2131165185;
    public static final int abc_dialog_fixed_height_major = 2131165186;
    public static final int abc_dialog_fixed_height_minor = 2131165187;
    public static final int abc_dialog_fixed_width_major = 2131165188;
    public static final int abc_dialog_fixed_width_minor = 2131165189;
    public static final int abc_dialog_min_width_major = 2131165190;
    public static final int abc_dialog_min_width_minor = 2131165191;
    public static final int abc_dialog_padding_top_material = 2131165192;
    public static final int abc_dialog_title_divider_material = 2131165193;
    public static final int abc_text_size_body_1_material = 2131165194;
    public static final int abc_text_size_body_2_material = 2131165195;
    public static final int abc_text_size_button_material = 2131165196;
    /**
     * This is the last value of the first run. The next constant jumps from 2131165197 to
     * 2131165205, so no name here holds 2131165198 through 2131165204, which is seven values. Code
     * that computes a key as a base plus an offset would land on values this class does not name,
     * so keys must be read by field name.
     */
    public static final int abc_text_size_caption_material = 2131165197;
    /**
     * This starts the second unbroken run, which goes on through the last notification_ entry.
     * That run is 140 constants, from 2131165205 to 2131165344, each one above the previous. As a
     * check, 2131165205 plus 139 steps gives 2131165344. The cardview_ names take the first three
     * values, 2131165205 to 2131165207.
     */
    public static final int cardview_compat_inset_shadow = 2131165205;
    /**
     * Every value is distinct and each is a compile-time constant, so any of these fields can
     * serve as a case label in a switch. Any mix of them in one switch compiles without a
     * duplicate-label error.
     */
    public static final int cardview_default_elevation = 2131165206;
    public static final int cardview_default_radius = 2131165207;
    /**
     * The seven compat_ constants run from 2131165208 to 2131165214, directly after the cardview_
     * keys, with no unused value between the two groups.
     */
    public static final int compat_button_inset_horizontal_material = 2131165208;
    public static final int compat_button_inset_vertical_material = 2131165209;
    public static final int compat_button_padding_horizontal_material = 2131165210;
    public static final int compat_button_padding_vertical_material = 2131165211;
    public static final int compat_control_corner_material = 2131165212;
    public static final int compat_notification_large_icon_max_height = 2131165213;
    public static final int compat_notification_large_icon_max_width = 2131165214;
    /**
     * The design_ constants take 33 consecutive keys, 2131165215 through 2131165247, ending at the
     * textinput entry. Adding or removing one of these names in the source that produces this
     * class would shift every later value in the run.
     */
    public static final int design_bottom_sheet_modal_elevation = 2131165215;
    public static final int design_bottom_sheet_peek_height_min = 2131165216;
    public static final int design_fab_border_width = 2131165217;
    public static final int design_fab_elevation = 2131165218;
    public static final int design_fab_image_size = 2131165219;
    public static final int design_fab_size_mini = 2131165220;
    public static final int design_fab_size_normal = 2131165221;
    public static final int design_fab_translation_z_hovered_focused = 2131165222;
    public static final int design_fab_translation_z_pressed = 2131165223;
    public static final int design_navigation_elevation = 2131165224;
    public static final int design_navigation_icon_padding = 2131165225;
    public static final int design_navigation_icon_size = 2131165226;
    public static final int design_navigation_item_horizontal_padding = 2131165227;
    public static final int design_navigation_item_icon_padding = 2131165228;
    public static final int design_navigation_max_width = 2131165229;
    public static final int design_navigation_padding_bottom = 2131165230;
    public static final int design_navigation_separator_vertical_padding = 2131165231;
    public static final int design_snackbar_action_inline_max_width = 2131165232;
    /**
     * Like every field here, this is only an int key: read directly it is 2131165233. Nothing in
     * this class stores the quantity its name refers to, so it must be resolved through whatever
     * reads the key before it can be used as an amount.
     */
    public static final int design_snackbar_action_text_color_alpha = 2131165233;
    public static final int design_snackbar_background_corner_radius = 2131165234;
    public static final int design_snackbar_elevation = 2131165235;
    public static final int design_snackbar_extra_spacing_horizontal = 2131165236;
    public static final int design_snackbar_max_width = 2131165237;
    public static final int design_snackbar_min_width = 2131165238;
    public static final int design_snackbar_padding_horizontal = 2131165239;
    public static final int design_snackbar_padding_vertical = 2131165240;
    public static final int design_snackbar_padding_vertical_2lines = 2131165241;
    public static final int design_snackbar_text_size = 2131165242;
    public static final int design_tab_max_width = 2131165243;
    public static final int design_tab_scrollable_min_width = 2131165244;
    public static final int design_tab_text_size = 2131165245;
    public static final int design_tab_text_size_2line = 2131165246;
    public static final int design_textinput_caption_translate_y = 2131165247;
    /**
     * The fastscroll_ names hold three keys, 2131165248 to 2131165250. The item_touch_helper_
     * names that follow hold the next three, 2131165251 to 2131165253, so the two groups sit back
     * to back in the same run.
     */
    public static final int fastscroll_default_thickness = 2131165248;
    public static final int fastscroll_margin = 2131165249;
    public static final int fastscroll_minimum_range = 2131165250;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165251;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165252;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165253;
    /**
     * The material_ constants take 13 keys, 2131165254 through 2131165266. Several of their names
     * closely match mtrl_ and sesl_ names further down, yet each holds its own value.
     */
    public static final int material_appbar_elevation = 2131165254;
    public static final int material_bottom_navigation_active_item_max_width = 2131165255;
    public static final int material_bottom_navigation_active_item_min_width = 2131165256;
    public static final int material_bottom_navigation_active_text_size = 2131165257;
    public static final int material_bottom_navigation_elevation = 2131165258;
    /**
     * This key, 2131165259, is distinct from sesl_bottom_navigation_height at 2131165383, despite
     * the near-identical name. Both are int, so using the wrong one compiles without complaint and
     * only shows up in what the key resolves to.
     */
    public static final int material_bottom_navigation_height = 2131165259;
    public static final int material_bottom_navigation_icon_size = 2131165260;
    public static final int material_bottom_navigation_item_max_width = 2131165261;
    public static final int material_bottom_navigation_item_min_width = 2131165262;
    public static final int material_bottom_navigation_margin = 2131165263;
    public static final int material_bottom_navigation_shadow_height = 2131165264;
    public static final int material_bottom_navigation_text_size = 2131165265;
    /**
     * As with every entry, the int here is a key, 2131165266, not a ratio. Its name suggests a
     * proportion, but no fractional value exists anywhere in this class.
     */
    public static final int material_bottom_navigation_width_proportion = 2131165266;
    /**
     * The mtrl_ constants are the largest group before sesl_, with 63 keys from 2131165267 to
     * 2131165329. The group ends at the toolbar entry on the line before the first notification_
     * name.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131165267;
    public static final int mtrl_alert_dialog_background_inset_end = 2131165268;
    public static final int mtrl_alert_dialog_background_inset_start = 2131165269;
    public static final int mtrl_alert_dialog_background_inset_top = 2131165270;
    /**
     * Field names are case-sensitive identifiers, so this mixed-case name must be referenced
     * exactly as written. It is a different member from any spelling with other capitalization,
     * and it holds 2131165271.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165271;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165272;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165273;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165274;
    public static final int mtrl_bottomappbar_height = 2131165275;
    public static final int mtrl_btn_corner_radius = 2131165276;
    public static final int mtrl_btn_dialog_btn_min_width = 2131165277;
    /**
     * Elevation and z entries appear side by side for the button group, disabled here and
     * mtrl_btn_disabled_z below at 2131165279. They are separate keys, and neither value is
     * derived from the other.
     */
    public static final int mtrl_btn_disabled_elevation = 2131165278;
    public static final int mtrl_btn_disabled_z = 2131165279;
    public static final int mtrl_btn_elevation = 2131165280;
    public static final int mtrl_btn_focused_z = 2131165281;
    public static final int mtrl_btn_hovered_z = 2131165282;
    public static final int mtrl_btn_icon_btn_padding_left = 2131165283;
    public static final int mtrl_btn_icon_padding = 2131165284;
    public static final int mtrl_btn_inset = 2131165285;
    public static final int mtrl_btn_letter_spacing = 2131165286;
    public static final int mtrl_btn_padding_bottom = 2131165287;
    public static final int mtrl_btn_padding_left = 2131165288;
    public static final int mtrl_btn_padding_right = 2131165289;
    public static final int mtrl_btn_padding_top = 2131165290;
    public static final int mtrl_btn_pressed_z = 2131165291;
    public static final int mtrl_btn_stroke_size = 2131165292;
    public static final int mtrl_btn_text_btn_icon_padding = 2131165293;
    public static final int mtrl_btn_text_btn_padding_left = 2131165294;
    public static final int mtrl_btn_text_btn_padding_right = 2131165295;
    public static final int mtrl_btn_text_size = 2131165296;
    public static final int mtrl_btn_z = 2131165297;
    public static final int mtrl_card_corner_radius = 2131165298;
    public static final int mtrl_card_elevation = 2131165299;
    public static final int mtrl_card_spacing = 2131165300;
    public static final int mtrl_chip_pressed_translation_z = 2131165301;
    public static final int mtrl_chip_text_size = 2131165302;
    public static final int mtrl_emphasis_disabled = 2131165303;
    public static final int mtrl_emphasis_high_type = 2131165304;
    public static final int mtrl_emphasis_medium = 2131165305;
    public static final int mtrl_fab_elevation = 2131165306;
    public static final int mtrl_fab_min_touch_target = 2131165307;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131165308;
    public static final int mtrl_fab_translation_z_pressed = 2131165309;
    public static final int mtrl_min_touch_target_size = 2131165310;
    public static final int mtrl_navigation_elevation = 2131165311;
    public static final int mtrl_navigation_item_horizontal_padding = 2131165312;
    public static final int mtrl_navigation_item_icon_padding = 2131165313;
    public static final int mtrl_shape_corner_size_large_component = 2131165314;
    public static final int mtrl_shape_corner_size_medium_component = 2131165315;
    public static final int mtrl_shape_corner_size_small_component = 2131165316;
    public static final int mtrl_snackbar_action_text_color_alpha = 2131165317;
    public static final int mtrl_snackbar_background_corner_radius = 2131165318;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131165319;
    public static final int mtrl_snackbar_margin = 2131165320;
    public static final int mtrl_textinput_box_bottom_offset = 2131165321;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131165322;
    public static final int mtrl_textinput_box_corner_radius_small = 2131165323;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131165324;
    public static final int mtrl_textinput_box_padding_end = 2131165325;
    public static final int mtrl_textinput_box_stroke_width_default = 2131165326;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131165327;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131165328;
    public static final int mtrl_toolbar_default_height = 2131165329;
    /**
     * The notification_ constants take the last 15 values of the second run, 2131165330 to
     * 2131165344, still one apart each.
     */
    public static final int notification_action_icon_size = 2131165330;
    public static final int notification_action_text_size = 2131165331;
    public static final int notification_big_circle_margin = 2131165332;
    public static final int notification_content_margin_start = 2131165333;
    public static final int notification_large_icon_height = 2131165334;
    public static final int notification_large_icon_width = 2131165335;
    public static final int notification_main_column_padding_top = 2131165336;
    public static final int notification_media_narrow_margin = 2131165337;
    public static final int notification_right_icon_size = 2131165338;
    public static final int notification_right_side_padding_top = 2131165339;
    public static final int notification_small_icon_background_padding = 2131165340;
    public static final int notification_small_icon_size_as_large = 2131165341;
    public static final int notification_subtext_size = 2131165342;
    public static final int notification_top_pad = 2131165343;
    /**
     * This is the highest value of the second run, 2131165344. The next constant is 2131165350, a
     * jump of six, so the five values 2131165345 to 2131165349 belong to no name in this class.
     */
    public static final int notification_top_pad_large_text = 2131165344;
    /**
     * The sesl_ constants start here and fill the rest of the class, 268 names in all. They span
     * 2131165350 to 2131165618, which is 269 values, because the run breaks once, between
     * 2131165526 and 2131165528.
     */
    public static final int sesl_abl_height_proportion = 2131165350;
    public static final int sesl_action_bar_background_divider_height = 2131165351;
    public static final int sesl_action_bar_content_inset = 2131165352;
    public static final int sesl_action_bar_content_inset_with_nav = 2131165353;
    public static final int sesl_action_bar_default_height = 2131165354;
    public static final int sesl_action_bar_default_height_padding = 2131165355;
    public static final int sesl_action_bar_elevation = 2131165356;
    public static final int sesl_action_bar_overflow_padding_end = 2131165357;
    public static final int sesl_action_bar_overflow_padding_start = 2131165358;
    public static final int sesl_action_bar_subtitle_top_margin = 2131165359;
    public static final int sesl_action_bar_text_size_menu = 2131165360;
    public static final int sesl_action_bar_text_size_subtitle = 2131165361;
    public static final int sesl_action_bar_text_size_title = 2131165362;
    public static final int sesl_action_bar_text_size_title_extend = 2131165363;
    public static final int sesl_action_bar_text_size_title_extend_with_subtitle = 2131165364;
    public static final int sesl_action_button_min_width = 2131165365;
    public static final int sesl_action_button_min_width_overflow = 2131165366;
    public static final int sesl_action_button_padding_horizontal = 2131165367;
    public static final int sesl_action_button_src_size = 2131165368;
    public static final int sesl_action_item_icon_show_button_background_padding_horizontal = 2131165369;
    public static final int sesl_action_item_show_button_background_inset_horizontal = 2131165370;
    public static final int sesl_action_item_show_button_background_inset_vertical = 2131165371;
    public static final int sesl_action_item_show_button_background_padding_horizontal = 2131165372;
    public static final int sesl_alert_dialog_button_bar_height = 2131165373;
    public static final int sesl_appbar_bottom_padding = 2131165374;
    public static final int sesl_background_dim = 2131165375;
    public static final int sesl_badge_additional_width = 2131165376;
    public static final int sesl_badge_default_width = 2131165377;
    /**
     * The sesl_bottom_navigation_ keys parallel the material_bottom_navigation_ keys at 2131165255
     * to 2131165265 but never reuse them. Switching a caller from one family to the other changes
     * which key it passes, not just the name.
     */
    public static final int sesl_bottom_navigation_active_item_max_width = 2131165378;
    public static final int sesl_bottom_navigation_active_text_size = 2131165379;
    public static final int sesl_bottom_navigation_baseline_margin_top = 2131165380;
    public static final int sesl_bottom_navigation_disabled_color_alpha = 2131165381;
    public static final int sesl_bottom_navigation_elevation = 2131165382;
    public static final int sesl_bottom_navigation_height = 2131165383;
    public static final int sesl_bottom_navigation_height_text = 2131165384;
    public static final int sesl_bottom_navigation_icon_inset = 2131165385;
    public static final int sesl_bottom_navigation_item_max_width = 2131165386;
    public static final int sesl_bottom_navigation_item_min_width = 2131165387;
    public static final int sesl_bottom_navigation_margin = 2131165388;
    public static final int sesl_bottom_navigation_padding = 2131165389;
    public static final int sesl_bottom_navigation_padding_textmode = 2131165390;
    public static final int sesl_bottom_navigation_shadow_height = 2131165391;
    public static final int sesl_bottom_navigation_show_button_background_inset_vertical = 2131165392;
    public static final int sesl_bottom_navigation_show_button_background_padding_horizontal = 2131165393;
    public static final int sesl_bottom_navigation_text_size = 2131165394;
    public static final int sesl_bottom_navigation_textmode_text_size = 2131165395;
    public static final int sesl_bottom_show_button_padding = 2131165396;
    /**
     * The upper-case suffixes are part of the identifiers. The base name and the _LR and _TB
     * variants are three separate keys: 2131165396, 2131165397 and 2131165398.
     */
    public static final int sesl_bottom_show_button_padding_LR = 2131165397;
    public static final int sesl_bottom_show_button_padding_TB = 2131165398;
    public static final int sesl_button_corner_radius = 2131165399;
    public static final int sesl_button_inset_horizontal = 2131165400;
    public static final int sesl_button_inset_vertical = 2131165401;
    public static final int sesl_button_padding_horizontal = 2131165402;
    public static final int sesl_button_padding_vertical = 2131165403;
    public static final int sesl_button_text_size = 2131165404;
    public static final int sesl_checked_text_padding = 2131165405;
    public static final int sesl_config_prefDialogWidth = 2131165406;
    public static final int sesl_context_menu_title_bottom_padding = 2131165407;
    public static final int sesl_context_menu_title_end_padding = 2131165408;
    public static final int sesl_context_menu_title_start_padding = 2131165409;
    public static final int sesl_context_menu_title_text_size = 2131165410;
    public static final int sesl_context_menu_title_top_padding = 2131165411;
    public static final int sesl_control_corner = 2131165412;
    public static final int sesl_control_inset = 2131165413;
    public static final int sesl_control_padding = 2131165414;
    public static final int sesl_description_text_size = 2131165415;
    public static final int sesl_dialog_background_inset_horizontal = 2131165416;
    public static final int sesl_dialog_background_inset_vertical = 2131165417;
    public static final int sesl_dialog_body_text_line_spacing_extra = 2131165418;
    public static final int sesl_dialog_body_text_margin_end = 2131165419;
    public static final int sesl_dialog_body_text_margin_start = 2131165420;
    public static final int sesl_dialog_body_text_padding_bottom = 2131165421;
    public static final int sesl_dialog_body_text_padding_top = 2131165422;
    public static final int sesl_dialog_body_text_scroll_margin_bottom = 2131165423;
    public static final int sesl_dialog_body_text_scroll_margin_top = 2131165424;
    public static final int sesl_dialog_body_text_scroll_padding_end = 2131165425;
    public static final int sesl_dialog_body_text_scroll_padding_start = 2131165426;
    public static final int sesl_dialog_body_text_size = 2131165427;
    public static final int sesl_dialog_button_bar_padding_bottom = 2131165428;
    public static final int sesl_dialog_button_bar_padding_horizontal = 2131165429;
    public static final int sesl_dialog_button_min_height = 2131165430;
    public static final int sesl_dialog_button_min_width = 2131165431;
    public static final int sesl_dialog_button_padding_horizontal = 2131165432;
    public static final int sesl_dialog_button_padding_horizontal_with_three_button = 2131165433;
    public static final int sesl_dialog_button_padding_vertical = 2131165434;
    public static final int sesl_dialog_button_shape_corner = 2131165435;
    public static final int sesl_dialog_button_shape_inset_horizontal = 2131165436;
    public static final int sesl_dialog_button_shape_inset_vertical = 2131165437;
    public static final int sesl_dialog_button_shape_padding_horizontal = 2131165438;
    public static final int sesl_dialog_button_show_background_inset_horizontal = 2131165439;
    public static final int sesl_dialog_button_show_background_inset_vertical = 2131165440;
    public static final int sesl_dialog_button_text_size = 2131165441;
    public static final int sesl_dialog_button_text_size_with_three_button = 2131165442;
    /**
     * These four sesl_dialog_fixed_ keys, 2131165443 to 2131165446, mirror the four
     * abc_dialog_fixed_ keys at 2131165186 to 2131165189. Matching suffixes do not imply matching
     * values.
     */
    public static final int sesl_dialog_fixed_height_major = 2131165443;
    public static final int sesl_dialog_fixed_height_minor = 2131165444;
    public static final int sesl_dialog_fixed_width_major = 2131165445;
    public static final int sesl_dialog_fixed_width_minor = 2131165446;
    public static final int sesl_dialog_list_padding_bottom_no_buttons = 2131165447;
    public static final int sesl_dialog_list_padding_top_no_title = 2131165448;
    public static final int sesl_dialog_min_width_major = 2131165449;
    public static final int sesl_dialog_min_width_minor = 2131165450;
    public static final int sesl_dialog_padding = 2131165451;
    public static final int sesl_dialog_padding_horizontal = 2131165452;
    public static final int sesl_dialog_padding_top = 2131165453;
    public static final int sesl_dialog_padding_vertical = 2131165454;
    public static final int sesl_dialog_title_padding_bottom = 2131165455;
    public static final int sesl_dialog_title_padding_top = 2131165456;
    public static final int sesl_dialog_title_text_size = 2131165457;
    public static final int sesl_dialog_window_elevation = 2131165458;
    public static final int sesl_disabled_color_alpha = 2131165459;
    public static final int sesl_dropdown_list_item_min_width = 2131165460;
    public static final int sesl_edit_text_size = 2131165461;
    public static final int sesl_edit_textfield_cursor_inset = 2131165462;
    public static final int sesl_edit_textfield_cursor_width = 2131165463;
    public static final int sesl_fast_scroll_additional_touch_area = 2131165464;
    public static final int sesl_fast_scroll_preview_margin_end = 2131165465;
    public static final int sesl_fast_scroll_thumb_margin_end = 2131165466;
    public static final int sesl_fast_scroller_additional_bottom_padding = 2131165467;
    public static final int sesl_fast_scroller_touch_target_min_size = 2131165468;
    public static final int sesl_fast_scroller_track_padding = 2131165469;
    public static final int sesl_go_to_top_scrollable_view_gap = 2131165470;
    public static final int sesl_go_to_top_scrollable_view_size = 2131165471;
    public static final int sesl_hover_popup_corner_radius = 2131165472;
    public static final int sesl_hover_popup_elevation = 2131165473;
    public static final int sesl_hover_popup_padding_bottom = 2131165474;
    public static final int sesl_hover_popup_padding_left = 2131165475;
    public static final int sesl_hover_popup_padding_right = 2131165476;
    public static final int sesl_hover_popup_padding_top = 2131165477;
    public static final int sesl_hover_popup_text_size = 2131165478;
    public static final int sesl_hover_tooltip_popup_area_margin = 2131165479;
    public static final int sesl_hover_tooltip_popup_bottom_margin = 2131165480;
    public static final int sesl_hover_tooltip_popup_left_margin = 2131165481;
    public static final int sesl_hover_tooltip_popup_right_margin = 2131165482;
    public static final int sesl_hover_tooltip_popup_top_margin = 2131165483;
    public static final int sesl_list_divider_height = 2131165484;
    public static final int sesl_list_divider_inset = 2131165485;
    public static final int sesl_list_item_padding_horizontal = 2131165486;
    public static final int sesl_list_preferred_item_height = 2131165487;
    public static final int sesl_list_preferred_item_height_small = 2131165488;
    public static final int sesl_list_primary_text_size = 2131165489;
    public static final int sesl_list_secondary_text_size = 2131165490;
    public static final int sesl_list_subheader_min_height = 2131165491;
    public static final int sesl_list_subheader_padding_bottom = 2131165492;
    public static final int sesl_list_subheader_padding_top = 2131165493;
    public static final int sesl_list_subheader_text_size = 2131165494;
    /**
     * This key is 2131165495, while sesl_action_bar_default_height is 2131165354. The extra word
     * in the name picks a different key even though the rest of the name matches.
     */
    public static final int sesl_material_action_bar_default_height = 2131165495;
    public static final int sesl_material_action_bar_default_height_padding = 2131165496;
    public static final int sesl_material_extended_appbar_bottom_padding = 2131165497;
    public static final int sesl_material_extended_appbar_title_padding = 2131165498;
    public static final int sesl_menu_item_badge_end_margin = 2131165499;
    public static final int sesl_menu_item_badge_size = 2131165500;
    public static final int sesl_menu_item_badge_text_size = 2131165501;
    public static final int sesl_menu_item_badge_top_margin = 2131165502;
    public static final int sesl_menu_popup_bottom_margin = 2131165503;
    public static final int sesl_menu_popup_bottom_padding = 2131165504;
    public static final int sesl_menu_popup_corner_radius = 2131165505;
    public static final int sesl_menu_popup_elevation = 2131165506;
    public static final int sesl_menu_popup_max_height = 2131165507;
    public static final int sesl_menu_popup_max_height_mobile_keyboard = 2131165508;
    public static final int sesl_menu_popup_offset_horizontal = 2131165509;
    public static final int sesl_menu_popup_offset_vertical = 2131165510;
    public static final int sesl_menu_popup_scale_anim_pivot_x = 2131165511;
    public static final int sesl_menu_popup_stroke_width = 2131165512;
    public static final int sesl_menu_popup_stroke_width_dark = 2131165513;
    public static final int sesl_menu_popup_top_margin = 2131165514;
    public static final int sesl_menu_popup_top_padding = 2131165515;
    public static final int sesl_more_show_button_background_inset_left = 2131165516;
    public static final int sesl_more_show_button_background_inset_right = 2131165517;
    public static final int sesl_navigation_bar_height = 2131165518;
    public static final int sesl_panel_menu_list_width = 2131165519;
    public static final int sesl_popup_menu_item_bottom_padding = 2131165520;
    public static final int sesl_popup_menu_item_end_padding = 2131165521;
    public static final int sesl_popup_menu_item_min_height = 2131165522;
    public static final int sesl_popup_menu_item_min_width = 2131165523;
    public static final int sesl_popup_menu_item_start_padding = 2131165524;
    public static final int sesl_popup_menu_item_text_size = 2131165525;
    /**
     * This is the last value before the only break in the sesl_ block. The next constant is
     * 2131165528, so 2131165527 is held by no name here.
     */
    public static final int sesl_popup_menu_item_top_padding = 2131165526;
    /**
     * The final run begins here and runs unbroken to the end of the class. It holds 91 constants
     * from 2131165528 to 2131165618: 2131165528 plus 90 steps gives 2131165618.
     */
    public static final int sesl_preference_item_padding_vertical = 2131165528;
    public static final int sesl_preference_seekbar_value_width = 2131165529;
    public static final int sesl_preference_switch_padding_vertical = 2131165530;
    public static final int sesl_progress_bar_height = 2131165531;
    public static final int sesl_progress_bar_min_height = 2131165532;
    public static final int sesl_progress_bar_size_large = 2131165533;
    public static final int sesl_progress_bar_size_small = 2131165534;
    public static final int sesl_progress_bar_size_small_title = 2131165535;
    public static final int sesl_progress_circle_size = 2131165536;
    public static final int sesl_progress_circle_thickness = 2131165537;
    public static final int sesl_progress_dialog_circle_message_text_size = 2131165538;
    public static final int sesl_progress_dialog_circle_message_width = 2131165539;
    public static final int sesl_progress_dialog_circle_size = 2131165540;
    public static final int sesl_progress_dialog_padding_horizontal = 2131165541;
    public static final int sesl_progress_dialog_padding_vertical = 2131165542;
    public static final int sesl_progress_dialog_text_size = 2131165543;
    public static final int sesl_quick_controller_size = 2131165544;
    public static final int sesl_round_stroke_height = 2131165545;
    public static final int sesl_search_dropdown_item_icon_width = 2131165546;
    public static final int sesl_search_margin_end = 2131165547;
    public static final int sesl_search_margin_start = 2131165548;
    public static final int sesl_search_plate_height = 2131165549;
    public static final int sesl_search_plate_radius_size = 2131165550;
    public static final int sesl_search_result_subtitle_text_size = 2131165551;
    public static final int sesl_search_result_title_text_size = 2131165552;
    public static final int sesl_search_view_icon_height = 2131165553;
    public static final int sesl_search_view_icon_width = 2131165554;
    public static final int sesl_search_view_preferred_height = 2131165555;
    public static final int sesl_search_view_preferred_width = 2131165556;
    public static final int sesl_search_view_search_text_size = 2131165557;
    public static final int sesl_search_view_text_min_width = 2131165558;
    public static final int sesl_seekbar_ripple_radius = 2131165559;
    public static final int sesl_seekbar_track_height = 2131165560;
    public static final int sesl_select_dialog_item_padding_horizontal = 2131165561;
    public static final int sesl_select_dialog_item_padding_vertical = 2131165562;
    public static final int sesl_select_dialog_list_item_text_disabled_alpha = 2131165563;
    public static final int sesl_select_dialog_list_item_text_size = 2131165564;
    public static final int sesl_select_dialog_list_item_text_size_secondary = 2131165565;
    public static final int sesl_select_dialog_padding_bottom = 2131165566;
    public static final int sesl_select_dialog_padding_end = 2131165567;
    public static final int sesl_select_dialog_padding_start = 2131165568;
    public static final int sesl_select_dialog_padding_top = 2131165569;
    public static final int sesl_show_button_background_radius = 2131165570;
    public static final int sesl_show_button_background_stroke_width = 2131165571;
    public static final int sesl_spinner_item_bottom_padding = 2131165572;
    public static final int sesl_spinner_item_end_padding = 2131165573;
    public static final int sesl_spinner_item_start_padding = 2131165574;
    public static final int sesl_spinner_item_text_size = 2131165575;
    public static final int sesl_spinner_item_top_padding = 2131165576;
    public static final int sesl_switch_divider_height = 2131165577;
    public static final int sesl_switch_width = 2131165578;
    public static final int sesl_switchbar_height = 2131165579;
    public static final int sesl_switchbar_margin_end = 2131165580;
    public static final int sesl_switchbar_margin_start = 2131165581;
    public static final int sesl_switchbar_progress_margin_right = 2131165582;
    public static final int sesl_tab_icon_size = 2131165583;
    public static final int sesl_tab_max_width = 2131165584;
    public static final int sesl_tab_scrollable_min_width = 2131165585;
    public static final int sesl_tab_text_size = 2131165586;
    public static final int sesl_tab_text_size_2line = 2131165587;
    public static final int sesl_tablayout_subtab_dot_badge_xoffset = 2131165588;
    public static final int sesl_tablayout_subtab_indicator_height = 2131165589;
    public static final int sesl_tablayout_subtab_indicator_radius = 2131165590;
    public static final int sesl_tablayout_subtab_indicator_stroke_width = 2131165591;
    public static final int sesl_tablayout_subtab_n_badge_xoffset = 2131165592;
    public static final int sesl_tablayout_subtab_side_space = 2131165593;
    /**
     * The sesl_text_size_ names hold twelve consecutive keys, 2131165594 through 2131165605. Their
     * order follows the names, not any size the names suggest.
     */
    public static final int sesl_text_size_body_1 = 2131165594;
    public static final int sesl_text_size_display_1 = 2131165595;
    public static final int sesl_text_size_display_2 = 2131165596;
    public static final int sesl_text_size_display_3 = 2131165597;
    public static final int sesl_text_size_display_4 = 2131165598;
    public static final int sesl_text_size_headline = 2131165599;
    public static final int sesl_text_size_large = 2131165600;
    public static final int sesl_text_size_medium = 2131165601;
    public static final int sesl_text_size_menu = 2131165602;
    public static final int sesl_text_size_small = 2131165603;
    public static final int sesl_text_size_subhead = 2131165604;
    public static final int sesl_text_size_title = 2131165605;
    public static final int sesl_toast_padding_bottom = 2131165606;
    public static final int sesl_toast_padding_end = 2131165607;
    public static final int sesl_toast_padding_start = 2131165608;
    public static final int sesl_toast_padding_top = 2131165609;
    public static final int sesl_toast_text_size = 2131165610;
    public static final int sesl_toolbar_content_inset = 2131165611;
    public static final int sesl_tooltip_horizontal_padding = 2131165612;
    public static final int sesl_tooltip_margin = 2131165613;
    public static final int sesl_tooltip_precise_anchor_extra_offset = 2131165614;
    public static final int sesl_tooltip_precise_anchor_threshold = 2131165615;
    public static final int sesl_tooltip_vertical_padding = 2131165616;
    public static final int sesl_tooltip_y_offset_non_touch = 2131165617;
    /**
     * This is the highest key in the class. Across 2131165184 to 2131165618 there are 435 possible
     * values, and 422 of them are held. The 13 left over are exactly the three jumps: 7 after the
     * first run, 5 after the second and 1 inside the sesl_ block.
     */
    public static final int sesl_tooltip_y_offset_touch = 2131165618;
}
