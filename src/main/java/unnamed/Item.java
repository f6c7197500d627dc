package unnamed;

import javax.microedition.lcdui.Graphics;

/** contenu visible, placé dans un Parent */
public abstract class Item extends Content
{
	/** conteneur de l'item */
	public Parent parent;
	/** ancrage Graphics du dessin */
	public int anchor;
	public ScrollIndicator scrollIndicator;
	/** zones (x, y, w, h) : absolue, et locale du dernier dessin */
	public int[] absoluteBounds = new int[4];
	public int[] localBounds = new int[4];
	/** décalage du contenu */
	public int scrollX, scrollY;
	public boolean focusScrolled;

	public Item (Host host)
	{
		super (host);
	}

	/* drawing */

	/** dessine l'item dans area (x, y, w, h) et y laisse en area[3] la hauteur prise */
	public abstract void paint (Graphics g, int[] area);

	/** remplit bounds de la couleur RRGGBB de l'attribut background du propriétaire, s'il en a un */
	public void paintBackground (Graphics g, int[] bounds)
	{
		// The owner must exist. The color is bare hex with no "#": "FF8000" gives 0xFF8000. Any
		// other text makes parseInt throw.
		String color = host.getOwner ().getAttribute ("background");
		if (color == null)
			return;
		g.setColor (Integer.parseInt (color, 16));
		g.fillRect (bounds[0], bounds[1], bounds[2], bounds[3]);
	}

	/* tree management */

	/** @param index position de l'item dans son parent */
	public void setParent (Parent parent, int index)
	{
		// index is ignored at this level.
		this.parent = parent;
	}
}
/*-------------------------------------------------------------*/
