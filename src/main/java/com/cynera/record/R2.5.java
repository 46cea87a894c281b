package com.cynera.record;

/**
 * R2 holds only int constants, grouped by resource kind into nested classes, with no state and no
 * methods. Every field is static final and set from a literal, so each is a constant expression.
 * It can be used in annotation attributes and in switch case labels, and javac copies the literal
 * into every class that reads it. A changed value therefore reaches a caller only when that caller
 * is recompiled too; an already compiled class keeps the number it was built with. No constructor
 * is declared, so Java supplies a public no-argument one for R2 and for each nested class, but an
 * instance carries nothing because every member is static.
 */
public final class R2 {

    /**
     * Every dimen value lies in 2150 to 2293 inclusive. That is 144 fields, each exactly one more
     * than the field above it, and the fields are ordered by name, so the numbers also rise in
     * name order. The type is plain int, so the compiler accepts a dimen constant anywhere a
     * drawable constant is expected; only the enclosing class name tells the two kinds apart. A
     * repeated field name within one class fails to compile, but a repeated value compiles
     * silently, so a new entry must take a number no other field uses.
     */
    public static final class dimen {
        /**
         * The trailing note on each line repeats the enclosing class name and the field name as
         * kind:name, here dimen:abc_action_bar_content_inset_material. When a field is renamed or
         * moved to the other nested class, the note has to change with it, or the two disagree.
         */
        public static final int abc_action_bar_content_inset_material = 2150; // dimen:abc_action_bar_content_inset_material
        public static final int abc_action_bar_content_inset_with_nav = 2151; // dimen:abc_action_bar_content_inset_with_nav
        public static final int abc_action_bar_default_height_material = 2152; // dimen:abc_action_bar_default_height_material
        public static final int abc_action_bar_default_padding_end_material = 2153; // dimen:abc_action_bar_default_padding_end_material
        public static final int abc_action_bar_default_padding_start_material = 2154; // dimen:abc_action_bar_default_padding_start_material
        public static final int abc_action_bar_elevation_material = 2155; // dimen:abc_action_bar_elevation_material
        public static final int abc_action_bar_icon_vertical_padding_material = 2156; // dimen:abc_action_bar_icon_vertical_padding_material
        public static final int abc_action_bar_overflow_padding_end_material = 2157; // dimen:abc_action_bar_overflow_padding_end_material
        public static final int abc_action_bar_overflow_padding_start_material = 2158; // dimen:abc_action_bar_overflow_padding_start_material
        public static final int abc_action_bar_stacked_max_height = 2159; // dimen:abc_action_bar_stacked_max_height
        public static final int abc_action_bar_stacked_tab_max_width = 2160; // dimen:abc_action_bar_stacked_tab_max_width
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2161; // dimen:abc_action_bar_subtitle_bottom_margin_material
        public static final int abc_action_bar_subtitle_top_margin_material = 2162; // dimen:abc_action_bar_subtitle_top_margin_material
        public static final int abc_action_button_min_height_material = 2163; // dimen:abc_action_button_min_height_material
        public static final int abc_action_button_min_width_material = 2164; // dimen:abc_action_button_min_width_material
        public static final int abc_action_button_min_width_overflow_material = 2165; // dimen:abc_action_button_min_width_overflow_material
        public static final int abc_alert_dialog_button_bar_height = 2166; // dimen:abc_alert_dialog_button_bar_height
        public static final int abc_alert_dialog_button_dimen = 2167; // dimen:abc_alert_dialog_button_dimen
        public static final int abc_button_inset_horizontal_material = 2168; // dimen:abc_button_inset_horizontal_material
        public static final int abc_button_inset_vertical_material = 2169; // dimen:abc_button_inset_vertical_material
        public static final int abc_button_padding_horizontal_material = 2170; // dimen:abc_button_padding_horizontal_material
        public static final int abc_button_padding_vertical_material = 2171; // dimen:abc_button_padding_vertical_material
        public static final int abc_cascading_menus_min_smallest_width = 2172; // dimen:abc_cascading_menus_min_smallest_width
        public static final int abc_config_prefDialogWidth = 2173; // dimen:abc_config_prefDialogWidth
        public static final int abc_control_corner_material = 2174; // dimen:abc_control_corner_material
        public static final int abc_control_inset_material = 2175; // dimen:abc_control_inset_material
        public static final int abc_control_padding_material = 2176; // dimen:abc_control_padding_material
        public static final int abc_dialog_corner_radius_material = 2177; // dimen:abc_dialog_corner_radius_material
        public static final int abc_dialog_fixed_height_major = 2178; // dimen:abc_dialog_fixed_height_major
        public static final int abc_dialog_fixed_height_minor = 2179; // dimen:abc_dialog_fixed_height_minor
        public static final int abc_dialog_fixed_width_major = 2180; // dimen:abc_dialog_fixed_width_major
        public static final int abc_dialog_fixed_width_minor = 2181; // dimen:abc_dialog_fixed_width_minor
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2182; // dimen:abc_dialog_list_padding_bottom_no_buttons
        public static final int abc_dialog_list_padding_top_no_title = 2183; // dimen:abc_dialog_list_padding_top_no_title
        public static final int abc_dialog_min_width_major = 2184; // dimen:abc_dialog_min_width_major
        public static final int abc_dialog_min_width_minor = 2185; // dimen:abc_dialog_min_width_minor
        public static final int abc_dialog_padding_material = 2186; // dimen:abc_dialog_padding_material
        public static final int abc_dialog_padding_top_material = 2187; // dimen:abc_dialog_padding_top_material
        public static final int abc_dialog_title_divider_material = 2188; // dimen:abc_dialog_title_divider_material
        public static final int abc_disabled_alpha_material_dark = 2189; // dimen:abc_disabled_alpha_material_dark
        public static final int abc_disabled_alpha_material_light = 2190; // dimen:abc_disabled_alpha_material_light
        public static final int abc_dropdownitem_icon_width = 2191; // dimen:abc_dropdownitem_icon_width
        public static final int abc_dropdownitem_text_padding_left = 2192; // dimen:abc_dropdownitem_text_padding_left
        public static final int abc_dropdownitem_text_padding_right = 2193; // dimen:abc_dropdownitem_text_padding_right
        public static final int abc_edit_text_inset_bottom_material = 2194; // dimen:abc_edit_text_inset_bottom_material
        public static final int abc_edit_text_inset_horizontal_material = 2195; // dimen:abc_edit_text_inset_horizontal_material
        public static final int abc_edit_text_inset_top_material = 2196; // dimen:abc_edit_text_inset_top_material
        public static final int abc_floating_window_z = 2197; // dimen:abc_floating_window_z
        public static final int abc_list_item_height_large_material = 2198; // dimen:abc_list_item_height_large_material
        public static final int abc_list_item_height_material = 2199; // dimen:abc_list_item_height_material
        public static final int abc_list_item_height_small_material = 2200; // dimen:abc_list_item_height_small_material
        public static final int abc_list_item_padding_horizontal_material = 2201; // dimen:abc_list_item_padding_horizontal_material
        public static final int abc_panel_menu_list_width = 2202; // dimen:abc_panel_menu_list_width
        public static final int abc_progress_bar_height_material = 2203; // dimen:abc_progress_bar_height_material
        public static final int abc_search_view_preferred_height = 2204; // dimen:abc_search_view_preferred_height
        public static final int abc_search_view_preferred_width = 2205; // dimen:abc_search_view_preferred_width
        public static final int abc_seekbar_track_background_height_material = 2206; // dimen:abc_seekbar_track_background_height_material
        public static final int abc_seekbar_track_progress_height_material = 2207; // dimen:abc_seekbar_track_progress_height_material
        public static final int abc_select_dialog_padding_start_material = 2208; // dimen:abc_select_dialog_padding_start_material
        public static final int abc_star_big = 2209; // dimen:abc_star_big
        public static final int abc_star_medium = 2210; // dimen:abc_star_medium
        public static final int abc_star_small = 2211; // dimen:abc_star_small
        /**
         * Names compare character by character, so abc_switch_padding (2212) comes before
         * abc_text_size_body_1_material (2213) because 's' sorts before 't'.
         */
        public static final int abc_switch_padding = 2212; // dimen:abc_switch_padding
        public static final int abc_text_size_body_1_material = 2213; // dimen:abc_text_size_body_1_material
        public static final int abc_text_size_body_2_material = 2214; // dimen:abc_text_size_body_2_material
        public static final int abc_text_size_button_material = 2215; // dimen:abc_text_size_button_material
        public static final int abc_text_size_caption_material = 2216; // dimen:abc_text_size_caption_material
        public static final int abc_text_size_display_1_material = 2217; // dimen:abc_text_size_display_1_material
        public static final int abc_text_size_display_2_material = 2218; // dimen:abc_text_size_display_2_material
        public static final int abc_text_size_display_3_material = 2219; // dimen:abc_text_size_display_3_material
        public static final int abc_text_size_display_4_material = 2220; // dimen:abc_text_size_display_4_material
        public static final int abc_text_size_headline_material = 2221; // dimen:abc_text_size_headline_material
        public static final int abc_text_size_large_material = 2222; // dimen:abc_text_size_large_material
        public static final int abc_text_size_medium_material = 2223; // dimen:abc_text_size_medium_material
        public static final int abc_text_size_menu_header_material = 2224; // dimen:abc_text_size_menu_header_material
        public static final int abc_text_size_menu_material = 2225; // dimen:abc_text_size_menu_material
        public static final int abc_text_size_small_material = 2226; // dimen:abc_text_size_small_material
        public static final int abc_text_size_subhead_material = 2227; // dimen:abc_text_size_subhead_material
        public static final int abc_text_size_subtitle_material_toolbar = 2228; // dimen:abc_text_size_subtitle_material_toolbar
        public static final int abc_text_size_title_material = 2229; // dimen:abc_text_size_title_material
        public static final int abc_text_size_title_material_toolbar = 2230; // dimen:abc_text_size_title_material_toolbar
        /**
         * action_bar_size sorts after every abc_ name, so it takes 2231, one past
         * abc_text_size_title_material_toolbar at 2230. The abc_ entries are 2230 − 2150 + 1 = 81
         * fields.
         */
        public static final int action_bar_size = 2231; // dimen:action_bar_size
        public static final int activity_horizontal_margin = 2232; // dimen:activity_horizontal_margin
        public static final int activity_vertical_margin = 2233; // dimen:activity_vertical_margin
        public static final int appcompat_dialog_background_inset = 2234; // dimen:appcompat_dialog_background_inset
        public static final int bottom_bar_width = 2235; // dimen:bottom_bar_width
        public static final int cardview_compat_inset_shadow = 2236; // dimen:cardview_compat_inset_shadow
        public static final int cardview_default_elevation = 2237; // dimen:cardview_default_elevation
        public static final int cardview_default_radius = 2238; // dimen:cardview_default_radius
        public static final int compat_button_inset_horizontal_material = 2239; // dimen:compat_button_inset_horizontal_material
        public static final int compat_button_inset_vertical_material = 2240; // dimen:compat_button_inset_vertical_material
        public static final int compat_button_padding_horizontal_material = 2241; // dimen:compat_button_padding_horizontal_material
        public static final int compat_button_padding_vertical_material = 2242; // dimen:compat_button_padding_vertical_material
        public static final int compat_control_corner_material = 2243; // dimen:compat_control_corner_material
        public static final int compat_notification_large_icon_max_height = 2244; // dimen:compat_notification_large_icon_max_height
        public static final int compat_notification_large_icon_max_width = 2245; // dimen:compat_notification_large_icon_max_width
        public static final int crop_aspect_text_size = 2246; // dimen:crop_aspect_text_size
        public static final int crop_icon_size = 2247; // dimen:crop_icon_size
        public static final int crop_indicator_size = 2248; // dimen:crop_indicator_size
        public static final int crop_min_side = 2249; // dimen:crop_min_side
        public static final int crop_touch_tolerance = 2250; // dimen:crop_touch_tolerance
        public static final int def_drawer_elevation = 2251; // dimen:def_drawer_elevation
        public static final int def_height = 2252; // dimen:def_height
        /**
         * In the character order the fields follow, '_' sorts before lowercase letters. That puts
         * def_height (2252) ahead of default_dimension (2253), even though "def" is a prefix of
         * both.
         */
        public static final int default_dimension = 2253; // dimen:default_dimension
        /**
         * The design_ entries run from 2254 to 2293, which is 40 fields, and they close the dimen
         * class. An entry appended after design_snackbar_padding_vertical_2lines would keep the
         * one-more pattern only at 2294, which is still far below the drawable range that starts
         * at 6236.
         */
        public static final int design_appbar_elevation = 2254; // dimen:design_appbar_elevation
        public static final int design_bottom_navigation_active_item_max_width = 2255; // dimen:design_bottom_navigation_active_item_max_width
        public static final int design_bottom_navigation_active_item_min_width = 2256; // dimen:design_bottom_navigation_active_item_min_width
        public static final int design_bottom_navigation_active_text_size = 2257; // dimen:design_bottom_navigation_active_text_size
        public static final int design_bottom_navigation_elevation = 2258; // dimen:design_bottom_navigation_elevation
        public static final int design_bottom_navigation_height = 2259; // dimen:design_bottom_navigation_height
        public static final int design_bottom_navigation_icon_size = 2260; // dimen:design_bottom_navigation_icon_size
        public static final int design_bottom_navigation_item_max_width = 2261; // dimen:design_bottom_navigation_item_max_width
        public static final int design_bottom_navigation_item_min_width = 2262; // dimen:design_bottom_navigation_item_min_width
        public static final int design_bottom_navigation_margin = 2263; // dimen:design_bottom_navigation_margin
        public static final int design_bottom_navigation_shadow_height = 2264; // dimen:design_bottom_navigation_shadow_height
        public static final int design_bottom_navigation_text_size = 2265; // dimen:design_bottom_navigation_text_size
        public static final int design_bottom_sheet_elevation = 2266; // dimen:design_bottom_sheet_elevation
        public static final int design_bottom_sheet_modal_elevation = 2267; // dimen:design_bottom_sheet_modal_elevation
        public static final int design_bottom_sheet_peek_height_min = 2268; // dimen:design_bottom_sheet_peek_height_min
        public static final int design_fab_border_width = 2269; // dimen:design_fab_border_width
        public static final int design_fab_elevation = 2270; // dimen:design_fab_elevation
        public static final int design_fab_image_size = 2271; // dimen:design_fab_image_size
        public static final int design_fab_size_mini = 2272; // dimen:design_fab_size_mini
        public static final int design_fab_size_normal = 2273; // dimen:design_fab_size_normal
        public static final int design_fab_translation_z_hovered_focused = 2274; // dimen:design_fab_translation_z_hovered_focused
        public static final int design_fab_translation_z_pressed = 2275; // dimen:design_fab_translation_z_pressed
        public static final int design_navigation_elevation = 2276; // dimen:design_navigation_elevation
        public static final int design_navigation_icon_padding = 2277; // dimen:design_navigation_icon_padding
        public static final int design_navigation_icon_size = 2278; // dimen:design_navigation_icon_size
        public static final int design_navigation_item_horizontal_padding = 2279; // dimen:design_navigation_item_horizontal_padding
        public static final int design_navigation_item_icon_padding = 2280; // dimen:design_navigation_item_icon_padding
        public static final int design_navigation_max_width = 2281; // dimen:design_navigation_max_width
        public static final int design_navigation_padding_bottom = 2282; // dimen:design_navigation_padding_bottom
        public static final int design_navigation_separator_vertical_padding = 2283; // dimen:design_navigation_separator_vertical_padding
        public static final int design_snackbar_action_inline_max_width = 2284; // dimen:design_snackbar_action_inline_max_width
        public static final int design_snackbar_action_text_color_alpha = 2285; // dimen:design_snackbar_action_text_color_alpha
        public static final int design_snackbar_background_corner_radius = 2286; // dimen:design_snackbar_background_corner_radius
        public static final int design_snackbar_elevation = 2287; // dimen:design_snackbar_elevation
        public static final int design_snackbar_extra_spacing_horizontal = 2288; // dimen:design_snackbar_extra_spacing_horizontal
        public static final int design_snackbar_max_width = 2289; // dimen:design_snackbar_max_width
        public static final int design_snackbar_min_width = 2290; // dimen:design_snackbar_min_width
        public static final int design_snackbar_padding_horizontal = 2291; // dimen:design_snackbar_padding_horizontal
        public static final int design_snackbar_padding_vertical = 2292; // dimen:design_snackbar_padding_vertical
        public static final int design_snackbar_padding_vertical_2lines = 2293; // dimen:design_snackbar_padding_vertical_2lines

    }

    /**
     * Every drawable value lies in 6236 to 6533 inclusive: 298 fields, consecutive and in name
     * order, under the same rules as dimen. They are inlined into callers, typed as plain int, and
     * marked as drawables only by this class name. No field in this file uses a number from 2294
     * through 6235, so the dimen and drawable ranges never meet, and each number in the file
     * belongs to exactly one field.
     */
    public static final class drawable {
        /**
         * This is the lowest drawable value. Nothing in this class sits below 6236.
         */
        public static final int module_desc_text_bg = 6236; // drawable:module_desc_text_bg
        public static final int module_detail_desc_bg = 6237; // drawable:module_detail_desc_bg
        public static final int module_select_bg = 6238; // drawable:module_select_bg
        public static final int module_unselect_bg = 6239; // drawable:module_unselect_bg
        public static final int move_error_pic = 6240; // drawable:move_error_pic
        public static final int move_error_vedio = 6241; // drawable:move_error_vedio
        public static final int move_style_select_bg = 6242; // drawable:move_style_select_bg
        public static final int mtrl_dialog_background = 6243; // drawable:mtrl_dialog_background
        public static final int mtrl_dropdown_arrow = 6244; // drawable:mtrl_dropdown_arrow
        public static final int mtrl_ic_arrow_drop_down = 6245; // drawable:mtrl_ic_arrow_drop_down
        public static final int mtrl_ic_arrow_drop_up = 6246; // drawable:mtrl_ic_arrow_drop_up
        public static final int mtrl_ic_cancel = 6247; // drawable:mtrl_ic_cancel
        public static final int mtrl_ic_error = 6248; // drawable:mtrl_ic_error
        public static final int mtrl_popupmenu_background = 6249; // drawable:mtrl_popupmenu_background
        public static final int mtrl_popupmenu_background_dark = 6250; // drawable:mtrl_popupmenu_background_dark
        public static final int mtrl_tabs_default_indicator = 6251; // drawable:mtrl_tabs_default_indicator
        public static final int music_download = 6252; // drawable:music_download
        public static final int music_download_normal = 6253; // drawable:music_download_normal
        public static final int music_download_select = 6254; // drawable:music_download_select
        public static final int music_favorites_normal = 6255; // drawable:music_favorites_normal
        public static final int music_fetch_normal = 6256; // drawable:music_fetch_normal
        public static final int music_fetch_select = 6257; // drawable:music_fetch_select
        public static final int music_link_normal = 6258; // drawable:music_link_normal
        public static final int music_link_select = 6259; // drawable:music_link_select
        public static final int music_local_fetch_bg = 6260; // drawable:music_local_fetch_bg
        public static final int music_local_normal = 6261; // drawable:music_local_normal
        public static final int music_local_select = 6262; // drawable:music_local_select
        public static final int music_local_un_fetch_bg = 6263; // drawable:music_local_un_fetch_bg
        public static final int music_placeholder = 6264; // drawable:music_placeholder
        public static final int music_placeholder_bg = 6265; // drawable:music_placeholder_bg
        public static final int music_placeholder_new = 6266; // drawable:music_placeholder_new
        public static final int music_search_close = 6267; // drawable:music_search_close
        public static final int music_select_view = 6268; // drawable:music_select_view
        public static final int mymades_file_broken = 6269; // drawable:mymades_file_broken
        public static final int mymades_share_text_bg = 6270; // drawable:mymades_share_text_bg
        public static final int native_dialog_btn = 6271; // drawable:native_dialog_btn
        public static final int native_item_btn_bg = 6272; // drawable:native_item_btn_bg
        public static final int navigation_empty_icon = 6273; // drawable:navigation_empty_icon
        public static final int no_icon_gouxuan = 6274; // drawable:no_icon_gouxuan
        public static final int notification_action_background = 6275; // drawable:notification_action_background
        public static final int notification_bg = 6276; // drawable:notification_bg
        public static final int notification_bg_low = 6277; // drawable:notification_bg_low
        public static final int notification_bg_low_normal = 6278; // drawable:notification_bg_low_normal
        public static final int notification_bg_low_pressed = 6279; // drawable:notification_bg_low_pressed
        public static final int notification_bg_normal = 6280; // drawable:notification_bg_normal
        public static final int notification_bg_normal_pressed = 6281; // drawable:notification_bg_normal_pressed
        public static final int notification_icon_background = 6282; // drawable:notification_icon_background
        public static final int notification_template_icon_bg = 6283; // drawable:notification_template_icon_bg
        public static final int notification_template_icon_low_bg = 6284; // drawable:notification_template_icon_low_bg
        public static final int notification_tile_bg = 6285; // drawable:notification_tile_bg
        public static final int notify_panel_notification_icon_bg = 6286; // drawable:notify_panel_notification_icon_bg
        public static final int onprogress = 6287; // drawable:onprogress
        public static final int panel_view_top_corner_bg = 6288; // drawable:panel_view_top_corner_bg
        public static final int pic_error = 6289; // drawable:pic_error
        public static final int pick_close_white = 6290; // drawable:pick_close_white
        public static final int pick_delete = 6291; // drawable:pick_delete
        public static final int pip_outer = 6292; // drawable:pip_outer
        public static final int play = 6293; // drawable:play
        public static final int pm_cancle_g_bg = 6294; // drawable:pm_cancle_g_bg
        public static final int pm_dialog_bg = 6295; // drawable:pm_dialog_bg
        public static final int pm_main_g_bg = 6296; // drawable:pm_main_g_bg
        public static final int pre_crop_select_num_selector = 6297; // drawable:pre_crop_select_num_selector
        public static final int pre_crop_select_selector = 6298; // drawable:pre_crop_select_selector
        public static final int progress_bar_ct = 6299; // drawable:progress_bar_ct
        public static final int progress_bg = 6300; // drawable:progress_bg
        public static final int progress_color_bg = 6301; // drawable:progress_color_bg
        public static final int progress_loading = 6302; // drawable:progress_loading
        public static final int proportion_border_bg = 6303; // drawable:proportion_border_bg
        public static final int public_ic_cancel_white = 6304; // drawable:public_ic_cancel_white
        public static final int public_ic_confirm = 6305; // drawable:public_ic_confirm
        public static final int pwd_red = 6306; // drawable:pwd_red
        public static final int pwd_white = 6307; // drawable:pwd_white
        public static final int pwd_white_empty = 6308; // drawable:pwd_white_empty
        public static final int read_bg = 6309; // drawable:read_bg
        public static final int recorder_play_state_style = 6310; // drawable:recorder_play_state_style
        public static final int rectangle_background = 6311; // drawable:rectangle_background
        public static final int rectangle_btn_background = 6312; // drawable:rectangle_btn_background
        public static final int rectangle_gradient_leftright = 6313; // drawable:rectangle_gradient_leftright
        public static final int reset_left = 6314; // drawable:reset_left
        public static final int reset_right = 6315; // drawable:reset_right
        public static final int right_arrow = 6316; // drawable:right_arrow
        public static final int rotate_daisy = 6317; // drawable:rotate_daisy
        public static final int rotate_drawable = 6318; // drawable:rotate_drawable
        public static final int round_corner_bg = 6319; // drawable:round_corner_bg
        public static final int round_line_bg = 6320; // drawable:round_line_bg
        public static final int screen_orientation_btn_bg = 6321; // drawable:screen_orientation_btn_bg
        public static final int second_menu_pressed_bg = 6322; // drawable:second_menu_pressed_bg
        public static final int seek_bar_line = 6323; // drawable:seek_bar_line
        public static final int seek_bar_pre_crop_bg_gradient = 6324; // drawable:seek_bar_pre_crop_bg_gradient
        public static final int seek_bar_white_thumb = 6325; // drawable:seek_bar_white_thumb
        public static final int seekbar_bar_ct = 6326; // drawable:seekbar_bar_ct
        public static final int seekbar_bar_ct_translate = 6327; // drawable:seekbar_bar_ct_translate
        public static final int seekbar_progress_drawable = 6328; // drawable:seekbar_progress_drawable
        public static final int seekbar_thumb_bg = 6329; // drawable:seekbar_thumb_bg
        public static final int select_replace = 6330; // drawable:select_replace
        /**
         * A name sorts before any longer name that starts with it, so selector (6331) precedes
         * selector_bg (6332) and the selector_border_ entries after it.
         */
        public static final int selector = 6331; // drawable:selector
        public static final int selector_bg = 6332; // drawable:selector_bg
        public static final int selector_border_grey_add = 6333; // drawable:selector_border_grey_add
        public static final int selector_border_primary = 6334; // drawable:selector_border_primary
        public static final int selector_border_selector = 6335; // drawable:selector_border_selector
        public static final int selector_border_white = 6336; // drawable:selector_border_white
        public static final int selector_border_white_24dip = 6337; // drawable:selector_border_white_24dip
        public static final int selector_bottom_tab = 6338; // drawable:selector_bottom_tab
        public static final int selector_color_primary = 6339; // drawable:selector_color_primary
        public static final int selector_color_red = 6340; // drawable:selector_color_red
        public static final int selector_color_white = 6341; // drawable:selector_color_white
        public static final int selector_dialog_rename_bt_bg = 6342; // drawable:selector_dialog_rename_bt_bg
        public static final int selector_opus = 6343; // drawable:selector_opus
        public static final int self_checkbox = 6344; // drawable:self_checkbox
        public static final int self_seekbar = 6345; // drawable:self_seekbar
        public static final int shadow_white_20 = 6346; // drawable:shadow_white_20
        public static final int shape_accent_20 = 6347; // drawable:shape_accent_20
        public static final int shape_accent_50 = 6348; // drawable:shape_accent_50
        public static final int shape_black_gradually_trans = 6349; // drawable:shape_black_gradually_trans
        public static final int shape_blue = 6350; // drawable:shape_blue
        public static final int shape_blue_red_01 = 6351; // drawable:shape_blue_red_01
        public static final int shape_blue_red_02 = 6352; // drawable:shape_blue_red_02
        public static final int shape_bottom_white_radio_40 = 6353; // drawable:shape_bottom_white_radio_40
        public static final int shape_btn_confirm = 6354; // drawable:shape_btn_confirm
        public static final int shape_btn_next = 6355; // drawable:shape_btn_next
        public static final int shape_circle = 6356; // drawable:shape_circle
        public static final int shape_circle_gray_7 = 6357; // drawable:shape_circle_gray_7
        public static final int shape_color_pick_bar = 6358; // drawable:shape_color_pick_bar
        public static final int shape_color_select = 6359; // drawable:shape_color_select
        public static final int shape_contact_service = 6360; // drawable:shape_contact_service
        public static final int shape_cursor = 6361; // drawable:shape_cursor
        public static final int shape_dialog_bg = 6362; // drawable:shape_dialog_bg
        public static final int shape_dialog_bg_gray = 6363; // drawable:shape_dialog_bg_gray
        public static final int shape_dialog_bg_gray_light = 6364; // drawable:shape_dialog_bg_gray_light
        public static final int shape_dialog_success = 6365; // drawable:shape_dialog_success
        public static final int shape_edit = 6366; // drawable:shape_edit
        public static final int shape_edit_tv_bg = 6367; // drawable:shape_edit_tv_bg
        public static final int shape_filter_edit_style = 6368; // drawable:shape_filter_edit_style
        public static final int shape_gray_40 = 6369; // drawable:shape_gray_40
        /**
         * Digits compare as characters, not as numbers, so shape_gray_401 (6370) falls between
         * shape_gray_40 (6369) and shape_gray_50 (6371). shape_yellow_401 (6447) sits right after
         * shape_yellow_40 (6446) in the same way.
         */
        public static final int shape_gray_401 = 6370; // drawable:shape_gray_401
        public static final int shape_gray_50 = 6371; // drawable:shape_gray_50
        public static final int shape_gray_bg = 6372; // drawable:shape_gray_bg
        public static final int shape_green_blue_01 = 6373; // drawable:shape_green_blue_01
        public static final int shape_green_blue_02 = 6374; // drawable:shape_green_blue_02
        public static final int shape_home_btn = 6375; // drawable:shape_home_btn
        public static final int shape_huise = 6376; // drawable:shape_huise
        public static final int shape_left_radio_100 = 6377; // drawable:shape_left_radio_100
        public static final int shape_location_bg = 6378; // drawable:shape_location_bg
        public static final int shape_login_background = 6379; // drawable:shape_login_background
        public static final int shape_login_btn = 6380; // drawable:shape_login_btn
        public static final int shape_login_confirm = 6381; // drawable:shape_login_confirm
        public static final int shape_login_edit = 6382; // drawable:shape_login_edit
        public static final int shape_main_top_bg = 6383; // drawable:shape_main_top_bg
        public static final int shape_mask_reverse_img_selector = 6384; // drawable:shape_mask_reverse_img_selector
        public static final int shape_mask_reverse_selector = 6385; // drawable:shape_mask_reverse_selector
        public static final int shape_master_around = 6386; // drawable:shape_master_around
        public static final int shape_msg = 6387; // drawable:shape_msg
        public static final int shape_notify_point = 6388; // drawable:shape_notify_point
        public static final int shape_orange_50 = 6389; // drawable:shape_orange_50
        public static final int shape_paint_border = 6390; // drawable:shape_paint_border
        public static final int shape_paint_selector = 6391; // drawable:shape_paint_selector
        public static final int shape_pay = 6392; // drawable:shape_pay
        public static final int shape_pay_bg = 6393; // drawable:shape_pay_bg
        public static final int shape_pay_once = 6394; // drawable:shape_pay_once
        public static final int shape_personal_vip_bg = 6395; // drawable:shape_personal_vip_bg
        public static final int shape_personal_vip_btn_bg = 6396; // drawable:shape_personal_vip_btn_bg
        public static final int shape_play_button_bg = 6397; // drawable:shape_play_button_bg
        public static final int shape_play_left = 6398; // drawable:shape_play_left
        public static final int shape_play_right = 6399; // drawable:shape_play_right
        public static final int shape_point_normal = 6400; // drawable:shape_point_normal
        public static final int shape_point_select = 6401; // drawable:shape_point_select
        public static final int shape_preview_bg = 6402; // drawable:shape_preview_bg
        public static final int shape_preview_bg_alpha = 6403; // drawable:shape_preview_bg_alpha
        public static final int shape_progress_dialog_bg = 6404; // drawable:shape_progress_dialog_bg
        public static final int shape_progress_thumb = 6405; // drawable:shape_progress_thumb
        public static final int shape_rec_confirm = 6406; // drawable:shape_rec_confirm
        public static final int shape_red_24 = 6407; // drawable:shape_red_24
        public static final int shape_red_green_01 = 6408; // drawable:shape_red_green_01
        public static final int shape_red_green_02 = 6409; // drawable:shape_red_green_02
        public static final int shape_red_stroke_10 = 6410; // drawable:shape_red_stroke_10
        public static final int shape_red_stroke_24 = 6411; // drawable:shape_red_stroke_24
        public static final int shape_round_10_red = 6412; // drawable:shape_round_10_red
        public static final int shape_round_16 = 6413; // drawable:shape_round_16
        public static final int shape_round_20_red = 6414; // drawable:shape_round_20_red
        public static final int shape_round_20_yellow = 6415; // drawable:shape_round_20_yellow
        public static final int shape_round_24 = 6416; // drawable:shape_round_24
        public static final int shape_round_gray_15 = 6417; // drawable:shape_round_gray_15
        public static final int shape_round_rectangle_f5f5f5_24 = 6418; // drawable:shape_round_rectangle_f5f5f5_24
        public static final int shape_share_dialog_bottom = 6419; // drawable:shape_share_dialog_bottom
        public static final int shape_skip_button_bg = 6420; // drawable:shape_skip_button_bg
        public static final int shape_solid_round_14 = 6421; // drawable:shape_solid_round_14
        public static final int shape_stroke_8801fb_6 = 6422; // drawable:shape_stroke_8801fb_6
        public static final int shape_stroke_dot = 6423; // drawable:shape_stroke_dot
        public static final int shape_suggestion_edit_bg = 6424; // drawable:shape_suggestion_edit_bg
        public static final int shape_tip_devier_bg = 6425; // drawable:shape_tip_devier_bg
        public static final int shape_top_white_radio_40 = 6426; // drawable:shape_top_white_radio_40
        public static final int shape_unread = 6427; // drawable:shape_unread
        public static final int shape_update_btn_ignore = 6428; // drawable:shape_update_btn_ignore
        public static final int shape_upgrae_bg = 6429; // drawable:shape_upgrae_bg
        public static final int shape_vip_tye = 6430; // drawable:shape_vip_tye
        public static final int shape_vip_tye_focus = 6431; // drawable:shape_vip_tye_focus
        public static final int shape_vip_unchecked = 6432; // drawable:shape_vip_unchecked
        public static final int shape_white = 6433; // drawable:shape_white
        public static final int shape_white_20 = 6434; // drawable:shape_white_20
        public static final int shape_white_30 = 6435; // drawable:shape_white_30
        public static final int shape_white_40 = 6436; // drawable:shape_white_40
        public static final int shape_white_50 = 6437; // drawable:shape_white_50
        public static final int shape_white_gradually_trans = 6438; // drawable:shape_white_gradually_trans
        public static final int shape_white_oval = 6439; // drawable:shape_white_oval
        public static final int shape_white_radio_12 = 6440; // drawable:shape_white_radio_12
        public static final int shape_white_radio_20 = 6441; // drawable:shape_white_radio_20
        public static final int shape_white_radio_40 = 6442; // drawable:shape_white_radio_40
        public static final int shape_white_stroke_10 = 6443; // drawable:shape_white_stroke_10
        public static final int shape_white_stroke_17 = 6444; // drawable:shape_white_stroke_17
        public static final int shape_white_top_20 = 6445; // drawable:shape_white_top_20
        public static final int shape_yellow_40 = 6446; // drawable:shape_yellow_40
        public static final int shape_yellow_401 = 6447; // drawable:shape_yellow_401
        public static final int shape_yellow_radio_40 = 6448; // drawable:shape_yellow_radio_40
        public static final int shortcut_checkbox_selector = 6449; // drawable:shortcut_checkbox_selector
        public static final int simple_model_setting = 6450; // drawable:simple_model_setting
        public static final int so_icon_gouxun = 6451; // drawable:so_icon_gouxun
        public static final int speed_panel = 6452; // drawable:speed_panel
        public static final int speed_panel_background = 6453; // drawable:speed_panel_background
        public static final int spinner_drawable = 6454; // drawable:spinner_drawable
        public static final int sticker_download = 6455; // drawable:sticker_download
        public static final int sticker_normal_bg = 6456; // drawable:sticker_normal_bg
        public static final int sticker_progress_waiting = 6457; // drawable:sticker_progress_waiting
        public static final int sticker_select_bg = 6458; // drawable:sticker_select_bg
        public static final int sticker_special_select_bg = 6459; // drawable:sticker_special_select_bg
        public static final int still_loading = 6460; // drawable:still_loading
        public static final int tab_home = 6461; // drawable:tab_home
        public static final int tab_template = 6462; // drawable:tab_template
        public static final int tab_tools = 6463; // drawable:tab_tools
        public static final int tab_user = 6464; // drawable:tab_user
        public static final int test_ad_label_gray = 6465; // drawable:test_ad_label_gray
        public static final int test_app_default_icon = 6466; // drawable:test_app_default_icon
        public static final int test_custom_background = 6467; // drawable:test_custom_background
        public static final int test_dislike_gray = 6468; // drawable:test_dislike_gray
        public static final int test_draw_comment_icon = 6469; // drawable:test_draw_comment_icon
        public static final int test_draw_follow_icon = 6470; // drawable:test_draw_follow_icon
        public static final int test_draw_love_icon = 6471; // drawable:test_draw_love_icon
        public static final int test_draw_share_icon = 6472; // drawable:test_draw_share_icon
        public static final int test_ic_launcher = 6473; // drawable:test_ic_launcher
        public static final int test_item_floating_bg = 6474; // drawable:test_item_floating_bg
        public static final int test_titlebar_back = 6475; // drawable:test_titlebar_back
        public static final int text_bubble_normal_bg = 6476; // drawable:text_bubble_normal_bg
        public static final int text_bubble_select_bg = 6477; // drawable:text_bubble_select_bg
        public static final int text_font_normal_bg = 6478; // drawable:text_font_normal_bg
        public static final int text_font_select_bg = 6479; // drawable:text_font_select_bg
        public static final int text_item_crop_adapter_tv_selector = 6480; // drawable:text_item_crop_adapter_tv_selector
        public static final int thumb = 6481; // drawable:thumb
        public static final int thumb_normal = 6482; // drawable:thumb_normal
        public static final int tool_icon_works = 6483; // drawable:tool_icon_works
        public static final int toolbar_bg = 6484; // drawable:toolbar_bg
        public static final int tooltip_frame_dark = 6485; // drawable:tooltip_frame_dark
        public static final int tooltip_frame_light = 6486; // drawable:tooltip_frame_light
        public static final int top_confirm = 6487; // drawable:top_confirm
        public static final int top_defaults_view_pickerview_selected_item = 6488; // drawable:top_defaults_view_pickerview_selected_item
        public static final int track_off = 6489; // drawable:track_off
        public static final int track_on = 6490; // drawable:track_on
        public static final int track_selector = 6491; // drawable:track_selector
        /**
         * The tt_appdownloader_ entries (6492 to 6498) come before the ttdownloader_ entries (6499
         * to 6509) because '_' sorts before 'd' at the third character.
         */
        public static final int tt_appdownloader_action_bg = 6492; // drawable:tt_appdownloader_action_bg
        public static final int tt_appdownloader_action_new_bg = 6493; // drawable:tt_appdownloader_action_new_bg
        public static final int tt_appdownloader_ad_detail_download_progress = 6494; // drawable:tt_appdownloader_ad_detail_download_progress
        public static final int tt_appdownloader_detail_download_success_bg = 6495; // drawable:tt_appdownloader_detail_download_success_bg
        public static final int tt_appdownloader_download_progress_bar_horizontal = 6496; // drawable:tt_appdownloader_download_progress_bar_horizontal
        public static final int tt_appdownloader_download_progress_bar_horizontal_new = 6497; // drawable:tt_appdownloader_download_progress_bar_horizontal_new
        public static final int tt_appdownloader_download_progress_bar_horizontal_night = 6498; // drawable:tt_appdownloader_download_progress_bar_horizontal_night
        public static final int ttdownloader_bg_appinfo_btn = 6499; // drawable:ttdownloader_bg_appinfo_btn
        public static final int ttdownloader_bg_appinfo_dialog = 6500; // drawable:ttdownloader_bg_appinfo_dialog
        public static final int ttdownloader_bg_button_blue_corner = 6501; // drawable:ttdownloader_bg_button_blue_corner
        public static final int ttdownloader_bg_kllk_btn1 = 6502; // drawable:ttdownloader_bg_kllk_btn1
        public static final int ttdownloader_bg_kllk_btn2 = 6503; // drawable:ttdownloader_bg_kllk_btn2
        public static final int ttdownloader_bg_transparent = 6504; // drawable:ttdownloader_bg_transparent
        public static final int ttdownloader_bg_white_corner = 6505; // drawable:ttdownloader_bg_white_corner
        public static final int ttdownloader_dash_line = 6506; // drawable:ttdownloader_dash_line
        public static final int ttdownloader_icon_back_arrow = 6507; // drawable:ttdownloader_icon_back_arrow
        public static final int ttdownloader_icon_download = 6508; // drawable:ttdownloader_icon_download
        public static final int ttdownloader_icon_yes = 6509; // drawable:ttdownloader_icon_yes
        public static final int unuse_module_btn_bg = 6510; // drawable:unuse_module_btn_bg
        public static final int usage_amount = 6511; // drawable:usage_amount
        public static final int use_module_btn_bg = 6512; // drawable:use_module_btn_bg
        public static final int utils_toast_bg = 6513; // drawable:utils_toast_bg
        public static final int video_crop_bottom_left = 6514; // drawable:video_crop_bottom_left
        public static final int video_crop_bottom_right = 6515; // drawable:video_crop_bottom_right
        public static final int video_crop_move_left_right = 6516; // drawable:video_crop_move_left_right
        public static final int video_crop_move_top_bottom = 6517; // drawable:video_crop_move_top_bottom
        public static final int video_crop_top_left = 6518; // drawable:video_crop_top_left
        public static final int video_crop_top_right = 6519; // drawable:video_crop_top_right
        public static final int video_detail_play = 6520; // drawable:video_detail_play
        public static final int video_detail_play_bg = 6521; // drawable:video_detail_play_bg
        public static final int video_edit_photo_bg = 6522; // drawable:video_edit_photo_bg
        public static final int vip_card_dot = 6523; // drawable:vip_card_dot
        public static final int vip_checkbox_selector = 6524; // drawable:vip_checkbox_selector
        public static final int vip_top_bg = 6525; // drawable:vip_top_bg
        public static final int voice_close_icon = 6526; // drawable:voice_close_icon
        public static final int voice_icon = 6527; // drawable:voice_icon
        public static final int watermark_logo = 6528; // drawable:watermark_logo
        public static final int webview_titlebar_back = 6529; // drawable:webview_titlebar_back
        public static final int webview_titlebar_back_normal = 6530; // drawable:webview_titlebar_back_normal
        public static final int wenzi_img_jiacu = 6531; // drawable:wenzi_img_jiacu
        public static final int white_back_icon = 6532; // drawable:white_back_icon
        /**
         * This is the highest drawable value. With 6236 as the first, it gives 6533 − 6236 + 1 =
         * 298 fields, matching one field per line of the class. An entry appended here would keep
         * the one-more pattern only at 6534.
         */
        public static final int window_bg_main = 6533; // drawable:window_bg_main

    }
}
