/*
 * Game with a unit and its task names.
 */
package app.api

data class PeiwanGame(val game: String, val unit: String, val tasks: ArrayList<String>) {
    /**
     * The hash mixes all three fields, which keeps it consistent with the generated equals.
     */
    override fun hashCode(): Int = (game.hashCode() * 31 + tasks.hashCode()) * 31 + unit.hashCode()

    override fun toString(): String = "PeiwanGame(game=$game, tasks=$tasks, unit=$unit)"
}
