package com.squareup.a;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.io.StreamCorruptedException;

/**
 * Serializable holder of a message's encoded bytes and its type.
 */
final class w implements Serializable {
	private static final long serialVersionUID = 0;

	private final byte[] bytes;
	private final Class<? extends d> messageType;

	/**
	 * Bytes are taken at construction, so later changes to the message are not stored.
	 */
	public w(d message, Class<? extends d> messageType) {
		this.bytes = message.toByteArray();
		this.messageType = messageType;
	}

	/** Decodes the stored bytes back into a message of the stored type. */
	Object readResolve() throws ObjectStreamException {
		try {
			return new n().a(bytes, messageType);
		} catch (IOException e) {
			// Decode failures become StreamCorruptedException to fit the signature; only the
			// message survives.
			throw new StreamCorruptedException(e.getMessage());
		}
	}
}
