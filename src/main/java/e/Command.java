/*
 * performAction hands idAction and p to the listener given at construction and does nothing when
 * there is none. The constructors that take x and y only add button coordinates to the other two
 * forms.
 */
package e;

/**
 * A soft key or menu choice: a caption and an action id that it hands to its listener. x and y
 * place its button; a command left at 0, 0 sits on the bottom command bar (mScreen.setCmdPos).
 */
public class Command {
	public String caption;
	public String[] subCaption;
	public boolean isPlaySoundButton;
	public int idAction;
	public IActionListener actionListener;
	public Object p;
	public int x;
	public int y;

	/**
	 * p is stored as given and handed back unchanged on every performAction.
	 */
	public Command(String caption, IActionListener actionListener, int idAction, Object p) {
		this.caption = caption;
		this.actionListener = actionListener;
		this.idAction = idAction;
		this.p = p;
	}

	public Command(String caption, IActionListener actionListener, int idAction, Object p, int x, int y) {
		this(caption, actionListener, idAction, p);
		this.x = x;
		this.y = y;
	}

	/**
	 * Without a listener; its owner reads idAction itself (Menu).
	 */
	public Command(String caption, int idAction) {
		this.caption = caption;
		this.idAction = idAction;
	}

	public Command(String caption, int idAction, int x, int y) {
		this(caption, idAction);
		this.x = x;
		this.y = y;
	}

	public void performAction() {
		if (actionListener != null) {
			actionListener.perform(idAction, p);
		}
	}
}
