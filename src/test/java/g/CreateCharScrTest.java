/*
 * Tests CreateCharScr on its own, on a 400x240 touch screen with the shipped map assets. It covers
 * the name-length rule, gender and hair chosen by keys or taps along with the map and background
 * each gender shows, the placed items of the preview maps, and Back with and without a second
 * login. setUp builds the screens and dialogs the screen switches between, and the background item
 * templates its maps refer to. nameGives, key and tap each feed one input to perform or updateKey.
 */
package g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blue.dragonball.GameTestRunner;
import com.blue.dragonball.MainActivity;

import e.MapTemplate;
import e.mResources;

import main.GameCanvas;

import not2.BgItem;
import not2.LoginScr;
import not2.mScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The character-creation screen's rules, on a 400x240 screen with the shipped maps. */
@RunWith(GameTestRunner.class)
public class CreateCharScrTest {
	CreateCharScr scr;

	@Before
	public void setUp() {
		// MainActivity's asset manager is set so that the screen can read the shipped map data.
		MainActivity.instance = Robolectric.buildActivity(MainActivity.class).get();
		MainActivity.asset = RuntimeEnvironment.getApplication().getAssets();
		GameCanvas.w = 400;
		GameCanvas.h = 240;
		GameCanvas.isTouch = true;
		mScreen.initPos();
		GameCanvas.loginScr = new LoginScr();
		GameCanvas.msgdlg = new MsgDlg();
		GameCanvas.menu = new Menu();
		GameCanvas.serverScreen = new ServerListScreen();
		// the background item templates of the game data: id, idImage, layer
		int[][] t = { { 1, 1, 1 }, { 2, 2, 1 }, { 3, 3, 3 }, { 4, 4, 3 }, { 5, 5, 1 } };
		for (int[] r : t) {
			BgItem b = new BgItem();
			b.id = (short) r[0];
			b.idImage = (short) r[1];
			b.layer = r[2];
			TileMap.vItemBg.addElement(b);
		}
		scr = new CreateCharScr();
		scr.switchToMe();
	}

	String nameGives(String name) {
		// The dialog and the waiting indicator are cleared first, so a null result means this name
		// raised no dialog.
		GameCanvas.currentDialog = null;
		InfoDlg.hide();
		CreateCharScr.tAddName.setText(name);
		// Action 8000 checks the name and either shows a message or sends it.
		scr.perform(8000, null);
		return GameCanvas.currentDialog == null ? null : String.join(" ", GameCanvas.msgdlg.info);
	}

	@Test
	public void nameMustBeFiveToFifteenCharacters() {
		assertEquals(mResources.char_name_blank, nameGives(""));
		assertEquals(mResources.char_name_short, nameGives("abcd"));
		assertEquals(mResources.char_name_long, nameGives("abcdefghijklmnop"));
		// Five characters is the shortest name accepted and fifteen the longest: four gives
		// char_name_short and sixteen gives char_name_long.
		assertNull(nameGives("abcde"));
		assertTrue(InfoDlg.isShow); // sent: waiting for the server
		assertNull(nameGives("abcdefghijklmno"));
	}

	void key(int slot) {
		// The slots act like keypad digits here: 2 moves up, 8 down, 4 left and 6 right.
		GameCanvas.keyPressed[slot] = true;
		scr.updateKey();
	}

	@Test
	public void keysWrapGenderWithItsMapAndHair() {
		CreateCharScr.selected = 0;
		key(2); // up from the name row wraps to the hair row
		assertEquals(2, CreateCharScr.selected);
		// Rows run 0 for the name, 1 for gender and 2 for hair, so down from the hair row wraps to
		// 0.
		key(8);
		assertEquals(0, CreateCharScr.selected);
		key(8);
		CreateCharScr.indexGender = 0;
		// Left from gender 0 wraps to 2, whose map uses tile set 9 and background 8; right wraps
		// back to gender 0, with tile 1 and background 0.
		key(4);
		assertEquals(2, CreateCharScr.indexGender);
		assertEquals(9, TileMap.tileID);
		assertEquals(8, GameCanvas.typeBg);
		key(6);
		assertEquals(0, CreateCharScr.indexGender);
		assertEquals(1, TileMap.tileID);
		assertEquals(0, GameCanvas.typeBg);
		key(8);
		CreateCharScr.indexHair = 0;
		key(4);
		assertEquals(2, CreateCharScr.indexHair);
		key(6);
		assertEquals(0, CreateCharScr.indexHair);
	}

	void tap(int x, int y) {
		GameCanvas.px = x;
		GameCanvas.py = y;
		GameCanvas.isPointerJustRelease = true;
		scr.updateKey();
	}

	@Test
	public void tapColumnsPickGenderAndHair() {
		int left = 400 / 2 - 117; // three columns of 78
		// Two columns in plus 5 pixels is the third column, gender 2; y 100 is the gender row and
		// y 145 the hair row.
		tap(left + 78 * 2 + 5, 100);
		assertEquals(1, CreateCharScr.selected);
		assertEquals(2, CreateCharScr.indexGender);
		assertEquals(9, TileMap.tileID);
		tap(left + 234, 100); // the right edge still is the last column
		assertEquals(2, CreateCharScr.indexGender);
		// In the hair row the same columns pick the hair, and the gender stays as it was.
		tap(left + 78 + 5, 145);
		assertEquals(2, CreateCharScr.selected);
		assertEquals(1, CreateCharScr.indexHair);
		tap(left, 145);
		assertEquals(0, CreateCharScr.indexHair);
		assertEquals(2, CreateCharScr.indexGender);
	}

	@Test
	public void mapTablesSkipUnknownIdsAndCacheEachImageOnce() {
		// mapTable39: 8 placements, one of them the unknown id 99; the tree (1) is on all three maps
		assertEquals(7, MapTemplate.vCurrItem[0].size());
		for (int i = 0; i < 3; i++) {
			for (Object o : MapTemplate.vCurrItem[i]) {
				assertTrue(((BgItem) o).id != 99);
			}
		}
		BgItem house = (BgItem) MapTemplate.vCurrItem[0].elementAt(0);
		assertEquals(5, house.idImage);
		// Placements are given in tiles of 24 pixels: the house at tile (1, 13) lands at 24, 312.
		assertEquals(24 * 1, house.x);
		assertEquals(24 * 13, house.y);
		// Each of the five templates' images is keyed once, however many placements use it.
		assertEquals(5, BgItem.vKeysLast.size());
		assertEquals(5, BgItem.vKeysNew.size());
		// the map of the gender shown, as on the first start (no view size, no background yet):
		// its size in pixels, its background placed for this screen and the camera on the preview
		// point
		GameScr.gH23 = 0;
		TileMap.lastBgID = -1;
		scr.switchToMe();
		assertEquals(new int[] { 0, 4, 8 }[CreateCharScr.indexGender], GameCanvas.typeBg);
		assertTrue(GameCanvas.yb[0] > 150);
		assertEquals(30 * 24, TileMap.pxw);
		assertEquals(0, GameScr.cmx);
		// The camera's y puts the preview point, 350, two thirds of the way down the 240-pixel
		// screen: 350 - 160 = 190.
		assertEquals(350 - 240 * 2 / 3, GameScr.cmy);
	}

	@Test
	public void backWithoutLogin2ShowsServerListElseAsks() {
		// Without isLogin2, Back (8001) goes straight to the server list.
		scr.perform(8001, null);
		assertSame(GameCanvas.serverScreen, GameCanvas.currentScreen);
		scr.switchToMe();
		GameCanvas.loginScr.isLogin2 = true;
		scr.perform(8001, null);
		assertSame(GameCanvas.msgdlg, GameCanvas.currentDialog);
		// Action 10020 dismisses the question and stays on this screen; 10019 below goes on to the
		// server list.
		scr.perform(10020, null);
		assertNull(GameCanvas.currentDialog);
		assertSame(scr, GameCanvas.currentScreen);
		scr.perform(8001, null);
		scr.perform(10019, null);
		assertNull(GameCanvas.currentDialog);
		assertSame(GameCanvas.serverScreen, GameCanvas.currentScreen);
	}
}
