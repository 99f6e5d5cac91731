/*
 * Immutable record of a player's full profile: id, name and phone with a lock flag, contact and
 * preference texts, intro, live room and equipment description, several flags and counts, and two
 * lists of missing certification and gate items. equals compares all eighteen fields, with
 * doneCount checked in the final return. hashCode mixes the same eighteen fields in the same
 * order, so equal objects hash alike, and toString prints them all in that order.
 */
package app.api;

import java.util.ArrayList;

import app.compose.ComposeHelper;
import app.context.HashIntKt;

public final class PlayerProfileFull {
    public final boolean acceptsPeiwan;
    public final boolean avatarExists;
    public final ArrayList certMissing;
    public final boolean certified;
    public final int doingCount;
    public final int doneCount;
    public final int envCount;
    public final String equipmentDesc;
    public final int equipCount;
    public final ArrayList gateMissing;
    public final int id;
    public final String intro;
    public final String liveRoom;
    public final String name;
    public final String phone;
    public final boolean phoneLocked;
    public final String preferredGames;
    public final String wechat;

    /**
     * Positional mapping: i id, str name, str2 phone, z phoneLocked, str3 wechat, str4
     * preferredGames, str5 intro, str6 liveRoom, str7 equipmentDesc, z2 acceptsPeiwan, z3
     * avatarExists, i2 envCount, i3 equipCount, z4 certified, arrayList certMissing, arrayList2
     * gateMissing, i4 doingCount, i5 doneCount. Many parameters share a type, so a swapped pair
     * still compiles.
     */
    public PlayerProfileFull(int i, String str, String str2, boolean z, String str3, String str4, String str5, String str6, String str7, boolean z2, boolean z3, int i2, int i3, boolean z4, ArrayList arrayList, ArrayList arrayList2, int i4, int i5) {
        this.id = i;
        this.name = str;
        this.phone = str2;
        this.phoneLocked = z;
        this.wechat = str3;
        this.preferredGames = str4;
        this.intro = str5;
        this.liveRoom = str6;
        this.equipmentDesc = str7;
        this.acceptsPeiwan = z2;
        this.avatarExists = z3;
        this.envCount = i2;
        this.equipCount = i3;
        this.certified = z4;
        // Both lists are kept by reference, so changes the caller makes after construction show up
        // here and in equals and hashCode.
        this.certMissing = arrayList;
        this.gateMissing = arrayList2;
        this.doingCount = i4;
        this.doneCount = i5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerProfileFull)) {
            return false;
        }
        PlayerProfileFull playerProfileFull = (PlayerProfileFull) obj;
        // Primitive fields use != and reference fields use equals. The chain stops at the first
        // difference, and a null string or list field on this side throws when its equals is
        // called.
        if ((this.id != playerProfileFull.id) || (!this.name.equals(playerProfileFull.name)) || (!this.phone.equals(playerProfileFull.phone)) || (this.phoneLocked != playerProfileFull.phoneLocked) || (!this.wechat.equals(playerProfileFull.wechat)) || (!this.preferredGames.equals(playerProfileFull.preferredGames)) || (!this.intro.equals(playerProfileFull.intro)) || (!this.liveRoom.equals(playerProfileFull.liveRoom)) || (!this.equipmentDesc.equals(playerProfileFull.equipmentDesc)) || (this.acceptsPeiwan != playerProfileFull.acceptsPeiwan) || (this.avatarExists != playerProfileFull.avatarExists) || (this.envCount != playerProfileFull.envCount) || (this.equipCount != playerProfileFull.equipCount) || (this.certified != playerProfileFull.certified) || (!this.certMissing.equals(playerProfileFull.certMissing)) || (!this.gateMissing.equals(playerProfileFull.gateMissing)) || (this.doingCount != playerProfileFull.doingCount)) {
            return false;
        }
        return this.doneCount == playerProfileFull.doneCount;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.id) * 31;
        int iHashString = ComposeHelper.hashString(this.name, iHashCode, 31);
        // hashBool wraps the running value, so phone is folded in first and the phoneLocked flag
        // next, in the same field order that equals uses.
        int iHashBool = ComposeHelper.hashBool(ComposeHelper.hashString(this.phone, iHashString, 31), 31, this.phoneLocked);
        int iHashString2 = ComposeHelper.hashString(this.wechat, iHashBool, 31);
        int iHashString3 = ComposeHelper.hashString(this.preferredGames, iHashString2, 31);
        int iHashString4 = ComposeHelper.hashString(this.intro, iHashString3, 31);
        int iHashString5 = ComposeHelper.hashString(this.liveRoom, iHashString4, 31);
        // Two flags follow equipmentDesc in field order: acceptsPeiwan is applied in the inner
        // call and avatarExists in the outer one.
        int iHashBool2 = ComposeHelper.hashBool(ComposeHelper.hashBool(ComposeHelper.hashString(this.equipmentDesc, iHashString5, 31), 31, this.acceptsPeiwan), 31, this.avatarExists);
        int iHashInt = HashIntKt.hashInt(this.envCount, iHashBool2, 31);
        int iHashBool3 = ComposeHelper.hashBool(HashIntKt.hashInt(this.equipCount, iHashInt, 31), 31, this.certified);
        int iHashCode2 = (this.certMissing.hashCode() + iHashBool3) * 31;
        int iHashCode3 = (this.gateMissing.hashCode() + iHashCode2) * 31;
        int iHashInt2 = HashIntKt.hashInt(this.doingCount, iHashCode3, 31);
        // doneCount is added last, without a further multiply by 31.
        return Integer.hashCode(this.doneCount) + iHashInt2;
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder("PlayerProfileFull(id=").append(this.id).append(", name=").append(this.name).append(", phone=").append(this.phone).append(", phoneLocked=").append(this.phoneLocked).append(", wechat=").append(this.wechat);
        sbAppend.append(", preferredGames=").append(this.preferredGames).append(", intro=").append(this.intro).append(", liveRoom=").append(this.liveRoom).append(", equipmentDesc=").append(this.equipmentDesc).append(", acceptsPeiwan=").append(this.acceptsPeiwan).append(", avatarExists=");
        sbAppend.append(this.avatarExists).append(", envCount=").append(this.envCount).append(", equipCount=").append(this.equipCount).append(", certified=").append(this.certified).append(", certMissing=").append(this.certMissing).append(", gateMissing=");
        sbAppend.append(this.gateMissing).append(", doingCount=").append(this.doingCount).append(", doneCount=").append(this.doneCount).append(")");
        return sbAppend.toString();
    }
}
