/*
 * Immutable snapshot of a player's profile: name, level and credit, certification and verification
 * state, deposit balance and requirement, income mode, claim eligibility with a gate message, and
 * two lists of qualifications and missing gate items. The constructor only stores its arguments,
 * and equals, hashCode and toString each cover all fourteen fields. Only qualifications has an
 * accessor method; the other fields are read directly.
 */
package app.api;

import java.util.List;

import app.compose.ComposeHelper;
import app.context.HashIntKt;

public final class PlayerProfile {
    public final boolean canClaim;
    public final boolean certified;
    public final int credit;
    public final double depositBalance;
    public final double depositRequired;
    public final String gateMessage;
    public final List gateMissing;
    public final String incomeMode;
    public final int level;
    public final String name;
    public final List qualifications;
    public final String realName;
    public final String verificationReason;
    public final String verificationStatus;

    /**
     * Parameters map by position: str name, i level, i2 credit, z certified, str2
     * verificationStatus, str3 verificationReason, str4 realName, d depositBalance, d2
     * depositRequired, str5 incomeMode, z2 canClaim, str6 gateMessage, list qualifications, list2
     * gateMissing. Swapping two same-typed arguments, such as d and d2, compiles but stores the
     * wrong values.
     */
    public PlayerProfile(String str, int i, int i2, boolean z, String str2, String str3, String str4, double d, double d2, String str5, boolean z2, String str6, List list, List list2) {
        this.name = str;
        this.level = i;
        this.credit = i2;
        this.certified = z;
        this.verificationStatus = str2;
        this.verificationReason = str3;
        this.realName = str4;
        this.depositBalance = d;
        this.depositRequired = d2;
        this.incomeMode = str5;
        this.canClaim = z2;
        this.gateMessage = str6;
        this.qualifications = list;
        this.gateMissing = list2;
    }

    public final List getQualifications() {
        // Returns the stored list itself, so changes made through it alter this profile's equals
        // and hashCode.
        return this.qualifications;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerProfile)) {
            return false;
        }
        PlayerProfile playerProfile = (PlayerProfile) obj;
        // The two deposit amounts go through Double.compare, so NaN equals NaN and 0.0 is not
        // equal to -0.0. Ints and booleans use !=, and the string and list fields on this side
        // must be non-null.
        if ((!this.name.equals(playerProfile.name)) || (this.level != playerProfile.level) || (this.credit != playerProfile.credit) || (this.certified != playerProfile.certified) || (!this.verificationStatus.equals(playerProfile.verificationStatus)) || (!this.verificationReason.equals(playerProfile.verificationReason)) || (!this.realName.equals(playerProfile.realName)) || (Double.compare(this.depositBalance, playerProfile.depositBalance) != 0) || (Double.compare(this.depositRequired, playerProfile.depositRequired) != 0) || (!this.incomeMode.equals(playerProfile.incomeMode)) || (this.canClaim != playerProfile.canClaim) || (!this.gateMessage.equals(playerProfile.gateMessage)) || (!this.qualifications.equals(playerProfile.qualifications)) || (!this.gateMissing.equals(playerProfile.gateMissing))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running value with factor 31 in declaration order, and
        // gateMissing's hash is added last without a further multiply.
        int iHashCode = this.name.hashCode() * 31;
        int iHashInt = HashIntKt.hashInt(this.level, iHashCode, 31);
        int iHashBool = ComposeHelper.hashBool(HashIntKt.hashInt(this.credit, iHashInt, 31), 31, this.certified);
        int iHashString = ComposeHelper.hashString(this.verificationStatus, iHashBool, 31);
        int iHashString2 = ComposeHelper.hashString(this.verificationReason, iHashString, 31);
        int iHashString3 = ComposeHelper.hashString(this.realName, iHashString2, 31);
        int iHashDouble = ComposeHelper.hashDouble(this.depositBalance, iHashString3, 31);
        int iHashDouble2 = ComposeHelper.hashDouble(this.depositRequired, iHashDouble, 31);
        int iHashBool2 = ComposeHelper.hashBool(ComposeHelper.hashString(this.incomeMode, iHashDouble2, 31), 31, this.canClaim);
        int iHashString4 = ComposeHelper.hashString(this.gateMessage, iHashBool2, 31);
        int iHashCode2 = (this.qualifications.hashCode() + iHashString4) * 31;
        return this.gateMissing.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        // Prints all fourteen fields as name=value pairs inside PlayerProfile(...), in declaration
        // order.
        StringBuilder sbAppend = new StringBuilder("PlayerProfile(name=").append(this.name).append(", level=").append(this.level).append(", credit=").append(this.credit).append(", certified=").append(this.certified).append(", verificationStatus=").append(this.verificationStatus).append(", verificationReason=").append(this.verificationReason).append(", realName=");
        sbAppend.append(this.realName).append(", depositBalance=").append(this.depositBalance).append(", depositRequired=").append(this.depositRequired).append(", incomeMode=").append(this.incomeMode).append(", canClaim=").append(this.canClaim).append(", gateMessage=").append(this.gateMessage).append(", qualifications=").append(this.qualifications).append(", gateMissing=").append(this.gateMissing).append(")");
        return sbAppend.toString();
    }
}
