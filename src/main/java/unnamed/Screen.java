package unnamed;

import javax.microedition.lcdui.*;

/**
 * A Canvas that paints its background, its centred title, its items and then the GameDisplay
 * overlay, in that order. A key press goes to the item container and then triggers a repaint.
 * Being shown registers this screen as the GameDisplay listener. style must be set before
 * painting, as BaseForm does.
 */
public class Screen extends Canvas implements DrawTarget
{
	protected LayerEffect background = new ColorFill( 0xffffff );
	protected ItemContainer items = new ItemContainer( this );
	protected String title;
	protected Font style;

	protected void paint( Graphics g )
	{
		background.drawShape( 0, 0, getWidth(), getHeight(), g );
		g.setColor( 0 );
		g.setFont( style );
		g.drawString( title, getWidth() / 2, 0, Graphics.TOP | Graphics.HCENTER );
		// Items start below the title, one font height down.
		items.paint( 0, style.getHeight(), getWidth(), getHeight(), g );
		GameDisplay.paint( g, getWidth(), getHeight() );
	}

	protected void keyPressed( int keyCode )
	{
		items.handleKey( keyCode, getGameAction( keyCode ) );
		repaint();
	}

	protected void showNotify()
	{
		GameDisplay.setListener( this );
	}
}
