/*
 * Holds the suspended state of PriceCatalogLoader.loadCatalog between resumptions: the price book
 * and start time it kept, the value it was resumed with and its state label. Each resumption goes
 * back into loadCatalog with this same object.
 */
package app.api;

import coroutines.ContinuationStep;

public final class LoadCatalogContinuation extends ContinuationStep {
    public PriceBook priceBook;
    public long startTime;
    public Object result;
    public int label;
    public final PriceCatalogLoader owner;

    public LoadCatalogContinuation(PriceCatalogLoader priceCatalogLoader, ContinuationStep completion) {
        super(completion);
        owner = priceCatalogLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This is stored before re-entering, so the resumed call can read it through this object.
        result = obj;
        // High bit marks this call as a resumption
        label |= Integer.MIN_VALUE;
        // Passes this same object back in, so priceBook, startTime and label stay available to the
        // resumed run.
        return owner.loadCatalog(false, this);
    }
}
