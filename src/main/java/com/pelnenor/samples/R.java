package com.pelnenor.samples;

public final class R {
	public static final class id {
		public static final int button_activate = 2131296296;
		public static final int button_deactivate = 2131296301;
		public static final int button_generate_report = 2131296305;
		public static final int dialog_error = 2131296348;
		public static final int dialog_licensing_from_file_mode = 2131296353;
		public static final int dialog_licensing_from_pc_mode = 2131296354;
		public static final int dialog_manage_connections = 2131296355;
		public static final int dialog_message = 2131296356;
		public static final int dialog_progress = 2131296357;
		public static final int dialog_question = 2131296358;
		public static final int item_list_layout = 2131296408;
		public static final int layout_license_list_item = 2131296410;
		public static final int layout_licensing_service_buttons = 2131296411;
		public static final int layout_licensing_service_manager = 2131296412;
		public static final int linear_layout_with_image = 2131296416;
		public static final int list_header_title = 2131296419;
		public static final int list_header_title_refresh = 2131296420;
		public static final int list_item_entry_button = 2131296422;
		public static final int list_item_entry_summary = 2131296423;
		public static final int list_item_entry_title = 2131296424;
		public static final int list_item_image = 2131296425;
		public static final int list_item_layout = 2131296426;
		public static final int list_item_license_check_box = 2131296427;
		public static final int list_item_license_image = 2131296428;
		public static final int list_item_license_text = 2131296429;
		public static final int list_item_subtitle = 2131296430;
		public static final int list_item_title = 2131296431;
		public static final int list_view_serial_numbers = 2131296432;
		public static final int scrollView1 = 2131296478;
		public static final int seekBarPrefBarContainer = 2131296490;
		public static final int seekBarPrefUnitsLeft = 2131296491;
		public static final int seekBarPrefUnitsRight = 2131296492;
		public static final int seekBarPrefValue = 2131296493;
		public static final int text_view_licensing_service_conf = 2131296550;
		public static final int text_view_licensing_service_log = 2131296551;
		public static final int text_view_licensing_service_trial = 2131296552;
	}

	public static final class layout {
		public static final int activation_view = 2131427353;
		public static final int checkable_list_item = 2131427362;
		public static final int license_list_item = 2131427379;
		public static final int licensing_service_data = 2131427380;
		public static final int licensing_service_report = 2131427381;
		public static final int list_header = 2131427382;
		public static final int list_item = 2131427383;
		public static final int list_item_extended_entry = 2131427384;
		public static final int refreshable_list_header = 2131427399;
		public static final int seek_bar_preference = 2131427400;
	}

	public static final class xml {
		public static final int licensing_service_preferences = 2131755011;
	}

	public static final class drawable {
		public static final int back = 2131165259;
		public static final int ic_menu_refresh = 2131165274;
		public static final int ic_menu_refresh_pressed = 2131165275;
		public static final int ic_neurotechnology_logo = 2131165276;
		public static final int refresh_button = 2131165292;
	}

	public static final class string {
		public static final int action_settings = 2131558419;
		public static final int app_name = 2131558420;
		public static final int msg_about = 2131558432;
		public static final int msg_activate = 2131558433;
		public static final int msg_activated_components = 2131558434;
		public static final int msg_activating = 2131558435;
		public static final int msg_activation = 2131558436;
		public static final int msg_activation_succeeded = 2131558437;
		public static final int msg_all_components_activated = 2131558438;
		public static final int msg_cancel = 2131558440;
		public static final int msg_company_info = 2131558444;
		public static final int msg_company_name = 2131558445;
		public static final int msg_configuration = 2131558446;
		public static final int msg_connected = 2131558447;
		public static final int msg_connection = 2131558448;
		public static final int msg_deactivate = 2131558450;
		public static final int msg_deactivating = 2131558451;
		public static final int msg_deactivation_succeeded = 2131558452;
		public static final int msg_dialog_retry_to_open_file = 2131558453;
		public static final int msg_format_configuration = 2131558463;
		public static final int msg_format_licensing_service_report_was_saved = 2131558464;
		public static final int msg_format_log = 2131558465;
		public static final int msg_format_status = 2131558466;
		public static final int msg_format_trial = 2131558467;
		public static final int msg_generate_report = 2131558468;
		public static final int msg_initializing = 2131558471;
		public static final int msg_internet_connection = 2131558473;
		public static final int msg_internet_connection_status = 2131558474;
		public static final int msg_internet_connection_type = 2131558475;
		public static final int msg_licenses_not_obtained = 2131558476;
		public static final int msg_licenses_obtained = 2131558477;
		public static final int msg_licenses_partially_obtained = 2131558478;
		public static final int msg_licensing_server = 2131558479;
		public static final int msg_licensing_server_address = 2131558480;
		public static final int msg_licensing_server_port = 2131558481;
		public static final int msg_loaded_modules = 2131558484;
		public static final int msg_loading_resources = 2131558485;
		public static final int msg_log = 2131558486;
		public static final int msg_no = 2131558487;
		public static final int msg_no_activated_components = 2131558488;
		public static final int msg_no_internet_connection = 2131558490;
		public static final int msg_no_internet_connection_still_proceed = 2131558491;
		public static final int msg_no_licenses = 2131558492;
		public static final int msg_no_loaded_modules = 2131558493;
		public static final int msg_no_loaded_plugins = 2131558494;
		public static final int msg_not_activated_components = 2131558497;
		public static final int msg_not_connected = 2131558498;
		public static final int msg_not_recognized_file_loading_type = 2131558499;
		public static final int msg_obtaining_licenses = 2131558500;
		public static final int msg_ok = 2131558501;
		public static final int msg_plugins = 2131558502;
		public static final int msg_proceed_activation_online = 2131558503;
		public static final int msg_proceed_deactivation_online = 2131558504;
		public static final int msg_reset_to_defaults = 2131558506;
		public static final int msg_reset_to_defaults_summary = 2131558507;
		public static final int msg_sdcard_not_ready_for_reading = 2131558509;
		public static final int msg_service = 2131558510;
		public static final int msg_status = 2131558511;
		public static final int msg_status_format = 2131558512;
		public static final int msg_stop = 2131558513;
		public static final int msg_third_party_file_loading_app_failed = 2131558514;
		public static final int msg_trial = 2131558515;
		public static final int msg_unknown = 2131558516;
		public static final int msg_yes = 2131558520;
		public static final int title_directory_view_activity = 2131558648;
		public static final int title_directory_view_browse = 2131558649;
		public static final int title_directory_view_no_items = 2131558650;
		public static final int title_input_source_activity = 2131558652;
		public static final int title_item_from_sample_directory = 2131558653;
	}

	public static final class color {
		public static final int black = 2131034132;
		public static final int white = 2131034195;
	}

}
