// Stand-in for WMA: what the MIDlet calls
package javax.wireless.messaging;

public interface Message
{
	String getAddress();
}
