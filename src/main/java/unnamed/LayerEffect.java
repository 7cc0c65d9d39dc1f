/*
 * Draws a background over an area; Screen paints it before anything else.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class LayerEffect
{
	public abstract void drawShape( int x, int y, int screenWidth, int visibleHeight, Graphics g );
}
