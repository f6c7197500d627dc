/*
 * Checks that ExecActor picks the Content class from its owner's element name and Player
 * attribute. It also checks that releasing and disposing clear the links between host, content,
 * owner and scene.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ExecActorTest
{
	private Context context = new Context ();

	@Test
	public void createsTheContentItsOwnerAsks () throws Exception
	{
		// Ellipse gives ShapeActor, an unknown name falls back to TextActor, and Player picks the
		// menu kind.
		String[] names = {"Text", "BitmapText", "Image", "Ellipse", "Audio", "Video", "Var", "DynamicMenu Player='complexdynamicmenu'", "DynamicMenu Player='list'", "DynamicMenu", "Other"};
		Class[] kinds = {TextActor.class, BitmapTextActor.class, ImageActor.class, ShapeActor.class, AudioActor.class, VideoActor.class, VarActor.class, ComplexMenuActor.class, DynamicMenuActor.class, DynamicMenuActor.class, TextActor.class};
		for (int i = 0; i < names.length; i++)
			assertSame (names[i], kinds[i], Phone.host (context, "<" + names[i] + "/>", null).getContent ().getClass ());
		// Player timedtext yields no content at all.
		assertNull (Phone.host (context, "<DynamicMenu Player='timedtext'/>", null).getContent ());
	}

	@Test
	public void releaseContentThenDispose () throws Exception
	{
		ExecActor host = Phone.host (context, "<Text/>", new int[5]);
		Content content = host.getContent ();
		host.releaseContent ();
		assertNull (content.host);
		// After release, getContent builds a new content rather than returning the released one.
		assertNotSame (content, host.getContent ());

		Actor owner = host.owner;
		host.dispose ();
		assertNull (host.content);
		assertNull (host.owner);
		// dispose also frees the owner, whose definition is cleared.
		assertNull (owner.definition);
		assertNull (host.scene);
	}
}
