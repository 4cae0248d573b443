package com.dradavik.wallet;

/** Application-level resource identifier class. */
@SuppressWarnings("all")
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;
    public static int fade_out = 2130771997;
    public static int slide_in_right = 2130772014;
    public static int slide_out_left = 2130772015;
    public static int slide_up = 2130772016;
  }

  public static final class color {
    private color() {}

    public static int accent = 2131034137;
    public static int background = 2131034142;
    public static int black = 2131034147;
    public static int card_background = 2131034162;
    public static int divider = 2131034209;
    public static int error = 2131034210;
    public static int gradient_end = 2131034215;
    public static int gradient_start = 2131034216;
    public static int ic_launcher_background = 2131034219;
    public static int info = 2131034220;
    public static int primary = 2131034874;
    public static int primary_dark = 2131034875;
    public static int primary_light = 2131034878;
    public static int status_bar = 2131034891;
    public static int success = 2131034892;
    public static int surface = 2131034893;
    public static int text_hint = 2131034900;
    public static int text_primary = 2131034901;
    public static int text_secondary = 2131034902;
    public static int warning = 2131034905;
    public static int white = 2131034906;
    public static int white_50 = 2131034907;
    public static int white_70 = 2131034908;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_corner_radius = 2131099732;
    public static int button_height = 2131099733;
    public static int card_corner_radius = 2131099734;
    public static int card_elevation = 2131099735;
    public static int indicator_active_width = 2131099808;
    public static int indicator_height = 2131099809;
    public static int indicator_margin = 2131099810;
    public static int indicator_width = 2131099811;
    public static int spacing_lg = 2131100446;
    public static int spacing_md = 2131100447;
    public static int spacing_sm = 2131100448;
    public static int spacing_xl = 2131100449;
    public static int spacing_xs = 2131100450;
  }

  public static final class drawable {
    private drawable() {}

    public static int badge_highlight = 2131165305;
    public static int btn_primary_rounded = 2131165310;
    public static int circle_bg = 2131165315;
    public static int circle_icon_bg = 2131165316;
    public static int ic_2fa_feature = 2131165324;
    public static int ic_apy_feature = 2131165325;
    public static int ic_collateral_feature = 2131165335;
    public static int ic_community_feature = 2131165336;
    public static int ic_compound_feature = 2131165337;
    public static int ic_encryption_feature = 2131165338;
    public static int ic_exchange_feature = 2131165339;
    public static int ic_feature_analytics = 2131165340;
    public static int ic_feature_currency = 2131165341;
    public static int ic_feature_fees = 2131165342;
    public static int ic_feature_security = 2131165343;
    public static int ic_feature_support = 2131165344;
    public static int ic_feature_transfer = 2131165345;
    public static int ic_flexible_feature = 2131165346;
    public static int ic_global_feature = 2131165347;
    public static int ic_help_center_feature = 2131165348;
    public static int ic_instant_feature = 2131165349;
    public static int ic_insurance_feature = 2131165350;
    public static int ic_launcher_foreground = 2131165352;
    public static int ic_live_chat_feature = 2131165353;
    public static int ic_no_connection = 2131165361;
    public static int ic_onboarding_loans = 2131165362;
    public static int ic_onboarding_security = 2131165363;
    public static int ic_onboarding_staking = 2131165364;
    public static int ic_onboarding_support = 2131165365;
    public static int ic_onboarding_wallet = 2131165366;
    public static int ic_rates_feature = 2131165367;
    public static int ic_shield = 2131165369;
    public static int ic_wallet_feature = 2131165370;
    public static int indicator_active = 2131165372;
    public static int indicator_inactive = 2131165373;
    public static int loading_spinner = 2131165374;
  }

  public static final class id {
    private id() {}

    public static int bottomContainer = 2131230814;
    public static int bottomSection = 2131230815;
    public static int btnContinue = 2131230825;
    public static int btnGetStarted = 2131230826;
    public static int btnNext = 2131230827;
    public static int btnSkip = 2131230828;
    public static int checkAge = 2131230842;
    public static int checkCookies = 2131230843;
    public static int checkPrivacy = 2131230844;
    public static int checkTerms = 2131230845;
    public static int checkUpdates = 2131230846;
    public static int featureCard1 = 2131230919;
    public static int featureCard2 = 2131230920;
    public static int featureCard3 = 2131230921;
    public static int featureCard4 = 2131230922;
    public static int featureCard5 = 2131230923;
    public static int featureCard6 = 2131230924;
    public static int featureDesc = 2131230925;
    public static int featureIcon = 2131230926;
    public static int featureTitle = 2131230927;
    public static int greetingText = 2131230949;
    public static int headerLayout = 2131230953;
    public static int iconBackground = 2131230962;
    public static int indicatorLayout = 2131230971;
    public static int linkCookies = 2131230987;
    public static int linkPrivacy = 2131230988;
    public static int linkTerms = 2131230989;
    public static int loadingText = 2131230992;
    public static int navigationButtons = 2131231053;
    public static int pageDescription = 2131231093;
    public static int pageHighlight = 2131231094;
    public static int pageIcon = 2131231095;
    public static int pageTitle = 2131231096;
    public static int splashAppName = 2131231164;
    public static int splashLogo = 2131231165;
    public static int splashProgress = 2131231166;
    public static int splashTagline = 2131231167;
    public static int viewPager = 2131231242;
  }

  public static final class layout {
    private layout() {}

    public static int activity_consent = 2131427356;
    public static int activity_features = 2131427357;
    public static int activity_onboarding = 2131427358;
    public static int activity_splash = 2131427359;
    public static int item_feature_card = 2131427380;
    public static int item_onboarding_page = 2131427381;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static int age_desc = 2131689499;
    public static int age_title = 2131689500;
    public static int agreements_subtitle = 2131689501;
    public static int agreements_title = 2131689502;
    public static int app_name = 2131689504;
    public static int check_connection = 2131689522;
    public static int continue_btn = 2131689524;
    public static int cookies_desc = 2131689525;
    public static int cookies_title = 2131689526;
    public static int data_desc = 2131689528;
    public static int data_title = 2131689529;
    public static int feature_1_desc = 2131689538;
    public static int feature_1_title = 2131689539;
    public static int feature_2_desc = 2131689540;
    public static int feature_2_title = 2131689541;
    public static int feature_3_desc = 2131689542;
    public static int feature_3_title = 2131689543;
    public static int feature_4_desc = 2131689544;
    public static int feature_4_title = 2131689545;
    public static int feature_5_desc = 2131689546;
    public static int feature_5_title = 2131689547;
    public static int feature_6_desc = 2131689548;
    public static int feature_6_title = 2131689549;
    public static int features_subtitle = 2131689550;
    public static int features_title = 2131689551;
    public static int finish = 2131689552;
    public static int get_started = 2131689553;
    public static int greeting_afternoon = 2131689554;
    public static int greeting_evening = 2131689555;
    public static int greeting_morning = 2131689556;
    public static int greeting_night = 2131689557;
    public static int loading = 2131689561;
    public static int loading_init = 2131689562;
    public static int loading_ready = 2131689563;
    public static int loading_sync = 2131689564;
    public static int loading_verify = 2131689565;
    public static int loans_feature_1_desc = 2131689566;
    public static int loans_feature_1_title = 2131689567;
    public static int loans_feature_2_desc = 2131689568;
    public static int loans_feature_2_title = 2131689569;
    public static int loans_feature_3_desc = 2131689570;
    public static int loans_feature_3_title = 2131689571;
    public static int next = 2131689672;
    public static int no_connection = 2131689673;
    public static int onboarding_loans_desc = 2131689674;
    public static int onboarding_loans_highlight = 2131689675;
    public static int onboarding_loans_title = 2131689676;
    public static int onboarding_security_desc = 2131689677;
    public static int onboarding_security_highlight = 2131689678;
    public static int onboarding_security_title = 2131689679;
    public static int onboarding_staking_desc = 2131689680;
    public static int onboarding_staking_highlight = 2131689681;
    public static int onboarding_staking_title = 2131689682;
    public static int onboarding_support_desc = 2131689683;
    public static int onboarding_support_highlight = 2131689684;
    public static int onboarding_support_title = 2131689685;
    public static int onboarding_wallet_desc = 2131689686;
    public static int onboarding_wallet_highlight = 2131689687;
    public static int onboarding_wallet_title = 2131689688;
    public static int privacy_desc = 2131689694;
    public static int privacy_title = 2131689695;
    public static int read_more = 2131689696;
    public static int retry = 2131689697;
    public static int security_feature_1_desc = 2131689702;
    public static int security_feature_1_title = 2131689703;
    public static int security_feature_2_desc = 2131689704;
    public static int security_feature_2_title = 2131689705;
    public static int security_feature_3_desc = 2131689706;
    public static int security_feature_3_title = 2131689707;
    public static int security_note = 2131689708;
    public static int skip = 2131689711;
    public static int splash_tagline = 2131689712;
    public static int staking_feature_1_desc = 2131689713;
    public static int staking_feature_1_title = 2131689714;
    public static int staking_feature_2_desc = 2131689715;
    public static int staking_feature_2_title = 2131689716;
    public static int staking_feature_3_desc = 2131689717;
    public static int staking_feature_3_title = 2131689718;
    public static int support_feature_1_desc = 2131689720;
    public static int support_feature_1_title = 2131689721;
    public static int support_feature_2_desc = 2131689722;
    public static int support_feature_2_title = 2131689723;
    public static int support_feature_3_desc = 2131689724;
    public static int support_feature_3_title = 2131689725;
    public static int terms_desc = 2131689726;
    public static int terms_title = 2131689727;
    public static int updates_desc = 2131689728;
    public static int updates_title = 2131689729;
    public static int wallet_feature_1_desc = 2131689730;
    public static int wallet_feature_1_title = 2131689731;
    public static int wallet_feature_2_desc = 2131689732;
    public static int wallet_feature_2_title = 2131689733;
    public static int wallet_feature_3_desc = 2131689734;
    public static int wallet_feature_3_title = 2131689735;
    public static int welcome_back = 2131689736;
    public static int welcome_subtitle = 2131689737;
    public static int welcome_title = 2131689738;
  }

  public static final class style {
    private style() {}

    public static int Theme_DradavikWallet = 2131755640;
    public static int Theme_DradavikWallet_White = 2131755641;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2131886081;
  }
}
