package unnamed;

import javax.microedition.lcdui.*;
import javax.microedition.lcdui.game.Sprite;

/**
 * Shows a Sprite as a custom item whose size is the sprite's frame size. Each animate call
 * advances one frame when running and at least interval ms have passed since the last step, then
 * asks the listener to repaint, so listener must be set first.
 */
public class SpriteAnimator extends BaseCustomItem
{
	private Sprite sprite;
	private int interval;
	private boolean repeat, running;
	private long last;

	public SpriteAnimator( String label, Sprite sprite, int interval, int frame, boolean repeat, Font style )
	{
		super( label, null );
		this.sprite = sprite;
		this.interval = interval;
		this.repeat = repeat;
		this.style = style;
		sprite.setFrame( frame );
	}

	public void start()
	{
		running = true;
	}

	protected int computeWidth( int height )
	{
		return( sprite.getWidth() );
	}

	protected int computeHeight( int width )
	{
		return( sprite.getHeight() );
	}

	protected void paintContent( Graphics g, int width, int height )
	{
		sprite.paint( g );
	}

	protected void animate()
	{
		long now = System.currentTimeMillis();

		// last starts at 0, so the first call after start steps at once. With interval 500 and
		// calls every 250 ms, every second call steps.
		if ( running && now - last >= interval )
		{
			last = now;

			// For a non-repeating sprite with a two-frame sequence, at frame 1 the sum 1 + 1
			// equals 2, so it stops on the last frame instead of wrapping.
			if ( !repeat && sprite.getFrame() + 1 == sprite.getFrameSequenceLength() )
				running = false;
			else
				sprite.nextFrame();

			listener.repaint();
		}
	}
}
