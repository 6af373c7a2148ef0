/*
 * Deprecated subclass of compat.secondary.SecondaryBase that adds no members.
 */
package compat.legacy;

@Deprecated
public final class LegacyAliasTwo extends compat.secondary.SecondaryBase {
}
