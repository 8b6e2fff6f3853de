/*
 * Fills in the game's English user-interface text by assigning literal strings and string arrays
 * to static fields inherited from mResources. A single static method, load, performs every
 * assignment in one pass, so those fields hold English text only after it has run. Some entries
 * are whole messages. Others are fragments meant to be joined with runtime values, which is why
 * their leading or trailing spaces matter. Several arrays are indexed by position, so the order of
 * their elements carries meaning.
 */
package e;

/**
 * Subclassing mResources lets load assign the inherited static fields by their bare names, without
 * qualifying each one with the superclass name.
 */
public class GameStrings extends mResources {

    /**
     * Running this again writes the same values. Each array field, however, gets a fresh array
     * object on every call, so code still holding a reference to an earlier array keeps the old
     * instance rather than seeing the new one.
     */
    public static void load() {
        sure_fusion = "Are you sure you fusion forever with your disciple? You will lost your disciple, all disciple's power will convert to your potential.";
        fusionForever = "Fusion dance forever";
        fusion = "Fusion dance";
        nhanngoc = "Receive gem";
        vuilongnhapduthongtin = "Please enter complete information";
        choitiep = "Continue";
        gohome = "Go home";
        status = "Status";
        attack = "Attack";
        defend = "Protect";
        follow = "Follow";
        pet = "Disciple";
        maychutathoacmatsong = "Connection lost. Please try again later";
        // A "\n" inside a label puts a line break in the text itself, so "Low\ngraphics" is two
        // lines of text in one string. Any code that measures or draws these labels has to handle
        // more than one line.
        cauhinhthap = "Low\ngraphics";
        cauhinhcao = "High\ngraphics";
        taidulieu = "Download";
        huy = "Cancel";
        choigame = "Play game";
        taidulieudechoi = "Please download data to play";
        chuacotaikhoan = "Not have account";
        combineSpell = "Abracadabra...";
        combineSuccess = "Congratulations my dear";
        combineFail = "Better luck next time my dear";
        fasterQuestion = "Do you want go to future now with 1 gem ?";
        faster = "Speed up";
        remain = "Remain";
        turnOnAnalog = "Turn on analog";
        turnOffAnalog = "Turn off analog";
        analog = "Analog";
        inventory_Pass = "Inventory Password ";
        input_Inventory_Pass = "Enter Security password";
        input_Inventory_Pass_wrong = "Security password must be 6 number.";
        regNote = "Please enter your number phone or email ,then enter your password to create new account";
        note = "You will lost your account forever if you change to another account,do you agree ?";
        REGISTOPROTECT = "Register to protect account";
        finishBomong = "You must finish the mission find 6 star dragon ball to recharge";
        charger = "Buy more gems";
        notYetSell = "No items to buy";
        getUp = "Hold up to get more";
        getDown = "Hold down to get more";
        page = "Page";
        upTop = "Up top";
        num = "Quaintly";
        // The "\n" variants used for buttons pair with single-line versions for chat or dialog
        // text, such as kiguiXu with kiguiXuchat. Keep each pair worded alike when editing either
        // one.
        kiguiXu = "Consign by\ngem";
        kiguiLuong = "Consign by\ngold";
        kiguiXuchat = "Consign by gem";
        kiguiLuongchat = "Consign by gold";
        huykigui = "Cancel\nconsign";
        nhantien = "Get\nmoney";
        daban = "Sold";
        dangban = "Selling";
        kigui = "Consign";
        turnOffSound = "Sound off";
        turnOnSound = "Sound on";
        no_enemy = "No enemy";
        selectServer2 = "Select server";
        rank = "Rank";
        active_point = "Active point";
        REGISTERING = "Registering";
        SENDINGMSG = "Sending message..";
        SENTMSG = "Sent message, please wait for confirmed message.";
        NOSENDMSG = "Message can not be delivered. Please check your account and restart game.";
        MOVEFORPET = "User for\ndisciple";
        sendMsgSuccess = "Message delivered";
        cannotSendMsg = "Can not send message";
        sendGuessMsgSuccess = "Congratulation, you have just send predicted message successfully.";
        sendMsgFail = "Message sending failed.";
        ALERT_PRIVATE_PASS_1 = "Password must be 6 characters length.";
        ALERT_PRIVATE_PASS_2 = "Enter number for private password only.";
        INPUT_PRIVATE_PASS = "Enter private password";
        change_account = "Select account";
        // This is the first half of a sentence; the trailing space here and the leading space in
        // alreadyHadAccount2 leave room for a value joined between them, for example "...at server
        // " + name + " before ?".
        alreadyHadAccount1 = "Did you already play and own a Dragon Ball Online's account at server ";
        alreadyHadAccount2 = " before ?";
        userBlank = "You didn't enter you email or phone number.";
        passwordBlank = "You didn't enter password";
        accTooShort = "Account name must be longer than 5 character";
        phoneInvalid = "Phone number is invalid. Please enter like these following form: 0912345678 or 84918765432";
        emailInvalid = "Email is invalid. Please enter like these following form: yournamehere@yahoo.com or yournamehere@gmail.com";
        registerNewAcc = "Register\nnew\naccount";
        selectServer = "Select\nserver";
        forgetPass = "Forget pwd";
        password = "Password";
        // The two elements are separate lines of one notice, so changing the wording means keeping
        // the sentence split across both entries.
        LOGINLABELS = new String[]{"Didn't have account? Please", "choose register menu."};
        msg = "Message";
        // The empty second element makes this a two-slot label like the tab arrays below, with
        // nothing on the second line.
        msgg = new String[]{"Message", ""};
        no_msg = "No message";
        cancelAccountProtection = "Do you want to cancel account protection function ?";
        plsCheckAcc = "Please check your account information carefully to recover account, in case forgot password\n";
        phone = "Phone number";
        email = "Email";
        acc = "Acc";
        pwd = "Pwd";
        goToWebForPassword = "To recover password, please visit website http://www.game.example/matkhau";
        dragon_ball = "Dragon Ball";
        character = "Character";
        account = "Account";
        account_server = "Account server";
        char_name_blank = "You didn't enter character name";
        char_name_short = "Character name can not too short";
        char_name_long = "Character name can not longer than 15 characters";
        changeNameChar = "Character need to change name";
        char_name = "Character name";
        login = "Log in";
        login2 = "Log in";
        register = "Register";
        REVENGE = "Revenge";
        WAIT = "Wait";
        PLEASEWAIT = "Please wait";
        CONNECTING = "Connecting";
        LOGGING = "Logging";
        LOADING = "Loading... ";
        downloading_data = "Downloading ";
        select_server = "Select server";
        pls_restart_game_error = "Error! please restart game.";
        lost_connection = "Lost connection ";
        check_3G = "Can not connect, please check your GPRS/3G/Wifi connection.";
        UPDATE = "Update";
        change_zone = "Change zone";
        select_zone = "Select zone";
        website = "Website\nforum";
        server = "Server";
        planet = "Planet";

        // Five entries. Their positions are the only link between a menu slot and its meaning, so
        // reordering them changes which label sits at each index.
        MENUME = new String[]{"Inventory", "Skill", "Potential", "Info", "Equipment"};
        // The first slot is empty and the next two end in ": ", so a value such as the chosen race
        // or hair style can be appended after each caption.
        MENUNEWCHAR = new String[]{"", "People: ", "Hair: "};
        // The race order here (Earth, Namekian, Saiyan) is the same as the row order of
        // hairStyleName further down.
        MENUGENDER = new String[]{"Earth", "Namekian", "Saiyan"};
        // Ten actions addressed by index. Inserting an entry shifts every label after it, for
        // example "Information" would move from index 6 to 7.
        CHAR_ORDER = new String[]{"Challenge", "Practice", "PK", "Add friend", "Invite clan", "Recover", "Information", "Private chat", "Invite to clan", "Block invite to clan"};

        // Each tab is a pair of lines; long words are split with a hyphen, as in "Inven-"/"tory",
        // and a short word gets "" as its second line.
        mainTab1 = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Func-", "tion"}};

        // Same as mainTab1 but with "Clan" inserted at index 3, which pushes "Function" from index
        // 3 to 4.
        mainTab2 = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Clan", ""}, {"Func-", "tion"}};

        petMainTab = new String[][]{{"Dis-", "ciple"}, {"Status", ""}, {"Inven-", "tory"}};

        // Same as petMainTab without its third tab, "Inventory", so this array has two entries
        // where that one has three.
        petMainTab2 = new String[][]{{"Dis-", "ciple"}, {"Status", ""}};

        // The qwerty labels name keys Q, W and E, while key_skill below names 7, 8 and 9 for the
        // same three slots. Both arrays have length three and must keep the same slot order.
        key_skill_qwerty = new String[]{"Add\nkey Q", "Add\nkey W", "Add\nkey E"};
        key_skill = new String[]{"Add\nkey 7", "Add\nkey 8", "Add\nkey 9"};

        SKILL_FAIL = "Your current attack skill didn't add points";
        HP_EMPTY = "Out of Senzu Bean. Come back and harvest more";
        ZONE_HERE = "You are already in this zone";
        // The first three elements are fragments combined with an NPC and place name, giving "Find
        // " + npc + " at " + place + " to receive quest.". The fourth element is a complete
        // message on its own.
        DES_TASK = new String[]{"Find ", " at ", " to receive quest.",
                "You now complete all quests of this version, please wait for upcoming version."};
        // The last entry carries its cost in the label text itself ("1 gem"), so that wording has
        // to be changed here if the price shown to players should differ.
        DIES = new String[]{"Exhausted", "Wait", "Return home", "Revive\nnow\n(1 gem)"};

        SYNTHESIS = new String[]{"Map", "Quest", "Clan"};

        // Thirteen independent hint sentences. Nothing in this array links a tip to an index, so
        // entries can be added or removed without shifting any meaning.
        tips = new String[]{"Senzu Bean is used for recovering HP and KI immediately", "You can only keep 10 Senzu Beans belong with you. If you want to have more, ask from your clan's friend", "All skills can be learnt free at Kame-Sennin, when you have enough potential points", "You can not fly or use skill if out of KI", "Attack monsters with your clan's friend will bring more potential points than training alone", "Training with your friends at appropriate zone will brought more potential points than attack monsters", "When upgraded, Senzu Bean will recover more HP and KI", "Login daily to get free Gem", "Chicken drumsticks will recover 100% HP and KI. Tomato recover 100% KI. Carrot recover 100% HP", "Senzu Bean tree will ripe after a period, even though you are offline", "If you don't login in 3 days, you power will decrease because of your laziness", "Your strength will decrease when attack monster, but it will increase when you stop", "Out of Gem? Go find NPC Bora"};

        TASK_INPUT_CLASS = "After join class, you can receive quest from Head Master";

        SERI_NUM = "Serial number";
        CARD_CODE = "Card's code";
        pay_card = "Pay Vina ,Mobi, Viettel, VTC, Carot";
        pay_card2 = "Pay card";
        serial_blank = "Please enter serial number";
        card_code_blank = "Please enter card's code";
        // These short suffixes for large amounts sit next to million; a value of 2,000,000,000
        // would read as 2 plus "bil" if formatted that way.
        billion = "bil";
        million = "mil";

        MENU = "Menu";

        CLOSE = "Close";
        ON = "On";
        OFF = "Off";
        ENABLE = "Enable";

        DELETE = "Clear";
        VIEW = "View";
        CONTINUE = "Continue";
        NEXTSTEP = "Next";
        USE = "Use";
        SORT = "Sort";
        YES = "Yes";
        NO = "No";
        EXIT = "Exit";
        CHAT = "Chat";
        OK = "OK";
        retry = "Retry";
        uncheck = "Uncheck";
        remember = "Remember";
        ACCEPT = "Accept";
        CANCEL = "Cancel";
        SELECT = "Select";
        enter = "Enter";
        open_link = "Open link";
        DOYOUWANTEXIT = "Do you want to quit?";
        NEWCHAR = "New character";
        BACK = "Back";

        LOCKED = "Locked";
        KILL = "Kill";
        KILLBOSS = "Kill boss";
        NOLOCK = "No lock";
        // XU is worded "gold" and LUONG "gem"; the other currency messages use the same two words,
        // so keep them consistent when editing.
        XU = "gold";
        LUONG = "gem";

        // The trailing space leaves room for the PK number appended after it. CUU_SAT on the next
        // line starts with a space because a player name comes before it.
        PK_NOW = "You PK point is ";
        CUU_SAT = " attacks you";
        NOT_ENOUGH_MP = "Not enough KI to use";
        you_receive = "You have received";
        MONTH = "month";
        WEEK = "week";
        DAY = "day";
        HOUR = "hour";
        SECOND = "second";
        MINUTE = "minute";
        LEARN_SKILL = "You have learnt ";

        friend = "Friend";
        enemy = "Enemy";
        no_friend = "No friend";
        chat_world = "World chat";
        change_flag = "Change flag";

        option = "Option";
        high = "High";
        medium = "Medium";
        low = "Low";
        increase_vga = "Increase resolution (strong devices)";
        decrease_vga = "Decrease resolution (weak devices)";


        chest = "Chest";
        // These arrays follow the same two-line tab format as mainTab1; an empty second element
        // means the label fits on one line.
        chestt = new String[]{"Chest", ""};
        inventory = new String[]{"Inven-", "tory"};
        combine = new String[]{"Combine", ""};
        mapp = new String[]{"Map", ""};

        item_give = new String[]{"Give", "item"};
        item_receive = new String[]{"Receive", "item"};
        zonee = new String[]{"Zone", ""};

        zone = "Zone";
        map = "Map";
        item_receive2 = "Receive item";
        item = "Item";
        give_upper = "Give";
        receive_upper = "Receive";
        no_map = "Have no map for this area";
        go_to_quest = "Go to the flashing point on the map for quest";

        from_earth = "For Earth only\n";
        from_namec = "For Namekian Only\n";
        from_sayda = "For Saiyan Only\n";
        expire = "Expire";

        pow_request = "Power required";
        your_pow = "Your power";
        used = "Used";
        place = "place";
        FOREVER = "forever";
        NOUPGRADE = "Not upgraded";
        NOTUPGRADE = "Can't upgrade";
        UPGRADE = "Upgrade";
        UPGRADING = "Upgrading";
        make_shortcut = "Add\nShort cut";

        into_place = "Into\nplace ";
        move_to_chest = "Move to\nchest";
        move_to_chest2 = "Move to\nchest";

        // There is a qwerty prompt and a keypad prompt for the same action, and likewise for
        // do_accept_qwerty and do_accept below. Only the key name differs within each pair.
        press_chat_querty = "Press # to chat";
        press_chat = "Press c to chat";

        saying = "Chat";
        miss = "Miss";
        donate = "Donate";
        receive = "Receive";

        press_twice = "Double Tap";
        can_harvest = "Can harvest";
        // The opening parenthesis without a closing one shows that more text, such as a countdown,
        // is appended and the parenthesis is closed afterwards.
        do_accept_qwerty = "Press Y to accept (";
        do_accept = "Press # to accept (";
        plsRestartGame = "Please restart game";

        is_online = "Online";
        is_offline = "Offline";
        make_friend = "Make friend";
        chat_player = "Chat player";
        chat_with = "Chat with";

        clan_point = "Clan's point";
        give_pea = "Give bean";
        receive_pea = "Receive bean";
        request_pea = "Request bean";
        // The leading space lets a count go directly in front, for example 3 + " time".
        time = " time";
        received = "Received";
        power = "Power";
        join_date = "Join date";
        clan_leader = "Clan Leader";
        clan_coleader = "Clan coleader";
        power_point = "Power points";
        member = "Member";
        memberr = new String[]{"Member", ""};

        chatClan = new String[]{"Chat", "clan"};
        leaveClan = new String[]{"Leave", "clan"};
        createClan = new String[]{"Create", "clan"};
        findClan = new String[]{"Find", "clan"};
        // These are single-element arrays, unlike the two-line tab labels around them, so their
        // labels have only one line.
        khau_hieuu = new String[]{"Slogan"};
        bieu_tuongg = new String[]{"Icon"};

        request_pea2 = new String[]{"Request", "bean"};

        level = "Level";
        clan_birthday = "Clan birthday";
        clan_list = "Clan list";
        create = "Create";
        find = "Find";
        leave = "Leave";
        not_join_clan = "Not joint clan";
        // Five lines of one paragraph; each line after the first begins with a space, so joining
        // them in order gives correctly spaced text.
        clanEmpty = new String[]{"You are the only one",
                " member of this clan.",
                " Someone may request to join.",
                " You can select other players",
                " to invite them join clan"};
        input_clan_name = "Enter clan's name";
        clan_name = "Clan's name";
        chat_clan = "Clan chat";
        input_clan_name_to_create = "Enter clan's name you want to create";
        input_clan_slogan = "Enter clan's slogan";
        do_u_want_join_clan = "Do you want to join clan ";
        select_clan_icon = "Select clan's icon";
        request_join_clan = "Request join\nclan";
        view_clan_member = "View clan's\nmember";
        create_clan_co_leader = "Order\ncoleader";
        create_clan_leader = "Order\nleader";
        disable_clan_mastership = "Dismiss";
        kick_clan_mem = "Kick member";
        clan_name_blank = "Please enter clan's name";
        clan_slogan_blank = "Please enter clan's slogan";
        cannot_find_clan = "Can not find clan";
        ago = "ago";
        findingClan = "Finding clan";

        trade = "Trade";
        // This text begins with a space because the other trader's name comes before it;
        // locked_trade follows the same pattern, and the "_upper" variants are standalone
        // sentences.
        not_lock_trade = " didn't lock transaction";
        not_lock_trade_upper = "Transaction is not locked";
        locked_trade = " locked transaction";
        locked_trade_upper = "Transaction is locked";
        lock_trade = "Lock transaction";
        wait_opp_lock_trade = "Wait opponent to lock transaction";
        press_done = "Press 'Done'";
        THROW = "Throw";
        SPLIT = "Split";
        done = "Done";
        opponent = "Opponent";
        you = "You";
        lock = "Lock";
        money_trade = "Transaction amount";
        GETOUT = "Move to Equipment";
        MOVEOUT = "Remove";
        GETOUTMONEY = "Withdrawn gold";
        GETINMONEY = "Deposit gold";
        SENDMONEY = "Transfer gold";
        GETIN = "Deposit";
        SALE = "Sale";
        SALES = "Sale many";
        SALEALL = "Sell all";
        BUY = "Buy";
        BUYS = "Buy many";
        input_money_to_trade = "Enter money to trade";
        input_money = "Enter money";

        input_money_wrong = "Enter wrong amount, please try again";
        not_enough_money = "Not enough money, please try again";
        input_quantity_to_trade = "Enter quantity you want to trade";
        input_quantity = "Enter quantity";
        input_quantity_wrong = "Enter wrong quantity, please try again";
        already_has_item = "You already have this item";
        unlock_item_to_trade = "Please unlock before trade this item";

        root = "Base";
        need = "need";
        need_upper = "Need";
        free = "Free";
        // free1 and free2 form a two-part label whose second part is empty, so a caption built
        // from both comes out as just "Free".
        free1 = "Free";
        free2 = "";
        select_item = "Select item";
        random = "Random";
        say_hello = "Hello!";
        say_wat_do_u_want_to_buy = "What do you want to buy?";
        say_wat_do_u_want_to_buy2 = "What do you want to lear?";
        do_u_sure_to_trade = "Are you sure you want to trade with those items?";
        learn_with = "Learn with";
        buy_with = "Buy with";
        can_not_do_when_die = "You can not perform this action when dying";
        use_for_combine = "Use\nfor\ncombine";
        use_for_trade = "Use\nfor\ntrade";

        not_enough_luong_world_channel = "You don't have enough gem to chat on world channel";
        world_channel_5_luong = "Chat on world channel (5 gems)";
        // This suffix begins with a space because the requesting player's name is placed before
        // it.
        want_to_trade = " want to trade with you, do you accept?";

        // hasJustUpgrade1 and hasJustUpgrade2 surround two values: "You have just upgrade " + stat
        // + " to " + value.
        hasJustUpgrade1 = "You have just upgrade ";
        hasJustUpgrade2 = " to ";
        potential_to_learn = "potential pts";
        potential_point = "Potential points";
        achievement_point = "Achievement point";
        increase = "increase";
        increase_upper = "Increase";
        // The potential-point messages are templates. A number goes between part 1 and part 2, for
        // example "You only have " + 50 + " potential pts. ...". The use_potential_point_for pair
        // is then completed with one of the for_HP to for_crit endings.
        not_enough_potential_point1 = "You only have ";
        not_enough_potential_point2 = " potential pts. Let's practice more to earn ";
        use_potential_point_for1 = "Do you want to use ";
        use_potential_point_for2 = " potential pts to add ";
        for_HP = " for HP?";
        for_KI = " for KI?";
        for_hit_point = " for attack?";
        for_armor = " for armor?";
        for_crit = " for critical?";
        // The three pieces wrap two values, a point total and the thing being upgraded, with Uron3
        // closing the sentence.
        can_buy_from_Uron1 = "When you have ";
        can_buy_from_Uron2 = " potential points, you can upgrade for free ";
        can_buy_from_Uron3 = ". Beside that, you can buy recipes at Uron to learn quickly";
        HP = "HP";
        KI = "KI";
        hit_point = "Attack";
        armor = "Armor";
        vitality = "Vitality";
        critical = "Critical";
        cap_do = "Level";
        KI_consume = "KI consume: ";
        speed = "Speed";
        milisecond = "millisecond";
        max_level_reach = "Maximum level reached";
        next_level_require = "Next level required ";
        potential = "potential";
        not_learn = "Not learnt";
        learn_require = "Require ";
        learn = "Learn";
        to_gain_20hp = "to gain 20 HP";
        to_gain_20mp = "to gain 20 MP";
        to_gain_1pow = "to gain 1 power point";

        // There are three rows of three names. Row order matches MENUGENDER, so a race index
        // selects the row and a style index selects the name within it.
        hairStyleName = new String[][]{{"Gohan", "Krillin", "Yamcha"},
                    {"Dende", "Piccolo", "Kami"},
                    {"Vegeta", "Raditz", "Kakarot"}
                };

        hp_ki_full = "HP and KI are full, no need to use bean";

        quest_place = "Quest place";
        no_mission = "You don't have quest";
        reward_mission = "Complete, reward ";
        achievement_mission = "Achievement quest";

        trangbi = "Equipment";

        wat_do_u_want = "What do you want to do";
        // off and on hold the same text, "Select", so a label chosen from either field looks the
        // same whatever the toggle state.
        off = "Select";
        on = "Select";
        select_map ="Select your destination";

        // This confirmation and onPlease form the pair of prompts for turning world chat off and
        // on.
        offPlease = "OK to disable World Channe"; 
        onPlease = "OK to enable world channel"; 
        playNew = "New game";
        playAcc = "Play acc";
        not_register_yet = "Not register yet";
    }
 
}
