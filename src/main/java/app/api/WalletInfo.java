/*
 * Holds a wallet's balance and total spent together with recharge and payment lists, comparing,
 * hashing and printing all four fields.
 */
package app.api;

import app.compose.ComposeHelper;
import java.util.List;

public final class WalletInfo {
    public final double balance;
    public final double totalSpent;
    /**
     * Lists, so equality and hashing use List semantics, where element
     * order matters.
     */
    public final List recharges;
    public final List payments;

    public WalletInfo(double balance, double totalSpent, List recharges, List payments) {
        this.balance = balance;
        this.totalSpent = totalSpent;
        this.recharges = recharges;
        this.payments = payments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalletInfo)) {
            return false;
        }
        WalletInfo walletInfo = (WalletInfo) obj;
        // Both doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0, as in
        // Double.hashCode.
        if (Double.compare(this.balance, walletInfo.balance) != 0) {
            return false;
        }
        if (Double.compare(this.totalSpent, walletInfo.totalSpent) != 0) {
            return false;
        }
        if (!this.recharges.equals(walletInfo.recharges)) {
            return false;
        }
        // payments is compared only once balance, totalSpent and recharges all match.
        return this.payments.equals(walletInfo.payments);
    }

    @Override
    public final int hashCode() {
        // balance and totalSpent are folded first with multiplier 31, then the recharges hash is
        // added and scaled by 31, and the payments hash is added last unscaled.
        return this.payments.hashCode() + ((this.recharges.hashCode() + ComposeHelper.hashDouble(this.totalSpent, Double.hashCode(this.balance) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WalletInfo(balance=");
        sb.append(this.balance);
        sb.append(", totalSpent=");
        sb.append(this.totalSpent);
        sb.append(", recharges=");
        sb.append(this.recharges);
        sb.append(", payments=");
        sb.append(this.payments);
        sb.append(')');
        return sb.toString();
    }
}
