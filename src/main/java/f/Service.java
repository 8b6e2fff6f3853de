/*
 * Packs the client's requests to the game server and hands each one to the shared Session_ME,
 * through a single Service that gI makes on first use. Every public request method narrows its
 * arguments to the widths the command expects and passes them, in wire order, to send. send
 * serializes them with DataOutputStream into a byte array and gives it, with the command byte, to
 * sendMessage. The server-to-client command numbers are declared here too, but none of these
 * methods uses them.
 */
package f;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.GameMidlet;

import not1.Session_ME;
import not1.mSystem;
import e.Item;

/**
 * Writes one message per request. A message is a command byte and fields written with
 * DataOutputStream; the command numbers of both directions are kept here, and Controller reads
 * the answers by them.
 */
public class Service {

    // Client to server.
    /** user UTF, password UTF. */
    public static final byte LOGIN = 1;
    /** client type byte, version UTF. */
    public static final byte CLIENT_TYPE = 2;
    /** name UTF, gender byte, hair part short. */
    public static final byte CREATE_CHAR = 3;
    /** Both ways: the client asks with an image id short; the server answers with the templates that use it. */
    public static final byte BG_TEMPLATE = 4;
    /** NPC talk: the template id short of the NPC I open. */
    public static final byte NPC_OPEN = 10;
    /** NPC talk: the template id short, the menu choice byte and its sub-choice byte (0 if none). */
    public static final byte NPC_MENU = 11;
    /** NPC talk: the id short of the choice of a menu given by ids. */
    public static final byte NPC_MENU_ID = 12;
    /** NPC talk: the text box's id short and the text UTF. */
    public static final byte NPC_TEXT_BOX_ID = 13;

    // Server to client.
    /** Parts, NPC templates, task markers, background item templates and clan icons. */
    public static final byte GAME_DATA = 20;
    /** The reason UTF. */
    public static final byte LOGIN_FAIL = 21;
    /** The account has no character yet. */
    public static final byte NO_CHAR = 22;
    /** The map, my character and the map's NPCs. */
    public static final byte GAME_START = 23;
    /** The reason UTF; the character was not made. */
    public static final byte CREATE_CHAR_FAIL = 24;
    /**
     * NPC talk: the speaker's template id short (-1: the server itself), the words UTF, then the
     * menu: a row count byte, each row a count byte and its UTFs (an option, then its sub-options).
     */
    public static final byte NPC_SAY = 30;
    /** NPC talk: the speaker's template id short, the words UTF, a count byte, each an id short and a caption UTF. */
    public static final byte NPC_MENU_BY_ID = 31;
    /** NPC talk: the text box's id short, its title UTF and its input type byte (TField's). */
    public static final byte NPC_TEXT_BOX = 32;

    // Pea tree and captcha, client to server.
    /** Asks for my pea tree: the reason byte (2: a countdown ended). The answer is MAGIC_TREE_DATA. */
    public static final byte MAGIC_TREE_GET = 80;
    /** An action on my pea tree byte (1: harvest). The answer is MAGIC_TREE_HARVEST. */
    public static final byte MAGIC_TREE = 81;
    /** The typed captcha answer UTF: the right one is answered with CAPCHA_RIGHT, a wrong one with a new CAPCHA. */
    public static final byte MOB_CAPCHA = 82;
    // Pea tree and captcha, server to client.
    /**
     * My pea tree: npc id short, x short, y short, small image id short, name UTF, level byte,
     * peas byte, maximum byte, seconds to the next pea (or to the end of the upgrade) int,
     * upgrading boolean, then a count byte and each pea's x byte, y byte (from the image's top left).
     */
    public static final byte MAGIC_TREE_DATA = 85;
    /** A harvest: the peas that remain byte and the seconds to the next pea int. */
    public static final byte MAGIC_TREE_HARVEST = 86;
    /** The pea tree's menu: a count byte, each a caption UTF; a choice goes back as menu(4, choice, 0). */
    public static final byte MAGIC_TREE_MENU = 87;
    /** A captcha: the answer's length byte, then the image: a length short and the PNG's bytes (logical size). */
    public static final byte CAPCHA = 88;
    /** The captcha was answered right: it explodes and goes. */
    public static final byte CAPCHA_RIGHT = 89;

    // Prompts, chat, notices, item timers and tasks, client to server.
    /** My chat UTF. The server says it again to everyone (CHAT). */
    public static final byte CHAT_SEND = 40;
    /** Yes to a friend request: the name UTF. */
    public static final byte FRIEND_ACCEPT = 41;
    /** A party invite answered: the inviter's char id int (PARTY_ACCEPT yes, PARTY_CANCEL no). */
    public static final byte PARTY_ACCEPT = 42;
    public static final byte PARTY_CANCEL = 43;
    /** Yes to a request to join my party: the name UTF. */
    public static final byte PARTY_PLEASE_ACCEPT = 44;
    /** A trade invite answered: yes with the inviter's char id int; no with nothing. */
    public static final byte TRADE_ACCEPT = 45;
    public static final byte TRADE_CANCEL = 46;
    /** Yes to locking items: a count byte, each an item id int. */
    public static final byte ITEM_LOCK = 47;
    /** The new name UTF and the change's type int. */
    public static final byte CHANGE_NAME = 48;
    /** The dragon's wish: the chosen wish's index byte. */
    public static final byte DRAGON_WISH = 49;
    // Prompts, chat, notices, item timers and tasks, server to client.
    /** A friend request: the asker's name UTF and the question UTF. */
    public static final byte FRIEND_ASK = 60;
    /** A party invite: the inviter's char id int and the question UTF. */
    public static final byte PARTY_INVITE = 61;
    /** A request to join my party: the asker's name UTF and the question UTF. */
    public static final byte PARTY_PLEASE = 62;
    /** A trade invite: the inviter's char id int and the question UTF. */
    public static final byte TRADE_INVITE = 63;
    /** A name change: its type int and the prompt UTF (the answer is CHANGE_NAME). */
    public static final byte CHANGE_NAME_ASK = 64;
    /** Lock items: the question UTF, a count byte, each an item id int. */
    public static final byte ITEM_LOCK_ASK = 65;
    /** A web link: the left and right captions UTF, the url UTF, the text UTF. */
    public static final byte OPEN_WEB = 66;
    /** A notice in an OK dialog UTF (also the server's answer to a reply or a request). */
    public static final byte DIALOG = 67;
    /** The info box: a kind byte (0 info, 1 wait, 2 hide), the title UTF, the subtitle UTF ("" none), the delay in ticks short. */
    public static final byte INFO_DLG = 68;
    /** The dragon: shows boolean, the sky colour int. */
    public static final byte DRAGON = 69;
    /** Fireworks: shown boolean, the sky colour int. */
    public static final byte FIREWORKS = 70;
    /** The dragon's wishes: a count byte, each a caption UTF (0: the wish menu ends). */
    public static final byte DRAGON_WISHES = 71;
    /** Chat: the speaker's char id int, name UTF and words UTF. */
    public static final byte CHAT = 72;
    /** A notice for my notice bubble (GameScr.info1) UTF. */
    public static final byte NOTICE = 73;
    /** An item timer: the icon (a small image id) short and its seconds int. */
    public static final byte ITEM_TIME = 74;
    /**
     * My task: id short, step byte, name UTF, detail UTF, the NPC template id of the step short,
     * the count done short, then a count byte and each step's name UTF and count short.
     */
    public static final byte TASK = 75;

    // Panel, clan, card, PIN and purchase, client to server.
    /** The clan: a type byte (2 make one, 4 change my clan's icon), the icon id byte, the clan's name UTF ("" for 4). */
    public static final byte CLAN = 90;
    /** A top-up card: serial UTF, code UTF. */
    public static final byte CARD = 91;
    /** Account protection on, off, unlock: the PIN int. */
    public static final byte ACC_PROTECT_ON = 92;
    public static final byte ACC_PROTECT_OFF = 93;
    public static final byte ACC_PROTECT_UNLOCK = 94;
    /** A private chat: to whom UTF, the words UTF. */
    public static final byte CHAT_PRIVATE = 95;
    /** A paid in-app purchase: product id UTF, order id UTF. The answer is PURCHASE_DONE. */
    public static final byte PURCHASE = 96;
    // Panel, clan, card, PIN and purchase, server to client.
    /** My clan: its name UTF and icon (a small image id) short. */
    public static final byte CLAN_INFO = 100;
    /** A private chat: from UTF, to UTF, the words UTF. */
    public static final byte CHAT_PRIVATE_MSG = 102;
    /** A message of my clan: who UTF, what UTF. */
    public static final byte CLAN_MSG = 103;
    /** A purchase the game server has had: product id UTF, the answer UTF. The store may consume it. */
    public static final byte PURCHASE_DONE = 104;

    /**
     * The one instance, made by the first gI call and never reset here.
     */
    static Service instance;

    public static Service gI() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    /**
     * Sends one message of command cmd with the fields in order: a Byte, Short or Integer is
     * written as such, a String as UTF.
     */
    private void send(byte cmd, Object... fields) {
        // The body is built in memory first, so it reaches sendMessage as one array; the command
        // byte is not written into it but passed beside it.
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        try {
            // The boxed type picks the width: a Byte gives 1 byte, a Short 2 and an Integer 4, all
            // big-endian; a String gives a 2-byte length then modified UTF-8. For example,
            // send(MOVE, (short) 120, (short) 48) gives the body 00 78 00 30.
            for (Object f : fields) {
                if (f instanceof Byte) {
                    o.writeByte((Byte) f);
                } else if (f instanceof Short) {
                    o.writeShort((Short) f);
                } else if (f instanceof Integer) {
                    o.writeInt((Integer) f);
                } else {
                    // Every field that is not a Byte, Short or Integer must be a String for this
                    // cast.
                    o.writeUTF((String) f);
                }
            }
        } catch (IOException e) {
        }
        // With no fields, as for cancelInviteTrade, the body is an empty array.
        Session_ME.gI().sendMessage(cmd, bo.toByteArray());
    }

    public void login(String user, String pass) {
        // The user name goes first, then the password, each as a UTF.
        send(LOGIN, user, pass);
    }
    public void getMagicTree(byte reason) {
        // The reason goes as a single byte; 2 means a countdown ended.
        send(MAGIC_TREE_GET, reason);
    }
    public void magicTree(byte action) {
        send(MAGIC_TREE, action);
    }
    public void sendCardInfo(String serial, String code) {
        send(CARD, serial, code);
    }
    public void getClan(byte type, byte iconId, String name) {
        // All three fields are always sent, so the type-4 request still carries a name field.
        send(CLAN, type, iconId, name);
    }
    public void getBgTemplate(short id) {
        send(BG_TEMPLATE, id);
    }
    public void createChar(String name, int gender, int hair) {
        // gender is narrowed to one byte and hair to two, so larger values wrap: a hair of 70000
        // goes as 4464 (70000 - 65536).
        send(CREATE_CHAR, name, (byte) gender, (short) hair);
    }
    public void addFriend(String name) {
        send(FRIEND_ACCEPT, name);
    }
    public void addPartyAccept(int charId) {
        // Yes and no carry the same inviter id; only the command byte tells them apart.
        send(PARTY_ACCEPT, charId);
    }
    public void addPartyCancel(int charId) {
        send(PARTY_CANCEL, charId);
    }
    public void acceptPleaseParty(String name) {
        send(PARTY_PLEASE_ACCEPT, name);
    }
    public void setClientType() {
        // clientType is narrowed to a byte before it is written; the version follows as a UTF.
        send(CLIENT_TYPE, (byte) mSystem.clientType, GameMidlet.VERSION);
    }
    public void acceptInviteTrade(int charId) {
        send(TRADE_ACCEPT, charId);
    }
    public void cancelInviteTrade() {
        // A refusal names no inviter, so the message has an empty body.
        send(TRADE_CANCEL);
    }
    public void crystalCollectLock(Item[] items) {
        // The array needs one extra slot because the count leads.
        Object[] fields = new Object[items.length + 1];
        // The count is cast to a byte; the ids follow in array order, each written by send
        // according to its boxed type.
        fields[0] = (byte) items.length;
        for (int i = 0; i < items.length; i++) {
            fields[i + 1] = items[i].id;
        }
        send(ITEM_LOCK, fields);
    }
    public void menu(int npcTemplateId, int menuId, int optionId) {
        // The template id is narrowed to a short and both choices to bytes. A pea tree choice of 2
        // sent as menu(4, 2, 0) gives the body 00 04 02 00.
        send(NPC_MENU, (short) npcTemplateId, (byte) menuId, (byte) optionId);
    }
    public void textBoxId(short id, String text) {
        send(NPC_TEXT_BOX_ID, id, text);
    }
    public void menuId(short id) {
        send(NPC_MENU_ID, id);
    }
    public void changeName(String name, int type) {
        // The type goes as a full 4-byte int, unlike the other one-byte kinds here.
        send(CHANGE_NAME, name, type);
    }
    public void activeAccProtect(int pin) {
        // On, unlock and off send the same 4-byte PIN body and differ only in their command byte.
        send(ACC_PROTECT_ON, pin);
    }
    public void openLockAccProtect(int pin) {
        send(ACC_PROTECT_UNLOCK, pin);
    }
    public void clearAccProtect(int pin) {
        send(ACC_PROTECT_OFF, pin);
    }
    public void openNpc(int npcTemplateId) {
        // The NPC template id is narrowed to a short, so ids above 32767 wrap.
        send(NPC_OPEN, (short) npcTemplateId);
    }
    public void chat(String text) {
        send(CHAT_SEND, text);
    }
    public void mobCapcha(String answer) {
        send(MOB_CAPCHA, answer);
    }
    public void dragonWish(int index) {
        // The wish index is narrowed to a byte.
        send(DRAGON_WISH, (byte) index);
    }
    public void chatPrivate(String to, String text) {
        send(CHAT_PRIVATE, to, text);
    }
    public void purchaseInapp(String productId, String order) {
        // The product id is written before the order id.
        send(PURCHASE, productId, order);
    }

    /** Client to server: my position on my map, x short, y short; the server keeps it (no answer). */
    public static final byte MOVE = 5;

    public void move(int x, int y) {
        // Both coordinates are narrowed to shorts, so pixel positions above 32767 wrap.
        send(MOVE, (short) x, (short) y);
    }
}
