package app.order;

/**
 * Both fields are built once at class load and shared by every reader.
 */
public abstract class LambdaHolderTitle {
    public static final U.a_2 titleLambda;
    public static final U.a_2 footerLambda;

    static {
        PlayerProfile variant6 = PlayerProfile.variant6;
        titleLambda = new U.a_2(280053509, variant6, false);
        PlayerProfile variant7 = PlayerProfile.variant7;
        footerLambda = new U.a_2(-1167308626, variant7, false);
    }
}
