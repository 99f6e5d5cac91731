/*
 * Downloads the gift product catalogue and the gift player list in one GET and turns each JSON
 * array into a typed list. A missing array becomes an empty list rather than a failure. A null
 * response, a parse error or any other exception makes the whole result null, so a caller cannot
 * tell a network failure from malformed data.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

class FetchGiftsRequest {
    suspend fun fetch(): Pair<ArrayList<GiftProductItem>, ArrayList<GiftPlayer>>? {
        try {
            val s = httpGet("https://service.example/api/app/gifts", true) ?: return null
            val root = JSONObject(s)
            // For example, a body of {"players":[]} with no "products" key gives an empty product
            // list and an empty player list.
            val products = root.optJSONArray("products") ?: JSONArray()
            val players = root.optJSONArray("players") ?: JSONArray()
            val productList = ArrayList<GiftProductItem>(products.length()).also { list ->
                for (i in 0 until products.length()) {
                    // getJSONObject throws if an element is not an object, and the catch then
                    // turns the whole call into null.
                    val o = products.getJSONObject(i)
                    list.add(GiftProductItem(
                        id = o.optInt("id"),
                        name = o.optString("name"),
                        price = o.optDouble("price", 0.0),
                        desc = o.optString("desc")
                    ))
                }
            }
            val playerList = ArrayList<GiftPlayer>(players.length()).also { list ->
                for (i in 0 until players.length()) {
                    val o = players.getJSONObject(i)
                    list.add(GiftPlayer(
                        name = o.optString("name"),
                        id = o.optInt("id"),
                        level = o.optInt("level", 1)
                    ))
                }
            }
            return productList to playerList
        } catch (_: Exception) {
            return null
        }
    }
}
