/*
 * Pairs a balance with a list of income items and compares, hashes and prints both.
 */
package app.api;

import java.util.ArrayList;

public final class IncomeState {
    public final double balance;
    public final ArrayList items;

    public IncomeState(double balance, ArrayList items) {
        this.balance = balance;
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IncomeState)) {
            return false;
        }
        IncomeState incomeState = (IncomeState) obj;
        // Double.compare keeps equals consistent with Double.hashCode, so NaN balances are equal
        // and 0.0 and -0.0 are not.
        if (Double.compare(this.balance, incomeState.balance) != 0) {
            return false;
        }
        return this.items.equals(incomeState.items);
    }

    @Override
    public final int hashCode() {
        // A balance of 0.0 hashes to 0, so the result is just the items hash, for example 1 for an
        // empty ArrayList.
        return this.items.hashCode() + Double.hashCode(this.balance) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IncomeState(balance=");
        sb.append(this.balance);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(')');
        return sb.toString();
    }
}
