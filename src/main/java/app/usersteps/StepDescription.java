/*
 * Mutable pair of a step description and an icon name; toString joins them with " - ", and a null
 * field prints as null.
 */
package app.usersteps;

public final class StepDescription {
    public String description;
    public String iconName;

    @Override
    public final String toString() {
        return this.description + " - " + this.iconName;
    }
}
