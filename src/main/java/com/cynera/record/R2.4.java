package com.cynera.record;

/**
 * Holds only compile-time int constants and is final, so it is never extended. Java copies each
 * constant's value into every class that reads it, so changing a number here does nothing for code
 * compiled against the old value until that code is rebuilt too.
 */
public final class R2 {
	/**
	 * Every field in this nested class is static and final. Each one can therefore serve as a case
	 * label in a switch or as an annotation argument, where a non-constant int would not compile.
	 * The lowercase name is referenced as written, as R2.style.Name.
	 */
	public static final class style {
		/**
		 * No two constants in this class share a value, so a number maps back to exactly one name.
		 * Keep it that way when adding an entry, because two names with one number could not both
		 * appear as case labels in the same switch. The numbers start at 10796 and run up to 11095
		 * at the end of the class. The only gap is 10798, between this entry's neighbour and the
		 * ActionButton entry below.
		 */
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=10796;
		public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=10797;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton=10799;
		public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=10800;
		public static final int RxImage_AppTheme=10801;
		public static final int RxImage_AppTheme_NoActionBar=10802;
		public static final int RxImage_ToolbarTheme=10803;
		public static final int RxImagePreview_ToolbarTheme=10804;
		public static final int RxImage_PopupAnimation=10805;
		public static final int SKUPanelDialogAnimation=10806;
		public static final int SeekBarStylePreCrop=10807;
		public static final int ShapeAppearance_MaterialComponents=10808;
		public static final int ShapeAppearance_MaterialComponents_LargeComponent=10809;
		public static final int ShapeAppearance_MaterialComponents_MediumComponent=10810;
		public static final int ShapeAppearance_MaterialComponents_SmallComponent=10811;
		public static final int ShapeAppearance_MaterialComponents_Test=10812;
		public static final int ShapeAppearance_MaterialComponents_Tooltip=10813;
		public static final int ShapeAppearance_RoundStyle_10dp=10814;
		public static final int ShapeAppearanceOverlay=10815;
		public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=10816;
		public static final int ShapeAppearanceOverlay_BottomRightCut=10817;
		public static final int ShapeAppearanceOverlay_Cut=10818;
		/**
		 * This line and the next are declared out of numeric order: BottomSheet is 10820 and
		 * DifferentCornerSize is 10819. Declaration order has no effect on any value, so moving
		 * lines changes nothing. Only editing the number after the equals sign does.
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
		public static final int SingleBtnStyle=10830;
		public static final int SlideAnimation=10831;
		public static final int StoreAppBottomSheetStyle=10832;
		public static final int SwitchButtonMD=10833;
		public static final int SwitchButtonStyleMD=10834;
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
		public static final int TextAppearance_AppCompat=10846;
		/**
		 * From here the lines interleave several groups. Compat_Notification runs 10894 to 10903,
		 * AppCompat 10846 to 10893, Design 10904 to 10914 and MaterialComponents 10915 to 10930.
		 * Read each value from its own line rather than from its position. Sorted by value, the
		 * names follow the order you get when an underscore sorts before any letter. That is why
		 * TextAppearance_AppCompat_* falls below TextAppearance_Compat_*.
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
		public static final int TextAppearance_AppCompat_Body1=10847;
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
		 * TextMainButton_Cancle is spelled this way, and callers must use the name exactly as
		 * declared. Its value, 10934, sits between the TextAppearance block and TextView at 10936.
		 */
		public static final int TextMainButton_Cancle=10934;
		public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=10879;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=10880;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=10881;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=10882;
		public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=10883;
		public static final int TextMainButton_OK=10935;
		public static final int TextView=10936;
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
		 * Theme_AppCompat and its sub-themes hold 10959 to 10980. The ThemeOverlay_* family on the
		 * next line starts at 11036, after all Theme_MaterialComponents_* entries at 10987 to
		 * 11035. This follows the underscore-before-letters order: Theme_ sorts ahead of
		 * ThemeOverlay.
		 */
		public static final int Theme_AppCompat=10959;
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
		 * Theme_AppCompat_NoActionBar is 10980, one above Theme_AppCompat_Light_NoActionBar at
		 * 10979, even though it is declared before the Light entries. The Light_* names sort ahead
		 * of NoActionBar, so they take 10973 to 10979 first.
		 */
		public static final int Theme_AppCompat_NoActionBar=10980;
		public static final int Theme_AppCompat_Light_Dialog_MinWidth=10977;
		public static final int Theme_AppCompat_Light_DialogWhenLarge=10978;
		public static final int Theme_AppCompat_Light_NoActionBar=10979;
		public static final int Theme_Design=10981;
		public static final int Theme_Design_BottomSheetDialog=10982;
		public static final int Theme_Design_Light=10983;
		public static final int Theme_Design_Light_BottomSheetDialog=10984;
		public static final int Theme_Design_Light_NoActionBar=10985;
		public static final int Theme_Design_NoActionBar=10986;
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
		 * DialogWhenLarge is 11004, after every Dialog_* variant from 10996 to 11003. By the same
		 * ordering, Dialog followed by an underscore sorts before DialogWhenLarge. The plain
		 * Theme_MaterialComponents_DialogWhenLarge at 11015 and the Light form at 11030 follow the
		 * same pattern.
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
		public static final int Toolbar=11084;
		public static final int Toolbar_Main=11085;
		public static final int TopAnimation=11086;
		public static final int Translucent=11087;
		public static final int TransparentDialogActivity=11088;
		public static final int View=11089;
		/**
		 * View_Line is 11091 and View_Horizontal is 11090, the reverse of their declaration order.
		 * As elsewhere, only the assigned number matters.
		 */
		public static final int View_Line=11091;
		public static final int View_Horizontal=11090;
		public static final int View_media_dialog=11092;
		public static final int VipCheckboxTheme=11093;
		public static final int Widget_AppCompat_ActionBar=11094;
		/**
		 * This entry holds the highest value in the class, 11095. A new constant placed after it
		 * would need a number not already used above to keep every value distinct.
		 */
		public static final int Widget_AppCompat_ActionBar_Solid=11095;
	}

}
