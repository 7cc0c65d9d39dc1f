package unnamed;

import java.util.Vector;

/**
 * A thread that calls animate on every registered item, then sleeps 250 ms, until it is
 * interrupted. The item list is static, so every Worker shares it.
 */
public class Worker extends Thread
{
	private static Vector items = new Vector();

	public static void add( BaseItem item )
	{
		items.addElement( item );
	}

	public void run()
	{
		try
		{
			while ( true )
			{
				for ( int i = 0; i < items.size(); ++i )
					( (BaseItem)items.elementAt( i ) ).animate();

				Thread.sleep( 250 );
			}
		}
		catch ( InterruptedException ex ) {}
	}
}
