package com.cynera.record;

/**
 * Every field in this file is a static final int set from a literal, so Java treats each one as a
 * constant variable. Classes that read a value compile it in directly. After a number changes
 * here, code compiled earlier keeps the old number until it is recompiled too.
 */
public final class R2 {
    public static final class attr {
        /**
         * This line is out of place by position but not by value. In ASCII order, "height" falls
         * between "headerLayout" (661) and "helperText" (663), so 662 is the value that order
         * gives it. Moving the line elsewhere changes nothing. Changing the number would open a
         * gap at 662 and duplicate some other value.
         */
        public static final int height =662;
        /**
         * The run starts here at 143, and each following line adds one. No name in this class is
         * given a value below 143.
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
        /**
         * A bare word sorts ahead of any longer name that begins with it, which is why a name like
         * "alpha" comes before the names that extend it. The same rule puts "background" (209)
         * ahead of "backgroundColor" (210).
         */
        public static final int alpha =171;
        public static final int alphabeticModifiers =172;
        public static final int altSrc =173;
        /**
         * The prefix "anim_" takes 174 through 184, and then "animate_relativeTo" takes 185. In
         * ASCII, '_' (0x5F) comes before 'a' (0x61), so every "anim_" name sorts ahead of
         * "animate". A new name starting with "anim_" must take a value inside that group, and
         * everything after it shifts up by one.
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
        /**
         * The ordering depends on the character right after the shared "anim". An underscore sorts
         * before a lowercase letter, so this name comes after all of 174 through 184.
         */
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
        /**
         * "background_color" comes after "backgroundTintMode" (221). At the first character where
         * they differ, 'T' (0x54) sorts before '_' (0x5F). So all the camel-case "background..."
         * names, 209 through 221, come before the snake-case one.
         */
        public static final int background_color =222;
        /**
         * "badge" sorts after every "background" name because the third character 'd' comes after
         * 'c'. That is why badgeGravity starts at 223, directly after 222.
         */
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
         * The "cib_" names hold 320 through 331, and the "cir_" names hold 332 through 338. The
         * third character 'b' comes before 'r', which puts the "cib_" group first.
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
        /**
         * "circleBackground" (339) follows "cir_text_top" (338) because '_' sorts before 'c'. That
         * is the same rule that separates "anim_" from "animate".
         */
        public static final int circleBackground =339;
        public static final int circleBorderColor =340;
        public static final int circleBorderWidth =341;
        public static final int circleOuterRadius =342;
        public static final int circleRadius =343;
        /**
         * After "circle" comes "civ". The third characters are 'r' and 'v', and 'r' < 'v', so the
         * "civ" group continues directly at 344 without a gap.
         */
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
         * "color" (367) comes before every "colorXxx" name (368 through 388) because it is a
         * prefix of them. "column_height" (389) follows because the fifth character 'm' sorts
         * after 'r'? No: 'm' (0x6D) sorts before 'r' (0x72), but "colu" already differs from
         * "colo" at the fourth character, and 'u' comes after 'o'.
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
        /**
         * The "column_height" spot shows that the comparison stops at the first differing
         * character, and later characters never matter. "colu" sorts after "colo", so this name
         * follows every "color" entry.
         */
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
        /**
         * Both "clipChildren..." names sort after "clickAction" (352) because 'p' comes after 'c'
         * at the fourth character. They sort before "closeIcon" (355) because 'i' comes before 'o'
         * at the third character.
         */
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
         * The "donut_" group runs from 519 through 536. Inside it, names that share a stem are
         * ordered by the characters after that stem. For example, "donut_inner_bottom_text" (523)
         * comes before its "_color" and "_size" forms at 524 and 525.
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
        public static final int headerLayout =661;
        /**
         * 663 is the highest value in the class and follows 662, which is held by "height". So the
         * whole run has no gap, even though the line holding 662 sits at the top.
         */
        public static final int helperText =663;
}
}
