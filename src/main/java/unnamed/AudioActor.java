/*
 * Sound content; keeps the base defaults: never running, and stop does nothing.
 */
package unnamed;

/** contenu son */
public final class AudioActor extends Content
{
	public AudioActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
