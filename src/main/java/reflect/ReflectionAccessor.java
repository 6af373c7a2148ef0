package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflective members accessible, with an implementation chosen by the running Java version.
 */
public abstract class ReflectionAccessor {

  /**
   * Chosen once at class load; versions below 9 get the pre-Java-9 implementation, all others the
   * Java 9 one.
   */
  public static final ReflectionAccessor instance =
      JavaVersion.majorJavaVersion < 9 ? new PreJava9ReflectionAccessor() : new Java9ReflectionAccessor();

  /** Makes the provided {@link AccessibleObject} accessible. */
  public abstract void makeAccessible(AccessibleObject ao);
}
