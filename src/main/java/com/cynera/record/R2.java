/*
 * Declares named int constants in seven nested holder classes: styleable, style, dimen, drawable,
 * bool, color and attr, whose names match Android's resource type names. There are no methods and
 * no state that changes at run time. Each constant is public static final with a literal
 * initializer, so it is a compile-time constant. Java copies its value into any class that
 * references it when that class is compiled, so a changed value reaches such callers only after
 * they are recompiled. The seven value ranges do not overlap: attr 124 to 663, bool 1518 to 1520,
 * color 1723 to 2149, dimen 2150 to 2293, drawable 6236 to 6533, style 10796 to 11095 and
 * styleable 11674 to 13085.
 */
package com.cynera.record;

/**
 * Excerpt of a larger generated resource class. This part holds the nested
 * styleable constants for the styleable groups from BottomSheetBehavior_Layout
 * through ConstraintSet_layout_goneMarginStart.
 */
public final class R2 {

  /**
   * Each name is a group prefix, an underscore and an attribute name, as in
   * CardView_cardElevation. Values are written in hex up to ConstraintSet_layout_goneMarginStart
   * (0x2d9a = 11674 through 0x2f47 = 12103) and in decimal from the KeyAttribute_ lines on (12341
   * to 13085), so convert before comparing across that switch. In every group here that has
   * android_-prefixed constants, those hold the group's lowest values. Source order does not
   * always follow value order, so find a constant by name, never by position.
   */
  public static final class styleable {




    /**
     * The four BottomSheetBehavior_Layout_ constants take 0x2d9a to 0x2d9d (11674 to 11677), one
     * step apart in declaration order; 0x2d9a is the lowest value in this class.
     */
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=0x00002d9a;

    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored=0x00002d9b;

    public static final int BottomSheetBehavior_Layout_shapeAppearance=0x00002d9c;

    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay=0x00002d9d;

    /**
     * BubbleLayout_ continues right after the previous group: 0x2d9e to 0x2da3 (11678 to 11683),
     * six values for six names, so no two of them share a number.
     */
    public static final int BubbleLayout_background_color=0x00002d9e;

    public static final int BubbleLayout_direction=0x00002d9f;

    public static final int BubbleLayout_offset=0x00002da0;

    public static final int BubbleLayout_radius=0x00002da1;

    public static final int BubbleLayout_shadow_color=0x00002da2;

    public static final int BubbleLayout_shadow_size=0x00002da3;

    /**
     * A one-constant group at 0x2da4 (11684), between BubbleLayout_shadow_size (0x2da3) and
     * Capability_queryPatterns (0x2da5) with no gap on either side.
     */
    public static final int ButtonBarLayout_allowStacking=0x00002da4;

    /**
     * Capability_ holds the two consecutive values 0x2da5 and 0x2da6, the last ones before
     * CardView_ starts at 0x2da7.
     */
    public static final int Capability_queryPatterns=0x00002da5;

    public static final int Capability_shortcutMatchRequired=0x00002da6;

    /**
     * Declared before CardView_android_minWidth yet one higher (0x2da8 against 0x2da7). Within the
     * group the android_ constants come first by value, but they are not sorted by name among
     * themselves.
     */
    public static final int CardView_android_minHeight=0x00002da8;

    /**
     * 0x2da7 (11687) is the lowest CardView_ value. The group fills 0x2da7 to 0x2db3, thirteen
     * values for thirteen names, each used once.
     */
    public static final int CardView_android_minWidth=0x00002da7;

    /**
     * First CardView_ constant without the android_ prefix, one above the android_ pair. From here
     * each line is one above the last, up to CardView_contentPaddingTop at 0x2db3.
     */
    public static final int CardView_cardBackgroundColor=0x00002da9;

    public static final int CardView_cardCornerRadius=0x00002daa;

    public static final int CardView_cardElevation=0x00002dab;

    public static final int CardView_cardMaxElevation=0x00002dac;

    public static final int CardView_cardPreventCornerOverlap=0x00002dad;

    public static final int CardView_cardUseCompatPadding=0x00002dae;

    /**
     * contentPadding (0x2daf) sorts before its per-side variants, which take 0x2db0 to 0x2db3 in
     * the order bottom, left, right, top.
     */
    public static final int CardView_contentPadding=0x00002daf;

    public static final int CardView_contentPaddingBottom=0x00002db0;

    public static final int CardView_contentPaddingLeft=0x00002db1;

    public static final int CardView_contentPaddingRight=0x00002db2;

    public static final int CardView_contentPaddingTop=0x00002db3;

    /**
     * ChildLayout_ takes 0x2db4 and 0x2db5. The next value, 0x2db6, belongs to
     * Chip_android_textAppearance, which is declared further down, after the ChipGroup_ lines.
     */
    public static final int ChildLayout_checkedChildBackgroundRes=0x00002db4;

    public static final int ChildLayout_defaultChildBackgroundRes=0x00002db5;

    /**
     * ChipGroup_ constants are declared ahead of the Chip_ group but numbered after it. They take
     * 0x2ddf to 0x2de5 (11743 to 11749), directly above Chip_textStartPadding at 0x2dde.
     */
    public static final int ChipGroup_checkedChip=0x00002ddf;

    public static final int ChipGroup_chipSpacing=0x00002de0;

    public static final int ChipGroup_chipSpacingHorizontal=0x00002de1;

    public static final int ChipGroup_chipSpacingVertical=0x00002de2;

    public static final int ChipGroup_selectionRequired=0x00002de3;

    public static final int ChipGroup_singleLine=0x00002de4;

    public static final int ChipGroup_singleSelection=0x00002de5;

    /**
     * Chip_ spans 0x2db6 to 0x2dde (11702 to 11742), forty-one values for forty-one names. Its six
     * android_ constants hold 0x2db6 to 0x2dbb, and Chip_android_checkable has the highest of them
     * even though it is declared first.
     */
    public static final int Chip_android_checkable=0x00002dbb;

    public static final int Chip_android_ellipsize=0x00002db8;

    public static final int Chip_android_maxWidth=0x00002db9;

    public static final int Chip_android_text=0x00002dba;

    public static final int Chip_android_textAppearance=0x00002db6;

    public static final int Chip_android_textColor=0x00002db7;

    /**
     * Chip_checkedIcon (0x2dbc) is the first non-android Chip_ value. From here each line is one
     * above the one before, in name order, up to Chip_textStartPadding.
     */
    public static final int Chip_checkedIcon=0x00002dbc;

    public static final int Chip_checkedIconEnabled=0x00002dbd;

    public static final int Chip_checkedIconTint=0x00002dbe;

    public static final int Chip_checkedIconVisible=0x00002dbf;

    public static final int Chip_chipBackgroundColor=0x00002dc0;

    public static final int Chip_chipCornerRadius=0x00002dc1;

    public static final int Chip_chipEndPadding=0x00002dc2;

    public static final int Chip_chipIcon=0x00002dc3;

    public static final int Chip_chipIconEnabled=0x00002dc4;

    public static final int Chip_chipIconSize=0x00002dc5;

    public static final int Chip_chipIconTint=0x00002dc6;

    public static final int Chip_chipIconVisible=0x00002dc7;

    public static final int Chip_chipMinHeight=0x00002dc8;

    public static final int Chip_chipMinTouchTargetSize=0x00002dc9;

    public static final int Chip_chipStartPadding=0x00002dca;

    public static final int Chip_chipStrokeColor=0x00002dcb;

    public static final int Chip_chipStrokeWidth=0x00002dcc;

    public static final int Chip_chipSurfaceColor=0x00002dcd;

    /**
     * The seven closeIcon constants take 0x2dce to 0x2dd4, with the bare closeIcon ahead of its
     * longer variants.
     */
    public static final int Chip_closeIcon=0x00002dce;

    public static final int Chip_closeIconEnabled=0x00002dcf;

    public static final int Chip_closeIconEndPadding=0x00002dd0;

    public static final int Chip_closeIconSize=0x00002dd1;

    public static final int Chip_closeIconStartPadding=0x00002dd2;

    public static final int Chip_closeIconTint=0x00002dd3;

    public static final int Chip_closeIconVisible=0x00002dd4;

    public static final int Chip_ensureMinTouchTargetSize=0x00002dd5;

    public static final int Chip_hideMotionSpec=0x00002dd6;

    public static final int Chip_iconEndPadding=0x00002dd7;

    public static final int Chip_iconStartPadding=0x00002dd8;

    public static final int Chip_rippleColor=0x00002dd9;

    public static final int Chip_shapeAppearance=0x00002dda;

    public static final int Chip_shapeAppearanceOverlay=0x00002ddb;

    public static final int Chip_showMotionSpec=0x00002ddc;

    public static final int Chip_textEndPadding=0x00002ddd;

    /**
     * 0x2dde (11742) is the top of the Chip_ range. ChipGroup_checkedChip continues the sequence
     * at 0x2ddf, which is why the group declared earlier holds higher numbers.
     */
    public static final int Chip_textStartPadding=0x00002dde;

    /**
     * Circle_ resumes after ChipGroup_singleSelection (0x2de5) and takes 0x2de6 to 0x2de9, four
     * consecutive values.
     */
    public static final int Circle_circleBackground=0x00002de6;

    public static final int Circle_firstChildPosition=0x00002de7;

    public static final int Circle_isRotating=0x00002de8;

    public static final int Circle_rotateToCenter=0x00002de9;

    /**
     * A one-constant group at 0x2dea (11754), between Circle_rotateToCenter (0x2de9) and
     * CircleImgText_cir_image (0x2deb).
     */
    public static final int CircleImageView_name=0x00002dea;

    /**
     * CircleImgText_ uses 0x2deb to 0x2df1, seven values in name order.
     */
    public static final int CircleImgText_cir_image=0x00002deb;

    public static final int CircleImgText_cir_image_h=0x00002dec;

    public static final int CircleImgText_cir_image_w=0x00002ded;

    public static final int CircleImgText_cir_text=0x00002dee;

    public static final int CircleImgText_cir_text_bottom=0x00002def;

    public static final int CircleImgText_cir_text_size=0x00002df0;

    public static final int CircleImgText_cir_text_top=0x00002df1;

    /**
     * ClipImageView_ occupies 0x2df2 to 0x2df9, eight consecutive values. The next number, 0x2dfa,
     * goes to CollapsingToolbarLayout_collapsedTitleGravity, not to the
     * CollapsingToolbarLayout_Layout_ lines declared first.
     */
    public static final int ClipImageView_civClipCircle=0x00002df2;

    public static final int ClipImageView_civClipPadding=0x00002df3;

    public static final int ClipImageView_civClipRoundCorner=0x00002df4;

    public static final int ClipImageView_civHeight=0x00002df5;

    public static final int ClipImageView_civMaskColor=0x00002df6;

    public static final int ClipImageView_civTipText=0x00002df7;

    public static final int ClipImageView_civTipTextSize=0x00002df8;

    public static final int ClipImageView_civWidth=0x00002df9;

    /**
     * CollapsingToolbarLayout_Layout_ is declared before the plain CollapsingToolbarLayout_
     * constants but numbered after them. Its 0x2e0b and 0x2e0c follow
     * CollapsingToolbarLayout_toolbarId at 0x2e0a.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=0x00002e0b;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=0x00002e0c;

    /**
     * The CollapsingToolbarLayout_ group runs 0x2dfa to 0x2e0a (11770 to 11786): seventeen names
     * over sixteen steps, so each value is used once.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity=0x00002dfa;

    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance=0x00002dfb;

    public static final int CollapsingToolbarLayout_contentScrim=0x00002dfc;

    public static final int CollapsingToolbarLayout_expandedTitleGravity=0x00002dfd;

    public static final int CollapsingToolbarLayout_expandedTitleMargin=0x00002dfe;

    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom=0x00002dff;

    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd=0x00002e00;

    public static final int CollapsingToolbarLayout_expandedTitleMarginStart=0x00002e01;

    public static final int CollapsingToolbarLayout_expandedTitleMarginTop=0x00002e02;

    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance=0x00002e03;

    public static final int CollapsingToolbarLayout_maxLines=0x00002e04;

    public static final int CollapsingToolbarLayout_scrimAnimationDuration=0x00002e05;

    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger=0x00002e06;

    public static final int CollapsingToolbarLayout_statusBarScrim=0x00002e07;

    public static final int CollapsingToolbarLayout_title=0x00002e08;

    public static final int CollapsingToolbarLayout_titleEnabled=0x00002e09;

    public static final int CollapsingToolbarLayout_toolbarId=0x00002e0a;

    /**
     * Declared first in its group but given the highest of its three values: android_color 0x2e0d,
     * android_alpha 0x2e0e, then alpha 0x2e0f. ColorStateListItem_alpha and
     * ColorStateListItem_android_alpha are separate constants with different values.
     */
    public static final int ColorStateListItem_alpha=0x00002e0f;

    public static final int ColorStateListItem_android_alpha=0x00002e0e;

    public static final int ColorStateListItem_android_color=0x00002e0d;

    /**
     * CompoundButton_ takes 0x2e10 to 0x2e13 (11792 to 11795), with its android_ constant lowest;
     * 0x2e10 is 11776 + 16.
     */
    public static final int CompoundButton_android_button=0x00002e10;

    public static final int CompoundButton_buttonCompat=0x00002e11;

    public static final int CompoundButton_buttonTint=0x00002e12;

    public static final int CompoundButton_buttonTintMode=0x00002e13;

    /**
     * ConstraintLayout_Layout_ starts at 0x2e82 (11906), far above CompoundButton_buttonTintMode
     * at 0x2e13, so a group need not begin one past the previous group's last value. It fills
     * 0x2e82 to 0x2edc, ninety-one values for ninety-one names. Its fourteen android_ constants
     * take 0x2e82 to 0x2e8f, and this one, declared first, has the highest.
     */
    public static final int ConstraintLayout_Layout_android_elevation=0x00002e8f;

    /**
     * android_maxHeight (0x2e8a) is one above android_maxWidth (0x2e89), and android_minHeight
     * (0x2e8c) is one above android_minWidth (0x2e8b): width comes before height in each pair.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight=0x00002e8a;

    public static final int ConstraintLayout_Layout_android_maxWidth=0x00002e89;

    public static final int ConstraintLayout_Layout_android_minHeight=0x00002e8c;

    public static final int ConstraintLayout_Layout_android_minWidth=0x00002e8b;

    /**
     * android_orientation holds the group's lowest value, 0x2e82. It is followed by padding,
     * paddingLeft, paddingTop, paddingRight and paddingBottom (0x2e83 to 0x2e87), so the android_
     * values do not follow the alphabetical order of these lines.
     */
    public static final int ConstraintLayout_Layout_android_orientation=0x00002e82;

    public static final int ConstraintLayout_Layout_android_padding=0x00002e83;

    public static final int ConstraintLayout_Layout_android_paddingBottom=0x00002e87;

    public static final int ConstraintLayout_Layout_android_paddingEnd=0x00002e8e;

    public static final int ConstraintLayout_Layout_android_paddingLeft=0x00002e84;

    public static final int ConstraintLayout_Layout_android_paddingRight=0x00002e86;

    public static final int ConstraintLayout_Layout_android_paddingStart=0x00002e8d;

    public static final int ConstraintLayout_Layout_android_paddingTop=0x00002e85;

    public static final int ConstraintLayout_Layout_android_visibility=0x00002e88;

    /**
     * First non-android constant of the group, at 0x2e90, one past android_elevation (0x2e8f).
     * From here each line adds one, in name order, up to layout_optimizationLevel at 0x2edc.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=0x00002e90;

    public static final int ConstraintLayout_Layout_barrierDirection=0x00002e91;

    public static final int ConstraintLayout_Layout_barrierMargin=0x00002e92;

    public static final int ConstraintLayout_Layout_chainUseRtl=0x00002e93;

    /**
     * constraintSet (0x2e94) and constraint_referenced_ids (0x2e95) differ only by a capital S
     * against an underscore, and each has its own value; the capital sorts first.
     */
    public static final int ConstraintLayout_Layout_constraintSet=0x00002e94;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids=0x00002e95;

    public static final int ConstraintLayout_Layout_constraint_referenced_tags=0x00002e96;

    /**
     * The flow_ constants take 0x2e97 to 0x2ea8, eighteen consecutive values.
     */
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias=0x00002e97;

    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle=0x00002e98;

    public static final int ConstraintLayout_Layout_flow_firstVerticalBias=0x00002e99;

    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle=0x00002e9a;

    public static final int ConstraintLayout_Layout_flow_horizontalAlign=0x00002e9b;

    public static final int ConstraintLayout_Layout_flow_horizontalBias=0x00002e9c;

    public static final int ConstraintLayout_Layout_flow_horizontalGap=0x00002e9d;

    public static final int ConstraintLayout_Layout_flow_horizontalStyle=0x00002e9e;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias=0x00002e9f;

    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle=0x00002ea0;

    public static final int ConstraintLayout_Layout_flow_lastVerticalBias=0x00002ea1;

    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle=0x00002ea2;

    public static final int ConstraintLayout_Layout_flow_maxElementsWrap=0x00002ea3;

    public static final int ConstraintLayout_Layout_flow_verticalAlign=0x00002ea4;

    public static final int ConstraintLayout_Layout_flow_verticalBias=0x00002ea5;

    public static final int ConstraintLayout_Layout_flow_verticalGap=0x00002ea6;

    public static final int ConstraintLayout_Layout_flow_verticalStyle=0x00002ea7;

    public static final int ConstraintLayout_Layout_flow_wrapMode=0x00002ea8;

    /**
     * layoutDescription (0x2ea9) comes before layout_constrainedHeight (0x2eaa) because a capital
     * D sorts ahead of the underscore; expect this when scanning for a layout_ constant.
     */
    public static final int ConstraintLayout_Layout_layoutDescription=0x00002ea9;

    public static final int ConstraintLayout_Layout_layout_constrainedHeight=0x00002eaa;

    public static final int ConstraintLayout_Layout_layout_constrainedWidth=0x00002eab;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator=0x00002eac;

    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf=0x00002ead;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator=0x00002eae;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf=0x00002eaf;

    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf=0x00002eb0;

    public static final int ConstraintLayout_Layout_layout_constraintCircle=0x00002eb1;

    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle=0x00002eb2;

    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius=0x00002eb3;

    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio=0x00002eb4;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf=0x00002eb5;

    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf=0x00002eb6;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin=0x00002eb7;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_end=0x00002eb8;

    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent=0x00002eb9;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_default=0x00002eba;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_max=0x00002ebb;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_min=0x00002ebc;

    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent=0x00002ebd;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias=0x00002ebe;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle=0x00002ebf;

    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight=0x00002ec0;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator=0x00002ec1;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf=0x00002ec2;

    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf=0x00002ec3;

    public static final int ConstraintLayout_Layout_layout_constraintRight_creator=0x00002ec4;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf=0x00002ec5;

    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf=0x00002ec6;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf=0x00002ec7;

    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf=0x00002ec8;

    public static final int ConstraintLayout_Layout_layout_constraintTag=0x00002ec9;

    public static final int ConstraintLayout_Layout_layout_constraintTop_creator=0x00002eca;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf=0x00002ecb;

    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf=0x00002ecc;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias=0x00002ecd;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle=0x00002ece;

    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight=0x00002ecf;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_default=0x00002ed0;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_max=0x00002ed1;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_min=0x00002ed2;

    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent=0x00002ed3;

    /**
     * The two editor_absolute constants are adjacent at 0x2ed4 and 0x2ed5 (11988 and 11989).
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=0x00002ed4;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=0x00002ed5;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=0x00002ed6;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=0x00002ed7;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=0x00002ed8;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight=0x00002ed9;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart=0x00002eda;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop=0x00002edb;

    /**
     * 0x2edc (11996) is the highest ConstraintLayout_Layout_ value; the placeholder constants
     * below continue at 0x2edd.
     */
    public static final int ConstraintLayout_Layout_layout_optimizationLevel=0x00002edc;

    /**
     * ConstraintLayout_placeholder_ is a group of its own at 0x2edd and 0x2ede (11997 and 11998),
     * between ConstraintLayout_Layout_ and ConstraintSet_.
     */
    public static final int ConstraintLayout_placeholder_content=0x00002edd;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=0x00002ede;

    /**
     * ConstraintSet_ fills 0x2edf to 0x2f47 (11999 to 12103), 105 values for 105 names.
     * android_alpha is declared first, but its value 0x2eee is the sixteenth of the group.
     */
    public static final int ConstraintSet_android_alpha=0x00002eee;

    /**
     * android_elevation has 0x2efb, the highest of the ConstraintSet_ android_ constants;
     * animate_relativeTo at 0x2efc is the first value without the prefix.
     */
    public static final int ConstraintSet_android_elevation=0x00002efb;

    public static final int ConstraintSet_android_id=0x00002ee0;

    public static final int ConstraintSet_android_layout_height=0x00002ee3;

    public static final int ConstraintSet_android_layout_marginBottom=0x00002ee7;

    public static final int ConstraintSet_android_layout_marginEnd=0x00002ef9;

    public static final int ConstraintSet_android_layout_marginLeft=0x00002ee4;

    public static final int ConstraintSet_android_layout_marginRight=0x00002ee6;

    public static final int ConstraintSet_android_layout_marginStart=0x00002ef8;

    public static final int ConstraintSet_android_layout_marginTop=0x00002ee5;

    public static final int ConstraintSet_android_layout_width=0x00002ee2;

    public static final int ConstraintSet_android_maxHeight=0x00002ee9;

    public static final int ConstraintSet_android_maxWidth=0x00002ee8;

    public static final int ConstraintSet_android_minHeight=0x00002eeb;

    public static final int ConstraintSet_android_minWidth=0x00002eea;

    /**
     * android_orientation holds the lowest ConstraintSet_ value, 0x2edf, though it is declared
     * near the end of the android_ block. The same attribute also opens the android_ numbering in
     * ConstraintLayout_Layout_ (0x2e82).
     */
    public static final int ConstraintSet_android_orientation=0x00002edf;

    public static final int ConstraintSet_android_pivotX=0x00002eec;

    public static final int ConstraintSet_android_pivotY=0x00002eed;

    public static final int ConstraintSet_android_rotation=0x00002ef5;

    public static final int ConstraintSet_android_rotationX=0x00002ef6;

    public static final int ConstraintSet_android_rotationY=0x00002ef7;

    public static final int ConstraintSet_android_scaleX=0x00002ef3;

    public static final int ConstraintSet_android_scaleY=0x00002ef4;

    public static final int ConstraintSet_android_transformPivotX=0x00002eef;

    public static final int ConstraintSet_android_transformPivotY=0x00002ef0;

    public static final int ConstraintSet_android_translationX=0x00002ef1;

    public static final int ConstraintSet_android_translationY=0x00002ef2;

    public static final int ConstraintSet_android_translationZ=0x00002efa;

    public static final int ConstraintSet_android_visibility=0x00002ee1;

    /**
     * animate_relativeTo (0x2efc) starts the name-ordered run of non-android constants that ends
     * with layout_goneMarginStart at 0x2f47.
     */
    public static final int ConstraintSet_animate_relativeTo=0x00002efc;

    public static final int ConstraintSet_barrierAllowsGoneWidgets=0x00002efd;

    public static final int ConstraintSet_barrierDirection=0x00002efe;

    public static final int ConstraintSet_barrierMargin=0x00002eff;

    public static final int ConstraintSet_chainUseRtl=0x00002f00;

    /**
     * The same two referenced attribute names carry different values in each group: 0x2e95 and
     * 0x2e96 in ConstraintLayout_Layout_, 0x2f01 and 0x2f02 here, and 12433 and 12434 in Layout_.
     */
    public static final int ConstraintSet_constraint_referenced_ids=0x00002f01;

    public static final int ConstraintSet_constraint_referenced_tags=0x00002f02;

    /**
     * deriveConstraintsFrom (0x2f03) and drawPath (0x2f04) have no ConstraintLayout_Layout_
     * counterpart. drawPath also appears as KeyPosition_drawPath (12379) and Motion_drawPath
     * (12640), each with its own value.
     */
    public static final int ConstraintSet_deriveConstraintsFrom=0x00002f03;

    public static final int ConstraintSet_drawPath=0x00002f04;

    /**
     * The ConstraintSet_flow_ constants take 0x2f05 to 0x2f16. They use the same eighteen names as
     * in ConstraintLayout_Layout_, and each value is exactly 0x6e (110) higher here, for example
     * 0x2f05 against 0x2e97.
     */
    public static final int ConstraintSet_flow_firstHorizontalBias=0x00002f05;

    public static final int ConstraintSet_flow_firstHorizontalStyle=0x00002f06;

    public static final int ConstraintSet_flow_firstVerticalBias=0x00002f07;

    public static final int ConstraintSet_flow_firstVerticalStyle=0x00002f08;

    public static final int ConstraintSet_flow_horizontalAlign=0x00002f09;

    public static final int ConstraintSet_flow_horizontalBias=0x00002f0a;

    public static final int ConstraintSet_flow_horizontalGap=0x00002f0b;

    public static final int ConstraintSet_flow_horizontalStyle=0x00002f0c;

    public static final int ConstraintSet_flow_lastHorizontalBias=0x00002f0d;

    public static final int ConstraintSet_flow_lastHorizontalStyle=0x00002f0e;

    public static final int ConstraintSet_flow_lastVerticalBias=0x00002f0f;

    public static final int ConstraintSet_flow_lastVerticalStyle=0x00002f10;

    public static final int ConstraintSet_flow_maxElementsWrap=0x00002f11;

    public static final int ConstraintSet_flow_verticalAlign=0x00002f12;

    public static final int ConstraintSet_flow_verticalBias=0x00002f13;

    public static final int ConstraintSet_flow_verticalGap=0x00002f14;

    public static final int ConstraintSet_flow_verticalStyle=0x00002f15;

    public static final int ConstraintSet_flow_wrapMode=0x00002f16;

    /**
     * layout_constrainedHeight is 0x2f17 here against 0x2eaa in ConstraintLayout_Layout_, a
     * difference of 0x6d (109). That is one less than for the flow_ constants, because
     * ConstraintLayout_Layout_ has a layoutDescription entry between the two runs.
     */
    public static final int ConstraintSet_layout_constrainedHeight=0x00002f17;

    public static final int ConstraintSet_layout_constrainedWidth=0x00002f18;

    public static final int ConstraintSet_layout_constraintBaseline_creator=0x00002f19;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf=0x00002f1a;

    public static final int ConstraintSet_layout_constraintBottom_creator=0x00002f1b;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf=0x00002f1c;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf=0x00002f1d;

    public static final int ConstraintSet_layout_constraintCircle=0x00002f1e;

    public static final int ConstraintSet_layout_constraintCircleAngle=0x00002f1f;

    public static final int ConstraintSet_layout_constraintCircleRadius=0x00002f20;

    public static final int ConstraintSet_layout_constraintDimensionRatio=0x00002f21;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf=0x00002f22;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf=0x00002f23;

    public static final int ConstraintSet_layout_constraintGuide_begin=0x00002f24;

    public static final int ConstraintSet_layout_constraintGuide_end=0x00002f25;

    public static final int ConstraintSet_layout_constraintGuide_percent=0x00002f26;

    public static final int ConstraintSet_layout_constraintHeight_default=0x00002f27;

    public static final int ConstraintSet_layout_constraintHeight_max=0x00002f28;

    public static final int ConstraintSet_layout_constraintHeight_min=0x00002f29;

    public static final int ConstraintSet_layout_constraintHeight_percent=0x00002f2a;

    public static final int ConstraintSet_layout_constraintHorizontal_bias=0x00002f2b;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle=0x00002f2c;

    public static final int ConstraintSet_layout_constraintHorizontal_weight=0x00002f2d;

    public static final int ConstraintSet_layout_constraintLeft_creator=0x00002f2e;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf=0x00002f2f;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf=0x00002f30;

    public static final int ConstraintSet_layout_constraintRight_creator=0x00002f31;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf=0x00002f32;

    public static final int ConstraintSet_layout_constraintRight_toRightOf=0x00002f33;

    public static final int ConstraintSet_layout_constraintStart_toEndOf=0x00002f34;

    public static final int ConstraintSet_layout_constraintStart_toStartOf=0x00002f35;

    public static final int ConstraintSet_layout_constraintTag=0x00002f36;

    public static final int ConstraintSet_layout_constraintTop_creator=0x00002f37;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf=0x00002f38;

    public static final int ConstraintSet_layout_constraintTop_toTopOf=0x00002f39;

    public static final int ConstraintSet_layout_constraintVertical_bias=0x00002f3a;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle=0x00002f3b;

    public static final int ConstraintSet_layout_constraintVertical_weight=0x00002f3c;

    public static final int ConstraintSet_layout_constraintWidth_default=0x00002f3d;

    public static final int ConstraintSet_layout_constraintWidth_max=0x00002f3e;

    public static final int ConstraintSet_layout_constraintWidth_min=0x00002f3f;

    public static final int ConstraintSet_layout_constraintWidth_percent=0x00002f40;

    public static final int ConstraintSet_layout_editor_absoluteX=0x00002f41;

    public static final int ConstraintSet_layout_editor_absoluteY=0x00002f42;

    public static final int ConstraintSet_layout_goneMarginBottom=0x00002f43;

    public static final int ConstraintSet_layout_goneMarginEnd=0x00002f44;

    public static final int ConstraintSet_layout_goneMarginLeft=0x00002f45;

    public static final int ConstraintSet_layout_goneMarginRight=0x00002f46;

    /**
     * 0x2f47 (12103) is the last hex value. The constants that follow are written in decimal, and
     * no constant here has a value from 12104 to 12340.
     */
    public static final int ConstraintSet_layout_goneMarginStart=0x00002f47;



        /**
         * Declared first but not lowest. The KeyAttribute_ values here run from 12341
         * (transformPivotX) to 12357 (transitionPathRotate), and scaleY's 12346 sits in the middle
         * of the android_ block.
         */
        public static final int KeyAttribute_android_scaleY = 12346;
        /**
         * 12341 is the lowest KeyAttribute_ value. In hex it is 0x3035 (12288 + 53), which makes
         * it easy to compare with the 0x2f47 that ends the hex block.
         */
        public static final int KeyAttribute_android_transformPivotX = 12341;
        public static final int KeyAttribute_android_transformPivotY = 12342;
        public static final int KeyAttribute_android_translationX = 12343;
        public static final int KeyAttribute_android_translationY = 12344;
        /**
         * translationZ (12350) is the highest android_ value of the group and curveFit (12352) the
         * lowest of the rest, so the android_ constants sit below the others here too.
         */
        public static final int KeyAttribute_android_translationZ = 12350;
        public static final int KeyAttribute_curveFit = 12352;
        public static final int KeyAttribute_framePosition = 12353;
        public static final int KeyAttribute_motionProgress = 12354;
        public static final int KeyAttribute_motionTarget = 12355;
        public static final int KeyAttribute_transitionEasing = 12356;
        /**
         * transitionPathRotate ends KeyAttribute_ at 12357; KeyCycle_android_alpha continues at
         * 12358.
         */
        public static final int KeyAttribute_transitionPathRotate = 12357;

        /**
         * KeyCycle_ runs 12358 to 12377, twenty values for twenty names. The android_ constants
         * take 12358 to 12367 in the order alpha, translationX, translationY, scaleX, scaleY,
         * rotation, rotationX, rotationY, translationZ, elevation, which differs from the order of
         * these lines.
         */
        public static final int KeyCycle_android_alpha = 12358;
        public static final int KeyCycle_android_elevation = 12367;
        public static final int KeyCycle_android_rotation = 12363;
        public static final int KeyCycle_android_rotationX = 12364;
        public static final int KeyCycle_android_rotationY = 12365;
        public static final int KeyCycle_android_scaleX = 12361;
        public static final int KeyCycle_android_scaleY = 12362;
        public static final int KeyCycle_android_translationX = 12359;
        public static final int KeyCycle_android_translationY = 12360;
        public static final int KeyCycle_android_translationZ = 12366;
        /**
         * curveFit at 12368 opens the non-android part, which then follows name order up to
         * waveVariesBy at 12377.
         */
        public static final int KeyCycle_curveFit = 12368;
        public static final int KeyCycle_framePosition = 12369;
        public static final int KeyCycle_motionProgress = 12370;
        public static final int KeyCycle_motionTarget = 12371;
        public static final int KeyCycle_transitionEasing = 12372;
        public static final int KeyCycle_transitionPathRotate = 12373;
        public static final int KeyCycle_waveOffset = 12374;
        public static final int KeyCycle_wavePeriod = 12375;
        public static final int KeyCycle_waveShape = 12376;
        public static final int KeyCycle_waveVariesBy = 12377;

        /**
         * KeyPosition_ has no android_ constants, so its twelve values, 12378 to 12389, follow the
         * order of these lines exactly.
         */
        public static final int KeyPosition_curveFit = 12378;
        public static final int KeyPosition_drawPath = 12379;
        public static final int KeyPosition_framePosition = 12380;
        public static final int KeyPosition_keyPositionType = 12381;
        public static final int KeyPosition_motionTarget = 12382;
        public static final int KeyPosition_pathMotionArc = 12383;
        public static final int KeyPosition_percentHeight = 12384;
        public static final int KeyPosition_percentWidth = 12385;
        public static final int KeyPosition_percentX = 12386;
        public static final int KeyPosition_percentY = 12387;
        public static final int KeyPosition_sizePercent = 12388;
        public static final int KeyPosition_transitionEasing = 12389;

        /**
         * KeyTimeCycle_ uses 12390 to 12409. Its android_ constants repeat the KeyCycle_ pattern
         * shifted by 32 (alpha 12358 there and 12390 here; elevation 12367 there and 12399 here),
         * and the shift holds through transitionPathRotate (12373 against 12405).
         */
        public static final int KeyTimeCycle_android_alpha = 12390;
        public static final int KeyTimeCycle_android_elevation = 12399;
        public static final int KeyTimeCycle_android_rotation = 12395;
        public static final int KeyTimeCycle_android_rotationX = 12396;
        public static final int KeyTimeCycle_android_rotationY = 12397;
        public static final int KeyTimeCycle_android_scaleX = 12393;
        public static final int KeyTimeCycle_android_scaleY = 12394;
        public static final int KeyTimeCycle_android_translationX = 12391;
        public static final int KeyTimeCycle_android_translationY = 12392;
        public static final int KeyTimeCycle_android_translationZ = 12398;
        public static final int KeyTimeCycle_curveFit = 12400;
        public static final int KeyTimeCycle_framePosition = 12401;
        public static final int KeyTimeCycle_motionProgress = 12402;
        public static final int KeyTimeCycle_motionTarget = 12403;
        public static final int KeyTimeCycle_transitionEasing = 12404;
        public static final int KeyTimeCycle_transitionPathRotate = 12405;
        /**
         * waveDecay has no KeyCycle_ counterpart, which shifts the wave constants after it.
         * waveOffset is 12407 here against 12374 in KeyCycle_, a difference of 33 rather than 32.
         */
        public static final int KeyTimeCycle_waveDecay = 12406;
        public static final int KeyTimeCycle_waveOffset = 12407;
        public static final int KeyTimeCycle_wavePeriod = 12408;
        public static final int KeyTimeCycle_waveShape = 12409;

        /**
         * KeyTrigger_ occupies 12410 to 12419. motion_postLayoutCollision (12412) follows
         * motionTarget (12411) because a capital T sorts ahead of the underscore.
         */
        public static final int KeyTrigger_framePosition = 12410;
        public static final int KeyTrigger_motionTarget = 12411;
        public static final int KeyTrigger_motion_postLayoutCollision = 12412;
        public static final int KeyTrigger_motion_triggerOnCollision = 12413;
        public static final int KeyTrigger_onCross = 12414;
        public static final int KeyTrigger_onNegativeCross = 12415;
        public static final int KeyTrigger_onPositiveCross = 12416;
        public static final int KeyTrigger_triggerId = 12417;
        public static final int KeyTrigger_triggerReceiver = 12418;
        public static final int KeyTrigger_triggerSlack = 12419;

        /**
         * Layout_ is the largest decimal group, 12420 to 12487, sixty-eight values for sixty-eight
         * names. Its android_ constants, 12420 to 12428, are numbered orientation, layout_width,
         * layout_height, then the margins left, top, right, bottom, start and end.
         */
        public static final int Layout_android_layout_height = 12422;
        public static final int Layout_android_layout_marginBottom = 12426;
        public static final int Layout_android_layout_marginEnd = 12428;
        public static final int Layout_android_layout_marginLeft = 12423;
        public static final int Layout_android_layout_marginRight = 12425;
        public static final int Layout_android_layout_marginStart = 12427;
        public static final int Layout_android_layout_marginTop = 12424;
        public static final int Layout_android_layout_width = 12421;
        public static final int Layout_android_orientation = 12420;
        /**
         * barrierAllowsGoneWidgets (12429) starts the non-android run, which follows name order up
         * to minWidth at 12487.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 12429;
        public static final int Layout_barrierDirection = 12430;
        public static final int Layout_barrierMargin = 12431;
        public static final int Layout_chainUseRtl = 12432;
        public static final int Layout_constraint_referenced_ids = 12433;
        public static final int Layout_constraint_referenced_tags = 12434;
        public static final int Layout_layout_constrainedHeight = 12435;
        public static final int Layout_layout_constrainedWidth = 12436;
        public static final int Layout_layout_constraintBaseline_creator = 12437;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 12438;
        public static final int Layout_layout_constraintBottom_creator = 12439;
        public static final int Layout_layout_constraintBottom_toBottomOf = 12440;
        public static final int Layout_layout_constraintBottom_toTopOf = 12441;
        public static final int Layout_layout_constraintCircle = 12442;
        public static final int Layout_layout_constraintCircleAngle = 12443;
        public static final int Layout_layout_constraintCircleRadius = 12444;
        public static final int Layout_layout_constraintDimensionRatio = 12445;
        public static final int Layout_layout_constraintEnd_toEndOf = 12446;
        public static final int Layout_layout_constraintEnd_toStartOf = 12447;
        public static final int Layout_layout_constraintGuide_begin = 12448;
        public static final int Layout_layout_constraintGuide_end = 12449;
        public static final int Layout_layout_constraintGuide_percent = 12450;
        public static final int Layout_layout_constraintHeight_default = 12451;
        public static final int Layout_layout_constraintHeight_max = 12452;
        public static final int Layout_layout_constraintHeight_min = 12453;
        public static final int Layout_layout_constraintHeight_percent = 12454;
        public static final int Layout_layout_constraintHorizontal_bias = 12455;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 12456;
        public static final int Layout_layout_constraintHorizontal_weight = 12457;
        public static final int Layout_layout_constraintLeft_creator = 12458;
        public static final int Layout_layout_constraintLeft_toLeftOf = 12459;
        public static final int Layout_layout_constraintLeft_toRightOf = 12460;
        public static final int Layout_layout_constraintRight_creator = 12461;
        public static final int Layout_layout_constraintRight_toLeftOf = 12462;
        public static final int Layout_layout_constraintRight_toRightOf = 12463;
        public static final int Layout_layout_constraintStart_toEndOf = 12464;
        public static final int Layout_layout_constraintStart_toStartOf = 12465;
        public static final int Layout_layout_constraintTop_creator = 12466;
        public static final int Layout_layout_constraintTop_toBottomOf = 12467;
        public static final int Layout_layout_constraintTop_toTopOf = 12468;
        public static final int Layout_layout_constraintVertical_bias = 12469;
        public static final int Layout_layout_constraintVertical_chainStyle = 12470;
        public static final int Layout_layout_constraintVertical_weight = 12471;
        public static final int Layout_layout_constraintWidth_default = 12472;
        public static final int Layout_layout_constraintWidth_max = 12473;
        public static final int Layout_layout_constraintWidth_min = 12474;
        public static final int Layout_layout_constraintWidth_percent = 12475;
        public static final int Layout_layout_editor_absoluteX = 12476;
        public static final int Layout_layout_editor_absoluteY = 12477;
        public static final int Layout_layout_goneMarginBottom = 12478;
        public static final int Layout_layout_goneMarginEnd = 12479;
        public static final int Layout_layout_goneMarginLeft = 12480;
        public static final int Layout_layout_goneMarginRight = 12481;
        public static final int Layout_layout_goneMarginStart = 12482;
        public static final int Layout_layout_goneMarginTop = 12483;
        /**
         * Layout_maxHeight, maxWidth, minHeight and minWidth (12484 to 12487) have no android_
         * prefix and come last by name. In ConstraintLayout_Layout_ and ConstraintSet_, by
         * contrast, the min and max sizes are android_-prefixed and sit among the lowest values.
         */
        public static final int Layout_maxHeight = 12484;
        public static final int Layout_maxWidth = 12485;
        public static final int Layout_minHeight = 12486;
        public static final int Layout_minWidth = 12487;

        /**
         * LinearLayoutCompat_Layout_ is declared first but numbered after LinearLayoutCompat_: its
         * four constants take 12497 to 12500, while LinearLayoutCompat_ takes 12488 to 12496.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12497;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 12499;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 12500;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 12498;
        public static final int LinearLayoutCompat_android_baselineAligned = 12490;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 12491;
        /**
         * android_gravity holds 12488, the lowest LinearLayoutCompat_ value. The five android_
         * constants run gravity, orientation, baselineAligned, baselineAlignedChildIndex,
         * weightSum (12488 to 12492).
         */
        public static final int LinearLayoutCompat_android_gravity = 12488;
        public static final int LinearLayoutCompat_android_orientation = 12489;
        public static final int LinearLayoutCompat_android_weightSum = 12492;
        /**
         * divider (12493) opens the non-android part, followed by dividerPadding,
         * measureWithLargestChild and showDividers up to 12496.
         */
        public static final int LinearLayoutCompat_divider = 12493;
        public static final int LinearLayoutCompat_dividerPadding = 12494;
        public static final int LinearLayoutCompat_measureWithLargestChild = 12495;
        public static final int LinearLayoutCompat_showDividers = 12496;

        /**
         * ListPopupWindow_ has only android_ constants, at 12501 and 12502.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12501;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 12502;

        /**
         * The LottieAnimationView_ group spans 12503 to 12518, sixteen values in name order.
         */
        public static final int LottieAnimationView_lottie_autoPlay = 12503;
        public static final int LottieAnimationView_lottie_cacheComposition = 12504;
        public static final int LottieAnimationView_lottie_colorFilter = 12505;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 12506;
        public static final int LottieAnimationView_lottie_fallbackRes = 12507;
        public static final int LottieAnimationView_lottie_fileName = 12508;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 12509;
        public static final int LottieAnimationView_lottie_loop = 12510;
        public static final int LottieAnimationView_lottie_progress = 12511;
        public static final int LottieAnimationView_lottie_rawRes = 12512;
        public static final int LottieAnimationView_lottie_renderMode = 12513;
        public static final int LottieAnimationView_lottie_repeatCount = 12514;
        public static final int LottieAnimationView_lottie_repeatMode = 12515;
        public static final int LottieAnimationView_lottie_scale = 12516;
        public static final int LottieAnimationView_lottie_speed = 12517;
        public static final int LottieAnimationView_lottie_url = 12518;

        /**
         * MLTimelineView_ takes 12519 and 12520. Its textColor constant is separate from the
         * textColor constants of MyTitleLinearLayout_ (12685), PickerView_ (12763) and
         * PickerViewGroup_ (12769).
         */
        public static final int MLTimelineView_maxTime = 12519;
        public static final int MLTimelineView_textColor = 12520;

        /**
         * MaterialAlertDialog_ holds four inset constants, 12521 to 12524, in name order bottom,
         * end, start, top.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 12521;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 12522;
        public static final int MaterialAlertDialog_backgroundInsetStart = 12523;
        public static final int MaterialAlertDialog_backgroundInsetTop = 12524;

        /**
         * MaterialAlertDialogTheme_ is a separate group from MaterialAlertDialog_ and continues at
         * 12525 to 12529.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12525;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12526;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12527;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12528;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12529;

        /**
         * A one-constant group at 12530.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 12530;

        /**
         * MaterialButton_ spans 12531 to 12551, twenty-one values. Its android_ constants are
         * numbered background 12531, insetLeft, insetRight, insetTop, insetBottom, checkable
         * 12536, so insetBottom (12535) is declared before insetLeft (12532).
         */
        public static final int MaterialButton_android_background = 12531;
        public static final int MaterialButton_android_checkable = 12536;
        public static final int MaterialButton_android_insetBottom = 12535;
        public static final int MaterialButton_android_insetLeft = 12532;
        public static final int MaterialButton_android_insetRight = 12533;
        public static final int MaterialButton_android_insetTop = 12534;
        /**
         * backgroundTint (12537) is the first non-android MaterialButton_ value; name order holds
         * from here to strokeWidth at 12551.
         */
        public static final int MaterialButton_backgroundTint = 12537;
        public static final int MaterialButton_backgroundTintMode = 12538;
        public static final int MaterialButton_cornerRadius = 12539;
        public static final int MaterialButton_elevation = 12540;
        public static final int MaterialButton_icon = 12541;
        public static final int MaterialButton_iconGravity = 12542;
        public static final int MaterialButton_iconPadding = 12543;
        public static final int MaterialButton_iconSize = 12544;
        public static final int MaterialButton_iconTint = 12545;
        public static final int MaterialButton_iconTintMode = 12546;
        public static final int MaterialButton_rippleColor = 12547;
        public static final int MaterialButton_shapeAppearance = 12548;
        public static final int MaterialButton_shapeAppearanceOverlay = 12549;
        public static final int MaterialButton_strokeColor = 12550;
        public static final int MaterialButton_strokeWidth = 12551;

        /**
         * MaterialButtonToggleGroup_ takes 12552 to 12554.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 12552;
        public static final int MaterialButtonToggleGroup_selectionRequired = 12553;
        public static final int MaterialButtonToggleGroup_singleSelection = 12554;

        /**
         * MaterialCalendar_ runs 12555 to 12563, with its single android_ constant first.
         */
        public static final int MaterialCalendar_android_windowFullscreen = 12555;
        public static final int MaterialCalendar_dayInvalidStyle = 12556;
        public static final int MaterialCalendar_daySelectedStyle = 12557;
        public static final int MaterialCalendar_dayStyle = 12558;
        public static final int MaterialCalendar_dayTodayStyle = 12559;
        public static final int MaterialCalendar_rangeFillColor = 12560;
        public static final int MaterialCalendar_yearSelectedStyle = 12561;
        public static final int MaterialCalendar_yearStyle = 12562;
        public static final int MaterialCalendar_yearTodayStyle = 12563;

        /**
         * MaterialCalendarItem_ runs 12564 to 12573. The android_ insets are numbered left, right,
         * top, bottom (12564 to 12567), the same pattern MaterialButton_ uses for its insets.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 12567;
        public static final int MaterialCalendarItem_android_insetLeft = 12564;
        public static final int MaterialCalendarItem_android_insetRight = 12565;
        public static final int MaterialCalendarItem_android_insetTop = 12566;
        public static final int MaterialCalendarItem_itemFillColor = 12568;
        public static final int MaterialCalendarItem_itemShapeAppearance = 12569;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 12570;
        public static final int MaterialCalendarItem_itemStrokeColor = 12571;
        public static final int MaterialCalendarItem_itemStrokeWidth = 12572;
        public static final int MaterialCalendarItem_itemTextColor = 12573;

        /**
         * MaterialCardView_ spans 12574 to 12583, with android_checkable lowest. Its rippleColor,
         * shapeAppearance, strokeColor and strokeWidth have values of their own, for example
         * rippleColor is 12578 here against 12547 in MaterialButton_.
         */
        public static final int MaterialCardView_android_checkable = 12574;
        public static final int MaterialCardView_cardForegroundColor = 12575;
        public static final int MaterialCardView_checkedIcon = 12576;
        public static final int MaterialCardView_checkedIconTint = 12577;
        public static final int MaterialCardView_rippleColor = 12578;
        public static final int MaterialCardView_shapeAppearance = 12579;
        public static final int MaterialCardView_shapeAppearanceOverlay = 12580;
        public static final int MaterialCardView_state_dragged = 12581;
        public static final int MaterialCardView_strokeColor = 12582;
        public static final int MaterialCardView_strokeWidth = 12583;

        /**
         * MaterialCheckBox_ (12584, 12585) and MaterialRadioButton_ (12586, 12587) declare the
         * same two attribute names with different values.
         */
        public static final int MaterialCheckBox_buttonTint = 12584;
        public static final int MaterialCheckBox_useMaterialThemeColors = 12585;

        public static final int MaterialRadioButton_buttonTint = 12586;
        public static final int MaterialRadioButton_useMaterialThemeColors = 12587;

        /**
         * MaterialShape_ holds its shape pair at 12588 and 12589.
         */
        public static final int MaterialShape_shapeAppearance = 12588;
        public static final int MaterialShape_shapeAppearanceOverlay = 12589;

        /**
         * MaterialTextAppearance_android_lineHeight (12590) and MaterialTextAppearance_lineHeight
         * (12591) are two constants with distinct values; the android_ one is lower.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 12590;
        public static final int MaterialTextAppearance_lineHeight = 12591;

        /**
         * MaterialTextView_ takes 12592 to 12594. android_textAppearance is declared and numbered
         * before android_lineHeight, although lineHeight comes first by name.
         */
        public static final int MaterialTextView_android_textAppearance = 12592;
        public static final int MaterialTextView_android_lineHeight = 12593;
        public static final int MaterialTextView_lineHeight = 12594;

        /**
         * MenuGroup_ holds only android_ constants, 12595 to 12600, numbered enabled, id, visible,
         * menuCategory, orderInCategory, checkableBehavior. checkableBehavior is declared first
         * but has the highest value.
         */
        public static final int MenuGroup_android_checkableBehavior = 12600;
        public static final int MenuGroup_android_enabled = 12595;
        public static final int MenuGroup_android_id = 12596;
        public static final int MenuGroup_android_menuCategory = 12598;
        public static final int MenuGroup_android_orderInCategory = 12599;
        public static final int MenuGroup_android_visible = 12597;

        /**
         * MenuItem_ spans 12601 to 12623, twenty-three values. The thirteen android_ constants
         * take 12601 to 12613, so actionLayout, declared first, is 12614.
         */
        public static final int MenuItem_actionLayout = 12614;
        public static final int MenuItem_actionProviderClass = 12615;
        public static final int MenuItem_actionViewClass = 12616;
        public static final int MenuItem_alphabeticModifiers = 12617;
        public static final int MenuItem_android_alphabeticShortcut = 12610;
        public static final int MenuItem_android_checkable = 12612;
        public static final int MenuItem_android_checked = 12604;
        public static final int MenuItem_android_enabled = 12602;
        public static final int MenuItem_android_icon = 12601;
        public static final int MenuItem_android_id = 12603;
        public static final int MenuItem_android_menuCategory = 12606;
        public static final int MenuItem_android_numericShortcut = 12611;
        public static final int MenuItem_android_onClick = 12613;
        public static final int MenuItem_android_orderInCategory = 12607;
        public static final int MenuItem_android_title = 12608;
        public static final int MenuItem_android_titleCondensed = 12609;
        public static final int MenuItem_android_visible = 12605;
        public static final int MenuItem_contentDescription = 12618;
        public static final int MenuItem_iconTint = 12619;
        public static final int MenuItem_iconTintMode = 12620;
        public static final int MenuItem_numericModifiers = 12621;
        public static final int MenuItem_showAsAction = 12622;
        public static final int MenuItem_tooltipText = 12623;

        /**
         * MenuView_ runs 12624 to 12632. android_windowAnimationStyle has the lowest value (12624)
         * and android_itemIconDisabledAlpha the highest android_ value (12630).
         */
        public static final int MenuView_android_headerBackground = 12628;
        public static final int MenuView_android_horizontalDivider = 12626;
        public static final int MenuView_android_itemBackground = 12629;
        public static final int MenuView_android_itemIconDisabledAlpha = 12630;
        public static final int MenuView_android_itemTextAppearance = 12625;
        public static final int MenuView_android_verticalDivider = 12627;
        public static final int MenuView_android_windowAnimationStyle = 12624;
        public static final int MenuView_preserveIconSpacing = 12631;
        public static final int MenuView_subMenuArrow = 12632;

        /**
         * MockView_ takes 12633 to 12638 in name order.
         */
        public static final int MockView_mock_diagonalsColor = 12633;
        public static final int MockView_mock_label = 12634;
        public static final int MockView_mock_labelBackgroundColor = 12635;
        public static final int MockView_mock_labelColor = 12636;
        public static final int MockView_mock_showDiagonals = 12637;
        public static final int MockView_mock_showLabel = 12638;

        /**
         * Motion_ holds 12639 to 12644. Its drawPath, pathMotionArc and transitionEasing have
         * different numbers from the same names in KeyPosition_ (12379, 12383, 12389).
         */
        public static final int Motion_animate_relativeTo = 12639;
        public static final int Motion_drawPath = 12640;
        public static final int Motion_motionPathRotate = 12641;
        public static final int Motion_motionStagger = 12642;
        public static final int Motion_pathMotionArc = 12643;
        public static final int Motion_transitionEasing = 12644;

        /**
         * MotionHelper_ takes 12645 and 12646.
         */
        public static final int MotionHelper_onHide = 12645;
        public static final int MotionHelper_onShow = 12646;

        /**
         * MotionLayout_ runs 12647 to 12652. Its layoutDescription (12649) and motionProgress
         * (12651) are separate from ConstraintLayout_Layout_layoutDescription (0x2ea9) and
         * KeyAttribute_motionProgress (12354).
         */
        public static final int MotionLayout_applyMotionScene = 12647;
        public static final int MotionLayout_currentState = 12648;
        public static final int MotionLayout_layoutDescription = 12649;
        public static final int MotionLayout_motionDebug = 12650;
        public static final int MotionLayout_motionProgress = 12651;
        public static final int MotionLayout_showPaths = 12652;

        /**
         * MotionScene_ takes 12653 and 12654.
         */
        public static final int MotionScene_defaultDuration = 12653;
        public static final int MotionScene_layoutDuringTransition = 12654;

        /**
         * MotionTelltales_ takes 12655 to 12657 in name order.
         */
        public static final int MotionTelltales_telltales_tailColor = 12655;
        public static final int MotionTelltales_telltales_tailScale = 12656;
        public static final int MotionTelltales_telltales_velocityMode = 12657;

        /**
         * MoveLayout_ runs 12658 to 12664 in name order.
         */
        public static final int MoveLayout_checkedLayoutBackgroundRes = 12658;
        public static final int MoveLayout_defaultLayoutBackgroundRes = 12659;
        public static final int MoveLayout_deleteImageRes = 12660;
        public static final int MoveLayout_editImageRes = 12661;
        public static final int MoveLayout_paddingRadius = 12662;
        public static final int MoveLayout_rotateImageRes = 12663;
        public static final int MoveLayout_scaleImageRes = 12664;

        /**
         * MySeekBar_ spans 12665 to 12681, seventeen values. progress (12670) comes before
         * progress_anchor, progress_max and progress_min because a shorter name sorts ahead of its
         * extensions.
         */
        public static final int MySeekBar_inner_circle_bg = 12665;
        public static final int MySeekBar_line_bg = 12666;
        public static final int MySeekBar_line_width = 12667;
        public static final int MySeekBar_main_bg = 12668;
        public static final int MySeekBar_outer_circle_bg = 12669;
        public static final int MySeekBar_progress = 12670;
        public static final int MySeekBar_progress_anchor = 12671;
        public static final int MySeekBar_progress_max = 12672;
        public static final int MySeekBar_progress_min = 12673;
        public static final int MySeekBar_seek_text_color = 12674;
        public static final int MySeekBar_show_text = 12675;
        public static final int MySeekBar_step = 12676;
        public static final int MySeekBar_text_is_int = 12677;
        public static final int MySeekBar_text_multiple_relative_progress = 12678;
        public static final int MySeekBar_text_size = 12679;
        public static final int MySeekBar_thumb_radius = 12680;
        public static final int MySeekBar_value_bg = 12681;

        /**
         * MyTitleLinearLayout_ takes 12682 to 12687.
         */
        public static final int MyTitleLinearLayout_imageId = 12682;
        public static final int MyTitleLinearLayout_isBold = 12683;
        public static final int MyTitleLinearLayout_isBreak = 12684;
        public static final int MyTitleLinearLayout_textColor = 12685;
        public static final int MyTitleLinearLayout_title = 12686;
        public static final int MyTitleLinearLayout_titleSize = 12687;

        /**
         * NamedSpinner_ holds three android_ constants, 12688 to 12690. They are declared in value
         * order (name, textAppearance, entries) rather than by name.
         */
        public static final int NamedSpinner_android_name = 12688;
        public static final int NamedSpinner_android_textAppearance = 12689;
        public static final int NamedSpinner_android_entries = 12690;

        /**
         * NavAction_ runs 12691 to 12699, with android_id lowest.
         */
        public static final int NavAction_android_id = 12691;
        public static final int NavAction_destination = 12692;
        public static final int NavAction_enterAnim = 12693;
        public static final int NavAction_exitAnim = 12694;
        public static final int NavAction_launchSingleTop = 12695;
        public static final int NavAction_popEnterAnim = 12696;
        public static final int NavAction_popExitAnim = 12697;
        public static final int NavAction_popUpTo = 12698;
        public static final int NavAction_popUpToInclusive = 12699;

        /**
         * NavArgument_android_defaultValue (12701) is declared before android_name (12700), the
         * lower of the two.
         */
        public static final int NavArgument_android_defaultValue = 12701;
        public static final int NavArgument_android_name = 12700;
        public static final int NavArgument_argType = 12702;
        public static final int NavArgument_nullable = 12703;

        /**
         * NavDeepLink_ runs 12704 to 12707. android_autoVerify holds the lowest value even though
         * action is declared first.
         */
        public static final int NavDeepLink_action = 12705;
        public static final int NavDeepLink_android_autoVerify = 12704;
        public static final int NavDeepLink_mimeType = 12706;
        public static final int NavDeepLink_uri = 12707;

        /**
         * A one-constant group at 12708.
         */
        public static final int NavGraphNavigator_startDestination = 12708;

        /**
         * NavHost_navGraph (12709) and NavHostFragment_defaultNavHost (12710) belong to two groups
         * and have consecutive values.
         */
        public static final int NavHost_navGraph = 12709;
        public static final int NavHostFragment_defaultNavHost = 12710;

        /**
         * 12711 is the last value in this eight-space block; the constants below continue at
         * 12712.
         */
        public static final int NavInclude_graph = 12711;


    /**
     * NavigationView_ spans 12712 to 12732, twenty-one values, with its three android_ constants
     * lowest.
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
     * Navigator_android_id (12734) is declared before android_label, which has the lower value
     * 12733.
     */
    public static final int Navigator_android_id = 12734;
    public static final int Navigator_android_label = 12733;
    /**
     * NiceSpinner_ takes 12735 to 12742. NiceSpinner_entries (12739) differs from the
     * android_entries constants of NamedSpinner_ (12690) and Spinner_ (12947).
     */
    public static final int NiceSpinner_arrowDrawable = 12735;
    public static final int NiceSpinner_arrowTint = 12736;
    public static final int NiceSpinner_backgroundSelector = 12737;
    public static final int NiceSpinner_dropDownListPaddingBottom = 12738;
    public static final int NiceSpinner_entries = 12739;
    public static final int NiceSpinner_hideArrow = 12740;
    public static final int NiceSpinner_popupTextAlignment = 12741;
    public static final int NiceSpinner_textTint = 12742;
    /**
     * A one-constant group at 12743.
     */
    public static final int NormalTrackView_paintColor = 12743;
    /**
     * OnClick_ takes 12744 and 12745.
     */
    public static final int OnClick_clickAction = 12744;
    public static final int OnClick_targetId = 12745;
    /**
     * OnSwipe_ runs 12746 to 12757, twelve values in name order.
     */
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
    /**
     * PickerView_ (12758 to 12764) and PickerViewGroup_ (12765 to 12770) share attribute names
     * except isCyclic, which only PickerView_ has. The shared names have different values in each
     * group.
     */
    public static final int PickerView_autoFitSize = 12758;
    public static final int PickerView_curved = 12759;
    public static final int PickerView_isCyclic = 12760;
    public static final int PickerView_itemHeight = 12761;
    public static final int PickerView_preferredMaxOffsetItemCount = 12762;
    public static final int PickerView_textColor = 12763;
    public static final int PickerView_textSize = 12764;
    public static final int PickerViewGroup_autoFitSize = 12765;
    public static final int PickerViewGroup_curved = 12766;
    public static final int PickerViewGroup_itemHeight = 12767;
    public static final int PickerViewGroup_preferredMaxOffsetItemCount = 12768;
    public static final int PickerViewGroup_textColor = 12769;
    public static final int PickerViewGroup_textSize = 12770;
    /**
     * PopupWindowBackgroundState_state_above_anchor (12774) is declared before the PopupWindow_
     * constants but numbered after them (12771 to 12773).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 12774;
    /**
     * PopupWindow_android_popupAnimationStyle (12772) is declared before android_popupBackground,
     * which has the lower value 12771.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 12772;
    public static final int PopupWindow_android_popupBackground = 12771;
    public static final int PopupWindow_overlapAnchor = 12773;
    /**
     * ProgressCircle_ takes 12775 to 12781.
     */
    public static final int ProgressCircle_circleBorderColor = 12775;
    public static final int ProgressCircle_circleBorderWidth = 12776;
    public static final int ProgressCircle_circleOuterRadius = 12777;
    public static final int ProgressCircle_innerPieColor = 12778;
    public static final int ProgressCircle_innerPieMaxProgress = 12779;
    public static final int ProgressCircle_innerPieProgress = 12780;
    public static final int ProgressCircle_innerPieStartingAngle = 12781;
    /**
     * ProgressView_ takes 12782 to 12784.
     */
    public static final int ProgressView_firstColor = 12782;
    public static final int ProgressView_lineColor = 12783;
    public static final int ProgressView_secondColor = 12784;
    /**
     * PropertySet_android_alpha (12786) is declared before android_visibility, which has the lower
     * value 12785.
     */
    public static final int PropertySet_android_alpha = 12786;
    public static final int PropertySet_android_visibility = 12785;
    public static final int PropertySet_layout_constraintTag = 12787;
    public static final int PropertySet_motionProgress = 12788;
    public static final int PropertySet_visibilityMode = 12789;
    /**
     * RangeSlider_ spans 12790 to 12800, eleven values in name order.
     */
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
    /**
     * RecordAudioView_ takes 12801 to 12803, and RecordAudioWaveView_min_dbs follows at 12804.
     */
    public static final int RecordAudioView_audio_type = 12801;
    public static final int RecordAudioView_max_audio_time = 12802;
    public static final int RecordAudioView_min_audio_time = 12803;
    public static final int RecordAudioWaveView_min_dbs = 12804;
    /**
     * RecycleListView_ (12805, 12806) and RecyclerView_ (12807 to 12818) are separate groups with
     * similar names.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 12805;
    public static final int RecycleListView_paddingTopNoTitle = 12806;
    /**
     * android_orientation, the third android_ line of this group, has the lowest RecyclerView_
     * value, 12807.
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
    /**
     * RioImgSubText_ spans 12819 to 12829, eleven values in name order.
     */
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
    /**
     * RioImgText_ spans 12830 to 12837. rit_image_size (12832) falls between rit_image_h and
     * rit_image_w by name.
     */
    public static final int RioImgText_rit_image = 12830;
    public static final int RioImgText_rit_image_h = 12831;
    public static final int RioImgText_rit_image_size = 12832;
    public static final int RioImgText_rit_image_w = 12833;
    public static final int RioImgText_rit_text = 12834;
    public static final int RioImgText_rit_text_bottom = 12835;
    public static final int RioImgText_rit_text_size = 12836;
    public static final int RioImgText_rit_text_top = 12837;
    /**
     * RoundAngleImageView_ takes 12838 and 12839.
     */
    public static final int RoundAngleImageView_roundHeight = 12838;
    public static final int RoundAngleImageView_roundWidth = 12839;
    /**
     * The RoundImageView_ constants (12841 to 12843) are declared before RoundImage_radius,
     * although RoundImage_radius is one lower at 12840.
     */
    public static final int RoundImageView_border_inside_color = 12841;
    public static final int RoundImageView_border_outside_color = 12842;
    public static final int RoundImageView_border_thickness = 12843;
    public static final int RoundImage_radius = 12840;
    /**
     * ScrimInsetsFrameLayout_ and ScrollingViewBehavior_Layout_ are one-constant groups at 12844
     * and 12845.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 12844;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12845;
    /**
     * SearchView_ spans 12846 to 12862, seventeen values. The android_ constants are numbered
     * focusable, maxWidth, inputType, imeOptions (12846 to 12849).
     */
    public static final int SearchView_android_focusable = 12846;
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
    /**
     * ShapeAppearance_ runs 12863 to 12872: the five cornerFamily constants, then the five
     * cornerSize constants.
     */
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
    /**
     * ShapeableImageView_ takes 12873 to 12876.
     */
    public static final int ShapeableImageView_shapeAppearance = 12873;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 12874;
    public static final int ShapeableImageView_strokeColor = 12875;
    public static final int ShapeableImageView_strokeWidth = 12876;
    /**
     * SimpleDraweeView_ spans 12877 to 12907, thirty-one values in name order.
     */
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
    /**
     * The round constants run 12893 to 12907. roundWithOverlayColor (12902) precedes
     * roundedCornerRadius (12903) because a capital W sorts ahead of a lower-case e.
     */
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
    /**
     * Slider_ spans 12908 to 12926. The android_ constants are numbered enabled, value, stepSize,
     * valueFrom, valueTo (12908 to 12912).
     */
    public static final int Slider_android_enabled = 12908;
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
    /**
     * Snackbar_ (12927 to 12929) and SnackbarLayout_ (12930 to 12937) are separate groups.
     */
    public static final int Snackbar_snackbarButtonStyle = 12927;
    public static final int Snackbar_snackbarStyle = 12928;
    public static final int Snackbar_snackbarTextViewStyle = 12929;
    /**
     * SnackbarLayout_android_maxWidth has the lowest SnackbarLayout_ value, 12930, though
     * actionTextColorAlpha (12931) is declared first.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 12931;
    public static final int SnackbarLayout_android_maxWidth = 12930;
    public static final int SnackbarLayout_animationMode = 12932;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12933;
    public static final int SnackbarLayout_backgroundTint = 12934;
    public static final int SnackbarLayout_backgroundTintMode = 12935;
    public static final int SnackbarLayout_elevation = 12936;
    public static final int SnackbarLayout_maxActionInlineWidth = 12937;
    /**
     * SpeedBar_ takes 12938 to 12946 in name order.
     */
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
     * Spinner_ runs 12947 to 12951. android_dropDownWidth is declared first but has the highest
     * android_ value, 12950.
     */
    public static final int Spinner_android_dropDownWidth = 12950;
    public static final int Spinner_android_entries = 12947;
    public static final int Spinner_android_popupBackground = 12948;
    public static final int Spinner_android_prompt = 12949;
    public static final int Spinner_popupTheme = 12951;
    /**
     * State_ (12952, 12953), StateListDrawable_ (12954 to 12959), StateListDrawableItem_ (12960)
     * and StateSet_ (12961) are four groups with consecutive values.
     */
    public static final int State_android_id = 12952;
    public static final int State_constraints = 12953;
    /**
     * StateListDrawable_'s android_ constants are numbered dither, visible, variablePadding,
     * constantSize, enterFadeDuration, exitFadeDuration (12954 to 12959).
     */
    public static final int StateListDrawable_android_constantSize = 12957;
    public static final int StateListDrawable_android_dither = 12954;
    public static final int StateListDrawable_android_enterFadeDuration = 12958;
    public static final int StateListDrawable_android_exitFadeDuration = 12959;
    public static final int StateListDrawable_android_variablePadding = 12956;
    public static final int StateListDrawable_android_visible = 12955;
    public static final int StateListDrawableItem_android_drawable = 12960;
    public static final int StateSet_defaultState = 12961;
    /**
     * A one-constant group at 12962.
     */
    public static final int StatusBarHeightView_use_type = 12962;
    /**
     * StickerView_ spans 12963 to 12975, thirteen values in name order.
     */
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
    /**
     * SubsamplingScaleImageView_ takes 12976 to 12981.
     */
    public static final int SubsamplingScaleImageView_assetName = 12976;
    public static final int SubsamplingScaleImageView_panEnabled = 12977;
    public static final int SubsamplingScaleImageView_quickScaleEnabled = 12978;
    public static final int SubsamplingScaleImageView_src = 12979;
    public static final int SubsamplingScaleImageView_tileBackgroundColor = 12980;
    public static final int SubsamplingScaleImageView_zoomEnabled = 12981;
    /**
     * SwitchButton_ spans 12982 to 13021, forty values. The twenty-two ksw constants take 12982 to
     * 13003, and the eighteen sb_ constants take 13004 to 13021.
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
    /**
     * sb_background (13004) follows kswTintColor (13003) with no gap; within the sb_ run,
     * uncheck_color precedes uncheckcircle_color because the underscore sorts ahead of a
     * lower-case c.
     */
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
     * SwitchCompat_ runs 13022 to 13035. android_textOn (13022) is lower than android_textOff
     * (13023), although it is declared after it.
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
    /**
     * A one-constant group at 13036.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 13036;
    /**
     * TabItem_ takes 13037 to 13039, all android_ constants.
     */
    public static final int TabItem_android_icon = 13037;
    public static final int TabItem_android_layout = 13038;
    public static final int TabItem_android_text = 13039;
    /**
     * TabLayout_ spans 13040 to 13064, twenty-five values in name order.
     */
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
     * TagFlowLayout_maxSelect (13065) and TagFlowLayout_max_select (13066) are distinct constants,
     * as are tagGravity (13067) and tag_gravity (13068); each spelling has its own value.
     */
    public static final int TagFlowLayout_maxSelect = 13065;
    public static final int TagFlowLayout_max_select = 13066;
    public static final int TagFlowLayout_tagGravity = 13067;
    public static final int TagFlowLayout_tag_gravity = 13068;
    /**
     * TextAppearance_ runs 13069 to 13084. Its twelve android_ constants take 13069 to 13080 in
     * the order textSize, typeface, textStyle, textColor, textColorHint, textColorLink,
     * shadowColor, shadowDx, shadowDy, shadowRadius, fontFamily, textFontWeight. So
     * android_fontFamily, declared first, is 13079.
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
    /**
     * TextAppearance_fontFamily (13081) and TextAppearance_android_fontFamily (13079) are separate
     * constants two apart.
     */
    public static final int TextAppearance_fontFamily = 13081;
    public static final int TextAppearance_fontVariationSettings = 13082;
    public static final int TextAppearance_textAllCaps = 13083;
    public static final int TextAppearance_textLocale = 13084;
    /**
     * 13085 is the highest value in this class and in the whole holder.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13085;
  }

  /**
   * Holds style constants from 10796 to 11095, and the lines are not in value order. For example,
   * TextAppearance_Compat_Notification (10894) comes between TextAppearance_AppCompat (10846) and
   * TextAppearance_AppCompat_Body1 (10847), so look a style up by name.
   */
  public static final class style {


		/**
		 * 10796 is the lowest style value. The RtlOverlay_ and RtlUnderlay_ entries take 10796 to
		 * 10800, and no constant here has 10798.
		 */
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=10796;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=10797;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=10799;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=10800;
		/**
		 * RxImage_ constants take 10801 to 10805. RxImage_PopupAnimation (10805) is declared after
		 * RxImagePreview_ToolbarTheme (10804).
		 */
		public static final int RxImage_AppTheme=10801;
		public static final int RxImage_AppTheme_NoActionBar=10802;
		public static final int RxImage_ToolbarTheme=10803;
		public static final int RxImagePreview_ToolbarTheme=10804;
		public static final int RxImage_PopupAnimation=10805;
		/**
		 * SKUPanelDialogAnimation (10806) and SeekBarStylePreCrop (10807) sit between the RxImage
		 * and ShapeAppearance runs.
		 */
		public static final int SKUPanelDialogAnimation=10806;
		public static final int SeekBarStylePreCrop=10807;
		/**
		 * The ShapeAppearance_MaterialComponents styles take 10808 to 10813, and
		 * ShapeAppearance_RoundStyle_10dp follows at 10814.
		 */
		public static final int ShapeAppearance_MaterialComponents=10808;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent=10809;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent=10810;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent=10811;
		public static final int ShapeAppearance_MaterialComponents_Test=10812;
		public static final int ShapeAppearance_MaterialComponents_Tooltip=10813;
		public static final int ShapeAppearance_RoundStyle_10dp=10814;
		/**
		 * The ShapeAppearanceOverlay styles run 10815 to 10829. Their values follow name order
		 * (DifferentCornerSize 10819 before MaterialComponents_BottomSheet 10820) even where the
		 * lines do not.
		 */
		public static final int ShapeAppearanceOverlay=10815;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=10816;
		public static final int ShapeAppearanceOverlay_BottomRightCut=10817;
		public static final int ShapeAppearanceOverlay_Cut=10818;
		/**
		 * Declared ahead of ShapeAppearanceOverlay_DifferentCornerSize but one higher (10820
		 * against 10819).
		 */
		public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=10820;
		public static final int ShapeAppearanceOverlay_DifferentCornerSize=10819;
		public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=10821;
		public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=10822;
		public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=10823;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=10824;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=10825;
		public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=10826;
		public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=10827;
		public static final int ShapeAppearanceOverlay_TopLeftCut=10828;
		public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=10829;
		/**
		 * SingleBtnStyle through SwitchButtonStyleMD hold 10830 to 10834, one per line.
		 */
		public static final int SingleBtnStyle=10830;
		public static final int SlideAnimation=10831;
		public static final int StoreAppBottomSheetStyle=10832;
		public static final int SwitchButtonMD=10833;
		public static final int SwitchButtonStyleMD=10834;
		/**
		 * The Test_ styles take 10835 to 10839, and the TestStyle and TestTheme styles take 10840
		 * to 10845.
		 */
		public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=10835;
		public static final int Test_Theme_MaterialComponents_MaterialCalendar=10836;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar=10837;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=10838;
		public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=10839;
		public static final int TestStyleWithLineHeight=10840;
		public static final int TestStyleWithLineHeightAppearance=10841;
		public static final int TestStyleWithThemeLineHeightAttribute=10842;
		public static final int TestStyleWithoutLineHeight=10843;
		public static final int TestThemeWithLineHeight=10844;
		public static final int TestThemeWithLineHeightDisabled=10845;
		/**
		 * TextAppearance_AppCompat (10846) opens the TextAppearance range, which reaches 10933.
		 * The TextAppearance_AppCompat_ styles are 10846 to 10893. In these lines they are
		 * interleaved with Compat_Notification (10894 to 10903), Design (10904 to 10914),
		 * MaterialComponents (10915 to 10930) and Widget (10931 to 10933).
		 */
		public static final int TextAppearance_AppCompat=10846;
		/**
		 * The TextAppearance_Compat_Notification styles run 10894 to 10903, above every
		 * TextAppearance_AppCompat_ value.
		 */
		public static final int TextAppearance_Compat_Notification=10894;
		public static final int TextAppearance_Compat_Notification_Info=10895;
		public static final int TextAppearance_Compat_Notification_Info_Media=10896;
		public static final int TextAppearance_Compat_Notification_Line2=10897;
		public static final int TextAppearance_Compat_Notification_Line2_Media=10898;
		public static final int TextAppearance_Compat_Notification_Media=10899;
		public static final int TextAppearance_Compat_Notification_Time=10900;
		public static final int TextAppearance_Compat_Notification_Time_Media=10901;
		public static final int TextAppearance_Compat_Notification_Title=10902;
		public static final int TextAppearance_Compat_Notification_Title_Media=10903;
		/**
		 * Body1 is 10847, one above TextAppearance_AppCompat, although the ten Compat_Notification
		 * lines stand between them.
		 */
		public static final int TextAppearance_AppCompat_Body1=10847;
		/**
		 * The TextAppearance_Design_ styles run 10904 to 10914; Tab (10914) is declared after
		 * AppCompat_Body2.
		 */
		public static final int TextAppearance_Design_CollapsingToolbar_Expanded=10904;
		public static final int TextAppearance_Design_Counter=10905;
		public static final int TextAppearance_Design_Counter_Overflow=10906;
		public static final int TextAppearance_Design_Error=10907;
		public static final int TextAppearance_Design_HelperText=10908;
		public static final int TextAppearance_Design_Hint=10909;
		public static final int TextAppearance_Design_Placeholder=10910;
		public static final int TextAppearance_Design_Prefix=10911;
		public static final int TextAppearance_Design_Snackbar_Message=10912;
		public static final int TextAppearance_Design_Suffix=10913;
		public static final int TextAppearance_AppCompat_Body2=10848;
		public static final int TextAppearance_Design_Tab=10914;
		/**
		 * The TextAppearance_MaterialComponents_ styles run 10915 to 10930.
		 */
		public static final int TextAppearance_MaterialComponents_Badge=10915;
		public static final int TextAppearance_MaterialComponents_Body1=10916;
		public static final int TextAppearance_MaterialComponents_Body2=10917;
		public static final int TextAppearance_MaterialComponents_Button=10918;
		public static final int TextAppearance_MaterialComponents_Caption=10919;
		public static final int TextAppearance_MaterialComponents_Chip=10920;
		public static final int TextAppearance_MaterialComponents_Headline1=10921;
		public static final int TextAppearance_MaterialComponents_Headline2=10922;
		public static final int TextAppearance_MaterialComponents_Headline3=10923;
		public static final int TextAppearance_AppCompat_Button=10849;
		public static final int TextAppearance_MaterialComponents_Headline4=10924;
		public static final int TextAppearance_MaterialComponents_Headline5=10925;
		public static final int TextAppearance_MaterialComponents_Headline6=10926;
		public static final int TextAppearance_MaterialComponents_Overline=10927;
		public static final int TextAppearance_MaterialComponents_Subtitle1=10928;
		public static final int TextAppearance_MaterialComponents_Subtitle2=10929;
		public static final int TextAppearance_MaterialComponents_Tooltip=10930;
		public static final int TextAppearance_AppCompat_Caption=10850;
		public static final int TextAppearance_AppCompat_Display1=10851;
		public static final int TextAppearance_AppCompat_Display2=10852;
		public static final int TextAppearance_AppCompat_Display3=10853;
		public static final int TextAppearance_AppCompat_Display4=10854;
		public static final int TextAppearance_AppCompat_Headline=10855;
		public static final int TextAppearance_AppCompat_Inverse=10856;
		public static final int TextAppearance_AppCompat_Large=10857;
		public static final int TextAppearance_AppCompat_Large_Inverse=10858;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=10859;
		public static final int TextAppearance_AppCompat_Light_SearchResult_Title=10860;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=10861;
		public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=10862;
		public static final int TextAppearance_AppCompat_Medium=10863;
		public static final int TextAppearance_AppCompat_Medium_Inverse=10864;
		public static final int TextAppearance_AppCompat_Menu=10865;
		public static final int TextAppearance_AppCompat_SearchResult_Subtitle=10866;
		public static final int TextAppearance_AppCompat_SearchResult_Title=10867;
		public static final int TextAppearance_AppCompat_Small=10868;
		public static final int TextAppearance_AppCompat_Small_Inverse=10869;
		/**
		 * The TextAppearance_Widget_AppCompat_ styles take 10931 to 10933, above every
		 * TextAppearance_AppCompat_Widget_ value (the highest of those is 10893).
		 */
		public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=10931;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=10932;
		public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=10933;
		public static final int TextAppearance_AppCompat_Subhead=10870;
		public static final int TextAppearance_AppCompat_Subhead_Inverse=10871;
		public static final int TextAppearance_AppCompat_Title=10872;
		public static final int TextAppearance_AppCompat_Title_Inverse=10873;
		public static final int TextAppearance_AppCompat_Tooltip=10874;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=10875;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=10876;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=10877;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=10878;
		/**
		 * TextMainButton_Cancle (10934) and TextMainButton_OK (10935) come after all
		 * TextAppearance values, although they are declared among them.
		 */
		public static final int TextMainButton_Cancle=10934;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=10879;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=10880;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=10881;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=10882;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=10883;
		public static final int TextMainButton_OK=10935;
		/**
		 * TextView (10936) opens the TextView_ styles, which run to TextView_ToolValue at 10958.
		 */
		public static final int TextView=10936;
		/**
		 * TextView_Button (10938) is declared before TextView_Area, which has the lower value
		 * 10937.
		 */
		public static final int TextView_Button=10938;
		public static final int TextAppearance_AppCompat_Widget_Button=10884;
		public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=10885;
		public static final int TextAppearance_AppCompat_Widget_Button_Colored=10886;
		public static final int TextAppearance_AppCompat_Widget_Button_Inverse=10887;
		public static final int TextView_Area=10937;
		public static final int TextView_Chat=10939;
		public static final int TextView_ChooseType=10940;
		public static final int TextView_Delete=10941;
		public static final int TextView_Max=10942;
		public static final int TextView_Money=10943;
		public static final int TextAppearance_AppCompat_Widget_DropDownItem=10888;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=10889;
		public static final int TextView_Name=10944;
		public static final int TextView_Navigation=10945;
		public static final int TextView_NavigationMine=10946;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=10890;
		public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=10891;
		public static final int TextAppearance_AppCompat_Widget_Switch=10892;
		public static final int TextView_NavigationOrder=10947;
		public static final int TextView_NavigationStore=10948;
		public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=10893;
		public static final int TextView_Normal=10949;
		public static final int TextView_Selector=10950;
		public static final int TextView_Small=10951;
		public static final int TextView_Smalls=10952;
		public static final int TextView_Time=10953;
		public static final int TextView_Title=10954;
		public static final int TextView_Tool=10955;
		public static final int TextView_ToolNav=10956;
		public static final int TextView_ToolTitle=10957;
		public static final int TextView_ToolValue=10958;
		/**
		 * Theme_AppCompat (10959) opens the Theme_ styles, 10959 to 11035. The ThemeOverlay
		 * styles, 11036 to 11083, are interleaved with them in these lines but numbered after all
		 * of them.
		 */
		public static final int Theme_AppCompat=10959;
		/**
		 * ThemeOverlay_AppCompat is 11036, seventy-seven above the Theme_AppCompat line before it.
		 */
		public static final int ThemeOverlay_AppCompat=11036;
		public static final int ThemeOverlay_AppCompat_ActionBar=11037;
		public static final int ThemeOverlay_AppCompat_Dark=11038;
		public static final int ThemeOverlay_AppCompat_Dark_ActionBar=11039;
		public static final int ThemeOverlay_AppCompat_DayNight=11040;
		public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=11041;
		public static final int ThemeOverlay_AppCompat_Dialog=11042;
		public static final int ThemeOverlay_AppCompat_Dialog_Alert=11043;
		public static final int ThemeOverlay_AppCompat_Light=11044;
		public static final int ThemeOverlay_Design_TextInputEditText=11045;
		public static final int Theme_AppCompat_CompactMenu=10960;
		public static final int ThemeOverlay_MaterialComponents=11046;
		public static final int ThemeOverlay_MaterialComponents_ActionBar=11047;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=11048;
		public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=11049;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=11050;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=11051;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=11052;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=11053;
		public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=11054;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=11055;
		public static final int Theme_AppCompat_DayNight=10961;
		public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=11056;
		public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=11057;
		public static final int ThemeOverlay_MaterialComponents_Dark=11058;
		public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=11059;
		public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=11060;
		public static final int ThemeOverlay_MaterialComponents_Dialog=11061;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=11062;
		public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=11063;
		public static final int ThemeOverlay_MaterialComponents_Light=11064;
		public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=11065;
		public static final int Theme_AppCompat_DayNight_DarkActionBar=10962;
		public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=11066;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=11067;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=11068;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=11069;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=11070;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=11071;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=11072;
		public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=11073;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=11074;
		public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=11075;
		public static final int Theme_AppCompat_DayNight_Dialog=10963;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText=11076;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=11077;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=11078;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=11079;
		public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=11080;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=11081;
		public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=11082;
		/**
		 * ThemeOverlayColorAccentRed (11083) is the highest ThemeOverlay value; Toolbar follows at
		 * 11084.
		 */
		public static final int ThemeOverlayColorAccentRed=11083;
		public static final int Theme_AppCompat_DayNight_Dialog_Alert=10964;
		public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=10965;
		public static final int Theme_AppCompat_DayNight_DialogWhenLarge=10966;
		public static final int Theme_AppCompat_DayNight_NoActionBar=10967;
		public static final int Theme_AppCompat_Dialog=10968;
		public static final int Theme_AppCompat_Dialog_Alert=10969;
		public static final int Theme_AppCompat_Dialog_MinWidth=10970;
		public static final int Theme_AppCompat_DialogWhenLarge=10971;
		public static final int Theme_AppCompat_Empty=10972;
		public static final int Theme_AppCompat_Light=10973;
		public static final int Theme_AppCompat_Light_DarkActionBar=10974;
		public static final int Theme_AppCompat_Light_Dialog=10975;
		public static final int Theme_AppCompat_Light_Dialog_Alert=10976;
		/**
		 * Theme_AppCompat_NoActionBar (10980) is declared between Light_Dialog_Alert (10976) and
		 * Light_Dialog_MinWidth (10977). The Light_ styles end at 10979, and NoActionBar takes the
		 * next value.
		 */
		public static final int Theme_AppCompat_NoActionBar=10980;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth=10977;
		public static final int Theme_AppCompat_Light_DialogWhenLarge=10978;
		public static final int Theme_AppCompat_Light_NoActionBar=10979;
		/**
		 * The Theme_Design_ styles take 10981 to 10986.
		 */
		public static final int Theme_Design=10981;
		public static final int Theme_Design_BottomSheetDialog=10982;
		public static final int Theme_Design_Light=10983;
		public static final int Theme_Design_Light_BottomSheetDialog=10984;
		public static final int Theme_Design_Light_NoActionBar=10985;
		public static final int Theme_Design_NoActionBar=10986;
		/**
		 * The Theme_MaterialComponents_ styles run 10987 to 11035.
		 */
		public static final int Theme_MaterialComponents=10987;
		public static final int Theme_MaterialComponents_BottomSheetDialog=10988;
		public static final int Theme_MaterialComponents_Bridge=10989;
		public static final int Theme_MaterialComponents_CompactMenu=10990;
		public static final int Theme_MaterialComponents_DayNight=10991;
		public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=10992;
		public static final int Theme_MaterialComponents_DayNight_Bridge=10993;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar=10994;
		public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=10995;
		public static final int Theme_MaterialComponents_DayNight_Dialog=10996;
		/**
		 * DayNight_DialogWhenLarge (11004) is declared right after DayNight_Dialog (10996), but it
		 * is numbered after all seven DayNight_Dialog_ variants (10997 to 11003).
		 */
		public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=11004;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=10997;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=10998;
		public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=10999;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=11000;
		public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=11001;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=11002;
		public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=11003;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar=11005;
		public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=11006;
		public static final int Theme_MaterialComponents_Dialog=11007;
		/**
		 * Theme_MaterialComponents_DialogWhenLarge follows the same pattern: it is 11015, after
		 * the seven Dialog_ variants 11008 to 11014.
		 */
		public static final int Theme_MaterialComponents_DialogWhenLarge=11015;
		public static final int Theme_MaterialComponents_Dialog_Alert=11008;
		public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=11009;
		public static final int Theme_MaterialComponents_Dialog_Bridge=11010;
		public static final int Theme_MaterialComponents_Dialog_FixedSize=11011;
		public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=11012;
		public static final int Theme_MaterialComponents_Dialog_MinWidth=11013;
		public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=11014;
		public static final int Theme_MaterialComponents_Light=11016;
		public static final int Theme_MaterialComponents_Light_BarSize=11017;
		public static final int Theme_MaterialComponents_Light_BottomSheetDialog=11018;
		public static final int Theme_MaterialComponents_Light_Bridge=11019;
		public static final int Theme_MaterialComponents_Light_DarkActionBar=11020;
		public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=11021;
		public static final int Theme_MaterialComponents_Light_Dialog=11022;
		/**
		 * Light_DialogWhenLarge is 11030, after the seven Light_Dialog_ variants 11023 to 11029.
		 */
		public static final int Theme_MaterialComponents_Light_DialogWhenLarge=11030;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert=11023;
		public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=11024;
		public static final int Theme_MaterialComponents_Light_Dialog_Bridge=11025;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=11026;
		public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=11027;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=11028;
		public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=11029;
		public static final int Theme_MaterialComponents_Light_LargeTouch=11031;
		public static final int Theme_MaterialComponents_Light_NoActionBar=11032;
		public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=11033;
		public static final int Theme_MaterialComponents_NoActionBar=11034;
		public static final int Theme_MaterialComponents_NoActionBar_Bridge=11035;
		/**
		 * Toolbar (11084) and Toolbar_Main (11085) continue straight after the ThemeOverlay range.
		 */
		public static final int Toolbar=11084;
		public static final int Toolbar_Main=11085;
		public static final int TopAnimation=11086;
		public static final int Translucent=11087;
		public static final int TransparentDialogActivity=11088;
		/**
		 * View (11089) is followed in value by View_Horizontal (11090) and View_Line (11091),
		 * though View_Line is declared first.
		 */
		public static final int View=11089;
		public static final int View_Line=11091;
		public static final int View_Horizontal=11090;
		public static final int View_media_dialog=11092;
		public static final int VipCheckboxTheme=11093;
		/**
		 * Widget_AppCompat_ActionBar (11094) and its Solid variant (11095) end the style range.
		 */
		public static final int Widget_AppCompat_ActionBar=11094;
		public static final int Widget_AppCompat_ActionBar_Solid=11095;
  }

  /**
   * Holds 144 dimension constants, 2150 to 2293, one per line in value order. 2150 is one past
   * color's highest value, 2149.
   */
  public static final class dimen {



        /**
         * 2150 is the lowest dimen value. The abc_ constants run up to
         * abc_text_size_title_material_toolbar at 2230.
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
        public static final int abc_switch_padding = 2212; // dimen:abc_switch_padding
        public static final int abc_text_size_body_1_material = 2213; // dimen:abc_text_size_body_1_material
        public static final int abc_text_size_body_2_material = 2214; // dimen:abc_text_size_body_2_material
        public static final int abc_text_size_button_material = 2215; // dimen:abc_text_size_button_material
        public static final int abc_text_size_caption_material = 2216; // dimen:abc_text_size_caption_material
        /**
         * The display_1 to display_4 text sizes are consecutive, 2217 to 2220.
         */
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
         * action_bar_size (2231) is the first dimen without the abc_ prefix.
         */
        public static final int action_bar_size = 2231; // dimen:action_bar_size
        public static final int activity_horizontal_margin = 2232; // dimen:activity_horizontal_margin
        public static final int activity_vertical_margin = 2233; // dimen:activity_vertical_margin
        public static final int appcompat_dialog_background_inset = 2234; // dimen:appcompat_dialog_background_inset
        public static final int bottom_bar_width = 2235; // dimen:bottom_bar_width
        /**
         * The cardview_ dimensions take 2236 to 2238.
         */
        public static final int cardview_compat_inset_shadow = 2236; // dimen:cardview_compat_inset_shadow
        public static final int cardview_default_elevation = 2237; // dimen:cardview_default_elevation
        public static final int cardview_default_radius = 2238; // dimen:cardview_default_radius
        /**
         * The compat_ dimensions take 2239 to 2245.
         */
        public static final int compat_button_inset_horizontal_material = 2239; // dimen:compat_button_inset_horizontal_material
        public static final int compat_button_inset_vertical_material = 2240; // dimen:compat_button_inset_vertical_material
        public static final int compat_button_padding_horizontal_material = 2241; // dimen:compat_button_padding_horizontal_material
        public static final int compat_button_padding_vertical_material = 2242; // dimen:compat_button_padding_vertical_material
        public static final int compat_control_corner_material = 2243; // dimen:compat_control_corner_material
        public static final int compat_notification_large_icon_max_height = 2244; // dimen:compat_notification_large_icon_max_height
        public static final int compat_notification_large_icon_max_width = 2245; // dimen:compat_notification_large_icon_max_width
        /**
         * The crop_ dimensions take 2246 to 2250.
         */
        public static final int crop_aspect_text_size = 2246; // dimen:crop_aspect_text_size
        public static final int crop_icon_size = 2247; // dimen:crop_icon_size
        public static final int crop_indicator_size = 2248; // dimen:crop_indicator_size
        public static final int crop_min_side = 2249; // dimen:crop_min_side
        public static final int crop_touch_tolerance = 2250; // dimen:crop_touch_tolerance
        public static final int def_drawer_elevation = 2251; // dimen:def_drawer_elevation
        public static final int def_height = 2252; // dimen:def_height
        public static final int default_dimension = 2253; // dimen:default_dimension
        /**
         * The design_ dimensions start at 2254 and run to design_snackbar_padding_vertical_2lines
         * at 2293.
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
        /**
         * The design_snackbar_ dimensions close the class at 2284 to 2293, ten values.
         */
        public static final int design_snackbar_action_inline_max_width = 2284; // dimen:design_snackbar_action_inline_max_width
        public static final int design_snackbar_action_text_color_alpha = 2285; // dimen:design_snackbar_action_text_color_alpha
        public static final int design_snackbar_background_corner_radius = 2286; // dimen:design_snackbar_background_corner_radius
        public static final int design_snackbar_elevation = 2287; // dimen:design_snackbar_elevation
        public static final int design_snackbar_extra_spacing_horizontal = 2288; // dimen:design_snackbar_extra_spacing_horizontal
        public static final int design_snackbar_max_width = 2289; // dimen:design_snackbar_max_width
        public static final int design_snackbar_min_width = 2290; // dimen:design_snackbar_min_width
        public static final int design_snackbar_padding_horizontal = 2291; // dimen:design_snackbar_padding_horizontal
        public static final int design_snackbar_padding_vertical = 2292; // dimen:design_snackbar_padding_vertical
        /**
         * 2293 is the highest dimen value.
         */
        public static final int design_snackbar_padding_vertical_2lines = 2293; // dimen:design_snackbar_padding_vertical_2lines
  }

  /**
   * Holds 298 drawable constants, 6236 to 6533, each line one above the one before. So a line's
   * value is 6236 plus its position counted from zero: shape_circle, 120 lines in, is 6356.
   */
  public static final class drawable {



        /**
         * 6236 is the lowest drawable value, well above dimen's 2293 and below style's 10796.
         */
        public static final int module_desc_text_bg = 6236; // drawable:module_desc_text_bg
        public static final int module_detail_desc_bg = 6237; // drawable:module_detail_desc_bg
        public static final int module_select_bg = 6238; // drawable:module_select_bg
        public static final int module_unselect_bg = 6239; // drawable:module_unselect_bg
        public static final int move_error_pic = 6240; // drawable:move_error_pic
        public static final int move_error_vedio = 6241; // drawable:move_error_vedio
        public static final int move_style_select_bg = 6242; // drawable:move_style_select_bg
        /**
         * The mtrl_ drawables take 6243 to 6251.
         */
        public static final int mtrl_dialog_background = 6243; // drawable:mtrl_dialog_background
        public static final int mtrl_dropdown_arrow = 6244; // drawable:mtrl_dropdown_arrow
        public static final int mtrl_ic_arrow_drop_down = 6245; // drawable:mtrl_ic_arrow_drop_down
        public static final int mtrl_ic_arrow_drop_up = 6246; // drawable:mtrl_ic_arrow_drop_up
        public static final int mtrl_ic_cancel = 6247; // drawable:mtrl_ic_cancel
        public static final int mtrl_ic_error = 6248; // drawable:mtrl_ic_error
        public static final int mtrl_popupmenu_background = 6249; // drawable:mtrl_popupmenu_background
        public static final int mtrl_popupmenu_background_dark = 6250; // drawable:mtrl_popupmenu_background_dark
        public static final int mtrl_tabs_default_indicator = 6251; // drawable:mtrl_tabs_default_indicator
        /**
         * The music_ drawables take 6252 to 6268.
         */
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
        /**
         * The notification_ drawables take 6275 to 6285, and notify_panel_notification_icon_bg
         * follows at 6286.
         */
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
         * selector (6331) and selector_bg (6332) come before the selector_border_ entries because
         * a shorter name sorts first. The selector_ run ends with selector_opus at 6343.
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
        /**
         * The shape_ drawables span 6347 to 6448, 102 values.
         */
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
        /**
         * shape_gray_40 (6369), shape_gray_401 (6370) and shape_gray_50 (6371) follow text order,
         * so the digits in a name do not predict its value order.
         */
        public static final int shape_gray_40 = 6369; // drawable:shape_gray_40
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
        /**
         * The test_ drawables take 6465 to 6475.
         */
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
         * The tt_appdownloader_ drawables take 6492 to 6498, just ahead of the ttdownloader_ run
         * at 6499 to 6509; the underscore after tt sorts ahead of the d.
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
         * 6533 is the highest drawable value.
         */
        public static final int window_bg_main = 6533; // drawable:window_bg_main
  }

  /**
   * Holds three constants with the consecutive values 1518 to 1520, between attr's highest (663)
   * and color's lowest (1723).
   */
  public static final class bool {


        public static final int abc_action_bar_embed_tabs = 1518;
        public static final int abc_config_actionMenuItemAllCaps = 1519;
        public static final int mtrl_btn_textappearance_all_caps = 1520;
  }

  /**
   * Holds 427 color constants, 1723 to 2149, each line one above the one before. The documented
   * entry at 1822 is part of this run.
   */
  public static final class color {



        /**
         * 1723 is the lowest color value.
         */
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
         * effectBar1 (1744) is followed by effectBar10, effectBar11 and effectBar12 (1745 to 1747)
         * before effectBar2 (1748). Values follow text order, not the number in the name.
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
        /**
         * filter_color_1 and filter_color_2 are 1766 and 1767.
         */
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
        /**
         * The ksad_ colors take 1804 to 1840, including the documented entry at 1822.
         */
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
        /**
         * The ksw_md_ colors take 1841 to 1848.
         */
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
        /**
         * The lsq_ colors run 1858 to 1890.
         */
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
        /**
         * The lsq_scence_effect_color_ entries take 1876 to 1888, ending with the _title entry.
         */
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
         * mainBackgroundColor (1891) precedes main_active (1892) because a capital B sorts ahead
         * of the underscore.
         */
        public static final int mainBackgroundColor = 1891;
        public static final int main_active = 1892;
        public static final int main_bg = 1893;
        public static final int main_black_color = 1894;
        public static final int main_color = 1895;
        public static final int main_theme_color = 1896;
        /**
         * The material_ colors run 1897 to 1924.
         */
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
        /**
         * The mtrl_ colors run 1933 to 1983.
         */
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
         * paint1 (1992) and paint10 (1993) come before paint2 (1994), the same text ordering as
         * the effectBar colors.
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
        /**
         * primaryAdd (2008) precedes primary_dark_material_dark (2009) because a capital A sorts
         * ahead of the underscore.
         */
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
        /**
         * purple_200 (2019), purple_50 (2020), purple_500 (2021) and purple_700 (2022) follow text
         * order, which puts 50 after 200.
         */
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
        /**
         * The tab_ colors take 2063 to 2072.
         */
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
         * text1 is 2079 and text10 to text12 follow at 2080 to 2082, so text2 is 2083.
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
        /**
         * The translucent_ colors run 2105 to 2117. translucent_white_100 (2111) falls between
         * translucent_white_10 (2110) and translucent_white_14 (2112).
         */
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
        public static final int tt_appdownloader_s1 = 2122;
        public static final int tt_appdownloader_s13 = 2123;
        public static final int tt_appdownloader_s18 = 2124;
        public static final int tt_appdownloader_s4 = 2125;
        public static final int tt_appdownloader_s8 = 2126;
        public static final int ttdownloader_transparent = 2127;
        public static final int videoFrameActivityBottomBG = 2128;
        public static final int videoFrameActivityMiddleBG = 2129;
        public static final int video_clips_color = 2130;
        public static final int video_edit_main_bg_color = 2131;
        public static final int video_edit_photo = 2132;
        public static final int video_photo_color = 2133;
        public static final int video_template_edit_main_bg_color = 2134;
        public static final int vip_color = 2135;
        /**
         * wave_color_1 to wave_color_6 are consecutive, 2136 to 2141.
         */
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
         * 2149 is the highest color value; dimen continues at 2150.
         */
        public static final int yellow_jsq = 2149;
  }

  /**
   * Holds 540 constants covering each value from 124 to 663 once. The first nineteen lines take
   * 124 to 142, actionModeCloseButtonStyle to headerLayout take 143 to 661, height takes 662 and
   * helperText takes 663.
   */
  public static final class attr {



        /**
         * AutoPlayTime has the lowest value, 124; its capital A places it ahead of every
         * lower-case name.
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

        /**
         * height is declared among the action constants, but its value, 662, belongs between
         * headerLayout (661) and helperText (663), where the name falls alphabetically.
         */
        public static final int height =662;
        /**
         * The run resumes at 143, one past actionModeBackground (142) two lines up.
         */
        public static final int actionModeCloseButtonStyle =143;
        public static final int actionModeCloseContentDescription =144;
        public static final int actionModeCloseDrawable =145;
        public static final int actionModeCopyDrawable =146;
        public static final int actionModeCutDrawable =147;
        public static final int actionModeFindDrawable =148;
        public static final int actionModePasteDrawable =149;
        public static final int actionModePopupWindowStyle =150;
        public static final int actionModeSelectAllDrawable =151;
        public static final int actionModeShareDrawable =152;
        public static final int actionModeSplitBackground =153;
        public static final int actionModeStyle =154;
        public static final int actionModeTheme =155;
        public static final int actionModeWebSearchDrawable =156;
        public static final int actionOverflowButtonStyle =157;
        public static final int actionOverflowMenuStyle =158;
        public static final int actionProviderClass =159;
        public static final int actionTextColorAlpha =160;
        public static final int actionViewClass =161;
        public static final int activityChooserViewStyle =162;
        public static final int actualImageResource =163;
        public static final int actualImageScaleType =164;
        public static final int actualImageUri =165;
        public static final int alertDialogButtonGroupStyle =166;
        public static final int alertDialogCenterButtons =167;
        public static final int alertDialogStyle =168;
        public static final int alertDialogTheme =169;
        public static final int allowStacking =170;
        public static final int alpha =171;
        public static final int alphabeticModifiers =172;
        public static final int altSrc =173;
        /**
         * The anim_ attributes take 174 to 184.
         */
        public static final int anim_backColor =174;
        public static final int anim_degreeCount =175;
        public static final int anim_enterColor =176;
        public static final int anim_enterThumb =177;
        public static final int anim_leaveColor =178;
        public static final int anim_leaveThumb =179;
        public static final int anim_lineHeight =180;
        public static final int anim_lineLength =181;
        public static final int anim_textColor =182;
        public static final int anim_textSize =183;
        public static final int anim_thumbRadius =184;
        public static final int animate_relativeTo =185;
        public static final int animationMode =186;
        public static final int appBarLayoutStyle =187;
        public static final int applyMotionScene =188;
        public static final int arcMode =189;
        public static final int argType =190;
        public static final int arrowDrawable =191;
        public static final int arrowHeadLength =192;
        public static final int arrowShaftLength =193;
        public static final int arrowTint =194;
        public static final int aspectRatioX =195;
        public static final int aspectRatioY =196;
        public static final int assetName =197;
        public static final int attributeName =198;
        public static final int audio_type =199;
        public static final int autoCompleteTextViewStyle =200;
        public static final int autoFitSize =201;
        public static final int autoPlay =202;
        public static final int autoSizeMaxTextSize =203;
        public static final int autoSizeMinTextSize =204;
        public static final int autoSizePresetSizes =205;
        public static final int autoSizeStepGranularity =206;
        public static final int autoSizeTextType =207;
        public static final int autoTransition =208;
        /**
         * background (209) and backgroundColor (210) come well before background_color (222),
         * because the capital letters after background sort ahead of the underscore.
         */
        public static final int background =209;
        public static final int backgroundColor =210;
        public static final int backgroundImage =211;
        public static final int backgroundInsetBottom =212;
        public static final int backgroundInsetEnd =213;
        public static final int backgroundInsetStart =214;
        public static final int backgroundInsetTop =215;
        public static final int backgroundOverlayColorAlpha =216;
        public static final int backgroundSelector =217;
        public static final int backgroundSplit =218;
        public static final int backgroundStacked =219;
        public static final int backgroundTint =220;
        public static final int backgroundTintMode =221;
        public static final int background_color =222;
        public static final int badgeGravity =223;
        public static final int badgeStyle =224;
        public static final int badgeTextColor =225;
        public static final int bannerBottomMargin =226;
        public static final int banner_default_image =227;
        public static final int banner_layout =228;
        public static final int barLength =229;
        public static final int barrierAllowsGoneWidgets =230;
        public static final int barrierDirection =231;
        public static final int barrierMargin =232;
        /**
         * The behavior_ attributes take 233 to 243.
         */
        public static final int behavior_autoHide =233;
        public static final int behavior_autoShrink =234;
        public static final int behavior_draggable =235;
        public static final int behavior_expandedOffset =236;
        public static final int behavior_fitToContents =237;
        public static final int behavior_halfExpandedRatio =238;
        public static final int behavior_hideable =239;
        public static final int behavior_overlapTop =240;
        public static final int behavior_peekHeight =241;
        public static final int behavior_saveFlags =242;
        public static final int behavior_skipCollapsed =243;
        public static final int borderWidth =244;
        public static final int border_inside_color =245;
        public static final int border_outside_color =246;
        public static final int border_thickness =247;
        public static final int borderlessButtonStyle =248;
        public static final int bottomAppBarStyle =249;
        public static final int bottomNavigationStyle =250;
        public static final int bottomSheetDialogTheme =251;
        public static final int bottomSheetStyle =252;
        public static final int boxBackgroundColor =253;
        public static final int boxBackgroundMode =254;
        public static final int boxCollapsedPaddingTop =255;
        public static final int boxCornerRadiusBottomEnd =256;
        public static final int boxCornerRadiusBottomStart =257;
        public static final int boxCornerRadiusTopEnd =258;
        public static final int boxCornerRadiusTopStart =259;
        public static final int boxStrokeColor =260;
        public static final int boxStrokeErrorColor =261;
        public static final int boxStrokeWidth =262;
        public static final int boxStrokeWidthFocused =263;
        public static final int brightness =264;
        public static final int buttonBarButtonStyle =265;
        public static final int buttonBarNegativeButtonStyle =266;
        public static final int buttonBarNeutralButtonStyle =267;
        public static final int buttonBarPositiveButtonStyle =268;
        public static final int buttonBarStyle =269;
        public static final int buttonCompat =270;
        public static final int buttonCornerRadius =271;
        public static final int buttonGravity =272;
        public static final int buttonIconDimen =273;
        public static final int buttonNormalColor =274;
        public static final int buttonPanelSideLayout =275;
        public static final int buttonPressedColor =276;
        public static final int buttonStyle =277;
        public static final int buttonStyleSmall =278;
        public static final int buttonTint =279;
        public static final int buttonTintMode =280;
        public static final int cardBackgroundColor =281;
        public static final int cardCornerRadius =282;
        public static final int cardElevation =283;
        public static final int cardForegroundColor =284;
        public static final int cardMaxElevation =285;
        public static final int cardPreventCornerOverlap =286;
        public static final int cardUseCompatPadding =287;
        public static final int cardViewStyle =288;
        public static final int chainUseRtl =289;
        public static final int checkboxStyle =290;
        public static final int checkedButton =291;
        public static final int checkedChildBackgroundRes =292;
        public static final int checkedChip =293;
        public static final int checkedIcon =294;
        public static final int checkedIconEnabled =295;
        public static final int checkedIconTint =296;
        public static final int checkedIconVisible =297;
        public static final int checkedLayoutBackgroundRes =298;
        public static final int checkedTextViewStyle =299;
        public static final int chipBackgroundColor =300;
        public static final int chipCornerRadius =301;
        public static final int chipEndPadding =302;
        public static final int chipGroupStyle =303;
        public static final int chipIcon =304;
        public static final int chipIconEnabled =305;
        public static final int chipIconSize =306;
        public static final int chipIconTint =307;
        public static final int chipIconVisible =308;
        public static final int chipMinHeight =309;
        public static final int chipMinTouchTargetSize =310;
        public static final int chipSpacing =311;
        public static final int chipSpacingHorizontal =312;
        public static final int chipSpacingVertical =313;
        public static final int chipStandaloneStyle =314;
        public static final int chipStartPadding =315;
        public static final int chipStrokeColor =316;
        public static final int chipStrokeWidth =317;
        public static final int chipStyle =318;
        public static final int chipSurfaceColor =319;
        /**
         * The cib_ attributes take 320 to 331, and the cir_ attributes take 332 to 338.
         */
        public static final int cib_bg =320;
        public static final int cib_image =321;
        public static final int cib_image_height =322;
        public static final int cib_image_width =323;
        public static final int cib_lr_image =324;
        public static final int cib_lr_text =325;
        public static final int cib_sub_text =326;
        public static final int cib_sub_text_color =327;
        public static final int cib_sub_text_size =328;
        public static final int cib_text =329;
        public static final int cib_text_color =330;
        public static final int cib_text_size =331;
        public static final int cir_image =332;
        public static final int cir_image_h =333;
        public static final int cir_image_w =334;
        public static final int cir_text =335;
        public static final int cir_text_bottom =336;
        public static final int cir_text_size =337;
        public static final int cir_text_top =338;
        public static final int circleBackground =339;
        public static final int circleBorderColor =340;
        public static final int circleBorderWidth =341;
        public static final int circleOuterRadius =342;
        public static final int circleRadius =343;
        public static final int civClipCircle =344;
        public static final int civClipPadding =345;
        public static final int civClipRoundCorner =346;
        public static final int civHeight =347;
        public static final int civMaskColor =348;
        public static final int civTipText =349;
        public static final int civTipTextSize =350;
        public static final int civWidth =351;
        public static final int clickAction =352;
        public static final int clipChildrenLeftRightMargin =353;
        public static final int clipChildrenTopBottomMargin =354;
        public static final int closeIcon =355;
        public static final int closeIconEnabled =356;
        public static final int closeIconEndPadding =357;
        public static final int closeIconSize =358;
        public static final int closeIconStartPadding =359;
        public static final int closeIconTint =360;
        public static final int closeIconVisible =361;
        public static final int closeItemLayout =362;
        public static final int collapseContentDescription =363;
        public static final int collapseIcon =364;
        public static final int collapsedTitleGravity =365;
        public static final int collapsedTitleTextAppearance =366;
        /**
         * color (367) is followed by colorAccent through colorSwitchThumbNormal, 368 to 388.
         */
        public static final int color =367;
        public static final int colorAccent =368;
        public static final int colorBackgroundFloating =369;
        public static final int colorButtonNormal =370;
        public static final int colorControlActivated =371;
        public static final int colorControlHighlight =372;
        public static final int colorControlNormal =373;
        public static final int colorError =374;
        public static final int colorOnBackground =375;
        public static final int colorOnError =376;
        public static final int colorOnPrimary =377;
        public static final int colorOnPrimarySurface =378;
        public static final int colorOnSecondary =379;
        public static final int colorOnSurface =380;
        public static final int colorPrimary =381;
        public static final int colorPrimaryDark =382;
        public static final int colorPrimarySurface =383;
        public static final int colorPrimaryVariant =384;
        public static final int colorSecondary =385;
        public static final int colorSecondaryVariant =386;
        public static final int colorSurface =387;
        public static final int colorSwitchThumbNormal =388;
        public static final int column_height =389;
        public static final int commitIcon =390;
        public static final int constraintSet =391;
        public static final int constraintSetEnd =392;
        public static final int constraintSetStart =393;
        public static final int constraint_referenced_ids =394;
        public static final int constraint_referenced_tags =395;
        public static final int constraints =396;
        public static final int content =397;
        public static final int contentDescription =398;
        public static final int contentInsetEnd =399;
        public static final int contentInsetEndWithActions =400;
        public static final int contentInsetLeft =401;
        public static final int contentInsetRight =402;
        public static final int contentInsetStart =403;
        public static final int contentInsetStartWithNavigation =404;
        public static final int contentPadding =405;
        public static final int contentPaddingBottom =406;
        public static final int contentPaddingLeft =407;
        public static final int contentPaddingRight =408;
        public static final int contentPaddingTop =409;
        public static final int contentScrim =410;
        public static final int contrast =411;
        public static final int controlBackground =412;
        public static final int controlDrawable =413;
        public static final int controlLocation =414;
        public static final int coordinatorLayoutStyle =415;
        public static final int cornerFamily =416;
        public static final int cornerFamilyBottomLeft =417;
        public static final int cornerFamilyBottomRight =418;
        public static final int cornerFamilyTopLeft =419;
        public static final int cornerFamilyTopRight =420;
        public static final int cornerRadius =421;
        public static final int cornerSize =422;
        public static final int cornerSizeBottomLeft =423;
        public static final int cornerSizeBottomRight =424;
        public static final int cornerSizeTopLeft =425;
        public static final int cornerSizeTopRight =426;
        public static final int counterEnabled =427;
        public static final int counterMaxLength =428;
        public static final int counterOverflowTextAppearance =429;
        public static final int counterOverflowTextColor =430;
        public static final int counterTextAppearance =431;
        public static final int counterTextColor =432;
        /**
         * The crop attributes run 433 to 464, from cropAspectRatioX to cropTouchRadius.
         */
        public static final int cropAspectRatioX =433;
        public static final int cropAspectRatioY =434;
        public static final int cropAutoZoomEnabled =435;
        public static final int cropBackgroundColor =436;
        public static final int cropBorderCornerColor =437;
        public static final int cropBorderCornerLength =438;
        public static final int cropBorderCornerOffset =439;
        public static final int cropBorderCornerThickness =440;
        public static final int cropBorderLineColor =441;
        public static final int cropBorderLineThickness =442;
        public static final int cropFixAspectRatio =443;
        public static final int cropFlipHorizontally =444;
        public static final int cropFlipVertically =445;
        public static final int cropGuidelines =446;
        public static final int cropGuidelinesColor =447;
        public static final int cropGuidelinesThickness =448;
        public static final int cropInitialCropWindowPaddingRatio =449;
        public static final int cropMaxCropResultHeightPX =450;
        public static final int cropMaxCropResultWidthPX =451;
        public static final int cropMaxZoom =452;
        public static final int cropMinCropResultHeightPX =453;
        public static final int cropMinCropResultWidthPX =454;
        public static final int cropMinCropWindowHeight =455;
        public static final int cropMinCropWindowWidth =456;
        public static final int cropMultiTouchEnabled =457;
        public static final int cropSaveBitmapToInstanceState =458;
        public static final int cropScaleType =459;
        public static final int cropShape =460;
        public static final int cropShowCropOverlay =461;
        public static final int cropShowProgressBar =462;
        public static final int cropSnapRadius =463;
        public static final int cropTouchRadius =464;
        public static final int crossfade =465;
        public static final int cs_left_icon =466;
        public static final int cs_left_text =467;
        public static final int cs_right_text =468;
        public static final int ct_left_icon =469;
        public static final int ct_right_icon =470;
        public static final int ct_right_text =471;
        public static final int ct_right_text_color =472;
        public static final int ct_show_bottom_line =473;
        public static final int ct_title =474;
        public static final int ct_title_color =475;
        public static final int currentState =476;
        public static final int curveFit =477;
        public static final int curved =478;
        public static final int customBoolean =479;
        public static final int customColorDrawableValue =480;
        public static final int customColorValue =481;
        public static final int customDimension =482;
        public static final int customFloatValue =483;
        public static final int customIntegerValue =484;
        public static final int customNavigationLayout =485;
        public static final int customPixelDimension =486;
        public static final int customStringValue =487;
        public static final int data =488;
        public static final int dataPattern =489;
        public static final int dayInvalidStyle =490;
        public static final int daySelectedStyle =491;
        public static final int dayStyle =492;
        public static final int dayTodayStyle =493;
        public static final int defaultChildBackgroundRes =494;
        public static final int defaultDuration =495;
        public static final int defaultLayoutBackgroundRes =496;
        public static final int defaultNavHost =497;
        public static final int defaultQueryHint =498;
        public static final int defaultState =499;
        public static final int degree =500;
        public static final int delay_time =501;
        public static final int deleteDrawable =502;
        public static final int deleteImageRes =503;
        public static final int deleteLocation =504;
        public static final int deltaPolarAngle =505;
        public static final int deltaPolarRadius =506;
        public static final int deriveConstraintsFrom =507;
        public static final int destination =508;
        public static final int dialogCornerRadius =509;
        public static final int dialogPreferredPadding =510;
        public static final int dialogTheme =511;
        public static final int direction =512;
        public static final int displayOptions =513;
        public static final int divider =514;
        public static final int dividerHorizontal =515;
        public static final int dividerPadding =516;
        public static final int dividerVertical =517;
        public static final int divisionPickerType =518;
        /**
         * The donut_ attributes take 519 to 536.
         */
        public static final int donut_background_color =519;
        public static final int donut_circle_starting_degree =520;
        public static final int donut_finished_color =521;
        public static final int donut_finished_stroke_width =522;
        public static final int donut_inner_bottom_text =523;
        public static final int donut_inner_bottom_text_color =524;
        public static final int donut_inner_bottom_text_size =525;
        public static final int donut_inner_drawable =526;
        public static final int donut_max =527;
        public static final int donut_prefix_text =528;
        public static final int donut_progress =529;
        public static final int donut_show_text =530;
        public static final int donut_suffix_text =531;
        public static final int donut_text =532;
        public static final int donut_text_color =533;
        public static final int donut_text_size =534;
        public static final int donut_unfinished_color =535;
        public static final int donut_unfinished_stroke_width =536;
        public static final int dragDirection =537;
        public static final int dragScale =538;
        public static final int dragThreshold =539;
        public static final int drawPath =540;
        public static final int drawableBottomCompat =541;
        public static final int drawableEndCompat =542;
        public static final int drawableLeftCompat =543;
        public static final int drawableRightCompat =544;
        public static final int drawableSize =545;
        public static final int drawableStartCompat =546;
        public static final int drawableTint =547;
        public static final int drawableTintMode =548;
        public static final int drawableTopCompat =549;
        public static final int drawerArrowStyle =550;
        public static final int drawerLayoutStyle =551;
        public static final int dropDownListPaddingBottom =552;
        public static final int dropDownListViewStyle =553;
        public static final int dropdownListPreferredItemHeight =554;
        public static final int duration =555;
        public static final int editDrawable =556;
        public static final int editImageRes =557;
        public static final int editLocation =558;
        public static final int editTextBackground =559;
        public static final int editTextColor =560;
        public static final int editTextStyle =561;
        public static final int editable =562;
        public static final int elevation =563;
        public static final int elevationOverlayColor =564;
        public static final int elevationOverlayEnabled =565;
        public static final int endIconCheckable =566;
        public static final int endIconContentDescription =567;
        public static final int endIconDrawable =568;
        public static final int endIconMode =569;
        public static final int endIconTint =570;
        public static final int endIconTintMode =571;
        public static final int enforceMaterialTheme =572;
        public static final int enforceTextAppearance =573;
        public static final int ensureMinTouchTargetSize =574;
        public static final int enterAnim =575;
        public static final int entries =576;
        public static final int errorContentDescription =577;
        public static final int errorEnabled =578;
        public static final int errorIconDrawable =579;
        public static final int errorIconTint =580;
        public static final int errorIconTintMode =581;
        public static final int errorTextAppearance =582;
        public static final int errorTextColor =583;
        public static final int exitAnim =584;
        public static final int expandActivityOverflowButtonDrawable =585;
        public static final int expanded =586;
        public static final int expandedTitleGravity =587;
        public static final int expandedTitleMargin =588;
        public static final int expandedTitleMarginBottom =589;
        public static final int expandedTitleMarginEnd =590;
        public static final int expandedTitleMarginStart =591;
        public static final int expandedTitleMarginTop =592;
        public static final int expandedTitleTextAppearance =593;
        public static final int extendMotionSpec =594;
        public static final int extendedFloatingActionButtonStyle =595;
        public static final int fabAlignmentMode =596;
        public static final int fabAnimationMode =597;
        public static final int fabCradleMargin =598;
        public static final int fabCradleRoundedCornerRadius =599;
        public static final int fabCradleVerticalOffset =600;
        public static final int fabCustomSize =601;
        public static final int fabSize =602;
        public static final int fadeDuration =603;
        public static final int failureImage =604;
        public static final int failureImageScaleType =605;
        public static final int fastScrollEnabled =606;
        public static final int fastScrollHorizontalThumbDrawable =607;
        public static final int fastScrollHorizontalTrackDrawable =608;
        public static final int fastScrollVerticalThumbDrawable =609;
        public static final int fastScrollVerticalTrackDrawable =610;
        public static final int firstBaselineToTopHeight =611;
        public static final int firstChildPosition =612;
        public static final int firstColor =613;
        public static final int fixAspectRatio =614;
        public static final int floatingActionButtonStyle =615;
        /**
         * The flow_ attributes take 616 to 634; flow_padding (629) has no counterpart among the
         * flow_ styleable constants.
         */
        public static final int flow_firstHorizontalBias =616;
        public static final int flow_firstHorizontalStyle =617;
        public static final int flow_firstVerticalBias =618;
        public static final int flow_firstVerticalStyle =619;
        public static final int flow_horizontalAlign =620;
        public static final int flow_horizontalBias =621;
        public static final int flow_horizontalGap =622;
        public static final int flow_horizontalStyle =623;
        public static final int flow_lastHorizontalBias =624;
        public static final int flow_lastHorizontalStyle =625;
        public static final int flow_lastVerticalBias =626;
        public static final int flow_lastVerticalStyle =627;
        public static final int flow_maxElementsWrap =628;
        public static final int flow_padding =629;
        public static final int flow_verticalAlign =630;
        public static final int flow_verticalBias =631;
        public static final int flow_verticalGap =632;
        public static final int flow_verticalStyle =633;
        public static final int flow_wrapMode =634;
        public static final int font =635;
        public static final int fontFamily =636;
        public static final int fontProviderAuthority =637;
        public static final int fontProviderCerts =638;
        public static final int fontProviderFetchStrategy =639;
        public static final int fontProviderFetchTimeout =640;
        public static final int fontProviderPackage =641;
        public static final int fontProviderQuery =642;
        public static final int fontProviderSystemFontFamily =643;
        public static final int fontStyle =644;
        public static final int fontVariationSettings =645;
        public static final int fontWeight =646;
        public static final int foregroundInsidePadding =647;
        public static final int frameColor =648;
        public static final int framePadding =649;
        public static final int framePosition =650;
        public static final int frameWidth =651;
        public static final int freezesAnimation =652;
        public static final int gapBetweenBars =653;
        public static final int gestureInsetBottomIgnored =654;
        public static final int gifSource =655;
        public static final int goIcon =656;
        public static final int graph =657;
        public static final int guidelines =658;
        public static final int haloColor =659;
        public static final int haloRadius =660;
        /**
         * headerLayout is 661; 662 goes to height, declared near the top of this class.
         */
        public static final int headerLayout =661;
        /**
         * 663 is the highest attr value.
         */
        public static final int helperText =663;
  }
}
