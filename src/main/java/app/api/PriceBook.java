/*
 * Bundles a game list, per-game price lists, a member discount, a full-reduce threshold and
 * amount, and a CSRF token, with value equality, hashing and toString over all six fields.
 */
package app.api;

import app.compose.ComposeHelper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class PriceBook {
    public final ArrayList games;
    /**
     * A LinkedHashMap keeps insertion order for iteration and toString, so games appear in the
     * order they were put.
     */
    public final LinkedHashMap<String, List<PriceItem>> prices;
    public final double memberDiscount;
    public final double fullReduceThreshold;
    public final double fullReduceAmount;
    public final String csrfToken;

    /**
     * prices is accepted as a raw LinkedHashMap and stored in a typed field unchecked, so wrongly
     * typed values surface only when an entry is read as a List of PriceItem.
     */
    public PriceBook(ArrayList games, LinkedHashMap prices, double memberDiscount, double fullReduceThreshold, double fullReduceAmount, String csrfToken) {
        this.games = games;
        this.prices = prices;
        this.memberDiscount = memberDiscount;
        this.fullReduceThreshold = fullReduceThreshold;
        this.fullReduceAmount = fullReduceAmount;
        this.csrfToken = csrfToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceBook)) {
            return false;
        }
        PriceBook priceBook = (PriceBook) obj;
        if (!this.games.equals(priceBook.games)) {
            return false;
        }
        // Map equality ignores insertion order, so two books with the same entries put in
        // different orders are equal even though their toString output differs.
        if (!this.prices.equals(priceBook.prices)) {
            return false;
        }
        if (Double.compare(this.memberDiscount, priceBook.memberDiscount) != 0) {
            return false;
        }
        if (Double.compare(this.fullReduceThreshold, priceBook.fullReduceThreshold) != 0) {
            return false;
        }
        if (Double.compare(this.fullReduceAmount, priceBook.fullReduceAmount) != 0) {
            return false;
        }
        // csrfToken takes part in equality and hashing, so two books differing only in token are
        // unequal.
        return this.csrfToken.equals(priceBook.csrfToken);
    }

    @Override
    public final int hashCode() {
        return this.csrfToken.hashCode() + ComposeHelper.hashDouble(this.fullReduceAmount, ComposeHelper.hashDouble(this.fullReduceThreshold, ComposeHelper.hashDouble(this.memberDiscount, (this.prices.hashCode() + (this.games.hashCode() * 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PriceBook(games=");
        sb.append(this.games);
        sb.append(", prices=");
        sb.append(this.prices);
        sb.append(", memberDiscount=");
        sb.append(this.memberDiscount);
        sb.append(", fullReduceThreshold=");
        sb.append(this.fullReduceThreshold);
        sb.append(", fullReduceAmount=");
        sb.append(this.fullReduceAmount);
        sb.append(", csrfToken=");
        return ComposeHelper.appendAndClose(sb, this.csrfToken, ")");
    }
}
