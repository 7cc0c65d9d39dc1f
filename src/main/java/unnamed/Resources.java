/*
 * Shared fonts: bodyStyle is the same default font object as headerStyle, and formStyle is
 * TextField's default.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class Resources
{
	public static Font formStyle = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM ),
		headerStyle = Font.getDefaultFont(),
		bodyStyle = headerStyle,
		rendererStyle = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
}
