/*
 * Image content that keeps Content's defaults: never running, empty stop.
 */
package unnamed;

/** contenu image */
public final class ImageActor extends Content
{
	public ImageActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
