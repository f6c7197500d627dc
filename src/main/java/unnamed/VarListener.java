package unnamed;

/** à l'écoute des changements d'une variable */
public interface VarListener
{
	/**
	 * Called after every operation, even one that leaves the value unchanged.
	 */
	public void onVarChanged ();
}
/*-------------------------------------------------------------*/
