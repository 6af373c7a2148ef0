/*
 * Holds a static slot for a triple of reflected methods. EMPTY is a holder whose three methods are
 * all null, and cached stays null until something assigns it.
 */
package util.reflect;

import java.lang.reflect.Method;

public final class MethodCache {

	public static final MethodHolder EMPTY = new MethodHolder(null, null, null);

	public static MethodHolder cached;

	public static final class MethodHolder {

		public final Method readMethod;

		public final Method writeMethod;

		public final Method checkMethod;

		public MethodHolder(Method read, Method write, Method check) {
			this.readMethod = read;
			this.writeMethod = write;
			this.checkMethod = check;
		}
	}

}
