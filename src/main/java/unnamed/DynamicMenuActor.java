/*
 * Dynamic menu content, made for DynamicMenu with Player list or none.
 */
package unnamed;

/** contenu menu dynamique */
public final class DynamicMenuActor extends Content
{
	public DynamicMenuActor (Host host)
	{
		super (host);
	}
}
/*-------------------------------------------------------------*/
