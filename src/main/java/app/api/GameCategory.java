/*
 * Pairs a category name with its task list, giving value equality, hashing and toString over both.
 */
package app.api;

import java.util.ArrayList;

public final class GameCategory {
    public final String category;
    public final ArrayList tasks;

    public GameCategory(String category, ArrayList tasks) {
        this.category = category;
        this.tasks = tasks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameCategory)) {
            return false;
        }
        GameCategory gameCategory = (GameCategory) obj;
        // tasks is compared only when the categories match; a null category on this object throws
        // NullPointerException.
        if (this.category.equals(gameCategory.category)) {
            return this.tasks.equals(gameCategory.tasks);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Thirty-one times the category hash plus the list hash; category "a" with an empty list
        // gives 97 * 31 + 1 = 3008.
        return this.tasks.hashCode() + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GameCategory(category=");
        sb.append(this.category);
        sb.append(", tasks=");
        sb.append(this.tasks);
        sb.append(')');
        return sb.toString();
    }
}
