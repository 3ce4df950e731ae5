package com.syroro.yourapostel;

public final class R {
	private R() {
	}

	public static final class bool {
		public static int enable_google_pay = 2130968578;
		public static int google_pay_existing_payment_method_required = 2130968579;

		public static int google_pay_is_testing = 2130968580;

		private bool() {
		}
	}

	public static final class color {
		public static int ic_launcher_background = 2131034229;

		private color() {
		}
	}

	public static final class drawable {
		public static int ic_launcher_background = 2131165380;
		public static int ic_launcher_foreground = 2131165381;
		public static int splash = 2131165472;

		private drawable() {
		}
	}

	public static final class layout {
		public static int activity_main = 2131492893;

		private layout() {
		}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131689472;
		public static int ic_launcher_background = 2131689473;
		public static int ic_launcher_foreground = 2131689474;
		public static int ic_launcher_round = 2131689475;
		public static int push_icon_name = 2131689476;

		private mipmap() {
		}
	}

	public static final class string {
		public static int app_name = 2131886108;
		public static int country_code = 2131886152;
		public static int custom_url_scheme = 2131886153;
		public static int default_web_client_id = 2131886156;
		public static int firebase_database_url = 2131886171;
		public static int gcm_defaultSenderId = 2131886173;
		public static int google_api_key = 2131886174;
		public static int google_app_id = 2131886175;
		public static int google_crash_reporting_api_key = 2131886176;
		public static int google_storage_bucket = 2131886177;
		public static int merchant_display_name = 2131886222;
		public static int package_name = 2131886289;
		public static int project_id = 2131886295;
		public static int publishable_key = 2131886296;
		public static int title_activity_main = 2131886743;

		private string() {
		}
	}

	public static final class style {
		public static int AppTheme = 2131951627;
		public static int AppTheme_NoActionBar = 2131951628;
		public static int AppTheme_NoActionBarLaunch = 2131951629;

		private style() {
		}
	}

	public static final class xml {
		public static int config = 2132082688;
		public static int file_paths = 2132082689;

		private xml() {
		}
	}
}
