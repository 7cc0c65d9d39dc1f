/*
 * Static helpers that set a screen's background, move focus to an item through onTraverse, and set
 * a TextField's mode, where 4 means TextBox editing.
 */
package unnamed;

public class Navigator
{
	public static void show( Screen screen, LayerEffect background )
	{
		screen.background = background;
	}

	public static void show( Screen screen, BaseItem item )
	{
		item.onTraverse( screen, 0 );
	}

	public static void setMode( TextField field, int mode )
	{
		field.mode = mode;
	}
}
