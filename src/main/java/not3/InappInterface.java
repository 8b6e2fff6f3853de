/*
 * Declares, without implementing, a contract for purchase operations: service start and stop bound
 * to an Activity, product queries, purchases, consumption and result notification.
 */
package not3;

import android.app.Activity;
import android.content.Intent;

public interface InappInterface {

    void initService(Activity activity);
    void stopService(Activity activity);

    void handleAllPurchases();
    void purchase(final String productId);
    void getProductDetail(String productId);
    /**
     * Receives a result as an int code plus an Intent carrying its data.
     */
    void notifyPurchase(int responseCode, Intent data);
    void servicePurchaseServerSide(String productId, String order);
    void consumePurchase(String productId);

    String[] loadProductIDs();
}
