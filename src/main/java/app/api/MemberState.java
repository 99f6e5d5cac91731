/*
 * Immutable value holder for a membership's current name, expiry text and plan list, with
 * field-wise equals, hashCode and toString.
 */
package app.api;

import java.util.ArrayList;

import app.compose.ComposeHelper;

public final class MemberState {
    public final String currentName;
    public final String expire;
    /**
     * Stored as passed, so later changes to this list change equals and hashCode.
     */
    public final ArrayList plans;

    public MemberState(String currentName, String expire, ArrayList plans) {
        this.currentName = currentName;
        this.expire = expire;
        this.plans = plans;
    }

    @Override
    public final int hashCode() {
        // Fields must be non-null, because hashCode and equals call methods on each one directly
        // and would throw on null.
        int hashCode = this.currentName.hashCode() * 31;
        int hashCode2 = ComposeHelper.hashString(this.expire, hashCode, 31);
        return this.plans.hashCode() + hashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberState)) {
            return false;
        }
        MemberState memberState = (MemberState) obj;
        // Compares the same three fields that hashCode mixes, so equal objects get equal hashes.
        if ((!this.currentName.equals(memberState.currentName)) || (!this.expire.equals(memberState.expire)) || (!this.plans.equals(memberState.plans))) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "MemberState(currentName=" + this.currentName + ", expire=" + this.expire + ", plans=" + this.plans + ")";
    }
}
