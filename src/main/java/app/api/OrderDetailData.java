/*
 * Immutable record of one order's detail: screenshot, report and video lists, a rating, comment,
 * notes, server region and creation text. equals, hashCode and toString each walk all eight fields
 * in the same order, so adding a field means updating all three.
 */
package app.api;

import java.util.ArrayList;

import app.compose.ComposeHelper;
import app.context.HashIntKt;

public final class OrderDetailData {
    public final String comment;
    public final String created;
    public final String notes;
    public final ArrayList reports;
    public final int rating;
    public final String serverRegion;
    public final ArrayList shots;
    public final ArrayList videos;

    /**
     * Arguments are positional in the order shots, reports, videos, rating, comment, notes,
     * serverRegion, created, which differs from the field declaration order.
     */
    public OrderDetailData(ArrayList shots, ArrayList reports, ArrayList videos, int rating, String comment, String notes, String serverRegion, String created) {
        this.shots = shots;
        this.reports = reports;
        this.videos = videos;
        this.rating = rating;
        this.comment = comment;
        this.notes = notes;
        this.serverRegion = serverRegion;
        this.created = created;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31 before the next field is folded in, and the
        // last field, created, is added without a further multiply. The int and string fields go
        // through the HashIntKt and ComposeHelper helpers with the same running value and factor.
        int iHashCode = this.shots.hashCode() * 31;
        int iHashCode2 = (this.reports.hashCode() + iHashCode) * 31;
        int iHashCode3 = (this.videos.hashCode() + iHashCode2) * 31;
        int iHashInt = HashIntKt.hashInt(this.rating, iHashCode3, 31);
        int iHashString = ComposeHelper.hashString(this.comment, iHashInt, 31);
        int iHashString2 = ComposeHelper.hashString(this.notes, iHashString, 31);
        int iHashString3 = ComposeHelper.hashString(this.serverRegion, iHashString2, 31);
        return this.created.hashCode() + iHashString3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderDetailData)) {
            return false;
        }
        OrderDetailData orderDetailData = (OrderDetailData) obj;
        // rating is compared with != as a primitive and every other field with equals, so a null
        // field on this side throws here.
        if ((!this.shots.equals(orderDetailData.shots)) || (!this.reports.equals(orderDetailData.reports)) || (!this.videos.equals(orderDetailData.videos)) || (this.rating != orderDetailData.rating) || (!this.comment.equals(orderDetailData.comment)) || (!this.notes.equals(orderDetailData.notes)) || (!this.serverRegion.equals(orderDetailData.serverRegion)) || (!this.created.equals(orderDetailData.created))) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return ComposeHelper.appendAndClose(new StringBuilder("OrderDetailData(shots=").append(this.shots).append(", reports=").append(this.reports).append(", videos=").append(this.videos).append(", rating=").append(this.rating).append(", comment=").append(this.comment).append(", notes=").append(this.notes).append(", serverRegion=").append(this.serverRegion).append(", created="), this.created, ")");
    }
}
