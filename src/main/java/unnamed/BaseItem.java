/*
 * Base of the drawn, focusable items. Subclasses size themselves in updateSize and draw in paint.
 * A container sets parent and index, and setDisplayable makes the screen both owner and repaint
 * listener. The key handlers return false by default, which means the key was not used, so
 * ItemContainer may move the focus.
 */
package unnamed;

import javax.microedition.lcdui.*;

public abstract class BaseItem
{
	protected String label;
	protected Screen screen;
	protected Font style;
	protected ItemContainer parent;
	protected int index, x, y, prefWidth, prefHeight, itemWidth, itemHeight;
	protected int traversalX, traversalY, traversalWidth, traversalHeight;
	protected boolean forwardKeys = true;

	public DrawTarget listener;

	/**
	 * layout and appearanceMode are accepted but not stored.
	 */
	protected BaseItem( String label, int layout, int appearanceMode, Screen screen )
	{
		this.label = label;
		this.screen = screen;
	}

	protected abstract void updateSize( int availableHeight, int width );
	protected abstract void paint( int x, int y, int width, int height, Graphics g );

	/**
	 * The item is sized for the width between the borders, then painted at its own resulting size.
	 */
	protected void draw( int x, int y, int leftBorder, int rightBorder, Graphics g )
	{
		updateSize( 0, rightBorder - leftBorder );
		paint( x, y, itemWidth, itemHeight, g );
	}

	protected void setDisplayable( Screen displayable )
	{
		listener = screen = displayable;
	}

	/**
	 * Focus is taken by writing this item's index into the parent, so addItem must have set the
	 * parent first.
	 */
	protected Screen onTraverse( Screen dst, int direction )
	{
		parent.focus = index;
		return( dst );
	}

	protected boolean handleKey( int keyCode, int gameAction )
	{
		return( false );
	}

	protected boolean handleKeyReleased( int keyCode, int gameAction )
	{
		return( false );
	}

	protected boolean handleKeyRepeated( int keyCode, int gameAction )
	{
		return( false );
	}

	protected void onShow() {}
	protected void animate() {}

	protected void setBounds( int x, int y, int width, int height )
	{
		this.x = x;
		this.y = y;
		itemWidth  = width;
		itemHeight = height;
	}
}
