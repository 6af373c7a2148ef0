/*
 * Generic interface with two type parameters and no members.
 */
package core.types;

public interface Pair2<Type1, Type2> {
}
