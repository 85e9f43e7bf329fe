/*
 * Five public three-element String arrays. Final fixes only the references, so callers can still
 * replace individual elements.
 */
package app.pressure.core;

public abstract class StringArrays {
   public static final String[] labelsFirst = new String[]{"", "", ""};
   public static final String[] labelsSecond = new String[]{"", "", ""};
   public static final String[] labelsThird = new String[]{"", "", ""};
   public static final String[] labelsFourth = new String[]{"", "", ""};
   public static final String[] labelsFifth = new String[]{"", "", ""};
}
