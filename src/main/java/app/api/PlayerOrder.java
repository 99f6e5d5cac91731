/*
 * Immutable value type for one player order: identifiers, game and task, status, income, notes,
 * start and completion screenshots, a report-required flag and two lists. Only the reports and
 * recordings lists have accessor methods; the other fields are read as public final fields. equals
 * and hashCode cover all twelve fields, so instances behave as map keys only while the stored
 * lists stay unchanged.
 */
package app.api;

import java.util.List;

import app.compose.ComposeHelper;

public final class PlayerOrder {
    public final String completeShot;
    public final String game;
    public final int id;
    public final double income;
    public final String no;
    public final String notes;
    public final boolean requireReport;
    /**
     * reports and recordings keep the caller's list references, and getReports and getRecordings
     * hand those same references back.
     */
    public final List reports;
    public final List recordings;
    public final String startShot;
    public final String status;
    public final String task;

    public PlayerOrder(int id, String no, String game, String task, String status, double income, String notes, String startShot, String completeShot, boolean requireReport, List reports, List recordings) {
        this.id = id;
        this.no = no;
        this.game = game;
        this.task = task;
        this.status = status;
        this.income = income;
        this.notes = notes;
        this.startShot = startShot;
        this.completeShot = completeShot;
        this.requireReport = requireReport;
        this.reports = reports;
        this.recordings = recordings;
    }

    public final List getRecordings() {
        return this.recordings;
    }

    public final List getReports() {
        return this.reports;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerOrder)) {
            return false;
        }
        PlayerOrder playerOrder = (PlayerOrder) obj;
        // income uses Double.compare rather than ==, so two NaN incomes count as equal and 0.0
        // differs from -0.0, the same rule Double.equals follows. Reference fields are called
        // directly and must be non-null on this side.
        if ((this.id != playerOrder.id) || (!this.no.equals(playerOrder.no)) || (!this.game.equals(playerOrder.game)) || (!this.task.equals(playerOrder.task)) || (!this.status.equals(playerOrder.status)) || (Double.compare(this.income, playerOrder.income) != 0) || (!this.notes.equals(playerOrder.notes)) || (!this.startShot.equals(playerOrder.startShot)) || (!this.completeShot.equals(playerOrder.completeShot)) || (this.requireReport != playerOrder.requireReport) || (!this.reports.equals(playerOrder.reports)) || (!this.recordings.equals(playerOrder.recordings))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31 and folds each later field in declaration order. hashBool takes
        // the running value first and the flag last, while hashString takes the string first.
        int iHashCode = Integer.hashCode(this.id) * 31;
        int iHashString = ComposeHelper.hashString(this.no, iHashCode, 31);
        int iHashString2 = ComposeHelper.hashString(this.game, iHashString, 31);
        int iHashString3 = ComposeHelper.hashString(this.task, iHashString2, 31);
        int iHashString4 = ComposeHelper.hashString(this.status, iHashString3, 31);
        int iHashDouble = ComposeHelper.hashDouble(this.income, iHashString4, 31);
        int iHashString5 = ComposeHelper.hashString(this.notes, iHashDouble, 31);
        int iHashString6 = ComposeHelper.hashString(this.startShot, iHashString5, 31);
        int iHashBool = ComposeHelper.hashBool(ComposeHelper.hashString(this.completeShot, iHashString6, 31), 31, this.requireReport);
        int iHashCode2 = (this.reports.hashCode() + iHashBool) * 31;
        return this.recordings.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        // Lists all twelve fields in declaration order as name=value pairs; for example the text
        // begins PlayerOrder(id=7, no=... and income prints with StringBuilder's double
        // formatting, such as 12.5.
        StringBuilder sbAppend = new StringBuilder("PlayerOrder(id=").append(this.id).append(", no=").append(this.no).append(", game=").append(this.game).append(", task=").append(this.task).append(", status=").append(this.status).append(", income=");
        sbAppend.append(this.income).append(", notes=").append(this.notes).append(", startShot=").append(this.startShot).append(", completeShot=").append(this.completeShot).append(", requireReport=").append(this.requireReport).append(", reports=");
        sbAppend.append(this.reports).append(", recordings=").append(this.recordings).append(")");
        return sbAppend.toString();
    }
}
