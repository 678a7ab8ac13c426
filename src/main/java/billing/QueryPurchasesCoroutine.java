/*
 * Coroutine body that starts the purchase lookup chain: it sets queryState back to 1 and asks the
 * client for "inapp" purchases with a new, empty id list. InAppQueryCallback then adds those ids
 * and asks for "subs" purchases, so the list grows across both callbacks. h builds a fresh
 * instance through m and runs q with the unit value. q never suspends and returns once the first
 * request is sent, before any result comes back.
 */
package billing;

import com.google.android.gms.internal.ads.z40;

import java.util.ArrayList;

import jg.a0_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.playbilling.BillingRepository$queryPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class QueryPurchasesCoroutine extends tf.i_2 implements ag.p<Object, Object, Object> {
    public final BillingRepository repository;

    public QueryPurchasesCoroutine(BillingRepository repository, rf.d_2<? super QueryPurchasesCoroutine> continuation) {
        super(2, (rf.d_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((QueryPurchasesCoroutine) (Object) m((a0_2) scope, (rf.d_2) continuation)).q(pf.j_2.a);
    }

    @Override
    public final rf.d_2<pf.j_2> m(Object value, rf.d_2<?> continuation) {
        return (rf.d_2<pf.j_2>) (rf.d_2) new QueryPurchasesCoroutine(repository, (rf.d_2) continuation);
    }

    @Override
    public final Object q(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        z40.h(result);
        BillingRepository billingRepository = repository;
        billingRepository.queryState = 1;
        // Each run starts with a new list, so ids from an earlier lookup are never carried over.
        ArrayList<String> productIds = new ArrayList();
        com.android.billingclient.api.a_2 billingClient = billingRepository.billingClient;
        // billingClient is assigned in the constructor, so it is null only if construction failed;
        // in that case this throws before any request is sent.
        if (billingClient == null) {
            bg.k_2.h("billingClient");
            throw null;
        }
        BillingRepository.queryPurchasesAsync(billingRepository, billingClient, "inapp", new InAppQueryCallback(billingRepository, productIds));
        return pf.j_2.a;
    }
}
