/*
 * Fills a rectangle with one color, either given directly or read from a ColorSource the first
 * time the fill is drawn and then kept.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ColorFill extends LayerEffect
{
	private int color;
	private ColorSource colorSource;
	private boolean colorKnown;

	public ColorFill( int color )
	{
		this.color = color;
		this.colorKnown = true;
	}

	public ColorFill( ColorSource colorSource )
	{
		this.colorSource = colorSource;
		this.colorKnown = false;
	}

	public void drawShape( int x, int y, int screenWidth, int visibleHeight, Graphics g )
	{
		// the color is fetched from its source once, on first draw
		if ( !colorKnown )
		{
			color = colorSource.getColor();
			colorKnown = true;
			// Once the color is cached the source is not needed again.
			colorSource = null;
		}

		g.setColor( color );
		g.fillRect( x, y, screenWidth, visibleHeight );
	}

	public ColorFill()
	{
	}
}
