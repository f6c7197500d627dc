package unnamed;

/** contenu texte en police bitmap */
public final class BitmapTextActor extends Content
{
	public BitmapTextActor (Host host)
	{
		// Inherits the base content: not running, holds nothing.
		super (host);
	}
}
/*-------------------------------------------------------------*/
