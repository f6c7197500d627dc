package unnamed;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.kxml2.io.KXmlParser;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;

/** MicroEmulator sans écran, dans le processus des tests, et ce que les tests joignent comme PlayerMIDlet */
final class Phone
{
	private static boolean started;

	/** met en place le téléphone, une fois */
	static synchronized void start () throws Exception
	{
		// Set up once per process; later calls return at once.
		if (started)
			return;
		// Headless keeps its emulator context in a private field, so it is read by reflection.
		Field field = Headless.class.getDeclaredField ("context");
		field.setAccessible (true);
		Common common = new Common ((EmulatorContext)field.get (new Headless ()));
		// Default device on the J2SE device class, with the rms option set to memory.
		common.initParams (new ArrayList<> (Arrays.asList ("--rms", "memory")), new DeviceEntry ("Default device", null, DeviceImpl.DEFAULT_LOCATION, true, false), J2SEDevice.class);
		started = true;
	}

	static RichText parse (String markup) throws Exception
	{
		RichText document = new RichText ();
		KXmlParser parser = new KXmlParser ();
		parser.setInput (new StringReader (markup));
		document.parse (parser);
		return document;
	}

	/** @return l'hôte d'un acteur sur le premier élément du markup, placé en bounds, comme PlayerMIDlet le crée */
	static ExecActor host (Context context, String markup, int[] bounds) throws Exception
	{
		// Only the first node is used, so the markup must start with an element.
		Element element = (Element)parse (markup).getElement (0);
		ExecActor host = new ExecActor (context);
		host.owner = new Actor (context, element.name);
		host.owner.definition = element;
		host.scene = new Scene ();
		host.scene.bounds = bounds;
		// Unlike PlayerMIDlet, the host is kept in no list, so nothing disposes it.
		return host;
	}
}
