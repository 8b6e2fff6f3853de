/*
 * Static platform glue for the game: client-type constants, fly-text painting, logging and timing,
 * image and asset loading, and recovery after a lost connection. onConnectionFail and
 * onDisconnected change shared state in GameCanvas, ServerListScreen, LoginScr and Session_ME,
 * then either reconnect, show a dialog or return to the login screen. The image loaders build
 * paths from mGraphics.zoomLevel, so zoomLevel has to be set before images are loaded.
 * isStopReadMessage blocks its caller while Controller pauses message reading.
 */
package not1;

import com.blue.dragonball.MainActivity;

import e.mResources;

import f.Controller;

import g.GameScr;
import g.Res;
import g.ServerListScreen;
import g.SplashScr;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.GameMidlet;

import not2.Encode;
import not2.LoginScr;
import not2.mFont;

public class mSystem {

    public static final int JAVA = 1;
    public static final int ANDROID = 2;
    public static final int IP_JB = 3;
    public static final int PC = 4;
    public static final int IP_APPSTORE = 5;
    public static final int WINDOWS_PHONE = 6;
    public static final int GOOGLE_PLAY = 7;
    /**
     * The default platform code; it can be reassigned at runtime because it is not final.
     */
    public static int clientType = ANDROID;
    public static boolean isDirect;
    public static boolean loadAdOk;
    public static String android_pack;
    public static String strAdmob;
    public static String publicID;

    public static void checkAdComlete() {
        // Relies on MainActivity.instance having been set before this is called.
        MainActivity.instance.checkAdComlete();
    }

    

    public static void paintPopUp2(mGraphics g, int xM, int yM, int wB, int hB) {
        // Paints a translucent black box 10 units wider than wB, using color 0 at alpha 90 through
        // mGraphics.fillRect.
        g.fillRect(xM, yM, wB + 10, hB, 0x0, 90);
    }

    public static void paintFlyText(mGraphics g) {
        // Walks five fly-text slots, where a state of -1 marks a free slot.
        for (int i = 0; i < 5; i++) {
            if (GameScr.flyTextState[i] == -1) {
                continue;
            }
            // Skips text whose position GameCanvas reports as not paintable, which avoids drawing
            // off-screen entries.
            if (!GameCanvas.isPaint(GameScr.flyTextX[i], GameScr.flyTextY[i])) {
                continue;
            }
            // Each color code picks a font, and some add a second font for the border. Codes 3 and
            // 6 reuse the yellow digits with a green or red border, and any code not listed draws
            // nothing.
            if (GameScr.flyTextColor[i] == 0) {
                mFont.bigNumber_red.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2);
            } else if (GameScr.flyTextColor[i] == 1) {
                mFont.bigNumber_yellow.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2);
            } else if (GameScr.flyTextColor[i] == 2) {
                mFont.bigNumber_green.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2);
            } else if (GameScr.flyTextColor[i] == 3) {
                mFont.bigNumber_yellow.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.bigNumber_green);
            } else if (GameScr.flyTextColor[i] == 8) {
                mFont.tahoma_7_green.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.tahoma_7b_dark);
            } else if (GameScr.flyTextColor[i] == 4) {
                mFont.tahoma_7_white.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.tahoma_7_grey);
            } else if (GameScr.flyTextColor[i] == 5) {
                mFont.bigNumber_orange.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2);
            } else if (GameScr.flyTextColor[i] == 6) {
                mFont.bigNumber_yellow.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.bigNumber_red);
            } else if (GameScr.flyTextColor[i] == 7) {
                mFont.tahoma_7b_white.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.tahoma_7b_dark);
            } else if (GameScr.flyTextColor[i] == 9) {
                mFont.tahoma_7_red.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.tahoma_7b_dark);
            } else if (GameScr.flyTextColor[i] == 10) {
                mFont.tahoma_7_blue1.drawStringBorder(g, GameScr.flyTextString[i],
                        GameScr.flyTextX[i], GameScr.flyTextY[i], 2, mFont.tahoma_7b_dark);
            }
        }
    }

    public static void isStopReadMessage() {
        // Polls the flag once a second and blocks the calling thread until Controller clears it.
        // An interrupt is printed and the loop keeps waiting.
        while (Controller.isStopReadMessage) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static void out(String str) {
        System.out.println(str);
    }

    public static void outloi(String str) {
        System.out.println("out loi " + str);
    }

    public static void my_Gc() {
        System.gc();
    }

    public static void onConnectionFail() {
        // A failure on the splash screen means the first connect failed, so the other server
        // addresses are tried before giving up.
        if (GameCanvas.currentScreen.equals(SplashScr.instance)) {
            if (ServerListScreen.hasConnected != null) {
                // Each slot is marked before connecting, so repeated failures move on. The first
                // failure selects address 0, the second selects address 1, and the third shows the
                // restart message.
                if (!ServerListScreen.hasConnected[0]) {
                    ServerListScreen.hasConnected[0] = true;
                    ServerListScreen.ipSelect = 0;
                    GameMidlet.IP = ServerListScreen.address[ServerListScreen.ipSelect];
                    // Saves the chosen index under "svselect" so that the selection is kept.
                    Rms.saveRMSInt("svselect", ServerListScreen.ipSelect);
                    GameCanvas.connect();
                } else if (!ServerListScreen.hasConnected[1]) {
                    ServerListScreen.hasConnected[1] = true;
                    ServerListScreen.ipSelect = 1;
                    GameMidlet.IP = ServerListScreen.address[ServerListScreen.ipSelect];
                    Rms.saveRMSInt("svselect", ServerListScreen.ipSelect);
                    GameCanvas.connect();
                } else {
                    GameCanvas.startOK(mResources.pls_restart_game_error, 8885, null);
                }
            } else {
                GameCanvas.startOK(mResources.pls_restart_game_error, 8885, null);
            }
        } else {
            // Once past the splash screen, queued outgoing messages are dropped and the
            // server-list wait flag is cleared.
            Session_ME.gI().clearSendingMessage();
            ServerListScreen.isWait = false;
            // A failure during the data load cannot be resumed, so the only option offered is to
            // restart.
            if (Controller.isLoadingData) {
                GameCanvas.startOK(mResources.pls_restart_game_error, 8885, null);
            } else {
                GameCanvas.isResume = true;
                LoginScr.isContinueToLogin = false;
                // Reuses an existing login screen; otherwise it creates one and shows the
                // lost-connection message with the server name.
                if (GameCanvas.loginScr != null) {
                    GameCanvas.instance.resetToLoginScr();
                } else {
                    GameCanvas.loginScr = new LoginScr();
                    GameCanvas.startOK(mResources.lost_connection + LoginScr.serverName, 888395, null);
                }
            }
        }
    }

    public static void onDisconnected() {
        GameCanvas.isResume = true;
        Session_ME.gI().clearSendingMessage();
        // Same data-load check as onConnectionFail; otherwise it shows the server-offline message
        // and returns to login.
        if (Controller.isLoadingData) {
            GameCanvas.startOK(mResources.pls_restart_game_error, 8885, null);
        } else {
            GameCanvas.startOKDlg(mResources.maychutathoacmatsong);
            GameCanvas.instance.resetToLoginScr();
        }
    }

    public static Image loadImageRMS(String path) {

        // Builds the zoomed path first because the RMS fallback key is derived from it.
        String pathZoom = "/x" + mGraphics.zoomLevel + path;
        Res.out("path load rms= " + path);
        Image img = Encode.createEncodedImage(path);
        if (img == null) {
            // fall back to the zoomed copy stored in RMS
            String splitPng[] = Res.split(pathZoom, ".", 0);
            String splitName[] = Res.split(splitPng[0], "/", 0);
            pathZoom = "x" + mGraphics.zoomLevel + splitName[splitName.length - 1];
            byte[] data = Rms.loadRMS(pathZoom);
            if (data != null) {
                // Decodes the raw bytes stored in RMS. img stays null when no record exists.
                img = Image.createImage(data, 0, data.length);
            }
        }
        return img;
    }

    public static Image loadImage(String path) {
        Image img = null;
        try {
            // Every exception is swallowed, so callers get null for a missing or broken image and
            // must check for it.
            img = Encode.createEncodedImage(path);
        } catch (Exception e) {

        }
        return img;
    }

    public static Image loadImage2(String path) {
        String pathZoom = "/x" + mGraphics.zoomLevel + path;
        Image img = null;
        try {
            // Loads from the zoom-specific folder, for example "/x2/img/a.png" at zoom 2, and
            // returns null on any failure.
            img = Image.createImage(pathZoom);

        } catch (Exception e) {

        }
        return img;
    }

    public static void createAdmob() {
    }

    public static void showBanner() {
    }

    public static void closeBanner() {
    }

    public static InputStream getResource(String path) {
        InputStream in = null;
        try {
            in = MainActivity.asset.open(Image.getLink(path));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return in;
    }

}
