package sdk.insert.io;

public final class R {
	private R() {}
	public static final class attr {
		private attr() {}
		public static final int coordinatorLayoutStyle = 0x7f0400d0;
		public static final int dashedColor = 0x7f0400e1;
		public static final int dashedStrokeWidth = 0x7f0400e2;
		public static final int duration = 0x7f0400f2;
		public static final int fadeFactor = 0x7f040107;
		public static final int fastScrollEnabled = 0x7f040108;
		public static final int fastScrollHorizontalThumbDrawable = 0x7f040109;
		public static final int fastScrollHorizontalTrackDrawable = 0x7f04010a;
		public static final int fastScrollVerticalThumbDrawable = 0x7f04010b;
		public static final int fastScrollVerticalTrackDrawable = 0x7f04010c;
		public static final int font = 0x7f040112;
		public static final int fontProviderAuthority = 0x7f040115;
		public static final int fontProviderCerts = 0x7f040116;
		public static final int fontProviderFetchStrategy = 0x7f040117;
		public static final int fontProviderFetchTimeout = 0x7f040118;
		public static final int fontProviderPackage = 0x7f040119;
		public static final int fontProviderQuery = 0x7f04011a;
		public static final int fontStyle = 0x7f04011c;
		public static final int fontWeight = 0x7f04011d;
		public static final int insertCircleColor = 0x7f040138;
		public static final int insertFrameColor = 0x7f040139;
		public static final int insertFrameWidth = 0x7f04013a;
		public static final int insertXColor = 0x7f04013b;
		public static final int insertXWidth = 0x7f04013c;
		public static final int insert_alignContent = 0x7f04013d;
		public static final int insert_alignItems = 0x7f04013e;
		public static final int insert_flexDirection = 0x7f04013f;
		public static final int insert_flexWrap = 0x7f040140;
		public static final int insert_justifyContent = 0x7f040141;
		public static final int insert_layout_alignSelf = 0x7f040142;
		public static final int insert_layout_flexBasisPercent = 0x7f040143;
		public static final int insert_layout_flexGrow = 0x7f040144;
		public static final int insert_layout_flexShrink = 0x7f040145;
		public static final int insert_layout_maxHeight = 0x7f040146;
		public static final int insert_layout_maxWidth = 0x7f040147;
		public static final int insert_layout_minHeight = 0x7f040148;
		public static final int insert_layout_minWidth = 0x7f040149;
		public static final int insert_layout_order = 0x7f04014a;
		public static final int insert_layout_wrapBefore = 0x7f04014b;
		public static final int keylines = 0x7f040154;
		public static final int layoutManager = 0x7f040156;
		public static final int layout_anchor = 0x7f040157;
		public static final int layout_anchorGravity = 0x7f040158;
		public static final int layout_behavior = 0x7f04015a;
		public static final int layout_dodgeInsetEdges = 0x7f040186;
		public static final int layout_insetEdge = 0x7f040193;
		public static final int layout_keyline = 0x7f040194;
		public static final int offInterval = 0x7f0401cf;
		public static final int onInterval = 0x7f0401d0;
		public static final int phase = 0x7f0401e0;
		public static final int reverseLayout = 0x7f0401f7;
		public static final int solidColor = 0x7f040217;
		public static final int solidStrokeWidth = 0x7f040218;
		public static final int spanCount = 0x7f040219;
		public static final int stackFromEnd = 0x7f04021f;
		public static final int statusBarBackground = 0x7f040223;
		public static final int waitRadius = 0x7f040288;
	}
	public static final class bool {
		private bool() {}
		public static final int abc_action_bar_embed_tabs = 0x7f050000;
	}
	public static final class color {
		private color() {}
		public static final int colorAccent = 0x7f06005c;
		public static final int colorTransparent = 0x7f060068;
		public static final int insert_backgrpund_test_dialog = 0x7f0600c5;
		public static final int notification_action_color_filter = 0x7f0600e5;
		public static final int notification_icon_bg_color = 0x7f0600e6;
		public static final int notification_material_background_media_default_color = 0x7f0600e7;
		public static final int primary_text_default_material_dark = 0x7f0600f3;
		public static final int ripple_material_light = 0x7f0600ff;
		public static final int secondary_text_default_material_dark = 0x7f060100;
		public static final int secondary_text_default_material_light = 0x7f060101;
	}
	public static final class dimen {
		private dimen() {}
		public static final int activity_horizontal_margin = 0x7f07004c;
		public static final int activity_vertical_margin = 0x7f07004d;
		public static final int circle_close_button_width = 0x7f0700a2;
		public static final int compat_button_inset_horizontal_material = 0x7f0700b5;
		public static final int compat_button_inset_vertical_material = 0x7f0700b6;
		public static final int compat_button_padding_horizontal_material = 0x7f0700b7;
		public static final int compat_button_padding_vertical_material = 0x7f0700b8;
		public static final int compat_control_corner_material = 0x7f0700b9;
		public static final int fastscroll_default_thickness = 0x7f0700f3;
		public static final int fastscroll_margin = 0x7f0700f4;
		public static final int fastscroll_minimum_range = 0x7f0700f5;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07010f;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070110;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f070111;
		public static final int notification_action_icon_size = 0x7f070132;
		public static final int notification_action_text_size = 0x7f070133;
		public static final int notification_big_circle_margin = 0x7f070134;
		public static final int notification_content_margin_start = 0x7f070135;
		public static final int notification_large_icon_height = 0x7f070136;
		public static final int notification_large_icon_width = 0x7f070137;
		public static final int notification_main_column_padding_top = 0x7f070138;
		public static final int notification_media_narrow_margin = 0x7f070139;
		public static final int notification_right_icon_size = 0x7f07013a;
		public static final int notification_right_side_padding_top = 0x7f07013b;
		public static final int notification_small_icon_background_padding = 0x7f07013c;
		public static final int notification_small_icon_size_as_large = 0x7f07013d;
		public static final int notification_subtext_size = 0x7f07013e;
		public static final int notification_top_pad = 0x7f07013f;
		public static final int notification_top_pad_large_text = 0x7f070140;
	}
	public static final class drawable {
		private drawable() {}
		public static final int enlarge_video = 0x7f0800cb;
		public static final int error = 0x7f0800cc;
		public static final int ic_back_white = 0x7f0800ef;
		public static final int insert_btn_disconnect_permanent = 0x7f080111;
		public static final int insert_btn_disconnect_this_session = 0x7f080112;
		public static final int insert_camcam = 0x7f080113;
		public static final int insert_click_video_pause_selector = 0x7f080114;
		public static final int insert_click_video_play_selector = 0x7f080115;
		public static final int insert_load1 = 0x7f080116;
		public static final int insert_load2 = 0x7f080117;
		public static final int insert_load3 = 0x7f080118;
		public static final int insert_load4 = 0x7f080119;
		public static final int insert_load5 = 0x7f08011a;
		public static final int insert_load6 = 0x7f08011b;
		public static final int insert_load7 = 0x7f08011c;
		public static final int insert_new_pause_video = 0x7f08011d;
		public static final int insert_new_pause_video_press = 0x7f08011e;
		public static final int insert_new_play_video = 0x7f08011f;
		public static final int insert_new_play_video_press = 0x7f080120;
		public static final int insert_one1 = 0x7f080121;
		public static final int insert_pair = 0x7f080122;
		public static final int insert_pair_connected = 0x7f080123;
		public static final int insert_seek_progress = 0x7f080124;
		public static final int insert_seek_thumb = 0x7f080125;
		public static final int insert_seek_thumb_normal = 0x7f080126;
		public static final int insert_seek_thumb_press = 0x7f080127;
		public static final int insert_shrink_video = 0x7f080128;
		public static final int insert_success = 0x7f080129;
		public static final int insert_test_mode = 0x7f08012a;
		public static final int insert_test_mode_connected = 0x7f08012b;
		public static final int insert_three3 = 0x7f08012c;
		public static final int insert_title_gradient_bg = 0x7f08012d;
		public static final int insert_two2 = 0x7f08012e;
		public static final int insert_video_loading = 0x7f08012f;
		public static final int insert_video_loading_icon = 0x7f080130;
		public static final int insert_video_progress = 0x7f080131;
		public static final int notification_action_background = 0x7f080151;
		public static final int notification_bg = 0x7f080153;
		public static final int notification_bg_low = 0x7f080154;
		public static final int notification_bg_low_normal = 0x7f080155;
		public static final int notification_bg_low_pressed = 0x7f080156;
		public static final int notification_bg_normal = 0x7f080157;
		public static final int notification_bg_normal_pressed = 0x7f080158;
		public static final int notification_icon_background = 0x7f08015d;
		public static final int notification_template_icon_bg = 0x7f08015e;
		public static final int notification_template_icon_low_bg = 0x7f08015f;
		public static final int notification_tile_bg = 0x7f080160;
		public static final int notify_panel_notification_icon_bg = 0x7f080161;
		public static final int proganim = 0x7f08016f;
	}
	public static final class id {
		private id() {}
		public static final int action0 = 0x7f090008;
		public static final int action_container = 0x7f090010;
		public static final int action_divider = 0x7f090012;
		public static final int action_image = 0x7f090013;
		public static final int action_text = 0x7f09001a;
		public static final int actions = 0x7f09001b;
		public static final int all = 0x7f090029;
		public static final int async = 0x7f09003e;
		public static final int auto = 0x7f090041;
		public static final int back = 0x7f090043;
		public static final int baseline = 0x7f09004a;
		public static final int blocking = 0x7f09004d;
		public static final int bottom = 0x7f090052;
		public static final int bottom_control = 0x7f090053;
		public static final int bottom_progressbar = 0x7f09005c;
		public static final int btnDisconnectPermanently = 0x7f090068;
		public static final int btnDisconnectSession = 0x7f090069;
		public static final int cancel_action = 0x7f090073;
		public static final int center = 0x7f09007f;
		public static final int center_horizontal = 0x7f090080;
		public static final int center_vertical = 0x7f090081;
		public static final int chronometer = 0x7f09008f;
		public static final int clip_horizontal = 0x7f090093;
		public static final int clip_vertical = 0x7f090094;
		public static final int column = 0x7f090097;
		public static final int column_reverse = 0x7f090098;
		public static final int cover = 0x7f0900ba;
		public static final int current = 0x7f0900bf;
		public static final int end = 0x7f0900ed;
		public static final int end_padder = 0x7f0900ee;
		public static final int fill = 0x7f090112;
		public static final int fill_horizontal = 0x7f090113;
		public static final int fill_vertical = 0x7f090114;
		public static final int flex_end = 0x7f090121;
		public static final int flex_start = 0x7f090122;
		public static final int forever = 0x7f090128;
		public static final int fullscreen = 0x7f09012a;
		public static final int icon = 0x7f090142;
		public static final int icon_group = 0x7f090143;
		public static final int imageViewFail = 0x7f090149;
		public static final int imageViewSuccess = 0x7f09014a;
		public static final int info = 0x7f090153;
		public static final int insert_active_inserts = 0x7f090166;
		public static final int insert_connected_title = 0x7f090167;
		public static final int insert_test_mode_status_headline = 0x7f090168;
		public static final int insert_testmode_container = 0x7f090169;
		public static final int insert_visual_container = 0x7f09016a;
		public static final int insert_visual_scrollview_container = 0x7f09016b;
		public static final int insrt_view_pager = 0x7f09016c;
		public static final int insrt_view_pager_container = 0x7f09016d;
		public static final int insrt_view_pager_indicator = 0x7f09016e;
		public static final int italic = 0x7f090170;
		public static final int item_touch_helper_previous_elevation = 0x7f090172;
		public static final int jcvideoplayer = 0x7f090174;
		public static final int left = 0x7f090180;
		public static final int line1 = 0x7f090186;
		public static final int line3 = 0x7f090187;
		public static final int listen_mode_status = 0x7f09018d;
		public static final int loading = 0x7f09018e;
		public static final int media_actions = 0x7f090197;
		public static final int none = 0x7f0901b0;
		public static final int normal = 0x7f0901b1;
		public static final int notification_background = 0x7f0901b4;
		public static final int notification_main_column = 0x7f0901b9;
		public static final int notification_main_column_container = 0x7f0901ba;
		public static final int nowrap = 0x7f0901bc;
		public static final int pairingViewFail = 0x7f0901ca;
		public static final int pairing_mode_status = 0x7f0901cb;
		public static final int parentview = 0x7f0901d1;
		public static final int progress = 0x7f0901ed;
		public static final int progress_bar = 0x7f0901f0;
		public static final int right = 0x7f0901ff;
		public static final int right_icon = 0x7f090201;
		public static final int right_side = 0x7f090202;
		public static final int row = 0x7f090207;
		public static final int row_reverse = 0x7f090208;
		public static final int space_around = 0x7f090241;
		public static final int space_between = 0x7f090242;
		public static final int start = 0x7f09024d;
		public static final int status_bar_latest_event_content = 0x7f090252;
		public static final int stretch = 0x7f090253;
		public static final int surfaceView = 0x7f09025d;
		public static final int tag_transition_group = 0x7f090263;
		public static final int tapOnDialogLayout = 0x7f090264;
		public static final int tapOnDialogProgressBar = 0x7f090265;
		public static final int text = 0x7f090266;
		public static final int text2 = 0x7f090267;
		public static final int thumb = 0x7f09027e;
		public static final int time = 0x7f09027f;
		public static final int title = 0x7f090284;
		public static final int title_container = 0x7f090288;
		public static final int top = 0x7f090291;
		public static final int total = 0x7f090296;
		public static final int wrap = 0x7f0902bc;
		public static final int wrap_reverse = 0x7f0902be;
	}
	public static final class integer {
		private integer() {}
		public static final int cancel_button_image_alpha = 0x7f0a0008;
		public static final int status_bar_notification_info_maxnum = 0x7f0a0017;
	}
	public static final class layout {
		private layout() {}
		public static final int activity_pairing_mode = 0x7f0b0022;
		public static final int activity_tap_on_indication = 0x7f0b0024;
		public static final int activity_test_mode = 0x7f0b0025;
		public static final int capture_fail = 0x7f0b0040;
		public static final int capture_successful = 0x7f0b0041;
		public static final int insert_activity_fullscreen = 0x7f0b0070;
		public static final int insert_banner = 0x7f0b0071;
		public static final int insert_video_control_view = 0x7f0b0072;
		public static final int insert_visual_insert = 0x7f0b0073;
		public static final int notification_action = 0x7f0b00a3;
		public static final int notification_action_tombstone = 0x7f0b00a4;
		public static final int notification_media_action = 0x7f0b00a5;
		public static final int notification_media_cancel_action = 0x7f0b00a6;
		public static final int notification_template_big_media = 0x7f0b00a7;
		public static final int notification_template_big_media_custom = 0x7f0b00a8;
		public static final int notification_template_big_media_narrow = 0x7f0b00a9;
		public static final int notification_template_big_media_narrow_custom = 0x7f0b00aa;
		public static final int notification_template_custom_big = 0x7f0b00ab;
		public static final int notification_template_icon_group = 0x7f0b00ac;
		public static final int notification_template_lines_media = 0x7f0b00ad;
		public static final int notification_template_media = 0x7f0b00ae;
		public static final int notification_template_media_custom = 0x7f0b00af;
		public static final int notification_template_part_chronometer = 0x7f0b00b0;
		public static final int notification_template_part_time = 0x7f0b00b1;
		public static final int pairing_fail = 0x7f0b00b5;
		public static final int tooltip_textview = 0x7f0b00dd;
		public static final int view_pager = 0x7f0b00ed;
	}
	public static final class string {
		private string() {}
		public static final int insert_accessibility = 0x7f0d012c;
		public static final int insert_active_inserts_test_mode = 0x7f0d012d;
		public static final int insert_app_id_testing = 0x7f0d012e;
		public static final int insert_button_disconnect_permanently = 0x7f0d012f;
		public static final int insert_button_disconnect_this_session = 0x7f0d0130;
		public static final int insert_calling_activity_intent_param = 0x7f0d0131;
		public static final int insert_capture_button_accessibility_description = 0x7f0d0132;
		public static final int insert_capture_mode_accessibility_description = 0x7f0d0133;
		public static final int insert_close_button_accessibility_description = 0x7f0d0134;
		public static final int insert_connected = 0x7f0d0135;
		public static final int insert_custom_analytics_url = 0x7f0d0136;
		public static final int insert_custom_socket_url = 0x7f0d0137;
		public static final int insert_custom_url = 0x7f0d0138;
		public static final int insert_debug_log = 0x7f0d0139;
		public static final int insert_default_test_mode_value = 0x7f0d013a;
		public static final int insert_disconnected_for_current_session = 0x7f0d013b;
		public static final int insert_disconnected_permanently = 0x7f0d013c;
		public static final int insert_image_accessibility_description = 0x7f0d013d;
		public static final int insert_io_sending_image = 0x7f0d013e;
		public static final int insert_pager_accessibility_description = 0x7f0d013f;
		public static final int insert_paired_connected_button_accessibility_description = 0x7f0d0140;
		public static final int insert_paired_disconnected_button_accessibility_description = 0x7f0d0141;
		public static final int insert_pairing_buttton_name_tag = 0x7f0d0142;
		public static final int insert_pairing_error_occurred = 0x7f0d0143;
		public static final int insert_play_selector_accessibility_description = 0x7f0d0144;
		public static final int insert_radio_button_accessibility_description = 0x7f0d0145;
		public static final int insert_rating_bar_access_desc = 0x7f0d0146;
		public static final int insert_sdk_version = 0x7f0d0147;
		public static final int insert_test_mode_accessibility_description = 0x7f0d0148;
		public static final int insert_test_mode_connected_button_accessibility_description = 0x7f0d0149;
		public static final int insert_test_mode_disconnected_button_accessibility_description = 0x7f0d014a;
		public static final int insert_video_pause_selector_accessibility_description = 0x7f0d014b;
		public static final int insert_video_player_accessibility_description = 0x7f0d014c;
		public static final int insert_visual_accessibility = 0x7f0d014d;
		public static final int insert_visual_image_accessibility_description = 0x7f0d014e;
		public static final int insert_youtube_accessibility_description = 0x7f0d014f;
		public static final int status_bar_notification_info_overflow = 0x7f0d0224;
	}
	public static final class style {
		private style() {}
		public static final int TextAppearance_Compat_Notification = 0x7f0e012d;
		public static final int TextAppearance_Compat_Notification_Info = 0x7f0e012e;
		public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f0e012f;
		public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e0130;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f0e0131;
		public static final int TextAppearance_Compat_Notification_Media = 0x7f0e0132;
		public static final int TextAppearance_Compat_Notification_Time = 0x7f0e0133;
		public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f0e0134;
		public static final int TextAppearance_Compat_Notification_Title = 0x7f0e0135;
		public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f0e0136;
		public static final int Widget_Compat_NotificationActionContainer = 0x7f0e01b1;
		public static final int Widget_Compat_NotificationActionText = 0x7f0e01b2;
		public static final int Widget_Support_CoordinatorLayout = 0x7f0e01c3;
	}
	public static final class styleable {
		private styleable() {}
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int FontFamilyFont_android_font = 0;
		public static final int FontFamilyFont_android_fontStyle = 2;
		public static final int FontFamilyFont_android_fontWeight = 1;
		public static final int FontFamilyFont_font = 3;
		public static final int FontFamilyFont_fontStyle = 4;
		public static final int FontFamilyFont_fontWeight = 5;
		public static final int FontFamily_fontProviderAuthority = 0;
		public static final int FontFamily_fontProviderCerts = 1;
		public static final int FontFamily_fontProviderFetchStrategy = 2;
		public static final int FontFamily_fontProviderFetchTimeout = 3;
		public static final int FontFamily_fontProviderPackage = 4;
		public static final int FontFamily_fontProviderQuery = 5;
		public static final int InsertCircularCloseButton_insertCircleColor = 0;
		public static final int InsertCircularCloseButton_insertFrameColor = 1;
		public static final int InsertCircularCloseButton_insertFrameWidth = 2;
		public static final int InsertCircularCloseButton_insertXColor = 3;
		public static final int InsertCircularCloseButton_insertXWidth = 4;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_alignSelf = 0;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_flexBasisPercent = 1;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_flexGrow = 2;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_flexShrink = 3;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_maxHeight = 4;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_maxWidth = 5;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_minHeight = 6;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_minWidth = 7;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_order = 8;
		public static final int InsertIoFlexboxLayout_Layout_insert_layout_wrapBefore = 9;
		public static final int InsertIoFlexboxLayout_insert_alignContent = 0;
		public static final int InsertIoFlexboxLayout_insert_alignItems = 1;
		public static final int InsertIoFlexboxLayout_insert_flexDirection = 2;
		public static final int InsertIoFlexboxLayout_insert_flexWrap = 3;
		public static final int InsertIoFlexboxLayout_insert_justifyContent = 4;
		public static final int InsertLogoView_dashedColor = 0;
		public static final int InsertLogoView_dashedStrokeWidth = 1;
		public static final int InsertLogoView_duration = 2;
		public static final int InsertLogoView_fadeFactor = 3;
		public static final int InsertLogoView_offInterval = 4;
		public static final int InsertLogoView_onInterval = 5;
		public static final int InsertLogoView_phase = 6;
		public static final int InsertLogoView_solidColor = 7;
		public static final int InsertLogoView_solidStrokeWidth = 8;
		public static final int InsertLogoView_waitRadius = 9;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_fastScrollEnabled = 2;
		public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
		public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
		public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
		public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
		public static final int RecyclerView_layoutManager = 7;
		public static final int RecyclerView_reverseLayout = 8;
		public static final int RecyclerView_spanCount = 9;
		public static final int RecyclerView_stackFromEnd = 10;
		public static final int[] CoordinatorLayout = {
			0x7f040154, 0x7f040223
		};
		public static final int[] CoordinatorLayout_Layout = {
			0x010100b3, 0x7f040157, 0x7f040158, 0x7f04015a, 0x7f040186,
			0x7f040193, 0x7f040194
		};
		public static final int[] FontFamily = {
			0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119,
			0x7f04011a
		};
		public static final int[] FontFamilyFont = {
			0x01010532, 0x01010533, 0x0101053f, 0x7f040112, 0x7f04011c,
			0x7f04011d
		};
		public static final int[] InsertCircularCloseButton = {
			0x7f040138, 0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f04013c
		};
		public static final int[] InsertIoFlexboxLayout = {
			0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040140, 0x7f040141
		};
		public static final int[] InsertIoFlexboxLayout_Layout = {
			0x7f040142, 0x7f040143, 0x7f040144, 0x7f040145, 0x7f040146,
			0x7f040147, 0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b
		};
		public static final int[] InsertLogoView = {
			0x7f0400e1, 0x7f0400e2, 0x7f0400f2, 0x7f040107, 0x7f0401cf,
			0x7f0401d0, 0x7f0401e0, 0x7f040217, 0x7f040218, 0x7f040288
		};
		public static final int[] RecyclerView = {
			0x010100c4, 0x010100f1, 0x7f040108, 0x7f040109, 0x7f04010a,
			0x7f04010b, 0x7f04010c, 0x7f040156, 0x7f0401f7, 0x7f040219,
			0x7f04021f
		};
	}
}
