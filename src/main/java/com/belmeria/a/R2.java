/*
 * Groups integer resource identifiers into nested holder classes, one per resource kind, so other
 * code can write R2.Id.view_pager or R2.String.app_name and get a plain int. Nothing here runs:
 * every member is a static final field, and the only values that are not single ints are the two
 * int arrays in Styleable, whose positions are named by the index constants beside them. Each int
 * is a compile-time constant, so javac copies its value into every class that reads it, and a
 * changed value here reaches those classes only when they are recompiled. Within one group all
 * values share the same upper two bytes, and each group's pair differs from every other group's
 * pair, so an entry must be added to the group whose prefix matches the value it copies.
 */
package com.belmeria.a;

/**********************************************************************************************
 * 系统资源引用类R中常量的副本
 **********************************************************************************************/
public final class R2 {
    /**
     * Animation identifiers; both values start with 0x7f05 and differ only in the last byte, 0x03
     * and 0x04.
     */
    public static final class Anim {

        public static final int img_selector_translate_down = 0x7f050003;//picture选择界面下移
        public static final int img_selector_translate_up_current = 0x7f050004;
    }
    /**
     * Attribute identifiers, all starting with 0x7f01; fields are listed by name, not by value, so
     * cropImageStyle (0x7f010001) sits between two larger values. Several of these values are
     * repeated as elements of the arrays in Styleable below, so changing one here without changing
     * the matching array element leaves the two out of step.
     */
    public static final class Attr {

        /**
         * Same value as element 0 of Styleable.niceSpinnerStyleable, the position named by
         * Styleable.NiceSpinner_arrowTint.
         */
        public static final int arrowTint = 0x7f01001b;
        public static final int cropImageStyle = 0x7f010001;
        /**
         * Same value as element 1 of Styleable.niceSpinnerStyleable, which
         * Styleable.NiceSpinner_hideArrow names.
         */
        public static final int hideArrow = 0x7f01001c;
        /**
         * Same value as element 0 of Styleable.cropImageViewStyleable; the four crop attributes
         * here run 0x12 to 0x15 in the low byte, and that run is the order the array keeps.
         */
        public static final int highlightColor = 0x7f010012;
        public static final int showCircle = 0x7f010014;
        public static final int showHandles = 0x7f010015;
        public static final int showThirds = 0x7f010013;
    }
    /**
     * Color identifiers, all sharing the 0x7f08 prefix; the entries are in name order, so
     * crop__selector_pressed (0x7f080000) holds the smallest value even though it comes fourth.
     */
    public static final class Color {

        public static final int base_dialog_negative_text_color = 0x7f08002e;
        public static final int base_dialog_positive_text_color = 0x7f08002f;
        public static final int crop__button_bar = 0x7f08000f;
        public static final int crop__button_text = 0x7f080010;
        public static final int crop__selector_focused = 0x7f080011;
        public static final int crop__selector_pressed = 0x7f080000;
        public static final int default_list_divider_color = 0x7f080015;
        public static final int default_split_line_color = 0x7f080016;
        public static final int default_theme_text_color = 0x7f080017;
        public static final int gray_holo_dark = 0x7f08001a;
        public static final int gray_holo_light = 0x7f08001b;
        public static final int green = 0x7f08001c;
        public static final int tb_munion_item_force = 0x7f080024;
        public static final int theme_color = 0x7f080028;
    }
    /**
     * Drawable identifiers, all under 0x7f02; the actionsheet_ entries take the unbroken run 0x00
     * to 0x0e in the low byte, one entry per state variant.
     */
    public static final class Drawable {

        public static final int actionsheet_button1 = 0x7f020000;
        public static final int actionsheet_button1_normal = 0x7f020001;
        public static final int actionsheet_button1_press = 0x7f020002;
        public static final int actionsheet_button_bottom = 0x7f020003;
        public static final int actionsheet_button_bottom_n = 0x7f020004;
        public static final int actionsheet_button_bottom_p = 0x7f020005;
        public static final int actionsheet_button_center = 0x7f020006;
        public static final int actionsheet_button_center_n = 0x7f020007;
        public static final int actionsheet_button_center_p = 0x7f020008;
        public static final int actionsheet_button_single = 0x7f020009;
        public static final int actionsheet_button_single_n = 0x7f02000a;
        public static final int actionsheet_button_single_p = 0x7f02000b;
        public static final int actionsheet_button_top = 0x7f02000c;
        public static final int actionsheet_button_top_n = 0x7f02000d;
        public static final int actionsheet_button_top_p = 0x7f02000e;
        public static final int base_dialog_default_btn_bg = 0x7f020011;
        public static final int btn_back_selector = 0x7f020020;
        public static final int btn_green_shape_selector = 0x7f020022;
        public static final int crop__divider = 0x7f020028;
        public static final int crop__ic_cancel = 0x7f020029;
        public static final int crop__ic_done = 0x7f02002a;
        public static final int crop__selectable_background = 0x7f02002b;
        public static final int crop__texture = 0x7f02002c;
        public static final int crop__tile = 0x7f02002d;
        /**
         * The trailing comment names the spinner widget that uses this background; spinner_arrow,
         * spinner_drawable and spinner_selector follow it as the consecutive values 0x66 to 0x68.
         */
        public static final int drop_down_shadow = 0x7f020033;//NiceSpinner下拉框的背景图
        public static final int picker_browser = 0x7f020044;//picker选择界面背景
        public static final int rotate_loading = 0x7f020050;
        public static final int rotate_loading_white = 0x7f020051;
        public static final int selection_divider = 0x7f02005a;
        public static final int spinner_arrow = 0x7f020066;
        public static final int spinner_drawable = 0x7f020067;
        public static final int spinner_selector = 0x7f020068;
        public static final int tb_munion_icon = 0x7f020071;
        public static final int tb_munion_item_selector = 0x7f020072;
        public static final int umeng_common_gradient_green = 0x7f020074;
        public static final int umeng_common_gradient_orange = 0x7f020075;
        public static final int umeng_common_gradient_red = 0x7f020076;
        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f020077;
        public static final int umeng_update_btn_check_off_holo_light = 0x7f020078;
        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f020079;
        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02007a;
        public static final int umeng_update_btn_check_on_holo_light = 0x7f02007b;
        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f02007c;
        public static final int umeng_update_button_cancel_bg_focused = 0x7f02007d;
        public static final int umeng_update_button_cancel_bg_normal = 0x7f02007e;
        public static final int umeng_update_button_cancel_bg_selector = 0x7f02007f;
        public static final int umeng_update_button_cancel_bg_tap = 0x7f020080;
        public static final int umeng_update_button_check_selector = 0x7f020081;
        public static final int umeng_update_button_close_bg_selector = 0x7f020082;
        public static final int umeng_update_button_ok_bg_focused = 0x7f020083;
        public static final int umeng_update_button_ok_bg_normal = 0x7f020084;
        public static final int umeng_update_button_ok_bg_selector = 0x7f020085;
        public static final int umeng_update_button_ok_bg_tap = 0x7f020086;
        public static final int umeng_update_close_bg_normal = 0x7f020087;
        public static final int umeng_update_close_bg_tap = 0x7f020088;
        public static final int umeng_update_dialog_bg = 0x7f020089;
        public static final int umeng_update_title_bg = 0x7f02008a;
        public static final int umeng_update_wifi_disable = 0x7f02008b;
    }
    /**
     * View identifiers, all under 0x7f0a; the source order follows neither name nor value. For
     * example, pull_to_refresh_header_text (0x7f0a0149) comes after entries holding 0x014a to
     * 0x014e, so a new id has to be checked against every value in the group, not just its
     * neighbours.
     */
    public static final class Id {

        public static final int ad_image = 0x7f0a015f;
        public static final int ad_rl = 0x7f0a00e8;
        public static final int adv_pager = 0x7f0a00e9;
        /**
         * always, changing and never hold the three lowest low-byte values, 0x00, 0x01 and 0x02,
         * in name order.
         */
        public static final int always = 0x7f0a0000;
        public static final int changing = 0x7f0a0001;
        public static final int crop_image = 0x7f0a00bb;
        public static final int done_cancel_bar = 0x7f0a00ba;
        public static final int image_view = 0x7f0a00b8;
        public static final int never = 0x7f0a0002;
        public static final int prompt_dialog_content = 0x7f0a00c8;
        public static final int prompt_dialog_negative_button = 0x7f0a00c9;
        public static final int prompt_dialog_positive_button = 0x7f0a00ca;
        public static final int prompt_dialog_title = 0x7f0a00c7;
        /**
         * The pull_to_load_footer_ ids are not in value order: content is 0x0144, progressbar
         * 0x0145 and hint_textview 0x0146, although the hint is listed before the progressbar.
         */
        public static final int pull_to_load_footer_content = 0x7f0a0144;
        public static final int pull_to_load_footer_hint_textview = 0x7f0a0146;
        public static final int pull_to_load_footer_progressbar = 0x7f0a0145;
        /**
         * The pull_to_refresh_header_ ids and the last-update-time text run from 0x0148 to 0x014e,
         * with header_text (0x0149) placed last among them.
         */
        public static final int pull_to_refresh_header_content = 0x7f0a0148;
        public static final int pull_to_refresh_header_hint_textview = 0x7f0a014a;
        public static final int pull_to_refresh_last_update_time_text = 0x7f0a014b;
        public static final int pull_to_refresh_header_time = 0x7f0a014c;
        public static final int pull_to_refresh_header_arrow = 0x7f0a014d;
        public static final int pull_to_refresh_header_progressbar = 0x7f0a014e;
        public static final int pull_to_refresh_header_text = 0x7f0a0149;
        public static final int slidingTabLayout = 0x7f0a014f;
        public static final int tabText = 0x7f0a00bf;
        public static final int view_pager = 0x7f0a0072;
        public static final int head_bar_title_view = 0x7f0a0071;
        public static final int pv_image = 0x7f0a00a9;

        /**
         * back_view (0x0070), head_bar_title_view (0x0071) and top (0x006f) sit in the same narrow
         * low-value band, even though they are listed in different places in this group.
         */
        public static final int back_view = 0x7f0a0070;
        public static final int view_loading = 0x7f0a0184;
        public static final int tv_count_la = 0x7f0a00b7;
        public static final int tv_name_la = 0x7f0a00b6;
        public static final int iv_album_la = 0x7f0a00b5;
        public static final int layout_left_la = 0x7f0a00b4;
        public static final int ablum_arrow = 0x7f0a0077;
        public static final int pic_browser = 0x7f0a0079;
        public static final int pic_browser_bottom = 0x7f0a0078;
        public static final int pic_crop = 0x7f0a007a;
        public static final int album_view = 0x7f0a0073;
        public static final int grid_image = 0x7f0a0075;
        public static final int logo_image = 0x7f0a0147;
        public static final int result_llyt = 0x7f0a0074;
        public static final int layout_arrow = 0x7f0a0076;
        public static final int customTab = 0x7f0a00be;
        public static final int choosed_view = 0x7f0a00b9;
        public static final int btn_ok = 0x7f0a007b;
        public static final int btn_cancel = 0x7f0a00bc;
        public static final int btn_done = 0x7f0a00bd;
        /**
         * The capitalised names here (viewPager, viewGroup, okButton and the others) are separate
         * fields from the snake_case ones above; viewPager (0x0150) and view_pager (0x0072) hold
         * different values.
         */
        public static final int viewPager = 0x7f0a0150;
        public static final int viewGroup = 0x7f0a00d0;
        public static final int iv_back = 0x7f0a00a6;
        public static final int datePicker = 0x7f0a00d1;
        public static final int timePicker = 0x7f0a00e3;
        public static final int tv_tinted_spinner = 0x7f0a0155;
        public static final int okButton = 0x7f0a0154;
        public static final int cancelButton = 0x7f0a0152;
        public static final int buttonVerticalDivider = 0x7f0a0153;
        public static final int buttonHorizontalDivider = 0x7f0a0151;
        public static final int top = 0x7f0a006f;

        /**
         * This block runs almost without a gap from 0x0160 to 0x016f, though progress_bar (0x0167)
         * is listed before progress_text (0x0166).
         */
        public static final int umeng_common_icon_view = 0x7f0a0160;
        public static final int umeng_common_notification_controller = 0x7f0a0161;
        public static final int umeng_common_rich_notification_continue = 0x7f0a0162;
        public static final int umeng_common_rich_notification_cancel = 0x7f0a0163;
        public static final int umeng_common_notification = 0x7f0a0164;
        public static final int umeng_common_title = 0x7f0a0165;
        public static final int umeng_common_progress_bar = 0x7f0a0167;
        public static final int umeng_common_progress_text = 0x7f0a0166;
        public static final int umeng_update_frame = 0x7f0a0168;
        public static final int umeng_update_wifi_indicator = 0x7f0a0169;
        public static final int umeng_update_id_close = 0x7f0a016a;
        public static final int umeng_update_content = 0x7f0a016b;
        public static final int umeng_update_id_check = 0x7f0a016c;
        public static final int umeng_update_id_ok = 0x7f0a016d;
        public static final int umeng_update_id_cancel = 0x7f0a016e;
        public static final int umeng_update_id_ignore = 0x7f0a016f;
    }
    /**
     * Layout identifiers, all under 0x7f04; view_loading at the end shares its name with
     * Id.view_loading but holds a different value, which works because each name is scoped to its
     * own nested class.
     */
    public static final class Layout {

        public static final int activity_image_browser = 0x7f040013;
        public static final int activity_image_selector = 0x7f040014;
        public static final int activty_image_preview = 0x7f040025;
        public static final int bucket_item = 0x7f040027;
        public static final int checked_image_item = 0x7f040028;
        public static final int crop__activity_crop = 0x7f040029;
        public static final int crop__layout_done_cancel = 0x7f04002a;
        public static final int custom_tab = 0x7f04002b;
        public static final int dialog_prompt = 0x7f04002e;
        public static final int fragment_date = 0x7f040032;
        public static final int fragment_time = 0x7f040039;
        /**
         * The Chinese comments in this group describe the screen each layout builds: an
         * advertising image block, a footer for loading more of a list, a list header for
         * refreshing, and a shared loading screen.
         */
        public static final int home_advert_layout = 0x7f04003d;//广告图片模块
        public static final int pull_to_load_footer = 0x7f040063;//listview向上加载footer
        public static final int pull_to_refresh_header = 0x7f040064;//listview头部刷新布局
        public static final int slide_date_time_picker = 0x7f040065;
        public static final int spinner_list_item = 0x7f040066;
        public static final int tb_munion_aditem = 0x7f040069;
        public static final int umeng_common_download_notification = 0x7f04006a;
        public static final int umeng_update_dialog = 0x7f04006b;
        /**
         * Layout.view_loading is 0x7f040073 while Id.view_loading is 0x7f0a0184, so callers must
         * qualify the name with the right nested class to get the intended value.
         */
        public static final int view_loading = 0x7f040073;//通用加载界面
    }
    /**
     * Mipmap identifiers under 0x7f03; pairs such as arrow_down/arrow_up,
     * btn_back_nor/btn_back_sel and picker_browser_n/picker_browser_p are consecutive values.
     */
    public static final class Mipmap {

        public static final int arrow_down = 0x7f030000;
        public static final int arrow_up = 0x7f030001;
        public static final int btn_back_nor = 0x7f030002;
        public static final int btn_back_sel = 0x7f030003;
        public static final int bucket_border_bg = 0x7f030004;
        public static final int ic_actionbar_back_white = 0x7f030008;
        public static final int ic_advert_point_gray = 0x7f03000c;
        public static final int ic_advert_point_white = 0x7f03000d;
        public static final int ic_arrow_drop_down_black_24dp = 0x7f030012;
        public static final int ic_launcher = 0x7f030024;
        public static final int ic_loading = 0x7f03002b;
        public static final int ic_loading_white = 0x7f03002c;
        public static final int image_checked = 0x7f030058;
        public static final int next_indicator = 0x7f030059;
        public static final int pic_default = 0x7f03005a;
        public static final int picker_browser_n = 0x7f03005b;
        public static final int picker_browser_p = 0x7f03005c;
        public static final int pull_to_refresh_indicator = 0x7f03005d;
        public static final int temp_load = 0x7f030072;
        public static final int xsearch_msg_pull_arrow_down = 0x7f03007b;
    }
    /**
     * String identifiers under 0x7f06. The nested class is named String, so inside R2 the simple
     * name String means this class rather than java.lang.String, and any text-typed field added
     * inside R2 would need to name java.lang.String in full.
     */
    public static final class String {

        /**
         * app_name (0x21) comes first in the source but is one of the largest values in the low
         * run; the crop__ entries just below hold 0x00 to 0x04.
         */
        public static final int app_name = 0x7f060021;

        public static final int crop__cancel = 0x7f060000;
        public static final int crop__done = 0x7f060001;
        public static final int crop__pick_error = 0x7f060002;
        public static final int crop__saving = 0x7f060003;
        public static final int crop__wait = 0x7f060004;
        public static final int picture_image_loading = 0x7f060027;
        public static final int picture_load_image_failed = 0x7f060028;
        public static final int picture_next_album = 0x7f060029;
        public static final int picture_previous_album = 0x7f06002a;
        public static final int picture_save_fail = 0x7f06002b;//保存图片失败
        public static final int picture_save_succeed = 0x7f06002c;//保存图片成功
        public static final int pull_listview_footer_hint_normal = 0x7f06002d;
        public static final int pull_listview_footer_hint_ready = 0x7f06002e;
        public static final int pull_listview_header_hint_loading = 0x7f06002f;
        public static final int pull_listview_header_hint_normal = 0x7f060030;
        public static final int pull_listview_header_hint_ready = 0x7f060031;
        public static final int pull_listview_header_last_time = 0x7f060032;
        public static final int pull_to_refresh_footer_hint_ready = 0x7f060033;
        public static final int pull_to_refresh_header_hint_loading = 0x7f060034;
        public static final int pull_to_refresh_header_hint_normal = 0x7f060035;
        public static final int pull_to_refresh_header_hint_normal2 = 0x7f060036;
        public static final int pull_to_refresh_header_hint_ready = 0x7f060037;
        public static final int pull_to_refresh_header_last_time = 0x7f060038;
        public static final int pull_to_refresh_network_error = 0x7f060039;//网络错误提示信息
        public static final int pull_to_refresh_no_more_data = 0x7f06003a;
        public static final int pull_to_refresh_refreshing_label = 0x7f06003b;
        public static final int pushmsg_center_load_more_ongoing_text = 0x7f06003c;
        public static final int pushmsg_center_no_more_msg = 0x7f06003d;
        public static final int pushmsg_center_pull_down_text = 0x7f06003e;
        public static final int pushmsg_center_pull_down_update_time = 0x7f06003f;
        public static final int pushmsg_center_pull_release_text = 0x7f060040;
        public static final int pushmsg_center_pull_up_text = 0x7f060041;
        public static final int tb_munion_tip_download_prefix = 0x7f060043;
        /**
         * The umeng_common_ entries fill most of 0x12 to 0x1f in the low byte; umeng_common_icon
         * (0x44) lies outside that run.
         */
        public static final int umeng_common_action_cancel = 0x7f060012;
        public static final int umeng_common_action_continue = 0x7f060013;
        public static final int umeng_common_action_info_exist = 0x7f060014;
        public static final int umeng_common_action_pause = 0x7f060015;
        public static final int umeng_common_download_failed = 0x7f060016;
        public static final int umeng_common_download_finish = 0x7f060017;
        public static final int umeng_common_download_notification_prefix = 0x7f060018;
        public static final int umeng_common_icon = 0x7f060044;
        public static final int umeng_common_info_interrupt = 0x7f060019;
        public static final int umeng_common_network_break_alert = 0x7f06001a;
        public static final int umeng_common_patch_finish = 0x7f06001b;
        public static final int umeng_common_pause_notification_prefix = 0x7f06001c;
        public static final int umeng_common_silent_download_finish = 0x7f06001d;
        public static final int umeng_common_start_download_notification = 0x7f06001e;
        public static final int umeng_common_start_patch_notification = 0x7f06001f;
        public static final int UMUpdateCheck = 0x7f060020;
        public static final int xsearch_loading = 0x7f060045;
        /**
         * The capitalised UM entries from here to the end hold the unbroken run 0x05 to 0x11 in
         * the low byte, which sits between the crop__ strings and the lowercase common-action
         * strings.
         */
        public static final int UMAppUpdate = 0x7f060005;
        public static final int UMBreak_Network = 0x7f060006;
        public static final int UMDialog_InstallAPK = 0x7f060007;
        public static final int UMGprsCondition = 0x7f060008;
        public static final int UMIgnore = 0x7f060009;
        public static final int UMNewVersion = 0x7f06000a;
        public static final int UMNotNow = 0x7f06000b;
        public static final int UMTargetSize = 0x7f06000c;
        public static final int UMToast_IsUpdating = 0x7f06000d;
        public static final int UMUpdateContent = 0x7f06000e;
        public static final int UMUpdateNow = 0x7f06000f;
        public static final int UMUpdateSize = 0x7f060010;
        public static final int UMUpdateTitle = 0x7f060011;
    }
    /**
     * Style identifiers under 0x7f09; the underscore names use the same parent-child pattern as
     * the style names, so Crop_ActionButtonText_Done (0x09) is listed after Crop_ActionButtonText
     * (0x07).
     */
    public static final class Style {

        public static final int AppTheme = 0x7f090001;
        public static final int AppTheme_DialogText = 0x7f090002;
        public static final int AppTheme_DialogText_Title = 0x7f090003;
        public static final int AppTheme_NoActionBar = 0x7f090004;
        public static final int Crop = 0x7f090005;
        public static final int Crop_ActionButton = 0x7f090006;
        public static final int Crop_ActionButtonText = 0x7f090007;
        public static final int Crop_ActionButtonText_Cancel = 0x7f090008;
        public static final int Crop_ActionButtonText_Done = 0x7f090009;
        public static final int Crop_DoneCancelBar = 0x7f09000a;
        public static final int loading_dialog = 0x7f090011;
    }
    /**
     * Dimension identifiers under 0x7f07; the picture_pull_to_refresh_ entries take the
     * consecutive values 0x18 to 0x1b.
     */
    public static final class Dimen {

        public static final int crop__bar_height = 0x7f070000;

        public static final int one_and_a_half_grid_unit = 0x7f070017;
        public static final int picture_pull_to_refresh_footer_height = 0x7f070018;
        public static final int picture_pull_to_refresh_last_update_time_text_size = 0x7f070019;
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 0x7f07001a;
        public static final int picture_pull_to_refresh_loading_text_size = 0x7f07001b;
        public static final int three_grid_unit = 0x7f07001e;
    }
    /**
     * Attribute arrays for two custom views, together with the index constants that name their
     * positions. Each array holds Attr values in ascending order, and each index constant is the
     * position of the matching Attr value, so reordering an array means renumbering its index
     * constants.
     */
    public static final class Styleable {
        /**
         * Four elements, equal to Attr.highlightColor, showThirds, showCircle and showHandles in
         * that order. For example, element 2 is 0x7f010014, which is Attr.showCircle and is what
         * CropImageView_showCircle = 2 selects.
         */
        public static final int[] cropImageViewStyleable = new int[]{0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015};
        /**
         * Two elements, equal to Attr.arrowTint (0x7f01001b) and Attr.hideArrow (0x7f01001c);
         * NiceSpinner_arrowTint = 0 and NiceSpinner_hideArrow = 1 name these two positions.
         */
        public static final int[] niceSpinnerStyleable = new int[]{0x7f01001b, 0x7f01001c};
        /**
         * Each CropImageView_ constant gives a position in cropImageViewStyleable, so together
         * they cover 0 to 3, one per array element.
         */
        public static final int CropImageView_highlightColor = 0;
        public static final int CropImageView_showThirds = 1;
        public static final int CropImageView_showCircle = 2;
        public static final int CropImageView_showHandles = 3;
        /**
         * The NiceSpinner_ constants give positions in niceSpinnerStyleable; the numbers 0 and 1
         * are reused because they index a different array from the CropImageView_ constants.
         */
        public static final int NiceSpinner_arrowTint = 0;
        public static final int NiceSpinner_hideArrow = 1;
    }
}
