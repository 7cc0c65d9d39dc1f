/*
 * Starts the whole MIDlet once in a headless MicroEmulator and drives its editor directly: key
 * presses, command calls and painting into an image to look for colours. Every test begins from a
 * reset editor. The sms Connection here queues messages by port, so a message sent to any number
 * comes back to the app's own listener.
 */
package unnamed;

import static org.junit.Assert.*;

import braincode.BcColorSMS;

import javax.microedition.lcdui.*;

import org.junit.*;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The app starts once, headless; Tutup ends it, so its test runs last
@FixMethodOrder( MethodSorters.NAME_ASCENDING )
public class AppTest
{
	private static MessageEditor editor;
	private static BcColorSMS app;
	/**
	 * Side of the square painted for colour checks; a test may shrink it to look only at the
	 * top-left corner.
	 */
	private int size = 220;

	@Before
	public void start() throws Exception
	{
		if ( app == null )
		{
			Headless.main( new String[] { "--appclassloader", "system", "braincode.BcColorSMS" } );
			app = BcColorSMS.instance;

			// The editor is ready once it has become the GameDisplay renderer's listener.
			while ( !( GameDisplay.renderer.listener instanceof MessageEditor ) )
				Thread.sleep( 50 );

			editor = (MessageEditor)GameDisplay.renderer.listener;
		}

		editor.reset();
	}

	// what the display shows once it is of that type, or after 5 s
	private Object shown( Class type ) throws Exception
	{
		for ( int i = 0; i < 99 && !type.isInstance( Display.getDisplay( app ).getCurrent() ); ++i )
			Thread.sleep( 50 );

		return( Display.getDisplay( app ).getCurrent() );
	}

	// paints this square at the top left of the editor: does it show that colour?
	private boolean shows( int color )
	{
		Image image = Image.createImage( size, size );
		int[] rgb = new int[ size * size ];
		int i = 0;

		editor.paint( image.getGraphics() );
		image.getRGB( rgb, 0, size, 0, 0, size, size );

		// The alpha byte is masked off before comparing.
		while ( i < rgb.length && ( rgb[i] & 0xffffff ) != color )
			++i;

		return( i < rgb.length );
	}

	private void press( int gameAction, String keys )
	{
		// The game action's key code goes first, then each character as its own positive key code.
		editor.keyPressed( editor.getKeyCode( gameAction ) );

		for ( int i = 0; i < keys.length(); ++i )
			editor.keyPressed( keys.charAt( i ) );
	}

	// chooses an entry of the list that a command opens; a negative one is left with Back
	private void pick( int command, int entry ) throws Exception
	{
		app.commandAction( editor.getCommand( command ), editor );
		List list = (List)shown( List.class );
		// For a negative entry its absolute value is selected anyway, then Back leaves the list
		// without applying it.
		list.setSelectedIndex( Math.abs( entry ), true );
		app.commandAction( entry < 0 ? new Command( "", Command.BACK, 1 ) : List.SELECT_COMMAND, list );
		assertSame( editor, shown( MessageEditor.class ) );
	}

	/**
	 * Trace: two DOWNs move from Kpd past the header to the body, where "abc" leaves the caret at
	 * 3. LEFT sets it to 2, -8 deletes 'b' to give "ac" with the caret at 1, and RIGHT then 'd'
	 * give "acd". Typing 160 more x's stops at the limit, and UP twice brings the focus back to
	 * Kpd, where 'y' does not change the recipient.
	 */
	@Test
	public void bodyTakesKeysAndTheOverlayCountsWhatIsLeft()
	{
		press( Canvas.DOWN, "" );
		press( Canvas.DOWN, "abc" );
		press( Canvas.LEFT, "" );
		editor.keyPressed( -8 );
		press( Canvas.RIGHT, "d" );
		assertEquals( "AAAacd", editor.encodeMessage() );
		size = 9;
		assertTrue( shows( 0 ) );
		assertEquals( "154", ( (DefaultRenderer)GameDisplay.renderer ).text );
		press( Canvas.RIGHT, new String( new char[160] ).replace( '\0', 'x' ) );
		assertEquals( 160, editor.encodeMessage().length() );
		press( Canvas.UP, "" );
		press( Canvas.UP, "y" );
		assertEquals( "", editor.getRecipient() );
	}

	/**
	 * The source adds 1 on each call, so seeing 0x123456 on both paints proves it was read only
	 * once.
	 */
	@Test
	public void colorFillFetchesItsSourceOnce()
	{
		final int[] calls = new int[1];

		Navigator.show( editor, new ColorFill( new ColorSource()
		{
			public int getColor()
			{
				return( 0x123456 + calls[0]++ );
			}
		} ) );
		assertTrue( shows( 0x123456 ) && shows( 0x123456 ) );
	}

	/**
	 * With forwardKeys off, DOWN on the header leaves the focus at 1.
	 */
	@Test
	public void customItemRules()
	{
		BaseCustomItem header = (BaseCustomItem)editor.items.item( 1 );

		header.updateSize( 0, 50 );
		assertEquals( 50, header.itemWidth );
		press( Canvas.DOWN, "" );
		header.forwardKeys = false;
		press( Canvas.DOWN, "" );
		assertEquals( 1, editor.items.focus );
	}

	@Test( timeout = 9000 )
	public void kirimFailsWithoutRecipientAndElseSendsToThisPhone() throws Exception
	{
		app.commandAction( editor.getCommand( 5 ), editor );
		assertTrue( ( (Alert)shown( Alert.class ) ).getString().startsWith( "Gagal" ) );

		editor.setRecipient( "0812345" );
		editor.applyOption( 4, 1 );
		editor.applyOption( 1, 3 );
		Navigator.show( editor, editor.items.item( 2 ) );
		app.commandAction( editor.getCommand( 5 ), editor );
		assertEquals( "Pesan terkirim", ( (Alert)shown( Alert.class ) ).getString() );

		// on arrival, reset() moves the focus to Kpd before the sender is set
		while ( editor.items.focus > 0 || editor.getRecipient().length() == 0 )
			Thread.sleep( 50 );

		assertEquals( "BAA¿3", editor.encodeMessage() );
		assertEquals( "0812345", editor.getRecipient() );
	}

	/**
	 * Each command maps through KINDS: 0 picks header 2, 1 colour 3, 2 colour 4, 3 smiley 0 and 4
	 * tune 1, while the first pick backs out without applying.
	 */
	@Test
	public void optionsShowOnTheEditor() throws Exception
	{
		pick( 0, -1 );
		pick( 0, 2 );
		pick( 1, 3 );
		pick( 2, 4 );
		pick( 3, 0 );
		pick( 4, 1 );
		assertEquals( "CEB¿3:)", editor.encodeMessage() );
		assertTrue( shows( Messages.colors[3] ) && shows( Messages.colors[4] ) );
	}

	/**
	 * Back leaves the recipient empty, and only OK copies the TextBox string into it.
	 */
	@Test
	public void recipientIsEditedInATextBox() throws Exception
	{
		TextField kpd = (TextField)editor.items.item( 0 );

		press( Canvas.FIRE, "" );
		TextBox box = (TextBox)shown( TextBox.class );
		box.setString( "0812345" );
		kpd.commandAction( new Command( "", Command.BACK, 1 ), box );
		assertEquals( "", editor.getRecipient() );
		kpd.commandAction( new Command( "", Command.OK, 1 ), box );
		assertEquals( "0812345", editor.getRecipient() );
	}

	/**
	 * Focus starts on Kpd, and within 2 s the header must change whether 0xffc800 appears.
	 */
	@Test
	public void startShowsTheEditorWithItsHeaderAnimating() throws Exception
	{
		assertEquals( 0, editor.items.focus );

		// header 0 shows its other frame
		boolean first = shows( 0xffc800 );

		for ( int i = 0; i < 20 && shows( 0xffc800 ) == first; ++i )
			Thread.sleep( 100 );

		assertTrue( shows( 0xffc800 ) != first );
	}

	/**
	 * Command 6 calls notifyDestroyed, after which the emulator no longer has a context for the
	 * app.
	 */
	@Test
	public void tutupEndsTheApp()
	{
		app.commandAction( editor.getCommand( 6 ), editor );
		assertNull( MIDletBridge.getMIDletContext( app ) );
	}
}
