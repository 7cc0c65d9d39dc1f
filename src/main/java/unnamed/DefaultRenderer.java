/*
 * Draws its text in black with its font at the item's top-left corner and does no sizing.
 * TextField sets the text to the count of characters still free through GameDisplay.renderer.
 */
package unnamed;

import javax.microedition.lcdui.*;

public class DefaultRenderer extends BaseItem
{
	protected String text;

	public DefaultRenderer( String label, String text, Font style )
	{
		super( label, 0, 0, null );
		this.text = text;
		this.style = style;
	}

	public void setText( String text )
	{
		this.text = text;
	}

	protected void updateSize( int availableHeight, int width ) {}

	protected void paint( int x, int y, int width, int height, Graphics g )
	{
		g.setColor( 0 );
		g.setFont( style );
		g.drawString( text, x, y, Graphics.TOP | Graphics.LEFT );
	}
}
