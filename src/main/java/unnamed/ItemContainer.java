package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.*;

/**
 * Keeps items in order, stacks them vertically and records which one has the focus. Painting sizes
 * and draws each item in turn, then moves the items after it below it. A key goes first to the
 * focused item, and if that item does not use it, UP or DOWN moves the focus.
 */
public class ItemContainer extends BaseItem
{
	protected Vector items = new Vector();

	protected int focus;

	public ItemContainer( Screen screen )
	{
		super( null, 0, 0, screen );
	}

	protected BaseItem item( int i )
	{
		return( (BaseItem)items.elementAt( i ) );
	}

	protected void updateSize( int availableHeight, int width ) {}

	/**
	 * Items after index are placed at x 0, one under another. For example, if item 0 is at y 0
	 * with height 30, item 1 goes to y 30 and item 2 to 30 plus item 1's height.
	 */
	protected void resize( int x, int y, int index, int width, int height )
	{
		int top = item( index ).y + height;

		for ( int i = index + 1; i < items.size(); ++i )
		{
			BaseItem item = item( i );

			item.setBounds( 0, top, item.itemWidth, item.itemHeight );
			top += item.itemHeight;
		}
	}

	protected void paint( int x, int y, int width, int height, Graphics g )
	{
		// each item is sized and painted, then the ones after it move below it
		for ( int i = 0; i < items.size(); ++i )
		{
			BaseItem item = item( i );

			item.updateSize( height, width );
			item.paint( x, y + item.y, width, item.itemHeight, g );
			resize( 0, 0, i, width, item.itemHeight );
		}
	}

	protected boolean handleKey( int keyCode, int gameAction )
	{
		// a key the focused item leaves: UP and DOWN move the focus
		int next = focus + ( gameAction == Canvas.DOWN ? 1 : gameAction == Canvas.UP ? -1 : 0 );

		// next is checked against the range, so UP on item 0 or DOWN on the last item leaves the
		// focus where it is.
		if ( !item( focus ).handleKey( keyCode, gameAction ) && next >= 0 && next < items.size() )
			item( next ).onTraverse( screen, gameAction );

		return( true );
	}
}
