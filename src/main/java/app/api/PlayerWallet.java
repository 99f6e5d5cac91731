/*
 * Holds a player's wallet snapshot: balance, available and held income with a hold-day count,
 * deposit, total withdrawn, a frozen flag, Alipay account and name, a withdraw error text, a
 * pending withdraw amount and the ledger. equals compares all twelve fields in declaration order
 * and returns at the first mismatch; hashCode folds the same twelve with multiplier 31. A field
 * added must go into equals, hashCode and toString alike so equal wallets keep hashing equally.
 */
package app.api;

import app.compose.ComposeHelper;
import app.context.HashIntKt;
import java.util.List;

public final class PlayerWallet {
    public final double balance;
    public final double available;
    public final double heldIncome;
    public final int holdDays;
    public final double deposit;
    public final double totalWithdrawn;
    public final boolean frozen;
    public final String alipayAccount;
    public final String alipayName;
    public final String withdrawError;
    public final double pendingWithdraw;
    /**
     * The ledger rows, (type, amount, "time|note") Triples, so equals and hashCode follow List
     * rules and element order counts.
     */
    public final List transactions;

    /**
     * Twelve positional parameters with several adjacent doubles; swapping balance, available and
     * heldIncome still compiles, so check argument order at each call site.
     */
    public PlayerWallet(double balance, double available, double heldIncome, int holdDays, double deposit, double totalWithdrawn, boolean frozen, String alipayAccount, String alipayName, String withdrawError, double pendingWithdraw, List transactions) {
        this.balance = balance;
        this.available = available;
        this.heldIncome = heldIncome;
        this.holdDays = holdDays;
        this.deposit = deposit;
        this.totalWithdrawn = totalWithdrawn;
        this.frozen = frozen;
        this.alipayAccount = alipayAccount;
        this.alipayName = alipayName;
        this.withdrawError = withdrawError;
        this.pendingWithdraw = pendingWithdraw;
        this.transactions = transactions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerWallet)) {
            return false;
        }
        PlayerWallet playerWallet = (PlayerWallet) obj;
        // Every double field is compared with Double.compare, so NaN matches NaN and 0.0 differs
        // from -0.0, the same way Double.hashCode treats them.
        if (Double.compare(this.balance, playerWallet.balance) != 0) {
            return false;
        }
        if (Double.compare(this.available, playerWallet.available) != 0) {
            return false;
        }
        if (Double.compare(this.heldIncome, playerWallet.heldIncome) != 0) {
            return false;
        }
        if (this.holdDays != playerWallet.holdDays) {
            return false;
        }
        if (Double.compare(this.deposit, playerWallet.deposit) != 0) {
            return false;
        }
        if (Double.compare(this.totalWithdrawn, playerWallet.totalWithdrawn) != 0) {
            return false;
        }
        if (this.frozen != playerWallet.frozen) {
            return false;
        }
        // The three strings are dereferenced directly; a null alipayAccount, alipayName or
        // withdrawError on this object throws NullPointerException, so construct with non-null
        // strings.
        if (!this.alipayAccount.equals(playerWallet.alipayAccount)) {
            return false;
        }
        if (!this.alipayName.equals(playerWallet.alipayName)) {
            return false;
        }
        if (!this.withdrawError.equals(playerWallet.withdrawError)) {
            return false;
        }
        if (Double.compare(this.pendingWithdraw, playerWallet.pendingWithdraw) != 0) {
            return false;
        }
        return this.transactions.equals(playerWallet.transactions);
    }

    @Override
    public final int hashCode() {
        // d carries the hash of every field from balance through withdrawError, with frozen folded
        // in by hashBool between totalWithdrawn and alipayAccount.
        int d = ComposeHelper.hashString(this.withdrawError, ComposeHelper.hashString(this.alipayName, ComposeHelper.hashString(this.alipayAccount, ComposeHelper.hashBool(ComposeHelper.hashDouble(this.totalWithdrawn, ComposeHelper.hashDouble(this.deposit, HashIntKt.hashInt(this.holdDays, ComposeHelper.hashDouble(this.heldIncome, ComposeHelper.hashDouble(this.available, Double.hashCode(this.balance) * 31, 31), 31), 31), 31), 31), 31, this.frozen), 31), 31), 31);
        // pendingWithdraw is folded onto d, then the transactions hash is added unscaled, so the
        // ledger contributes last.
        return this.transactions.hashCode() + ComposeHelper.hashDouble(this.pendingWithdraw, d, 31);
    }

    @Override
    public final String toString() {
        // Prints every field including alipayAccount and alipayName, so this output carries
        // account details wherever it is logged.
        StringBuilder sb = new StringBuilder("PlayerWallet(balance=");
        sb.append(this.balance);
        sb.append(", available=");
        sb.append(this.available);
        sb.append(", heldIncome=");
        sb.append(this.heldIncome);
        sb.append(", holdDays=");
        sb.append(this.holdDays);
        sb.append(", deposit=");
        sb.append(this.deposit);
        sb.append(", totalWithdrawn=");
        sb.append(this.totalWithdrawn);
        sb.append(", frozen=");
        sb.append(this.frozen);
        sb.append(", alipayAccount=");
        sb.append(this.alipayAccount);
        sb.append(", alipayName=");
        sb.append(this.alipayName);
        sb.append(", withdrawError=");
        sb.append(this.withdrawError);
        sb.append(", pendingWithdraw=");
        sb.append(this.pendingWithdraw);
        sb.append(", transactions=");
        sb.append(this.transactions);
        sb.append(')');
        return sb.toString();
    }
}
