package f;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.GameMidlet;

import not1.Session_ME;
import not1.mSystem;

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

    static Service instance;

    public static f.Service gI() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    /**
     * Hands the fields written to bo to the session as one message of command cmd.
     */
    private void send(byte cmd, ByteArrayOutputStream bo) {
        Session_ME.gI().sendMessage(cmd, bo.toByteArray());
    }

    public void login(String user, String pass) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        try {
            o.writeUTF(user);
            o.writeUTF(pass);
        } catch (IOException e) {
        }
        send(LOGIN, bo);
    }
    public void getMagicTree(byte p0) {}
    public void magicTree(byte p0) {}
    public void sendCardInfo(String p0, String p1) {}
    public void getClan(byte p0, byte p1, String p2) {}
    public void getBgTemplate(short id) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        try {
            o.writeShort(id);
        } catch (IOException e) {
        }
        send(BG_TEMPLATE, bo);
    }
    public void createChar(String name, int gender, int hair) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        try {
            o.writeUTF(name);
            o.writeByte(gender);
            o.writeShort(hair);
        } catch (IOException e) {
        }
        send(CREATE_CHAR, bo);
    }
    public void addFriend(String p0) {}
    public void addPartyAccept(int p0) {}
    public void addPartyCancel(int p0) {}
    public void acceptPleaseParty(String p0) {}
    public void setClientType() {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        try {
            o.writeByte(mSystem.clientType);
            o.writeUTF(GameMidlet.VERSION);
        } catch (IOException e) {
        }
        send(CLIENT_TYPE, bo);
    }
    public void acceptInviteTrade(int p0) {}
    public void cancelInviteTrade() {}
    public void crystalCollectLock(e.Item[] p0) {}
    public void menu(int p0, int p1, int p2) {}
    public void textBoxId(short p0, String p1) {}
    public void menuId(short p0) {}
    public void changeName(String p0, int p1) {}
    public void activeAccProtect(int p0) {}
    public void openLockAccProtect(int p0) {}
    public void clearAccProtect(int p0) {}
}
