package unnamed;

import javax.microedition.lcdui.Graphics;

/** ce qui contient des items : conteneur ou écran */
public interface Parent
{
	/**
	 * View always answers true.
	 */
	public boolean hasFixedSize ();

	/** @return la zone (x, y, w, h) */
	public int[] getBounds ();

	public void paintBackground (Graphics g, int[] bounds);

	public void invalidate (int x, int y, int w, int h);

	public View getView ();

	/**
	 * Moves the content's scroll by diff; View adds it to its root item's scrollX or scrollY.
	 */
	public void shiftX (int diff);

	public void shiftY (int diff);
}
/*-------------------------------------------------------------*/
