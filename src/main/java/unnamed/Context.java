package unnamed;

import java.util.Hashtable;

/** ce que partagent les acteurs */
public final class Context
{
	/** l'écran */
	public View canvas;
	/** variables (PersistentVarActor) par ID */
	public Hashtable vars = new Hashtable ();
}
/*-------------------------------------------------------------*/
