/*
 * Gives a content its owning Actor and that actor's Scene placement.
 */
package unnamed;

/** hôte d'un contenu */
public interface Host
{
	public Scene getScene ();

	public Actor getOwner ();
}
/*-------------------------------------------------------------*/
