package com.squareup.a;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * Serializable holder of a message's encoded bytes and its type.
 */
final class w implements Serializable {
	private static final long a = 0;

	private final byte[] b;
	private final Class<? extends d> ady;

	/**
	 * Bytes are taken at construction, so later changes to the message are not stored.
	 */
	public w(d message, Class<? extends d> messageType) {
		this.b = message.toByteArray();
		this.ady = messageType;
	}

	/** Decodes the stored bytes back into a message of the stored type. */
	Object a() throws ObjectStreamException {
		try {
			return new n().a(b, ady);
		} catch (IOException e) {
			// Decode failures become StreamCorruptedException to fit the signature; only the
			// message survives.
			throw new StreamCorruptedException(e.getMessage());
		}
	}
}
