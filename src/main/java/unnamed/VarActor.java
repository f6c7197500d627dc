/*
 * Content made for a Var element; it only keeps its host.
 */
package unnamed;

/** contenu variable */
public final class VarActor extends Content
{
	public VarActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
