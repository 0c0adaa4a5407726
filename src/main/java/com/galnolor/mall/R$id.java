/*
 * Maps each symbolic name to a fixed int identifier, so other code can refer to an element by a
 * readable name instead of a raw number. Every value is a hexadecimal literal with the same upper
 * half, 0x7f0a, and a lower half that ranges from 0x0000 (abs__home) to 0x0415 (action_settings).
 * The list is largely ordered by name, not by value, so neighbours in the source are often far
 * apart numerically, while related names sit on consecutive values. Nothing here changes at run
 * time, and no call order matters: callers read the constants directly and never need an instance.
 */
package com.galnolor.mall;

/**
 * The class is final, so it cannot be subclassed. Each member is a public static final int set
 * from a literal, which makes it a compile-time constant expression. The Java compiler copies such
 * values into every class that uses them, and they can serve as switch case labels. As a result,
 * changing a number here has no effect on a dependent class until that class is recompiled too.
 */
public final class R$id {
    /**
     * A capital first letter (code point 65) sorts ahead of any lowercase initial (97 and up),
     * which is why this entry leads the name-ordered list. Its value works out to 2131361792 +
     * 0xb1 (177) = 2131361969 in decimal.
     */
    public static final int AlipayTitle=0x7f0a00b1;
    public static final int about_product_text=0x7f0a03c2;
    public static final int about_xx=0x7f0a034d;
    /**
     * The entries prefixed abs__ (two underscores) all take low values, between 0x0000 and 0x0052.
     * Their numbers do not follow their declaration order: abs__action_bar is 0x0041, yet
     * abs__action_bar_container, declared right after it, is 0x0040.
     */
    public static final int abs__action_bar=0x7f0a0041;
    public static final int abs__action_bar_container=0x7f0a0040;
    public static final int abs__action_bar_subtitle=0x7f0a0032;
    public static final int abs__action_bar_title=0x7f0a0031;
    public static final int abs__action_context_bar=0x7f0a0042;
    public static final int abs__action_menu_divider=0x7f0a0002;
    public static final int abs__action_menu_presenter=0x7f0a0003;
    public static final int abs__action_mode_bar=0x7f0a0046;
    public static final int abs__action_mode_bar_stub=0x7f0a0045;
    public static final int abs__action_mode_close_button=0x7f0a0035;
    public static final int abs__activity_chooser_view_content=0x7f0a0036;
    public static final int abs__checkbox=0x7f0a003d;
    public static final int abs__content=0x7f0a0043;
    public static final int abs__default_activity_button=0x7f0a0039;
    public static final int abs__expand_activities_button=0x7f0a0037;
    /**
     * 0x7f0a0000 equals 127 × 16777216 + 10 × 65536 = 2131361792. That is below Integer.MAX_VALUE
     * (2147483647), so the value is positive, and so is every other value in the table, because
     * none exceeds 0x7f0a0415.
     */
    public static final int abs__home=0x7f0a0000;
    public static final int abs__icon=0x7f0a003b;
    public static final int abs__image=0x7f0a0038;
    public static final int abs__imageButton=0x7f0a0033;
    public static final int abs__list_item=0x7f0a003a;
    public static final int abs__progress_circular=0x7f0a0004;
    public static final int abs__progress_horizontal=0x7f0a0005;
    public static final int abs__radio=0x7f0a003e;
    public static final int abs__search_badge=0x7f0a0049;
    public static final int abs__search_bar=0x7f0a0048;
    public static final int abs__search_button=0x7f0a004a;
    public static final int abs__search_close_btn=0x7f0a004f;
    public static final int abs__search_edit_frame=0x7f0a004b;
    public static final int abs__search_go_btn=0x7f0a0051;
    public static final int abs__search_mag_icon=0x7f0a004c;
    public static final int abs__search_plate=0x7f0a004d;
    public static final int abs__search_src_text=0x7f0a004e;
    public static final int abs__search_voice_btn=0x7f0a0052;
    public static final int abs__shortcut=0x7f0a003f;
    public static final int abs__split_action_bar=0x7f0a0044;
    public static final int abs__submit_area=0x7f0a0050;
    public static final int abs__textButton=0x7f0a0034;
    public static final int abs__title=0x7f0a003c;
    public static final int abs__up=0x7f0a0001;
    public static final int account_recharge=0x7f0a02b8;
    /**
     * At 0x7f0a0415, this is the largest value in the table. It is numerically adjacent to
     * imageview (0x0414) even though the two names are declared far apart.
     */
    public static final int action_settings=0x7f0a0415;
    public static final int activity_information_button=0x7f0a0233;
    public static final int activity_information_img=0x7f0a0234;
    public static final int actual_money=0x7f0a02c3;
    public static final int adaptercart_null=0x7f0a010f;
    public static final int addImg=0x7f0a0395;
    public static final int addMoreProductLayout=0x7f0a016b;
    public static final int addOneProductLayout=0x7f0a016a;
    public static final int addOthers=0x7f0a038d;
    public static final int add_address_btn=0x7f0a026c;
    public static final int add_address_btn_splitview=0x7f0a026b;
    /**
     * The five aftersale_photo_ entries take consecutive values from 0x007f to 0x0083, so photo n
     * equals aftersale_photo_1 + (n − 1). For example, 0x007f + 2 = 0x0081 is aftersale_photo_3.
     * Any code that computes an id this way depends on this exact spacing and must change if a
     * value moves.
     */
    public static final int add_aftersale_photo_layout=0x7f0a007e;
    public static final int add_basket_imgs=0x7f0a00cb;
    public static final int add_feedback_photo_layout=0x7f0a019e;
    public static final int add_img_progressbar=0x7f0a01a5;
    public static final int add_invite_code_img=0x7f0a0204;
    public static final int add_member_level_describe_img=0x7f0a0253;
    public static final int add_member_points_describe_img=0x7f0a0255;
    public static final int add_more_info=0x7f0a0363;
    public static final int add_more_order_view=0x7f0a0289;
    public static final int add_more_photo=0x7f0a0084;
    public static final int add_more_product_view=0x7f0a00b8;
    public static final int add_num_btn=0x7f0a0101;
    public static final int add_photo=0x7f0a02d6;
    public static final int add_reason_layout=0x7f0a00ae;
    public static final int add_track_order_item=0x7f0a03ee;
    public static final int add_two_order_view=0x7f0a0288;
    public static final int add_two_product_view=0x7f0a00b7;
    public static final int additionalLayout=0x7f0a0393;
    public static final int address_adpter_item=0x7f0a0090;
    public static final int address_choose_default=0x7f0a0095;
    public static final int address_detail=0x7f0a0094;
    public static final int address_detail_id_loading=0x7f0a026d;
    public static final int address_modify=0x7f0a0091;
    /**
     * receiver_name through receiver_address (0x0089 to 0x008e) and their addresssingle_receiver_
     * counterparts (0x0099 to 0x009e) share one field order, each 0x10 apart. For example,
     * receiver_street 0x008c + 0x10 = 0x009c is addresssingle_receiver_street.
     */
    public static final int address_name=0x7f0a0092;
    public static final int address_phone=0x7f0a0093;
    public static final int address_single_title=0x7f0a0097;
    public static final int address_title_layout=0x7f0a0264;
    public static final int address_total_title=0x7f0a0267;
    public static final int address_total_title_manager=0x7f0a0268;
    public static final int addresssingle_receiver_address=0x7f0a009e;
    public static final int addresssingle_receiver_community=0x7f0a009d;
    public static final int addresssingle_receiver_mobilephone=0x7f0a009a;
    public static final int addresssingle_receiver_name=0x7f0a0099;
    public static final int addresssingle_receiver_prefecture=0x7f0a009b;
    public static final int addresssingle_receiver_street=0x7f0a009c;
    public static final int adertise_start_img=0x7f0a00a3;
    public static final int adress_list=0x7f0a0269;
    public static final int advertImg=0x7f0a01e2;
    public static final int advertise_start_parent=0x7f0a00a2;
    public static final int after_sale=0x7f0a018f;
    public static final int after_sale_list=0x7f0a0055;
    public static final int after_sale_reason=0x7f0a007c;
    public static final int after_sale_reason_tv=0x7f0a007d;
    public static final int aftersale_photo_1=0x7f0a007f;
    public static final int aftersale_photo_2=0x7f0a0080;
    public static final int aftersale_photo_3=0x7f0a0081;
    public static final int aftersale_photo_4=0x7f0a0082;
    public static final int aftersale_photo_5=0x7f0a0083;
    public static final int all_order_textview=0x7f0a029b;
    public static final int all_order_view=0x7f0a029a;
    public static final int all_order_view_line=0x7f0a029c;
    public static final int allbuy_product_price=0x7f0a00b4;
    public static final int allbuy_product_titile=0x7f0a00b3;
    public static final int allbuyproduct_list=0x7f0a00b5;
    public static final int apply=0x7f0a0054;
    public static final int apply_after_sale_list=0x7f0a0057;
    public static final int apply_time=0x7f0a00a5;
    public static final int appointment_install_basket=0x7f0a00cc;
    public static final int area_des=0x7f0a0272;
    public static final int area_img=0x7f0a0271;
    public static final int area_line=0x7f0a0273;
    public static final int area_title=0x7f0a0270;
    public static final int back=0x7f0a0053;
    public static final int back_address_layout=0x7f0a0265;
    public static final int back_address_layout_img=0x7f0a0266;
    public static final int back_address_single_icon=0x7f0a0096;
    public static final int back_basket_service=0x7f0a00c9;
    public static final int back_basket_setup=0x7f0a00cd;
    public static final int back_change_login_password=0x7f0a0123;
    public static final int back_change_paypsd_fast=0x7f0a03f9;
    public static final int back_change_user_phone_two=0x7f0a013a;
    public static final int back_change_username=0x7f0a013f;
    public static final int back_input_set_paypsd=0x7f0a0386;
    public static final int back_input_set_username=0x7f0a038a;
    public static final int back_modify_address_icon=0x7f0a0087;
    /**
     * The back_money_recharge_ values 0x0326, 0x032b and 0x0330 are five apart. Each one is the
     * fourth member of a five-value recharge block, described at the recharge100 entry.
     */
    public static final int back_money_recharge_100=0x7f0a0326;
    public static final int back_money_recharge_200=0x7f0a032b;
    public static final int back_money_recharge_500=0x7f0a0330;
    public static final int back_myorder_new_title_view=0x7f0a02aa;
    public static final int back_order_detail=0x7f0a017b;
    public static final int back_paypsd_user_phone_one=0x7f0a01c4;
    public static final int back_paypsd_user_phone_one_textview=0x7f0a01c5;
    public static final int back_productdetail_new_title_view=0x7f0a02eb;
    public static final int back_user_pay_password=0x7f0a0128;
    public static final int back_user_pay_password_textview=0x7f0a0129;
    /**
     * banner_dots (0x00c2) immediately precedes dot_0 through dot_3 (0x00c3 to 0x00c6). A dot's
     * value is therefore banner_dots + 1 + index; for example, dot_2 = 0x00c2 + 3 = 0x00c5.
     */
    public static final int banner_dots=0x7f0a00c2;
    public static final int banner_viewpager=0x7f0a01f4;
    public static final int bannertext_title=0x7f0a00c1;
    public static final int basket_area_view=0x7f0a00d0;
    public static final int basket_house_view=0x7f0a00d7;
    /**
     * Each basket_*_view value is one less than its matching input: area 0x00d0/0x00d1, street
     * 0x00d2/0x00d3, zone 0x00d4/0x00d5, house 0x00d7/0x00d8. installtime_view 0x00d9 pairs the
     * same way with input_basket_appointemt_time 0x00da.
     */
    public static final int basket_installtime_view=0x7f0a00d9;
    public static final int basket_service_step_one=0x7f0a00c7;
    public static final int basket_service_step_two=0x7f0a00c8;
    public static final int basket_status=0x7f0a00ca;
    public static final int basket_street_view=0x7f0a00d2;
    public static final int basket_zone_view=0x7f0a00d4;
    public static final int bbs_img=0x7f0a006b;
    public static final int bbs_layout=0x7f0a006a;
    public static final int bbs_text=0x7f0a006c;
    public static final int bg_layout=0x7f0a01e1;
    /**
     * bold (0x0022), italic (0x0023), monospace (0x0024), sans (0x0025) and serif (0x0026) form
     * one consecutive run. In the source, however, they are scattered across the list, because
     * each sits at the position of its name.
     */
    public static final int bold=0x7f0a0022;
    public static final int both=0x7f0a0019;
    public static final int browser=0x7f0a005d;
    public static final int btn_cart_pay=0x7f0a00f5;
    public static final int btn_refresh=0x7f0a00b2;
    public static final int calendar=0x7f0a0378;
    public static final int calendar_today=0x7f0a0377;
    public static final int campaign_main_content_id_back=0x7f0a00e1;
    public static final int campaign_main_content_id_view_group=0x7f0a00e0;
    public static final int cancel=0x7f0a0409;
    public static final int cart_edit=0x7f0a00e7;
    public static final int cart_go_to_mall=0x7f0a00ee;
    public static final int cart_id_loading=0x7f0a00f2;
    public static final int cart_img=0x7f0a006e;
    public static final int cart_layout=0x7f0a00e3;
    public static final int cart_layout_icon=0x7f0a006d;
    public static final int cart_list=0x7f0a00ec;
    public static final int cart_list_img=0x7f0a0106;
    public static final int cart_list_marketprice=0x7f0a010a;
    public static final int cart_list_num=0x7f0a010b;
    public static final int cart_list_price=0x7f0a0109;
    public static final int cart_list_title=0x7f0a0108;
    public static final int cart_num_bg=0x7f0a00e4;
    public static final int cart_pay=0x7f0a00ea;
    public static final int cart_product=0x7f0a0105;
    public static final int cart_splitline=0x7f0a00e8;
    public static final int cart_text=0x7f0a006f;
    public static final int cart_title=0x7f0a00e6;
    public static final int cartcheck_btn=0x7f0a0104;
    public static final int cartcheck_layout=0x7f0a0103;
    public static final int cartedit_layout=0x7f0a00fe;
    public static final int cartedit_num=0x7f0a010c;
    public static final int cartlistlayout=0x7f0a00e9;
    public static final int category=0x7f0a02d8;
    public static final int category_grid_item_id_image=0x7f0a0121;
    public static final int category_grid_item_id_title=0x7f0a0122;
    public static final int category_group=0x7f0a011d;
    public static final int category_name=0x7f0a011c;
    public static final int category_sencond_img=0x7f0a011f;
    public static final int category_sencond_text=0x7f0a0120;
    public static final int change_new_psd=0x7f0a03b7;
    public static final int change_origin_psd=0x7f0a03b4;
    public static final int change_pay_psd_checkbox=0x7f0a03fe;
    public static final int change_paypsd=0x7f0a03fd;
    public static final int change_paypsd_makesure_btn=0x7f0a03ff;
    public static final int change_paypsd_phone=0x7f0a03fa;
    public static final int change_paypsd_verify=0x7f0a03fc;
    public static final int change_paypsd_verify_btn=0x7f0a03fb;
    public static final int change_psd_phone=0x7f0a03ba;
    public static final int change_psd_verify=0x7f0a03be;
    public static final int change_user_login_password=0x7f0a0028;
    public static final int change_user_pay_password=0x7f0a002b;
    public static final int change_user_phone_input=0x7f0a0136;
    public static final int change_user_phone_input_newphone=0x7f0a013b;
    public static final int change_user_phone_input_newverify=0x7f0a013d;
    public static final int change_user_phone_input_verify=0x7f0a0138;
    public static final int change_user_phone_make_sure_btn=0x7f0a0139;
    public static final int change_user_phone_make_sure_btn_two=0x7f0a013e;
    public static final int change_user_phone_verify_btn=0x7f0a0137;
    public static final int change_user_phone_verify_btn_two=0x7f0a013c;
    public static final int change_username_btn=0x7f0a0141;
    public static final int change_username_input=0x7f0a0140;
    public static final int check_sum_btn=0x7f0a00f3;
    public static final int checkbox_pay_password=0x7f0a0132;
    public static final int checkbox_paypsd_view=0x7f0a0131;
    public static final int child1_setting_layout=0x7f0a03b2;
    public static final int child2_setting_layout=0x7f0a03c1;
    public static final int child3_setting_layout=0x7f0a03c3;
    /**
     * circle_one through circle_five hold 0x01f6 to 0x01fa in numeric order, but name ordering
     * declares them five, four, one, three, two. Reading the source top to bottom therefore gives
     * 0x01fa, 0x01f9, 0x01f6, 0x01f8, 0x01f7.
     */
    public static final int circle_five=0x7f0a01fa;
    public static final int circle_four=0x7f0a01f9;
    public static final int circle_one=0x7f0a01f6;
    public static final int circle_three=0x7f0a01f8;
    public static final int circle_two=0x7f0a01f7;
    public static final int clear_search_history_btn=0x7f0a039e;
    public static final int collect_back_view=0x7f0a014a;
    public static final int collect_delete_button=0x7f0a0149;
    public static final int collect_edit_textview=0x7f0a014c;
    public static final int collect_edit_view=0x7f0a014b;
    public static final int collect_empty=0x7f0a014f;
    public static final int collect_img=0x7f0a0142;
    public static final int collect_info=0x7f0a014e;
    public static final int collect_marketprice=0x7f0a0146;
    public static final int collect_price=0x7f0a0145;
    public static final int collect_product_area=0x7f0a0148;
    public static final int collect_product_areaname=0x7f0a0147;
    public static final int collect_splitline=0x7f0a014d;
    public static final int collect_title=0x7f0a0144;
    public static final int colloct_info=0x7f0a0143;
    public static final int coming_promotion_view=0x7f0a0224;
    public static final int community=0x7f0a0214;
    public static final int community_TV=0x7f0a0061;
    public static final int composition_product_inmall_pic=0x7f0a0242;
    public static final int confirm_bt=0x7f0a02d4;
    public static final int confirm_btn=0x7f0a01bd;
    public static final int consignee_address=0x7f0a02c5;
    public static final int content=0x7f0a0063;
    public static final int contentTextView=0x7f0a03e4;
    public static final int content_frame=0x7f0a0150;
    public static final int continue_add=0x7f0a0364;
    public static final int cook_menu_img=0x7f0a0235;
    public static final int countdown=0x7f0a0059;
    public static final int coupon=0x7f0a02c0;
    public static final int coupon_choose_view=0x7f0a02bf;
    public static final int coupon_item=0x7f0a0152;
    public static final int coupon_listview=0x7f0a03f7;
    public static final int current_promotion_view=0x7f0a0221;
    /**
     * This name has two underscores after cursor, while cursor_finished_order and
     * cursor_unfinish_order have one, and a reference must match each spelling exactly. Each
     * cursor value is one above its order_new_ tab: all 0x02ad→0x02ae, unfinish 0x02b0→0x02b1,
     * finished 0x02b3→0x02b4.
     */
    public static final int cursor__all_order=0x7f0a02ae;
    public static final int cursor_finished_order=0x7f0a02b4;
    /**
     * Each cursor_productdetail_ value is one above its tab: description 0x02ef→0x02f0,
     * image_description 0x02f1→0x02f2, user_evaluation 0x02f3→0x02f4. The six values run
     * consecutively from 0x02ef to 0x02f4.
     */
    public static final int cursor_productdetail_description=0x7f0a02f0;
    public static final int cursor_productdetail_image_description=0x7f0a02f2;
    public static final int cursor_productdetail_user_evaluation=0x7f0a02f4;
    public static final int cursor_unfinish_order=0x7f0a02b1;
    public static final int custom_info_address=0x7f0a034c;
    public static final int custom_info_telephone=0x7f0a034a;
    public static final int custom_info_telephone_view=0x7f0a0349;
    public static final int custom_info_time=0x7f0a034b;
    public static final int default_set_view=0x7f0a00a0;
    public static final int deleteImg=0x7f0a0156;
    public static final int delete_address_btn=0x7f0a009f;
    public static final int delete_address_textview=0x7f0a0154;
    public static final int delete_cancel_address_textview=0x7f0a0155;
    public static final int delete_item=0x7f0a010e;
    public static final int delete_layout=0x7f0a010d;
    public static final int delete_orderdetail_btn=0x7f0a0294;
    public static final int delete_orderdetail_btn_view=0x7f0a0293;
    public static final int delete_photo=0x7f0a01c9;
    public static final int deliver_time=0x7f0a02cc;
    public static final int deliver_time_hint=0x7f0a02cd;
    public static final int deliver_way=0x7f0a02c9;
    public static final int deliver_way_hint=0x7f0a02ca;
    public static final int deliver_way_text=0x7f0a02cb;
    public static final int desc_layout=0x7f0a002e;
    public static final int describe=0x7f0a02d7;
    public static final int dialog_button_group=0x7f0a015c;
    public static final int dialog_content_view=0x7f0a015b;
    public static final int dialog_divider=0x7f0a0159;
    public static final int dialog_left_times=0x7f0a03d1;
    public static final int dialog_message=0x7f0a015a;
    public static final int dialog_shake_reward=0x7f0a03d0;
    public static final int dialog_split_v=0x7f0a015e;
    public static final int dialog_sub_title=0x7f0a03cf;
    public static final int dialog_title=0x7f0a0158;
    /**
     * Word-like names such as disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo
     * take the consecutive low values 0x000e to 0x0013. listMode, normal and tabMode just below
     * them take 0x000b to 0x000d.
     */
    public static final int disableHome=0x7f0a000e;
    public static final int disabled=0x7f0a001a;
    public static final int discount_layout=0x7f0a0355;
    public static final int dismiss_popupwindow=0x7f0a01a8;
    public static final int district=0x7f0a0212;
    public static final int district_TV=0x7f0a005e;
    public static final int dividing_line_2=0x7f0a023f;
    public static final int dividing_line_3=0x7f0a0244;
    public static final int dividing_line_4=0x7f0a0246;
    public static final int do_yourself_viewpager=0x7f0a016f;
    public static final int dot_0=0x7f0a00c3;
    public static final int dot_1=0x7f0a00c4;
    public static final int dot_2=0x7f0a00c5;
    public static final int dot_3=0x7f0a00c6;
    public static final int double_goodlist_img=0x7f0a030e;
    public static final int double_goodlist_marketprice=0x7f0a0313;
    public static final int double_goodlist_price=0x7f0a0312;
    public static final int double_goodlist_product_area=0x7f0a0314;
    public static final int double_goodlist_stock=0x7f0a030f;
    public static final int double_goodlist_title=0x7f0a0311;
    public static final int double_list_add_cart=0x7f0a0315;
    public static final int double_search_info=0x7f0a0310;
    public static final int doyourself_add_cart=0x7f0a0169;
    public static final int doyourself_date=0x7f0a0166;
    public static final int doyourself_item_icon=0x7f0a016e;
    public static final int doyourself_listview=0x7f0a0161;
    public static final int doyourself_showtv=0x7f0a016c;
    public static final int doyourself_week=0x7f0a0167;
    public static final int doyourselflist_img=0x7f0a0174;
    public static final int doyourselflist_img_layout=0x7f0a0173;
    public static final int doyourselflist_info=0x7f0a0176;
    public static final int doyourselflist_marketprice=0x7f0a0179;
    public static final int doyourselflist_price=0x7f0a0178;
    public static final int doyourselflist_stock=0x7f0a0175;
    public static final int doyourselflist_title=0x7f0a0177;
    public static final int dreamcategory=0x7f0a01ab;
    public static final int edit_list_img=0x7f0a00fc;
    public static final int edit_list_price=0x7f0a0102;
    public static final int edit_list_title=0x7f0a00fd;
    public static final int edit_num=0x7f0a0100;
    public static final int edit_product=0x7f0a00fb;
    public static final int edit_query=0x7f0a0047;
    public static final int editcheck_btn=0x7f0a00fa;
    public static final int editcheck_layout=0x7f0a00f9;
    public static final int empty_address_view=0x7f0a026a;
    public static final int error_text=0x7f0a0206;
    public static final int evaluate_content=0x7f0a0180;
    public static final int evaluate_order=0x7f0a017d;
    public static final int evaluate_order_layout=0x7f0a0292;
    public static final int evaluate_order_listview=0x7f0a017c;
    public static final int evaluate_orderdetail_btn=0x7f0a0296;
    public static final int evaluate_orderdetail_btn_view=0x7f0a0295;
    public static final int every_order_img=0x7f0a0189;
    public static final int every_order_marketprice=0x7f0a018c;
    public static final int every_order_num=0x7f0a018d;
    public static final int every_order_price=0x7f0a018b;
    public static final int every_order_product_price=0x7f0a018e;
    public static final int every_order_title=0x7f0a018a;
    public static final int every_promotion_left_time=0x7f0a0351;
    public static final int every_promotion_product_img=0x7f0a0350;
    public static final int every_promotion_product_marketprice=0x7f0a0354;
    public static final int every_promotion_product_price=0x7f0a0353;
    public static final int every_promotion_product_title=0x7f0a0352;
    public static final int everyday_cookbook_button=0x7f0a022b;
    public static final int everyday_cookbook_img=0x7f0a022c;
    public static final int everyday_specialoffer_button=0x7f0a0227;
    public static final int everyday_specialoffer_img=0x7f0a0228;
    public static final int exchang_product_detail_img=0x7f0a03dd;
    public static final int exchang_product_img=0x7f0a0194;
    public static final int exchange_goods=0x7f0a007a;
    public static final int exchange_goods_img=0x7f0a007b;
    public static final int exchange_list=0x7f0a0304;
    public static final int exchange_product_button=0x7f0a0199;
    public static final int exchange_product_item=0x7f0a0193;
    public static final int exchange_product_name=0x7f0a0195;
    public static final int exchange_product_points=0x7f0a0196;
    public static final int exchange_product_stock=0x7f0a0197;
    public static final int exchange_product_value=0x7f0a0198;
    public static final int expressionImg=0x7f0a0394;
    public static final int fast_register_input_phone=0x7f0a037b;
    public static final int fast_register_phone_next_step_btn=0x7f0a037c;
    public static final int feedback_from_user=0x7f0a0348;
    public static final int feedback_layout=0x7f0a01f2;
    public static final int feedback_photo=0x7f0a01a4;
    /**
     * feedback_photo_1 through feedback_photo_5 run consecutively from 0x019f to 0x01a3, and
     * feedback_photo follows at 0x01a4. Photo n is 0x019f + (n − 1); for example, feedback_photo_4
     * = 0x01a2.
     */
    public static final int feedback_photo_1=0x7f0a019f;
    public static final int feedback_photo_2=0x7f0a01a0;
    public static final int feedback_photo_3=0x7f0a01a1;
    public static final int feedback_photo_4=0x7f0a01a2;
    public static final int feedback_photo_5=0x7f0a01a3;
    public static final int feedback_submit_button=0x7f0a01a6;
    public static final int filterBottomArrayImage=0x7f0a01b9;
    /**
     * The three filter tabs each occupy a block of four values: tabOne 0x01ac, then
     * filter_title_tabone, filter_order_tabone and filter_triangle_tabone at 0x01ad to 0x01af.
     * imageView (0x01b0) follows, tabTwo starts at 0x01b1, tabThree at 0x01b5, and
     * filterBottomArrayImage closes the run at 0x01b9.
     */
    public static final int filter_order_tabone=0x7f0a01ae;
    public static final int filter_order_tabthree=0x7f0a01b7;
    public static final int filter_order_tabtwo=0x7f0a01b3;
    public static final int filter_title_tabone=0x7f0a01ad;
    public static final int filter_title_tabthree=0x7f0a01b6;
    public static final int filter_title_tabtwo=0x7f0a01b2;
    public static final int filter_triangle_tabone=0x7f0a01af;
    public static final int filter_triangle_tabthree=0x7f0a01b8;
    public static final int filter_triangle_tabtwo=0x7f0a01b4;
    public static final int find_back_password=0x7f0a021d;
    public static final int findback_login_password_step_one=0x7f0a01c1;
    public static final int findback_login_password_step_two=0x7f0a01c2;
    public static final int findback_new_password_first=0x7f0a01be;
    public static final int findback_new_password_sencond=0x7f0a01bf;
    public static final int findback_pay_password_step_one=0x7f0a01c3;
    public static final int findback_pay_password_step_two=0x7f0a01c6;
    public static final int findback_user_login_password=0x7f0a0029;
    public static final int findback_user_pay_password=0x7f0a002d;
    public static final int finished_order_line=0x7f0a02a2;
    public static final int finished_order_textview=0x7f0a02a1;
    public static final int finished_order_view=0x7f0a02a0;
    public static final int fl_inner=0x7f0a0365;
    public static final int flip=0x7f0a0020;
    public static final int food_img=0x7f0a0163;
    public static final int food_info=0x7f0a0164;
    public static final int food_method=0x7f0a0162;
    public static final int food_name=0x7f0a0165;
    public static final int forum_title=0x7f0a01cc;
    public static final int four_button_parent=0x7f0a0172;
    public static final int frame=0x7f0a01e4;
    public static final int frameLayout=0x7f0a0086;
    public static final int from_cart_to_login=0x7f0a00f0;
    public static final int from_cart_to_mall=0x7f0a00f1;
    public static final int fullscreen=0x7f0a0016;
    public static final int game_over=0x7f0a01e9;
    public static final int gamelayout=0x7f0a0058;
    public static final int gameoverlayout=0x7f0a005c;
    public static final int gameview=0x7f0a005a;
    public static final int get_more_member_points=0x7f0a0301;
    public static final int get_verify_code=0x7f0a01bb;
    public static final int gift_item_img=0x7f0a01ec;
    public static final int gift_item_info=0x7f0a01ed;
    public static final int gift_item_layout=0x7f0a01eb;
    public static final int gift_item_num=0x7f0a01f0;
    public static final int gift_item_price=0x7f0a01ef;
    public static final int gift_item_title=0x7f0a01ee;
    public static final int goodGridView=0x7f0a01e3;
    public static final int good_cell_first=0x7f0a01fb;
    public static final int good_cell_name_first=0x7f0a01fc;
    public static final int good_cell_name_second=0x7f0a01ff;
    public static final int good_cell_photo_first=0x7f0a01fd;
    public static final int good_cell_photo_second=0x7f0a0200;
    public static final int good_cell_second=0x7f0a01fe;
    public static final int good_num=0x7f0a00e5;
    public static final int goodlist_img=0x7f0a0306;
    public static final int goodlist_img_layout=0x7f0a0305;
    public static final int goodlist_marketprice=0x7f0a030b;
    public static final int goodlist_price=0x7f0a030a;
    public static final int goodlist_product_area=0x7f0a030d;
    public static final int goodlist_product_areaname=0x7f0a030c;
    public static final int goodlist_stock=0x7f0a0307;
    public static final int goodlist_title=0x7f0a0309;
    public static final int goods_listview=0x7f0a0319;
    public static final int goto_install=0x7f0a0202;
    /**
     * gridview (0x0007), webview (0x0008), scrollview (0x0009) and wrap_content (0x000a) form one
     * consecutive low run. wrap_content is declared near the end of the list and gridview near the
     * middle.
     */
    public static final int gridview=0x7f0a0007;
    public static final int handle_order_btn=0x7f0a028e;
    public static final int handle_order_btn_two=0x7f0a0290;
    public static final int handle_order_btn_view=0x7f0a028d;
    public static final int handle_order_view_two=0x7f0a028f;
    public static final int head_arrowImageView=0x7f0a0371;
    public static final int head_contentLayout=0x7f0a0370;
    public static final int head_lastUpdatedTextView=0x7f0a0374;
    public static final int head_progressBar=0x7f0a0372;
    public static final int head_tipsTextView=0x7f0a0373;
    public static final int help_layout=0x7f0a01f1;
    public static final int hint_change_user_pay_textview=0x7f0a002c;
    public static final int hint_user_pay_password_textview=0x7f0a012a;
    public static final int homeAsUp=0x7f0a000f;
    public static final int huhuanhuzhu=0x7f0a0362;
    public static final int ignore=0x7f0a0216;
    public static final int imageAreaLayout=0x7f0a0390;
    /**
     * Java identifiers are case-sensitive, so imageView (0x01b0) and imageview (0x0414) are
     * separate constants with unrelated values. Substituting one for the other still compiles but
     * yields a different number.
     */
    public static final int imageView=0x7f0a01b0;
    public static final int imageView1=0x7f0a023a;
    public static final int imageView_item=0x7f0a020e;
    public static final int image_item=0x7f0a01e5;
    public static final int imageview=0x7f0a0414;
    public static final int img=0x7f0a01c8;
    /**
     * The numbered module_, img_, title_ and line_ entries come in groups of four consecutive
     * values, one group per index: module_1 0x01cd, img_1 0x01ce, title_1 0x01cf, line_1 0x01d0.
     * The index 5 group (0x01d9 to 0x01dc) comes before the index 4 group (0x01dd to 0x01e0). So
     * img_4 is 0x01de and img_5 is 0x01da, which rules out any stride formula beyond index 3.
     */
    public static final int img_1=0x7f0a01ce;
    public static final int img_2=0x7f0a01d2;
    public static final int img_3=0x7f0a01d6;
    public static final int img_4=0x7f0a01de;
    public static final int img_5=0x7f0a01da;
    public static final int ingredient_num=0x7f0a0168;
    public static final int input_basket_appointemt_time=0x7f0a00da;
    public static final int input_basket_area=0x7f0a00d1;
    public static final int input_basket_floor=0x7f0a00d6;
    public static final int input_basket_house=0x7f0a00d8;
    public static final int input_basket_phone=0x7f0a00cf;
    public static final int input_basket_street=0x7f0a00d3;
    public static final int input_basket_username=0x7f0a00ce;
    public static final int input_basket_zone=0x7f0a00d5;
    public static final int input_current_password=0x7f0a0124;
    public static final int input_feedback_from_user=0x7f0a019d;
    public static final int input_login_password=0x7f0a0383;
    public static final int input_login_password_again=0x7f0a0384;
    public static final int input_login_username=0x7f0a038b;
    public static final int input_new_password_first=0x7f0a0125;
    public static final int input_new_password_sencond=0x7f0a0126;
    public static final int input_pay_pad_dialog=0x7f0a0160;
    public static final int input_pay_password=0x7f0a0387;
    /**
     * The six input_pay_password_ digit fields hold consecutive values, one 0x012b through six
     * 0x0130. Name ordering declares them five, four, one, six, three, two, so the source order
     * differs from both the numeric order and the digit order.
     */
    public static final int input_pay_password_five=0x7f0a012f;
    public static final int input_pay_password_four=0x7f0a012e;
    public static final int input_pay_password_one=0x7f0a012b;
    public static final int input_pay_password_six=0x7f0a0130;
    public static final int input_pay_password_three=0x7f0a012d;
    public static final int input_pay_password_two=0x7f0a012c;
    public static final int input_phone2=0x7f0a03bb;
    public static final int input_verify2=0x7f0a03bf;
    public static final int invite_back=0x7f0a0205;
    public static final int invite_bg_img=0x7f0a0208;
    public static final int invite_friends=0x7f0a0231;
    public static final int invite_friends_img=0x7f0a0232;
    public static final int invite_money=0x7f0a0209;
    public static final int invite_view=0x7f0a0207;
    /**
     * Numerically, share_text (0x020a) follows invite_money (0x0209) and precedes show_rule
     * (0x020b). This entry sits among the invite_ names rather than with the other s-names.
     */
    public static final int share_text=0x7f0a020a;
    public static final int italic=0x7f0a0023;
    /**
     * item1 to item4 each take three consecutive values, in the order bare name, _img, _name, so
     * the stride is 3. For example, item3_name = 0x0110 + 3 × 2 + 2 = 0x0118, and item4 starts at
     * 0x0119.
     */
    public static final int item1=0x7f0a0110;
    public static final int item1_img=0x7f0a0111;
    public static final int item1_name=0x7f0a0112;
    public static final int item2=0x7f0a0113;
    public static final int item2_img=0x7f0a0114;
    public static final int item2_name=0x7f0a0115;
    public static final int item3=0x7f0a0116;
    public static final int item3_img=0x7f0a0117;
    public static final int item3_name=0x7f0a0118;
    public static final int item4=0x7f0a0119;
    public static final int item4_img=0x7f0a011a;
    public static final int item4_name=0x7f0a011b;
    public static final int item_button_image=0x7f0a0170;
    public static final int item_button_text=0x7f0a0171;
    public static final int item_id=0x7f0a02d5;
    public static final int item_info=0x7f0a0107;
    public static final int item_layout1=0x7f0a0247;
    public static final int item_layout2=0x7f0a024c;
    public static final int keyboardLayout1=0x7f0a0316;
    /**
     * left (0x0014) and right (0x0015) are adjacent values. fullscreen, margin, none, both,
     * disabled and manualOnly continue the run from 0x0016 to 0x001b.
     */
    public static final int left=0x7f0a0014;
    public static final int left_button=0x7f0a015d;
    public static final int levelview=0x7f0a005b;
    public static final int life=0x7f0a0360;
    public static final int limit_amount=0x7f0a0357;
    public static final int line=0x7f0a0192;
    /**
     * See the img_1 entry: each line_n is its module_n + 3. For example, line_3 = 0x01d5 + 3 =
     * 0x01d8, while line_4 (0x01e0) is above line_5 (0x01dc).
     */
    public static final int line_1=0x7f0a01d0;
    public static final int line_2=0x7f0a01d4;
    public static final int line_3=0x7f0a01d8;
    public static final int line_4=0x7f0a01e0;
    public static final int line_5=0x7f0a01dc;
    public static final int line_view=0x7f0a035b;
    public static final int linearLayout=0x7f0a01c7;
    public static final int listMode=0x7f0a000b;
    public static final int list_add_cart=0x7f0a017a;
    public static final int listview=0x7f0a011e;
    public static final int llayout=0x7f0a01f5;
    public static final int loading=0x7f0a00e2;
    public static final int loading_order=0x7f0a02a6;
    public static final int log_icon=0x7f0a01ca;
    public static final int login=0x7f0a0062;
    public static final int login_btn=0x7f0a021a;
    public static final int login_input_name=0x7f0a0218;
    public static final int login_input_password=0x7f0a0219;
    public static final int login_layout_item1=0x7f0a0217;
    public static final int logistics_price=0x7f0a02c1;
    public static final int look_over_order_lists=0x7f0a02d3;
    public static final int look_rules=0x7f0a00ad;
    public static final int mainRLayout=0x7f0a026e;
    public static final int mainView=0x7f0a00af;
    public static final int make_sure_btn=0x7f0a0389;
    public static final int make_sure_findback_login_password=0x7f0a01c0;
    public static final int make_sure_new_login_password=0x7f0a0127;
    public static final int make_sure_pay_password=0x7f0a0133;
    public static final int mall_adv_viewpager=0x7f0a023e;
    public static final int mall_img=0x7f0a0065;
    public static final int mall_layout_icon=0x7f0a0064;
    public static final int mall_list=0x7f0a0238;
    public static final int mall_list_img1=0x7f0a0249;
    public static final int mall_list_img2=0x7f0a024e;
    public static final int mall_list_info1=0x7f0a024b;
    public static final int mall_list_info2=0x7f0a0250;
    public static final int mall_list_title1=0x7f0a024a;
    public static final int mall_list_title2=0x7f0a024f;
    public static final int mall_product1=0x7f0a0248;
    public static final int mall_product2=0x7f0a024d;
    public static final int mall_search_input=0x7f0a023b;
    public static final int mall_shake_preferential=0x7f0a022f;
    public static final int mall_text=0x7f0a0066;
    public static final int mall_top_layout=0x7f0a0239;
    public static final int manualOnly=0x7f0a001b;
    public static final int margin=0x7f0a0017;
    public static final int member_level_back=0x7f0a0251;
    public static final int member_level_textview=0x7f0a0338;
    public static final int member_level_view=0x7f0a0337;
    /**
     * The three member_points record entries pair with an _underline entry that is always one
     * higher: all 0x025a/0x025b, in 0x025c/0x025d, out 0x025e/0x025f.
     */
    public static final int member_points_all_records=0x7f0a025a;
    public static final int member_points_all_records_underline=0x7f0a025b;
    public static final int member_points_back=0x7f0a0256;
    public static final int member_points_describe_view=0x7f0a0379;
    public static final int member_points_describer_img=0x7f0a0257;
    public static final int member_points_exchange_now=0x7f0a0259;
    public static final int member_points_history=0x7f0a0375;
    public static final int member_points_in_records=0x7f0a025c;
    public static final int member_points_in_records_underline=0x7f0a025d;
    public static final int member_points_item_count=0x7f0a0262;
    public static final int member_points_item_time=0x7f0a0261;
    public static final int member_points_item_type=0x7f0a0260;
    public static final int member_points_out_records=0x7f0a025e;
    public static final int member_points_out_records_underline=0x7f0a025f;
    public static final int member_points_split_line=0x7f0a0254;
    public static final int member_points_useful=0x7f0a0303;
    public static final int member_points_userful_text=0x7f0a0258;
    public static final int member_points_view=0x7f0a0302;
    public static final int menu_frame=0x7f0a0263;
    public static final int modify_address=0x7f0a0098;
    public static final int modify_address_title=0x7f0a0088;
    /**
     * The module_ entries start each four-value group described at img_1. module_5 (0x01d9) is
     * below module_4 (0x01dd), so iterating by index does not visit ascending values.
     */
    public static final int module_1=0x7f0a01cd;
    public static final int module_2=0x7f0a01d1;
    public static final int module_3=0x7f0a01d5;
    public static final int module_4=0x7f0a01dd;
    public static final int module_5=0x7f0a01d9;
    public static final int monospace=0x7f0a0024;
    public static final int myPost=0x7f0a002f;
    public static final int my_collect=0x7f0a0347;
    public static final int my_invite_code=0x7f0a0203;
    public static final int my_member_history_points=0x7f0a0346;
    public static final int my_member_level=0x7f0a0252;
    public static final int my_member_points_view=0x7f0a0345;
    public static final int my_order=0x7f0a0339;
    public static final int mycount_change_pay_psd_checkbox=0x7f0a03cd;
    public static final int mycount_change_pay_psd_view=0x7f0a03c8;
    public static final int mycount_change_paypsd=0x7f0a03cc;
    public static final int mycount_change_paypsd_makesure_btn=0x7f0a03ce;
    public static final int mycount_change_paypsd_phone=0x7f0a03c9;
    public static final int mycount_change_paypsd_verify=0x7f0a03cb;
    public static final int mycount_change_paypsd_verify_btn=0x7f0a03ca;
    public static final int mycount_input_pay_password=0x7f0a03c5;
    public static final int mycount_make_sure_btn=0x7f0a03c7;
    public static final int mycount_set_pay_psd_checkbox=0x7f0a03c6;
    public static final int mycount_setting_pay_psd_view=0x7f0a03c4;
    public static final int myorder_new_title=0x7f0a02ab;
    public static final int myorder_new_title_view=0x7f0a02a9;
    public static final int myorder_title=0x7f0a0298;
    public static final int mypost=0x7f0a0073;
    public static final int myreply=0x7f0a0075;
    public static final int new_area_list=0x7f0a0274;
    public static final int new_product_button=0x7f0a0225;
    public static final int new_product_img=0x7f0a0226;
    public static final int new_psd=0x7f0a03b8;
    public static final int new_psd_layout=0x7f0a03b6;
    public static final int no_coupon=0x7f0a03f8;
    public static final int no_install=0x7f0a0201;
    public static final int none=0x7f0a0018;
    public static final int none_points_records=0x7f0a02a8;
    public static final int normal=0x7f0a000c;
    public static final int not_finish_order_line=0x7f0a029f;
    public static final int not_finish_order_textview=0x7f0a029e;
    public static final int not_finish_order_view=0x7f0a029d;
    public static final int notification_context=0x7f0a00df;
    public static final int notification_title=0x7f0a00de;
    public static final int nutrition_recommend_button=0x7f0a0229;
    public static final int nutrition_recommend_img=0x7f0a022a;
    public static final int order_detail_listview=0x7f0a0291;
    public static final int order_empty=0x7f0a02a5;
    public static final int order_empty_to_mall=0x7f0a02b7;
    public static final int order_every_item=0x7f0a0287;
    public static final int order_id=0x7f0a00a4;
    public static final int order_info=0x7f0a02a4;
    public static final int order_list_num=0x7f0a0280;
    public static final int order_little_title=0x7f0a0299;
    public static final int order_new_all_order=0x7f0a02ad;
    public static final int order_new_all_order_view=0x7f0a02ac;
    public static final int order_new_empty=0x7f0a02b6;
    public static final int order_new_finished_order=0x7f0a02b3;
    public static final int order_new_finished_order_view=0x7f0a02b2;
    public static final int order_new_list=0x7f0a02a7;
    public static final int order_new_unfinish_order=0x7f0a02b0;
    public static final int order_new_unfinish_order_view=0x7f0a02af;
    public static final int order_orther_info=0x7f0a00bc;
    public static final int order_pay_money=0x7f0a00be;
    public static final int order_product_num=0x7f0a00bd;
    public static final int order_split_line=0x7f0a02a3;
    public static final int order_split_line1=0x7f0a0286;
    public static final int order_split_line2=0x7f0a028c;
    public static final int order_state=0x7f0a0285;
    public static final int order_statue_view=0x7f0a0284;
    public static final int order_title=0x7f0a0297;
    public static final int orderdetail_address_view=0x7f0a027a;
    public static final int orderdetail_addressdetail=0x7f0a027d;
    public static final int orderdetail_creattime=0x7f0a0283;
    public static final int orderdetail_delivery_status=0x7f0a0278;
    public static final int orderdetail_delivery_time=0x7f0a027f;
    public static final int orderdetail_delivery_time_status=0x7f0a0279;
    public static final int orderdetail_delivery_way=0x7f0a027e;
    public static final int orderdetail_money=0x7f0a0281;
    public static final int orderdetail_name=0x7f0a027b;
    public static final int orderdetail_number=0x7f0a0276;
    public static final int orderdetail_payway=0x7f0a0282;
    public static final int orderdetail_phone=0x7f0a027c;
    public static final int orderdetail_status_1=0x7f0a0275;
    public static final int orderdetail_track_item=0x7f0a0277;
    public static final int ordetail_add_product=0x7f0a017e;
    public static final int origin_product_inmall_pic=0x7f0a0243;
    public static final int original_psd=0x7f0a03b5;
    public static final int original_psd_layout=0x7f0a03b3;
    /**
     * page0 through page4 are consecutive (0x0402 to 0x0406), so page n = 0x0402 + n. pagertitle
     * (0x0401) and viewpager (0x0400) sit just below them.
     */
    public static final int page0=0x7f0a0402;
    public static final int page1=0x7f0a0403;
    public static final int page2=0x7f0a0404;
    public static final int page3=0x7f0a0405;
    public static final int page4=0x7f0a0406;
    public static final int pagertitle=0x7f0a0401;
    public static final int password_next_step_btn=0x7f0a0385;
    public static final int pay_result_text_hint=0x7f0a02d2;
    public static final int pay_text_view=0x7f0a02c4;
    public static final int pay_way=0x7f0a02ba;
    public static final int pay_way_view=0x7f0a02b9;
    public static final int paylayout_addressdetail=0x7f0a02c8;
    public static final int paylayout_name=0x7f0a02c6;
    public static final int paylayout_phone=0x7f0a02c7;
    public static final int payxml_deliver_time=0x7f0a02ce;
    public static final int peoductdetail_category_title=0x7f0a02ee;
    public static final int phone_layout=0x7f0a03b9;
    public static final int phone_number=0x7f0a01ba;
    public static final int points_in_mall_back=0x7f0a0300;
    public static final int points_mall_view=0x7f0a037a;
    public static final int popupwindow_from_camera=0x7f0a01aa;
    public static final int popupwindow_select_from_album=0x7f0a01a9;
    public static final int post_content=0x7f0a035e;
    public static final int post_img=0x7f0a01cb;
    public static final int post_title=0x7f0a035d;
    public static final int price_sum_layout=0x7f0a00f6;
    public static final int price_sum_text=0x7f0a00f8;
    public static final int product_category_mall_layout=0x7f0a0240;
    public static final int product_detail_id_collection=0x7f0a02db;
    public static final int product_detail_id_collection_icon=0x7f0a02dc;
    public static final int product_detail_id_collection_text=0x7f0a02dd;
    public static final int product_detail_id_desc=0x7f0a02df;
    public static final int product_detail_id_loading=0x7f0a02e9;
    public static final int product_detail_id_main_content_group=0x7f0a02da;
    public static final int product_detail_id_origin_value=0x7f0a02e6;
    public static final int product_detail_id_original_price=0x7f0a02e3;
    public static final int product_detail_id_original_price_value=0x7f0a02e4;
    public static final int product_detail_id_sale_num=0x7f0a02e7;
    public static final int product_detail_id_sale_way=0x7f0a02e8;
    public static final int product_detail_id_title=0x7f0a02de;
    public static final int product_detail_id_weight_value=0x7f0a02e5;
    public static final int product_detail_id_xx_price_value=0x7f0a02e2;
    public static final int product_every_item=0x7f0a00b6;
    public static final int product_gift=0x7f0a0191;
    public static final int product_info=0x7f0a00a7;
    public static final int product_info1=0x7f0a0236;
    public static final int product_info2=0x7f0a0237;
    public static final int product_info_layout=0x7f0a0077;
    public static final int product_list=0x7f0a02cf;
    public static final int product_list_showicon=0x7f0a03a4;
    public static final int product_list_top=0x7f0a0317;
    public static final int product_num=0x7f0a02d0;
    public static final int product_status=0x7f0a0190;
    public static final int productdetail_arrow_down=0x7f0a02e0;
    public static final int productdetail_arrow_down_icon=0x7f0a02e1;
    /**
     * The bottom-group entries increase in the order dec 0x02f6, number 0x02f7, add 0x02f8,
     * add_to_cart 0x02f9, which differs from their name order (add, add_to_cart, dec, number).
     */
    public static final int productdetail_bottom_group_id_add=0x7f0a02f8;
    public static final int productdetail_bottom_group_id_add_to_cart=0x7f0a02f9;
    public static final int productdetail_bottom_group_id_dec=0x7f0a02f6;
    public static final int productdetail_bottom_group_id_number=0x7f0a02f7;
    public static final int productdetail_description=0x7f0a02ef;
    public static final int productdetail_evaluation_item=0x7f0a02ff;
    public static final int productdetail_has_user_evaluation=0x7f0a02fd;
    public static final int productdetail_id_loading=0x7f0a02fb;
    public static final int productdetail_image_description=0x7f0a02f1;
    public static final int productdetail_image_layout=0x7f0a02d9;
    public static final int productdetail_new_bottom=0x7f0a02f5;
    public static final int productdetail_new_title=0x7f0a02ec;
    public static final int productdetail_new_title_view=0x7f0a02ea;
    public static final int productdetail_no_user_evaluation=0x7f0a02fc;
    public static final int productdetail_pager=0x7f0a02fa;
    public static final int productdetail_splitline=0x7f0a02ed;
    public static final int productdetail_star_layout=0x7f0a0183;
    public static final int productdetail_totoal_user_evaluation=0x7f0a02fe;
    public static final int productdetail_user_evaluation=0x7f0a02f3;
    public static final int productdetail_user_evaluation_name=0x7f0a0185;
    public static final int productdetail_user_evaluation_text=0x7f0a0184;
    public static final int productdetail_user_evaluation_time=0x7f0a0186;
    public static final int productlist_splitline=0x7f0a0318;
    public static final int profile_backup_icon=0x7f0a031d;
    public static final int profile_head=0x7f0a031a;
    public static final int profile_head_collect_num=0x7f0a033a;
    public static final int profile_img=0x7f0a0071;
    public static final int profile_info=0x7f0a0341;
    public static final int profile_layout_icon=0x7f0a0070;
    public static final int profile_list=0x7f0a0333;
    public static final int profile_text=0x7f0a0072;
    public static final int profile_unfinished_order_num=0x7f0a033e;
    public static final int profile_unfinished_order_num_bg=0x7f0a033d;
    public static final int profile_user_all_order=0x7f0a033b;
    public static final int profile_user_custom_service=0x7f0a0340;
    public static final int profile_user_finished_order=0x7f0a033f;
    public static final int profile_user_unfinished_order=0x7f0a033c;
    public static final int profile_usercharge=0x7f0a0322;
    public static final int profile_usericon=0x7f0a031e;
    public static final int profile_userinfo=0x7f0a031f;
    public static final int profile_username=0x7f0a0321;
    public static final int profile_userphone=0x7f0a0320;
    public static final int profile_xx_money_left=0x7f0a0342;
    public static final int progress_view_id_spinner=0x7f0a034e;
    public static final int progress_view_id_text=0x7f0a034f;
    public static final int progressbar=0x7f0a0056;
    public static final int promotin_discount_num=0x7f0a0356;
    public static final int promotion_comming_buy=0x7f0a035a;
    public static final int promotion_doing_img=0x7f0a0220;
    public static final int promotion_immdeiately_buy=0x7f0a0358;
    public static final int promotion_in_mall_pic=0x7f0a0241;
    public static final int promotion_iscoming_layout=0x7f0a0222;
    public static final int promotion_iscurrent_layout=0x7f0a021f;
    public static final int promotion_rectangleProgressBar=0x7f0a0359;
    public static final int promotion_willstart_img=0x7f0a0223;
    public static final int publish=0x7f0a035c;
    /**
     * The four pull entries hold 0x001c to 0x001f, and flip (0x0020) and rotate (0x0021) come
     * right after them. These values sit in the low block together with the other word-like names.
     */
    public static final int pullDownFromTop=0x7f0a001c;
    public static final int pullFromEnd=0x7f0a001d;
    public static final int pullFromStart=0x7f0a001e;
    public static final int pullUpFromBottom=0x7f0a001f;
    public static final int pull_refresh_scrollview=0x7f0a023d;
    public static final int pull_to_refresh_image=0x7f0a0366;
    public static final int pull_to_refresh_progress=0x7f0a0367;
    public static final int pull_to_refresh_sub_text=0x7f0a0369;
    public static final int pull_to_refresh_text=0x7f0a0368;
    public static final int pus_message_status=0x7f0a03b0;
    public static final int push_message=0x7f0a03af;
    public static final int radio_img=0x7f0a02bc;
    public static final int radio_item=0x7f0a0151;
    public static final int radiobutton=0x7f0a036b;
    /**
     * ratingBar (0x017f) and ratingBar1 (0x0181) are not adjacent, because evaluate_content takes
     * 0x0180. ratingBar2 follows at 0x0182.
     */
    public static final int ratingBar=0x7f0a017f;
    public static final int ratingBar1=0x7f0a0181;
    public static final int ratingBar2=0x7f0a0182;
    public static final int receiver_address=0x7f0a008e;
    public static final int receiver_community=0x7f0a008d;
    public static final int receiver_mobilephone=0x7f0a008a;
    public static final int receiver_name=0x7f0a0089;
    public static final int receiver_prefecture=0x7f0a008b;
    public static final int receiver_street=0x7f0a008c;
    public static final int rechareg_activity_container_id_loading=0x7f0a036f;
    /**
     * Each recharge amount uses a block of five consecutive values in the order bare name, _img,
     * _title, back_money_recharge_, _backmoney_hint, and the blocks are five apart starting at
     * 0x0323. For example, recharge500_title = 0x0323 + 2 × 5 + 2 = 0x032f.
     */
    public static final int recharge100=0x7f0a0323;
    public static final int recharge100_backmoney_hint=0x7f0a0327;
    public static final int recharge100_img=0x7f0a0324;
    public static final int recharge100_title=0x7f0a0325;
    public static final int recharge200=0x7f0a0328;
    public static final int recharge200_backmoney_hint=0x7f0a032c;
    public static final int recharge200_img=0x7f0a0329;
    public static final int recharge200_title=0x7f0a032a;
    public static final int recharge500=0x7f0a032d;
    public static final int recharge500_backmoney_hint=0x7f0a0331;
    public static final int recharge500_img=0x7f0a032e;
    public static final int recharge500_title=0x7f0a032f;
    public static final int recharge_activity_id_back=0x7f0a036e;
    public static final int recharge_activity_img=0x7f0a036d;
    public static final int recharge_activity_view=0x7f0a036c;
    public static final int recharge_layout_id_progress_view=0x7f0a0332;
    public static final int reduc_num_btn=0x7f0a00ff;
    public static final int register_btn=0x7f0a0215;
    public static final int register_every_layout=0x7f0a03db;
    public static final int register_everyday_button=0x7f0a022d;
    public static final int register_everyday_button2=0x7f0a0376;
    public static final int register_everyday_img=0x7f0a022e;
    public static final int register_input_verify=0x7f0a0380;
    public static final int register_layout=0x7f0a021b;
    public static final int register_layout_input_verify=0x7f0a037f;
    public static final int register_set_pay_psd_checkbox=0x7f0a0388;
    public static final int replyToMe=0x7f0a0030;
    public static final int reply_content=0x7f0a00ab;
    public static final int reply_from_seller_layout=0x7f0a0187;
    public static final int reply_from_seller_text=0x7f0a0188;
    /**
     * The reply_ fields increase in the order result 0x00a8, name 0x00a9, time 0x00aa, content
     * 0x00ab, which is not their alphabetical order.
     */
    public static final int reply_name=0x7f0a00a9;
    public static final int reply_result=0x7f0a00a8;
    public static final int reply_time=0x7f0a00aa;
    public static final int returned_goods=0x7f0a0078;
    public static final int returned_goods_img=0x7f0a0079;
    public static final int right=0x7f0a0015;
    public static final int right_arrow=0x7f0a031c;
    public static final int right_button=0x7f0a015f;
    public static final int road_TV=0x7f0a005f;
    public static final int rotate=0x7f0a0021;
    /**
     * row_1 through row_3 are consecutive, 0x019a to 0x019c, so row n = 0x019a + (n − 1).
     */
    public static final int row_1=0x7f0a019a;
    public static final int row_2=0x7f0a019b;
    public static final int row_3=0x7f0a019c;
    public static final int rule_text=0x7f0a020d;
    public static final int sans=0x7f0a0025;
    public static final int save_address=0x7f0a008f;
    public static final int scrollView1=0x7f0a0396;
    public static final int scroll_image_view_id_content_view=0x7f0a0397;
    public static final int scrollview=0x7f0a0009;
    public static final int search_button=0x7f0a03a3;
    public static final int search_img=0x7f0a0068;
    public static final int search_info=0x7f0a0308;
    public static final int search_input=0x7f0a03a2;
    public static final int search_keyword_item=0x7f0a0398;
    public static final int search_layout_icon=0x7f0a0067;
    public static final int search_list=0x7f0a039c;
    public static final int search_text=0x7f0a0069;
    public static final int search_title=0x7f0a03a5;
    public static final int search_xml_splitline=0x7f0a039d;
    public static final int search_zones_text=0x7f0a040a;
    public static final int searchshop_img=0x7f0a0399;
    public static final int searchshop_info=0x7f0a039b;
    public static final int searchshop_title=0x7f0a039a;
    public static final int select=0x7f0a0060;
    public static final int select_all=0x7f0a00f4;
    public static final int selected_view=0x7f0a0006;
    public static final int send=0x7f0a038e;
    public static final int sendtofriend=0x7f0a0407;
    public static final int serif=0x7f0a0026;
    public static final int service_qq_number=0x7f0a01a7;
    public static final int set_default_address=0x7f0a00a1;
    public static final int setting=0x7f0a031b;
    public static final int setting_basket_status=0x7f0a03ae;
    public static final int setting_change_address=0x7f0a03a8;
    public static final int setting_change_pay_password=0x7f0a03ac;
    public static final int setting_change_phone=0x7f0a03a9;
    public static final int setting_change_psd=0x7f0a03ab;
    public static final int setting_change_user=0x7f0a03a6;
    public static final int setting_log_off=0x7f0a03b1;
    public static final int setting_user_basket=0x7f0a03ad;
    public static final int setting_user_name=0x7f0a03a7;
    public static final int setting_user_phone=0x7f0a03aa;
    public static final int shakeBg=0x7f0a03d4;
    public static final int shakeImgDown=0x7f0a03d6;
    public static final int shakeImgUp=0x7f0a03d5;
    public static final int shake_all_rewards=0x7f0a03d8;
    public static final int shake_left_times=0x7f0a03da;
    public static final int shake_logo_down=0x7f0a03d7;
    public static final int shake_make_sure_button=0x7f0a03d2;
    public static final int shake_preferential_img=0x7f0a0230;
    public static final int shake_total_num_rewards=0x7f0a03d9;
    public static final int shakeoff_back=0x7f0a03d3;
    public static final int shareToMoments=0x7f0a0408;
    public static final int shop_car_isnot=0x7f0a00eb;
    public static final int shop_car_isnot_login=0x7f0a00ef;
    public static final int shop_car_null=0x7f0a00ed;
    public static final int showCustom=0x7f0a0010;
    public static final int showExpression=0x7f0a038f;
    public static final int showHome=0x7f0a0011;
    public static final int showImageLayout=0x7f0a0391;
    public static final int showTV=0x7f0a016d;
    public static final int showTitle=0x7f0a0012;
    public static final int show_change_user_phone_step_one=0x7f0a0134;
    public static final int show_change_user_phone_step_two=0x7f0a0135;
    public static final int show_more_order_textview=0x7f0a028b;
    public static final int show_more_order_view=0x7f0a028a;
    public static final int show_more_product_textview=0x7f0a00ba;
    public static final int show_more_product_view=0x7f0a00b9;
    public static final int show_rule=0x7f0a020b;
    public static final int show_rule_img=0x7f0a020c;
    public static final int showcai=0x7f0a035f;
    public static final int sidrbar=0x7f0a040c;
    public static final int signin_layout_id_progress_view=0x7f0a021e;
    public static final int signin_text=0x7f0a021c;
    public static final int single_exchange_product_back=0x7f0a03dc;
    public static final int single_exchange_product_name=0x7f0a03de;
    public static final int single_exchange_product_points=0x7f0a03df;
    public static final int single_exchange_product_value=0x7f0a03e0;
    public static final int single_product_describe=0x7f0a03e1;
    public static final int single_product_exchange_button=0x7f0a03e2;
    public static final int slidingmenumain=0x7f0a03e3;
    public static final int splashview=0x7f0a03e5;
    public static final int split_line=0x7f0a00bb;
    public static final int start=0x7f0a026f;
    public static final int startup_navigation_id_pager_group=0x7f0a00dc;
    public static final int startup_navigation_id_start=0x7f0a00dd;
    public static final int status=0x7f0a00a6;
    public static final int street=0x7f0a0213;
    public static final int string_xx_protocol=0x7f0a037e;
    public static final int submit=0x7f0a0085;
    public static final int submit_btn=0x7f0a03c0;
    public static final int submit_install_basket=0x7f0a00db;
    public static final int sum_text=0x7f0a00f7;
    public static final int switchBtn=0x7f0a036a;
    public static final int tabMode=0x7f0a000d;
    public static final int tabOne=0x7f0a01ac;
    public static final int tabThree=0x7f0a01b5;
    public static final int tabTwo=0x7f0a01b1;
    public static final int textView_item=0x7f0a020f;
    public static final int text_user_protocol=0x7f0a0211;
    public static final int textview1=0x7f0a01e6;
    public static final int textview2=0x7f0a01e7;
    public static final int textview3=0x7f0a01e8;
    public static final int theme_adv_img=0x7f0a03e6;
    public static final int theme_adv_module=0x7f0a0245;
    public static final int time=0x7f0a00bf;
    public static final int time_item=0x7f0a0153;
    public static final int tip=0x7f0a00ac;
    public static final int tipTextView=0x7f0a0392;
    public static final int title=0x7f0a0157;
    /**
     * The title_ entries form the third slot of each group described at img_1, so title_n =
     * module_n + 2. For example, title_2 = 0x01d1 + 2 = 0x01d3, and title_5 (0x01db) is below
     * title_4 (0x01df).
     */
    public static final int title_1=0x7f0a01cf;
    public static final int title_2=0x7f0a01d3;
    public static final int title_3=0x7f0a01d7;
    public static final int title_4=0x7f0a01df;
    public static final int title_5=0x7f0a01db;
    public static final int top_back=0x7f0a03a1;
    public static final int top_head_layout_back=0x7f0a03a0;
    public static final int top_head_layout_backicon=0x7f0a03e7;
    public static final int top_head_layout_backname=0x7f0a03e8;
    public static final int top_head_layout_title=0x7f0a03e9;
    public static final int top_head_title=0x7f0a039f;
    public static final int total_money=0x7f0a02c2;
    public static final int total_price=0x7f0a02d1;
    /**
     * The track_order_ header values run status 0x03ea, id 0x03eb, delivery_way 0x03ec,
     * delivery_time 0x03ed. add_track_order_item (0x03ee) continues the sequence, although its
     * name is declared near the top of the list.
     */
    public static final int track_order_delivery_time=0x7f0a03ed;
    public static final int track_order_delivery_way=0x7f0a03ec;
    public static final int track_order_id=0x7f0a03eb;
    public static final int track_order_item_downicon=0x7f0a03f1;
    public static final int track_order_item_downtext=0x7f0a03f4;
    /**
     * The track_order_item_ parts increase upicon 0x03ef, icon 0x03f0, downicon 0x03f1, textview
     * 0x03f2, uptext 0x03f3, downtext 0x03f4, textline 0x03f5, which is unrelated to their name
     * order.
     */
    public static final int track_order_item_icon=0x7f0a03f0;
    public static final int track_order_item_textline=0x7f0a03f5;
    public static final int track_order_item_textview=0x7f0a03f2;
    public static final int track_order_item_upicon=0x7f0a03ef;
    public static final int track_order_item_uptext=0x7f0a03f3;
    public static final int track_order_status=0x7f0a03ea;
    public static final int trade_success_comment_btn=0x7f0a03f6;
    public static final int try_again=0x7f0a01ea;
    /**
     * mypost (0x0073), underline1 (0x0074), myreply (0x0075) and underline2 (0x0076) interleave,
     * so each underline value is one above the entry before it.
     */
    public static final int underline1=0x7f0a0074;
    public static final int underline2=0x7f0a0076;
    public static final int useLogo=0x7f0a0013;
    public static final int user_coupon=0x7f0a0343;
    public static final int user_coupon_still_left=0x7f0a0344;
    public static final int user_has_login=0x7f0a0335;
    public static final int user_login_password_back=0x7f0a0027;
    public static final int user_not_login=0x7f0a0334;
    public static final int user_pay_password_back=0x7f0a002a;
    public static final int user_protocol_layout=0x7f0a0210;
    public static final int username_next_step_btn=0x7f0a038c;
    public static final int usrid=0x7f0a0336;
    /**
     * vPager (0x02b5), viewPager (0x01f3), viewpager (0x0400) and vp (0x00c0) are four separate
     * constants. The first three differ only in spelling or case, so a typo can silently pick the
     * wrong one.
     */
    public static final int vPager=0x7f0a02b5;
    public static final int verify_btn=0x7f0a0381;
    public static final int verify_btn2=0x7f0a03bc;
    public static final int verify_code=0x7f0a01bc;
    public static final int verify_layout=0x7f0a03bd;
    public static final int verify_next_step_btn=0x7f0a0382;
    public static final int viewPager=0x7f0a01f3;
    public static final int viewpager=0x7f0a0400;
    public static final int vp=0x7f0a00c0;
    /**
     * webView (0x00b0) and webview (0x0008) differ only in case and have unrelated values. Both
     * compile wherever an int is expected, so the compiler will not catch a mix-up.
     */
    public static final int webView=0x7f0a00b0;
    public static final int webview=0x7f0a0008;
    public static final int wrap_content=0x7f0a000a;
    public static final int xx_line=0x7f0a02be;
    public static final int xx_money=0x7f0a02bd;
    public static final int xx_money_view=0x7f0a02bb;
    public static final int xx_protocol=0x7f0a037d;
    public static final int yiqiwan=0x7f0a0361;
    public static final int zone_list=0x7f0a040b;
    public static final int zone_name=0x7f0a023c;
    public static final int zonelist_id_loading=0x7f0a040d;
    /**
     * zones_list_item_one (0x040e) and zones_list_item_two (0x040f) are adjacent. The four
     * zones_search_ values that follow rise in the order edittext 0x0410, delete 0x0411, cancel
     * 0x0412, list 0x0413.
     */
    public static final int zones_list_item_one=0x7f0a040e;
    public static final int zones_list_item_two=0x7f0a040f;
    public static final int zones_search_cancel=0x7f0a0412;
    public static final int zones_search_delete=0x7f0a0411;
    public static final int zones_search_edittext=0x7f0a0410;
    public static final int zones_search_list=0x7f0a0413;

    /**
     * An instance carries no state, because every field above is static and is reached through the
     * class name. Constructing one has no effect beyond allocation.
     */
    public R$id() {
    }
}
