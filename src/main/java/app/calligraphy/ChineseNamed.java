/*
 * Declares one getChinese method returning a String and requires nothing else of implementers.
 */
package app.calligraphy;

public interface ChineseNamed {
   String getChinese();
}
