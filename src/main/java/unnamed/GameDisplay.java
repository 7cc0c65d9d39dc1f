/*
 * Holds one shared renderer item, created when the class loads, and paints it whenever visible is
 * true. It draws at the origin unless shifted is set, in which case it draws at the stored
 * offsets.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GameDisplay
{
	private static boolean visible = true;

	public static BaseItem renderer;

	private static int offsetX,
			   posY;

	private static boolean shifted;

	private GameDisplay()
	{
	}

	public static boolean isVisible()
	{
		return( visible );
	}

	public static void setListener( DrawTarget listener )
	{
		// Attaches the listener to the shared renderer itself, so it applies wherever that
		// renderer is used.
		renderer.listener = listener;
	}

	public static void paint( Graphics g, int w, int h )
	{
		if ( !visible )
			return;

		if ( shifted )
		{
			renderer.draw( posY, offsetX, posY, h, g );
		}
		else
		{
			renderer.draw( 0, 0, 0, h, g );
		}
	}

	static
	{
		renderer = new DefaultRenderer( null, null, Resources.rendererStyle );
	}
}
