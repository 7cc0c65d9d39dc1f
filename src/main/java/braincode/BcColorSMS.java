/*
 * Runs an SMS message editor whose commands send its encoded text to the recipient, close the
 * MIDlet, or open a list whose chosen row goes back to the editor as an option. A thread started
 * by startApp listens on the same port and loads each arriving message into the editor, with its
 * sender as the recipient. The command handler and that thread share the display and the editor.
 */
package braincode;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.*;

import unnamed.MessageEditor;
import unnamed.Messages;

public class BcColorSMS extends MIDlet implements CommandListener, Runnable
{
	/**
	 * Both the send address and the listening address in run use this port, so sender and receiver
	 * meet on it.
	 */
	private static final String PORT = "5000";

	// the applyOption kinds of commands 0 to 4
	private static final int[] KINDS = { 4, 1, 0, 5, 3 };

	private static final String[] TUNES = { "Tanpa musik", "Musik 1", "Musik 2", "Musik 3" };

	/**
	 * Set by the constructor; License and TextField reach the MIDlet through it.
	 */
	public static BcColorSMS instance;

	public MusicPlayer musicPlayer = new MusicPlayer();

	private License license = new License();
	private Display display;
	private MessageEditor editor;
	private List list;
	private int kind;

	public BcColorSMS()
	{
		instance = this;
	}

	public License getLicense()
	{
		return( license );
	}

	protected void startApp()
	{
		// Only the first start builds the editor and the receiver thread; a resume after a pause
		// keeps both.
		if ( editor == null )
		{
			display = Display.getDisplay( this );
			editor = new MessageEditor();
			editor.reset();
			display.setCurrent( editor );
			new Thread( this ).start();
		}
	}

	protected void pauseApp() {}
	protected void destroyApp( boolean unconditional ) {}

	public void commandAction( Command c, Displayable d )
	{
		int i = 0;

		// From the option list, SELECT applies the highlighted row, and any other command, such as
		// Back, just returns to the editor.
		if ( d == list )
		{
			if ( c == List.SELECT_COMMAND )
				editor.applyOption( kind, list.getSelectedIndex() );

			display.setCurrent( editor );
			return;
		}

		// i becomes the command's position among the editor's commands: 5 sends, 6 quits, and 0 to
		// 4 open lists.
		while ( editor.getCommand( i ) != c )
			++i;

		if ( i == 5 )
		{
			String text = "Pesan terkirim";

			try
			{
				MessageConnection con = (MessageConnection)Connector.open( "sms://" + editor.getRecipient() + ":" + PORT );
				TextMessage message = (TextMessage)con.newMessage( MessageConnection.TEXT_MESSAGE );

				message.setPayloadText( editor.encodeMessage() );
				con.send( message );
				con.close();
			}
			catch ( Exception ex )
			{
				// Any exception from opening or sending replaces the success text in the alert.
				text = "Gagal: " + ex;
			}

			display.setCurrent( new Alert( "Kirim", text, null, null ), editor );
		}
		else if ( i == 6 )
			notifyDestroyed();
		else
		{
			// Command 2, for example, maps to kind 0, a list of colour swatches whose row index is
			// the option value.
			kind = KINDS[i];
			list = new List( c.getLabel(), List.IMPLICIT );
			list.addCommand( new Command( "Kembali", Command.BACK, 1 ) );
			list.setCommandListener( this );

			// until the table or the pictures end
			try
			{
				for ( int n = 0; ; ++n )
				{
					if ( kind == 3 )
						list.append( TUNES[n], null );
					else if ( kind == 4 )
						list.append( "Header " + n, Image.createImage( "/header/" + n + ".png" ) );
					else if ( kind == 5 )
						list.append( Messages.smileys[n], null );
					else
					{
						Image swatch = Image.createImage( 16, 16 );
						Graphics g = swatch.getGraphics();

						g.setColor( Messages.colors[n] );
						g.fillRect( 0, 0, 16, 16 );
						list.append( "Warna " + n, swatch );
					}
				}
			}
			catch ( Exception ex ) {}

			display.setCurrent( list );
		}
	}

	public void run()
	{
		try
		{
			MessageConnection con = (MessageConnection)Connector.open( "sms://:" + PORT );

			while ( true )
			{
				TextMessage message = (TextMessage)con.receive();
				String from = message.getAddress();

				editor.reset();
				editor.loadMessage( message.getPayloadText() );
				editor.setRecipient( from.substring( 6, from.lastIndexOf( ':' ) ) );

				// an Alert that shows goes back to the editor
				if ( !( display.getCurrent() instanceof Alert ) )
					display.setCurrent( editor );
			}
		}
		catch ( java.io.IOException ex ) {}
	}
}
