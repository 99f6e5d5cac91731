/*
 * Builds fixed demo data once, during static initialization: four game names, a price list for
 * those games, and three order lists. allOrders defers joining the order lists until first read,
 * through CatalogSupplier kind 0, which concatenates availableOrders, sampleOrders and orders in
 * that order into a new list.
 */
package app.api;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Abstract and made only of static members, so it acts as a data holder with no instances of its
 * own.
 */
public abstract class DemoCatalog {
    public static final List games;
    public static final List<PriceItem> products;
    public static final List<Order> orders;
    public static final List availableOrders;
    public static final List sampleOrders;
    /**
     * LazyKt.lazy defaults to synchronized mode, so the supplier runs at most once even if several
     * threads make the first read at the same time.
     */
    public static final Lazy allOrders;

    static {
        games = CollectionsKt.listOf(new String[]{"终末地", "鸣潮", "三角洲", "原神"});
        // Items are grouped by game in the same order as games, and each of the four games has at
        // least one entry, so filtering by any listed game yields a non-empty list.
        products = CollectionsKt.listOf(new PriceItem[]{new PriceItem(180.0d, "终末地", "1.6 全包", "主线 + 支线 + 活动全清", ""), new PriceItem(120.0d, "终末地", "主线代肝", "只推主线，约 6 小时", ""), new PriceItem(25.0d, "终末地", "日常代肝（一天）", "清体力 + 日常任务", ""), new PriceItem(45.0d, "鸣潮", "地图探索 100%", "按区域结算，缺多少补多少", ""), new PriceItem(60.0d, "鸣潮", "深塔满星", "本期深渊 30 星", ""), new PriceItem(96.0d, "三角洲", "跑刀 1000M", "只收哈夫币，装备随便卖", ""), new PriceItem(0.05d, "三角洲", "哈夫币 100M", "按量结算，多退少补", ""), new PriceItem(80.0d, "原神", "深渊 12 层满星", "当期 36 星", ""), new PriceItem(15.0d, "原神", "每日委托（一天）", "委托 + 树脂", "")});
        orders = CollectionsKt.listOf(new Order[]{new Order(127, "ORD2026000127", "终末地", "1.6 全包", 180.0d, "进行中", true, "盾盾", "演示顾客", "10-21 16:20", "今天 23:30", "主线推到 1.6 结尾，深渊打到第 12 层；体力药在背包第二页，随便用。", "账号密码", "", "customer@mail.example", "<password>", CollectionsKt.listOf(new ChatMessage[]{new ChatMessage("盾盾", "号已登上，先过主线，预计 4 小时。", "16:45", false), new ChatMessage("我", "好，深渊记得留到晚上，白天我要用号。", "16:52", true), new ChatMessage("盾盾", "收到，晚上 8 点后再打深渊。", "16:53", false)}), null, ""), new Order(126, "ORD2026000126", "鸣潮", "地图探索", 45.0d, "待支付", false, null, "演示顾客", "10-21 21:10", "明天 12:00", "只差今州 3 个区域，全图 100%。", "手机验证码", "", "138****0000", "", java.util.Collections.emptyList(), null, ""), new Order(117, "ORD2026000117", "终末地", "主线代肝", 220.0d, "已完成", true, "屋下及居", "演示顾客", "10-18 10:00", "10-19 22:00", "主线全部完成，验收后自动结算。", "账号密码", "", "customer@mail.example", "<password>", CollectionsKt.listOf(new ChatMessage("屋下及居", "已交付，麻烦验收。", "10-19 21:40", false)), null, "")});
        availableOrders = CollectionsKt.listOf(new Order[]{new Order(130, "ORD2026000130", "终末地", "1.6 全包", 180.0d, "待接单", true, null, "演示顾客", "10-21 21:40", "明天 12:00", "账号已充好，晚上 8 点后上线；别动背包里的原石。", "手机验证码", "", "138****0000", "", java.util.Collections.emptyList(), null, ""), new Order(129, "ORD2026000129", "三角洲", "跑刀 1000M", 96.0d, "待接单", true, null, "老王", "10-21 21:20", "今天 23:59", "只要哈夫币，装备随便卖。", "账号密码", "", "laowang_delta", "<password>", java.util.Collections.emptyList(), null, ""), new Order(128, "ORD2026000128", "鸣潮", "地图探索", 45.0d, "待接单", true, null, "小满", "10-21 20:05", "明天 20:00", "全图 100%，缺 3 个区域。", "手机验证码", "", "139****2211", "", java.util.Collections.emptyList(), null, "")});
        // Built as its own list and handed to sample order 127; its contents equal the chat of
        // order 127 in orders, so the two lists are equal by List equality though they are
        // separate instances.
        List chatMessages = CollectionsKt.listOf(new ChatMessage[]{new ChatMessage("盾盾", "号已登上，先过主线，预计 4 小时。", "16:45", false), new ChatMessage("我", "好，深渊记得留到晚上，白天我要用号。", "16:52", true), new ChatMessage("盾盾", "收到，晚上 8 点后再打深渊。", "16:53", false)});
        // Order id 127 also appears in orders with a different amount (135.0 here against 180.0)
        // and a different assignee, so a lookup by id across both lists can find two entries.
        sampleOrders = CollectionsKt.listOf(new Order[]{new Order(127, "ORD2026000127", "终末地", "1.6 全包", 135.0d, "进行中", true, "青羽", "演示顾客", "10-21 16:20", "今天 23:30", "主线推到 1.6 结尾，深渊打到第 12 层；体力药在背包第二页，随便用。", "账号密码", "", "customer@mail.example", "<password>", chatMessages, null, ""), new Order(115, "ADM1790763876", "终末地", "日常代肝", 0.1d, "已完成", true, "青羽", "演示顾客", "10-17 09:00", "10-17 20:00", "日常清体力，已完成。", "手机验证码", "", "137****8899", "", java.util.Collections.emptyList(), null, "")});
        // Assigned last, after every list the supplier reads; the first read yields 3 + 2 + 3 = 8
        // orders with ids 130, 129, 128, 127, 115, 127, 126, 117.
        allOrders = LazyKt.lazy(new CatalogSupplier(0));
    }
}
