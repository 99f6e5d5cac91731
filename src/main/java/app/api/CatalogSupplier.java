package app.api;

import collections.ListOps;
import core.NoResult;
import functions.Callback;

/**
 * Only kind 0 yields a list. Any other kind returns NoResult.INSTANCE rather than null.
 */
public final class CatalogSupplier implements Callback {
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
                return ListOps.concat(ListOps.concat(DemoCatalog.availableOrders, DemoCatalog.sampleOrders), DemoCatalog.orders);
            default:
                return NoResult.INSTANCE;
        }
    }
}
