package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** l'écran, parent de l'item racine */
public final class View extends Canvas implements Parent
{
	/** item racine */
	private Item root;

	/* tree management */

	/** fait de l'item la racine de l'écran */
	public final void addChild (Item item, int index)
	{
		// Only one root exists; a second call replaces it.
		root = item;
		item.setParent (this, index);
	}

	public final View getView ()
	{
		return this;
	}

	/* drawing */

	protected final void paint (Graphics g)
	{
		// The whole screen is cleared to white before the root paints.
		paintBackground (g, getBounds ());
		if (root != null)
			root.paint (g, new int[] {0, 0, getWidth (), getHeight (), 0});
	}

	/** efface la zone en blanc */
	public final void paintBackground (Graphics g, int[] bounds)
	{
		g.setColor (0xFFFFFF);
		g.fillRect (bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/* visual */

	public final void invalidate (int x, int y, int w, int h)
	{
		repaint (x, y, w, h);
	}

	public final boolean hasFixedSize ()
	{
		return true;
	}

	/** @return l'écran (x, y, w, h) */
	public final int[] getBounds ()
	{
		// A new four-value array on each call, without depth.
		return new int[] {0, 0, getWidth (), getHeight ()};
	}

	/* editing */

	public final void shiftX (int diff)
	{
		// Needs a root, or this throws NullPointerException.
		root.scrollX += diff;
	}

	public final void shiftY (int diff)
	{
		root.scrollY += diff;
	}
}
/*-------------------------------------------------------------*/
