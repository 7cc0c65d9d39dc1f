/*
 * Builds a message-composing form with a recipient field, an animated header image and a body
 * field. applyOption applies menu choices by updating the background, body text, music or header
 * and recording the chosen indices. encodeMessage packs those indices and the body into one
 * string, and loadMessage unpacks such a string. A Worker keeps the header animation and the body
 * field running.
 */
package unnamed;

import braincode.BcColorSMS;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MessageEditor extends BaseForm
{
	private Sprite headerSprite;
	private SpriteAnimator headerAnimation;
	private TextField bodyField;
	private TextField recipientField;
	private Command []commands;
	/**
	 * headerIndex, backgroundColor and musicIndex are the values written into the first three
	 * characters by encodeMessage.
	 */
	private int headerIndex = 0;
	private int backgroundColor = 0;
	private int musicIndex  = 0;
	private Worker worker;

	public int state;


	public Command getCommand( int i )
	{
		return commands[i];
	}


	public MessageEditor()
	{
		super( "Edit pesan", Resources.formStyle );

		Image image = null;
		try
		{
			// The frame height is half the image height, so each header image holds two frames
			// stacked one above the other.
			headerSprite = new Sprite( image = Image.createImage( "/header/0.png" ), image.getWidth(), image.getHeight() / 2 );
			headerAnimation = new SpriteAnimator( "", headerSprite, 500, 0, true, Resources.headerStyle );
			headerAnimation.start();
		}
		catch ( java.io.IOException ex ) {}

		bodyField = new TextField( "", "", 157, 0, Resources.bodyStyle );

		recipientField = new TextField( "Kpd:", "", 157, 3 );
		
		this.addItem( recipientField );
		this.addItem( headerAnimation );
		this.addItem( bodyField );

		// getCommand indexes this array, so the order 0 to 6 here is the index callers use.
		commands = new Command[7];

		commands[ 0 ] = new Command( "Header",      Command.SCREEN, 1 );
		commands[ 1 ] = new Command( "Warna huruf", Command.SCREEN, 1 );
		commands[ 2 ] = new Command( "Warna latar", Command.SCREEN, 1 );
		commands[ 3 ] = new Command( "Smiley",      Command.SCREEN, 1 );
		commands[ 4 ] = new Command( "Musik",       Command.SCREEN, 1 );
		commands[ 5 ] = new Command( "Kirim",       Command.SCREEN, 1 );
		commands[ 6 ] = new Command( "Tutup",       Command.BACK,   1 );

		for ( int i = 0; i < commands.length; ++i )
			this.addCommand( commands[i] );

		this.setCommandListener( BcColorSMS.instance );

		Navigator.setMode( recipientField, 4 );
		
		// The recipient field gets focus when the form first opens.
		Navigator.show( this, recipientField );

		worker = new Worker();
		Worker.add( headerAnimation );
		Worker.add( bodyField );		
		worker.start();
	}


	public void applyOption( int what, int which )
	{
		switch ( what )
		{
			case 0:
			{
				// The chosen color fills the background, and its index is stored for
				// encodeMessage.
				Navigator.show( this, new ColorFill( Messages.colors[which] ) );
				backgroundColor = which;
				break;
			}

			case 1:
			{
				// marker character followed by the selected digit
				char []text = { '¿', (char)( '0' + which ) };

				// Inserts both characters at the caret in one call.
				bodyField.insert( text, 0, 2, bodyField.caretPosition() );
				break;
			}

			case 3:
			{
				// The player receives the index as text, and the same index is kept for
				// encodeMessage.
				BcColorSMS.instance.musicPlayer.setValue( String.valueOf( which ) );
				musicIndex = which;
				break;
			}

			case 4:
			{
				Image image = null;

				try
				{
					image = Image.createImage( "/header/" + which + ".png" );
					headerSprite.setImage( image, image.getWidth(), image.getHeight() / 2 );
					// headerIndex changes only if the image loaded; on IOException the old header
					// and index stay.
					headerIndex = which;
				}
				catch ( java.io.IOException ex ) {}

				break;
			}

			case 5:
			{
				// Other what values, including 2, leave the editor unchanged.
				bodyField.insert( Messages.smileys[which], bodyField.caretPosition() );
				break;
			}
		}
	}

	public void loadMessage( String message )
	{
		char []text = message.toCharArray();
		Image image = null;

		// Reverses encodeMessage: three letters from 'A' and then the body, so "BCA" starts with
		// header 1, color 2, tune 0; the message needs at least three chars.
		headerIndex = text[0] - 'A';

		try
		{
			headerSprite.setImage(
				image = Image.createImage( "/header/" + headerIndex + ".png" ),
				image.getWidth(), image.getHeight() / 2 );
		}
		catch ( java.io.IOException ex ) {}

		// If the header image fails to load, headerIndex is still set from the text while the
		// sprite keeps its previous image.
		backgroundColor = text[1] - 'A';
		Navigator.show( this, new ColorFill( Messages.colors[backgroundColor] ) );

		musicIndex = text[2] - 'A';

		BcColorSMS.instance.musicPlayer.setValue( String.valueOf( musicIndex ) );

		// Everything after the three index characters goes into the body at position 0.
		bodyField.insert( text, 3, text.length - 3, 0 );
	}

	public String encodeMessage()
	{
		// three indices stored as letters from 'A', followed by the body text
		char []header = new char[3];

		// For example, header 2, background 0, music 5 and body "Hi" encode to "CAFHi".
		header[0] = (char)( 'A' + headerIndex );
		header[1] = (char)( 'A' + backgroundColor );
		header[2] = (char)( 'A' + musicIndex );

		char []body = bodyField.getText().toCharArray();

		char []message = new char[header.length + body.length];

		System.arraycopy(header, 0, message, 0,         header.length);
		System.arraycopy(body,   0, message, header.length, body.length);

		return( new String( message ) );
	}

	public String getRecipient()
	{
		return( recipientField.getText() );
	}

	public void setRecipient( String recipient )
	{
		recipientField.setText( recipient );
	}

	public void reset()
	{
		recipientField.setText( "" );
		bodyField.setText( "" );
		Navigator.show( this, new ColorFill( 0xffffff ) );

		Image image = null;
		// The setting is used both as the image file name and, below, as the header index, so it
		// must be a decimal number or parseInt throws NumberFormatException.
		String defaultHeader = BcColorSMS.instance.getLicense().getString( "defaultheader", "0" );

		try
		{
			headerSprite.setImage(
				image = Image.createImage( "/header/" + defaultHeader + ".png" ),
				image.getWidth(), image.getHeight() / 2 );
		}
		catch ( java.io.IOException ex ) {}

		// Set even when the image failed to load.
		headerIndex = Integer.parseInt( defaultHeader );

		backgroundColor = 0;
		musicIndex = 0;

		// Focus returns to the recipient field after the fields are cleared.
		Navigator.show( this, recipientField );
	}
}
