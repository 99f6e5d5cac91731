/*
 * Each hash step adds a field's hash to the running value and then multiplies. appendAndClose
 * appends a value and the closing text, then returns the finished string.
 */
package app.compose;

/** Steps of the value classes' hashCode and toString. */
public class ComposeHelper {
    public static int hashString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int hashDouble(double value, int hash, int multiplier) {
        return (hash + Double.hashCode(value)) * multiplier;
    }

    /**
     * Takes its arguments in a different order: hash, multiplier, then value.
     */
    public static int hashBool(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder sb, String value, String close) {
        return sb.append(value).append(close).toString();
    }
}
