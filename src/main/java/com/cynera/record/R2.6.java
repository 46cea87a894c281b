package com.cynera.record;

/**
 * Holds integer ids in three nested groups: attr 124 to 142, bool 1518 to 1520 and color 1723 to
 * 2149, so no value appears in two groups. Every field is a static final int set from a literal,
 * which makes it a compile-time constant. Java copies the number into each class that reads it. A
 * changed value here only reaches callers once they are recompiled, and a caller built against the
 * old number keeps using the old one. Being constants, they can serve as case labels and
 * annotation element values. Turning one into a non-final field, or into a value computed at run
 * time, would stop such uses from compiling.
 */
public final class R2 {
    /**
     * Three ids, 1518 to 1520, ordered by name like the other groups. The abc_ names sort before
     * the mtrl_ one, which therefore holds 1520.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 1518;
        public static final int abc_config_actionMenuItemAllCaps = 1519;
        public static final int mtrl_btn_textappearance_all_caps = 1520;
    }

    /**
     * Ids run without gaps from 1723 to 2149, which is 2149 − 1723 + 1 = 427 fields with one id
     * each, in ascending ASCII order of the field name. Keeping that order means a new name takes
     * the id after its predecessor, and every later id moves up by one. For example, a name
     * sorting between white and whiteAdd would take 2143, push whiteAdd to 2144 and yellow_jsq to
     * 2150, and so change values already copied into compiled callers.
     */
    public static final class color {
        public static final int design_fab_shadow_mid_color = 1723;
        public static final int design_fab_shadow_start_color = 1724;
        public static final int design_fab_stroke_end_inner_color = 1725;
        public static final int design_fab_stroke_end_outer_color = 1726;
        public static final int design_fab_stroke_top_inner_color = 1727;
        public static final int design_fab_stroke_top_outer_color = 1728;
        public static final int design_icon_tint = 1729;
        public static final int design_snackbar_background_color = 1730;
        public static final int dialog_content = 1731;
        public static final int dialog_divider = 1732;
        public static final int dialog_left = 1733;
        public static final int dialog_right = 1734;
        public static final int dim_foreground_disabled_material_dark = 1735;
        public static final int dim_foreground_disabled_material_light = 1736;
        public static final int dim_foreground_material_dark = 1737;
        public static final int dim_foreground_material_light = 1738;
        public static final int divider_color = 1739;
        public static final int ec_store_window_background = 1740;
        public static final int edit_background = 1741;
        public static final int edit_under_line_activated = 1742;
        public static final int edit_under_line_normal = 1743;
        /**
         * Names are compared character by character, not by numeric suffix. So effectBar10 to
         * effectBar12 (1745 to 1747) sit between effectBar1 (1744) and effectBar2 (1748).
         * effectBarN therefore equals effectBar1 + N − 1 only for N = 1. For N = 2 that formula
         * gives 1745, which is effectBar10, while effectBar2 is 1748.
         */
        public static final int effectBar1 = 1744;
        public static final int effectBar10 = 1745;
        public static final int effectBar11 = 1746;
        public static final int effectBar12 = 1747;
        public static final int effectBar2 = 1748;
        public static final int effectBar3 = 1749;
        public static final int effectBar4 = 1750;
        public static final int effectBar5 = 1751;
        public static final int effectBar6 = 1752;
        public static final int effectBar7 = 1753;
        public static final int effectBar8 = 1754;
        public static final int effectBar9 = 1755;
        public static final int emui_clickeffic_default_color = 1756;
        public static final int emui_color_bg_translucent = 1757;
        public static final int emui_color_fg = 1758;
        public static final int emui_mask_thin = 1759;
        public static final int endColorAccent = 1760;
        public static final int endColorPrimary = 1761;
        public static final int entaerAnimColor = 1762;
        public static final int error_color_material_dark = 1763;
        public static final int error_color_material_light = 1764;
        public static final int export_bg = 1765;
        public static final int filter_color_1 = 1766;
        public static final int filter_color_2 = 1767;
        public static final int filterdialog = 1768;
        public static final int font_bg = 1769;
        public static final int foreground_material_dark = 1770;
        public static final int foreground_material_light = 1771;
        public static final int frameSelectorBody = 1772;
        public static final int frameSelectorBorder = 1773;
        public static final int gay_jsq = 1774;
        public static final int girl = 1775;
        public static final int graffiti_color_1 = 1776;
        public static final int graffiti_color_2 = 1777;
        public static final int gray = 1778;
        public static final int gray_15 = 1779;
        public static final int gray_b = 1780;
        public static final int gray_c = 1781;
        public static final int gray_search = 1782;
        public static final int green = 1783;
        public static final int green_bg = 1784;
        public static final int grey = 1785;
        public static final int greyAdd = 1786;
        public static final int greySub = 1787;
        public static final int grey_text = 1788;
        public static final int guide_tip_bubble_color = 1789;
        public static final int guide_tip_mask_color = 1790;
        public static final int half_transparent_black = 1791;
        public static final int highlighted_text_material_dark = 1792;
        public static final int highlighted_text_material_light = 1793;
        public static final int home_bottom_navigation_bar_active_color = 1794;
        public static final int home_bottom_navigation_bar_background_color = 1795;
        public static final int home_bottom_navigation_bar_inactive_color = 1796;
        public static final int home_bottom_navigation_bar_top_line_color = 1797;
        public static final int home_color_FF181818 = 1798;
        public static final int hw_theme_color = 1799;
        public static final int image_text_bg_color = 1800;
        public static final int indicator_color = 1801;
        public static final int indicator_color_unselect = 1802;
        public static final int item_title_font = 1803;
        public static final int ksad_88_white = 1804;
        public static final int ksad_99_black = 1805;
        public static final int ksad_99_white = 1806;
        public static final int ksad_black_6c = 1807;
        public static final int ksad_black_alpha100 = 1808;
        public static final int ksad_black_alpha20 = 1809;
        public static final int ksad_black_alpha50 = 1810;
        public static final int ksad_default_dialog_bg_color = 1811;
        public static final int ksad_default_privacy_link_color = 1812;
        public static final int ksad_default_shake_btn_bg_color = 1813;
        public static final int ksad_gray_9c = 1814;
        public static final int ksad_jinniu_end_origin_color = 1815;
        public static final int ksad_no_title_common_dialog_negativebtn_color = 1816;
        public static final int ksad_no_title_common_dialog_positivebtn_color = 1817;
        public static final int ksad_play_again_desc_text_color = 1818;
        public static final int ksad_play_again_desc_text_color_horizontal = 1819;
        public static final int ksad_play_again_horizontal_bg = 1820;
        public static final int ksad_play_again_horizontal_bg_light = 1821;

        /**
         * 标题
         */
        public static final int ksad_play_again_title_text_color = 1822;
        public static final int ksad_play_again_title_text_color_horizontal = 1823;
        public static final int ksad_playable_pre_tips_icon_bg = 1824;
        public static final int ksad_reward_main_color = 1825;
        public static final int ksad_reward_original_price = 1826;
        public static final int ksad_reward_undone_color = 1827;
        public static final int ksad_secondary_btn_color = 1828;
        public static final int ksad_shake_icon_bg_start_color = 1829;
        public static final int ksad_splash_endcard_appdesc_color = 1830;
        public static final int ksad_splash_endcard_appversion_color = 1831;
        public static final int ksad_splash_endcard_bg_color = 1832;
        public static final int ksad_splash_endcard_developer_color = 1833;
        public static final int ksad_splash_endcard_name_color = 1834;
        public static final int ksad_splash_endcard_ompliance_color = 1835;
        public static final int ksad_splash_endcard_title_color = 1836;
        public static final int ksad_text_black_222 = 1837;
        public static final int ksad_translucent = 1838;
        public static final int ksad_white = 1839;
        public static final int ksad_white_alpha_20 = 1840;
        public static final int ksw_md_back_color = 1841;
        public static final int ksw_md_ripple_checked = 1842;
        public static final int ksw_md_ripple_normal = 1843;
        public static final int ksw_md_solid_checked = 1844;
        public static final int ksw_md_solid_checked_disable = 1845;
        public static final int ksw_md_solid_disable = 1846;
        public static final int ksw_md_solid_normal = 1847;
        public static final int ksw_md_solid_shadow = 1848;
        public static final int launch_hint_dialog_affirm_color = 1849;
        public static final int launch_hint_dialog_bg_color = 1850;
        public static final int launch_hint_dialog_cancel_color = 1851;
        public static final int launch_hint_title_color = 1852;
        public static final int launch_name_color = 1853;
        public static final int leaveAnimColor = 1854;
        public static final int light_gray = 1855;
        public static final int line_color = 1856;
        public static final int local_music_normal_color = 1857;
        public static final int lsq_alpha_black_66 = 1858;
        public static final int lsq_alpha_black_B4 = 1859;
        public static final int lsq_alpha_black_CO = 1860;
        public static final int lsq_clip_title_color = 1861;
        public static final int lsq_color_api_gray = 1862;
        public static final int lsq_color_black = 1863;
        public static final int lsq_color_gray = 1864;
        public static final int lsq_color_orange = 1865;
        public static final int lsq_color_red = 1866;
        public static final int lsq_color_semitransparent = 1867;
        public static final int lsq_color_transparent = 1868;
        public static final int lsq_color_white = 1869;
        public static final int lsq_dubbing_bg_color = 1870;
        public static final int lsq_dubbing_record_selected_color = 1871;
        public static final int lsq_dubbing_unselected_color = 1872;
        public static final int lsq_filter_config_highlight = 1873;
        public static final int lsq_filter_title_color = 1874;
        public static final int lsq_filter_title_default_color = 1875;
        public static final int lsq_scence_effect_color_EdgeMagic01 = 1876;
        public static final int lsq_scence_effect_color_LiveFancy01_1 = 1877;
        public static final int lsq_scence_effect_color_LiveHeartbeat01 = 1878;
        public static final int lsq_scence_effect_color_LiveLightning01 = 1879;
        public static final int lsq_scence_effect_color_LiveMegrim01 = 1880;
        public static final int lsq_scence_effect_color_LiveMirrorImage01 = 1881;
        public static final int lsq_scence_effect_color_LiveOldTV01 = 1882;
        public static final int lsq_scence_effect_color_LiveShake01 = 1883;
        public static final int lsq_scence_effect_color_LiveSignal01 = 1884;
        public static final int lsq_scence_effect_color_LiveSlosh01 = 1885;
        public static final int lsq_scence_effect_color_LiveSoulOut01 = 1886;
        public static final int lsq_scence_effect_color_LiveXRay01 = 1887;
        public static final int lsq_scence_effect_color_title = 1888;
        public static final int lsq_seekbar_drag_color = 1889;
        public static final int lsq_seekbar_view_color = 1890;
        /**
         * Uppercase letters sort before the underscore, and the underscore sorts before lowercase
         * letters. That is why mainBackgroundColor (1891) comes ahead of main_active (1892).
         * greyAdd, greySub and grey_text (1786 to 1788) follow the same rule.
         */
        public static final int mainBackgroundColor = 1891;
        public static final int main_active = 1892;
        public static final int main_bg = 1893;
        public static final int main_black_color = 1894;
        public static final int main_color = 1895;
        public static final int main_theme_color = 1896;
        public static final int material_blue_grey_800 = 1897;
        public static final int material_blue_grey_900 = 1898;
        public static final int material_blue_grey_950 = 1899;
        public static final int material_deep_teal_200 = 1900;
        public static final int material_deep_teal_500 = 1901;
        public static final int material_grey_100 = 1902;
        public static final int material_grey_300 = 1903;
        public static final int material_grey_50 = 1904;
        public static final int material_grey_600 = 1905;
        public static final int material_grey_800 = 1906;
        public static final int material_grey_850 = 1907;
        public static final int material_grey_900 = 1908;
        public static final int material_on_background_disabled = 1909;
        public static final int material_on_background_emphasis_high_type = 1910;
        public static final int material_on_background_emphasis_medium = 1911;
        public static final int material_on_primary_disabled = 1912;
        public static final int material_on_primary_emphasis_high_type = 1913;
        public static final int material_on_primary_emphasis_medium = 1914;
        public static final int material_on_surface_disabled = 1915;
        public static final int material_on_surface_emphasis_high_type = 1916;
        public static final int material_on_surface_emphasis_medium = 1917;
        public static final int material_on_surface_stroke = 1918;
        public static final int material_slider_active_tick_marks_color = 1919;
        public static final int material_slider_active_track_color = 1920;
        public static final int material_slider_halo_color = 1921;
        public static final int material_slider_inactive_tick_marks_color = 1922;
        public static final int material_slider_inactive_track_color = 1923;
        public static final int material_slider_thumb_color = 1924;
        public static final int media_action_color = 1925;
        public static final int media_crop_background = 1926;
        public static final int media_folder_text_color = 1927;
        public static final int middle_gray = 1928;
        public static final int mini_movie_dialog_bg = 1929;
        public static final int mini_movie_dialog_button_text_color = 1930;
        public static final int mini_movie_dialog_line = 1931;
        public static final int mini_movie_dialog_msg_text_color = 1932;
        public static final int mtrl_bottom_nav_colored_item_tint = 1933;
        public static final int mtrl_bottom_nav_colored_ripple_color = 1934;
        public static final int mtrl_bottom_nav_item_tint = 1935;
        public static final int mtrl_bottom_nav_ripple_color = 1936;
        public static final int mtrl_btn_bg_color_selector = 1937;
        public static final int mtrl_btn_ripple_color = 1938;
        public static final int mtrl_btn_stroke_color_selector = 1939;
        public static final int mtrl_btn_text_btn_bg_color_selector = 1940;
        public static final int mtrl_btn_text_btn_ripple_color = 1941;
        public static final int mtrl_btn_text_color_disabled = 1942;
        public static final int mtrl_btn_text_color_selector = 1943;
        public static final int mtrl_btn_transparent_bg_color = 1944;
        public static final int mtrl_calendar_item_stroke_color = 1945;
        public static final int mtrl_calendar_selected_range = 1946;
        public static final int mtrl_card_view_foreground = 1947;
        public static final int mtrl_card_view_ripple = 1948;
        public static final int mtrl_chip_background_color = 1949;
        public static final int mtrl_chip_close_icon_tint = 1950;
        public static final int mtrl_chip_ripple_color = 1951;
        public static final int mtrl_chip_surface_color = 1952;
        public static final int mtrl_chip_text_color = 1953;
        public static final int mtrl_choice_chip_background_color = 1954;
        public static final int mtrl_choice_chip_ripple_color = 1955;
        public static final int mtrl_choice_chip_text_color = 1956;
        public static final int mtrl_error = 1957;
        public static final int mtrl_fab_bg_color_selector = 1958;
        public static final int mtrl_fab_icon_text_color_selector = 1959;
        public static final int mtrl_fab_ripple_color = 1960;
        public static final int mtrl_filled_background_color = 1961;
        public static final int mtrl_filled_icon_tint = 1962;
        public static final int mtrl_filled_stroke_color = 1963;
        public static final int mtrl_indicator_text_color = 1964;
        public static final int mtrl_navigation_item_background_color = 1965;
        public static final int mtrl_navigation_item_icon_tint = 1966;
        public static final int mtrl_navigation_item_text_color = 1967;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 1968;
        public static final int mtrl_outlined_icon_tint = 1969;
        public static final int mtrl_outlined_stroke_color = 1970;
        public static final int mtrl_popupmenu_overlay_color = 1971;
        public static final int mtrl_scrim_color = 1972;
        public static final int mtrl_tabs_colored_ripple_color = 1973;
        public static final int mtrl_tabs_icon_color_selector = 1974;
        public static final int mtrl_tabs_icon_color_selector_colored = 1975;
        public static final int mtrl_tabs_legacy_text_color_selector = 1976;
        public static final int mtrl_tabs_ripple_color = 1977;
        public static final int mtrl_text_btn_text_color_selector = 1978;
        public static final int mtrl_textinput_default_box_stroke_color = 1979;
        public static final int mtrl_textinput_disabled_color = 1980;
        public static final int mtrl_textinput_filled_box_default_background_color = 1981;
        public static final int mtrl_textinput_focused_box_stroke_color = 1982;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1983;
        public static final int nocolor = 1984;
        public static final int normal = 1985;
        public static final int normal_text_track_color_1 = 1986;
        public static final int normal_text_track_color_2 = 1987;
        public static final int notification_action_color_filter = 1988;
        public static final int notification_icon_bg_color = 1989;
        public static final int notification_material_background_media_default_color = 1990;
        public static final int orange_text_selected = 1991;
        /**
         * The same character order applies here. paint10 is 1993, right after paint1 (1992), and
         * paint2 only follows at 1994, so paint9 ends at 2001 rather than 2000.
         */
        public static final int paint1 = 1992;
        public static final int paint10 = 1993;
        public static final int paint2 = 1994;
        public static final int paint3 = 1995;
        public static final int paint4 = 1996;
        public static final int paint5 = 1997;
        public static final int paint6 = 1998;
        public static final int paint7 = 1999;
        public static final int paint8 = 2000;
        public static final int paint9 = 2001;
        public static final int pick_add_select_color = 2002;
        public static final int pick_line_color = 2003;
        public static final int pm_dialog_cancle_colors = 2004;
        public static final int pm_dialog_sure_colors = 2005;
        public static final int pm_dialog_text_cancle_color = 2006;
        public static final int pm_dialog_text_sure_color = 2007;
        public static final int primaryAdd = 2008;
        public static final int primary_dark_material_dark = 2009;
        public static final int primary_dark_material_light = 2010;
        public static final int primary_material_dark = 2011;
        public static final int primary_material_light = 2012;
        public static final int primary_text_default_material_dark = 2013;
        public static final int primary_text_default_material_light = 2014;
        public static final int primary_text_disabled_material_dark = 2015;
        public static final int primary_text_disabled_material_light = 2016;
        public static final int progress_setting_unselectd = 2017;
        public static final int pure_black = 2018;
        public static final int purple_200 = 2019;
        public static final int purple_50 = 2020;
        public static final int purple_500 = 2021;
        public static final int purple_700 = 2022;
        public static final int radiobutton_themeable_attribute_color = 2023;
        public static final int red = 2024;
        public static final int redAdd = 2025;
        public static final int ripple_material_dark = 2026;
        public static final int ripple_material_light = 2027;
        public static final int rx_img_ca = 2028;
        public static final int rx_img_cp = 2029;
        public static final int rx_img_cpd = 2030;
        public static final int rx_img_tr_black = 2031;
        public static final int rx_img_translucent = 2032;
        public static final int rx_img_white = 2033;
        public static final int search_text_color = 2034;
        public static final int second_theme_color = 2035;
        public static final int secondary_text_default_material_dark = 2036;
        public static final int secondary_text_default_material_light = 2037;
        public static final int secondary_text_disabled_material_dark = 2038;
        public static final int secondary_text_disabled_material_light = 2039;
        public static final int sectionDrawColor = 2040;
        public static final int selectorDisableColor = 2041;
        public static final int selectorNormalColor = 2042;
        public static final int selectorPressedColor = 2043;
        public static final int selector_grey = 2044;
        public static final int special_color_1 = 2045;
        public static final int special_color_2 = 2046;
        public static final int special_color_3 = 2047;
        public static final int speedBarTextColor = 2048;
        public static final int speedTextNormal = 2049;
        public static final int startColorAccent = 2050;
        public static final int startColorPrimary = 2051;
        public static final int sticker_color_1 = 2052;
        public static final int sticker_color_2 = 2053;
        public static final int sticker_color_3 = 2054;
        public static final int stop_service_dialog = 2055;
        public static final int subBlack = 2056;
        public static final int switch_thumb_disabled_material_dark = 2057;
        public static final int switch_thumb_disabled_material_light = 2058;
        public static final int switch_thumb_material_dark = 2059;
        public static final int switch_thumb_material_light = 2060;
        public static final int switch_thumb_normal_material_dark = 2061;
        public static final int switch_thumb_normal_material_light = 2062;
        public static final int tab_main_text_1 = 2063;
        public static final int tab_main_text_2 = 2064;
        public static final int tab_select = 2065;
        public static final int tab_text_color_nor = 2066;
        public static final int tab_text_default_color = 2067;
        public static final int tab_text_tint_color = 2068;
        public static final int tab_top2_text_1 = 2069;
        public static final int tab_top2_text_2 = 2070;
        public static final int tab_top_text_1 = 2071;
        public static final int tab_top_text_2 = 2072;
        public static final int tack_view_bg = 2073;
        public static final int teal_200 = 2074;
        public static final int teal_700 = 2075;
        public static final int testAccent = 2076;
        public static final int test_mtrl_calendar_day = 2077;
        public static final int test_mtrl_calendar_day_selected = 2078;
        /**
         * text10 to text12 take 2080 to 2082, between text1 (2079) and text2 (2083), so text9 is
         * 2090 and not 2087.
         */
        public static final int text1 = 2079;
        public static final int text10 = 2080;
        public static final int text11 = 2081;
        public static final int text12 = 2082;
        public static final int text2 = 2083;
        public static final int text3 = 2084;
        public static final int text4 = 2085;
        public static final int text5 = 2086;
        public static final int text6 = 2087;
        public static final int text7 = 2088;
        public static final int text8 = 2089;
        public static final int text9 = 2090;
        /**
         * textSelectorBG (2091) follows text9 because digits sort before uppercase letters.
         * text_color_selector (2092) follows it because uppercase sorts before the underscore.
         */
        public static final int textSelectorBG = 2091;
        public static final int text_color_selector = 2092;
        public static final int text_no_checked = 2093;
        public static final int theme_color = 2094;
        public static final int theme_color_4d = 2095;
        public static final int theme_color_80 = 2096;
        public static final int theme_primary = 2097;
        public static final int timeline_bar_active_overlay = 2098;
        public static final int title = 2099;
        public static final int title_tv = 2100;
        public static final int tooltip_background_dark = 2101;
        public static final int tooltip_background_light = 2102;
        public static final int transitionSelectorBG = 2103;
        public static final int translate = 2104;
        public static final int translucent_black_05 = 2105;
        public static final int translucent_black_45 = 2106;
        public static final int translucent_white_00 = 2107;
        public static final int translucent_white_05 = 2108;
        public static final int translucent_white_09 = 2109;
        public static final int translucent_white_10 = 2110;
        public static final int translucent_white_100 = 2111;
        public static final int translucent_white_14 = 2112;
        public static final int translucent_white_40 = 2113;
        public static final int translucent_white_60 = 2114;
        public static final int translucent_white_80 = 2115;
        public static final int translucent_white_90 = 2116;
        public static final int translucent_white_95 = 2117;
        public static final int transparent = 2118;
        public static final int transport = 2119;
        public static final int tt_appdownloader_notification_material_background_color = 2120;
        public static final int tt_appdownloader_notification_title_color = 2121;
        /**
         * The suffixes also sort as text rather than numbers, so s1, s13, s18, s4 and s8 take 2122
         * to 2126 in that order.
         */
        public static final int tt_appdownloader_s1 = 2122;
        public static final int tt_appdownloader_s13 = 2123;
        public static final int tt_appdownloader_s18 = 2124;
        public static final int tt_appdownloader_s4 = 2125;
        public static final int tt_appdownloader_s8 = 2126;
        /**
         * ttdownloader_transparent (2127) comes after every tt_appdownloader entry because the
         * underscore sorts before the lowercase d.
         */
        public static final int ttdownloader_transparent = 2127;
        public static final int videoFrameActivityBottomBG = 2128;
        public static final int videoFrameActivityMiddleBG = 2129;
        public static final int video_clips_color = 2130;
        public static final int video_edit_main_bg_color = 2131;
        public static final int video_edit_photo = 2132;
        public static final int video_photo_color = 2133;
        public static final int video_template_edit_main_bg_color = 2134;
        public static final int vip_color = 2135;
        public static final int wave_color_1 = 2136;
        public static final int wave_color_2 = 2137;
        public static final int wave_color_3 = 2138;
        public static final int wave_color_4 = 2139;
        public static final int wave_color_5 = 2140;
        public static final int wave_color_6 = 2141;
        public static final int white = 2142;
        public static final int whiteAdd = 2143;
        public static final int whiteSub = 2144;
        public static final int white_33 = 2145;
        public static final int white_70 = 2146;
        public static final int window_background_color = 2147;
        public static final int yell = 2148;
        /**
         * yellow_jsq holds the highest id here, 2149. A name sorting after it would take 2150
         * without moving any existing value, so such an addition leaves callers compiled against
         * the current numbers correct.
         */
        public static final int yellow_jsq = 2149;
    }

    /**
     * Nineteen ids, 124 to 142 (142 − 124 + 1 = 19), in the same ASCII name order as the other
     * groups. This range lies far below both bool and color, so among the three groups shown an id
     * alone tells which group it belongs to.
     */
    public static final class attr {
        /**
         * AutoPlayTime takes the first id, 124, because its capital A sorts before every lowercase
         * first letter in this group.
         */
        public static final int AutoPlayTime = 124;
        public static final int action = 125;
        public static final int actionBarDivider = 126;
        public static final int actionBarItemBackground = 127;
        public static final int actionBarPopupTheme = 128;
        public static final int actionBarSize = 129;
        public static final int actionBarSplitStyle = 130;
        public static final int actionBarStyle = 131;
        public static final int actionBarTabBarStyle = 132;
        public static final int actionBarTabStyle = 133;
        public static final int actionBarTabTextStyle = 134;
        public static final int actionBarTheme = 135;
        public static final int actionBarWidgetTheme = 136;
        public static final int actionButtonStyle = 137;
        public static final int actionDropDownStyle = 138;
        public static final int actionLayout = 139;
        public static final int actionMenuTextAppearance = 140;
        public static final int actionMenuTextColor = 141;
        public static final int actionModeBackground = 142;
    }
}
