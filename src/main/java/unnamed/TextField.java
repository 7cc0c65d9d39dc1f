package unnamed;

import braincode.BcColorSMS;

import javax.microedition.lcdui.*;

/**
 * A text item with a caret and a character limit. In mode 4, FIRE opens a system TextBox and OK
 * copies its text back; in other modes keys edit the text in place. Painting draws the label,
 * wraps the text, treats '¿' plus a digit as a colour change, shows a blinking caret on the
 * focused field and sets the field's height. animate flips the blink and repaints.
 */
public class TextField extends BaseItem implements CommandListener
{
	private StringBuffer text;
	private int maxSize, constraints, caret;
	private boolean blink;

	protected int mode;

	public TextField( String label, String text, int maxSize, int constraints )
	{
		this( label, text, maxSize, constraints, Resources.formStyle );
	}

	public TextField( String label, String text, int maxSize, int constraints, Font style )
	{
		super( label, 0, 0, null );
		this.maxSize = maxSize;
		this.constraints = constraints;
		this.style = style;
		setText( text );
	}

	public void insert( char[] data, int offset, int length, int position )
	{
		insert( new String( data, offset, length ), position );
	}

	/**
	 * Text that would push the total past maxSize is dropped whole. With maxSize 160 and 159
	 * characters, inserting "ab" does nothing. Otherwise the caret moves past the inserted text.
	 */
	public void insert( String src, int position )
	{
		if ( text.length() + src.length() <= maxSize )
		{
			text.insert( position, src );
			caret = position + src.length();
		}
	}

	public int caretPosition()
	{
		return( caret );
	}

	public String getText()
	{
		return( text.toString() );
	}

	public void setText( String text )
	{
		this.text = new StringBuffer( text );
		// The caret goes to the end, and maxSize is not checked here.
		caret = text.length();
	}

	protected boolean handleKey( int keyCode, int gameAction )
	{
		// In mode 4 only FIRE is used, and other keys return false so the container can move the
		// focus. In other modes a positive key code is typed as a character and -8 deletes the
		// character before the caret.
		if ( mode == 4 && gameAction == Canvas.FIRE )
		{
			TextBox box = new TextBox( label, getText(), maxSize, constraints );

			box.addCommand( new Command( "OK", Command.OK, 1 ) );
			box.addCommand( new Command( "Kembali", Command.BACK, 1 ) );
			box.setCommandListener( this );
			Display.getDisplay( BcColorSMS.instance ).setCurrent( box );
		}
		else if ( mode == 4 )
			return( false );
		else if ( keyCode > 0 )
			insert( String.valueOf( (char)keyCode ), caret );
		else if ( keyCode == -8 && caret > 0 )
			text.deleteCharAt( --caret );
		else if ( gameAction == Canvas.LEFT && caret > 0 )
			--caret;
		else if ( gameAction == Canvas.RIGHT && caret < text.length() )
			++caret;
		else
			return( false );

		return( true );
	}

	public void commandAction( Command c, Displayable d )
	{
		// Only OK copies the TextBox text; any other command leaves the text unchanged and both
		// return to the screen.
		if ( c.getCommandType() == Command.OK )
			setText( ( (TextBox)d ).getString() );

		Display.getDisplay( BcColorSMS.instance ).setCurrent( screen );
	}

	protected void animate()
	{
		blink = !blink;
		listener.repaint();
	}

	// painting sizes the field
	protected void updateSize( int availableHeight, int width ) {}

	// a '¿' and a digit are not drawn, they colour the text after them
	protected void paint( int x, int y, int width, int height, Graphics g )
	{
		int h = style.getHeight();
		int left = x;
		int top = y;
		boolean focused = parent.focus == index;

		g.setFont( style );
		g.setColor( 0 );
		g.drawString( label, x, y, Graphics.TOP | Graphics.LEFT );

		// The text starts on its own line only when the label is not empty.
		if ( label.length() > 0 )
			top += h;

		// With maxSize 160 and 6 characters, the overlay shows "154".
		if ( focused )
			( (DefaultRenderer)GameDisplay.renderer ).setText( String.valueOf( maxSize - text.length() ) );

		for ( int i = 0; i <= text.length(); ++i )
		{
			if ( i == caret && focused && blink )
				g.drawLine( left, top, left, top + h );

			if ( i == text.length() )
				break;

			char c = text.charAt( i );

			// "¿3" switches to colors[3], 0x00a000. A '¿' in last place has no digit after it and
			// is drawn as a character.
			if ( c == '¿' && i + 1 < text.length() )
				g.setColor( Messages.colors[ text.charAt( ++i ) - '0' ] );
			else
			{
				// A character that would cross the right edge starts a new line at x.
				if ( left + style.charWidth( c ) > x + width )
				{
					left = x;
					top += h;
				}

				g.drawChar( c, left, top, Graphics.TOP | Graphics.LEFT );
				left += style.charWidth( c );
			}
		}

		itemWidth  = width;
		// The height runs from y to the bottom of the last text line.
		itemHeight = top + h - y;
	}
}
