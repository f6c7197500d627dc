package unnamed;

/** contenu forme : rectangle, rectangle arrondi ou ellipse */
public final class ShapeActor extends Content
{
	public ShapeActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
