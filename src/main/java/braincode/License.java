/*
 * Reads a MIDlet property and returns the default when the property is absent.
 */
package braincode;

public class License
{
	public String getString( String key, String defaultValue )
	{
		String value = BcColorSMS.instance.getAppProperty( key );

		return( value == null ? defaultValue : value );
	}
}
