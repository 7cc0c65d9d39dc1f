/*
 * colors is the palette a '¿' plus digit selects in TextField and that the swatch lists show;
 * smileys fills the smiley list.
 */
package unnamed;

public class Messages
{
	public static int[] colors = { 0xffffff, 0x000000, 0xff0000, 0x00a000, 0x0000ff, 0xffff00, 0xff00ff, 0x00ffff, 0xff8000, 0x808080 };
	public static String[] smileys = { ":)", ":(", ";)", ":D", ":P", ":O", "<3" };
}
