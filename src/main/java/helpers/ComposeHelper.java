package helpers;

/** The same helpers under the name some value classes import. */
public final class ComposeHelper extends app.compose.ComposeHelper {
}
