/*
 * Complex dynamic menu content, picked for Player='complexdynamicmenu'; it adds nothing to
 * Content.
 */
package unnamed;

/** contenu menu dynamique complexe */
public final class ComplexMenuActor extends Content
{
	public ComplexMenuActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
