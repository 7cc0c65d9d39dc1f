/*
 * Anything an item can ask to be redrawn; Screen gets repaint from Canvas.
 */
package unnamed;

public interface DrawTarget
{
	void repaint();
}
