/*
 * Video content that adds nothing to Content, so isRunning stays false.
 */
package unnamed;

/** contenu vidéo */
public final class VideoActor extends Content
{
	public VideoActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
