/*
 * Maps each layout name to a fixed int identifier through public static final int constants, with
 * no methods or state. The values run consecutively from 0x7f030000 to 0x7f0300d6, one step per
 * declaration, so all 215 constants are distinct. Every value shares the high half 0x7f03, which
 * keeps them apart from the 0x7f0e menu value and the 0x7f05 raw values declared beside this
 * class. Each field is a compile-time constant, so the Java compiler copies its number into any
 * class that reads it, and a changed value only reaches those callers when they are recompiled.
 */
package com.galnolor.mall;

/**
 * The class is final and holds only static constants, so it is never extended and has no
 * per-instance state; callers read the fields directly without creating an object.
 */
public final class R$layout {
    /**
     * First entry, at offset zero from 0x7f030000; every later constant is this base plus its
     * position, so the nth declaration, counting from zero, equals 0x7f030000 + n.
     */
    public static final int about_user_login_password_layout=0x7f030000;
    public static final int about_user_pay_password_layout=0x7f030001;
    /**
     * Declared third, so its value is the base plus 2; the order here is not alphabetical, so a
     * value can be predicted only from its position and not from the name.
     */
    public static final int about_galnolor_layout=0x7f030002;
    public static final int aboutmypost_layout=0x7f030003;
    /**
     * The abs__ group starts here at offset 4 and runs through abs__simple_dropdown_hint at
     * 0x7f030018, offset 24, giving 21 consecutive entries.
     */
    public static final int abs__action_bar_home=0x7f030004;
    public static final int abs__action_bar_tab=0x7f030005;
    public static final int abs__action_bar_tab_bar_view=0x7f030006;
    public static final int abs__action_bar_title_item=0x7f030007;
    public static final int abs__action_menu_item_layout=0x7f030008;
    public static final int abs__action_menu_layout=0x7f030009;
    /**
     * Hex digits continue past 9: 0x7f03000a is offset 10, the eleventh constant, directly after
     * abs__action_menu_layout at 0x7f030009.
     */
    public static final int abs__action_mode_bar=0x7f03000a;
    public static final int abs__action_mode_close_item=0x7f03000b;
    public static final int abs__activity_chooser_view=0x7f03000c;
    public static final int abs__activity_chooser_view_list_item=0x7f03000d;
    public static final int abs__list_menu_item_checkbox=0x7f03000e;
    public static final int abs__list_menu_item_icon=0x7f03000f;
    public static final int abs__list_menu_item_radio=0x7f030010;
    public static final int abs__popup_menu_item_layout=0x7f030011;
    public static final int abs__screen_action_bar=0x7f030012;
    public static final int abs__screen_action_bar_overlay=0x7f030013;
    public static final int abs__screen_simple=0x7f030014;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030015;
    public static final int abs__search_dropdown_item_icons_2line=0x7f030016;
    public static final int abs__search_view=0x7f030017;
    public static final int abs__simple_dropdown_hint=0x7f030018;
    /**
     * First activity_ entry at 0x7f030019, offset 25, immediately after the abs__ block ends at
     * offset 24; no value is skipped between the groups.
     */
    public static final int activity_after_sale=0x7f030019;
    public static final int activity_apply_after_sale=0x7f03001a;
    public static final int activity_game=0x7f03001b;
    public static final int activity_location_layout=0x7f03001c;
    /**
     * Worked value: 0x7f03001d minus the base 0x7f030000 is 0x1d, which is 29, matching its place
     * as the thirtieth declaration in this class.
     */
    public static final int activity_main=0x7f03001d;
    public static final int activity_my_post_info=0x7f03001e;
    public static final int activity_submit_apply_after_sale=0x7f03001f;
    public static final int activity_theme=0x7f030020;
    public static final int add_address_layout=0x7f030021;
    public static final int address_info_layout=0x7f030022;
    public static final int address_single_layout=0x7f030023;
    public static final int advertise_start_layout=0x7f030024;
    public static final int after_sale_list_item=0x7f030025;
    public static final int after_sale_liste_default_item=0x7f030026;
    public static final int after_sale_reason_item=0x7f030027;
    /**
     * As a constant variable this value can serve as a case label in a switch over an int, which a
     * field computed at run time could not.
     */
    public static final int alipay=0x7f030028;
    public static final int alipay_title=0x7f030029;
    public static final int allbuy_product_item_layout=0x7f03002a;
    public static final int allbuy_product_layout=0x7f03002b;
    public static final int apply_after_sale_list_item=0x7f03002c;
    /**
     * Offset 0x2d is 45; the digit in the name b0_index_banner_cell has no tie to its value, which
     * depends only on position.
     */
    public static final int b0_index_banner_cell=0x7f03002d;
    public static final int bannerview=0x7f03002e;
    public static final int basket_service_layout=0x7f03002f;
    public static final int basket_service_not_layout=0x7f030030;
    public static final int basket_service_request_layout=0x7f030031;
    public static final int beginner_splash=0x7f030032;
    public static final int big_notification_layout=0x7f030033;
    public static final int campaign_main_content=0x7f030034;
    public static final int cart_bottom=0x7f030035;
    public static final int cart_layout=0x7f030036;
    public static final int cart_list_edit_layout=0x7f030037;
    public static final int cart_list_layout=0x7f030038;
    public static final int category27_layout=0x7f030039;
    /**
     * Field names are what callers compile against; renaming one such as category_item_layou
     * breaks every reference to it, even though the int value would stay the same.
     */
    public static final int category_item_layou=0x7f03003a;
    public static final int category_layout=0x7f03003b;
    public static final int category_sencond_layout=0x7f03003c;
    public static final int categroy_grid_item=0x7f03003d;
    public static final int change_login_password_layout=0x7f03003e;
    public static final int change_pay_password_layout=0x7f03003f;
    public static final int change_user_phone_layout=0x7f030040;
    public static final int change_user_phone_step_one=0x7f030041;
    public static final int change_user_phone_step_two=0x7f030042;
    public static final int change_username_layout=0x7f030043;
    public static final int collect_info_layout=0x7f030044;
    public static final int collet_layout=0x7f030045;
    public static final int content_frame=0x7f030046;
    public static final int coupon_item_layout=0x7f030047;
    public static final int delete_address_popwindow_layout=0x7f030048;
    public static final int delete_express=0x7f030049;
    public static final int detailed_solution_layout=0x7f03004a;
    /**
     * Offset 0x4b is 75, so dialog_alert is the seventy-sixth constant, and dialog_layout follows
     * at 76 with the next value.
     */
    public static final int dialog_alert=0x7f03004b;
    public static final int dialog_layout=0x7f03004c;
    public static final int do_your_self_activity=0x7f03004d;
    public static final int do_your_self_item=0x7f03004e;
    public static final int do_your_self_item0=0x7f03004f;
    public static final int doyourself_category_item_button_layout=0x7f030050;
    public static final int doyourself_category_linearlayout=0x7f030051;
    public static final int doyourself_product_item_new=0x7f030052;
    /**
     * Offset 0x53 is 83; the evaluate and evaluation entries take offsets 83 through 86, each a
     * separate constant with its own value.
     */
    public static final int evaluate_order_layout=0x7f030053;
    public static final int evaluate_order_listview_item=0x7f030054;
    public static final int evaluate_order_listview_item2=0x7f030055;
    public static final int evaluation_item_layout=0x7f030056;
    public static final int every_order_product_info=0x7f030057;
    public static final int exchange_product_item_layout=0x7f030058;
    public static final int expression_view=0x7f030059;
    public static final int feedback_from_user_layout=0x7f03005a;
    public static final int feedback_popupwindow_layout=0x7f03005b;
    public static final int filter_layout=0x7f03005c;
    public static final int filter_toolbar=0x7f03005d;
    public static final int find_back_login_pwd_step_one=0x7f03005e;
    /**
     * Offsets cross from 0x5f here to 0x60 on the next line, still exactly one apart, so the
     * sequence has no gap at this hex boundary.
     */
    public static final int find_back_login_pwd_step_two_layout=0x7f03005f;
    public static final int findback_login_password_layout=0x7f030060;
    public static final int findback_pay_password_layout=0x7f030061;
    public static final int forum_follow_photo_layout=0x7f030062;
    public static final int forum_layout=0x7f030063;
    public static final int fragment_product_adv=0x7f030064;
    public static final int fragment_register_layout=0x7f030065;
    public static final int game_item=0x7f030066;
    public static final int game_result_view=0x7f030067;
    public static final int gift_list_itemlayout=0x7f030068;
    public static final int help_account_item=0x7f030069;
    public static final int help_after_sale_item=0x7f03006a;
    public static final int help_and_feedback_layout=0x7f03006b;
    public static final int help_layout=0x7f03006c;
    public static final int help_logistics_item=0x7f03006d;
    public static final int help_other_item=0x7f03006e;
    public static final int help_payment_item=0x7f03006f;
    /**
     * 0x70 is 112, so index_banner sits 112 places after the first entry; inserting a new constant
     * above it and renumbering would shift this and every later value by one.
     */
    public static final int index_banner=0x7f030070;
    public static final int index_banner_cell=0x7f030071;
    public static final int index_good_cell=0x7f030072;
    public static final int install_wx_dialog_layout=0x7f030073;
    public static final int invite_friends_layout=0x7f030074;
    public static final int invite_layout=0x7f030075;
    public static final int item_listview=0x7f030076;
    public static final int layout_xx_protocol=0x7f030077;
    public static final int location_layout=0x7f030078;
    public static final int login_layout=0x7f030079;
    public static final int main_promotion_new_view=0x7f03007a;
    public static final int mall_buttons_one_layout=0x7f03007b;
    public static final int mall_cook_menu_layout=0x7f03007c;
    public static final int mall_info_layout=0x7f03007d;
    public static final int mall_layout=0x7f03007e;
    public static final int mall_list_layout=0x7f03007f;
    public static final int mall_listview_layout=0x7f030080;
    public static final int member_level_layout=0x7f030081;
    public static final int member_points_describe_layout=0x7f030082;
    public static final int member_points_layout=0x7f030083;
    public static final int member_points_records_item_layout=0x7f030084;
    public static final int menu_frame=0x7f030085;
    public static final int my_address=0x7f030086;
    public static final int navigation=0x7f030087;
    public static final int new_area_item=0x7f030088;
    public static final int new_area_layout=0x7f030089;
    /**
     * Offset 0x8a is 138; each step down the list adds exactly 1 to the low 16 bits while the
     * 0x7f03 high half stays fixed.
     */
    public static final int null_pager=0x7f03008a;
    public static final int order_detail_layout_new=0x7f03008b;
    public static final int order_info_layout=0x7f03008c;
    public static final int order_item_layout=0x7f03008d;
    public static final int order_layout=0x7f03008e;
    public static final int order_layout_list=0x7f03008f;
    public static final int order_layout_new=0x7f030090;
    public static final int order_list_empty_layout=0x7f030091;
    public static final int pay_account_info=0x7f030092;
    public static final int pay_bottom_info=0x7f030093;
    public static final int pay_consignee_info=0x7f030094;
    public static final int pay_layout=0x7f030095;
    public static final int pay_product_info=0x7f030096;
    public static final int pay_result_layout=0x7f030097;
    public static final int position_dialog_layout=0x7f030098;
    public static final int post_info_layout=0x7f030099;
    public static final int product_detail_image_layout=0x7f03009a;
    public static final int product_detail_layout=0x7f03009b;
    public static final int product_detail_layout_new=0x7f03009c;
    public static final int product_detail_user_evaluation_layout=0x7f03009d;
    public static final int product_in_exchange_layout=0x7f03009e;
    public static final int productlist_item_layout=0x7f03009f;
    /**
     * The low half tops out at 0xd6, far below 0xffff, so the values never carry into the 0x7f03
     * prefix and cannot reach another group's range.
     */
    public static final int productlist_item_layout2=0x7f0300a0;
    public static final int productlist_layout=0x7f0300a1;
    public static final int profile2_layout=0x7f0300a2;
    public static final int profile_cell=0x7f0300a3;
    public static final int profile_info_layout=0x7f0300a4;
    public static final int profile_list=0x7f0300a5;
    public static final int profilehead_layout=0x7f0300a6;
    /**
     * 0x7f0300a7 is offset 167; comparing these values with == is reliable because each name in
     * this class maps to exactly one number.
     */
    public static final int progress_dialog_fragment=0x7f0300a7;
    public static final int progress_view=0x7f0300a8;
    public static final int promotion_product_list=0x7f0300a9;
    public static final int publish_post=0x7f0300aa;
    public static final int pull_to_refresh_header_horizontal=0x7f0300ab;
    public static final int pull_to_refresh_header_vertical=0x7f0300ac;
    public static final int push_message_layout=0x7f0300ad;
    public static final int radio_adpter_item_layout=0x7f0300ae;
    public static final int recharge_activity_xml=0x7f0300af;
    public static final int refresh_layout=0x7f0300b0;
    public static final int register_everyday_layout=0x7f0300b1;
    /**
     * The five register_layout_ entries take offsets 178 to 182, 0xb2 to 0xb6, so their order in
     * this list is mirrored exactly in their values.
     */
    public static final int register_layout_input_phone=0x7f0300b2;
    public static final int register_layout_input_verify=0x7f0300b3;
    public static final int register_layout_setting_login_psd=0x7f0300b4;
    public static final int register_layout_setting_pay_sd=0x7f0300b5;
    public static final int register_layout_setting_username=0x7f0300b6;
    public static final int reply_post_layout=0x7f0300b7;
    public static final int scroll_image_view=0x7f0300b8;
    public static final int search_keyword_item_layout=0x7f0300b9;
    public static final int search_list_layout=0x7f0300ba;
    public static final int search_new_layout=0x7f0300bb;
    public static final int search_topview=0x7f0300bc;
    public static final int setting_layout=0x7f0300bd;
    public static final int shake_dialog_fragment_layout=0x7f0300be;
    public static final int shake_off_layout=0x7f0300bf;
    /**
     * The two sherlock_ entries take offsets 192 and 193, 0xc0 and 0xc1, well apart from the abs__
     * block at the top of the class.
     */
    public static final int sherlock_spinner_dropdown_item=0x7f0300c0;
    public static final int sherlock_spinner_item=0x7f0300c1;
    public static final int show_post_info_layout=0x7f0300c2;
    public static final int signup_layout_new=0x7f0300c3;
    public static final int single_exchange_product_layout=0x7f0300c4;
    public static final int slidingmenumain=0x7f0300c5;
    public static final int spinner_item_layout=0x7f0300c6;
    public static final int splash=0x7f0300c7;
    public static final int spring_festival_area_activity=0x7f0300c8;
    public static final int theme_adv_layout=0x7f0300c9;
    /**
     * title is 0x7f0300ca, offset 202; a caller that uses this field instead of writing 0x7f0300ca
     * by hand picks up a renumbering when it is recompiled.
     */
    public static final int title=0x7f0300ca;
    public static final int track_order_layout=0x7f0300cb;
    public static final int track_order_layout_item=0x7f0300cc;
    public static final int trade_success_layout=0x7f0300cd;
    public static final int user_coupon_layout=0x7f0300ce;
    public static final int user_pay_psd_ui_layout=0x7f0300cf;
    public static final int view_null=0x7f0300d0;
    public static final int viewpager=0x7f0300d1;
    public static final int wechat_share_layout=0x7f0300d2;
    public static final int zones_list_layout=0x7f0300d3;
    public static final int zones_list_layout_item=0x7f0300d4;
    public static final int zones_search_layout=0x7f0300d5;
    /**
     * Last constant, 0x7f0300d6 = 0x7f030000 + 214, so offsets 0 through 214 give 215 entries; a
     * layout appended after it would take 0x7f0300d7 without shifting any existing value.
     */
    public static final int zoom_picture_layout=0x7f0300d6;
}
