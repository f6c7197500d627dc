package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** texte de l'élément propriétaire, variables développées */
public final class TextActor extends Item implements VarListener
{
	/** texte développé, null jusqu'au prochain dessin */
	private String text;

	public TextActor (Host host)
	{
		super (host);
	}

	/** dessine le texte, en noir, en haut à gauche de area et y laisse la hauteur de la police */
	public final void paint (Graphics g, int[] area)
	{
		// Expanded once and cached. onVarChanged clears the cache, and each expansion registers
		// this text with the variables it reads.
		if (text == null)
			{
			Actor owner = host.getOwner ();
			text = owner.expandText (owner.definition.getText (), this, null);
			}
		Font font = Font.getDefaultFont ();
		g.setFont (font);
		g.setColor (0);
		g.drawString (text, area[0], area[1], Graphics.TOP | Graphics.LEFT);
		// Always one font line high, whatever the text.
		area[3] = font.getHeight ();
	}

	public final void onVarChanged ()
	{
		text = null;
	}
}
/*-------------------------------------------------------------*/
