/*
 * Holds a contract's verified and signed flags, signing time, signer and terms list in final
 * fields, and gives value semantics over all five. equals checks them in declaration order and
 * returns at the first mismatch, and hashCode folds the same five through ComposeHelper steps with
 * multiplier 31.
 */
package app.api;

import app.compose.ComposeHelper;
import java.util.ArrayList;

public final class ContractState {
    public final boolean verified;
    public final boolean signed;
    public final String signedAt;
    public final String signer;
    public final ArrayList terms;

    public ContractState(boolean verified, boolean signed, String signedAt, String signer, ArrayList terms) {
        this.verified = verified;
        this.signed = signed;
        this.signedAt = signedAt;
        this.signer = signer;
        this.terms = terms;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContractState)) {
            return false;
        }
        ContractState contractState = (ContractState) obj;
        if (this.verified != contractState.verified) {
            return false;
        }
        if (this.signed != contractState.signed) {
            return false;
        }
        // signedAt and signer are dereferenced directly, so a null in either on this object throws
        // NullPointerException; construct with non-null strings.
        if (!this.signedAt.equals(contractState.signedAt)) {
            return false;
        }
        if (!this.signer.equals(contractState.signer)) {
            return false;
        }
        // terms uses List equality: the same size and equal elements in the same order.
        return this.terms.equals(contractState.terms);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, starting from verified and ending by adding the
        // terms hash unscaled; a field added to equals must be added here too so equal contracts
        // keep equal hashes.
        return this.terms.hashCode() + ComposeHelper.hashString(this.signer, ComposeHelper.hashString(this.signedAt, ComposeHelper.hashBool(Boolean.hashCode(this.verified) * 31, 31, this.signed), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContractState(verified=");
        sb.append(this.verified);
        sb.append(", signed=");
        sb.append(this.signed);
        sb.append(", signedAt=");
        sb.append(this.signedAt);
        sb.append(", signer=");
        sb.append(this.signer);
        sb.append(", terms=");
        sb.append(this.terms);
        sb.append(')');
        return sb.toString();
    }
}
