/*
 * A STAND-IN for the app store's billing service, which is not rebuilt. No store and no payment
 * network is reached: every purchase is answered UNPAID. Only a test's own call to
 * payNextPurchaseForTest() makes the next purchase paid; nothing in the app calls it.
 * It keeps what a store keeps (the paid purchases not consumed yet) in memory, and answers a
 * purchase later on the main thread, as the store's purchase screen answers through the activity.
 */
package store;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import not3.InappInterface;

public class StoreStandIn {

	public static final int RESULT_OK = 0;
	public static final int RESULT_NOT_PAID = 1;
	/** The extras of a paid purchase's answer. */
	public static final String EXTRA_PRODUCT_ID = "productId";
	public static final String EXTRA_ORDER_ID = "orderId";

	/** The products on sale: id, then what the store shows of it. */
	static final String[][] PRODUCTS = { { "gems.10", "10 gems: 0.99 USD" }, { "gems.50", "50 gems: 3.99 USD" } };

	/** Paid purchases not consumed yet: {product id, order id}. */
	static final List<String[]> owned = new ArrayList<>();
	static boolean payNext;
	static int orders;

	/** Test only: the next purchase (of a product on sale) is paid. */
	public static void payNextPurchaseForTest() {
		payNext = true;
	}

	/** What the store shows of the product, null for one not on sale. */
	public String productDetail(String productId) {
		for (String[] p : PRODUCTS) {
			if (p[0].equals(productId)) {
				return p[1];
			}
		}
		return null;
	}

	/** The purchase screen: its answer goes to listener.notifyPurchase on the main thread. */
	public void launchPurchase(final String productId, final InappInterface listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (payNext && productDetail(productId) != null) {
					payNext = false;
					String order = "order-" + (++orders);
					owned.add(new String[] { productId, order });
					Intent data = new Intent().putExtra(EXTRA_PRODUCT_ID, productId).putExtra(EXTRA_ORDER_ID, order);
					listener.notifyPurchase(RESULT_OK, data);
				} else {
					listener.notifyPurchase(RESULT_NOT_PAID, null);
				}
			}
		});
	}

	/** The paid purchases not consumed yet: {product id, order id}. */
	public List<String[]> ownedPurchases() {
		return new ArrayList<>(owned);
	}

	/** The product's paid purchase is used up: it is no longer owned. */
	public void consume(String productId) {
		for (int i = 0; i < owned.size(); i++) {
			if (owned.get(i)[0].equals(productId)) {
				owned.remove(i);
				return;
			}
		}
	}
}
