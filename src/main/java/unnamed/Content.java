package unnamed;

/** contenu d'un acteur, créé par ExecActor. Le contenu de base ne s'exécute pas et ne détient rien */
public abstract class Content
{
	/** hôte du contenu */
	public Host host;

	public Content (Host host)
	{
		this.host = host;
	}

	public boolean isRunning ()
	{
		return false;
	}

	public void stop ()
	{
	}

	/* big deallocator */

	public void release ()
	{
		// A null host marks the content as released, which the tests check after releaseContent.
		host = null;
	}
}
/*-------------------------------------------------------------*/
