package com.cynera.record;

/**
 * Holds only int constants, grouped by the name prefix before the first underscore inside the
 * nested styleable class. A prefix with two parts, such as LinearLayoutCompat_Layout_, forms its
 * own group.
 */
public final class R2 {

    /**
     * Every field here is a public static final int set from a literal, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, and the names
     * can be used as switch case labels. A changed value only reaches a caller once that caller is
     * recompiled; until then it keeps the old number. Within each group no two names share a
     * value, so a switch over one group's names has no clashing labels.
     */
    public static final class styleable {
        /**
         * KeyAttribute is numbered differently from the later groups. translationX and
         * translationY are 12343 and 12344, scaleY is 12346 and translationZ is 12350. So neither
         * declaration order nor neighbouring names tell you the next value, and base-plus-offset
         * arithmetic does not hold here.
         */
        public static final int KeyAttribute_android_scaleY = 12346;
        public static final int KeyAttribute_android_transformPivotX = 12341;
        public static final int KeyAttribute_android_transformPivotY = 12342;
        public static final int KeyAttribute_android_translationX = 12343;
        public static final int KeyAttribute_android_translationY = 12344;
        public static final int KeyAttribute_android_translationZ = 12350;
        /**
         * From curveFit at 12352 onward, each group takes the next consecutive values with no
         * repeats. KeyAttribute ends at 12357 and KeyCycle starts at 12358, and this continues up
         * to NavInclude_graph at 12711. A value inserted in the middle of this run would collide
         * with an existing name unless everything after it is shifted.
         */
        public static final int KeyAttribute_curveFit = 12352;
        public static final int KeyAttribute_framePosition = 12353;
        public static final int KeyAttribute_motionProgress = 12354;
        public static final int KeyAttribute_motionTarget = 12355;
        public static final int KeyAttribute_transitionEasing = 12356;
        public static final int KeyAttribute_transitionPathRotate = 12357;

        /**
         * KeyCycle spans 12358 to 12377, twenty values for twenty names. The names are declared
         * alphabetically but not numbered that way. The android_ entries run alpha, translationX,
         * translationY, scaleX, scaleY, rotation, rotationX, rotationY, translationZ, elevation,
         * covering 12358 to 12367. The remaining names then follow alphabetically from 12368.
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
         * The same suffix in different groups maps to different numbers. For example, curveFit is
         * 12352 under KeyAttribute, 12368 here, 12378 under KeyPosition and 12400 under
         * KeyTimeCycle. Always use the constant whose prefix matches the group being read.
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
         * KeyPosition runs 12378 to 12389 in plain alphabetical order, so here declaration order
         * and numeric order agree.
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
         * KeyTimeCycle numbers its android_ entries in the same sequence as KeyCycle, covering
         * 12390 to 12399. Its own attributes include waveDecay at 12406 but no waveVariesBy, so
         * the two groups cannot be mapped onto each other by offset.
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
        public static final int KeyTimeCycle_waveDecay = 12406;
        public static final int KeyTimeCycle_waveOffset = 12407;
        public static final int KeyTimeCycle_wavePeriod = 12408;
        public static final int KeyTimeCycle_waveShape = 12409;

        /**
         * KeyTrigger runs 12410 to 12419 alphabetically. The motion_ names sort among the others
         * by their full spelling.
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
         * Layout is the largest group, with 68 values from 12420 to 12487. The android_ entries
         * come first in this order: orientation 12420, width 12421, height 12422, then marginLeft,
         * marginTop, marginRight, marginBottom, marginStart and marginEnd up to 12428. The rest
         * follow alphabetically from 12429.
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
        public static final int Layout_maxHeight = 12484;
        public static final int Layout_maxWidth = 12485;
        public static final int Layout_minHeight = 12486;
        public static final int Layout_minWidth = 12487;

        /**
         * The nested LinearLayoutCompat_Layout_ names are declared first but numbered last, at
         * 12497 to 12500, in the order gravity, width, height, weight. The outer group's own
         * entries take 12488 to 12496, starting with gravity, orientation, baselineAligned,
         * baselineAlignedChildIndex and weightSum.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 12497;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 12499;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 12500;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 12498;
        public static final int LinearLayoutCompat_android_baselineAligned = 12490;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 12491;
        public static final int LinearLayoutCompat_android_gravity = 12488;
        public static final int LinearLayoutCompat_android_orientation = 12489;
        public static final int LinearLayoutCompat_android_weightSum = 12492;
        public static final int LinearLayoutCompat_divider = 12493;
        public static final int LinearLayoutCompat_dividerPadding = 12494;
        public static final int LinearLayoutCompat_measureWithLargestChild = 12495;
        public static final int LinearLayoutCompat_showDividers = 12496;

        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 12501;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 12502;

        /**
         * LottieAnimationView runs 12503 to 12518 alphabetically, sixteen values.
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

        public static final int MLTimelineView_maxTime = 12519;
        /**
         * This textColor is 12520. MyTitleLinearLayout_textColor is 12685, so the two names are
         * not interchangeable.
         */
        public static final int MLTimelineView_textColor = 12520;

        public static final int MaterialAlertDialog_backgroundInsetBottom = 12521;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 12522;
        public static final int MaterialAlertDialog_backgroundInsetStart = 12523;
        public static final int MaterialAlertDialog_backgroundInsetTop = 12524;

        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 12525;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 12526;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 12527;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 12528;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 12529;

        public static final int MaterialAutoCompleteTextView_android_inputType = 12530;

        /**
         * MaterialButton numbers its android_ entries as background 12531, insetLeft 12532,
         * insetRight 12533, insetTop 12534, insetBottom 12535 and checkable 12536. The unprefixed
         * names follow from 12537.
         */
        public static final int MaterialButton_android_background = 12531;
        public static final int MaterialButton_android_checkable = 12536;
        public static final int MaterialButton_android_insetBottom = 12535;
        public static final int MaterialButton_android_insetLeft = 12532;
        public static final int MaterialButton_android_insetRight = 12533;
        public static final int MaterialButton_android_insetTop = 12534;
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

        public static final int MaterialButtonToggleGroup_checkedButton = 12552;
        public static final int MaterialButtonToggleGroup_selectionRequired = 12553;
        public static final int MaterialButtonToggleGroup_singleSelection = 12554;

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
         * MaterialCalendarItem uses the same inset sequence as MaterialButton, left, right, top,
         * bottom, here at 12564 to 12567.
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

        public static final int MaterialCardView_android_checkable = 12574;
        public static final int MaterialCardView_cardForegroundColor = 12575;
        public static final int MaterialCardView_checkedIcon = 12576;
        public static final int MaterialCardView_checkedIconTint = 12577;
        /**
         * rippleColor here is 12578, against 12547 for MaterialButton. Likewise shapeAppearance is
         * 12579 here, 12548 for MaterialButton and 12588 for MaterialShape.
         */
        public static final int MaterialCardView_rippleColor = 12578;
        public static final int MaterialCardView_shapeAppearance = 12579;
        public static final int MaterialCardView_shapeAppearanceOverlay = 12580;
        public static final int MaterialCardView_state_dragged = 12581;
        public static final int MaterialCardView_strokeColor = 12582;
        public static final int MaterialCardView_strokeWidth = 12583;

        public static final int MaterialCheckBox_buttonTint = 12584;
        public static final int MaterialCheckBox_useMaterialThemeColors = 12585;

        public static final int MaterialRadioButton_buttonTint = 12586;
        public static final int MaterialRadioButton_useMaterialThemeColors = 12587;

        public static final int MaterialShape_shapeAppearance = 12588;
        public static final int MaterialShape_shapeAppearanceOverlay = 12589;

        /**
         * The android_lineHeight and lineHeight entries are separate numbers, 12590 and 12591, and
         * MaterialTextView repeats the pattern with 12593 and 12594. A name with the android_ part
         * and one without are not aliases.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 12590;
        public static final int MaterialTextAppearance_lineHeight = 12591;

        public static final int MaterialTextView_android_textAppearance = 12592;
        public static final int MaterialTextView_android_lineHeight = 12593;
        public static final int MaterialTextView_lineHeight = 12594;

        /**
         * MenuGroup numbers its entries as enabled 12595, id 12596, visible 12597, menuCategory
         * 12598, orderInCategory 12599 and checkableBehavior 12600, which is not declaration
         * order.
         */
        public static final int MenuGroup_android_checkableBehavior = 12600;
        public static final int MenuGroup_android_enabled = 12595;
        public static final int MenuGroup_android_id = 12596;
        public static final int MenuGroup_android_menuCategory = 12598;
        public static final int MenuGroup_android_orderInCategory = 12599;
        public static final int MenuGroup_android_visible = 12597;

        /**
         * MenuItem's android_ block covers 12601 to 12613 in the order icon, enabled, id, checked,
         * visible, menuCategory, orderInCategory, title, titleCondensed, alphabeticShortcut,
         * numericShortcut, checkable, onClick. The unprefixed names take 12614 to 12623
         * alphabetically. Shared names differ from MenuGroup's, for example id is 12603 here and
         * 12596 there.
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
         * MenuView numbers windowAnimationStyle 12624, itemTextAppearance 12625, horizontalDivider
         * 12626, verticalDivider 12627, headerBackground 12628, itemBackground 12629 and
         * itemIconDisabledAlpha 12630. After those come preserveIconSpacing 12631 and subMenuArrow
         * 12632.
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

        public static final int MockView_mock_diagonalsColor = 12633;
        public static final int MockView_mock_label = 12634;
        public static final int MockView_mock_labelBackgroundColor = 12635;
        public static final int MockView_mock_labelColor = 12636;
        public static final int MockView_mock_showDiagonals = 12637;
        public static final int MockView_mock_showLabel = 12638;

        public static final int Motion_animate_relativeTo = 12639;
        public static final int Motion_drawPath = 12640;
        public static final int Motion_motionPathRotate = 12641;
        public static final int Motion_motionStagger = 12642;
        public static final int Motion_pathMotionArc = 12643;
        public static final int Motion_transitionEasing = 12644;

        public static final int MotionHelper_onHide = 12645;
        public static final int MotionHelper_onShow = 12646;

        public static final int MotionLayout_applyMotionScene = 12647;
        public static final int MotionLayout_currentState = 12648;
        public static final int MotionLayout_layoutDescription = 12649;
        public static final int MotionLayout_motionDebug = 12650;
        /**
         * motionProgress is 12651 here but 12354 under KeyAttribute and 12370 under KeyCycle.
         */
        public static final int MotionLayout_motionProgress = 12651;
        public static final int MotionLayout_showPaths = 12652;

        public static final int MotionScene_defaultDuration = 12653;
        public static final int MotionScene_layoutDuringTransition = 12654;

        public static final int MotionTelltales_telltales_tailColor = 12655;
        public static final int MotionTelltales_telltales_tailScale = 12656;
        public static final int MotionTelltales_telltales_velocityMode = 12657;

        /**
         * MoveLayout runs 12658 to 12664 alphabetically.
         */
        public static final int MoveLayout_checkedLayoutBackgroundRes = 12658;
        public static final int MoveLayout_defaultLayoutBackgroundRes = 12659;
        public static final int MoveLayout_deleteImageRes = 12660;
        public static final int MoveLayout_editImageRes = 12661;
        public static final int MoveLayout_paddingRadius = 12662;
        public static final int MoveLayout_rotateImageRes = 12663;
        public static final int MoveLayout_scaleImageRes = 12664;

        /**
         * MySeekBar runs 12665 to 12681 alphabetically, seventeen values.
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

        public static final int MyTitleLinearLayout_imageId = 12682;
        public static final int MyTitleLinearLayout_isBold = 12683;
        public static final int MyTitleLinearLayout_isBreak = 12684;
        public static final int MyTitleLinearLayout_textColor = 12685;
        public static final int MyTitleLinearLayout_title = 12686;
        public static final int MyTitleLinearLayout_titleSize = 12687;

        /**
         * NamedSpinner is numbered in declaration order, name, textAppearance, entries, at 12688
         * to 12690, which is not alphabetical.
         */
        public static final int NamedSpinner_android_name = 12688;
        public static final int NamedSpinner_android_textAppearance = 12689;
        public static final int NamedSpinner_android_entries = 12690;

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
         * NavArgument's name is 12700 and defaultValue is 12701, although defaultValue is declared
         * first.
         */
        public static final int NavArgument_android_defaultValue = 12701;
        public static final int NavArgument_android_name = 12700;
        public static final int NavArgument_argType = 12702;
        public static final int NavArgument_nullable = 12703;

        /**
         * NavDeepLink puts android_autoVerify first at 12704, ahead of action at 12705.
         */
        public static final int NavDeepLink_action = 12705;
        public static final int NavDeepLink_android_autoVerify = 12704;
        public static final int NavDeepLink_mimeType = 12706;
        public static final int NavDeepLink_uri = 12707;

        public static final int NavGraphNavigator_startDestination = 12708;

        /**
         * NavHost and NavHostFragment are separate groups with one value each, 12709 and 12710.
         */
        public static final int NavHost_navGraph = 12709;
        public static final int NavHostFragment_defaultNavHost = 12710;

        /**
         * NavInclude_graph at 12711 is the highest value in the run. A group appended after it
         * would start at 12712 to keep the sequence free of gaps.
         */
        public static final int NavInclude_graph = 12711;
    }
}
