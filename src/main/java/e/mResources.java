/*
 * Holds the game's user-interface text as public static fields that the rest of the client reads
 * directly, and swaps the whole set at once by language. Class loading runs the field initializers
 * first, which leave each field empty or null, and then the static block calls loadLanguague with
 * ENGLISH, so English is selected before other code can read a field. loadLanguague records the
 * chosen code in language, sets LoginScr.imgTitle to a title image for that language and client
 * build, and then calls one per-language loader class. Later calls to loadLanguague switch
 * language at run time, and replace hands a template and a value to NinjaUtil.replace with # as
 * the marker.
 */
package e;

import f.NinjaUtil;

import g.Res;

import not1.mSystem;

import not2.LoginScr;

/**
 * Every member is static, so the fields act as one shared global table: whatever loadLanguague or
 * a loader assigns is seen at once by every reader, with no per-screen copy.
 */
public class mResources {
	/**
	 * Language codes accepted by loadLanguague. Each value matches exactly one case of its switch,
	 * and any other byte matches none.
	 */
	public static final byte VIETNAM = 0;
	public static final byte ENGLISH = 1;
	public static final byte INDO = 2;
	/**
	 * Code of the most recently requested language. loadLanguague assigns it before the switch, so
	 * an unrecognized code such as 5 is still stored here even though no strings or title image
	 * are loaded for it.
	 */
	public static byte language;
	
	// Register account
	public static String REGISTOPROTECT = "";
	public static String REGISTERING = "";
	public static String SENDINGMSG="";
	public static String SENTMSG="";
    public static String NOSENDMSG="";
    public static String sendMsgSuccess="";
    public static String cannotSendMsg="";
    public static String sendGuessMsgSuccess="";
    public static String sendMsgFail="";
	
	public static String ALERT_PRIVATE_PASS_1="";
    public static String ALERT_PRIVATE_PASS_2="";
	public static String INPUT_PRIVATE_PASS="";
	
	public static String change_account="";
	public static String alreadyHadAccount1="";
	public static String alreadyHadAccount2="";
	
	public static String userBlank="";	
	public static String passwordBlank="";
	public static String accTooShort="";
	public static String phoneInvalid="";
	public static String emailInvalid="";
	public static String registerNewAcc ="";
	public static String selectServer="";
	public static String selectServer2="";
	public static String forgetPass="";
	
	public static String password = "";
	/**
	 * Arrays start with a fixed number of empty entries, here two. Code that indexes them before a
	 * loader has run gets empty strings instead of an exception, and the length set here holds
	 * unless the array reference itself is reassigned.
	 */
	public static String[] LOGINLABELS = new String[]{"", ""};
	public static String msg = "";
	public static String[] msgg={"",""};
	public static String no_msg="";
	public static String cancelAccountProtection="";
	public static String plsCheckAcc="";
	public static String phone="";
	
	public static String email="";
	public static String acc="";
	public static String pwd="";
	public static String goToWebForPassword="";
	
	
	public static String dragon_ball="";
	public static String character = "";
	public static String account = ""; 
	public static String account_server = "";
	public static String char_name_blank = "";
	public static String char_name_short = "";
	public static String char_name_long = "";	
	public static String changeNameChar = "";
	public static String char_name = "";
	public static String login = "";
	public static String login2 = "";
	public static String register = "";
	
	public static String WAIT = "";
	public static String PLEASEWAIT="";
	public static String CONNECTING = "";
	public static String LOGGING = "";
	public static String LOADING = "";
	public static String downloading_data = "";
	public static String select_server = "";
	public static String pls_restart_game_error = "";
	public static String lost_connection = "";
	public static String check_3G = "";
	public static String UPDATE = "";
	public static String change_zone = "";
	public static String select_zone = "";
	
	public static String website = "";
	public static String server = "";
	public static String planet = "";
	/**
	 * Five entries, so index-based readers can use positions 0 to 4; MENUNEWCHAR and MENUGENDER
	 * below have three each.
	 */
	public static String[] MENUME = new String[]{"","","","",""};
	public static String[] MENUNEWCHAR = {"","",""};
	public static String[] MENUGENDER = {"","",""};
	
	/**
	 * Ten entries, indexed 0 to 9.
	 */
	public static String[] CHAR_ORDER = {"","","","","","","","","",""};
	/**
	 * Two-dimensional table of four rows with two strings each, so valid indexes run [0..3][0..1];
	 * mainTab2 below has five rows, so [0..4][0..1].
	 */
	public static String[][] mainTab1 = new String[][]{{"",""},{
		"",""},{"",""},{"",""}};
	public static String[][] mainTab2 = new String[][]{{"",""},{
		"",""},{"",""},{"",""},{"",""}};
	
	/**
	 * Two rows of two strings; petMainTab2 below has a single row of two.
	 */
	public static String[][] petMainTab = new String[][]{{"",""},{
		"",""}};
	public static String[][] petMainTab2 = {{"",""}};
	
	public static String[] key_skill_qwerty = {"","","","",""};
	public static String[] key_skill = {"","","","",""};
	public static String SKILL_FAIL = "";
	public static String HP_EMPTY = "";
	public static String ZONE_HERE = "";
	
	/**
	 * From here on many fields have no initializer, so they hold null, not an empty string, until
	 * something assigns them. Concatenating one gives the text null, and calling a method on it
	 * throws NullPointerException.
	 */
	public static String notYetSell;
	public static String nhanngoc;
	public static String nhantien;
	public static String daban;
	public static String dangban;
	
	public static String analog;
	public static String remain;
	public static String turnOnAnalog;
	public static String turnOffAnalog;
	public static String regNote;
	
	public static String page;
	public static String num;
	public static String note;
	public static String status;
	/**
	 * Four entries declared with C-style brackets, which still makes the type String[]. Unlike the
	 * other placeholders, the first entry is a single space rather than an empty string.
	 */
	public static String DES_TASK[] = {" ","",""
		,""};
	public static String DIES[] = {"",""
		,"",""};
	public static String[] SYNTHESIS = {"",""
		,""};
	
	/**
	 * Twelve entries spread over several source lines, indexed 0 to 11.
	 */
	public static String[] tips = {"","",
		"","","","",
		"","",
		"","",""
		,""};
	
	public static String TASK_INPUT_CLASS = "";
	public static String SERI_NUM = "";
	public static String CARD_CODE = "";
	public static String pay_card = "";
	public static String pay_card2 = "";
	public static String serial_blank = "";
	public static String card_code_blank = "";
	public static String billion ="";
	public static String million ="";
	public static String MENU = "";
	public static String CLOSE = "";
	public static String ON = "";
	public static String OFF = "";
	public static String ENABLE = "";
	public static String DELETE = "";
	public static String VIEW = "";
	public static String CONTINUE = "";
	public static String NEXTSTEP = "";
	public static String USE = "";
	public static String SORT = "";
	public static String YES = "";
	public static String NO = "";
	public static String EXIT = "";
	public static String CHAT = "";
	public static String REVENGE = "";
	public static String OK = "";
	public static String retry = "";
	public static String uncheck = "";
	public static String remember = "";
	public static String ACCEPT = "";
	public static String CANCEL = "";
	public static String SELECT = "";
	public static String enter = "";
	public static String open_link = "";
	public static String DOYOUWANTEXIT = "";
	public static String NEWCHAR = "";
	public static String LOCKED = "";
	public static String KILL = "";
	public static String KILLBOSS = "";
	public static String NOLOCK = "";
	public static String XU = "";
	public static String LUONG = "";
	public static String PK_NOW = "";
	public static String CUU_SAT = "";
	public static String NOT_ENOUGH_MP = "";
	public static String you_receive = "";
	public static String MONTH = "";
	public static String WEEK = "";
	public static String DAY = "";
	public static String HOUR = "";
	public static String SECOND = "";
	public static String MINUTE = "";
	public static String FOREVER = "";
	public static String BACK = "";
	public static String NOUPGRADE = "";
	public static String NOTUPGRADE = "";
	public static String UPGRADE = "";
	public static String UPGRADING = "";
	
	public static String LEARN_SKILL = "";
	
	
	public static String rank = "";
	public static String active_point = "";
	public static String friend = "";
	public static String enemy = "";
	public static String no_friend = "";
	public static String chat_world = "";
	public static String change_flag = "";
	public static String option = "";
	public static String[] inventory = {"" ,""};
	public static String[] combine = {"",""};
	
	public static String[] mapp = {"",""};
	public static String[] item_give = {"",""};
	public static String zone = "";
	public static String map = "";
	public static String item = "";
	public static String give_upper = "";
	public static String receive_upper = "";
	public static String donate = "";
	public static String chat_with = "";
	public static String give_pea = "";
	public static String receive_pea = "";
	public static String receive = "";
	public static String clan_point = "";
	public static String power = "";
	public static String clan_leader = "";
	public static String clan_coleader = "";
	public static String power_point = "";
	public static String member = "";
	public static String[] memberr = {"",""};
	public static String[] chatClan = {"",""};
	public static String[] leaveClan = {"",""};
	public static String[] createClan = {"",""};
	public static String[] findClan = {"",""};
	public static String level = "";
	public static String clan_birthday = "";
	public static String clan_list = "";
	public static String create = "";
	public static String find = "";
	public static String leave = "";
	public static String not_join_clan = "";
	public static String input_clan_name = "";
	public static String clan_name = "";
	public static String chat_clan = "";
	public static String input_clan_name_to_create = "";
	public static String input_clan_slogan = "";
	public static String do_u_want_join_clan = "";
	public static String select_clan_icon = "";
	public static String request_join_clan = "";
	public static String view_clan_member = "";
	public static String create_clan_co_leader = "";
	public static String create_clan_leader = "";
	public static String disable_clan_mastership = "";
	public static String kick_clan_mem = "";
	public static String clan_name_blank = "";
	public static String clan_slogan_blank = "";
	public static String cannot_find_clan = "";
	public static String ago = "";
	public static String findingClan = ""; 
	
	public static String high = "";
	public static String medium = "";
	public static String low = "";
	public static String increase_vga = "";
	public static String decrease_vga = "";
	public static String chest = "";
	public static String[] chestt = {"",""};
	
	public static String[] item_receive = {"",""};
	public static String item_receive2 = "";
	public static String not_enough_luong_world_channel="";
	public static String hasJustUpgrade1 = "";
	public static String hasJustUpgrade2 = "";
	public static String potential_to_learn = "";
	public static String potential_point = "";
	public static String achievement_point = "";
	public static String increase = "";
	public static String increase_upper = "";
	public static String not_enough_potential_point1 = "";
	public static String not_enough_potential_point2 = "";
	public static String use_potential_point_for1 = "";
	public static String use_potential_point_for2 = "";
	public static String for_HP = "";
	public static String for_KI = "";
	public static String for_hit_point = "";
	public static String for_armor = "";
	public static String for_crit = "";
	public static String can_buy_from_Uron1 = "";
	public static String can_buy_from_Uron2 = "";
	public static String can_buy_from_Uron3 = "";
	
	public static String HP = "";
	public static String KI = "";
	public static String hit_point = "";
	public static String armor = "";
	public static String vitality = "";
	public static String critical = "";
	
	public static String cap_do = "";
	public static String KI_consume = "";
	public static String speed = "";
	public static String milisecond = "";
	public static String max_level_reach = "";
	public static String next_level_require = "";
	public static String potential = "";
	public static String not_learn = "";
	public static String learn_require = "";
	public static String learn = "";
	/**
	 * C-style array declaration with two entries; the type is the same String[] as the
	 * bracket-after-type form used elsewhere.
	 */
	public static String zonee[] = {"",""};
	public static String to_gain_20hp = "";
	public static String to_gain_20mp = "";
	public static String to_gain_1pow = "";
	
	public static String hp_ki_full = "";
	public static String quest_place="";
	public static String no_mission ="";
	public static String reward_mission="";
	public static String achievement_mission="";
	public static String trangbi="";
	public static String wat_do_u_want = "";
	public static String off="";
	public static String on="";
	public static String select_map="";
	public static String offPlease="";
	public static String onPlease="";
	public static String no_enemy = "";
	public static String input_Inventory_Pass_wrong="";
	/**
	 * Unlike its neighbours this field has no initializer, so it starts as null while the fields
	 * around it start empty.
	 */
	public static String input_Inventory_Pass;
	public static String not_register_yet="";


	public static String no_map ="";
	public static String go_to_quest="";
	
	public static String trade ="";
	public static String not_lock_trade = "";
	public static String not_lock_trade_upper = "";
	public static String locked_trade = "";
	public static String locked_trade_upper = "";
	public static String lock_trade = "";
	public static String wait_opp_lock_trade = "";
	public static String press_done ="";
	public static String THROW = "";
	public static String SPLIT = "";
	public static String done = "";
	public static String opponent = "";
	public static String you ="";
	public static String lock = "";
	public static String money_trade = "";
	public static String GETOUT= "";
	public static String MOVEOUT= "";
	public static String MOVEFORPET= "";
	public static String GETOUTMONEY= "";
	public static String GETINMONEY= "";
	public static String SENDMONEY= "";
	public static String GETIN= "";
	public static String SALE= "";
	public static String SALES= "";
	public static String SALEALL= "";
	public static String BUY= "";
	public static String BUYS= "";
	public static String input_money_to_trade ="";
	public static String input_money="";
	public static String input_money_wrong ="";
	public static String not_enough_money ="";
	public static String input_quantity_to_trade="";
	public static String input_quantity="";
	public static String input_quantity_wrong="";
	public static String already_has_item="";
	public static String unlock_item_to_trade="";
	
	public static String from_earth = "";
	public static String from_namec = "";
	public static String from_sayda = "";
	public static String expire = "";
	public static String used = "";
	public static String place = "";
	public static String pow_request = "";
	public static String your_pow = "";
	public static String make_shortcut = "";
	public static String into_place = "";
	public static String move_to_chest = "";
	public static String move_to_chest2 = "";
	public static String do_accept_qwerty = "";
	public static String do_accept = "";
	public static String press_chat_querty = "";
	public static String press_chat = "";
	public static String press_twice="";
	public static String saying="";
	public static String miss="";
	public static String can_harvest="";
	public static String plsRestartGame="";
	public static String is_online="";
	public static String is_offline="";
	public static String make_friend="";
	public static String chat_player="";
	public static String say_hello ="";
	
	public static String say_wat_do_u_want_to_buy="";
	public static String say_wat_do_u_want_to_buy2="";
	
	public static String do_u_sure_to_trade="";
	public static String learn_with="";
	public static String buy_with="";
	public static String can_not_do_when_die="";
	public static String use_for_combine="";
	public static String use_for_trade="";
	
	public static String world_channel_5_luong="";
	public static String want_to_trade = "";
	
	public static String time = "";
	public static String join_date = "";
	public static String received = "";
	
	/**
	 * Five entries, indexed 0 to 4.
	 */
	public static String clanEmpty[] = new String[]{"","",
		"","",""};
	
	public static String root = "";
	public static String need = "";
	public static String need_upper = "";
	public static String free = "";
	public static String free1 = "";
	public static String free2 = "";
	public static String select_item = "";
	public static String random = "";
	public static String[] khau_hieuu = {""};
	public static String[] bieu_tuongg = {""};
	
	public static String request_pea = "";
	public static String request_pea2[] = {"",""};
	/**
	 * Three rows of three strings, indexed [0..2][0..2].
	 */
	public static String[][] hairStyleName = {{"","",""},{"",
		"",""},{"","",""}};
	public static String faster;
	public static String fasterQuestion;
	public static String finishBomong;
	public static String kiguiXu;
	public static String kiguiLuong;
	public static String kiguiLuongchat;
	public static String kiguiXuchat;
	public static String getUp;
	public static String getDown;
	public static String sure_fusion;
	public static String charger;
	public static String combineSpell;
	public static String combineSuccess;
	public static String combineFail;
	
	public static String kigui;
	public static String huy;

	/**
	 * Declared without an array, so strSound is null and has no length until assigned; reading
	 * strSound.length before then throws NullPointerException.
	 */
	public static String[] strSound;

	public static String fusion;
	public static String pet;
	public static String upTop;
	public static String defend;
	public static String follow;
	public static String attack;
	
	public static String fusionForever;
	public static String inventory_Pass;
	public static String turnOnSound;
	public static String turnOffSound;
	
	public static String huykigui;
	public static String vuilongnhapduthongtin;
	public static String chuacotaikhoan;
	public static String choigame;
	public static String gohome;
	public static String choitiep;
	public static String playAcc;
	public static String playNew;
	public static String taidulieu;
	public static String taidulieudechoi;
	public static String cauhinhthap;
	public static String cauhinhcao;
	public static String maychutathoacmatsong;
	
	
	static {
		// This block comes after every field initializer in the source, and Java runs static
		// initializers in textual order, so the loader runs only once the empty and null defaults
		// are in place. If the block were moved above the fields, the fields that have
		// initializers would run afterwards and reset whatever the loader assigned to them back to
		// empty strings.
		loadLanguague(ENGLISH);
	}
	
	/**
	 * Switches every language-dependent resource in one call. The order is: log the code, store it
	 * in language, then pick the title image and call the per-language loader, so language already
	 * holds the new code while the loader runs. Example: loadLanguague(INDO) logs LOAD LANGUAGE 2,
	 * sets language to 2, loads myTexture2dlogoE.png and calls IndonesianText.load(). A code
	 * outside 0 to 2 matches no case, so the title image and all strings stay as they were.
	 */
	public static void loadLanguague(byte lang) {
		Res.out("LOAD LANGUAGE " + lang);
		language = lang;
		// Switches on the stored field rather than the parameter; both hold the same value at this
		// point, since language was assigned on the previous line.
		switch (language) {
		case VIETNAM:
			// client type 3 with a direct build uses its own title logo
			if (mSystem.clientType == 3 && mSystem.isDirect){
				LoginScr.imgTitle = mSystem
						.loadImage("/mainImage/myTexture2dlogott.png");
			} else {
				// Any other client type, or clientType 3 without isDirect, gets
				// myTexture2dlogo.png.
				LoginScr.imgTitle = mSystem
						.loadImage("/mainImage/myTexture2dlogo.png");
			}
			
			// Vietnamese text comes from UiStrings; each case calls exactly one loader, and only
			// after the title image has been set.
			UiStrings.load();
			break;
			
		case ENGLISH:
			// Same test as the VIETNAM case: clientType must be 3 and isDirect must be true to get
			// myTexture2dlogoEtt.png, so clientType 3 with isDirect false falls to
			// myTexture2dlogoE.png.
			if (mSystem.clientType == 3 && mSystem.isDirect){
				LoginScr.imgTitle = mSystem.loadImage("/mainImage/myTexture2dlogoEtt.png");
			} else {
				LoginScr.imgTitle = mSystem.loadImage("/mainImage/myTexture2dlogoE.png");
			}
			// English text is loaded by GameStrings, and this is the case the static block runs
			// when the class is first loaded.
			GameStrings.load();
			
			break;
		case INDO:
			// INDO has no client-type test and reuses the English title image, so every build
			// requesting INDO shows myTexture2dlogoE.png.
			LoginScr.imgTitle = mSystem.loadImage("/mainImage/myTexture2dlogoE.png");
			IndonesianText.load();
			break;

		}
	}
	
	/**
	 * Passes inString to NinjaUtil.replace with "#" fixed as the second argument and flag as the
	 * third, so callers name only the template and the value. How many # occurrences change, and
	 * what happens on a null argument, depends on NinjaUtil.replace.
	 */
	public static String replace(String inString, String flag){
		return NinjaUtil.replace(inString, "#", flag);
	}
}
