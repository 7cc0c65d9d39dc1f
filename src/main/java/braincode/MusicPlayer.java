/*
 * Each call closes the previous player, then creates and starts a MIDI player from resource
 * /music/<value>.mid, so only the latest tune plays.
 */
package braincode;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class MusicPlayer
{
	private Player player;

	public void setValue( String value )
	{
		try
		{
			if ( player != null )
				player.close();

			player = Manager.createPlayer( getClass().getResourceAsStream( "/music/" + value + ".mid" ), "audio/midi" );
			player.start();
		}
		// no such tune, or no sound
		catch ( Exception ex ) {}
	}
}
