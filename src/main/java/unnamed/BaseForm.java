/*
 * A Screen with a title and font that appends items to its container, giving each one its parent,
 * its index and this screen as repaint target.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class BaseForm extends Screen
{
	public BaseForm( String title, Font style )
	{
		this.title = title;
		this.style = style;
	}

	public void addItem( BaseItem item )
	{
		item.parent = items;
		item.index  = items.items.size();
		items.items.addElement( item );
		item.setDisplayable( this );
	}
}
