/*
 * Shows a popup list of clan emblems with their prices, previews the player's character wearing
 * the highlighted one, and sends the chosen emblem to the server. show or showRequest sets the
 * mode flags and then init lays out the box and builds the scroll list. Each frame, update slides
 * the horizontal offset cmx toward cmtoX, updateKey moves the selection and fires commands, and
 * paint draws the emblem list or the empty request painter depending on isRequest. Once hide sets
 * the target past the right edge, update clears isShow.
 */
package g;

import a.ClanImage;

import e.Command;
import e.IActionListener;
import e.Item;
import e.PopUp;
import e.Scroll;
import e.ScrollResult;
import e.mResources;

import f.Service;

import main.GameCanvas;

import not1.mGraphics;

import not2.MyVT;
import not2.SmallImage;
import not2.mFont;
import not2.mScreen;

public class TabClanIcon implements IActionListener
{
	public static Scroll scrMain;
	boolean isUpdate;
	boolean isRequest;
	/**
	 * cmx is the current horizontal slide offset applied when painting, and cmtoX is the offset it
	 * eases toward.
	 */
	public int cmx, cmvx, cmdx, cmtoX;
	int width, height;
	int ITEM_SIZE = 24;
	public int nItem = 0;
	int select, lastSelect;
	public boolean isShow;
	Command left, center, right;
	ScrollResult sr;
	int disStart = 50;
	public String text;
	public MyVT vItems = new MyVT("vItems");
	int posX, posY;
	public boolean isGetName;
	int msgID;

	public void init()
	{
		if (isGetName)
		{
			width = 170;
			height = 118;
			posX = GameCanvas.w / 2 - width / 2;
			posY = GameCanvas.h / 2 - height / 2;
		}
		else
		{
			width = 170;
			height = 170;
			posX = GameCanvas.w / 2 - width / 2;
			posY = GameCanvas.h / 2 - height / 2;
			if (GameCanvas.h < 240)
				posY -= 10;
		}
		// Starting cmx at posX with target 0 makes the box slide in from the left edge to its
		// centred position.
		cmx = posX;
		cmtoX = 0;
		if (!isRequest)
			nItem = ClanImage.vClanImage.size();
		else
			nItem = vItems.size();
		if (GameCanvas.isTouch)
		{
			left.x = posX;
			left.y = posY + height + 5;
			right.x = posX + width - mScreen.cmdW;
			right.y = posY + height + 5;
		}

		scrMain = new Scroll();
		// The list starts disStart (50) below the top to leave room for the character preview;
		// with height 170 that gives a 120-pixel band, five 24-pixel rows.
		scrMain.setStyle(nItem, ITEM_SIZE, posX, posY + disStart, width, height - disStart, true, 1);
	}

	public void show(boolean isGetName)
	{
		if (Char.myCharz().clan != null)
			isUpdate = true;
		isShow = true;
		this.isGetName = isGetName;
		init();
	}

	public void showRequest(int idGet)
	{
		isShow = true;
		isRequest = true;
		msgID = idGet;
		init();
	}

	public void hide()
	{
		// update sets isShow to false once cmx reaches within 10 pixels of this target.
		cmtoX = posX + width;
		scrMain = null;
		SmallImage.clearHastable();
	}

	public TabClanIcon()
	{
		left = new Command(mResources.SELECT, this, 1, null);
		right = new Command(mResources.CLOSE, this, 2, null);
	}

	public void paintPeans(mGraphics g)
	{

	}

	public void paintIcon(mGraphics g)
	{
		g.translate(-cmx, 0);
		PopUp.paintPopUp(g, posX, posY - 17, width, height + 17, -1, true);
		mFont.tahoma_7b_dark.drawString(g, mResources.select_clan_icon, posX + width / 2, posY - 7, 2);
		// The bounds check lets an empty or shrunken emblem list paint without a preview.
		if (lastSelect >= 0 && lastSelect <= ClanImage.vClanImage.size() - 1)
		{
			ClanImage cI = (ClanImage) ClanImage.vClanImage.elementAt(lastSelect);
			if (cI.idImage != null)
				Char.myCharz().paintBag(g, cI.idImage, GameCanvas.w / 2, posY + 45, 1, false);
		}
		Char.myCharz().paintCharBody(g, GameCanvas.w / 2, posY + 45, 1, Char.myCharz().cf, false);

		g.setClip(posX, posY + disStart, width, height - disStart - 10);
		if(scrMain!=null)g.translate(0, -scrMain.cmy);
		for (int i = 0; i < nItem; i++)
		{
			int X = posX + 10;
			int Y = posY + ITEM_SIZE * i + disStart;

			// A row is drawn only if it overlaps the visible band after scrolling; with posY 100
			// and cmy 48, row 0 (Y 150) ends at 126 and is skipped, while row 2 (Y 198) ends at
			// 174 and is drawn.
			if (Y + ITEM_SIZE - (scrMain!=null?scrMain.cmy:0) >= posY + disStart
					&& Y - (scrMain!=null?scrMain.cmy:0) <= posY + disStart + height)
			{
				ClanImage cI = (ClanImage) ClanImage.vClanImage.elementAt(i);

				mFont f = mFont.tahoma_7_grey;
				if(i==lastSelect)f = mFont.tahoma_7_blue;
				if (cI.name != null)
					f.drawString(g, cI.name , X + 20, Y, 0);
				// A coin price takes precedence over a gold price, and a row with neither is
				// labelled free.
				if (cI.xu > 0)
				{
					f.drawString(g, cI.xu + " " + mResources.XU, width + X - 20, Y, 1);
				}
				else if (cI.luong > 0)
				{
					f.drawString(g, cI.luong + " " + mResources.LUONG, width + X - 20, Y, 1);
				}
				else
				{
					f.drawString(g, mResources.free, width + X - 20, Y, 1);
				}
				if (cI.idImage != null)
					SmallImage.drawSmallImage(g, cI.idImage[0], X, Y, 0, 0);
			}

		}
		// Undoes the whole vertical translation, including the scroll shift, before the command
		// bar is drawn.
		g.translate(0, -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.w, GameCanvas.h);
		GameCanvas.paintz.paintCmdBar(g, left, center, right);
	}

	public void paint(mGraphics g)
	{
		if (!isRequest)
			paintIcon(g);
		else
			paintPeans(g);
	}

	public void update()
	{
		if (scrMain != null)
			scrMain.updatecm();
		if (cmx != cmtoX)
		{
			// The velocity is four times the remaining distance, and one eighth of the accumulator
			// is applied; from cmx 85 to 0, cmvx is -340, cmx moves by -43 to 42, and the low four
			// bits (12) carry over.
			cmvx = cmtoX - cmx << 2;
			cmdx += cmvx;
			cmx += cmdx >> 3;
			cmdx = cmdx & 15;
		}
		if (Math.abs(cmtoX - cmx) < 10)
			cmx = cmtoX;
		if (cmx >= posX + width - 10 && cmtoX >= posX + width - 10)
		{
			isShow = false;
		}
	}

	public void updateKey()
	{
		if (left != null && (GameCanvas.keyPressed[12] || mScreen.getCmdPointerLast(left)))
			left.performAction();
		if (right != null && (GameCanvas.keyPressed[13] || mScreen.getCmdPointerLast(right)))
			right.performAction();
		if (center != null && (GameCanvas.keyPressed[5] || mScreen.getCmdPointerLast(center)))
			center.performAction();
		// In name mode the list is not navigable, so only the commands react.
		if (!isGetName)
		{

			if (scrMain == null)
				return;

			if (GameCanvas.isTouch)
			{
				scrMain.updateKey();
				select = scrMain.selectedItem;
			}
			if (GameCanvas.keyPressed[2])
			{
				GameCanvas.keyPressed[2] = false;
				// Selection wraps; with five items, pressing up at 0 jumps to 4 and scrolls to 4 ×
				// ITEM_SIZE.
				select--;
				if (select < 0)
					select = nItem - 1;
				scrMain.moveTo(select * scrMain.ITEM_SIZE);
			}
			if (GameCanvas.keyPressed[8])
			{
				GameCanvas.keyPressed[8] = false;
				select++;
				if (select > nItem - 1)
					select = 0;
				scrMain.moveTo(select * scrMain.ITEM_SIZE);
			}

			// A select of -1 keeps the previous highlight.
			if (select != -1)
			{
				lastSelect = select;
			}
		}
		// Clearing key state every frame ensures each press is handled only once.
		GameCanvas.clearKeyHold();
		GameCanvas.clearKeyPressed();
	}

	@Override
	public void perform(int idAction, Object cmd)
	{
		if (idAction == 2)
		{
			hide();
		}
		if (idAction == 1 && !isGetName)
		{
			if (!isRequest)
			{
				if (lastSelect >= 0)
				{
					hide();

					// A player without a clan sends request type 2 with the emblem ID and the
					// stored text; a clan member sends type 4 with an empty string.
					if (Char.myCharz().clan == null)
					{
						Service.gI().getClan((byte) 2,
								(byte) ((ClanImage) ClanImage.vClanImage.elementAt(lastSelect)).ID, text);
					}
					else
					{
						Service.gI().getClan((byte) 4,
								(byte) ((ClanImage) ClanImage.vClanImage.elementAt(lastSelect)).ID, "");
					}
				}
			}
			else
			{
				if (lastSelect >= 0)
				{
					Item item = (Item) vItems.elementAt(lastSelect);
				}
			}
		}
	}
}
