/*
 * Maps 390 color resource names to the integer IDs that Android resource lookups take. The class
 * has public static final int constants and no methods, so no state changes and calls need no
 * order. Each value packs a package byte (0x7f), a type byte (0x06) and a 16-bit entry index, and
 * the indices rise with the alphabetical order of the field names. A field holds no color, only
 * the key a lookup such as Context.getColor resolves against the app's compiled resource table.
 * Each constant is a compile-time constant, so the Java compiler copies its number into each class
 * that reads it, and those classes keep the old number until they are recompiled.
 */
package com.google.android.material;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one; an instance would hold nothing, because every field is static. The
 * dollar sign is legal in a Java identifier, and it is also the separator the JVM uses in binary
 * names of nested classes, so in bytecode this top-level class has the name a nested class color
 * inside a class R would have.
 */
public final class R$color {
    /**
     * Worked value: 0x7f060000 is package 0x7f, type 0x06 and entry 0x0000, which is 0x7f000000
     * (2130706432) plus 0x060000 (393216), or 2131099648 in decimal. The top byte is below 0x80,
     * so every ID here is a positive int.
     */
    public static final int abc_tint_btn_checkable=0x7f060000;
    /**
     * The _dark form takes entry 0x0001 and the _light form takes 0x0002 because "dark" sorts
     * before "light". Many pairs below follow that pattern, but the pairing comes only from the
     * names: nothing here guarantees that each _dark name has a _light partner, or the reverse.
     */
    public static final int accent_material_dark=0x7f060001;
    public static final int accent_material_light=0x7f060002;
    public static final int background_floating_material_dark=0x7f060003;
    public static final int background_floating_material_light=0x7f060004;
    public static final int background_material_dark=0x7f060005;
    public static final int background_material_light=0x7f060006;
    /**
     * These two card background entries take consecutive indices 0x0007 and 0x0008. The shadow
     * start and end entries follow at 0x0009 and 0x000a, with "end" before "start" by name order.
     */
    public static final int cardview_dark_background=0x7f060007;
    public static final int cardview_light_background=0x7f060008;
    public static final int cardview_shadow_end_color=0x7f060009;
    public static final int cardview_shadow_start_color=0x7f06000a;
    /**
     * Entries are not consecutive here: 0x7f06000a is followed by 0x7f06000e, so no field in this
     * class holds 0x000b to 0x000d. A loop stepping through IDs from the first field by one would
     * reach numbers that no field here names.
     */
    public static final int design_bottom_navigation_shadow_color=0x7f06000e;
    public static final int design_box_stroke_color=0x7f06000f;
    /**
     * The thirteen design_dark_default_color_* fields, at 0x10 to 0x1c, have the same suffixes in
     * the same order as the thirteen design_default_color_* fields, at 0x1d to 0x29. For example,
     * background goes from 0x10 to 0x1d and surface from 0x1c to 0x29, an offset of 13 in both
     * cases. Nothing in the class fixes that offset, so read each field by name rather than adding
     * 13.
     */
    public static final int design_dark_default_color_background=0x7f060010;
    public static final int design_dark_default_color_error=0x7f060011;
    public static final int design_dark_default_color_on_background=0x7f060012;
    public static final int design_dark_default_color_on_error=0x7f060013;
    public static final int design_dark_default_color_on_primary=0x7f060014;
    public static final int design_dark_default_color_on_secondary=0x7f060015;
    public static final int design_dark_default_color_on_surface=0x7f060016;
    public static final int design_dark_default_color_primary=0x7f060017;
    public static final int design_dark_default_color_primary_dark=0x7f060018;
    public static final int design_dark_default_color_primary_variant=0x7f060019;
    public static final int design_dark_default_color_secondary=0x7f06001a;
    public static final int design_dark_default_color_secondary_variant=0x7f06001b;
    public static final int design_dark_default_color_surface=0x7f06001c;
    public static final int design_default_color_background=0x7f06001d;
    public static final int design_default_color_error=0x7f06001e;
    public static final int design_default_color_on_background=0x7f06001f;
    public static final int design_default_color_on_error=0x7f060020;
    public static final int design_default_color_on_primary=0x7f060021;
    public static final int design_default_color_on_secondary=0x7f060022;
    public static final int design_default_color_on_surface=0x7f060023;
    public static final int design_default_color_primary=0x7f060024;
    public static final int design_default_color_primary_dark=0x7f060025;
    public static final int design_default_color_primary_variant=0x7f060026;
    public static final int design_default_color_secondary=0x7f060027;
    public static final int design_default_color_secondary_variant=0x7f060028;
    public static final int design_default_color_surface=0x7f060029;
    /**
     * design_error (0x2a), mtrl_error (0x59) and sesl_error_color (0xd6) are three separate IDs
     * with different entry indices. Swapping one for another points the lookup at a different
     * entry, whatever the colors behind them turn out to be.
     */
    public static final int design_error=0x7f06002a;
    /**
     * The FAB shadow and stroke names sort by their words, so end comes before mid and mid before
     * start. The IDs therefore run 0x2b for end, 0x2c for mid and 0x2d for start, which is not the
     * order a gradient would list them in.
     */
    public static final int design_fab_shadow_end_color=0x7f06002b;
    public static final int design_fab_shadow_mid_color=0x7f06002c;
    public static final int design_fab_shadow_start_color=0x7f06002d;
    public static final int design_fab_stroke_end_inner_color=0x7f06002e;
    public static final int design_fab_stroke_end_outer_color=0x7f06002f;
    public static final int design_fab_stroke_top_inner_color=0x7f060030;
    public static final int design_fab_stroke_top_outer_color=0x7f060031;
    public static final int design_snackbar_background_color=0x7f060032;
    public static final int design_tint_password_toggle=0x7f060033;
    /**
     * Another break in the numbering: design_tint_password_toggle is 0x33 and this field is 0x36,
     * so no field here uses 0x34 or 0x35.
     */
    public static final int foreground_material_dark=0x7f060036;
    public static final int foreground_material_light=0x7f060037;
    public static final int material_blue_grey_800=0x7f060038;
    public static final int material_blue_grey_900=0x7f060039;
    public static final int material_blue_grey_950=0x7f06003a;
    public static final int material_deep_teal_200=0x7f06003b;
    public static final int material_deep_teal_500=0x7f06003c;
    /**
     * Names sort as text, not as numbers. grey_100 (0x3d) and grey_300 (0x3e) come before grey_50
     * (0x3f), because "5" sorts after "3". ID order therefore does not follow the shade number in
     * the name.
     */
    public static final int material_grey_100=0x7f06003d;
    public static final int material_grey_300=0x7f06003e;
    public static final int material_grey_50=0x7f06003f;
    public static final int material_grey_600=0x7f060040;
    public static final int material_grey_800=0x7f060041;
    public static final int material_grey_850=0x7f060042;
    public static final int material_grey_900=0x7f060043;
    public static final int mtrl_bottom_nav_colored_item_tint=0x7f060044;
    public static final int mtrl_bottom_nav_item_tint=0x7f060045;
    public static final int mtrl_box_stroke_color=0x7f060046;
    public static final int mtrl_btn_bg_color_selector=0x7f060047;
    public static final int mtrl_btn_ripple_color=0x7f060048;
    public static final int mtrl_btn_stroke_color_selector=0x7f060049;
    public static final int mtrl_btn_text_btn_ripple_color=0x7f06004a;
    public static final int mtrl_btn_text_color_disabled=0x7f06004b;
    public static final int mtrl_btn_text_color_selector=0x7f06004c;
    public static final int mtrl_btn_transparent_bg_color=0x7f06004d;
    public static final int mtrl_chip_background_color=0x7f06004e;
    public static final int mtrl_chip_close_icon_tint=0x7f06004f;
    public static final int mtrl_chip_ripple_color=0x7f060050;
    public static final int mtrl_chip_surface_color=0x7f060051;
    public static final int mtrl_chip_text_color=0x7f060052;
    /**
     * The six mtrl_dark_on_* fields (0x53 to 0x58) mirror the six mtrl_on_* fields (0x5d to 0x62)
     * suffix for suffix, ten entries apart. For example, on_surface_emphasis_medium is 0x58 in the
     * dark set and 0x62 in the other. The gap comes only from the names that sort between the two
     * groups.
     */
    public static final int mtrl_dark_on_primary_disabled=0x7f060053;
    public static final int mtrl_dark_on_primary_emphasis_high_type=0x7f060054;
    public static final int mtrl_dark_on_primary_emphasis_medium=0x7f060055;
    public static final int mtrl_dark_on_surface_disabled=0x7f060056;
    public static final int mtrl_dark_on_surface_emphasis_high_type=0x7f060057;
    public static final int mtrl_dark_on_surface_emphasis_medium=0x7f060058;
    public static final int mtrl_error=0x7f060059;
    public static final int mtrl_fab_ripple_color=0x7f06005a;
    public static final int mtrl_filled_background_color=0x7f06005b;
    public static final int mtrl_indicator_text_color=0x7f06005c;
    public static final int mtrl_on_primary_disabled=0x7f06005d;
    public static final int mtrl_on_primary_emphasis_high_type=0x7f06005e;
    public static final int mtrl_on_primary_emphasis_medium=0x7f06005f;
    public static final int mtrl_on_surface_disabled=0x7f060060;
    public static final int mtrl_on_surface_emphasis_high_type=0x7f060061;
    public static final int mtrl_on_surface_emphasis_medium=0x7f060062;
    /**
     * mtrl_scrim_color is a single name with no state or theme variant. It sits at 0x63, just
     * before the mtrl_tabs group, because "scrim" sorts before "tabs".
     */
    public static final int mtrl_scrim_color=0x7f060063;
    public static final int mtrl_tabs_colored_ripple_color=0x7f060064;
    public static final int mtrl_tabs_icon_color_selector=0x7f060065;
    public static final int mtrl_tabs_icon_color_selector_colored=0x7f060066;
    public static final int mtrl_tabs_legacy_text_color_selector=0x7f060067;
    public static final int mtrl_tabs_ripple_color=0x7f060068;
    public static final int mtrl_text_btn_text_color_selector=0x7f060069;
    public static final int mtrl_textinput_default_box_stroke_color=0x7f06006a;
    public static final int mtrl_textinput_disabled_color=0x7f06006b;
    public static final int mtrl_textinput_filled_box_default_background_color=0x7f06006c;
    public static final int mtrl_textinput_focused_box_stroke_color=0x7f06006d;
    public static final int mtrl_textinput_hovered_box_stroke_color=0x7f06006e;
    /**
     * The two notification fields take 0x6f and 0x70. The numbering then skips 0x71, and
     * primary_dark_material_dark continues at 0x72.
     */
    public static final int notification_action_color_filter=0x7f06006f;
    public static final int notification_icon_bg_color=0x7f060070;
    /**
     * Counting the three breaks, the 390 fields cover entries 0x000 through 0x18b. That span is
     * 396 indices, and six of them (0x00b to 0x00d, 0x034, 0x035 and 0x071) are not used by any
     * field here.
     */
    public static final int primary_dark_material_dark=0x7f060072;
    public static final int primary_dark_material_light=0x7f060073;
    public static final int primary_material_dark=0x7f060074;
    public static final int primary_material_light=0x7f060075;
    public static final int primary_text_default_material_dark=0x7f060076;
    public static final int primary_text_default_material_light=0x7f060077;
    /**
     * ripple_material_light has no _dark partner in this class, so a theme-based choice between
     * the two names would find nothing to pick for the dark case.
     */
    public static final int ripple_material_light=0x7f060078;
    public static final int secondary_text_default_material_dark=0x7f060079;
    public static final int secondary_text_default_material_light=0x7f06007a;
    /**
     * From here through sesl_white, 271 consecutive fields take entries 0x7b to 0x189 with no
     * gaps, since 0x189 minus 0x7b plus one is 271.
     */
    public static final int sesl_action_bar_background_color_dark=0x7f06007b;
    public static final int sesl_action_bar_background_color_light=0x7f06007c;
    /**
     * sesl_action_bar_ripple_color_light has no _dark form, unlike the action bar background and
     * text entries around it. Adding a _dark name would sort it just before this field and shift
     * the index of every later field by one.
     */
    public static final int sesl_action_bar_ripple_color_light=0x7f06007d;
    public static final int sesl_action_bar_text_color_menu_dark=0x7f06007e;
    public static final int sesl_action_bar_text_color_menu_light=0x7f06007f;
    public static final int sesl_action_bar_text_color_subtitle_dark=0x7f060080;
    public static final int sesl_action_bar_text_color_subtitle_light=0x7f060081;
    public static final int sesl_action_bar_text_color_title_dark=0x7f060082;
    public static final int sesl_action_bar_text_color_title_light=0x7f060083;
    /**
     * Only a _light form of the toast text color appears. Code choosing by theme has no _dark
     * field to use for this name.
     */
    public static final int sesl_action_bar_toast_text_color_light=0x7f060084;
    public static final int sesl_action_menu_text_dark=0x7f060085;
    public static final int sesl_action_menu_text_light=0x7f060086;
    public static final int sesl_background_cache_hint_selector_light=0x7f060087;
    public static final int sesl_background_color_dark=0x7f060088;
    public static final int sesl_background_color_light=0x7f060089;
    public static final int sesl_background_floating_dark=0x7f06008a;
    public static final int sesl_background_floating_light=0x7f06008b;
    public static final int sesl_badge_background_color=0x7f06008c;
    public static final int sesl_badge_text_color=0x7f06008d;
    public static final int sesl_black=0x7f06008e;
    public static final int sesl_bottom_navigation_background_dark=0x7f06008f;
    public static final int sesl_bottom_navigation_background_light=0x7f060090;
    public static final int sesl_bottom_navigation_icon_dark=0x7f060091;
    public static final int sesl_bottom_navigation_icon_light=0x7f060092;
    public static final int sesl_bottom_navigation_ripple_dark=0x7f060093;
    public static final int sesl_bottom_navigation_ripple_light=0x7f060094;
    public static final int sesl_bottom_navigation_text_dark=0x7f060095;
    public static final int sesl_bottom_navigation_text_disable_dark=0x7f060096;
    public static final int sesl_bottom_navigation_text_disable_light=0x7f060097;
    public static final int sesl_bottom_navigation_text_light=0x7f060098;
    public static final int sesl_bottom_navigation_text_text_dark=0x7f060099;
    public static final int sesl_bottom_navigation_text_text_light=0x7f06009a;
    public static final int sesl_bottombar_color_dark=0x7f06009b;
    public static final int sesl_bottombar_color_light=0x7f06009c;
    public static final int sesl_bottombar_icon_color_dark=0x7f06009d;
    public static final int sesl_bottombar_icon_color_light=0x7f06009e;
    public static final int sesl_bottombar_text_color_dark=0x7f06009f;
    public static final int sesl_bottombar_text_color_light=0x7f0600a0;
    public static final int sesl_btn_background_color_dark=0x7f0600a1;
    public static final int sesl_btn_background_color_light=0x7f0600a2;
    public static final int sesl_btn_colored_borderless_text=0x7f0600a3;
    public static final int sesl_btn_default_color_dark=0x7f0600a4;
    public static final int sesl_btn_default_color_light=0x7f0600a5;
    public static final int sesl_btn_default_text_color_dark=0x7f0600a6;
    public static final int sesl_btn_default_text_color_light=0x7f0600a7;
    public static final int sesl_btn_text_color_dark=0x7f0600a8;
    public static final int sesl_btn_text_color_light=0x7f0600a9;
    /**
     * check_off (0xaa) comes before check_on (0xab) only because "off" sorts before "on".
     */
    public static final int sesl_check_off=0x7f0600aa;
    public static final int sesl_check_on=0x7f0600ab;
    /**
     * sesl_context_menu_title_text_color has a _dark variant at 0xad but no _light variant. The
     * name without a suffix is the one listed beside the dark one.
     */
    public static final int sesl_context_menu_title_text_color=0x7f0600ac;
    public static final int sesl_context_menu_title_text_color_dark=0x7f0600ad;
    public static final int sesl_control_activated_color=0x7f0600ae;
    public static final int sesl_control_normal_color_light=0x7f0600af;
    public static final int sesl_description_text_color_dark=0x7f0600b0;
    public static final int sesl_description_text_color_light=0x7f0600b1;
    public static final int sesl_dialog_body_text_color_dark=0x7f0600b2;
    public static final int sesl_dialog_body_text_color_light=0x7f0600b3;
    public static final int sesl_dialog_button_text_color_dark=0x7f0600b4;
    public static final int sesl_dialog_button_text_color_light=0x7f0600b5;
    public static final int sesl_dialog_divider_color_dark=0x7f0600b6;
    public static final int sesl_dialog_divider_color_light=0x7f0600b7;
    public static final int sesl_dialog_divider_color_material_dark=0x7f0600b8;
    public static final int sesl_dialog_divider_color_material_light=0x7f0600b9;
    public static final int sesl_dialog_list_text_color_dark=0x7f0600ba;
    public static final int sesl_dialog_list_text_color_light=0x7f0600bb;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_dark=0x7f0600bc;
    public static final int sesl_dialog_scrollbar_handle_tint_color_mtrl_light=0x7f0600bd;
    public static final int sesl_dialog_show_button_background_color_light=0x7f0600be;
    public static final int sesl_dialog_sub_text_color_material_dark=0x7f0600bf;
    public static final int sesl_dialog_sub_text_color_material_light=0x7f0600c0;
    public static final int sesl_dialog_text_body_color_light=0x7f0600c1;
    public static final int sesl_dialog_title_text_color_dark=0x7f0600c2;
    public static final int sesl_dialog_title_text_color_light=0x7f0600c3;
    public static final int sesl_dialog_window_background_color_material_dark=0x7f0600c4;
    public static final int sesl_dialog_window_background_color_material_light=0x7f0600c5;
    public static final int sesl_dropdown_scrollbar_handle_color=0x7f0600c6;
    public static final int sesl_dropdown_scrollbar_handle_color_dark=0x7f0600c7;
    /**
     * The edit-text family shows that a name without a suffix and its theme forms are not always
     * adjacent. sesl_edit_text is 0xc8, sesl_edit_text_dark is 0xcb and sesl_edit_text_light is
     * 0xd1, with color, disabled and hint names sorted between them, so variants cannot be found
     * by a fixed offset.
     */
    public static final int sesl_edit_text=0x7f0600c8;
    public static final int sesl_edit_text_color_dark=0x7f0600c9;
    public static final int sesl_edit_text_color_light=0x7f0600ca;
    public static final int sesl_edit_text_dark=0x7f0600cb;
    public static final int sesl_edit_text_disabled_color_dark=0x7f0600cc;
    public static final int sesl_edit_text_disabled_color_light=0x7f0600cd;
    public static final int sesl_edit_text_hint_color_dark=0x7f0600ce;
    public static final int sesl_edit_text_hint_color_light=0x7f0600cf;
    /**
     * sesl_edit_text_hint_light (0xd0) is a separate entry from sesl_edit_text_hint_color_light
     * (0xcf), and no sesl_edit_text_hint_dark appears. The two hint names are not interchangeable
     * IDs.
     */
    public static final int sesl_edit_text_hint_light=0x7f0600d0;
    public static final int sesl_edit_text_light=0x7f0600d1;
    public static final int sesl_edit_text_tint_color_disabled_dark=0x7f0600d2;
    public static final int sesl_edit_text_tint_color_disabled_light=0x7f0600d3;
    public static final int sesl_edit_text_tint_color_unfocused_dark=0x7f0600d4;
    public static final int sesl_edit_text_tint_color_unfocused_light=0x7f0600d5;
    public static final int sesl_error_color=0x7f0600d6;
    public static final int sesl_extended_appbar_subtitle_dark=0x7f0600d7;
    public static final int sesl_extended_appbar_subtitle_light=0x7f0600d8;
    public static final int sesl_fasts_scroll_preview_text_color_light=0x7f0600d9;
    public static final int sesl_highlighted_text_color_dark=0x7f0600da;
    public static final int sesl_highlighted_text_color_light=0x7f0600db;
    public static final int sesl_input_method_navigation_guard=0x7f0600dc;
    public static final int sesl_list_divider_color_dark=0x7f0600dd;
    public static final int sesl_list_divider_color_light=0x7f0600de;
    public static final int sesl_list_go_to_top_arrow_bottom_dark=0x7f0600df;
    public static final int sesl_list_go_to_top_arrow_bottom_light=0x7f0600e0;
    public static final int sesl_list_go_to_top_arrow_top_dark=0x7f0600e1;
    public static final int sesl_list_go_to_top_arrow_top_light=0x7f0600e2;
    public static final int sesl_list_go_to_top_inner_round_dark=0x7f0600e3;
    public static final int sesl_list_go_to_top_inner_round_light=0x7f0600e4;
    public static final int sesl_list_go_to_top_outer_round_dark=0x7f0600e5;
    public static final int sesl_list_go_to_top_outer_round_light=0x7f0600e6;
    public static final int sesl_list_go_to_top_ripple_dark=0x7f0600e7;
    public static final int sesl_list_go_to_top_ripple_light=0x7f0600e8;
    public static final int sesl_list_ripple_color_dark=0x7f0600e9;
    public static final int sesl_list_ripple_color_light=0x7f0600ea;
    public static final int sesl_list_subheader_text_color=0x7f0600eb;
    public static final int sesl_list_subheader_text_color_dark=0x7f0600ec;
    /**
     * The two loading progress entries take consecutive indices 0xed and 0xee, ordered by their
     * trailing digit.
     */
    public static final int sesl_loading_progress_color1=0x7f0600ed;
    public static final int sesl_loading_progress_color2=0x7f0600ee;
    public static final int sesl_menu_badge_background_color=0x7f0600ef;
    public static final int sesl_menu_badge_text_color=0x7f0600f0;
    public static final int sesl_menu_popup_background_color=0x7f0600f1;
    public static final int sesl_menu_popup_background_color_dark=0x7f0600f2;
    public static final int sesl_menu_popup_background_stroke_color=0x7f0600f3;
    public static final int sesl_menu_popup_background_stroke_color_dark=0x7f0600f4;
    /**
     * The popup menu item text names use two patterns. The checked colors carry _dark/_light
     * suffixes, while the disabled and normal colors pair a plain name with a _dark form, so a
     * light lookup uses the plain field for those two states.
     */
    public static final int sesl_popup_menu_item_text_color_checked_dark=0x7f0600f5;
    public static final int sesl_popup_menu_item_text_color_checked_light=0x7f0600f6;
    public static final int sesl_popup_menu_item_text_color_disabled=0x7f0600f7;
    public static final int sesl_popup_menu_item_text_color_disabled_dark=0x7f0600f8;
    public static final int sesl_popup_menu_item_text_color_normal=0x7f0600f9;
    public static final int sesl_popup_menu_item_text_color_normal_dark=0x7f0600fa;
    public static final int sesl_popup_menu_item_text_dark=0x7f0600fb;
    public static final int sesl_popup_menu_item_text_light=0x7f0600fc;
    public static final int sesl_primary_color_dark=0x7f0600fd;
    public static final int sesl_primary_color_light=0x7f0600fe;
    public static final int sesl_primary_dark_color_dark=0x7f0600ff;
    public static final int sesl_primary_dark_color_light=0x7f060100;
    public static final int sesl_primary_text_color_dark=0x7f060101;
    public static final int sesl_primary_text_color_light=0x7f060102;
    public static final int sesl_primary_text_dark=0x7f060103;
    public static final int sesl_primary_text_light=0x7f060104;
    /**
     * The progress control colors come in four fields, crossing activated and normal with dark and
     * light. Entries 0x105 to 0x108 list activated before normal, and dark before light within
     * each.
     */
    public static final int sesl_progress_control_color_activated_dark=0x7f060105;
    public static final int sesl_progress_control_color_activated_light=0x7f060106;
    public static final int sesl_progress_control_color_normal_dark=0x7f060107;
    public static final int sesl_progress_control_color_normal_light=0x7f060108;
    public static final int sesl_progress_dialog_background_color_light=0x7f060109;
    public static final int sesl_progress_dialog_circle_text_color_light=0x7f06010a;
    public static final int sesl_progress_dialog_horizontal_text_color_light=0x7f06010b;
    public static final int sesl_ripple_color_dark=0x7f06010c;
    public static final int sesl_ripple_color_light=0x7f06010d;
    public static final int sesl_round_and_bgcolor_dark=0x7f06010e;
    public static final int sesl_round_and_bgcolor_light=0x7f06010f;
    public static final int sesl_round_stroke_dark=0x7f060110;
    public static final int sesl_round_stroke_light=0x7f060111;
    public static final int sesl_scrollbar_handle_tint_color_dark=0x7f060112;
    public static final int sesl_scrollbar_handle_tint_color_light=0x7f060113;
    public static final int sesl_search_result_subtitle_text_color=0x7f060114;
    public static final int sesl_search_result_title_text_color=0x7f060115;
    public static final int sesl_search_textfield_color=0x7f060116;
    public static final int sesl_search_textfield_color_dark=0x7f060117;
    public static final int sesl_search_url_text=0x7f060118;
    public static final int sesl_search_url_text_normal=0x7f060119;
    public static final int sesl_search_url_text_pressed=0x7f06011a;
    public static final int sesl_search_url_text_selected=0x7f06011b;
    public static final int sesl_search_view_hint_text_color=0x7f06011c;
    public static final int sesl_search_view_hint_text_color_dark=0x7f06011d;
    public static final int sesl_search_view_icon_color=0x7f06011e;
    public static final int sesl_search_view_icon_color_dark=0x7f06011f;
    public static final int sesl_search_view_text_color=0x7f060120;
    public static final int sesl_search_view_text_color_dark=0x7f060121;
    public static final int sesl_secondary_text_color_dark=0x7f060122;
    public static final int sesl_secondary_text_color_light=0x7f060123;
    public static final int sesl_secondary_text_dark=0x7f060124;
    public static final int sesl_secondary_text_light=0x7f060125;
    /**
     * The seekbar activated, normal and secondary colors have no theme suffix. Only the disabled
     * activated color (0x129 and 0x12a) and the overlap normal color (0x12d) have _dark or _light
     * forms.
     */
    public static final int sesl_seekbar_control_color_activated=0x7f060126;
    public static final int sesl_seekbar_control_color_normal=0x7f060127;
    public static final int sesl_seekbar_control_color_secondary=0x7f060128;
    public static final int sesl_seekbar_disable_color_activated_dark=0x7f060129;
    public static final int sesl_seekbar_disable_color_activated_light=0x7f06012a;
    public static final int sesl_seekbar_overlap_color_activated=0x7f06012b;
    public static final int sesl_seekbar_overlap_color_normal=0x7f06012c;
    public static final int sesl_seekbar_overlap_color_normal_dark=0x7f06012d;
    public static final int sesl_select_dialog_list_item_text=0x7f06012e;
    public static final int sesl_select_dialog_list_item_text_dark=0x7f06012f;
    public static final int sesl_select_dialog_list_item_text_light=0x7f060130;
    public static final int sesl_show_button_background_color=0x7f060131;
    public static final int sesl_show_button_background_color_default=0x7f060132;
    public static final int sesl_show_button_background_color_disabled=0x7f060133;
    public static final int sesl_show_button_background_stroke_color=0x7f060134;
    public static final int sesl_show_button_background_stroke_color_default=0x7f060135;
    public static final int sesl_show_button_background_stroke_color_disabled=0x7f060136;
    public static final int sesl_spinner_dropdown_item_checkmark=0x7f060137;
    public static final int sesl_spinner_dropdown_item_text_color_disabled=0x7f060138;
    public static final int sesl_spinner_dropdown_item_text_color_disabled_dark=0x7f060139;
    public static final int sesl_spinner_dropdown_item_text_color_normal=0x7f06013a;
    public static final int sesl_spinner_dropdown_item_text_color_normal_dark=0x7f06013b;
    public static final int sesl_spinner_dropdown_text_color_dark=0x7f06013c;
    public static final int sesl_spinner_dropdown_text_color_light=0x7f06013d;
    public static final int sesl_spinner_icon_color_disabled=0x7f06013e;
    public static final int sesl_spinner_icon_color_disabled_dark=0x7f06013f;
    public static final int sesl_spinner_icon_color_normal=0x7f060140;
    public static final int sesl_spinner_icon_color_normal_dark=0x7f060141;
    public static final int sesl_spinner_item_text_color_disabled=0x7f060142;
    public static final int sesl_spinner_item_text_color_disabled_dark=0x7f060143;
    public static final int sesl_spinner_item_text_color_normal=0x7f060144;
    public static final int sesl_spinner_item_text_color_normal_dark=0x7f060145;
    public static final int sesl_spinner_item_text_dark=0x7f060146;
    public static final int sesl_spinner_item_text_light=0x7f060147;
    public static final int sesl_status_bar_color=0x7f060148;
    public static final int sesl_status_bar_color_dark=0x7f060149;
    public static final int sesl_switch_divider_color_dark=0x7f06014a;
    public static final int sesl_switch_divider_color_light=0x7f06014b;
    /**
     * The switch thumb and track names list each state and stroke combination as its own ID, and
     * theme forms appear unevenly. For example, sesl_switch_thumb_off_disabled_stroke_color has a
     * _dark form at 0x150, but sesl_switch_thumb_off_stroke_color (0x151) has none.
     */
    public static final int sesl_switch_thumb_off_color=0x7f06014c;
    public static final int sesl_switch_thumb_off_disabled_color=0x7f06014d;
    public static final int sesl_switch_thumb_off_disabled_color_dark=0x7f06014e;
    public static final int sesl_switch_thumb_off_disabled_stroke_color=0x7f06014f;
    public static final int sesl_switch_thumb_off_disabled_stroke_color_dark=0x7f060150;
    public static final int sesl_switch_thumb_off_stroke_color=0x7f060151;
    public static final int sesl_switch_thumb_on_color=0x7f060152;
    public static final int sesl_switch_thumb_on_disabled_color=0x7f060153;
    public static final int sesl_switch_thumb_on_disabled_color_dark=0x7f060154;
    public static final int sesl_switch_thumb_on_disabled_stroke_color=0x7f060155;
    public static final int sesl_switch_thumb_on_disabled_stroke_color_dark=0x7f060156;
    public static final int sesl_switch_thumb_on_stroke_color_dark=0x7f060157;
    public static final int sesl_switch_thumb_on_stroke_color_light=0x7f060158;
    public static final int sesl_switch_track_off_color=0x7f060159;
    public static final int sesl_switch_track_off_disabled_color=0x7f06015a;
    public static final int sesl_switch_track_off_disabled_stroke_color=0x7f06015b;
    public static final int sesl_switch_track_off_stroke_color=0x7f06015c;
    /**
     * The track on color exists only as _dark (0x15d) and _light (0x15e), with no plain name. The
     * track off color (0x159) exists only as a plain name.
     */
    public static final int sesl_switch_track_on_color_dark=0x7f06015d;
    public static final int sesl_switch_track_on_color_light=0x7f06015e;
    public static final int sesl_switch_track_on_disabled_color=0x7f06015f;
    public static final int sesl_switch_track_on_disabled_stroke_color=0x7f060160;
    public static final int sesl_switch_track_on_disabled_stroke_color_dark=0x7f060161;
    public static final int sesl_switch_track_on_stroke_color=0x7f060162;
    public static final int sesl_switch_track_on_stroke_color_dark=0x7f060163;
    public static final int sesl_switchbar_off_background_color_dark=0x7f060164;
    public static final int sesl_switchbar_off_background_color_light=0x7f060165;
    public static final int sesl_switchbar_off_text_color_dark=0x7f060166;
    public static final int sesl_switchbar_off_text_color_light=0x7f060167;
    /**
     * The switchbar on background is a single entry (0x168), while the off background is split
     * into _dark at 0x164 and _light at 0x165.
     */
    public static final int sesl_switchbar_on_background_color=0x7f060168;
    public static final int sesl_switchbar_on_text_color_dark=0x7f060169;
    public static final int sesl_switchbar_on_text_color_light=0x7f06016a;
    public static final int sesl_switchbar_ripple_color_light=0x7f06016b;
    /**
     * The tablayout and subtab text names each come in default, disabled and selected forms, plus
     * a plain form, each with its own _dark partner. Entries 0x173 to 0x17a hold the subtab set
     * and 0x17b to 0x180 the tab set.
     */
    public static final int sesl_tablayout_badge_text_color=0x7f06016c;
    public static final int sesl_tablayout_selected_indicator_color=0x7f06016d;
    public static final int sesl_tablayout_selected_text_color=0x7f06016e;
    public static final int sesl_tablayout_show_button_text_color=0x7f06016f;
    public static final int sesl_tablayout_show_button_text_color_dark=0x7f060170;
    public static final int sesl_tablayout_subtab_background_stroke_color_dark=0x7f060171;
    public static final int sesl_tablayout_subtab_background_stroke_color_light=0x7f060172;
    public static final int sesl_tablayout_subtab_text_color=0x7f060173;
    public static final int sesl_tablayout_subtab_text_color_dark=0x7f060174;
    public static final int sesl_tablayout_subtab_text_color_default=0x7f060175;
    public static final int sesl_tablayout_subtab_text_color_default_dark=0x7f060176;
    public static final int sesl_tablayout_subtab_text_color_disabled=0x7f060177;
    public static final int sesl_tablayout_subtab_text_color_disabled_dark=0x7f060178;
    public static final int sesl_tablayout_subtab_text_color_selected=0x7f060179;
    public static final int sesl_tablayout_subtab_text_color_selected_dark=0x7f06017a;
    public static final int sesl_tablayout_text_color=0x7f06017b;
    public static final int sesl_tablayout_text_color_dark=0x7f06017c;
    public static final int sesl_tablayout_text_color_default=0x7f06017d;
    public static final int sesl_tablayout_text_color_default_dark=0x7f06017e;
    public static final int sesl_tablayout_text_color_disabled=0x7f06017f;
    public static final int sesl_tablayout_text_color_disabled_dark=0x7f060180;
    /**
     * sesl_text_input_layout_hint_text_color (0x181) is not the same entry as the
     * sesl_search_view_hint_text_color fields (0x11c and 0x11d), even though the names overlap.
     */
    public static final int sesl_text_input_layout_hint_text_color=0x7f060181;
    public static final int sesl_thumb_control_color_activated=0x7f060182;
    public static final int sesl_thumb_tint_color_disabled=0x7f060183;
    public static final int sesl_tint_password_toggle=0x7f060184;
    public static final int sesl_tooltip_background_dark=0x7f060185;
    public static final int sesl_tooltip_background_light=0x7f060186;
    public static final int sesl_tooltip_foreground_dark=0x7f060187;
    public static final int sesl_tooltip_foreground_light=0x7f060188;
    /**
     * sesl_white is the last field of the sesl run, at entry 0x189, which is 393 in decimal.
     */
    public static final int sesl_white=0x7f060189;
    /**
     * The switch_thumb_normal_material fields come after every sesl field because "sw" sorts after
     * "se". Their IDs, 0x18a and 0x18b, follow on directly.
     */
    public static final int switch_thumb_normal_material_dark=0x7f06018a;
    /**
     * This field holds the highest ID in the class: 0x7f06018b, which is 2131099648 plus 395, or
     * 2131100043 in decimal.
     */
    public static final int switch_thumb_normal_material_light=0x7f06018b;
}
