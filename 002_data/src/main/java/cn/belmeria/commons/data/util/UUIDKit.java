/*
 * Returns a random UUID as its standard hyphenated string.
 */
package cn.belmeria.commons.data.util;

import java.util.UUID;

public class UUIDKit {

	public static String uuid() {
		return UUID.randomUUID().toString();
	}

}
