package com.cynera.record;

/**
 * Excerpt of a larger generated resource class. This part holds the nested
 * styleable constants for the styleable groups from BottomSheetBehavior_Layout
 * through ConstraintSet_layout_goneMarginStart.
 */
public final class R2 {

  /**
   * Every field is a static final int with a constant initializer, so each is a compile-time
   * constant. It may be used in annotation values and switch case labels, and its value is copied
   * into any class that uses it when that class compiles. Changing a value therefore means
   * recompiling those classes. All values shown are distinct. Two equal values would make two case
   * labels in one switch fail to compile.
   */
  public static final class styleable {

    /**
     * From this value, 0x2d9a, through CompoundButton_buttonTintMode at 0x2e13, each value is
     * exactly one above another, with no value repeated and none skipped. That makes 122 values
     * (0x79 + 1) across the groups from BottomSheetBehavior_Layout to CompoundButton.
     */
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed=0x00002d9a;

    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored=0x00002d9b;

    public static final int BottomSheetBehavior_Layout_shapeAppearance=0x00002d9c;

    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay=0x00002d9d;

    /**
     * BubbleLayout spans 0x2d9e to 0x2da3, six values. They directly follow the last
     * BottomSheetBehavior_Layout entry at 0x2d9d.
     */
    public static final int BubbleLayout_background_color=0x00002d9e;

    public static final int BubbleLayout_direction=0x00002d9f;

    public static final int BubbleLayout_offset=0x00002da0;

    public static final int BubbleLayout_radius=0x00002da1;

    public static final int BubbleLayout_shadow_color=0x00002da2;

    public static final int BubbleLayout_shadow_size=0x00002da3;

    /**
     * This group has one entry, 0x2da4. Capability follows with 0x2da5 and 0x2da6, and CardView
     * then begins at 0x2da7 with its android-prefixed minWidth.
     */
    public static final int ButtonBarLayout_allowStacking=0x00002da4;

    public static final int Capability_queryPatterns=0x00002da5;

    public static final int Capability_shortcutMatchRequired=0x00002da6;

    /**
     * This entry is declared before minWidth but numbered one above it: minWidth is 0x2da7 and
     * minHeight is 0x2da8. Declaration order in this class does not follow numeric order, so code
     * must go by the constant and never by the position of a line.
     */
    public static final int CardView_android_minHeight=0x00002da8;

    public static final int CardView_android_minWidth=0x00002da7;

    public static final int CardView_cardBackgroundColor=0x00002da9;

    public static final int CardView_cardCornerRadius=0x00002daa;

    public static final int CardView_cardElevation=0x00002dab;

    public static final int CardView_cardMaxElevation=0x00002dac;

    public static final int CardView_cardPreventCornerOverlap=0x00002dad;

    public static final int CardView_cardUseCompatPadding=0x00002dae;

    public static final int CardView_contentPadding=0x00002daf;

    public static final int CardView_contentPaddingBottom=0x00002db0;

    public static final int CardView_contentPaddingLeft=0x00002db1;

    public static final int CardView_contentPaddingRight=0x00002db2;

    public static final int CardView_contentPaddingTop=0x00002db3;

    /**
     * ChildLayout holds 0x2db4 and 0x2db5. The first Chip entry is 0x2db6, and it belongs to an
     * android-prefixed attribute rather than the first Chip name in the list.
     */
    public static final int ChildLayout_checkedChildBackgroundRes=0x00002db4;

    public static final int ChildLayout_defaultChildBackgroundRes=0x00002db5;

    /**
     * ChipGroup is listed before Chip, yet its seven values, 0x2ddf to 0x2de5, all come after the
     * last Chip value, 0x2dde. The 41 Chip values (0x2db6 to 0x2dde, that is 0x28 + 1) and the
     * ChipGroup values do not overlap.
     */
    public static final int ChipGroup_checkedChip=0x00002ddf;

    public static final int ChipGroup_chipSpacing=0x00002de0;

    public static final int ChipGroup_chipSpacingHorizontal=0x00002de1;

    public static final int ChipGroup_chipSpacingVertical=0x00002de2;

    public static final int ChipGroup_selectionRequired=0x00002de3;

    public static final int ChipGroup_singleLine=0x00002de4;

    public static final int ChipGroup_singleSelection=0x00002de5;

    /**
     * In every group here that has android-prefixed entries, those entries take the lowest values
     * of the group. For Chip they span 0x2db6 to 0x2dbb, and the first non-android entry,
     * checkedIcon, is 0x2dbc. They are not numbered by name: textAppearance is the lowest at
     * 0x2db6 and checkable the highest at 0x2dbb.
     */
    public static final int Chip_android_checkable=0x00002dbb;

    public static final int Chip_android_ellipsize=0x00002db8;

    public static final int Chip_android_maxWidth=0x00002db9;

    public static final int Chip_android_text=0x00002dba;

    public static final int Chip_android_textAppearance=0x00002db6;

    public static final int Chip_android_textColor=0x00002db7;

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

    public static final int Chip_textStartPadding=0x00002dde;

    public static final int Circle_circleBackground=0x00002de6;

    public static final int Circle_firstChildPosition=0x00002de7;

    public static final int Circle_isRotating=0x00002de8;

    public static final int Circle_rotateToCenter=0x00002de9;

    /**
     * This single entry, 0x2dea, sits between Circle (0x2de6 to 0x2de9) and CircleImgText (0x2deb
     * to 0x2df1), even though its name is listed after Circle's entries.
     */
    public static final int CircleImageView_name=0x00002dea;

    /**
     * Within CircleImgText the values are not numbered by name alone. cir_image_h (0x2dec) comes
     * before cir_image_w (0x2ded), and cir_text_bottom (0x2def) before cir_text_size (0x2df0).
     * Rely on the constant, not on the order of names.
     */
    public static final int CircleImgText_cir_image=0x00002deb;

    public static final int CircleImgText_cir_image_h=0x00002dec;

    public static final int CircleImgText_cir_image_w=0x00002ded;

    public static final int CircleImgText_cir_text=0x00002dee;

    public static final int CircleImgText_cir_text_bottom=0x00002def;

    public static final int CircleImgText_cir_text_size=0x00002df0;

    public static final int CircleImgText_cir_text_top=0x00002df1;

    /**
     * ClipImageView spans 0x2df2 to 0x2df9, eight values. The next value, 0x2dfa, opens
     * CollapsingToolbarLayout.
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
     * This nested Layout group is declared first but numbered after its parent group.
     * CollapsingToolbarLayout runs from 0x2dfa to 0x2e0a, which is 17 values, and its two Layout
     * entries follow at 0x2e0b and 0x2e0c.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode=0x00002e0b;

    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier=0x00002e0c;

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

    public static final int ColorStateListItem_alpha=0x00002e0f;

    /**
     * The plain alpha entry (0x2e0f) and this android_alpha entry (0x2e0e) are separate constants
     * with different values, so one cannot stand in for the other. As in the other groups, the
     * android-prefixed entries take the lowest values, here 0x2e0d and 0x2e0e.
     */
    public static final int ColorStateListItem_android_alpha=0x00002e0e;

    public static final int ColorStateListItem_android_color=0x00002e0d;

    /**
     * CompoundButton's android-prefixed entry holds the group's lowest value, 0x2e10. The three
     * entries that follow run to 0x2e13.
     */
    public static final int CompoundButton_android_button=0x00002e10;

    public static final int CompoundButton_buttonCompat=0x00002e11;

    public static final int CompoundButton_buttonTint=0x00002e12;

    public static final int CompoundButton_buttonTintMode=0x00002e13;

    /**
     * The 14 android-prefixed entries of ConstraintLayout_Layout occupy 0x2e82 to 0x2e8f.
     * Orientation is the lowest and elevation the highest, and barrierAllowsGoneWidgets at 0x2e90
     * starts the group's own attributes. The group as shown spans 0x2e82 to 0x2edc, which is 91
     * values (0x5a + 1).
     */
    public static final int ConstraintLayout_Layout_android_elevation=0x00002e8f;

    public static final int ConstraintLayout_Layout_android_maxHeight=0x00002e8a;

    public static final int ConstraintLayout_Layout_android_maxWidth=0x00002e89;

    public static final int ConstraintLayout_Layout_android_minHeight=0x00002e8c;

    public static final int ConstraintLayout_Layout_android_minWidth=0x00002e8b;

    public static final int ConstraintLayout_Layout_android_orientation=0x00002e82;

    public static final int ConstraintLayout_Layout_android_padding=0x00002e83;

    public static final int ConstraintLayout_Layout_android_paddingBottom=0x00002e87;

    public static final int ConstraintLayout_Layout_android_paddingEnd=0x00002e8e;

    public static final int ConstraintLayout_Layout_android_paddingLeft=0x00002e84;

    public static final int ConstraintLayout_Layout_android_paddingRight=0x00002e86;

    public static final int ConstraintLayout_Layout_android_paddingStart=0x00002e8d;

    public static final int ConstraintLayout_Layout_android_paddingTop=0x00002e85;

    public static final int ConstraintLayout_Layout_android_visibility=0x00002e88;

    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets=0x00002e90;

    public static final int ConstraintLayout_Layout_barrierDirection=0x00002e91;

    public static final int ConstraintLayout_Layout_barrierMargin=0x00002e92;

    public static final int ConstraintLayout_Layout_chainUseRtl=0x00002e93;

    public static final int ConstraintLayout_Layout_constraintSet=0x00002e94;

    public static final int ConstraintLayout_Layout_constraint_referenced_ids=0x00002e95;

    public static final int ConstraintLayout_Layout_constraint_referenced_tags=0x00002e96;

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

    public static final int ConstraintLayout_Layout_layout_editor_absoluteX=0x00002ed4;

    public static final int ConstraintLayout_Layout_layout_editor_absoluteY=0x00002ed5;

    public static final int ConstraintLayout_Layout_layout_goneMarginBottom=0x00002ed6;

    public static final int ConstraintLayout_Layout_layout_goneMarginEnd=0x00002ed7;

    public static final int ConstraintLayout_Layout_layout_goneMarginLeft=0x00002ed8;

    public static final int ConstraintLayout_Layout_layout_goneMarginRight=0x00002ed9;

    public static final int ConstraintLayout_Layout_layout_goneMarginStart=0x00002eda;

    public static final int ConstraintLayout_Layout_layout_goneMarginTop=0x00002edb;

    public static final int ConstraintLayout_Layout_layout_optimizationLevel=0x00002edc;

    /**
     * The placeholder entries take the two values directly after the Layout group, 0x2edd and
     * 0x2ede. ConstraintSet then begins at 0x2edf, so the three ConstraintLayout-related groups
     * run on without a gap.
     */
    public static final int ConstraintLayout_placeholder_content=0x00002edd;

    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility=0x00002ede;

    /**
     * The 29 android-prefixed ConstraintSet entries occupy 0x2edf to 0x2efb. Orientation is the
     * lowest at 0x2edf and elevation the highest at 0x2efb, although alpha comes first by name.
     * The first non-android entry, animate_relativeTo, is 0x2efc.
     */
    public static final int ConstraintSet_android_alpha=0x00002eee;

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

    public static final int ConstraintSet_animate_relativeTo=0x00002efc;

    public static final int ConstraintSet_barrierAllowsGoneWidgets=0x00002efd;

    public static final int ConstraintSet_barrierDirection=0x00002efe;

    /**
     * ConstraintSet repeats many attribute names from ConstraintLayout_Layout but gives them its
     * own values. barrierMargin is 0x2e92 in ConstraintLayout_Layout and 0x2eff here. Each
     * constant must be paired with the group named in its prefix, because a same-named constant
     * from the other group is a different number.
     */
    public static final int ConstraintSet_barrierMargin=0x00002eff;

    public static final int ConstraintSet_chainUseRtl=0x00002f00;

    public static final int ConstraintSet_constraint_referenced_ids=0x00002f01;

    public static final int ConstraintSet_constraint_referenced_tags=0x00002f02;

    public static final int ConstraintSet_deriveConstraintsFrom=0x00002f03;

    public static final int ConstraintSet_drawPath=0x00002f04;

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
     * This is the highest value in this class, 0x2f47. The ConstraintSet entries from 0x2edf up to
     * here are 105 consecutive values (0x68 + 1).
     */
    public static final int ConstraintSet_layout_goneMarginStart=0x00002f47;
  }
}
