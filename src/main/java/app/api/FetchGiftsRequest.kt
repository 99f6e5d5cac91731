package app.api

import org.json.JSONObject

class FetchGiftsRequest {
    suspend fun fetch(): Pair<ArrayList<GiftProductItem>, ArrayList<GiftPlayer>>? {
        try {
            // No body and any parse error both give null, so callers cannot tell them apart.
            val s = httpGet("https://service.example/api/app/gifts", true) ?: return null
            val root = JSONObject(s)
            // A missing array becomes empty, so the other list can still be returned.
            val products = root.optJSONArray("products") ?: org.json.JSONArray()
            val players = root.optJSONArray("players") ?: org.json.JSONArray()
            val pList = ArrayList<GiftProductItem>(products.length()).also { list ->
                for (i in 0 until products.length()) {
                    // A non-object entry throws and discards the whole result.
                    val o = products.getJSONObject(i)
                    list.add(GiftProductItem(
                        id = o.optInt("id"),
                        name = o.optString("name"),
                        price = o.optDouble("price", 0.0),
                        desc = o.optString("desc")
                    ))
                }
            }
            val plList = ArrayList<GiftPlayer>(players.length()).also { list ->
                for (i in 0 until players.length()) {
                    val o = players.getJSONObject(i)
                    list.add(GiftPlayer(
                        name = o.optString("name"),
                        id = o.optInt("id"),
                        level = o.optInt("level", 1)
                    ))
                }
            }
            return pList to plList
        } catch (_: Exception) {
            return null
        }
    }
}
