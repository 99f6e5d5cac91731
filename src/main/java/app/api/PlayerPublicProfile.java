/*
 * Holds a player's public profile: id, name, level, a single games string, intro, rating with its
 * count, completed count, and review and price lists. equals checks the ten fields in declaration
 * order and returns at the first mismatch, starting with the int id before any string. hashCode
 * chains the same ten fields with multiplier 31 through ComposeHelper and HashIntKt steps, so a
 * new field means updating equals, hashCode and toString together.
 */
package app.api;

import app.compose.ComposeHelper;
import app.context.HashIntKt;
import java.util.ArrayList;

public final class PlayerPublicProfile {
    public final int id;
    public final String name;
    public final int level;
    public final String games;
    public final String intro;
    public final double rating;
    public final int ratingCount;
    public final int completed;
    public final ArrayList reviews;
    public final ArrayList prices;

    public PlayerPublicProfile(int id, String name, int level, String games, String intro, double rating, int ratingCount, int completed, ArrayList reviews, ArrayList prices) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.games = games;
        this.intro = intro;
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.completed = completed;
        this.reviews = reviews;
        this.prices = prices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerPublicProfile)) {
            return false;
        }
        PlayerPublicProfile playerPublicProfile = (PlayerPublicProfile) obj;
        if (this.id != playerPublicProfile.id) {
            return false;
        }
        // name, games and intro are dereferenced directly, so a null in any of them on this object
        // throws NullPointerException.
        if (!this.name.equals(playerPublicProfile.name)) {
            return false;
        }
        if (this.level != playerPublicProfile.level) {
            return false;
        }
        if (!this.games.equals(playerPublicProfile.games)) {
            return false;
        }
        if (!this.intro.equals(playerPublicProfile.intro)) {
            return false;
        }
        // Double.compare makes a NaN rating equal to itself and separates 0.0 from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.rating, playerPublicProfile.rating) != 0) {
            return false;
        }
        if (this.ratingCount != playerPublicProfile.ratingCount) {
            return false;
        }
        if (this.completed != playerPublicProfile.completed) {
            return false;
        }
        // reviews and prices use List equality, so the same entries in another order make the
        // profiles unequal.
        if (!this.reviews.equals(playerPublicProfile.reviews)) {
            return false;
        }
        return this.prices.equals(playerPublicProfile.prices);
    }

    @Override
    public final int hashCode() {
        // The scalar fields from id through completed are folded innermost-first; the reviews hash
        // is added and the sum scaled by 31, then the prices hash is added last, unscaled.
        return this.prices.hashCode() + ((this.reviews.hashCode() + HashIntKt.hashInt(this.completed, HashIntKt.hashInt(this.ratingCount, ComposeHelper.hashDouble(this.rating, ComposeHelper.hashString(this.intro, ComposeHelper.hashString(this.games, HashIntKt.hashInt(this.level, ComposeHelper.hashString(this.name, Integer.hashCode(this.id) * 31, 31), 31), 31), 31), 31), 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerPublicProfile(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", games=");
        sb.append(this.games);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", ratingCount=");
        sb.append(this.ratingCount);
        sb.append(", completed=");
        sb.append(this.completed);
        sb.append(", reviews=");
        sb.append(this.reviews);
        sb.append(", prices=");
        sb.append(this.prices);
        sb.append(')');
        return sb.toString();
    }
}
