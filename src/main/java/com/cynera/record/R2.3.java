package com.cynera.record;

/**
 * Holds only static int constants grouped by owner name, so it is never instantiated or
 * subclassed. Each field is a constant expression, so javac copies its number into every class
 * that reads it. A changed value only takes effect in classes compiled after the change.
 */
public final class R2 {
  /**
   * The fields here form one unbroken run from 12712 to 13085 with no number used twice. Keep them
   * distinct: two names sharing a value could not both appear as case labels in one switch,
   * because duplicate labels fail to compile.
   */
  public static final class styleable {
    /**
     * Names are listed alphabetically, but values are not always in that order. Within several
     * groups the android_ entries take the lowest numbers, so add or reorder names without
     * assuming a value from the line position.
     */
    public static final int NavigationView_android_background = 12712;
    public static final int NavigationView_android_fitsSystemWindows = 12713;
    public static final int NavigationView_android_maxWidth = 12714;
    public static final int NavigationView_elevation = 12715;
    public static final int NavigationView_headerLayout = 12716;
    public static final int NavigationView_itemBackground = 12717;
    public static final int NavigationView_itemHorizontalPadding = 12718;
    public static final int NavigationView_itemIconPadding = 12719;
    public static final int NavigationView_itemIconSize = 12720;
    public static final int NavigationView_itemIconTint = 12721;
    public static final int NavigationView_itemMaxLines = 12722;
    public static final int NavigationView_itemShapeAppearance = 12723;
    public static final int NavigationView_itemShapeAppearanceOverlay = 12724;
    public static final int NavigationView_itemShapeFillColor = 12725;
    public static final int NavigationView_itemShapeInsetBottom = 12726;
    public static final int NavigationView_itemShapeInsetEnd = 12727;
    public static final int NavigationView_itemShapeInsetStart = 12728;
    public static final int NavigationView_itemShapeInsetTop = 12729;
    public static final int NavigationView_itemTextAppearance = 12730;
    public static final int NavigationView_itemTextColor = 12731;
    public static final int NavigationView_menu = 12732;
    /**
     * Listed after android_id but numbered one lower, 12734 against 12733. A lookup by position in
     * this list would swap the two attributes.
     */
    public static final int Navigator_android_id = 12734;
    public static final int Navigator_android_label = 12733;
    public static final int NiceSpinner_arrowDrawable = 12735;
    public static final int NiceSpinner_arrowTint = 12736;
    public static final int NiceSpinner_backgroundSelector = 12737;
    public static final int NiceSpinner_dropDownListPaddingBottom = 12738;
    public static final int NiceSpinner_entries = 12739;
    public static final int NiceSpinner_hideArrow = 12740;
    public static final int NiceSpinner_popupTextAlignment = 12741;
    public static final int NiceSpinner_textTint = 12742;
    public static final int NormalTrackView_paintColor = 12743;
    public static final int OnClick_clickAction = 12744;
    public static final int OnClick_targetId = 12745;
    public static final int OnSwipe_dragDirection = 12746;
    public static final int OnSwipe_dragScale = 12747;
    public static final int OnSwipe_dragThreshold = 12748;
    public static final int OnSwipe_limitBoundsTo = 12749;
    public static final int OnSwipe_maxAcceleration = 12750;
    public static final int OnSwipe_maxVelocity = 12751;
    public static final int OnSwipe_moveWhenScrollAtTop = 12752;
    public static final int OnSwipe_nestedScrollFlags = 12753;
    public static final int OnSwipe_onTouchUp = 12754;
    public static final int OnSwipe_touchAnchorId = 12755;
    public static final int OnSwipe_touchAnchorSide = 12756;
    public static final int OnSwipe_touchRegionId = 12757;
    public static final int PickerView_autoFitSize = 12758;
    public static final int PickerView_curved = 12759;
    public static final int PickerView_isCyclic = 12760;
    public static final int PickerView_itemHeight = 12761;
    public static final int PickerView_preferredMaxOffsetItemCount = 12762;
    public static final int PickerView_textColor = 12763;
    public static final int PickerView_textSize = 12764;
    /**
     * These share their suffixes with the PickerView group above but carry their own values, 12765
     * to 12770. The two groups are not interchangeable.
     */
    public static final int PickerViewGroup_autoFitSize = 12765;
    public static final int PickerViewGroup_curved = 12766;
    public static final int PickerViewGroup_itemHeight = 12767;
    public static final int PickerViewGroup_preferredMaxOffsetItemCount = 12768;
    public static final int PickerViewGroup_textColor = 12769;
    public static final int PickerViewGroup_textSize = 12770;
    /**
     * This sorts ahead of the PopupWindow entries by name, yet takes the next number after them,
     * 12774 following 12771 to 12773.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 12774;
    public static final int PopupWindow_android_popupAnimationStyle = 12772;
    public static final int PopupWindow_android_popupBackground = 12771;
    public static final int PopupWindow_overlapAnchor = 12773;
    public static final int ProgressCircle_circleBorderColor = 12775;
    public static final int ProgressCircle_circleBorderWidth = 12776;
    public static final int ProgressCircle_circleOuterRadius = 12777;
    public static final int ProgressCircle_innerPieColor = 12778;
    public static final int ProgressCircle_innerPieMaxProgress = 12779;
    public static final int ProgressCircle_innerPieProgress = 12780;
    public static final int ProgressCircle_innerPieStartingAngle = 12781;
    public static final int ProgressView_firstColor = 12782;
    public static final int ProgressView_lineColor = 12783;
    public static final int ProgressView_secondColor = 12784;
    /**
     * Visibility is numbered before alpha here, 12785 then 12786, the reverse of the listing
     * order.
     */
    public static final int PropertySet_android_alpha = 12786;
    public static final int PropertySet_android_visibility = 12785;
    public static final int PropertySet_layout_constraintTag = 12787;
    public static final int PropertySet_motionProgress = 12788;
    public static final int PropertySet_visibilityMode = 12789;
    public static final int RangeSlider_leftThumbDrawable = 12790;
    public static final int RangeSlider_leftThumbIndex = 12791;
    public static final int RangeSlider_lineColor = 12792;
    public static final int RangeSlider_lineHeight = 12793;
    public static final int RangeSlider_maskColor = 12794;
    public static final int RangeSlider_midThumbDrawable = 12795;
    public static final int RangeSlider_rightThumbDrawable = 12796;
    public static final int RangeSlider_rightThumbIndex = 12797;
    public static final int RangeSlider_thumbWidth = 12798;
    public static final int RangeSlider_tickCount = 12799;
    public static final int RangeSlider_values = 12800;
    public static final int RecordAudioView_audio_type = 12801;
    public static final int RecordAudioView_max_audio_time = 12802;
    public static final int RecordAudioView_min_audio_time = 12803;
    public static final int RecordAudioWaveView_min_dbs = 12804;
    public static final int RecycleListView_paddingBottomNoButtons = 12805;
    public static final int RecycleListView_paddingTopNoTitle = 12806;
    /**
     * Orientation has the lowest value of the group, 12807, although it is listed third.
     */
    public static final int RecyclerView_android_clipToPadding = 12808;
    public static final int RecyclerView_android_descendantFocusability = 12809;
    public static final int RecyclerView_android_orientation = 12807;
    public static final int RecyclerView_fastScrollEnabled = 12810;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12811;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12812;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12813;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12814;
    public static final int RecyclerView_layoutManager = 12815;
    public static final int RecyclerView_reverseLayout = 12816;
    public static final int RecyclerView_spanCount = 12817;
    public static final int RecyclerView_stackFromEnd = 12818;
    public static final int RioImgSubText_rit2_image = 12819;
    public static final int RioImgSubText_rit2_image_h = 12820;
    public static final int RioImgSubText_rit2_image_w = 12821;
    public static final int RioImgSubText_rit2_sub_text = 12822;
    public static final int RioImgSubText_rit2_sub_text_bottom = 12823;
    public static final int RioImgSubText_rit2_sub_text_size = 12824;
    public static final int RioImgSubText_rit2_sub_text_top = 12825;
    public static final int RioImgSubText_rit2_text = 12826;
    public static final int RioImgSubText_rit2_text_bottom = 12827;
    public static final int RioImgSubText_rit2_text_size = 12828;
    public static final int RioImgSubText_rit2_text_top = 12829;
    public static final int RioImgText_rit_image = 12830;
    public static final int RioImgText_rit_image_h = 12831;
    public static final int RioImgText_rit_image_size = 12832;
    public static final int RioImgText_rit_image_w = 12833;
    public static final int RioImgText_rit_text = 12834;
    public static final int RioImgText_rit_text_bottom = 12835;
    public static final int RioImgText_rit_text_size = 12836;
    public static final int RioImgText_rit_text_top = 12837;
    public static final int RoundAngleImageView_roundHeight = 12838;
    public static final int RoundAngleImageView_roundWidth = 12839;
    /**
     * The RoundImage_radius entry below falls between this group and RoundAngleImageView, at
     * 12840. This group therefore starts at 12841, not 12840.
     */
    public static final int RoundImageView_border_inside_color = 12841;
    public static final int RoundImageView_border_outside_color = 12842;
    public static final int RoundImageView_border_thickness = 12843;
    public static final int RoundImage_radius = 12840;
    public static final int ScrimInsetsFrameLayout_insetForeground = 12844;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12845;
    public static final int SearchView_android_focusable = 12846;
    /**
     * The four android_ entries of this group run focusable 12846, maxWidth 12847, inputType
     * 12848, imeOptions 12849, which is not their listing order.
     */
    public static final int SearchView_android_imeOptions = 12849;
    public static final int SearchView_android_inputType = 12848;
    public static final int SearchView_android_maxWidth = 12847;
    public static final int SearchView_closeIcon = 12850;
    public static final int SearchView_commitIcon = 12851;
    public static final int SearchView_defaultQueryHint = 12852;
    public static final int SearchView_goIcon = 12853;
    public static final int SearchView_iconifiedByDefault = 12854;
    public static final int SearchView_layout = 12855;
    public static final int SearchView_queryBackground = 12856;
    public static final int SearchView_queryHint = 12857;
    public static final int SearchView_searchHintIcon = 12858;
    public static final int SearchView_searchIcon = 12859;
    public static final int SearchView_submitBackground = 12860;
    public static final int SearchView_suggestionRowLayout = 12861;
    public static final int SearchView_voiceIcon = 12862;
    public static final int ShapeAppearance_cornerFamily = 12863;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 12864;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 12865;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 12866;
    public static final int ShapeAppearance_cornerFamilyTopRight = 12867;
    public static final int ShapeAppearance_cornerSize = 12868;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 12869;
    public static final int ShapeAppearance_cornerSizeBottomRight = 12870;
    public static final int ShapeAppearance_cornerSizeTopLeft = 12871;
    public static final int ShapeAppearance_cornerSizeTopRight = 12872;
    public static final int ShapeableImageView_shapeAppearance = 12873;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 12874;
    public static final int ShapeableImageView_strokeColor = 12875;
    public static final int ShapeableImageView_strokeWidth = 12876;
    public static final int SimpleDraweeView_actualImageResource = 12877;
    public static final int SimpleDraweeView_actualImageScaleType = 12878;
    public static final int SimpleDraweeView_actualImageUri = 12879;
    public static final int SimpleDraweeView_backgroundImage = 12880;
    public static final int SimpleDraweeView_fadeDuration = 12881;
    public static final int SimpleDraweeView_failureImage = 12882;
    public static final int SimpleDraweeView_failureImageScaleType = 12883;
    public static final int SimpleDraweeView_overlayImage = 12884;
    public static final int SimpleDraweeView_placeholderImage = 12885;
    public static final int SimpleDraweeView_placeholderImageScaleType = 12886;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 12887;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12888;
    public static final int SimpleDraweeView_progressBarImage = 12889;
    public static final int SimpleDraweeView_progressBarImageScaleType = 12890;
    public static final int SimpleDraweeView_retryImage = 12891;
    public static final int SimpleDraweeView_retryImageScaleType = 12892;
    public static final int SimpleDraweeView_roundAsCircle = 12893;
    public static final int SimpleDraweeView_roundBottomEnd = 12894;
    public static final int SimpleDraweeView_roundBottomLeft = 12895;
    public static final int SimpleDraweeView_roundBottomRight = 12896;
    public static final int SimpleDraweeView_roundBottomStart = 12897;
    public static final int SimpleDraweeView_roundTopEnd = 12898;
    public static final int SimpleDraweeView_roundTopLeft = 12899;
    public static final int SimpleDraweeView_roundTopRight = 12900;
    public static final int SimpleDraweeView_roundTopStart = 12901;
    public static final int SimpleDraweeView_roundWithOverlayColor = 12902;
    public static final int SimpleDraweeView_roundedCornerRadius = 12903;
    public static final int SimpleDraweeView_roundingBorderColor = 12904;
    public static final int SimpleDraweeView_roundingBorderPadding = 12905;
    public static final int SimpleDraweeView_roundingBorderWidth = 12906;
    public static final int SimpleDraweeView_viewAspectRatio = 12907;
    public static final int Slider_android_enabled = 12908;
    /**
     * StepSize 12910 is numbered after value 12909 though listed before it.
     */
    public static final int Slider_android_stepSize = 12910;
    public static final int Slider_android_value = 12909;
    public static final int Slider_android_valueFrom = 12911;
    public static final int Slider_android_valueTo = 12912;
    public static final int Slider_haloColor = 12913;
    public static final int Slider_haloRadius = 12914;
    public static final int Slider_labelBehavior = 12915;
    public static final int Slider_labelStyle = 12916;
    public static final int Slider_thumbColor = 12917;
    public static final int Slider_thumbElevation = 12918;
    public static final int Slider_thumbRadius = 12919;
    public static final int Slider_tickColor = 12920;
    public static final int Slider_tickColorActive = 12921;
    public static final int Slider_tickColorInactive = 12922;
    public static final int Slider_trackColor = 12923;
    public static final int Slider_trackColorActive = 12924;
    public static final int Slider_trackColorInactive = 12925;
    public static final int Slider_trackHeight = 12926;
    public static final int Snackbar_snackbarButtonStyle = 12927;
    public static final int Snackbar_snackbarStyle = 12928;
    public static final int Snackbar_snackbarTextViewStyle = 12929;
    /**
     * MaxWidth holds 12930, one below actionTextColorAlpha, so the group starts at the second
     * listed name.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 12931;
    public static final int SnackbarLayout_android_maxWidth = 12930;
    public static final int SnackbarLayout_animationMode = 12932;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12933;
    public static final int SnackbarLayout_backgroundTint = 12934;
    public static final int SnackbarLayout_backgroundTintMode = 12935;
    public static final int SnackbarLayout_elevation = 12936;
    public static final int SnackbarLayout_maxActionInlineWidth = 12937;
    public static final int SpeedBar_speed_degreeColor = 12938;
    public static final int SpeedBar_speed_degreeCount = 12939;
    public static final int SpeedBar_speed_degreeWidth = 12940;
    public static final int SpeedBar_speed_length = 12941;
    public static final int SpeedBar_speed_show_text = 12942;
    public static final int SpeedBar_speed_textColor = 12943;
    public static final int SpeedBar_speed_textSize = 12944;
    public static final int SpeedBar_speed_thumb = 12945;
    public static final int SpeedBar_speed_thumbRadius = 12946;
    /**
     * Within the android_ entries the order by value is entries 12947, popupBackground 12948,
     * prompt 12949, dropDownWidth 12950. The first listed name is the highest of the four.
     */
    public static final int Spinner_android_dropDownWidth = 12950;
    public static final int Spinner_android_entries = 12947;
    public static final int Spinner_android_popupBackground = 12948;
    public static final int Spinner_android_prompt = 12949;
    public static final int Spinner_popupTheme = 12951;
    public static final int State_android_id = 12952;
    public static final int State_constraints = 12953;
    /**
     * Values run dither 12954, visible 12955, variablePadding 12956, constantSize 12957, then the
     * two fade durations. The listing order differs.
     */
    public static final int StateListDrawable_android_constantSize = 12957;
    public static final int StateListDrawable_android_dither = 12954;
    public static final int StateListDrawable_android_enterFadeDuration = 12958;
    public static final int StateListDrawable_android_exitFadeDuration = 12959;
    public static final int StateListDrawable_android_variablePadding = 12956;
    public static final int StateListDrawable_android_visible = 12955;
    public static final int StateListDrawableItem_android_drawable = 12960;
    public static final int StateSet_defaultState = 12961;
    public static final int StatusBarHeightView_use_type = 12962;
    public static final int StickerView_controlDrawable = 12963;
    public static final int StickerView_controlLocation = 12964;
    public static final int StickerView_degree = 12965;
    public static final int StickerView_deleteDrawable = 12966;
    public static final int StickerView_deleteLocation = 12967;
    public static final int StickerView_editDrawable = 12968;
    public static final int StickerView_editLocation = 12969;
    public static final int StickerView_editable = 12970;
    public static final int StickerView_frameColor = 12971;
    public static final int StickerView_framePadding = 12972;
    public static final int StickerView_frameWidth = 12973;
    public static final int StickerView_scale = 12974;
    public static final int StickerView_srcBitmap = 12975;
    public static final int SubsamplingScaleImageView_assetName = 12976;
    public static final int SubsamplingScaleImageView_panEnabled = 12977;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 12978;
    public static final int SubsamplingScaleImageView_src = 12979;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 12980;
    public static final int SubsamplingScaleImageView_zoomEnabled = 12981;
    /**
     * One group name holds two prefix families, ksw from 12982 to 13003 and sb from 13004 to
     * 13021. They are separate constants, and a ksw name is never an alias of an sb name.
     */
    public static final int SwitchButton_kswAnimationDuration = 12982;
    public static final int SwitchButton_kswBackColor = 12983;
    public static final int SwitchButton_kswBackDrawable = 12984;
    public static final int SwitchButton_kswBackRadius = 12985;
    public static final int SwitchButton_kswFadeBack = 12986;
    public static final int SwitchButton_kswTextAdjust = 12987;
    public static final int SwitchButton_kswTextExtra = 12988;
    public static final int SwitchButton_kswTextOff = 12989;
    public static final int SwitchButton_kswTextOn = 12990;
    public static final int SwitchButton_kswTextThumbInset = 12991;
    public static final int SwitchButton_kswThumbColor = 12992;
    public static final int SwitchButton_kswThumbDrawable = 12993;
    public static final int SwitchButton_kswThumbHeight = 12994;
    public static final int SwitchButton_kswThumbMargin = 12995;
    public static final int SwitchButton_kswThumbMarginBottom = 12996;
    public static final int SwitchButton_kswThumbMarginLeft = 12997;
    public static final int SwitchButton_kswThumbMarginRight = 12998;
    public static final int SwitchButton_kswThumbMarginTop = 12999;
    public static final int SwitchButton_kswThumbRadius = 13000;
    public static final int SwitchButton_kswThumbRangeRatio = 13001;
    public static final int SwitchButton_kswThumbWidth = 13002;
    public static final int SwitchButton_kswTintColor = 13003;
    public static final int SwitchButton_sb_background = 13004;
    public static final int SwitchButton_sb_border_width = 13005;
    public static final int SwitchButton_sb_button_color = 13006;
    public static final int SwitchButton_sb_checked = 13007;
    public static final int SwitchButton_sb_checked_color = 13008;
    public static final int SwitchButton_sb_checkline_color = 13009;
    public static final int SwitchButton_sb_checkline_width = 13010;
    public static final int SwitchButton_sb_effect_duration = 13011;
    public static final int SwitchButton_sb_enable_effect = 13012;
    public static final int SwitchButton_sb_shadow_color = 13013;
    public static final int SwitchButton_sb_shadow_effect = 13014;
    public static final int SwitchButton_sb_shadow_offset = 13015;
    public static final int SwitchButton_sb_shadow_radius = 13016;
    public static final int SwitchButton_sb_show_indicator = 13017;
    public static final int SwitchButton_sb_uncheck_color = 13018;
    public static final int SwitchButton_sb_uncheckcircle_color = 13019;
    public static final int SwitchButton_sb_uncheckcircle_radius = 13020;
    public static final int SwitchButton_sb_uncheckcircle_width = 13021;
    /**
     * TextOn is 13022 and textOff 13023, opposite to how they are listed.
     */
    public static final int SwitchCompat_android_textOff = 13023;
    public static final int SwitchCompat_android_textOn = 13022;
    public static final int SwitchCompat_android_thumb = 13024;
    public static final int SwitchCompat_showText = 13025;
    public static final int SwitchCompat_splitTrack = 13026;
    public static final int SwitchCompat_switchMinWidth = 13027;
    public static final int SwitchCompat_switchPadding = 13028;
    public static final int SwitchCompat_switchTextAppearance = 13029;
    public static final int SwitchCompat_thumbTextPadding = 13030;
    public static final int SwitchCompat_thumbTint = 13031;
    public static final int SwitchCompat_thumbTintMode = 13032;
    public static final int SwitchCompat_track = 13033;
    public static final int SwitchCompat_trackTint = 13034;
    public static final int SwitchCompat_trackTintMode = 13035;
    public static final int SwitchMaterial_useMaterialThemeColors = 13036;
    public static final int TabItem_android_icon = 13037;
    public static final int TabItem_android_layout = 13038;
    public static final int TabItem_android_text = 13039;
    public static final int TabLayout_tabBackground = 13040;
    public static final int TabLayout_tabContentStart = 13041;
    public static final int TabLayout_tabGravity = 13042;
    public static final int TabLayout_tabIconTint = 13043;
    public static final int TabLayout_tabIconTintMode = 13044;
    public static final int TabLayout_tabIndicator = 13045;
    public static final int TabLayout_tabIndicatorAnimationDuration = 13046;
    public static final int TabLayout_tabIndicatorColor = 13047;
    public static final int TabLayout_tabIndicatorFullWidth = 13048;
    public static final int TabLayout_tabIndicatorGravity = 13049;
    public static final int TabLayout_tabIndicatorHeight = 13050;
    public static final int TabLayout_tabInlineLabel = 13051;
    public static final int TabLayout_tabMaxWidth = 13052;
    public static final int TabLayout_tabMinWidth = 13053;
    public static final int TabLayout_tabMode = 13054;
    public static final int TabLayout_tabPadding = 13055;
    public static final int TabLayout_tabPaddingBottom = 13056;
    public static final int TabLayout_tabPaddingEnd = 13057;
    public static final int TabLayout_tabPaddingStart = 13058;
    public static final int TabLayout_tabPaddingTop = 13059;
    public static final int TabLayout_tabRippleColor = 13060;
    public static final int TabLayout_tabSelectedTextColor = 13061;
    public static final int TabLayout_tabTextAppearance = 13062;
    public static final int TabLayout_tabTextColor = 13063;
    public static final int TabLayout_tabUnboundedRipple = 13064;
    /**
     * MaxSelect and max_select are two constants with two values, 13065 and 13066, as are
     * tagGravity and tag_gravity. Reading one does not cover the other.
     */
    public static final int TagFlowLayout_maxSelect = 13065;
    public static final int TagFlowLayout_max_select = 13066;
    public static final int TagFlowLayout_tagGravity = 13067;
    public static final int TagFlowLayout_tag_gravity = 13068;
    /**
     * This group spans 13069 to 13084. The android_ entries occupy 13069 to 13080 in an order
     * unrelated to their names, for example textSize 13069 and fontFamily 13079. The other four
     * follow from 13081.
     */
    public static final int TextAppearance_android_fontFamily = 13079;
    public static final int TextAppearance_android_shadowColor = 13075;
    public static final int TextAppearance_android_shadowDx = 13076;
    public static final int TextAppearance_android_shadowDy = 13077;
    public static final int TextAppearance_android_shadowRadius = 13078;
    public static final int TextAppearance_android_textColor = 13072;
    public static final int TextAppearance_android_textColorHint = 13073;
    public static final int TextAppearance_android_textColorLink = 13074;
    public static final int TextAppearance_android_textFontWeight = 13080;
    public static final int TextAppearance_android_textSize = 13069;
    public static final int TextAppearance_android_textStyle = 13071;
    public static final int TextAppearance_android_typeface = 13070;
    public static final int TextAppearance_fontFamily = 13081;
    public static final int TextAppearance_fontVariationSettings = 13082;
    public static final int TextAppearance_textAllCaps = 13083;
    public static final int TextAppearance_textLocale = 13084;
    /**
     * This is the highest value in the class, 13085. A new entry must not reuse any number from
     * 12712 up to here.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13085;
  }
}
