// Stand-in for the SMS network, opened by MicroEmulator's Connector: a queue a port, so a message to
// any number arrives at this phone's own port
package org.microemu.cldc.sms;

import java.util.*;

import javax.wireless.messaging.*;

public class Connection implements org.microemu.cldc.ClosedConnection, MessageConnection, TextMessage
{
	private static Hashtable queues = new Hashtable();

	// "sms://number:port", null on a server connection ("sms://:port"); a Connection is a message too
	private String address;
	private String payload;
	private Vector queue;

	public javax.microedition.io.Connection open( String name )
	{
		Connection con = new Connection();
		String port = name.substring( name.lastIndexOf( ':' ) + 1 );

		con.address = name.startsWith( "sms://:" ) ? null : name;

		synchronized ( queues )
		{
			if ( !queues.containsKey( port ) )
				queues.put( port, new Vector() );

			con.queue = (Vector)queues.get( port );
		}

		return( con );
	}

	public Message newMessage( String type )
	{
		Connection message = new Connection();

		message.address = address;
		return( message );
	}

	public void send( Message message )
	{
		if ( message.getAddress() == null )
			throw new IllegalArgumentException( "no address" );

		synchronized ( queue )
		{
			queue.addElement( message );
			queue.notify();
		}
	}

	public Message receive()
	{
		synchronized ( queue )
		{
			while ( queue.isEmpty() )
			{
				try
				{
					queue.wait();
				}
				catch ( InterruptedException ex ) {}
			}

			Message message = (Message)queue.firstElement();

			queue.removeElementAt( 0 );
			return( message );
		}
	}

	public void close() {}

	public String getAddress()
	{
		return( address );
	}

	public String getPayloadText()
	{
		return( payload );
	}

	public void setPayloadText( String data )
	{
		payload = data;
	}
}
