package com.bravilio.featureComparator;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int shake = 0x7d010000;
    }

    public static final class attr {
        private attr() {}

        public static int SeekBarStyle = 0x7d020000;
        public static int arcColor = 0x7d020001;
        public static int arcWidth = 0x7d020002;
        public static int buttonLabel = 0x7d020003;
        public static int clockwise = 0x7d020004;
        public static int cornerType = 0x7d020005;
        public static int enabled = 0x7d020006;
        public static int fontButton = 0x7d020007;
        public static int fontEditText = 0x7d020008;
        public static int fontTextView = 0x7d020009;
        public static int freeze = 0x7d02000a;
        public static int hasClearBtn = 0x7d02000b;
        public static int hintId = 0x7d02000c;
        public static int iconId = 0x7d02000d;
        public static int inputType = 0x7d02000e;
        public static int isLocation = 0x7d02000f;
        public static int isLogoVisible = 0x7d020010;
        public static int isPassword = 0x7d020011;
        public static int max = 0x7d020012;
        public static int navIconColor = 0x7d020013;
        public static int navIconId = 0x7d020014;
        public static int pairingview_image = 0x7d020015;
        public static int pairingview_text = 0x7d020016;
        public static int progress = 0x7d020017;
        public static int progressColor = 0x7d020018;
        public static int progressWidth = 0x7d020019;
        public static int rotation = 0x7d02001a;
        public static int roundEdges = 0x7d02001b;
        public static int settingitemview_chevron = 0x7d02001c;
        public static int settingitemview_image = 0x7d02001d;
        public static int settingitemview_text = 0x7d02001e;
        public static int startAngle = 0x7d02001f;
        public static int sweepAngle = 0x7d020020;
        public static int text = 0x7d020021;
        public static int textVisible = 0x7d020022;
        public static int thumb = 0x7d020023;
        public static int thumbOffset = 0x7d020024;
        public static int torchState = 0x7d020025;
        public static int touchInside = 0x7d020026;
    }

    public static final class color {
        private color() {}

        public static int backgroung_cellarinfo_color = 0x7d030000;
        public static int black = 0x7d030001;
        public static int blue_eleclerc = 0x7d030002;
        public static int cadmium_orange = 0x7d030003;
        public static int cloudy_blue = 0x7d030004;
        public static int color_accent = 0x7d030005;
        public static int color_primary_deprecated = 0x7d030006;
        public static int color_secondary_alphaed = 0x7d030007;
        public static int color_secondary_deprecated = 0x7d030008;
        public static int dark_gray = 0x7d030009;
        public static int dialog_overlay_transparency = 0x7d03000a;
        public static int disabled_gray = 0x7d03000b;
        public static int error_red = 0x7d03000c;
        public static int field_gray = 0x7d03000d;
        public static int malibu = 0x7d03000e;
        public static int out_of_wine_back_color = 0x7d03000f;
        public static int out_of_wine_text_color = 0x7d030010;
        public static int pickled_bluewood = 0x7d030011;
        public static int pickled_bluewood_90pc = 0x7d030012;
        public static int prim = 0x7d030013;
        public static int red_wine_back_color = 0x7d030014;
        public static int red_wine_text_color = 0x7d030015;
        public static int rosé_wine_back_color = 0x7d030016;
        public static int rosé_wine_text_color = 0x7d030017;
        public static int serenade = 0x7d030018;
        public static int shadow_color = 0x7d030019;
        public static int sparkling_wine_back_color = 0x7d03001a;
        public static int sparkling_wine_text_color = 0x7d03001b;
        public static int success = 0x7d03001c;
        public static int sugared_wine_back_color = 0x7d03001d;
        public static int sugared_wine_text_color = 0x7d03001e;
        public static int superlight_gray = 0x7d03001f;
        public static int toast_backgroundcolor = 0x7d030020;
        public static int transparent = 0x7d030021;
        public static int vip_gold_dark = 0x7d030022;
        public static int vip_gold_light = 0x7d030023;
        public static int vip_gold_normal = 0x7d030024;
        public static int warm_purple = 0x7d030025;
        public static int white = 0x7d030026;
        public static int white_50 = 0x7d030027;
        public static int white_alphaed = 0x7d030028;
        public static int white_wine_back_color = 0x7d030029;
        public static int white_wine_text_color = 0x7d03002a;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_image_compare = 0x7d040000;
        public static int circle_shape_badge = 0x7d040001;
        public static int circle_shape_review = 0x7d040002;
        public static int ic_comparator_flash_off = 0x7d040003;
        public static int ic_comparator_flash_on = 0x7d040004;
        public static int ic_comparator_validate_picture = 0x7d040005;
        public static int ic_heart_filled = 0x7d040006;
    }

    public static final class id {
        private id() {}

        public static int ALL = 0x7d050000;
        public static int EMAIL = 0x7d050001;
        public static int GOTHAM_BOLD = 0x7d050002;
        public static int GOTHAM_BOOK = 0x7d050003;
        public static int GOTHAM_MEDIUM = 0x7d050004;
        public static int NAME = 0x7d050005;
        public static int NUMBER = 0x7d050006;
        public static int OFF = 0x7d050007;
        public static int ON = 0x7d050008;
        public static int ONLY_BOTTOM = 0x7d050009;
        public static int ONLY_END = 0x7d05000a;
        public static int ONLY_START = 0x7d05000b;
        public static int ONLY_TOP = 0x7d05000c;
        public static int PASSWORD = 0x7d05000d;
        public static int PHONE = 0x7d05000e;
        public static int TEXT = 0x7d05000f;
        public static int accord_choice_card = 0x7d050010;
        public static int accord_icon_1 = 0x7d050011;
        public static int accord_icon_2 = 0x7d050012;
        public static int accord_icon_3 = 0x7d050013;
        public static int accord_icon_4 = 0x7d050014;
        public static int accord_icons_layout = 0x7d050015;
        public static int accord_title = 0x7d050016;
        public static int appelation_name_tv = 0x7d050017;
        public static int average_review = 0x7d050018;
        public static int back_button = 0x7d050019;
        public static int badge = 0x7d05001a;
        public static int badge_text = 0x7d05001b;
        public static int banner = 0x7d05001c;
        public static int banner_region = 0x7d05001d;
        public static int block_header = 0x7d05001e;
        public static int bottom_arrows = 0x7d05001f;
        public static int bottom_layout = 0x7d050020;
        public static int bottom_sheet_scrollview = 0x7d050021;
        public static int bottomsheet_winedetails = 0x7d050022;
        public static int broken_glass = 0x7d050023;
        public static int buttonCancel = 0x7d050024;
        public static int buttonValidate = 0x7d050025;
        public static int camera_view = 0x7d050026;
        public static int card_compared = 0x7d050027;
        public static int choices_card = 0x7d050028;
        public static int choices_results = 0x7d050029;
        public static int close_button = 0x7d05002a;
        public static int compare = 0x7d05002b;
        public static int compare_btn = 0x7d05002c;
        public static int compare_miniature = 0x7d05002d;
        public static int compare_text = 0x7d05002e;
        public static int compared_product_details = 0x7d05002f;
        public static int compared_products_list = 0x7d050030;
        public static int compose_view = 0x7d050031;
        public static int constraint_layout = 0x7d050032;
        public static int country_name_tv = 0x7d050033;
        public static int delete_compared_product_button = 0x7d050034;
        public static int doc_name = 0x7d050035;
        public static int download_app = 0x7d050036;
        public static int eleclerc_logo = 0x7d050037;
        public static int error_message = 0x7d050038;
        public static int ethylotest_banner = 0x7d050039;
        public static int exit_comparator_button = 0x7d05003a;
        public static int food_card = 0x7d05003b;
        public static int food_chosen_card = 0x7d05003c;
        public static int food_chosen_icon = 0x7d05003d;
        public static int food_chosen_title = 0x7d05003e;
        public static int food_icon = 0x7d05003f;
        public static int food_name = 0x7d050040;
        public static int food_pairing_iv_1 = 0x7d050041;
        public static int food_pairing_iv_2 = 0x7d050042;
        public static int food_pairing_iv_3 = 0x7d050043;
        public static int food_pairing_iv_4 = 0x7d050044;
        public static int food_pairings_title = 0x7d050045;
        public static int food_pairings_view = 0x7d050046;
        public static int foodpairing_choice_card = 0x7d050047;
        public static int foodpairing_footer = 0x7d050048;
        public static int foodpairing_header = 0x7d050049;
        public static int foodpairing_layout = 0x7d05004a;
        public static int foodpairing_list = 0x7d05004b;
        public static int foodpairing_page_title = 0x7d05004c;
        public static int foodpairing_pagination = 0x7d05004d;
        public static int foodpairing_quad = 0x7d05004e;
        public static int get_results_button = 0x7d05004f;
        public static int home_header = 0x7d050050;
        public static int home_legal_message = 0x7d050051;
        public static int ic_lock_rate = 0x7d050052;
        public static int input_dialog = 0x7d050053;
        public static int layout_comparator = 0x7d050054;
        public static int layout_compared_products = 0x7d050055;
        public static int layout_infos = 0x7d050056;
        public static int layout_toast = 0x7d050057;
        public static int line = 0x7d050058;
        public static int list_empty = 0x7d050059;
        public static int loader = 0x7d05005a;
        public static int logo_wad = 0x7d05005b;
        public static int logo_bravilio = 0x7d05005c;
        public static int macaron = 0x7d05005d;
        public static int manage_buttons = 0x7d05005e;
        public static int message = 0x7d05005f;
        public static int mire = 0x7d050060;
        public static int nested_occasions = 0x7d050061;
        public static int no_foodpairings = 0x7d050062;
        public static int not_recognized_iv = 0x7d050063;
        public static int or_label = 0x7d050064;
        public static int or_spacer = 0x7d050065;
        public static int pairing_layout = 0x7d050066;
        public static int picto_dialog = 0x7d050067;
        public static int preview = 0x7d050068;
        public static int previous_food = 0x7d050069;
        public static int previous_food_icon = 0x7d05006a;
        public static int previous_food_name = 0x7d05006b;
        public static int product_doc_view = 0x7d05006c;
        public static int product_infos_view = 0x7d05006d;
        public static int product_region_view = 0x7d05006e;
        public static int product_view = 0x7d05006f;
        public static int progress = 0x7d050070;
        public static int progress_background = 0x7d050071;
        public static int progressbar = 0x7d050072;
        public static int rate_circle_compared = 0x7d050073;
        public static int rate_comment_button = 0x7d050074;
        public static int rate_text = 0x7d050075;
        public static int rating_view = 0x7d050076;
        public static int results_list = 0x7d050077;
        public static int results_separator_text = 0x7d050078;
        public static int results_title = 0x7d050079;
        public static int retake_picture = 0x7d05007a;
        public static int retry = 0x7d05007b;
        public static int retry_button = 0x7d05007c;
        public static int retry_text = 0x7d05007d;
        public static int return_button = 0x7d05007e;
        public static int review_layout = 0x7d05007f;
        public static int scan_choice_card = 0x7d050080;
        public static int scan_icon_bravilio = 0x7d050081;
        public static int scan_preview = 0x7d050082;
        public static int scan_text_left = 0x7d050083;
        public static int scan_text_top = 0x7d050084;
        public static int seemore_arrow = 0x7d050085;
        public static int seemore_text = 0x7d050086;
        public static int splash_screen_instant = 0x7d050087;
        public static int take_picture = 0x7d050088;
        public static int tasteMacaronView = 0x7d050089;
        public static int taste_footer = 0x7d05008a;
        public static int taste_header = 0x7d05008b;
        public static int taste_layout = 0x7d05008c;
        public static int taste_macaron_view = 0x7d05008d;
        public static int taste_page_title = 0x7d05008e;
        public static int taste_pagination = 0x7d05008f;
        public static int taste_scroll_view = 0x7d050090;
        public static int tasting_description_view = 0x7d050091;
        public static int text_scan = 0x7d050092;
        public static int text_bravilio_app = 0x7d050093;
        public static int title = 0x7d050094;
        public static int title_1 = 0x7d050095;
        public static int title_2 = 0x7d050096;
        public static int title_comparator = 0x7d050097;
        public static int toast_scan = 0x7d050098;
        public static int toasts_icon = 0x7d050099;
        public static int toasts_text = 0x7d05009a;
        public static int toolbar = 0x7d05009b;
        public static int top_arrows = 0x7d05009c;
        public static int torch_comparator = 0x7d05009d;
        public static int torch_view = 0x7d05009e;
        public static int total_review = 0x7d05009f;
        public static int type_card = 0x7d0500a0;
        public static int type_chosen_card = 0x7d0500a1;
        public static int type_chosen_title = 0x7d0500a2;
        public static int type_image = 0x7d0500a3;
        public static int type_title = 0x7d0500a4;
        public static int types_list = 0x7d0500a5;
        public static int types_page_title = 0x7d0500a6;
        public static int unrecognized_tv = 0x7d0500a7;
        public static int upload_toast = 0x7d0500a8;
        public static int validate_picture = 0x7d0500a9;
        public static int vertical_banner = 0x7d0500aa;
        public static int vertical_banner_layout = 0x7d0500ab;
        public static int video_color = 0x7d0500ac;
        public static int video_subtitle = 0x7d0500ad;
        public static int video_title = 0x7d0500ae;
        public static int video_top_text = 0x7d0500af;
        public static int video_view = 0x7d0500b0;
        public static int video_view_rl = 0x7d0500b1;
        public static int warning_alcool = 0x7d0500b2;
        public static int warning_alcool_plus = 0x7d0500b3;
        public static int webview = 0x7d0500b4;
        public static int wine_color_tv = 0x7d0500b5;
        public static int wine_image = 0x7d0500b6;
        public static int wine_infos_layout = 0x7d0500b7;
        public static int wine_name = 0x7d0500b8;
        public static int wine_name_tv = 0x7d0500b9;
        public static int wine_picture_iv = 0x7d0500ba;
        public static int wine_picture_iv_background = 0x7d0500bb;
        public static int wineglass = 0x7d0500bc;
        public static int winery_infos_view = 0x7d0500bd;
        public static int winery_name = 0x7d0500be;
        public static int winery_name_tv = 0x7d0500bf;
    }

    public static final class layout {
        private layout() {}

        public static int activity_comparator = 0x7d060000;
        public static int activity_foodpairing = 0x7d060001;
        public static int activity_home = 0x7d060002;
        public static int activity_home_old = 0x7d060003;
        public static int activity_instant_scan = 0x7d060004;
        public static int activity_instant_webview = 0x7d060005;
        public static int activity_taste = 0x7d060006;
        public static int comparator_wine_details_view = 0x7d060007;
        public static int comparator_wine_loader_view_layout = 0x7d060008;
        public static int foodpairing_quad_view = 0x7d060009;
        public static int footer_view = 0x7d06000a;
        public static int fragment_compared_products = 0x7d06000b;
        public static int fragment_foodpairing_page = 0x7d06000c;
        public static int fragment_instant_product = 0x7d06000d;
        public static int fragment_instant_product_preview = 0x7d06000e;
        public static int fragment_results = 0x7d06000f;
        public static int fragment_taste_page = 0x7d060010;
        public static int fragment_types_page = 0x7d060011;
        public static int header_view = 0x7d060012;
        public static int item_compared_products = 0x7d060013;
        public static int item_foodpairing = 0x7d060014;
        public static int item_result_doc = 0x7d060015;
        public static int item_result_separator = 0x7d060016;
        public static int item_result_wine = 0x7d060017;
        public static int item_type = 0x7d060018;
        public static int item_video = 0x7d060019;
        public static int toast_comparator_layout = 0x7d06001a;
        public static int torch_view_comparator = 0x7d06001b;
        public static int bravilio_comparator_dialogfragment = 0x7d06001c;
        public static int bravilio_comparator_progressdialog = 0x7d06001d;
    }

    public static final class string {
        private string() {}

        public static int com_crashlytics_android_build_id = 0x7d070000;
        public static int error_facebook_not_found = 0x7d070001;
        public static int error_forbidden = 0x7d070002;
        public static int error_invalid_fiels = 0x7d070003;
        public static int error_invalid_params = 0x7d070004;
        public static int error_not_found = 0x7d070005;
        public static int error_private_timeline = 0x7d070006;
        public static int hello = 0x7d070007;
        public static int hello_blank_fragment = 0x7d070008;
        public static int ok_text = 0x7d070009;
        public static int oops = 0x7d07000a;
        public static int server_error = 0x7d07000b;
        public static int unrecognized_wine_default_message = 0x7d07000c;
        public static int unrecognized_wine_isowner_message = 0x7d07000d;
    }

    public static final class styleable {
        private styleable() {}

        public static int AppBarView_buttonLabel;
        public static int AppBarView_isLogoVisible = 1;
        public static int AppBarView_navIconColor = 2;
        public static int AppBarView_navIconId = 3;
        public static int HeartView_freeze;
        public static int HeartView_text = 1;
        public static int HeartView_textVisible = 2;
        public static int PairingView_pairingview_image;
        public static int PairingView_pairingview_text = 1;
        public static int SalesCardView_cornerType;
        public static int SeekBarTheme_SeekBarStyle;
        public static int SeekBar_arcColor;
        public static int SeekBar_arcWidth = 1;
        public static int SeekBar_clockwise = 2;
        public static int SeekBar_enabled = 3;
        public static int SeekBar_max = 4;
        public static int SeekBar_progress = 5;
        public static int SeekBar_progressColor = 6;
        public static int SeekBar_progressWidth = 7;
        public static int SeekBar_rotation = 8;
        public static int SeekBar_roundEdges = 9;
        public static int SeekBar_startAngle = 10;
        public static int SeekBar_sweepAngle = 11;
        public static int SeekBar_thumb = 12;
        public static int SeekBar_thumbOffset = 13;
        public static int SeekBar_touchInside = 14;
        public static int SettingsItemView_settingitemview_chevron;
        public static int SettingsItemView_settingitemview_image = 1;
        public static int SettingsItemView_settingitemview_text = 2;
        public static int TorchView_torchState;
        public static int BraviLioEditText_fontEditText;
        public static int BraviLioEditText_hasClearBtn = 1;
        public static int BraviLioEditText_hintId = 2;
        public static int BraviLioEditText_iconId = 3;
        public static int BraviLioEditText_inputType = 4;
        public static int BraviLioEditText_isLocation = 5;
        public static int BraviLioEditText_isPassword = 6;
        public static int BraviLioTextButton_fontButton;
        public static int BraviLioTextView_fontTextView;

        public static int[] AppBarView = {0x7d020003, 0x7d020010, 0x7d020013, 0x7d020014};
        public static int[] HeartView = {0x7d02000a, 0x7d020021, 0x7d020022};
        public static int[] PairingView = {0x7d020015, 0x7d020016};
        public static int[] SalesCardView = {0x7d020005};
        public static int[] SeekBar = {0x7d020001, 0x7d020002, 0x7d020004, 0x7d020006, 0x7d020012, 0x7d020017,
                0x7d020018, 0x7d020019, 0x7d02001a, 0x7d02001b, 0x7d02001f, 0x7d020020, 0x7d020023, 0x7d020024,
                0x7d020026};
        public static int[] SeekBarTheme = {0x7d020000};
        public static int[] SettingsItemView = {0x7d02001c, 0x7d02001d, 0x7d02001e};
        public static int[] TorchView = {0x7d020025};
        public static int[] BraviLioEditText = {0x7d020008, 0x7d02000b, 0x7d02000c, 0x7d02000d, 0x7d02000e,
                0x7d02000f, 0x7d020011};
        public static int[] BraviLioTextButton = {0x7d020007};
        public static int[] BraviLioTextView = {0x7d020009};
    }
}
