/*
 * Opens a TCP connection to an RSC host and speaks its binary session protocol. Every request and
 * reply starts with a packet type byte, a subtype byte and a signed 16-bit data length, followed
 * by that many data bytes. The constructor runs the version greeting and then the login that
 * matches the reported version, so the other requests only make sense on an object whose
 * constructor returned normally. Each request is written to a buffered stream and flushed before
 * its reply is read, one exchange at a time. endSession sends the end packet, closes the socket
 * and clears the fields, and finalize calls it if that has not happened.
 */
package com.sun.rsc.internal.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
	The RSCSession class performs all the work of authenticating and communicating
	with a particular RSC system at a low level protocol.
	To maintain protocol compatibility between different versions of RSC,
	the session startup handles greeting and authentication.
*/

public class RSCSession {

	// class variables
	
	// these are the RSC packet types
	private static final int RSC_SESS_PING = 0;
	private static final int RSC_SESS_GREET = 1;
	private static final int RSC_SESS_AUTH = 2;
	private static final int RSC_SESS_SNMP = 3;
	private static final int RSC_SESS_LSTNR = 4;
	private static final int RSC_SESS_TLNT = 5;
	private static final int RSC_SESS_END = 127;

	/**
	 * Requests always go out with the CMD subtype, and each reply these methods expect has the
	 * SUCC subtype.
	 */
	private static final int RSC_SCRT_CMD = 0;
	private static final int RSC_SCRT_SUCC = 1;
	private static final int RSC_SCRT_ERR = 2;
	private static final int RSC_SCRT_ERR3 = 3;

	private Socket socket;
	private DataInputStream is;
	private DataOutputStream os;
	private String userName;
	private String userPassword;
	private int version;
	/**
	 * Set by doVersionGreeting and read by the constructor's login switch and by
	 * doV2Authentication.
	 */
	private int challenge;

	/**
	 * Any IOException, RSCException or InterruptedException raised after the socket opens closes
	 * the socket with linger off and is then rethrown. The cancelled flag is checked before the
	 * greeting and again before login, so a cancel between those steps drops the connection.
	 */
	public RSCSession(String host, int portno, String uname, String passwd, MutableBoolean cancelled) throws IOException, RSCException, InterruptedException {
		socket = new Socket(host, portno);
		try {
			if (cancelled.getValue())
				throw new InterruptedException();
			socket.setSoTimeout(180000); // 3 minutes
			is = new DataInputStream(socket.getInputStream());
			os = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			userName = uname;
			userPassword = passwd;
			doVersionGreeting();
			if (cancelled.getValue())
				throw new InterruptedException();
			// doVersionGreeting throws for any version other than 1 or 2, so the default branch is
			// not reached after a successful greeting.
			switch (version) {
				case 1:
					doV1Authentication();
					break;

				case 2:
					doV2Authentication();
					break;

				default:
					break;
			}
		}
		catch (IOException e) {
			try {
				socket.setSoLinger(false,0);
				socket.close();
			} catch (IOException e2) {
			}
			throw e;
		}
		catch (RSCException e) {
			try {
				socket.setSoLinger(false,0);
				socket.close();
			} catch (IOException e2) {
			}
			throw e;
		}
		catch (InterruptedException e) {
			try {
				socket.setSoLinger(false,0);
				socket.close();
			} catch (IOException e2) {
			}
			throw e;
		}
	}

	public int getSnmpPortNo() throws RSCException {
		try {
			os.writeByte(RSC_SESS_SNMP);
			os.writeByte(RSC_SCRT_CMD);
			// no access hint in client request
			os.writeShort(0);	// datalen;

			os.flush();

			// The reply must be SNMP/SUCC with 2 data bytes. The port is read unsigned, so the
			// bytes 0xA1 0x22 give 41250 rather than a negative short.
			if (is.readByte() != RSC_SESS_SNMP || is.readByte() != RSC_SCRT_SUCC || is.readShort() != 2)
				throw new RSCException("Can't get port", RSCUtilities.SEVERITY_LOGOUT);
			return is.readUnsignedShort();
		}
		catch (IOException e) {
			throw new RSCException("Communication Error: " + e.toString(), RSCUtilities.SEVERITY_LOGOUT);
		}
	}
	
	public void setSnmpTrapListener(int portno) throws RSCException {
		try {
			os.writeByte(RSC_SESS_LSTNR);
			os.writeByte(RSC_SCRT_CMD);
			os.writeShort(2);	// datalen
			// writeShort sends the low 16 bits of portno, so ports above 32767 still go out as
			// their unsigned bit pattern.
			os.writeShort(portno);

			os.flush();

			byte packettype = is.readByte();
			byte subpackettype = is.readByte();
			short datalen = is.readShort();

			if (packettype != RSC_SESS_LSTNR || subpackettype != RSC_SCRT_SUCC || datalen != 0) {
				// Skipping the payload of a rejected reply keeps the stream lined up on the next
				// packet header. That is why this failure only discontinues the operation, while
				// an I/O error forces a logout.
				if ( datalen != 0 )
				    is.skipBytes(datalen);
				throw new RSCException("Can't set Trap Port", RSCUtilities.SEVERITY_DISCONTINUE_OP);
			}
		}
		catch (IOException e) {
			throw new RSCException("Communication Error: " + e.toString(), RSCUtilities.SEVERITY_LOGOUT);
		}
	}

	public int getTelnetPort() throws RSCException {
		try {
			os.writeByte(RSC_SESS_TLNT);
			os.writeByte(RSC_SCRT_CMD);
			os.writeShort(0); // datalen
			os.flush();

			byte packettype = is.readByte();
			byte subpackettype = is.readByte();
			short datalen = is.readShort();

			if (packettype != RSC_SESS_TLNT || subpackettype != RSC_SCRT_SUCC || datalen != 2) {
			    // As with the trap listener reply, the payload of a rejected reply is skipped so
			    // that the next header is read from the right place.
			    if ( datalen != 0 )
				is.skipBytes(datalen);
				throw new RSCException("Can't get telnet connection port", RSCUtilities.SEVERITY_DISCONTINUE_OP);
			}
			// RSC sends the port in a short, read unsigned as a port number is
			return is.readUnsignedShort();
		}
		catch (IOException e) {
			throw new RSCException("Communication Error: " + e.toString(), RSCUtilities.SEVERITY_LOGOUT);
		}
	}

	public void sendPing() throws RSCException {
		try {
			os.writeByte(RSC_SESS_PING);
			os.writeByte(RSC_SCRT_CMD);
			os.writeShort(0); // datalen
			os.flush();

			if (is.readByte() != RSC_SESS_PING || is.readByte() != RSC_SCRT_SUCC || is.readShort() != 0)
				throw new RSCException("Can't do Ping", RSCUtilities.SEVERITY_LOGOUT);
		}
		catch (IOException e) {
			throw new RSCException("Communication Error: " + e.toString(), RSCUtilities.SEVERITY_LOGOUT);
		}
	}

	public void endSession() {
		try {
			// The 2-second timeout stops an unresponsive peer from holding up the close for the
			// full 3-minute read timeout. The reply header is read and thrown away, and any I/O
			// error here is ignored so the socket still gets closed.
			socket.setSoTimeout(2000);
			os.writeByte(RSC_SESS_END);
			os.writeByte(RSC_SCRT_CMD);
			os.writeShort(0); // datalen
			os.flush();
			// clear out data, most are already good
			is.readByte();
			is.readByte();
			is.readShort();
			
		} catch (IOException e) {
		}
		try {
			socket.setSoLinger(false,0);
			socket.close();
		} catch (IOException e) {
		} finally {
			// Setting socket to null marks the session as ended, so finalize does not send the end
			// packet a second time.
			socket = null;
			is = null;
			os = null;
			userName = null;
			userPassword = null;
			version = 0;
		}
	}

	// this could be handy for people who forget to close the socket
	protected void finalize() throws RSCException {
		if (socket != null)
			endSession();
	}

	private void doVersionGreeting() throws RSCException, IOException {
		os.writeByte(RSC_SESS_GREET);
		os.writeByte(RSC_SCRT_CMD);
		os.writeShort(0); // datalen
		os.flush();

		short datalen;
		// The greeting reply carries at least a 4-byte version. Version 1 must carry exactly that,
		// and version 2 must add a 4-byte challenge (8 bytes in all) that doV2Authentication folds
		// into the digest.
		if (is.readByte() == RSC_SESS_GREET && is.readByte() == RSC_SCRT_SUCC
			&& (datalen = is.readShort()) >= 4) {
			// check the RSC version, different versions may use different
			// authentication protocols
			version = is.readInt();
			switch (version) {
				case 1:
					if (datalen != 4)
						throw new RSCException("Can't do initial handshake", RSCUtilities.SEVERITY_LOGOUT);
					break;

				case 2:
					if (datalen != 8)
						throw new RSCException("Can't do initial handshake", RSCUtilities.SEVERITY_LOGOUT);
					challenge = is.readInt();
					break;

				default:
					throw new RSCException("Unsupported version", RSCUtilities.SEVERITY_LOGOUT);
			}
		} else
			throw new RSCException("Can't do initial handshake");
	}

	private void doV1Authentication() throws RSCException, IOException {
		os.writeByte(RSC_SESS_AUTH);
		os.writeByte(RSC_SCRT_CMD);
		// header's small, won't bother to count it
		os.writeShort(3 + userName.length() + userPassword.length()); // datalen

		os.writeByte(0); // RSC 1.x style passwords
		os.writeByte(userName.length());
		os.writeBytes(userName);
		os.writeByte(userPassword.length());
		os.writeBytes(userPassword);

		os.flush();
		
		// Success needs an AUTH/SUCC reply with zero data length. A wrong type or subtype is
		// reported as a failed login.
		if (is.readByte() == RSC_SESS_AUTH && is.readByte() == RSC_SCRT_SUCC) {
			if (is.readShort() != 0)
				throw new RSCException("Protocol Error", RSCUtilities.SEVERITY_LOGOUT);
		} else
			throw new RSCException("Invalid Login attempt", RSCUtilities.SEVERITY_LOGOUT);
	}

	private void doV2Authentication() throws RSCException, IOException {
		// Build the digest input from the password repeated with the challenge.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		// i counts the bytes written: each round adds the password length plus 4 for the
		// challenge, so the loop stops with at least 128 bytes buffered. For example, an
		// 8-character password gives 11 rounds of 12 bytes, which is 132 bytes, and only the first
		// 128 of them are digested.
		for (int i = 0; i < 128; i += 4) {
			dos.writeBytes(userPassword);
			i += userPassword.length();
			dos.writeInt(challenge);
		}
		dos.flush();

		MessageDigest digester;
		try {
			digester = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Without MD5 no login is possible, so this failure carries the quit severity rather
			// than logout.
			throw new RSCException("Cannot Authenticate", RSCUtilities.SEVERITY_QUIT);
		}
		digester.update(baos.toByteArray(), 0, 128);
		byte[] digested = digester.digest();

		os.writeByte(RSC_SESS_AUTH);
		os.writeByte(RSC_SCRT_CMD);
		// MD5 yields 16 bytes, so the data length is 3 + name length + 16. The layout matches the
		// version 1 packet, but with style byte 1 and the digest in place of the password.
		os.writeShort(3 + userName.length() + digested.length);
		os.writeByte(1); // RSC 2.0 style passwords
		os.writeByte(userName.length());
		os.writeBytes(userName);
		os.writeByte(digested.length);
		os.write(digested, 0, digested.length);
		os.flush();
		
		if (is.readByte() == RSC_SESS_AUTH && is.readByte() == RSC_SCRT_SUCC) {
			if (is.readShort() != 0)
				throw new RSCException("Protocol Error", RSCUtilities.SEVERITY_LOGOUT);
		} else
			throw new RSCException("Invalid Login attempt", RSCUtilities.SEVERITY_LOGOUT);
			
	}
}
