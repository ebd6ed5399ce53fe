package com.pelnenor.licensing.gui;

public final class R {
	public static final class id {
		public static final int button_activate = 2131296296;
		public static final int button_deactivate = 2131296301;
		public static final int layout_license_list_item = 2131296410;
		public static final int list_item_license_check_box = 2131296427;
		public static final int list_item_license_image = 2131296428;
		public static final int list_item_license_text = 2131296429;
		public static final int list_view_serial_numbers = 2131296432;
	}

	public static final class string {
		public static final int action_settings = 2131558419;
		public static final int msg_activate = 2131558433;
		public static final int msg_activating = 2131558435;
		public static final int msg_activation = 2131558436;
		public static final int msg_activation_succeeded = 2131558437;
		public static final int msg_configuration = 2131558446;
		public static final int msg_connected = 2131558447;
		public static final int msg_deactivate = 2131558450;
		public static final int msg_deactivating = 2131558451;
		public static final int msg_deactivation_succeeded = 2131558452;
		public static final int msg_format_configuration = 2131558463;
		public static final int msg_format_log = 2131558465;
		public static final int msg_format_status = 2131558466;
		public static final int msg_format_trial = 2131558467;
		public static final int msg_generate_report = 2131558468;
		public static final int msg_licenses_not_obtained = 2131558476;
		public static final int msg_licenses_obtained = 2131558477;
		public static final int msg_licensing_server = 2131558479;
		public static final int msg_licensing_server_address = 2131558480;
		public static final int msg_licensing_server_port = 2131558481;
		public static final int msg_log = 2131558486;
		public static final int msg_no = 2131558487;
		public static final int msg_no_internet_connection = 2131558490;
		public static final int msg_no_internet_connection_still_proceed = 2131558491;
		public static final int msg_no_licenses = 2131558492;
		public static final int msg_not_connected = 2131558498;
		public static final int msg_obtaining_licenses = 2131558500;
		public static final int msg_ok = 2131558501;
		public static final int msg_proceed_activation_online = 2131558503;
		public static final int msg_proceed_deactivation_online = 2131558504;
		public static final int msg_reset_to_defaults = 2131558506;
		public static final int msg_reset_to_defaults_summary = 2131558507;
		public static final int msg_sdcard_not_ready_for_reading = 2131558509;
		public static final int msg_service = 2131558510;
		public static final int msg_status = 2131558511;
		public static final int msg_trial = 2131558515;
		public static final int msg_unknown = 2131558516;
		public static final int msg_yes = 2131558520;
	}

	public static final class layout {
		public static final int activation_view = 2131427353;
		public static final int license_list_item = 2131427379;
	}

	public static final class xml {
		public static final int licensing_service_preferences = 2131755011;
	}
}
