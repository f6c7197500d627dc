package unnamed;

/** place d'un acteur dans la scène */
public final class Scene
{
	/** x, y, largeur, hauteur, profondeur */
	public int[] bounds;

	public final void destroy ()
	{
		// The array may be shared with whoever filled it.
		bounds = null;
	}
}
/*-------------------------------------------------------------*/
