/*
 * load overwrites the text fields inherited from mResources with Indonesian strings, one plain
 * assignment each. Code sees the new text whenever it reads a field after load returns. Each array
 * is a new object on every call, so code that kept a reference to an earlier array still sees that
 * array and not this one.
 */
package e;

/**
 * Indonesian text set for the shared strings declared in mResources. Every field here is static,
 * so loading this class swaps the text for the whole client, not one screen.
 */
public class IndonesianText extends mResources {
	/**
	 * Only assigns; it never clears. A field not named below keeps whatever value it held before
	 * this call. Running it twice gives the same result.
	 */
	public static void load() {
		// One long sentence with no \n, so any wrapping it gets comes from the code that draws it.
		sure_fusion = "Apakah kamu yakin fusion selamanya dengan muridmu? Kamu akan kehilangan muridmu, dan semua power muridmu kan ditambahkan ke potensial anda";
		fusionForever = "Fusion selama-lamanya";
		// The trailing space is part of the value. Trimming it joins this word to whatever text
		// follows it.
		fusion = "Fusion dance ";
		vuilongnhapduthongtin = "Masukkan informasi lengkap";
		choitiep = "Terus";
		gohome = "Pulang";
		status = "Status";
		attack = "Serang";
		defend = "Lindungi";
		follow = "Ikut";
		pet = "Murid";
		maychutathoacmatsong = "Koneksi gagal, harap coba kembali";
		// cauhinhthap and cauhinhcao share their first line, so only the second line tells the two
		// labels apart.
		cauhinhthap = "Grafik\nrendah";
		cauhinhcao = "Grafik\ntinggi";
		taidulieu = "Download";
		huy = "Batal";
		choigame = "Main game";
		taidulieudechoi = "Harap download data untuk main";
		chuacotaikhoan = "Tidak memiliki account";
		combineSpell = "Abracadabra...";
		combineSuccess = "Selamat sayangku";
		combineFail = "Semoga beruntung lain kali sayangku";
		// The gem cost appears only inside the text. Editing the number here changes the wording
		// and nothing else.
		fasterQuestion = "Apakah kamu ingin ke masa depan dengan 1 gem?";
		faster = "Naikkan kecepatan";
		remain = "Sisa";
		// turnOnAnalog and turnOffAnalog differ only in the verb, as turnOnSound and turnOffSound
		// do further down.
		turnOnAnalog = "Nyalakan analog";
		turnOffAnalog = "Matikan analog";
		analog = "Analog";
		inventory_Pass = "Persediaan Sandi";
		input_Inventory_Pass = "Masukkan password keamanan";
		// The six-digit rule appears only in this message, and in ALERT_PRIVATE_PASS_1 and 2. The
		// check that enforces it is not in this class, so the wording and the check must be kept
		// in step by hand.
		input_Inventory_Pass_wrong = "Password keamanan harus berupa 6 angka";
		regNote = "Harap masukkan nomor HP atau email, kemudian masukkan password untuk membuat account baru";
		note = "Kamu akan kehilangan account kamu selamanya jika kamu berganti ke account yang lain. Apakah kamu setuju?";
		REGISTOPROTECT = "Daftar untuk melindungi account";
		finishBomong = "Kamu harus menyelesaikan misi mencari Dragon Ball bintang 6 untuk recharge";
		charger = "Beli lebih gems";
		notYetSell = "Tidak ada item untuk dibeli";
		// getUp and getDown are the same sentence with the direction word swapped.
		getUp = "Tekan atas untuk mendapatkan lebih banyak";
		getDown = "Tekan bawah untuk mendapatkan lebih banyak";
		page = "Halaman";
		upTop = "Ke atas";
		num = "Tidak lazim";
		// The embedded \n is part of the stored value. Any label with one keeps its break wherever
		// it is drawn, so move or drop it only on purpose.
		kiguiXu = "Serahkan dengan\ngem";
		// Of these four related labels, kiguiXu and kiguiLuongchat break onto two lines while
		// kiguiLuong and kiguiXuchat stay on one, so they do not share a layout.
		kiguiLuong = "Beri dengan gold";
		kiguiXuchat = "Beri dengan gem";
		kiguiLuongchat = "Serahkan dengan\ngold";
		// Two-line button labels, split where the \n sits.
		huykigui = "Batal\nmenyerahkan";
		nhantien = "Ambil\nuang";
		daban = "Terjual";
		dangban = "Menjual";
		kigui = "Serahkan";
		turnOffSound = "Suara mati";
		turnOnSound = "Suara nyala";
		no_enemy = "Tidak ada musuh";
		// selectServer2 is the one-line form; selectServer further down breaks after its first
		// word.
		selectServer2 = "Pilih server";
		rank = "Peringkat";
		// The leading and trailing spaces are part of the value, as in clan_point and
		// achievement_point.
		active_point = " Active point ";
		REGISTERING = "Mendaftar";
		// SENDINGMSG ends in an ellipsis to mark a step still running, as LOADING does.
		SENDINGMSG = "Mengirim pesan...";
		SENTMSG = "Pesan terkirim, harap tunggu konfirmasi";
		NOSENDMSG = "Pesan tidak bisa dikirim. Harap periksa account anda dan mulai kembali game-nya";
		MOVEFORPET = "User untuk\nmurid";
		sendMsgSuccess = "Pesan terkirim";
		cannotSendMsg = "Pesan tidak bisa dikirim";
		sendGuessMsgSuccess = "Selamat, kamu baru saja berhasil mengirim pesan yang diprediksi.";
		sendMsgFail = "Pengiriman pesan gagal.";
		ALERT_PRIVATE_PASS_1 = "Password harus sepanjang 6 karakter (huruf)";
		// This is wording only; nothing in this method checks that a private password is made of
		// digits.
		ALERT_PRIVATE_PASS_2 = "Masukkan nomor untuk password pribadi saja";
		INPUT_PRIVATE_PASS = "Masukkan password pribadi";
		change_account = "Pilih akun";
		alreadyHadAccount1 = "Apakah kamu telah bermain dan memiliki account pada server Dragon Ball Online sebelumnya?";
		alreadyHadAccount2 = "";
		userBlank = "Email atau nomor HP tidak dimasukkan";
		passwordBlank = "Password tidak dimasukkan";
		// The minimum length (5) and, below, the maximum (15) and the phone and email samples are
		// plain text. Changing them here does not change any validation.
		accTooShort = "Nama account harus lebih panjang dari 5 karakter";
		// The sample numbers belong to the message text. They are not a pattern used for checking.
		phoneInvalid = "Nomor HP tidak berlaku. Harap masukkan dengan format berikut: 0912345678 atau 84918765432";
		emailInvalid = "Email tidak berlaku. Harap masukkan seperti format berikut: yournamehere@yahoo.com atau yournamehere@gmail.com";
		// registerNewAcc and forgetPass end with \n, so any text appended to them starts on a new
		// line. plsCheckAcc, from_earth, from_namec, from_sayda and the two create_clan labels end
		// the same way.
		registerNewAcc = "Daftarkan account\nbaru\n";
		selectServer = "Pilih\nserver";
		forgetPass = "Lupa pass\n";
		password = "Password";
		// Two entries, one per line of the login hint. The sentence reads across both.
		LOGINLABELS = new String[] { "Tidak memiliki account? Harap", "memilih menu daftar" };
		msg = "Pesan";
		// msgg already has the two-entry label shape used from chestt onward, with an empty second
		// line.
		msgg = new String[] { "Pesan", "" };
		no_msg = "Tidak ada pesan";
		cancelAccountProtection = "Apakah kamu ingin membatalkan fungsi perlindungan account";
		plsCheckAcc = "Harap periksa informasi account dengan baik untuk me-recover account. Jika lupa password\n";
		phone = "Nomor HP";
		email = "Email";
		acc = "Acc";
		pwd = "Pwd";
		goToWebForPassword = "Untuk me-recover password harap kunjungi website http://portal.example/matkhau";
		dragon_ball = "Dragon Ball";
		character = "Karakter";
		account = "Account";
		account_server = "Server account";
		char_name_blank = "Nama karakter tidak dimasukkan";
		char_name_short = "Nama karakter terlalu pendek";
		char_name_long = "Nama karakter tidak bisa lebih dari 15 huruf";
		changeNameChar = "Nama karakter harus diganti";
		char_name = "Nama karakter";
		// login and login2 hold the same word but stay separate fields, so either can change
		// alone. The same holds for move_to_chest and move_to_chest2, and for EXIT and GETOUT.
		login = "Masuk";
		login2 = "Masuk";
		register = "Daftar";
		REVENGE = "Balas dendam";
		WAIT = "Tunggu";
		// WAIT is the bare verb and PLEASEWAIT the polite form.
		PLEASEWAIT = "Harap tunggu";
		CONNECTING = "Menyambung";
		LOGGING = "Logging";
		// LOADING carries its own ellipsis, while downloading_data ends in a space for whatever
		// follows it.
		LOADING = "Loading...";
		// The trailing space separates this word from whatever text follows it.
		downloading_data = "Downloading ";
		select_server = "Pilih server";
		pls_restart_game_error = "Error! Harap ulang kembali game.";
		lost_connection = "Koneksi terputus";
		check_3G = "Tidak bisa terhubung, harap periksa jaringan GPRS/3G/Wifi";
		UPDATE = "Update";
		change_zone = "Ubah zona";
		select_zone = "Pilih zona";
		// A two-line label, like selectServer.
		website = "Website\nforum";
		server = "Server";
		planet = "Planet";
		// Five entries in a fixed order; code that indexes into this array reaches them by
		// position.
		MENUME = new String[] { "Inventory", "Kriya", "Potential", "Info", "Perlengkapan" };
		// The first entry is empty, so the labels only begin at index 1.
		MENUNEWCHAR = new String[] { "", "Planit:", "Rambut:" };
		// Race order is Earth, Namekian, Saiyan. The rows of hairStyleName and
		// from_earth/from_namec/from_sayda follow this same order.
		MENUGENDER = new String[] { "Earth", "Namekian", "Saiyan" };
		// Ten entries. Their order is the order the menu items appear, so insert new ones with
		// care.
		CHAR_ORDER = new String[] { "Tantangan", "Praktek", "PK", "Tambah teman", "Undang clan", "Recover", "Informasi",
				"Chat pribadi", "Undang ke clan", "Blok undangan ke clan" };

		// Four tabs. Each tab label is a two-part pair, and an empty second part means the label
		// fits on one line.
		mainTab1 = new String[][] { { "Quest", "" }, { "Inven-", "tory" }, { "Skill", "" }, { "Func-", "tion" } };
		// The same tabs as mainTab1 with Clan inserted before Function, so the index of Function
		// moves from 3 to 4.
		mainTab2 = new String[][] { { "Quest", "" }, { "Inven-", "tory" }, { "Skill", "" }, { "Clan", "" },
				{ "Func-", "tion" } };
		// petMainTab2 is this list without the Inventory tab.
		petMainTab = new String[][] { { "Dis-", "ciple" }, { "Status", "" }, { "Inven-", "tory" } };
		petMainTab2 = new String[][] { { "Dis-", "ciple" }, { "Status", "" } };

		// Five entries that match key_skill by position. Q,W,E,R,T sit in the same slots as
		// 7,8,9,1,3, so reordering one array without the other mismatches the keys.
		key_skill_qwerty = new String[] { "Tambah\nQ", "Tambah\nW", "Tambah\nE", "Tambah\nR", "Tambah\nT" };
		key_skill = new String[] { "Tambah\n7", "Tambah\n8", "Tambah\n9", "Tambah\n1", "Tambah\n3" };

		SKILL_FAIL = "Teknik seranganmu tidak menambah point";
		HP_EMPTY = "Senzu Bean habis. Datang kembali untuk mengambil lagi";
		ZONE_HERE = "Kamu sudah di daerah ini";
		// The first three entries are sentence fragments meant to have other text between them.
		// The last two together form one closing message.
		DES_TASK = new String[] { "Fenemukan", "di", "untuk menerima quest.",
				"Kamu telah menyelesaikan semua quest di versi ini", "harap menunggu versi yang akan datang." };
		// Four labels for the death screen. The revive price in the last entry is plain text.
		DIES = new String[] { "Darah habis", "Tunggu", "Kembali ke rumah", "Revive sekarang\n(1 gem)" };
		// Penca\n-rian splits one word inside a single string, with the hyphen at the start of the
		// second line. The two-entry pairs such as Inven- and tory split their words across
		// entries instead.
		SYNTHESIS = new String[] { "Peta", "Penca\n-rian", "Clan" };
		// Some neighbouring entries are halves of one sentence, for example "Pohon Senzu Bean..."
		// followed by "meskipun kamu offline". Reordering or removing one entry breaks the other
		// half.
		tips = new String[] { "Minta dari teman clanmu", "Semua skill bisa dipelajari dengan gratis di Kame-Sennin",
				"Jika kamu mempunya potential points yang cukup", "Kamu tidak bisa terbang atau menggunakan skill jika KI habis",
				"Serang monster dengan teman clan akan mendapatkan potential points lebih daripada latihan sendiri",
				"Berlatih bersama teman di zona yang tepat akan memberi potential points lebih daripada menyerang monster",
				"Saat diupgrade", "Senzu bean akan mengisi lebih banyak HP dan KI",
				"Log in setiap hari untuk mendapatkan Gem gratis",
				"Paha ayam akan mengisi HP dan KI sebanyak 100%. Tomat mengisi 100% KI. Wortel mengisi 100% HP.",
				"Pohon Senzu Bean akan berbuah secara berkala", "meskipun kamu offline", "Jika kamu tidak log in dalam 3 hari",
				"powermu akan menurun karena kemalasanmu", "Kekuatanmu akan berkurang saat menyerang monster",
				"tapi akan bertambah jika kamu berhenti", "Kehabisan Gem? Cari NPC Bora" };
		TASK_INPUT_CLASS = "Setelah bergabung di kelas, kamu akan menerima quest dari Kepala Sekolah";
		SERI_NUM = "Nomor seri";
		CARD_CODE = "Kode kartu";
		pay_card = "Pay Vina, Mobi, Viettel, VTC, Carot";
		pay_card2 = "Kartu bayar";
		// serial_blank and card_code_blank are the empty-field messages for the SERI_NUM and
		// CARD_CODE inputs named above.
		serial_blank = "Harap masukkan nomor seri";
		card_code_blank = "Harap masukkan kode kartu";
		// Short forms such as "bil" and "mil" are used as number suffixes. They are meant to stay
		// short.
		billion = "bil";
		million = "mil";
		MENU = "Menu";
		CLOSE = "Tutup";
		ON = "Pilih";
		OFF = "Pilih";
		ENABLE = "Nyalakan";
		DELETE = "Clear";
		VIEW = "Lihat";
		CONTINUE = "Lanjut";
		NEXTSTEP = "Berikut";
		USE = "Pakai";
		SORT = "Sortir";
		YES = "Ya";
		NO = "Tidak";
		EXIT = "Keluar";
		CHAT = "Chat";
		OK = "OK";
		retry = "Coba kembali";
		uncheck = "Uncheck";
		remember = "Ingat";
		ACCEPT = "Terima";
		CANCEL = "Batal";
		SELECT = "Pilih";
		enter = "Enter";
		open_link = "Buka link";
		DOYOUWANTEXIT = "Apakah kamu mau berhenti?";
		NEWCHAR = "Karakter baru";
		BACK = "Kembali";
		LOCKED = "Terkunci";
		KILL = "Bunuh";
		KILLBOSS = "Bunuh boss";
		NOLOCK = "Tidak ada kunci";
		XU = "gold";
		LUONG = "gem";
		// The sentence stops on its verb with no trailing space, so whoever joins it to a point
		// count must add both the count and the space before it.
		PK_NOW = "PK Point kamu adalah";
		// Starts in lowercase, so it reads as the end of a sentence that other text begins.
		CUU_SAT = "menyerangmu";
		NOT_ENOUGH_MP = "Tidak cukup KI";
		you_receive = "Kamu menerima";
		// One field per time unit with no separate plural form, so the same word follows any
		// count.
		MONTH = "bulan";
		WEEK = "minggu";
		DAY = "hari";
		HOUR = "jam";
		SECOND = "detik";
		MINUTE = "menit";
		// A fragment that ends before the skill's name, with no trailing space.
		LEARN_SKILL = "Kamu telah mempelajari";
		friend = "Teman";
		enemy = "Musuh";
		no_friend = "Tidak ada teman";
		chat_world = "World chat";
		change_flag = "Ganti bendera";
		option = "Pilihan";
		high = "Tinggi";
		medium = "Sedang";
		low = "Rendah";
		// The bracketed advice about device strength is part of each label itself.
		increase_vga = "Naikkan resolusi (device kuat)";
		decrease_vga = "Turunkan resolusi (device lemah)";
		chest = "Peti";
		// From here on, most arrays are two-entry labels: a hyphenated word split across two
		// lines, or the word plus "" when one line is enough.
		chestt = new String[] { "Peti", "" };
		// This inventory label ends in "taris", while the tab labels in mainTab1, mainTab2 and
		// petMainTab end in "tory".
		inventory = new String[] { "Inven-", "taris" };
		combine = new String[] { "mengga-", "bungkan" };
		mapp = new String[] { "Peta", "" };
		item_give = new String[] { "membe-", "rikan" };
		item_receive = new String[] { "mene-", "rima" };
		zonee = new String[] { "Zona", "" };
		// zone and map are the one-line forms of zonee and mapp above.
		zone = "Zona";
		map = "Peta";
		item_receive2 = "Terima item";
		item = "Item";
		give_upper = "Beri";
		receive_upper = "Terima";
		no_map = "Tidak ada peta untuk area ini";
		go_to_quest = "Pergi ke titik berkedip di peta untuk pencarian";
		from_earth = "Hanya untuk Bumi\n";
		from_namec = "Hanya untuk Namekian\n";
		from_sayda = "Hanya untuk Saiyan\n";
		expire = "Expire";
		pow_request = "Power dibutuhkan";
		your_pow = "Power kamu";
		used = "Dipakai";
		place = "tempat";
		FOREVER = "selamanya";
		NOUPGRADE = "Tidak diupgrade";
		NOTUPGRADE = "Tidak bisa upgrade";
		UPGRADE = "Upgrade";
		UPGRADING = "Sedang mengupgrade";
		make_shortcut = "Tambahkan\nShort cut";
		into_place = "di\ntempat";
		move_to_chest = "Pindahkan ke peti";
		move_to_chest2 = "Pindahkan ke peti";
		press_chat_querty = "Tekan # untuk chat";
		press_chat = "Tekan c untuk chat";
		saying = "Chat";
		miss = "Meleset";
		donate = "Sumbang";
		receive = "Terima";
		press_twice = "Tekan dua kali";
		can_harvest = "Bisa memanen";
		// Ends with an open parenthesis, so this is only the start of a phrase. do_accept has the
		// same shape.
		do_accept_qwerty = "Tekan Y untuk terima (";
		do_accept = "Tekan # untuk terima (";
		plsRestartGame = "Harap ulangi game";
		is_online = "Online";
		is_offline = "Offline";
		make_friend = "Berteman";
		chat_player = "Chat dengan pemain";
		chat_with = "Chat dengan";
		clan_point = " Clan's point ";
		give_pea = "Berikan bean";
		receive_pea = "Terima bean";
		request_pea = "Minta bean";
		time = "waktu";
		received = "Diterima";
		power = "Power";
		join_date = "Tanggal bergabung";
		clan_leader = "Pemimpin Clan";
		clan_coleader = "Wakil pemimpin clan";
		power_point = "Power points";
		member = "Anggota";
		// memberr is the label pair for member, the plain string just above it.
		memberr = new String[] { "Anggota", "" };
		chatClan = new String[] { "Chat", "clan" };
		leaveClan = new String[] { "Menin-", "ggalkan" };
		createClan = new String[] { "Memb-", "uat" };
		findClan = new String[] { "Mene-", "mukan" };
		// Unlike the surrounding label arrays, khau_hieuu and bieu_tuongg have only one entry
		// each.
		khau_hieuu = new String[] { "Slogan" };
		bieu_tuongg = new String[] { "Icon" };
		// Split at the space between two words, so unlike the pairs above it needs no hyphen.
		request_pea2 = new String[] { "Permintaan", "kacang" };
		level = "Level";
		clan_birthday = "Ulang tahun clan";
		clan_list = "Daftar clan";
		create = "Buat";
		find = "Cari";
		leave = "Pergi";
		not_join_clan = "Tidak bergabung dengan clan";
		// Five lines of one message. The third and fourth entries are separate clauses that read
		// in sequence.
		clanEmpty = new String[] { "Kamulah satu-satunya", "anggota klan ini", "Seseorang bisa meminta untuk bergabung",
				"Kamu bisa memilih pemain lain", "untuk mengundang mereka ke clan" };
		input_clan_name = "Masukkan nama clan";
		clan_name = "Nama clan";
		chat_clan = "Chat clan";
		input_clan_name_to_create = "Masukkan nama clan yang ingin kamu buat";
		input_clan_slogan = "Masukkan slogan clan";
		do_u_want_join_clan = "Apakah kamu ingin bergabung dengan clan?";
		select_clan_icon = "Pilih icon clan";
		request_join_clan = "Permintaan bergabung ke clan";
		view_clan_member = "Lihat anggota clan";
		create_clan_co_leader = "Memerintah wakil pemimpin\n";
		create_clan_leader = "Memerintah pemimpin\n";
		disable_clan_mastership = "Bubarkan";
		kick_clan_mem = "Keluarkan anggota";
		clan_name_blank = "Harap masukkan nama clan";
		clan_slogan_blank = "Harap masukkan slogan clan";
		cannot_find_clan = "Tidak bisa menemukan clan";
		// Lowercase, so it can follow an amount of time.
		ago = "lalu";
		findingClan = "Mencari clan";
		trade = "Bertukar";
		// The _upper variants differ from their lowercase twins in wording, not only in the first
		// letter; locked_trade and locked_trade_upper, for example, use different verb forms.
		not_lock_trade = "Tidak mengunci transaksi";
		not_lock_trade_upper = "Transaksi tidak terkunci";
		locked_trade = "Transaksi terkunci";
		locked_trade_upper = "Transaksi dikunci";
		lock_trade = "Kunci transaksi";
		wait_opp_lock_trade = "Menunggu lawan mengunci transaksi";
		// The quoted word repeats done by hand, so changing done does not change this hint.
		press_done = "Tekan 'Selesai'";
		THROW = "Lempar";
		SPLIT = "Bagi";
		done = "Selesai";
		opponent = "Lawan";
		you = "Kamu";
		lock = "Kunci";
		money_trade = "Jumlah Transaksi";
		GETOUT = "Keluar";
		MOVEOUT = "Tinggalkan";
		GETOUTMONEY = "Tarik gold";
		GETINMONEY = "Deposit gold";
		SENDMONEY = "Transfer gold";
		GETIN = "Deposit";
		SALE = "Jual";
		SALES = "Jual banyak";
		SALEALL = "Jual semua";
		BUY = "Beli";
		BUYS = "Beli banyak";
		input_money_to_trade = "Masukkan uang untuk bertransaksi";
		input_money = "Masukkan uang";
		// input_money_wrong and input_quantity_wrong share one text but stay separate fields.
		input_money_wrong = "Jumlah salah, harap ulang kembali";
		not_enough_money = "Uang tidak cukup, harap ulang kembali";
		input_quantity_to_trade = "Masukkan jumlah yang hendak ditukarkan";
		input_quantity = "Masukkan jumlah";
		input_quantity_wrong = "Jumlah salah, harap ulang kembali";
		already_has_item = "Kamu telah memiliki item ini";
		unlock_item_to_trade = "Harap diunlock sebelum bertukar item ini";
		root = "Dasar";
		need = "butuh";
		// need sits mid-sentence and need_upper starts one; increase and increase_upper split the
		// same way.
		need_upper = "Butuh";
		free = "Bebas";
		free1 = "Gratis";
		free2 = "";
		select_item = "Pilih item";
		random = "Acak";
		say_hello = "Halo!";
		say_wat_do_u_want_to_buy = "Apa yang ingin kamu beli?";
		say_wat_do_u_want_to_buy2 = "Apa yang ingin kamu pelajari?";
		do_u_sure_to_trade = "Apakah kamu yakin ingin bertukar dengan item ini?";
		// Fragments that end before a price or a currency, with no trailing space.
		learn_with = "Belajar dengan";
		buy_with = "Beli dengan";
		can_not_do_when_die = "Kamu tidak bisa melakukan ini saat mati";
		use_for_combine = "Gunakan untuk kombinasi";
		use_for_trade = "Gunakan untuk bertukar";
		not_enough_luong_world_channel = "Tidak cukup gem untuk chat di world channel";
		// The 5-gem price is written into the label and is not taken from any variable here.
		world_channel_5_luong = "Chat di world channel (5 gem)";
		// Starts in lowercase, so it reads after something placed before it.
		want_to_trade = "ingin bertukar dengan kamu, terima?";
		// The first half of a sentence. hasJustUpgrade2 ("ke") follows it, with item and level
		// text placed around the two parts.
		hasJustUpgrade1 = "Kamu baru saja mengupgrade";
		hasJustUpgrade2 = "ke";
		potential_to_learn = "potential pts";
		potential_point = "Potential points";
		achievement_point = " Achievement point ";
		increase = "bertambah";
		increase_upper = "Bertambah";
		// This and not_enough_potential_point2 are the two ends of one sentence, with the point
		// count placed between them.
		not_enough_potential_point1 = "Kamu hanya memiliki";
		not_enough_potential_point2 = "potential points. Mari latihan lagi untuk mendapatkannya.";
		// The same split as above. use_potential_point_for2 and one of
		// for_HP/for_KI/for_hit_point/for_armor/for_crit complete the question.
		use_potential_point_for1 = "Apakah kamu ingin menggunakan";
		use_potential_point_for2 = "potential pts untuk ditambahkan";
		for_HP = "untuk HP?";
		for_KI = "untuk KI?";
		for_hit_point = "untuk serangan?";
		for_armor = "untuk armor?";
		for_crit = "untuk critical?";
		// The first part of a three-part sentence with a point count after it. can_buy_from_Uron2
		// continues it, and can_buy_from_Uron3 adds the alternative.
		can_buy_from_Uron1 = "Saat kamu punya";
		can_buy_from_Uron2 = "potential points, kamu bisa meng-upgrade dengan gratis";
		can_buy_from_Uron3 = "Disamping itu kamu bisa membeli resep di Uron untuk belajar dengan cepat";
		// HP and KI stay as the same abbreviations that the longer texts above use.
		HP = "HP";
		KI = "KI";
		// hit_point holds the same word as attack, and cap_do the same as level.
		hit_point = "Serang";
		armor = "Armor";
		vitality = "Vitality";
		critical = "Critical";
		cap_do = "Level";
		// Ends with a colon but no space, so the caller supplies the spacing before the value.
		KI_consume = "Pemakaian KI:";
		speed = "Speed";
		milisecond = "milidetik";
		max_level_reach = "Level maksimum tercapai";
		next_level_require = "Level berikut dibutuhkan";
		potential = "potential";
		not_learn = "Belum dipelajari";
		learn_require = "Butuh";
		learn = "Belajar";
		// The 20 HP, 20 MP and 1 power amounts exist only in this text; changing them changes the
		// wording and nothing else in this class.
		to_gain_20hp = "untuk mendapatkan 20 HP";
		to_gain_20mp = "untuk mendapatkan 20 MP";
		to_gain_1pow = "untuk mendapatkan 1 power point";
		// Three rows by three names. Row order matches MENUGENDER, so the row index is the race
		// index.
		hairStyleName = new String[][] { { "Gohan", "Krillin", "Yamcha" }, { "Dende", "Piccolo", "Kami" },
				{ "Vegeta", "Raditz", "Kakarot" } };
		hp_ki_full = "HP dan KI penuh, tidak perlu menggunakan bean";
		quest_place = "Tempat quest";
		no_mission = "Kamu tidak memiliki quest.";
		reward_mission = "Hadiah karena selesai";
		achievement_mission = "Quest achievement";
		trangbi = "Perlengkapan";
		wat_do_u_want = "Apa yang ingin kamu lakukan";
		// off and on repeat the text of OFF and ON under lowercase names.
		off = "Pilih";
		on = "Pilih";
		select_map = "Pilih tujuanmu";
		offPlease = "OK untuk menonaktifkan Dunia Saluran";
		onPlease = "OK untuk menyalakan world channel";
		playNew = "Game baru";
		playAcc = "Account bermain";
		not_register_yet = "Tidak mendaftar belum";
	}

}
