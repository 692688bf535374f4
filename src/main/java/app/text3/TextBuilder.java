/*
 * Appends two labelled numbers to the caller's builder and returns the builder's whole contents.
 */
package app.text3;

public final class TextBuilder {

  public static String appendFields(int number1, int number2,
      String msg1, String msg2, StringBuilder builder) {
    builder.append(msg1).append(number1).append(msg2).append(number2);
    return builder.toString();
  }
}
