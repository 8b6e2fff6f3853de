/*
 * Runs the login screen. The constructor places the two fields around the middle of the screen,
 * and switchToMe adds the captions and commands. update, updateKey and keyPress route input each
 * tick. doLogin checks the fields, saves the user name, and sends the login through Service. After
 * that, isContinueToLogin and timeLogin count down once a second until the server answers or the
 * timeout dialog opens.
 */
package not2;

import e.Command;
import e.IActionListener;
import e.mResources;

import f.Service;

import g.StaticObj;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

import not1.Rms;
import not1.Session_ME;
import not1.mGraphics;

/**
 * The login screen: the title, the user and password fields, and the login and server list
 * commands. Up/down keys or a tap choose the field that typed keys go to.
 */
public class LoginScr extends mScreen implements IActionListener {

	public static Image imgTitle;
	/**
	 * True from a login request until the server answers; GameCanvas shows the wait screen then.
	 */
	public static boolean isContinueToLogin;
	public static String serverName;
	/**
	 * Seconds left to wait for the answer, shown on the wait screen.
	 */
	public static int timeLogin;
	public static final int TIME_LOGIN = 15;
	public TField tfUser;
	public TField tfPass;
	public boolean isLogin2;

	int focus;
	long timeTick;

	public LoginScr() {
		// A field is the screen width less 40, up to 160. On a 240 px screen both fields are 160
		// wide at x 40; on a 176 px screen they are 136 wide at x 20.
		int w = GameCanvas.w - 40;
		if (w > 160) {
			w = 160;
		}
		tfUser = new TField();
		tfUser.width = w;
		tfUser.height = ITEM_HEIGHT + 2;
		tfUser.x = (GameCanvas.w - w) / 2;
		// The user field ends 4 px above the vertical middle and the password field starts 4 px
		// below it, leaving an 8 px gap.
		tfUser.y = GameCanvas.hh - tfUser.height - 4;
		tfUser.setIputType(TField.INPUT_TYPE_ANY);
		// The last user name that logged in is offered again.
		byte[] user = Rms.loadRMS("acc");
		if (user != null) {
			tfUser.setText(new String(user));
		}
		tfPass = new TField();
		tfPass.width = w;
		tfPass.height = ITEM_HEIGHT + 2;
		tfPass.x = tfUser.x;
		tfPass.y = GameCanvas.hh + 4;
		tfPass.setIputType(TField.INPUT_TYPE_PASSWORD);
		// When a user name was remembered, the password field gets focus first.
		focus = tfUser.getText().equals("") ? 0 : 1;
	}

	/**
	 * Captions are set here, so they follow a language chosen on the server list.
	 */
	@Override
	public void switchToMe() {
		tfUser.name = mResources.account;
		tfPass.name = mResources.password;
		left = new Command(mResources.selectServer2, this, 2, null);
		center = new Command(mResources.login, this, 1, null);
		if (GameCanvas.isTouch) {
			// The left button spans hw-73 to hw-5 and the center one starts at hw+5. With cmdW 68
			// this leaves a 10 px gap below the password field.
			left.x = GameCanvas.hw - 73;
			center.x = GameCanvas.hw + 5;
			left.y = center.y = tfPass.y + tfPass.height + 10;
		}
		setFocus();
		super.switchToMe();
	}

	void setFocus() {
		tfUser.isFocus = focus == 0;
		tfPass.isFocus = focus == 1;
		if (!GameCanvas.isTouch) {
			// Without touch, the right soft key deletes from whichever field has focus.
			right = focus == 0 ? tfUser.cmdClear : tfPass.cmdClear;
		}
	}

	/**
	 * A blank user name or password is refused with a dialog. Otherwise the user name is kept for
	 * the next start, the login goes to the server, and the wait screen shows until the server
	 * answers or TIME_LOGIN runs out.
	 */
	public void doLogin() {
		String user = tfUser.getText();
		String pass = tfPass.getText();
		if (user.equals("")) {
			GameCanvas.startOKDlg(mResources.userBlank);
			return;
		}
		if (pass.equals("")) {
			GameCanvas.startOKDlg(mResources.passwordBlank);
			return;
		}
		// Only the user name is kept under "acc"; the password is not saved here.
		Rms.saveRMS("acc", user.getBytes());
		// A retry from the dialog of an earlier try (888393) leaves that dialog open.
		GameCanvas.endDlg();
		isContinueToLogin = true;
		timeLogin = TIME_LOGIN;
		// update moves timeTick on by whole seconds rather than resetting it to now. A tick that
		// comes 2.5 s late therefore takes off the missed seconds over the next ticks.
		timeTick = System.currentTimeMillis();
		Service.gI().login(user, pass);
	}

	@Override
	public void perform(int idAction, Object p) {
		switch (idAction) {
		case 1:
			doLogin();
			break;
		case 2:
			GameCanvas.serverScreen.switchToMe();
			break;
		}
	}

	@Override
	public void paint(mGraphics g) {
		g.setColor(0x10304F);
		g.fillRect(0, 0, GameCanvas.w, GameCanvas.h);
		// When the server name is known, it sits just above the user field and the bottom edge of
		// the title rests above it. Otherwise the title sits right above the field.
		int y = tfUser.y - 6;
		if (serverName != null) {
			mFont.tahoma_7b_white.drawString(g, mResources.server + " " + serverName, GameCanvas.hw, y - mFont.tahoma_7b_white.getHeight(), 2);
			y -= mFont.tahoma_7b_white.getHeight() + 4;
		}
		if (imgTitle != null) {
			g.drawImage(imgTitle, GameCanvas.hw, y, StaticObj.BOTTOM_HCENTER);
		}
		tfUser.paint(g);
		tfPass.paint(g);
		super.paint(g);
	}

	@Override
	public void update() {
		tfUser.update();
		tfPass.update();
		// With no answer in time, the wait ends and the player is told, and may try again: on the
		// same session while it is open (888393), else on a new one (9999).
		if (isContinueToLogin && timeLogin > 0 && System.currentTimeMillis() - timeTick >= 1000) {
			timeTick += 1000;
			timeLogin--;
			if (timeLogin == 0) {
				isContinueToLogin = false;
				int retry = Session_ME.gI().isConnected() ? 888393 : 9999;
				GameCanvas.startYesNoDlg(mResources.check_3G, new Command(mResources.retry, GameCanvas.instance, retry, null),
						new Command(mResources.CANCEL, GameCanvas.instance, 8882, null));
			}
		}
	}

	@Override
	public void keyPress(int keyCode) {
		// Typed keys go only to the focused field.
		if (!isContinueToLogin) {
			if (focus == 0) {
				tfUser.keyPressed(keyCode);
			} else {
				tfPass.keyPressed(keyCode);
			}
		}
		super.keyPress(keyCode);
	}

	@Override
	public void updateKey() {
		if (isContinueToLogin) {
			// While waiting, keys are thrown away so the soft keys cannot start a second login.
			GameCanvas.clearKeyPressed();
			return;
		}
		if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[8]) {
			// Up or down (slots 2 and 8) switches between the only two fields.
			focus = 1 - focus;
			setFocus();
		}
		if (GameCanvas.isPointerJustRelease) {
			if (GameCanvas.isPointerHoldIn(tfUser.x, tfUser.y, tfUser.width, tfUser.height)) {
				focus = 0;
				setFocus();
			} else if (GameCanvas.isPointerHoldIn(tfPass.x, tfPass.y, tfPass.width, tfPass.height)) {
				focus = 1;
				setFocus();
			}
		}
		super.updateKey();
		// Cleared after the soft keys have run, so a press acts in one tick only.
		GameCanvas.clearKeyPressed();
	}
}
