/*
 * Holds a second table of named int values. Every name it shares with ComponentDrawableIds carries
 * the same number there. It also has md_ entries that the other table lacks, and it lacks several
 * entries that table has. Values rise strictly in declaration order, with gaps where the other
 * table or nothing uses a number. Only two fields are blank finals filled in by the static block,
 * and in ComponentDrawableIds both are inline constants, so only that class lets them act as
 * compile-time constants.
 */
package app.res;

/**
 * Final with no declared constructor; since every field is static, the values are read through the
 * class name.
 */
public final class DrawableIds {
    
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    
    public static final int abc_action_bar_item_background_material = 2131165191;
    
    public static final int abc_btn_borderless_material = 2131165192;
    
    /**
     * Blank final later set to 2131165193, the same number ComponentDrawableIds gives this name
     * inline. Code that moves from that class to this one loses the ability to use it as a case
     * label.
     */
    public static final int abc_btn_check_material;
    
    /**
     * Jumps from …193 to …195; this table has no field for 2131165194.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    
    public static final int abc_btn_colored_material = 2131165197;
    
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    
    /**
     * Blank final later set to 2131165199. The next value skips 2131165200, which only
     * ComponentDrawableIds uses.
     */
    public static final int abc_btn_radio_material;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    
    public static final int abc_cab_background_internal_bg = 2131165205;
    
    public static final int abc_cab_background_top_material = 2131165206;
    
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    
    public static final int abc_control_background_material = 2131165208;
    
    public static final int abc_dialog_material_background = 2131165209;
    
    public static final int abc_edit_text_material = 2131165210;
    
    public static final int abc_ic_ab_back_material = 2131165211;
    
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    
    public static final int abc_ic_clear_material = 2131165213;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    
    public static final int abc_ic_go_search_api_material = 2131165215;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    
    public static final int abc_ic_menu_overflow_material = 2131165218;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    
    public static final int abc_ic_search_api_material = 2131165222;
    
    public static final int abc_ic_voice_search_api_material = 2131165223;
    
    public static final int abc_item_background_holo_dark = 2131165224;
    
    public static final int abc_item_background_holo_light = 2131165225;
    
    /**
     * Jumps from 2131165225 to 2131165227; 2131165226 belongs only to ComponentDrawableIds.
     */
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    
    public static final int abc_list_focused_holo = 2131165228;
    
    public static final int abc_list_longpressed_holo = 2131165229;
    
    public static final int abc_list_pressed_holo_dark = 2131165230;
    
    public static final int abc_list_pressed_holo_light = 2131165231;
    
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    
    public static final int abc_list_selector_holo_dark = 2131165236;
    
    public static final int abc_list_selector_holo_light = 2131165237;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    
    public static final int abc_ratingbar_indicator_material = 2131165240;
    
    public static final int abc_ratingbar_material = 2131165241;
    
    public static final int abc_ratingbar_small_material = 2131165242;
    
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    
    public static final int abc_seekbar_thumb_material = 2131165248;
    
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    
    public static final int abc_seekbar_track_material = 2131165250;
    
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    
    public static final int abc_spinner_textfield_background_material = 2131165252;
    
    /**
     * Skips 2131165253 and 2131165254, as the other table does.
     */
    public static final int abc_switch_thumb_material = 2131165255;
    
    public static final int abc_switch_track_mtrl_alpha = 2131165256;
    
    public static final int abc_tab_indicator_material = 2131165257;
    
    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;
    
    public static final int abc_text_cursor_material = 2131165259;
    
    /**
     * Skips 2131165260 through 2131165262, again matching the other table.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;
    
    public static final int abc_textfield_default_mtrl_alpha = 2131165264;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;
    
    public static final int abc_textfield_search_material = 2131165267;
    
    public static final int abc_vector_test = 2131165268;
    
    /**
     * Jumps from 2131165268 to 2131165361 and starts a run of md_ entries that climbs by one to
     * 2131165373. ComponentDrawableIds uses none of those numbers.
     */
    public static final int md_btn_selected = 2131165361;
    
    public static final int md_btn_selected_dark = 2131165362;
    
    public static final int md_btn_selector = 2131165363;
    
    public static final int md_btn_selector_dark = 2131165364;
    
    public static final int md_btn_selector_ripple = 2131165365;
    
    public static final int md_btn_selector_ripple_dark = 2131165366;
    
    public static final int md_btn_shape = 2131165367;
    
    public static final int md_item_selected = 2131165368;
    
    public static final int md_item_selected_dark = 2131165369;
    
    public static final int md_nav_back = 2131165370;
    
    public static final int md_selector = 2131165371;
    
    public static final int md_selector_dark = 2131165372;
    
    /**
     * Ends the md_ run at 2131165373; the next field jumps to 2131165387.
     */
    public static final int md_transparent = 2131165373;
    
    public static final int notification_action_background = 2131165387;
    
    public static final int notification_bg = 2131165388;
    
    public static final int notification_bg_low = 2131165389;
    
    public static final int notification_bg_low_normal = 2131165390;
    
    public static final int notification_bg_low_pressed = 2131165391;
    
    public static final int notification_bg_normal = 2131165392;
    
    public static final int notification_bg_normal_pressed = 2131165393;
    
    public static final int notification_icon_background = 2131165394;
    
    public static final int notification_template_icon_bg = 2131165395;
    
    public static final int notification_template_icon_low_bg = 2131165396;
    
    public static final int notification_tile_bg = 2131165397;
    
    public static final int notify_panel_notification_icon_bg = 2131165398;
    
    /**
     * Jumps from 2131165398 to 2131165441, and the final field takes …442, the same pair as in
     * ComponentDrawableIds.
     */
    public static final int tooltip_frame_dark = 2131165441;
    
    public static final int tooltip_frame_light = 2131165442;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Runs once, at class initialization; each of these two blank finals must be assigned
        // exactly once here, or the class will not compile.
        abc_btn_check_material = 2131165193;
        abc_btn_radio_material = 2131165199;
    }

}
