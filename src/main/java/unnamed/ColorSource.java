/*
 * Supplies an RGB colour on request, as ColorFill takes in the tests.
 */
package unnamed;

public interface ColorSource
{
	int getColor();
}
