package app.api;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Only kind 0 yields a list. Any other kind returns Unit.INSTANCE rather than null.
 */
public final class CatalogSupplier implements Function0<Object> {
    public final int kind;

    public CatalogSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Order 127 is in both sampleOrders and orders, priced 135.0 and 180.0 respectively.
            case 0:
                // All demo orders joined into one list
                return CollectionsKt.plus(CollectionsKt.plus(DemoCatalog.availableOrders, DemoCatalog.sampleOrders), DemoCatalog.orders);
            default:
                return Unit.INSTANCE;
        }
    }
}
