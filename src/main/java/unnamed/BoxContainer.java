package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** conteneur affichant ses contenus à la suite. Les items y sont triés selon leur position dans la direction du conteneur
 */
public final class BoxContainer extends Item implements Parent
{
	/** liste des items du conteneur */
	private Vector items = new Vector (5);
	/** zone de dessin de l'item courant (x, y, w, h) */
	private int[] childArea;
	/** espacement entre les items */
	private int spacing;
	/** direction des items : 0 aucune, 1 verticale, 2 horizontale */
	private int direction;

	/** @param direction 0 aucune, 1 verticale, 2 horizontale */
	public BoxContainer (Host host, int direction, int spacing)
	{
		super (host);
		anchor = Graphics.TOP | Graphics.LEFT;
		this.direction = direction;
		this.spacing = spacing;
	}
	
	public final void attach (Host host)
	{
		this.host = host;
		childArea = new int[5];
		scrollIndicator = new ScrollIndicator (this);
		switch (direction)
			{
			case 1 : // verticale
				scrollIndicator.vertical = true;
				break;

			case 2 : // horizontale
				scrollIndicator.horizontal = true;
				break;
			}
	}

	/* drawing */

	public final void paint (Graphics g, int[] area)
	{
		// Starting width and height at -spacing cancels the first "+ spacing" in the stacking
		// steps below.
		childArea[3] = -spacing;
		childArea[2] = -spacing;
		int[] bounds = host.getScene ().bounds;
		int y_offset = area[1] - bounds[1];
		int x_offset = area[0] - bounds[0];
		
		int total = 0;
		childArea[0] = area[0] - scrollX;
		childArea[1] = area[1] - scrollY;
		/* background */
		if (parent.hasFixedSize () == false)
			{
			absoluteBounds[0] = area[0];
			absoluteBounds[1] = area[1];
			absoluteBounds[2] = bounds[2];
			absoluteBounds[3] = bounds[3];
			paintBackground (g, absoluteBounds);
			}
		Item item;
		synchronized (items)
		{
		int max = items.size ();
		for (int i = 0; i < max; i++)
			{
			item = (Item)items.elementAt (i);
			int[] item_bounds = item.host.getScene ().bounds;
			switch (direction)
				{
				case 0 : // aucune
					childArea[0] = item_bounds[0] + x_offset - scrollX;
					childArea[1] = item_bounds[1] + y_offset - scrollY;
					childArea[2] = item_bounds[2];
					childArea[3] = item_bounds[3];
					break;

				case 1 : // verticale
					if (i == 0)
						childArea[1] += item_bounds[1] - area[1];
					childArea[0] = item_bounds[0] + x_offset - scrollX;
					childArea[1] += childArea[3] + spacing;
					childArea[2] = item_bounds[2];
					// Height is reset to 0 after each item, so the next step adds only spacing
					// unless item.paint writes a height into childArea[3].
					childArea[3] = 0;
					break;

				case 2 : // horizontale
					if (i == 0)
						childArea[0] += item_bounds[0] - area[0];
					// Each item is placed after the previous width plus spacing; e.g. with spacing
					// 2 and widths 30 and 40, x advances 32 then 42.
					childArea[0] += childArea[2] + spacing;
					childArea[1] = item_bounds [1] + y_offset - scrollY;
					childArea[2] = item_bounds [2];
					childArea[3] = item_bounds [3];
					break;
				}
			item.paint (g, childArea);
			/* incrémentation indicateur de taille, pour vérifier arret du scroll */
			switch (direction)
				{
				case 1 :
					// total sums the extents left in childArea after painting; it is compared to
					// the viewport to decide on a scroll indicator.
					total += childArea[3] + spacing;
					break;
				
				case 2 :
					total += childArea[2] + spacing;
					break;
				}
			}
		}// sync

		/* dessin indicateurs de scroll */
		total -= spacing; // supression du décalage final inutile
		int viewport_size = 0;
		switch (direction)
			{
			case 1 :
				viewport_size = bounds[3];
				break;

			case 2 :
				viewport_size = bounds[2];
				break;
			}
		// The caller's area array is changed here: its height becomes the scene height.
		area[3] = bounds[3];
		/* mémorisation pour scrollToFocus */
		localBounds[0] = area[0];
		localBounds[1] = area[1];
		localBounds[2] = area[2];
		localBounds[3] = area[3];

		if (total > viewport_size)
			{
			if (direction == 1)
				scrollIndicator.paint (total + area[1], area, g, true);
			else
				scrollIndicator.paint (total + area[0], area, g, false);
			}

		/* traitement invalidate */
		if (parent.hasFixedSize () == false)
			{
			int[] inv_bounds = parent.getBounds ();
			absoluteBounds[0] = inv_bounds[0];
			absoluteBounds[1] = inv_bounds[1];
			absoluteBounds[2] = inv_bounds[2];
			absoluteBounds[3] = inv_bounds[3];
			parent.paintBackground (g, absoluteBounds);
			}
		}

	/* scrolling */

	public final void scrollToFocus ()
	{
		int[] invalidate_area = parent.getBounds ();
		int x, y, offset;
	
		x = localBounds[0];
		offset = x - invalidate_area[0];
		// A negative offset means the item lies left of the visible area and scrolls by that
		// amount; otherwise it scrolls so the right edge fits.
		if (offset < 0)
			parent.shiftX (offset);
		else
			{
			offset -= invalidate_area[2];
			if (offset > 0 || offset + localBounds[2] > 0)
				parent.shiftX (offset + localBounds[2]);
			}
		y = localBounds[1];
		offset = y - invalidate_area[1];
		if (offset < 0)
			parent.shiftY (offset);
		else
			{
			offset -= invalidate_area[3];
			if (offset > 0 || offset + localBounds[3] > 0)
				parent.shiftY (offset + localBounds[3]);
			}

		focusScrolled = true;
		
		// repaint de la zone invalidate
		invalidate (invalidate_area[0], invalidate_area[1], invalidate_area[2] + 1, invalidate_area[3] + 1);
	}
	
	/* big deallocator */

	public final void release ()
	{
		super.release ();
		items.removeAllElements ();
		items = null;
		absoluteBounds = null;
		childArea = null;
	}

	/* default size */

	public final int getPrefWidth (int width_hint)
	{
		return 0;
	}
	
	public final int getPrefHeight (int height_hint)
	{
		return 0;
	}

	/* tree management */
	
	public final void removeChild (Content item, int rx, int ry, int rw, int rh)
	{
		items.removeElement (item);
		invalidate (rx, ry, rw + 1, rh + 1);
	}

	/** ajoute l'item */
	public final void addChild (Item item, int index)
	{
		if (item == null)
			return;
		
		boolean reorder = false;
		int size;
		
		if ((size = items.size ()) == 0)
			items.addElement (item);
		else
			reorder = insertSorted (item, size);
		
		item.setParent (this, index);
		if (reorder)
			{
			int[] bounds = getBounds ();
			parent.invalidate (bounds[0], bounds[1], bounds[2] + 1, bounds[3] + 1);
			}
	}

	/** insertion directe à la bonne position, ou ajout à la fin du vector
	 * @return true si l'item a été inséré avant la fin */
	private boolean insertSorted (Content item, int size)
	{
		int dimension;

		switch (direction)
			{
			default:
				// Index 4 of bounds is the depth: with direction 0 items are ordered by depth.
				dimension = 4;
				break;
			
			case 1:
				dimension = 1;
				break;
			
			case 2:
				dimension = 0;
				break;
			}

		int item_pos = item.host.getScene ().bounds[dimension];
		int i;
		// Scans from the end so equal positions keep insertion order, with the new item placed
		// after its equals.
		for (i = size - 1; i >= 0; i--)
			if (item_pos < ((Content)items.elementAt (i)).host.getScene ().bounds[dimension])
				continue;
			else
				break;
		i++;
		items.insertElementAt (item, i);
		// true means an existing item moved, so the whole container is invalidated in addChild.
		return (i < size);
	}

	public final boolean containsChild (Content item)
	{
		return items.contains (item);
	}

	public final View getView ()
	{
		return parent.getView ();
	}

	/* visual */

	public final void invalidate (int x, int y, int w, int h)
	{
		parent.getView ().invalidate (x, y, w, h);
	}
	
	public final boolean hasFixedSize ()
	{
		return false;
	}

	/* accessors */
	
	/** @return les bounds absolues ou les locales si elles n'existent pas */
	public final int[] getBounds ()
	{
		// absoluteBounds is nulled by release, after which local bounds are returned.
		if (absoluteBounds != null)
			return absoluteBounds;
		else
			return localBounds;
	}

	/* editing */

	public final void shiftX (int diff)
	{
		scrollX += diff;
	}

	public final void shiftY (int diff)
	{
		scrollY += diff;
	}
}
/*-------------------------------------------------------------*/
