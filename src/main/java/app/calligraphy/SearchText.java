/*
 * Holds one mutable search string, initialised to an empty string.
 */
package app.calligraphy;

public final class SearchText {

    public String text = "";
}
