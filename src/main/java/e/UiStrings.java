/*
 * Fills in the Vietnamese text that the interface shows. load() assigns a literal string or a new
 * array to each static field it names. Those fields are not declared in this class body, so they
 * are inherited from mResources, and UiStrings.x and mResources.x are the same variable. Any code
 * that reads them sees this language only after load() has run. No assignment reads another field,
 * so the order of the statements makes no difference to the result.
 */
package e;

/**
 * The class adds no state of its own. It exists to give load() direct access to the static text
 * fields it inherits, so another language table could fill the same fields in the same way.
 */
public class UiStrings extends mResources {
    /**
     * Call load() before any screen reads these fields. Until then each field holds whatever
     * mResources gave it. Calling load() again writes the same strings and replaces every array
     * with a fresh instance, so a reference someone kept to an old array stops tracking the field.
     */
    public static void load() {
        // The two literals join into one compile-time string. The second part begins with a space
        // so the two sentences do not run together.
        UiStrings.sure_fusion = "Bạn có chắc muốn kết hợp vĩnh viễn với đệ tử của mình không?" +
                " Bạn sẽ mất đệ tử, toàn bộ sức mạnh của đệ tử sẽ chuyển thành tiềm năng của bạn";
        UiStrings.fusionForever = "Hợp thể vĩnh viễn";
        UiStrings.fusion = "Hợp thể";
        UiStrings.nhanngoc = "Nhận ngọc";
        UiStrings.vuilongnhapduthongtin = "Vui lòng nhập đủ thông tin";
        UiStrings.choitiep = "Chơi tiếp";
        UiStrings.gohome = "Về nhà";
        UiStrings.status = "Trạng thái";
        UiStrings.attack = "Tấn công";
        UiStrings.defend = "Bảo vệ";
        UiStrings.follow = "Đi theo";
        UiStrings.pet = "Đệ tử";
        UiStrings.maychutathoacmatsong = "Máy chủ tắt hoặc mất sóng";
        // The embedded newline splits the label into two rows, so it fits a narrow button. Several
        // later labels use the same pattern, such as kiguiXu, huykigui and make_shortcut.
        UiStrings.cauhinhthap = "Cấu hình\nthấp";
        UiStrings.cauhinhcao = "Cấu hình\ncao";
        UiStrings.taidulieu = "Tải dữ liệu";
        UiStrings.huy = "Hủy";
        UiStrings.choigame = "Chơi game";
        UiStrings.taidulieudechoi = "Vui lòng tải dữ liệu để chơi";
        UiStrings.chuacotaikhoan = "Chưa có tài khoản";
        UiStrings.combineSpell = "Úm ba la xì bùa...";
        UiStrings.combineSuccess = "Chúc mừng con nhé";
        UiStrings.combineFail = "Chúc con may mắn lần sau";
        // The price of 1 appears only in this text. Changing it here changes nothing that is
        // charged.
        UiStrings.fasterQuestion = "Bạn có đến tương lai ngay bây giờ với giá 1 ngọc không ?";
        UiStrings.faster = "Tăng tốc";
        UiStrings.remain = "Còn lại";
        UiStrings.turnOnAnalog = "Bật bàn phím ảo";
        UiStrings.turnOffAnalog = "Tắt bàn phím ảo";
        UiStrings.analog = "Bàn phím ảo";
        UiStrings.inventory_Pass = "Mã bảo vệ";
        UiStrings.input_Inventory_Pass = "Nhập mã bảo vệ";
        // This message states a six-digit rule. Nothing in load() enforces it, so the rule and the
        // code that checks the input must be kept in step by hand.
        UiStrings.input_Inventory_Pass_wrong = "Mã bảo vệ phải có độ dài là 6 số.";
        UiStrings.regNote = "Vui lòng nhập số điện thoại hoặc địa chỉ email,sau đó nhập mật khẩu để tạo tài khoản mới";
        UiStrings.note = "Bạn sẽ mất tài khoản đang chơi và không thể khôi phục được nếu đổi tài khoản khác, bạn có đồng ý không ?";
        UiStrings.REGISTOPROTECT = "Đăng kí để bảo vệ tài khoản";
        UiStrings.finishBomong = "Bạn phải hoàn thành nhiệm vụ tìm ngọc 6 sao mới có thể nạp tiền";
        UiStrings.charger = "Nạp tiền";
        UiStrings.notYetSell = "Chưa có vật phẩm rao bán";
        UiStrings.getUp = "Kéo lên để cập nhật thêm";
        UiStrings.getDown = "Kéo xuống để cập nhật thêm";
        UiStrings.page = "Trang";
        // This label is left in English, unlike its neighbours.
        UiStrings.upTop = "Up Top";
        UiStrings.num = "Số lượng";
        // kiguiXu and kiguiLuong are the two-line button forms, and kiguiXuchat and kiguiLuongchat
        // on the lines after them are the one-line forms of the same text. kiguiLuong keeps a
        // space after its newline, so its second row starts with a blank.
        UiStrings.kiguiXu = "Bán bằng\nvàng";
        UiStrings.kiguiLuong = "Bán bằng\n ngọc";
        UiStrings.kiguiXuchat = "Bán bằng vàng";
        UiStrings.kiguiLuongchat = "Bán bằng ngọc";
        UiStrings.huykigui = "Hủy\nkí gửi";
        UiStrings.nhantien = "Nhận tiền";
        UiStrings.daban = "Đã bán";
        UiStrings.dangban = "Đang bán";
        UiStrings.kigui = "Kí gửi";
        UiStrings.turnOffSound = "Tắt âm thanh";
        UiStrings.turnOnSound = "Bật âm thanh";
        UiStrings.rank = "Hạng";
        UiStrings.selectServer2 = "Chọn máy chủ";
        UiStrings.active_point = "Năng động";
        UiStrings.REGISTERING = "Đang đăng ký";
        UiStrings.SENDINGMSG = "Đang gửi tin nhắn..";
        UiStrings.SENTMSG = "Đã gửi tin nhắn, xin chờ tin nhắn xác nhận.";
        UiStrings.NOSENDMSG = "Không thể gởi tin nhắn. Xin kiểm tra tiền và thử khởi động lại game.";
        UiStrings.sendMsgSuccess = "Gửi tin nhắn thành công";
        UiStrings.cannotSendMsg = "Không thể gửi tin nhắn";
        UiStrings.sendGuessMsgSuccess = "Chúc mừng bạn đã gởi tin nhắn dự đoán thành công.";
        UiStrings.sendMsgFail = "Tin nhắn gửi không thành công.";
        // ALERT_PRIVATE_PASS_1 and ALERT_PRIVATE_PASS_2 describe a length rule and a digits-only
        // rule for the protection password. Like inventory_Pass above, the limits live only in the
        // wording.
        UiStrings.ALERT_PRIVATE_PASS_1 = "Mật khẩu phải có độ dài là 6 ký tự.";
        UiStrings.ALERT_PRIVATE_PASS_2 = "Mật khẩu bảo vệ chỉ cho nhập số.";
        UiStrings.INPUT_PRIVATE_PASS = "Nhập mật khẩu bảo vệ";
        UiStrings.change_account = "Đổi tài khoản";
        // alreadyHadAccount1 and alreadyHadAccount2 are two halves of one question. The second
        // half starts with a space, so joining them gives a single sentence.
        UiStrings.alreadyHadAccount1 = "Bạn đã từng chơi và có tài khoản Ngọc Rồng Online";
        UiStrings.alreadyHadAccount2 = " từ trước ?";
        UiStrings.userBlank = "Bạn chưa nhập email hoặc số di động.";
        UiStrings.passwordBlank = "Bạn chưa nhập mật khẩu";
        UiStrings.accTooShort = "Tên tài khoản phải nhiều hơn 5 ký tự";
        UiStrings.phoneInvalid = "Số di động không hợp lệ. Xin nhập theo mẫu 0912345678 hoặc 84918765432";
        UiStrings.emailInvalid = "Email không hợp lệ. Xin nhập theo mẫu tencuaban@yahoo.com hoặc tencuaban@gmail.com";
        UiStrings.registerNewAcc = "Đăng ký\ntài khoản\nmới";
        UiStrings.selectServer = "Chọn\nmáy chủ";
        UiStrings.forgetPass = "Quên M.khầu";
        UiStrings.password = "Mật khẩu";
        // The two elements are two display lines of one hint. Together they read as one sentence
        // split across the login screen.
        UiStrings.LOGINLABELS = new String[]{"Chưa có tài khoản xin",
                "chọn menu đăng ký."};
        UiStrings.msg = "Tin nhắn";
        // Short labels built as two-element arrays hold one word per row of a tab or button. msgg
        // is the split form of msg, just as chestt, inventory and zonee further down pair with
        // chest and zone.
        UiStrings.msgg = new String[]{"Tin", "nhắn"};
        UiStrings.no_msg = "Không có tin nhắn";
        UiStrings.cancelAccountProtection = "Bạn có muốn huỷ chức năng bảo vệ tài khoản không ?";
        UiStrings.plsCheckAcc = "Kiểm tra chính xác để lấy lại được tài khoản nếu sau này quên mật khẩu\n";
        UiStrings.phone = "Số di động";
        UiStrings.email = "Địa chỉ mail";
        // acc and pwd are abbreviated forms of account and password, for places with too little
        // width for the full words.
        UiStrings.acc = "TK";
        UiStrings.pwd = "MK";
        UiStrings.goToWebForPassword = "Để lấy lại mật khẩu, xin vui lòng vào website http://game.example/matkhau";
        UiStrings.dragon_ball = "Ngọc rồng";
        UiStrings.character = "Nhân vật";
        UiStrings.account = "Tài khoản";
        UiStrings.account_server = "Tài khoản máy chủ";
        UiStrings.char_name_blank = "Bạn chưa nhập tên nhân vật";
        UiStrings.char_name_short = "Tên nhân vật quá ngắn";
        // The 15-character limit is stated only in this message.
        UiStrings.char_name_long = "Tên nhân vật không được quá 15 kí tự";
        UiStrings.changeNameChar = "Nhân vật cần đổi tên";
        UiStrings.char_name = "Tên nhân vật";
        UiStrings.login = "Đăng nhập";
        UiStrings.login2 = "Đ.Nhập";
        UiStrings.register = "Đăng ký";
        UiStrings.REVENGE = "Trả thù";
        UiStrings.WAIT = "Chờ";
        UiStrings.PLEASEWAIT = "Xin chờ";
        UiStrings.CONNECTING = "Đang kết nối";
        UiStrings.LOGGING = "Đang đăng nhập";
        UiStrings.no_enemy = "Không có kẻ thù";
        // LOADING and downloading_data end with a space, so a count or a percentage can be
        // appended directly.
        UiStrings.LOADING = "Đang tải... ";
        UiStrings.downloading_data = "Đang tải ";

        UiStrings.select_server = "Chọn";
        UiStrings.pls_restart_game_error = "Có lỗi xảy ra, xin vui lòng khởi động lại game.";
        // The trailing space leaves room for extra detail to be appended after the message.
        UiStrings.lost_connection = "Mất kết nối với máy chủ ";
        UiStrings.check_3G = "Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.";
        UiStrings.UPDATE = "Cập nhật";
        UiStrings.change_zone = "Đổi khu vực";
        UiStrings.select_zone = "Chọn khu vực";
        UiStrings.website = "Website\ndiễn đàn";
        UiStrings.server = "Máy chủ";
        UiStrings.planet = "Hành tinh";
        // In every array, position is the only link between a label and its slot. Inserting or
        // reordering an entry shifts every later index for any code that reads by position. MENUME
        // has five entries.
        UiStrings.MENUME = new String[]{
                "Hành trang", "Kỹ năng", "Tiềm năng", "Thông tin", "Trang bị"};
        // Entries 1 and 2 end with ": " so a value can follow on the same line, for example "Tóc:
        // " followed by a hair style name.
        UiStrings.MENUNEWCHAR = new String[]{"", "Dân tộc: "
                , "Tóc: "};
        // MENUGENDER lists three races. from_earth, from_namec and from_sayda later repeat them in
        // the same order, and hairStyleName has exactly three rows, one per race.
        UiStrings.MENUGENDER = new String[]{"Trái đất",
                "Namếc", "Xayda"};
        // CHAR_ORDER holds ten actions offered on another character. Their indexes run from 0 to 9
        // in the order written.
        UiStrings.CHAR_ORDER = new String[]{"Thách đấu",
                "Luyện tập", "Cừu sát", "Kết bạn",
                "Mời vào bang", "Phục hồi", "Xem thông tin",
                "Chat riêng", "Mời vào tộc", "Chặn xin vào tộc"};
        // mainTab2 is mainTab1 with a clan tab inserted at index 3. This moves the last tab from
        // index 3 to index 4, so code choosing between the two arrays must not assume the indexes
        // match past index 2.
        UiStrings.mainTab1 = new String[][]{{"Nhiệm", "Vụ"}, {"Hành", "Trang"}, {"Kỹ", "Năng"}, {"Chức", "Năng"}};
        UiStrings.mainTab2 = new String[][]{{"Nhiệm", "Vụ"}, {"Hành", "Trang"}, {"Kỹ", "Năng"}, {"Bang", "Hội"}, {"Chức", "Năng"}};
        // petMainTab2 is petMainTab without its third, inventory tab. The first two entries share
        // the same indexes in both arrays.
        UiStrings.petMainTab = new String[][]{{"Đệ", "Tử"}, {"Trạng", "Thái"}, {"Hành", "Trang"}};
        UiStrings.petMainTab2 = new String[][]{{"Đệ", "Tử"}, {"Trạng", "Thái"}};
        // Both arrays have five entries, and the same position names the same skill slot. The
        // QWERTY layout maps Q, W, E, R and T onto keypad keys 7, 8, 9, 1 and 3 in that order.
        UiStrings.key_skill_qwerty = new String[]{"Vào\nphím Q", "Vào\nphím W", "Vào\nphím E", "Vào\nphím R", "Vào\nphím T"};
        UiStrings.key_skill = new String[]{"Vào\nphím 7", "Vào\nphím 8", "Vào\nphím 9", "Vào\nphím 1", "Vào\nphím 3"};
        UiStrings.SKILL_FAIL = "Chiêu đánh hiện tại của bạn chưa nâng cấp độ";
        UiStrings.HP_EMPTY = "Đã hết đậu thần. Cậu hãy về thu hoạch thêm";
        UiStrings.ZONE_HERE = "Bạn đang ở khu vực này";
        // The first three elements are fragments that go around two names. Joining fragment 0, a
        // name, fragment 1, a place and fragment 2 gives "Hãy đi tìm X ở Y để nhận nhiệm vụ." for
        // X and Y. Element 3 is a separate complete message.
        UiStrings.DES_TASK = new String[]{"Hãy đi tìm ", " ở ", " để nhận nhiệm vụ.", "Bạn đã hoàn thành hết nhiệm vụ phiên bản này, vui lòng chờ cho đến khi ra phiên bản tiếp theo."};
        // DIES holds the four choices shown when the player collapses. The last one carries its
        // cost of 1 only as text, split over three lines.
        UiStrings.DIES = new String[]{
                "Kiệt sức", "Chờ", "Về nhà", "Hồi sinh\nngay\n(1 ngọc)"};
        UiStrings.SYNTHESIS = new String[]{"Bản đồ", "Nhiệm vụ",
                "Gia tộc"};
        // Thirteen tip sentences sit at indexes 0 to 12. Adding or removing one changes the array
        // length, so code that picks tips by index must rely on length rather than a fixed count.
        UiStrings.tips = new String[]{
                "Đậu thần dùng để tăng KI và HP ngay lập tức",
                "Bạn chỉ mang theo người được 10 hạt đậu. Nếu muốn mang nhiều hơn, hãy xin từ bạn bè trong Bang",
                "Tất cả các sách kỹ năng đều có thể học miễn phí tại Quy Lão Kame, khi bạn có đủ điểm tiềm năng",
                "Bạn không thể bay, dùng kỹ năng, nếu hết KI",
                "Tấn công quái vật cùng bạn bè trong Bang sẽ mang lại nhiều điểm tiềm năng hơn đánh một mình",
                "Tập luyện với bạn bè tại khu vực thích hợp sẽ mang lại nhiều điểm tiềm năng hơn đánh quái vật",
                "Khi được nâng cấp, đậu thần sẽ phục hồi nhiều HP và KI hơn",
                "Vào trò chơi đều đặn mỗi ngày để nhận được Ngọc miễn phí",
                "Đùi gà sẽ phục hồi 100% HP, KI. Cà chua phục hồi 100% KI. Cà rốt phục hồi 100% HP",
                "Cây đậu thần kết một hạt sau một thời gian, cho dù bạn đang offline",
                "Sau 3 ngày không tham gia trò chơi, bạn sẽ bị giảm sức mạnh do lười luyện tập",
                "Bạn sẽ giảm thể lực khi đánh quái, nhưng sẽ tăng lại thể lực khi không đánh nữa",
                "Khi nào hết ngọc, bạn hãy đến chỗ Bò Mộng"};
        UiStrings.TASK_INPUT_CLASS = "Sau khi gia nhập vào lớp học, thì có thể nhận nhiệm vụ từ hiệu trưởng";
        UiStrings.SERI_NUM = "Số seri";
        UiStrings.CARD_CODE = "Mã thẻ";
        UiStrings.pay_card = "Nạp thẻ Vina, Mobi, Viettel, Gate, Carot";
        UiStrings.pay_card2 = "Nạp thẻ";
        UiStrings.serial_blank = "Vui lòng nhập số serial";
        UiStrings.card_code_blank = "Vui lòng nhập mã code";

        // billion and million are short suffixes placed after a scaled number, so "Tr" follows a
        // value counted in millions.
        UiStrings.billion = "Tỉ";
        UiStrings.million = "Tr";
        UiStrings.MENU = "Menu";
        UiStrings.CLOSE = "Đóng";
        UiStrings.ON = "Bật";
        UiStrings.OFF = "Tắt";
        UiStrings.ENABLE = "Kích hoạt";
        UiStrings.DELETE = "Xóa";
        UiStrings.VIEW = "Xem";
        UiStrings.CONTINUE = "Tiếp tục";
        UiStrings.NEXTSTEP = "Tiếp theo";
        UiStrings.USE = "Sử dụng";
        UiStrings.SORT = "Sắp xếp";
        UiStrings.YES = "Có";
        UiStrings.NO = "Không";
        UiStrings.EXIT = "Thoát";
        UiStrings.CHAT = "Chat";
        UiStrings.OK = "OK";
        UiStrings.retry = "Thử lại";
        UiStrings.uncheck = "Bỏ";
        UiStrings.remember = "Nhớ";
        UiStrings.ACCEPT = "Đồng ý";
        // CANCEL has the same text as huy, and BACK on a later line has the same text as CLOSE.
        // They are separate fields, so changing one does not change its twin.
        UiStrings.CANCEL = "Hủy";
        UiStrings.SELECT = "Chọn";
        UiStrings.enter = "Đi vào";
        UiStrings.open_link = "Mở link";
        UiStrings.DOYOUWANTEXIT = "Bạn có muốn thoát game không ?";
        UiStrings.NEWCHAR = "Tạo mới";
        UiStrings.BACK = "Đóng";
        UiStrings.LOCKED = "Đã khóa";
        UiStrings.KILL = "Tiêu diệt";
        UiStrings.KILLBOSS = "Bắt tà thú";
        UiStrings.NOLOCK = "Không khóa";
        // XU and LUONG are lowercase currency names meant to sit mid-sentence, for example after
        // an amount in buy_with text.
        UiStrings.XU = "vàng";
        UiStrings.LUONG = "ngọc";
        // PK_NOW ends with a space so the current number can be appended. CUU_SAT begins with a
        // space because it follows a player name.
        UiStrings.PK_NOW = "Điểm hiếu chiến của bạn hiện tại là ";
        UiStrings.CUU_SAT = " bắt đầu cừu sát bạn";
        UiStrings.NOT_ENOUGH_MP = "Không đủ KI để sử dụng";
        UiStrings.you_receive = "Bạn nhận được";
        // The time units are lowercase words meant to follow a number, as in "3 ngày" or "2 giờ".
        UiStrings.MONTH = "tháng";
        UiStrings.WEEK = "tuần";
        UiStrings.DAY = "ngày";
        UiStrings.HOUR = "giờ";
        UiStrings.SECOND = "giây";
        UiStrings.MINUTE = "phút";
        UiStrings.LEARN_SKILL = "Bạn học được ";
        UiStrings.friend = "Bạn bè";
        UiStrings.enemy = "Kẻ thù";
        UiStrings.no_friend = "Không có bạn bè";
        UiStrings.chat_world = "Chat thế giới";
        UiStrings.change_flag = "Đổi cờ";
        UiStrings.option = "Cấu hình";
        UiStrings.high = "Cao";
        UiStrings.medium = "Vừa";
        UiStrings.low = "Thấp";
        UiStrings.increase_vga = "Tăng đồ họa (cho máy mạnh)";
        UiStrings.decrease_vga = "Giảm đồ họa (cho máy yếu)";
        UiStrings.chest = "Rương đồ";
        UiStrings.chestt = new String[]{"Rương", "Đồ"};
        UiStrings.inventory = new String[]{"Hành", "Trang"};
        UiStrings.combine = new String[]{"Kết", "hợp"};
        UiStrings.mapp = new String[]{"Bản", "đồ"};
        UiStrings.item_give = new String[]{"Item", "cho"};
        UiStrings.item_receive = new String[]{"Item", "nhận"};
        UiStrings.zonee = new String[]{"Khu", "Vực"};
        UiStrings.zone = "Khu vực";
        UiStrings.map = "Bản đồ";
        UiStrings.item_receive2 = "Item nhận";
        UiStrings.item = "Item";
        UiStrings.give_upper = "Cho";
        UiStrings.receive_upper = "Nhận";
        UiStrings.no_map = "Chưa có bản đồ cho khu vực này";
        UiStrings.go_to_quest = "Hãy đến vị trí chớp nháy trên bản đồ để làm nhiệm vụ";
        UiStrings.from_earth = "Dành cho Trái Đất\n";
        UiStrings.from_namec = "Dành cho Namếc\n";
        UiStrings.from_sayda = "Dành cho Sayda\n";
        UiStrings.expire = "Hạn dùng";
        UiStrings.pow_request = "Sức mạnh yêu cầu";
        UiStrings.your_pow = "Sức mạnh của bạn";
        UiStrings.used = "Đã dùng";
        UiStrings.place = "ô";
        UiStrings.FOREVER = "vĩnh viễn";
        UiStrings.NOUPGRADE = "Chưa nâng cấp";
        UiStrings.NOTUPGRADE = "Không thể nâng cấp";
        UiStrings.UPGRADE = "Nâng cấp";
        UiStrings.UPGRADING = "Đang nâng cấp";
        UiStrings.make_shortcut = "Gán ô\nphím tắt";
        UiStrings.into_place = "Vào ô\nthứ ";
        UiStrings.move_to_chest = "Cất vào\nrương";
        UiStrings.move_to_chest2 = "Cất vào rương";
        // press_chat_querty is for full keyboards and press_chat for keypads. The code that shows
        // them picks one of the two.
        UiStrings.press_chat_querty = "Nhấn phím # để chat";
        UiStrings.press_chat = "Nhấn phím c để chat";
        UiStrings.saying = "Nói chuyện";
        UiStrings.miss = "Hụt";
        UiStrings.donate = "Cho";
        UiStrings.receive = "Nhận";
        UiStrings.press_twice = "Nhấn 2 lần";
        UiStrings.can_harvest = "Có thể thu hoạch";
        // Both prompts end with an unmatched "(". The text appended after them must supply the
        // rest and the closing parenthesis.
        UiStrings.do_accept_qwerty = "Nhấn Y để đồng ý (";
        UiStrings.do_accept = "Nhấn # để đồng ý (";
        UiStrings.plsRestartGame = "Xin khởi động lại game";
        UiStrings.is_online = "Đang online";
        UiStrings.is_offline = "Đang offline";
        UiStrings.make_friend = "Kết bạn";
        UiStrings.chat_player = "Chat player";
        UiStrings.chat_with = "Chat với";
        UiStrings.clan_point = "Điểm bang";
        UiStrings.give_pea = "Cho đậu";
        UiStrings.receive_pea = "Nhận đậu";
        UiStrings.request_pea = "Xin đậu";
        // time begins with a space so it can follow a count, giving text such as "3 lần".
        UiStrings.time = " lần";
        UiStrings.received = "Đã nhận";
        UiStrings.power = "Sức mạnh";
        UiStrings.join_date = "Ngày gia nhập";
        UiStrings.clan_leader = "Bang chủ";
        UiStrings.clan_coleader = "Phó bang";
        UiStrings.power_point = "Điểm sức mạnh";
        UiStrings.member = "Thành viên";
        UiStrings.memberr = new String[]{"Thành", "viên"};
        UiStrings.chatClan = new String[]{"Chat", "bang"};
        UiStrings.leaveClan = new String[]{"Rời", "bang"};
        UiStrings.createClan = new String[]{"Lập", "bang"};
        UiStrings.findClan = new String[]{"Tìm", "bang"};
        UiStrings.khau_hieuu = new String[]{"Khẩu", "hiệu"};
        UiStrings.bieu_tuongg = new String[]{"Biểu", "tượng"};
        UiStrings.request_pea2 = new String[]{"Xin", "đậu"};
        UiStrings.level = "Cấp";
        UiStrings.clan_birthday = "Ngày thành lập: ";
        UiStrings.clan_list = "Danh sách bang";
        UiStrings.create = "Lập";
        UiStrings.find = "Tìm";
        UiStrings.leave = "Rời";
        UiStrings.not_join_clan = "Chưa vào bang";
        // clanEmpty holds five fragments, and every one after the first begins with a space.
        // Concatenating all five gives one paragraph, and showing them one per row gives five
        // lines.
        UiStrings.clanEmpty = new String[]{"Hiện tại bang chỉ có",
                " 1 thành viên là bạn.", " Xin chờ có người xin vào.",
                " Bạn có thể chọn vào nhân vật", " khác để mời họ vào bang"};
        UiStrings.input_clan_name = "Nhập tên bang";
        UiStrings.clan_name = "Tên bang";
        UiStrings.chat_clan = "Chat bang";
        UiStrings.input_clan_name_to_create = "Nhập tên bang cần tạo";
        UiStrings.input_clan_slogan = "Nhập khẩu hiệu bang";
        UiStrings.do_u_want_join_clan = "Bạn có muốn xin vào bang ";
        UiStrings.select_clan_icon = "Chọn biểu tượng bang";
        UiStrings.request_join_clan = "Xin vào\nbang";
        UiStrings.view_clan_member = "Xem thành\nviên";
        UiStrings.create_clan_co_leader = "Phong\nphó bang";
        UiStrings.create_clan_leader = "Phong\nchủ bang";
        UiStrings.disable_clan_mastership = "Cắt chức";
        UiStrings.kick_clan_mem = "Loại thành viên";
        UiStrings.clan_name_blank = "Bạn hãy nhập tên bang";
        UiStrings.clan_slogan_blank = "Bạn hãy nhập khẩu hiệu bang";
        UiStrings.cannot_find_clan = "Không tìm thấy bang";
        UiStrings.ago = "trước";
        UiStrings.findingClan = "Đang tìm bang";
        UiStrings.trade = "Giao dịch";
        // Each lock state comes in two forms. The lowercase forms start with a space and follow a
        // player name, while the "_upper" forms stand alone as labels.
        UiStrings.not_lock_trade = " chưa khóa giao dịch";
        UiStrings.not_lock_trade_upper = "Chưa khóa giao dịch";
        UiStrings.locked_trade = " đã khóa giao dịch";
        UiStrings.locked_trade_upper = "Đã khóa giao dịch";
        UiStrings.lock_trade = "Khóa giao dịch";
        UiStrings.wait_opp_lock_trade = "Chờ đối thủ khóa";
        UiStrings.press_done = "Nhất nút 'Xong'";
        UiStrings.THROW = "Bỏ ra đất";
        UiStrings.SPLIT = "Tách";
        UiStrings.done = "Xong";
        UiStrings.opponent = "Đối phương";
        UiStrings.you = "Bạn";
        UiStrings.lock = "Khóa";
        UiStrings.money_trade = "Số tiền giao dịch";

        UiStrings.GETOUT = "Lấy ra";
        UiStrings.MOVEOUT = "Bỏ ra";
        // MOVEFORPET spreads over three rows through two embedded newlines, as do use_for_combine
        // and use_for_trade further down.
        UiStrings.MOVEFORPET = "Sử dụng\ncho\nđệ tử";
        UiStrings.GETOUTMONEY = "Rút xu";
        UiStrings.GETINMONEY = "Cất xu";
        UiStrings.SENDMONEY = "Chuyển xu";
        UiStrings.GETIN = "Cất vào";
        UiStrings.SALE = "Bán";
        UiStrings.SALES = "Bán nhiều";
        UiStrings.SALEALL = "Bán hết";
        UiStrings.BUY = "Mua";
        UiStrings.BUYS = "Mua nhiều";
        UiStrings.input_money_to_trade = "Nhập số tiền muốn giao dịch";
        UiStrings.input_money = "Nhập số tiền";
        UiStrings.input_money_wrong = "Nhập sai số tiền, vui lòng nhập lại";

        UiStrings.not_enough_money = "Bạn không đủ tiền, vui lòng nhập lại";
        UiStrings.input_quantity_to_trade = "Nhập số lượng muốn giao dịch";
        UiStrings.input_quantity = "Nhập số lượng";
        UiStrings.input_quantity_wrong = "Nhập sai số lượng, vui lòng nhập lại";

        UiStrings.already_has_item = "Đã có vật phẩm này";
        UiStrings.unlock_item_to_trade = "Vui lòng mở khóa trước khi sử dụng vật phẩm để giao dịch";
        UiStrings.root = "gốc";
        UiStrings.need = "cần";
        UiStrings.need_upper = "Cần";
        UiStrings.free = "Miễn phí";
        UiStrings.free1 = "Miễn";
        UiStrings.free2 = "phí";
        UiStrings.select_item = "Chọn vật phẩm";
        UiStrings.random = "Bất kì";
        UiStrings.say_hello = "Xin chào!";
        UiStrings.say_wat_do_u_want_to_buy = "Cậu muốn mua gì?";
        UiStrings.say_wat_do_u_want_to_buy2 = "Con muốn học gì?";
        UiStrings.do_u_sure_to_trade = "Bạn có chắc muốn giao dịch với những vật phẩm trên không ?";
        UiStrings.learn_with = "Học với";
        UiStrings.buy_with = "Mua bằng";
        UiStrings.can_not_do_when_die = "Không thể thực hiện khi đang kiệt sức";
        UiStrings.use_for_combine = "Sử dụng\nđể\nkết hợp";
        UiStrings.use_for_trade = "Sử dụng\nđể\ngiao dịch";

        // The cost of 5 for world chat appears only in these texts. Changing it does not change
        // the amount charged.
        UiStrings.not_enough_luong_world_channel = "Bạn không đủ ngọc để chat kênh thế giới";
        UiStrings.world_channel_5_luong = "Chat kênh thế giới (5 ngọc)";

        UiStrings.want_to_trade = " muốn giao dịch với bạn, bạn có đồng ý không ?";
        // The two fragments wrap a skill name and a level. For example, "Bạn vừa nâng cấp " + name
        // + " sang cấp " + "2" reads as one sentence.
        UiStrings.hasJustUpgrade1 = "Bạn vừa nâng cấp ";
        UiStrings.hasJustUpgrade2 = " sang cấp ";
        UiStrings.potential_to_learn = "tiềm năng để học";
        UiStrings.potential_point = "Điểm tiềm năng";
        UiStrings.achievement_point = "Điểm thành tích";
        UiStrings.increase = "tăng";
        UiStrings.increase_upper = "Tăng";
        // The first fragment takes the current point total and the second takes the required
        // total. For example, "Bạn chỉ có " + "50" + the second fragment + "100".
        UiStrings.not_enough_potential_point1 = "Bạn chỉ có ";
        UiStrings.not_enough_potential_point2 = " điểm tiềm năng. Hãy luyện tập thêm để có đủ ";
        // The two fragments wrap a point cost. One of for_HP, for_KI, for_hit_point, for_armor or
        // for_crit then closes the question for the chosen stat. Each ending begins with a space
        // so it can follow the amount being added.
        UiStrings.use_potential_point_for1 = "Bạn có muốn dùng ";
        UiStrings.use_potential_point_for2 = " tiềm năng để tăng vào ";
        UiStrings.for_HP = " HP không?";
        UiStrings.for_KI = " KI không?";
        UiStrings.for_hit_point = " sức đánh không?";
        UiStrings.for_armor = " giáp không?";
        UiStrings.for_crit = " chí mạng không?";
        // The three fragments form one sentence around a potential amount and a skill name:
        // fragment 1, amount, fragment 2, name, then fragment 3, which starts with its own full
        // stop.
        UiStrings.can_buy_from_Uron1 = "Khi có ";
        UiStrings.can_buy_from_Uron2 = " tiềm năng, bạn sẽ được nâng cấp miễn phí ";
        UiStrings.can_buy_from_Uron3 = ". Ngoài ra bạn có thể mua Bí Kíp từ Urôn để học nhanh";
        UiStrings.HP = "HP";
        UiStrings.KI = "KI";
        UiStrings.hit_point = "Sức đánh";
        UiStrings.armor = "Giáp";
        UiStrings.vitality = "Thể lực";
        UiStrings.critical = "Chí mạng";
        UiStrings.cap_do = "Cấp độ";
        UiStrings.KI_consume = "KI tiêu hao: ";
        UiStrings.speed = "Tốc độ";
        UiStrings.milisecond = "miligiây";
        UiStrings.max_level_reach = "Đã đạt cấp tối đa";
        UiStrings.next_level_require = "Cấp kế cần ";
        UiStrings.potential = "tiềm năng";
        UiStrings.not_learn = "Chưa học";
        UiStrings.learn_require = "Để học cần ";
        UiStrings.learn = "Học";
        // The gains of 20 HP, 20 MP and 1 power are stated only in these texts.
        UiStrings.to_gain_20hp = "để tăng 20 HP gốc";
        UiStrings.to_gain_20mp = "để tăng 20 MP gốc";
        UiStrings.to_gain_1pow = "để tăng 1 sức mạnh gốc";
        // Each row holds the three hair style names for one race, in the same order as MENUGENDER.
        UiStrings.hairStyleName = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Ốc tiêu", "Pocollo", "Kami"}, {"Cađic", "Rađic", "Kakalot"}};
        UiStrings.hp_ki_full = "HP và KI đã đầy, không cần dùng đậu thần";
        UiStrings.quest_place = "Địa điểm nhiệm vụ";
        UiStrings.no_mission = "Không có nhiệm vụ";
        UiStrings.reward_mission = "Hoàn thành, thưởng ";
        UiStrings.achievement_mission = "Nhiệm vụ thành tích";
        UiStrings.trangbi = "Trang bị";
        UiStrings.wat_do_u_want = "Bạn muốn làm gì";
        UiStrings.select_map = "Chọn nơi muốn đến";
        // off and on hold identical text. Only offPlease and onPlease tell the user which way the
        // world-chat toggle will go.
        UiStrings.off = "Chọn";
        UiStrings.on = "Chọn";
        UiStrings.offPlease = "Chọn để ẩn chat thế giới";
        UiStrings.onPlease = "Chọn để hiện chat thế giới";
        // playNew, playAcc and not_register_yet are the last fields that load() assigns. Nothing
        // follows them, so a new entry can be added anywhere in the method.
        UiStrings.playNew = "Chơi mới";
        UiStrings.playAcc = "Chơi TK";
        UiStrings.not_register_yet = "Chưa đăng ký";
    }

}
