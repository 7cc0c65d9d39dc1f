/*
 * Provides a base for items that draw and handle their own content, with subclasses supplying
 * size, painting, traversal and key hooks. updateSize asks the subclass for its sizes, paint runs
 * paintContent in item-local coordinates, and key events either move focus inside the item or go
 * to the onKey hooks. The handled flag is cleared before each hook and decides whether the key is
 * then passed to the superclass.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class BaseCustomItem extends BaseItem
{
	private static final Font defaultFont = Font.getDefaultFont();

	private boolean internalTraversal;
	/**
	 * Rectangle as x, y, width, height, passed to handleTraversal as an in/out parameter.
	 */
	private int[] bounds;
	/**
	 * Clip size saved by the last paint before it was narrowed to the item; passed to
	 * handleTraversal as the visible area.
	 */
	private int clipHeight;
	private int clipWidth;

	/**
	 * Cleared before each key hook; if it is still false afterwards and forwardKeys is set, the
	 * key is passed on to the superclass.
	 */
	protected boolean handled;

	protected BaseCustomItem( String label, Screen screen )
	{
		super( label, 0, 3, screen );
		this.bounds = new int[4];
	}

	protected abstract int computeHeight( int width );
	protected abstract int computeWidth( int height );
	protected void onSizeChanged( int width, int height ) {}
	protected abstract void paintContent( Graphics graphics, int width, int height );

	protected boolean handleTraversal( int direction, int width, int height, int[] bounds )
	{
		return( false );
	}

	protected void onAttach() {}

	protected void onKeyPressed( int keyCode ) {}
	protected void onKeyHeld( int keyCode ) {}
	protected void onKeyReleased( int keyCode ) {}

	protected String getTypeName()
	{
		return( "customitem" );
	}

	protected void updateSize( int availableHeight, int width )
	{
		// The unclamped preferred width is kept in prefWidth; only the item width is clamped. For
		// example, 200 preferred in 176 available gives pw 176, and onSizeChanged gets 176 and
		// computeHeight(176).
		int pw = this.computeWidth( -1 );
		this.prefWidth = pw;

		boolean resized = false;

		if ( pw > width )
		{
			pw = width;
			resized = true;
		}

		int ph = this.computeHeight( pw );
		this.prefHeight = ph;

		if ( resized )
			onSizeChanged( pw, ph );

		// itemHeight still holds the old height here, so it must be compared before it is
		// overwritten; the parent is only told when the item gets shorter.
		if ( this.itemHeight > ph && this.parent instanceof ItemContainer )
			this.parent.resize( 0, 0, this.index, pw, ph );

		this.itemWidth  = pw;
		this.itemHeight = ph;
	}

	protected void paint( int x, int y, int width, int height, Graphics g )
	{
		int cl = g.getClipX();
		int ct = g.getClipY();
		this.clipWidth  = g.getClipWidth();
		this.clipHeight = g.getClipHeight();

		// The existing clip is intersected with the item's rectangle and the origin moved, so
		// paintContent draws from 0,0 and cannot draw outside the item.
		g.clipRect( x, y, itemWidth, this.itemHeight );
		g.translate( x, y );

		g.setColor( 0 );
		g.setStrokeStyle( Graphics.SOLID );
		g.setFont( defaultFont );

		this.paintContent( g, this.itemWidth, this.itemHeight );

		g.translate( -x, -y );
		// Restores the caller's clip exactly, since clipRect above can only shrink it.
		g.setClip( cl, ct, this.clipWidth, this.clipHeight );
	}

	protected void setDisplayable( Screen displayable )
	{
		super.setDisplayable( displayable );
		this.onAttach();
	}

	protected Screen onTraverse( Screen dst, int direction )
	{
		// The result decides whether later directional keys are offered to handleTraversal before
		// the normal key hooks.
		this.internalTraversal = this.handleTraversal( direction, this.clipWidth, this.clipHeight, this.bounds );
		return( super.onTraverse( dst, direction ) );
	}

	protected boolean handleKey( int keyCode, int gameAction )
	{
		// directional game actions, unless they came from the 2/4/8/6 number keys
		if ( this.internalTraversal &&
			( ( gameAction == Canvas.UP && keyCode != Canvas.KEY_NUM2 ) ||
			( gameAction == Canvas.LEFT && keyCode != Canvas.KEY_NUM4 ) ||
			( gameAction == Canvas.DOWN && keyCode != Canvas.KEY_NUM8 ) ||
			( gameAction == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6 ) ) )
		{
			// The whole item is offered as the starting rectangle; the subclass may narrow it to
			// the part that now has focus.
			this.bounds[0] = 0;
			this.bounds[1] = 0;
			this.bounds[2] = this.itemWidth;
			this.bounds[3] = this.itemHeight;

			if ( this.handleTraversal( gameAction, this.clipWidth, this.clipHeight, this.bounds ) )
			{
				// The rectangle the subclass wrote back becomes the item's traversal area.
				this.traversalX      = this.bounds[0];
				this.traversalY      = this.bounds[1];
				this.traversalWidth  = this.bounds[2];
				this.traversalHeight = this.bounds[3];

				return( true );
			}
		}

		this.handled = false;
		this.onKeyPressed( keyCode );

		if ( !this.handled && this.forwardKeys )
			return( super.handleKey( keyCode, gameAction ) );

		return( true );
	}

	protected boolean handleKeyReleased( int keyCode, int gameAction )
	{
		this.handled = false;
		this.onKeyReleased( keyCode );

		if ( !this.handled && this.forwardKeys )
			return( super.handleKeyReleased( keyCode, gameAction ) );

		return( true );
	}

	protected boolean handleKeyRepeated( int keyCode, int gameAction )
	{
		this.handled = false;
		this.onKeyHeld( keyCode );

		if ( !this.handled && this.forwardKeys )
			return( super.handleKeyRepeated( keyCode, gameAction ) );

		return( true );
	}

	protected void onShow()
	{
		// Setting handled here means that if this runs inside an onKey hook, that key is not
		// forwarded to the superclass.
		this.handled = true;
		super.onShow();
	}

	protected void setBounds( int x, int y, int width, int height )
	{
		this.handled = true;
		super.setBounds( x, y, width, height );
	}
}
