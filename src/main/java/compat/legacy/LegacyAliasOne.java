/*
 * Deprecated subclass of compat.primary.PrimaryBase that adds no members.
 */
package compat.legacy;

@Deprecated
public final class LegacyAliasOne extends compat.primary.PrimaryBase {
}
