package unnamed;

import javax.microedition.lcdui.Graphics;

/** barre de défilement d'un item */
public final class ScrollIndicator
{
	/** épaisseur de la barre */
	private static final int SIZE = 3;

	/** directions dans lesquelles l'item défile */
	public boolean vertical, horizontal;
	private Item item;

	public ScrollIndicator (Item item)
	{
		this.item = item;
	}

	/** dessine, le long du bord droit (vertical) ou bas de area, une barre dont le curseur montre
	 * la partie du contenu, de area à end, que le défilement de l'item montre */
	public final void paint (int end, int[] area, Graphics g, boolean vertical)
	{
		// Drawn only when the item scrolls along the asked axis.
		if (vertical ? this.vertical == false : horizontal == false)
			return;
		int axis = vertical ? 1 : 0;
		// total is the full content length along the axis; 0 would divide by zero. Example: an
		// area 100 high at y 0, end 130, scrollY 30. The thumb then starts at 23 and is 76 long.
		int total = end - area[axis];
		int length = area[axis + 2];
		int thumb_pos = area[axis] + (vertical ? item.scrollY : item.scrollX) * length / total;
		int thumb_length = length * length / total;
		g.setColor (0x808080);
		if (vertical)
			{
			// drawRect covers w + 1 pixels, hence SIZE - 1 to fit the outline into the SIZE-wide
			// strip.
			g.drawRect (area[0] + area[2] - SIZE, area[1], SIZE - 1, length - 1);
			g.fillRect (area[0] + area[2] - SIZE, thumb_pos, SIZE, thumb_length);
			}
		else
			{
			g.drawRect (area[0], area[1] + area[3] - SIZE, length - 1, SIZE - 1);
			g.fillRect (thumb_pos, area[1] + area[3] - SIZE, thumb_length, SIZE);
			}
	}
}
/*-------------------------------------------------------------*/
