/*
 * Holds deposit figures (required, balance, top-up) and a paid flag, with equality, hashing and
 * toString over all four fields.
 */
package app.api;

import app.compose.ComposeHelper;

public final class DepositInfo {
    public final double required;
    public final double balance;
    public final double topUp;
    public final boolean paid;

    public DepositInfo(double required, double balance, double topUp, boolean paid) {
        this.required = required;
        this.balance = balance;
        this.topUp = topUp;
        this.paid = paid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepositInfo)) {
            return false;
        }
        DepositInfo depositInfo = (DepositInfo) obj;
        // Double.compare rather than ==, matching Double.hashCode: NaN equals NaN while 0.0 and
        // -0.0 differ, so required values of 0.0 and -0.0 make two objects unequal.
        if (Double.compare(this.required, depositInfo.required) != 0) {
            return false;
        }
        if (Double.compare(this.balance, depositInfo.balance) != 0) {
            return false;
        }
        if (Double.compare(this.topUp, depositInfo.topUp) != 0) {
            return false;
        }
        return this.paid == depositInfo.paid;
    }

    @Override
    public final int hashCode() {
        // Folds required, balance and topUp through ComposeHelper with multiplier 31, then adds
        // the paid hash last; equal objects hash equally because both methods cover the same four
        // fields.
        return Boolean.hashCode(this.paid) + ComposeHelper.hashDouble(this.topUp, ComposeHelper.hashDouble(this.balance, Double.hashCode(this.required) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DepositInfo(required=");
        sb.append(this.required);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", topUp=");
        sb.append(this.topUp);
        sb.append(", paid=");
        sb.append(this.paid);
        sb.append(')');
        return sb.toString();
    }
}
