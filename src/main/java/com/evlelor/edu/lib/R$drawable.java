/*
 * Holds 1889 named int constants, one per drawable name, so that other code can refer to a
 * drawable by a fixed integer rather than by a string. The class has no behaviour and no state
 * that changes; a private constructor keeps it from being instantiated. Values start at 2131165184
 * for abc and rise down the listing to 2131167080 for yes. The names are listed in plain character
 * order, so numeric suffixes sort as text: abnm_10 comes before abnm_2. Every field is static
 * final with a literal initializer, which makes each one a compile-time constant that Java copies
 * into any class that reads it.
 */
package com.evlelor.edu.lib;

/**
 * Because each field is a compile-time constant, a class that reads, say, R$drawable.back stores
 * 2131165408 directly rather than looking it up here at run time. If a value in this class
 * changes, every class that uses it must be recompiled, or it keeps the old number. Compile-time
 * constants can also serve as case labels in a switch. Java itself would accept two fields with
 * the same value, but here the values rise strictly down the listing, so no two names share an
 * identifier.
 */
public final class R$drawable {
  /**
   * This is the lowest value in the class, and every other constant is larger. abc through abc4
   * take the consecutive values 2131165184 to 2131165188, so abc3 equals abc plus 3. A caller that
   * relies on such arithmetic depends on the listing order holding, not on anything the names
   * promise.
   */
  public static final int abc = 2131165184;
  
  public static final int abc1 = 2131165185;
  
  public static final int abc2 = 2131165186;
  
  public static final int abc3 = 2131165187;
  
  public static final int abc4 = 2131165188;
  
  /**
   * The abc_ block starts here, right after abc4. In character order '4' (0x34) sorts before '_'
   * (0x5F), so every abcN name precedes every abc_ name. The block runs from 2131165189 to
   * abc_vector_test at 2131165267.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131165189;
  
  public static final int abc_action_bar_item_background_material = 2131165190;
  
  public static final int abc_btn_borderless_material = 2131165191;
  
  public static final int abc_btn_check_material = 2131165192;
  
  public static final int abc_btn_check_material_anim = 2131165193;
  
  /**
   * abc_btn_check_to_on_mtrl_000 is 2131165194 and the _015 entry below is 2131165195. The
   * suffixes differ by 15 but the values differ by 1, so a value does not encode its suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
  
  public static final int abc_btn_colored_material = 2131165196;
  
  public static final int abc_btn_default_mtrl_shape = 2131165197;
  
  public static final int abc_btn_radio_material = 2131165198;
  
  public static final int abc_btn_radio_material_anim = 2131165199;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131165200;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131165201;
  
  /**
   * The switch entries carry five-digit suffixes, 00001 and 00012. With equal-width suffixes, text
   * order matches numeric order, so 00001 (2131165202) precedes 00012 (2131165203).
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165202;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165203;
  
  public static final int abc_cab_background_internal_bg = 2131165204;
  
  public static final int abc_cab_background_top_material = 2131165205;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131165206;
  
  public static final int abc_control_background_material = 2131165207;
  
  public static final int abc_dialog_material_background = 2131165208;
  
  public static final int abc_edit_text_material = 2131165209;
  
  public static final int abc_ic_ab_back_material = 2131165210;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131165211;
  
  public static final int abc_ic_clear_material = 2131165212;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165213;
  
  public static final int abc_ic_go_search_api_material = 2131165214;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165215;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131165216;
  
  public static final int abc_ic_menu_overflow_material = 2131165217;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165218;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165219;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131165220;
  
  public static final int abc_ic_search_api_material = 2131165221;
  
  public static final int abc_ic_voice_search_api_material = 2131165222;
  
  public static final int abc_item_background_holo_dark = 2131165223;
  
  public static final int abc_item_background_holo_light = 2131165224;
  
  public static final int abc_list_divider_material = 2131165225;
  
  public static final int abc_list_divider_mtrl_alpha = 2131165226;
  
  public static final int abc_list_focused_holo = 2131165227;
  
  public static final int abc_list_longpressed_holo = 2131165228;
  
  public static final int abc_list_pressed_holo_dark = 2131165229;
  
  public static final int abc_list_pressed_holo_light = 2131165230;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131165231;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131165232;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131165233;
  
  public static final int abc_list_selector_disabled_holo_light = 2131165234;
  
  public static final int abc_list_selector_holo_dark = 2131165235;
  
  public static final int abc_list_selector_holo_light = 2131165236;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165237;
  
  public static final int abc_popup_background_mtrl_mult = 2131165238;
  
  public static final int abc_ratingbar_indicator_material = 2131165239;
  
  public static final int abc_ratingbar_material = 2131165240;
  
  public static final int abc_ratingbar_small_material = 2131165241;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131165242;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165243;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165244;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131165245;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131165246;
  
  public static final int abc_seekbar_thumb_material = 2131165247;
  
  public static final int abc_seekbar_tick_mark_material = 2131165248;
  
  public static final int abc_seekbar_track_material = 2131165249;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131165250;
  
  /**
   * The value after this one is 2131165254, so no constant in this class holds 2131165252 or
   * 2131165253. Code that walks from abc_spinner_textfield_background_material to the next
   * identifier by adding 1 would land on a number that has no name here.
   */
  public static final int abc_spinner_textfield_background_material = 2131165251;
  
  /**
   * Two values are skipped just above, so this entry is 3 more than the previous one, not 1. It
   * shows why neighbouring names cannot be assumed to sit 1 apart.
   */
  public static final int abc_switch_thumb_material = 2131165254;
  
  public static final int abc_switch_track_mtrl_alpha = 2131165255;
  
  public static final int abc_tab_indicator_material = 2131165256;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131165257;
  
  /**
   * abc_text_cursor_material is 2131165258 and the next entry jumps to 2131165262. That leaves
   * 2131165259, 2131165260 and 2131165261 without a name in this class, the widest gap in the
   * listing.
   */
  public static final int abc_text_cursor_material = 2131165258;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131165262;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131165263;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131165264;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131165265;
  
  public static final int abc_textfield_search_material = 2131165266;
  
  /**
   * abc_vector_test closes the abc_ block at 2131165267. The next name, abnm_1, follows at
   * 2131165268 because "abc_" sorts before "abn" ('c' is before 'n').
   */
  public static final int abc_vector_test = 2131165267;
  
  /**
   * The fifteen abnm_ values fill 2131165268 to 2131165282 in text order: abnm_1, then abnm_10
   * through abnm_15, then abnm_2 through abnm_9. So abnm_2 is 2131165275, not abnm_1 plus 1. To
   * get the field for a number n, look up the name; do not compute it from abnm_1.
   */
  public static final int abnm_1 = 2131165268;
  
  public static final int abnm_10 = 2131165269;
  
  public static final int abnm_11 = 2131165270;
  
  public static final int abnm_12 = 2131165271;
  
  public static final int abnm_13 = 2131165272;
  
  public static final int abnm_14 = 2131165273;
  
  public static final int abnm_15 = 2131165274;
  
  public static final int abnm_2 = 2131165275;
  
  public static final int abnm_3 = 2131165276;
  
  public static final int abnm_4 = 2131165277;
  
  public static final int abnm_5 = 2131165278;
  
  public static final int abnm_6 = 2131165279;
  
  public static final int abnm_7 = 2131165280;
  
  public static final int abnm_8 = 2131165281;
  
  public static final int abnm_9 = 2131165282;
  
  public static final int all_apps_pop_up_bg = 2131165283;
  
  public static final int all_apps_pop_up_bg_landscape = 2131165284;
  
  public static final int all_apps_pop_up_title = 2131165285;
  
  /**
   * The an_ suffixes are not contiguous. There is no an_5, an_6, an_11, an_12, an_25 or an_26 in
   * this class, so the 26 names between an_1 (2131165286) and an_9 (2131165311) do not cover every
   * number from 1 to 32. A loop over that range could not find a field for each value.
   */
  public static final int an_1 = 2131165286;
  
  public static final int an_10 = 2131165287;
  
  public static final int an_13 = 2131165288;
  
  public static final int an_14 = 2131165289;
  
  public static final int an_15 = 2131165290;
  
  public static final int an_16 = 2131165291;
  
  public static final int an_17 = 2131165292;
  
  public static final int an_18 = 2131165293;
  
  public static final int an_19 = 2131165294;
  
  public static final int an_2 = 2131165295;
  
  public static final int an_20 = 2131165296;
  
  public static final int an_21 = 2131165297;
  
  public static final int an_22 = 2131165298;
  
  public static final int an_23 = 2131165299;
  
  public static final int an_24 = 2131165300;
  
  public static final int an_27 = 2131165301;
  
  public static final int an_28 = 2131165302;
  
  public static final int an_29 = 2131165303;
  
  public static final int an_3 = 2131165304;
  
  public static final int an_30 = 2131165305;
  
  public static final int an_31 = 2131165306;
  
  public static final int an_32 = 2131165307;
  
  public static final int an_4 = 2131165308;
  
  public static final int an_7 = 2131165309;
  
  public static final int an_8 = 2131165310;
  
  public static final int an_9 = 2131165311;
  
  /**
   * anm1 to anm18 take 2131165312 to 2131165329 in text order, with anm10 to anm18 placed between
   * anm1 and anm2. anm2 is therefore 2131165322, ten places after anm1. These names also sort
   * after the an_ block, because 'm' (0x6D) is above '_' (0x5F).
   */
  public static final int anm1 = 2131165312;
  
  public static final int anm10 = 2131165313;
  
  public static final int anm11 = 2131165314;
  
  public static final int anm12 = 2131165315;
  
  public static final int anm13 = 2131165316;
  
  public static final int anm14 = 2131165317;
  
  public static final int anm15 = 2131165318;
  
  public static final int anm16 = 2131165319;
  
  public static final int anm17 = 2131165320;
  
  public static final int anm18 = 2131165321;
  
  public static final int anm2 = 2131165322;
  
  public static final int anm3 = 2131165323;
  
  public static final int anm4 = 2131165324;
  
  public static final int anm5 = 2131165325;
  
  public static final int anm6 = 2131165326;
  
  public static final int anm7 = 2131165327;
  
  public static final int anm8 = 2131165328;
  
  /**
   * anm9 is 2131165329 and app_title below is 2131165331. The value 2131165330 is skipped and has
   * no name in this class.
   */
  public static final int anm9 = 2131165329;
  
  public static final int app_title = 2131165331;
  
  /**
   * awd_icn_2 is 2131165332. It sorts before awrd_ani_1 because, after the shared "aw", 'd' comes
   * before 'r'.
   */
  public static final int awd_icn_2 = 2131165332;
  
  /**
   * The sixty awrd_ani_ names run from 2131165333 to 2131165392 with no missing suffix between 1
   * and 60. Because the order is textual, awrd_ani_10 is 2131165334 and awrd_ani_60 is 2131165389,
   * while awrd_ani_9 closes the block at 2131165392.
   */
  public static final int awrd_ani_1 = 2131165333;
  
  public static final int awrd_ani_10 = 2131165334;
  
  public static final int awrd_ani_11 = 2131165335;
  
  public static final int awrd_ani_12 = 2131165336;
  
  public static final int awrd_ani_13 = 2131165337;
  
  public static final int awrd_ani_14 = 2131165338;
  
  public static final int awrd_ani_15 = 2131165339;
  
  public static final int awrd_ani_16 = 2131165340;
  
  public static final int awrd_ani_17 = 2131165341;
  
  public static final int awrd_ani_18 = 2131165342;
  
  public static final int awrd_ani_19 = 2131165343;
  
  public static final int awrd_ani_2 = 2131165344;
  
  public static final int awrd_ani_20 = 2131165345;
  
  public static final int awrd_ani_21 = 2131165346;
  
  public static final int awrd_ani_22 = 2131165347;
  
  public static final int awrd_ani_23 = 2131165348;
  
  public static final int awrd_ani_24 = 2131165349;
  
  public static final int awrd_ani_25 = 2131165350;
  
  public static final int awrd_ani_26 = 2131165351;
  
  public static final int awrd_ani_27 = 2131165352;
  
  public static final int awrd_ani_28 = 2131165353;
  
  public static final int awrd_ani_29 = 2131165354;
  
  public static final int awrd_ani_3 = 2131165355;
  
  public static final int awrd_ani_30 = 2131165356;
  
  public static final int awrd_ani_31 = 2131165357;
  
  public static final int awrd_ani_32 = 2131165358;
  
  public static final int awrd_ani_33 = 2131165359;
  
  public static final int awrd_ani_34 = 2131165360;
  
  public static final int awrd_ani_35 = 2131165361;
  
  public static final int awrd_ani_36 = 2131165362;
  
  public static final int awrd_ani_37 = 2131165363;
  
  public static final int awrd_ani_38 = 2131165364;
  
  public static final int awrd_ani_39 = 2131165365;
  
  public static final int awrd_ani_4 = 2131165366;
  
  public static final int awrd_ani_40 = 2131165367;
  
  public static final int awrd_ani_41 = 2131165368;
  
  public static final int awrd_ani_42 = 2131165369;
  
  public static final int awrd_ani_43 = 2131165370;
  
  public static final int awrd_ani_44 = 2131165371;
  
  public static final int awrd_ani_45 = 2131165372;
  
  public static final int awrd_ani_46 = 2131165373;
  
  public static final int awrd_ani_47 = 2131165374;
  
  public static final int awrd_ani_48 = 2131165375;
  
  public static final int awrd_ani_49 = 2131165376;
  
  public static final int awrd_ani_5 = 2131165377;
  
  public static final int awrd_ani_50 = 2131165378;
  
  public static final int awrd_ani_51 = 2131165379;
  
  public static final int awrd_ani_52 = 2131165380;
  
  public static final int awrd_ani_53 = 2131165381;
  
  public static final int awrd_ani_54 = 2131165382;
  
  public static final int awrd_ani_55 = 2131165383;
  
  public static final int awrd_ani_56 = 2131165384;
  
  public static final int awrd_ani_57 = 2131165385;
  
  public static final int awrd_ani_58 = 2131165386;
  
  public static final int awrd_ani_59 = 2131165387;
  
  public static final int awrd_ani_6 = 2131165388;
  
  public static final int awrd_ani_60 = 2131165389;
  
  public static final int awrd_ani_7 = 2131165390;
  
  public static final int awrd_ani_8 = 2131165391;
  
  public static final int awrd_ani_9 = 2131165392;
  
  /**
   * Only odd suffixes appear for bab_, from 1 to 29: fifteen names in 2131165393 to 2131165407. In
   * text order, bab_11 follows bab_1 directly, and bab_3 (2131165404) comes after bab_29.
   */
  public static final int bab_1 = 2131165393;
  
  public static final int bab_11 = 2131165394;
  
  public static final int bab_13 = 2131165395;
  
  public static final int bab_15 = 2131165396;
  
  public static final int bab_17 = 2131165397;
  
  public static final int bab_19 = 2131165398;
  
  public static final int bab_21 = 2131165399;
  
  public static final int bab_23 = 2131165400;
  
  public static final int bab_25 = 2131165401;
  
  public static final int bab_27 = 2131165402;
  
  public static final int bab_29 = 2131165403;
  
  public static final int bab_3 = 2131165404;
  
  public static final int bab_5 = 2131165405;
  
  public static final int bab_7 = 2131165406;
  
  public static final int bab_9 = 2131165407;
  
  public static final int back = 2131165408;
  
  public static final int background_tab = 2131165409;
  
  /**
   * Each balN from 1 to 17 has a matching balN_up. Sorting places bal17_up (2131165426) before
   * bal1_up (2131165427), because '7' comes before '_'. So a name and its _up partner are not
   * always adjacent: bal1 is 2131165410, but bal1_up is 17 places later.
   */
  public static final int bal1 = 2131165410;
  
  public static final int bal10 = 2131165411;
  
  public static final int bal10_up = 2131165412;
  
  public static final int bal11 = 2131165413;
  
  public static final int bal11_up = 2131165414;
  
  public static final int bal12 = 2131165415;
  
  public static final int bal12_up = 2131165416;
  
  public static final int bal13 = 2131165417;
  
  public static final int bal13_up = 2131165418;
  
  public static final int bal14 = 2131165419;
  
  public static final int bal14_up = 2131165420;
  
  public static final int bal15 = 2131165421;
  
  public static final int bal15_up = 2131165422;
  
  public static final int bal16 = 2131165423;
  
  public static final int bal16_up = 2131165424;
  
  public static final int bal17 = 2131165425;
  
  public static final int bal17_up = 2131165426;
  
  /**
   * bal1_up lands here, after the whole bal10 to bal17 run, for the reason given at bal1. Its
   * value 2131165427 is exactly one more than bal17_up.
   */
  public static final int bal1_up = 2131165427;
  
  public static final int bal2 = 2131165428;
  
  public static final int bal2_up = 2131165429;
  
  public static final int bal3 = 2131165430;
  
  public static final int bal3_up = 2131165431;
  
  public static final int bal4 = 2131165432;
  
  public static final int bal4_up = 2131165433;
  
  public static final int bal5 = 2131165434;
  
  public static final int bal5_up = 2131165435;
  
  public static final int bal6 = 2131165436;
  
  public static final int bal6_up = 2131165437;
  
  public static final int bal7 = 2131165438;
  
  public static final int bal7_up = 2131165439;
  
  public static final int bal8 = 2131165440;
  
  public static final int bal8_up = 2131165441;
  
  public static final int bal9 = 2131165442;
  
  public static final int bal9_up = 2131165443;
  
  /**
   * bal_1 to bal_5 form their own set at 2131165444 to 2131165448. They come after bal9_up because
   * '9' sorts before '_', and within the set the single-digit suffixes sort in numeric order.
   */
  public static final int bal_1 = 2131165444;
  
  public static final int bal_2 = 2131165445;
  
  public static final int bal_3 = 2131165446;
  
  public static final int bal_4 = 2131165447;
  
  public static final int bal_5 = 2131165448;
  
  public static final int banner_landscape = 2131165449;
  
  /**
   * The eighteen bby_ values span 2131165450 to 2131165467, with bby_1 through bby_18 all present.
   * bby_2 is 2131165460, ten past bby_1, because of text ordering.
   */
  public static final int bby_1 = 2131165450;
  
  public static final int bby_10 = 2131165451;
  
  public static final int bby_11 = 2131165452;
  
  public static final int bby_12 = 2131165453;
  
  public static final int bby_13 = 2131165454;
  
  public static final int bby_14 = 2131165455;
  
  public static final int bby_15 = 2131165456;
  
  public static final int bby_16 = 2131165457;
  
  public static final int bby_17 = 2131165458;
  
  public static final int bby_18 = 2131165459;
  
  public static final int bby_2 = 2131165460;
  
  public static final int bby_3 = 2131165461;
  
  public static final int bby_4 = 2131165462;
  
  public static final int bby_5 = 2131165463;
  
  public static final int bby_6 = 2131165464;
  
  public static final int bby_7 = 2131165465;
  
  public static final int bby_8 = 2131165466;
  
  public static final int bby_9 = 2131165467;
  
  public static final int bd_bg_square_round_corner_blue = 2131165468;
  
  public static final int bd_progress_bar_horizontal_blue = 2131165469;
  
  public static final int bg22 = 2131165470;
  
  /**
   * bid_1 to bid_16 take sixteen consecutive values from 2131165471. bid_16 (2131165478) precedes
   * bid_2 (2131165479).
   */
  public static final int bid_1 = 2131165471;
  
  public static final int bid_10 = 2131165472;
  
  public static final int bid_11 = 2131165473;
  
  public static final int bid_12 = 2131165474;
  
  public static final int bid_13 = 2131165475;
  
  public static final int bid_14 = 2131165476;
  
  public static final int bid_15 = 2131165477;
  
  public static final int bid_16 = 2131165478;
  
  public static final int bid_2 = 2131165479;
  
  public static final int bid_3 = 2131165480;
  
  public static final int bid_4 = 2131165481;
  
  public static final int bid_5 = 2131165482;
  
  public static final int bid_6 = 2131165483;
  
  public static final int bid_7 = 2131165484;
  
  public static final int bid_8 = 2131165485;
  
  public static final int bid_9 = 2131165486;
  
  public static final int bl = 2131165487;
  
  public static final int bl1 = 2131165488;
  
  public static final int bl2 = 2131165489;
  
  public static final int bl3 = 2131165490;
  
  public static final int bl4 = 2131165491;
  
  public static final int blue_card = 2131165492;
  
  /**
   * The bms_ suffixes are 19 to 24 and 4 to 6, nine names in all. In text order the two-digit
   * group comes first, so bms_4 is 2131165499, after bms_24 at 2131165498.
   */
  public static final int bms_19 = 2131165493;
  
  public static final int bms_20 = 2131165494;
  
  public static final int bms_21 = 2131165495;
  
  public static final int bms_22 = 2131165496;
  
  public static final int bms_23 = 2131165497;
  
  public static final int bms_24 = 2131165498;
  
  public static final int bms_4 = 2131165499;
  
  public static final int bms_5 = 2131165500;
  
  public static final int bms_6 = 2131165501;
  
  public static final int brvah_sample_footer_loading = 2131165502;
  
  public static final int brvah_sample_footer_loading_progress = 2131165503;
  
  /**
   * bt10 (2131165504) sits before bt9 (2131165505), since '1' sorts before '9'. It is a small case
   * of the text ordering used throughout.
   */
  public static final int bt10 = 2131165504;
  
  public static final int bt9 = 2131165505;
  
  public static final int btn_cancel = 2131165506;
  
  /**
   * The four btn_checkbox_ entries are consecutive from 2131165507. The two names ending in
   * _animation sit between the checked and unchecked ones because names sort letter by letter, not
   * by meaning.
   */
  public static final int btn_checkbox_checked_mtrl = 2131165507;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165508;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131165509;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165510;
  
  public static final int btn_correct = 2131165511;
  
  public static final int btn_cross = 2131165512;
  
  public static final int btn_ok = 2131165513;
  
  public static final int btn_privacy = 2131165514;
  
  public static final int btn_radio_off_mtrl = 2131165515;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131165516;
  
  public static final int btn_radio_on_mtrl = 2131165517;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131165518;
  
  public static final int btn_user = 2131165519;
  
  public static final int btn_white_no_border = 2131165520;
  
  public static final int btn_white_no_border_2 = 2131165521;
  
  /**
   * bty_1 to bty_18 occupy 2131165522 to 2131165539. This is the same eighteen-name pattern as
   * bby_, shifted by 72.
   */
  public static final int bty_1 = 2131165522;
  
  public static final int bty_10 = 2131165523;
  
  public static final int bty_11 = 2131165524;
  
  public static final int bty_12 = 2131165525;
  
  public static final int bty_13 = 2131165526;
  
  public static final int bty_14 = 2131165527;
  
  public static final int bty_15 = 2131165528;
  
  public static final int bty_16 = 2131165529;
  
  public static final int bty_17 = 2131165530;
  
  public static final int bty_18 = 2131165531;
  
  public static final int bty_2 = 2131165532;
  
  public static final int bty_3 = 2131165533;
  
  public static final int bty_4 = 2131165534;
  
  public static final int bty_5 = 2131165535;
  
  public static final int bty_6 = 2131165536;
  
  public static final int bty_7 = 2131165537;
  
  public static final int bty_8 = 2131165538;
  
  public static final int bty_9 = 2131165539;
  
  public static final int by = 2131165540;
  
  public static final int by2 = 2131165541;
  
  public static final int card_red_4 = 2131165542;
  
  public static final int card_white_3 = 2131165543;
  
  public static final int card_white_4 = 2131165544;
  
  /**
   * cc1 to cc18 fill 2131165545 to 2131165562 in text order. cc2 is 2131165555.
   */
  public static final int cc1 = 2131165545;
  
  public static final int cc10 = 2131165546;
  
  public static final int cc11 = 2131165547;
  
  public static final int cc12 = 2131165548;
  
  public static final int cc13 = 2131165549;
  
  public static final int cc14 = 2131165550;
  
  public static final int cc15 = 2131165551;
  
  public static final int cc16 = 2131165552;
  
  public static final int cc17 = 2131165553;
  
  public static final int cc18 = 2131165554;
  
  public static final int cc2 = 2131165555;
  
  public static final int cc3 = 2131165556;
  
  public static final int cc4 = 2131165557;
  
  public static final int cc5 = 2131165558;
  
  public static final int cc6 = 2131165559;
  
  public static final int cc7 = 2131165560;
  
  public static final int cc8 = 2131165561;
  
  public static final int cc9 = 2131165562;
  
  public static final int choose_flag_horz = 2131165563;
  
  public static final int choose_flag_vert = 2131165564;
  
  public static final int cl = 2131165565;
  
  public static final int cl1 = 2131165566;
  
  public static final int cl2 = 2131165567;
  
  public static final int cl3 = 2131165568;
  
  public static final int cl4 = 2131165569;
  
  public static final int clicks = 2131165570;
  
  public static final int closed_fg = 2131165571;
  
  public static final int color_cursor = 2131165572;
  
  public static final int correct = 2131165573;
  
  public static final int correct_answer_bg = 2131165574;
  
  /**
   * cr_1 to cr_18 run from 2131165575 to 2131165592. The text ordering puts cr_9 last.
   */
  public static final int cr_1 = 2131165575;
  
  public static final int cr_10 = 2131165576;
  
  public static final int cr_11 = 2131165577;
  
  public static final int cr_12 = 2131165578;
  
  public static final int cr_13 = 2131165579;
  
  public static final int cr_14 = 2131165580;
  
  public static final int cr_15 = 2131165581;
  
  public static final int cr_16 = 2131165582;
  
  public static final int cr_17 = 2131165583;
  
  public static final int cr_18 = 2131165584;
  
  public static final int cr_2 = 2131165585;
  
  public static final int cr_3 = 2131165586;
  
  public static final int cr_4 = 2131165587;
  
  public static final int cr_5 = 2131165588;
  
  public static final int cr_6 = 2131165589;
  
  public static final int cr_7 = 2131165590;
  
  public static final int cr_8 = 2131165591;
  
  public static final int cr_9 = 2131165592;
  
  /**
   * cs_ carries only odd suffixes, 1 to 51, which is 26 names in 2131165593 to 2131165618. cs_3 is
   * 2131165604 and cs_5 is 2131165615, eleven apart, because of text order.
   */
  public static final int cs_1 = 2131165593;
  
  public static final int cs_11 = 2131165594;
  
  public static final int cs_13 = 2131165595;
  
  public static final int cs_15 = 2131165596;
  
  public static final int cs_17 = 2131165597;
  
  public static final int cs_19 = 2131165598;
  
  public static final int cs_21 = 2131165599;
  
  public static final int cs_23 = 2131165600;
  
  public static final int cs_25 = 2131165601;
  
  public static final int cs_27 = 2131165602;
  
  public static final int cs_29 = 2131165603;
  
  public static final int cs_3 = 2131165604;
  
  public static final int cs_31 = 2131165605;
  
  public static final int cs_33 = 2131165606;
  
  public static final int cs_35 = 2131165607;
  
  public static final int cs_37 = 2131165608;
  
  public static final int cs_39 = 2131165609;
  
  public static final int cs_41 = 2131165610;
  
  public static final int cs_43 = 2131165611;
  
  public static final int cs_45 = 2131165612;
  
  public static final int cs_47 = 2131165613;
  
  public static final int cs_49 = 2131165614;
  
  public static final int cs_5 = 2131165615;
  
  public static final int cs_51 = 2131165616;
  
  public static final int cs_7 = 2131165617;
  
  public static final int cs_9 = 2131165618;
  
  /**
   * The d1_ names mix several sub-prefixes, sorted by full text: d1_an8, then d1_cl10 before
   * d1_cl7, and so on to d1_x9 at 2131165645. Within a sub-prefix the suffix numbers are sparse;
   * d1_kd has only 5, 6, 9, 10, 11 and 12.
   */
  public static final int d1_an8 = 2131165619;
  
  public static final int d1_cl10 = 2131165620;
  
  public static final int d1_cl7 = 2131165621;
  
  public static final int d1_cl8 = 2131165622;
  
  public static final int d1_cl9 = 2131165623;
  
  public static final int d1_f11 = 2131165624;
  
  public static final int d1_f12 = 2131165625;
  
  public static final int d1_hm1 = 2131165626;
  
  public static final int d1_hm2 = 2131165627;
  
  public static final int d1_kd10 = 2131165628;
  
  public static final int d1_kd11 = 2131165629;
  
  public static final int d1_kd12 = 2131165630;
  
  public static final int d1_kd5 = 2131165631;
  
  public static final int d1_kd6 = 2131165632;
  
  public static final int d1_kd9 = 2131165633;
  
  public static final int d1_pn11 = 2131165634;
  
  public static final int d1_pn12 = 2131165635;
  
  public static final int d1_pn5 = 2131165636;
  
  public static final int d1_pn6 = 2131165637;
  
  public static final int d1_sh10 = 2131165638;
  
  public static final int d1_sh9 = 2131165639;
  
  public static final int d1_st1 = 2131165640;
  
  public static final int d1_st2 = 2131165641;
  
  public static final int d1_vg7 = 2131165642;
  
  public static final int d1_vg8 = 2131165643;
  
  public static final int d1_x10 = 2131165644;
  
  public static final int d1_x9 = 2131165645;
  
  /**
   * The d2_ block runs from d2_am3 (2131165646) to d2_wx2 (2131165685). As in d1_, two-digit
   * suffixes such as d2_fc10 sort ahead of one-digit ones such as d2_fc7.
   */
  public static final int d2_am3 = 2131165646;
  
  public static final int d2_am4 = 2131165647;
  
  public static final int d2_am5 = 2131165648;
  
  public static final int d2_am6 = 2131165649;
  
  public static final int d2_am7 = 2131165650;
  
  public static final int d2_am8 = 2131165651;
  
  public static final int d2_bf10 = 2131165652;
  
  public static final int d2_bf9 = 2131165653;
  
  public static final int d2_fc10 = 2131165654;
  
  public static final int d2_fc11 = 2131165655;
  
  public static final int d2_fc12 = 2131165656;
  
  public static final int d2_fc7 = 2131165657;
  
  public static final int d2_fc8 = 2131165658;
  
  public static final int d2_fc9 = 2131165659;
  
  public static final int d2_lv10 = 2131165660;
  
  public static final int d2_lv11 = 2131165661;
  
  public static final int d2_lv12 = 2131165662;
  
  public static final int d2_lv9 = 2131165663;
  
  public static final int d2_mo5 = 2131165664;
  
  public static final int d2_mo6 = 2131165665;
  
  public static final int d2_rb10 = 2131165666;
  
  public static final int d2_rb11 = 2131165667;
  
  public static final int d2_rb12 = 2131165668;
  
  public static final int d2_rb9 = 2131165669;
  
  public static final int d2_sm1 = 2131165670;
  
  public static final int d2_sm10 = 2131165671;
  
  public static final int d2_sm2 = 2131165672;
  
  public static final int d2_sm7 = 2131165673;
  
  public static final int d2_sm8 = 2131165674;
  
  public static final int d2_sm9 = 2131165675;
  
  public static final int d2_so11 = 2131165676;
  
  public static final int d2_so12 = 2131165677;
  
  public static final int d2_st1 = 2131165678;
  
  public static final int d2_st2 = 2131165679;
  
  public static final int d2_ty7 = 2131165680;
  
  public static final int d2_ty8 = 2131165681;
  
  public static final int d2_wx1 = 2131165682;
  
  public static final int d2_wx11 = 2131165683;
  
  public static final int d2_wx12 = 2131165684;
  
  public static final int d2_wx2 = 2131165685;
  
  /**
   * The d3_ block covers 2131165686 to 2131165717. Several sub-prefixes appear in pairs, such as
   * d3_bb5 and d3_bb6, and each pair takes two adjacent values.
   */
  public static final int d3_bb5 = 2131165686;
  
  public static final int d3_bb6 = 2131165687;
  
  public static final int d3_bl3 = 2131165688;
  
  public static final int d3_bl4 = 2131165689;
  
  public static final int d3_bm1 = 2131165690;
  
  public static final int d3_bm2 = 2131165691;
  
  public static final int d3_btr3 = 2131165692;
  
  public static final int d3_btr4 = 2131165693;
  
  public static final int d3_btr5 = 2131165694;
  
  public static final int d3_btr6 = 2131165695;
  
  public static final int d3_by3 = 2131165696;
  
  public static final int d3_by4 = 2131165697;
  
  public static final int d3_cr3 = 2131165698;
  
  public static final int d3_cr4 = 2131165699;
  
  public static final int d3_fc1 = 2131165700;
  
  public static final int d3_fc2 = 2131165701;
  
  public static final int d3_fc3 = 2131165702;
  
  public static final int d3_fc4 = 2131165703;
  
  public static final int d3_fr1 = 2131165704;
  
  public static final int d3_fr2 = 2131165705;
  
  public static final int d3_fr3 = 2131165706;
  
  public static final int d3_fr4 = 2131165707;
  
  public static final int d3_hm3 = 2131165708;
  
  public static final int d3_hm4 = 2131165709;
  
  public static final int d3_tr3 = 2131165710;
  
  public static final int d3_tr4 = 2131165711;
  
  public static final int d3_ty5 = 2131165712;
  
  public static final int d3_ty6 = 2131165713;
  
  public static final int d3_vm1 = 2131165714;
  
  public static final int d3_vm2 = 2131165715;
  
  public static final int d3_vm5 = 2131165716;
  
  public static final int d3_vm6 = 2131165717;
  
  /**
   * deff_0_stars to deff_3_stars are consecutive (2131165718 to 2131165721), so for n from 0 to 3
   * the field for n stars equals deff_0_stars plus n. deff_locked follows at 2131165722 because
   * 'l' sorts after the digits.
   */
  public static final int deff_0_stars = 2131165718;
  
  public static final int deff_1_stars = 2131165719;
  
  public static final int deff_2_stars = 2131165720;
  
  public static final int deff_3_stars = 2131165721;
  
  public static final int deff_locked = 2131165722;
  
  public static final int dialog_bg = 2131165723;
  
  public static final int differences = 2131165724;
  
  /**
   * dot_1 to dot_3 are 2131165725 to 2131165727. dots follows at 2131165728, because '_' (0x5F)
   * sorts before 's' (0x73).
   */
  public static final int dot_1 = 2131165725;
  
  public static final int dot_2 = 2131165726;
  
  public static final int dot_3 = 2131165727;
  
  public static final int dots = 2131165728;
  
  public static final int easy = 2131165729;
  
  public static final int el = 2131165730;
  
  public static final int el1 = 2131165731;
  
  public static final int el2 = 2131165732;
  
  public static final int el3 = 2131165733;
  
  public static final int el4 = 2131165734;
  
  public static final int empty_board = 2131165735;
  
  public static final int empty_board_landscape = 2131165736;
  
  public static final int exit = 2131165737;
  
  public static final int exit_tips = 2131165738;
  
  /**
   * fc_ holds odd suffixes 1 to 31: sixteen names from 2131165739 to 2131165754. fc_3 is
   * 2131165750, after fc_29 and fc_31.
   */
  public static final int fc_1 = 2131165739;
  
  public static final int fc_11 = 2131165740;
  
  public static final int fc_13 = 2131165741;
  
  public static final int fc_15 = 2131165742;
  
  public static final int fc_17 = 2131165743;
  
  public static final int fc_19 = 2131165744;
  
  public static final int fc_21 = 2131165745;
  
  public static final int fc_23 = 2131165746;
  
  public static final int fc_25 = 2131165747;
  
  public static final int fc_27 = 2131165748;
  
  public static final int fc_29 = 2131165749;
  
  public static final int fc_3 = 2131165750;
  
  public static final int fc_31 = 2131165751;
  
  public static final int fc_5 = 2131165752;
  
  public static final int fc_7 = 2131165753;
  
  public static final int fc_9 = 2131165754;
  
  public static final int fd = 2131165755;
  
  public static final int fd1 = 2131165756;
  
  public static final int fd2 = 2131165757;
  
  public static final int fd3 = 2131165758;
  
  public static final int fd4 = 2131165759;
  
  public static final int feedback_example_2 = 2131165760;
  
  public static final int feedback_template_2 = 2131165761;
  
  public static final int fire_blue = 2131165762;
  
  public static final int fire_purple = 2131165763;
  
  public static final int fire_yellow = 2131165764;
  
  /**
   * The zero-padded suffixes keep text order equal to numeric order, so for suffix s from 0 to 12
   * the value is 2131165765 + s. For example, firework_blue_00007 is 2131165772.
   */
  public static final int firework_blue_00000 = 2131165765;
  
  public static final int firework_blue_00001 = 2131165766;
  
  public static final int firework_blue_00002 = 2131165767;
  
  public static final int firework_blue_00003 = 2131165768;
  
  public static final int firework_blue_00004 = 2131165769;
  
  public static final int firework_blue_00005 = 2131165770;
  
  public static final int firework_blue_00006 = 2131165771;
  
  public static final int firework_blue_00007 = 2131165772;
  
  public static final int firework_blue_00008 = 2131165773;
  
  public static final int firework_blue_00009 = 2131165774;
  
  public static final int firework_blue_00010 = 2131165775;
  
  public static final int firework_blue_00011 = 2131165776;
  
  public static final int firework_blue_00012 = 2131165777;
  
  /**
   * The purple run has suffixes 0 to 11, so its value is 2131165778 + s. firework_purple_00011 is
   * 2131165789.
   */
  public static final int firework_purple_00000 = 2131165778;
  
  public static final int firework_purple_00001 = 2131165779;
  
  public static final int firework_purple_00002 = 2131165780;
  
  public static final int firework_purple_00003 = 2131165781;
  
  public static final int firework_purple_00004 = 2131165782;
  
  public static final int firework_purple_00005 = 2131165783;
  
  public static final int firework_purple_00006 = 2131165784;
  
  public static final int firework_purple_00007 = 2131165785;
  
  public static final int firework_purple_00008 = 2131165786;
  
  public static final int firework_purple_00009 = 2131165787;
  
  public static final int firework_purple_00010 = 2131165788;
  
  public static final int firework_purple_00011 = 2131165789;
  
  /**
   * firework_yllow_ is spelled as shown. Its suffixes 0 to 11 give 2131165790 + s, ending at
   * 2131165801.
   */
  public static final int firework_yllow_00000 = 2131165790;
  
  public static final int firework_yllow_00001 = 2131165791;
  
  public static final int firework_yllow_00002 = 2131165792;
  
  public static final int firework_yllow_00003 = 2131165793;
  
  public static final int firework_yllow_00004 = 2131165794;
  
  public static final int firework_yllow_00005 = 2131165795;
  
  public static final int firework_yllow_00006 = 2131165796;
  
  public static final int firework_yllow_00007 = 2131165797;
  
  public static final int firework_yllow_00008 = 2131165798;
  
  public static final int firework_yllow_00009 = 2131165799;
  
  public static final int firework_yllow_00010 = 2131165800;
  
  public static final int firework_yllow_00011 = 2131165801;
  
  public static final int first_bg = 2131165802;
  
  /**
   * The seventeen flag_ values run from 2131165803 to 2131165819. flag_en_gb directly follows
   * flag_en, because a name that extends another sorts just after it.
   */
  public static final int flag_ar = 2131165803;
  
  public static final int flag_de = 2131165804;
  
  public static final int flag_en = 2131165805;
  
  public static final int flag_en_gb = 2131165806;
  
  public static final int flag_es = 2131165807;
  
  public static final int flag_fr = 2131165808;
  
  public static final int flag_it = 2131165809;
  
  public static final int flag_ja = 2131165810;
  
  public static final int flag_kr = 2131165811;
  
  public static final int flag_nl = 2131165812;
  
  public static final int flag_pl = 2131165813;
  
  public static final int flag_pt = 2131165814;
  
  public static final int flag_ru = 2131165815;
  
  public static final int flag_tr = 2131165816;
  
  public static final int flag_uk = 2131165817;
  
  public static final int flag_us = 2131165818;
  
  public static final int flag_zh = 2131165819;
  
  public static final int flags_board_horz = 2131165820;
  
  public static final int flags_board_vert = 2131165821;
  
  public static final int fr = 2131165822;
  
  public static final int fr1 = 2131165823;
  
  public static final int fr2 = 2131165824;
  
  public static final int fr3 = 2131165825;
  
  public static final int fr4 = 2131165826;
  
  /**
   * frg_1 to frg_15 fill 2131165827 to 2131165841. frg_2 is 2131165834.
   */
  public static final int frg_1 = 2131165827;
  
  public static final int frg_10 = 2131165828;
  
  public static final int frg_11 = 2131165829;
  
  public static final int frg_12 = 2131165830;
  
  public static final int frg_13 = 2131165831;
  
  public static final int frg_14 = 2131165832;
  
  public static final int frg_15 = 2131165833;
  
  public static final int frg_2 = 2131165834;
  
  public static final int frg_3 = 2131165835;
  
  public static final int frg_4 = 2131165836;
  
  public static final int frg_5 = 2131165837;
  
  public static final int frg_6 = 2131165838;
  
  public static final int frg_7 = 2131165839;
  
  public static final int frg_8 = 2131165840;
  
  public static final int frg_9 = 2131165841;
  
  public static final int frm = 2131165842;
  
  public static final int frm1 = 2131165843;
  
  public static final int frm3 = 2131165844;
  
  public static final int fwd = 2131165845;
  
  /**
   * The gdt_ic_ names form a consecutive block from 2131165846 to 2131165873, ordered
   * alphabetically. The gdt_ic_express_ entries are grouped together because of their shared
   * prefix.
   */
  public static final int gdt_ic_back = 2131165846;
  
  public static final int gdt_ic_browse = 2131165847;
  
  public static final int gdt_ic_download = 2131165848;
  
  public static final int gdt_ic_enter_fullscreen = 2131165849;
  
  public static final int gdt_ic_exit_fullscreen = 2131165850;
  
  public static final int gdt_ic_express_back_to_port = 2131165851;
  
  public static final int gdt_ic_express_close = 2131165852;
  
  public static final int gdt_ic_express_enter_fullscreen = 2131165853;
  
  public static final int gdt_ic_express_pause = 2131165854;
  
  public static final int gdt_ic_express_play = 2131165855;
  
  public static final int gdt_ic_express_volume_off = 2131165856;
  
  public static final int gdt_ic_express_volume_on = 2131165857;
  
  public static final int gdt_ic_gesture_arrow_down = 2131165858;
  
  public static final int gdt_ic_gesture_arrow_right = 2131165859;
  
  public static final int gdt_ic_gesture_hand = 2131165860;
  
  public static final int gdt_ic_native_back = 2131165861;
  
  public static final int gdt_ic_native_download = 2131165862;
  
  public static final int gdt_ic_native_volume_off = 2131165863;
  
  public static final int gdt_ic_native_volume_on = 2131165864;
  
  public static final int gdt_ic_pause = 2131165865;
  
  public static final int gdt_ic_play = 2131165866;
  
  public static final int gdt_ic_progress_thumb_normal = 2131165867;
  
  public static final int gdt_ic_replay = 2131165868;
  
  public static final int gdt_ic_seekbar_background = 2131165869;
  
  public static final int gdt_ic_seekbar_progress = 2131165870;
  
  public static final int gdt_ic_video_detail_close = 2131165871;
  
  public static final int gdt_ic_volume_off = 2131165872;
  
  public static final int gdt_ic_volume_on = 2131165873;
  
  /**
   * giftN and giftN_color follow the same rule as bal. gift10 to gift16 and their _color entries
   * come first, and gift1_color (2131165889) appears only after gift16_color (2131165888).
   */
  public static final int gift1 = 2131165874;
  
  public static final int gift10 = 2131165875;
  
  public static final int gift10_color = 2131165876;
  
  public static final int gift11 = 2131165877;
  
  public static final int gift11_color = 2131165878;
  
  public static final int gift12 = 2131165879;
  
  public static final int gift12_color = 2131165880;
  
  public static final int gift13 = 2131165881;
  
  public static final int gift13_color = 2131165882;
  
  public static final int gift14 = 2131165883;
  
  public static final int gift14_color = 2131165884;
  
  public static final int gift15 = 2131165885;
  
  public static final int gift15_color = 2131165886;
  
  public static final int gift16 = 2131165887;
  
  public static final int gift16_color = 2131165888;
  
  /**
   * gift1_color lands here rather than next to gift1 (2131165874). Its value is fifteen places
   * higher because of the sort rule described at gift1.
   */
  public static final int gift1_color = 2131165889;
  
  public static final int gift2 = 2131165890;
  
  public static final int gift2_color = 2131165891;
  
  public static final int gift3 = 2131165892;
  
  public static final int gift3_color = 2131165893;
  
  public static final int gift4 = 2131165894;
  
  public static final int gift4_color = 2131165895;
  
  public static final int gift5 = 2131165896;
  
  public static final int gift5_color = 2131165897;
  
  public static final int gift6 = 2131165898;
  
  public static final int gift6_color = 2131165899;
  
  public static final int gift7 = 2131165900;
  
  public static final int gift7_color = 2131165901;
  
  public static final int gift8 = 2131165902;
  
  public static final int gift8_color = 2131165903;
  
  public static final int gift9 = 2131165904;
  
  public static final int gift9_color = 2131165905;
  
  public static final int gray_dot = 2131165906;
  
  public static final int hard = 2131165907;
  
  public static final int home = 2131165908;
  
  /**
   * ht_ has odd suffixes 1 to 29: fifteen names from 2131165909 to 2131165923. ht_3 is 2131165920.
   */
  public static final int ht_1 = 2131165909;
  
  public static final int ht_11 = 2131165910;
  
  public static final int ht_13 = 2131165911;
  
  public static final int ht_15 = 2131165912;
  
  public static final int ht_17 = 2131165913;
  
  public static final int ht_19 = 2131165914;
  
  public static final int ht_21 = 2131165915;
  
  public static final int ht_23 = 2131165916;
  
  public static final int ht_25 = 2131165917;
  
  public static final int ht_27 = 2131165918;
  
  public static final int ht_29 = 2131165919;
  
  public static final int ht_3 = 2131165920;
  
  public static final int ht_5 = 2131165921;
  
  public static final int ht_7 = 2131165922;
  
  public static final int ht_9 = 2131165923;
  
  public static final int ic = 2131165924;
  
  public static final int ic2 = 2131165925;
  
  public static final int ic_launcher = 2131165926;
  
  public static final int ic_stat_bd_notif_download = 2131165927;
  
  public static final int icup1 = 2131165928;
  
  public static final int icup2 = 2131165929;
  
  public static final int incorrect_answer_bg = 2131165930;
  
  public static final int ins = 2131165931;
  
  public static final int ins1 = 2131165932;
  
  public static final int ins3 = 2131165933;
  
  public static final int jn = 2131165934;
  
  public static final int jn2 = 2131165935;
  
  public static final int jn3 = 2131165936;
  
  /**
   * kdm_1 to kdm_15 occupy 2131165937 to 2131165951 with no missing suffix.
   */
  public static final int kdm_1 = 2131165937;
  
  public static final int kdm_10 = 2131165938;
  
  public static final int kdm_11 = 2131165939;
  
  public static final int kdm_12 = 2131165940;
  
  public static final int kdm_13 = 2131165941;
  
  public static final int kdm_14 = 2131165942;
  
  public static final int kdm_15 = 2131165943;
  
  public static final int kdm_2 = 2131165944;
  
  public static final int kdm_3 = 2131165945;
  
  public static final int kdm_4 = 2131165946;
  
  public static final int kdm_5 = 2131165947;
  
  public static final int kdm_6 = 2131165948;
  
  public static final int kdm_7 = 2131165949;
  
  public static final int kdm_8 = 2131165950;
  
  public static final int kdm_9 = 2131165951;
  
  public static final int kt = 2131165952;
  
  public static final int kt1 = 2131165953;
  
  public static final int kt3 = 2131165954;
  
  public static final int later = 2131165955;
  
  public static final int left_btn = 2131165956;
  
  public static final int left_button_bg = 2131165957;
  
  public static final int levels = 2131165958;
  
  public static final int loto = 2131165959;
  
  public static final int lt = 2131165960;
  
  /**
   * The lt1_anm suffixes are 1 to 18, 21, 22 and 31 to 34, which is 24 names from 2131165961 to
   * 2131165984. There is no lt1_anm19, lt1_anm20 or any number from 23 to 30.
   */
  public static final int lt1_anm1 = 2131165961;
  
  public static final int lt1_anm10 = 2131165962;
  
  public static final int lt1_anm11 = 2131165963;
  
  public static final int lt1_anm12 = 2131165964;
  
  public static final int lt1_anm13 = 2131165965;
  
  public static final int lt1_anm14 = 2131165966;
  
  public static final int lt1_anm15 = 2131165967;
  
  public static final int lt1_anm16 = 2131165968;
  
  public static final int lt1_anm17 = 2131165969;
  
  public static final int lt1_anm18 = 2131165970;
  
  public static final int lt1_anm2 = 2131165971;
  
  public static final int lt1_anm21 = 2131165972;
  
  public static final int lt1_anm22 = 2131165973;
  
  public static final int lt1_anm3 = 2131165974;
  
  public static final int lt1_anm31 = 2131165975;
  
  public static final int lt1_anm32 = 2131165976;
  
  public static final int lt1_anm33 = 2131165977;
  
  public static final int lt1_anm34 = 2131165978;
  
  public static final int lt1_anm4 = 2131165979;
  
  public static final int lt1_anm5 = 2131165980;
  
  public static final int lt1_anm6 = 2131165981;
  
  public static final int lt1_anm7 = 2131165982;
  
  public static final int lt1_anm8 = 2131165983;
  
  public static final int lt1_anm9 = 2131165984;
  
  /**
   * The lt1_br run has no suffix 10 or 14. Its sixteen names span 2131165985 to 2131166000, and
   * lt1_br9 takes the last slot.
   */
  public static final int lt1_br1 = 2131165985;
  
  public static final int lt1_br11 = 2131165986;
  
  public static final int lt1_br12 = 2131165987;
  
  public static final int lt1_br13 = 2131165988;
  
  public static final int lt1_br15 = 2131165989;
  
  public static final int lt1_br16 = 2131165990;
  
  public static final int lt1_br17 = 2131165991;
  
  public static final int lt1_br18 = 2131165992;
  
  public static final int lt1_br2 = 2131165993;
  
  public static final int lt1_br3 = 2131165994;
  
  public static final int lt1_br4 = 2131165995;
  
  public static final int lt1_br5 = 2131165996;
  
  public static final int lt1_br6 = 2131165997;
  
  public static final int lt1_br7 = 2131165998;
  
  public static final int lt1_br8 = 2131165999;
  
  public static final int lt1_br9 = 2131166000;
  
  /**
   * The lt2_ block holds six sub-prefixes (cl, hm, hnd, nm, occ, tl), each with suffixes 1 to 18,
   * plus lt2_em16 and lt2_em18. Each sub-prefix takes eighteen consecutive values; lt2_cl takes
   * 2131166001 to 2131166018.
   */
  public static final int lt2_cl1 = 2131166001;
  
  public static final int lt2_cl10 = 2131166002;
  
  public static final int lt2_cl11 = 2131166003;
  
  public static final int lt2_cl12 = 2131166004;
  
  public static final int lt2_cl13 = 2131166005;
  
  public static final int lt2_cl14 = 2131166006;
  
  public static final int lt2_cl15 = 2131166007;
  
  public static final int lt2_cl16 = 2131166008;
  
  public static final int lt2_cl17 = 2131166009;
  
  public static final int lt2_cl18 = 2131166010;
  
  public static final int lt2_cl2 = 2131166011;
  
  public static final int lt2_cl3 = 2131166012;
  
  public static final int lt2_cl4 = 2131166013;
  
  public static final int lt2_cl5 = 2131166014;
  
  public static final int lt2_cl6 = 2131166015;
  
  public static final int lt2_cl7 = 2131166016;
  
  public static final int lt2_cl8 = 2131166017;
  
  public static final int lt2_cl9 = 2131166018;
  
  /**
   * lt2_em has only 16 and 18, at 2131166019 and 2131166020. No other em suffixes are present.
   */
  public static final int lt2_em16 = 2131166019;
  
  public static final int lt2_em18 = 2131166020;
  
  public static final int lt2_hm1 = 2131166021;
  
  public static final int lt2_hm10 = 2131166022;
  
  public static final int lt2_hm11 = 2131166023;
  
  public static final int lt2_hm12 = 2131166024;
  
  public static final int lt2_hm13 = 2131166025;
  
  public static final int lt2_hm14 = 2131166026;
  
  public static final int lt2_hm15 = 2131166027;
  
  public static final int lt2_hm16 = 2131166028;
  
  public static final int lt2_hm17 = 2131166029;
  
  public static final int lt2_hm18 = 2131166030;
  
  public static final int lt2_hm2 = 2131166031;
  
  public static final int lt2_hm3 = 2131166032;
  
  public static final int lt2_hm4 = 2131166033;
  
  public static final int lt2_hm5 = 2131166034;
  
  public static final int lt2_hm6 = 2131166035;
  
  public static final int lt2_hm7 = 2131166036;
  
  public static final int lt2_hm8 = 2131166037;
  
  public static final int lt2_hm9 = 2131166038;
  
  /**
   * lt2_hnd1 is 2131166039 and sorts after every lt2_hm entry, because 'm' comes before 'n'.
   */
  public static final int lt2_hnd1 = 2131166039;
  
  public static final int lt2_hnd10 = 2131166040;
  
  public static final int lt2_hnd11 = 2131166041;
  
  public static final int lt2_hnd12 = 2131166042;
  
  public static final int lt2_hnd13 = 2131166043;
  
  public static final int lt2_hnd14 = 2131166044;
  
  public static final int lt2_hnd15 = 2131166045;
  
  public static final int lt2_hnd16 = 2131166046;
  
  public static final int lt2_hnd17 = 2131166047;
  
  public static final int lt2_hnd18 = 2131166048;
  
  public static final int lt2_hnd2 = 2131166049;
  
  public static final int lt2_hnd3 = 2131166050;
  
  public static final int lt2_hnd4 = 2131166051;
  
  public static final int lt2_hnd5 = 2131166052;
  
  public static final int lt2_hnd6 = 2131166053;
  
  public static final int lt2_hnd7 = 2131166054;
  
  public static final int lt2_hnd8 = 2131166055;
  
  public static final int lt2_hnd9 = 2131166056;
  
  public static final int lt2_nm1 = 2131166057;
  
  public static final int lt2_nm10 = 2131166058;
  
  public static final int lt2_nm11 = 2131166059;
  
  public static final int lt2_nm12 = 2131166060;
  
  public static final int lt2_nm13 = 2131166061;
  
  public static final int lt2_nm14 = 2131166062;
  
  public static final int lt2_nm15 = 2131166063;
  
  public static final int lt2_nm16 = 2131166064;
  
  public static final int lt2_nm17 = 2131166065;
  
  public static final int lt2_nm18 = 2131166066;
  
  public static final int lt2_nm2 = 2131166067;
  
  public static final int lt2_nm3 = 2131166068;
  
  public static final int lt2_nm4 = 2131166069;
  
  public static final int lt2_nm5 = 2131166070;
  
  public static final int lt2_nm6 = 2131166071;
  
  public static final int lt2_nm7 = 2131166072;
  
  public static final int lt2_nm8 = 2131166073;
  
  public static final int lt2_nm9 = 2131166074;
  
  /**
   * lt2_occ1 to lt2_occ18 fill 2131166075 to 2131166092, the same eighteen-slot layout as the
   * other lt2_ sub-prefixes.
   */
  public static final int lt2_occ1 = 2131166075;
  
  public static final int lt2_occ10 = 2131166076;
  
  public static final int lt2_occ11 = 2131166077;
  
  public static final int lt2_occ12 = 2131166078;
  
  public static final int lt2_occ13 = 2131166079;
  
  public static final int lt2_occ14 = 2131166080;
  
  public static final int lt2_occ15 = 2131166081;
  
  public static final int lt2_occ16 = 2131166082;
  
  public static final int lt2_occ17 = 2131166083;
  
  public static final int lt2_occ18 = 2131166084;
  
  public static final int lt2_occ2 = 2131166085;
  
  public static final int lt2_occ3 = 2131166086;
  
  public static final int lt2_occ4 = 2131166087;
  
  public static final int lt2_occ5 = 2131166088;
  
  public static final int lt2_occ6 = 2131166089;
  
  public static final int lt2_occ7 = 2131166090;
  
  public static final int lt2_occ8 = 2131166091;
  
  public static final int lt2_occ9 = 2131166092;
  
  public static final int lt2_tl1 = 2131166093;
  
  public static final int lt2_tl10 = 2131166094;
  
  public static final int lt2_tl11 = 2131166095;
  
  public static final int lt2_tl12 = 2131166096;
  
  public static final int lt2_tl13 = 2131166097;
  
  public static final int lt2_tl14 = 2131166098;
  
  public static final int lt2_tl15 = 2131166099;
  
  public static final int lt2_tl16 = 2131166100;
  
  public static final int lt2_tl17 = 2131166101;
  
  public static final int lt2_tl18 = 2131166102;
  
  public static final int lt2_tl2 = 2131166103;
  
  public static final int lt2_tl3 = 2131166104;
  
  public static final int lt2_tl4 = 2131166105;
  
  public static final int lt2_tl5 = 2131166106;
  
  public static final int lt2_tl6 = 2131166107;
  
  public static final int lt2_tl7 = 2131166108;
  
  public static final int lt2_tl8 = 2131166109;
  
  public static final int lt2_tl9 = 2131166110;
  
  /**
   * lt3_dr1 to lt3_dr18 take 2131166111 to 2131166128. These are the only lt3_ names in the class.
   */
  public static final int lt3_dr1 = 2131166111;
  
  public static final int lt3_dr10 = 2131166112;
  
  public static final int lt3_dr11 = 2131166113;
  
  public static final int lt3_dr12 = 2131166114;
  
  public static final int lt3_dr13 = 2131166115;
  
  public static final int lt3_dr14 = 2131166116;
  
  public static final int lt3_dr15 = 2131166117;
  
  public static final int lt3_dr16 = 2131166118;
  
  public static final int lt3_dr17 = 2131166119;
  
  public static final int lt3_dr18 = 2131166120;
  
  public static final int lt3_dr2 = 2131166121;
  
  public static final int lt3_dr3 = 2131166122;
  
  public static final int lt3_dr4 = 2131166123;
  
  public static final int lt3_dr5 = 2131166124;
  
  public static final int lt3_dr6 = 2131166125;
  
  public static final int lt3_dr7 = 2131166126;
  
  public static final int lt3_dr8 = 2131166127;
  
  public static final int lt3_dr9 = 2131166128;
  
  /**
   * match_0_stars to match_3_stars are 2131166129 to 2131166132, with match_locked at 2131166133.
   * This matches the deff_ layout, so match_0_stars + n gives the n-star entry for n from 0 to 3.
   */
  public static final int match_0_stars = 2131166129;
  
  public static final int match_1_stars = 2131166130;
  
  public static final int match_2_stars = 2131166131;
  
  public static final int match_3_stars = 2131166132;
  
  public static final int match_locked = 2131166133;
  
  public static final int md = 2131166134;
  
  public static final int md2 = 2131166135;
  
  public static final int mdls1 = 2131166136;
  
  public static final int mdls2 = 2131166137;
  
  public static final int mdls3 = 2131166138;
  
  public static final int mds = 2131166139;
  
  public static final int medium = 2131166140;
  
  public static final int memory = 2131166141;
  
  /**
   * memory_0_stars to memory_3_stars are 2131166142 to 2131166145, and memory_locked is
   * 2131166146. memory itself (2131166141) sits just before them, since the bare name sorts first.
   */
  public static final int memory_0_stars = 2131166142;
  
  public static final int memory_1_stars = 2131166143;
  
  public static final int memory_2_stars = 2131166144;
  
  public static final int memory_3_stars = 2131166145;
  
  public static final int memory_locked = 2131166146;
  
  /**
   * The mm_ block runs from 2131166147 to 2131166346. Most sub-prefixes hold fifteen names with
   * suffixes 1 to 15, so mm_abc1 is 2131166147 and mm_abc9 is 2131166161.
   */
  public static final int mm_abc1 = 2131166147;
  
  public static final int mm_abc10 = 2131166148;
  
  public static final int mm_abc11 = 2131166149;
  
  public static final int mm_abc12 = 2131166150;
  
  public static final int mm_abc13 = 2131166151;
  
  public static final int mm_abc14 = 2131166152;
  
  public static final int mm_abc15 = 2131166153;
  
  public static final int mm_abc2 = 2131166154;
  
  public static final int mm_abc3 = 2131166155;
  
  public static final int mm_abc4 = 2131166156;
  
  public static final int mm_abc5 = 2131166157;
  
  public static final int mm_abc6 = 2131166158;
  
  public static final int mm_abc7 = 2131166159;
  
  public static final int mm_abc8 = 2131166160;
  
  public static final int mm_abc9 = 2131166161;
  
  public static final int mm_an1 = 2131166162;
  
  public static final int mm_an10 = 2131166163;
  
  public static final int mm_an11 = 2131166164;
  
  public static final int mm_an12 = 2131166165;
  
  public static final int mm_an13 = 2131166166;
  
  public static final int mm_an14 = 2131166167;
  
  public static final int mm_an15 = 2131166168;
  
  public static final int mm_an2 = 2131166169;
  
  public static final int mm_an3 = 2131166170;
  
  public static final int mm_an4 = 2131166171;
  
  public static final int mm_an5 = 2131166172;
  
  public static final int mm_an6 = 2131166173;
  
  public static final int mm_an7 = 2131166174;
  
  public static final int mm_an8 = 2131166175;
  
  public static final int mm_an9 = 2131166176;
  
  /**
   * mm_bl has only suffixes 2 and 4 to 8, six names from 2131166177 to 2131166182. The
   * fifteen-name pattern of its neighbours does not hold here.
   */
  public static final int mm_bl2 = 2131166177;
  
  public static final int mm_bl4 = 2131166178;
  
  public static final int mm_bl5 = 2131166179;
  
  public static final int mm_bl6 = 2131166180;
  
  public static final int mm_bl7 = 2131166181;
  
  public static final int mm_bl8 = 2131166182;
  
  public static final int mm_fd1 = 2131166183;
  
  public static final int mm_fd10 = 2131166184;
  
  public static final int mm_fd11 = 2131166185;
  
  public static final int mm_fd12 = 2131166186;
  
  public static final int mm_fd13 = 2131166187;
  
  public static final int mm_fd14 = 2131166188;
  
  public static final int mm_fd15 = 2131166189;
  
  public static final int mm_fd2 = 2131166190;
  
  public static final int mm_fd3 = 2131166191;
  
  public static final int mm_fd4 = 2131166192;
  
  public static final int mm_fd5 = 2131166193;
  
  public static final int mm_fd6 = 2131166194;
  
  public static final int mm_fd7 = 2131166195;
  
  public static final int mm_fd8 = 2131166196;
  
  public static final int mm_fd9 = 2131166197;
  
  public static final int mm_fo1 = 2131166198;
  
  public static final int mm_fo10 = 2131166199;
  
  public static final int mm_fo11 = 2131166200;
  
  public static final int mm_fo12 = 2131166201;
  
  public static final int mm_fo13 = 2131166202;
  
  public static final int mm_fo14 = 2131166203;
  
  public static final int mm_fo15 = 2131166204;
  
  public static final int mm_fo2 = 2131166205;
  
  public static final int mm_fo3 = 2131166206;
  
  public static final int mm_fo4 = 2131166207;
  
  public static final int mm_fo5 = 2131166208;
  
  public static final int mm_fo6 = 2131166209;
  
  public static final int mm_fo7 = 2131166210;
  
  public static final int mm_fo8 = 2131166211;
  
  public static final int mm_fo9 = 2131166212;
  
  /**
   * mm_fr_ and mm_sh_ use an underscore before the number, while most mm_ names do not. The number
   * sorting still follows text order: mm_fr_1 is 2131166213 and mm_fr_2 is 2131166220.
   */
  public static final int mm_fr_1 = 2131166213;
  
  public static final int mm_fr_10 = 2131166214;
  
  public static final int mm_fr_11 = 2131166215;
  
  public static final int mm_fr_12 = 2131166216;
  
  public static final int mm_fr_13 = 2131166217;
  
  public static final int mm_fr_14 = 2131166218;
  
  public static final int mm_fr_15 = 2131166219;
  
  public static final int mm_fr_2 = 2131166220;
  
  public static final int mm_fr_3 = 2131166221;
  
  public static final int mm_fr_4 = 2131166222;
  
  public static final int mm_fr_5 = 2131166223;
  
  public static final int mm_fr_6 = 2131166224;
  
  public static final int mm_fr_7 = 2131166225;
  
  public static final int mm_fr_8 = 2131166226;
  
  public static final int mm_fr_9 = 2131166227;
  
  public static final int mm_fs1 = 2131166228;
  
  public static final int mm_fs10 = 2131166229;
  
  public static final int mm_fs11 = 2131166230;
  
  public static final int mm_fs12 = 2131166231;
  
  public static final int mm_fs13 = 2131166232;
  
  public static final int mm_fs14 = 2131166233;
  
  public static final int mm_fs15 = 2131166234;
  
  public static final int mm_fs2 = 2131166235;
  
  public static final int mm_fs3 = 2131166236;
  
  public static final int mm_fs4 = 2131166237;
  
  public static final int mm_fs5 = 2131166238;
  
  public static final int mm_fs6 = 2131166239;
  
  public static final int mm_fs7 = 2131166240;
  
  public static final int mm_fs8 = 2131166241;
  
  public static final int mm_fs9 = 2131166242;
  
  /**
   * mm_in has no suffix 4 or 9, leaving thirteen names from 2131166243 to 2131166255. mm_in5
   * therefore follows mm_in3 directly.
   */
  public static final int mm_in1 = 2131166243;
  
  public static final int mm_in10 = 2131166244;
  
  public static final int mm_in11 = 2131166245;
  
  public static final int mm_in12 = 2131166246;
  
  public static final int mm_in13 = 2131166247;
  
  public static final int mm_in14 = 2131166248;
  
  public static final int mm_in15 = 2131166249;
  
  public static final int mm_in2 = 2131166250;
  
  public static final int mm_in3 = 2131166251;
  
  public static final int mm_in5 = 2131166252;
  
  public static final int mm_in6 = 2131166253;
  
  public static final int mm_in7 = 2131166254;
  
  public static final int mm_in8 = 2131166255;
  
  public static final int mm_mu1 = 2131166256;
  
  public static final int mm_mu10 = 2131166257;
  
  public static final int mm_mu11 = 2131166258;
  
  public static final int mm_mu12 = 2131166259;
  
  public static final int mm_mu13 = 2131166260;
  
  public static final int mm_mu14 = 2131166261;
  
  public static final int mm_mu15 = 2131166262;
  
  public static final int mm_mu2 = 2131166263;
  
  public static final int mm_mu3 = 2131166264;
  
  public static final int mm_mu4 = 2131166265;
  
  public static final int mm_mu5 = 2131166266;
  
  public static final int mm_mu6 = 2131166267;
  
  public static final int mm_mu7 = 2131166268;
  
  public static final int mm_mu8 = 2131166269;
  
  public static final int mm_mu9 = 2131166270;
  
  public static final int mm_oc1 = 2131166271;
  
  public static final int mm_oc10 = 2131166272;
  
  public static final int mm_oc11 = 2131166273;
  
  public static final int mm_oc12 = 2131166274;
  
  public static final int mm_oc13 = 2131166275;
  
  public static final int mm_oc14 = 2131166276;
  
  public static final int mm_oc15 = 2131166277;
  
  public static final int mm_oc2 = 2131166278;
  
  public static final int mm_oc3 = 2131166279;
  
  public static final int mm_oc4 = 2131166280;
  
  public static final int mm_oc5 = 2131166281;
  
  public static final int mm_oc6 = 2131166282;
  
  public static final int mm_oc7 = 2131166283;
  
  public static final int mm_oc8 = 2131166284;
  
  public static final int mm_oc9 = 2131166285;
  
  public static final int mm_sh_1 = 2131166286;
  
  public static final int mm_sh_10 = 2131166287;
  
  public static final int mm_sh_11 = 2131166288;
  
  public static final int mm_sh_12 = 2131166289;
  
  public static final int mm_sh_13 = 2131166290;
  
  public static final int mm_sh_14 = 2131166291;
  
  public static final int mm_sh_15 = 2131166292;
  
  public static final int mm_sh_2 = 2131166293;
  
  public static final int mm_sh_3 = 2131166294;
  
  public static final int mm_sh_4 = 2131166295;
  
  public static final int mm_sh_5 = 2131166296;
  
  public static final int mm_sh_6 = 2131166297;
  
  public static final int mm_sh_7 = 2131166298;
  
  public static final int mm_sh_8 = 2131166299;
  
  public static final int mm_sh_9 = 2131166300;
  
  public static final int mm_sp1 = 2131166301;
  
  public static final int mm_sp10 = 2131166302;
  
  public static final int mm_sp11 = 2131166303;
  
  public static final int mm_sp12 = 2131166304;
  
  public static final int mm_sp13 = 2131166305;
  
  public static final int mm_sp14 = 2131166306;
  
  public static final int mm_sp15 = 2131166307;
  
  public static final int mm_sp2 = 2131166308;
  
  public static final int mm_sp3 = 2131166309;
  
  public static final int mm_sp4 = 2131166310;
  
  public static final int mm_sp5 = 2131166311;
  
  public static final int mm_sp6 = 2131166312;
  
  public static final int mm_sp7 = 2131166313;
  
  public static final int mm_sp8 = 2131166314;
  
  public static final int mm_sp9 = 2131166315;
  
  /**
   * mm_trn runs to 16 rather than 15: sixteen names from 2131166316 to 2131166331.
   */
  public static final int mm_trn1 = 2131166316;
  
  public static final int mm_trn10 = 2131166317;
  
  public static final int mm_trn11 = 2131166318;
  
  public static final int mm_trn12 = 2131166319;
  
  public static final int mm_trn13 = 2131166320;
  
  public static final int mm_trn14 = 2131166321;
  
  public static final int mm_trn15 = 2131166322;
  
  public static final int mm_trn16 = 2131166323;
  
  public static final int mm_trn2 = 2131166324;
  
  public static final int mm_trn3 = 2131166325;
  
  public static final int mm_trn4 = 2131166326;
  
  public static final int mm_trn5 = 2131166327;
  
  public static final int mm_trn6 = 2131166328;
  
  public static final int mm_trn7 = 2131166329;
  
  public static final int mm_trn8 = 2131166330;
  
  public static final int mm_trn9 = 2131166331;
  
  public static final int mm_we1 = 2131166332;
  
  public static final int mm_we10 = 2131166333;
  
  public static final int mm_we11 = 2131166334;
  
  public static final int mm_we12 = 2131166335;
  
  public static final int mm_we13 = 2131166336;
  
  public static final int mm_we14 = 2131166337;
  
  public static final int mm_we15 = 2131166338;
  
  public static final int mm_we2 = 2131166339;
  
  public static final int mm_we3 = 2131166340;
  
  public static final int mm_we4 = 2131166341;
  
  public static final int mm_we5 = 2131166342;
  
  public static final int mm_we6 = 2131166343;
  
  public static final int mm_we7 = 2131166344;
  
  public static final int mm_we8 = 2131166345;
  
  public static final int mm_we9 = 2131166346;
  
  /**
   * more_apps_1 to more_apps_5 are consecutive from 2131166347. more_apps_icon_animation follows
   * at 2131166352 because digits sort before letters.
   */
  public static final int more_apps_1 = 2131166347;
  
  public static final int more_apps_2 = 2131166348;
  
  public static final int more_apps_3 = 2131166349;
  
  public static final int more_apps_4 = 2131166350;
  
  public static final int more_apps_5 = 2131166351;
  
  public static final int more_apps_icon_animation = 2131166352;
  
  public static final int mu = 2131166353;
  
  public static final int mu2 = 2131166354;
  
  public static final int mu3 = 2131166355;
  
  public static final int music = 2131166356;
  
  public static final int music_off = 2131166357;
  
  public static final int music_on = 2131166358;
  
  public static final int new_memory_card = 2131166359;
  
  public static final int new_memory_card_2 = 2131166360;
  
  public static final int nm = 2131166361;
  
  public static final int nm1 = 2131166362;
  
  public static final int nm2 = 2131166363;
  
  public static final int nm3 = 2131166364;
  
  public static final int nm4 = 2131166365;
  
  /**
   * nmb_0 to nmb_9 use single digits, so text order equals numeric order. For a digit d, the value
   * is 2131166366 + d; nmb_7 is 2131166373.
   */
  public static final int nmb_0 = 2131166366;
  
  public static final int nmb_1 = 2131166367;
  
  public static final int nmb_2 = 2131166368;
  
  public static final int nmb_3 = 2131166369;
  
  public static final int nmb_4 = 2131166370;
  
  public static final int nmb_5 = 2131166371;
  
  public static final int nmb_6 = 2131166372;
  
  public static final int nmb_7 = 2131166373;
  
  public static final int nmb_8 = 2131166374;
  
  public static final int nmb_9 = 2131166375;
  
  /**
   * nnm_1 to nnm_27 cover 2131166376 to 2131166402. The text order puts nnm_3 at 2131166396, after
   * nnm_27.
   */
  public static final int nnm_1 = 2131166376;
  
  public static final int nnm_10 = 2131166377;
  
  public static final int nnm_11 = 2131166378;
  
  public static final int nnm_12 = 2131166379;
  
  public static final int nnm_13 = 2131166380;
  
  public static final int nnm_14 = 2131166381;
  
  public static final int nnm_15 = 2131166382;
  
  public static final int nnm_16 = 2131166383;
  
  public static final int nnm_17 = 2131166384;
  
  public static final int nnm_18 = 2131166385;
  
  public static final int nnm_19 = 2131166386;
  
  public static final int nnm_2 = 2131166387;
  
  public static final int nnm_20 = 2131166388;
  
  public static final int nnm_21 = 2131166389;
  
  public static final int nnm_22 = 2131166390;
  
  public static final int nnm_23 = 2131166391;
  
  public static final int nnm_24 = 2131166392;
  
  public static final int nnm_25 = 2131166393;
  
  public static final int nnm_26 = 2131166394;
  
  public static final int nnm_27 = 2131166395;
  
  public static final int nnm_3 = 2131166396;
  
  public static final int nnm_4 = 2131166397;
  
  public static final int nnm_5 = 2131166398;
  
  public static final int nnm_6 = 2131166399;
  
  public static final int nnm_7 = 2131166400;
  
  public static final int nnm_8 = 2131166401;
  
  public static final int nnm_9 = 2131166402;
  
  public static final int no = 2131166403;
  
  public static final int notification_action_background = 2131166404;
  
  public static final int notification_bg = 2131166405;
  
  public static final int notification_bg_low = 2131166406;
  
  public static final int notification_bg_low_normal = 2131166407;
  
  public static final int notification_bg_low_pressed = 2131166408;
  
  public static final int notification_bg_normal = 2131166409;
  
  public static final int notification_bg_normal_pressed = 2131166410;
  
  public static final int notification_icon_background = 2131166411;
  
  public static final int notification_template_icon_bg = 2131166412;
  
  public static final int notification_template_icon_low_bg = 2131166413;
  
  public static final int notification_tile_bg = 2131166414;
  
  public static final int notify_panel_notification_icon_bg = 2131166415;
  
  public static final int one_star = 2131166416;
  
  public static final int pg = 2131166417;
  
  public static final int pg1 = 2131166418;
  
  public static final int pg2 = 2131166419;
  
  public static final int pg3 = 2131166420;
  
  public static final int pg4 = 2131166421;
  
  public static final int play = 2131166422;
  
  public static final int play_bg = 2131166423;
  
  public static final int pointer = 2131166424;
  
  public static final int press_and_hold_2 = 2131166425;
  
  public static final int privacy_pop_up = 2131166426;
  
  /**
   * prt_ has no suffix 5 or 6. Its 28 names span 2131166427 to 2131166454, so prt_7 is 2131166452.
   */
  public static final int prt_1 = 2131166427;
  
  public static final int prt_10 = 2131166428;
  
  public static final int prt_11 = 2131166429;
  
  public static final int prt_12 = 2131166430;
  
  public static final int prt_13 = 2131166431;
  
  public static final int prt_14 = 2131166432;
  
  public static final int prt_15 = 2131166433;
  
  public static final int prt_16 = 2131166434;
  
  public static final int prt_17 = 2131166435;
  
  public static final int prt_18 = 2131166436;
  
  public static final int prt_19 = 2131166437;
  
  public static final int prt_2 = 2131166438;
  
  public static final int prt_20 = 2131166439;
  
  public static final int prt_21 = 2131166440;
  
  public static final int prt_22 = 2131166441;
  
  public static final int prt_23 = 2131166442;
  
  public static final int prt_24 = 2131166443;
  
  public static final int prt_25 = 2131166444;
  
  public static final int prt_26 = 2131166445;
  
  public static final int prt_27 = 2131166446;
  
  public static final int prt_28 = 2131166447;
  
  public static final int prt_29 = 2131166448;
  
  public static final int prt_3 = 2131166449;
  
  public static final int prt_30 = 2131166450;
  
  public static final int prt_4 = 2131166451;
  
  public static final int prt_7 = 2131166452;
  
  public static final int prt_8 = 2131166453;
  
  public static final int prt_9 = 2131166454;
  
  public static final int purchase = 2131166455;
  
  public static final int rate_it = 2131166456;
  
  public static final int rate_pop_up = 2131166457;
  
  public static final int rate_us = 2131166458;
  
  public static final int rb3a = 2131166459;
  
  public static final int rb3a2 = 2131166460;
  
  public static final int reply = 2131166461;
  
  public static final int reset_game = 2131166462;
  
  public static final int right_btn = 2131166463;
  
  public static final int right_button_bg = 2131166464;
  
  public static final int rocket2_animation = 2131166465;
  
  public static final int rocket_animation = 2131166466;
  
  /**
   * rs_1 to rs_26 fill 2131166467 to 2131166492 with no missing number.
   */
  public static final int rs_1 = 2131166467;
  
  public static final int rs_10 = 2131166468;
  
  public static final int rs_11 = 2131166469;
  
  public static final int rs_12 = 2131166470;
  
  public static final int rs_13 = 2131166471;
  
  public static final int rs_14 = 2131166472;
  
  public static final int rs_15 = 2131166473;
  
  public static final int rs_16 = 2131166474;
  
  public static final int rs_17 = 2131166475;
  
  public static final int rs_18 = 2131166476;
  
  public static final int rs_19 = 2131166477;
  
  public static final int rs_2 = 2131166478;
  
  public static final int rs_20 = 2131166479;
  
  public static final int rs_21 = 2131166480;
  
  public static final int rs_22 = 2131166481;
  
  public static final int rs_23 = 2131166482;
  
  public static final int rs_24 = 2131166483;
  
  public static final int rs_25 = 2131166484;
  
  public static final int rs_26 = 2131166485;
  
  public static final int rs_3 = 2131166486;
  
  public static final int rs_4 = 2131166487;
  
  public static final int rs_5 = 2131166488;
  
  public static final int rs_6 = 2131166489;
  
  public static final int rs_7 = 2131166490;
  
  public static final int rs_8 = 2131166491;
  
  public static final int rs_9 = 2131166492;
  
  public static final int rt = 2131166493;
  
  /**
   * saro51_ sorts before saro5_ because '1' comes before '_'. With zero-padded suffixes from
   * 200000 to 200024, the value is 2131166494 plus the suffix minus 200000; saro51_200010 is
   * 2131166504.
   */
  public static final int saro51_200000 = 2131166494;
  
  public static final int saro51_200001 = 2131166495;
  
  public static final int saro51_200002 = 2131166496;
  
  public static final int saro51_200003 = 2131166497;
  
  public static final int saro51_200004 = 2131166498;
  
  public static final int saro51_200005 = 2131166499;
  
  public static final int saro51_200006 = 2131166500;
  
  public static final int saro51_200007 = 2131166501;
  
  public static final int saro51_200008 = 2131166502;
  
  public static final int saro51_200009 = 2131166503;
  
  public static final int saro51_200010 = 2131166504;
  
  public static final int saro51_200011 = 2131166505;
  
  public static final int saro51_200012 = 2131166506;
  
  public static final int saro51_200013 = 2131166507;
  
  public static final int saro51_200014 = 2131166508;
  
  public static final int saro51_200015 = 2131166509;
  
  public static final int saro51_200016 = 2131166510;
  
  public static final int saro51_200017 = 2131166511;
  
  public static final int saro51_200018 = 2131166512;
  
  public static final int saro51_200019 = 2131166513;
  
  public static final int saro51_200020 = 2131166514;
  
  public static final int saro51_200021 = 2131166515;
  
  public static final int saro51_200022 = 2131166516;
  
  public static final int saro51_200023 = 2131166517;
  
  public static final int saro51_200024 = 2131166518;
  
  /**
   * saro5_00000 to saro5_00024 follow directly. Here the value is 2131166519 + s, so saro5_00024
   * is 2131166543.
   */
  public static final int saro5_00000 = 2131166519;
  
  public static final int saro5_00001 = 2131166520;
  
  public static final int saro5_00002 = 2131166521;
  
  public static final int saro5_00003 = 2131166522;
  
  public static final int saro5_00004 = 2131166523;
  
  public static final int saro5_00005 = 2131166524;
  
  public static final int saro5_00006 = 2131166525;
  
  public static final int saro5_00007 = 2131166526;
  
  public static final int saro5_00008 = 2131166527;
  
  public static final int saro5_00009 = 2131166528;
  
  public static final int saro5_00010 = 2131166529;
  
  public static final int saro5_00011 = 2131166530;
  
  public static final int saro5_00012 = 2131166531;
  
  public static final int saro5_00013 = 2131166532;
  
  public static final int saro5_00014 = 2131166533;
  
  public static final int saro5_00015 = 2131166534;
  
  public static final int saro5_00016 = 2131166535;
  
  public static final int saro5_00017 = 2131166536;
  
  public static final int saro5_00018 = 2131166537;
  
  public static final int saro5_00019 = 2131166538;
  
  public static final int saro5_00020 = 2131166539;
  
  public static final int saro5_00021 = 2131166540;
  
  public static final int saro5_00022 = 2131166541;
  
  public static final int saro5_00023 = 2131166542;
  
  public static final int saro5_00024 = 2131166543;
  
  public static final int sch = 2131166544;
  
  public static final int sch1 = 2131166545;
  
  public static final int sch4 = 2131166546;
  
  /**
   * The sd1_ entries mix four sub-prefixes (an, br, sh, wr) with sparse suffixes. sd1_sh runs 6 to
   * 14 and 17 to 32, but in text order sd1_sh10 (2131166562) comes before sd1_sh6 (2131166583).
   */
  public static final int sd1_an10 = 2131166547;
  
  public static final int sd1_an16 = 2131166548;
  
  public static final int sd1_an18 = 2131166549;
  
  public static final int sd1_an2 = 2131166550;
  
  public static final int sd1_an4 = 2131166551;
  
  public static final int sd1_an6 = 2131166552;
  
  public static final int sd1_an9 = 2131166553;
  
  public static final int sd1_br11 = 2131166554;
  
  public static final int sd1_br12 = 2131166555;
  
  public static final int sd1_br13 = 2131166556;
  
  public static final int sd1_br14 = 2131166557;
  
  public static final int sd1_br17 = 2131166558;
  
  public static final int sd1_br18 = 2131166559;
  
  public static final int sd1_br3 = 2131166560;
  
  public static final int sd1_br4 = 2131166561;
  
  public static final int sd1_sh10 = 2131166562;
  
  public static final int sd1_sh11 = 2131166563;
  
  public static final int sd1_sh12 = 2131166564;
  
  public static final int sd1_sh13 = 2131166565;
  
  public static final int sd1_sh14 = 2131166566;
  
  public static final int sd1_sh17 = 2131166567;
  
  public static final int sd1_sh18 = 2131166568;
  
  public static final int sd1_sh19 = 2131166569;
  
  public static final int sd1_sh20 = 2131166570;
  
  public static final int sd1_sh21 = 2131166571;
  
  public static final int sd1_sh22 = 2131166572;
  
  public static final int sd1_sh23 = 2131166573;
  
  public static final int sd1_sh24 = 2131166574;
  
  public static final int sd1_sh25 = 2131166575;
  
  public static final int sd1_sh26 = 2131166576;
  
  public static final int sd1_sh27 = 2131166577;
  
  public static final int sd1_sh28 = 2131166578;
  
  public static final int sd1_sh29 = 2131166579;
  
  public static final int sd1_sh30 = 2131166580;
  
  public static final int sd1_sh31 = 2131166581;
  
  public static final int sd1_sh32 = 2131166582;
  
  public static final int sd1_sh6 = 2131166583;
  
  public static final int sd1_sh7 = 2131166584;
  
  public static final int sd1_sh8 = 2131166585;
  
  public static final int sd1_sh9 = 2131166586;
  
  public static final int sd1_wr10 = 2131166587;
  
  public static final int sd1_wr3 = 2131166588;
  
  public static final int sd1_wr4 = 2131166589;
  
  public static final int sd1_wr5 = 2131166590;
  
  public static final int sd1_wr6 = 2131166591;
  
  public static final int sd1_wr7 = 2131166592;
  
  public static final int sd1_wr8 = 2131166593;
  
  public static final int sd1_wr9 = 2131166594;
  
  public static final int se = 2131166595;
  
  public static final int se3 = 2131166596;
  
  public static final int se4 = 2131166597;
  
  public static final int sec_diff_example = 2131166598;
  
  public static final int sec_match_example = 2131166599;
  
  public static final int sec_memory_example = 2131166600;
  
  public static final int sec_puzzles_example = 2131166601;
  
  public static final int sections_bg = 2131166602;
  
  public static final int settings = 2131166603;
  
  public static final int settings_pop_up = 2131166604;
  
  /**
   * shN and shN_1 interleave the same way as bal and gift. sh10, sh10_1, sh11, sh11_1, sh12 and
   * sh12_1 all precede sh1_1 (2131166612), and the sh1_an entries follow that.
   */
  public static final int sh1 = 2131166605;
  
  public static final int sh10 = 2131166606;
  
  public static final int sh10_1 = 2131166607;
  
  public static final int sh11 = 2131166608;
  
  public static final int sh11_1 = 2131166609;
  
  public static final int sh12 = 2131166610;
  
  public static final int sh12_1 = 2131166611;
  
  public static final int sh1_1 = 2131166612;
  
  public static final int sh1_an11 = 2131166613;
  
  public static final int sh1_an12 = 2131166614;
  
  public static final int sh1_an13 = 2131166615;
  
  public static final int sh1_an14 = 2131166616;
  
  public static final int sh2 = 2131166617;
  
  public static final int sh2_1 = 2131166618;
  
  /**
   * Within sh2_, the ab, br, ch, chk, ck, elp, hm, ho, ic, in and th sub-prefixes each hold their
   * own sparse suffix set. sh2_ch and sh2_in run to 30 and 28, while sh2_ck skips several numbers,
   * such as 11 to 14.
   */
  public static final int sh2_ab10 = 2131166619;
  
  public static final int sh2_ab11 = 2131166620;
  
  public static final int sh2_ab12 = 2131166621;
  
  public static final int sh2_ab13 = 2131166622;
  
  public static final int sh2_ab14 = 2131166623;
  
  public static final int sh2_ab15 = 2131166624;
  
  public static final int sh2_ab16 = 2131166625;
  
  public static final int sh2_ab17 = 2131166626;
  
  public static final int sh2_ab18 = 2131166627;
  
  public static final int sh2_ab2 = 2131166628;
  
  public static final int sh2_ab3 = 2131166629;
  
  public static final int sh2_ab4 = 2131166630;
  
  public static final int sh2_ab5 = 2131166631;
  
  public static final int sh2_ab6 = 2131166632;
  
  public static final int sh2_ab7 = 2131166633;
  
  public static final int sh2_ab8 = 2131166634;
  
  public static final int sh2_ab9 = 2131166635;
  
  public static final int sh2_br1 = 2131166636;
  
  public static final int sh2_br2 = 2131166637;
  
  public static final int sh2_br3 = 2131166638;
  
  public static final int sh2_br4 = 2131166639;
  
  public static final int sh2_br5 = 2131166640;
  
  public static final int sh2_br6 = 2131166641;
  
  public static final int sh2_br7 = 2131166642;
  
  public static final int sh2_br8 = 2131166643;
  
  public static final int sh2_ch1 = 2131166644;
  
  public static final int sh2_ch10 = 2131166645;
  
  public static final int sh2_ch11 = 2131166646;
  
  public static final int sh2_ch12 = 2131166647;
  
  public static final int sh2_ch13 = 2131166648;
  
  public static final int sh2_ch14 = 2131166649;
  
  public static final int sh2_ch15 = 2131166650;
  
  public static final int sh2_ch16 = 2131166651;
  
  public static final int sh2_ch17 = 2131166652;
  
  public static final int sh2_ch18 = 2131166653;
  
  public static final int sh2_ch19 = 2131166654;
  
  public static final int sh2_ch2 = 2131166655;
  
  public static final int sh2_ch20 = 2131166656;
  
  public static final int sh2_ch21 = 2131166657;
  
  public static final int sh2_ch22 = 2131166658;
  
  public static final int sh2_ch23 = 2131166659;
  
  public static final int sh2_ch24 = 2131166660;
  
  public static final int sh2_ch25 = 2131166661;
  
  public static final int sh2_ch26 = 2131166662;
  
  public static final int sh2_ch27 = 2131166663;
  
  public static final int sh2_ch28 = 2131166664;
  
  public static final int sh2_ch29 = 2131166665;
  
  public static final int sh2_ch3 = 2131166666;
  
  public static final int sh2_ch30 = 2131166667;
  
  public static final int sh2_ch4 = 2131166668;
  
  public static final int sh2_ch5 = 2131166669;
  
  public static final int sh2_ch6 = 2131166670;
  
  public static final int sh2_ch7 = 2131166671;
  
  public static final int sh2_ch8 = 2131166672;
  
  public static final int sh2_ch9 = 2131166673;
  
  public static final int sh2_chk1 = 2131166674;
  
  public static final int sh2_chk2 = 2131166675;
  
  public static final int sh2_chk3 = 2131166676;
  
  public static final int sh2_chk4 = 2131166677;
  
  public static final int sh2_chk5 = 2131166678;
  
  public static final int sh2_chk6 = 2131166679;
  
  public static final int sh2_chk7 = 2131166680;
  
  public static final int sh2_chk8 = 2131166681;
  
  public static final int sh2_ck10 = 2131166682;
  
  public static final int sh2_ck15 = 2131166683;
  
  public static final int sh2_ck16 = 2131166684;
  
  public static final int sh2_ck17 = 2131166685;
  
  public static final int sh2_ck18 = 2131166686;
  
  public static final int sh2_ck19 = 2131166687;
  
  public static final int sh2_ck20 = 2131166688;
  
  public static final int sh2_ck23 = 2131166689;
  
  public static final int sh2_ck24 = 2131166690;
  
  public static final int sh2_ck3 = 2131166691;
  
  public static final int sh2_ck4 = 2131166692;
  
  public static final int sh2_ck5 = 2131166693;
  
  public static final int sh2_ck6 = 2131166694;
  
  public static final int sh2_ck7 = 2131166695;
  
  public static final int sh2_ck8 = 2131166696;
  
  public static final int sh2_ck9 = 2131166697;
  
  public static final int sh2_elp1 = 2131166698;
  
  public static final int sh2_elp2 = 2131166699;
  
  public static final int sh2_elp3 = 2131166700;
  
  public static final int sh2_elp4 = 2131166701;
  
  public static final int sh2_elp5 = 2131166702;
  
  public static final int sh2_elp6 = 2131166703;
  
  public static final int sh2_elp7 = 2131166704;
  
  public static final int sh2_elp8 = 2131166705;
  
  public static final int sh2_hm10 = 2131166706;
  
  public static final int sh2_hm11 = 2131166707;
  
  public static final int sh2_hm12 = 2131166708;
  
  public static final int sh2_hm2 = 2131166709;
  
  public static final int sh2_hm3 = 2131166710;
  
  public static final int sh2_hm4 = 2131166711;
  
  public static final int sh2_hm5 = 2131166712;
  
  public static final int sh2_hm6 = 2131166713;
  
  public static final int sh2_hm7 = 2131166714;
  
  public static final int sh2_hm8 = 2131166715;
  
  public static final int sh2_hm9 = 2131166716;
  
  public static final int sh2_ho11 = 2131166717;
  
  public static final int sh2_ho12 = 2131166718;
  
  public static final int sh2_ho13 = 2131166719;
  
  public static final int sh2_ho14 = 2131166720;
  
  public static final int sh2_ho15 = 2131166721;
  
  public static final int sh2_ho16 = 2131166722;
  
  public static final int sh2_ho3 = 2131166723;
  
  public static final int sh2_ho4 = 2131166724;
  
  public static final int sh2_ic10 = 2131166725;
  
  public static final int sh2_ic12 = 2131166726;
  
  public static final int sh2_ic2 = 2131166727;
  
  public static final int sh2_ic3 = 2131166728;
  
  public static final int sh2_ic4 = 2131166729;
  
  public static final int sh2_ic5 = 2131166730;
  
  public static final int sh2_ic6 = 2131166731;
  
  public static final int sh2_ic7 = 2131166732;
  
  public static final int sh2_ic8 = 2131166733;
  
  public static final int sh2_ic9 = 2131166734;
  
  public static final int sh2_in1 = 2131166735;
  
  public static final int sh2_in10 = 2131166736;
  
  public static final int sh2_in11 = 2131166737;
  
  public static final int sh2_in12 = 2131166738;
  
  public static final int sh2_in13 = 2131166739;
  
  public static final int sh2_in14 = 2131166740;
  
  public static final int sh2_in15 = 2131166741;
  
  public static final int sh2_in16 = 2131166742;
  
  public static final int sh2_in17 = 2131166743;
  
  public static final int sh2_in18 = 2131166744;
  
  public static final int sh2_in19 = 2131166745;
  
  public static final int sh2_in2 = 2131166746;
  
  public static final int sh2_in20 = 2131166747;
  
  public static final int sh2_in21 = 2131166748;
  
  public static final int sh2_in22 = 2131166749;
  
  public static final int sh2_in23 = 2131166750;
  
  public static final int sh2_in24 = 2131166751;
  
  public static final int sh2_in25 = 2131166752;
  
  public static final int sh2_in26 = 2131166753;
  
  public static final int sh2_in27 = 2131166754;
  
  public static final int sh2_in28 = 2131166755;
  
  public static final int sh2_in3 = 2131166756;
  
  public static final int sh2_in4 = 2131166757;
  
  public static final int sh2_in5 = 2131166758;
  
  public static final int sh2_in6 = 2131166759;
  
  public static final int sh2_in7 = 2131166760;
  
  public static final int sh2_in8 = 2131166761;
  
  public static final int sh2_in9 = 2131166762;
  
  public static final int sh2_th1 = 2131166763;
  
  public static final int sh2_th10 = 2131166764;
  
  public static final int sh2_th11 = 2131166765;
  
  public static final int sh2_th12 = 2131166766;
  
  public static final int sh2_th13 = 2131166767;
  
  public static final int sh2_th14 = 2131166768;
  
  public static final int sh2_th17 = 2131166769;
  
  public static final int sh2_th18 = 2131166770;
  
  public static final int sh2_th2 = 2131166771;
  
  public static final int sh2_th3 = 2131166772;
  
  public static final int sh2_th4 = 2131166773;
  
  public static final int sh2_th5 = 2131166774;
  
  public static final int sh2_th6 = 2131166775;
  
  public static final int sh2_th7 = 2131166776;
  
  public static final int sh2_th8 = 2131166777;
  
  public static final int sh2_th9 = 2131166778;
  
  public static final int sh3 = 2131166779;
  
  public static final int sh3_1 = 2131166780;
  
  /**
   * sh3_db1 to sh3_db16 take 2131166781 to 2131166796. The sh3_fc run that follows stops at 10 and
   * has no suffix 9.
   */
  public static final int sh3_db1 = 2131166781;
  
  public static final int sh3_db10 = 2131166782;
  
  public static final int sh3_db11 = 2131166783;
  
  public static final int sh3_db12 = 2131166784;
  
  public static final int sh3_db13 = 2131166785;
  
  public static final int sh3_db14 = 2131166786;
  
  public static final int sh3_db15 = 2131166787;
  
  public static final int sh3_db16 = 2131166788;
  
  public static final int sh3_db2 = 2131166789;
  
  public static final int sh3_db3 = 2131166790;
  
  public static final int sh3_db4 = 2131166791;
  
  public static final int sh3_db5 = 2131166792;
  
  public static final int sh3_db6 = 2131166793;
  
  public static final int sh3_db7 = 2131166794;
  
  public static final int sh3_db8 = 2131166795;
  
  public static final int sh3_db9 = 2131166796;
  
  public static final int sh3_fc1 = 2131166797;
  
  public static final int sh3_fc10 = 2131166798;
  
  public static final int sh3_fc2 = 2131166799;
  
  public static final int sh3_fc3 = 2131166800;
  
  public static final int sh3_fc4 = 2131166801;
  
  public static final int sh3_fc5 = 2131166802;
  
  public static final int sh3_fc6 = 2131166803;
  
  public static final int sh3_fc7 = 2131166804;
  
  public static final int sh3_fc8 = 2131166805;
  
  /**
   * sh3_hk has suffixes 1 to 56 except 5, giving 55 names from 2131166806 to 2131166860. sh3_hk6
   * is 2131166857, after sh3_hk56.
   */
  public static final int sh3_hk1 = 2131166806;
  
  public static final int sh3_hk10 = 2131166807;
  
  public static final int sh3_hk11 = 2131166808;
  
  public static final int sh3_hk12 = 2131166809;
  
  public static final int sh3_hk13 = 2131166810;
  
  public static final int sh3_hk14 = 2131166811;
  
  public static final int sh3_hk15 = 2131166812;
  
  public static final int sh3_hk16 = 2131166813;
  
  public static final int sh3_hk17 = 2131166814;
  
  public static final int sh3_hk18 = 2131166815;
  
  public static final int sh3_hk19 = 2131166816;
  
  public static final int sh3_hk2 = 2131166817;
  
  public static final int sh3_hk20 = 2131166818;
  
  public static final int sh3_hk21 = 2131166819;
  
  public static final int sh3_hk22 = 2131166820;
  
  public static final int sh3_hk23 = 2131166821;
  
  public static final int sh3_hk24 = 2131166822;
  
  public static final int sh3_hk25 = 2131166823;
  
  public static final int sh3_hk26 = 2131166824;
  
  public static final int sh3_hk27 = 2131166825;
  
  public static final int sh3_hk28 = 2131166826;
  
  public static final int sh3_hk29 = 2131166827;
  
  public static final int sh3_hk3 = 2131166828;
  
  public static final int sh3_hk30 = 2131166829;
  
  public static final int sh3_hk31 = 2131166830;
  
  public static final int sh3_hk32 = 2131166831;
  
  public static final int sh3_hk33 = 2131166832;
  
  public static final int sh3_hk34 = 2131166833;
  
  public static final int sh3_hk35 = 2131166834;
  
  public static final int sh3_hk36 = 2131166835;
  
  public static final int sh3_hk37 = 2131166836;
  
  public static final int sh3_hk38 = 2131166837;
  
  public static final int sh3_hk39 = 2131166838;
  
  public static final int sh3_hk4 = 2131166839;
  
  public static final int sh3_hk40 = 2131166840;
  
  public static final int sh3_hk41 = 2131166841;
  
  public static final int sh3_hk42 = 2131166842;
  
  public static final int sh3_hk43 = 2131166843;
  
  public static final int sh3_hk44 = 2131166844;
  
  public static final int sh3_hk45 = 2131166845;
  
  public static final int sh3_hk46 = 2131166846;
  
  public static final int sh3_hk47 = 2131166847;
  
  public static final int sh3_hk48 = 2131166848;
  
  public static final int sh3_hk49 = 2131166849;
  
  public static final int sh3_hk50 = 2131166850;
  
  public static final int sh3_hk51 = 2131166851;
  
  public static final int sh3_hk52 = 2131166852;
  
  public static final int sh3_hk53 = 2131166853;
  
  public static final int sh3_hk54 = 2131166854;
  
  public static final int sh3_hk55 = 2131166855;
  
  public static final int sh3_hk56 = 2131166856;
  
  public static final int sh3_hk6 = 2131166857;
  
  public static final int sh3_hk7 = 2131166858;
  
  public static final int sh3_hk8 = 2131166859;
  
  public static final int sh3_hk9 = 2131166860;
  
  /**
   * sh3_ow has no suffix 5, so seventeen names span 2131166861 to 2131166877.
   */
  public static final int sh3_ow1 = 2131166861;
  
  public static final int sh3_ow10 = 2131166862;
  
  public static final int sh3_ow11 = 2131166863;
  
  public static final int sh3_ow12 = 2131166864;
  
  public static final int sh3_ow13 = 2131166865;
  
  public static final int sh3_ow14 = 2131166866;
  
  public static final int sh3_ow15 = 2131166867;
  
  public static final int sh3_ow16 = 2131166868;
  
  public static final int sh3_ow17 = 2131166869;
  
  public static final int sh3_ow18 = 2131166870;
  
  public static final int sh3_ow2 = 2131166871;
  
  public static final int sh3_ow3 = 2131166872;
  
  public static final int sh3_ow4 = 2131166873;
  
  public static final int sh3_ow6 = 2131166874;
  
  public static final int sh3_ow7 = 2131166875;
  
  public static final int sh3_ow8 = 2131166876;
  
  public static final int sh3_ow9 = 2131166877;
  
  /**
   * sh3_tb has no suffix 9 or 10, so sixteen names run from 2131166878 to 2131166893.
   */
  public static final int sh3_tb1 = 2131166878;
  
  public static final int sh3_tb11 = 2131166879;
  
  public static final int sh3_tb12 = 2131166880;
  
  public static final int sh3_tb13 = 2131166881;
  
  public static final int sh3_tb14 = 2131166882;
  
  public static final int sh3_tb15 = 2131166883;
  
  public static final int sh3_tb16 = 2131166884;
  
  public static final int sh3_tb17 = 2131166885;
  
  public static final int sh3_tb18 = 2131166886;
  
  public static final int sh3_tb2 = 2131166887;
  
  public static final int sh3_tb3 = 2131166888;
  
  public static final int sh3_tb4 = 2131166889;
  
  public static final int sh3_tb5 = 2131166890;
  
  public static final int sh3_tb6 = 2131166891;
  
  public static final int sh3_tb7 = 2131166892;
  
  public static final int sh3_tb8 = 2131166893;
  
  public static final int sh4 = 2131166894;
  
  public static final int sh4_1 = 2131166895;
  
  public static final int sh5 = 2131166896;
  
  public static final int sh5_1 = 2131166897;
  
  public static final int sh6 = 2131166898;
  
  public static final int sh6_1 = 2131166899;
  
  public static final int sh7 = 2131166900;
  
  public static final int sh7_1 = 2131166901;
  
  public static final int sh8 = 2131166902;
  
  public static final int sh8_1 = 2131166903;
  
  public static final int sh9 = 2131166904;
  
  public static final int sh9_1 = 2131166905;
  
  public static final int shadow = 2131166906;
  
  /**
   * shadow_0_stars to shadow_3_stars are 2131166907 to 2131166910, and shadow_locked is
   * 2131166911. The same n-star arithmetic as deff_, match_ and memory_ applies.
   */
  public static final int shadow_0_stars = 2131166907;
  
  public static final int shadow_1_stars = 2131166908;
  
  public static final int shadow_2_stars = 2131166909;
  
  public static final int shadow_3_stars = 2131166910;
  
  public static final int shadow_locked = 2131166911;
  
  /**
   * shk_0 to shk_3 are single digits, so shk_0 + n gives shk_n for n from 0 to 3 (2131166912 to
   * 2131166915).
   */
  public static final int shk_0 = 2131166912;
  
  public static final int shk_1 = 2131166913;
  
  public static final int shk_2 = 2131166914;
  
  public static final int shk_3 = 2131166915;
  
  public static final int single_button_bg = 2131166916;
  
  public static final int slash = 2131166917;
  
  public static final int sound = 2131166918;
  
  public static final int sound_off = 2131166919;
  
  public static final int sound_on = 2131166920;
  
  public static final int sp = 2131166921;
  
  public static final int sp1 = 2131166922;
  
  public static final int sp_1 = 2131166923;
  
  public static final int sp_10 = 2131166924;
  
  public static final int sp_11 = 2131166925;
  
  public static final int sp_12 = 2131166926;
  
  public static final int sp_13 = 2131166927;
  
  public static final int sp_14 = 2131166928;
  
  public static final int sp_15 = 2131166929;
  
  public static final int sp_2 = 2131166930;
  
  public static final int sp_3 = 2131166931;
  
  public static final int sp_4 = 2131166932;
  
  public static final int sp_5 = 2131166933;
  
  public static final int sp_6 = 2131166934;
  
  public static final int sp_7 = 2131166935;
  
  public static final int sp_8 = 2131166936;
  
  /**
   * sp_9 is 2131166937 and splash_screen below is 2131166939. The value 2131166938 has no name in
   * this class.
   */
  public static final int sp_9 = 2131166937;
  
  public static final int splash_screen = 2131166939;
  
  public static final int spr_big_frame = 2131166940;
  
  public static final int src_1 = 2131166941;
  
  public static final int src_10 = 2131166942;
  
  public static final int src_11 = 2131166943;
  
  public static final int src_12 = 2131166944;
  
  public static final int src_13 = 2131166945;
  
  public static final int src_14 = 2131166946;
  
  public static final int src_15 = 2131166947;
  
  public static final int src_16 = 2131166948;
  
  public static final int src_17 = 2131166949;
  
  public static final int src_18 = 2131166950;
  
  public static final int src_19 = 2131166951;
  
  public static final int src_2 = 2131166952;
  
  public static final int src_20 = 2131166953;
  
  public static final int src_21 = 2131166954;
  
  public static final int src_22 = 2131166955;
  
  public static final int src_3 = 2131166956;
  
  public static final int src_4 = 2131166957;
  
  public static final int src_5 = 2131166958;
  
  public static final int src_6 = 2131166959;
  
  public static final int src_7 = 2131166960;
  
  public static final int src_8 = 2131166961;
  
  public static final int src_9 = 2131166962;
  
  public static final int star = 2131166963;
  
  public static final int stickers = 2131166964;
  
  public static final int stk_icn_4 = 2131166965;
  
  public static final int three_star = 2131166966;
  
  /**
   * timer is 2131166967, and timer0 to timer12 follow in text order. timer10, timer11 and timer12
   * sit between timer1 (2131166969) and timer2 (2131166973), so timer0 + n matches timerN only for
   * n of 0 and 1.
   */
  public static final int timer = 2131166967;
  
  public static final int timer0 = 2131166968;
  
  public static final int timer1 = 2131166969;
  
  public static final int timer10 = 2131166970;
  
  public static final int timer11 = 2131166971;
  
  public static final int timer12 = 2131166972;
  
  public static final int timer2 = 2131166973;
  
  public static final int timer3 = 2131166974;
  
  public static final int timer4 = 2131166975;
  
  public static final int timer5 = 2131166976;
  
  public static final int timer6 = 2131166977;
  
  public static final int timer7 = 2131166978;
  
  public static final int timer8 = 2131166979;
  
  public static final int timer9 = 2131166980;
  
  public static final int timer_off = 2131166981;
  
  public static final int timer_on = 2131166982;
  
  public static final int toast_frame = 2131166983;
  
  public static final int tooltip_frame_dark = 2131166984;
  
  public static final int tooltip_frame_light = 2131166985;
  
  public static final int tr = 2131166986;
  
  public static final int tr1 = 2131166987;
  
  public static final int tr4 = 2131166988;
  
  public static final int tr_1 = 2131166989;
  
  public static final int tr_10 = 2131166990;
  
  public static final int tr_11 = 2131166991;
  
  public static final int tr_12 = 2131166992;
  
  public static final int tr_13 = 2131166993;
  
  public static final int tr_14 = 2131166994;
  
  public static final int tr_15 = 2131166995;
  
  public static final int tr_2 = 2131166996;
  
  public static final int tr_3 = 2131166997;
  
  public static final int tr_4 = 2131166998;
  
  public static final int tr_5 = 2131166999;
  
  public static final int tr_6 = 2131167000;
  
  public static final int tr_7 = 2131167001;
  
  public static final int tr_8 = 2131167002;
  
  /**
   * tr_9 is 2131167003 and the next entry is 2131167005. This leaves 2131167004 unnamed, the last
   * gap in the listing.
   */
  public static final int tr_9 = 2131167003;
  
  /**
   * The tt_appdownloader_ and ttdownloader_ names form one consecutive run from 2131167005 to
   * 2131167022. tt_ sorts before ttd because '_' (0x5F) is below 'd' (0x64).
   */
  public static final int tt_appdownloader_action_bg = 2131167005;
  
  public static final int tt_appdownloader_action_new_bg = 2131167006;
  
  public static final int tt_appdownloader_ad_detail_download_progress = 2131167007;
  
  public static final int tt_appdownloader_detail_download_success_bg = 2131167008;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal = 2131167009;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131167010;
  
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131167011;
  
  public static final int ttdownloader_bg_appinfo_btn = 2131167012;
  
  public static final int ttdownloader_bg_appinfo_dialog = 2131167013;
  
  public static final int ttdownloader_bg_button_blue_corner = 2131167014;
  
  public static final int ttdownloader_bg_kllk_btn1 = 2131167015;
  
  public static final int ttdownloader_bg_kllk_btn2 = 2131167016;
  
  public static final int ttdownloader_bg_transparent = 2131167017;
  
  public static final int ttdownloader_bg_white_corner = 2131167018;
  
  public static final int ttdownloader_dash_line = 2131167019;
  
  public static final int ttdownloader_icon_back_arrow = 2131167020;
  
  public static final int ttdownloader_icon_download = 2131167021;
  
  public static final int ttdownloader_icon_yes = 2131167022;
  
  public static final int two_dots = 2131167023;
  
  public static final int two_star = 2131167024;
  
  /**
   * um_1 to um_28 fill 2131167025 to 2131167052. um_3 is 2131167046, after um_28.
   */
  public static final int um_1 = 2131167025;
  
  public static final int um_10 = 2131167026;
  
  public static final int um_11 = 2131167027;
  
  public static final int um_12 = 2131167028;
  
  public static final int um_13 = 2131167029;
  
  public static final int um_14 = 2131167030;
  
  public static final int um_15 = 2131167031;
  
  public static final int um_16 = 2131167032;
  
  public static final int um_17 = 2131167033;
  
  public static final int um_18 = 2131167034;
  
  public static final int um_19 = 2131167035;
  
  public static final int um_2 = 2131167036;
  
  public static final int um_20 = 2131167037;
  
  public static final int um_21 = 2131167038;
  
  public static final int um_22 = 2131167039;
  
  public static final int um_23 = 2131167040;
  
  public static final int um_24 = 2131167041;
  
  public static final int um_25 = 2131167042;
  
  public static final int um_26 = 2131167043;
  
  public static final int um_27 = 2131167044;
  
  public static final int um_28 = 2131167045;
  
  public static final int um_3 = 2131167046;
  
  public static final int um_4 = 2131167047;
  
  public static final int um_5 = 2131167048;
  
  public static final int um_6 = 2131167049;
  
  public static final int um_7 = 2131167050;
  
  public static final int um_8 = 2131167051;
  
  public static final int um_9 = 2131167052;
  
  public static final int utils_toast_bg = 2131167053;
  
  public static final int v = 2131167054;
  
  /**
   * The v_ suffixes step by 2 (00000 to 00012) while the values step by 1. For an even suffix s
   * the value is 2131167055 + s/2; v_00008 is 2131167059.
   */
  public static final int v_00000 = 2131167055;
  
  public static final int v_00002 = 2131167056;
  
  public static final int v_00004 = 2131167057;
  
  public static final int v_00006 = 2131167058;
  
  public static final int v_00008 = 2131167059;
  
  public static final int v_00010 = 2131167060;
  
  public static final int v_00012 = 2131167061;
  
  public static final int v_animation = 2131167062;
  
  public static final int white_dot = 2131167063;
  
  public static final int win1 = 2131167064;
  
  public static final int win2 = 2131167065;
  
  public static final int win3 = 2131167066;
  
  public static final int win4 = 2131167067;
  
  public static final int wt = 2131167068;
  
  public static final int wt2 = 2131167069;
  
  public static final int wt4 = 2131167070;
  
  public static final int x = 2131167071;
  
  public static final int x_animation = 2131167072;
  
  /**
   * x_botton_00000 to x_botton_00010 follow the same halving rule from 2131167073, so
   * x_botton_00010 is 2131167078. x_botton_00011 breaks the rule: it is 2131167079, one more than
   * x_botton_00010, rather than the 2131167078.5 the halving would give.
   */
  public static final int x_botton_00000 = 2131167073;
  
  public static final int x_botton_00002 = 2131167074;
  
  public static final int x_botton_00004 = 2131167075;
  
  public static final int x_botton_00006 = 2131167076;
  
  public static final int x_botton_00008 = 2131167077;
  
  public static final int x_botton_00010 = 2131167078;
  
  public static final int x_botton_00011 = 2131167079;
  
  /**
   * yes is the highest value, 2131167080, which lies 1896 above abc. With 1889 fields, that span
   * leaves 8 unnamed values: 2131165252, 2131165253, 2131165259, 2131165260, 2131165261,
   * 2131165330, 2131166938 and 2131167004. Every value is below Integer.MAX_VALUE (2147483647), so
   * all are positive ints.
   */
  public static final int yes = 2131167080;
  
  /**
   * The private constructor stops code outside the class from creating instances. Together with
   * final on the class, this means the constants can only be read statically.
   */
  private R$drawable() {}
}
