/*
 * Declares one public static final int per named string id, with values rising strictly in
 * declaration order. Most fields are compile-time constants fixed in their declarations and copied
 * into callers. Four mr_ fields are blank finals that the closing static block assigns, so their
 * values are read from this class at run time after it initializes.
 */
package app.res.ids;

// ===== string resource ids =====
public final class StringIds {
    /**
     * The abc_ entries run without gaps from 2131820544 to 2131820582, 39 fields, so entry i
     * (counting from 0) is 2131820544 + i. For example, abc_capital_off, entry 6, is 2131820550.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_font_family_body_1_material = 2131820552;
    public static final int abc_font_family_body_2_material = 2131820553;
    public static final int abc_font_family_button_material = 2131820554;
    public static final int abc_font_family_caption_material = 2131820555;
    public static final int abc_font_family_display_1_material = 2131820556;
    public static final int abc_font_family_display_2_material = 2131820557;
    public static final int abc_font_family_display_3_material = 2131820558;
    public static final int abc_font_family_display_4_material = 2131820559;
    public static final int abc_font_family_headline_material = 2131820560;
    public static final int abc_font_family_menu_material = 2131820561;
    public static final int abc_font_family_subhead_material = 2131820562;
    public static final int abc_font_family_title_material = 2131820563;
    public static final int abc_menu_alt_shortcut_label = 2131820564;
    public static final int abc_menu_ctrl_shortcut_label = 2131820565;
    public static final int abc_menu_delete_shortcut_label = 2131820566;
    public static final int abc_menu_enter_shortcut_label = 2131820567;
    public static final int abc_menu_function_shortcut_label = 2131820568;
    public static final int abc_menu_meta_shortcut_label = 2131820569;
    public static final int abc_menu_shift_shortcut_label = 2131820570;
    public static final int abc_menu_space_shortcut_label = 2131820571;
    public static final int abc_menu_sym_shortcut_label = 2131820572;
    public static final int abc_prepend_shortcut_label = 2131820573;
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search = 2131820577;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    /**
     * After a gap of 164, the mr_ entries run from 2131820746 to 2131820769 without a hole, once
     * the four values set in the static block are counted in.
     */
    public static final int mr_button_content_description = 2131820746;
    public static final int mr_cast_button_connected = 2131820747;
    public static final int mr_cast_button_connecting = 2131820748;
    public static final int mr_cast_button_disconnected = 2131820749;
    public static final int mr_cast_dialog_title_view_placeholder = 2131820750;
    public static final int mr_chooser_searching = 2131820751;
    public static final int mr_chooser_title = 2131820752;
    public static final int mr_controller_album_art = 2131820753;
    public static final int mr_controller_casting_screen = 2131820754;
    public static final int mr_controller_close_description = 2131820755;
    /**
     * This is a blank final assigned in the static block, so it is not a constant expression and
     * cannot appear as a switch case label. Its value, 2131820756, lies between its neighbors
     * 2131820755 and 2131820757.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 2131820757;
    /**
     * This is a blank final like mr_controller_collapse_group; its value, 2131820758, fills the
     * slot between 2131820757 and 2131820759.
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 2131820759;
    public static final int mr_controller_no_media_selected = 2131820760;
    public static final int mr_controller_pause = 2131820761;
    public static final int mr_controller_play = 2131820762;
    public static final int mr_controller_stop = 2131820763;
    public static final int mr_controller_stop_casting = 2131820764;
    public static final int mr_controller_volume_slider = 2131820765;
    public static final int mr_dialog_device_header = 2131820766;
    public static final int mr_dialog_route_header = 2131820767;
    /**
     * These two blank finals get the last values of the mr_ run, 2131820768 and 2131820769, in the
     * static block.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * These last two stand alone at 2131820813 and 2131820835, after the mr_ run.
     */
    public static final int search_menu_title = 2131820813;
    public static final int status_bar_notification_info_overflow = 2131820835;

    static {
        // These assignments run once, at class initialization, and each must stay: a blank final
        // left unassigned fails to compile. Each value takes the gap between its declared
        // neighbors.
        mr_controller_collapse_group = 2131820756;
        mr_controller_expand_group = 2131820758;
        mr_system_route_name = 2131820768;
        mr_user_route_category_name = 2131820769;
    }
}
