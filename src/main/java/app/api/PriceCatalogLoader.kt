/*
 * Parses the price catalog JSON into a PriceBook and keeps the last good result in memory.
 * loadCatalog returns the cached book while it is younger than CACHE_MS, unless force is set.
 * Otherwise it runs fetchCatalogTask on the IO dispatcher and stores the result together with its
 * timestamp.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** 价格目录：解析为 PriceBook，缓存 10 分钟。 */
object PriceCatalogLoader {
    private const val CACHE_MS = 10 * 60 * 1000L
    @Volatile private var cachedCatalog: PriceBook? = null
    /**
     * Not volatile, so a reader on another thread may pair the new catalog with an older
     * timestamp.
     */
    private var cachedAt: Long = 0L

    /** 解析价格目录 JSON 为 PriceBook。缺少 games 或 price_data 时返回 null。 */
    fun parseCatalog(body: String): PriceBook? {
        val root = JSONObject(body)
        val gamesArr = root.optJSONArray("games") ?: return null
        val priceData = root.optJSONObject("price_data") ?: return null

        // 游戏名列表
        val games = ArrayList<String>(gamesArr.length())
        for (i in 0 until gamesArr.length()) {
            games.add(gamesArr.getString(i))
        }

        // LinkedHashMap 保持游戏顺序
        val tasks = LinkedHashMap<String, List<PriceItem>>()

        for (game in games) {
            // A game listed in "games" with no entry in price_data gets an empty item list rather
            // than being dropped.
            val arr = priceData.optJSONArray(game) ?: JSONArray()
            val ret = ArrayList<PriceItem>(arr.length())
            for (i in 0 until arr.length()) {
                val t = arr.getJSONObject(i)
                val task = t.optString("task_type").trim()
                val price = t.optDouble("price", 0.0)
                val category = t.optString("category", "")
                ret.add(PriceItem(price, game, task, category, ""))
            }

            // Items whose trimmed task_type is blank are removed, so a game's list can be shorter
            // than its JSON array.
            tasks[game] = ret.filter { it.task.isNotEmpty() }
        }

        // A missing, zero or negative discount becomes 1.0; for example 0.0 becomes 1.0, while
        // 0.85 is kept.
        val md = root.optDouble("member_discount", 1.0).takeIf { it > 0.0 } ?: 1.0
        return PriceBook(
            games,
            tasks,
            md,
            root.optDouble("full_reduce_threshold", 0.0),
            root.optDouble("full_reduce_amount", 0.0),
            root.optString("csrf_token", "")
        )
    }

    /** 加载价格目录；缓存 10 分钟，force=true 强制刷新。 */
    suspend fun loadCatalog(force: Boolean): PriceBook? {
        val now = System.currentTimeMillis()
        val cached = cachedCatalog
        cached?.let { if (!force && now - cachedAt < CACHE_MS) return it }
        val fresh = withContext(Dispatchers.IO) { fetchCatalogTask() }
        // A failed refresh returns the old catalog (possibly null) and leaves cachedAt unchanged,
        // so the next call tries the fetch again.
        if (fresh == null) return cached
        cachedCatalog = fresh
        // The timestamp is the one taken before the fetch, so the ten minutes also count the fetch
        // time.
        cachedAt = now
        return fresh
    }
}
